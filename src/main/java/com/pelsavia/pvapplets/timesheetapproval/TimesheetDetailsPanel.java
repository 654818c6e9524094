package com.pelsavia.pvapplets.timesheetapproval;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.timeapproval.TimesheetDetails;
import com.pelsavia.pvapplets.common.ColumnSelectionListener;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.print.PredefinedField;
import com.pelsavia.pvapplets.common.print.PrintUtil;
import com.pelsavia.pvapplets.common.print.PrintableJTableGroupDocument;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.TableUtils;
import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.action.RefreshAction;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TableColumnResizeListener;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogBOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.BOTreeTableCellStyler;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;
import com.pelsavia.pvapplets.timesheetapproval.commands.CollapseAllAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.CustomizeDetailsColumnsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.ExpandAllAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.FilterDetailsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.FindDetailsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.GroupTimesheetDetailsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetDetailsPrintAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetDetailsPrintPreviewAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetDetailsPrintSetupAction;
import com.pelsavia.pvapplets.timesheetapproval.details.OverheadDetailsNode;
import com.pelsavia.pvapplets.timesheetapproval.details.ResourceHourRollupHelper;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetDetailsGroupingHelper;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetDetailsNode;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetDetailsNodeImpl;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetHoursTableModel;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetTotalsColumnModel;
import com.pelsavia.pvapplets.timesheetapproval.details.TimesheetTotalsRowModel;
import com.pelsavia.pvapplets.timesheetapproval.preferences.ColumnSelectionDialog;
import com.pelsavia.pvapplets.timesheetapproval.preferences.TimesheetDetailsFieldList;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

/**
 * This panel is responsible for showing the time periods with hours along 
 * with the activities for the selected resource.
 */
public class TimesheetDetailsPanel extends TimesheetApprovalPanel
		implements SortableTableHeaderCellRenderer.TableSortChangedListener,
		           TreeExpansionListener
{
	private static final long serialVersionUID = 445233273636488389L;
	protected TreeTable<BOTreeTableNode> m_activityTable;
	protected JTable 					 m_timeTable;
	protected JTable 					 m_totalRow;
	protected JTable 					 m_totalColumn;
	protected JLabel 					 m_toolbarLabel;
	protected JLabel 					 m_totalCell;
	protected JMenuItem 				 m_allFilterItem;
	protected JMenuItem 				 m_regularFilterItem;
	protected JMenuItem 				 m_overheadFilterItem;
	protected JMenuItem 				 m_selectedFilterItem;
	protected JLabel 					 m_totalTextLabel;
	protected TimesheetDetails 			 m_timesheetDetails;
	protected SortableTableHeaderCellRenderer m_activityTableHeader = null;
	protected SortableTableHeaderCellRenderer m_timeTableHeader = null;
	protected TimesheetTreeSorter		 	m_sorter = null;
	
	protected FieldList  			 	m_timesheetDetailsFieldList;
	protected String 				 	m_resourceName;
	/** the buttons that should be disabled when no time has been reported */
	private Set<AbstractButton> 		 	m_disabledButtonList;
	/** the buttons that should be disabled when no groups exist */
	private Set<AbstractButton> 		 	m_groupButtonList;
	private TableColumnResizeListener 	m_activityColumnResizeListener;
	private TableColumnResizeListener 	m_timeTableColumnResizeListener;
	private final JSplitPane 		 	m_splitPane;
	private Map<String, JCheckBoxMenuItem> m_groupingCheckBoxMap;
	private AbstractButton 			 	m_refreshDetailsButton;
	private AbstractButton 			 	m_filterButton;
	private AbstractButton 			 	m_groupButton;
	private final JScrollPane 		 	m_resourceHoursPane;
	private final JPanel m_totalRowPanel;
	private final JScrollPane m_leftPanel;
	private int m_lastDividerLocation;
	
	protected boolean m_isDaily = true; // As in daily view.

	/**
	 * Constructs an instance.
	 * 
	 * @param context Our timesheet approval context.
	 */
	public TimesheetDetailsPanel(TimesheetApprovalContext context)
	{
		super(context);
		
		// Setup the print configuration fields.
		m_userPrintPageField = UserDef.FLD_TimesheetDetailsPrintPage;
		m_userPrintHeaderField = UserDef.FLD_TimesheetDetailsPrintHeader;
		m_userPrintFooterField = UserDef.FLD_TimesheetDetailsPrintFooter;
		
		// Create a split pane for activity details on the left and time details
		// on the right
		m_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		m_splitPane.addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				if (!m_isDaily)
				{
					makeSplitFixed();
				}
			}
		});
		((BasicSplitPaneUI) m_splitPane.getUI()).getDivider().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseReleased(MouseEvent e)
			{
				// The divider is saved as a fraction of the width, for example 300 / 1000 = 0.3,
				// so initSplitPane can scale it to any later width.
				double currentLocation = m_splitPane.getDividerLocation();
				double currentWidth = m_splitPane.getWidth();
				double newDividerPercentage = currentLocation / currentWidth;
				try
				{
					m_context.getContainer().getUser().setTimesheetApprovalVerticalDividerLocation(String.valueOf(newDividerPercentage));
				}
				catch (PhoenixException e1)
				{
					e1.printStackTrace();
				}
			}
		});
		// Create the activity details panel.
		m_activityTable = new TimesheetDetailsTreeTable();
		
		// Both maps are cleared together. Clearing only the input map would leave actions that
		// could still be reached another way.
		m_activityTable.getInputMap().clear(); // Disables all keyboard actions
		m_activityTable.getActionMap().clear(); // Disables all keyboard actions
	    
	    // Replace the default table header with a sortable one
		m_activityTableHeader = new SortableTableHeaderCellRenderer(false);
		m_activityTableHeader.setText(" ");
		int doubleHeight = TableUtils.getDoubleHeight(m_activityTableHeader);		
		m_activityTableHeader.setAssocTable(m_activityTable.getTable());		
		m_activityTable.getTableHeader().setDefaultRenderer(m_activityTableHeader);
		m_activityTable.getTableHeader().setPreferredSize(new Dimension(0, doubleHeight));
		
		// Create the resource hours table
		// Turn auto resize off so that the 
		// columns could have fixed width
		m_timeTable = createTable(JTable.AUTO_RESIZE_OFF, new Dimension(0, 0));
		// The hours and totals-column cells are styled from the tree node in the same row, so
		// group rows look the same across all three tables.
		m_timeTable.setDefaultRenderer(String.class, new TimesheetDetailsHoursCellRenderer(new StringCellRenderer(SwingConstants.CENTER)));
		m_timeTable.getTableHeader().setPreferredSize(new Dimension(0, doubleHeight));
		
		// Create the totals row table. Set minimum width so that an horizontal scrollbar will
		// appear when time table is resized too much to the right.
		m_totalRow = createTable(JTable.AUTO_RESIZE_OFF, new Dimension(400, m_activityTable.getRowHeight()));
		m_totalRow.setTableHeader(null);
		m_totalRow.setDefaultRenderer(String.class, new TimesheetApprovalCellRenderer(new StringCellRenderer(SwingConstants.CENTER)));
		
		// Create the hours total column.
		m_totalColumn = createTable(JTable.AUTO_RESIZE_ALL_COLUMNS, new Dimension(75, 0));
		m_totalColumn.setDefaultRenderer(String.class, new TimesheetDetailsHoursCellRenderer(new StringCellRenderer(SwingConstants.RIGHT)));
		m_totalColumn.getTableHeader().setPreferredSize(new Dimension(0, doubleHeight));
		
		// All three of these tables needed to maintain the same row selection.
		m_timeTable.setSelectionModel(m_activityTable.getSelectionModel());
		m_totalColumn.setSelectionModel(m_activityTable.getSelectionModel());
		
		// Create a scroller for the left activity details hierarchy.
		m_leftPanel = new JScrollPane(m_activityTable.getTable(),JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		JPanel leftScrollPanel = new JPanel(new BorderLayout());
		
		JPanel leftLabelPanel = new JPanel(new BorderLayout());
		m_totalTextLabel = new JLabel(m_context.getLocalizer().getLocalString("global.total"), SwingConstants.RIGHT);
		m_totalTextLabel.setFont(m_totalTextLabel.getFont().deriveFont(Font.BOLD));
		m_totalTextLabel.setPreferredSize(new Dimension(0, m_activityTable.getRowHeight()));
		leftLabelPanel.add(m_totalTextLabel, BorderLayout.NORTH);
		// The left pane's horizontal scrollbar is placed under the Total label, because that pane
		// hides its own bars.
		leftLabelPanel.add(m_leftPanel.getHorizontalScrollBar(), BorderLayout.SOUTH);
		leftScrollPanel.add(m_leftPanel, BorderLayout.CENTER);
		leftScrollPanel.add(leftLabelPanel, BorderLayout.SOUTH);
		m_splitPane.setLeftComponent(leftScrollPanel);
	
		// Create a scroller for the hours table.
		m_resourceHoursPane = new JScrollPane(m_timeTable,JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		// Connect the hours and totals row scrollers so that scrolling one
		// scrolls the other
		final JScrollPane totalRowPane = new JScrollPane(m_totalRow,JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		m_resourceHoursPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				// Only the x position follows the hours table, so the totals row scrolls
				// horizontally in step with the day columns.
				totalRowPane.getViewport().setViewPosition(new Point(e.getValue(), totalRowPane.getViewport().getViewPosition().y));				
			}
			
		});
		m_totalRowPanel = new JPanel(new BorderLayout());
		m_totalRowPanel.add(totalRowPane, BorderLayout.NORTH);
		m_totalRowPanel.add(m_resourceHoursPane.getHorizontalScrollBar(), BorderLayout.SOUTH);

		final JScrollPane pane = new JScrollPane(m_totalColumn, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// There is one vertical scrollbar, belonging to the hours pane. It drives the activity and
		// totals-column viewports, because their own scrollbars are set to NEVER.
		m_resourceHoursPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				m_leftPanel.getViewport().setViewPosition(new Point(m_leftPanel.getViewport().getViewPosition().x, e.getValue()));
				pane.getViewport().setViewPosition(new Point(pane.getViewport().getViewPosition().x, e.getValue()));
			}			
		});
		
		JPanel totalColumnPanel = new JPanel(new BorderLayout());
		totalColumnPanel.add(pane, BorderLayout.CENTER);
		totalColumnPanel.add(m_resourceHoursPane.getVerticalScrollBar(), BorderLayout.EAST);
		
		m_totalCell = new JLabel("", SwingConstants.CENTER);
		m_totalCell.setFont(m_totalCell.getFont().deriveFont(Font.BOLD));
		m_totalCell.setPreferredSize(new Dimension(100, leftLabelPanel.getPreferredSize().height));
				
		// Add the hours and totals row table scrollers to a panel so that we
		// can specify its minimum width.
		JPanel tablesPanel = new JPanel(new FormLayout("fill:pref:grow, 100px",  "fill:pref:grow, fill:pref"));
		
		CellConstraints cc = new CellConstraints();
		// TODO : Check to see if the pane could be added directly
		tablesPanel.add(m_resourceHoursPane,  cc.xy(1, 1));
		tablesPanel.add(m_totalRowPanel, cc.xy(1, 2));
		tablesPanel.add(totalColumnPanel, cc.xy(2, 1));
		tablesPanel.add(m_totalCell, cc.xy(2, 2));
		m_splitPane.setRightComponent(tablesPanel);
		
		// This runs before the pane is shown, when its width may still be 0, which gives a
		// negative location. The componentResized listener applies it again once the pane has a
		// real size.
		makeSplitFixed();
		
		// Finally, add the split pane with the activities on left and hours on the right to 
		// the body panel
		this.add(m_splitPane, BorderLayout.CENTER);
	}
	
	public void initSplitPane(int width) throws PhoenixException{
		String dividerLocation = m_context.getContainer().getUser().getTimesheetApprovalVerticalDividerLocation();
		double location = 0d;
		try{
			location = Double.parseDouble(dividerLocation);
		}
		catch(Exception e){
			// Set default to the middle
			location = .5;
		}
		// The saved fraction is scaled to the given width, for example 0.3 * 900 = 270 pixels. A
		// missing or unparsable value falls back to the middle of the pane.
		m_lastDividerLocation = (int)(width * location);
		// In the non-daily view the divider is fixed by makeSplitFixed, so only the value is
		// stored and it is applied later when switching back to daily.
		if(m_isDaily){
			m_splitPane.setDividerLocation(m_lastDividerLocation);
		}
	}
	
	/**
	 * @param autoResizeMode the autoResizeMode to set.
	 * @param viewPortSize The viewport's default size.
	 */
	private JTable createTable(int autoResizeMode, Dimension viewPortSize)
	{
		JTable table = new JTable();
		table.setAutoResizeMode(autoResizeMode);		
		table.setRowHeight(m_activityTable.getRowHeight());
		table.setPreferredScrollableViewportSize(viewPortSize);
		
		AbstractTableHeaderCellRenderer hourReaderBounds = new AbstractTableHeaderCellRenderer();
		table.getTableHeader().setDefaultRenderer(hourReaderBounds);
		table.getTableHeader().setReorderingAllowed(false);
		// Allow for a two row header
		JLabel headerLabel = (JLabel) table.getTableHeader().getDefaultRenderer();
		// A height of 26 leaves room for a two-line header label.
		headerLabel.setPreferredSize(new Dimension(0, 26));
		return table;
	}

	
	/**
	 * Creates the toolbar to be used by this page.
	 */
	@Override
	protected Component createToolbarPanel()
	{
		// Initialize the disabled buttons list
		m_disabledButtonList = new HashSet<AbstractButton>();
		m_groupButtonList = new HashSet<AbstractButton>();
		
		JPanel panel = new JPanel(new BorderLayout());
		
		// Create the top toolbar (the gradient one)
		JToolBar topBar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_BORDER_COLOR);
		topBar.add(Box.createRigidArea(new Dimension(5, 25)));

		m_toolbarLabel = new JLabel();
		m_toolbarLabel.setFont(m_toolbarLabel.getFont().deriveFont(Font.BOLD));
		topBar.add(m_toolbarLabel);		
		
		// Create the bottom gradient toolbar.
		JToolBar bottomBar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		bottomBar.add(Box.createRigidArea(new Dimension(5, 0)));

		// Refresh details
		RefreshAction refreshAction = new RefreshAction(m_context.getLocalizer())
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				m_context.getContainer().reloadTimesheetDetails();
			}	        
		};
		m_refreshDetailsButton = createButton(refreshAction);
		
		// Filter button
		Icon icon = ImageIconFactory.getInstance().getImageIcon("filter_menu.gif");
		createFilterMenu();
		m_filterButton = new DropDownButton(m_filterMenu, icon, icon);
		bottomBar.add(m_filterButton);
		
		// Group button
		icon = ImageIconFactory.getInstance().getImageIcon("group_by_menu.gif");
		createGroupMenu();
		m_groupButton = new DropDownButton(m_groupMenu, icon, icon);
		bottomBar.add(m_groupButton);
		
		// Customize columns button
		bottomBar.add(createButton(new CustomizeDetailsColumnsAction(m_context)));
		bottomBar.addSeparator();
	
		AbstractButton button = null;
		
		// Find button
		button = createButton(new FindDetailsAction(m_context, "global.action.find", true));
		m_disabledButtonList.add(button);
		bottomBar.add(button);
		bottomBar.addSeparator();
		
		// Expand / Collapse buttons
		button = createButton(new ExpandAllAction(this, m_context.getLocalizer()));
		m_disabledButtonList.add(button);
		m_groupButtonList.add(button);
		bottomBar.add(button);
		
		button = createButton(new CollapseAllAction(this, m_context.getLocalizer()));
		m_disabledButtonList.add(button);
		m_groupButtonList.add(button);
		bottomBar.add(button);
		bottomBar.addSeparator();		

		// Printing buttons
		button = createButton(new TimesheetDetailsPrintAction(m_context));
		m_disabledButtonList.add(button);
		bottomBar.add(button);
		
		button = createButton(new TimesheetDetailsPrintPreviewAction(m_context));
		m_disabledButtonList.add(button);
		bottomBar.add(button);

		bottomBar.add(createButton(new TimesheetDetailsPrintSetupAction(m_context)));
		
		bottomBar.addSeparator();
		bottomBar.add(m_refreshDetailsButton);
		
		// Adjust the margin so that the two tool bars could have the same height
		UIConstants.adjustToolbarMargin(topBar, false);
		UIConstants.adjustToolbarMargin(bottomBar, false);
		panel.add(topBar, BorderLayout.NORTH);
		panel.add(bottomBar, BorderLayout.SOUTH);

		return panel;
	}
	
	/**
	 * Creates the "Filter By" drop-down menu.
	 */
	private void createFilterMenu()
	{
		m_filterMenu = new JPopupMenu();
		ButtonGroup group = new ButtonGroup();

		m_allFilterItem = new JCheckBoxMenuItem(new FilterDetailsAction(m_context, "tsa.action.allactivities", "allActivities"));
		addMenuItem(m_filterMenu, group, m_allFilterItem);
		
		m_regularFilterItem = new JCheckBoxMenuItem(new FilterDetailsAction(m_context, "tsa.action.regularactivities", "regularActivities"));
		addMenuItem(m_filterMenu, group, m_regularFilterItem);

		m_overheadFilterItem = new JCheckBoxMenuItem(new FilterDetailsAction(m_context, "tsa.action.overheadactivities", "overheadActivities"));
		addMenuItem(m_filterMenu, group, m_overheadFilterItem);
	}
	
	private void createGroupMenu()
	{
		m_groupingCheckBoxMap = new HashMap<String, JCheckBoxMenuItem>();
		m_groupMenu = new JPopupMenu();
		ButtonGroup group = new ButtonGroup();
		
		JCheckBoxMenuItem none = new JCheckBoxMenuItem(new GroupTimesheetDetailsAction(m_context, "tsa.action.groupactivities.none", "noActivityGrouping"));
		addMenuItem(m_groupMenu, group, none);
		m_groupingCheckBoxMap.put("noActivityGrouping", none);

		JCheckBoxMenuItem project = new JCheckBoxMenuItem(new GroupTimesheetDetailsAction(m_context, "tsa.action.groupactivities.project", "activitiesByProject"));
		addMenuItem(m_groupMenu, group, project);		
		m_groupingCheckBoxMap.put("activitiesByProject", project);
		
		JCheckBoxMenuItem wbs = new JCheckBoxMenuItem(new GroupTimesheetDetailsAction(m_context, "tsa.action.groupactivities.wbs", "activitiesByWBS"));
		addMenuItem(m_groupMenu, group, wbs);		
		m_groupingCheckBoxMap.put("activitiesByWBS", wbs);

		JCheckBoxMenuItem role = new JCheckBoxMenuItem(new GroupTimesheetDetailsAction(m_context, "tsa.action.groupactivities.role", "activitiesByRole"));
		addMenuItem(m_groupMenu, group, role);		

		m_groupingCheckBoxMap.put("activitiesByRole", role);

		JCheckBoxMenuItem status = new JCheckBoxMenuItem(new GroupTimesheetDetailsAction(m_context, "tsa.action.groupactivities.status", "activitiesByStatus"));
		addMenuItem(m_groupMenu, group, status);

		m_groupingCheckBoxMap.put("activitiesByStatus", status);
	}
	
	/**
	 * Builds the activity table columns from the saved column list.
	 */
	private List<FieldColumn> createColumns()
	{
		// The old listeners are removed before the field list is replaced. Otherwise the previous
		// list would keep receiving column events. initColumnWidths adds them again.
		m_activityTable.getColumnModel().removeColumnModelListener(m_timesheetDetailsFieldList);
		m_activityTable.getColumnModel().removeColumnModelListener(m_activityColumnResizeListener);
		
		FieldList fieldList = new TimesheetDetailsFieldList(m_context.getLocalizer());
		List<String> selectedColumns = (List<String>) m_context.getArguments().get(UserDef.FLD_TimesheetDetailsColumnsList);

		fieldList.buildSelectedColumnsFromDBString(selectedColumns);
		if (m_timesheetDetailsFieldList != null)
		{
			// Column widths the user already resized are carried over into the newly built list.
			fieldList.mergeColumnWidth(m_timesheetDetailsFieldList);
		}
		m_timesheetDetailsFieldList = fieldList;

		return createColumns(m_timesheetDetailsFieldList.stripWidthFromField(selectedColumns), m_timesheetDetailsFieldList, AssignmentDef.FLD_ActivityName);
	}
	
	void updateEnabledState(boolean isNoHoursForSelectedResource)
	{
		String groupBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsGroupBy);
		
		// Update the state of the buttons that can only be used when hours are reported for the 
		// selected resource
		for (AbstractButton button : m_disabledButtonList)
		{
			button.setEnabled(!isNoHoursForSelectedResource);
			button.getAction().setEnabled(!isNoHoursForSelectedResource);
		}
		
		// Toolbar grouping button
		boolean enableGroupingButtons = !"noActivityGrouping".equals(groupBy);
		if (!enableGroupingButtons)
		{
			for (AbstractButton button : m_groupButtonList)
			{
				button.setEnabled(false);
				button.getAction().setEnabled(false);
			}
		}
		m_activityTable.setShowsRootHandles(enableGroupingButtons);
		
		// When resource is not selected, none of the toolbar button should be 
		// enabled, but since this method will change certain buttons status
		// based on whether there's hours reported for the resource, we will fix
		// the incorrect here
		boolean resourceSelected = (m_resourceName != null);
		m_filterButton.setEnabled(resourceSelected);
		m_groupButton.setEnabled(resourceSelected);
		
		m_refreshDetailsButton.setEnabled(resourceSelected);
		m_activityTable.getTable().setEnabled(resourceSelected);
		m_activityTable.getTableHeader().setResizingAllowed(resourceSelected);
		m_activityTableHeader.setEnabled(resourceSelected);
	}
	
	public void setIsDaily(boolean isDaily)
	{
		// The current divider position is stored only while the daily tables are shown, so the
		// fixed position from the non-daily view never overwrites the user's position.
		if(m_totalRowPanel.isVisible()){
			m_lastDividerLocation = m_splitPane.getDividerLocation();
		}
		m_isDaily = isDaily;
		m_totalRowPanel.setVisible(isDaily);
		m_resourceHoursPane.setVisible(isDaily);
		
		Insets insets = m_splitPane.getInsets();
		if(insets == null){
			insets = new Insets(0, 0, 0, 0);
		}
		
		if (!isDaily){
			makeSplitFixed();
		}
		else
		{
			int expectedMinWidth = m_splitPane.getRightComponent().getMinimumSize().width + insets.right + m_splitPane.getDividerSize();
			
			// The divider is pulled left when the stored position would leave the right side
			// narrower than its minimum. For example, a width of 1000 with a required 400 moves a
			// stored 700 to 600.
			if(m_splitPane.getWidth() - m_lastDividerLocation < expectedMinWidth){
				m_lastDividerLocation = m_splitPane.getWidth() - expectedMinWidth;
			}
			m_splitPane.setDividerLocation(m_lastDividerLocation);
			m_leftPanel.setMinimumSize(new Dimension(10, 0));
			m_splitPane.setResizeWeight(0);
		}
	}
	
	private void makeSplitFixed()
	{
		Insets insets = m_splitPane.getInsets();
		// The left side takes everything except the totals cell width and the right inset, which
		// leaves only the totals column visible on the right.
		int locationLeft = m_splitPane.getWidth() - m_totalCell.getWidth();
		if (insets != null){
			locationLeft -= insets.right;
		}
		m_leftPanel.setMinimumSize(new Dimension(locationLeft, 0));
		m_splitPane.setDividerLocation(locationLeft - m_splitPane.getDividerSize());
		// A resize weight of 1 gives all extra space to the left side, so the right column keeps
		// its width while the pane is resized.
		m_splitPane.setResizeWeight(1);
	}

	/**
	 * Populates the two tables with time period starts, and data cells based on the provided
	 * <code>TimesheetPeriod</code>, List of <code>Assignment</code>s, List of <code>NonWorkType</code>s, 
	 * List of <code>ResourceHour</code>s and List of <code>Projwbs</code>s.
	 * 
	 * @param period The resource's timesheet period.
	 * @param assignments The resource's assignments.
	 * @param nonworkTypes The non-work types that have been recorded for this resource for the current time period.
	 * @param resourceHours The resource hours for the specified resource and the time period.
	 * @param wbsList The WBS for the activities in the list of activities.
	 * @throws PhoenixException 
	 */
	public void populateTimesheetDetails(TimesheetPeriod period, Set<Assignment> assignments, Set<NonWorkType> nonworkTypes, 
			Set<ResourceHour> resourceHours, Timesheet timesheet, Set<Projwbs> wbsList) throws PhoenixException
	{
		// This is a copy, so filtering can remove hours without changing the caller's set. The
		// loops below read the original set and remove from the copy, which keeps the removals
		// from breaking the iteration.
		Set<ResourceHour> resourceHourSet = new HashSet<ResourceHour>(resourceHours);
		String filterBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsFilter);
		// The enabled state is decided from all hours before filtering, so the buttons stay
		// enabled when the filter leaves no rows.
		updateEnabledState(resourceHourSet.size() == 0);
		
		if ("overheadActivities".equals(filterBy))
		{
			// With the overhead filter, assignments are replaced by an empty set, so no regular
			// activity rows are built.
			assignments = new HashSet<Assignment>();
			for (ResourceHour hour : resourceHours)
			{
				// An hour with an empty non-work type id belongs to a regular assignment. A null
				// id would throw here.
				if (hour.getNonWorkTypeId().length() == 0)
				{
					resourceHourSet.remove(hour);
				}
			}
		}
		else if ("regularActivities".equals(filterBy))
		{
			// With the regular filter, non-work types are emptied, so no overhead rows are built.
			nonworkTypes = new HashSet<NonWorkType>();
			for (ResourceHour hour : resourceHours)
			{
				if (hour.getNonWorkTypeId().length() > 0)
				{
					resourceHourSet.remove(hour);
				}
			}
		}
		
		populateTables(period, assignments, nonworkTypes, resourceHourSet, timesheet, wbsList);
		initColumnWidths();
		initColumnSorting();
	}

	private void populateTables(TimesheetPeriod period, Set<Assignment> assignments, 
			   				    Set<NonWorkType> nonworkTypes, Set<ResourceHour> resourceHours, Timesheet timesheet, Set<Projwbs> wbsList) 
	throws PhoenixException
	{		
		m_timesheetDetails = new TimesheetDetails(period, assignments, resourceHours);
		m_timesheetDetails.setTimesheet(timesheet);
		TimesheetStatus status = m_timesheetDetails.getStatus();
		List<Date> dates = m_timesheetDetails.getPeriodDates();
		// A LinkedHashSet keeps assignments first, then overhead rows, in that order for the
		// ungrouped tree.
		Set<TimesheetDetailsNode> nodes = new LinkedHashSet<TimesheetDetailsNode>();
		Map<String, Projwbs> wbsMap = new HashMap<String, Projwbs>();
		
		for (Projwbs wbs : wbsList)
		{
			wbsMap.put(wbs.getWbsId(), wbs);
		}
		
		for (Assignment assignment : assignments)
		{
			// Hours are matched to each assignment by its id. A WBS id with no entry in the map
			// gives a null WBS.
			Set<ResourceHour> hours = m_timesheetDetails.getResourceHoursForAssignment(assignment.getAssignmentId());
			TimesheetDetailsNodeImpl child = new TimesheetDetailsNodeImpl();
			child.setBusinessObject(assignment);
			child.setWorkTime(hours, dates, status);
			child.setWbs(wbsMap.get(assignment.getWbsId()));
			nodes.add(child);
		}
		
		for (NonWorkType nonworkType : nonworkTypes)
		{
			Set<ResourceHour> hours = m_timesheetDetails.getResourceHoursForNonWorkType(nonworkType.getNonWorkTypeId());
			// A non-work type is shown only when it has hours. Assignments are always added, even
			// with no hours.
			if (hours.size() > 0)
			{
				TimesheetDetailsNodeImpl child = new OverheadDetailsNode(nonworkType);
				child.setWorkTime(hours, dates, status);
				nodes.add(child);
			}
		}
		
		BOTreeTableNode tree = groupNodes(nodes, wbsMap);
		TimesheetHoursTableModel hoursTableModel = createHoursModel(m_timesheetDetails.getPeriodDates());
		TimesheetTotalsColumnModel totalsColumnModel = new TimesheetTotalsColumnModel(m_context.getLocalizer().getLocalString("fld.ResourceHour.TotalHourCount"));
		populateDependentTables(tree, hoursTableModel, totalsColumnModel);
		
		m_timeTable.setModel(hoursTableModel);
		m_totalRow.setModel(new TimesheetTotalsRowModel(m_timesheetDetails));
		m_totalColumn.setModel(totalsColumnModel);
		m_totalCell.setText(ResourceHourRollupHelper.rollupResourceHoursForDisplay(resourceHours, status));
		
		// The expansion listener is taken off while the model is replaced and expanded. Otherwise
		// treeExpanded would insert rows that populateDependentTables has already added, and every
		// child would appear twice in the hours and totals tables.
		m_activityTable.removeTreeExpansionListener(this);
		m_activityTable.initModel(tree, createColumns());
		m_activityTable.expandAll();		
		m_activityTable.addTreeExpansionListener(this);
		initSorting();
	}
		
	/**
	 * Populates the hours table and totals column from the activity tree.
	 */
	private void populateDependentTables(BOTreeTableNode activitiesTree, TimesheetHoursTableModel hoursTableModel, TimesheetTotalsColumnModel totalsColumnModel)
	{			
		addChildNodes(activitiesTree, hoursTableModel, totalsColumnModel);
	}

	/**
	 * Adds all of the input node's descendants, recursively, to the hours and totals column models.
	 */
	private void addChildNodes(BOTreeTableNode treeNode,TimesheetHoursTableModel hoursTableModel, TimesheetTotalsColumnModel totalsColumnModel)
	{
		for (int i = 0; i < treeNode.getChildCount(); i++)
		{
			TimesheetDetailsNode child = (TimesheetDetailsNode) treeNode.getChild(i);
			addRow(child, hoursTableModel, totalsColumnModel);
			addChildNodes(child, hoursTableModel, totalsColumnModel);
		}
	}
	
	private void addRow(TimesheetDetailsNode node, TimesheetHoursTableModel hoursModel, TimesheetTotalsColumnModel totalsModel)
	{
		hoursModel.insertRow(node);
		totalsModel.insertRow(node);
	}

	
	/**
	 * Organizes the list of nodes into proper groups based on the current grouping selection
	 * 
	 * @param list The list of flat nodes
	 * @param wbsMap The mapping of wbsIDs to <code>Projwbs</code>
	 * @return The root node of the group tree
	 * @throws PhoenixException 
	 */
	private BOTreeTableNode groupNodes(Set<TimesheetDetailsNode> list, Map<String, Projwbs> wbsMap) throws PhoenixException
	{
		String groupField = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsGroupBy);
		TimesheetDetailsGroupingHelper helper = new TimesheetDetailsGroupingHelper(m_context.getSession());
		helper.setGroupColors(m_context.getGroupColors());
		
		if ("activitiesByRole".equals(groupField))
		{
			return helper.groupByRole(list);
		}
		else if ("activitiesByStatus".equals(groupField))
		{
			return helper.groupByStatus(list);
		}
		else if ("activitiesByProject".equals(groupField))
		{
			return helper.groupByProject(list);
		}
		else if ("activitiesByWBS".equals(groupField))
		{
			return helper.groupByWBS(list, wbsMap);
		}
		else
		{
			// With no grouping, or an unknown one, all nodes become direct children of an unnamed
			// root in set order.
			TimesheetDetailsNodeImpl root = new TimesheetDetailsNodeImpl();
			for (TimesheetDetailsNode node : list)
			{
				root.addChild(node);
			}
			return root;
		}
	}
	
	/**
	 * Sets the column widths as follows:<br>
	 * 1) Hours table columns are 75px wide initially. Width is fixed and they can't be resized. <br>
	 * 2) Totals row table columns match the hours table columns.<br>
	 * 3) Activity details table columns use the field list to initialize widths and order.<br> 
	 */
	private void initColumnWidths()
	{		
		TableColumnModel hoursTableColumnModel = m_timeTable.getColumnModel(); 
		TableColumnModel totalsRowColumnModel = m_totalRow.getColumnModel();
		
		// For time table columns, set all to these properties: 75px wide and do not allow resize
		hoursTableColumnModel.removeColumnModelListener(m_timeTableColumnResizeListener);
		for (int i = 0; i < m_timeTable.getColumnCount(); i++)
		{
			TableColumn tc = hoursTableColumnModel.getColumn(i);
			tc.setPreferredWidth(75);
			tc.setResizable(false);
			
			// This assumes the totals row has the same number of columns as the hours table.
			TableColumn totalsCol = totalsRowColumnModel.getColumn(i);
			totalsCol.setPreferredWidth(75);
			totalsCol.setResizable(false);

		}
		if (m_timeTableColumnResizeListener == null)
		{
			m_timeTableColumnResizeListener = new TableColumnResizeListener(m_timeTable);
		}
		m_timeTableColumnResizeListener.syncTableHeader();

		hoursTableColumnModel.addColumnModelListener(m_timeTableColumnResizeListener);
			
		// For activity table columns, use the TimesheetDetailsFieldList to define the columns for the table
		TableColumnModel activityTableColumnModel = m_activityTable.getColumnModel();
		for (int i = 0; i < activityTableColumnModel.getColumnCount(); i++)
		{
			TableColumn activityTableColumn = activityTableColumnModel.getColumn(i);
			// Widths and settings come from the saved field list. The listeners below keep that
			// list updated when the user resizes columns.
			m_timesheetDetailsFieldList.resetColumnSettings(false, activityTableColumn);
		}
		if (m_activityColumnResizeListener == null)
		{
			m_activityColumnResizeListener = new TableColumnResizeListener(m_activityTable.getTable());
		}
		m_activityColumnResizeListener.syncTableHeader();
		
		activityTableColumnModel.addColumnModelListener(m_activityColumnResizeListener);
		activityTableColumnModel.addColumnModelListener(m_timesheetDetailsFieldList);

	}

	/**
	 * Creates the <code>TimesheetHoursTableModel</code> to be used with the hours columns
	 * based on the list of dates provided, which will be used as headers. The dates
	 * are formatted as "EEE MM/dd", e.g. Tue 01/04
	 * 
	 * @param dates The list of dates in the pay period.
	 * @return TimesheetHoursTableModel configured with the date headers.
	 */
	private TimesheetHoursTableModel createHoursModel(List<Date> dates)
	{
		List<String> periodDisplayDates = new ArrayList<String>();
		// Day headers look like "Tue 01/04" and use the default locale for the day name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MM/dd");

		for (Date date : dates)
		{
			periodDisplayDates.add(dateFormat.format(date));
		}
		
		return new TimesheetHoursTableModel(periodDisplayDates);
	}

	public void updateHeader(String showBy, String resourceName)
	{
		m_toolbarLabel.setText("");
		
		this.m_resourceName = resourceName;
		if (resourceName != null)
		{
			String headerName = "tsa.detailsHeader.all";
			// An unknown or null filter keeps the "all" header and selection.
			m_selectedFilterItem = m_allFilterItem;

			if ("overheadActivities".equals(showBy))
			{
				headerName = "tsa.detailsHeader.overhead";
				m_selectedFilterItem = m_overheadFilterItem;
			}
			else if ("regularActivities".equals(showBy))
			{
				headerName = "tsa.detailsHeader.regular";			
				m_selectedFilterItem = m_regularFilterItem;
			}
			m_selectedFilterItem.setSelected(true);
			m_toolbarLabel.setText(m_context.getLocalizer().getFormattedLocalString(headerName, new String[]{resourceName})); 
		}
	}
	
	/**
	 * Brings up the column selection dialog
	 */
	public void showCustomizeColumnsDialog()
	{
		PSessionCommands session = m_context.getSession();
		ColumnSelectionDialog columnDialog = new ColumnSelectionDialog(session);
		
		columnDialog.setSelectionMode(ColumnSelectionDialog.TIMESHEET_DETAIL_COLUMN_SELECTION);
		
		// Build the selected columns from the string list. Strip the column widths first
		columnDialog.setSelectedColumns(m_timesheetDetailsFieldList.stripWidthFromField((List<String>) m_context.getArguments().get(UserDef.FLD_TimesheetDetailsColumnsList)));
		// Exclude this column from being added
		columnDialog.addExcludedBoField(AssignmentDef.FLD_ActivityName);
		columnDialog.addColumnSelectionListener(new ColumnSelectionListener()
		{
			public void columnsUpdated(List<String> selectedBoFields)
			{
				m_context.getContainer().updateTimesheetDetailsColumns(selectedBoFields);
			}
		});
		
		StringLocalizer localizer = session.getStringLocalizer();
		columnDialog.showDialog(this, localizer.getLocalString("cmd.customizecolumns"));
		
	}
	
	/**
	 * With empty details the panel shows the period's days with no rows.
	 */
	public void showEmptyDetails(boolean empty)
	{
		if (empty)
			setIsDaily(true);
	}

	/**
	 * Clears the activity hierarchy and detail tables.
	 */
	public void populateEmptyDetails(TimesheetPeriod period) throws PhoenixException
	{
		// The empty tree keeps the period's date columns with no rows, and the total shows "0.0".
		BOTreeTableNodeImpl emptyNode = new BOTreeTableNodeImpl();
		m_timesheetDetails = new TimesheetDetails(period, new HashSet<Assignment>(), new HashSet<ResourceHour>());
		TimesheetHoursTableModel hoursTableModel = createHoursModel(m_timesheetDetails.getPeriodDates());
		
		TimesheetTotalsColumnModel totalsColumnModel = new TimesheetTotalsColumnModel(m_context.getLocalizer().getLocalString("fld.ResourceHour.TotalHourCount"));
		
		m_timeTable.setModel(hoursTableModel);
		m_activityTable.initModel(emptyNode, createColumns());
		m_totalRow.setModel(new TimesheetTotalsRowModel(m_timesheetDetails));
		m_totalColumn.setModel(totalsColumnModel);
		m_totalCell.setText("0.0");
	}
	
	/**
	 * Gets the <code>Printable</code> for this page. The timesheet details page
	 * is printed as a group of tables with the totals below them.
	 * 
	 * @return The printable for this page.
	 */
	@Override
	public Printable getPrintable()
	{
		JTable[] printTables;
		// The non-daily view hides the hours table, so the print output leaves out it and the
		// totals row.
		if(m_isDaily){
			printTables = new JTable[] { m_activityTable.getTable(), m_timeTable, m_totalColumn };
		}
		else{
			printTables = new JTable[] { m_activityTable.getTable(), m_totalColumn };
		}

		PrintableJTableGroupDocument group = new PrintableJTableGroupDocument(printTables, m_toolbarLabel.getText());
		
		group.setPredefinedFieldMap(getPredefinedFieldMap());
		group.setPrintSetupInfo(getPrintSetupInfo());
		
		// Add the left and right totals hours component to the activity and hours tables.
		JLabel newTotalTextLabel = new JLabel(m_totalTextLabel.getText());
		// The extra pixel lets the label's border line up with the right edge of the table grid.
		newTotalTextLabel.setSize(PrintUtil.getTableWidth(m_activityTable.getTable()) + 1, m_totalTextLabel.getHeight());
		newTotalTextLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, m_totalRow.getGridColor()));
		newTotalTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		newTotalTextLabel.setVerticalAlignment(SwingConstants.CENTER);
		newTotalTextLabel.setOpaque(false);
		newTotalTextLabel.setFont(m_totalTextLabel.getFont());
		
		Dimension size = m_totalColumn.getSize();
		
		JLabel newTotalCell = new JLabel(m_totalCell.getText());
		newTotalCell.setSize(size.width + 1, m_totalTextLabel.getHeight());
		newTotalCell.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, m_totalRow.getGridColor()));
		newTotalCell.setHorizontalAlignment(SwingConstants.CENTER);
		newTotalCell.setVerticalAlignment(SwingConstants.CENTER);
		newTotalCell.setOpaque(false);
		newTotalCell.setFont(m_totalCell.getFont());
		if(m_isDaily){
			group.setBottomComponents(new JComponent[] { newTotalTextLabel, m_totalRow, newTotalCell });
		}
		else{
			group.setBottomComponents(new JComponent[] { newTotalTextLabel, newTotalCell });
		}
		return group;
	}
	
	/**
	 * @return the fieldMap
	 */
	@Override
	protected Map<String, PredefinedField> getPredefinedFieldMap()
	{
		Map<String, PredefinedField> fieldMap = super.getPredefinedFieldMap();
		
		StringLocalizer localizer = m_context.getLocalizer();
		
		String filterText = "";
		// When no filter has been selected yet, the "all" filter's text is printed.
		if (m_selectedFilterItem != null)
		{
			filterText = m_selectedFilterItem.getText();
		}
		else
		{
			filterText = m_allFilterItem.getText();
		}
		fieldMap.put("filter", new PredefinedField("filter", localizer.getLocalString("global.filter"), filterText));
		return fieldMap;
	}

	public BOTreeTableNode getRootNode()
	{
		return m_activityTable.getRoot();
	}

	public void treeCollapsed(TreeExpansionEvent event)
	{
		TreePath parentPath = event.getPath();
		TimesheetDetailsNode node = (TimesheetDetailsNode) parentPath.getLastPathComponent();
		
		TimesheetHoursTableModel hoursModel = (TimesheetHoursTableModel) m_timeTable.getModel();
		TimesheetTotalsColumnModel columnModel = (TimesheetTotalsColumnModel) m_totalColumn.getModel();
		
		removeChildren(node, hoursModel, columnModel);
	}

	private void removeChildren(TimesheetDetailsNode parentNode, TimesheetHoursTableModel hoursModel, TimesheetTotalsColumnModel totalsModel)
	{
		// The loop walks backwards so that removing a row does not shift the children still to be
		// handled. Grandchildren are removed after their parent, through the node itself rather
		// than by index.
		for(int row = parentNode.getChildCount() - 1; row >= 0; row--)
		{
			TimesheetDetailsNode node = (TimesheetDetailsNode) parentNode.getChild(row);
			hoursModel.removeRow(node);
			totalsModel.removeRow(node);
			removeChildren(node, hoursModel, totalsModel);
		}		
	}
	
	public void treeExpanded(TreeExpansionEvent event)
	{
		TreePath parentPath = event.getPath();
		TimesheetDetailsNode node = (TimesheetDetailsNode) parentPath.getLastPathComponent();
		
		TimesheetHoursTableModel hoursModel = (TimesheetHoursTableModel) m_timeTable.getModel();
		TimesheetTotalsColumnModel columnModel = (TimesheetTotalsColumnModel) m_totalColumn.getModel();
		
		addChildren(node, hoursModel, columnModel);
	}

	private void addChildren(TimesheetDetailsNode parentNode, TimesheetHoursTableModel hoursModel, TimesheetTotalsColumnModel totalsModel)
	{
		for(int row = 0; row < parentNode.getChildCount(); row++)
		{
			TimesheetDetailsNode node = (TimesheetDetailsNode) parentNode.getChild(row);
			// Each child goes at the row the tree shows it in, past the rows of an earlier
			// sibling's subtree. The row is looked up by the node alone, so it is also found under
			// the hidden root; a child under a collapsed node has no row and is left out together
			// with its descendants.
			int currentIndex = m_activityTable.getRowForPath(new TreePath(node));
			if (currentIndex < 0)
			{
				continue;
			}
			hoursModel.insertRow(node, currentIndex);
			totalsModel.insertRow(node, currentIndex);
			addChildren(node, hoursModel, totalsModel);
		}		
	}

	/**
	 * @param aField
	 * @return findColumnIndex, column of table to select
	 */
	protected int findColumnIndex(String aField)
	{
		// See if there is an initializing field
		if (aField == null)
		{
			// A null field means no column. Callers treat -1 as "no sort icon".
			return -1;
		}
		
		return m_activityTable.getColumnFieldNameIndex(aField);
	}
		
	/**
	 * @param initSortBy the initial sort field
	 * @param ascending the initial sort order. If this is true, initSortBy must exist for
	 * this method to do anything.
	 */
	protected void resetTableHeaderSortIcon(String initSortBy, boolean ascending)
	{
		int colno = findColumnIndex(initSortBy); 
		
		if (colno>=0) { 
			// set the column to have the sort icon
			m_activityTableHeader.setSortColumn(m_activityTable.getTable(), 
								   		colno, 
								   		ascending);
		}
		else
		{
			// if we didn't previously have this bo field, now it will be added to the end of the columns
			colno = findColumnIndex(initSortBy);
			
			if (colno>=0) { 
				// set the column to have the sort icon
				m_activityTableHeader.setSortColumn(m_activityTable.getTable(),
									   		colno, 
									   		ascending);
			}
		}
	}
		
	/**
	 * Initializes the sort icon in the column header and registers for sort changes.
	 */
	protected void initColumnHeaderSort(String initSortBy, boolean ascending)
	{
		resetTableHeaderSortIcon(initSortBy, ascending);
		
		m_activityTableHeader.addTableSortChangedListener(this);
	}
	
	protected void initColumnSorting()
	{
		//Initialize the sort and sort order
		try
		{
			String defaultSort = AssignmentDef.FLD_ActivityName;
			String initSortBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, defaultSort);
			// Anything other than the DESCENDING string, including null, sorts ascending.
			boolean ascending = !SortOrder.DESCENDING.toString().equals(
					m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder));
			initColumnHeaderSort(initSortBy, ascending);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void initSorting()
	{
		List<String> fields = m_timesheetDetailsFieldList.stripWidthFromField((List<String>)m_context.getArguments().get(UserDef.FLD_TimesheetDetailsColumnsList));
	
		m_sorter = new TimesheetTreeSorter(fields);
		m_sorter.setLeafNodeTieBreakerField(AssignmentDef.FLD_ActivityName);

		// initialize the sort
		String initSort = (String)m_context.getArguments().get(UserDef.FLD_TimesheetApprovalDetailsSortBy);
		
		// in case of unsorted
		if (initSort==null || initSort.trim().length()==0)
		{
			initSort = AssignmentDef.FLD_ActivityName;
			m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, initSort);
		}
		
		resortData(initSort);
	}
	
	public void resortData(String bofield)
	{
		m_sorter.sort(getRootNode(), bofield, !SortOrder.DESCENDING.toString().equals(m_context.getArguments().get(UserDef.FLD_TimesheetApprovalDetailsSortOrder)));
		syncTableModels();
	}
	
	private void syncTableModels()
	{
		// clear the hours and totals tables
		TimesheetHoursTableModel hoursModel = (TimesheetHoursTableModel)m_timeTable.getModel();
		TimesheetTotalsColumnModel totalsModel = (TimesheetTotalsColumnModel)m_totalColumn.getModel();
		clearDependentTables(hoursModel, totalsModel);
		
		// rebuild them from the sorted tree
		BOTreeTableNode root = getRootNode();
		// For the same reason as in populateTables, the listener is detached while leaf nodes are
		// synced, so tree events do not change the dependent models while they are rebuilt.
		m_activityTable.removeTreeExpansionListener(this);
		m_activityTable.syncLeafNodes();
		populateDependentTables(root, hoursModel, totalsModel);
		m_activityTable.addTreeExpansionListener(this);
	}
	
	private void clearDependentTables(TimesheetHoursTableModel hoursModel, TimesheetTotalsColumnModel totalsModel)
	{
		while (hoursModel.getRowCount() > 0) 
		{
			hoursModel.removeRow(0);
			totalsModel.removeRow(0);
		}
	}

	protected String getColumnFieldName(int colno)
	{
		String fldname = null;
		// Any lookup failure yields null, which sortColumn treats as "do nothing".
		try {
			fldname = m_activityTable.getColumnFieldName(colno);
		}
		catch (Exception ex) {}
		
		return fldname;
	}
		
	public boolean sortColumn(String field, boolean ascending)
 	{ 
		{
			try {
		
				if (field==null) {
					return false;
				} 
	
				// set up sort order and sort by in arguments
				SortOrder sortOrder = SortOrder.ASCENDING;
				if (!ascending)
				{
					sortOrder = SortOrder.DESCENDING;
				}
				m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder, sortOrder.toString());
				m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, field);
				
				// also update the user fields
                User user = m_context.getContainer().getUser();
				user.setTimesheetApprovalDetailsSortOrder(sortOrder.toString());
				user.setTimesheetApprovalDetailsSortBy(field);
				
				// get the root and update sorting
				TreePath selPath = null;
				
				if (m_activityTable.getSelectedRow() != -1)
				{
					selPath = m_activityTable.getPathForRow(m_activityTable.getSelectedRow());							
				}
				
				resortData(field);
				TimesheetHoursTableModel hoursModel = (TimesheetHoursTableModel)m_timeTable.getModel();
				TimesheetTotalsColumnModel totalsModel = (TimesheetTotalsColumnModel)m_totalColumn.getModel();
				// resortData has already cleared and refilled the dependent tables through
				// syncTableModels. This second clear and fill rebuilds the same rows from the same
				// root.
				clearDependentTables(hoursModel, totalsModel);
				populateDependentTables(m_activityTable.getRoot(),
						   				(TimesheetHoursTableModel) m_timeTable.getModel(),
						   				(TimesheetTotalsColumnModel) m_totalColumn.getModel()
						);

				if(selPath != null)
				{
					final TreePath selectedTreePath = selPath;
					// The selection is restored after pending events run, so that the rows and
					// paths match the resorted tree. The path is looked up again because its row
					// number changes after the sort.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							int row = m_activityTable.getRowForPath(selectedTreePath);
							m_activityTable.getSelectionModel().clearSelection();
							m_activityTable.getSelectionModel().setSelectionInterval(row,row);
						}
					});
				}
				
			}
			catch (Exception ex)
			{
			 	return false;
			}
		}
			
		return true;
   }
	
	public void tableSortChanged(JTable table, int colno, boolean ascending)
	{	
		String field = getColumnFieldName(colno); 
	
		// sortColumn has already stored the sort field and order in the arguments and on the user.
		// The calls below repeat that, and they still run when sortColumn returned false, so a
		// null field is written too.
		sortColumn(field, ascending);
		
		m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, field);
		SortOrder so = ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING; 
		
		m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder, so.toString());
		
		// update user saved sort
		User user = m_context.getContainer().getUser();
		
		try	
		{
			user.setTimesheetApprovalDetailsSortOrder(so.toString());
			user.setTimesheetApprovalDetailsSortBy(field);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
	}

	public void collapseAll()
	{
		m_activityTable.collapseAll();
	}
	
	public void expandAll()
	{
		m_activityTable.expandAll();
	}
	
	public void updateSelectedGrouping(String groupField)
	{
		// groupField must be one of the five keys added in createGroupMenu; any other value throws
		// NullPointerException.
		m_groupingCheckBoxMap.get(groupField).setSelected(true);
	}
	
	private class TimesheetDetailsHoursCellRenderer extends TimesheetApprovalCellRenderer
	{
		public TimesheetDetailsHoursCellRenderer(TableCellRenderer delegate)
		{
			super(delegate);
		}
		
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column)
		{
			Component rendererComponent = super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			// The row index is taken as a row of the activity tree, so the hours and totals models
			// must list visible nodes in the same order as the tree; a renderer call for a row the
			// tree does not show would fail on a null path.
			BOTreeTableNode selectedNode = (BOTreeTableNode) m_activityTable.getPathForRow(row).getLastPathComponent();
			BOTreeTableCellStyler.styleRendererComponent(rendererComponent, selectedNode, isSelected);
			return rendererComponent;
		}
	}
	
	private static class TimesheetDetailsTreeTable extends BOTreeTable
	{
		public TimesheetDetailsTreeTable()
		{
			m_chart.getTable().setToolTipPolicy(new IlvJTable.ToolTipPolicy()
			{
				// Null out the cell tool tip text
				public Point getToolTipLocation(IlvJTable jTable, MouseEvent mouseEvent, int row, int column)
				{
					// Returning null for both location and text turns off cell tooltips in the
					// tree table.
					return null;
				}
				
				public String getToolTipText(IlvJTable jTable, MouseEvent mouseEvent, IlvHierarchyNode node, String dfltText, int row, int column)
				{
					return null;
				}				
			});
		}
		
		@Override
		protected IlogBOTreeTableNode wrapNode(BOTreeTableNode node)
		{
			return new IlogBOTreeTableNode(node, AssignmentDef.FLD_AssignmentId, AssignmentDef.FLD_ActivityName);								
		}
	}
}
