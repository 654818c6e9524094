/*
 * Checkbox menu item that swaps its border between Borders.defaultBorder and Borders.armedBorder
 * as its armed state changes, highlighting the item currently under mouse or keyboard selection.
 */
package com.pelsavia.jpeg2k.gui.actions;

import com.pelsavia.jpeg2k.gui.Borders;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Provides a highlight around a checkbox menu item.
 */
class AccessibleCheckBoxMenuItem extends JCheckBoxMenuItem
{
    AccessibleCheckBoxMenuItem(Action action)
    {
        super(action);
        // The border is painted from construction, so the default border shows before the item is
        // first armed.
        setBorderPainted(true);
        setBorder(Borders.defaultBorder);
    }
    
    /**
     * Constructor.
     */
    AccessibleCheckBoxMenuItem()
    {
        super();
        setBorderPainted(true);
        setBorder(Borders.defaultBorder);
    }
    
    @Override
    public void setArmed(boolean armed)
    {
        super.setArmed(armed);
        // The border follows the armed value passed in after the superclass has updated the model.
        setBorder(armed ? Borders.armedBorder : Borders.defaultBorder);
    }
    
    // - Constants -----------------------------------------------------------

    /// Generated serial version UID.
    private static final long serialVersionUID = 9165937395970994663L;

}
