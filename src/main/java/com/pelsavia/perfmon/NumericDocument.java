/*
 * Text document that accepts an insertion only when the whole inserted string parses as an int;
 * otherwise it beeps and inserts nothing.
 */
package com.pelsavia.perfmon;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumericDocument
  extends PlainDocument
{
  private static final long serialVersionUID = -851708838051256474L;

  public void insertString(int offs, String str, AttributeSet a) 
    throws BadLocationException 
  {
    try
    {
       // Each inserted chunk is checked on its own: "42" and "-5" pass, while "12a", a lone "-",
       // an empty string or a value beyond the int range such as "9999999999" are refused.
       Integer.parseInt(str);
    }
    catch(NumberFormatException nfe)
    {
      Toolkit.getDefaultToolkit().beep();
      return;
    }

      super.insertString(offs, str, a);
  }
}
