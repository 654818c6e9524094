package com.pelsavia.jpeg2k.controls.table;

import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.KeyStroke;

/** Lets Tab and Shift+Tab move the focus out of a table instead of from cell to cell. */
public final class TableHelper {
  private TableHelper() {
  }

  /**
   * Replacing the traversal key sets makes plain Tab and Shift+Tab leave the table instead of
   * moving between cells.
   */
  public static void install(JTable t) {
    t.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
        Collections.singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)));
    t.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        Collections.singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK)));
  }
}
