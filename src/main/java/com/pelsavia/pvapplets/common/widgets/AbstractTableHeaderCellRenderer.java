/*
 * Renders JTable header cells as one opaque label styled with the look-and-feel's table-header
 * background, foreground and font, plus a three-line border in the header gridline color. Each
 * call to getTableCellRendererComponent sets the text to the HTML-escaped value inside an HTML
 * paragraph and copies the horizontal alignment of the column's row-0 renderer. The same label
 * instance is returned for every cell, so each call overwrites what the previous one set.
 */
package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * TableHeaderCellRenderer.
 */
public class AbstractTableHeaderCellRenderer extends JLabel implements TableCellRenderer
{
    public AbstractTableHeaderCellRenderer()
    {
        super();
        setVerticalAlignment(SwingConstants.TOP);
        setVerticalTextPosition(SwingConstants.TOP);
        Color background = UIManager.getColor("TableHeader.background");
        setBackground(background);
        Color foreground = UIManager.getColor("TableHeader.foreground");

        setForeground(foreground);
        Font font = UIManager.getFont("TableHeader.font");
        setFont(font);

        Border border = new ThreeLineBorder(UIConstants.HEADER_GRIDLINE_COLOR);

        setBorder(border);
        setOpaque(true);
        setHorizontalTextPosition(SwingConstants.LEFT);
        setIconTextGap(2);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {

        if (value == null)
        {
            setText("");
        }
        else
        {
            // The value is escaped before it is wrapped in HTML tags, so characters such as '<' or
            // '&' in a header show as text instead of being read as markup.
            setText("<html><p>" + EncodingUtil.encodeHTML(value.toString()) + "</p></html>");
        }
        // A negative column index leaves the alignment from the previous call in place.
        if (column >= 0)
        {
            setHorizontalAlignment(getHeaderAlignment(table, column));
        }
        return this;
    }

    /**
     * Get the horizontal alignment of the table header, taken from the
     * column's cell renderer.
     * @param table
     * @param column
     */
    protected int getHeaderAlignment(JTable table, int column)
    {
        int retval = SwingConstants.LEADING;
        // Row 0 serves as the sample row; a renderer that is neither a JLabel nor an
        // AbstractButton leaves the default LEADING.
        TableCellRenderer renderer = table.getCellRenderer(0, column);
        if (renderer instanceof JLabel)
        {
            JLabel label = (JLabel) renderer;
            retval = label.getHorizontalAlignment();
        }
        else if (renderer instanceof AbstractButton)
        {
            AbstractButton button = (AbstractButton) renderer;
            retval = button.getHorizontalAlignment();
        }
        return retval;
    }
}
