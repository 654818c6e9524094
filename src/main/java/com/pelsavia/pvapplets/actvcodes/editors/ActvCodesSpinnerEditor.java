/*
 * Provides a spinner cell editor for a maximum code length, limited to whole numbers from 1 to 20.
 * getTableCellEditorComponent builds a new spinner for each edit, and a key filter on the
 * spinner's text field allows at most two typed digits. stopCellEditing commits the typed text,
 * then finds the node of the selected tree-table row and runs isValid on it. isValid rejects bad
 * lengths and marks the node and the shared ActivityCodesContext dirty when the value changed.
 * Editing only ends once that check passes.
 */
package com.pelsavia.pvapplets.actvcodes.editors;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreePath;

public class ActvCodesSpinnerEditor extends AbstractCellEditor
    implements TableCellEditor
{
    //Used to identify the Serializable fields when these objects are written/read from a stream
    static final private long serialVersionUID = -840748309809827646L;

    /**
     * Editing starts only on a double click. Events that are not mouse events fall through to the
     * default behaviour.
     */
    private static final int CLICK_COUNT_TO_START = 2;
	private static final int MIN_VALUE = 1;
	private static final int MAX_VALUE = 20;
	private static final int STEP_VALUE = 1;
	private static final String NUMBER_FORMAT = "##";
    
    /**
     * A fresh spinner is created on every edit. getCellEditorValue and stopCellEditing therefore
     * assume getTableCellEditorComponent has already run.
     */
    private JSpinner m_maxCodeLengthSpinner;
    private TreeTable<ActvCodesTreeNode> m_treeTable=null;
    private JTextField m_textField=null;
        
    /**
     * Class constructor.
     *
     * @param treeTable the tree table being edited
     */
    public ActvCodesSpinnerEditor(TreeTable<ActvCodesTreeNode> treeTable)
    {
    	m_treeTable = treeTable;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column)
    {
       	// A null cell value yields no editor component. A non-numeric value makes Integer.parseInt
       	// throw, and a number outside 1..20 makes the SpinnerNumberModel constructor throw.
       	String maxLength = (value != null) ? value.toString():null;
        if(maxLength!=null)
        {
        	SpinnerNumberModel model = null;
            model = new SpinnerNumberModel(Integer.parseInt(maxLength),
            		MIN_VALUE, MAX_VALUE, STEP_VALUE);
            m_maxCodeLengthSpinner = new JSpinner(model);
            final JSpinner.NumberEditor de = new JSpinner.NumberEditor(m_maxCodeLengthSpinner, NUMBER_FORMAT);
            
            m_maxCodeLengthSpinner.setEditor(de);
            
            m_textField = de.getTextField();
            m_textField.addKeyListener(new KeyAdapter()
            {
            	@Override
            	public void keyTyped(KeyEvent e)
            	{
            		char c = e.getKeyChar();
            		// Enter or Tab commits through the same validation path as any other stop.
            		if (c == '\n' || c == '\t')
            		{
            		     stopCellEditing();
            		     return;
            		}
            		
            		// Characters other than digits, backspace and delete beep and are dropped.
            		if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) 
            		{
            			Toolkit.getDefaultToolkit().beep();
            			e.consume();
            		}
            		String str = ((JTextField)e.getSource()).getText();
            		// Caps the entry at two characters unless text is selected for replacement.
            		// For example, with "12" in the field and no selection, typing '3' is dropped;
            		// with "12" selected, it replaces it.
            		if (str.length() > 1 && ((JTextField)e.getSource()).getSelectedText() == null)
            		{
            			e.consume();
            		}
            	}
            });
            
            // Selecting all text lets the first typed digit replace the old value.
            m_textField.selectAll();

            return m_maxCodeLengthSpinner;
        }
        return null;
    }

    @Override
    public Object getCellEditorValue()
    {
    	return (m_maxCodeLengthSpinner.getValue());
    }

    @Override
    public boolean stopCellEditing()
	{
		try 
		{
			// Pushes the typed text into the spinner model. A parse failure keeps the editor open.
			m_maxCodeLengthSpinner.commitEdit();
		}
    	catch (ParseException ex) 
    	{
    		return false;
    	}
    	
    	int row = m_treeTable.getSelectedRow();
    	TreePath selectedPath = null;
        Object selectedNode =  null;
        
        if(row >= 0)
        {
        	selectedPath = m_treeTable.getPathForRow(row);
        }
        if(selectedPath != null)
        {
        	selectedNode = selectedPath.getLastPathComponent();
        	// On a failed check, focus and selection return to the field and false keeps editing
        	// active.
        	if(!isValid((ActvCodesTreeNode)selectedNode))
        	{
        		m_textField.grabFocus();
        		m_textField.selectAll();
        		return false;
        	}
        	
        	// Repaints column 0 of the row so the node's changed state shows there.
        	m_treeTable.getTable().repaint(m_treeTable.getCellRect(row, 0, true));
        }

		return super.stopCellEditing();
	}
    
    @Override
    public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) { 
			return ((MouseEvent)anEvent).getClickCount() >= CLICK_COUNT_TO_START; 
		} 
		return super.isCellEditable(anEvent); 
	}

	private boolean isValid(ActvCodesTreeNode node)
	{
		ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();
		
		// Only code type rows are checked; nodes of any other grid type always pass.
		if(actvCodesNode.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID)
		{
			Object value = getCellEditorValue();
			ValidatorForActivityCodes validator = new ValidatorForActivityCodes();
			
			int maxLength = (Integer)value;
			
			if((maxLength > MAX_VALUE) || ((maxLength <= 0)))
			{
				return false;
			}
				
			// When isChildLoad is set, the validator checks the new length against the node, and a
			// rejection shows a localized message.
			if(actvCodesNode.isChildLoad() &&
					!validator.isValidMaxCodeLength(((Integer)value).intValue(), actvCodesNode))
			{
				JOptionPane.showMessageDialog(m_textField.getRootPane(),
					ActivityCodesContext.getInstance().getSession().getStringLocalizer().getLocalString("activitycodes.msg.maxcodelength.valuecheck"));
				return false;
			}
			// A changed value flags both the node and the global context as dirty.
			if(validator.checkDirtyMaxCodeLength(value.toString(), node))
			{
				actvCodesNode.setNodeValuesChanged(true);
				ActivityCodesContext.getInstance().setDirty(true);
			}
		}
		return true;
	}
}
