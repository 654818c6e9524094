/*
 * Edits a baseline name in the tree table through a text field and checks it before committing.
 * Each time an edit starts, the editor remembers the row and selects all the text. On stop it
 * checks the trimmed text; a failed check shows a message and keeps the editor open. After a valid
 * edit it repaints the edited row, and later, on the event thread, the parent row's baseline
 * columns, because those cells display child names.
 */
package com.pelsavia.pvapplets.activities.baseline;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

public class ProjectBaselineTreeCellEditor extends DefaultCellEditor
{
	
	private static final long serialVersionUID = -1480957425206400468L;
	
	
	private static final int MAX_BASELINE_NAME_LENGTH = 100;
	
	/**
	 * The same object as DefaultCellEditor's editorComponent, cast in the constructor.
	 */
	private JTextField m_textField = null;   
	 private ProjectBaselineDialog m_container = null;
	 /**
	  * Row where the current edit started; stopCellEditing walks it back to the parent's row, so
	  * it changes once an edit is stopped.
	  */
	 private int m_selectedRow = 0; 
	    
	    public ProjectBaselineTreeCellEditor(ProjectBaselineDialog container)
	    {
	        super(new JTextField());
	        m_container = container;
	        m_textField = (JTextField)editorComponent; 
	    }

	    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	    {
	        Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
	        m_textField.selectAll();    
	        m_selectedRow = row;
	        return comp;
	    }
	    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row)
	    {
	        Component comp = super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
	        m_textField.selectAll();    
	        m_selectedRow = row;
	        return comp;
	    }

	    public boolean stopCellEditing()
	    {        
	        ProjectBaselineTreeTable treeTable = m_container.getTreeTable();
	        ProjectBaselineTreeNode nodeUnderEditing = null;
	        if (this.m_selectedRow >= 0)
	        {
	            nodeUnderEditing = treeTable.getNodeForRow(this.m_selectedRow);
	        }

	        if (nodeUnderEditing != null)
	        {
	            // Writing the trimmed text back means the value committed by super.stopCellEditing
	            // is the trimmed one.
	            String newValue = m_textField.getText().trim(); 
	         
	            m_textField.setText(newValue);
	            if (!isValid(nodeUnderEditing, newValue))
	            {
	                m_textField.grabFocus();
	                m_textField.selectAll();                
	                // Returning false keeps the editor active so the user can correct the name.
	                return false;            
	            }

	            // Repaint the row of the edited node, then the parent's baseline columns
	            treeTable.getTable().repaint(treeTable.getCellRect(m_selectedRow, 0, true));   
	            ProjectBaselineTreeNode parentNode = (ProjectBaselineTreeNode)nodeUnderEditing.getParent();
	            // Counts m_selectedRow down until it reaches the parent's row. In a tree table the
	            // parent is always shown above its child, so editing row 5 under a parent at row 2
	            // leaves m_selectedRow at 2.
	            while ( treeTable.getNodeForRow(--m_selectedRow) != parentNode)
	            {                
	            };
	            // Deferred so the repaint of the primary and project baseline cells, which
	            // show the renamed child's name, runs after the edit is committed.
	            SwingUtilities.invokeLater(new Runnable() { 
	                // Reads m_selectedRow when it runs, which is the parent row set by the loop.
	                public void run()
	                {
	                    treeTable.getTable().repaint(treeTable.getCellRect(m_selectedRow, ProjectBaselineTreeTable.PRIMARYBASELINE_COLUMN_INDEX, true));
	                    treeTable.getTable().repaint(treeTable.getCellRect(m_selectedRow, ProjectBaselineTreeTable.PROJECTBASELINE_COLUMN_INDEX, true));
	                }
	            });
	        }
	        // The superclass commits the field's text to the model and ends editing.
	        return super.stopCellEditing();
	    }

	    /**
	     * A blank value selects the enter-name message and a value over 100 characters selects the
	     * too-long message; only one dialog is shown.
	     */
	    private boolean isValid(ProjectBaselineTreeNode nodeUnderEditing, String newValue)
	    {        
	        String errorMsg = null;
	        if  (newValue == null || newValue.trim().length() == 0)
	        {
	            errorMsg = m_container.getLocalizer().getLocalString("err.PlsEnterBaselineName");
	        }
	        if (newValue.length() > MAX_BASELINE_NAME_LENGTH )
	        {
	            errorMsg = m_container.getLocalizer().getLocalString("err.baseline.texttoolong");
	        }
	        if (errorMsg != null)
	        {
	            JOptionPane.showMessageDialog(m_textField.getRootPane(), errorMsg);
	            return false;
	        }    
	        return true;
	    }
	

}
