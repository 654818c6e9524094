/*
 * Text cell editor for the name and description columns of the activity code tree table, usable in
 * both table and tree form. Both editor-component methods record the row being edited.
 * stopCellEditing later uses that row, not the current selection, to find the node and check the
 * text. isValid picks its rules from the column and the node's grid type, shows a localized
 * message on failure and keeps editing open. On success it marks the context dirty when the
 * validator reports a change, and marks the node changed when the text differs from the old value.
 */
package com.pelsavia.pvapplets.actvcodes.editors;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class ActvCodesTreeCellEditor extends DefaultCellEditor
{ 
	private static final long serialVersionUID = -1092144864081301430L;


	/**
	 * Column 0 holds names and column 1 holds descriptions. Code type names are limited to 40
	 * characters and code value descriptions to 120.
	 */
	private static final int NAME_COLUMN_INDEX = 0;
	private static final int DESCRIPTION_COLUMN_INDEX = 1;
	private static final int MAX_ACTIVITY_CODE_TYPE_NAME = 40;
	private static final int MAX_ACTIVITY_CODE_VALUE_DESCRIPTION = 120;

    
    private JTextField m_textField=null;
    private MutableTreeTable<ActvCodesTreeNode> m_treeTable=null;
    /**
     * Set on every edit start. It defaults to 0 before the first edit.
     */
    private int m_selectedRow=0;
   
	public ActvCodesTreeCellEditor(MutableTreeTable<ActvCodesTreeNode> treeTable
			)
    { 
		 super(new JTextField());
		 m_treeTable=treeTable;
         // editorComponent is the JTextField passed to the superclass, so the field this editor
         // trims and selects is the one whose text gets committed.
         m_textField = ((JTextField)editorComponent);
    } 

    /**
     * This is invoked when the Activity Code Tree is in 
     * table format.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column)
    { 
		Component comp = super.getTableCellEditorComponent(table, 
        						value, isSelected, row, column);
		m_textField.selectAll();
		m_selectedRow = row;
        return comp;
    }
    
    /**
     * This is invoked when the Activity Code Tree will be in tree format.
     * 
     */
    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value,
            boolean isSelected, boolean expanded, boolean leaf, int row)
    {
    	Component comp = super.getTreeCellEditorComponent(tree,
    			value, isSelected, expanded, leaf, row);
    	m_textField.selectAll();
		m_selectedRow = row;
    	return comp;
    }
    
	@Override
	public boolean stopCellEditing()
	{
		// With no selected column (-1), the column being edited is used instead.
		int column = m_treeTable.getSelectedColumn();
		TreePath selectedPath = null;
		
		if(m_selectedRow >= 0)
		{
			selectedPath = m_treeTable.getPathForRow(m_selectedRow);
		}
		if(selectedPath != null)
		{
			if (column < 0)
			    column = m_treeTable.getEditingColumn();
			Object selectedNode = selectedPath.getLastPathComponent();
			if(!isValid((ActvCodesTreeNode)selectedNode, column))
			{
				m_textField.grabFocus();
				m_textField.selectAll();
				return false;
			}
			// Repaints the name column of the edited row after a successful check.
			m_treeTable.getTable().repaint(m_treeTable.getCellRect(m_selectedRow, NAME_COLUMN_INDEX, true));
		}
		return super.stopCellEditing();
	}
	
	private boolean isValid(ActvCodesTreeNode node, int column)
	{
		Object value = null;
		value = m_textField.getText().trim();
		
	    // Writing the trimmed text back to the field means the committed value is trimmed as well.
	    m_textField.setText((String)value);
		
	    ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();
		// Defaults to the name; the description branch swaps in the old description.
		String oldValue = actvCodesNode.getName();
		
		ValidatorForActivityCodes validator = new ValidatorForActivityCodes();

		if(column == NAME_COLUMN_INDEX && actvCodesNode.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID)
		{
			if(validator.isValueBlank(value))
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.empty.codevalue"));
				
				return false;
			}
			// Length is checked against the nearest code type ancestor, not the value node itself.
			if( !validator.isValidMaxCodeLength((String)value, getCodeTypeParent(node)) )
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.maxcodelength"));
				
				return false;
			}
			// Uniqueness runs only after blank and length checks pass. On success, the dirty flag
			// is set only when the validator reports a change.
			if(!validator.isActCodeValuesNameUnique(value, node))
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.unique.codesvalue"));
				return false;
			}
			else if(validator.checkDirtyCodeTypeAndValue((String)value, node))
			{
				ActivityCodesContext.getInstance().setDirty(true);
			}
		}
	 	else if(column == NAME_COLUMN_INDEX && actvCodesNode.getActvCodesGridType()== ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID )
	 	{
			if(validator.isValueBlank(value))
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.empty.codetype"));
				
				return false;
			}
			else if(!validator.isActvCodeTypeNameUnique((String)value, node))
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
					ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.unique.codetype"));
				return false;
			}
			else if(((String)value).length() > MAX_ACTIVITY_CODE_TYPE_NAME)
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.tobig.codetype"));
				return false;
			}
			else if(validator.checkDirtyCodeTypeAndValue((String)value, node))
			{
				ActivityCodesContext.getInstance().setDirty(true);
			}

	 	}
	 	else if(column == DESCRIPTION_COLUMN_INDEX && actvCodesNode.getActvCodesGridType()== ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID )
	 	{
	 		oldValue = actvCodesNode.getDescription();
			if(((String)value).length() > MAX_ACTIVITY_CODE_VALUE_DESCRIPTION)
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
						ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.tobig.codevaluedescription"));
				return false;
			}
			else if(validator.checkDirtyDescription((String)value, node))
	 		{
				ActivityCodesContext.getInstance().setDirty(true);
	 		}
	 	}
		
		// Marks the node changed whenever the text differs from the old value, even if no dirty
		// flag was set above. Other column and grid-type combinations skip all checks and reach
		// this comparison directly.
		if(!((String)value).equals(oldValue))
		{
			actvCodesNode.setNodeValuesChanged(true);
		}
		return true;
		
	}
	
	//Walks up the tree to the nearest code type ancestor of a code value node
	private ActvCodesTreeNode getCodeTypeParent(ActvCodesTreeNode node)
	{
		// Throws for any node that is not a code value. Each recursive call therefore requires the
		// parent to be a code value until a code type is found.
		if(((ActvCodesNode)node.getUserObject()).getActvCodesGridType() != ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID)
		{
			throw new IllegalArgumentException("Only supported for code value grid types");
		}
			
		ActvCodesTreeNode parent = (ActvCodesTreeNode)node.getParent();
		if (parent == null)
			throw new RuntimeException("Cannot find parent for code value grid object");
			
		// For a value under another value under a type, the first call recurses once and returns
		// the type node.
		if (((ActvCodesNode)parent.getUserObject()).getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID)
			return parent;
		else
			return getCodeTypeParent(parent);
	}
}
