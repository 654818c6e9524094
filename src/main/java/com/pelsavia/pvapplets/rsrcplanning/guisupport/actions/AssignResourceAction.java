package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItemFactory;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadHandler;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;
import com.pelsavia.to.treetable.data.RPGridWbsRow;

import java.text.ParseException;
import java.util.Date;

import javax.swing.ListSelectionModel;

/**
 * This class acts as an adapter between the GUI and the internal
 * model(RPGridModel).
 */
public class AssignResourceAction extends RsrcPlanBaseAction
{
  private static final String JS_FUNCTION_NAME = "addResource";

  /**
   * Inserts a new resource row under the selected row.
   * @param strResource Node name
   * @param strResourceId Resource Id
   * @param sResourceType Resource Type
   * @param startDate StartDate
   * @param endDate FinishDate
   * @param requestedUnits RequestedUnits
   */
  public void insertResource(String strResource, 
                              String strResourceId, 
                              String sResourceType,
                              String startDate, 
                              String endDate, 
                              String requestedUnits,
                              String hasSearchCriteria)
  {
    // This check throws if there is no selection, because it looks up the row at getSelectedRow.
    if (!isValidRowToAssignResource(m_treeTable))
    {
      String sMsg = m_application.getLocalizer().getLocalString(
                                      "resourcePlanning.error.unexpandedRow");
      m_application.showMessageWithCallback(
                          sMsg,                           
                          "showAssignResourceWindow");
      return;
    }

    int selected = m_treeTable.getSelectedRow();
    GridRow selectedRow = (GridRow) m_treeTable.getRowAt(selected);
    // The role name and role id are null here, since this path assigns a resource.
    boolean insertSuccess = insertResourceRole(selectedRow,
                                               strResource,
                                               strResourceId,
                                               sResourceType,
                                               null, 
                                               null, 
                                               startDate,
                                               endDate,
                                               requestedUnits,
                                               hasSearchCriteria);
    // A failed insert is reported as a duplicate resource, although updateData also returns false
    // for node types it does not handle.
    if(!insertSuccess)
    {
      String sMsg = m_application.getLocalizer().getLocalString(
                                      "err.duplicate_resource");
      m_application.showMessageWithCallback(
                              sMsg,                           
                              "showAssignResourceWindow");
    }
  }

  /**
   * Show the Assign Resource Window
   */
  public void showResourcePopup()
  {
    Object[] params =
    {
      m_currentProjectRow.getId()
    };
    RsrcPlanApplicationFactory.getInstance().callJSMethod(JS_FUNCTION_NAME,
                                                          params);
  }

  /**
   * Check if the node selected is a valid node to assign a resource. To be a
   * valid node, it must belong to a WBS or project row, and either the lead
   * selected row is expanded or that WBS/project row is cached.
   * @return boolean true if all the conditions are met, else false.
   */
  public boolean isValidRowToAssignResource(TreeTable table)
  {
    ListSelectionModel sm = table.getSelectionModel();
    int lead = sm.getLeadSelectionIndex();
    // The selected row holds the WBS/project context, while the expansion check below uses the
    // lead selection row; the two can differ under multiple selection.
    GridRow currentNode = (GridRow) table.getRowAt(table.getSelectedRow());
    AbstractTreeItem item = currentNode.getTreeItem();
    RPGridModel currentRow = item.getCurrentWbsRow();
    if(currentRow == null)
    {
      currentRow = item.getCurrentProjectRow();
      if(currentRow == null)
      {
        return false;
      }
    }
    if(((GridRow) table.getRowAt(lead)).isExpanded()
       || (currentRow.isCached()))
    {
      return true;
    }
    return false;
  }

  /**
   * Inserts a new resource or role row under the passed parent row.
   * @param parent Row under which the new row is inserted
   * @param sResName Resource name
   * @param sResId Resource Id
   * @param sResType Resource Type
   * @param sRoleName Role name
   * @param sRoleId Role Id
   * @param startDate StartDate
   * @param endDate FinishDate
   * @param requestedUnits RequestedUnits
   * @return true if the row was inserted
   */
  public boolean insertResourceRole(GridRow parent,
                                    String sResName,
                                    String sResId,
                                    String sResType,
                                    String sRoleName,
                                    String sRoleId,
                                    String startDate,
                                    String endDate,
                                    String requestedUnits,
                                    String hasSearchCriteria)
  {
    Date sDate = null;
    Date eDate = null;
    Number doubleUnits = 0.0d;
    if (startDate != null && startDate.length() > 0)
    {
      sDate = RPGridUtil.getInstance().internalFormattedStringToDate(startDate);
    }
    if (endDate != null && endDate.length() > 0)
    {
      eDate = RPGridUtil.getInstance().internalFormattedStringToDate(endDate);
    }
    // If either date falls outside the grid range, both dates are dropped and the requested units
    // are not parsed, so the row is created with the default dates and zero units.
    if(   sDate != null
       && eDate != null
       && (sDate.before(RsrcPlanContext.getInstance().getGridStartDate().getTime())
           || eDate.after(RsrcPlanContext.getInstance().getGridEndDate().getTime())))
    {
      sDate = null;
      eDate = null;
    }else if (requestedUnits != null && requestedUnits.length() > 0)
    {                      
      // Text that cannot be parsed leaves the units at 0.0, so no quantity is set and no spread is
      // done.
      try
      {
        doubleUnits = RsrcPlanApplicationFactory.getInstance()
                                        .getNumberFormat()
                                        .parse(requestedUnits);
      }
      catch (ParseException ex)
      {}
    }
    return insert(parent,
                 sResName,
                 sResId,
                 sResType,
                 sRoleName,
                 sRoleId,
                 sDate,
                 eDate,
                 doubleUnits.doubleValue(),
                 parent.isExpanded(),
                 hasSearchCriteria);
  }

  /**
   * Adds the resource row to the grid model under the passed tree item.
   *
   * @param   pItem The tree item under which the row is inserted.
   * @param   rsrcRow The Resource Assignment to add to the rows.
   * @return  true if the row was inserted
   */
  public boolean updateData(AbstractTreeItem pItem,
                                     RPGridRsrcRow rsrcRow)
  {
    // Project and what-if project nodes insert directly into the project, through the portfolio when one is
    // loaded and otherwise through the single grid table; a WBS node inserts into its WBS row.
    if (   pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT
        || pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF)
    {
      if(RsrcPlanContext.getInstance().getGridPortfolioInstance() != null)
      {
        return RsrcPlanContext.getInstance().getGridPortfolioInstance()
                                            .getProjectWithId(pItem.getId())
                                            .insertNewResource(rsrcRow);
      }
      else
      {
        return RsrcPlanContext.getInstance().getGridTableInstance()
                                            .insertNewResource(rsrcRow);
      }
    }
    else if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
    {
      RPGridWbsRow parentRow = pItem.getCurrentWbsRow();
      boolean bSuccess = parentRow.insertNewResource(rsrcRow);
      if(bSuccess)
      {
        // After a successful insert the WBS dates are recomputed so they cover the new assignment.
        parentRow.rollupDates();
      }

      return bSuccess;
    }
    else
    {
      return false;
    }
  }
  

  /**
   * Creates a new resource row, adds it to the model and to the tree table
   * under the selected row, spreading the requested units if any.
   * @return true if the row was inserted
   */
  protected boolean insert(GridRow selected,
                           String strResourceName,
                           String p_resourceId,
                           String sResType,
                           String sRoleName,
                           String sRoleId,
                           Date startDate,
                           Date endDate,
                           double requestedUnits,
                           boolean p_isExpanded,
                           String hasSearchCriteria)
  {
    AbstractTreeItem pItem = selected.getTreeItem();
    
    AssignResourceManager assignRsrcMgr = new AssignResourceManager();    
    RPGridProject curProject = pItem.getCurrentProjectRow();
    if(startDate == null)
    {
      // When no usable start date was given, the row starts at the project start date.
      startDate = curProject.getStartDate();
    }
    // create resourcerow
    RPGridRsrcRow rsrcRow = assignRsrcMgr.createNewResourceRow(pItem,
                                    p_resourceId, strResourceName,sResType,sRoleId,
                                    sRoleName, startDate, endDate,
                                    RsrcPlanContext.getInstance().getGridStartDate(),
                                    hasSearchCriteria);
    if(requestedUnits > 0.0d)
      rsrcRow.setQty(requestedUnits);
    
    if (updateData(pItem, rsrcRow))
    {
      AbstractTreeItem childObject = AbstractTreeItemFactory.getInstance()
                                                            .createTreeItem(rsrcRow);
      // The spread needs a tree item and nonzero units; time that is not work time is ignored and
      // the row is added unspread.
      if(childObject != null && requestedUnits != 0.0d)
      {
        childObject.setUnits(String.valueOf(requestedUnits));
        SpreadHandler spreadHandler = new SpreadHandler(childObject);
        try
        {
          spreadHandler.doSpread(false);
        }
        catch (NonWorktimeSpreadException e)
        {
          //if its non work time do nothing
        }
      }
      // If createTreeItem returned null, the grid row is still added with a null item.
      GridRow newNode = new GridRow(childObject);
      addChildRow(selected, newNode);
      int lead = m_treeTable.getRowIndex(selected);
      // The parent row is expanded so the new child shows right away.
      m_treeTable.expandRow(lead,true);
      RsrcPlanApplicationFactory.getInstance().setGridUpdated(true);
      return true;
    }
    return false;
  }
}
