package com.weldazo.userprofiles.bo;

import com.weldazo.userprofiles.service.ProfileResourceManager;

/**
 * The user profile in use. Its user is ProfileResourceManager's current user.
 */
public class UserProfile
{
	private static final UserProfile userProfile = new UserProfile();
	
	public static UserProfile getUserProfile() {
		return userProfile;
	}
	public User getUser() {
		return ProfileResourceManager.getManager().getCurrentUser();
	}
}
