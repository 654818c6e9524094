/*
 * Draws one spreadsheet cell as a single JPanel that the table reuses for every cell.
 * getTableCellRendererComponent stores the cell's strings and definition and sets its colors and
 * the table's font. paintComponent then draws each string right-aligned on its own line, using the
 * definition's special color for flagged values.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SpreadDataTableRawRenderer
    extends JPanel
    implements TableCellRenderer
{
    private static final long serialVersionUID = 728109471383213076L;
    private DataCellDef m_def;
    private SpreadsheetString[] m_strings;

    public SpreadDataTableRawRenderer()
    {
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
		// The value must be a SpreadsheetDataCell; the strings and definition are kept for the
		// paintComponent call that follows.
		SpreadsheetDataCell cell = (SpreadsheetDataCell) value;
		m_strings = cell.m_data;

		m_def = cell.m_def;
		setForeground(m_def.getFgColor());
		setBackground(m_def.getBgColor());
        setFont(table.getFont());

        return this;
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        FontMetrics fm = getFontMetrics(getFont());
        int oPad = SpreadDataTable.m_oPad;
        int iPad = SpreadDataTable.m_iPad;

        for(int i = 0; i < m_strings.length; i++)
        {
            // Text is right-aligned 5 pixels from the cell's right edge: x = width - textWidth -
            // 5.
            int w = fm.stringWidth(m_strings[i].toString());
            int cellWidth = this.getWidth();
            if(m_strings[i].isSpecial())
                g.setColor(m_def.getSpecialColor());
            else
                g.setColor(getForeground());

            g.drawString(
                    m_strings[i].toString(),
                    cellWidth - w - 5,
                    oPad + (i + 1) * (iPad + fm.getHeight()) - fm.getAscent() / 2);

            // Resets to the definition's foreground color so the next string starts from a known
            // color.
            g.setColor(m_def.getFgColor());
        }
    }

    /**
     * Gives an empty string for null and the input otherwise.
     */
    public String safeDeref(String s)
    {
        if(s != null)
            return s;

        return "";
    }
}
