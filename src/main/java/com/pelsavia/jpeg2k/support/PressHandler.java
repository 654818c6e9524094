package com.pelsavia.jpeg2k.support;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Mouse presses of a JModalDialogPanel: title bar starts a drag, the close button hides it. */
class PressHandler extends MouseAdapter
{
    private final JModalDialogPanel dialog;

    PressHandler(JModalDialogPanel dialog) { this.dialog = dialog; }

    /**
     * Unlike MouseHandler, releases are not forwarded here; only the press reaches the dialog.
     */
    @Override
    public void mousePressed(MouseEvent e) { dialog.mouseDown(e); }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Hides only for an enabled close button; every other clicked source is ignored.
        if (e.getSource() == dialog.closeButton && dialog.closeButton.isEnabled()) dialog.setVisible(false);
    }
}
