package com.pelsavia.pvapplets.activities.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.ERPDataSaver;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.infr.aia.AIAException;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ERPTableRow;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ERPTableRowListener;
import com.pelsavia.pvapplets.common.GenericDataLoader;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.renderers.CheckboxHeaderRenderer;
import com.pelsavia.pvapplets.common.widgets.renderers.CheckboxHeaderSelectionHandler;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Dialog used to display a list of projects with checkboxes to select the
 * projects to send to the ERP system as well as asking the user to choose
 * what data for those projects they would like to send: project budget,
 * project status and timesheet hours for a chosen timesheet period.
 */
public class SendProjectsToERPDialog extends JDialog implements ERPTableRowListener
{
	private static final long serialVersionUID = 87913155840235970L;
	private StringLocalizer m_localizer;
	protected ActivitiesContainer m_gc;
	private Formatter m_formatter;
	private Map<String,Projwbs> m_data;
	protected JTable m_table;
	protected List<BOTableRow> m_dataList;
	private JCheckBox m_projectBudget;
	private JCheckBox m_projectStatus;
	private JCheckBox m_timesheetHours;
	private JComboBox m_dateRange;
	protected JButton m_sendButton;


	/**
	 * Create the SendProjectsToERPDialog.
	 */
	public SendProjectsToERPDialog(ActivitiesContainer container, StringLocalizer localizer, Frame frame, String title, Formatter formatter)
	{
		super(frame,title);
		m_localizer = localizer;
		m_gc=container;
		m_formatter=formatter;
		// The project map is read once here, so projects added to the container after construction
		// never appear in the table.
		m_data= m_gc.getProjectMap();
		initDialog();
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Initialize the dialog.
	 */
	private final void initDialog()
	{
		setLayout(new BorderLayout());
		add(createTable(),BorderLayout.NORTH);
		add(createOptionsPanel(),BorderLayout.CENTER);
		JPanel separatorPanel = whitePanel();
		separatorPanel.setLayout(new BorderLayout());
		JSeparator sep=new JSeparator();
		sep.setBackground(UIConstants.SEPARATOR_COLOR);
		separatorPanel.add(sep, BorderLayout.NORTH);
		separatorPanel.add( createButtonPanel(), BorderLayout.CENTER);
		add(separatorPanel,BorderLayout.SOUTH);
	}

	/**
	 * @return a white panel.
	 */
	private JPanel whitePanel()
	{
		JPanel panel=new JPanel();
		panel.setBackground(Color.WHITE);
		return panel;
	}

	/**
	 * Create the panel with a list of projects to be sent.  User can select
	 * multiple projects.
	 *
	 * @return panel containing list of projects.
	 */
	private JPanel createTable()
	{
		JPanel panel=whitePanel();
		CellConstraints cc=new CellConstraints();
		panel.setLayout( new FormLayout("5dlu,200dlu,5dlu","3dlu,pref,2dlu,150dlu,10dlu"));
		panel.add(new JLabel(m_localizer.getLocalString("activities.erpdialog.selectprojects")), cc.xy(2, 2));
		m_table=new JTable();
		// Setup columns for the table.
		List<FieldColumn> displayColumns=new ArrayList<FieldColumn>();
		TreeTableColumnFactory factory=new TreeTableColumnFactory();
		factory.setDefaultColumnCreator(
			new TreeTableColumnFactory.StringColumnCreator(
				m_gc.getLocalizer()));

		FieldTableColumn checkboxColumn = factory.getColumnForType("checkboxcolumn",
				FieldType.BOOLEAN, "");
		addColumn(checkboxColumn, displayColumns);
		// Field type STRING is given a creator built from this dialog's localizer rather than the
		// container's, which is the default creator set above.
		factory.setColumnForType(FieldType.STRING,
				new TreeTableColumnFactory.StringColumnCreator(m_localizer));
		addColumn( factory.getColumnForType(ProjwbsDef.FLD_ShortName,ProjwbsDef.PROJWBS_DEF.getFieldId(ProjwbsDef.FLD_ShortName),
				m_localizer.getLocalString("fld.Projwbs.ProjectId")),
				displayColumns);
		addColumn(factory.getColumnForType(ProjwbsDef.FLD_Name,ProjwbsDef.PROJWBS_DEF.getFieldId(ProjwbsDef.FLD_Name),
				m_localizer.getLocalString("fld.Projwbs.ProjectName")),
				displayColumns);
		ERPTableModel model = new ERPTableModel(displayColumns);

		// Keep a reference to the model's row list.
		m_dataList = model.getAllRows();
		RemoteDataStore ds = m_gc.getDataStore();
		UserAccessControl uac = (UserAccessControl) ds.getProperty("user_privileges");

		// Create a row for each project that the user has permission to send.
		for (Projwbs proj: m_data.values()) {
			try {
				if (uac.canSendToERP(proj.getWbsId())) {
					ERPTableRow row = new ERPTableRow();
					row.setBusinessObject(proj);
					row.setValue(Boolean.TRUE, "checkboxcolumn");
					row.addERPRowListener(this);
					model.addTableRow(row);
				}
			} catch (PhoenixException e) {
			}
		}
		m_table.setModel(model);

		m_table.getTableHeader().setDefaultRenderer(
				new SortableTableHeaderCellRenderer());

		CheckboxHeaderRenderer headerRenderer = new CheckboxHeaderRenderer();
		headerRenderer.setCheckboxSelectionHandler(new
				ERPSelectionHandler());

		// Column 0 is the checkbox column because it was added to the list first; the header
		// renderer and checkBoxChange both assume that position.
		TableColumn headerColumn = m_table.getColumnModel().getColumn(0);
		headerColumn.setPreferredWidth(15);
		headerColumn.setHeaderRenderer(headerRenderer);
		// TRUE matches the initial state where every row is checked.
		headerColumn.setHeaderValue(Boolean.TRUE);
		m_table.getTableHeader();

		JScrollPane pane = new JScrollPane(m_table);
		panel.add(pane, cc.xy(2,4));

		return panel;
	}

	private void addColumn(FieldTableColumn column, List<FieldColumn> list)
	{
		list.add(column);
		// Renderers and editors are registered per column class, so a later column with the same
		// class replaces the earlier column's renderer and editor.
		m_table.setDefaultRenderer(column.getColumnClass(), column.getRenderer());
		m_table.setDefaultEditor(column.getColumnClass(), column.getEditor());
	}

	/**
	 * Create the panel with the sync data options.
	 *
	 * @return panel containing the sync settings.
	 */
	private JPanel createOptionsPanel()
	{
		JPanel panel=whitePanel();
		panel.setLayout(new FormLayout("5dlu,pref,10dlu,pref,12dlu,pref,100dlu","pref,7dlu,pref,2dlu,pref,2dlu,pref,2dlu,pref,20dlu"));
		CellConstraints constraints=new CellConstraints();
		m_projectBudget=new JCheckBox(m_localizer.getLocalString("activities.erpdialog.projectbudget"));
		m_projectBudget.setBackground(Color.WHITE);
		m_projectBudget.setSelected(true);
		m_projectStatus=new JCheckBox(m_localizer.getLocalString("activities.erpdialog.projectstatus"));
		m_projectStatus.setBackground(Color.WHITE);
		m_projectStatus.setSelected(true);
		m_timesheetHours=new JCheckBox(m_localizer.getLocalString("activities.erpdialog.timesheethours"));
		m_timesheetHours.setBackground(Color.WHITE);
		m_timesheetHours.addActionListener(new TSHActionListener());
		m_dateRange=new JComboBox();

		// Set the Date ranges for the combo box.
		GenericDataLoader loader = new GenericDataLoader(m_gc.getGanttProperties());
		/**
		 * We need to retrieve the Timesheet Periods so
		 * we can add them to the combobox.
		 */
		loader.setFieldList(TimesheetPeriod.class,"StartDate,EndDate,TimeSheetId");
		try
		{
			// Only start date, end date and id are loaded, which is all the combo box label and
			// identifier need.
			Set businessObjects = RemoteRequest.loadData(loader).getBusinessObjects(TimesheetPeriod.class);
			//Sort the timesheet periods
			List tsPeriods = new ArrayList();
			List itemList = new ArrayList();
			tsPeriods.addAll(businessObjects);
			// Newest start date first, so the default selection is the most recent period.
			Collections.sort(tsPeriods,new TimesheetComparator());

			for (Object obj : tsPeriods) {
				TimesheetPeriod period = (TimesheetPeriod) obj;
				// Each item keeps the timesheet id as its identifier and shows "start -- end",
				// both dates formatted with style 2.
				itemList.add(new ItemImpl(period.getTimeSheetId(),
						(m_formatter.dateToString((Date)period.getRawValue(TimesheetPeriodDef.FLD_StartDate),Formatter.TIMEFORMAT_EXCLUDE) +
								" -- " +
								m_formatter.dateToString((Date)period.getRawValue(TimesheetPeriodDef.FLD_EndDate),Formatter.TIMEFORMAT_EXCLUDE))));
			}
			m_dateRange.setModel(new DefaultComboBoxModel(itemList.toArray()));
		}catch (Exception e)
		{
			// On a load failure the combo box keeps an empty model, so getTimesheetPeriodId
			// returns null.
			e.printStackTrace();
		}
		// Starts disabled because the timesheet hours checkbox starts unchecked; TSHActionListener
		// keeps the two in step.
		m_dateRange.setEnabled(false);

		// Create and add the option input fields.
		panel.add(new JLabel(m_localizer.getLocalString("activities.erpdialog.selectdata")), constraints.xyw(2, 1,6));
		panel.add(m_projectBudget, constraints.xyw(4, 3,4));
		panel.add(m_projectStatus, constraints.xyw(4, 5,4));
		panel.add(m_timesheetHours, constraints.xyw(4, 7,4));
		panel.add(m_dateRange, constraints.xyw(6, 9,2));
		return panel;
	}

	/**
	 * Create the button panel.
	 *
	 * @return the panel containing the buttons.
	 */
	private JPanel createButtonPanel()
	{
		JPanel panel=whitePanel();
		panel.setLayout( new FlowLayout(FlowLayout.RIGHT,5,10));
		m_sendButton = new PFlatButton(m_localizer.getLocalString("global.send"));
		m_sendButton.setUI(new PrimaveraButtonUI());
		m_sendButton.addMouseListener(new ButtonMouseListener());
		JButton cancelButton= new PFlatButton(m_localizer.getLocalString("global.cancel"));
		cancelButton.setUI(new PrimaveraButtonUI());
		cancelButton.addMouseListener(new ButtonMouseListener());
		PrmSwingUtils.sizeUniformly(new JComponent[]{m_sendButton, cancelButton});

		m_sendButton.addActionListener(new SendActionListener());
		cancelButton.addActionListener(new ActionListener()
			{ public void actionPerformed(ActionEvent ae)
				{
					dispose();
				}
			});
		panel.add(m_sendButton);
		panel.add(cancelButton);
		panel.setBackground( UIConstants.SAVE_CANCEL_BGCOLOR);
		return panel;
	}

	/**
	 * Mouse listener to handle the portion of changing cursor to hand when on a link or button
	 * and back to arrow when exited.
	 */
	private class ButtonMouseListener extends MouseAdapter
	{
		public void mouseEntered(MouseEvent ev)
		{
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}

		public void mouseExited(MouseEvent ev)
		{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Called by a table row when the row's checkbox state is changed.
	 */
	public void checkBoxChange() {
		int trueCount = 0;
		int falseCount = 0;

		// Count the number of rows that have been selected(true) and those
		// that have not been selected(false).
		for (BOTableRow row: m_dataList) {
			ERPTableRow row1 = (ERPTableRow) row;
			if (row1.getValue("checkboxcolumn").equals(Boolean.FALSE)) {
				falseCount++;
			} else {
				trueCount++;
			}
		}

		// All rows are selected. Show select all checkbox as selected.
		if (trueCount == m_dataList.size()) {
			m_table.getColumnModel().getColumn(0).setHeaderValue(Boolean.TRUE);
		}
		// No rows are selected. Show deselect all checkbox as deselected
		else if (falseCount == m_dataList.size()) {
			m_table.getColumnModel().getColumn(0).setHeaderValue(Boolean.FALSE);
		}
		// Rows are neither completely selected or deselected. Display checkbox with no value.
		else {
			// Null is the header value for a mixed selection.
			m_table.getColumnModel().getColumn(0).setHeaderValue(null);
		}

		// Changing the header value alone does not redraw the header.
		m_table.getTableHeader().repaint();
	}

	protected boolean getSyncProjectBudget() {
		return m_projectBudget.isSelected();
	}

	protected boolean getSyncProjectStatus() {
		return m_projectStatus.isSelected();
	}

	protected boolean getSyncTimesheetPeriods() {
		return m_timesheetHours.isSelected();
	}

	/**
	 * Returns the timesheet period that is selected. If no timesheet periods
	 * are available, returns null.
	 */
	protected String getTimesheetPeriodId() {
		Object item = m_dateRange.getSelectedItem();

		if (item != null) {
			return ((ItemImpl)item).getIdentifier();
		} else {
			return null;
		}
	}

	/**
	 * Display the passed string as an error message.
	 */
	protected void handleError(final String errorString) {
		JOptionPane.showMessageDialog(this,
			errorString,
			m_localizer.getLocalString("title.primavera"),
			JOptionPane.ERROR_MESSAGE);
	}

	private class ERPSelectionHandler implements CheckboxHeaderSelectionHandler
	{
		public void selectAll()
		{
			for (BOTableRow row: m_dataList) {
				((ERPTableRow) row).setValue(Boolean.TRUE, "checkboxcolumn", false);
			}
		}

		public void deselectAll()
		{
			for (BOTableRow row: m_dataList) {
				((ERPTableRow) row).setValue(Boolean.FALSE, "checkboxcolumn", false);
			}
		}
	}

	private class ERPTableModel extends BOTableModel
	{

		private static final long serialVersionUID = -6984607601668188574L;

		public ERPTableModel(List<FieldColumn> list)
		{
			super(list);
		}

		public boolean isCellEditable(int rowIndex, int colIndex)
		{
			// Only the checkbox column is editable; project id and name are display only.
			if (getColumnFieldName(colIndex).equals("checkboxcolumn"))
			{
				return true;
			}
			return false;
		}
	}

	/**
	 * Comparator used to sort the timesheet periods so the most recent are at the
	 * top of the list.
	 */
	private class TimesheetComparator implements Comparator<TimesheetPeriod>
	{
		public int compare(TimesheetPeriod o1, TimesheetPeriod o2)
		{
			try
			{
				Date date1 = (Date)o1.getRawValue(TimesheetPeriodDef.FLD_StartDate);
				Date date2 = (Date)o2.getRawValue(TimesheetPeriodDef.FLD_StartDate);
				// Arguments are reversed to sort in descending order, e.g. a period starting in
				// March sorts before one starting in January.
				return date2.compareTo(date1);
			}catch (PhoenixException e){}

			// Periods whose start date cannot be read compare as equal.
			return 0;
		}
	}

	/**
	 * Enable the timesheet period combo box only while the timesheet hours
	 * checkbox is selected.
	 */
	private class TSHActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			if (m_timesheetHours.isSelected())
			{
				m_dateRange.setEnabled(true);
			} else {
				m_dateRange.setEnabled(false);
			}
		}
	}

	/**
	 * Send the selected projects and sync options to the server, then close the dialog.
	 */
	private class SendActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			try
			{
		    	DefaultRemoteDataStore rds = new DefaultRemoteDataStore(m_gc.getDataStore().getSession());
		    	ArrayList<ObjectId> projIds = new ArrayList<ObjectId>();

		    	for (BOTableRow row: m_dataList) {
		    		ERPTableRow row1 = (ERPTableRow) row;
		    		if (row1.getValue("checkboxcolumn").equals(Boolean.TRUE)) {
		    			// Projects are sent by the project id field parsed into an ObjectId, not
		    			// by the wbs id used for the permission check.
		    			projIds.add(ObjectId.fromString(row.getBusinessObject().getFieldValue(ProjwbsDef.FLD_ProjectId)));
		    		}
		    	}

		    	// The server saver reads the selection and the options under these property names,
		    	// so the keys must match ERPDataSaver.
		    	rds.setProperty("projIds",projIds);
		    	rds.setProperty("projBudget",getSyncProjectBudget());
		    	rds.setProperty("syncProj",getSyncProjectStatus());
		    	rds.setProperty("syncTimesheet",getSyncTimesheetPeriods());
		    	// The period id is sent even when timesheet hours is unchecked, and may be null if
		    	// no periods loaded.
		    	rds.setProperty("tsPeriodId",getTimesheetPeriodId());
		    	RemoteRequest.storeData(rds,new ERPDataSaver());
			} catch (RemoteDataException ex)
			{
				ex.printStackTrace();

				// An AIAException cause gets its own error message.
				if (ex.getCause() instanceof AIAException) {
					handleError(m_localizer.getLocalString("global.aiaError"));
				} else {
					handleError(m_localizer.getLocalString("global.unknownError"));
				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
				handleError(m_localizer.getLocalString("global.unknownError"));
			}
			// The dialog closes in every case, after any error message has been dismissed.
			dispose();
		}
	}
}
