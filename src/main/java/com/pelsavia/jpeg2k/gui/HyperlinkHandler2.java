/*
 * Passes every hyperlink event from the memo text straight to the MemoPanel, which handles the
 * link itself.
 */
package com.pelsavia.jpeg2k.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Links in the text of the MemoPanel. */
class HyperlinkHandler2 implements HyperlinkListener {
  private final MemoPanel panel;

  HyperlinkHandler2(MemoPanel panel) { this.panel = panel; }

  public void hyperlinkUpdate(HyperlinkEvent e) { panel.handleHyperlink(e); }
}
