/*
 * Shows link-typed cells as bold, underlined, hyperlink-style text. The cell method takes its text
 * from the value's string form, or blank when the wrapped object is null, and centers it on every
 * row except the root. The overridden setText wraps any non-empty text in HTML and switches the
 * foreground to the hover color.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Cell Renderer for link type. It will render link as a hyperlink.
 */
public class LinkRenderer
        extends BaseRenderer
{
    private static final long serialVersionUID = -8612586987398031560L;

    public LinkRenderer(GanttContext context)
    {
        super(context);
    }


    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        FieldValueInfo valueInfo = (FieldValueInfo)value;
        IlvJTable ilvJTable = (IlvJTable)table;
        PmAppTreeNode node = (PmAppTreeNode)ilvJTable.getNode(row);

        if(valueInfo.getObject() != null)
        {
            // The text is the string form of the whole FieldValueInfo, not of getObject(); the
            // null check only chooses between that and blank.
            setText(value.toString());
        }
        else
        {
            setText("");
        }
        // A node without a parent keeps whatever alignment the base call left.
        if (node.getParent() == null)
            return this;
        
        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }


    /**
     * Override the setText() method to render as hyperlink.
     */
    @Override
    public void setText(String text)
    {
        String newText = text;

        if (text != null && !"".equals(text))
        {
            // Text is escaped before it is inserted into HTML, so characters such as < in a value
            // are shown literally.
            newText = "<html><b><u>" + HTMLUtils.escapeHtml(text) + "</u></b></html>";
            // Only non-empty text changes the color; setText(null) or setText("") passes through
            // unchanged and leaves the foreground as it was.
            setForeground(UIConstants.HOVER_COLOR);
        }

        super.setText(newText);
    }
}
