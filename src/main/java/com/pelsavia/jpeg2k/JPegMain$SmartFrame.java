package com.pelsavia.jpeg2k;

import javax.swing.JFrame;

/** The frame the applet opens its window in; its title follows the applet's. */
class JPegMain$SmartFrame extends JFrame {
  /**
   * JPegMain.setTitle later replaces this title with this text plus the timesheet text.
   */
  JPegMain$SmartFrame() {
    super("Timesheet Desk");
  }
}
