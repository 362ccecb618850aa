/*
 * Keeps one shared holder for the signed-in user, created when the class loads.
 */
package com.weldazo.userprofiles.service;

import com.weldazo.userprofiles.bo.User;

/**
 * Holds the signed-in user.
 */
public class ProfileResourceManager
{
	private static final ProfileResourceManager manager = new ProfileResourceManager();
	
	/**
	 * Stays null until setCurrentUser runs, and each later call replaces it for all callers.
	 */
	private User currentUser = null;
	
	public static ProfileResourceManager getManager() {
		return manager;
	}
	public User getCurrentUser() {
		return currentUser;
	}
	public void setCurrentUser(User currentUser) {
		this.currentUser = currentUser;
	}
}
