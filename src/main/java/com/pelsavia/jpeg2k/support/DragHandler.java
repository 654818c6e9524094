package com.pelsavia.jpeg2k.support;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves a JModalDialogPanel while its title bar is dragged. */
class DragHandler extends MouseMotionAdapter
{
    private final JModalDialogPanel dialog;

    DragHandler(JModalDialogPanel dialog) { this.dialog = dialog; }

    /**
     * Passes each drag event to the dialog unchanged.
     */
    @Override
    public void mouseDragged(MouseEvent e) { dialog.mouseDrag(e); }
}
