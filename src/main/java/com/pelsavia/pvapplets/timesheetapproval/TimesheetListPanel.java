/*
 * Swing panel that lists timesheets for approval in a tree table, with a period picker, filter and
 * grouping menus, approve and reject buttons, header-click sorting and a notes column with hover
 * tooltips. The container feeds it data through populateTimesheetPeriodList and initTimesheetList.
 * These build one leaf per timesheet with its rolled-up hours, group the leaves by the stored
 * preference, sort them and select the first leaf. Selection changes, period changes and mouse
 * hovering are debounced by three Swing timers that all call back into actionPerformed, which then
 * reloads details, stores the chosen period or shows the notes tooltip. Group-by, filter, sort
 * field, sort order and column list are kept in the context arguments, and sort and period choices
 * are also copied onto the User business object.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.ColumnSelectionListener;
import com.pelsavia.pvapplets.common.ComboBoxItem;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.TimesheetFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.print.PredefinedField;
import com.pelsavia.pvapplets.common.print.PrintableJTableDocument;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.TableUtils;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.action.RefreshAction;
import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TableColumnResizeListener;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogBOTreeTableNode;
import com.pelsavia.pvapplets.timesheetapproval.commands.ApproveTimesheetsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.CollapseAllAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.CustomizeTimesheetColumnsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.EmailAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.ExpandAllAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.FilterTimesheetsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.FindTimesheetsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.GroupTimesheetsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.RejectTimesheetAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.ShowReportsAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetListPrintAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetListPrintPreviewAction;
import com.pelsavia.pvapplets.timesheetapproval.commands.TimesheetListPrintSetupAction;
import com.pelsavia.pvapplets.timesheetapproval.preferences.ColumnSelectionDialog;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

/**
 * Plays three listener roles for its own widgets: header sort clicks arrive in tableSortChanged,
 * combo and timer events in actionPerformed, and tree selection changes in valueChanged.
 */
public class TimesheetListPanel
  extends TimesheetApprovalPanel
  implements SortableTableHeaderCellRenderer.TableSortChangedListener,
             ActionListener, TreeSelectionListener
{
  //==========================================================================
  // Inst vars
  //==========================================================================
  private static final long serialVersionUID = -3221649220741017939L;

  /**
   * The tree table whose JTable sits in m_timesheetTableScrollPane; its column 0 is always the
   * notes column added in createColumns.
   */
  protected TreeTable<BOTreeTableNode> m_timesheetTable;
  protected JComboBox m_periodCombo;

  /**
   * Node whose details were last loaded; loadTimesheetDetails compares against it so the same
   * timesheet is not reloaded twice.
   */
  protected transient BOTreeTableNode m_selectedNode;
  /**
   * Paths of the selected timesheet leaves, in the order they were first selected; group rows and
   * the root are never stored here.
   */
  protected List<TreePath>            m_selectedNodeList;

  /**
   * Holds only the approve and reject buttons, which are disabled when the list turns out empty.
   */
  protected List<JComponent> m_hideOnEmptyTimesheetList;

  protected JLabel m_noTimesheetsLabel;
  protected JScrollPane m_timesheetTableScrollPane;

  protected JLabel m_headerLabel;

  protected AbstractButton m_approveTimesheetButton;
  protected AbstractButton m_rejectTimesheetButton;
  protected AbstractButton m_emailButton;
  private JToolBar.Separator m_approveRejectSeparator;

  protected JPopupMenu m_rightClickMenu;

  /**
   * Fires once, 500 ms after the last combo change, to store the chosen period.
   */
  private final Timer m_periodTimer;
  /**
   * Fires once, 500 ms after the last selection change, to load details of the first selected
   * timesheet.
   */
  private final Timer m_timesheetTimer;
  /**
   * Repeating one-second timer that shows the notes tooltip once the pointer has rested over the
   * table.
   */
  private final Timer m_notesTimer;
  /**
   * Component that focusListPanel gives focus to; set to the combo on period changes or an empty
   * list, and to the table on selection changes.
   */
  protected JComponent m_focusedComponent;

  // Filter menu items
  protected JMenuItem m_allFilterItem;
  protected JMenuItem m_approvedFilterItem;
  protected JMenuItem m_notSubmittedFilterItem;
  protected JMenuItem m_rejectedFilterItem;
  protected JMenuItem m_submittedFilterItem;
  protected JMenuItem m_actionRequiredFilterItem;
  protected JMenuItem m_resubmittedFilterItem;
  /**
   * Filter item matching the current filter; set by updateHeader and read when printing to label
   * the filter.
   */
  protected JMenuItem m_selectedFilterItem;


  /**
   * Column definitions and widths built from the user's column preference; it is also a column
   * model listener while the table is live.
   */
  protected FieldList m_timesheetFieldList;

  private JCheckBoxMenuItem m_periodGroupFilterItem;
  private JCheckBoxMenuItem m_noneGroupFilterItem;
  
  /**
   * Last pointer position over the table, read by showNotesToolTip when the notes timer fires.
   */
  private int m_currentMouseX;
  private int m_currentMouseY;
  
  protected CustomToolTip m_customToolTip;

  // add for sorting
  protected SortableTableHeaderCellRenderer m_timesheetTableHeader = null;
  /**
   * Sorts the node tree in place; rebuilt by initSorting on every model load.
   */
  protected TimesheetTreeSorter m_sorter = null;

  /**
   * Stored and returned as is; this class never reads it for filtering.
   */
  private String m_lastSelectedFilter = null;

  /**
   * Buttons enabled only while at least one timesheet is shown, toggled together by noTimesheet.
   */
  private Set<AbstractButton> m_disabledButtonList;
  /**
   * Expand and collapse buttons, which noTimesheet also disables when no grouping is active.
   */
  private Set<AbstractButton> m_groupButtonList;

  /**
   * Maps each grouping key to its menu item so updateSelectedGrouping can tick the item from a
   * preference value.
   */
  private Map<String,JCheckBoxMenuItem> m_groupingCheckboxMap;

  /**
   * Created on the first initTimesheetList call and reused afterwards.
   */
  private TableColumnResizeListener m_colResizeListener;

  //==========================================================================
  // Public API
  //==========================================================================
  public TimesheetListPanel(TimesheetApprovalContext context)
  {
    // The code below expects m_periodCombo, both button sets and the approve and reject buttons to
    // exist. They are created only in createToolbarPanel, so that method must have run during
    // super(context).
    super(context);
    m_timesheetTable = new TimesheetTreeTable();
    // Empties the table's key bindings, so its default keyboard actions do nothing.
    m_timesheetTable.getInputMap().clear();
    m_timesheetTable.getActionMap().clear();
    // The panel listens to its own table; every method that changes the selection programmatically
    // detaches this listener first, so the details timer is not started.
    m_timesheetTable.addTreeSelectionListener(this);
    m_timesheetTableScrollPane = new JScrollPane(m_timesheetTable.getTable());

    // add for sorting
    m_timesheetTableHeader = new SortableTableHeaderCellRenderer(false);
    m_timesheetTableHeader.setAssocTable(m_timesheetTable.getTable());
    JTableHeader tableHeader = m_timesheetTable.getTableHeader();
    tableHeader.setDefaultRenderer(m_timesheetTableHeader);

    // placeholder text so the renderer has content to measure the header height from
    m_timesheetTableHeader.setText(" ");

    // Width 0 leaves the width to the layout; the height comes from the renderer, which is why it
    // needs the placeholder text set just above.
    tableHeader.setPreferredSize(new Dimension(0, TableUtils.getDoubleHeight(m_timesheetTableHeader)));

    // Starts in the empty state: the label fills the center and noTimesheet(true) disables the
    // list buttons until selectFirstTimesheet finds a leaf.
    m_noTimesheetsLabel = new JLabel(m_context.getLocalizer().getLocalString("tsa.message.noTimesheets"), SwingConstants.CENTER);
    noTimesheet(true);
    add(m_noTimesheetsLabel, BorderLayout.CENTER);

    // Combo changes only restart m_periodTimer; populateTimesheetPeriodList detaches this listener
    // while it refills the combo.
    m_periodCombo.addActionListener(this);
    
    m_selectedNodeList = new ArrayList<TreePath>();

    // Needs the approve and reject buttons, because the popup reuses their actions.
    createRightClickMenu();

    // Both 500 ms timers are one-shot and restarted by startTimer on every event. A burst of
    // arrow-key selections, for example, loads details only once, 500 ms after the last key.
    m_timesheetTimer = new Timer(500, this);
    m_timesheetTimer.setRepeats(false);

    m_periodTimer = new Timer(500, this);
    m_periodTimer.setRepeats(false);
    
    // This timer keeps Swing's default repeat setting, so while the pointer rests over the table
    // it fires every second until a move restarts it or mouseExited stops it.
    m_notesTimer = new Timer(1000, this);

    createNotesTooltip();
  }
  
  /**
   * Builds two stacked toolbars: a header row with the filter label and period combo, and an
   * action row of buttons. Buttons put in m_disabledButtonList follow the empty or non-empty state
   * set by noTimesheet. Expand and collapse are also put in m_groupButtonList so they can be
   * turned off when nothing is grouped.
   */
  protected Component createToolbarPanel()
  {
    m_disabledButtonList = new HashSet<AbstractButton>();
    m_groupButtonList = new HashSet<AbstractButton>();
    JPanel toolbarPanel = new JPanel(new BorderLayout());

    // top toolbar
    JToolBar headerToolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR
                                                 , UIConstants.TOOLBAR_BORDER_COLOR);
    headerToolbar.add(javax.swing.Box.createRigidArea(new Dimension(5,0)));

    // filter label
    m_headerLabel = new JLabel(
        m_context.getLocalizer().getLocalString("tsa.timesheetListHeader.all"));
    m_headerLabel.setFont(m_headerLabel.getFont().deriveFont(Font.BOLD));
    headerToolbar.add(m_headerLabel);

    // spacer
    headerToolbar.add(javax.swing.Box.createRigidArea(new Dimension(5,0)));

    // period combo
    m_periodCombo = new JComboBox();
    // Shows up to 30 periods before the drop-down list scrolls.
    m_periodCombo.setMaximumRowCount(30);
    m_periodCombo.setMaximumSize(new Dimension(200, 20));
    m_periodCombo.setPreferredSize(new Dimension(200, 20));

    headerToolbar.add(m_periodCombo);
    headerToolbar.add(javax.swing.Box.createHorizontalGlue());

    // List toolbar
    JToolBar actionToolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR
                                                 , UIConstants.TOOLBAR_GRADIENT_END_COLOR);
    // spacer
    headerToolbar.add(javax.swing.Box.createRigidArea(new Dimension(5, 0)));
    
    // approve
    m_approveTimesheetButton = createButton(new ApproveTimesheetsAction(m_context));
    m_hideOnEmptyTimesheetList = new ArrayList<JComponent>();
    // The list is created here, with approve as its first entry and reject added next.
    m_hideOnEmptyTimesheetList.add(m_approveTimesheetButton);
    actionToolbar.add(m_approveTimesheetButton);

    // reject
    m_rejectTimesheetButton = createButton(new RejectTimesheetAction(m_context));
    m_hideOnEmptyTimesheetList.add(m_rejectTimesheetButton);
    actionToolbar.add(m_rejectTimesheetButton);

    // Shown or hidden by toggleApproveRejectButtons, depending on whether either button is
    // visible.
    m_approveRejectSeparator = new JToolBar.Separator(null);
    actionToolbar.add(m_approveRejectSeparator);

    // refresh
    RefreshAction refreshAction = new RefreshAction(m_context.getLocalizer())
    {
      public void actionPerformed(ActionEvent e)
      {
        // Reloads through the container rather than this panel, so the whole applet refreshes.
        m_context.getContainer().reloadTimesheets();
      }
    };
    // Created here but added at the end of the action row, after the reports button.
    AbstractButton refreshButton = createButton(refreshAction);

    // filter menu button
    Icon filterIcon = ImageIconFactory.getInstance().getImageIcon(
        "filter_menu.gif");

    // Must run before the DropDownButton below is built, because it fills m_filterMenu.
    createFilterMenu();

    actionToolbar.add(new DropDownButton(m_filterMenu, filterIcon, filterIcon));
    
    // Group by menu button
    Icon groupIcon = ImageIconFactory.getInstance().getImageIcon(
    "group_by_menu.gif");
    
    // Must run before the group DropDownButton is built, because it fills m_groupMenu.
    createGroupMenu();
    
    // group by button
    actionToolbar.add(new DropDownButton(m_groupMenu, groupIcon, groupIcon));
    
    actionToolbar.add(createButton(new CustomizeTimesheetColumnsAction(m_context)));
    
    actionToolbar.addSeparator();
    
    // find
    AbstractButton findButton = createButton(new FindTimesheetsAction(m_context, "global.action.find", true));
    // Find makes no sense on an empty list, so it is tied to the empty state.
    m_disabledButtonList.add(findButton);
    actionToolbar.add(findButton);
    
    actionToolbar.addSeparator();
    
    // email
    AbstractButton tmpButton = null;
    m_emailButton = createButton(new EmailAction(m_context));
    // Besides the empty state, rowSelectionChanged enables email only while a timesheet is
    // selected.
    m_disabledButtonList.add(m_emailButton);
    
    actionToolbar.add(m_emailButton);
    
    // expand all
    tmpButton = createButton(new ExpandAllAction(this, m_context.getLocalizer()));
    // Expand and collapse belong to both sets; they are only useful when groups exist.
    m_disabledButtonList.add(tmpButton);
    m_groupButtonList.add(tmpButton);
    actionToolbar.add(tmpButton);
    
    // collapse all
    tmpButton = createButton(new CollapseAllAction(this, m_context.getLocalizer()));
    m_disabledButtonList.add(tmpButton);
    m_groupButtonList.add(tmpButton);
    actionToolbar.add(tmpButton);
    
    actionToolbar.addSeparator();
    
    // print
    tmpButton = createButton(new TimesheetListPrintAction(m_context));
    // Print and print preview are disabled when there is nothing to print; print setup stays
    // available.
    m_disabledButtonList.add(tmpButton);
    actionToolbar.add(tmpButton);
    
    // print preview
    tmpButton = createButton(new TimesheetListPrintPreviewAction(m_context));
    m_disabledButtonList.add(tmpButton);
    actionToolbar.add(tmpButton);
    
    // print setup
    actionToolbar.add(createButton(new TimesheetListPrintSetupAction(m_context)));
    
    actionToolbar.addSeparator();
    
    // reports
    actionToolbar.add(createButton(new ShowReportsAction(m_context)));
    
    actionToolbar.addSeparator();
    actionToolbar.add(refreshButton);
    actionToolbar.add(Box.createHorizontalGlue());

    UIConstants.adjustToolbarMargin(headerToolbar, false);
    UIConstants.adjustToolbarMargin(actionToolbar, false);

    toolbarPanel.add(headerToolbar, BorderLayout.NORTH);
    toolbarPanel.add(actionToolbar, BorderLayout.SOUTH);

    return toolbarPanel;
  }
  
  /**
   * Builds seven mutually exclusive check items in one ButtonGroup. The second argument of each
   * FilterTimesheetsAction is the filter name that updateHeader matches to choose the header text
   * and the selected item.
   */
  private void createFilterMenu()
  {
    m_filterMenu = new JPopupMenu();
    
    ButtonGroup group = new ButtonGroup();
    
    m_actionRequiredFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "actionRequiredTimesheets"
          , "tsa.action.actionrequired"));
    addMenuItem(m_filterMenu, group, m_actionRequiredFilterItem);
    
    m_submittedFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "submittedTimesheets"
          ,  "tsa.action.submittedtimesheets"));
    addMenuItem(m_filterMenu, group, m_submittedFilterItem);
    
    m_resubmittedFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "resubmittedTimesheets"
          ,  "tsa.action.resubmittedtimesheets"));
    addMenuItem(m_filterMenu, group, m_resubmittedFilterItem);
    
    m_notSubmittedFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "notSubmittedTimesheets"
          ,  "tsa.action.notsubmittedtimesheets"));
    addMenuItem(m_filterMenu, group, m_notSubmittedFilterItem);
    
    m_approvedFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "approvedTimesheets"
          ,  "tsa.action.approvedtimesheets"));
    addMenuItem(m_filterMenu, group, m_approvedFilterItem);
  
    m_rejectedFilterItem = new JCheckBoxMenuItem(
        new FilterTimesheetsAction(m_context, "rejectedTimesheets"
                                   ,  "tsa.action.rejectedtimesheets"));
    addMenuItem(m_filterMenu, group, m_rejectedFilterItem);
    
    m_allFilterItem = new JCheckBoxMenuItem(new FilterTimesheetsAction(
          m_context, "allTimesheets"
          ,  "tsa.action.alltimesheets"));
    addMenuItem(m_filterMenu, group, m_allFilterItem);
    
    
  }

  /**
   * Builds the grouping menu. Each key given to GroupTimesheetsAction is also the map key and the
   * value groupNodes matches, for example "timesheetStatus" selects groupByTimesheetStatus.
   */
  private void createGroupMenu() {
    m_groupingCheckboxMap = new HashMap<String,JCheckBoxMenuItem>();
    m_groupMenu = new JPopupMenu();
    ButtonGroup group = new ButtonGroup();
    
    //group none
    m_noneGroupFilterItem = new JCheckBoxMenuItem(new GroupTimesheetsAction(
          m_context, "tsa.action.grouptimesheets.none", "timesheetGroupNone"));
    // "timesheetGroupNone" is the value that noTimesheet and groupNodes treat as no grouping.
    m_groupingCheckboxMap.put("timesheetGroupNone", m_noneGroupFilterItem);
    addMenuItem(m_groupMenu, group, m_noneGroupFilterItem);
    
    //group by status
    JCheckBoxMenuItem statusItem = new JCheckBoxMenuItem(
              new GroupTimesheetsAction(m_context, "tsa.action.grouptimesheets.status", "timesheetStatus"));
    m_groupingCheckboxMap.put("timesheetStatus", statusItem);
    addMenuItem(m_groupMenu, group, statusItem);
    
    //group by reviewer
    JCheckBoxMenuItem reviewerItem = new JCheckBoxMenuItem(new GroupTimesheetsAction(
              m_context, "tsa.action.grouptimesheets.reviewer", "rmReviewer"));
    m_groupingCheckboxMap.put("rmReviewer", reviewerItem);
    addMenuItem(m_groupMenu, group, reviewerItem);
    
    //group by reviewed date
    JCheckBoxMenuItem reviewDateItem = new JCheckBoxMenuItem(new GroupTimesheetsAction(
              m_context, "tsa.action.grouptimesheets.reviewdate", "reviewDate"));
    m_groupingCheckboxMap.put("reviewDate", reviewDateItem);
    addMenuItem(m_groupMenu, group, reviewDateItem);
    
    //group by period
    m_periodGroupFilterItem = new JCheckBoxMenuItem(new GroupTimesheetsAction(
        m_context, "tsa.action.grouptimesheets.period", "timesheetPeriod"));
    m_groupingCheckboxMap.put("timesheetPeriod", m_periodGroupFilterItem);
    addMenuItem(m_groupMenu, group, m_periodGroupFilterItem);
  }

  private void createRightClickMenu()
  {
    m_rightClickMenu = new JPopupMenu();
    // The menu items share the toolbar buttons' Action objects, so enabling or disabling an action
    // affects both places.
    m_rightClickMenu.add(new JMenuItem(m_approveTimesheetButton.getAction()));
    m_rightClickMenu.add(new JMenuItem(m_rejectTimesheetButton.getAction()));

    m_timesheetTable.getTable().addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent e)
      {
        // Opens only on a right-button release, and only while at least one of approve and reject
        // is visible.
        if (e.getButton() == MouseEvent.BUTTON3 &&
            (m_approveTimesheetButton.isVisible()
                || m_rejectTimesheetButton.isVisible()))
        {
          m_rightClickMenu.show(m_timesheetTable.getTable(), e.getX(), e.getY());
        }
      }
    });
  }

  /**
   * Rebuilds the column list from the user's stored column preference. Widths from the previous
   * field list are merged in, so columns the user resized keep their size across reloads. The
   * notes column is then placed in front of all other columns.
   */
  private List<FieldColumn> createColumns()
  {
    TableColumnModel columnModel = m_timesheetTable.getColumnModel();
    // The old field list stops listening here; initTimesheetList registers the new one after the
    // columns are in place.
    columnModel.removeColumnModelListener(m_timesheetFieldList);

    FieldList newFieldList = new TimesheetFieldList(m_context.getLocalizer());

    List<String> timesheetColumns =
        (List) m_context.getArguments().get(UserDef.FLD_TimesheetColumnsList);

    // The stored entries may carry widths, which the field list reads here; the plain field names
    // come from stripWidthFromField next.
    newFieldList.buildSelectedColumnsFromDBString(timesheetColumns);
    List<String> columnList = newFieldList.stripWidthFromField(timesheetColumns);

    if (m_timesheetFieldList != null)
    {
      // Skipped on the first load, when there are no earlier widths to keep.
      newFieldList.mergeColumnWidth(m_timesheetFieldList);
    }

    m_timesheetFieldList = newFieldList;

    List<FieldColumn> columns =
        createColumns(columnList, m_timesheetFieldList, TimesheetDef.FLD_ResourceName);

    // Index 0 is what getPrintable skips with setFromCol(1), and what the mouse handlers test when
    // deciding whether a click or hover is on the notes cell.
    TimesheetNotesColumn notesColumn = new TimesheetNotesColumn(m_context);
    ((List) columns).add(0, notesColumn);

    return columns;
  }

  /**
   * Loads a new set of timesheets and returns the one selected first, or null when there is none.
   * Column model listeners are detached while columns are rebuilt and reset, so those changes are
   * not treated as user resizes. They are attached again once the headers are synced.
   */
  public Timesheet initTimesheetList(Set<Timesheet> timesheets,
                                          Set<ResourceHour> hoursRollup)
    throws PhoenixException
  {
    TableColumnModel columnModel = m_timesheetTable.getColumnModel();

    // disable listeners to allow batch updates
    columnModel.removeColumnModelListener(m_colResizeListener);
    // Removing a listener that is null or not registered leaves the column model unchanged, so the
    // first call works too.
    columnModel.removeColumnModelListener(m_timesheetFieldList);

    // initialize the model before we initialize the sorting
    populateTimesheetList(timesheets, hoursRollup);
    initColumnSorting();

    // The flag passed to resetColumnSettings is true only for index 0, the notes column.
    int columnCount = columnModel.getColumnCount();
    for (int i = 0; i < columnCount; ++i)
    {
      TableColumn col = columnModel.getColumn(i);

      // Just fix the 1st column
      m_timesheetFieldList.resetColumnSettings((i == 0), col);
    }

    // Needs the JTable, which exists from construction, so one listener is kept for the panel's
    // lifetime.
    if (m_colResizeListener == null)
    {
      m_colResizeListener = new TableColumnResizeListener(m_timesheetTable.getTable());
    }

    // first make sure the current table headers are in sync with the 
    // JTable headers
    m_colResizeListener.syncTableHeader();

    // now enable listeners
    columnModel.addColumnModelListener(m_colResizeListener);
    columnModel.addColumnModelListener(m_timesheetFieldList);

    // Expands every group before choosing a row, so getFirstLeafRow can reach leaves inside
    // groups.
    m_timesheetTable.expandAll();

    // Now select the first timesheet and return it.
    return selectFirstTimesheet();
  }

  /**
   * Resets the selection state and selects the first leaf row. It swaps the empty label for the
   * table and returns that leaf's Timesheet. When no leaf exists it shows the label, disables
   * approve and reject, points focus at the period combo and returns null.
   */
  protected Timesheet selectFirstTimesheet()
  {
    m_selectedNodeList.clear();
    m_selectedNode = null;
    // Now select the first timesheet.
    if (m_timesheetTable.getRowCount() > 0)
    {
      // find first leaf row
      int firstLeafRow = getFirstLeafRow();
      if (firstLeafRow >= 0)
      {
        TreePath firstLeaf = m_timesheetTable.getPathForRow(firstLeafRow);
  
        m_selectedNodeList.add(firstLeaf);
        m_selectedNode = (BOTreeTableNode) firstLeaf.getLastPathComponent();
        // Detached so that selecting the row here does not run rowSelectionChanged and start the
        // details timer; the caller gets the Timesheet directly instead.
        m_timesheetTable.removeTreeSelectionListener(this);
        m_timesheetTable.getSelectionModel()
          .setSelectionInterval(firstLeafRow, firstLeafRow);
        m_timesheetTable.addTreeSelectionListener(this);
        remove(m_noTimesheetsLabel);
        noTimesheet(false);
        // Removing a component that is not present leaves the panel unchanged, so repeated calls
        // do not stack the label and the scroll pane.
        add(m_timesheetTableScrollPane, BorderLayout.CENTER);
        // Scrolls back to the top so the newly selected first row is in view.
        m_timesheetTableScrollPane.getVerticalScrollBar().setValue(0);
        return (Timesheet) m_selectedNode.getBusinessObject();
      }
    }

    // no timesheets
    m_focusedComponent = m_periodCombo;
    // Only approve and reject are disabled here; the other list buttons are handled by noTimesheet
    // below.
    hideOnEmptyTimesheetsTable();
    remove(m_timesheetTableScrollPane);
    add(m_noTimesheetsLabel, BorderLayout.CENTER);
    noTimesheet(true);
    repaint();
    return null;
  }
  
  /**
   * Enables or disables every button in m_disabledButtonList and its action. When grouping is null
   * or "timesheetGroupNone", the expand and collapse buttons stay disabled even when timesheets
   * exist. Root handles are shown only when grouped, because a flat list has no nodes to fold.
   */
  private void noTimesheet(boolean noTimesheet) 
  {
    String groupValue = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetGroupBy);
    
    for (AbstractButton button: m_disabledButtonList)
    {
      button.setEnabled(!noTimesheet);
      button.getAction().setEnabled(!noTimesheet);
    }
    
    //update grouping for expandAll/collapseAll
    boolean hasGroup = ((groupValue != null) &&
        !"timesheetGroupNone".equals(groupValue));
    // With grouping on, expand and collapse keep the state set by the first loop.
    if (hasGroup == false)
    {
      for (AbstractButton button: m_groupButtonList)
      {
        button.setEnabled(false);
        button.getAction().setEnabled(false);
      }
    }
    m_timesheetTable.setShowsRootHandles(hasGroup);
  }

  /**
   * Returns the first visible row whose node has no children and is not the root, or -1. Example:
   * grouped by status with row 0 the group header and row 1 its first timesheet, the result is 1.
   * A group with no children would also count as a leaf here.
   */
  private int getFirstLeafRow()
  {
    for (int r = 0; r < m_timesheetTable.getRowCount(); ++r)
    {
      TreePath rowPath = m_timesheetTable.getPathForRow(r);
      BOTreeTableNode node = (BOTreeTableNode)rowPath.getLastPathComponent();
      
      if (node.getChildCount() == 0 && 
          node != m_timesheetTable.getRoot())
      {
        return r;
      }
    }

    return -1;
  }

  /**
   * Only disables; re-enabling approve and reject is left to toggleApproveRejectButtons.
   */
  private void hideOnEmptyTimesheetsTable()
  {
    for (JComponent jComp : m_hideOnEmptyTimesheetList)
    {
      jComp.setEnabled(false);
    }
  }

  /**
   * Wraps each timesheet in a TimesheetNode with its rolled-up hours, groups the nodes by the
   * current preference and installs them together with freshly built columns. It then sorts the
   * tree by the stored sort field.
   */
  private void populateTimesheetList(Set<Timesheet> timesheets,
                                     Set<ResourceHour> hoursRollup)
    throws PhoenixException
  {
    // A HashSet, so the order of nodes before sorting is not defined; initSorting sets the final
    // order.
    Set<TimesheetNode> nodes = new HashSet<TimesheetNode>();
    
    Map<String, Map<String, Map<String, ResourceHour>>> hours = createResourceHourMap(hoursRollup); 

    for (Timesheet timesheet : timesheets)
    {
      TimesheetNode node = new TimesheetNode();
      node.setBusinessObject(timesheet);
      nodes.add(node);
      
      // Null when no hours were rolled up for this resource and timesheet.
      node.setRollupHours(getRollupHours(hours, timesheet.getResourceId(), timesheet.getTimeSheetId()));
    }

    // initModel replaces the whole model, so the listener is detached to avoid a selection event
    // during the rebuild.
    m_timesheetTable.removeTreeSelectionListener(this);
    m_timesheetTable.initModel(groupNodes(nodes), createColumns());
    m_timesheetTable.addTreeSelectionListener(this);
    initSorting();
  }

  /**
   * Looks up the project-to-hours map in the resource, timesheet and project map built by
   * createResourceHourMap. Returns null if the map itself, the resource or the timesheet is
   * missing.
   */
  protected Map<String,ResourceHour> getRollupHours(Map<String, Map<String, Map<String, ResourceHour>>> hours, String resourceId, String timesheetId)
  {
    if (hours != null)
    {
      Map<String, Map<String, ResourceHour>> resourceMap = hours.get(resourceId);
      if (resourceMap != null)
      {
        return resourceMap.get(timesheetId);
      }
    }
    return null;
  }

  /**
   * Chooses a grouping from the stored group-by value. Any value other than the four grouping
   * keys, including null and "timesheetGroupNone", gives a flat root with every node as a direct
   * child.
   */
  private BOTreeTableNode groupNodes(Set<TimesheetNode> nodes)
    throws PhoenixException
  {
    String groupBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetGroupBy);
    String currentFilter  = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter);

    TimesheetGroupingHelper groupHelper =
      new TimesheetGroupingHelper(
        m_context.getSession(), currentFilter);
    // The context's group colours are passed on, so the grouping helper can use them for the group
    // nodes it builds.
    groupHelper.setGroupColors(m_context.getGroupColors());

    if ("timesheetStatus".equals(groupBy))  
    {
      return groupHelper.groupByTimesheetStatus(nodes);
    }
    else if ("reviewDate".equals(groupBy))
    {
      return groupHelper.groupByReviewedDate(nodes);
    }
    else if ("rmReviewer".equals(groupBy))
    {
      return groupHelper.groupByReviewer(nodes);
    }    
    else if ("timesheetPeriod".equals(groupBy))
    {
      // Period grouping also needs the period labels, which the helper is given so it can name the
      // groups.
      return groupHelper.groupByTimesheetPeriod(nodes, m_context.getPeriodLabels());
    }

    // no grouping
    BOTreeTableNodeImpl root = new BOTreeTableNodeImpl();
    for (TimesheetNode node : nodes)
    {
      root.addChild(node);
    }
    return root;
  }

  /**
   * Refills the combo with the periods sorted newest first and selects the one whose id equals
   * selectedPeriodId, or the first (newest) when none matches.
   */
  public void populateTimesheetPeriodList(String selectedPeriodId,
                                          Set<TimesheetPeriod> periods)
    throws PhoenixException
  {
    // Detached so that clearing and refilling the combo does not start the period timer and store
    // a period the user never chose.
    m_periodCombo.removeActionListener(this);
    m_periodCombo.removeAllItems();

    if(periods.isEmpty() == false)
    {
      // TimesheetPeriodComparator sorts later start dates first.
      SortedSet<TimesheetPeriod> sortedPeriods = new TreeSet<TimesheetPeriod>
                             ( new TimesheetPeriodComparator());
      sortedPeriods.addAll(periods);

      int selectedIndex = 0;

      for(TimesheetPeriod period : sortedPeriods)
      {
        String id = period.getTimeSheetId();
        String label = getTimesheetPeriodLabel(period);
        if(id.equals(selectedPeriodId))
        {
          // The index is taken before the item is added, so it is that item's position. Example: a
          // match found as the third period gives index 2.
          selectedIndex = m_periodCombo.getItemCount();
        }
        m_periodCombo.addItem(new ComboBoxItem(id, label));
      }

      m_periodCombo.setSelectedIndex(selectedIndex);
      m_periodCombo.addActionListener(this);
    }
  }

  /**
   * Opens the column chooser preset with the stored column names, widths stripped. The chosen
   * columns go to the container, which is responsible for storing them and reloading the table.
   */
  public void showCustomizeColumnsDialog()
  {
    PSessionCommands session =  m_context.getSession();
    ColumnSelectionDialog dialog = new ColumnSelectionDialog(session);
    dialog.setSelectionMode(ColumnSelectionDialog.TIMESHEET_COLUMN_SELECTION);
    dialog.setSelectedColumns(m_timesheetFieldList.stripWidthFromField(
      (List) m_context.getArguments().get(UserDef.FLD_TimesheetColumnsList)));
    // Resource name cannot be offered for removal; createColumns always passes it to the inherited
    // createColumns.
    dialog.addExcludedBoField(TimesheetDef.FLD_ResourceName);
    dialog.addColumnSelectionListener(new ColumnSelectionListener()
    {
      public void columnsUpdated(List<String> selectedColumns)
      {
        m_context.getContainer().updateTimesheetColumns(selectedColumns);
      }
    });
    dialog.showDialog(this, session.getStringLocalizer().
      getLocalString("cmd.customizecolumns"));
  }

  protected String getTimesheetPeriodLabel(TimesheetPeriod period)
    throws PhoenixException
  {
    return m_context.getPeriodLabels()
             .get(period.getTimeSheetId());
  }

  //
  // ActionListener Interface
  //
  public void actionPerformed(ActionEvent event)
  {
    // Dispatches on the event source. A combo change only restarts the period timer. The details
    // timer loads the first selected timesheet, the period timer stores the selected period, and
    // the notes timer shows the hover tooltip.
    if(event.getSource() == m_periodCombo)
    {
      m_focusedComponent = m_periodCombo;
      startTimer(m_periodTimer);
    }
    else if (event.getSource() == m_timesheetTimer)
    {
      // When only group rows are selected the list is empty and nothing is loaded.
      if (m_selectedNodeList.size() > 0)
      {
        loadTimesheetDetails();
      }
    }
    else if (event.getSource() == m_periodTimer)
    {
      // Assumes the combo has a selected item, which holds when populateTimesheetPeriodList added
      // at least one period.
      String key = ((ComboBoxItem) m_periodCombo.getSelectedItem()).getKey();

      // update the user's period id
      try
      {
        // Takes the first User held in the container's datastore. Any failure, including an empty
        // datastore, is printed and the property update below still runs.
        User user =m_context.getContainer().m_dataStore.getBusinessObjects(User.class).iterator().next();
        user.setTimesheetApprovalLastPeriodId(key);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

      // update the datastore
      m_context.getContainer().propertyChanged(
        UserDef.FLD_TimesheetApprovalLastPeriodId, key);
    }
    else if (event.getSource() == m_notesTimer)
    {
      showNotesToolTip();
    }
  }

  //
  // TreeSelectionListener Interface
  //
  public void valueChanged(TreeSelectionEvent e)
  {
    rowSelectionChanged();
  }

  /**
   * Updates m_selectedNodeList so paths that stay selected keep their place, new ones are appended
   * and dropped ones removed. Example: list [A], the user ctrl-clicks B, the list becomes [A, B];
   * the user then deselects A and it becomes [B]. Details are then loaded for B after the timer
   * delay.
   */
  protected void rowSelectionChanged()
  {
    int[] selectedRows = m_timesheetTable.getSelectedRows();

    if (selectedRows.length > 0)
    {
      // Starts as every previously selected path; each one still selected is taken out below, so
      // the rest were deselected.
      List<TreePath> deselectedNodes = new ArrayList<TreePath>(m_selectedNodeList);

      for (int row : selectedRows)
      {
        TreePath selectedPath = m_timesheetTable.getPathForRow(row);
        boolean isGroup =
          selectedPath.getLastPathComponent() instanceof BOGroupTreeTableNode;
        // Group headers and the root carry no timesheet, so they are never put in the selection
        // list.
        if (!isGroup &&
            selectedPath.getLastPathComponent() != getRootNode())
        {
          if (m_selectedNodeList.contains(selectedPath) == false)
          {
            m_selectedNodeList.add(selectedPath);
          }
          deselectedNodes.remove(selectedPath);
        }
      }
      m_selectedNodeList.removeAll(deselectedNodes);
    }
    else
    {
      // An empty selection also forgets m_selectedNode, so reselecting the same row later loads
      // its details again.
      m_selectedNodeList.clear();
      m_selectedNode = null;
    }

    m_emailButton.setEnabled(m_selectedNodeList.size()>0);

    toggleApproveRejectButtons();

    // Table selection makes the table the component focusListPanel returns to.
    m_focusedComponent = m_timesheetTable.getTable();

    // delay the time consuming portions of this action (selection of
    // timesheet details)
    startTimer(m_timesheetTimer);
  }

  /**
   * Restarting rather than just starting means the delay always counts from the latest event.
   */
  private void startTimer(Timer timer)
  {
    if (timer.isRunning())
    {
      timer.stop();
    }
    timer.start();

  }

  /**
   * Loads details only for the first entry of m_selectedNodeList and only when it differs from
   * m_selectedNode. Callers must make sure the list is not empty, as actionPerformed does.
   */
  protected void loadTimesheetDetails()
  {
    BOTreeTableNode selectedNode = (BOTreeTableNode)
      m_selectedNodeList.get(0).getLastPathComponent();
    if (m_selectedNode != selectedNode)
    {
      m_selectedNode = selectedNode;
      m_context.getContainer().reloadTimesheetDetails();
    }
  }

  public final BOTreeTableNode getSelectedNode() {
    return m_selectedNode;
  }

  /**
   * Sets the header label and ticks the filter item for a filter name. Any name not matched below,
   * including null and "actionRequiredTimesheets", falls back to the action-required header and
   * item.
   */
  public void updateHeader(String filterName)
  {
    String headerKey  = "tsa.timesheetListHeader.actionrequired";
    m_selectedFilterItem = m_actionRequiredFilterItem;
    
    if ("allTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.all";
      m_selectedFilterItem = m_allFilterItem;
    }
    else if ("approvedTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.approved";
      m_selectedFilterItem = m_approvedFilterItem;
    }
    else if ("notSubmittedTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.notSubmitted";
      m_selectedFilterItem = m_notSubmittedFilterItem;
    }
    else if ("rejectedTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.rejected";
      m_selectedFilterItem = m_rejectedFilterItem;
    }
    else if ("resubmittedTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.resubmitted";
      m_selectedFilterItem = m_resubmittedFilterItem;
    }
    else if ("submittedTimesheets".equals(filterName))
    {
      headerKey = "tsa.timesheetListHeader.submitted";
      m_selectedFilterItem = m_submittedFilterItem;
    }

    // The shared ButtonGroup clears whichever filter item was ticked before.
    m_selectedFilterItem.setSelected(true);
    m_headerLabel
        .setText(m_context.getLocalizer().getLocalString(headerKey));

  }

  /**
   * Returns one resource id per selected timesheet, in selection order. If two selected timesheets
   * belong to the same resource, its id appears twice.
   */
  public List<String> getResourceIdsFromSelectedNodes()
  {
    BOTreeTableNode selectedNode;
    List<String> listOfFieldValues = new ArrayList<String>();
    if (m_selectedNodeList != null && m_selectedNodeList.size() > 0)
    {
      for(TreePath treePath : m_selectedNodeList)
      {
        selectedNode = (BOTreeTableNode)treePath.getLastPathComponent();
        listOfFieldValues.add((String)selectedNode.
          getValue(TimesheetDef.FLD_ResourceId));
      }
    }
    return listOfFieldValues;
  }

  /**
   * Returns the raw status of each selected timesheet in selection order. If reading a status
   * fails, the exception is printed and the statuses gathered so far are returned.
   */
  public List<String> getListOfTimesheetStatusFromSelectedNodes()
  {
    BOTreeTableNode selectedNode;
    List<String> listOfFieldValues = new ArrayList<String>();
    try
    {
      if (m_selectedNodeList != null && m_selectedNodeList.size() > 0)
      {
        for(TreePath treePath : m_selectedNodeList)
        {
          selectedNode = (BOTreeTableNode)treePath.getLastPathComponent();
          listOfFieldValues.add((String)selectedNode.
            getBusinessObject().getRawValue(TimesheetDef.FLD_TimesheetStatus));
        }
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }

    return listOfFieldValues;
  }

  /**
   * Lets the container decide visibility and enablement; the boolean argument is true for approve
   * and false for reject. A button that is not allowed is hidden and its action disabled, which
   * also disables the matching right-click item.
   */
  public void toggleApproveRejectButtons()
  {
    TimesheetApprovalContainer container = m_context.getContainer();

    boolean showSeparator = true;

    if (container.showApproveReject(true))
    {
      boolean approveState = container.enableApproveReject(true);
      m_approveTimesheetButton.getAction().setEnabled(approveState);
      m_approveTimesheetButton.setEnabled(approveState);
    }
    else
    {
      m_approveTimesheetButton.setVisible(false);
      m_approveTimesheetButton.getAction().setEnabled(false);
      showSeparator = false;
    }

    if (container.showApproveReject(false))
    {
      boolean rejectState = container.enableApproveReject(false);
      m_rejectTimesheetButton.getAction().setEnabled(rejectState);
      m_rejectTimesheetButton.setEnabled(rejectState);
      // The separator ends up hidden only when neither button is shown.
      showSeparator = true;
    }
    else
    {
      m_rejectTimesheetButton.setVisible(false);
      m_rejectTimesheetButton.getAction().setEnabled(false);
    }
    m_approveRejectSeparator.setVisible(showSeparator);
  }

  public BOTreeTableNode getRootNode()
  {
    return m_timesheetTable.getRoot();
  }

  /**
   * Falls back to the period combo when nothing has taken focus yet.
   */
  public void focusListPanel()
  {
    if(m_focusedComponent == null)
    {
      m_focusedComponent = m_periodCombo;
    }
    m_focusedComponent.grabFocus();
  }
  
//
// print methods
//

  public Printable getPrintable()
  {
    // The combo item's string form is appended to the filter label to make the page header.
    String header = m_headerLabel.getText() + " " + m_periodCombo.getSelectedItem();
    PrintableJTableDocument tableDoc = new PrintableJTableDocument(m_timesheetTable.getTable(), header);
    tableDoc.setPredefinedFieldMap(getPredefinedFieldMap());
    tableDoc.setPrintSetupInfo(getPrintSetupInfo());
    tableDoc.setFromCol(1); //exclude the first column(the column displaying the notes icon)

    return tableDoc;
  }
  
  /**
   * Opens the notes dialog on a left-button release over the notes cell, column 0, of a timesheet
   * row. Clicks outside that cell, on group rows or on timesheets with the NOTSTARTED status do
   * nothing.
   */
  private void handleMouseReleased(MouseEvent e)
  {
    if (e.getButton() != MouseEvent.BUTTON1)
    {
      return;
    }

    int xLocation = e.getX();
    int yLocation = e.getY();
    TreePath treePath = m_timesheetTable.getPathForLocation(xLocation, yLocation);

    if (treePath == null)
    {
      return;
    }

    int row = m_timesheetTable.getRowForPath(treePath);
    // The cell rectangle of column 0 in the same row decides whether the click hit the notes cell.
    Rectangle cellRect = m_timesheetTable.getCellRect(row, 0, true);

    if (cellRect.contains(xLocation, yLocation))
    {
      BOTreeTableNode node = (BOTreeTableNode)treePath.getLastPathComponent();

      if (node.isGroup())
      {
        return;
      }

      try
      {
        Timesheet timesheet = (Timesheet) node.getBusinessObject();
        String timesheetStatus = (String) timesheet.getRawValue(TimesheetDef.FLD_TimesheetStatus);

        // A timesheet that is not started has no notes to show, so the click is ignored.
        if (timesheetStatus.equals(TimesheetStatus.NOTSTARTED.toString()))
        {
          return;
        }
        showNotesPopup(timesheet);
      }
      catch (PhoenixException exception)
      {
        exception.printStackTrace();
      }
    }
  }
  
  private void showNotesPopup(Timesheet timesheet)
  {
    TimesheetNotesPanel notesPanel = new TimesheetNotesPanel(m_context, timesheet);

    // Hides a tooltip that may be showing, so it does not stay on top of the dialog.
    m_customToolTip.hideTooltip();
    notesPanel.showTimesheetNoteDialog(m_timesheetTable.getTable());
  }

  /**
   * Each move restarts the notes timer, so the tooltip appears one second after the pointer stops.
   */
  private void handleMouseMoved(MouseEvent e)
  {
    m_currentMouseX = e.getX();
    m_currentMouseY = e.getY();
    startTimer(m_notesTimer);
  }

  /**
   * Shows the notes tooltip when the last stored pointer position lies on the notes cell, and
   * hides it when the pointer is elsewhere in a row. Positions below the last row, where no path
   * is found, leave the tooltip as it is. The tooltip's "more" link opens the same notes dialog as
   * a click.
   */
  private void showNotesToolTip()
  {
    TreePath pathForLocation = m_timesheetTable.getPathForLocation(m_currentMouseX, m_currentMouseY);

    if (pathForLocation == null)
    {
      return;
    }

    int rowForPath = m_timesheetTable.getRowForPath(pathForLocation);
    Rectangle cellRect = m_timesheetTable.getCellRect(rowForPath, 0, true);

    if (cellRect.contains(m_currentMouseX, m_currentMouseY))
    {
      try
      {
        if (m_customToolTip.isDisabled() == false)
        {
          final Timesheet timesheet = (Timesheet) ((BOTreeTableNode) pathForLocation.getLastPathComponent()).getBusinessObject();

          // Placed 10 pixels right of the pointer and converted to screen coordinates, since the
          // tooltip takes screen positions.
          Point point = new Point(m_currentMouseX + 10, m_currentMouseY);
          SwingUtilities.convertPointToScreen(point, m_timesheetTable.getTable());
          m_customToolTip.setToolTipInfo((int)point.getX(), (int)point.getY(), timesheet.getTimeSheetNotes());
          m_customToolTip.setShowMoreLinkText(m_context.getLocalizer().getLocalString("tsa.notes.more"));
          m_customToolTip.addShowMoreListener(new CustomToolTip.ShowMoreListener() {
              public void handleShowMore()
              {
                showNotesPopup(timesheet);
              }
          });
          m_customToolTip.showToolTip();
        }
      }
      catch(Exception exception)
      {
        exception.printStackTrace();
      }
    }
    else
    {
      m_customToolTip.hideTooltip();
    }
  }

  public void showTimesheetPeriodCombo(boolean show)
  {
    m_periodCombo.setVisible(show);
  }

  public void showTimesheetPeriodGrouping(boolean show)
  {
    m_periodGroupFilterItem.setVisible(show);
  }


  /**
   * Ticks "none" in the grouping menu and asks the container to regroup with null, which
   * groupNodes treats as a flat list.
   */
  public void removeTimesheetGrouping()
  {
    m_noneGroupFilterItem.setSelected(true);
    m_context.getContainer().groupTimesheets(null);
  }

  public void setLastTimesheetFilter(String filter)
  {
    m_lastSelectedFilter = filter;
  }

  public String getLastSelectedFilter()
  {
    return m_lastSelectedFilter;
  }

  /**
   * groupValue must be one of the five keys registered in createGroupMenu; for any other value the
   * map returns no item.
   */
  public void updateSelectedGrouping(String groupValue)
  {
    JCheckBoxMenuItem checkbox = m_groupingCheckboxMap.get(groupValue);
    checkbox.setSelected(true);
  }

  /**
   * Creates the notes tooltip and wires the table's mouse events to the click, hover and exit
   * handlers.
   */
  private void createNotesTooltip()
  {
    m_customToolTip = new CustomToolTip();

    m_timesheetTable.getTable().addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent e)
      {
        handleMouseReleased(e);
      }

      public void mouseExited(MouseEvent e)
      {
        // Stopping the repeating timer on exit keeps it from reopening the tooltip after the
        // pointer has left.
        m_notesTimer.stop();
        m_customToolTip.hideTooltip();
      }
    });

    m_timesheetTable.getTable().addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseMoved(MouseEvent e)
      {
        handleMouseMoved(e);
      }
    });
  }

  /**
   * Builds a sorter over the current columns and sorts the tree by the stored sort field, falling
   * back to resource name and saving that fallback. Expands everything afterwards so sorted groups
   * are visible.
   */
  private void initSorting()
  {

    List<String> timesheetColumns = m_timesheetFieldList.stripWidthFromField(
        (List) m_context.getArguments().get(UserDef.FLD_TimesheetColumnsList));
    m_sorter = new TimesheetTreeSorter(timesheetColumns);
    // Rows that tie on the sort field are ordered by resource name.
    m_sorter.setLeafNodeTieBreakerField(TimesheetDef.FLD_ResourceName);

    // get sortby from preference
    String sortBy = (String) m_context.getArguments().get(UserDef.FLD_TimesheetApprovalTimesheetSortBy);
    if (sortBy == null || sortBy.trim().length() == 0 )
    {
      sortBy = TimesheetDef.FLD_ResourceName;
      m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy,sortBy);
    }

    if (TimesheetDef.FLD_ResourceName.equals(sortBy))
    {
      // When sorting by resource name the tie breaker moves to start date, so one person's
      // timesheets appear in date order.
      m_sorter.setLeafNodeTieBreakerField(TimesheetDef.FLD_StartDate);
    }

    resortData(sortBy);

    expandAll();
  }

  /**
   * Stores the sort order and field in the arguments and re-sorts, then copies both onto the User.
   * Returns false for a null field or when sorting throws. A failure to update the User is only
   * printed and still returns true.
   */
  public boolean sortColumn(String fieldName, boolean ascending)
  {
    try
    {
      if (fieldName == null ) return false;

      SortOrder sortOrder = SortOrder.ASCENDING;
      if (!ascending)
      {
        sortOrder = SortOrder.DESCENDING;
      }
      // The order is written before resortData runs, because resortData reads the order from the
      // arguments rather than taking it as a parameter.
      m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortOrder,sortOrder.toString());
      m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy,fieldName);
      resortData(fieldName);

      User user = m_context.getContainer().getUser();
      try
      {
        user.setTimesheetApprovalTimesheetSortBy(fieldName);
        user.setTimesheetApprovalTimesheetSortOrder(sortOrder.toString());
      }
      catch (PhoenixException e)
      {
        e.printStackTrace();
      }

      return true;
    }
    catch(Exception e)
    {
      return false;
    }
  }

  // return a list of select timesheets
  public List<Timesheet> getSelectedTimesheets()
  {
    BOTreeTableNode selectedNode;
    List<Timesheet> selectedTimesheets = new ArrayList<Timesheet>();

    for (TreePath treePath : m_selectedNodeList)
    {
      selectedNode = (BOTreeTableNode) treePath.getLastPathComponent();
      selectedTimesheets.add((Timesheet)selectedNode.getBusinessObject());
    }

    return selectedTimesheets;
  }

  /**
   * Called when a header is clicked. It maps the column index to its field name, which is null if
   * the lookup throws, and sorts through sortColumn. It then writes the same field and order to
   * the arguments and the User again.
   */
  public void tableSortChanged(JTable table, int column, boolean ascending)
  {
    // update preference with fieldName
    String fieldName = getColumnFieldName(column);
    sortColumn(fieldName,ascending);
    m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy,fieldName);
    SortOrder so = ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING;
    m_context.getArguments().setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortOrder,so.toString());
    User user = m_context.getContainer().getUser();
    try
    {
      user.setTimesheetApprovalTimesheetSortBy(fieldName);
      user.setTimesheetApprovalTimesheetSortOrder(so.toString());
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
  }

  /*
   *  re-sort the whole tree and restore the current selection
   *
   */
  protected void resortData(String sortBy)
  {
    m_sorter.sort(getRootNode(), sortBy,
        !SortOrder.DESCENDING.toString().equals(
            m_context.getArguments().get(UserDef.FLD_TimesheetApprovalTimesheetSortOrder)));

    // Detached so the deselect and reselect steps below do not trigger rowSelectionChanged and
    // reload details.
    m_timesheetTable.removeTreeSelectionListener(this);

    int[] selrows = m_timesheetTable.getSelectedRows();

    TreePath[] selTreePaths = new TreePath[selrows.length];
    TreePath currentTreePath = null;

    int currentColumn = m_timesheetTable.getSelectedColumn();
    int currentRow = m_timesheetTable.getSelectionModel().getLeadSelectionIndex();

    // The lead row counts only if it is itself selected; its path is kept only when the lead index
    // is above 0.
    if (!m_timesheetTable.getSelectionModel().isSelectedIndex(currentRow))
    {
      currentRow = -1;
    }
    else if ( currentRow > 0)
    {
      currentTreePath = m_timesheetTable.getPathForRow(currentRow);
    }

    // Paths are taken while the rows still match the old order, and each row is deselected so the
    // selection can be rebuilt afterwards.
    for (int i = 0; i < selrows.length; i++)
    {
      selTreePaths[i] = m_timesheetTable.getPathForRow(selrows[i]);
      m_timesheetTable.getSelectionModel().removeSelectionInterval(selrows[i],selrows[i]);
    }

    // must do this before trying to find the treePath
    m_timesheetTable.syncLeafNodes();

    int lastFocusRow = -1;

    // Each saved path is looked up at its new row and reselected; the last one becomes the scroll
    // target unless a lead path was saved.
    for (int i = 0; i < selrows.length; i++)
    {
      lastFocusRow = m_timesheetTable.getRowForPath(selTreePaths[i]);
      m_timesheetTable.getSelectionModel().addSelectionInterval(lastFocusRow,lastFocusRow);
    }

    if (currentTreePath != null)
    {
      lastFocusRow = m_timesheetTable.getRowForPath(currentTreePath);
    }

    // Stays -1 when nothing was selected, so neither selection nor scrolling changes.
    if ( lastFocusRow >= 0 )
    {
      m_timesheetTable.getSelectionModel().addSelectionInterval(lastFocusRow,lastFocusRow);
      m_timesheetTable.scrollRectToVisible(m_timesheetTable.getCellRect(lastFocusRow,currentColumn,false));
    }

    m_timesheetTable.addTreeSelectionListener(this);
  }

  /**
   * Returns null instead of throwing for a column the table cannot map, for example an index out
   * of range.
   */
  protected String getColumnFieldName(int column)
  {
    String colFieldName = null;
    try
    {
      colFieldName = m_timesheetTable.getColumnFieldName(column);
    }
    catch (Exception e)
    {
      // do nothing
    }
    return colFieldName;
  }

  /**
   * Returns -1 for a null field name without asking the table.
   */
  protected int findColumnIndex(String fieldName)
  {
    if (fieldName == null )
    {
      return -1;
    }
    return m_timesheetTable.getColumnFieldNameIndex(fieldName);
  }

  /**
   * Draws the sort arrow only when the field is one of the shown columns.
   */
  protected void resetTableHeaderSortIcon(String initSortBy, boolean ascending)
  {
    int colIndex = findColumnIndex(initSortBy);
    if ( colIndex >= 0 )
    {
      m_timesheetTableHeader.setSortColumn(m_timesheetTable.getTable(), colIndex, ascending);
    }
  }

  /**
   * Draws the initial arrow before registering as sort listener, so setting it here does not call
   * back into tableSortChanged.
   */
  protected void initColumnHeaderSort(String initSortBy, boolean ascending)
  {
    resetTableHeaderSortIcon(initSortBy,ascending);
    m_timesheetTableHeader.addTableSortChangedListener(this);
  }

  protected void initColumnSorting()
  {
    try
    {
      // Resource short name is used only when no sort field is stored; during initTimesheetList,
      // initSorting has already stored one.
      String initSortBy = m_context.getArguments().getProperty(
          UserDef.FLD_TimesheetApprovalTimesheetSortBy,TimesheetDef.FLD_ResourceShortName);

      boolean ascending = ! SortOrder.DESCENDING.toString().equals(
        m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetSortOrder));

      initColumnHeaderSort(initSortBy, ascending);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * collapse all nodes and select the first row
   *
   */
  public void collapseAll()
  {
    m_timesheetTable.collapseAll();
    // Selects row 0 with the selection listener attached; rowSelectionChanged ignores it if row 0
    // is a group or the root.
    m_timesheetTable.getSelectionModel().setSelectionInterval(0, 0);
  }

  /**
   * expand all nodes
   *
   */
  public void expandAll()
  {
    m_timesheetTable.expandAll();
  }

  /**
   * Add the filters to the predefined field map for printing
   */
  protected Map<String, PredefinedField> getPredefinedFieldMap()
  {
    // Adds a "filter" entry labelled with the localized word for filter and valued with the ticked
    // filter item's text. m_selectedFilterItem must have been set by updateHeader before printing.
    Map predefinedFieldMap = super.getPredefinedFieldMap();
    StringLocalizer localizer = m_context.getLocalizer();

    predefinedFieldMap.put("filter", new PredefinedField("filter",
                                                         localizer.getLocalString("global.filter"),
                                                         m_selectedFilterItem.getText()));

    return predefinedFieldMap;
  }

  /**
   * Indexes the rolled-up hours as resource id, then timesheet id, then project id. Example: hours
   * for resource R, timesheet T and projects P1 and P2 end up as map[R][T] holding P1 and P2. A
   * null set gives an empty map. Two entries with the same three ids keep only whichever comes
   * later in the set's iteration.
   */
  protected Map<String, Map<String, Map<String, ResourceHour>>> createResourceHourMap(Set<ResourceHour> hours)
    throws PhoenixException
  {
    Map<String,Map<String,Map<String,ResourceHour>>> rollupMap =
      new HashMap<String,Map<String,Map<String,ResourceHour>>>();

    if (hours != null)
    {
      for (ResourceHour hour : hours)
      {

        String resourceId = hour.getResourceId();

        Map<String,Map<String,ResourceHour>> resourceMap = rollupMap.get(resourceId);
        if (resourceMap == null)
        {
          resourceMap = new HashMap<String,Map<String,ResourceHour>>();
          rollupMap.put(resourceId,resourceMap);
        }

        String timePeriodId = hour.getTimeSheetId();

        Map<String,ResourceHour> timePeriodMap = resourceMap.get(timePeriodId);
        if (timePeriodMap == null)
        {
          timePeriodMap = new HashMap<String,ResourceHour>();
          resourceMap.put(timePeriodId,timePeriodMap);
        }

        timePeriodMap.put(hour.getProjectId(),hour);
      }
    }
    return rollupMap;
  }

  //==========================================================================
  // Inner Classes
  //==========================================================================

  private class TimesheetPeriodComparator implements Comparator<TimesheetPeriod>
  {
    /**
     * Orders periods by start date, latest first, with periods whose date cannot be read placed
     * after dated ones.
     */
    public int compare(TimesheetPeriod period1, TimesheetPeriod period2)
    {
      Date period1Start = null;
      Date period2Start = null;

      try
      {
        period1Start = (Date)period1.getRawValue(TimesheetPeriodDef.FLD_StartDate);
      }
      catch (PhoenixException e)
      {
        // ignore
      }

      try
      {
        period2Start = (Date)period2.getRawValue(TimesheetPeriodDef.FLD_StartDate);
      }
      catch (PhoenixException e)
      {
        // ignore
      }

      if (period1Start != null &&
          period2Start != null)
      {
        // Equal dates give 1 rather than 0, so the TreeSet in populateTimesheetPeriodList never
        // treats two periods as duplicates and keeps both.
        return period1Start.after(period2Start)? -1: 1;
      }

      if (period1Start != null)
      {
        return -1;
      }
      return 1;
    }
  }

  /**
   * Tree table for the timesheet list that turns off the underlying table's own tooltips and gives
   * each wrapped node an id built from timesheet id and resource id.
   */
  protected static class TimesheetTreeTable extends BOTreeTable
  {
    public TimesheetTreeTable()
    {

      // The policy returns no location and no text for any cell, leaving hover help to the panel's
      // CustomToolTip.
      m_chart.getTable().setToolTipPolicy(
          (new IlvJTable.ToolTipPolicy()
          {
            @Override
            public Point getToolTipLocation(IlvJTable table, MouseEvent event, int row, int column)
            {
              return null;
            }

            @Override
            public String getToolTipText(IlvJTable table, MouseEvent event, IlvHierarchyNode node, String value, int row, int column)
            {
              return null;
            }
          }));
    }
    @Override
    protected IlogBOTreeTableNode wrapNode(BOTreeTableNode node)
    {
      return new IlogBOTreeTableNode(node,TimesheetDef.FLD_TimeSheetId, TimesheetDef.FLD_ResourceName)
      {
        public String getID()
        {
          // Joins the two ids with a colon, for example timesheet "T7" and resource "R2" give
          // "T7:R2".
          return getNode().getValue(TimesheetDef.FLD_TimeSheetId)
                 + ":" + getNode().getValue(TimesheetDef.FLD_ResourceId);
        }
      };
    }
  }
}
