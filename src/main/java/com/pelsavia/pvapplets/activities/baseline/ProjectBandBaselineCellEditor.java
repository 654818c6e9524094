/*
 * Edits a tree-table cell with a combo box whose choices are rebuilt on every edit: the
 * current-project label first, then the user object of each child of the row's node. Editing is
 * refused by returning null when the row has no node, or when the cell is in the project baseline
 * column and the dialog says no baseline can be assigned to that node.
 */
package com.pelsavia.pvapplets.activities.baseline;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class ProjectBandBaselineCellEditor
    extends DefaultCellEditor
{
    private static final long serialVersionUID = 7628648756584389264L;
    
    private ProjectBaselineDialog m_container = null;
	
	public ProjectBandBaselineCellEditor(ProjectBaselineDialog container)
	{
        super(new JComboBox());

        m_container = container;
	}

	public Component getTableCellEditorComponent(
	    JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column)
	{
        ProjectBaselineTreeTable treeTable = m_container.getTreeTable();
        ProjectBaselineTreeNode selNode = treeTable.getNodeForRow(row);

        if (selNode == null)
        {
            return null;
        }

        // the project baseline column may only be edited when a baseline can be assigned
        if (ProjectBaselineTreeTable.PROJECTBASELINE_COLUMN_INDEX == column &&
            !m_container.canAssignBaseline(selNode))
        {
            return null;
        }
        
		JComboBox comp =
		(JComboBox)super.getTableCellEditorComponent(
			table, value, isSelected, row, column);

		// A new model per edit keeps choices from an earlier row from lingering; for example, a
		// node with two children gives three entries, with the current-project label at index 0.
		DefaultComboBoxModel model = new DefaultComboBoxModel();
        
		model.addElement(ProjectBaselineDialog.getCurrentProjectLabel());

        int childrenCount = selNode.getChildCount();
        for (int i=0; i<childrenCount; i++)
        {
            ProjectBaselineTreeNode childNode = 
            (ProjectBaselineTreeNode)selNode.getChildAt(i);
            model.addElement(childNode.getUserObject());
        }

		comp.setModel(model);
		
        return comp;
	}
}
