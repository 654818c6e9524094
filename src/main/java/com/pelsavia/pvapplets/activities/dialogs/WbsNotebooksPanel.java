/*
 * Shows the notebook entries of one WBS element in an editable table and keeps them in step with
 * the Gantt chart's own data store. loadData fetches the notes from the server through a
 * WbsNotebookDataLoader. It then drops notes the Gantt store has deleted and overlays notes it has
 * added or changed, and wraps each remaining note in a row. The add button opens a pick dialog,
 * and each picked id is turned into blank notes by addNotebookTopic. apply pushes edits and
 * deletions back to the Gantt chart, and reloadData resets the panel for another tree node.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.NotebookTopic;
import com.pelsavia.bo.schema.client.WbsNote;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.guisupport.activities.data.WbsNotebookDataLoader;
import com.pelsavia.guisupport.activities.data.WbsNotebookTopicDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.gantt.commands.AddWbsNotebookAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.ActivityNotebookTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityNotebookFieldList;
import com.pelsavia.pvapplets.activities.widgets.table.editors.NotebookPicklistEditor;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.NotebookCellRenderer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class WbsNotebooksPanel extends AbstractWbsEasyEditPanel
{
	private static final long	serialVersionUID	= 3955034075942174775L;

	/**
	 * Opens the pick dialog; rowSelectionChanged keeps it disabled while that dialog is showing.
	 */
	private AbstractButton		m_assignButton;
	
	/**
	 * Removes the selected row; it stays enabled whenever m_canEdit is true.
	 */
	private AbstractButton		m_removeButton;
	
	public WbsNotebooksPanel(ActivityGanttTreeNode node, GanttContext context)
	{
		super(node, context);
		
		// get the proper dialog title string
		m_title = context.getGanttContainer().getLocalizer().getLocalString("lbl.activitynotebooks");
		// Edit permission is read here and read again on every reloadData, since it depends on the
		// node shown.
		m_canEdit = canEdit();
		
		// create an empty table
		m_table = new JTable();
	}
	
	@Override
	public void apply()
	{
		// only apply if some dataStore has been retrieved already
		if(this.m_dataStore != null && (this.m_deletedBOs.size() > 0 || isPanelDirty()))
		{
			applyToGantt(WbsNote.class);
			// Cleared after the push so that a later apply with no new edits does not send the
			// same deletions again.
			this.m_deletedBOs.clear();
		}
	}

	@Override
	protected void createToolbar()
	{
		// The buttons must exist before the toolbar and the menu below take them.
		initializeButtons();
		
		m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		m_toolbar.add(m_assignButton);
		m_toolbar.add(m_removeButton);
		m_toolbar.add(m_prevNode);
		m_toolbar.add(m_nextNode);
		UIConstants.adjustToolbarMargin(m_toolbar, true);
		
		// The menu items share the buttons' actions, so enabling or disabling an action changes
		// both the button and the menu entry.
		m_JMenu = new JMenu();
		m_JMenu.add(new JMenuItem(m_assignButton.getAction()));
		m_JMenu.add(new JMenuItem(m_removeButton.getAction()));
		m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
		m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
		
		initKeyStroke();
	}
	
	public void showAddPickDialog()
	{
		String title = m_context.getGanttContainer().getLocalizer().getLocalString("gantt.easyedit.notebook.title");
		PickDialog pickDialog = PickDialogFactory.getDialogForType(this,
				WbsNoteDef.WBSNOTE_BO_NAME,
				title,
				m_context.getGanttContainer().getGanttProperties(),
				m_dataStore,
				m_context.getGanttContainer().getLocalizer(),
				m_toolbar);
		pickDialog.setVisible(true);
		pickDialog.setModal(true);
		// The button is disabled and the flag set so that a second pick dialog cannot be opened
		// while this one is up.
		m_assignButton.setEnabled(false);
		m_picklistVisible = true;

		// add a window listener so we can reset the flag preventing
		// multiple pick dialogs from being opened when our dialog closes
		pickDialog.addWindowListener(new WindowAdapter()
			{
				@Override
				public void windowClosing(WindowEvent e)
				{
					m_picklistVisible = false;
					// Rerunning the selection logic re-enables the assign action now that the flag
					// is false, provided the panel is editable.
					rowSelectionChanged(0);
				}
			
				@Override
				public void windowClosed(WindowEvent e)
				{
					m_picklistVisible = false;
					rowSelectionChanged(0);
				}
			});
		
		// add a listener so we can respond to the user's selection
		pickDialog.addSingleAssignmentListener(new SingleAssignmentListener()
		{		
			@Override
			public void assignObject(ObjectIdType objIdType, Map<String, Serializable> properties)
			{
				// add the notebook topics for the selected id
				addNotebookTopic(objIdType.getId());
			}
		});
		
	}
	private void initializeButtons()
	{
		m_assignButton = ButtonFactory.getToolbarButton(new AddWbsNotebookAction(m_context, this));
		m_assignButton.setText("");
		m_assignButton.setEnabled(m_canEdit);
		
		m_removeButton = ButtonFactory.getToolbarButton(new DeleteEasyEditRowAction(this, m_context));
		m_removeButton.setText("");
		m_removeButton.setEnabled(m_canEdit);
	}

	@SuppressWarnings("unchecked")
	public void addNotebookTopic(String wbsId)
	{
		try
		{
			WbsNotebookTopicDataLoader topicDataLoader = new WbsNotebookTopicDataLoader(wbsId, m_session);
			Set<NotebookTopic> topics = (Set<NotebookTopic>) (Set) RemoteRequest.loadData(topicDataLoader).getBusinessObjects(NotebookTopic.class);

			for (NotebookTopic topic : topics)
			{
				boolean exists = false;
				
				// Every topic is checked against every row, so duplicates within the model are
				// never created by this method.
				for(BOTableRow row : (List<BOTableRow>) (List) m_model.getAllRows())
				{
					if (((WbsNote)row.getBusinessObject()).getTopicId().equals(topic.getTopicId()))
					{
						exists = true;
						break;
					}
				}
				
				
				if (!exists)
				{
					m_model.addTableRow(createNotebookFromTopic(topic));
				}
			}
			m_model.sortList();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private BOTableRowImpl createNotebookFromTopic(NotebookTopic topic) throws PhoenixException
	{
		WbsNote note = new WbsNote(m_session);

		note.setRawValue(WbsNoteDef.FLD_Topic, EncodingUtil.decodeHTML(topic.getNotebookTopic()));
		// The topic text is set only for display, so its modified mark is cleared and it does not
		// count as a user edit.
		note.clearModifiedField(WbsNoteDef.FLD_Topic);
		
		// The project id and WBS id come from the panel's current business object, so the new note
		// belongs to the node being shown.
		note.setProjectId(getBO().getRawString(ActivityDef.FLD_ProjectId));
		note.setTopicId(topic.getTopicId());
		note.setWbsId(getBO().getRawString(WbsNoteDef.FLD_WbsId));
		// The object id comes from the Gantt data store, so the new note can later be matched
		// against that store by id.
		note.setObjectId(getGanttDataStore().getNewObjectId());
		note.setNote("");
		
		WbsNotebookTableRowImpl row = new WbsNotebookTableRowImpl();
		row.setBusinessObject(note);

		return row;
	}

	@Override
	protected Class<? extends BusinessObject> getBOType() 
	{
		return WbsNote.class;
	}

	@Override
	protected String getColumnsType()
	{
		return null;
	}

	@Override
	public AbstractRemoteDataLoader getDataLoader()
	{
		try
		{
			// If getWbsId throws, the trace is printed and null is returned instead of a loader.
			String wbsId = getWbsId();

			// get notebook information
			return new WbsNotebookDataLoader(wbsId, m_session);
		}
		catch (PhoenixException pe)
		{
			pe.printStackTrace();
		}
		return null;
	}

	@Override
	protected String getDeleteMessage() 
	{
		return "editor.delete.notebook";
	}

	@Override
	public String getIcon()
	{
		return "Notebook.gif";
	}

	@Override
	protected String getPanelKey()
	{
		return null;
	}
	@Override
	protected void initializeColumns()
	{
		// This must run before initializeModel, which reads the default fields from m_fieldList.
		m_fieldList = new ActivityNotebookFieldList(m_context.getGanttContainer().getLocalizer());
		m_fieldList.initDefaultFields();
	}
	
	@Override
	protected void initializeModel(List<BOTableRow> rows)
	{
		// Rows are kept in the order set by NotebookComparator, which sorts by topic text.
		m_model = new ActivityNotebookTableModel(getDisplayColumns(m_fieldList.getDefaultFields(),m_fieldList), new NotebookComparator(), m_canEdit); 

		populateModel(rows);
		
		m_table.setModel(m_model);

		// the first column uses its own field renderer
		TableColumnModel columnModel = m_table.getColumnModel();
		// Column 0 takes its renderer from the model's own column. Column 1 is the note field,
		// with a picklist editor and a notebook renderer, so the default field list must yield at
		// least two columns.
		columnModel.getColumn(0).setCellRenderer(((FieldTableColumn)m_model.getColumn(0)).getRenderer());
		// notebook field
		columnModel.getColumn(1).setCellEditor(new NotebookPicklistEditor(m_context.getGanttContainer().getLocalizer(), 
				m_context.getGanttContainer().getGanttProperties(), WbsNoteDef.FLD_Note, WbsNoteDef.FLD_Topic));
		columnModel.getColumn(1).setCellRenderer(new NotebookCellRenderer());
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected List<BOTableRow> loadData()
	{
		List<BOTableRow> rows = new ArrayList<BOTableRow>();
		
		if(isValidNode())
		{
			try
			{
				m_dataStore = RemoteRequest.loadData(getDataLoader());
				initBOFormatting();
				removeDeletedTopicsFromDS();
				addNewOrModifiedTopicsFromDS();

				for (WbsNote note : (Set<WbsNote>) (Set) m_dataStore.getBusinessObjects(WbsNote.class))
				{
					WbsNotebookTableRowImpl row = new WbsNotebookTableRowImpl();
					row.setBusinessObject(note);
					rows.add(row);

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return rows;
	}
	@SuppressWarnings("unchecked")
	private void addNewOrModifiedTopicsFromDS() throws PhoenixException, MultipartObjectIdException
	{
		for (WbsNote wbsNote : (Set<WbsNote>) (Set) getGanttDataStore().getBusinessObjects(WbsNote.class))
		{

			WbsNote wsn = m_dataStore.getBusinessObject(WbsNote.class, wbsNote.getObjectId());
			if (wsn != null)
			{
				m_dataStore.removeBusinessObject(wsn);
				m_dataStore.addBusinessObject(wbsNote);
			}
			// if it is new and for this WbsId then add
			else if (wbsNote.getObjectId().getPrimaryKeyValue() < 0)
			{
				if (wbsNote.getWbsId().equals(getBO().getRawString(ProjwbsDef.FLD_WbsId)))
					m_dataStore.addBusinessObject(wbsNote);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void removeDeletedTopicsFromDS() throws PhoenixException
	{
		for (WbsNote note : (Set<WbsNote>) (Set) getGanttDataStore().getDeletedBusinessObjects(WbsNote.class))
		{
			// remove this record from the loaded data store so it stays consistent with the Gantt DS
			WbsNote wsn = m_dataStore.getBusinessObject(WbsNote.class, note.getObjectId());
			if (wsn != null)
			{
				m_dataStore.removeBusinessObject(wsn);
			}
		}
	}

	@Override
	public void reloadData(ActivityGanttTreeNode node)
	{
		m_node = node;
		
		// Nulling the store makes apply a no-op until loadData assigns a new one.
		m_dataStore = null;
		
		// clear the model of its previous rows
		m_model.removeAllRows();
		// The new permission reaches the model before any rows are loaded, so the new rows open
		// with the right editability.
		m_canEdit = canEdit();
		((ActivityNotebookTableModel)m_model).setCanEditActivity(m_canEdit);
		
		// selection has changed, so update the state of the components
		rowSelectionChanged(0);
		
		// only load data if we have a valid node
		if(isValidNode())
		{
			populateModel(loadData());
		}
	}
	
	@Override
	protected void rowSelectionChanged(int row)
	{
		super.rowSelectionChanged(row);

		// Assign needs both edit permission and no open pick dialog, while remove needs edit
		// permission only.
		m_ComponentAssociationManager.setEnabled(m_assignButton.getAction(), m_canEdit && !m_picklistVisible);
		m_ComponentAssociationManager.setEnabled(m_removeButton.getAction(), m_canEdit);
	}

	/**
	 * Orders rows by topic text using String.compareTo, which is case-sensitive. If either topic
	 * cannot be read, it returns 1 and treats row1 as greater.
	 */
	private static class NotebookComparator implements Comparator<BOTableRow> 
	{
		@Override
		public int compare(BOTableRow row1, BOTableRow row2)
		{
			try
			{
				WbsNote bo1 = (WbsNote)row1.getBusinessObject();
				WbsNote bo2 = (WbsNote)row2.getBusinessObject();
				return bo1.getTopic().compareTo(bo2.getTopic());
			} catch (PhoenixException pe)
			{
				return 1;
			}
		}
	}
	/**
	 * Reads and writes raw field values, without formatting, on the wrapped WbsNote.
	 */
	private class WbsNotebookTableRowImpl extends BOTableRowImpl
	{
		@Override
		protected void updateValue(Object value, String fieldName) throws PhoenixException
		{
			m_businessObject.setRawValue(fieldName, value);
		}
		
		@Override
		public Object getValue(String fieldName)
		{
			try
			{
				return m_businessObject.getRawString(fieldName);
			} catch (PhoenixException e)
			{
				e.printStackTrace();
			}

			// When the raw read fails, the cell shows an empty string after the trace is printed.
			return "";
		}
	}
	
}
