package com.pelsavia.pvapplets.actvcodes.editors;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreePath;

/**
 * Table cell editor for a boolean column in the activity codes tree table; checking or unchecking
 * the box marks the selected node and the context dirty when the validator reports a change, then
 * ends the edit.
 */
public class ActvCodesBooleanEditor extends AbstractCellEditor implements ItemListener, TableCellEditor
{
    //Used to identify the Serializable fields when these objects are written/read from a stream
    static final private long serialVersionUID = 6101302295940393300L;

    private static final int CLICK_COUNT_TO_START = 2;
    
    /** Current value.  */
    protected Boolean m_currentValue = Boolean.FALSE;
    
    protected JCheckBox m_checkbox;
    
    protected DefaultCellEditor m_editor;
    private TreeTable<ActvCodesTreeNode> m_treeTable=null;

    public ActvCodesBooleanEditor(TreeTable<ActvCodesTreeNode> treeTable)
    {
        m_checkbox = new JCheckBox();
        m_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        m_checkbox.setFocusable(true);
        m_treeTable=treeTable;
    }

    /**
     * Sets an initial value for the editor.
     *
     * @param table  the JTable that is asking the editor to edit; can be null
     * @param value  the value of the cell to be edited; it is up to the
     *               specific editor to interpret and draw the value.
     * @param isSelected true if the cell is to be renderd with selection highlighting
     * @param row    the row of the cell being edited
     * @param column the column of the cell being edited
     * @return the component for editing Activity Code Grid Indicator.
     * @see JTable#editCellAt(int, int, java.util.EventObject)
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // Assumes the cell value is a non-null Boolean; any other value throws here.
        boolean bval = ((Boolean)value).booleanValue();
        m_currentValue = Boolean.valueOf(bval);
        m_checkbox.setSelected(bval);
        // The listener is added on every edit start and removed in itemStateChanged, so only one
        // listener stays registered per edit; setSelected runs first so it does not fire into this
        // editor.
        m_checkbox.addItemListener(this);
        return m_checkbox;
    }

    /**
     * Returns Edited value  
     *
     * @return the value of ActivityCodesGridIndicator object which
     * best represents the object the user has just specified
     */
    @Override
    public Object getCellEditorValue()
    {
        return m_currentValue;
    }
    
    /**
     * This method gets called when the state of the checkbox is changed and
     * stops the editing.
     * @param e ItemEvent occurred.
     */
    @Override
    public void itemStateChanged(ItemEvent e)
    {
    	// Records the new state before validation, so getCellEditorValue returns it even when the
    	// validator sees no change.
    	m_currentValue = (e.getStateChange() == ItemEvent.SELECTED) ? Boolean.TRUE : Boolean.FALSE;
    	
    	ActvCodesTreeNode obj = null;
    	TreePath selectedPath = null;
    	
		// Uses the tree table's selected row rather than the edited row; with no selection (-1)
		// nothing is marked dirty but editing still stops.
		int row = m_treeTable.getSelectedRow();
    	if(row >= 0)
    	{
    		selectedPath = m_treeTable.getPathForRow(row);
    	}
    	if(selectedPath != null)
    	{
    		obj = (ActvCodesTreeNode)selectedPath.getLastPathComponent();
    		ValidatorForActivityCodes validator = new ValidatorForActivityCodes();
     		if(validator.checkDirtySecureCode(m_currentValue, obj))
        	{
    	    	((ActvCodesNode)obj.getUserObject()).setNodeValuesChanged(true);
    			ActivityCodesContext.getInstance().setDirty(true);
    			// Repaints column 0 of the row so the tree cell can show the changed state.
    			m_treeTable.getTable().repaint(m_treeTable.getCellRect(row,0,true));
        	}
    	}
    	
		// Stops editing first and then detaches the listener, so later toggles of the shared
		// checkbox do not re-enter this method.
		fireEditingStopped();
    	m_checkbox.removeItemListener(this);
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
      // Mouse edits need a double click; keyboard and programmatic starts are always allowed.
      if (anEvent instanceof MouseEvent) { 
          return ((MouseEvent)anEvent).getClickCount() >= CLICK_COUNT_TO_START; 
      } 
      return true; 
  }
}
