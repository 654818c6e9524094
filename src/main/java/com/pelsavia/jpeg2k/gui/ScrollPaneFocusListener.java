package com.pelsavia.jpeg2k.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;

/** Frames the scroll pane of an empty list while it has the focus. */
class ScrollPaneFocusListener implements FocusListener {
  /**
   * The cast requires that this listener is only added to JComponents, such as the scroll pane.
   */
  public void focusGained(FocusEvent e) { ((JComponent) e.getComponent()).setBorder(Borders.highlighted); }

  public void focusLost(FocusEvent e) { ((JComponent) e.getComponent()).setBorder(Borders.plain); }
}
