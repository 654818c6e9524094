/*
 * Mouse handling for link cells in a JTable whose model is a BOTableModel: it picks the link
 * cursor over link columns and, on a click, passes the cell's SearchTemplate to fireLinkClicked.
 * With canEdit false the cursor is never asked for in link form and clicks are ignored.
 * isLinkColumn, getCursor and fireLinkClicked come from BaseLinkHandler.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.pvapplets.common.listeners.BaseLinkHandler;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class SearchCriteriaLinkHandler extends BaseLinkHandler {

   private boolean m_canEdit;

   public SearchCriteriaLinkHandler(boolean canEdit) {
      m_canEdit = canEdit;
   }

   @Override
   protected void setCursor(final MouseEvent evt) {
      if (evt.getSource() instanceof JTable) {
         JTable table = (JTable) evt.getSource();
         int row = table.rowAtPoint(evt.getPoint());
         // Below the last row rowAtPoint gives -1, and then the cursor is left as it was.
         if (row != -1) {
            int column = table.columnAtPoint(evt.getPoint());
            // isLinkColumn gets a model index because the view order can differ once columns are
            // dragged; with canEdit false the flag is false without checking the column.
            boolean showLinkCursor = m_canEdit && isLinkColumn(table, table.convertColumnIndexToModel(column)); 
            getCursor(table, showLinkCursor);
         }
      }
   }    

   /**
    * Fires a link click with the search criteria of the clicked link cell, unless the row's resource is a material resource.
    * @param    evt    the mouse click event that occurred.
    */
   public void mouseClicked(MouseEvent evt) {
      if (m_canEdit) {
         JTable table = (JTable) evt.getSource();
         int column = table.convertColumnIndexToModel(table.columnAtPoint(evt.getPoint()));
         if (isLinkColumn(table, column)) {
            int row = table.rowAtPoint(evt.getPoint());
            if (row >= 0) {
               String resourceType = null;
               BOTableModel model = ((BOTableModel) table.getModel());
               try {
                  // If reading the type throws, the trace is printed and resourceType stays null;
                  // null does not equal MATERIAL, so the click still fires.
                  resourceType = model.getTableRow(row).getBusinessObject().getRawString(AssignmentDef.FLD_ResourceType);
               }
               catch (PhoenixException e) {
                  e.printStackTrace();
               }
               
               if (!ResourceType.MATERIAL.toString().equals(resourceType))
               {
                  // column is a model index, so the value is read from the model
                  SearchTemplate criteria = (SearchTemplate) model.getValueAt(row, column);
                  fireLinkClicked(criteria, column, table);
               }
            }
         }
      }
   }
}
