package com.pelsavia.jpeg2k.gui.tabs;

import java.awt.Component;

/** Helpers of the colour settings. */
public class ColorUtils {
  /** Shows a tab again after one of its colours changed. */
  public static void refreshTab(Component tab) {
    if (tab == null) return;
    tab.invalidate();
    tab.validate();
    tab.repaint();
  }
}
