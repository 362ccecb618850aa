/*
 * Carries the signed-in user's id, which stays null until setUserID runs.
 */
package com.weldazo.security.service;

/**
 * The signed-in session's info.
 */
public class SessionInfo
{
	private String userID = null;
	
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
