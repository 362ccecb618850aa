package com.weldazo.menu;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.LanguageSelectionHandler;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.event.KeyEvent;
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
 * Builds the Swing menu bar from the menu profile. Items are filtered by user, edition, UT support
 * and connection state.
 */
public class MenuZoneUI {
	private String[] m_arrStrCorporateMenu = {"Export User Profile","Change Password","Change Admin Password"};
	private User m_user = null;
	public Map map = null;
	public MenuZoneUI()
	{
		ProfileResourceManager profileResourceManager = ProfileResourceManager.getManager();
		this.m_user = profileResourceManager.getCurrentUser();
		try {
			// On FileNotFoundException only the trace is printed and map stays null. createMenubar
			// then counts conversion as off.
			this.map = LanguageSelectionHandler.LoadPropertiesFile("LanguageConversion");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Static and shared by all instances, keyed by menu id. A later build replaces entries that
	 * have the same id.
	 */
	public static Map<String,JMenuItem> menus = new HashMap<String, JMenuItem>();
	
	public JMenuBar createMenubar(boolean connectionAvailable)
	{

		JMenuBar menuBar = new JMenuBar();
		
		MenuBuilder menuBuilder = new MenuBuilder();
				
		menuBuilder.buildMenuProfile();		
		
		List<MenuBO> menuList = menuBuilder.getMenuItems();
		
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		UTDetails utDetails = securityManager.getUTDetails();
		List menuAccessibilityList = utDetails.getSupportedMenuItems();
	
		Iterator<MenuBO> iterator = menuList.iterator();
		JMenu menu = null;		
		while(iterator.hasNext())
		{
			MenuBO menuBO = iterator.next();			

			menu = new JMenu();
			
			menu.setAction(menuBO.getMenuAction());
			menu.setText(menuBO.getDisplayName());
			menu.setFont(ConstantClass.T3FONT);
						
			// Every menu and item needs a non-null hotkey type. Anything other than "Mnemonics",
			// in any case, is read as an accelerator string.
			String strHotKeyType = menuBO.getHotkeyType().trim();
			String hotKeyValue = menuBO.getHotKeyValue();
						
			if(strHotKeyType.equalsIgnoreCase("Mnemonics"))			
			{
				// Only the first character is used, so an empty value throws.
				menu.setMnemonic(hotKeyValue.charAt(0));				
			}
			else
			{
				setAccelerator(menu,hotKeyValue);				
			}			
							
			List list = menuBO.getChildElements();
							
			Iterator iterator2 = list.iterator();
			
			while(iterator2.hasNext())
			{
				MenuBO menuBO2 = (MenuBO)iterator2.next();
				
				JMenuItem item = null;			
				
				boolean bUTSpecific = menuBO2.isUtSpecific();
				
				String menuName = menuBO2.getMenuId();
				
				boolean bAdd = true;
				
				//display only for admin User....
				
				if((!SecurityManager.getSecurityManager().getSessionInfo().getUserID().equalsIgnoreCase("Admin")) && (menuName.equalsIgnoreCase("Change Admin Password")) )
					bAdd = false;	

				//Displays Error Message only when Conversion is ON.
				if(!(this.map != null && Boolean.parseBoolean(String.valueOf(this.map.get("conversionON")))) &&(menuName.equalsIgnoreCase("Error Message")) )
					bAdd = false;
				
				/* Display accessible menu items only - supported by the UT */
				
				if(bUTSpecific)
				{
					// A UT-specific item also needs the UT to support it. An exclusion set by the
					// checks above stays.
					if(menuAccessibilityList!=null){
						bAdd = bAdd && menuAccessibilityList.contains(menuBO2.getMenuId());
					} else {
						bAdd = false;
					}
										
				}
				
					//Only show Corporate related menus to Corporate edition
				if(SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Personal"))
				{
					// Personal edition hides these menus, matched by id without regard to case.
					for(int i=0;i<m_arrStrCorporateMenu.length;i++)
					{
						if(menuName.equalsIgnoreCase(m_arrStrCorporateMenu[i]))
							bAdd = false;
					}
				}
				
				
				if(bAdd)
				{			
					if(menuBO2.isCheckboxEnabled())
					{
						// Checkbox items always start selected.
						item = new JCheckBoxMenuItem(menuBO2.getMenuAction());
						item.setText(menuBO2.getDisplayName());				
						item.setSelected(true);
						item.setFont(ConstantClass.T3FONT);
					}
					else
					{
						item = new JMenuItem(menuBO2.getMenuAction());
						item.setText(menuBO2.getDisplayName());
						item.setFont(ConstantClass.T3FONT);
					}			
										
					strHotKeyType = menuBO2.getHotkeyType().trim();
					hotKeyValue = menuBO2.getHotKeyValue();
							
					if(strHotKeyType.equalsIgnoreCase("Mnemonics"))			
					{
						item.setMnemonic(hotKeyValue.charAt(0));				
					}
					else
					{							
						setAccelerator(item,hotKeyValue);
					}		
												
					// Restriction and connection rules apply only to items that have an action.
					if(item.getAction()!=null)
					{
						if(SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate") ){						
							applyRestrictionLevel(item,menuBO2.getRestrictionLevel());
						}
						if( (menuBO2.isConnectionRequired()) && (!connectionAvailable))
						{
							// Only the item is disabled, not its action. Restriction also disables
							// the action, which affects every component sharing it.
							item.setEnabled(false);
						}
										
					}
					
					menus.put(menuBO2.getMenuId(),item);
					menu.add(item);
				}				
				// Re-adding the same JMenu to the bar only moves it, so it appears once. A
				// top-level menu with no children is never added.
				menuBar.add(menu);			
			}			
		}
		
		return menuBar;

	}
	/**
	 * Admins and users with no setting are never restricted. A PMed user loses PMed items, and a
	 * PMax user loses everything except None. menuRestrictionLevel must be non-null for restricted
	 * users.
	 */
	private void applyRestrictionLevel(JMenuItem item, String menuRestrictionLevel) {
		
		m_user = UserProfile.getUserProfile().getUser();
		
		String userRestrictionLevel = this.m_user.getSetting();
		boolean bAdmin = this.m_user.isAdmin();
		
		
		if(!bAdmin && (userRestrictionLevel != null))
		{
			// restrict the PMed level menu items if non admin user setting is PMed		
			if (userRestrictionLevel.equalsIgnoreCase("PMed") && menuRestrictionLevel.equalsIgnoreCase("PMed"))
			{
				System.out.println("Restriction applied on PMax menu item = " +item.getText());
				item.setEnabled(false);
				item.getAction().setEnabled(false);
			}				
			// restrict every menu item not at level None if non admin user setting is PMax		
			if (userRestrictionLevel.equalsIgnoreCase("PMax") && !menuRestrictionLevel.equalsIgnoreCase("None"))
			{
				System.out.println("Restriction applied on PMax & PMed menu item = " +item.getText());
				item.setEnabled(false);
				item.getAction().setEnabled(false);
			}
		}
		
	}
	/**
	 * Values under 5 characters are ignored, and so is a JMenu, which takes no accelerator.
	 * Modifiers are found anywhere in the text, and the key is the last character. For example,
	 * "Ctrl+Shift+S" gives CTRL_MASK+SHIFT_MASK with 'S'. The char widens to int and is used as a
	 * key code: uppercase letters and digits match their VK codes, but a lowercase letter names a
	 * different key.
	 */
	private void setAccelerator(JMenuItem item, String hotKeyValue) {
		
		// if this is not valid hotkey then return
		if(hotKeyValue.length()<5 || item instanceof JMenu)
			return;
		
		int nCtrl = 0;
		int nAlt = 0;
		int nShift = 0;
		
		if(hotKeyValue.indexOf("Ctrl")!=-1)				
			nCtrl = KeyEvent.CTRL_MASK;
					
		if(hotKeyValue.indexOf("Alt")!=-1)			
			nAlt = KeyEvent.ALT_MASK;
			
		if(hotKeyValue.indexOf("Shift")!=-1)			
			nShift = KeyEvent.SHIFT_MASK;						  

		char ch = hotKeyValue.charAt(hotKeyValue.length()-1);
		
		int nModifier = nCtrl+nAlt+nShift;
		
		KeyStroke ks = KeyStroke.getKeyStroke(ch, nModifier);
		
		item.setAccelerator(ks);
	}

}
