/*
 * Maps each exception dialog button, compared by event source identity, to the matching panel
 * method; other sources do nothing.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the ExceptionPanel: copy the details, ignore (close) or abort. */
class ExceptionButtonListener implements ActionListener
{
    private final ExceptionPanel panel;

    ExceptionButtonListener(ExceptionPanel panel) { this.panel = panel; }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        // Copy leaves the dialog open, while ignore closes it.
        if (src == panel.copyButton) panel.copyToClipboard();
        else if (src == panel.ignoreButton) panel.closeDialog();
        else if (src == panel.abortButton) panel.abort();
    }
}
