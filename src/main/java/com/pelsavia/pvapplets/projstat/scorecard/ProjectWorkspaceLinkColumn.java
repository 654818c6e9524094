/*
 * Supplies the cell values for a narrow, unlabeled scorecard gantt column that shows an
 * external-link image on eligible project rows. getValue wraps either an ImageLink or a null
 * object in a FieldValueInfo. The renderer installed in the constructor reads that object, plus
 * the group display info kept here, to paint the cell. The column is never editable.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.pvapplets.common.columnTypes.ImageLink;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;

/**
 * A custom column for Project Scorecards which displays a link to Project
 * Workspace.
 *
 */
public class ProjectWorkspaceLinkColumn extends IlvAbstractJTableColumn
{
  public static final int DEFAULT_WIDTH = 25;

  /**
   * Group band settings. The renderer uses only the first element for the cell background, so an
   * empty array leaves the default disabled background.
   */
  private GroupDisplayInfo[] m_displayInfo;

  /**
   * ProjectWorkspaceLinkColumn Constructor
   * 
   * @param displayInfo GroupDisplayInfo[]
   * @param context GanttContext
   */
  public ProjectWorkspaceLinkColumn(GroupDisplayInfo[] displayInfo,
    GanttContext context)
  {
    super("", DEFAULT_WIDTH);
    m_displayInfo = displayInfo;
    // The renderer casts the table column back to this class to reach getDisplayInfo, so it must
    // only be attached to this column type.
    getColumn().setCellRenderer(new ProjectWorkspaceLinkRenderer(context));
  }

  /**
   * @see ilog.views.gantt.swing.IlvJTableColumn#getValue(ilog.views.gantt.IlvHierarchyNode)
   */
  @Override
  public Object getValue(IlvHierarchyNode hierarchyNode)
  {
    if (hierarchyNode instanceof ScorecardGanttTreeNode)
    {
      ScorecardGanttTreeNode projNode = (ScorecardGanttTreeNode) hierarchyNode;

      if (projNode.isProject())
      {
        BusinessObject bo = projNode.getBO();
        try
        {
          // The image appears only when the raw type code maps to PROJECT and the raw status code
          // does not map to REQUESTED.
          boolean isProject = ProjwbsType.PROJECT == ProjwbsType
              .getProjwbsType((String) bo.getRawValue(ProjwbsDef.FLD_ProjwbsType));
          boolean isRequested = StatusCode.getStatusCode(
                (String) bo.getRawValue(ProjwbsDef.FLD_StatusCode)) == StatusCode.REQUESTED;
          
          // a link is only shown for projects whose status
          // is not requested.
          if (isProject && !isRequested)
          {
            return new FieldValueInfo(null, new ImageLink("external_link.gif"));
          }
        }
        catch (Exception ex)
        {
          // Any failure while reading or mapping the codes is printed and falls through to the
          // empty value below.
          ex.printStackTrace();
        }
      }
    }
    // Non-scorecard nodes, nodes not flagged as projects, requested projects and failed lookups
    // all get a null object, which the renderer draws as a blank cell.
    return new FieldValueInfo(null, null);
  }

  public GroupDisplayInfo[] getDisplayInfo()
  {
    return m_displayInfo;
  }

  /**
   * @see ilog.views.gantt.swing.IlvJTableColumn#isEditable(ilog.views.gantt.IlvHierarchyNode)
   */
  @Override
  public boolean isEditable(IlvHierarchyNode hierarchyNode)
  {
    return false;
  }
}
