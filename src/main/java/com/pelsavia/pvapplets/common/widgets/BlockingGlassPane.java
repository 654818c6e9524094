package com.pelsavia.pvapplets.common.widgets;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Glass pane shown while work runs: it takes the mouse and keyboard input so the window beneath
 * cannot be used, and shows the wait cursor.
 */
public class BlockingGlassPane extends JComponent
{
    private static final long serialVersionUID = 1L;

    public BlockingGlassPane()
    {
        setOpaque(false);
        setFocusable(true);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Empty listeners make the pane a target for mouse events, so clicks and wheel moves stop
        // here instead of reaching components beneath.
        addMouseListener(new MouseAdapter() {});
        addMouseMotionListener(new MouseAdapter() {});
        addMouseWheelListener(new MouseAdapter() {});
        addKeyListener(new KeyAdapter() {});
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }
}
