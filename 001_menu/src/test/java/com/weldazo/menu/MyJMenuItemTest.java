/*
 * Checks that both item classes, when made from one action, keep that action. It also checks that
 * both take their text from the action's name.
 */
package com.weldazo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.junit.Test;

public class MyJMenuItemTest
{
	@Test
	public void itemsAreMadeFromAnAction()
	{
		// The name given to the constructor is the text both items are expected to show.
		AbstractAction action = new AbstractAction("Export")
		{
			public void actionPerformed(ActionEvent e) {}
		};
		MyJMenuItem item = new MyJMenuItem(action);
		MyJCheckboxMenuItem checkboxItem = new MyJCheckboxMenuItem(action);
		
		assertSame(action, item.getAction());
		assertEquals("Export", item.getText());
		assertSame(action, checkboxItem.getAction());
		assertEquals("Export", checkboxItem.getText());
	}
}
