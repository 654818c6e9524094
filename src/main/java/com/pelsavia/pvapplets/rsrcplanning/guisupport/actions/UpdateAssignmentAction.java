/*
 * Applies a value chosen in a pick-list cell editor to the resource assignment row being edited.
 * execute checks that the tree table is editing with a PickListEditor and passes the choice to
 * handleAssignSpreadAvailability. Only when that succeeds does execute store the value in the
 * editor and flag the grid as updated. For the resource-name column the handler swaps the
 * resource, releases the old resource's availability, and either respreads the cells or moves
 * availability to the new resource. For the role-name column it sets the role. setTreeTable and
 * setApplication must be called before execute.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.PickListEditor;
import com.pelsavia.pvapplets.rsrcplanning.helper.AssignResourceManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadHandler;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.NonWorktimeSpreadException;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import javax.swing.table.TableCellEditor;

public class UpdateAssignmentAction 
{
    private TreeTable m_treeTable;
    private RsrcPlanApplication m_application;

    public boolean execute(String valueId, 
                           String displayValue, 
                           String sResType, 
                           boolean respread) 
    {
        // Returns false and changes nothing when no cell is being edited.
        if ( !m_treeTable.isEditing() ) {
            return false;
        }

        TableCellEditor cellEditor = m_treeTable.getCellEditor();
        if ( !(cellEditor instanceof PickListEditor) ) {
            return false;
        }

        PickListEditor pickListEditor = (PickListEditor) cellEditor;

        // A null id or display value skips the update, but editing still ends below and the result
        // is true.
        if ( valueId != null && displayValue != null ) {

            GridRow node = (GridRow) pickListEditor.getCurrentNode();
            AbstractTreeItem gridRow = node.getTreeItem();

            // A refused or failed assignment returns false and leaves the editor open, because
            // stopCellEditing is not reached.
            if(!handleAssignSpreadAvailability(valueId, displayValue, sResType, respread, pickListEditor, gridRow)){
            	return false;
            }

            pickListEditor.setCurrentValue(valueId);

            m_application.setGridUpdated(true);
        }

        pickListEditor.stopCellEditing();
        return true;
    }
    
    /**
     * This method executes the Spread logic and resource assignment and role assignment base on the values passed to this function .
     * It takes parameters as value id, display value of the column being edited, the resource type, whether to respread, gridRow and pickListEditor object
     * @param valueId
     * @param displayValue
     * @param sResType
     * @param respread
     * @param pickListEditor
     * @param gridRow
     * @return boolean
     */
    public boolean handleAssignSpreadAvailability(String valueId, 
            String displayValue, 
            String sResType, 
            boolean respread, PickListEditor pickListEditor,  AbstractTreeItem gridRow){
    	      	 
    	 // The parent defaults to the project row. When the row's parent id differs from the
    	 // project's WBS id, the WBS row with that id is used instead, so the permission check
    	 // runs against the direct parent.
    	 RPGridModel parentRow = gridRow.getCurrentProjectRow();
         
         if ( !gridRow.getParentId().equals(((RPGridProject)parentRow).getWbsId()) ) {
             parentRow = ((RPGridProject)parentRow).getWbsRowWithId(gridRow.getParentId());
         }

         RPGridRsrcRow rsrcRow = gridRow.getCurrentRsrcRow();
         
         
         // Only the resource-name and role-name columns change anything; any other column returns
         // true with the row untouched.
         if ( pickListEditor.getCurrentColumnIndex() == AbstractTreeItem.COLUMN_INDEX_RESOURCE_NAME )
         {            
        	 String sOldResourceId = rsrcRow.getResourceId();
        	 // The new id is put on the row before the permission check, since the check reads the
        	 // row; a refusal restores the old id and returns false.
        	 rsrcRow.setResourceId(valueId);
        	 if(!parentRow.isAllowedUpdateResourceRoleAssignment(rsrcRow)){
        		 rsrcRow.setResourceId(sOldResourceId);
        		 return false;
        	 }      	   
        	 // The row as it was is kept so a failed respread can put it back.
        	 RPGridRsrcRow oldRsrcRow = (RPGridRsrcRow) rsrcRow.deepClone();
        	 boolean bOldUpdated = rsrcRow.isUpdated();
        	 
            // The old id is put back briefly so the availability adjustment releases the old
            // resource's bookings. This is skipped when the row had no resource before.
            if (sOldResourceId != null && sOldResourceId.length() > 0) {
            	rsrcRow.setResourceId(sOldResourceId);
                RsrcPlanAvailabilityManager.adjustAllocAndAvailForDeletedResourceAssigment(gridRow);
        		rsrcRow.setResourceId(valueId);
            }

            rsrcRow.setResourceName(displayValue);
            rsrcRow.setResourceType(sResType);

            rsrcRow.setUpdated(true);

            // Rows still waiting to be inserted or pasted keep that action type; all others become
            // UPDATE.
            if ( !(RowActionType.INSERT == rsrcRow.getRowActionType() ||
                   RowActionType.PASTE == rsrcRow.getRowActionType()) ) 
            {
                rsrcRow.setRowActionType(RowActionType.UPDATE);
            }

            AssignResourceManager assignMgr = new AssignResourceManager();
            assignMgr.populateAvailabilityValues(gridRow, valueId, rsrcRow);

            if ( respread ) 
            {
                try {
                    SpreadHandler spreadLogic = null;
                    String percentAllocation = rsrcRow.getPercentAllocation();
                    // A missing, empty, zero or negative percentage uses the default spread; a
                    // positive one spreads by percent. For example, "50" selects SPREAD_BY_PERCENT
                    // and "0" selects the default.
                    if (percentAllocation == null
                            || percentAllocation.equals("")
                            || Double.parseDouble(percentAllocation) <= 0) {
                        spreadLogic = new SpreadHandler(gridRow);
                    } else {
                        spreadLogic = new SpreadHandler(gridRow,
                                ActionType.SPREAD_BY_PERCENT);
                    }

                    // The cells are cleared first so the spread fills empty cells rather than
                    // adding to the old values.
                    rsrcRow.clearCells();
                    spreadLogic.doSpread(true);
                }
                catch (NonWorktimeSpreadException nwe) 
                {
                	nwe.printStackTrace();
                    // A spread into non-work time fails the whole assignment, so the row gets its old
                    // resource, cells and flags back and the old resource's availability is booked again.
                    rsrcRow.setResourceId(sOldResourceId);
                    rsrcRow.setResourceName(oldRsrcRow.getResourceName());
                    rsrcRow.setResourceType(oldRsrcRow.getResourceType());
                    rsrcRow.setSummaryEnabled(oldRsrcRow.isSummaryEnabled());
                    rsrcRow.setRowActionType(oldRsrcRow.getRowActionType());
                    rsrcRow.setUpdated(bOldUpdated);
                    rsrcRow.setCells(oldRsrcRow.getCells());
                    // The old resource's availability is copied back only when there was an old
                    // resource and the row is committed.
                    if (sOldResourceId != null && sOldResourceId.length() > 0 && rsrcRow.getCommitted()) {
                        gridRow.copyAvailabilityForResources(sOldResourceId, oldRsrcRow.getCells());
                    }
                    // The project row is rolled up after the restore so its totals match the
                    // restored cells.
                    gridRow.getCurrentProjectRow().rollup();
                    return false;
                }
            } 
            else 
            {
            	// Without a respread the cells are kept as they are, and availability is moved to
            	// the new resource.
            	RsrcPlanAvailabilityManager availMgr = new RsrcPlanAvailabilityManager();
            	availMgr.changeAvailaibiltyonResourceAssignment(gridRow,rsrcRow, valueId);
            }
            
            m_application.invalidate();
         }
         else if ( pickListEditor.getCurrentColumnIndex() == AbstractTreeItem.COLUMN_INDEX_ROLE_NAME )
         {
        	 String sOldRoleId = rsrcRow.getRoleId();
        	 rsrcRow.setRoleId(valueId);
        	 if(!parentRow.isAllowedUpdateResourceRoleAssignment(rsrcRow)){
        		 rsrcRow.setRoleId(sOldRoleId);
        		 return false;
        	 }
        	   
        	 
            rsrcRow.setRoleName(displayValue);

            // When the row has no resource, the percent allocation is set to "0" on the table's
            // selected row, not on the editor's node.
            if(rsrcRow.getResourceId() == null || "".equals(rsrcRow.getResourceId())){
                AbstractTreeItem pItem = ((GridRow)m_treeTable.getRowAt(m_treeTable.getSelectedRow())).getTreeItem();
                pItem.setPercentAllocation("0");
            }
            rsrcRow.setUpdated(true);

            if ( !(RowActionType.INSERT == rsrcRow.getRowActionType() ||
                   RowActionType.PASTE == rsrcRow.getRowActionType()) ) 
            {
                rsrcRow.setRowActionType(RowActionType.UPDATE);
            }
         }
         return true;
    }

    public void setTreeTable(TreeTable treeTable) {
        m_treeTable = treeTable;
    }

    public void setApplication(RsrcPlanApplication application) {
        m_application = application;
    }
}
