/*
 * Makes Ctrl+Page Down or Ctrl+Page Up, pressed anywhere inside a tabbed pane, select the next or
 * previous tab, wrapping at either end.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

/** Ctrl+Page Down (forward) or Ctrl+Page Up selects the next or previous tab from anywhere in the tabs. */
class TabFocusTraversal extends AbstractAction {
  private final JTabbedPane pane;
  private final boolean forward;

  TabFocusTraversal(JTabbedPane pane, boolean forward) {
    this.pane = pane;
    this.forward = forward;
    String key = forward ? "tab.next" : "tab.previous";
    pane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(forward ? KeyEvent.VK_PAGE_DOWN : KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK), key);
    pane.getActionMap().put(key, this);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    int n = pane.getTabCount();
    // The n > 0 check avoids % 0. Adding n - 1 rather than subtracting 1 keeps the sum
    // non-negative: with 4 tabs and tab 0 selected, going back gives (0 + 3) % 4 = 3.
    if (n > 0) pane.setSelectedIndex((pane.getSelectedIndex() + (forward ? 1 : n - 1)) % n);
  }
}
