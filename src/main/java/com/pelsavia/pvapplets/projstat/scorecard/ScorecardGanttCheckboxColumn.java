/*
 * Backs a checkbox column that lets the user tick project rows in the scorecard gantt. getValue
 * reports the checked flag of saved project nodes, and isEditable defers to each project node's
 * editable flag. setValue writes the flag back to the node. Inside a statistics container, it then
 * tells the container to refresh its model and header checkbox. The constructor installs the
 * matching editor and renderer, and both read getDisplayInfo for the band color.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.projstat.scorecard.portfolioviews.PortfolioViewScorecardGanttContainer;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;

/**
 * Checkbox column for checking projects in the scorecard gantt.
 * 
 *
 */
public class ScorecardGanttCheckboxColumn extends IlvAbstractJTableColumn
{
  public static final int CHECKBOX_COLUMN_DEFAULT_WIDTH = 25;

  /**
   * Group band settings; the editor and renderer use only the first element.
   */
  private GroupDisplayInfo[] m_displayInfo;

  /**
   * Kept so setValue can reach the current gantt container.
   */
  private final GanttContext m_context;

  /**
   * Creates new ScorecardGanttCheckboxColumn object.
   */
  public ScorecardGanttCheckboxColumn(GroupDisplayInfo[] displayInfo,
    GanttContext context)
  {
    super("", CHECKBOX_COLUMN_DEFAULT_WIDTH);
    m_displayInfo = displayInfo;
    m_context = context;
    // The editor returns no component for a null value, so rows where getValue yields null cannot
    // be edited through it.
    getColumn().setCellEditor(new ScorecardGanttCheckboxEditor());
    getColumn().setCellRenderer(new ScorecardGanttCheckboxRenderer(context));
  }

  public GroupDisplayInfo[] getDisplayInfo()
  {
    return m_displayInfo;
  }

  /**
   * Returns the checked state for saved project nodes, null otherwise.
   */
  @Override
  public Object getValue(IlvHierarchyNode activity)
  {
    // Group rows, non-project nodes and unsaved business objects all return null, which the
    // renderer draws as a plain filler instead of a checkbox.
    if (activity instanceof ScorecardGanttTreeNode)
    {
      ScorecardGanttTreeNode projNode = (ScorecardGanttTreeNode) activity;
      if(projNode.isProject())
      {
        ScorecardGanttTreeNode checkedNode = (ScorecardGanttTreeNode) activity;
        BusinessObject projwbsObj = checkedNode.getBO();
        if(!projwbsObj.isNew()){
          // Wraps the node's Boolean checked state; nodes start out checked.
          return new FieldValueInfo(null, checkedNode.isChecked());
        }else{
          return null;
        }
      }else{
        return null;
      } 
    }
    return null;
  }

  /**
   * Only project nodes marked editable can be edited.
   */
  @Override
  public boolean isEditable(IlvHierarchyNode activity)
  {
    if (activity instanceof ScorecardGanttTreeNode)
    {
      ScorecardGanttTreeNode projNode = (ScorecardGanttTreeNode) activity;
      // Only project nodes report their own editable flag; every other node returns false.
      if(projNode.isProject())
      {
        ScorecardGanttTreeNode scorecardGanttTreeNode = (ScorecardGanttTreeNode) activity;
        if(scorecardGanttTreeNode.isProject())
          return scorecardGanttTreeNode.isEditable();
      }
    }
    return false;
  }

  public void setValue(IlvHierarchyNode activity, Object value)
  {
    if (activity instanceof ScorecardGanttTreeNode)
    {
      ScorecardGanttTreeNode checkedNode = (ScorecardGanttTreeNode) activity;
      if(checkedNode.isProject()){

        // The value must be a non-null Boolean, since it is unboxed into setChecked's primitive
        // parameter.
        Boolean checked = (Boolean) value;
        checkedNode.setChecked(checked);
        
        GanttContainer container = m_context.getGanttContainer();
        // Any StatisticsContainer reaching this branch must also be a
        // PortfolioViewScorecardGanttContainer, or the cast throws; other containers are not
        // notified of the change.
        if (container instanceof StatisticsContainer)
        {
          PortfolioViewScorecardGanttContainer scorecardContainer = (PortfolioViewScorecardGanttContainer) container;
          scorecardContainer.modelChanged();
          scorecardContainer.setHeaderCheckValue();
        }
      }
    }
  }
}
