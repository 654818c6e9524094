/*
 * Edits a string cell of the Gantt table in one shared text field and checks the typed text before
 * committing. getTableCellEditorComponent records the column and the cell's FieldValueInfo, which
 * stopCellEditing needs, so it must run first. stopCellEditing gets a validator by field name and
 * validates with the column's field type. On failure it shows a localized error, keeps focus and
 * returns false so editing continues.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.gantt.rules.Validator;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * An Editor for the editable String columns
 */
public class StringEditor
	extends AbstractCellEditor
	implements TableCellEditor
{
	private static final long serialVersionUID = 2031607528838284925L;
	protected JTextField m_textField = new JTextField();
	private CustomColumn m_customColumn;
	private FieldValueInfo m_valueInfo;
	private final GanttContext m_context;
	
	public StringEditor(GanttContext context)
	{
		m_context = context;
	}
	public Object getCellEditorValue()
	{
		// Returns plain text rather than a FieldValueInfo; the FieldValueInfo is used only for
		// validation.
		return m_textField.getText();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		IlvJTable ilvTable = (IlvJTable)table;
		m_customColumn = (CustomColumn) ilvTable.getTableColumn(column);
		IlvGanttConfiguration ganttConfiguration = m_customColumn.getGanttConfiguration();
		
		GanttTreeNode node = (GanttTreeNode)ganttConfiguration.getRow(row);
		
		// The top-level root row gets no editor component, and null is returned in its place.
		if (node.getParent() == null) // first top level root
		{
			return null;
		}
	
		try
		{
			Font font = m_context.getTableFont();
			Color color = m_context.getTableFontColor();
			// Font and color are applied only when the context supplies them. Errors are ignored,
			// so the default look stays.
			if (font!= null)
			{
				m_textField.setFont(m_context.getTableFont());
			}
			if (color != null)
			{
				m_textField.setForeground(m_context.getTableFontColor());
			}
		}
		catch (Exception e) //if cannot set just use default 
		{}
		
		m_valueInfo = (FieldValueInfo)value;		
		// The cell's toString result seeds the field, and selectAll makes the first keystroke
		// replace it.
		m_textField.setText(value.toString());
		m_textField.selectAll();
		
		return m_textField;
	}
	
	@Override
	public boolean stopCellEditing()
	{
		GanttContext gc = m_context;
		
		// get FieldDef			
		FieldDef fieldDef = m_valueInfo.getFieldDef(); 
		
		// Get corresponding Validator
		Validator validator = gc.getValidatorFactory().getValidator(fieldDef.getName());
		
		// If the validator is not able to validate the input, then fail.
		String fieldValue = m_textField.getText();		
		// On failure, the validator's last error key and values, filled in with the column header,
		// build the message.
		boolean isValid = validator.validate(fieldValue, m_customColumn.getFieldType(), fieldDef);
		if (!isValid)
		{
			StringLocalizer localizer = gc.getLocalizer();
			String msg = localizer.getFormattedLocalString(validator.getLastErrorKey(),
					validator.getLastValues(m_customColumn.getColumn().getHeaderValue()));
			JOptionPane.showMessageDialog(m_textField.getRootPane(), 
				msg, 
				localizer.getLocalString("title.primavera"), 
				JOptionPane.ERROR_MESSAGE);
				
			// Keep focus on text field.
			m_textField.requestFocus();
			// Returning false keeps the editor open. Only a valid entry reaches
			// super.stopCellEditing, which fires editingStopped.
			return false;
		}
		return super.stopCellEditing();
		
	}
	
	/*
	 * Mouse editing starts on double click only.
	 * Default implementation allows single click editing of this.
	 */
	public boolean isCellEditable(EventObject anEvent)
	{
		if (anEvent instanceof MouseEvent)
		{
			return ((MouseEvent)anEvent).getClickCount()==2;
		}

		return super.isCellEditable(anEvent);
	}
	
	
}
