/*
 * Opens the role assignment popup through a JavaScript call that carries the current project row
 * id, and inserts a role row under the selected tree table row. insertRole hands validation and
 * insertion to a new AssignResourceAction that shares this action's tree table. It passes null for
 * the resource name, id and type, and "false" for the search-criteria flag. When a row is
 * rejected, it shows a localized message with the "showAssignResourceWindow" callback.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

/**
 * This class acts as an adapter between the GUI and the internal
 * model(RPGridModel).
 */
public class AssignRoleAction extends AssignResourceAction
{
  private static final String JS_FUNCTION_NAME = "addRole";
  
  /**
   * Show the Assign Role Window
   */
  public void showRolePopup()
  {
    Object[] params =
    {
      m_currentProjectRow.getId()
    };
    RsrcPlanApplicationFactory.getInstance().callJSMethod(JS_FUNCTION_NAME,
                                                          params);
  }

  /**
   * Inserts a new role row under the selected row.
   * @param strRole Role Name
   * @param strRoleId Role Id
   * @param startDate StartDate
   * @param endDate FinishDate
   * @param requestedUnits RequestedUnits
   */
  public void insertRole(String strRole, 
                          String strRoleId,
                          String startDate, 
                          String endDate, 
                          String requestedUnits)
  {
    AssignResourceAction rsrcRoleAction = new AssignResourceAction();
    // The inherited insert step on this helper calls getRowIndex and expandRow on its own
    // m_treeTable, so the table must be set before insertResourceRole runs.
    rsrcRoleAction.setTreeTable(m_treeTable);
    if (!rsrcRoleAction.isValidRowToAssignResource(m_treeTable))
    {
      String sMsg = m_application.getLocalizer().getLocalString(
                                      "resourcePlanning.error.unexpandedRow");
      m_application.showMessageWithCallback(
                          sMsg,                           
                          "showAssignResourceWindow");
      return;
    }

    GridRow selectedRow = (GridRow) m_treeTable.getRowAt(m_treeTable.getSelectedRow());
    // Start and end dates outside the grid range are both dropped, and requested units are parsed
    // only when those dates are kept.
    boolean insertSuccess = rsrcRoleAction.insertResourceRole(selectedRow,
                                               null,
                                               null,
                                               null, 
                                               strRole, 
                                               strRoleId, 
                                               startDate,
                                               endDate,
                                               requestedUnits,
                                               "false");
    // False means updateData did not add the row, for example because the model refused the new
    // row or the node is neither a project nor a WBS.
    if(!insertSuccess)
    {
      String sMsg = m_application.getLocalizer().getLocalString(
                                      "err.duplicate_resource");
      m_application.showMessageWithCallback(
                              sMsg,                           
                              "showAssignResourceWindow");
    }
  }


}
