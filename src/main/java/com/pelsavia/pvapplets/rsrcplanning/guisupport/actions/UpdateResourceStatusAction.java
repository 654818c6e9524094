/*
 * Applies a status chosen in the pick-list editor to the resource row being edited. execute does
 * nothing when the table is not editing or the editor is not a PickListEditor. Otherwise, for the
 * status column with non-null values, it writes the status name and id, marks the row updated,
 * stores the value in the editor and flags the grid as updated. Editing is stopped afterwards in
 * every case that gets past the editor check. Both setters must be called before execute.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.PickListEditor;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import javax.swing.table.TableCellEditor;

public class UpdateResourceStatusAction 
{
    private TreeTable m_treeTable;
    private RsrcPlanApplication m_application;

    public UpdateResourceStatusAction() {
    }

    public void setTreeTable(TreeTable treeTable) {
        m_treeTable = treeTable;
    }

    public void setRsrcPlanApplication(RsrcPlanApplication application) {
        m_application = application;
    }

    public void execute(String valueId, String displayValue)
    {
        if ( !m_treeTable.isEditing() ) {
            return;
        }
        
        
        TableCellEditor cellEditor = m_treeTable.getCellEditor();
        if ( !(cellEditor instanceof PickListEditor) )
        {
            return;
        }
        
        PickListEditor pickListEditor = (PickListEditor) cellEditor;
        if ( valueId != null && displayValue != null) 
        {
            // Other columns pass through unchanged, but editing still stops below.
            if ( pickListEditor.getCurrentColumnIndex() == AbstractTreeItem.COLUMN_INDEX_STATUS) {
                   
                GridRow node = (GridRow) pickListEditor.getCurrentNode();
                AbstractTreeItem gridRow = node.getTreeItem();
                RPGridRsrcRow rsrcRow = gridRow.getCurrentRsrcRow();        

                rsrcRow.setStatus(displayValue);
                rsrcRow.setStatusId(valueId);
                rsrcRow.setUpdated(true);

                // INSERT and PASTE rows keep their action type; every other row is switched to
                // UPDATE.
                if ( !(RowActionType.INSERT == rsrcRow.getRowActionType() ||
                       RowActionType.PASTE == rsrcRow.getRowActionType()) ) 
                {
                    rsrcRow.setRowActionType(RowActionType.UPDATE);
                }

                pickListEditor.setCurrentValue(valueId);
                m_application.setGridUpdated(true);
            }    
        }
        
        pickListEditor.stopCellEditing();
    }
}
