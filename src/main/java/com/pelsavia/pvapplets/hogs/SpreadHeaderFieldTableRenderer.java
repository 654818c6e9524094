/*
 * Renders the field-name column, either as the table header or as ordinary rows.
 * getTableCellRendererComponent copies the cell's strings and treats row -1 as the header. A
 * header cell shows its first string in bold, vertically centred, with a raised border. An
 * ordinary cell draws every string left-aligned, using the same line spacing as
 * SpreadDataTableRawRenderer so that names line up with values.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SpreadHeaderFieldTableRenderer
    extends JPanel
    implements TableCellRenderer
{
    private static final long serialVersionUID = 5582012152525192928L;
    private DataCellDef m_def;
    private String[] m_strings;
    private boolean m_header;

    public SpreadHeaderFieldTableRenderer()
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
        SpreadsheetDataCell cell = (SpreadsheetDataCell)value;

        SpreadsheetString[] spStrings = cell.m_data;
        m_strings = new String[spStrings.length];
        for(int i = 0; i < spStrings.length; i++)
        {
            m_strings[i] = spStrings[i].toString();
        }

        m_def = cell.m_def;
        // JTable header renderers are called with row -1.
        m_header = row == -1;
        setForeground(m_def.getFgColor());
        setBackground(m_def.getBgColor());
        setFont(table.getFont());

        return this;
    }

    public void paintComponent(Graphics g)
    {
        if(m_header)
            paintHeader(g);
        else
            paintCell(g);
    }

    public void paintCell(Graphics g)
    {
        super.paintComponent(g);

        int oPad = SpreadDataTable.m_oPad;
        int iPad = SpreadDataTable.m_iPad;

        FontMetrics fm = getFontMetrics(getFont());

        for(int i = 0; i < m_strings.length; i++)
        {
            // Same vertical formula as the value renderer, but at x=5 from the left edge.
            g.drawString(m_strings[i], 5, oPad + ((i + 1) * (iPad + fm.getHeight())
                                - fm.getAscent() / 2));
        }
    }

    public void paintHeader(Graphics g)
    {
        super.paintComponent(g);

        FontMetrics fm = getFontMetrics(getFont());

        // Baseline for vertical centring; with a panel height of 30 and font height 12 it is
        // (30-12)/2 + 12 = 21.
        int y = ( (this.getHeight() - fm.getHeight()) / 2) + fm.getHeight();

        Font oldFont = this.getFont();
        Font newFont = new Font(oldFont.getFontName(),
                                Font.BOLD,
                                oldFont.getSize());

        g.setFont(newFont);
        g.drawString(m_strings[0], 5,  y);
        // Restores the Graphics font after drawing the bold label.
        g.setFont(oldFont);

        int height = getHeight();
        int width = getWidth();

        // White top and left lines with black bottom and right lines draw a raised border.
        g.setColor(Color.white);
        g.drawLine(0,
                   0,
                   0,
                   height);
        g.drawLine(0,
                   0,
                   width,
                   0);

        g.setColor(Color.black);
        g.drawLine(0,
                   height - 1,
                   width,
                   height - 1);

        g.drawLine(width - 1,
                   0,
                   width - 1,
                   height);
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
