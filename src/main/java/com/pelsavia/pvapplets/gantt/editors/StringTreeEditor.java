/*
 * Edits the text of a Gantt tree node, both as a tree editor and as a table editor, through the
 * JTextField that DefaultCellEditor wraps. Either entry point records the node and fills the field
 * with the node's value for editing. stopCellEditing works out which field the node shows,
 * validates the text as a string and, on failure, shows a localized message naming that field
 * while editing stays open. setTable must be called before editing stops, because the column
 * lookup reads m_table.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.pvapplets.common.gantt.rules.Validator;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomTreeColumn;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * A tree editor for custom columns that are string type.
 */
public class StringTreeEditor 
	extends DefaultCellEditor
{
	private static final long serialVersionUID = 251447052283477310L;
	private JTextField m_textField;
	private IlvJTable m_table;	
	private GanttTreeNode m_node;
	private final GanttContext m_context;
	
	public StringTreeEditor(GanttContext context)
	{
		super(new JTextField());
		m_context = context;
	}
		
	@Override
	public Component getTreeCellEditorComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row)
	{
		Component comp = super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
		// editorComponent is the text field given to the constructor. The super call has already
		// set its text from value, and the lines below replace that text with the node's editing
		// value.
		m_textField = (JTextField)editorComponent;
		try
		{
			m_textField.setFont(m_context.getTableFont());
			m_textField.setForeground(m_context.getTableFontColor());
		}
		catch (Exception e) //if cannot set just use default 
		{}
		
		
		m_node = (GanttTreeNode)value;
		m_textField.setText(m_node.getNodeValueForEditing());
		
		m_textField.selectAll();
		
		return comp;
	}
	
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		m_textField = (JTextField)editorComponent;
		try
		{
			Font font = m_context.getTableFont();
			Color fontColor = m_context.getTableFontColor();
			// Font and color are applied only when they are non-null; any error leaves the
			// defaults.
			if (font != null)
			{
				m_textField.setFont(m_context.getTableFont());
			}
			if (fontColor != null)
			{
				m_textField.setForeground(m_context.getTableFontColor());
			}
		}
		catch (Exception e) //if cannot set just use default 
		{}
		
		
		// The value passed in must be the GanttTreeNode itself for this cast to hold.
		m_node = (GanttTreeNode)value;
		m_textField.setText(m_node.getNodeValueForEditing());
		
		m_textField.selectAll();
		
		return comp;
	}

	@Override
	public boolean stopCellEditing()
	{
		GanttContext gc = m_context;
		
		// The field name comes from tree column 0, or else from the first later index that holds a
		// tree column. Every node in the column is taken to share that field's type.
		CustomTreeColumn column = (CustomTreeColumn)m_table.getTreeColumn(0);
		if (column == null)
		{
			column = getFirstTreeColumn();
		}
		
		//assume all fields in a column are of the same type
		String fieldName = column.getFieldName();
		// WBS nodes show either their name or their short name depending on the band display type,
		// so that field is validated instead. For example, BandDisplayType.NAME selects
		// ProjwbsDef.FLD_Name.
		if (m_node.isProjwbsNode())
		{
			BandDisplayType displayType = m_context.getBandDisplayType();
			if (displayType == BandDisplayType.NAME)
			{
				fieldName = ProjwbsDef.FLD_Name;
			}
			else
			{
				fieldName = ProjwbsDef.FLD_ShortName;
			}
		}
		// get FieldDef			
		FieldValueInfo valueInfo = (FieldValueInfo)m_node.getValue(fieldName);
		FieldDef fieldDef = valueInfo.getFieldDef(); 
		
		// Get corresponding Validator
		Validator validator = gc.getValidatorFactory().getValidator(fieldDef.getName());
		
		// If the validator is not able to validate the input, then fail.
		String fieldValue = m_textField.getText();		
		// The value is validated as a string field.
		boolean isValid = validator.validate(fieldValue, FieldType.STRING, fieldDef); // string field type
		if (!isValid)
		{
			StringLocalizer localizer = gc.getLocalizer();
			Object headerName = null;
			// The header in the error message follows the same choice: a WBS label chosen by
			// display type, or otherwise the localized key of the node's field.
			if (m_node.isProjwbsNode())
			{
				BandDisplayType displayType = m_context.getBandDisplayType();
				if (displayType == BandDisplayType.NAME)
				{
					headerName = localizer.getLocalString("fld.WBS.Name");
					
				}
				else
				{
					headerName = localizer.getLocalString("fld.WBS.ShortName");
				}
			}
			else
			{
				headerName = localizer.getLocalString(m_node.getFieldKeyName(fieldName));
			}
			String msg = localizer.getFormattedLocalString(validator.getLastErrorKey(),
					validator.getLastValues(headerName));
			JOptionPane.showMessageDialog(m_textField.getRootPane(), 
				msg, 
				localizer.getLocalString("title.primavera"), 
				JOptionPane.ERROR_MESSAGE);
				
			// Keep focus on text field.
			m_textField.requestFocus();
			// Returning false keeps editing active with focus on the field. A valid entry goes to
			// DefaultCellEditor.stopCellEditing to commit.
			return false;
		}
		return super.stopCellEditing();
		
	}
	
	private CustomTreeColumn getFirstTreeColumn()
	{
		CustomTreeColumn column = null;
		// The caller has already tried index 0, so the search starts at 1 and returns null if no
		// index holds a tree column.
		for (int i = 1; i < m_table.getColumnCount(); i++)
		{
			column = (CustomTreeColumn)m_table.getTreeColumn(i);
			if (column != null)
			{
				break;
			}
		}
		return column;
	}
	public void setTable(IlvJTable assocTable)
	{
		
		m_table = assocTable;	
	}
		
	
	
}
