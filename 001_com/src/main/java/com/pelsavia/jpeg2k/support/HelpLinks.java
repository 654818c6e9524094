package com.pelsavia.jpeg2k.support;

import java.awt.event.ActionEvent;

/** Opens pages of the help site, under the help base URL, in the browser. */
public class HelpLinks {
  public void showHelp(String page, ActionEvent e) {
    String base = Messages.main == null ? null : Messages.main.getHelpBase();
    try {
      BrowserLauncher.openURL(base == null ? page : base + "/" + page);
    } catch (Exception ex) {
      Messages.logError(ex, "cannot open help " + page);
    }
  }
}
