/*
 * Renders column headers as a word-wrapping, read-only text area; one instance serves every header
 * cell, taking the header's font and colour on each call.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/** Column header renderer that wraps long titles (and breaks at line feeds) over several lines. */
public class MultiLineHeaderRenderer extends JTextArea implements TableCellRenderer
{
    private static final long serialVersionUID = 1L;

    public MultiLineHeaderRenderer()
    {
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        // Not opaque, so the header's own background shows behind the text.
        setOpaque(false);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        // With no table or no header the font and colour of the previous call stay; a null value
        // renders as empty text.
        JTableHeader header = table == null ? null : table.getTableHeader();
        if (header != null)
        {
            setFont(header.getFont());
            setForeground(header.getForeground());
        }
        setText(value == null ? "" : value.toString());
        return this;
    }
}
