package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.support.Messages;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Window events of the stand-alone frame: on opening the main panel is shown. */
class MainWindowListener extends WindowAdapter {
  private final JPegMainApp app;

  MainWindowListener(JPegMainApp app) {
    this.app = app;
  }

  @Override
  public void windowOpened(WindowEvent e) {
    // The null check lets the frame open before the main panel exists without throwing.
    if (Messages.main != null) Messages.main.onWindowOpened();
  }
}
