/*
 * Implements a fill-handle drag across the spread cells of one resource row in a
 * RsrcPlanTreeTable. mouseMoved arms the drag when the pointer is inside the bottom-right corner
 * of the selected editable cell. mousePressed records the start x, row and column and the table's
 * selection flags. mouseDragged extends the selection along that row while the cells are editable.
 * mouseReleased copies the start cell's allocated value into each logically editable cell up to
 * the release column, then restores the selection flags. mouseDragged and mouseReleased read
 * m_selectedRow, which only mousePressed sets.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.dnd;

import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanTreeTable;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * This class handles Drag and Drop functionality
 */
public class DnDHandler implements MouseListener, MouseMotionListener
{
    /**
     * The tree item of the selected row at press time; it also supplies the spread values written
     * on release.
     */
    private AbstractTreeItem m_selectedRow = null;
    /**
     * A table column index; the matching model column is this value plus SPREADSTART_CELLINDEX.
     */
    private int m_selectedColumnValue = 0;
    private int m_selectedRowValue = 0;
    /**
     * The x position at press, compared with later x values to tell whether the pointer moved
     * right.
     */
    private int m_startPoint = 0;   
    /**
     * The selection flags saved at press and restored on release, because dragging turns both on.
     */
    private boolean m_colSelAllowed = false;
    private boolean m_rowSelAllowed = true;
    /**
     * Set by mouseMoved while the pointer is over the corner handle, and cleared on release.
     */
    private boolean m_dragEnabled = false;
    
    
    public void mouseClicked(MouseEvent e)
    {
        
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.getSource() instanceof RsrcPlanTreeTable) {
            // The start x is recorded for any row, before the resource check.
            m_startPoint =  e.getX();
            RsrcPlanTreeTable table = (RsrcPlanTreeTable)e.getSource();            
            int col = 0;
            
            //Check if the node is an assignment (resource) row.
            m_selectedRow = ((GridRow)table.getRowAt(table.getSelectedRow())).getTreeItem();
            if (m_selectedRow.getNodeType()==AbstractTreeItem.NODE_TYPE_RESOURCE) {
                m_colSelAllowed = table.getColumnSelectionAllowed();
                m_rowSelAllowed = table.getRowSelectionAllowed();
                col = table.columnAtPoint(e.getPoint());
                m_selectedRowValue = table.rowAtPoint(e.getPoint());
                m_selectedColumnValue = col;         
                
                //Check if the dragging cell is not an editable cell.
                if(!table.getModel().isCellEditable(table.rowAtPoint(e.getPoint()), 
                                            (col + AbstractTreeItem.SPREADSTART_CELLINDEX)))
                {
                    table.setCursor(DragSource.DefaultMoveNoDrop);
                    table.setColumnSelectionAllowed(m_colSelAllowed);
                    table.setRowSelectionAllowed(m_rowSelAllowed);
                    return;
                }
                Cursor currentCursor = table.getCursor();
                
                table.setCursor(currentCursor);
            }
        }
    }


    public void mouseReleased(MouseEvent e)
    {
         if (e.getSource() instanceof RsrcPlanTreeTable) 
         {
             RsrcPlanTreeTable table = (RsrcPlanTreeTable)e.getSource();
             // A press on a non-resource row, or without an armed handle, only restores the
             // selection flags.
             if (m_selectedRow.getNodeType() != AbstractTreeItem.NODE_TYPE_RESOURCE ||
                !m_dragEnabled){
                
                 table.setColumnSelectionAllowed(m_colSelAllowed);
                 table.setRowSelectionAllowed(m_rowSelAllowed);
                 
                 return;
             }
             // Disarms the handle, so the next drag needs a fresh mouseMoved over the corner.
             m_dragEnabled = false;
             
             int currentColum = table.columnAtPoint(e.getPoint());
             int currentRow = table.rowAtPoint(e.getPoint());
                          
             table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             
             //if the current cell is before the selected cell.
             if(e.getX() > m_startPoint){
                 if ((currentColum - m_selectedColumnValue) < 0 ){
                     return;
                 }
             }
                    
             
        
             // Both the release cell and the start cell must be editable in the model; otherwise
             // nothing is copied.
             if ((!table.getModel().isCellEditable(currentRow,
                                    (currentColum + 
                                    AbstractTreeItem.SPREADSTART_CELLINDEX))||
                                  !table.getModel().isCellEditable(currentRow,
                                   (m_selectedColumnValue + 
                                    AbstractTreeItem.SPREADSTART_CELLINDEX)))){
                 
                 table.setColumnSelectionAllowed(m_colSelAllowed);
                 table.setRowSelectionAllowed(m_rowSelAllowed);
                 
                 return;

             }
             
             
             AbstractTreeItem pItem = ((GridRow)table.getRowAt(table.getSelectedRow())).getTreeItem();
             // Copying happens only when the selected row is a resource row and the release lands
             // on the same view row as the press.
             if(pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE 
                    && m_selectedRowValue==currentRow)
             {
                 SpreadValues spreadValues =  pItem.getSpreadValue(m_selectedColumnValue 
                                                + AbstractTreeItem.SPREADSTART_CELLINDEX);
                SpreadValues currentSpreadValues;
                // Dragging right fills start+1 through the release column inclusive. For example,
                // start 2 and release 5 fill columns 3, 4 and 5, skipping any that fail
                // isCellLogicEditable.
                if (m_selectedColumnValue < currentColum){
                    for(int i= m_selectedColumnValue+1; i <= currentColum;i++){
                        if (pItem.isCellLogicEditable( i+
                                AbstractTreeItem.SPREADSTART_CELLINDEX)){
                            currentSpreadValues = m_selectedRow.getSpreadValue(i+
                                    AbstractTreeItem.SPREADSTART_CELLINDEX);
                            currentSpreadValues.setAllocated(spreadValues.getAllocated());
                            // The same value is also written through the table model at the row
                            // and model column.
                            table.getModel().setValueAt(currentSpreadValues.getAllocatedDouble(), currentRow,
                                    (i+AbstractTreeItem.SPREADSTART_CELLINDEX));
                        }
                        
                    }
                } else if (m_selectedColumnValue > currentColum){

                    // Dragging left fills from start-1 down to the release column; for example,
                    // start 5 and release 2 fill 4, 3 and 2. When columnAtPoint returns -1, the
                    // currentColum >= 0 test stops the loop before it runs.
                    for(int i= m_selectedColumnValue-1; 
                               (i >= currentColum && currentColum >= 0);i--){
                        if (pItem.isCellLogicEditable( i+
                                AbstractTreeItem.SPREADSTART_CELLINDEX)){

                            currentSpreadValues = m_selectedRow.getSpreadValue(i+
                                    AbstractTreeItem.SPREADSTART_CELLINDEX);
                            currentSpreadValues.setAllocated(spreadValues.getAllocated());
                            table.getModel().setValueAt(currentSpreadValues.getAllocatedDouble(), currentRow,
                                    (i+AbstractTreeItem.SPREADSTART_CELLINDEX));
                        }
                        
                    }
                }
             }

             // The selection is narrowed to the release column before the saved flags are put
             // back.
             table.setColumnSelectionInterval(currentColum, 
                                    currentColum);
             table.setColumnSelectionAllowed(m_colSelAllowed);
             table.setRowSelectionAllowed(m_rowSelAllowed);
             
             
         }
    }

    public void mouseEntered(MouseEvent e)
    {
        
    }

    public void mouseExited(MouseEvent e)
    {
        
    }

    public void mouseDragged(MouseEvent e)
    {
        // Drags are ignored unless the press was on a resource row and the handle was armed.
        if (m_selectedRow.getNodeType() != AbstractTreeItem.NODE_TYPE_RESOURCE ||
            !m_dragEnabled){ 
            return;
        }
        
         if (e.getSource() instanceof RsrcPlanTreeTable) 
         {
             RsrcPlanTreeTable table = (RsrcPlanTreeTable)e.getSource();
             
             int currentColum = table.columnAtPoint(e.getPoint());
             int currentRow = table.rowAtPoint(e.getPoint());
             
             //if the current cell is before the selected cell.
             if(e.getX() > m_startPoint){
                 if ((currentColum - m_selectedColumnValue) < 0 ){
                     return;
                 }
             }
                    
             
             //Check if the current cell is editable.
             //current cell should be a editable cell and spread cell 
             //also should be a editable cell.
             // and current row is equal to the selected row.
             if ((currentRow != m_selectedRowValue) ||
                     (!table.getModel().isCellEditable(currentRow,
                                    (currentColum + 
                                    AbstractTreeItem.SPREADSTART_CELLINDEX)) ||
                                  !table.getModel().isCellEditable(currentRow,
                                   (m_selectedColumnValue + 
                                    AbstractTreeItem.SPREADSTART_CELLINDEX)))){
                 
                 table.setCursor(DragSource.DefaultMoveNoDrop);
                 return;
                          
             }
             
             if(m_dragEnabled){
                 table.setColumnSelectionAllowed(true);
                 table.setRowSelectionAllowed(true);
                 table.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
                 // With extend true, the selection stretches from its anchor to the cell under the
                 // pointer.
                 table.changeSelection(currentRow, currentColum, false, true);
             }
             
         }
    }

    public void mouseMoved(MouseEvent e)
    {
        if (e.getSource() instanceof RsrcPlanTreeTable)
        {
            RsrcPlanTreeTable table = (RsrcPlanTreeTable) e.getSource();
            // The handle belongs to the selected cell, not to the cell under the pointer;
            // getSelectedColumn returns -1 when nothing is selected.
            int row = table.getSelectedRow();
            int col = table.getSelectedColumn();
            if (table.getSelectedColumn() > -1 &&
                 table.getModel().isCellEditable(row, 
                    col + AbstractTreeItem.SPREADSTART_CELLINDEX))
            {
                Rectangle r = table.getCellRect(row, col, false);
                // The handle is a 5-pixel square at the cell's bottom-right corner. For example, a
                // cell at x 100 with width 80 arms for x from 175 to 180.
                if ((e.getX() <= r.getX()+r.getWidth()) && 
                    (e.getX() >= r.getX()+r.getWidth()-5) && 
                    (e.getY() <= r.getY()+r.getHeight()) && 
                    (e.getY() >= r.getY()+r.getHeight()-5))
                {
                    m_dragEnabled = true;
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
                }
                else
                {
                    m_dragEnabled = false;
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
            else
            {
                m_dragEnabled = false;
                table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
              
        }
    }
}
