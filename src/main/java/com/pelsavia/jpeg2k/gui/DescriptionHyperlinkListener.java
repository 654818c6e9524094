/*
 * Hyperlink listener that hands activated links to DocDetailsPanel.openHyperlink.
 */
package com.pelsavia.jpeg2k.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens links clicked in a document description. */
class DescriptionHyperlinkListener implements HyperlinkListener {
  DescriptionHyperlinkListener(DocDetailsPanel panel) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Hover enter and exit events are ignored, so only activation opens a link.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) DocDetailsPanel.openHyperlink(e);
  }
}
