/*
 * Extends the shared gradient arrow icon so that each change of its fill colours is reported to an
 * optional listener, which lets the component showing it repaint.
 */
package com.pelsavia.jpeg2k.controls;

import java.awt.Color;

/** The gradient arrow icon; the listener hears when its fill colours change. */
public class ArrowIcon extends com.pelsavia.pvapplets.common.preferences.ArrowIcon {
  private final IconChangeListener listener;

  public ArrowIcon(int type, int pixels, IconChangeListener listener) {
    this(type, pixels, 1, listener);
  }

  public ArrowIcon(int type, int pixels, int count, IconChangeListener listener) {
    super(type, pixels, count);
    this.listener = listener;
  }

  @Override
  public void setFillColors(Color color1, Color color2) {
    super.setFillColors(color1, color2);
    // Notifies only after the superclass has applied the colours, so the listener sees the new
    // ones. A null listener is allowed.
    if (listener != null) listener.iconChanged(this);
  }
}
