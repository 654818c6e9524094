/*
 * Menu item that shows Borders.armedBorder while armed and Borders.defaultBorder otherwise, giving
 * the selected item a visible highlight.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.gui.Borders;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Provides a highlight around a menu item.
 */
class AccessibleMenuItem extends JMenuItem
{    
    AccessibleMenuItem(Action action)
    {
        super(action);
        setBorderPainted(true);
        setBorder(Borders.defaultBorder);
    }

    @Override
    public void setArmed(boolean armed)
    {
        super.setArmed(armed);
        // The border is chosen from the armed flag passed in, after the superclass has updated its
        // model.
        setBorder(armed ? Borders.armedBorder : Borders.defaultBorder);
    }
    
    // - Constants -----------------------------------------------------------

    /// Generated serial version UID.
    private static final long serialVersionUID = 9214543725425036178L;

}
