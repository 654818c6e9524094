/*
 * Styles each combo box cell according to the value it holds. The base renderer first applies
 * selection colours and toString text. Group headers then get bold text in the list's own colours,
 * plain Items get optional leading spaces, and null shows as blank.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Cell renderer for displaying Items and ItemGroups in a JComboBox.
 */
public class ComboBoxItemRenderer
    extends DefaultListCellRenderer
{
    private static final long serialVersionUID = -5280336411231570698L;

    /**
     * Chosen once per renderer; when true, each non-group Item is shifted right by four spaces
     * beneath its group header.
     */
    private final boolean m_indent;

    public ComboBoxItemRenderer()
    {
        // Indentation is on by default.
        this( true );
    }

    public ComboBoxItemRenderer( boolean indent )
    {
        m_indent = indent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getListCellRendererComponent(
        JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus )
    {
        // Called first so the selection colours and default text are in place before the overrides
        // below.
        super.getListCellRendererComponent(
            list,
            value,
            index,
            isSelected,
            cellHasFocus );

        // The renderer component is reused for every cell, so the font is reset to plain here;
        // otherwise a bold font from an earlier group cell would carry over.
        setFont( getFont().deriveFont( Font.PLAIN ) );
        if( value == null )
        {
            // Blank text stops the base renderer's text showing for a null value.
            setText( "" );
        }
        else 
        {
            // ItemGroup is tested before Item, so a group always gets header styling even if it is
            // also an Item.
            if( value instanceof ItemGroup )
            {
                setText( ((ItemGroup) value).getDisplayValue() );
                setFont( getFont().deriveFont( Font.BOLD ) );
                // The list colours replace the selection colours set by super, so a group header
                // never looks highlighted, even when it is selected.
                setForeground( list.getForeground() );
                setBackground( list.getBackground() );
            }
            else if (value instanceof Item)
            {
                // Values that are neither groups nor Items keep the toString text set by super.
                setText( (m_indent ? "    " : "")
                         + ((Item) value).getDisplayValue() );
            }
        }
        return this;
    }
}
