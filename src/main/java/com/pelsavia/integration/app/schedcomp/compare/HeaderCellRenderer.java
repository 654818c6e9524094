/*
 * Draws each table header cell as a centred, bold label on a light grey raised bevel, reusing the
 * default renderer's label and restyling it on every call.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

import com.pelsavia.integration.app.common.AppContextHolder;

/**
 * Renders column headings.
 */
class HeaderCellRenderer extends DefaultTableCellRenderer
{
    @Override
    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column)
    {
        // The superclass sets the text and colours from the value and selection state and returns
        // itself, which is a JLabel, so the cast holds.
        JLabel label = (JLabel) super.getTableCellRendererComponent(
            table, value, isSelected, hasFocus, row, column);

        label.setVerticalAlignment(JLabel.CENTER);
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setBackground(new Color(0xCD, 0xCD, 0xCD));
        label.setBorder(new BevelBorder(BevelBorder.RAISED));
        label.setPreferredSize(new Dimension(200, 26));

        // Make the font bold
        Font f = AppContextHolder.getInstance().getGuiFont("Table.font");

        // Keeps only the font name of the application's Table.font and forces bold at 12 points,
        // whatever size that font had.
        label.setFont(new Font(f.getFontName(), Font.BOLD, 12));

        return label;
    }
}
