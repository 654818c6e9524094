/*
 * Deletes every selected activity code type or value row from the tree table after one
 * confirmation, then moves the selection to a nearby row that is kept. actionPerformed records the
 * selected rows and their TreePaths and picks the row to reselect before anything changes. It then
 * asks confirmDelete, using the first selected path, and removes each node from its parent node
 * and from the table model, marking the shared ActivityCodesContext dirty. The reselection and the
 * global-view menu refresh are deferred with SwingUtilities.invokeLater, and the m_inProgress flag
 * blocks re-entry until that deferred step has run.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodeType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.grid.ActvGlobalGrid;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Action for deleting Global/Project activity codes/value
 *
 */
public class DeleteActvCodeAction extends BaseAction
{

    private static final long serialVersionUID = -3590549649549748693L;

		/**
		 * Constructor.
		 */
		public DeleteActvCodeAction()
		{
			super(ActivityCodesContext.getInstance().getLocalizer(),
					"activitycodes.action.deleteactivitycode");
			setIcon("actcodesdelete.gif");
		}

        /**
         * Set while a delete is being handled and cleared at once when no row is selected, after
         * the confirmation is declined or once the deferred selection update has run, so a
         * repeated firing before then is ignored.
         */
        private boolean m_inProgress;

		/**
		 * Method executed when the action is fired.
		 */
		public void actionPerformed(ActionEvent event)
		{
            if (m_inProgress)
            {
                return;                
            }
            
            m_inProgress = true;
            
			final ActivityCodesContainer container =
					ActivityCodesContext.getInstance().getContainer();

			final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
			int[] selectedRows = treeTable.getSelectedRows();

			ActvCodesTreeNode parent = null;
			ActvCodesTreeNode selectedTreeNode = null;
            List<Integer> selectedRowsList = new ArrayList<Integer>(); 
			// Filled in step with selectedRowsList, so entry i holds the path of row
			// selectedRows[i], captured before any deletion changes row numbers.
			TreePath[] selectedTreePaths = new TreePath[selectedRows.length];
			TreePath nodeToSelect;
			
			// Cancels any active cell edit, so the edited value is discarded before rows are
			// removed.
			container.cancelCellEditing();
			//Store all the selected rows and TreePaths.
            for(int i = 0; i<selectedRows.length; i++)
            {
                selectedTreePaths[i] = treeTable.getPathForRow(selectedRows[i]);
                selectedRowsList.add(selectedRows[i]);
            }

            // With no row selected there is nothing to delete.
            if (selectedRows.length == 0)
            {
                m_inProgress = false;
                return;
            }

            //select the nearest unselected row above the last selected row
            int lastSelectedRow = selectedRows[selectedRows.length-1];
            // Example: selected rows {2, 3, 5} give lastSelectedRow 5 and a start of 4, which is
            // not selected, so row 4 is chosen; for {3, 4} the start is 3, which is selected, so
            // the loop steps down to 2; when the last selected row is 0 the start stays 0.
            int rowToSelect =  (lastSelectedRow == 0) ? 0 : lastSelectedRow - 1;

            // Walks upward past selected rows; if every row above is selected it reaches -1, which
            // is not in the list and ends the loop.
            while(selectedRowsList.contains(rowToSelect) == true)
                rowToSelect--;
            
            // Kept as a TreePath rather than a row number because the deletions below shift rows;
            // it is turned back into a row once they are done.
            nodeToSelect = treeTable.getPathForRow(rowToSelect); 

            //delete the selected nodes from the table
			if(selectedTreePaths.length > 0)
			{	
					// Only the first selected path decides which confirmation text is shown, even
					// when types and values are mixed; declining leaves the tree untouched.
					boolean confirmed = confirmDelete(selectedTreePaths[0]);
					if(!confirmed)
					{
			            m_inProgress = false;
						return;
					}
				final ActvCodesTreeNode root = treeTable.getRoot();
				for(TreePath selectedPath : selectedTreePaths)
				{
					
					selectedTreeNode = (ActvCodesTreeNode) selectedPath.getLastPathComponent();
					parent = (ActvCodesTreeNode)selectedTreeNode.getParent();
					// The index is read before delete, since afterwards the node is no longer a
					// child of parent and removeNodes needs its old position.
					int childIndex = parent.getIndex(selectedTreeNode);
					parent.delete(selectedTreeNode);
					// The tree table is told of the removal only while the parent still shares the
					// displayed root, so a parent detached earlier in this loop, as when a node
					// and its child are both selected, produces no table event.
					if(root.isNodeRelated(parent))
					{
						treeTable.removeNodes(parent, new int[] { childIndex }, new ActvCodesTreeNode[]{selectedTreeNode});
					}					
					ActivityCodesContext.getInstance().setDirty(true);
				}
				
				Runnable runnable = null;
				final int selectRow;
				
				// getRowForPath runs after the deletions, so it yields the kept row's new number;
				// with no path the selection falls back to row 0.
				if(nodeToSelect != null)
					selectRow = treeTable.getRowForPath(nodeToSelect);
				else
					selectRow = 0;
				runnable = new Runnable()
				{
					public void run()
					{
						if(treeTable.getRowCount() > 0) {
							// Skips selection on an empty table and clamps a negative row to 0.
							treeTable.changeSelection((selectRow > 0 ? selectRow : 0), 0, false, false);
						}
						
						// In the global view an empty table leaves nothing selected, so the
						// add-code action is re-enabled when the root's grid allows new codes, and
						// the global menus and toolbar are rebuilt from the root.
						if (ActvCodeType.GLOBAL == container.getViewType() && treeTable.getRowCount() == 0) {
							ActvCodesTreeNode actvCodesTreeNode = treeTable.getRoot();
							ActvCodesNode actvCodesNode = (ActvCodesNode) actvCodesTreeNode.getUserObject();
				        	ActvGlobalGrid actvGlobalGrid = (ActvGlobalGrid)actvCodesNode.getGridObject();
							if (actvGlobalGrid.canAddCodes()) {
								ActvCodesActionFactory.getAddActivityCodeAction().setEnabled(true);
							}
							container.initMenuAndToolbarForGlobal(treeTable.getRoot());	
						}
                        m_inProgress = false;                    
					}
				};

	            // Runs after the current event finishes, so the table has handled the removals
	            // before a row is selected.
	            SwingUtilities.invokeLater(runnable);
			}
		}

		/**
		 * Displays confirmation dialog before removing the selected nodes from the tree.
		 */
		private boolean confirmDelete(TreePath selectedPath)
		{
			ActvCodesTreeNode selectedTreeNode = (ActvCodesTreeNode) selectedPath
					.getLastPathComponent();

			ActvCodeGridType gridType = ((ActvCodesNode) selectedTreeNode
					.getUserObject())
					.getActvCodesGridType();

			int option = JOptionPane.NO_OPTION;
			StringLocalizer localizer = ActivityCodesContext.getInstance()
					.getLocalizer();

            // Project and EPS grid rows are not deletable: for them no dialog is shown and a
            // RuntimeException is thrown; every other grid type gets the type or value message.
            if(ActvCodeGridType.ACTIVITY_PROJECT_GRID != gridType && ActvCodeGridType.ACTIVITY_EPS_GRID != gridType)
            {
                if (ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID == gridType)
                {
                    option =
                        JOptionPane.showConfirmDialog(
                                null,
                                localizer
                                        .getLocalString("activitycodes.msg.delete.activitycodetype"),
                                localizer.getLocalString("title.primavera"),
                                JOptionPane.YES_NO_OPTION);
                } else
                {
                    option =
                        JOptionPane.showConfirmDialog(
                                null,
                                localizer
                                        .getLocalString("activitycodes.msg.delete.activitycodevalue"),
                                localizer.getLocalString("title.primavera"),
                                JOptionPane.YES_NO_OPTION);
                }
            
                // Closing the dialog gives neither YES nor NO and counts as declined.
                return option == JOptionPane.YES_OPTION;
            }
            
            throw new RuntimeException("Cannot delete project 'or' eps");
		}

}
