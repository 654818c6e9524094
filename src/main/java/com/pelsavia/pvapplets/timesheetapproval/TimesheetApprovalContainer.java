package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.common.RawFormatter;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.remoting.StoreBOModifier;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.bo.timesheetapproval.TimesheetApprovalUserAccessControl;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.pvapplets.common.ComboBoxItem;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.TableUtils;
import com.pelsavia.pvapplets.common.widgets.AbstractContainer;
import com.pelsavia.pvapplets.common.widgets.SendMailPanel;
import com.pelsavia.pvapplets.common.widgets.dialogs.FindDialog;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;
import com.pelsavia.pvapplets.timesheetapproval.data.TimesheetApprovalDataSaver;
import com.pelsavia.pvapplets.timesheetapproval.data.TimesheetDataLoader;
import com.pelsavia.pvapplets.timesheetapproval.data.TimesheetDetailsDataLoader;
import com.pelsavia.pvapplets.timesheetapproval.email.EmailDataLoader;

import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The main panel container.
 */
public class TimesheetApprovalContainer extends AbstractContainer
{
    /**
     * Width of the reports frame.
     */
    public static final int REPORT_FRAME_WIDTH = 500;

    private static final long serialVersionUID = -9092961228367528996L;

    /**
     * Split pane component for displaying timesheet list and timesheet details.
     */
    private JSplitPane m_timesheetPane;

    /**
     * Custom reports display panel.
     */
    private TimesheetReportsPanel m_reportsPanel;

    /**
     * Display for timesheet tree table.
     */
    protected TimesheetListPanel m_timesheetList;

    /**
     * Data store for timesheet data.
     */
    protected RemoteDataStore m_dataStore;

    /**
     * Data store for timesheet details data.
     */
    private RemoteDataStore m_detailsDataStore;

    /**
     * Context for timesheet approval component.
     */
    protected transient TimesheetApprovalContext m_context;

    /**
     * Display for timesheet details.
     */
    protected TimesheetDetailsPanel m_timesheetDetails;

    /**
     * Container for reports panel.
     */
    private JFrame m_reportsFrame;

    /**
     * Display for timesheet info.
     */
    protected TimesheetDisplayPanel m_displayPanel;

    /**
     * Index value used for changing the size of the reports panel.
     */
    private int m_reportRows = 0;

    /**
     * Custom 'Find' dialog for searching timesheets and details tables.
     */
    private FindDialog m_findDialog;

    /**
     * Save search dialog values, to be used again later.
     */
    private FindDialog.FindState m_findState = null;

    /**
     * Business rules for enabling and disabling Approve and Reject toolbar buttons.
     */
    private transient ApproveRejectButtonRules m_approveRejectButtonRules;

    /**
     * Mapping of filters for timesheet grouping.
     */
    private transient Map<String, String> m_filterGroupingMap;

    /**
     * Business rules for enabling and disabling options in grouping menu.
     */
    private transient TimesheetApprovalGroupingRules m_filterGroupingRules;

    /**
     * BO modifier for setting formatters.
     */
    private BOModifier m_boModifier;

    /**
     * If UI is in middle of processing.
     */
    private boolean m_uiBlocked;

    /**
     * Constructor for applet.
     */
    public TimesheetApprovalContainer(TimesheetApprovalContext context)
        throws RemoteDataException, PhoenixException
    {
        super(new BorderLayout());
        IlvProductUtil.registerApplication("Primavera");
        m_approveRejectButtonRules = new ApproveRejectButtonRules();
        m_context = context;
        m_context.setContainer(this);
        updateProgressBar(1, m_context.getLocalizer().getLocalString("global.processing"));
        m_displayPanel = new TimesheetDisplayPanel(m_context);
        add(m_displayPanel, BorderLayout.NORTH);
        m_timesheetPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        m_timesheetList = new TimesheetListPanel(m_context);
        m_timesheetPane.setTopComponent(m_timesheetList);
        m_timesheetDetails = new TimesheetDetailsPanel(m_context);
        m_timesheetPane.setBottomComponent(m_timesheetDetails);
        add(m_timesheetPane, BorderLayout.CENTER);
        reloadDataAndInitUI();
    }

    /**
     * Protected no-arg constructor.
     */
    protected TimesheetApprovalContainer()
    {
    }

    /**
     * Open the reports panel in a frame.
     */
    public void showReportsPanel()
    {
        if (m_reportsFrame == null)
        {
            m_reportsPanel = new TimesheetReportsPanel(m_context);
            m_reportsFrame = new JFrame(
                m_context.getLocalizer().getLocalString("timesheetapproval.approval.report.title"));
            m_reportsFrame.add(m_reportsPanel);
            m_reportsFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            // DISPOSE_ON_CLOSE fires windowClosed. The references are cleared there so that the
            // next showReportsPanel call builds a fresh frame instead of reusing a disposed one.
            m_reportsFrame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e)
                {
                    m_reportsPanel = null;
                    m_reportsFrame = null;
                    super.windowClosed(e);
                }
            });
            m_reportRows = m_reportsPanel.getNumCustomReports();
            resizeReportFrame();
            m_reportsFrame.setLocationRelativeTo(null);
            m_reportsFrame.setIconImage(ImageIconFactory.getInstance()
                .getImage("oracle-logo-16.png"));
            m_reportsFrame.setVisible(true);
        }
        else
        {
            // This restores the frame if it was minimized before bringing it back to visible.
            m_reportsFrame.setExtendedState(JFrame.NORMAL);
            m_reportsFrame.setVisible(true);
        }
    }

    /**
     * The size of the reports panel is dependent on the number of custom reports available.
     */
    public void resizeReportFrame()
    {
        // The height grows 25 pixels per custom report and is capped at 500. With 0 reports it is
        // 250, with 1 it is 375, and with 4 it is 450. From 5 reports on, the capped value of 500
        // is used, which is less than the 475 the formula would otherwise give for 5.
        if (m_reportRows < 5)
        {
            if (m_reportRows == 0)
            {
                m_reportsFrame.setSize(REPORT_FRAME_WIDTH, 250);
            }
            else
            {
                m_reportsFrame.setSize(REPORT_FRAME_WIDTH, m_reportRows * 25 + 350);
            }
        }
        else
        {
            m_reportsFrame.setSize(REPORT_FRAME_WIDTH, 500);
        }
    }

    /**
     * Load data from the database and initialize the UI components.
     */
    private void reloadDataAndInitUI()
        throws RemoteDataException, PhoenixException
    {
        reloadDataStore();
        // The whole UI setup depends on this value. Without a last period id, the panel is
        // replaced by a message saying there are no timesheet periods.
        String lastPeriodId = (String)m_dataStore.getProperty(UserDef.FLD_TimesheetApprovalLastPeriodId);
        if (lastPeriodId != null)
        {
            updateProgressBar(25, m_context.getLocalizer().getLocalString("msg.processing_data"));

            Properties arguments = m_context.getArguments();

            m_filterGroupingMap = new LinkedHashMap<String, String>();
            m_filterGroupingRules = new TimesheetApprovalGroupingRules();
            String filterGroups =
                (String)m_dataStore.getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilterGroups);
            // When no saved filter-to-grouping map exists, the defaults are used and no
            // filter-groups argument is set. Otherwise the pipe string is parsed and also passed
            // on to the loaders.
            if (filterGroups == null)
            {
                m_filterGroupingMap = m_filterGroupingRules.getDefaultTimesheetFilterGroupBy();
            }
            else
            {
                m_filterGroupingMap =
                    m_filterGroupingRules.getFilterGroupingMapFromPipeString(filterGroups);
                arguments.setProperty(UserDef.FLD_TimesheetApprovalTimesheetFilterGroups, filterGroups);
            }

            // Blank saved values count as unset, and the listed defaults apply: activities by
            // project, sort by resource name, sort by activity name, ascending order.
            arguments.setProperty(UserDef.FLD_TimesheetApprovalDetailsGroupBy, loadPropertyFromStore(
                UserDef.FLD_TimesheetApprovalDetailsGroupBy, "activitiesByProject"));
            arguments.setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy, loadPropertyFromStore(
                UserDef.FLD_TimesheetApprovalTimesheetSortBy, TimesheetDef.FLD_ResourceName));
            arguments.setProperty(UserDef.FLD_TimesheetApprovalTimesheetSortOrder, loadPropertyFromStore(
                UserDef.FLD_TimesheetApprovalTimesheetSortOrder, SortOrder.ASCENDING.toString()));
            arguments.setProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, loadPropertyFromStore(
                UserDef.FLD_TimesheetApprovalDetailsSortBy, AssignmentDef.FLD_ActivityName));
            arguments.setProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder, loadPropertyFromStore(
                UserDef.FLD_TimesheetApprovalDetailsSortOrder, SortOrder.ASCENDING.toString()));

            arguments.setProperty(UserDef.FLD_TimesheetApprovalLastPeriodId, lastPeriodId);
            arguments
                .setProperty(UserDef.FLD_TimesheetApprovalApprovingAs, (String)m_dataStore
                    .getProperty(UserDef.FLD_TimesheetApprovalApprovingAs));
            arguments.setProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter, (String)m_dataStore
                .getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter));
            // Absent values are left out of the arguments instead of being stored as null, because
            // Properties does not accept null values.
            loadNullablePropertyFromStore(UserDef.FLD_TimesheetApprovalTimesheetGroupBy, m_dataStore,
                arguments);
            loadNullablePropertyFromStore(UserDef.FLD_TimesheetApprovalDetailsFilter, m_dataStore,
                arguments);


            arguments.put(UserDef.FLD_TimesheetColumnsList,
                m_dataStore.getProperty(UserDef.FLD_TimesheetColumnsList));
            arguments.put(UserDef.FLD_TimesheetDetailsColumnsList,
                m_dataStore.getProperty(UserDef.FLD_TimesheetDetailsColumnsList));


            TimesheetApprovalUserAccessControl accessControl =
                (TimesheetApprovalUserAccessControl)m_dataStore.getProperty("user_privileges");
            // This assumes the loader always supplies user_privileges. If it is absent, these
            // lines throw a NullPointerException.
            boolean canApproveAsPM = accessControl.getCanApproveAsPM();
            boolean canApproveAsRM = accessControl.getCanApproveAsRM();

            // Approve as a Delegate
            Set delegates = m_dataStore.getBusinessObjects(TimesheetDelegate.class);

            m_displayPanel.populateApproveCombo(
                arguments.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs),
                canApproveAsPM, canApproveAsRM);

            // Delegate approval is offered whenever the user has at least one TimesheetDelegate
            // record.
            boolean canApproveAsDelegate = delegates.size() > 0;
            arguments.put("activePmDelegatesAvailable", m_dataStore
                .getProperty("activePmDelegatesAvailable"));
            arguments.put("activeRmDelegatesAvailable", m_dataStore
                .getProperty("activeRmDelegatesAvailable"));
            arguments.put("canApproveAsDelegate", canApproveAsDelegate);
            arguments.put("resubmittedTimesheetAvailable", m_dataStore
                .getProperty("resubmittedTimesheetAvailable"));

            m_displayPanel.populateDelegateInfo(delegates);
            m_displayPanel.handleAlertMessages();

            m_timesheetList.populateTimesheetPeriodList(lastPeriodId, m_dataStore
                .getBusinessObjects(TimesheetPeriod.class));

            String timesheetFilter = arguments.getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter);
            // The grouping is looked up per filter. When the filter has no saved grouping, the
            // group-by argument is removed instead of keeping the previous filter's grouping.
            String groupBy = m_filterGroupingMap.get(timesheetFilter);
            updateArgs(UserDef.FLD_TimesheetApprovalTimesheetGroupBy, groupBy);
            m_timesheetList.updateSelectedGrouping(groupBy);
            initTimesheetListAndDetails();

            m_timesheetDetails.updateSelectedGrouping(arguments
                .getProperty(UserDef.FLD_TimesheetApprovalDetailsGroupBy));
            m_timesheetDetails.sortColumn(
                arguments.getProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy), SortOrder.ASCENDING
                    .toString().equals(
                        arguments.getProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder)));

            // Resubmitted timesheets span several periods, so the period combo is hidden for that
            // filter. Period grouping is shown for both the resubmitted and the action-required
            // views.
            m_timesheetList.showTimesheetPeriodCombo(
                !"resubmittedTimesheets".equals(timesheetFilter));
            m_timesheetList.showTimesheetPeriodGrouping(
                "resubmittedTimesheets".equals(timesheetFilter) ||
                    "actionRequiredTimesheets".equals(timesheetFilter)
                );
        }
        else
        {
            // All children, including the split pane, are removed. The list and details panels
            // still receive reloaded() below.
            removeAll();
            add(new JLabel(m_context.getLocalizer().getLocalString("tsa.message.noTimesheetPeriods"),
                SwingConstants.CENTER), BorderLayout.CENTER);
        }

        m_timesheetList.reloaded();
        m_timesheetDetails.reloaded();
        updateProgressBar(100, "");
    }

    /**
     * Load string value from data store.
     * @param propertyName the user session property stored on the database
     * @param defaultValue if session property has not been saved in the database
     * @return value of the session property
     */
    private String loadPropertyFromStore(String propertyName, String defaultValue)
    {
        String value = (String)m_dataStore.getProperty(propertyName);
        if (value == null || value.trim().length() == 0)
        {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Set preferences for divider position.
     * @param panelWidth the overall width of the JFrame or JApplet
     * @param panelHeight the overall height of the JFrame or JApplet
     */
    public void initSplitPane(int panelWidth, int panelHeight)
        throws PhoenixException
    {
        m_timesheetPane.setOneTouchExpandable(false);
        String dividerPercentage = (String)m_dataStore.getProperty(UserDef.FLD_TimesheetApprovalDividerLocation);

        double convertedValue = 0;
        try
        {
            // A missing (null) or unparsable stored value throws here, and the catch falls back to
            // 60 percent.
            convertedValue = Double.parseDouble(dividerPercentage);
        }
        catch (Exception e)
        {
            convertedValue = 0.6;
        }
        // The divider is stored as a fraction of the pane height, not in pixels. For example, 0.6
        // on a 700-pixel panel puts it at 420.
        int location = (int)(panelHeight * convertedValue);
        m_timesheetPane.setDividerLocation(location);
        BasicSplitPaneDivider divider = ((BasicSplitPaneUI)m_timesheetPane.getUI()).getDivider();
        divider.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e)
            {
                double currentLocation = m_timesheetPane.getDividerLocation();
                double currentHeight = m_timesheetPane.getHeight();
                // The fraction is saved again so that it survives a change in window size. A
                // 300-pixel divider on a 600-pixel pane is saved as "0.5". A pane height of 0
                // would give Infinity or NaN.
                double newDividerPercentage = currentLocation / currentHeight;
                try
                {
                    getUser().setTimesheetApprovalDividerLocation(
                        String.valueOf(newDividerPercentage));
                }
                catch (PhoenixException e1)
                {
                    e1.printStackTrace();
                }
            }
        });

        m_timesheetDetails.initSplitPane(panelWidth);
    }

    /**
     * Set timesheets in the timesheet list based on the current filter and sort.
     */
    private void initTimesheetListAndDetails()
        throws PhoenixException, RemoteDataException
    {
        updateProgressBar(50, m_context.getLocalizer().getLocalString("msg.processing_data"));

        String sortBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy);
        // Equal sort values are kept here rather than merged, because BOComparator never returns
        // 0. Replacing it with a comparator that can return 0 would silently drop timesheets that
        // share a sort value, such as two resources with the same name.
        Set timesheets = new TreeSet(new BOComparator(sortBy));
        timesheets.addAll(m_dataStore.getBusinessObjects(Timesheet.class));
        m_timesheetList
            .initTimesheetList(timesheets, m_dataStore.getBusinessObjects(ResourceHour.class));

        updateProgressBar(75, m_context.getLocalizer().getLocalString("msg.processing_data"));
        m_timesheetList.updateHeader(m_context.getArguments().getProperty(
            UserDef.FLD_TimesheetApprovalTimesheetFilter));

        loadTimesheetDetails(m_timesheetList.getSelectedNode());

        selectFirstTimesheet();
    }

    /**
     * After loading timesheets into the table, select the first timesheet row later on the
     * event dispatch thread.
     */
    protected void selectFirstTimesheet()
    {
        Runnable runnable = new Runnable() {
            public void run()
            {
                selectFirstTimesheetSync();
            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * @see #selectFirstTimesheet()
     */
    protected void selectFirstTimesheetSync()
    {
        m_timesheetList.selectFirstTimesheet();
        m_timesheetList.rowSelectionChanged();
        m_timesheetList.toggleApproveRejectButtons();
    }

    /**
     * Load initial timesheet data into the data store.
     */
    private void reloadDataStore()
        throws RemoteDataException
    {
        TimesheetDataLoader loader = new TimesheetDataLoader(m_context.getArguments());
        updateProgressBar(25, m_context.getLocalizer().getLocalString("msg.loading_data"));

        m_dataStore = RemoteRequest.loadData(loader);

        // Build the user formatter from preferences, user and currency
        GlobalPreferences preferences =
            m_dataStore.getBusinessObjects(GlobalPreferences.class).iterator()
                .next();
        PrmCurrency currency =
            m_dataStore.getBusinessObjects(PrmCurrency.class).iterator().next();
        User user = m_dataStore.getBusinessObjects(User.class).iterator().next();
        UserFormatter formatter = new UserFormatter(preferences, user, currency);
        m_context.setFormatter(formatter);
        m_context.setPeriodLabels((Map)m_dataStore
            .getProperty("timesheetPeriodLabels"));

        // The same modifier is applied to every store loaded later, so all BOs share this
        // formatter and User.
        m_boModifier = new BOModifier(formatter, user);
        m_dataStore.modifyBOs(m_boModifier);
    }

    /**
     * One of the timesheet view properties has been changed by the user. Save for future login.
     * @param property the name of the property stored on the database
     * @param newValue the column value from the database
     */
    public void propertyChanged(String property, String newValue)
    {
        if (property != null)
        {
            boolean reloadTimesheets = false;
            Properties props = m_context.getArguments();
            String currentValue = props.getProperty(property);
            if (currentValue != null)
            {
                // A change is detected in both directions. An equal value causes no reload. A null
                // new value removes the property, because Properties.setProperty rejects null.
                if (!props.getProperty(property).equals(newValue))
                {
                    // remove property for setProperty with a null value
                    if (newValue == null)
                    {
                        props.remove(property);
                    }
                    else
                    {
                        props.setProperty(property, newValue);
                    }
                    reloadTimesheets = true;
                }
            }
            // existing value is null, but new value is not null
            else if (newValue != null)
            {
                props.setProperty(property, newValue);
                reloadTimesheets = true;
            }
            if (reloadTimesheets)
            {
                reloadTimesheets();
            }
        }
    }

    /**
     * Reload timesheets based on new filter or new grouping.
     */
    protected void reloadTimesheets()
    {
        // The glass pane is installed immediately, and the actual work runs on a later event-queue
        // pass so that the blocking overlay can paint first.
        installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

        Runnable runnable = new Runnable() {
            public void run()
            {
                try
                {
                    reloadTimesheetsSync();
                    // The glass pane is removed in finally, so the UI is unblocked even if
                    // reloadTimesheetsSync throws.
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    removeGlassPane();
                }
            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * @see #reloadTimesheets()
     */
    protected void reloadTimesheetsSync()
        throws RemoteDataException, PhoenixException
    {
        String timesheetFilter = m_context.getArguments().getProperty(
            UserDef.FLD_TimesheetApprovalTimesheetFilter);
        String groupBy = m_filterGroupingMap.get(timesheetFilter);
        updateArgs(UserDef.FLD_TimesheetApprovalTimesheetGroupBy, groupBy);

        TimesheetDataLoader loader = new TimesheetDataLoader(m_context.getArguments());

        // Old timesheets and hours are removed before the merge so that records dropped by the new
        // filter do not linger. Other BO types in the main store are kept.
        m_dataStore.removeBusinessObjects(Timesheet.class);
        m_dataStore.removeBusinessObjects(ResourceHour.class);
        RemoteDataStore store = RemoteRequest.loadData(loader);
        // The modifier must run on the new BOs before they are added, or they would miss the
        // formatter and User.
        store.modifyBOs(m_boModifier);
        storeBosInStore(store.getBusinessObjects(Timesheet.class));
        storeBosInStore(store.getBusinessObjects(ResourceHour.class));
        initTimesheetListAndDetails();
        // This flag is read from the fresh store, not from the main one, because the main store's
        // properties are not reloaded here.
        m_context.getArguments().put("resubmittedTimesheetAvailable",
            store.getProperty("resubmittedTimesheetAvailable"));
        m_displayPanel.handleAlertMessages();
    }

    /**
     * Add BusinessObjects from one data store to another.
     * @param bos the list of BusinessObjects to add to the data store
     */
    private void storeBosInStore(Set<? extends BusinessObject> bos)
    {
        for (BusinessObject bo : bos)
        {
            m_dataStore.addBusinessObject(bo);
        }
    }

    /**
     * Update progress bar for UI loading.
     */
    @Override
    protected void updateProgressBar(int value, String message)
    {
        // Before the container has its own progress panel, which is the case during construction,
        // progress goes to the context's updater if one exists. Otherwise it is dropped.
        if (m_progressPanel == null)
        {
            if (m_context.getProgressUpdateable() != null)
            {
                m_context.getProgressUpdateable().updateProgress(value, message);
            }
        }
        else
        {
            super.updateProgressBar(value, message);
        }
    }

    /**
     * Wrap the timesheet columns into a field and character width string for saving to the database.
     * @param list the new list of timesheet columns to display
     */
    protected void updateTimesheetColumns(List<String> list)
    {
        Set businessObjects = m_dataStore.getBusinessObjects(User.class);
        m_context.getArguments().put(UserDef.FLD_TimesheetColumnsList,
            m_timesheetList.m_timesheetFieldList.buildFieldAndWidth(list));

        Iterator userBOs = businessObjects.iterator();
        while (userBOs.hasNext())
        {
            User user = (User)userBOs.next();
            try
            {
                user.setTimesheetColumnsList(
                    m_timesheetList.m_timesheetFieldList.buildDbStringFromColumns(list));
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }

        reloadTimesheets();
    }

    /**
     * Wrap the timesheet details columns into a field and character width string for saving 
     * to the database.
     * @param list the new list of timesheet details columns to display
     */
    protected void updateTimesheetDetailsColumns(List<String> list)
    {
        Set businessObjects = m_dataStore.getBusinessObjects(User.class);
        m_context.getArguments().put(UserDef.FLD_TimesheetDetailsColumnsList,
            m_timesheetDetails.m_timesheetDetailsFieldList.buildFieldAndWidth(list));

        Iterator userBOs = businessObjects.iterator();
        while (userBOs.hasNext())
        {
            User user = (User)userBOs.next();
            try
            {
                user.setTimesheetDetailsColumnsList(
                    m_timesheetDetails.m_timesheetDetailsFieldList.buildDbStringFromColumns(list));
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }

        reloadTimesheetDetails();
    }

    /**
     * The timesheet selection has changed, update timesheet details. Do this later on the
     * event dispatch thread so we can present the glass pane and progress bar.
     */
    protected void reloadTimesheetDetails()
    {
        installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
        Runnable runnable = new Runnable() {
            public void run()
            {
                try
                {
                    loadTimesheetDetails(m_timesheetList.getSelectedNode());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    removeGlassPane();
                }
            }
        };
        SwingUtilities.invokeLater(runnable);

    }

    /**
     * Update the timesheet details table for the given timesheet.
     * @param node the selected row in the timesheet list
     */
    protected void loadTimesheetDetails(BOTreeTableNode node)
        throws RemoteDataException, PhoenixException
    {
        boolean loadOriginalTimesheet = false;
        String originalPeriodId = null;
        if (node != null)
        {
            try
            {
                Timesheet timesheet = (Timesheet)node.getBusinessObject();
                String filter = m_context.getArguments().getProperty(
                    UserDef.FLD_TimesheetApprovalTimesheetFilter);
                // if it's a resubmission, load the timesheet period associated with the resubmission
                if ("resubmittedTimesheets".equals(filter)
                    || "actionRequiredTimesheets".equals(filter)
                    )
                {
                    // Under these filters the timesheet id is used as the period id, both for the
                    // loader argument and for the lookup below. When no node is selected,
                    // loadOriginalTimesheet stays false and the normal period path runs.
                    originalPeriodId = timesheet.getTimeSheetId();
                    m_context.getArguments().setProperty("resubmitted_timesheet_period_id",
                        originalPeriodId);
                    loadOriginalTimesheet = true;
                }
                m_context.getArguments()
                    .setProperty("timesheet_details_resource_id",
                        timesheet.getResourceId());
                m_detailsDataStore = RemoteRequest.loadData(new TimesheetDetailsDataLoader(m_context
                    .getArguments()));
                m_detailsDataStore.modifyBOs(m_boModifier);
            }
            finally
            {
                // The resubmission period id is only meant to go out with the one details load
                // above. It is removed in finally so that a thrown load cannot leave it in the
                // shared arguments and affect later loads.
                m_context.getArguments().remove("resubmitted_timesheet_period_id");
            }
        }
        TimesheetPeriod period = null;
        if (loadOriginalTimesheet)
        {
            // m_detailsDataStore is only reassigned when a node exists. loadOriginalTimesheet can
            // only be true in that case, so this never reads a stale store.
            period =
                m_detailsDataStore.getBusinessObject(TimesheetPeriod.class,
                    ObjectId.fromString(originalPeriodId));
            // If the details store has no period with that id, nothing is populated and the
            // details panel keeps whatever it showed before.
            if (period != null)
            {
                populateTimesheetDetails(period, node);
            }
        }
        else
        {
            period = getSelectedTimesheetPeriod();
            populateTimesheetDetails(period, node);
        }
    }

    /**
     * Get the TimesheetPeriod business object for the selected timesheet in the timesheet list.
     * @return the selected timesheet period. If no timesheets are displayed, e.g. "Submitted", the
     * return the last selected timesheet period
     */
    protected TimesheetPeriod getSelectedTimesheetPeriod()
        throws PhoenixException
    {
        String periodId = null;
        BOTreeTableNode selectedNode = m_timesheetList.getSelectedNode();
        // Group rows carry no Timesheet. The cast is only made on leaf rows, and for group rows
        // the last period id is used instead.
        if (selectedNode != null && !selectedNode.isGroup())
        {
            periodId = ((Timesheet)selectedNode.getBusinessObject()).getTimeSheetId();
        }
        if (periodId == null)
        {
            periodId =
                m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalLastPeriodId);
        }
        // periodId falls back to the last period id argument. If that argument is also missing,
        // ObjectId.fromString receives null.
        return m_dataStore.getBusinessObject(TimesheetPeriod.class, ObjectId
            .fromString(periodId));
    }

    /**
     * Populate the timesheet detail table with the selected timesheet.
     * @param period the BusinessObject representing all timesheets on the timesheet list 
     * for the selected resource
     * @param node the BusinessObject of the selected row of the timesheet list
     */
    private void populateTimesheetDetails(TimesheetPeriod period, BOTreeTableNode node)
        throws PhoenixException
    {
        if (node == null)
        {
            m_timesheetDetails.updateHeader(null, null);
            m_timesheetDetails.populateEmptyDetails(period);
            m_timesheetDetails.showEmptyDetails(true);
            return;
        }

        Timesheet timesheet = (Timesheet)node.getBusinessObject();
        m_timesheetDetails.updateHeader(m_context.getArguments().getProperty(
            UserDef.FLD_TimesheetApprovalDetailsFilter), timesheet
            .getRawString(TimesheetDef.FLD_ResourceName));

        m_timesheetDetails.setIsDaily(timesheet.getRawBoolean(TimesheetDef.FLD_DailyFlag));

        String sortBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy);

        Set projWbs = m_detailsDataStore.getBusinessObjects(Projwbs.class);
        // Non-work types are always sorted by their name field, whatever the details sort choice
        // is.
        Set nonWorkTypes = new TreeSet(new BOComparator(NonWorkTypeDef.FLD_NonWorkType));
        // The same duplicate-keeping comparator is used for assignments. Two assignments with the
        // same value in the sort field both stay in the set.
        Set assignments = new TreeSet(new BOComparator(sortBy));
        Set hours = m_detailsDataStore.getBusinessObjects(ResourceHour.class);
        nonWorkTypes.addAll(m_detailsDataStore.getBusinessObjects(NonWorkType.class));
        assignments.addAll(m_detailsDataStore.getBusinessObjects(Assignment.class));
        m_timesheetDetails.populateTimesheetDetails(period, assignments, nonWorkTypes, hours,
            timesheet, projWbs);
        m_timesheetList.toggleApproveRejectButtons();
    }

    /**
     * Save any customized column width changes through the data store.
     */
    public void saveData()
        throws RemoteDataException
    {
        // Column widths the user has dragged are written to the User first, so the modified-data
        // store picks them up in the same save.
        checkTimesheetColumns();

        RemoteDataStore dataStore = m_dataStore.getModifiedDataStore();
        RemoteDataSaver dataSaver = new TimesheetApprovalDataSaver();
        RemoteRequest.storeData(dataStore, dataSaver);
    }

    /**
     * Determine if the user changed the width on either the timesheet list or the time sheet detail
     * table.
     */
    private void checkTimesheetColumns()
    {
        if (m_timesheetList.m_timesheetFieldList.getIsColumnWidthChanged())
        {
            String dbValue = m_timesheetList.m_timesheetFieldList.buildDbStringFromSelectedColumns();
            try
            {
                getUser().setTimesheetColumnsList(dbValue);
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        if (m_timesheetDetails.m_timesheetDetailsFieldList.getIsColumnWidthChanged())
        {
            String dbValue =
                m_timesheetDetails.m_timesheetDetailsFieldList.buildDbStringFromSelectedColumns();
            try
            {
                getUser().setTimesheetDetailsColumnsList(dbValue);
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the JFrame that can contain custom reports.
     * @return the JFrame that can contain the custom reports
     */
    public JFrame getReportsFrame()
    {
        return m_reportsFrame;
    }

    /**
     * Set the context for this timesheet approval UI panel.
     * @param context the context for this timesheet approval UI panel
     */
    public void setContext(TimesheetApprovalContext context)
    {
        m_context = context;
    }

    /**
     * Search for text in the name column of the visible timesheets.
     * @param showDialog indicate that the find dialog should be displayed, otherwise 
     * use the previous search.
     */
    public void findTimesheets(boolean showDialog)
    {
        // The find is skipped while column 0 is selected. Otherwise the search runs in column 1.
        if (m_timesheetList.m_timesheetTable.getSelectedColumn() == 0)
        {
            return;
        }
        find(showDialog, m_timesheetList.m_timesheetTable.getTable(), 1);
    }

    /**
     * Search for text in the name column of the timesheet details.
     * @param showDialog indicate that the find dialog should be displayed, otherwise 
     * use the previous search.
     */
    public void findTimesheetDetails(boolean showDialog)
    {
        find(showDialog, m_timesheetDetails.m_activityTable.getTable(), 0);
    }

    /**
     * Search for text in the table.
     * @param showDialog indicate that the find dialog should be displayed, otherwise 
     * use the previous search.
     * @param table to be searched
     * @param defaultColumn column that should be searched
     */
    private void find(boolean showDialog, final JTable table, final int defaultColumn)
    {
        // Nothing is done on an empty table, not even showing the dialog.
        if (table.getRowCount() == 0)
        {
            return;
        }
        if (showDialog)
        {
            m_findDialog =
                new FindDialog(m_context.getAppFrame(), m_context.getLocalizer(), m_findState);
            m_findDialog.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event)
                {
                    // The dialog state is kept so that a later find without the dialog repeats the
                    // same search.
                    m_findState = m_findDialog.getState();
                    findNext(table, defaultColumn);
                }
            });
            m_findDialog.setLocationRelativeTo(table.getParent());
            m_findDialog.setModal(true);
            m_findDialog.setVisible(true);
        }
        else
        {
            findNext(table, defaultColumn);
        }
    }

    /**
     * Find the next matching entry based on the find state.
     * @param table to be searched
     * @param columnIndex column number to be searched
     */
    private void findNext(JTable table, int columnIndex)
    {
        TableUtils.findNext(table, m_findState, m_context.getLocalizer(), m_context.getContainer(),
            columnIndex);
    }

    /**
     * After timesheet details table filter has been changed, save, and load details data.
     * @param filterValue timesheet details filter value for assignments table view
     */
    public void filterTimesheetDetails(final String filterValue)
    {
        installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

        Runnable runnable = new Runnable() {
            public void run()
            {
                try
                {
                    filterTimesheetDetailsSync(filterValue);
                    removeGlassPane();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * @see #filterTimesheetDetails(String)
     */
    protected void filterTimesheetDetailsSync(String filterValue)
        throws PhoenixException
    {
        updateArgs(UserDef.FLD_TimesheetApprovalDetailsFilter, filterValue);
        populateTimesheetDetails(getSelectedTimesheetPeriod(), m_timesheetList.getSelectedNode());
    }

    /**
     * Save the timesheet note on the database.
     * @param resourceId the resource ID whose note is being updated
     * @param timesheetPeriodId the timesheet period ID for the timesheet
     * @param newTimesheetNote the new note to be used
     */
    public void updateTimesheetNotes(final String resourceId, final String timesheetPeriodId,
        final String newTimesheetNote)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                try
                {
                    RemoteDataStore dataStore =
                        new DefaultRemoteDataStore(m_context.getSession());
                    RemoteDataSaver dataSaver = new TimesheetApprovalDataSaver();
                    // Updating notes uses a new, separate store. Only these properties are sent,
                    // and the main store's modified BOs are not included.
                    dataStore.setProperty("timesheetApproveRejectNotesAction",
                        "updateNotes");
                    dataStore.setProperty("resourceIdsApproveRejectNotify",
                        resourceId);
                    dataStore.setProperty(UserDef.FLD_TimesheetApprovalLastPeriodId, timesheetPeriodId);
                    dataStore.setProperty("timesheetNote", newTimesheetNote);
                    RemoteRequest.storeData(dataStore, dataSaver);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(TimesheetApprovalContainer.this, e.getMessage(),
                        m_context.getLocalizer().getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }

    /**
     * Display a dialog to entire a timesheet rejection note.
     */
    public void showTimesheetRejectionDialog()
    {
        TimesheetRejectionDialog timesheetRejectionDialog = new TimesheetRejectionDialog(m_context);
        timesheetRejectionDialog.showDialog(TimesheetApprovalContainer.this);
    }

    /**
     * Approve all timesheets in the timesheet table.
     */
    public void approveSelectedTimesheets()
    {
        approveRejectTimesheets(true, null);
    }

    /**
     * Reject all timesheets in the timesheet table.
     * @param sendEmail users chose to send an email when doing the rejecting
     */
    public void rejectSelectedTimesheets(boolean sendEmail)
    {
        String customRejectionNote = null;
        if (sendEmail)
        {
            // With the email option, the rejection note is the body the user left in the mail
            // dialog. A null result, meaning no selection, no mail permission or an error, still
            // lets the rejection go ahead without a note.
            customRejectionNote = email(true);
        }
        approveRejectTimesheets(false, customRejectionNote);
    }

    /**
     * Build a map of Resource BusinessObjects keyed by the resource ID.
     * @param resourceBos the resource objects for emails to be created
     * @return a map of resource objects
     */
    public Map<String, Resource> getResourcesMap(Set<Resource> resourceBos)
    {
        Map<String, Resource> resources = new HashMap<String, Resource>();
        Resource resource;
        for (Iterator iter = resourceBos.iterator(); iter.hasNext();)
        {
            resource = (Resource)iter.next();
            try
            {
                // If reading the resource ID fails, that resource is left out of the map.
                resources.put(resource.getResourceId(), resource);
            }
            catch (PhoenixException e)
            {
                // ignore this exception
            }
        }
        return resources;
    }

    /**
     * Get the email addresses as a String. If selected resources do not have email addresses,
     * they will be ignored.
     * @param resourceIds selected resource IDs to create email addresses.
     * @param resourceBos the resource objects for emails to be created
     * @return the email addresses as a String
     */
    public String getEmailAddresses(List<String> resourceIds, Set<Resource> resourceBos)
    {
        // A HashSet removes repeated addresses, but the order of the joined ";" string is not
        // defined.
        Set emails = new HashSet();

        Map<String, Resource> resources = getResourcesMap(resourceBos);

        String addresses = null;

        String name = null;
        String address = null;
        Resource r = null;
        for (int i = 0; i < resourceIds.size(); i++)
        {
            r = resources.get(resourceIds.get(i));
            if (r != null)
            {
                try
                {
                    name = r.getResourceName();
                    address = r.getEmailAddress();
                }
                catch (PhoenixException efe)
                {
                    name = null;
                    address = null;
                }

                // Resources without an email address, or whose read fails, are skipped silently.
                // Unknown IDs are skipped too.
                if (address != null && address.trim().length() > 0)
                {
                    if (name != null)
                    {
                        name = name.replace('"', '\'');
                    }
                    else
                    {
                        name = "";
                    }
                    // This builds entries of the form "Name"<address>. Double quotes in names
                    // become single quotes so the quoting is not broken. A missing name gives an
                    // empty quoted name.
                    emails.add('\"' + name + "\"<" + address + '>');
                }
            }
        }

        addresses = StrUtil.collectionToString(emails, ";");
        return addresses;
    }

    /**
     * If the current mail server is available and the user has an email address, allow
     * email to be sent.
     * @param accessControl to determine if we can send email
     * @return if we can send email
     */
    private boolean canSendEmail(TimesheetApprovalUserAccessControl accessControl)
    {
        if (!accessControl.isEmailServerAvailable())
        {
            JOptionPane.showMessageDialog(TimesheetApprovalContainer.this,
                m_context.getLocalizer().getLocalString("error.noMailServer"),
                m_context.getLocalizer().getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        else if (!accessControl.getUserHasEmailAddress())
        {
            JOptionPane.showMessageDialog(TimesheetApprovalContainer.this,
                m_context.getLocalizer().getLocalString(
                    "error.noSenderEmailAddress"),
                m_context.getLocalizer().getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Email the selected resources found in the timesheet list table.
     * @param isReject indicate if this is an email for the rejection note on the timehseet
     * @return body of email message
     */
    public String email(boolean isReject)
    {
        try
        {
            List resourceIds = m_timesheetList.getResourceIdsFromSelectedNodes();
            if (resourceIds.size() == 0)
            {
                return null;
            }
            TimesheetApprovalUserAccessControl accessControl =
                (TimesheetApprovalUserAccessControl)m_dataStore.getProperty("user_privileges");

            if (!canSendEmail(accessControl))
            {
                return null;
            }

            String currentFilter =
                m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter);

            StringBuilder emailTxt = new StringBuilder();
            emailTxt.append(m_context.getContainer().m_timesheetList
                .getTimesheetPeriodLabel(getSelectedTimesheetPeriod()));
            StringBuilder subject = new StringBuilder();
            StringBuilder body = new StringBuilder();

            // A reject action uses the rejected wording regardless of the current filter.
            // Otherwise the wording depends on the filter, and the default notice body is just a
            // newline followed by the URL.
            if (isReject || "rejectedTimesheets".equals(currentFilter))
            {
                subject.append(m_context.getLocalizer().getFormattedLocalString(
                    "timesheetapproval.email.subject.rejected", new Object[]
                    {
                        emailTxt.toString()
                    }));
                body.append(m_context.getLocalizer().getLocalString(
                    "timesheetapproval.email.body.rejected"));
            }
            else if ("notSubmittedTimesheets".equals(currentFilter))
            {
                subject.append(m_context.getLocalizer().getFormattedLocalString(
                    "timesheetapproval.email.subject.not.submitted", new Object[]
                    {
                        emailTxt.toString()
                    }));
                body.append(m_context.getLocalizer().getLocalString(
                    "timesheetapproval.email.body.not.submitted"));
            }
            else
            {
                subject.append(m_context.getLocalizer().getFormattedLocalString(
                    "timesheetapproval.email.subject.notice", new Object[]
                    {
                        emailTxt.toString()
                    }));
                body.append("\n");
            }

            String serverUrl = accessControl.getTimesheetUrl();
            if (serverUrl != null && serverUrl.trim().length() > 0)
            {
                body.append(serverUrl);
            }

            m_context.getArguments().setProperty("emailResourceIds",
                StrUtil.collectionToCSV(resourceIds));
            String tos =
                getEmailAddresses(resourceIds, RemoteRequest.loadData(
                    new EmailDataLoader(m_context.getArguments()))
                    .getBusinessObjects(Resource.class));

            SendMailPanel sendMailPanel = m_context.getSendMailPanel();
            sendMailPanel.setEmailContent(accessControl.getUserEmailAddress(), "", "", tos, subject
                .toString(), body.toString());

            // Open the dialog
            sendMailPanel.showDialog(TimesheetApprovalContainer.this, m_context.getLocalizer()
                .getLocalString("lbl.EmailWindowTitle"));

            // The body is read after the dialog closes, so any edits the user made to it are
            // returned.
            return sendMailPanel.getBody();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Approve or reject the timesheet for the selected resources.
     * @param isApprove indicate if timesheets should be approved
     * @param customRejectionNote note sent with a rejection, may be null
     */
    public void approveRejectTimesheets(final boolean isApprove, final String customRejectionNote)
    {
        // The IDs and the period-to-resources map are gathered from the current selection before
        // the deferred run, so later selection changes do not affect them. If reading a timesheet
        // fails, the map is left partial while the ID list stays complete.
        final List<String> listOfResourceIds = m_timesheetList.getResourceIdsFromSelectedNodes();
        final Map<String, List<String>> timesheetResourceMap = new HashMap<String, List<String>>();

        List<Timesheet> bos = m_timesheetList.getSelectedTimesheets();

        try
        {
            for (Timesheet timesheet : bos)
            {
                String timesheetPeriodId = timesheet.getTimeSheetId();

                List<String> resourceIdList = timesheetResourceMap.get(timesheetPeriodId);
                if (resourceIdList == null)
                {
                    resourceIdList = new ArrayList<String>();
                    timesheetResourceMap.put(timesheetPeriodId, resourceIdList);
                }

                resourceIdList.add(timesheet.getResourceId());
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        if (listOfResourceIds.size() == 0)
        {
            return;
        }

        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                try
                {
                    installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
                    RemoteDataStore dataStore = new DefaultRemoteDataStore(m_context.getSession());

                    // Values other than isRm and isPm are passed through as they are, so delegate
                    // keys from the combo go straight to the saver.
                    String approvingAs =
                        ((ComboBoxItem)m_displayPanel.m_approveCombo.getSelectedItem()).getKey();
                    boolean approvingAsRM =
                        "isRm".equals(approvingAs);
                    boolean approvingAsPM =
                        "isPm".equals(approvingAs);

                    RemoteDataSaver dataSaver = new TimesheetApprovalDataSaver();
                    dataStore
                        .setProperty(
                            "timesheetApproveRejectNotesAction",
                            isApprove ? "approveTimesheets"
                                : "rejectTimesheets");
                    dataStore.setProperty("resourceIdsApproveRejectNotify",
                        (Serializable)listOfResourceIds);
                    dataStore.setProperty("timesheetPeriodResourceMap",
                        (Serializable)timesheetResourceMap);
                    if (approvingAsRM)
                    {
                        dataStore.setProperty(UserDef.FLD_TimesheetApprovalApprovingAs,
                            "isRm");
                    }
                    else if (approvingAsPM)
                    {
                        dataStore.setProperty(UserDef.FLD_TimesheetApprovalApprovingAs,
                            "isPm");
                    }
                    else
                    {
                        dataStore.setProperty(UserDef.FLD_TimesheetApprovalApprovingAs, approvingAs);
                    }
                    if (customRejectionNote != null)
                    {
                        dataStore.setProperty("customTimesheetRejectionNote",
                            customRejectionNote);
                    }
                    RemoteRequest.storeData(dataStore, dataSaver);
                    // Timesheets are reloaded in the same deferred task so the list shows the new
                    // statuses. The finally block always unblocks the UI, even when saving fails.
                    reloadTimesheetsSync();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    removeGlassPane();
                }
            }
        });
    }

    /**
     * Check if timesheets for the selected resources can be either approved or rejected.
     * 
     * Business rules are based on settings in global preferences, the timesheet status, 
     * if assignments are being viewed, and if non-timesheet data is being viewed.
     * 
     * @param isApprove indicate if approving or rejecting timesheets
     * @return if aproving or rejectinging is allowed for the selected timesheets
     */
    protected boolean enableApproveReject(boolean isApprove)
    {
        try
        {
            GlobalPreferences preferences =
                m_dataStore.getBusinessObjects(GlobalPreferences.class).iterator()
                    .next();
            // The approval-levels preference is stored as a string. A non-numeric value throws
            // NumberFormatException, which this catch does not handle.
            int approvalLevels = Integer.parseInt(preferences.getTSApprovalLevels());
            String level2ApprovalOrder = preferences.getLevel2TSApprovalOrder();

            String currentFilter =
                m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter);
            String approvingAs = ((ComboBoxItem)m_displayPanel.m_approveCombo.getSelectedItem()).getKey();

            Set listOfSelectedTimesheetStatus =
                new HashSet(m_timesheetList.getListOfTimesheetStatusFromSelectedNodes());

            m_approveRejectButtonRules.setApprovalLevel(approvalLevels);
            m_approveRejectButtonRules.setApprovingAs(approvingAs);
            m_approveRejectButtonRules.setCurrentFilter(currentFilter);
            m_approveRejectButtonRules.setLevel2ApprovalOrder(level2ApprovalOrder);
            m_approveRejectButtonRules.setSetOfSelectedTimesheetStatus(listOfSelectedTimesheetStatus);
            // If the details have not been loaded yet, the counts are 0.
            m_approveRejectButtonRules
                .setNumberAssignments(m_timesheetDetails.m_timesheetDetails != null ? m_timesheetDetails.m_timesheetDetails
                    .getNumUniqueAssignments()
                    : 0);
            m_approveRejectButtonRules
                .setNumberOverheadAssignments(m_timesheetDetails.m_timesheetDetails != null ? m_timesheetDetails.m_timesheetDetails
                    .getNumUniqueNonWorkTypes()
                    : 0);

            return isApprove ? m_approveRejectButtonRules.enableApproveButton()
                : m_approveRejectButtonRules.enableRejectButton();

        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        // If reading preferences fails, approve and reject are disabled. showApproveReject instead
        // defaults to showing the buttons.
        return false;
    }

    /**
     * Determine if the Approve/Reject buttons and menu items are visible in the application.
     * @param isApprove indicate if approving or rejecting timesheets
     * @return if aproving or rejectinging is allowed for the selected timesheets
     */
    protected boolean showApproveReject(boolean isApprove)
    {
        try
        {
            GlobalPreferences preferences =
                m_dataStore.getBusinessObjects(GlobalPreferences.class).iterator()
                    .next();
            int approvalLevels = Integer.parseInt(preferences.getTSApprovalLevels());
            m_approveRejectButtonRules.setApprovalLevel(approvalLevels);
            return isApprove ? m_approveRejectButtonRules.showApproveButton()
                : m_approveRejectButtonRules.showRejectButton();
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * @return the component for listing the timesheets.
     */
    public TimesheetListPanel getTimesheetListPanel()
    {
        return m_timesheetList;
    }

    /**
     * @return the component for reporting on timesheets.
     */
    public TimesheetReportsPanel getTimesheetReportsPanel()
    {
        return m_reportsPanel;
    }

    /**
     * @return the component for timesheet details table or hours table.
     */
    public TimesheetDetailsPanel getTimesheetDetailsPanel()
    {
        return m_timesheetDetails;
    }

    /**
     * @return the component for displaying timesheet information.
     */
    public TimesheetDisplayPanel getTimesheetDisplayPanel()
    {
        return m_displayPanel;
    }

    /**
     * Install the glass pane and set the blocking variable.
     */
    @Override
    public void installGlassPane(Color background)
    {
        m_uiBlocked = true;
        super.installGlassPane(background);
    }

    /**
     * Hide the progress panel and glass pane and unblock the UI.
     */
    public void removeGlassPane()
    {
        if (m_progressPanel != null)
        {
            m_progressPanel.setVisible(false);
        }
        if (m_glassPane != null)
        {
            m_glassPane.setVisible(false);
        }

        // The glass pane reference is cleared, so installGlassPane must create a new one. Focus
        // returns to the list before the UI is unblocked.
        m_glassPane = null;
        m_timesheetList.focusListPanel();
        m_uiBlocked = false;
    }

    /**
     * Load String from database stored as a session property. If it is not saved on the database,
     * it will not be in the set input properties for the applet.
     */
    protected void loadNullablePropertyFromStore(String propertyName, RemoteDataStore dataStore,
        Properties props)
    {
        Serializable propValue = dataStore.getProperty(propertyName);
        if (propValue != null)
        {
            props.put(propertyName, propValue);
        }
    }

    /**
     * Save the grouping from the timesheet table and reload timesheets for the selected
     * timesheet filter.
     * 
     * @param groupValue indicate by which field timesheets should be grouped in the timesheet 
     * list table
     */
    public void groupTimesheets(final String groupValue)
    {
        installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

        Runnable runnable = new Runnable() {
            public void run()
            {
                try
                {
                    groupTimesheetsSync(groupValue);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    removeGlassPane();
                }
            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * @see #groupTimesheets(String)
     */
    protected void groupTimesheetsSync(String groupValue)
        throws PhoenixException, RemoteDataException
    {
        String currentFilter =
            m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter);

        // Like getUser(), this assumes one User is loaded. getUserObject() returns null instead of
        // throwing.
        User user = m_dataStore.getBusinessObjects(User.class).iterator().next();

        // The grouping is remembered per filter and saved as a pipe string on the User, so each
        // filter restores its own grouping at the next login.
        m_filterGroupingMap.put(currentFilter, groupValue);
        user.setTimesheetApprovalTimesheetFilterGroups(m_filterGroupingRules
            .getFilterGroupingPipeStringFromMap(m_filterGroupingMap));

        updateArgs(UserDef.FLD_TimesheetApprovalTimesheetGroupBy, groupValue);
        initTimesheetListAndDetails();
    }

    /**
     * Update the property value in the arguments.
     * @param property name of variable
     * @param propertyValue value for variable
     */
    private void updateArgs(String property, String propertyValue)
    {
        if (propertyValue == null)
        {
            m_context.getArguments().remove(property);
        }
        else
        {
            m_context.getArguments().setProperty(property, propertyValue);
        }
    }

    /**
     * A new grouping option has been selected. Save and reload table.
     * @param groupValue grouping for timesheet details table or activity table
     */
    public void groupTimesheetDetails(final String groupValue)
    {
        installGlassPane(UIConstants.TOOLBAR_GRADIENT_START_COLOR);

        Runnable runnable = new Runnable() {
            public void run()
            {
                try
                {
                    groupTimesheetsDetailsSync(groupValue);
                    removeGlassPane();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * @see #groupTimesheetDetails(String)
     */
    protected void groupTimesheetsDetailsSync(String groupValue)
        throws PhoenixException
    {

        updateArgs(UserDef.FLD_TimesheetApprovalDetailsGroupBy, groupValue);
        getUser().setTimesheetApprovalDetailsGroupBy(groupValue);
        populateTimesheetDetails(getSelectedTimesheetPeriod(), m_timesheetList.getSelectedNode());
    }

    /**
     * Get the User BusinessObject.
     * @return User object.
     */
    protected User getUserObject()
    {
        Set userBOs = m_dataStore.getBusinessObjects(User.class);
        if (userBOs.size() > 0)
        {
            return (User)userBOs.iterator().next();
        }
        return null;
    }

    /**
     * Get the GlobalPreferences BusinessObject.
     * @return GlobalPreferences object.
     */
    protected GlobalPreferences getGlobalPreferences()
    {
        Set gpBOs = m_dataStore.getBusinessObjects(GlobalPreferences.class);
        if (gpBOs.size() > 0)
        {
            return (GlobalPreferences)gpBOs.iterator().next();
        }
        return null;
    }

    /**
     * Get the table for displaying timesheets.
     * @return table for displaying timesheets
     */
    protected TreeTable<BOTreeTableNode> getTimesheetTable()
    {
        return m_timesheetList.m_timesheetTable;
    }

    /**
     * Get the grouping associated with a timesheet filter.
     * @param filter name of the filter
     * @return grouping associated with the filter
     */
    public String getGroupingForFilter(String filter)
    {
        return m_filterGroupingMap.get(filter);
    }

    /**
     * Get the User BusinessObject.
     * @return the User object
     */
    public User getUser()
    {
        return m_dataStore.getBusinessObjects(User.class).iterator().next();
    }


    /**
     * @return if UI is being blocked
     */
    public final boolean isUiBlocked()
    {
        return m_uiBlocked;
    }

    /**
     * @param uiBlocked if UI is being blocked
     */
    public final void setUiBlocked(boolean uiBlocked)
    {
        m_uiBlocked = uiBlocked;
    }

    /**
     * Custom comparator implementation for comparing two BOs based on their field values.
     * Equal values compare as greater so that sorted sets keep duplicates.
     */
    private class BOComparator
        implements Comparator<BusinessObject>
    {
        /**
         * Field for comparing between BOs.
         */
        private final String m_field;

        /**
         * @param field for comparing between BOs
         */
        public BOComparator(String field)
        {
            m_field = field;
        }

        /**
         * Compare two BOs by the current field.
         */
        public int compare(BusinessObject bo1, BusinessObject bo2)
        {
            try
            {
                int val =
                    bo1.getRawString(m_field).compareToIgnoreCase(bo2.getRawString(m_field));
                // A TreeSet built with this comparator treats compare()==0 as a duplicate and
                // drops it, so equal field values are reported as greater to keep every BO. The
                // price is that the comparator is not symmetric: compare(a, b) and compare(b, a)
                // can both return 1, so contains() and remove() on these sets cannot find elements
                // by equality.
                return val == 0 ? 1 : val;
            }
            catch (Exception e)
            {
                // fall through and treat as greater
            }
            // A null field value or a failed read also lands here and sorts after the other BO.
            // Such BOs still end up in the set, but their position depends on insertion order.
            return 1;
        }
    }

    /**
     * Implementation of StoreBOModifier that applies the formatters and user object
     * to the business objects of a data store.
     */
    private static class BOModifier
        implements StoreBOModifier
    {
        private static final long serialVersionUID = 4565924089765247507L;

        /**
         * Formatter used by the component.
         */
        private final Formatter m_formatter;
        
        /**
         * User object set on each business object.
         */
        private final User m_user;
        
        /**
         * Create a new BOModifier.
         * @param formatter formatter used by the component
         * @param user timesheet user for the component
         */
        public BOModifier(Formatter formatter, User user)
        {
            m_formatter = formatter;
            m_user = user;
        }
        
        /**
         * Set client side formatters and the user object on the BO.
         * 
         * @return always true
         */
        public boolean modify(BusinessObject bo)
        {
            // The formatter is set on every BO. modify always returns true.
            bo.setFormatter(m_formatter);
            bo.setUserObject(m_user);
            RawFormatter.setFormatter(bo);

            return true;
        }
    }
}
