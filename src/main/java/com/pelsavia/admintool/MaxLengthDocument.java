package com.pelsavia.admintool;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * Simple document with maximum length enforcement. 
 */  
class MaxLengthDocument extends DefaultStyledDocument
{
    private boolean numericOnly;
    private int maxChars;    
    
    /**
     * Constructor.
     *
     * @param maxChars     Maximum number of characters allowed in this field. 
     * @param numericOnly  Sets if this field is numeric only.
     */
    public MaxLengthDocument(int maxChars, boolean numericOnly)
    {
        this.maxChars = maxChars;
        this.numericOnly = numericOnly;
    }

    /**
     * Constructor.
     *
     * @param maxChars     Maximum number of characters allowed in this field. 
     */
    public MaxLengthDocument(int maxChars)
    {
        this.maxChars = maxChars;
        this.numericOnly = false;
    }

    /**
     * Insert string into this document. 
     *
     * @param offs              The starting offset >= 0  
     * @param str               The string to insert
     * @param attributes        The attributes to associate with the inserted 
     *                              content.  This may be null if there are no attributes.
     * @exception BadLocationException  The given insert position is not a valid 
     *                                  position within the document.
     */
    @Override
    public void insertString(int offs, String str, AttributeSet attributes) 
        throws BadLocationException
    {
        // The whole inserted string must parse as an int. "42" and "-3" pass. An empty string,
        // "4a", or a digit run beyond the int range beeps and is dropped.
        if (numericOnly)
        {
           try
           {
               Integer.parseInt(str);
           }
           catch (NumberFormatException nfe)
           {
               Toolkit.getDefaultToolkit().beep();
               return;
           }
        }
        
        // An insert that is too long is refused whole, not truncated. With maxChars 8 and 6
        // characters present, inserting 3 beeps and adds nothing.
        if (getLength() + str.length() <= maxChars)
            super.insertString(offs, str, attributes);
        else
            Toolkit.getDefaultToolkit().beep();
    }
}
