package com.pelsavia.jpeg2k.support;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/** Opens pages of the help site, under the help base URL, in the browser. */
public class HelpLinks {
  /** Makes the button open the given help page. */
  public static void attach(AbstractButton b, final String page) {
    b.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // A new HelpLinks for each click; the class holds no state.
        new HelpLinks().showHelp(page, e);
      }
    });
  }

  public void setHelpLink(AbstractButton b, String page) { attach(b, page); }

  public void showHelp(String page, ActionEvent e) {
    String base = Messages.main == null ? null : Messages.main.getHelpBase();
    try {
      // Without a help base, the page is opened as given; otherwise it is joined as base/page.
      BrowserLauncher.openURL(base == null ? page : base + "/" + page);
    } catch (Exception ex) {
      // Failures are logged, not passed to the caller.
      Messages.logError(ex, "cannot open help " + page);
    }
  }
}
