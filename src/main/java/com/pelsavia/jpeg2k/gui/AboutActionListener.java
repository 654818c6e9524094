/*
 * Routes the About panel's button clicks by event source: launch opens the link text, copy puts
 * the system information on the clipboard, and close hides the panel.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.pelsavia.jpeg2k.support.Messages;

/** Buttons of the AboutPanel: open the web site, copy the system information, close. */
class AboutActionListener implements ActionListener
{
    private final AboutPanel panel;

    AboutActionListener(AboutPanel panel) { this.panel = panel; }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == panel.launchButton) Messages.openUrl(panel.websiteLink.getText());
        else if (src == panel.copyButton && !Messages.noClipboardAccess)
        {
            // This runs only when clipboard access is allowed, and the StringSelection is passed
            // as both the contents and its clipboard owner.
            StringSelection text = new StringSelection(panel.systemInfoText.getText());
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
        }
        else if (src == panel.closeButton) panel.setVisible(false);
    }
}
