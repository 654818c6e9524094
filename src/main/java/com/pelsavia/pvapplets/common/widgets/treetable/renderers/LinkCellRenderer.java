/*
 * Renders a cell as a localized Yes or No link label. Any value whose text is non-empty shows Yes,
 * and null or empty text shows No. The label is wrapped in bold, underlined HTML, colored white
 * when selected and blue otherwise, and centered.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class LinkCellRenderer extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1192710133840313080L;

    private StringLocalizer m_localizer;

    public LinkCellRenderer(StringLocalizer localizer)
    {
        super();
        m_localizer = localizer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, int column)
    {
        // The superclass call applies the standard selection colors, font and border before the
        // text and foreground are replaced below.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Check if column is editable
        int modelCol = table.convertColumnIndexToModel(column);
        // isCellEditable takes view indices for both row and column.
        boolean editable = table.isCellEditable(row, column);

        // An empty string counts the same as null, so a cell holding "" shows No.
        if (value != null && value.toString().length() > 0)
        {
            setText(m_localizer.getLocalString("resourcePlanning.searchCriteria.Yes"),
                    isSelected, editable);
        }
        else
        {
            setText(m_localizer.getLocalString("resourcePlanning.searchCriteria.No"),
                    isSelected, editable);
        }

        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }

    /**
     * Null or empty text is passed on unchanged and keeps the foreground that the superclass set.
     */
    public void setText(String text, boolean isSelected, boolean editable)
    {
        String newText = text;
        if (text != null && !"".equals(text))
        {
            // Text for a Link field should appear underlined
            //
            newText = "<html><b><u>" + text + "</u></b></html>";

            if (isSelected)
            {
                // blue underline does not show up on blue background - use
                // white instead.
                setForeground(Color.WHITE);
            }
            else
            {
                setForeground(Color.BLUE);
            }
        }

        // For example, "Yes" becomes "<html><b><u>Yes</u></b></html>", which the label renders as
        // HTML.
        super.setText(newText);
    }
}
