/*
 * Forwards every hyperlink event from the notes text to the TimesheetNotesPanel, which decides
 * what each link does.
 */
package com.pelsavia.jpeg2k.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Links in the text of the TimesheetNotesPanel. */
class HyperlinkHandler implements HyperlinkListener {
  private final TimesheetNotesPanel panel;

  HyperlinkHandler(TimesheetNotesPanel panel) { this.panel = panel; }

  public void hyperlinkUpdate(HyperlinkEvent e) { panel.handleHyperlink(e); }
}
