/*
 * Hyperlink listener that hands activated links to Messages.openUrl.
 */
package com.pelsavia.jpeg2k.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import com.pelsavia.jpeg2k.support.Messages;

/** Opens links clicked in the AboutPanel's legal notice. */
class AboutHyperlinkListener implements HyperlinkListener
{
    AboutHyperlinkListener(AboutPanel panel) { }

    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        // Hover enter and exit events are ignored, as are links whose URL could not be formed.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
            Messages.openUrl(e.getURL().toString());
    }
}
