/*
 * Turns a close request on the splash window, such as its close button, into a call to its dismiss
 * method.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the splash window dismisses it. */
class SplashWindowListener extends WindowAdapter {
  private final SplashWin splash;

  SplashWindowListener(SplashWin splash) {
    this.splash = splash;
  }

  @Override
  public void windowClosing(WindowEvent e) { splash.dismiss(); }
}
