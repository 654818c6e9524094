/*
 * Lists the activity code assignments of the activity in one gantt node and lets the user add,
 * edit and delete them. loadData fetches the assignments from the server through CodesLoader. It
 * then overlays the gantt data store's pending work: deleted codes are dropped, and new or changed
 * codes replace the loaded copies. initializeModel wraps the rows in an ActivityCodesTableModel,
 * together with the secure code types found and the user's secure-code privilege. assignCode
 * appends a blank assignment. apply stops any open cell edit and pushes the changes into the
 * gantt. reloadData moves the panel to another node. A group node shows no rows.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityActivityCode;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.guisupport.activities.data.AbstractEasyEditDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.assignment.ActivityCodeTableRowImpl;
import com.pelsavia.pvapplets.activities.gantt.commands.AssignActivityCodeAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivityCodesTableModel;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.EasyEditTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityActivityCodeFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A panel to allow users to assign activity codes to a node in Edit mode.
 */
public class EditActivityCodesPanel extends AbstractEasyEditPanel
{
	/**
	 * Icon-only toolbar buttons whose actions are also used by the menu and kept enabled by
	 * rowSelectionChanged.
	 */
	private JButton m_assignBtn;
	private JButton m_deleteBtn;

	public EditActivityCodesPanel(ActivityGanttTreeNode node, GanttContext ganttContext)
	{
		super(node, ganttContext);
		// The toolbar, the model and the row selection handling all read this edit flag.
		m_canEdit = canEdit();
		m_hasUdfFields = false;
		m_title = m_context.getLocalizer().getLocalString("tab.activity.codes");
		m_fieldList = new ActivityActivityCodeFieldList(m_context.getGanttContainer().getLocalizer());
	}

	@Override
	public void apply()
	{
		// The cell editor is stopped first so that a value still being typed reaches the model
		// before the dirty check. Otherwise that last edit would be lost.
		if (m_table.isEditing())
			m_table.getCellEditor().stopCellEditing();
		// Nothing is pushed when no row was deleted and nothing was edited.
		if (m_deletedBOs.size() > 0 || isPanelDirty())
		{
			applyToGantt(ActivityActivityCode.class);
			// Pending deletions are cleared after they are applied, so a later apply does not send
			// them again.
			m_deletedBOs.clear();
		}
	}

	@Override
	protected void createToolbar()
	{
		m_assignBtn = (JButton) ButtonFactory.getButton(new AssignActivityCodeAction(this, m_context));
		// The text is removed only from the button. The action keeps its name, which the JMenuItem
		// built from it shows.
		m_assignBtn.setText("");
		m_assignBtn.setEnabled(m_canEdit);
		m_deleteBtn = (JButton) ButtonFactory.getButton(new DeleteEasyEditRowAction(this, m_context));
		m_deleteBtn.setText("");
		// Delete starts disabled; rowSelectionChanged enables it once a row is selected and
		// editing is allowed.
		m_deleteBtn.setEnabled(false);

		m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		m_toolbar.add(m_assignBtn);
		m_toolbar.add(m_deleteBtn);
		m_toolbar.add(m_prevNode);
		m_toolbar.add(m_nextNode);
		UIConstants.adjustToolbarMargin(m_toolbar, true);

		// The menu items share the toolbar's Action objects, so enabling or disabling an action
		// updates both.
		m_JMenu = new JMenu();
		m_JMenu.add(new JMenuItem(m_assignBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_deleteBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
		m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
		initKeyStroke();
	}

	/** Adds a row for a new code assignment of this activity; the code is then picked in the short name column. */
	public void assignCode()
	{
		try
		{
			// The new assignment takes the activity and project ids of the node's BO and a fresh
			// object id from the gantt data store. Its code is left empty until it is picked.
			ActivityActivityCode code = new ActivityActivityCode(m_session);
			code.setActivityId(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId));
			code.setProjectId(m_node.getBO().getRawString(ActivityDef.FLD_ProjectId));
			code.setObjectId(getGanttDataStore().getNewObjectId());
			ActivityCodeTableRowImpl tr = new ActivityCodeTableRowImpl();
			tr.setBusinessObject(code);
			m_model.addTableRow(tr);
			// Selects the appended row. Example: with 3 rows before the add there are 4 rows, so
			// row 3 is selected.
			m_table.setRowSelectionInterval(m_model.getRowCount() - 1, m_model.getRowCount() - 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected String getDeleteMessage()
	{
		return "editor.delete.activitycode";
	}

	@Override
	public String getIcon()
	{
		return "activityCode.gif";
	}

	@Override
	protected String getPanelKey()
	{
		return ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME;
	}

	/** The view keeps no column choice for codes: the field list's defaults are shown. */
	@Override
	protected String getColumnsType()
	{
		return null;
	}

	@Override
	protected void initializeColumns()
	{
		m_fieldList.initDefaultFields();
		// The short name column is edited through a pick list, which is how the code of a new row
		// is chosen.
		m_picklistColumns.add(ActivityActivityCodeDef.FLD_ShortName);
		// A column choice that already exists is kept; the defaults are used only when there is
		// none.
		if (m_currentColumns.isEmpty())
			m_currentColumns.addAll(m_fieldList.getDefaultFields());
	}

	@Override
	protected void initializeModel(List<BOTableRow> rows)
	{
		// Collects the code type ids of the loaded rows whose secure flag is set. These are passed
		// to the model together with the privilege.
		Set<String> secureTypeIds = new HashSet<String>();
		boolean canAssignSecure = false;
		try
		{
			canAssignSecure = ((com.pelsavia.bo.ganttdata.UserAccessControl) getGanttDataStore()
				.getProperty("user_privileges")).canAssignSecureCode();
			for (BOTableRow row : rows)
				if (row.getBusinessObject().getRawBoolean(ActivityActivityCodeDef.FLD_SecureCodeFlag))
					secureTypeIds.add(row.getBusinessObject().getRawString(ActivityActivityCodeDef.FLD_ActivityCodeTypeId));
		}
		catch (PhoenixException pe)
		{
			// After a failure the privilege stays false and the set holds only the types found
			// before it.
			pe.printStackTrace();
		}
		// The model is built, then filled, then installed in the table, so the table never shows
		// an empty new model.
		m_model = new ActivityCodesTableModel(getDisplayColumns(m_currentColumns, m_fieldList), null, m_canEdit,
			secureTypeIds, canAssignSecure);
		populateModel(rows);
		m_table.setModel(m_model);
	}

	@Override
	protected List<BOTableRow> loadData()
	{
		List<BOTableRow> list = new ArrayList<BOTableRow>();
		// A group node has no activity of its own, so it gets an empty list.
		if (m_node.isGroup())
			return list;
		try
		{
			// The server copy replaces any earlier store; the loops below then overlay the gantt
			// session's pending changes.
			m_dataStore = RemoteRequest.loadData((AbstractEasyEditDataLoader) getDataLoader());
			initBOFormatting();
			String activityId = m_node.getBO().getRawString(ActivityDef.FLD_ActivityId);
			// Codes deleted in this gantt session are dropped; new or changed ones replace the loaded copy.
			for (BusinessObject bo : getGanttDataStore().getDeletedBusinessObjects(ActivityActivityCode.class))
			{
				BusinessObject loaded = m_dataStore.getBusinessObject(ActivityActivityCode.class, bo.getObjectId());
				if (loaded != null)
					m_dataStore.removeBusinessObject(loaded);
			}
			// Example: the server store holds ids 10 and 11, and the gantt store holds a changed
			// 10, an unsaved -3 for this activity and an unsaved -4 for another activity. Then 10
			// is replaced, -3 is added and -4 is skipped.
			for (ActivityActivityCode bo : getGanttDataStore().getBusinessObjects(ActivityActivityCode.class))
			{
				BusinessObject loaded = m_dataStore.getBusinessObject(ActivityActivityCode.class, bo.getObjectId());
				if (loaded != null)
					m_dataStore.removeBusinessObject(loaded);
				// A gantt copy that was not loaded is added only if its key is negative and it
				// belongs to this activity. A positive id that was not loaded is never added.
				if (loaded != null || (bo.getObjectId().getPrimaryKeyValue() < 0
					&& activityId.equals(bo.getRawString(ActivityActivityCodeDef.FLD_ActivityId))))
					m_dataStore.addBusinessObject(bo);
			}
			for (ActivityActivityCode code : m_dataStore.getBusinessObjects(ActivityActivityCode.class))
			{
				ActivityCodeTableRowImpl tr = new ActivityCodeTableRowImpl();
				tr.setBusinessObject(code);
				list.add(tr);
			}
		}
		catch (Exception e)
		{
			// Rows are built only in the last loop, so a failure before it returns an empty list.
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void reloadData(ActivityGanttTreeNode node)
	{
		m_node = node;
		// Clearing the store makes loadData fetch again for the new node.
		m_dataStore = null;
		m_model.removeAllRows();
		// The edit flag is worked out again for the new node and passed to the model, which must
		// be an EasyEditTableModel here.
		m_canEdit = canEdit();
		((EasyEditTableModel) m_model).setCanEdit(m_canEdit);
		// Refreshes the button states for the new node and its edit flag.
		rowSelectionChanged(0);
		if (!m_node.isGroup())
			populateModel(loadData());
	}

	@Override
	public AbstractRemoteDataLoader getDataLoader()
	{
		try
		{
			// Each call makes a new loader bound to the activity id read now. It returns null if
			// the id cannot be read.
			return new CodesLoader(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId), m_session);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void rowSelectionChanged(int row)
	{
		super.rowSelectionChanged(row);
		m_ComponentAssociationManager.setEnabled(m_assignBtn.getAction(), m_canEdit);
		// Assign depends only on the edit flag; delete also needs at least one selected row.
		m_ComponentAssociationManager.setEnabled(m_deleteBtn.getAction(), m_table.getSelectedRowCount() > 0 && m_canEdit);
	}

	@Override
	protected Class<? extends BusinessObject> getBOType()
	{
		return ActivityActivityCode.class;
	}

	/** Loads the activity code assignments of one activity. */
	private static class CodesLoader extends AbstractEasyEditDataLoader
	{
		private final String m_activityId;

		CodesLoader(String activityId, PSessionCommands session)
		{
			super(null, session);
			m_activityId = activityId;
		}

		@Override
		public RemoteDataStore load() throws RemoteDataException
		{
			try
			{
				PRequestOptions options = new PRequestOptions();
				// The activity id is bound as an integer to the "ActivityId = ?" clause. A
				// non-numeric id throws inside the try and is rethrown as a RemoteDataException.
				options.addBindParam(Types.INTEGER, Integer.valueOf(m_activityId));
				String fields = ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF.getAllFieldsExcept("");
				DefaultRemoteDataStore store = new DefaultRemoteDataStore(m_session);
				store.addBusinessObjects(ClientDAOFactory.getInstance().getDAO(ActivityActivityCode.class)
					.load(m_session, fields, "ActivityId = ?", options));
				store.setLoadedFields(ActivityActivityCode.class, fields);
				return store;
			}
			catch (Exception e)
			{
				throw new RemoteDataException("Error in loading activity codes", e);
			}
		}
	}
}
