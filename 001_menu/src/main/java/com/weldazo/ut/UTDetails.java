package com.weldazo.ut;

import java.util.List;

/**
 * What the terminal (UT) reports: the ids of the menu items it supports.
 */
public class UTDetails
{
	private List<String> supportedMenuItems = null;
	
	public List<String> getSupportedMenuItems() {
		return supportedMenuItems;
	}
	public void setSupportedMenuItems(List<String> supportedMenuItems) {
		this.supportedMenuItems = supportedMenuItems;
	}
}
