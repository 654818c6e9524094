/*
 * Ignores timescale change events and repaints the event source after drags. dragComplete needs a
 * TimescaleDisplay as the source, while timescaleDragged accepts any JPanel.
 */
package com.pelsavia.pvapplets.hogs;

import javax.swing.JPanel;

public class TimescaleAdapter implements TimescaleListener
{
    public void changeComplete(TimescaleEvent te)
    {
    }

    public void timescaleChanged(TimescaleEvent te)
    {
    }

    public void dragComplete(TimescaleEvent te)
    {
        TimescaleDisplay td = (TimescaleDisplay) te.getSource();
        td.repaint();
    }

    public void timescaleDragged(TimescaleEvent te)
    {
        ((JPanel) te.getSource()).repaint();
    }
}
