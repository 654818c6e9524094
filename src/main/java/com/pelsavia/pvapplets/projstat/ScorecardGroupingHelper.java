/*
 * Creates the Scorecard tree nodes for the grouping done in StatisticsGroupingHelper. Each node
 * records whether its business object is a project, what its group level is and whether its
 * checkbox starts checked. A grouped node takes its level from the last node of its path, and an
 * ungrouped node gets level 0 and no group spec. A node starts checked when checkboxes are hidden,
 * when its ProjectId is in the selected set, or when the requested-project flag is set and its
 * status is REQUESTED.
 */
package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.projstat.common.StatisticsGroupingHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import java.util.Set;

public class ScorecardGroupingHelper extends StatisticsGroupingHelper
{
  /**
   * Holds the ids of the projects to pre-check, matched against each bean's ProjectId value.
   */
  private final Set<String> m_checkedProjects;
  private final boolean m_showSelectedCheckboxes;
  /**
   * When true, a project with REQUESTED status is checked even if its id is not in
   * m_checkedProjects.
   */
  private final boolean m_checkRequestedProjects;

  public ScorecardGroupingHelper(
    PSessionCommands session,
    GroupSortDef groupSpec,
    String firstColumnFieldName,
    boolean flattenToSingleLevel,
    UDFFieldDefs udfDefs,
    boolean showSelectedCheckboxes,
    Set<String> selectedProjData,
    boolean checkRequestedProjects,
    HoursPerPeriod rollupCalendarHrs)
  {
    super(session, groupSpec, firstColumnFieldName, flattenToSingleLevel, udfDefs, rollupCalendarHrs);
    m_showSelectedCheckboxes = showSelectedCheckboxes;
    m_checkedProjects = selectedProjData;
    m_checkRequestedProjects = checkRequestedProjects;
  }

  protected PmAppTreeNode createTreeNode(
    BusinessObject dataBean,
    PmAppTreeNode[] path,
    GroupSpec groupSpec)
  {
    // The node factory must produce ScorecardGanttTreeNode instances, or this cast throws.
    ScorecardGanttTreeNode node = (ScorecardGanttTreeNode) m_nodeFactory.createNode();
    node.setProject(isProject(dataBean));
    node.setUserObject(dataBean);
    node.setGroupSpec(groupSpec);
    // The path must be non-empty, since the level comes from its last element.
    node.setGroupLevel(path[path.length - 1].getGroupLevel());
    node.setNodeValueField(m_firstColumnFieldName);
    node.setIsGroup(false);
    node.setChecked(isProjectSelected(dataBean));

    return node;
  }

  protected PmAppTreeNode createTreeNode(BusinessObject bean)
  {
    ScorecardGanttTreeNode node = (ScorecardGanttTreeNode) m_nodeFactory.createNode();
    node.setProject(isProject(bean));
    node.setUserObject(bean);
    node.setGroupSpec(null);
    node.setGroupLevel(0);
    node.setNodeValueField(m_firstColumnFieldName);
    node.setIsGroup(false);
    node.setChecked(isProjectSelected(bean));

    return node;
  }

  private boolean isProjectSelected(BusinessObject bean)
  {
    try
    {
      // With checkboxes hidden, every node counts as checked.
      if (!m_showSelectedCheckboxes)
      {
        return true;
      }

      String id = bean.getValue("ProjectId");
      if (m_checkedProjects.contains(id))
      {
        return true;
      }

      String status = bean.getRawString("StatusCode");
      // For example, a REQUESTED project missing from the set is checked only when
      // m_checkRequestedProjects is true, and otherwise it falls through to false.
      if (m_checkRequestedProjects && status.equals(StatusCode.REQUESTED.toString()))
      {
        return true;
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace(System.err);
      // A failed field read stops node creation with an unchecked exception, after the stack trace
      // is printed.
      throw new RuntimeException(e);
    }
    return false;
  }

  public String getFirstColumnFieldName()
  {
    return m_firstColumnFieldName;
  }

  private boolean isProject(BusinessObject dataBean)
  {
    try
    {
      return dataBean.getRawBoolean(ProjwbsDef.FLD_ProjectProjectFlag);
    }
    catch (PhoenixException pe)
    {
      // Unlike isProjectSelected, a read failure here just makes the node a non-project.
      return false;
    }
  }
}
