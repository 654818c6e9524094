package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.cellrenderer.BaseLinkRenderer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class LinkRenderer extends BaseLinkRenderer
{
   /** Class fields */
   private static final long serialVersionUID = 257432422882872399L;

   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column)
   {
      // The superclass sets colours and default text first; the text is then overridden below.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      // Retrieve the tree item for this row
      AbstractTreeItem itemObject = ((GridRow) ((TreeTable)table).getRowAt(row)).getTreeItem();

      // Rows other than resource nodes show no link text at all.
      if (itemObject.getNodeType() != AbstractTreeItem.NODE_TYPE_RESOURCE)
      {
         // Links only valid on the resource node
         setText("");
      }
      // Set the link text for the search critera
      else if (column == AbstractTreeItem.COLUMN_INDEX_SEARCH_CRITERIA)
      {
         // A resource node is assumed to have an RPGridRsrcRow associated; otherwise the cast
         // fails.
         RPGridRsrcRow pRsrcRow = (RPGridRsrcRow)itemObject.getAssocGridRow();

         // Does the resource row have valid criteria?
         if (pRsrcRow.hasSearchCriteria())
         {
            // Set the text to "Yes"
            setText(RsrcPlanApplicationFactory.getInstance().getLocalizer()
                  .getLocalString("resourcePlanning.searchCriteria.Yes"));
         }
         else
         {
            // Set the text to "No"
            setText(RsrcPlanApplicationFactory.getInstance().getLocalizer()
                  .getLocalString("resourcePlanning.searchCriteria.No"));
         }
      }

      // is the cell clickable??
      if ( itemObject.isCellClickable(column) )
      {
         // m_enabled, inherited from BaseLinkRenderer, is recomputed for every cell because the
         // instance is reused.
         m_enabled = true;
      }
      else
      {
         m_enabled = false;
      }

      setHorizontalAlignment(SwingConstants.CENTER);
      return this;
   }

}
