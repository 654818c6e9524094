/*
 * Sends each value change of the colour chooser's red, green or blue scroll bar to that channel's
 * handler on the ColorChooserPanel; any other adjustable is ignored.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** ColorChooserPanel: a moved scroll bar sets its colour channel. */
class ScrollAdjustmentListener implements AdjustmentListener {
  private final ColorChooserPanel panel;

  ScrollAdjustmentListener(ColorChooserPanel panel) { this.panel = panel; }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    // Matched by identity against the panel's own bar fields.
    Object src = e.getAdjustable();
    if (src == panel.redScrollBar) panel.onRedScroll();
    else if (src == panel.greenScrollBar) panel.onGreenScroll();
    else if (src == panel.blueScrollBar) panel.onBlueScroll();
  }
}
