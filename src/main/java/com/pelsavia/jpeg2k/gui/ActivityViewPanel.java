package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.controls.table.TableFinder;
import com.pelsavia.jpeg2k.controls.table.TableHelper;
import com.pelsavia.jpeg2k.controls.table.TaskComparators;
import com.pelsavia.jpeg2k.controls.table.TaskFieldCellRenderer;
import com.pelsavia.jpeg2k.controls.table.TaskTableModel;
import com.pelsavia.jpeg2k.controls.table.TaskTableUI;
import com.pelsavia.jpeg2k.gui.actions.ActionManager;
import com.pelsavia.jpeg2k.gui.actions.ActionRegistry;
import com.pelsavia.jpeg2k.listeners.ActivityFilterListener;
import com.pelsavia.jpeg2k.listeners.ActivityListListener;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrTaskRange;
import com.pelsavia.pr.common.datarec.DrTaskSummary;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class ActivityViewPanel extends ChildPanel implements
		ActivityListListener, ActivityFilterListener, PreferenceListener, ListSelectionListener {
	private static final long serialVersionUID = -49642488039474767L;

	/** the table */
	SortableTable table;

	/** model of the table */
	TaskTableModel m_model;

	/** true until data is loaded for the first time */
	private boolean firstLoad;

	/** table scroll pane */
	private JScrollPane scrollPane;

	/** panel header */
	private ActivityViewHeaderLabel headerLabel;

	/** context menu for the panel */
	private JPopupMenu popupMenu;

	/** loaded TaskSummary's */
	public List m_loadedAllTaskSummaryList = null;

	/** date range */
	public DrTaskRange m_taskDateRange = new DrTaskRange();

	/** whether the table columns must be rebuilt on the next load */
	public boolean m_ColumnsChanged = true;

	/**
	 * Activity Panel
	 */
	public ActivityViewPanel() {
		m_model = new TaskTableModel();

		headerLabel = new ActivityViewHeaderLabel();
		scrollPane = new JScrollPane();
		popupMenu = null;
		firstLoad = true;
		initPanel();

		// Subscribe to messages we want to know about
		AppSettings.addPreferenceListener(this);
		Messages.main.addActivityFilterListener(this);
		Messages.main.addActivityListChangeListener(this);
		Messages.main.addLogoutListener(this);
	}

	/**
	 * Sets focus to table
	 */
	public void grabFocus() {
		super.grabFocus();
		
		resetTableColumns();

	}

	/**
	 * Returns current activity
	 * 
	 * @return Current Activity
	 */
	public IDrTaskSummary getCurrentActivity() {
		if (m_model.getRowCount() > 0) {
			int viewRow = table.getSelectedRow();
			// The selected row is a view row and must be mapped to a model row before reading the
			// model, because the table can be sorted.
			if ((viewRow < 0) || (viewRow >= m_model.getRowCount())) {
				return null;
			} else {
				return m_model.getTaskSummary(table.getModelRow(viewRow));
			}
		} else {
			return null;
		}
	}

	/**
	 * Removes any listeners neccessary
	 */
	public void deInitializeListeners() {

		com.pelsavia.jpeg2k.support.Messages
				.logDebug("TimesheetPanel.deInitializeListeners()  ");
		// Unsubscribe from all events
		AppSettings.removePreferenceListener(this);
		Messages.main.removeActivityFilterListener(this);
		Messages.main.removeActivityListChangeListener(this);
		Messages.main.removeLogoutListener(this);

		AppSettings.removePreferenceListener(headerLabel);
	}

	/**
	 * Initialize the table
	 */
	private void configureTable() {
		// Add the table properties
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		int height = (int) Math
				.ceil(table.getFontMetrics(table.getFont()).getHeight() * 1.5);

		table.setRowHeight(height);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowMargin(1);
		table.setSurrendersFocusOnKeystroke(true);
		table.setUI(new TaskTableUI(table, 8));

		table.getTableHeader().setResizingAllowed(true);
		table.getTableHeader().setReorderingAllowed(false);

		table.getSelectionModel().addListSelectionListener(this);

		table
				.setDefaultRenderer(java.lang.Object.class,
						new TaskFieldCellRenderer());

		TableHelper.install(table);
		// add keystroke for view copy
		table.addKeyListener(new TableKeyListener(this));

			
		// use the applet frame when there is no application frame
		JFrame frame = JPegMain.s_frame;
		if (frame == null) {
			frame = Messages.main.m_appletJFrame;
		}
		frame.addWindowFocusListener(new FrameFocusListener(this));

		// init finder
		final TableFinder finder = new TableFinder(new TableFindHandler(this));

		table.getTableHeader().addMouseListener(new HeaderMouseListener(this));

		InputMap imap = table.getInputMap();
		imap.put(KeyStroke.getKeyStroke("F3"), "findAgain");

		ActionMap amap = table.getActionMap();
		amap.put("find", finder.getFindAction());
		amap.put("findAgain", finder.getFindAgainAction());

	}

	/**
	 * set the context menu for the panel
	 */
	protected void initPopupMenu() {
		popupMenu = ActionManager.getInstance().getMenu("menu.activity.context").getPopupMenu();
		table.setComponentPopupMenu(popupMenu);
		table.getTableHeader().setComponentPopupMenu(popupMenu);
		headerLabel.setComponentPopupMenu(popupMenu);
		setComponentPopupMenu(popupMenu);
	}

	/**
	 * Add the components
	 */
	protected void initPanel() {
		table = TableFactory.createTable(m_model, new TableEventHandler(this), TabId.TABID_MAIN_ACT);

		setLayout(new BorderLayout());

		JPanel tablePanel = new JPanel(new BorderLayout());
		add("Center", tablePanel);
		add("North", headerLabel);

		scrollPane = new JScrollPane(table);
		scrollPane.setOpaque(true);

		FieldFocusListener focusListener = new FieldFocusListener();
		scrollPane.addFocusListener(focusListener);

		configureFocusTraversal(scrollPane);

		scrollPane.getAccessibleContext().setAccessibleName(
				com.pelsavia.jpeg2k.support.Messages
						.getString("AD_ACTVIEW_NO_ACTIVITY"));

		tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		tablePanel.add("Center", scrollPane);

		// bail out while the application context is not set up yet
		if (Messages.main == null) {
			return;
		}

		// Add the table properties
		ActivityViewPanel atvPanel = this;
		atvPanel.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		atvPanel.table
				.setRowHeight((int) Math
						.ceil(table.getFontMetrics(atvPanel.table.getFont())
								.getHeight() * 1.50));
		atvPanel.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		atvPanel.table.setRowMargin(1);
		atvPanel.table.setSurrendersFocusOnKeystroke(true);
		atvPanel.table.setUI(new TaskTableUI(atvPanel.table, 8));
		atvPanel.table.getTableHeader().setResizingAllowed(true);
		atvPanel.table.getTableHeader().setReorderingAllowed(false);

		atvPanel.table.getSelectionModel().addListSelectionListener(atvPanel);
		atvPanel.table.setDefaultRenderer(java.lang.Object.class,
				new TaskFieldCellRenderer());

		TableHelper.install(atvPanel.table);
		// add keystroke for view copy
		atvPanel.table.addKeyListener(new TableKeyListener(atvPanel));

		// use the applet frame when there is no application frame
		JFrame frame = JPegMain.s_frame;
		if (frame == null) {
			frame = Messages.main.m_appletJFrame;
		}
		frame.addWindowFocusListener(new FrameFocusListener(atvPanel));

		// init finder
		final TableFinder finder = new TableFinder(new TableFindHandler(atvPanel));

		atvPanel.table.getTableHeader().addMouseListener(
				new HeaderMouseListener(atvPanel));

		// Only F3 is bound here, to find-again; the "find" action is registered in the action map
		// without a key in this method.
		atvPanel.table.getInputMap()
				.put(KeyStroke.getKeyStroke("F3"), "findAgain");

		atvPanel.table.getActionMap().put("find", finder.getFindAction());
		atvPanel.table.getActionMap().put("findAgain", finder.getFindAgainAction());

		// Init Popup Menu
		initPopupMenu();
		// Actions are refreshed once the popup menu is built, so the menu reflects their current
		// state.
		ActionRegistry.getInstance().updateActions();

		// Add mouselistener for context menu
		ContextMenuMouseListener mouseListener = new ContextMenuMouseListener(this);

		addMouseListener(mouseListener);
		scrollPane.setComponentPopupMenu(popupMenu);
		scrollPane.getViewport().setComponentPopupMenu(popupMenu);
		scrollPane.getViewport().addMouseListener(mouseListener);
		table.getTableHeader().addMouseListener(mouseListener);
		table.addMouseListener(mouseListener);
		headerLabel.addMouseListener(mouseListener);

		// add focus traversal keys
		configureFocusTraversal(headerLabel);

	}

	/**
	 * Uses Tab and Ctrl+Tab to move focus forward, Shift+Tab and
	 * Ctrl+Shift+Tab to move it backward
	 * 
	 * @param component
	 */
	private static void configureFocusTraversal(JComponent component) {
		// Ctrl+Tab and Ctrl+Shift+Tab are added next to plain Tab so focus can still leave
		// components that consume Tab themselves, such as tables.
		Set focusForwardKeys = new HashSet();
		Set focusBackwardKeys = new HashSet();

		focusForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		focusForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.CTRL_MASK));

		focusBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.SHIFT_MASK));
		focusBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));

		component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, focusForwardKeys);
		component.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, focusBackwardKeys);
	}

	/**
	 * Loads the data
	 */
	public void reloadData() {
		Messages.main.setHeader(Messages
				.getString("1035"));
		try {
			SelectedTaskSummary selection = getSelectedTaskSummary();

			// On the very first load nothing is selected yet (row -1), so row 0 is forced to make
			// reselectTaskRow pick the first task.
			if (firstLoad) {
				// Fix selection row for first call to reloadData
				selection.row = 0;
				firstLoad = false;
			}
			loadTaskSummaries();
			// The selection is cleared before the model changes so that no selection event refers
			// to a row of the old data; the saved selection is restored afterwards.
			table.clearSelection();

			// If first load or column count has changed, reset the model
			if (m_ColumnsChanged) {
				m_model.resetColumns();
				m_model.fireTableStructureChanged();
			}
			m_ColumnsChanged = false;

			// Populate the table with the data
			populateTable();
			reselectTaskRow(selection);
		} catch (Exception exception) {
			Messages.handleException(exception);
		}
	}

	/**
	 * Recieves the Panel events
	 * 
	 * @param event
	 *            Panel event id
	 * @param param
	 *            Parameters
	 */
	public void panelEvent(int event, Object param) {
		// Event 1 replaces the selected row with the given summary and keeps it selected; 6
		// reloads; 2 and 3 disable and enable the table. Event 1 assumes a row is selected, since
		// setRowSelectionInterval rejects -1.
		if (event == 1) {
			int selRow = table.getSelectedRow();
			refreshActivity(table.getModelRow(selRow), (DrTaskSummary) param);
			table.setRowSelectionInterval(selRow, selRow);
		} else if (event == 6) {
			reloadData();
		} else if (event == 2) {
			table.setEnabled(false);
		} else if (event == 3) {
			table.setEnabled(true);
		}
	}

	/**
	 * Loads the task summary records into the memory
	 */
	public void loadTaskSummaries() {
		try {
			if (com.pelsavia.jpeg2k.support.Messages.main != null) {
				com.pelsavia.jpeg2k.support.Messages.main
						.setStatus(com.pelsavia.jpeg2k.support.Messages
								.getString("MSG_ACT_SUMMARIES"));
			}
			if (com.pelsavia.jpeg2k.support.Messages.getParameters() == null) {
				throw new com.pelsavia.pr.common.DataSourceException(
						com.pelsavia.jpeg2k.support.Messages
								.getString("ERR_NO_PARAMS"));
			} else {
				DrTaskRange aRange = new DrTaskRange();
				DrTaskRange bRange = new DrTaskRange();

				// Date Range Completed
				long dateRangeCompValue = Messages.getParameters()
						.getXferCompleteDayCnt();
				// Date Range Upcoming
				long dateRangeUpcValue = Messages.getParameters()
						.getXferNotstartDayCnt();

				// Calculate date range values
				long currentServerDate = ServiceLocator.getService()
						.getServerDate();

				// Both ranges are centred on the server date and reach the same number of days
				// either side, 86400000 ms per day; with an upcoming count of 14 the range runs
				// from 14 days before to 14 days after.
				aRange.setStart(new Date(currentServerDate
						- (dateRangeUpcValue * 86400000L)));
				aRange.setEnd(new Date(currentServerDate
						+ (dateRangeUpcValue * 86400000L)));
				bRange.setStart(new Date(currentServerDate
						- (dateRangeCompValue * 86400000L)));
				bRange.setEnd(new Date(currentServerDate
						+ (dateRangeCompValue * 86400000L)));

				try {
					m_loadedAllTaskSummaryList = ServiceLocator.getService()
							.getTaskSummariesInRange(aRange, bRange);

					// Record the combined date range
					if (aRange.getStart().before(bRange.getStart())) {
						m_taskDateRange.setStart(aRange.getStart());
					} else {
						m_taskDateRange.setStart(bRange.getStart());
					}

					if (aRange.getEnd().after(bRange.getEnd())) {
						m_taskDateRange.setEnd(aRange.getEnd());
					} else {
						m_taskDateRange.setEnd(bRange.getEnd());
					}
				} catch (Exception e) {
					// A failure here is rethrown unchecked, so the old list is not shown as if the
					// reload had succeeded.
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		} catch (DataSourceException dataSourceException) {
			// Only the missing-parameters case reaches this point; it is rethrown unchecked so
			// reloadData's generic handler reports it.
			throw new RuntimeException(dataSourceException.getMessage(),
					dataSourceException);
		}
	}

	/**
	 * Populates the activity data in the table
	 */
	private void populateTable() {
		int filterIndex = Messages.main.getCurrentFilterIndex();
		TaskFilter currentFilter = TaskFilterRegistry
				.getFilter(filterIndex);
		String filterName = com.pelsavia.jpeg2k.support.Messages
				.getString(currentFilter.getNameKey());

		headerLabel.updateDisplay(m_taskDateRange, filterName);

		if ((m_loadedAllTaskSummaryList != null)
				&& (m_loadedAllTaskSummaryList.size() > 0)) {

			// Sort the array for returned data
			int maxSize = m_loadedAllTaskSummaryList.size();
			IDrTaskSummary[] lalTaskSumArr = (IDrTaskSummary[]) m_loadedAllTaskSummaryList
					.toArray(new IDrTaskSummary[0]);

			// Tasks are sorted with comparator 1 ascending before filtering, so the model receives
			// them already in that order.
			Arrays.sort(lalTaskSumArr, TaskComparators.create(1, true));

			// Define which of the tasks to display
			List allTasks = new ArrayList();

			for (int count = 0; count < maxSize; count++) {
				// Each summary is wrapped in a new DrTaskSummary before the filter sees it and
				// before it goes into the model.
				DrTaskSummary currentTask = new DrTaskSummary(
						lalTaskSumArr[count]);
				if (currentFilter.accepts(currentTask)) {
					allTasks.add(currentTask);
				}
			}

			m_model.setTaskSummaries(allTasks);
			// A filter can reject every task, so the table is focusable only when at least one row
			// survived.
			setTableFocusable(m_model.getRowCount() > 0);
		} else {
			setTableFocusable(false);

			// The cast assumes the current tab's child panel is an ActivityDetailsPanel; any other
			// panel type there throws ClassCastException.
			ActivityDetailsPanel detailsPanel = (ActivityDetailsPanel) com.pelsavia.jpeg2k.support.Messages.main
					.getCurrentTabChildPanel();
			if (detailsPanel != null) {
				selectTaskRow();
			}
		}

	}

	/**
	 * Setting on if there will be any data available in the table to enable
	 * focus
	 * 
	 * @param focusable
	 */
	private void setTableFocusable(boolean focusable) {
		// Exactly one of table and scroll pane is focusable at a time. Focus is moved before the
		// other component loses focusability, so focus is not dropped when the focused component
		// becomes unfocusable.
		if (focusable) {
			table.setFocusable(true);
			if (scrollPane.isFocusable()) {
				table.requestFocusInWindow();
			}
			scrollPane.setFocusable(false);
		} else {
			scrollPane.setFocusable(true);
			if (table.isFocusable()) {
				scrollPane.requestFocusInWindow();
			}
			table.setFocusable(false);
		}
	}

	/**
	 * Activity filter for changed
	 */
	public void activityFilterChanged() {
		SelectedTaskSummary selection = getSelectedTaskSummary();
		// A missing selection becomes row 0, so after a filter change the first row is selected
		// when the previous task is gone.
		if (selection.row < 0)
			selection.row = 0;
		loadTaskSummaries();
		populateTable();
		reselectTaskRow(selection);

	}

	/**
	 * Refreshes the activity panel
	 * 
	 * @param index
	 *            Row index
	 * @param taskSummary
	 *            Updated activity
	 */
	public void refreshActivity(int index, DrTaskSummary taskSummary) {
		m_model.updateRow(index, taskSummary);
	}

	/**
	 * The selection has changed
	 * 
	 * @param event
	 *            List Selection Event
	 */
	public void valueChanged(ListSelectionEvent event) {
		// While the user is still dragging, only the shared adjusting flag is set; the selection
		// is broadcast once, when adjustment ends.
		if (event.getValueIsAdjusting()) {
			Messages.selectionAdjusting = true;
		} else {
			selectTaskRow();
			Messages.selectionAdjusting = false;
		}
	}

	/**
	 * Sets if the component shall be visible or not
	 * 
	 * @param visible
	 *            boolean if visible
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Scrolls to the selected row and broadcasts the selected activity
	 */
	protected void selectTaskRow() {

		// A hidden panel does not scroll or broadcast selection changes.
		if (!isVisible()) {
			return;
		}

		int selectedRow = table.getSelectedRow();
		IDrTaskSummary taskSummary = null;

		if (selectedRow >= 0) {
			Rectangle cellRect = table.getCellRect(selectedRow, table
					.getSelectedColumn(), true);
			// The scroll target is capped at 100 px wide so that scrolling to a wide cell does not
			// shift the view horizontally more than needed.
			cellRect.width = cellRect.width > 100 ? 100 : cellRect.width;
			table.scrollRectToVisible(cellRect);
			int modelRow = table.getModelRow(selectedRow);
			// The model row is range-checked because the model can be emptied while the view still
			// reports a selection; an out-of-range row broadcasts null.
			if (modelRow >= 0 && modelRow < m_model.getRowCount()) {
				taskSummary = m_model.getTaskSummary(modelRow);
			}
		}

		// Listeners are notified even when nothing is selected, with null meaning no current
		// activity.
		com.pelsavia.jpeg2k.support.Messages.main
				.fireSelectionChanged(taskSummary);

	}

	/**
	 * Restores a selection taken by getSelectedTaskSummary
	 * 
	 * @param selection
	 */
	protected void reselectTaskRow(SelectedTaskSummary selection) {
		int selectedViewRow = selection.row;

		// If a task selection exists, try to reselect it
		if (selection.summary != null) {
			// The task is looked up by id, not by row, since sorting or filtering may have moved
			// it; if it is gone the saved view row is used instead.
			int selectedModelRow = m_model
					.findRow(selection.summary
							.getTaskId());
			if (selectedModelRow >= 0
					&& selectedModelRow < table.getRowCount()) {
				selectedViewRow = table.getViewRow(selectedModelRow);
			}
		}

		// If a valid row, select it otherwise just clear the selection
		if (selectedViewRow >= 0 && table.getRowCount() > 0) {
			// A saved row past the end of the shorter table falls back to the first row rather
			// than being dropped.
			if (selectedViewRow >= table.getRowCount()) {
				selectedViewRow = 0;
			}
			table.clearSelection();
			table.setRowSelectionInterval(selectedViewRow, selectedViewRow);
		}
	}

	/**
	 * Application preferences changed (recieves listeners)
	 * 
	 * @param prefs
	 *            AppPreferences
	 */
	public void applicationPreferencesChanged(AppPreferences prefs) {
		// Only the preference groups whose keys changed are handled; other changes are ignored.
		Collection changedGroups = prefs.changedKeys;

		// Did the activity view columns change?
		if (changedGroups.contains("ACTIVITY_VIEW_COLUMNS")) {

			// Reset column on table
			SelectedTaskSummary selection = getSelectedTaskSummary();

			// Same order as in reloadData: clear the selection, rebuild the columns, then restore
			// the selection by task id.
			table.clearSelection();
			m_model.resetColumns();
			m_model.fireTableStructureChanged();
			resetTableColumns();
			reselectTaskRow(selection);

		}

		// Did the globally available date format change?
		if (changedGroups.contains("DATE_FORMAT")
				|| changedGroups.contains("READONLY_COLOR")) {

			table.repaint();
		}
	}

	/**
	 * Not handled by this panel
	 * 
	 * @param list
	 *            List of IDrTaskSummary
	 */
	public void activitiesAdded(List list) {
	}

	/**
	 * Not handled by this panel
	 * 
	 * @param list
	 *            List of IDrTaskSummary
	 */
	public void activitiesRemoved(List list) {
	}

	/**
	 * Replaces the updated activity in the model and restores the selection
	 * 
	 * @param summary
	 *            IDrTaskSummary
	 */
	public void activityUpdated(IDrTaskSummary summary) {

		if (summary == null) {
			return;
		}

		// We need to replace the activity into the model
		int currentModelRow = m_model.findRow(summary
				.getTaskId());
		// The selection is read before updateRow so it can be restored by task id after the row is
		// replaced.
		SelectedTaskSummary selection = getSelectedTaskSummary();
		if (currentModelRow >= 0) {
			m_model.updateRow(currentModelRow, summary);
			table.repaint();
		}

		reselectTaskRow(selection);

	}

	/**
	 * Reloads the data
	 * 
	 */
	public void dataRefreshed() {
		reloadData();
	}

	public JComponent getJumpFocusComponent() {
		// With no rows the table cannot take focus, so focus goes to the header label instead.
		if (table.getRowCount() == 0) {
			return headerLabel;
		}

		return table;

	}

	public void setInitialFocusToHeader() {
		headerLabel.requestFocus();

	}
	
	public JTable getTaskTable()
	{
	    return table;
	}

	public void userSwitched() {
		headerLabel.updateDisplay(null, null);
		m_model.setTaskSummaries(new ArrayList());
		// The flag is set before reloadData so the new user's load rebuilds the columns.
		m_ColumnsChanged = true;
		reloadData();
		resetTableColumns();
	}
	
	public void resetTableColumns() {
		table.resetTableColumns();
		
		// Stretch the last column when the columns do not fill the panel
		if (table.getWidth() == getWidth()) {
			return;
		}
		
		TableColumn totalCol = table.getTableHeader().getColumnModel().getColumn((table.getTableHeader().getColumnModel().getColumnCount() - 1));
		
		if (table.getWidth() < getWidth()) {
			// The last column absorbs the free width of the table's parent; with a 600 px viewport
			// and 450 px preferred table width it grows by 150 px.
			int widthDiff = table.getParent().getWidth() - table.getPreferredSize().width;
			totalCol.setPreferredWidth(totalCol.getWidth() + widthDiff);
			
		}
		
		// The adjusted widths are stored after stretching, so the stretched last column is what
		// gets kept.
		table.storeTableColumns();
		
	}
	
	private void fitLastColumn() {
		TableColumn totalCol = table.getTableHeader().getColumnModel().getColumn((table.getTableHeader().getColumnModel().getColumnCount() - 1));
		
		if (table.getWidth() == getWidth()) {
			return;
		}

		if (table.getPreferredSize().width < table.getParent().getWidth()) {
			int widthDiff = table.getParent().getWidth() - table.getPreferredSize().width;
			totalCol.setPreferredWidth(totalCol.getWidth() + widthDiff);
		}

		table.storeTableColumns();

	}
	
	public void loggedout() {
		// Logout clears the header and rows without reloading; the set flag makes the next load
		// rebuild the columns.
		headerLabel.updateDisplay(null, null);
		m_model.setTaskSummaries(new ArrayList());
		m_ColumnsChanged = true;
		
	}

	/**
	 * 
	 * @return the selected view row and its task summary
	 */
	protected SelectedTaskSummary getSelectedTaskSummary() {
		SelectedTaskSummary selection = new SelectedTaskSummary(this);
		selection.row = table.getSelectedRow();
		if (selection.row >= 0 && selection.row < m_model.getRowCount()) {
			int modelRow = table.getModelRow(selection.row);
			selection.summary = m_model.getTaskSummary(modelRow);
		}
		return selection;
	}
	
}
