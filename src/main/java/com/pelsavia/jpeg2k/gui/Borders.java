package com.pelsavia.jpeg2k.gui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** Borders shared by the client's menus, cells and editors; armed and highlighted ones mark the focus. */
public final class Borders {
  /**
   * The empty borders use the same 1-pixel insets as the line borders, so swapping to armed or
   * highlighted keeps content in place.
   */
  public static final Border defaultBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
  public static final Border armedBorder = BorderFactory.createLineBorder(Color.darkGray);
  public static final Border plain = BorderFactory.createEmptyBorder(1, 1, 1, 1);
  public static final Border highlighted = BorderFactory.createLineBorder(Color.black);
  public static final Border editor = BorderFactory.createLoweredBevelBorder();
  public static final Border cellBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);

  private Borders() {
  }
}
