/*
 * Checks each insertion before it happens: it joins the current text with the inserted string at
 * the offset, trims the result, and requires the whole of it to match the number pattern. Text is
 * inserted only on a match; otherwise the toolkit beeps and the document is unchanged.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import java.awt.Toolkit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that only accepts text forming a number, optionally negative, with grouping and decimal
 * separators. Rejected input makes the toolkit beep.
 */
public class NumberDocument extends PlainDocument
{
    private static final long serialVersionUID = -1964427713846327272L;
    /**
     * Up to three leading digits, then groups of exactly three digits each with an optional '.' or
     * ',' before them, then an optional separator with any digits. For example "1,234.5" matches
     * as 1, ",234", ".5".
     */
    private static final Pattern S_NUMBERPATTERN = Pattern
            .compile("-?(([0-9]{0,3})([\\.,]?[0-9]{3})*([\\.,][0-9]*)?$)");
    private Toolkit m_kit;

    public NumberDocument(Toolkit kit)
    {
        this.m_kit = kit;
    }

    public void insertString(int offs, String str, AttributeSet attributes)
            throws BadLocationException
    {
        String start = getText(0, offs);
        String end = getText(offs, (getLength() - offs));
        // Trimming means leading or trailing spaces do not cause a rejection, although the
        // untrimmed string is what gets inserted.
        String newNumberString = (start + str + end).trim();
        Matcher m = S_NUMBERPATTERN.matcher(newNumberString);

        if (m.matches())
        {
            super.insertString(offs, str, attributes);
        }
        else
        {
            m_kit.beep();
        }
    }
}
