/*
 * Builds the menu zone from the test profile for sessions that Start.signIn creates from a
 * Properties object. Each test changes a few session properties and rebuilds the bar. Start.signIn
 * writes the shared holders, so the helpers call it right before createMenubar, and each bar
 * reflects the properties as they are at that moment. The helpers flatten a bar into a map from
 * item text to item, in menu order. Tests can then check which items appear, in what order and in
 * what state.
 */
package com.weldazo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.startup.Start;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.Before;
import org.junit.Test;

/**
 * The menu zone as the program runs it, built from the test profile MenuProfile_zz.xml for a
 * session signed in through Start.
 */
public class MenuZoneUITest
{
	/** The action that the test profile's items name. */
	public static class TestAction extends AbstractAction
	{
		/**
		 * The class is public and static and has an implicit public no-argument constructor. The
		 * profile reader needs all three to create it by class name.
		 */
		public void actionPerformed(ActionEvent e) {}
	}
	
	/**
	 * JUnit makes a new test instance for each test, so each test starts from the properties that
	 * signIn sets below.
	 */
	private final Properties session = new Properties();
	
	@Before
	public void signIn()
	{
		// Resets the locale to the test profile's language, since startSignsInFromTheStandIn
		// changes it.
		Locale.setDefault(new Locale("zz"));
		// Admin Password is shown for this user id even though the admin flag is false, as
		// changeAdminPasswordOnlyForAdmin shows.
		session.setProperty("userId", "Admin");
		session.setProperty("admin", "false");
		session.setProperty("setting", "none");
		session.setProperty("edition", "Corporate");
		// Start.signIn splits this on commas and drops the spaces around each id.
		session.setProperty("supportedMenuItems", "TCP Accelerator, Change Admin Password");
		// The value 1 marks the PEP as installed.
		session.setProperty("pepInstalled", "1");
		session.setProperty("connectionAvailable", "true");
	}
	
	/** The bar's items keyed by their text, menu by menu. */
	private static Map<String, JMenuItem> items(JMenuBar bar)
	{
		// The linked map keeps items in bar order. Two items with the same text would leave only
		// the later one.
		Map<String, JMenuItem> items = new LinkedHashMap<String, JMenuItem>();
		for(int i = 0; i < bar.getMenuCount(); i++)
			for(int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				items.put(bar.getMenu(i).getItem(j).getText(), bar.getMenu(i).getItem(j));
		return items;
	}
	
	private Map<String, JMenuItem> createMenubar(MenuZoneUI menuZoneUI)
	{
		// Start.signIn runs as the argument, before createMenubar, so the bar follows any property
		// a test changed.
		return items(menuZoneUI.createMenubar(Start.signIn(session)));
	}
	
	private Map<String, JMenuItem> createMenubar()
	{
		// Uses a fresh MenuZoneUI each time. Tests that must change one instance's state pass
		// their own.
		return createMenubar(new MenuZoneUI());
	}
	
	private static List<String> ids(List<MenuBO> menus)
	{
		return menus.stream().map(MenuBO::getMenuId).collect(Collectors.toList());
	}
	
	@Test
	public void buildsTheTreeInDisplayOrder()
	{
		MenuBuilder builder = new MenuBuilder();
		builder.buildMenuProfile();
		List<MenuBO> menus = builder.getMenuItems();
		
		// The tree keeps the Empty menu, but menuBarHasOneMenuPerMenuWithItems expects the bar to
		// leave it out.
		assertEquals(Arrays.asList("Tools", "Settings", "Empty"), ids(menus));
		assertEquals(Arrays.asList("About", "Error Message", "TCP Accelerator"), ids(menus.get(0).getChildElements()));
		assertEquals(Arrays.asList("Export User Profile", "Change Password", "Change Admin Password"), ids(menus.get(1).getChildElements()));
		// The item's action is expected to be created from the class name given in the profile.
		assertTrue(menus.get(1).getChildElements().get(0).getMenuAction() instanceof TestAction);
	}
	
	@Test
	public void menuBarHasOneMenuPerMenuWithItems()
	{
		JMenuBar bar = new MenuZoneUI().createMenubar(Start.signIn(session));
		
		assertEquals(2, bar.getMenuCount());
		assertEquals("Tools", bar.getMenu(0).getText());
		assertEquals('T', bar.getMenu(0).getMnemonic());
		assertSame(ConstantClass.T3FONT, bar.getMenu(0).getFont());
		assertEquals("Settings", bar.getMenu(1).getText());
		
		Map<String, JMenuItem> items = items(bar);
		// Keys are item texts, which can differ from ids. For example, the id Export User Profile
		// shows as Export.
		assertEquals(Arrays.asList("About", "TCP Accelerator", "Export", "Password", "Admin Password"), Arrays.asList(items.keySet().toArray()));
		JMenuItem adminPassword = items.get("Admin Password");
		// Expects Ctrl+Shift+A, built by adding the two modifier masks.
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK), adminPassword.getAccelerator());
		assertSame(ConstantClass.T3FONT, adminPassword.getFont());
		assertTrue(((JCheckBoxMenuItem) items.get("TCP Accelerator")).isSelected());
		// MenuZoneUI.menus is keyed by menu id and is expected to hold the very items shown in the
		// bar.
		for(String id : Arrays.asList("About", "TCP Accelerator", "Export User Profile", "Change Password", "Change Admin Password"))
			assertTrue(id, items.containsValue(MenuZoneUI.menus.get(id)));
	}
	
	@Test
	public void changeAdminPasswordOnlyForAdmin()
	{
		// Only the user id changes. The admin flag was already false, so the user id alone decides
		// whether Admin Password appears.
		session.setProperty("userId", "bob");
		Map<String, JMenuItem> items = createMenubar();
		
		assertFalse(items.containsKey("Admin Password"));
		assertTrue(items.containsKey("Password"));
	}
	
	@Test
	public void errorMessageOnlyWhenConversionIsOn()
	{
		MenuZoneUI menuZoneUI = new MenuZoneUI();
		assertFalse(createMenubar(menuZoneUI).containsKey("Error Message"));
		
		// Setting conversionON on the same instance makes the next bar show Error Message with
		// mnemonic E.
		menuZoneUI.map.put("conversionON", "true");
		assertEquals('E', createMenubar(menuZoneUI).get("Error Message").getMnemonic());
	}
	
	@Test
	public void utSpecificItemsOnlyWhenTheTerminalSupportsThem()
	{
		// A terminal that does not list TCP Accelerator is expected to hide that item.
		session.setProperty("supportedMenuItems", "About");
		
		assertFalse(createMenubar().containsKey("TCP Accelerator"));
	}
	
	@Test
	public void personalEditionHidesCorporateItems()
	{
		session.setProperty("edition", "Personal");
		Map<String, JMenuItem> items = createMenubar();
		
		// The Personal edition is expected to keep only About and TCP Accelerator.
		assertEquals(Arrays.asList("About", "TCP Accelerator"), Arrays.asList(items.keySet().toArray()));
	}
	
	@Test
	public void corporateRestrictionLevels()
	{
		// Under PMed, Export is expected to be disabled, together with its action, while Password
		// stays enabled.
		session.setProperty("setting", "PMed");
		Map<String, JMenuItem> items = createMenubar();
		assertFalse(items.get("Export").isEnabled());
		assertFalse(items.get("Export").getAction().isEnabled());
		assertTrue(items.get("Password").isEnabled());
		
		// PMax is expected to disable Export too, while Password and About stay enabled.
		session.setProperty("setting", "PMax");
		items = createMenubar();
		assertFalse(items.get("Export").isEnabled());
		assertTrue(items.get("Password").isEnabled());
		assertTrue(items.get("About").isEnabled());
		
		// An admin is expected to get Export back even under PMax.
		session.setProperty("admin", "true");
		assertTrue(createMenubar().get("Export").isEnabled());
	}
	
	@Test
	public void itemsThatNeedAConnectionAreDisabledWithoutOne()
	{
		// Without a connection, Password is expected to be disabled, while Admin Password and
		// About stay enabled.
		session.setProperty("connectionAvailable", "false");
		Map<String, JMenuItem> items = createMenubar();
		
		assertFalse(items.get("Password").isEnabled());
		assertTrue(items.get("Admin Password").isEnabled());
		assertTrue(items.get("About").isEnabled());
	}
	
	@Test
	public void tcpAcceleratorFollowsPepAlone()
	{
		// Under PMax, TCP Accelerator is expected to stay enabled while the PEP is installed.
		session.setProperty("setting", "PMax");
		assertTrue(createMenubar().get("TCP Accelerator").isEnabled());
		
		session.setProperty("setting", "none");
		// With no PEP, the item is expected to be disabled even though the setting is none.
		session.setProperty("pepInstalled", "0");
		assertFalse(createMenubar().get("TCP Accelerator").isEnabled());
	}
	
	@Test
	public void startSignsInFromTheStandIn() throws Exception
	{
		// English selects the shipped profile instead of the test profile.
		Locale.setDefault(Locale.ENGLISH);
		session.clear();
		// The path is relative to the working directory and reads the same Session.properties that
		// Start loads.
		try (InputStream inputStream = new FileInputStream("../stubs/Session.properties"))
		{
			session.load(inputStream);
		}
		Map<String, JMenuItem> items = createMenubar();
		
		// With this session, the keys are expected to match the ids: the three Settings items,
		// then TCP Accelerator.
		assertEquals(Arrays.asList("Export User Profile", "Change Password", "Change Admin Password", "TCP Accelerator"), Arrays.asList(items.keySet().toArray()));
	}
}
