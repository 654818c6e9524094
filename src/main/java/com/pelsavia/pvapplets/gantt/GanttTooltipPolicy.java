package com.pelsavia.pvapplets.gantt;

import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;

/**
 * Tooltip policy used to control the contents and location
 * of the tooltips displayed on top of the Gantt table.
 */
public class GanttTooltipPolicy implements IlvJTable.ToolTipPolicy
{
    /**
     * The x coordinate at which the tooltip is displayed. -10000
     * indicates that it is taken from the next mouse position.
     */
    private int m_lastX;
    /**
     * Records the last node for which a tooltip was requested.
     */
    private IlvHierarchyNode m_lastNode;
    /**
     * The property ids of the columns which can be displayed in the tooltips.
     */
    private List<String> m_displayableColumns;
    /**
     * The labels associated with the m_displayableColumns specified above.
     */
    private List<String> m_columnLabels;
    /**
     * The context in which the tooltip policy will function.
     */
    protected final GanttContext m_context;

    /**
     * Constructs a <code>GanttTooltipPolicy</code> instance using the specified
     * columns and labels.
     * @param propIDs a <code>List</code> containing the property ids of the
     *                columns which can be displayed in the ToolTips.
     * @param propLabels a <code>List</code> containing the labels of the
     *                   columns which can be displayed in the ToolTips.
     * @param context the context in which the Gantt Chart applet will
     *                function.
     */
    public GanttTooltipPolicy(
                List<String> propIDs,
                List<String> propLabels,
                GanttContext context)
    {
        // The two lists are read by index together, so the labels list must be at least as long as
        // the ids list.
        m_displayableColumns = propIDs;
        m_columnLabels = propLabels;
        m_context = context;
    }

    /**
     * Returns the location where the tooltip will be displayed, just below
     * the row, at the x position of the mouse.
     *
     * @param table  Gantt table.
     * @param event the mouse event supplying the x position.
     * @param row the row affected by this operation.
     * @param column the column affected by this operation.
     *
     * @return the location where the tooltip will be displayed.
     */
    public Point getToolTipLocation(IlvJTable table,
                                    MouseEvent event,
                                    int row,
                                    int column)
    {
        // constant for displaying tooltip under the mouse
        if (m_lastX == -10000)
            m_lastX = event.getPoint().x;

        // Only the row is used; column 0 supplies the row's y and height for any column.
        Rectangle rect = table.getCellRect(row, 0, true);

        // One pixel below the row's bottom edge, so the tooltip never covers the row it describes.
        // For example, a row at y=40 of height 20 puts the tooltip at y=61.
        return new Point(m_lastX, rect.y + rect.height + 1);
    }

    /**
     * Returns the tooltip for the applicable node, or null if the node does not
     * qualify for a tooltip.
     * @param table the table on which the mouse event occurred.
     * @param event not used.
     * @param node the node affected by this operation.
     * @param object not used.
     * @param row the row affected by this operation.
     * @param column the column affected by this operation.
     * @return the tooltip for the applicable node, or null if the node does not
     * qualify for a tooltip.
     */
    public String getToolTipText(IlvJTable table,
                                 MouseEvent event,
                                 IlvHierarchyNode node,
                                 String object,
                                 int row,
                                 int column)
    {
        // If we returned to the same tooltip cell as the last cell
        // that the tooltip was requested for, don't reposition it.
        setLastPos(node);

        // An empty "<html></html>" is returned for nodes that are not GanttTreeNode, while group
        // nodes return null.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<html>");

        if (node instanceof GanttTreeNode)
        {
            GanttTreeNode activity = (GanttTreeNode)node;
            // If this is a Gantt group element, we don't want
            // tooltip text.
            if (activity.isGroup())
                return null;

            for (int i = 0; i < m_displayableColumns.size(); i++)
            {
                // Each label/value pair after the first starts on a new line in the HTML tooltip.
                if (i != 0)
                {
                    strBuilder.append("<br>");
                }
                // Labels and values are HTML-encoded so text containing angle brackets or
                // ampersands cannot break the markup.
                strBuilder.append(EncodingUtil.encodeHTML(m_columnLabels.get(i)))
                    .append(": ");
                // Every displayable column's value must be a non-null FieldValueInfo, or this
                // throws.
                FieldValueInfo value = (FieldValueInfo)activity
                    .getValue(m_displayableColumns.get(i));
                // A null value still shows its label followed by an empty value.
                if (value.getObject() != null)
                {
                    strBuilder.append(EncodingUtil.encodeHTML(value.getObject()
                        .toString()));
                }
            }
        }

        strBuilder.append("</html>");
        return strBuilder.toString();
    }

    /**
     * Resets the tooltip position when the node differs from the last one.
     */
    protected void setLastPos(IlvHierarchyNode node)
    {
        // Compared by reference, so the same node object keeps its x position while the mouse
        // moves within its row.
        if (m_lastNode != node)
        {
            m_lastNode = node;
            // The sentinel makes getToolTipLocation take the next mouse x; a new field also starts
            // at 0, so the first tooltip before any node change sits at x=0.
            m_lastX = -10000;
        }
    }
}
