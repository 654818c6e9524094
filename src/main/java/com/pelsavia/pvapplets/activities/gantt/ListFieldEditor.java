/*
 * A table cell editor that shows a cell's value as a read-only label beside a "..." button.
 * Pressing the button opens the easy-edit frame for that row's activity and this column's field,
 * adds that field's panel to the current docking view, then stops editing. The value returned
 * after editing is the object captured when editing began, so the cell value itself is never
 * changed here. Milestone rows get no editor in the resource and role list columns, and a mouse
 * click starts editing only on a double click.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvGanttConfiguration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ListFieldEditor extends AbstractCellEditor implements TableCellEditor
{
	private static final long serialVersionUID = 6448829706945515986L;

	/**
	 * Editor column
	 */
	private ListFieldColumn m_column;

    /**
     * The FieldValueInfo generated for the cell being edited.
     */
    private FieldValueInfo m_info;

    /**
     * The object that this editor is currently editing.
     */
    private Object m_editorValue;
    
    /**
     * Manager used to show the easy edit frame.
     */
    private ActivitiesDockableFrameManager m_easyEditMgr;

    /**
     * Create a ListFieldEditor instance.
     * 
     * @param column
     *            the column being edited
     * @param easyEditPanelMgr
     *            the manager of the easy edit frame
     */
    public ListFieldEditor(ListFieldColumn column, ActivitiesDockableFrameManager easyEditPanelMgr)
    {
        m_column = column;
        m_easyEditMgr = easyEditPanelMgr;
    }

    public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row, int column)
    {
        // The cell value must be a FieldValueInfo or this cast fails; its wrapped object is the
        // value later returned by getCellEditorValue.
        m_info = (FieldValueInfo) value;
        m_editorValue = m_info.getObject();
        
        // Returns no editor component when the row is a milestone or finish milestone and the
        // column is one of the four resource or role list fields.
        if(isMilestonActivity(row) && isResourceColumns())
        	return null;
        
        JPanel p = new JPanel();
 
        p.setLayout(new BorderLayout());
        
        // A null value shows as an empty label, and the text is HTML-decoded before display.
        String editorValue = m_editorValue == null?"":m_editorValue.toString();
        
        // unescape HTML entities for display
        editorValue = EncodingUtil.decodeHTML(editorValue);
        
        JLabel label = new JLabel(editorValue);
        
        // center the label
        p.add(label, BorderLayout.CENTER);
        
        JButton edit = new JButton("..."); //$NON-NLS-1$
        p.add(edit, BorderLayout.EAST);
        
        edit.addActionListener(new ActionListener()
        		{
        			public void actionPerformed(ActionEvent event)
        			{
        				getParentFrame(table);
                        // The row index captured when editing began is resolved to its node, which
                        // must be an ActivityGanttTreeNode. The frame title key is "fld.Activity."
                        // plus the field name, so a field named Notes looks up fld.Activity.Notes.
                        m_easyEditMgr.showEasyEditFrame((ActivityGanttTreeNode)getNode(row),
                        		m_column.getFieldName(), m_column.getLocalizer().getLocalString("fld.Activity." + m_column.getFieldName()), true);  //$NON-NLS-1$
                        m_column.getGanttContext().getDockingHelper().addPanelToCurrentView(m_column.getFieldName());
        				// Ends editing after the frame opens; listeners then read the unchanged
        				// captured value.
        				stopCellEditing();
        			}
                });
         
        // key listener currently takes no action
        p.setEnabled(true);
        p.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (!m_column.isAllowEmptyValue())
                {
                	return;
                }
            }
        });
        
        return p;
    }
    
    /**
     * Walks up the container chain from the table's parent and returns the first Frame, or null if
     * none encloses the table.
     */
    private Frame getParentFrame(JTable table)
    {
    	Container c = table.getParent();
    	while(c != null)
    	{
    		if(c instanceof Frame)
    		{
    			return (Frame)c;
    		}
    		c = c.getParent();
    	}
    	return null;
    }
    
    /**
     * Compares the row activity's raw type string with the string forms of MILESTONE and
     * FINISH_MILESTONE. A PhoenixException is printed and the row is treated as not a milestone.
     */
    private boolean isMilestonActivity(int row)
    {
    	GanttTreeNode node = getNode(row);
    	Activity bo = (Activity)node.getBO();
    	try 
    	{
			if ( bo.getRawString(ActivityDef.FLD_ActivityType).equals(ActivityType.MILESTONE.toString()) || bo.getRawString(ActivityDef.FLD_ActivityType).equals(ActivityType.FINISH_MILESTONE.toString()))
			{
					return true;
			}
		} 
    	catch (PhoenixException e) 
		{
			e.printStackTrace();
		}
		return false;
    }
    
    
    /**
     * Resolves a view row index to its node through the column's Gantt configuration.
     */
    private GanttTreeNode getNode(int row)
    {
    	IlvGanttConfiguration ganttConfiguration = m_column.getGanttConfiguration();
    	return (GanttTreeNode)ganttConfiguration.getRow(row);
    }
    private boolean isResourceColumns()
    {
    	String fieldName = m_column.getFieldName();
    	// The match ignores case and covers resource ID list, resource list, role ID list and role
    	// list.
    	if(ActivityDef.FLD_ResourceIDList.equalsIgnoreCase(fieldName) || ActivityDef.FLD_ResourceList.equalsIgnoreCase(fieldName) || ActivityDef.FLD_RoleIDList.equalsIgnoreCase(fieldName) || ActivityDef.FLD_RoleList.equalsIgnoreCase(fieldName)   )
    	{
    		return true;
    	}
    	return false;
    }

    /**
     * Return the current value of the editor.
     */
    public Object getCellEditorValue()
    {
    	return m_editorValue;
    }

    /**
     * Return true if a mouse event triggers editing.
     */
    public boolean isCellEditable(EventObject e)
    {
        // start editing on double click
        if (e instanceof MouseEvent)
            return (((MouseEvent) e).getClickCount() == 2);

        // allow control to edit keystrokes
        return super.isCellEditable(e);
    }
}
