package com.weldazo.startup;

import com.weldazo.menu.MenuZoneUI;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.service.SessionInfo;
import com.weldazo.startup.event.LanguageSelectionHandler;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Starts the program: signs in from Session.properties (the stand-in for the sign-in and the
 * terminal, found on the class path) and shows the main window with the menu zone.
 */
public class Start
{
	public static void main(String[] args) throws FileNotFoundException
	{
		boolean connectionAvailable = signIn(LanguageSelectionHandler.LoadPropertiesFile("Session"));
		
		SwingUtilities.invokeLater(() -> {
			JMenuBar menuBar = new MenuZoneUI().createMenubar(connectionAvailable);
			JFrame frame = new JFrame("Main Window");
			frame.setJMenuBar(menuBar);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(800, 600);
			frame.setVisible(true);
		});
	}
	
	/**
	 * Sets the session holders from what the sign-in and the terminal report.
	 * 
	 * @return whether a connection is available.
	 */
	public static boolean signIn(Properties session)
	{
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.setUserID(session.getProperty("userId"));
		
		UTDetails utDetails = new UTDetails();
		utDetails.setSupportedMenuItems(Arrays.asList(session.getProperty("supportedMenuItems").trim().split("\\s*,\\s*")));
		
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		securityManager.setSessionInfo(sessionInfo);
		securityManager.setEdition(session.getProperty("edition"));
		securityManager.setUTDetails(utDetails);
		
		User user = new User();
		user.setAdmin(Boolean.parseBoolean(session.getProperty("admin")));
		user.setSetting(session.getProperty("setting"));
		ProfileResourceManager.getManager().setCurrentUser(user);
		
		MACPEPResponseUpdate.PEPInstalled = Integer.parseInt(session.getProperty("pepInstalled").trim());
		
		return Boolean.parseBoolean(session.getProperty("connectionAvailable"));
	}
}
