/*
 * Edits boolean fields in a Gantt table through one shared checkbox. It only edits leaf rows.
 * Editing starts on a double click. Each call to getTableCellEditorComponent loads the row's value
 * into the checkbox and registers this editor as the checkbox's item listener. The first toggle
 * records the new value, ends editing and removes the listener.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class BooleanEditor extends AbstractCellEditor implements ItemListener, TableCellEditor
{	
	private static final long serialVersionUID = 1505176028843685866L;

	protected Boolean m_currentValue = Boolean.FALSE;
	
	protected JCheckBox m_checkbox;
	
	public BooleanEditor()
	{
	    m_checkbox = new JCheckBox();
		m_checkbox.setHorizontalAlignment(JCheckBox.CENTER);
		m_checkbox.setFocusable(true);
	}

	public Object getCellEditorValue()
	{
		return m_currentValue;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		IlvJTable ilvTable = (IlvJTable) table;
		// The table must be an IlvJTable whose column is a CustomColumn; the column's Gantt
		// configuration turns the view row index into the tree node.
		CustomColumn customColumn = (CustomColumn) ilvTable.getTableColumn(column);
		IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
		GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
		FieldValueInfo valueInfo = (FieldValueInfo) value;
		
		// Summary (non-leaf) rows get no editor component at all.
		if (!node.isLeaf()) return null;
		
		m_checkbox.setForeground(Color.black);
		m_currentValue = (Boolean) valueInfo.getObject();
		// A missing stored value is shown and edited as unchecked.
		if (m_currentValue == null)
        {
            m_currentValue = Boolean.FALSE;
        }
	    m_checkbox.setSelected(m_currentValue.booleanValue());
		m_checkbox.addItemListener(this);
		
		return m_checkbox;
	}

	public void itemStateChanged(ItemEvent e)
	{
	    m_currentValue = (e.getStateChange() == ItemEvent.SELECTED) ? Boolean.TRUE : Boolean.FALSE;
		// Editing stops as soon as the box is toggled, so one click on the editor both changes and
		// commits the value.
		fireEditingStopped();
		m_checkbox.removeItemListener(this);
	}

	public boolean isCellEditable(EventObject e)
	{
		if (e instanceof MouseEvent)               
		{
			// Mouse events start editing only on a double click; any other event falls back to
			// AbstractCellEditor's default.
			return((MouseEvent)e).getClickCount() == 2;          
		}
		return super.isCellEditable(e);     
	}
}
