package com.pelsavia.jpeg2k;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Window events of the applet's frame: closing runs the exit action. */
class AppWindowListener extends WindowAdapter {
  private final JPegMain main;

  AppWindowListener(JPegMain main) {
    this.main = main;
  }

  @Override
  public void windowOpened(WindowEvent e) { main.onWindowOpened(); }

  /**
   * Closing goes through exitApplication, which does nothing once the application has stopped.
   */
  @Override
  public void windowClosing(WindowEvent e) { JPegMain.exitApplication(); }
}
