/*
 * Checks the bars that MenuZoneUI.createMenubar builds for a guest signed in through the shared
 * holders. The default locale chooses which profile is read. The locale and the holders are static
 * and outlive a test, so each test sets both itself before building.
 */
package com.weldazo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.service.SessionInfo;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.util.Arrays;
import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

/**
 * The base part's MenuZoneUI, built from the shipped English profile and from the test profile
 * MenuProfile_zz.xml.
 */
public class MenuZoneUITest
{
	/** Signs in a guest on a terminal that supports the given items. */
	private static void signIn(String... supportedMenuItems)
	{
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.setUserID("guest");
		UTDetails utDetails = new UTDetails();
		utDetails.setSupportedMenuItems(Arrays.asList(supportedMenuItems));
		SecurityManager.getSecurityManager().setSessionInfo(sessionInfo);
		SecurityManager.getSecurityManager().setEdition("Corporate");
		SecurityManager.getSecurityManager().setUTDetails(utDetails);
		// A new User has no setting and is not an admin.
		ProfileResourceManager.getManager().setCurrentUser(new User());
	}
	
	@Test
	public void buildsTheMenuBarForTheSession()
	{
		// The default locale's language takes the place of <LAN> in the profile path.
		Locale.setDefault(Locale.ENGLISH);
		signIn("TCP Accelerator");
		
		// Passing true means a connection is available.
		JMenuBar bar = new MenuZoneUI().createMenubar(true);
		
		assertEquals(2, bar.getMenuCount());
		assertEquals("Settings", bar.getMenu(0).getText());
		assertEquals(2, bar.getMenu(0).getItemCount());
		assertEquals("Change Password", bar.getMenu(0).getItem(1).getText());
		assertEquals(1, bar.getMenu(1).getItemCount());
		// The second menu's only item is expected to be a checked checkbox item.
		assertTrue(((JCheckBoxMenuItem) bar.getMenu(1).getItem(0)).isSelected());
	}
	
	@Test
	public void supportedItemsKeepTheirOtherRulesAndMenusTakeNoAccelerator()
	{
		// The language "zz" selects the test profile.
		Locale.setDefault(new Locale("zz"));
		// Support from the terminal alone is not enough. The guest is expected to see neither
		// Change Admin Password nor Error Message, which leaves TCP Accelerator as the Tools
		// menu's one item.
		signIn("Change Admin Password", "Error Message", "TCP Accelerator");
		
		JMenu tools = new MenuZoneUI().createMenubar(true).getMenu(0);
		
		// The menu itself is expected to have no accelerator.
		assertNull(tools.getAccelerator());
		assertEquals(1, tools.getItemCount());
		assertEquals("TCP Accelerator", tools.getItem(0).getText());
	}
}
