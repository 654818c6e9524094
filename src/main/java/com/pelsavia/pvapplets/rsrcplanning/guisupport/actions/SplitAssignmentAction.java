package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadHandler;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 *  Handles Split Assignment action on a resource row.
 */
public class SplitAssignmentAction extends AssignResourceAction
{
   /**
    * Handles the display of roles
    */
   public void showSplitByRolePopup()
   {
      // Dates go to the page script in the internal string format, which splitAssignment reads
      // back with internalFormattedStringToDate.
      String startDate = RPGridUtil.dateToInternalFormattedString(
            ((RPGridRsrcRow)m_currentResourceRow).getStartDate());
      String endDate = RPGridUtil.dateToInternalFormattedString(
            ((RPGridRsrcRow)m_currentResourceRow).getEndDate());

      Object[] params = { m_currentProjectRow.getId(),
         ((RPGridRsrcRow)m_currentResourceRow).getRoleId(),
         ((RPGridRsrcRow)m_currentResourceRow).getRoleName(),
         ((RPGridRsrcRow)m_currentResourceRow).getQty(),
         startDate,
         endDate };

      // show rolesList
      RsrcPlanApplicationFactory.getInstance().callJSMethod(
         JS_FUNCTION_NAME, params);
   }

   /**
    * Handles the assignment of resources to roles.
    *
    * @param projId String
    * @param resourceId String
    * @param resourceName String
    * @param roleId String
    * @param roleName String
    * @param resourceType String
    * @param startDate String
    * @param endDate String
    * @param percent percent to be split
    */
   public void splitAssignment(String projId, String resourceId,
         String resourceName, String roleId, String roleName,
         String resourceType, String startDate, String endDate, String percent)
   {
      // Works on the grid's current selection, not on m_currentResourceRow. The two have to point
      // to the same row.
      int row = m_treeTable.getSelectedRow();
      GridRow currentNode = (GridRow)m_treeTable.getRowAt(row);
      AbstractTreeItem pItem = currentNode.getTreeItem();
      double qty =pItem.getCurrentRsrcRow().getQty();
      //if qty if zero. i.e split cannot be applied as spread may not exists.
      if(qty == 0)
      {
         String sMsg = RsrcPlanApplicationFactory.getInstance().getLocalizer().
             getLocalString("resourcePlanning.splitByRole.error.zeroQuantity");
         RsrcPlanApplicationFactory.getInstance().showMessageWithCallback(
               sMsg, "closeAssignmentWindow");
         return;
      }
      double updateQty = 0;
      double currentQty =0;

      GridRow parent = (GridRow) currentNode.getParent();
      RPGridRsrcRow rsrcRow = pItem.getCurrentRsrcRow();

      // A percent takes priority over dates. For example, qty 100 with percent "30" gives 30 to
      // the new row and leaves 70. A non-numeric percent throws NumberFormatException.
      if( percent != null && !"".equals(percent)){
         currentQty = qty * (Double.parseDouble(percent) / 100);
         updateQty = qty - currentQty;
      } else {
         Date sDate=null;
         Date eDate=null;
         // get the current resource row dates
         Date staDate  = rsrcRow.getStartDate();
         Date enDate = rsrcRow.getEndDate();

         // start and end dates
         if (startDate != null && startDate.length() > 0)
            sDate = RPGridUtil.getInstance().internalFormattedStringToDate(startDate);

         if (endDate != null && endDate.length() > 0)
            eDate = RPGridUtil.getInstance().internalFormattedStringToDate(endDate);

         // Both dates have to be given when no percent is given, or this throws
         // NullPointerException. Spans are in days, for example 10 of 20 existing days with qty
         // 100 gives 50 to the new row.
         double selectedNoOfdays = (eDate.getTime()-sDate.getTime()) / MILLIS_PER_DAY;
         //No of days existing
         double existingNoOfdays = (enDate.getTime()-staDate.getTime()) / MILLIS_PER_DAY;

         // If the existing row's start equals its end, existingNoOfdays is 0, and the whole
         // quantity goes to the new row.
         currentQty = (existingNoOfdays == 0) ? qty
               : (qty / existingNoOfdays) * selectedNoOfdays;
         updateQty = qty - currentQty;
      }

      //if nothing is left on the current row, reassign the row instead of splitting
      if(updateQty <=0 ){
         RPGridModel parentRow = pItem.getCurrentProjectRow();
         // Resource rows under a WBS node check for duplicates against that WBS row, not the
         // project row.
         if (!pItem.getParentId().equals(((RPGridProject)parentRow).getWbsId()))
         {
            parentRow =
               ((RPGridProject)parentRow).getWbsRowWithId(pItem.getParentId());
         }

         // Set the ID so that we can check for duplicate resources properly
         String oldResourceId = rsrcRow.getResourceId();
         // The new id is set before the duplicate check so the check sees the row as it would end
         // up. It is put back to oldResourceId if the check fails.
         rsrcRow.setResourceId(resourceId);
         //check duplicacy.if its allowed proceed.
         if(parentRow.isAllowedUpdateResourceRoleAssignment(rsrcRow))
         {
            // update the grid cell for resource name with new one
            currentNode.setValueAt(resourceName, 1);
            // set the name, id & type for the selected row
            rsrcRow.setResourceName(resourceName);
            rsrcRow.setResourceId(resourceId);
            rsrcRow.setResourceType(resourceType);

            // set the dates for the selected row if there.
            // set the start date
            Date sDate = null;
            Date eDate = null;
            if (startDate != null && startDate.length() > 0)
            {
               sDate = RPGridUtil.getInstance().internalFormattedStringToDate(
                     startDate);
               rsrcRow.setStartDate(sDate);
            }

            // set the end date
            if (endDate != null && endDate.length() > 0)
            {
               eDate = RPGridUtil.getInstance().internalFormattedStringToDate(
                     endDate);
               rsrcRow.setEndDate(eDate);
            }

            // populate availability dates & values for the row
            populateAvailabilityValues(pItem, resourceId, rsrcRow);
            rsrcRow.setUpdated(true);
            rsrcRow.setPercentAllocation("0");
            pItem.setPercentAllocation("0");

            // close the resource assignment dialog
            RsrcPlanApplicationFactory.getInstance().callJSMethod(
                  "closeAssignmentWindow", null);
         }
         else
         {
            rsrcRow.setResourceId(oldResourceId);
            String sMsg = RsrcPlanApplicationFactory.getInstance().
                getLocalizer().getLocalString("err.duplicate_resource");
            RsrcPlanApplicationFactory.getInstance().showMessageWithCallback(
                  sMsg, "showAssignResourceWindow");
         }
         return;
      }
      // The string "null" from the page script counts as no role.
      if (roleName == null || "null".equals(roleName))
      {
         // un-assign the role
         roleName = null;
         roleId = null;
      }

      // insert the roles
      String fQty = RsrcPlanApplicationFactory.getInstance().getNumberFormat().
          format(currentQty);

      // inserts a new resource role allocating current quantity.
      boolean insertSuccess = insertResourceRole(parent, resourceName,
            resourceId, resourceType, roleName, roleId, startDate, endDate,
            fQty, String.valueOf(rsrcRow.hasSearchCriteria()));

      // set the life of the project to TRUE if the start date & end date.
      // matches the already assigned resources.
      if(insertSuccess && rsrcRow.getLifeOfProject() &&
            ((RPGridUtil.getInstance().internalFormattedStringToDate(startDate)).
                  compareTo(rsrcRow.getStartDate()) == 0)
            && ((RPGridUtil.getInstance().internalFormattedStringToDate(endDate)).
                  compareTo(rsrcRow.getEndDate()) == 0))
      {

          RPGridModel parentRow = pItem.getCurrentProjectRow();
          if (!pItem.getParentId().equals(((RPGridProject)parentRow).getWbsId()))
          {
             parentRow =
                ((RPGridProject)parentRow).getWbsRowWithId(pItem.getParentId());
          }

          // Assumes the first child of the parent is the row just inserted at the top.
          RPGridRsrcRow rsRow = (RPGridRsrcRow)parentRow.getRows().get(0);
          rsRow.setLifeOfProject(true);
      }

      if (!insertSuccess)
      {
         // resource role already exists
         String sMsg = RsrcPlanApplicationFactory.getInstance().
             getLocalizer().getLocalString("err.duplicate_resource");
         RsrcPlanApplicationFactory.getInstance().showMessageWithCallback(
               sMsg, "showAssignResourceWindow");
      }
      else
      {
         //current resource row update the quantity.
         rsrcRow.setQty(updateQty);
         rsrcRow.setPercentAllocation("0");
         pItem.setPercentAllocation("0");
         rsrcRow.setUpdated(true);
         updateNewResourceStatus(pItem);
         SpreadHandler spreadHandler = new SpreadHandler(pItem);
         try
         {
            spreadHandler.doSpread(false);
         }
         catch (NonWorktimeSpreadException nwse)
         {
            // ignored
         }
         ((AbstractTableModel)m_treeTable.getModel()).fireTableDataChanged();

         // closes the resource assignment dialog
         RsrcPlanApplicationFactory.getInstance().callJSMethod(
               "closeAssignmentWindow", null);
      }
   }

   /**
    * Populates the availability date and values.
    *
    * @param pItem the ATI instance.
    * @param resourceId the resource selected for this row.
    * @param rsrcRow the resource row to populate.
    */
   private void populateAvailabilityValues(AbstractTreeItem pItem,
         String resourceId, RPGridRsrcRow rsrcRow)
   {
      AssignResourceManager assignMgr = new AssignResourceManager();
      assignMgr.populateAvailabilityValues(pItem, resourceId, rsrcRow);
      try
      {
         // Cells are cleared before a full respread so old values do not remain after a change of
         // dates or resource.
         rsrcRow.clearCells();
         SpreadHandler spreadLogic = new SpreadHandler(pItem);
         spreadLogic.doSpread(true);
      }
      catch (NonWorktimeSpreadException nwe)
      {
         nwe.printStackTrace();
      }
   }

   /**
    * utility for updating status for newly split resource.
    * @param rsrcItem the tree item of the split resource row
    */
   private void updateNewResourceStatus(AbstractTreeItem rsrcItem)
   {
      // Copies the split row's status to the first child of its project or WBS parent, which is
      // the newly inserted row.
      RPGridModel parentRow = rsrcItem.getCurrentProjectRow();
      if (!rsrcItem.getParentId().equals(((RPGridProject)parentRow).getWbsId()))
      {
         parentRow =
            ((RPGridProject)parentRow).getWbsRowWithId(rsrcItem.getParentId());
      }

      // get the root resource row
      RPGridRsrcRow rsRow = (RPGridRsrcRow)parentRow.getRows().get(0);
      rsRow.setStatus(rsrcItem.getCurrentRsrcRow().getStatus());
      rsRow.setStatusId(rsrcItem.getCurrentRsrcRow().getStatusId());
   }

   public void setCurrentResourceRow(RPGridModel currentResourceRow)
   {
      m_currentResourceRow = currentResourceRow;
   }
   
   private RPGridModel m_currentResourceRow;
   private static final String JS_FUNCTION_NAME = "splitAssignmentRow";
   /**
    * 86,400,000 ms. Daylight-saving days are not a whole multiple of this, so day counts may be
    * fractional.
    */
   private static final double MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

}
