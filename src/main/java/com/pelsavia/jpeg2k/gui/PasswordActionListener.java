package com.pelsavia.jpeg2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Buttons of the PasswordPanel: OK saves the new password, Cancel closes, Help shows the page. */
class PasswordActionListener implements ActionListener
{
    private final PasswordPanel panel;

    PasswordActionListener(PasswordPanel panel) { this.panel = panel; }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        // Sources are matched by identity; help is static and receives the event, and other
        // sources are ignored.
        if (src == panel.okButton) panel.changePassword();
        else if (src == panel.cancelButton) panel.cancel();
        else if (src == panel.helpButton) PasswordPanel.showHelp(e);
    }
}
