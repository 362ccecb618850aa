package com.weldazo.commonlib;

import java.awt.Font;

/**
 * Constants shared by the program's screens.
 */
public class ConstantClass
{
	/** The font of the menus and their items. */
	public static final Font T3FONT = new Font("Dialog", Font.PLAIN, 12);
}
