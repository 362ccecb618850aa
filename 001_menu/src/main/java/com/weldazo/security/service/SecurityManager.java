/*
 * Keeps one shared holder for the signed-in session, created when the class loads and reached
 * through getSecurityManager. Sign-in code fills the session info, edition and terminal details
 * through the setters. Each getter returns null until its setter has run, and each later setter
 * call replaces the value that every caller sees.
 */
package com.weldazo.security.service;

import com.weldazo.ut.UTDetails;

/**
 * Holds the signed-in session: its info, the edition (Personal or Corporate) and the
 * terminal's (UT's) details.
 */
public class SecurityManager
{
	private static final SecurityManager securityManager = new SecurityManager();
	
	/**
	 * All three stay null until sign-in sets them.
	 */
	private SessionInfo sessionInfo = null;
	private String edition = null;
	private UTDetails utDetails = null;
	
	public static SecurityManager getSecurityManager() {
		return securityManager;
	}
	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}
	public void setSessionInfo(SessionInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}
	public String getEdition() {
		return edition;
	}
	public void setEdition(String edition) {
		this.edition = edition;
	}
	public UTDetails getUTDetails() {
		return utDetails;
	}
	public void setUTDetails(UTDetails utDetails) {
		this.utDetails = utDetails;
	}
}
