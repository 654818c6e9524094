package com.pelsavia.perfmon;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that opens a centered dialog for the frame.
 */
@SuppressWarnings("serial")
class SettingsAction extends AbstractAction {
    /**
     * Despite its name this action shows the AboutDialog for the frame.
     */
    PerfFrame frame;

    SettingsAction(String title, PerfFrame pf) {
        super(title);
        frame = pf;
    }

    // Display the window
    @Override
    public void actionPerformed(ActionEvent ae) {
        AboutDialog ad = new AboutDialog(frame);
        // Centered before being shown so it does not appear at the default position first.
        WindowCentering.centerWindow(ad);
        ad.setVisible(true);
    }
}
