/*
 * Gives the planning tree table its own keyboard and mouse handling on top of BasicTableUI. In the
 * expandable column, the arrow keys expand or collapse a single selected row, and a left
 * double-click in column 0 toggles expansion. Any other mouse button selects the row, loads it
 * into the application's shared popup menu, enables items from the row's permissions, then shows
 * the menu. Both listeners cast the source to RsrcPlanTreeTable, and its rows must be GridRow
 * objects.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.PortfolioTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanPopupMenu;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanTreeTable;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableUI;

public class RsrcPlanTreeTableUI extends BasicTableUI
{
	/**
	 * @see javax.swing.plaf.basic.BasicTableUI#createKeyListener()
	 */
	protected KeyListener createKeyListener()
	{
		// Returned to BasicTableUI, which installs it in place of its default key handler.
		return new RsrcPlanTreeKeyListener();
	}
	
	/**
	 * @see javax.swing.plaf.basic.BasicTableUI#createMouseInputListener()
	 */
	protected MouseInputListener createMouseInputListener()
	{
	    // Returned to BasicTableUI, which installs it as the table's mouse and motion listener.
	    return new RsrcPlanTreeMouseListener();
	}
	

	public class RsrcPlanTreeKeyListener extends KeyHandler {
	      public RsrcPlanTreeKeyListener() {
	    	  super();
	      }
	      /**
	       * Typed and released events are overridden with empty bodies, so the inherited handler
	       * never sees them.
	       */
	      public void keyTyped(KeyEvent e) {
	      }
	      
	      public void keyReleased(KeyEvent keyevent){
	      }

	      public void keyPressed(KeyEvent e) {
	          // Enter returns before super.keyPressed, so the inherited handler never sees it
	          // either.
	          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	              return;
	          }
	      	
	          JTable tbl = (JTable)e.getSource();
	          int[] cols = tbl.getSelectedColumns();
	          int[] rows = tbl.getSelectedRows();
	    	  
	          // Expansion keys only act when exactly one cell is selected; wider selections fall
	          // through to the inherited handling.
	          if (rows.length == 1 && cols.length == 1) {
	              int row = rows[0];
	              int col = cols[0];
	              RsrcPlanTreeTable treetable = (RsrcPlanTreeTable)tbl;
	              
	              if (col == treetable.getExpandableColumn()) {
	                  boolean isRight = e.getKeyCode() == KeyEvent.VK_RIGHT;
	                  boolean isLeft  = e.getKeyCode() == KeyEvent.VK_LEFT;
	                  if (isRight || isLeft) {
	                	  // honor component orientation
	 
	         	        if (!tbl.getComponentOrientation().isLeftToRight()) {
	        	            isRight = !isRight;
	        	        }
        	        
	                    GridRow currentRow = (GridRow)treetable.getRowAt(row);
	                    // Expanding an expanded row or collapsing a collapsed one does nothing.
	                    // The row is still reselected and the key consumed.
	                    if (isRight && !currentRow.isExpanded()) {
	                        treetable.expandRow(row, true);
	                        
	                    }
	                    else if (isLeft && currentRow.isExpanded()) {
	                        treetable.expandRow(row, false);
	                        
	                    }
	                    
	                    // After expanding or collapsing, the selection is reset to the whole
	                    // current row. The event is consumed so no later listener moves the
	                    // selection.
	                    treetable.clearSelection();
	                    treetable.setRowSelectionInterval(row, row);
	                    e.consume();
	                    return;
	                  }
	              }
	          }
	          super.keyPressed(e);
	      }
	  }

	public class RsrcPlanTreeMouseListener extends MouseInputHandler
	{
		/* (non-Javadoc)
		 * @see javax.swing.plaf.basic.BasicTableUI.MouseInputHandler#mousePressed(java.awt.event.MouseEvent)
		 */
		public void mousePressed(MouseEvent e) 
		{
			JTable tbl = (JTable)e.getSource();
			Point p = e.getPoint();
			int row = tbl.rowAtPoint(p);
			int column = tbl.columnAtPoint(p);
			
	        // A press outside any cell is ignored, leaving selection and editing unchanged.
	        if (column == -1 || row == -1) 
	        {
	            return;
	        }
	        
	        RsrcPlanTreeTable treetable = (RsrcPlanTreeTable)tbl;
	        // The mouse treats view column 0 as the tree column, whereas the keys use
	        // getExpandableColumn.
	        boolean inTreeColumn = (column == 0);
	        //Handle mouse clicks using any button other than the left mouse button
	        if(!SwingUtilities.isLeftMouseButton(e))
	        {
	        	// Non-left presses return without calling super, so the inherited press handling
	        	// never runs for them.
	        	handleNonLeftMouseButton(e, tbl, row, inTreeColumn);
	            return;
	        }
	        
	        GridRow currentRow = (GridRow)treetable.getRowAt(row);
	        boolean isAssignmentRow = (currentRow.getTreeItem().getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE);
	        
	        // A double-click in the tree column toggles expansion except on resource rows.
	        // Those rows, and every other left press, get default selection and editing.
	        if (!isAssignmentRow && e.getClickCount() == 2 && inTreeColumn) 
	        {
	            // Passes the opposite of the current state: a collapsed row expands and an
	            // expanded one collapses.
	            treetable.expandRow(row, !currentRow.isExpanded());
	            
	        }
	        else 
	        {
	            super.mousePressed(e);
	        }
		}
		
		protected void handleNonLeftMouseButton(MouseEvent e, JTable tbl, int row, boolean inTreeColumn)
		{
		    // Select the clicked row before showing the popup menu
		    tbl.setRowSelectionInterval(row, row);
	        RsrcPlanTreeTable treetable = (RsrcPlanTreeTable)tbl;
	        GridRow currentRow = (GridRow)treetable.getRowAt(row);
	        preparePopupMenu(treetable, row, currentRow);
	        updateMenuItems(currentRow, inTreeColumn);
	        showPopupMenu(e, tbl, row);
		}
		
		private void showPopupMenu(MouseEvent mouseEvent, JTable tbl, int row)
		{
		    ListSelectionModel sm = tbl.getSelectionModel();
		    int lead = sm.getLeadSelectionIndex();
		    RsrcPlanPopupMenu popupMenu = RsrcPlanApplicationFactory.
		        getInstance().getPopupMenu();
		    
	        // The menu only opens when the pressed row is the lead and at least one item is
	        // enabled. Outside the tree column no item is ever enabled, so no menu opens there.
	        if (lead >= 0 && (row == lead) && popupMenu.hasEnabledMenuItems()) 
	        {
	        	// Editing in column 0 of the row is cancelled before the menu appears.
	        	tbl.getCellEditor(lead,0).cancelCellEditing();
	            popupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
	        }
		}
		
		private void preparePopupMenu(RsrcPlanTreeTable tbl, int row, GridRow gridRow)
		{
		    // The popup menu is one shared instance, so every field set here replaces the one from
		    // the previous popup.
		    RsrcPlanPopupMenu popupMenu = RsrcPlanApplicationFactory.
                getInstance().getPopupMenu();
		    AbstractTreeItem pItem = gridRow.getTreeItem();
		    
		    popupMenu.setRsrcPlanTreeTable(tbl);
		    popupMenu.setCurrentRow(row);
		    popupMenu.setCurrentProjectRow(pItem.getCurrentProjectRow());
		    popupMenu.setRootModel(pItem.getRootModel());
		    
		    // Resource rows pass their resource row. Portfolio rows clear it, and any other type
		    // leaves the value from the previous popup.
		    if(pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE)
		    {
		    	popupMenu.setCurrentRsrcRow(pItem.getCurrentRsrcRow());
		    }
		    else if(pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_PORTFOLIO)
		    {
                if (pItem instanceof PortfolioTreeItem)
                {
                    PortfolioTreeItem portfolioItem = (PortfolioTreeItem)pItem;
                    if (portfolioItem.getCurrentPortfolioRow() == null)
                    {
                    	// A portfolio item with no portfolio row falls back to the context's grid
                    	// portfolio instance. Portfolio items that are not PortfolioTreeItem keep
                    	// the previous portfolio row.
                    	popupMenu.setCurrentPortfolioRow(RsrcPlanContext.getInstance().
                    			getGridPortfolioInstance());
                    }
                    else
                    {
                    	popupMenu.setCurrentPortfolioRow(portfolioItem.getCurrentPortfolioRow());
                    }
                }
                
		        popupMenu.setCurrentRsrcRow(null);
		    }
		}
		
        /**
         * Only resource rows have a quantity. All other rows return 0, so split is never
         * enabled for them.
         */
        double getRowQuantity(GridRow gridRow)
        {
            double qty = 0;
            
            AbstractTreeItem pItem = gridRow.getTreeItem();
            
            if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE)
            {
                // Resource rows must have a current resource row, or this call fails.
                qty = pItem.getCurrentRsrcRow().getQty();
            }
            return qty;
        }
      
		
		void updateMenuItems(GridRow gridRow, boolean inTreeColumn)
		{
		    double qty = getRowQuantity(gridRow);
		    AbstractTreeItem pItem = gridRow.getTreeItem();
		    RsrcPlanPopupMenu popupMenu = RsrcPlanApplicationFactory.
		    getInstance().getPopupMenu();
		    // Disabling everything first keeps items enabled for the previous row from carrying
		    // over. Outside the tree column the method stops here, with every item off.
		    popupMenu.disableAllMenuItems();
		
			if(!inTreeColumn) {
				return;
			}
			
			popupMenu.getAssignResourceMenuItem().setEnabled(pItem.canAssignResource());
			// Split also needs a positive quantity, so a resource row with quantity 0 cannot be
			// split even when canSplit is true.
			popupMenu.getSplitRoleMenuItem().setEnabled(pItem.canSplit() && qty > 0.0);
			popupMenu.getAssignRoleMenuItem().setEnabled(pItem.canAssignRole());
			popupMenu.getDeleteMenuItem().setEnabled(pItem.canDelete());
			popupMenu.getCopyMenuItem().setEnabled(pItem.canCopy());
			popupMenu.getCutMenuItem().setEnabled(pItem.canCut());
			popupMenu.getPasteMenuItem().setEnabled(pItem.canPaste());
			popupMenu.getAssignProject().setEnabled(pItem.canAssignProject());

		}

		/**
		 * Dummy implementation
		 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
		 */
		public void mouseClicked(MouseEvent e) {}
	}
}
