/*
 * Limits a text document to text that Integer.parseInt accepts. Each inserted string is parsed as
 * a whole, and one that fails is dropped with a beep instead of being inserted.
 */
package com.pelsavia.perfmon;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class DigitsDocument extends PlainDocument {
    public void insertString(int offset,
                             String str,
                             AttributeSet a)
        throws BadLocationException
    {
        try {
            Integer.parseInt(str);
        } catch(NumberFormatException nfe) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        super.insertString(offset, str, a);
    }
}
