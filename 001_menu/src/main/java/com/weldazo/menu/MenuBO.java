/*
 * Holds one menu entry: its id, parent id, display text and order, action, hotkey and the flags
 * that decide whether it is shown or enabled. Child entries go into a list that the constructor
 * creates. compareTo orders entries by displayOrder, so Collections.sort puts siblings in display
 * order.
 */
package com.weldazo.menu;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

public class MenuBO implements Comparable

{
	public MenuBO()
	{
		// The list is created here so that addChildMenu and getChildElements never see null.
		this.childElements = new ArrayList<MenuBO>();
	}

	private static final long serialVersionUID = 1L;
	
	private String id = null;
	/**
	 * Must stay non-null, because compareTo calls compareTo on it and on the other entry's value.
	 */
	private Integer displayOrder = 0;
	private String displayName = null;
	private AbstractAction menuAction = null;
	/**
	 * MenuBuilder treats "menu-zone" as the top level and calls equals on this value, so it must
	 * be set before the menu is built.
	 */
	private String parentId = null;
	private List<MenuBO> childElements = null;
	private boolean isLeaf = false;
	/**
	 * MenuZoneUI uses the first character of hotKeyValue as a mnemonic when this is "Mnemonics",
	 * and parses hotKeyValue as an accelerator otherwise.
	 */
	private String hotkeyType = null;
	private String hotKeyValue;
	
	
	
	private boolean isUtSpecific = false;
	private boolean connectionRequired = false;
	private boolean isCheckboxEnabled = false;
	/**
	 * Compared with "PMed" and "None" in MenuZoneUI.
	 */
	private String restrictionLevel = null;

		
	
	public String getRestrictionLevel() {
		return restrictionLevel;
	}
	public void setRestrictionLevel(String restrictionLevel) {
		this.restrictionLevel = restrictionLevel;
	}
	public AbstractAction getMenuAction() {
		return menuAction;
	}
	public void setMenuAction(AbstractAction menuAction) {
		this.menuAction = menuAction;
	}
	public String getMenuId() {
		return id;
	}
	public void setMenuId(String menuId) {
		this.id = menuId;
	}
	/**
	 * @return the childElements
	 */
	public List<MenuBO> getChildElements() {
		// Returns the live list, so MenuBuilder's Collections.sort reorders this entry's children
		// in place.
		return childElements;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public boolean isLeaf() {
		return isLeaf;
	}	
	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}
	
	public boolean isConnectionRequired() {
		return connectionRequired;
	}
	public void setConnectionRequired(boolean connectionRequired) {
		this.connectionRequired = connectionRequired;
	}
	public String getHotKeyValue() {
		return hotKeyValue;
	}
	public void setHotKeyValue(String hotKeyValue) {
		this.hotKeyValue = hotKeyValue;
	}
	
	public String getHotkeyType() {
		return hotkeyType;
	}
	public void setHotkeyType(String hotkeyType) {
		this.hotkeyType = hotkeyType;
	}
	public boolean isCheckboxEnabled() {
		return isCheckboxEnabled;
	}
	public void setCheckboxEnabled(boolean isCheckboxEnabled) {
		this.isCheckboxEnabled = isCheckboxEnabled;
	}
	public boolean isUtSpecific() {
		return isUtSpecific;
	}
	public void setUtSpecific(boolean isUtSpecific) {
		this.isUtSpecific = isUtSpecific;
	}
	
	/**
	 * @param menuItem the child menu item to add
	 */
	public void addChildMenu(MenuBO menuItem) {
		// Appends without checking for duplicates or null.
		this.childElements.add(menuItem);
	}
	/**
	 * @return the displayOrder
	 */
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	/**
	 * @param displayOrder the displayOrder to set
	 */
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplanyName(String displayName) {
		this.displayName = displayName;
	}

	
	public int compareTo(Object obj) 
	{
		
		if (obj instanceof MenuBO)
		{
			MenuBO menuItem = (MenuBO) obj;

			// An order of 2 against 5 gives a negative result, so the entry with 2 comes first.
			// Equal orders give 0, and the stable sort keeps their input order.
			return this.displayOrder.compareTo(menuItem.displayOrder);
		}
		else
		{
			return 0;
		}
	}
	

}
