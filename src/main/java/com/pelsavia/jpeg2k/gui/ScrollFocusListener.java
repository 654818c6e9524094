/*
 * Switches one colour scroll bar's border between the highlighted and plain styles as that bar
 * gains and loses keyboard focus.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JScrollBar;

/** ColorChooserPanel: a focused scroll bar is framed. */
class ScrollFocusListener implements FocusListener {
  private final JScrollBar bar;

  ScrollFocusListener(ColorChooserPanel panel, JScrollBar bar) { this.bar = bar; }

  public void focusGained(FocusEvent e) { bar.setBorder(Borders.highlighted); }

  public void focusLost(FocusEvent e) { bar.setBorder(Borders.plain); }
}
