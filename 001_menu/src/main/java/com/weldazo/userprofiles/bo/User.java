package com.weldazo.userprofiles.bo;

/**
 * A user: the admin flag and the restriction setting (none, PMed or PMax).
 */
public class User
{
	private String setting = null;
	private boolean isAdmin = false;
	
	public String getSetting() {
		return setting;
	}
	public void setSetting(String setting) {
		this.setting = setting;
	}
	public boolean isAdmin() {
		return isAdmin;
	}
	public void setAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}
}
