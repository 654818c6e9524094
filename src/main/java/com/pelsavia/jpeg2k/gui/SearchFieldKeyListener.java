/*
 * Runs the AddUnActPanel activity search when plain Enter is pressed in the search text.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** AddUnActPanel: Enter in the search text runs the search. */
class SearchFieldKeyListener extends KeyAdapter {
  private final AddUnActPanel panel;

  SearchFieldKeyListener(AddUnActPanel panel) { this.panel = panel; }

  @Override
  public void keyPressed(KeyEvent e) {
    // With any modifier held the key is left alone; consuming plain Enter keeps later listeners
    // from acting on it.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getModifiersEx() == 0) {
      e.consume();
      panel.searchActivities();
    }
  }
}
