package com.pelsavia.jpeg2k.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/** Shows a view header in the active or inactive title colours as the frame gains or loses the focus. */
class HeaderWindowFocusListener implements WindowFocusListener {
  private final ViewHeaderBaseLabel label;

  HeaderWindowFocusListener(ViewHeaderBaseLabel label) {
    this.label = label;
  }

  @Override
  public void windowGainedFocus(WindowEvent e) {
    // setColors only picks the active or inactive colours; the repaint is what shows them.
    label.setColors(true);
    label.repaint();
  }

  @Override
  public void windowLostFocus(WindowEvent e) {
    label.setColors(false);
    label.repaint();
  }
}
