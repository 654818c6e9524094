package com.pelsavia.jpeg2k.gui;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTabbedPane;

/** Enter or Down on the tab strip moves the focus into the selected tab. */
class TabKeyListener extends KeyAdapter {
  private final ActivityDetailsPanel panel;

  TabKeyListener(ActivityDetailsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Other keys keep the tab strip's default handling.
    if (e.getKeyCode() != KeyEvent.VK_ENTER && e.getKeyCode() != KeyEvent.VK_DOWN) return;
    JTabbedPane p = (JTabbedPane) e.getComponent();
    // With no component in the selected tab, the key is left unconsumed.
    if (p.getSelectedComponent() != null) {
      // Focus moves to the next component after the pane in traversal order.
      KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent(p);
      e.consume();
    }
  }
}
