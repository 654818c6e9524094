package com.pelsavia.pvapplets.activities.dialogs;

import java.awt.Toolkit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Custom document that only allows for numeric values to be entered
 * Allowable values start with digits 1-9, followed by more digits
 */
public class IntegerDocument extends PlainDocument
{
	private static final long serialVersionUID = 7253526947297093590L;
	/**
	 * The empty string and, for the signed pattern, a lone "-" match, so a field can be cleared or
	 * a sign typed first; leading zeros and "0" itself are refused.
	 */
	private static final Pattern S_INTEGERPATTERN = Pattern.compile("-?(?:[1-9][0-9]*)?");
    private static final Pattern S_POSITIVEINTEGERPATTERN = Pattern.compile("(?:[1-9][0-9]*)?");
    
    private Toolkit m_kit;
    private Pattern m_pattern;
    
    /**
     * Constructor
     * @param kit toolkit used to beep on invalid input
     */
    public IntegerDocument(Toolkit kit)
    {
        m_kit = kit;
        m_pattern = S_INTEGERPATTERN;
        
    }
    
    /**
     * Constructor
     * @param  kit  toolkit
     * @param  positiveOnly  true to allow only positive integers
     */
    public IntegerDocument(Toolkit kit, boolean positiveOnly)
    {
        m_kit = kit;
        m_pattern = positiveOnly ? S_POSITIVEINTEGERPATTERN :
                                   S_INTEGERPATTERN;
    }
    
    @Override
    public void insertString(int offs, String text, AttributeSet attributes)
        throws BadLocationException
    {
        // The whole would-be text is checked, not just the inserted piece, so pasting "12" into
        // "3" as "123" passes but "1-2" beeps.
        String start = getText(0, offs);
        String end = getText(offs, getLength() - offs);
        
        // The trim lets surrounding spaces pass the check, yet they are still inserted into the
        // document.
        String newIntegerString = (start + text + end).trim();
        
        Matcher matcher = m_pattern.matcher(newIntegerString);
        if (matcher.matches())
        {
            super.insertString(offs, text, attributes);
        }
        else
        {
            m_kit.beep();
        }
    }
}
