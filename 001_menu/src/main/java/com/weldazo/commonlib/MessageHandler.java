package com.weldazo.commonlib;

import java.awt.GraphicsEnvironment;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Shows the program's messages. Their texts are in com/weldazo/commonlib/Messages.properties,
 * keyed by message id.
 */
public class MessageHandler
{
	/**
	 * Shows the text of the given message in a message dialog, or on the error stream where
	 * there is no display.
	 */
	public static void displayMessage(String messageId)
	{
		String text = ResourceBundle.getBundle("com.weldazo.commonlib.Messages").getString(messageId);
		
		if(GraphicsEnvironment.isHeadless())
			System.err.println(messageId + ": " + text);
		else
			JOptionPane.showMessageDialog(null, text, messageId, JOptionPane.ERROR_MESSAGE);
	}
}
