package com.weldazo.menu;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.LanguageSelectionHandler;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Description : This is the MenuZone UI Creator.
 */
public class MenuZoneUI 
{
	/**
	 * These are menu ids, matched ignoring case, that are hidden in the Personal edition.
	 */
	private String[] m_arrStrCorporateMenu = {"Export User Profile","Change Password","Change Admin Password"};
	
	/** Instance of User. */
	private User m_user = null;
	
	/**Map of properties */
	public Map map = null;
	/**
	 * Creates an MenuZoneUI instance.
	 */
	public MenuZoneUI()
	{
        final ProfileResourceManager profileResourceManager = ProfileResourceManager.getManager();
        
        m_user = profileResourceManager.getCurrentUser();
        try {
			map = LanguageSelectionHandler.LoadPropertiesFile("LanguageConversion");
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Map containing all menu items, keyed by menu id.
	 */
	public static Map<String,JMenuItem> menus = new HashMap<String, JMenuItem>();
	/**
	 * Creates menubar for the frame to be created.
	 * 
	 * @return the menubar.
	 */
	public JMenuBar createMenubar(boolean connectionAvailable)
	{
		JMenuBar menuBar = new JMenuBar();

		// Get menu items for the specific UT.
		MenuBuilder builder = new MenuBuilder();
		builder.buildMenuProfile();		

		List<MenuBO> list = builder.getMenuItems();

		// Check the UT specific menuitems to set enable/disable for menu items		
		final SecurityManager securityManager = SecurityManager.getSecurityManager();
		UTDetails details = securityManager.getUTDetails();
		List supportedMenuItems = details.getSupportedMenuItems();

		// Build the menubar
		for (Iterator<MenuBO> iterator = list.iterator(); iterator.hasNext();) 
		{
			MenuBO menuBO = iterator.next();

			JMenu menu = new JMenu();
			menu.setAction(menuBO.getMenuAction());
			menu.setText(menuBO.getDisplayName());
			menu.setFont(ConstantClass.T3FONT);

			// Any type other than "Mnemonics" is parsed as an accelerator.
			String strHotKeyType = menuBO.getHotkeyType().trim();
			String hotKeyValue = menuBO.getHotKeyValue();
			if (strHotKeyType.equalsIgnoreCase("Mnemonics")) {
				// Only the first character is used as the mnemonic.
				menu.setMnemonic(hotKeyValue.charAt(0));
			}
			else
			{
				/*This is to parse the hotkeyvalues (i.e. Shift+I) and seperate the 
				 * modifier i.e (Shift) and letter (I).*/
				setAccelerator(menu, hotKeyValue);
			}

			List list2 = menuBO.getChildElements();
			for (Iterator iterator2 = list2.iterator(); iterator2.hasNext();) {
				MenuBO menuBO2 = (MenuBO)iterator2.next();

				JMenuItem menuItem = null;
				boolean bUTSpecific = menuBO2.isUtSpecific();				
				String menuName = menuBO2.getMenuId();	
				boolean bAdd = true;
				// Change Admin Password is kept only when the session user id is "Admin", ignoring
				// case.
				if(!SecurityManager.getSecurityManager().getSessionInfo().getUserID().equalsIgnoreCase("Admin"))
					if(menuName.equalsIgnoreCase("Change Admin Password"))
						bAdd = false;	
				// Error Message is hidden unless conversionON parses as true.
				if(!(map != null && Boolean.parseBoolean(String.valueOf(map.get("conversionON")))))
				{
					if(menuName.equalsIgnoreCase("Error Message"))
					{
						bAdd = false;	
					}
				}
				// A UT-specific item also needs its id in supportedMenuItems, and a null list hides
				// it. Earlier decisions stay.
				if (bUTSpecific)
				{
					if(supportedMenuItems != null) 		
						bAdd = bAdd && supportedMenuItems.contains(menuBO2.getMenuId());
					else 		
						bAdd = false;
				}				
				// This check runs last, so the Personal edition hides these items whatever the
				// earlier checks decided.
				if(SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Personal"))
				{						
					for(int i=0;i<m_arrStrCorporateMenu.length;i++)				
					{
						if(menuName.equalsIgnoreCase(m_arrStrCorporateMenu[i]))
							bAdd = false;			
					}
				}				
				if(bAdd)
				{
					if (menuBO2.isCheckboxEnabled()) {
						menuItem = new JCheckBoxMenuItem(menuBO2.getMenuAction());
						menuItem.setText(menuBO2.getDisplayName());
						// Checkbox items always start selected.
						menuItem.setSelected(true);
						menuItem.setFont(ConstantClass.T3FONT);
					} 
					else {
						menuItem = new JMenuItem(menuBO2.getMenuAction());
						menuItem.setText(menuBO2.getDisplayName());
						menuItem.setFont(ConstantClass.T3FONT);
					}

					strHotKeyType = menuBO2.getHotkeyType().trim();
					hotKeyValue = menuBO2.getHotKeyValue();
					if (strHotKeyType.equalsIgnoreCase("Mnemonics")) {
						menuItem.setMnemonic(hotKeyValue.charAt(0));
					} 
					else 
					{
						setAccelerator(menuItem, hotKeyValue);
					}

					if (menuItem.getAction() != null) {

						// Get and apply the restriction on menu item based on the current user.
						if(SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate"))
						{
				        	// Restriction levels apply only in the Corporate edition.
				        	applyRestrictionLevel(menuItem, menuBO2.getRestrictionLevel());
						}
						
						if (menuBO2.isConnectionRequired()) {
							if (connectionAvailable == false)
								menuItem.setEnabled(false);
						}
						// This runs after the restriction and connection checks, so PEPInstalled
						// alone decides this item's enabled state.
						if(menuBO2.getMenuId().equalsIgnoreCase("TCP Accelerator")){
							if(MACPEPResponseUpdate.PEPInstalled != 1)
								menuItem.setEnabled(false);
							else
								menuItem.setEnabled(true);
						}
					}
					// The map is static, so each build overwrites entries with the same id. Hidden
					// items are never added.
					menus.put(menuBO2.getMenuId(),menuItem);
					menu.add(menuItem);
				}				
				// This runs once per child, so a menu with no child elements never reaches the
				// bar.
				menuBar.add(menu);
			}
		}
		return menuBar;
	}
	
    /**
     * Applies the restriction of current user on given menu item.
     *  
     * @param menuItem menu Item to apply the restriction.
	 * @param menuRestrictionLevel restriction level of the menu item.
     */
    private void applyRestrictionLevel(JMenuItem menuItem, String menuRestrictionLevel) {
        // Fetch the current user's restriction level.
        m_user = UserProfile.getUserProfile().getUser();
        // A PMed user loses items marked PMed. A PMax user loses every item not marked None.
        // Admins and users with no setting keep everything.
        String userRestrictionLevel = m_user.getSetting();
        boolean bAdmin = m_user.isAdmin();
        if (!bAdmin && userRestrictionLevel != null) {
	        if (userRestrictionLevel.equalsIgnoreCase("PMed") 
	                && menuRestrictionLevel.equalsIgnoreCase("PMed")) {        
	            System.out.println("Restriction applied on PMax menu item = " + menuItem.getText());
	            menuItem.setEnabled(false);
	            // The shared Action is disabled too, so every component bound to it is disabled as
	            // well.
	            menuItem.getAction().setEnabled(false);
	        }
	        if (userRestrictionLevel.equalsIgnoreCase("PMax") 
	                && !menuRestrictionLevel.equalsIgnoreCase("None")) {        
	            System.out.println("Restriction applied on PMax & PMed menu item = " + menuItem.getText());
	            menuItem.setEnabled(false);
	            menuItem.getAction().setEnabled(false);
	        }
        }        
    }
	
	/***
	 *Separates The Modifiers ( i.e. Ctrl+C, Ctrl+V etc.) 
	 *and the Keyvalue (i.e. C, V to the combination of which 
	 *is the displayed accelerator.
	 *@param menuItem re MenuItem or AbstractButton object on which Accelerator is to be set
	 *@param hotKeyValue  The keycombination specified by the user
	 */
	private void setAccelerator(JMenuItem menuItem,  String hotKeyValue)
	{
		int nCtrl = 0;
		int nAlt = 0;
		int nShift = 0;
		// Values under five characters are ignored. For example, "Alt+X" (5) is applied but "F5"
		// is not. A JMenu takes no accelerator, so it is ignored too.
		if(hotKeyValue.length()<5 || menuItem instanceof JMenu)
			return;
		if(hotKeyValue.indexOf("Ctrl") != -1)
			nCtrl = ActionEvent.CTRL_MASK;
		if(hotKeyValue.indexOf("Alt") != -1)
			nAlt = ActionEvent.ALT_MASK;
		if(hotKeyValue.indexOf("Shift") != -1)
			nShift = ActionEvent.SHIFT_MASK;
		// The char widens to int, so this calls the key-code overload: for "Shift+I", 'I' is 73,
		// which is VK_I. A lowercase letter would give a different key code.
		char ch = hotKeyValue.charAt(hotKeyValue.length() -1); //Gets The Last Character (Which is the KeyValue)
		// The masks are distinct bits, so adding them combines the modifiers.
		int nModifier =  nCtrl + nAlt + nShift; 
		KeyStroke keyStroke = KeyStroke.getKeyStroke(ch, nModifier);
		menuItem.setAccelerator(keyStroke);
	}	
}
