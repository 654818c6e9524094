package com.pelsavia.pvapplets.common.widgets;

import javax.swing.JOptionPane;

/**
 * A subclass of the JOptionPane that limits length of each line of text to 80 characters.
 * See also 
 * Java documentation for {@link JOptionPane}.
 *
 */
public class WrappedOptionPane extends JOptionPane 
{
	private static final long serialVersionUID = 140774492284704011L;

    public WrappedOptionPane(Object message, int messageType, int optionType)
    {
        super(message, messageType, optionType);
    }

    /**
     * Overrides the Java method {@link JOptionPane#getMaxCharactersPerLineCount } 
     * to limit the length of each line to 80 characters.
     * 
     * @return maximum number of characters per line
     */
	public int getMaxCharactersPerLineCount() 
	{
	    // JOptionPane wraps message lines longer than this count.
	    return 80;
	}
}
