/*
 * Creates an empty password dialog panel with no layout manager, sized to 430 by 270 pixels plus
 * its border insets.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.Insets;

/**
 * Password dialog panel.
 *
 */
public class Password extends PMDialogPanel {

    private static final long serialVersionUID = -2125095402255089215L;

    /**
     * Default constructor.
     */
    public Password() {
        // With a null layout, any child component needs explicit bounds.
        setLayout(null);
        Insets insets = getInsets();
        setSize(insets.left + insets.right + 430,
                insets.top + insets.bottom + 270);
    }
}
