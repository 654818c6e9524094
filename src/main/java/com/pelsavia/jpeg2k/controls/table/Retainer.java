package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

/** Remembers which part of a TimesheetTable last had the focus, to give it back later. */
class Retainer extends FocusAdapter {
  JComponent component;

  Retainer(TimesheetTable table) {
  }

  @Override
  public void focusGained(FocusEvent e) {
    // Keeps the last focused component after the focus leaves; it is never cleared here.
    if (e.getComponent() instanceof JComponent) component = (JComponent) e.getComponent();
  }
}
