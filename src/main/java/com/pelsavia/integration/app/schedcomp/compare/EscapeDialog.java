/*
 * Gives every dialog built on it a binding that disposes the window when Escape is pressed,
 * wherever focus sits inside it.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Dialog that closes when the Escape key is pressed.
 */
public class EscapeDialog extends JDialog
{
    public EscapeDialog(Dialog owner)
    {
        super(owner);
        // WHEN_IN_FOCUSED_WINDOW makes the stroke fire whichever child holds focus, and the
        // "escape" name ties this entry to the action registered below.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");
        getRootPane().getActionMap().put("escape", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
    }
}
