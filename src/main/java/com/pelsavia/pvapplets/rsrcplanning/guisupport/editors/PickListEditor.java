/*
 * Edits the resource name, role name and status cells of the planning tree table through a
 * pick-list panel. The panel has an icon, a name field and a narrow "..." button. When editing
 * starts, the column decides the object type, the shown text and the icon. The row, table, column
 * and project id are stored for the later pick-list lookup and for clearing. Clearing a cell goes
 * through postNullProcess and handleNullProcess. Those first check with the parent project or WBS
 * row that the row may lose its resource or role, and show a localized error if it may not.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.jidesoft.grid.SortableTreeTableModel;
import com.jidesoft.grid.TreeTable;
import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.RsrcPlanAvailabilityManager;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RowActionType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A class for a pick list editor for tree tables.
 */
public class PickListEditor extends BasePicklistEditor
{
	private static final long serialVersionUID = -7449564912800675613L;
	private StringLocalizer m_localizer = null;
	/**
	 * Column being edited; handleNullProcess uses it to decide which field to clear.
	 */
	protected int m_iColumneIndex = 0;
	/**
	 * Role id sent with pick-list queries. It is reset at each edit start and set only for the
	 * resource column when the row has a role.
	 */
	private String roleId = null;

	protected static final int CLICK_COUNT = 2;

	public PickListEditor (StringLocalizer localizer)
	{
		super();
		m_localizer = localizer;
		m_panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		m_panel.setBackground(UIManager.getColor("Table.selectionBackground"));
	}
	
	protected Object[] getPickListParams()
	{
		return new Object[] {m_objectType, m_contextId, roleId};
	}
	
	/**
	 * Fixes the button at 20 pixels wide and as tall as the name field's preferred height.
	 */
	private void preparePanel()
	{
		Dimension buttonSize = m_nameTextField.getPreferredSize();
		buttonSize.width=20;
		
		m_button.setMaximumSize(buttonSize);
		m_button.setPreferredSize(buttonSize);
		m_button.setMinimumSize(buttonSize);
	}
	
	public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int row, int column)
	{
		// set the table so we can use it later
		setTable(table);
		preparePanel();

		String displayValue = "";
		
		// set the column index so we know which item the choice is for
		setCurrentColumnIndex(column);

		// Cleared so a role from a previous row is not passed to the next lookup.
		roleId = null;
		
		String sValue = (String)value;

		boolean nullable = true;

		// setup our "null" key listener.
		// this just indicates to the code that if the user starts typing, they probably don't want the current value.
		setupNullableKeyListener(nullable);
		setCurrentValue(sValue);
		
		setApplet(RsrcPlanApplicationFactory.getInstance().getApplet());
		
		GridRow currentNode = (GridRow)((TreeTable)table).getRowAt(row);
		setCurrentNode(currentNode);
		AbstractTreeItem itemObject = currentNode.getTreeItem();

		// configure stuff based on which column
		Icon icon = null;
		m_iColumneIndex = column;
		// Equipment-type resources get the non-labor icon; every other resource type gets the
		// labor icon.
		if (column == AbstractTreeItem.COLUMN_INDEX_RESOURCE_NAME)
		{
			displayValue = itemObject.getResourceName();
			setObjectType("ResourceId");
			
			RPGridRsrcRow rsrcRow = itemObject.getCurrentRsrcRow();
			if (rsrcRow.getRoleId().length() > 0) 
			{	
				roleId = rsrcRow.getRoleId();
			}
			
			if ("RT_Equip".equalsIgnoreCase(rsrcRow.getResourceType())){
				icon = RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_nonlabor.gif");
			}
			else {
				icon = RsrcPlanApplicationFactory.getInstance().getIcon("rsrc_labor.gif");
			}
		}
		else 
		if (column == AbstractTreeItem.COLUMN_INDEX_ROLE_NAME)
		{
			displayValue = itemObject.getRoleName();
			setObjectType("RoleId");
			icon = RsrcPlanApplicationFactory.getInstance().getIcon("role_node.gif");
		}

		// This is a separate check rather than part of the chain above. Status leaves the icon
		// null, which clears any icon from an earlier edit.
		if (column == AbstractTreeItem.COLUMN_INDEX_STATUS)
		{
			displayValue = itemObject.getStatus();
			setObjectType("Status");			
		}
		
		m_iconLabel.setIcon(icon);	
		
		String projectId = itemObject.getProjectId();
		setContextId(projectId);

	    m_nameTextField.setText(displayValue);
	    // Puts the caret at the start with no text selected.
	    m_nameTextField.select(0,0);
	    m_button.setText("...");

	    return m_panel;
	}

    /**
     * Clears the current cell.
     * If the cell cannot be cleared, the error reason is shown to the user.
     *
     * @return true if the clear operation completed ok.
     * @throws PhoenixException 
     */
    protected boolean postNullProcess() throws PhoenixException
    {
        // Returns a message key, or null on success; the key is localized before it is shown.
        String sErrorMsg = handleNullProcess();
        if ( sErrorMsg != null )
        {
			sErrorMsg = m_localizer.getLocalString(sErrorMsg);

        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(m_panel), sErrorMsg);
        	return false;
        }

        return true;
    }

    private String handleNullProcess() throws PhoenixException
    {
        GridRow node = (GridRow) getCurrentNode();
        // Default error when clearing would break the assignment rule; it is replaced by the
        // duplicate key when the other field is still filled.
        String sErrorMsg = "resourcePlanning.error.requiredResourceRole";

        AbstractTreeItem gridRow = node.getTreeItem();
		RPGridModel parentRow = gridRow.getCurrentProjectRow();		
		RPGridRsrcRow rsrcRow = gridRow.getCurrentRsrcRow();

		// The owner is the project row unless the item's parent id differs from the project's WBS
		// id, in which case it is the WBS row with that id.
		if ( ! gridRow.getParentId().equals( ((RPGridProject)parentRow).getWbsId() ) )
    	{
			parentRow = ((RPGridProject)parentRow).getWbsRowWithId( gridRow.getParentId() );
    	}

		if (m_iColumneIndex == 0)
		{
			String sOldResourceId = rsrcRow.getResourceId();
			// The id is blanked only for the permission check and then restored on both paths.
			rsrcRow.setResourceId("");	    	
	    	if ( !parentRow.isAllowedUpdateResourceRoleAssignment(rsrcRow) )
	    	{
	    		rsrcRow.setResourceId(sOldResourceId);
	    		if (rsrcRow.getRoleId().length() > 0) 
	    		{	
	    			sErrorMsg = "resourcePlanning.error.duplicateResource";
	    		}
	    		return sErrorMsg;
	    	}
	    	// Restored before the availability adjustment, so that adjustment runs while the row
	    	// still names the resource being removed.
	    	rsrcRow.setResourceId(sOldResourceId);
	    	
			RsrcPlanAvailabilityManager.adjustAllocAndAvailForDeletedResourceAssigment(gridRow);

	    	rsrcRow.setResourceName("");
	    	rsrcRow.setResourceId("");
	    	rsrcRow.setResourceType("");
	    	rsrcRow.setUpdated(true);
	    	// Rows marked INSERT or PASTE keep that action so they are still saved as new; any
	    	// other row becomes UPDATE.
	    	if (RowActionType.INSERT != rsrcRow.getRowActionType() &&		    	
	    		RowActionType.PASTE != rsrcRow.getRowActionType()) {
		    	rsrcRow.setRowActionType(RowActionType.UPDATE);		    	
	    	}
			((SortableTreeTableModel)getTable().getModel()).fireTableRowsUpdated(0 ,getTable().getRowCount());	    	
		}
		else
		if (m_iColumneIndex == 1)
		{
			// Index 1 follows the same check as index 0 but makes no availability adjustment and
			// fires no table update.
			String sOldRoleId = rsrcRow.getRoleId();
			rsrcRow.setRoleId("");		    	
	    	if ( !parentRow.isAllowedUpdateResourceRoleAssignment(rsrcRow) )
	    	{
	    		rsrcRow.setRoleId(sOldRoleId);
	    		if (rsrcRow.getResourceId().length() > 0) 
	    		{	
	    			sErrorMsg = "resourcePlanning.error.duplicateResource";
	    		}
	    		return sErrorMsg;
	    	}
	    	    	
			rsrcRow.setRoleName("");
			rsrcRow.setRoleId("");
	    	rsrcRow.setUpdated(true);
	    	if (RowActionType.INSERT != rsrcRow.getRowActionType() &&		    	
		    	RowActionType.PASTE != rsrcRow.getRowActionType()) {
		    	rsrcRow.setRowActionType(RowActionType.UPDATE);
	    	}
		}
		else 
		if (m_iColumneIndex == AbstractTreeItem.COLUMN_INDEX_STATUS)
		{
			rsrcRow.setStatus("");
			rsrcRow.setStatusId("");	    	
	    	rsrcRow.setUpdated(true);
	    	if (RowActionType.INSERT != rsrcRow.getRowActionType() &&		    	
		    	RowActionType.PASTE != rsrcRow.getRowActionType()) {
		    	rsrcRow.setRowActionType(RowActionType.UPDATE);
	    	}
		}
		
		// Reached for any column that did not return an error, including columns outside the three
		// above, and marks the grid as changed.
		setCurrentValue("");
		RsrcPlanApplicationFactory.getInstance().setGridUpdated(true);
		return null;
    }
    
	/**
	 * Mouse edits need a double click; other events are left to the base pick-list editor.
	 */
	public boolean isCellEditable(EventObject e)
	{
		if (e instanceof MouseEvent)
		{
			return ((MouseEvent)e).getClickCount() >= CLICK_COUNT;
		}

		return super.isCellEditable(e);
	}
}
