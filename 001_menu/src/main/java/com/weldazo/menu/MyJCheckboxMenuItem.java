/*
 * Subclass of JCheckBoxMenuItem that adds no behaviour. Each constructor passes its arguments to
 * the matching superclass constructor.
 */
package com.weldazo.menu;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

public class MyJCheckboxMenuItem extends JCheckBoxMenuItem
{

	private static final long serialVersionUID = 1844402528628934021L;
	
	public MyJCheckboxMenuItem()
	{
		super();
	}
	
	public MyJCheckboxMenuItem(Icon icon)
	{
		super(icon);
	}

	public MyJCheckboxMenuItem(String text)
	{
		super(text);
	}
	
	public MyJCheckboxMenuItem(Action action)
	{
		super(action);
	}
	
	public MyJCheckboxMenuItem(String text, Icon icon)
	{
		super(text, icon);
	}
	
	/**
	 * b sets the initial selected state.
	 */
	public MyJCheckboxMenuItem(String text, boolean b)
	{
		super(text, b);
	}
	
	public MyJCheckboxMenuItem(String text, Icon icon, boolean b)
	{
		super(text, icon, b);
	}
	
}
