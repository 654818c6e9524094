package com.pelsavia.jpeg2k.gui.util;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/** GUI helpers. */
public final class Utils {
  private Utils() {
  }

  /** Replaces the text of the component's document, under the document's lock, as plain text. */
  public static void setPlainDocumentText(JTextComponent c, String text) {
    Document d = c.getDocument();
    try {
      // Removing everything, then inserting at 0, replaces all text. Null text leaves the document
      // empty.
      d.remove(0, d.getLength());
      if (text != null) d.insertString(0, text, null);
    } catch (BadLocationException e) {
      // Offsets come from the document itself, so BadLocationException is rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }
}
