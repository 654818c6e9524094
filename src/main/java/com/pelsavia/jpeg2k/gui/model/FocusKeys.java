/*
 * Both sets are built once, when the class loads. Each holds one Tab key stroke for every modifier
 * mask passed to keys.
 */
package com.pelsavia.jpeg2k.gui.model;

import java.awt.AWTKeyStroke;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.KeyStroke;

/** Focus traversal keys: Tab and Ctrl+Tab forward, Shift+Tab and Ctrl+Shift+Tab backward. */
public final class FocusKeys {
  public static final Set<AWTKeyStroke> forwardKeys = keys(0, InputEvent.CTRL_DOWN_MASK);
  public static final Set<AWTKeyStroke> backwardKeys = keys(InputEvent.SHIFT_DOWN_MASK, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK);

  private FocusKeys() {
  }

  /**
   * A mask of 0 gives plain Tab; the other values are the DOWN_MASK modifier kind that
   * KeyStroke.getKeyStroke accepts.
   */
  private static Set<AWTKeyStroke> keys(int... modifiers) {
    Set<AWTKeyStroke> s = new HashSet<AWTKeyStroke>();
    for (int m : modifiers) s.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, m));
    return s;
  }
}
