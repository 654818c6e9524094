package com.pelsavia.jpeg2k.support;

import java.awt.AWTEvent;

import javax.swing.JPanel;

/**
 * A transparent shield component in front of the applet frame while a modal dialog is shown. It enables the listed
 * event types so that it receives those events itself.
 **/
public class JModalDialogBack extends JPanel
{
    private static final long serialVersionUID = 2499240745662597933L;

    public JModalDialogBack()
    {
        super();
        // Transparent, so the applet remains visible under the modal dialog.
        setOpaque(false);
        setLayout(null);
        // The initial size only; the dialogs set its bounds to cover the applet before showing it.
        setSize(430, 270);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.ACTION_EVENT_MASK);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        enableEvents(AWTEvent.TEXT_EVENT_MASK);
        enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
        enableEvents(AWTEvent.CONTAINER_EVENT_MASK);
    }
}
