package com.pelsavia.jpeg2k.support;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Mouse presses of a JAppletDialog: title bar drags it, the close button hides it. */
class MouseHandler extends MouseAdapter
{
    private final JAppletDialog dialog;

    MouseHandler(JAppletDialog dialog) { this.dialog = dialog; }

    @Override
    public void mousePressed(MouseEvent e) { dialog.mousePressed(e); }

    @Override
    public void mouseReleased(MouseEvent e) { dialog.mouseReleased(e); }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // A click on a disabled close button is ignored, and clicks on any other source never hide
        // the dialog.
        if (e.getSource() == dialog.closeButton && dialog.closeButton.isEnabled()) dialog.setVisible(false);
    }
}
