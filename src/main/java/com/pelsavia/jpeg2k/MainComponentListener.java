/*
 * Forwards the stand-alone frame's shown event to JPegMainApp.logComponentShown and ignores all
 * other component events.
 */
package com.pelsavia.jpeg2k;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Component events of the stand-alone frame. */
class MainComponentListener extends ComponentAdapter {
  private final JPegMainApp app;

  MainComponentListener(JPegMainApp app) {
    this.app = app;
  }

  @Override
  public void componentShown(ComponentEvent e) { JPegMainApp.logComponentShown(); }
}
