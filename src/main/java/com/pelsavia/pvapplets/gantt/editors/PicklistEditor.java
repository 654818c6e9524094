/*
 * Edits a picklist cell of the Gantt table through a label and a "..." button that opens a pick
 * dialog. getTableCellEditorComponent records the cell's FieldValueInfo, then builds the panel and
 * its listeners. The button handler puts field-specific filters into the column's properties,
 * shows the dialog for the field and commits or cancels editing based on the result. For activity
 * code fields, a picked code that the data store lacks is built from the dialog's properties and
 * registered through addNewCodeToDataStore. Delete or Backspace can clear the cell when the column
 * allows empty values.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.PicklistColumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A table editor for the Picklist column
 */
public class PicklistEditor
	extends AbstractCellEditor
	implements TableCellEditor
{

	private static final long serialVersionUID = -1891539693374130390L;
	private GanttContext m_context;
	private PicklistColumn m_column;
	private FieldValueInfo m_info;
	/**
	 * Holds the cell's object during editing and is replaced by the dialog's pick;
	 * getCellEditorValue returns it, so the table commits whatever is here when editing stops.
	 */
	private Object m_editorValue;
	
	// regex to determine activity code fields
	private static final String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))Id:[0-9]+";
	
	/**
	 * Constructor
	 */
	public PicklistEditor(GanttContext context, PicklistColumn column)
	{
		this.m_context=context;
		this.m_column=column;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,	boolean isSelected, final int row, int column)
	{
		// The cell value must be a FieldValueInfo, or the cast fails. m_info and m_editorValue are
		// reset on each call, so one editor instance serves every row in turn.
		m_info=  (FieldValueInfo)value;
		m_editorValue = m_info.getObject();
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		// A null object shows as an empty label, and the text is HTML-decoded before display.
		String editorValue=(m_editorValue==null ? "" : m_editorValue.toString());
		editorValue = EncodingUtil.decodeHTML(editorValue);
		final JLabel label = new JLabel(editorValue);
		try
		{
			// Any failure reading the context font or color is ignored, and the label keeps its
			// default look.
			label.setFont(m_context.getTableFont());
			label.setForeground(m_context.getTableFontColor());
		}
		catch (Exception e)
		{
		}
		
		panel.add(label,BorderLayout.CENTER);
		final JButton edit = new JButton("...");
		panel.add(edit,BorderLayout.EAST);

		edit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				Properties props = m_column.getGanttProperties();

				// Before the dialog opens, the chosen field adds a filter to the column's
				// properties: WBS, calendar and activity code fields each pass a different id.
				if (m_info.getFieldName().equals(ActivityDef.FLD_WbsId))
				{
					// The cell object is taken as an ObjectIdType. Its id is turned into a string
					// and parsed back as an ObjectId to fetch the Projwbs. Errors are printed, and
					// the dialog still opens.
					ObjectIdType objID=(ObjectIdType)((FieldValueInfo)value).getObject();
					String wbsID=String.valueOf(objID.getId());
					try
					{
						Projwbs wbs=m_column.getDataStore().getBusinessObject(Projwbs.class, ObjectId.fromString(wbsID));
						props.setProperty("ProjectWbsId", wbs.getProjectWbsId());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else if (m_info.getFieldName().equals(ActivityDef.FLD_CalendarId))
				{
					try
					{
						// row is captured from the enclosing call, so this is the node being
						// edited. Its project id is passed under the ProjectWbsId key.
						GanttTreeNode activityNode = (GanttTreeNode)m_column.getGanttConfiguration().getRow(row);
						String projId=activityNode.getBO().getValue(ActivityDef.FLD_ProjectId);
						props.setProperty("ProjectWbsId", projId);
					}
					catch (PhoenixException e)
					{
						e.printStackTrace();
					}
				}
				//activity code field support
				else if (m_info.getFieldName().matches(ACTIVITY_CODE_FIELD_PATTERN))
				{
					try
					{
						GanttTreeNode activityNode = (GanttTreeNode)m_column.getGanttConfiguration().getRow(row);
						String projId=activityNode.getBO().getValue(ActivityDef.FLD_ProjectId);
						props.setProperty("ProjectId", projId);
					}
					catch (PhoenixException e)
					{
						e.printStackTrace();
					}
				}

				String displayName = m_column.getDisplayName();
				PickDialog dialog=PickDialogFactory.getDialogForType(table, m_info.getFieldName(), displayName, props, 
						                                             m_column.getDataStore(), m_column.getLocalizer(), panel);
				// The modal dialog blocks here until it is closed, so getValue below reads the
				// user's choice.
				dialog.setModal(true);
				dialog.setVisible(true);

				m_editorValue=dialog.getValue();
				// A null result cancels editing. Otherwise, for activity code fields, the picked
				// code is added to the data store first if it is not there yet.
				if (m_editorValue!=null)
				{
					//add new activity code to datastore
					if (m_info.getFieldName().matches(ACTIVITY_CODE_FIELD_PATTERN))
					{
						addNewCodeToDataStore((ObjectIdType)m_editorValue, dialog.getProperties());
					}

					// The decoded text is written back into the value object, so the label and the
					// committed value both hold decoded text.
					String activityDispVal = EncodingUtil.decodeHTML(((ObjectIdType)m_editorValue).getValue());  //decode special characters for display
	                ((ObjectIdType)m_editorValue).setValue(activityDispVal);
					
					label.setText(activityDispVal);
					fireEditingStopped();
				}
				else
					fireEditingCanceled();
			}
		});
		panel.setEnabled(true);

		// When the column allows empty values, Delete or Backspace clears both id and value and
		// commits at once. consume keeps the key from reaching other listeners.
		panel.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (!m_column.isAllowEmptyValue())
				{
					return;
				}

				int keyCode=e.getKeyCode();
				if ((keyCode==KeyEvent.VK_DELETE) || (keyCode==KeyEvent.VK_BACK_SPACE))
				{
					e.consume();

					((ObjectIdType)m_editorValue).setId("");
					((ObjectIdType)m_editorValue).setValue("");

					label.setText("");
					fireEditingStopped();
				}
			}
		});

		return panel;
	}

	//add new activity code value to data store
	protected void addNewCodeToDataStore(ObjectIdType objectId, Map<String, Serializable> dlgProps) 
	{
		// Looks the id up in the container's data store. Only when it is absent does it build an
		// ActivityCode from the dialog's short name, name and sequence number and register it both
		// in the data store and as a groupable object under the same id.
		GanttContainer container = m_column.getGanttContext().getGanttContainer();         
		ActivityCode newCode;
        
        //determine if the code is already in the data store
		ActivityCode retval = container.getDataStore().getBusinessObject(ActivityCode.class, ObjectId.fromString(objectId.getId()));

        //if the selected code is not already in cache, add to data store and to the groupable BOs in GanttContainer
        if (retval == null) {
	        try {
	            newCode = new ActivityCode(m_column.getDataStore().getSession());
	            
		        newCode.setRawValue(ActivityCodeDef.FLD_ShortName, dlgProps.get(ActivityCodeDef.FLD_ShortName));
	            newCode.setRawValue(ActivityCodeDef.FLD_ActivityCodeName, dlgProps.get(ActivityCodeDef.FLD_ActivityCodeName));
		        newCode.setActivityCodeId(objectId.getId());
		        newCode.setSequenceNum((String)dlgProps.get(ActivityCodeDef.FLD_SequenceNum));
		        // Clearing the modified flags makes the new code look unchanged, as if it had been
		        // loaded rather than edited.
		        newCode.clearAllModifiedFlags();
		        				
		        //add code to dataStore
		        container.getDataStore().addBusinessObject(newCode);
		        
		        //add to groupable BOs in GanttContainer
		        container.addGroupableBO(objectId.getId(),  newCode);
		         
	        } catch (PhoenixException e) {
	        	// A failure is only printed, and the code is then not added.
	        	e.printStackTrace();
	        } 
        }
	}

	/**
	 * Return the edited value
	 */
	public Object getCellEditorValue()
	{
		return m_editorValue;
	}

	/*
	 * We are totally dependent on the button here.
	 * Default implementation allows single click editing of this.
	 */
	public boolean isCellEditable(EventObject anEvent)
	{
		if (anEvent instanceof MouseEvent)
		{
			// Mouse editing starts only on a double click; other events fall back to the default,
			// which allows editing.
			return ((MouseEvent)anEvent).getClickCount()==2;
		}

		return super.isCellEditable(anEvent);
	}	
		
}
