/*
 * Gives the project workspace link column a fixed tooltip and defers to the base policy for every
 * other column. The tooltip is a localized string, HTML-encoded and wrapped in html tags so Swing
 * renders it as HTML. Group rows get none.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTooltipPolicy;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.swing.IlvJTableColumn;

import java.awt.event.MouseEvent;
import java.util.List;

public class ScorecardGanttTooltipPolicy extends GanttTooltipPolicy
{
  /**
   * @param displayableColumns List<String>
   * @param columnLabels List<String>
   * @param context GanttContext
   */
  public ScorecardGanttTooltipPolicy(List<String> displayableColumns,
    List<String> columnLabels, GanttContext context)
  {
    super(displayableColumns, columnLabels, context);
  }

  /**
   * @see com.pelsavia.pvapplets.gantt.GanttTooltipPolicy#getToolTipText(ilog.views.gantt.swing.IlvJTable,
   *      java.awt.event.MouseEvent, ilog.views.gantt.IlvHierarchyNode,
   *      java.lang.String, int, int)
   */
  @Override
  public String getToolTipText(IlvJTable ilvJTable, MouseEvent event,
    IlvHierarchyNode hierarchyNode, String columnFieldName, int row, int col)
  {
    IlvJTableColumn columnObj = ilvJTable.getTableColumn(col);

    if (columnObj instanceof ProjectWorkspaceLinkColumn)
    {
      // Runs before the group check, so the position is recorded even for group rows that then get
      // no tooltip.
      setLastPos(hierarchyNode);
      if (hierarchyNode instanceof GanttTreeNode)
      {
        GanttTreeNode treeNode = (GanttTreeNode) hierarchyNode;
        // Returning null shows no tooltip on group rows. Every other row gets the tooltip,
        // including rows where the column shows no image.
        if (treeNode.isGroup())
          return null;
      }

      StringBuilder builder = new StringBuilder();
      builder.append("<html>");
      // Encoding the localized text keeps characters such as < or & in a translation from being
      // read as markup inside the html wrapper.
      builder.append(EncodingUtil.encodeHTML(m_context.getLocalizer()
        .getLocalString("portfolioScorecards.jumpToProjectSection")));
      builder.append("</html>");

      return builder.toString();
    }

    return super.getToolTipText(ilvJTable, event, hierarchyNode, columnFieldName, row, col);
  }
}
