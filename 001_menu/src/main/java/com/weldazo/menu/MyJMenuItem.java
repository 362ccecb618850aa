/*
 * JMenuItem subclass whose only constructor passes the action to the superclass.
 */
package com.weldazo.menu;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

public class MyJMenuItem extends JMenuItem 
{
	public MyJMenuItem(AbstractAction menuAction)
	{
		super(menuAction);
	}
}
