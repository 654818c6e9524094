/*
 * Selects all text of the given field when it gains focus, so typing replaces the whole value;
 * losing focus does nothing.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public final class SelectAllTextFocusListener
  implements FocusListener
{
  private final JTextField m_text;
  
  public SelectAllTextFocusListener(JTextField text)
  {
    this.m_text = text;
  }
  
  public void focusGained(FocusEvent e)
  {
    this.m_text.selectAll();
  }
  
  public void focusLost(FocusEvent e) {}
}
