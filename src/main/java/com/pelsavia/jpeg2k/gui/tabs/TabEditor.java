package com.pelsavia.jpeg2k.gui.tabs;

import java.awt.Color;
import java.awt.Component;

/** A colour setting being edited in a ColorChooserPanel: where the chosen colour goes and the tab showing it. */
public class TabEditor {
  public final ColorTarget colorTarget;
  public final Component tab;

  /**
   * ColorUtils passes itself as tab, together with a target that records the pick.
   */
  public TabEditor(ColorTarget colorTarget, Component tab) {
    this.colorTarget = colorTarget;
    this.tab = tab;
  }

  public interface ColorTarget {
    void applyColor(Color c);
  }
}
