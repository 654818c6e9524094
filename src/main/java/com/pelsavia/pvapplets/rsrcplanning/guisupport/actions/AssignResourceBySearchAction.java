package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.util.List;

/**
 * This class acts as an adapter between the GUI and the internal
 * model(RPGridModel).
 */
public class AssignResourceBySearchAction
{
  private TreeTable m_treeTable;
  private RsrcPlanApplication m_application;
  private StringLocalizer m_localizer;

  /**
   * Set the treetable to be used for further processing
   * @param treeTable TreeTable to set
   */
  public void setTreeTable(TreeTable treeTable)
  {
    m_treeTable = treeTable;
  }

  /**
   * Set the resource planning application for further processing
   * @param application 
   */
  public void setRsrcPlanApplication(RsrcPlanApplication application)
  {
    m_application = application;
  }

  /**
   * Set the localizer used for error messages
   * @param localizer 
   */
  public void setLocalizer(StringLocalizer localizer)
  {
    m_localizer = localizer;
  }

  /**
   * Reassigns the resource of the selected resource row, provided the
   * parent row does not already hold that resource.
   * 
   * @param strResourceName Resource name
   * @param ResourceId Resource Id
   * @param sResourceType Resource Type
   * @param wbsResourceId WBS resource Id
   */
  public void execute(String strResourceName,
                      String ResourceId,
                      String sResourceType,
                      String wbsResourceId)
  {
    int selectedRow = m_treeTable.getSelectedRow();    
    GridRow currentNode = (GridRow) m_treeTable.getRowAt(selectedRow);
    AbstractTreeItem item = currentNode.getTreeItem();
    RPGridRsrcRow currentRow = item.getCurrentRsrcRow();
    String sOldResourceId = currentRow.getResourceId();
    RPGridModel parentRow = item.getCurrentProjectRow();
    // An item whose parent id is not the project's own WBS id sits under a WBS row, and duplicates
    // must be checked against that row.
    if(!item.getParentId().equals(((RPGridProject)parentRow).getWbsId()))
    {
      //parent is a WBS row of the project
      parentRow = ((RPGridProject)parentRow).getWbsRowWithId(item.getParentId());
    }
    //current row should be updated in order for the parentRow
    //to validate for duplicates resource
    currentRow.setResourceId(ResourceId);
    if(!parentRow.isAllowedUpdateResourceRoleAssignment(currentRow))
    {
      //if is not allowed, we need to reset the values in the current row
      currentRow.setResourceId(sOldResourceId);
      String sMsg = m_localizer.getLocalString(
                                      "resourcePlanning.error.duplicateResource");
      m_application.showMessageWithCallback(
                          sMsg,                           
                          "showAssignResourceWindow");
      return;
    }
    //start setting the remaining values in the row
    currentRow.setResourceName(strResourceName);
    currentRow.setResourceType(sResourceType);
    
    AssignResourceManager arMgr = new AssignResourceManager();
    arMgr.populateAvailabilityValues(item,ResourceId,currentRow);
    // A row that is still pending insertion stays an INSERT, so it is not later treated as an
    // update of a row that does not exist yet.
    if(RowActionType.INSERT != currentRow.getRowActionType())
      currentRow.setRowActionType(RowActionType.UPDATE);

    RsrcPlanAvailabilityManager availMgr = new RsrcPlanAvailabilityManager();
    changeAvailaibiltyonResourceAssignment(ResourceId,item,currentRow,availMgr);
    m_application.setGridUpdated(true);
    m_application.invalidate();
  }

  protected void changeAvailaibiltyonResourceAssignment(String resourceId,
                                                        AbstractTreeItem gridRow,
                                                        RPGridRsrcRow rsrcRow,
                                                        RsrcPlanAvailabilityManager availMgr)
  {
    //for committed rows, refresh the availability of the newly
    //assigned resource
    if (gridRow.getCommittedFlag())
    {
      // the availability values of these cells are reset
      List<RPGridCell> cells = rsrcRow.getCells();
      // Committed rows have their cell availability cleared to 0 and then copied from the new
      // resource before rolling up, so the old resource's values are not carried over.
      availMgr.changeAvailValues(cells, 0);
      gridRow.copyAvailabilityForResources(resourceId, cells);
      gridRow.rollup();
    }
  }
}
