/*
 * Menu that swaps its border between Borders.defaultBorder and Borders.armedBorder whenever it is
 * armed or disarmed, giving it a visible highlight.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.gui.Borders;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * Provides a highlight around a menu.
 */
class AccessibleMenu extends JMenu
{
    /**
     * Constructor.
     */
    AccessibleMenu(Action action)
    {
        super(action);
        setBorderPainted(true);
        setBorder(Borders.defaultBorder);
    }

    @Override
    public void setArmed(boolean armed)
    {
        super.setArmed(armed);
        // Arming shows the armed border, and disarming restores the default border set in the
        // constructor.
        setBorder(armed ? Borders.armedBorder : Borders.defaultBorder);
    }

    // - Constants -----------------------------------------------------------

    /// Generated serial version UID.
    private static final long serialVersionUID = -973699812181795425L;

}
