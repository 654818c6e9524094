/*
 * Shows and edits one activity's expenses as a table inside an edit dialog. The constructor
 * decides whether editing is allowed. loadData fetches the expenses from the server, replaces or
 * drops them to match what the gantt session has already changed, and wraps each one in a table
 * row. initializeModel puts those rows into a model sorted by expense name. New rows come from
 * addActivityExpense, and apply writes changes back to the gantt and refreshes its expense list
 * column; reloadData repeats the load for another node.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityExpense;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.enm.AccrualType;
import com.pelsavia.guisupport.activities.data.AbstractEasyEditDataLoader;
import com.pelsavia.guisupport.activities.data.ActivityExpenseDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.pvapplets.activities.assignment.ExpenseTableRowImpl;
import com.pelsavia.pvapplets.activities.gantt.commands.AddActivityExpenseAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.EasyEditTableModel;
import com.pelsavia.pvapplets.activities.model.ExpenseTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityExpenseFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A panel to allow users to edit a node's expenses in Edit mode.
 */
public class EditExpensePanel extends AbstractEasyEditPanel
{
	private static final long serialVersionUID = -9034273146922270405L;
	
	//Buttons which are added to the toolbar
	private JButton m_addExpenseBtn;
	private JButton m_deleteBtn;
	private AbstractButton m_columnsBtn;
	
	/**
	 * The first expense created since the last loadData; later new expenses are added as extra
	 * rows of its row set, and loadData sets it back to null.
	 */
	private ActivityExpense m_newExpense;
	
	/**
	 * False until it is set in initializeModel().
	 */
	private boolean m_canViewCost = false;
	
	/**
	 * @param node
	 *            The activity whose expenses to edit
	 */
	public EditExpensePanel(ActivityGanttTreeNode node,
			GanttContext ganttContext)
	{
		super(node, ganttContext);
		
		// canEdit reads m_node and the gantt data store, so it has to run after the superclass
		// constructor has set them up.
		m_canEdit = canEdit();
		m_title = m_context.getLocalizer().getLocalString("tab.activity.expenses");
		m_fieldList = new ActivityExpenseFieldList(m_context.getGanttContainer().getLocalizer());
	}
	
	/**
	 * Pushes changes to the gantt only when rows were deleted or cells changed, then clears the
	 * deleted list so the next apply does not delete them again.
	 */
	@Override
	public void apply()
	{
		//stopCellEditing
		if (m_table.isEditing())
			m_table.getCellEditor().stopCellEditing();

		// call update only when rows were deleted or the panel has been edited
		if (m_deletedBOs.size() > 0 || isPanelDirty())
		{
			// The gantt's expense list column is refreshed only when applyToGantt reports success
			// and the activity itself may be updated.
			if (applyToGantt(ActivityExpense.class))
			{
				// ... and if the activity can be updated, refresh the expense list column in the gantt
				if (canUpdateActivity())
				{
					updateColumnInGantt(ActivityDef.FLD_ExpenseList, ActivityExpenseDef.FLD_ActivityExpenseName);
				}
			}

			m_deletedBOs.clear();
		}
	}
	
	@Override
	protected void initData()
	{
		super.initData();
		createColumnDropDown();
	}
	
	/**
	 * Check if the Activity can be modified in Edit mode
	 * 
	 * @return true if activity is EDITABLE, else false
	 */
	@Override
	protected final boolean canEdit()
	{
		try
		{
			if (m_node.isGroup())
			{
				//Group nodes are not editable here.
				return false;
			}
			UserAccessControl uac = ((UserAccessControl) getGanttDataStore().getProperty(
					"user_privileges"));
			Activity act = (Activity) m_node.getBO();
			// A project counts as locked when it is managed by Microsoft Project or locked
			// outright; editing needs an unlocked project plus the right to edit expenses on the
			// activity's WBS.
			boolean isProjectLocked = uac.isMSProjectManaged(act.getProjectId())
					|| uac.isProjectLocked(act.getProjectId());
			return !isProjectLocked && uac.canEditProjectExpenses(act.getWbsId());

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an exception, so any lookup failure makes the panel read-only.
		return false;
	}
	
	@Override
	protected String getDeleteMessage()
	{
		return "editor.delete.expense";
	}

	/**
	 * Create Toolbar with the "Add Expense" and "Delete Expense" buttons
	 */
	@Override
	protected void createToolbar()
	{
		initializeButtons();
		
		m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		m_toolbar.add(m_addExpenseBtn);
		m_toolbar.add(m_deleteBtn);
		m_toolbar.add(m_columnsBtn);
		m_toolbar.add(m_prevNode);
		m_toolbar.add(m_nextNode);
		
		UIConstants.adjustToolbarMargin(m_toolbar, true);
		
		// The menu items share the toolbar buttons' Action objects, so enabling or disabling an
		// action changes the button and the menu item together.
		m_JMenu = new JMenu();
		m_JMenu.add(new JMenuItem(m_addExpenseBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_deleteBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_columnsBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
		m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
		initKeyStroke();
	}
	
	/**
	 * Create a new Expense
	 */
	public void addActivityExpense()
	{
		try
		{
			ActivityExpense ae;
			
			// The first new expense makes its own row set; each later one adds a row to that same
			// row set, so all unsaved new expenses are held together.
			if (m_newExpense == null)
			{
				m_newExpense = new ActivityExpense(m_session);
				m_newExpense.setValue(ActivityExpenseDef.FLD_PlannedUnit, "0.0");
				ae = m_newExpense;
			}
			else
			{
				ae = new ActivityExpense(m_session);
				PrmRowSet rowSet = m_newExpense.getPrmRowSet();
				int newRow = rowSet.addNew();
				ae.setBOValue(rowSet, newRow);
			}
			// The name is made unique among the rows, so a second new expense does not get the
			// same default name as the first.
			ae.setRawValue(ActivityExpenseDef.FLD_ActivityExpenseName, getUniqueName("(New expense)", ActivityExpenseDef.FLD_ActivityExpenseName));
			ae.setActivityId(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId));
			
			ae.setValue(ActivityExpenseDef.FLD_PlannedUnit, "0.0");
			ae.setValue(ActivityExpenseDef.FLD_ActualUnit, "0.0");
			ae.setValue(ActivityExpenseDef.FLD_RemainingUnit, "0.0");
			ae.setRawValue(ActivityExpenseDef.FLD_AccrualType, AccrualType.UNIFORM_OVER_ACTIVITY.toString());
			ae.setRawValue(ActivityExpenseDef.FLD_AutoComputeActualFlag, "N");
			// A price is set only when the user may see financials; m_canViewCost is set in
			// initializeModel, so it is still false if that has not run.
			if(m_canViewCost)
			{
				ae.setValue(ActivityExpenseDef.FLD_PricePerUnit, "0");
			}
			ae.setObjectId(getGanttDataStore().getNewObjectId());
			ae.setProjectId(m_node.getBO().getRawString(ActivityDef.FLD_ProjectId));			
			// The new expense gets the same user-defined field definitions as the loaded ones, so
			// its UDF columns can be shown and edited in the table.
			ae.getBODef().importUDFFieldDefs(m_udfFieldDefs); //make UDF columns available on the new expense
			ae.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);
			
			ExpenseTableRowImpl tr = new ExpenseTableRowImpl();
			tr.setBusinessObject(ae);
			
			m_model.addTableRow(tr);
			// Selects the model's last row, which also runs the row-selection logic that enables
			// the delete action.
			m_table.setRowSelectionInterval(m_model.getRowCount() - 1, m_model.getRowCount() - 1);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Initialize the buttons and their associated actions
	 */
	private void initializeButtons()
	{
		Icon columnIcon = ImageIconFactory.getInstance().getImageIcon(
				"columns_menu.gif");
		m_addExpenseBtn = (JButton) ButtonFactory.getButton(
				new AddActivityExpenseAction(this, m_context));
		
		m_addExpenseBtn.setText("");
		m_addExpenseBtn.setEnabled(m_canEdit);

		m_deleteBtn = (JButton) ButtonFactory
				.getButton(new DeleteEasyEditRowAction(this, m_context));
		m_deleteBtn.setText("");
		// Delete starts disabled; rowSelectionChanged enables it once a row is selected and
		// editing is allowed.
		m_deleteBtn.setEnabled(false);
		m_columnsBtn = new DropDownButton(m_menu, columnIcon, columnIcon);
		m_columnsBtn.setText("");
		m_columnsBtn.setEnabled(true);
	}
	
	/** Icon of this panel's tab */
	@Override
	public String getIcon()
	{
		return "expenses.png";
	}
	
	@Override
	protected String getPanelKey()
	{
		return ActivityDef.FLD_ExpenseList;
	}

	@Override
	protected void initializeColumns()
	{
		m_fieldList.initDefaultFields();
		m_picklistColumns.add(ActivityExpenseDef.FLD_ExpenseCategoryName);
		m_picklistColumns.add(ActivityExpenseDef.FLD_AccountName);
		// Load the saved columns only if no columns are set yet
		if (m_currentColumns == null || m_currentColumns.isEmpty())
		{
			loadSavedColumns(getColumnsType());
		}
	}
	
	@Override
	protected void initializeModel(List<BOTableRow> rows)
	{
		UserAccessControl uac = ((UserAccessControl) getGanttDataStore().getProperty(
				"user_privileges"));
		try
		{
			// If the check throws, m_canViewCost keeps its earlier value, which is false the first
			// time.
			m_canViewCost = uac.canViewFinancial(m_node.getBO().getRawString(ActivityDef.FLD_WbsId));
		} catch (PhoenixException pe)
		{
			pe.printStackTrace();
		}
		// The model gets the edit and cost-visibility flags plus a comparator that keeps the rows
		// ordered by expense name.
		m_model = new ExpenseTableModel(getDisplayColumns(m_currentColumns, m_fieldList), m_canEdit, m_canViewCost, new ActivityExpenseComparator());
		populateModel(rows);
		m_table.setModel(m_model);
	}
	
	@Override
	protected List<BOTableRow> loadData()
	{
		// Forgets the row set used for new expenses, so the next added expense starts a fresh one.
		m_newExpense = null;
		List<BOTableRow> list = new ArrayList<BOTableRow>();
		
		// A group node has no expenses of its own, so it gets an empty list.
		if (!m_node.isGroup()) {
			try
			{

				// The loader asks only for this activity's expenses, and only the fields the
				// current columns need.
				m_dataStore = RemoteRequest.loadData((AbstractEasyEditDataLoader) getDataLoader());
				initBOFormatting();

				// remove from m_dataStore any BO deleted in the current gantt session
				removeDeletedExpsFromDS();
				// add new/modified BOs from current session which are relevant for this Data Store
				// WARNING assumes that deleted BOs can't be modified afterwards in current session
				addNewOrModifiedExpsFromDS();

				Set<ActivityExpense> abos = (Set<ActivityExpense>) (Set) m_dataStore
						.getBusinessObjects(ActivityExpense.class);

				Iterator<ActivityExpense> it = abos.iterator();
				while (it.hasNext())
				{
					ExpenseTableRowImpl tr = new ExpenseTableRowImpl();
					ActivityExpense ae = it.next();
					tr.setBusinessObject(ae);
					list.add(tr);
				}
			} catch (Exception e)
			{
				// An exception returns whatever rows were built before it, which may be none.
				e.printStackTrace();
			}
		}

		return list;
	}

	private void removeDeletedExpsFromDS() throws PhoenixException
	{
		for (ActivityExpense abo : (Set<ActivityExpense>) (Set) getGanttDataStore().getDeletedBusinessObjects(ActivityExpense.class))
		{
			// Server and session copies are matched by object id; a deleted expense the server did
			// not return is skipped.
			ActivityExpense expToRemoveFromDs = m_dataStore.getBusinessObject(ActivityExpense.class, abo.getObjectId());
			if (expToRemoveFromDs != null)
				m_dataStore.removeBusinessObject(expToRemoveFromDs);
		}
	}

	private void addNewOrModifiedExpsFromDS() throws Exception
	{
		for (ActivityExpense abo : (Set<ActivityExpense>) (Set) getGanttDataStore().getBusinessObjects(ActivityExpense.class))
		{
			// If the server also returned this expense, the session copy replaces it, so unsaved
			// edits show in the table.
			ActivityExpense expToRemoveFromDs = m_dataStore.getBusinessObject(ActivityExpense.class, abo.getObjectId());
			if (expToRemoveFromDs != null)
			{
					// we need updated expense
					m_dataStore.removeBusinessObject(expToRemoveFromDs);
					m_dataStore.addBusinessObject(abo);
			}// add it only if it's new
			else if (abo.getObjectId().getPrimaryKeyValue() < 0 && abo.getActivityId().equals(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId)))
			{
				m_dataStore.addBusinessObject(abo);
			}
		}
	}

	@Override
	public void reloadData(ActivityGanttTreeNode node)
	{
		// The old data store and rows are dropped and edit rights are worked out again, because
		// the new node may be in another project or WBS.
		m_node = node;
		m_dataStore = null;
		m_model.removeAllRows();

		m_canEdit = canEdit();
		((EasyEditTableModel)m_model).setCanEdit(m_canEdit);
		
		// Brings the add and delete actions in line with the new edit rights before any rows are
		// loaded.
		rowSelectionChanged(0);
		
		if (!m_node.isGroup())
		{
			initializeModel(loadData());
			// The new model needs the dirty listener that initData gave the first one.
			m_model.addTableModelListener(createTableModelListener());
		}
	}
	
	/**
	 * Get the data loading object for expenses
	 * 
	 * @return The loading object
	 */
	@Override
	public AbstractRemoteDataLoader getDataLoader()
	{
		if (m_node != null)
		{
			try
			{
				// Returns null when there is no node or the activity id cannot be read.
				String activityId = m_node.getBO().getValue(ActivityDef.FLD_ActivityId);
				return new ActivityExpenseDataLoader(activityId, m_session, 
						getLoadFields(getColumnsType()));
			}
			catch (PhoenixException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}
	
	@Override
	protected void rowSelectionChanged(int row)
	{
		super.rowSelectionChanged(row);
		m_ComponentAssociationManager.setEnabled(m_addExpenseBtn.getAction(), m_canEdit);
		// Delete is enabled only when at least one row is selected and the activity is editable.
		m_ComponentAssociationManager.setEnabled(m_deleteBtn.getAction(), m_table.getSelectedRowCount() > 0 && m_canEdit);
	}
	
	@Override
	protected Class<? extends BusinessObject> getBOType()
	{
		return ActivityExpense.class;
	}

	@Override
	protected String getColumnsType()
	{
		return ActivityViewDef.FLD_SelectedExpenseColumns;
	}
	
	/**
	 * Sort Expenses grid on the basis of AE name
	 */
	private class ActivityExpenseComparator implements Serializable, Comparator<BOTableRow>
	{
		private static final long serialVersionUID = 311848266310141167L;

		@Override
		public int compare(BOTableRow o1, BOTableRow o2)
		{
			String name1;
			String name2;
			{
				try
				{
					// Compares raw names with String.compareTo, which is case-sensitive: "Travel"
					// sorts before "hotel" because uppercase letters come before lowercase ones.
					name1 = o1.getBusinessObject().getRawString(ActivityExpenseDef.FLD_ActivityExpenseName);
					name2 = o2.getBusinessObject().getRawString(ActivityExpenseDef.FLD_ActivityExpenseName);
					return (name1.compareTo(name2));
				} catch (PhoenixException pe)
				{
					pe.printStackTrace();
				}
			}
			// Reached only when a name cannot be read, and then the two rows count as equal.
			return 0;
		}
	}
}
