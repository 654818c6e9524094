package com.pelsavia.pvapplets.common.widgets.renderers;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.DefaultListCellRenderer;

/**
 * Combo box renderer that also shows each entry's text as its tool tip, so entries cut off by a
 * narrow combo can still be read.
 */
public class ComboBoxToolTipRenderer extends DefaultListCellRenderer
{
    private static final long serialVersionUID = 1L;

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus)
    {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Null clears the tool tip so one entry's tip does not carry over, since the same
        // component renders every entry.
        setToolTipText(value == null ? null : value.toString());
        return this;
    }
}
