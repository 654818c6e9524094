package com.pelsavia.jpeg2k.support;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves the drag frame of a JAppletDialog while its title bar is dragged. */
class MotionListener extends MouseMotionAdapter
{
    private final JAppletDialog dialog;

    MotionListener(JAppletDialog dialog) { this.dialog = dialog; }

    /**
     * Only drags are forwarded; plain mouse moves fall to the adapter's empty default and do
     * nothing.
     */
    @Override
    public void mouseDragged(MouseEvent e) { dialog.mouseDrag(e); }
}
