/*
 * Tree column of the scorecard gantt. It passes a ScorecardGanttTreeRenderPolicy, built from the
 * same display info, field name and waterline flag, to CustomTreeColumn. It asks the context's
 * edit rules whether a node's field is editable.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.columns.CustomTreeColumn;
import com.pelsavia.pvapplets.projstat.scorecard.renderers.ScorecardGanttTreeRenderPolicy;

import ilog.views.gantt.IlvHierarchyNode;

import java.io.Serializable;

/**
 * Projstat Scorecards's Custom Tree Column
 * 
 *
 */
public class ScorecardGanttTreeColumn extends CustomTreeColumn
  implements Serializable
{
  private static final long serialVersionUID = 2349419737380434656L;

  /**
   * @param displayName String
   * @param fieldName String
   * @param displayInfo GroupDisplayInfo[]
   * @param waterlineEnabled boolean
   * @param context GanttContext
   */
  public ScorecardGanttTreeColumn(final String displayName, final String fieldName,
    final GroupDisplayInfo[] displayInfo, boolean waterlineEnabled,
    final GanttContext context)
  {
    // The render policy receives the same display info and field name as the column, so both work
    // from identical band and field settings.
    super(displayName, fieldName, displayInfo,
      new ScorecardGanttTreeRenderPolicy(displayInfo, fieldName,
        waterlineEnabled, context), context);
  }

  /**
   * @see ilog.views.gantt.swing.IlvJTableColumn#isEditable(ilog.views.gantt.IlvHierarchyNode)
   */
  @Override
  public boolean isEditable(IlvHierarchyNode hierarchyNode)
  {
    if (hierarchyNode instanceof ScorecardGanttTreeNode)
    {
      ScorecardGanttTreeNode webNode = (ScorecardGanttTreeNode) hierarchyNode;
      // The context must hold edit rules. When those are ScorecardGanttRules, this returns false
      // for every node.
      IPMUpdate rules = m_context.getEditRules();
      return rules.isFieldEditable(m_fieldName, webNode);
    }
    // Nodes of any other type are never editable in this column.
    return false;
  }
}
