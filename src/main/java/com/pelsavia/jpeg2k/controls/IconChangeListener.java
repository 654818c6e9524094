package com.pelsavia.jpeg2k.controls;

import javax.swing.Icon;

/** Told when an icon's look changes, so the component showing it can repaint. */
public interface IconChangeListener {
  /**
   * Called with the icon whose look has just changed.
   */
  void iconChanged(Icon icon);
}
