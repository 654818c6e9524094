/*
 * A key listener that passes every key press, whatever the key, to the dialog's handleEscape
 * method.
 */
package com.pelsavia.jpeg2k.support;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Hides a JAppletDialog on Escape. */
class KeyHandler extends KeyAdapter
{
    private final JAppletDialog dialog;

    KeyHandler(JAppletDialog dialog) { this.dialog = dialog; }

    @Override
    public void keyPressed(KeyEvent e) { dialog.handleEscape(e); }
}
