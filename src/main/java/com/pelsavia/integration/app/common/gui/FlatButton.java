package com.pelsavia.integration.app.common.gui;

import java.awt.Font;

import javax.swing.Icon;

/**
 * FlatButton is a BevelButton. Only its no-argument constructor sets a 12-point plain SansSerif
 * font.
 */
public class FlatButton extends BevelButton
{
	/**
	 * Create an button with no image or text.
	 */
	public FlatButton()
	{
		super();
        setFont(new Font("SansSerif", Font.PLAIN, 12));
	}

	/**
	 * Create an button with text.
	 */
	public FlatButton(String text)
	{
		super(text);
	}

    /**
     * Create an button with text and icon.
     */
    public FlatButton(String text, Icon icon)
    {
        super(text, icon);
    }

}
