package com.pelsavia.jpeg2k.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Focus reaching the pick button of a DateEditorPanel goes on to its field. */
class ButtonFocusListener extends FocusAdapter {
  private final DateEditorPanel panel;

  ButtonFocusListener(DateEditorPanel panel) { this.panel = panel; }

  @Override
  public void focusGained(FocusEvent e) { panel.setFocusOnTextField(); }
}
