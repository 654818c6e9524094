package com.pelsavia.jpeg2k.gui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click in the detail tabs moves the focus to the clicked component when it can take it. */
public class TabMouseListener extends MouseAdapter {
  public TabMouseListener() {
  }

  public TabMouseListener(ActivityDetailsPanel panel) {
  }

  @Override
  public void mousePressed(MouseEvent e) {
    Component c = e.getComponent();
    // Disabled or non-focusable components leave the focus where it was.
    if (c.isFocusable() && c.isEnabled()) c.requestFocusInWindow();
  }
}
