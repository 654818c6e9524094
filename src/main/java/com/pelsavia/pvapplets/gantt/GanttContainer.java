package com.pelsavia.pvapplets.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.remoting.UserStoreBOModifier;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.bo.HoursPerPeriodImpl;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.guisupport.util.HoursPerPeriodHelper;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.AppletStringLocalizer;
import com.pelsavia.pvapplets.common.util.ComponentAssociationManager;
import com.pelsavia.pvapplets.common.util.DualTableNavigator;
import com.pelsavia.pvapplets.common.util.TableEditModeKeyListener;
import com.pelsavia.pvapplets.common.widgets.BlockingGlassPane;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;
import com.pelsavia.pvapplets.gantt.columns.CustomTreeColumn;
import com.pelsavia.pvapplets.gantt.layers.DataDateLayer;
import com.pelsavia.pvapplets.gantt.layers.ProgressLineLayer;
import com.pelsavia.pvapplets.gantt.layers.SpotlightLayer;
import com.pelsavia.pvapplets.gantt.pmapp.common.CalendarCacheFactory;
import com.pelsavia.pvapplets.gantt.pmapp.common.PreloadCalendarCache;
import com.pelsavia.pvapplets.gantt.print.GanttChartPrintable;
import com.pelsavia.pvapplets.gantt.print.GanttPrintableDocument;
import com.pelsavia.pvapplets.gantt.print.GanttPrintingController;
import com.pelsavia.pvapplets.gantt.rules.ValidatorFactory;
import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttComponentManager;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvJScrollPane;
import ilog.views.gantt.IlvTimeUtil;
import ilog.views.gantt.event.HeaderHeightChangedEvent;
import ilog.views.gantt.event.HeaderListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.grid.IlvVerticalGanttGrid;
import ilog.views.gantt.graphic.grid.IlvWeekendGrid;
import ilog.views.gantt.print.IlvGanttPrintableDocument;
import ilog.views.gantt.print.IlvGanttPrintingController;
import ilog.views.gantt.scale.IlvBasicTimeScaleRow;
import ilog.views.gantt.scale.IlvGanttTimeScale;
import ilog.views.gantt.scale.IlvQuarterTimeScaleRow;
import ilog.views.gantt.scale.IlvTimeScale;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.swing.IlvJTableColumn;
import ilog.views.gantt.swing.IlvJTableHeader;
import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.RepaintManager;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.table.JTableHeader;
import javax.swing.tree.MutableTreeNode;

/**
 * Responsible for building the Gantt chart, handling the layout, and managing
 * interaction with the Gantt chart.
 */
public abstract class GanttContainer extends JPanel implements SortableTableHeaderCellRenderer.TableSortChangedListener
{

    private static final long serialVersionUID = -1187039079069300858L;

    // need the same constants as JOptionPane.YES_NO_CANCEL_OPTION
    public static final int YES_OPTION = 0;
    public static final int NO_OPTION = 1;
    public static final int CANCEL_OPTION = 2;
    public static final int CLOSED_OPTION = -1;

    public static final int SAVE_NONE_OPTION = 0;
    public static final int SAVE_DATA_OPTION = 1;
    public static final int SAVE_VIEW_OPTION = 2;
    public static final int SAVE_BOTH_OPTION = 3;

    /* Left white space when moving curtain smart position. */
    private static final int WHITE_CLICK_H_OFFSET = -50;
    protected final static Color m_defaultBackground = AbstractContext.getDefaultBackground();

    /**
     * The context storing common objects.
     */
    protected final GanttContext m_context;

    /**
     * Multi-level Gantt chart for displaying activities.
     */
    protected IlvGanttChart m_chart;

    /**
     * Holds the properties retrieved from the applet parameters. Used here
     * mainly to retrieve the WBS ID.
     */
    protected Properties m_ganttProperties;
    
    
    /**
     * The data store with all the data.
     */
    protected RemoteDataStore m_dataStore;

    /**
     * A clipboard for cutting/pasting activities in memory.
     */
    protected GanttBOClipboard m_ganttClipboard;

    /**
     * The domain info such as data date and currency information.
     */
    protected GanttDomain m_domain;

    /**
     * The left table showing the activity hierarchy, outside the Gantt chart.
     */
    protected IlvJTable m_lockedTable;

    /**
     * The progress line layer for drawing the progress line graphics.
     */
    protected ProgressLineLayer m_progressLineLayer;

    /**
     * The data date layer for drawing the data date graphics.
     */
    protected DataDateLayer m_dataDateLayer;

    /**
     * The spotlight layer for drawing the spotlight graphics.
     */
    protected SpotlightLayer m_spotlightLayer;

    /**
     * The localizer for returning localized strings.
     */
    protected StringLocalizer m_localizer;
    
    
    /**
     * Applet session used for retrieving data.
     */
    protected AppletSession m_session;

    /**
     * Set to true when error message dialogs should not be displayed.
     */
    protected boolean m_needHideErrorMessageWindow = false;

    /**
     * Tracks the last exception displayed to the user via
     * {@link #displayExceptionDialog(Exception)} (or related methods).
     */
    protected transient Exception m_lastException;

    /**
     * True if the view should show the WBS group view.
     */
    protected boolean m_isWbsGroupView = false;

    /**
     * The ID of the default user-defined view being shown.
     */
    protected String m_defaultViewId = null;

    /**
     * Flag for tracking if any data values have changed.
     */
    private boolean m_isDirty = false;

    /**
     * Flag set while data is being reloaded. If true, divider changes are not
     * treated as view changes.
     */
    protected boolean m_isReloading = false;
    
    protected JSplitPane m_mainSplitPane = null;

    protected ComponentAssociationManager m_ComponentAssociationManager = new ComponentAssociationManager();
    protected BlockingGlassPane m_glassPane = null;
    protected Timer m_glassPaneTimer = null;
    protected long m_reloadEndTime = 0;

    protected JMenuItem m_expandMenuItem = null;
    protected JMenuItem m_collapseMenuItem = null;
    protected JMenuItem m_nextHighlightMenuItem = null;
    protected JMenuItem m_prevHighlightMenuItem = null;

    protected SortableTableHeaderCellRenderer m_tableheader = null;

    protected IlvJScrollPane m_lockedScrollPane;

    private boolean m_isViewDirty = false;

    /** Gantt printing engine. */
    protected IlvGanttPrintingController m_printController = null;

    /**
     * The printable document wrapper. Internally which it wraps an
     * IlvGanttPrintableDocument it caches the various parameters and layout
     * information that is used by the printing engine. This allows the print
     * settings, namely the page setup attributes to be referenced to the
     * document so for example changes to the header string can be retrieved
     * easily.
     */
    protected IlvGanttPrintableDocument m_printableDocument = null;

    protected ViewWidthManager m_viewWidthManager = new ViewWidthManager();

    protected Timescale[] m_timescaleOptions = { Timescale.YEAR_QUARTER,
            Timescale.YEAR_MONTH, Timescale.QUARTER_MONTH, Timescale.MONTH_WEEK };

    protected TimescaleMouseAdapter m_timescaleMouseAdapter;

    protected FinancialPeriodHelper m_financialPeriodHelper;

    /**
     * The time scale that has already been set up with the custom rows.
     */
    protected IlvGanttTimeScale m_ganttTimeScale;

    /**
     * Current selected view
     */
    protected ActivityView m_currentView = null;

    protected JToggleButton m_toggleShowSpotlightButton = null;

    /**
     * The date where the curtain (end of the spotlight) rests.
     */
    protected Date m_curtainDate = null;

    protected int m_printRange = 1;

    protected boolean m_isPageSetupChanged = false;

    protected Set<GanttTreeNode> m_modifiedNodes = new HashSet<GanttTreeNode>();

    public static final int FINANCIAL_PERIOD_ROW = 7;

    protected Formatter m_globalFormatter;

    /**
     * Constructs a new instance of GanttContainer.
     * 
     * @param ganttProps
     *            The applet parameters specifying the view/WBS as well as
     *            connection settings.
     * @param context
     *            The common context.
     */
    public GanttContainer(Properties ganttProps, GanttContext context)
    {
        m_context = context;
        IlvProductUtil.registerApplication( "Primavera" );

        this.setLayout(new BorderLayout());

        m_ganttProperties = ganttProps;

        m_domain = null;
        m_ganttClipboard = null;

        // User information - used to set the language and locale, and ultimately
        // the StringLocalizer.
        String uId = m_ganttProperties.getProperty("UserId");
        String dbId = m_ganttProperties.getProperty("DBId");
        String requestorLanguage = m_ganttProperties.getProperty("Language");
        String requestorCountry = m_ganttProperties.getProperty("Country");
        String requestorVariant = m_ganttProperties.getProperty("Variant");
        String brand = m_ganttProperties.getProperty("Brand");
        String requestorLocale = m_ganttProperties.getProperty("RequestorLocale");
        String uSessionId = m_ganttProperties.getProperty("USessionId");

        // This is installed before the AppletSession is built, which comes next.
        StringLocalizerFactory.setStringLocalizerImpl(AppletStringLocalizer.class);

        m_session = new AppletSession(uId, dbId, uSessionId, requestorLanguage,
                requestorCountry, requestorVariant, brand, requestorLocale);

        // Install the context on the context holder
        m_context.setGanttContainer(this);

        setBackground(m_defaultBackground);
    }

    /**
     * Gets the context for the view.
     */
    @Deprecated
    public GanttContext getGanttContext()
    {
        return m_context;
    }

    /**
     * Performs initialization on the view. This is where the implementation of
     * filling in members such as the chart and search criteria are set to
     * display the view.
     * 
     * @param domain
     *            The domain information such as data date and currency
     *            info.
     * @throws RemoteDataException 
     */
    public void initialize(GanttDomain domain) throws RemoteDataException
    {
        m_domain = domain;
        // The localizer must be set before reloadData, because subclasses use it while building
        // the GUI.
        m_localizer = m_session.getStringLocalizer();

        reloadData(true);
    }

    /**
     * Method to refresh data.
     * 
     * @param resetPageSetup
     *            If true will reset the page setup info for the next time we
     *            print. Applies usually when there are changes that will affect
     *            the print layout such as a different WBS level or view change.
     * @throws RemoteDataException
     */
    protected abstract void reloadData(boolean resetPageSetup)
            throws RemoteDataException;

    /**
     * Method to refresh data and also reinitialize relevant parts of the GUI.
     * 
     * @param resetPageSetup
     *            If true will reset the page setup info for the next time we
     *            print. Applies usually when there are changes that will affect
     *            the print layout such as a different WBS level or view change.
     * @throws RemoteDataException
     */
    protected abstract void reloadDataAndReinitGUI(boolean resetPageSetup)
            throws RemoteDataException;

    

    /** Initializes global services/resources used by the view. */
    protected final void initServices()
    {
        try
        {
            // Initialize the localizer
            Locale l = m_localizer.getLocale();
            m_context.setLocale(l);
            m_context.setLocalizer(m_localizer);
            JComponent.setDefaultLocale(l);

            String serverURLStr = m_ganttProperties.getProperty("ServerURL");

            // The literal "primavera.debug.mode" as the server URL selects a factory built without
            // an HTTP server. Any other value must parse as a URL.
            if (!"primavera.debug.mode".equals(serverURLStr))
                QProxyObjectFactory.setFactory(new HttpQProxyObjectFactory(new URL(
                        serverURLStr)));
            else
                QProxyObjectFactory.setFactory(new NullQProxyObjectFactory(true));

            // Any failure here, including a malformed URL, is only printed. The method returns
            // normally and leaves whatever factory was set before.
            QProxyObjectFactory.getFactory().init();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public GanttBOClipboard getClipboard()
    {
        return m_ganttClipboard;
    }

    /**
     * Cut the selected activities. Does nothing here; subclasses may
     * implement it.
     */
    public void cut()
    {
        // no-op
    }

    /**
     * Copy the selected activities. Does nothing here; subclasses may
     * implement it.
     */
    public void copy()
    {
        // no-op
    }

    /**
     * Paste the activities from the pasteboard. Does nothing here; subclasses
     * may implement it.
     */
    public void paste()
    {
        // no-op
    }

    public void clearCutPasteActivities()
    {
        // no-op
    }

    public void saveDataOnly() throws RemoteDataException
    {
        // Copies the local data store and saves it
        RemoteDataStore dataStore = m_dataStore.getModifiedDataStore();
        RemoteRequest.storeData(dataStore, getDataSaver());
        setDirty(false);
    }

    protected void saveViewOnly() throws RemoteDataException
    {
        // no-op
    }

    /** Saves the data changes back to the server, then refresh. */
    public void saveData() throws RemoteDataException
    {
        saveDataOnly();
        // after saving, re clone/refresh data
        reloadData(false);
    }

    /**
     * Gets the string localizer.
     */
    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }
    
    /**
     * Add the specified node to modified nodes.
     */
    public void addToModifiedNodes(GanttTreeNode node)
    {
    		m_modifiedNodes.add(node);
    }
    
    /**
     * Remove the specified node from modified nodes.
     */
    public void removeFromModifiedNodes(GanttTreeNode node)
    {
    		m_modifiedNodes.remove(node);
    }

    /**
     * Called to load the RemoteDataStore and initialize some data-dependent
     * context objects.
     */
    protected void loadDataStore() throws RemoteDataException
    {
        // The old clipboard is cleared before the store is replaced, so it no longer holds entries
        // from the previous store.
        if (m_ganttClipboard != null)
            m_ganttClipboard.clear();

        m_dataStore = RemoteRequest.loadData(getDataLoader());
        m_ganttClipboard = new GanttBOClipboard(m_dataStore);

        // The session is replaced by the one the loaded store carries, so later calls use the
        // session the data came with.
        m_session = (AppletSession) m_dataStore.getSession();

    }

    /**
     * Sync rollup calendar band with current.
     * @param rootNode
     * @param defaultCalendarId
     * @throws PhoenixException
     */
    protected void syncRollupCalendarWithBand( GanttTreeNode rootNode, String defaultCalendarId ) throws PhoenixException
    {
        if ( rootNode == null )
            return;

        if ( rootNode.isLeaf() )
            return;

        // Only group children are updated and descended into. Leaf activities keep their own
        // calendar and name.
        for ( int i = 0; i < rootNode.getChildCount(); i++ )
        {
            GanttTreeNode child = (GanttTreeNode) rootNode.getChildAt( i );
            BOCalendar calendar = null;

            if ( child.isGroup() )
            {
                /* Get the calendar set for the project. If none, use the default calendar. */
                if ( child.getBO().fieldExists( BOCalendarDef.FLD_CalendarId ) )
                {
                    String calendarId = child.getBO().getRawString( BOCalendarDef.FLD_CalendarId );
                    calendar = m_dataStore.getBusinessObject( BOCalendar.class, ObjectId.fromString( calendarId ) );
                }

                if ( calendar != null )
                {
                    /* Set the hoursPerPeriod info and calendar name for the activity. */
                    HoursPerPeriod hoursPerPeriod = HoursPerPeriodHelper.getHoursPerPeriod( calendar );
                    
                    // Hours per period are set only when the helper returns a value. The calendar
                    // name is set either way.
                    if ( hoursPerPeriod != null )
                        child.getBO().setHoursPerPeriod( hoursPerPeriod );

                    // Set the calendarName field.
                    child.getBO().setValue( ActivityDef.FLD_CalendarName,
                            calendar.getRawString( BOCalendarDef.FLD_CalendarName ) );
                }
                else
                {
                    // if calendar is null then it's assume the PM default calandar was used.
                    BOCalendar defaultCal = m_dataStore.getBusinessObject( BOCalendar.class,
                            ObjectId.fromString( defaultCalendarId ) );

                    child.getBO()
                            .setValue( ActivityDef.FLD_CalendarName,
                                    defaultCal.getRawString( BOCalendarDef.FLD_CalendarName ) );
                }

                syncRollupCalendarWithBand( child, defaultCalendarId );
            }
        }
    }

    /**
     * Loads the Project and creates the formatter.
     */
    protected abstract void setViewInfo();

    /**
     * Loads the RemoteDataStore and initialize some data tree.
     */
    protected void loadData() throws RemoteDataException
    {
        // load the data store
        loadDataStore();

        setViewInfo();

        // For the time being, pretend that there is only one of these objects
        GlobalPreferences preferences = m_dataStore.getBusinessObjects(
                GlobalPreferences.class).iterator().next();
        PrmCurrency currency = m_dataStore.getBusinessObjects(PrmCurrency.class)
                .iterator().next();
        User user = m_dataStore.getBusinessObjects(User.class).iterator().next();

        UserFormatter formatter = new UserFormatter(preferences, user, currency);

        //set the formatter on the BOs in the user
        m_dataStore.modifyBOs(new UserStoreBOModifier(formatter, user));

        // Set the formatter on the context
        m_session.setUserObject(user);
        m_session.setFormatter(formatter);
        m_context.setSession(m_session);

        m_context.setValidatorFactory(new ValidatorFactory(formatter));
        try
        {
            // A failure reading the max WBS level is only printed, and the context keeps its
            // previous value.
            m_context.setMaxWbsLevels(preferences
                    .getRawInt(GlobalPreferencesDef.FLD_MaxWBSTreeLevels));
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    public void cancelAction() throws RemoteDataException
    {
        clearCutPasteActivities();
        reloadData(false);
    }

    /**
     * Create the split pane for the left table and Gantt chart.
     */
    protected JSplitPane createTopSplitPane()
    {
        m_lockedTable = new IlvJTable();
        IlvJTable scrollableTable = m_chart.getTable();

        // Adding key listener to tables: a letter pressed on the keyboard auto enters the edit
        //      mode, unless Ctrl is held down.
        m_lockedTable.addKeyListener(new TableEditModeKeyListener(m_lockedTable,
                KeyEvent.CTRL_MASK));
        scrollableTable.addKeyListener(new TableEditModeKeyListener(
                scrollableTable, KeyEvent.CTRL_MASK));

        // One header renderer serves both tables, so both share a single sort indicator.
        m_tableheader = new SortableTableHeaderCellRenderer();
        m_tableheader.setAssocTable(m_lockedTable);
        m_tableheader.setAssocTable(scrollableTable);

        m_lockedTable.getTableHeader().setDefaultRenderer(m_tableheader);
        scrollableTable.getTableHeader().setDefaultRenderer(m_tableheader);

        // Editing ends when a table loses focus, so a pending edit is not left open when the user
        // clicks elsewhere.
        scrollableTable.putClientProperty(
                "JTable.terminateEditOnFocusLost", Boolean.TRUE);
        scrollableTable.getColumnModel().addColumnModelListener(
                new TableColumnModelListener()
                {

                    public void columnAdded(TableColumnModelEvent event)
                    {
                    }

                    public void columnMoved(TableColumnModelEvent e)
                    {
                        ganttTableColumnMoved(e);
                    }

                    public void columnRemoved(TableColumnModelEvent event)
                    {
                    }

                    public void columnMarginChanged(ChangeEvent event)
                    {
                    }

                    public void columnSelectionChanged(ListSelectionEvent event)
                    {
                    }
                });

        // The locked table shows one column. Reordering it is never allowed, and resizing only in
        // WBS group view.
        JTableHeader lockedHeader = m_lockedTable.getTableHeader();
        lockedHeader.setReorderingAllowed(false);
        lockedHeader.setResizingAllowed(m_isWbsGroupView);

        JTableHeader scrollableHeader = scrollableTable.getTableHeader();

        //      lockedTable is a non-scrolling copy of the 1st column of the
        // scrollable table
        m_lockedTable.setRowHeight(scrollableTable.getRowHeight());
        m_lockedTable.setBackground(scrollableHeader.getBackground());
        m_lockedTable.setIntercellSpacing(scrollableTable.getIntercellSpacing());
        m_lockedTable.setGridColor(scrollableTable.getGridColor());
        lockedHeader.setForeground(scrollableHeader.getForeground());
        lockedHeader.setBackground(scrollableHeader.getBackground());
        lockedHeader.setFont(scrollableHeader.getFont());
        m_lockedTable.setFont(scrollableTable.getFont()); // make the font the
                                                        // same as the scrollable
                                                        // table
        m_lockedTable.setForeground(scrollableTable.getForeground());
        m_lockedTable.setBackground(scrollableTable.getBackground());
        m_lockedTable.setShowVerticalLines(m_isWbsGroupView);
        m_lockedTable.putClientProperty(
                "JTable.terminateEditOnFocusLost", Boolean.TRUE);
        m_lockedTable.setToolTipPolicy(scrollableTable.getToolTipPolicy());

        // The first (tree) column is moved out of the chart's table into the locked table. As a
        // result the locked table shows the hierarchy while the chart table scrolls the rest.
        IlvJTableColumn firstColumn = scrollableTable.getTableColumn(0);
        scrollableTable.removeColumn(firstColumn);

        m_chart.setInsideBorder(BorderFactory.createEmptyBorder());
        // The first bordered ancestor of the chart table gets an empty border, and the walk stops
        // there.
        for (Container parent = scrollableTable.getParent(); parent != null && parent instanceof JComponent; parent = parent.getParent())
        {
            if (((JComponent) parent).getBorder() != null)
            {
                ((JComponent) parent)
                        .setBorder(BorderFactory.createEmptyBorder());
                break;
            }
        }

        ((JComponent) m_chart.getGanttSheet().getParent().getParent())
                .setBorder(BorderFactory.createEmptyBorder());

        initializeLeftTableColumns(firstColumn);

        m_lockedScrollPane = new IlvJScrollPane(m_lockedTable);
        m_lockedScrollPane.setViewportBackground(scrollableTable.getBackground());
        m_lockedScrollPane.setBorder(BorderFactory.createEmptyBorder());
        m_lockedScrollPane.setPreferredSize(m_lockedTable.getPreferredSize());

        /* Hide the horizontal scrollbar. */
        JScrollBar hscrollBar = m_lockedScrollPane.getHorizontalScrollBar();

        hscrollBar.setOpaque(true);
        hscrollBar.removeAll();
        hscrollBar.setBackground(m_defaultBackground);
        hscrollBar.setUI(new EmptyScrollBarUI());

        int leftWidth = m_lockedTable.getPreferredSize().width;

        // the main split pane
        if (m_mainSplitPane == null)
        {
            // This UIManager entry is global, so it affects split pane dividers created after this
            // point.
            UIManager.put("SplitPaneDivider.border", new OneLineBorder(
                    scrollableTable.getGridColor()));

            m_mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            m_mainSplitPane.setBorder(BorderFactory.createLineBorder(
                    scrollableTable.getGridColor(), 1));
            m_mainSplitPane.setResizeWeight(0.0d);
            m_mainSplitPane.setDividerSize(2);
            add(m_mainSplitPane, BorderLayout.CENTER);
            
            PropertyChangeListener pl = new PropertyChangeListener()
            {
                public void propertyChange(PropertyChangeEvent evt)
                {
                    // Divider moves during a reload come from layout, not from the user, so they
                    // do not mark the view dirty.
                    if (!m_isReloading)
                    {
                        // the divider location has changed
                        // mark the view as dirty. ViewWidthManager will grab the
                        // division location
                        setViewDirty(true);
                    }
                }
            };

            m_mainSplitPane.addPropertyChangeListener("dividerLocation", pl);
        }

        m_mainSplitPane.add(m_lockedScrollPane, JSplitPane.LEFT);
        m_mainSplitPane.add(m_chart, JSplitPane.RIGHT);
        // A saved divider position wins over the locked table's preferred width.
        m_mainSplitPane.setDividerLocation(m_viewWidthManager
                .getLeftDivider(leftWidth));

        // Zero minimum sizes let the divider move all the way to either edge.
        Dimension minimumSize = new Dimension(0, 0);

        m_lockedScrollPane.setMinimumSize(minimumSize);
        m_chart.setMinimumSize(minimumSize);
        m_chart.getTable().getParent().getParent().setMinimumSize(minimumSize);

        m_mainSplitPane.setContinuousLayout(false);
        m_chart.setDividerSize(2);

        // the following steps could be automated in the IlvGanttChart by
        // defining a ComponentManager interface
        IlvGanttComponentManager componentManager = m_chart.getComponentManager();
        // Registering the locked table with the chart keeps its vertical scrolling, row expansion
        // and selection in step with the Gantt rows.
        componentManager.addVerticalScrollable(m_lockedScrollPane);
        componentManager.addVerticalExpandable(m_lockedTable);
        componentManager.addSelectable(m_lockedTable);

        // The locked pane's horizontal scrollbar follows the chart's, so the rows of both stay at
        // the same height.
        m_lockedScrollPane
                .setHorizontalScrollBarPolicy(m_chart
                        .isHorizontalScrollBarVisible() ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                        : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_lockedScrollPane
                .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        m_chart.addHeaderListener(new HeaderHeightListener());

        DualTableNavigator navigator = new DualTableNavigator(m_lockedTable,
                scrollableTable);
        navigator.installNavigator();

        //        Register a property-change listener so that DualTableNavigator
        //      gets notified when the emulated cell editing mode changes
        navigator.installTableCellEditingPropertyChangeListener();

        // The header height is taken from the timescale, so the table headers line up with it.
        m_tableheader.setPreferredSize(new Dimension(10, m_chart.getTimeScale()
                .getPreferredSize().height));

        //        Keep in synchrone the locked table model with the scrollable table
        //      model.
        m_chart.getTable().getModel().addTableModelListener(
                new TableModelListener()
                {
                    // Only UPDATE events are forwarded. Insert and delete events reach the locked
                    // table another way, or not at all.
                    public void tableChanged(TableModelEvent e)
                    {
                        if (e.getType() == TableModelEvent.UPDATE)
                        {
                            m_lockedTable.tableChanged(new TableModelEvent(
                                    m_lockedTable.getModel(), e.getFirstRow(), e
                                            .getLastRow()));
                        }
                    }
                });

        // When the sheet uses a weekend grid, weekend shading is turned off.
        if (m_chart.getGanttSheet().getVerticalGrid() instanceof IlvWeekendGrid)
            ((IlvWeekendGrid) m_chart.getGanttSheet().getVerticalGrid())
                    .setWeekendDisplayed(false);

        return m_mainSplitPane;
    }

    public void stopAllTablesEditing(boolean cancelEditing)
    {
        // Any exception while stopping or cancelling an edit is ignored, so callers such as
        // printing go on regardless.
        try
        {
            if (m_lockedTable.isEditing())
            {
                if (!cancelEditing)
                    m_lockedTable.getCellEditor().stopCellEditing();
                else
                    m_lockedTable.getCellEditor().cancelCellEditing();
            }
            if (m_chart.getTable().isEditing())
            {
                if (!cancelEditing)
                    m_chart.getTable().getCellEditor().stopCellEditing();
                else
                    m_chart.getTable().getCellEditor().cancelCellEditing();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Sets up the left pane columns.
     * 
     * @param treeColumn
     *            The tree column for the entire chart.
     */
    protected void initializeLeftTableColumns(IlvJTableColumn treeColumn)
    {
        m_lockedTable.addColumn(treeColumn);
        m_lockedTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        treeColumn.getColumn().setResizable(false);

        // Intercell spacing is reduced by 1 pixel in width. This happens on every call, so calling
        // twice on one table narrows it twice.
        Dimension d = m_lockedTable.getIntercellSpacing();
        d.width--;
        m_lockedTable.setIntercellSpacing(d);
    }

    protected abstract void initGantt();

    protected void initSnapToActivity(final IlvGanttSheet sheet)
    {
        sheet.addMouseMotionListener(new MouseMotionAdapter()
        {
            @Override
            public void mouseMoved(MouseEvent me)
            {
                // While the spotlight is shown, the resize cursor appears only when the mouse is
                // on the exact pixel of the curtain. The cursor is never set back here.
                int spotlightBoundaryPos = sheet
                        .getPosition(getCurtainEndDate());
                if (m_context.isShowSpotlight()
                        && me.getX() == spotlightBoundaryPos)
                    sheet.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            }
        });

        sheet.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent me)
            {
                // A double-click on empty space in a row scrolls to that row's first activity
                // graphic, but only when the click lies outside that activity's span.
                if (me.getClickCount() == 2)
                {
                    IlvGanttRow row = sheet.ganttRowFromPosition(me.getY());
                    if (row != null)
                    {
                        Point pt = new Point(me.getX(), me.getY());
                        if (sheet.getGraphic(pt) == null)
                        {
                            int numGraphics = row.getActivityGraphicCount();
                            if (numGraphics > 0)
                            {
                                IlvActivityGraphic graphic = row
                                        .getActivityGraphics()[0];
                                IlvActivity activity = graphic.getActivity();
                                if (me.getX() < sheet.getPosition(activity
                                        .getStartTime())
                                        || me.getX() > sheet.getPosition(activity
                                                .getEndTime()))
                                {
                                    int xpos = sheet.getPosition(activity
                                            .getStartTime());
                                    // leave some white space on the left side to
                                    // be cleaner
                                    xpos += WHITE_CLICK_H_OFFSET;
                                    m_chart.setVisibleTime(sheet.getTime(xpos));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    protected void setSpotlightRange()
    {
        // default no-op
    }

    protected void setSpotlightRangeBasedOnTimeScale()
    {
        m_curtainDate = getCurtainEndDateBasedOnTimeScale(getTimescaleValue());

        // move curtain to the position of timescale
        m_spotlightLayer
                .setSpotlightRange(m_domain.getDataDate(), m_curtainDate);
    }

    /**
     * Add the group BOs. This can be implemented in subclasses.
     * 
     * @param type
     *            The map id.
     * @param groupBO
     *            The group BO.
     */
    public void addGroupableBO(String type, BusinessObject groupBO)
    {
        // no op
    }

    /**
     * Get the end of the non-highlight portion of the spotlight (curtain).
     * 
     * @param timeScaleFromView
     *            Current timescale from view.
     * @return The end date, counted from the data date. If the timescale is
     *         not recognized, four weeks after the data date is used.
     */
    protected Date getCurtainEndDateBasedOnTimeScale(String timeScaleFromView)
    {
        // note, now the curtain end date always based on data date
        if (Timescale.YEAR_QUARTER.toString().equals(timeScaleFromView))
        {
            return IlvTimeUtil.add(m_domain.getDataDate(), IlvDuration.ONE_WEEK
                    .multiply(12));
        }
        else if (Timescale.QUARTER_MONTH.toString().equals(timeScaleFromView))
        {
            return IlvTimeUtil.add(m_domain.getDataDate(), IlvDuration.ONE_WEEK
                    .multiply(4));
        }
        else if (Timescale.MONTH_WEEK.toString().equals(timeScaleFromView))
        {
            return IlvTimeUtil.add(m_domain.getDataDate(), IlvDuration.ONE_WEEK);
        }
        else if (Timescale.WEEK_DAY.toString().equals(timeScaleFromView))
        {
            return IlvTimeUtil.add(m_domain.getDataDate(), IlvDuration.ONE_DAY);
        }
        // default
        return IlvTimeUtil.add(m_domain.getDataDate(), IlvDuration.ONE_WEEK
                .multiply(4));
    }

    protected void setVisibleInterval()
    {
        resetTimescale(getTimescaleValue());
    }

    /**
     * Gets the first displayed visible start time. If the chart does not exist
     * yet, the current date is used instead.
     */
    public Date getVisibleStartTime()
    {
        if (m_chart != null)
        {
            return m_chart.getVisibleTime();
        }
        return new Date();
    }

    protected String getTimescaleValue()
    {
        return null;
    }

    /**
     * Looks up the global user preferences for which day of the week is
     * considered the first day by the server. If it cannot be read, a
     * hard-coded default is used (Sunday).
     * 
     * @return 1-based int value for the day of the week which is considered the
     *         first (1 being Sunday, 7 being Saturday).
     */
    protected int getFirstDayOfWeek()
    {
        try
        {
            GlobalPreferences gp = m_dataStore.getBusinessObjects(
                    GlobalPreferences.class).iterator().next();
            // The week start day is stored as a string where 1 is Sunday. If the data store is not
            // loaded or the value cannot be parsed, Sunday is used.
            return Integer.parseInt(gp.getWeekStartDay());
        }
        catch (Exception ex)
        {
            // ignore... probably not connected yet.
        }

        return Calendar.SUNDAY;
    }

    /**
     * Initializes the Financial Periods that will be used when resetting the
     * timescale.
     */
    protected void initFinancialPeriods()
    {
        FinancialPeriodTO[] periods = (FinancialPeriodTO[]) m_dataStore
                .getProperty("financial_periods");
        m_financialPeriodHelper = new FinancialPeriodHelper(periods);
    }

    protected void resetTimescale(String timeScaleValue)
    {
        // Financial periods are loaded lazily from the data store the first time a timescale is
        // applied, so the helper can be used unconditionally below.
        if (m_financialPeriodHelper == null)
            initFinancialPeriods();

        // A chart that has not been laid out yet reports zero width. Building the timescale rows
        // now and again after layout would create them in two batches with different row counts,
        // so only the financial-period check runs here and the rest waits for a later call.
        if (m_chart.getSize().width <= 0)
        {
            // some ilvgantt initialization will occur when the gantt is not yet
            // visible
            // hence we get here first through the c'tor and then later when
            // setView is called
            // this causes some wierd effects because the timescale rows get
            // created in 2 different installments (the numbers of gantt rows are
            // different)
            // in this special case skip the timescale initialization and
            // selective row-hiding code

            m_financialPeriodHelper.checkForInvalidPeriods();
            return;
        }

        // Animation is switched off so the interval changes made below apply at once instead of
        // stepping through frames; it is set back to 5 steps at the end of this method.
        m_chart.setVisibleIntervalAnimationSteps(0);
        // Paired with endRedrawSession at the end of this method. An exception between the two
        // leaves the session open.
        m_chart.getGanttSheet().beginRedrawSession(true);

        IlvTimeScale timeScale = m_chart.getTimeScale();
        timeScale.setLocale(m_session.getRequestorLocale());

        // The custom rows are installed only once per timescale object. When the chart still holds
        // the same IlvGanttTimeScale that was set up earlier, this whole block is skipped.
        if (m_ganttTimeScale != timeScale)
        {
            if (!(timeScale instanceof IlvGanttTimeScale))
            {
                timeScale = new IlvGanttTimeScale();
            }

            // Use the Web Client session to get the formatter such that
            // the week is reported based on the user preference's start day of
            // the week
            m_ganttTimeScale = (IlvGanttTimeScale) timeScale;
            // Row slots are fixed by index: 1 year, 2 quarter, 3 month, 4 week, 5 day of week, and
            // FINANCIAL_PERIOD_ROW (7) financial periods. The show/hide code below relies on these
            // indexes.
            timeScale.setRow(4, new WeekTimeScaleRow(getFirstDayOfWeek(), true));
            timeScale.setRow(5, new DayOfWeekTimeScaleRow(true, timeScale
                    .getLocale()));
            timeScale.setRow(2, new QuarterTimeScaleRow(StringLocalizerFactory
                    .getStringLocalizer(m_session.getRequestorLocale())));
            timeScale.setRow(3, new MonthTimeScaleRow());

            // Add Financial Periods row
            timeScale.setRow(FINANCIAL_PERIOD_ROW, new FinancialPeriodTimeScaleRow(
                    m_financialPeriodHelper.getFinancialPeriodsAsArray()));

            // Every row must be an IlvBasicTimeScaleRow, or this cast fails. That includes the
            // custom rows placed at indexes 2, 3, 4, 5 and 7.
            int totalRowSize = timeScale.getTotalRowSize();
            for (int i = 0; i < totalRowSize; i++)
            {
                IlvBasicTimeScaleRow row = timeScale
                        .getRow(i);
                row.setTextPosition(3);
                row.setIntervalMinWidth(4);
                row.setOverlappingLabelAllowed(false);
            }
            // Setting the visibility policy to null lets the showRow/hideRow calls below decide
            // which rows appear.
            timeScale.setVisibilityPolicy(null);
            timeScale.setIntegerZoomAllowed(true);
            timeScale.setZoomAllowed(true);
        }

        GanttTreeNode rootActivity = this.getRootNode();
        Date minStartTime = getVisibleStartTime();
        Date startTime = null;
        Date endTime = null;
        if (rootActivity != null)
        {
            startTime = rootActivity.getStartTime();
            endTime = rootActivity.getEndTime();
            // The current visible start is kept only if it lies within the root activity's span.
            // Otherwise the view jumps to the root start.
            if (minStartTime == null)
                minStartTime = startTime;
            else if (minStartTime.before(startTime)
                    || minStartTime.after(endTime))
                minStartTime = startTime;
            // The scrollable range starts one week before the root start and ends one week after
            // the root end. For example, a root spanning Jan 8 to Mar 1 gives a range of Jan 1 to
            // Mar 8.
            Date minVisibleTime = IlvTimeUtil.subtract(startTime,
                    IlvDuration.ONE_WEEK);
            IlvDuration duration = IlvTimeUtil.subtract(endTime, minVisibleTime)
                    .add(IlvDuration.ONE_WEEK);

            // Any earlier min/max limits are cleared first so the new interval is not clipped by
            // them.
            timeScale.setMinVisibleTime(null);
            timeScale.setMaxVisibleTime(null);
            m_chart.setVisibleInterval(minVisibleTime, duration);
        }
        // The adapter is removed before it is added again. This keeps one listener per timescale,
        // so a right-click shows one popup and not one per reset.
        if (m_timescaleMouseAdapter == null)
        {
            m_timescaleMouseAdapter = new TimescaleMouseAdapter();
        }
        else
        {
            timeScale.removeMouseListener(m_timescaleMouseAdapter);
        }
        m_timescaleMouseAdapter.setTimeScaleValue(timeScaleValue);
        timeScale.addMouseListener(m_timescaleMouseAdapter);

        int totalRowSize = timeScale.getTotalRowSize();
        // All rows are hidden first. Each branch below then shows only the two rows it needs.
        for (int i = 0; i < totalRowSize; i++)
        {
            // hideRow receives the row object, not its index.
            timeScale.hideRow(timeScale.getRow(i));
        }

        // the px to time scale ratio
        double unitPerPx = 1.5;

        // Year/period needs valid financial periods. When they are invalid, including when none
        // are defined, the view falls back to year/month.
        if (Timescale.YEAR_PERIOD.toString().equals(timeScaleValue)
                && m_financialPeriodHelper.isInvalid())
        {
            timeScaleValue = Timescale.YEAR_MONTH.toString();
        }

        // A FinancialPeriodGrid left from an earlier year/period view is replaced with the plain
        // grid for every other timescale.
        if (!Timescale.YEAR_PERIOD.toString().equals(timeScaleValue)
                && m_chart.getGanttSheet().getVerticalGrid() instanceof FinancialPeriodGrid)
        {
            setGanttShading();
        }

        if (Timescale.YEAR_QUARTER.toString().equals(timeScaleValue))
        {
            // Years + quarters
            timeScale.showRow(timeScale.getRow(1));
            IlvQuarterTimeScaleRow row = (IlvQuarterTimeScaleRow) timeScale
                    .getRow(2);
            row.setYearMode(false);
            timeScale.showRow(row);
            // Quarter ticks: 1.5 * 3 / 365 ≈ 0.0123.
            unitPerPx = unitPerPx * 3.0 / 365.0;
        }
        else if (Timescale.YEAR_PERIOD.toString().equals(timeScaleValue))
        {
            // Years + finacial periods
            timeScale.showRow(timeScale.getRow(1));
            timeScale.showRow(timeScale.getRow(FINANCIAL_PERIOD_ROW));
            m_chart.getGanttSheet().setVerticalGrid(
                    new FinancialPeriodGrid(m_financialPeriodHelper
                            .getFinancialPeriods()));

            // Year/period uses the same ratio as month/week: 1.5 / 7 ≈ 0.214.
            unitPerPx = unitPerPx / 7.0;

            // In this mode the sheet is limited to the span covered by the financial-period
            // dictionary.
            m_chart.getGanttSheet().setMinVisibleTime(
                    m_financialPeriodHelper.getFinancialPeriodDictionaryStartDate());
            m_chart.getGanttSheet().setMaxVisibleTime(
                    m_financialPeriodHelper.getFinancialPeriodDictionaryEndDate());
        }
        else if (Timescale.QUARTER_MONTH.toString().equals(timeScaleValue))
        {
            // Quarters + months
            IlvQuarterTimeScaleRow row = (IlvQuarterTimeScaleRow) timeScale
                    .getRow(2);
            row.setYearMode(true);
            timeScale.showRow(row);
            IlvBasicTimeScaleRow row2 = timeScale
                    .getRow(3);
            row2.setFormatString("MMM");
            timeScale.showRow(row2);
            // Month ticks: 1.5 * 12 / 365 ≈ 0.0493.
            unitPerPx = unitPerPx * 12.0 / 365.0;
        }
        else if (Timescale.MONTH_WEEK.toString().equals(timeScaleValue))
        {
            // Months + weeks
            IlvBasicTimeScaleRow row = timeScale
                    .getRow(3);
            row.setFormatString("MMMMM yyyy");
            timeScale.showRow(row);
            WeekTimeScaleRow row2 = (WeekTimeScaleRow) timeScale.getRow(4);
            row2.setShowShortText(true);
            timeScale.showRow(row2);
            unitPerPx = unitPerPx / 7.0;
        }
        else if (Timescale.WEEK_DAY.toString().equals(timeScaleValue))
        {
            // Weeks + days
            WeekTimeScaleRow row2 = (WeekTimeScaleRow) timeScale.getRow(4);
            row2.setShowShortText(false);
            timeScale.showRow(row2); // WEEK
            timeScale.showRow(timeScale.getRow(5)); // DAYS
        }
        else
        {
            // Default YEAR_MONTH
            timeScale.showRow(timeScale.getRow(1)); // year
            IlvBasicTimeScaleRow row = timeScale
                    .getRow(3);
            row.setFormatString("MMM");
            timeScale.showRow(row);
            unitPerPx = unitPerPx * 12.0 / 365.0;
        }

        // set visible interval
        m_chart.setVisibleInterval(minStartTime, timeScale.getVisibleDuration()
                .multiply(
                        m_chart.getGanttSheet().getTransformer().zoomXFactor())
                .divide(unitPerPx));
        m_chart.setTimeScale(timeScale);
        timeScale.repaint();
        m_chart.getGanttSheet().endRedrawSession();
        // Restores the animation that was switched off at the start of this method.
        m_chart.setVisibleIntervalAnimationSteps(5);
    }

    protected void timescaleChanged(String newTimescale)
    {
        resetTimescale(newTimescale);
        setViewDirty(true);
    }

    /**
     * Gets the action to use for the new timescale.
     * 
     * @param timescale
     *            The timescale type.
     * @return The action to use for the timescale.
     */
    private AbstractAction createTimescaleAction(Timescale timescale)
    {
        String desc = timescale.getDescription(m_localizer);
        AbstractAction tAction = new AbstractAction(desc)
        {
            public void actionPerformed(ActionEvent e)
            {
                // The action carries the timescale's string value under DEFAULT. That value, not
                // the localized label, is passed on.
                timescaleChanged(this.getValue(DEFAULT).toString());
            }
        };

        tAction.putValue(AbstractAction.SHORT_DESCRIPTION, desc);
        tAction.putValue(AbstractAction.LONG_DESCRIPTION, desc);
        tAction.putValue(AbstractAction.DEFAULT, timescale.toString());

        return tAction;
    }

    /**
     * Set the Gantt shading
     */
    protected void setGanttShading()
    {
        m_chart.getGanttSheet().setVerticalGrid(new IlvVerticalGanttGrid());
    }

    protected JPopupMenu createTimescalePopmenu(String timeScaleValue)
    {
        JPopupMenu timescaleMenu = new JPopupMenu();
        ButtonGroup bg = new ButtonGroup();
        for (Timescale option : m_timescaleOptions)
        {
            // don't show the year/period timescale if we have invalid financial
            // period input
            // note that it considers it invalid if there are no periods defined
            if (option.toString().equals(Timescale.YEAR_PERIOD.toString())
                    && m_financialPeriodHelper.isInvalid())
                continue;

            JMenuItem item = new JRadioButtonMenuItem(createTimescaleAction(option));
            bg.add(item);
            item.setSelected(option.toString().equals(timeScaleValue));

            // if the invalid financial period input occurrs, always select year/month
            if (option.toString().equals(Timescale.YEAR_MONTH.toString())
                    && Timescale.YEAR_PERIOD.toString().equals(timeScaleValue)
                    && m_financialPeriodHelper.isInvalid())
            {
                item.setSelected(true);
            }
            timescaleMenu.add(item);
        }
        return timescaleMenu;
    }

    protected JMenuItem createJMenuItem(AbstractButton button)
    {
        JMenuItem item = null;
        // A toggle button and its menu item share one action and are recorded together, so their
        // selected states can be kept in step.
        if (button instanceof JToggleButton)
        {
            item = new JCheckBoxMenuItem(button.getAction());
            m_ComponentAssociationManager.addComponent(button.getAction(),
                    button);
            m_ComponentAssociationManager
                    .addComponent(button.getAction(), item);
        }
        else
        {
            item = new JMenuItem(button.getAction());
        }
        item.setSelected(button.isSelected());
        return item;
    }

    protected void displayExceptionDialog(Exception ex)
    {
        StringBuilder message = new StringBuilder();
        String exMessage = ex.getMessage();
        message.append(exMessage != null ? exMessage : ex.getClass().getName());

        Throwable cause = ex.getCause();
        // Walks the whole cause chain and adds field and business-rule messages to the dialog
        // text. Other exception types in the chain add nothing but are still walked through.
        while (cause != null)
        {
            if (cause instanceof BOFieldException)
            {
                message.append("\n");

                BOFieldException bfe = (BOFieldException) cause;

                // this gets the errors caused by schema-induced validation
                // rules
                Map<String, String> fieldErrors = bfe.getUserFieldErrors();

                // if the user field errors are empty, fall back to the
                // general field errors
                if (fieldErrors.isEmpty())
                    fieldErrors = bfe.getFieldErrors();

                for (String fieldError : fieldErrors.values())
                {
                    message.append(ErrorParsing
                            .stripRawIdsFromMessage(fieldError));
                    message.append("\n");

                }
                // remember the activities with errors so they can be
                // highlighted
                addErrorActivities(bfe);
            }
            else if (cause instanceof BusinessRuleException)
            {
                message.append("\n");
                message
                        .append(ErrorParsing.stripRawIdsFromMessage(cause
                                .getMessage()));
            }

            Throwable next = cause.getCause();
            // A PhoenixException with no standard cause is followed through its original
            // exception, so errors it wraps are not skipped.
            if (next == null && cause instanceof PhoenixException)
            {
                // a PhoenixException keeps its cause as the original exception
                next = ((PhoenixException) cause).getOriginalException();
                cause = next;
            }
            else
            {
                cause = next;
            }
        }

        //track the last exception displayed to the user
        m_lastException = ex;
        ex.printStackTrace();

        // When dialogs are hidden the message is built but never shown.
        if (!m_needHideErrorMessageWindow)
            JOptionPane.showMessageDialog(this, message.toString(), m_localizer
                    .getLocalString("title.primavera"),
                    JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Add exception BO as error activities. That will be highlighted on the
     * Gantt chart.
     * 
     * @param fe
     *            Raised BOFieldException
     */
    private void addErrorActivities(BOFieldException fe)
    {
        try
        {
            @SuppressWarnings("unchecked")
            HashMap<String, Set<ObjectId>> ids = (HashMap<String, Set<ObjectId>>) m_dataStore
                    .getProperty("error_ids");

            if (ids == null)
            {
                // no error map exists yet, so create one
                ids = new HashMap<String, Set<ObjectId>>();
                // The new map is stored before it is filled, so later additions go into the stored
                // instance.
                m_dataStore.setProperty("error_ids", ids);
                m_dataStore.setTransientProperty("error_ids", true);
            }

            Set<ObjectId> value = ids.get(ActivityDef.ACTIVITY_BO_NAME);

            if (value == null)
            {
                value = new HashSet<ObjectId>();
                // hmm, no ids of this type currently in the list, so create a
                // new one
                ids.put(ActivityDef.ACTIVITY_BO_NAME, value);
            }
            // Ids collect in a set, so an activity reported more than once is kept only once.
            for (Integer id : ErrorParsing.getErrorActivities(fe)) value.add(new ObjectId(id));
        }
        catch (Exception ex)
        {
            // minor enough that the app can keep running
            ex.printStackTrace();
        }
    }

    protected abstract void rowSelectionChanged();

    protected void initLayers(IlvGanttSheet sheet)
    {
        IlvManager manager = sheet.getManager();
        Date dataDate = m_domain.getDataDate();

        int graphicsIndex;
        graphicsIndex = sheet.getActivityGraphicLayerIndex();

        Date spotLightStartDate = dataDate;
        Date spotLightFinishDate = dataDate;

        m_progressLineLayer = new ProgressLineLayer(sheet, dataDate, m_context);
        manager.addLayer(m_progressLineLayer, graphicsIndex + 1);

        m_spotlightLayer = new SpotlightLayer(sheet, spotLightStartDate,
                spotLightFinishDate, m_context);
        manager.addLayer(m_spotlightLayer, graphicsIndex + 1);

        m_dataDateLayer = new DataDateLayer(sheet, dataDate, m_context);
        manager.addLayer(m_dataDateLayer, graphicsIndex);
    }

    /**
     * Expands all rows below each selected non-leaf row.
     */
    public void expandAction()
    {
        // A null selection means nothing is selected, so nothing happens.
        IlvHierarchyNode[] sleNodes = m_chart.getSelectedRows();
        if (sleNodes == null)
            return;

        for (IlvHierarchyNode node : sleNodes)
        {
            // Leaf rows are skipped, because expanding them has no effect.
            if (!((MutableTreeNode) node).isLeaf())
                m_chart.expandAllRows(node);
        }

        rowSelectionChanged();
    }

    public void expandAllAction()
    {
        stopAllTablesEditing(false);
        m_chart.expandAllRows();
        rowSelectionChanged();
    }

    /**
     * Collapses each selected row and all rows below it.
     */
    public void collapseAction()
    {
        IlvHierarchyNode[] sleNodes = m_chart.getSelectedRows();

        if (sleNodes == null)
            return;

        for (IlvHierarchyNode ilvHierarchyNode : sleNodes)
        {
            GanttTreeNode node = (GanttTreeNode) ilvHierarchyNode;
            collpaseNode(node);
        }

        rowSelectionChanged();
    }

    public void collapseAllAction()
    {
        stopAllTablesEditing(false);
        if (getRootNode() == null)
            return;
        List<MutableTreeNode> nodeChildren = getRootNode().getChildren();
        // Each direct child of the root is collapsed. The root itself stays expanded.
        for (MutableTreeNode child : nodeChildren)
        {
            collpaseNode((GanttTreeNode) child);
        }
        rowSelectionChanged();
    }

    /**
     * Collapses the given node after collapsing all nodes below it.
     */
    protected void collpaseNode(GanttTreeNode fromNode)
    {
        // Children are collapsed before their parent, so a later expand of the parent shows its
        // children collapsed.
        if (fromNode.isLeaf())
            return;

        List<MutableTreeNode> nodeChildren = fromNode.getChildren();

        for (MutableTreeNode child : nodeChildren)
        {
            collpaseNode((GanttTreeNode) child);
        }
        m_chart.collapseRow(fromNode);
    }

    protected int findColumnIndex(IlvJTable table, String fieldName)
    {
        // A null field name is never matched and gives -1.
        if (fieldName == null)
            return -1;

        int colCount = table.getColumnCount();

        for (int i = 0; i < colCount; i++)
        {
            String colFieldName = getColumnFieldName(table, i);

            if (fieldName.equals(colFieldName))
                return i;
        }
        return -1;
    }

    protected String getColumnFieldName(IlvJTable table, int column)
    {
        String colFieldName = null;

        try
        {
            IlvJTableColumn col = table.getTableColumn(column);

            // Only CustomColumn and CustomTreeColumn carry a field name. Other column types, and
            // an index out of range, give null.
            if (col instanceof CustomColumn)
            {
                colFieldName = ((CustomColumn) col).getFieldName();
            }
            else if (col instanceof CustomTreeColumn)
            {
                colFieldName = ((CustomTreeColumn) col).getFieldName();
            }

        }
        catch (Exception e)
        {
            // ignore
        }
        return colFieldName;
    }

    protected void initColumnHeaderSort(String initSortBy, boolean ascending)
    {
        // when columns are created, they get added sequencially anyway
        // and since they're in the same order as we store them, just
        // fine to find the column place by index

        resetTableHeaderSortIcon(initSortBy, ascending);
        // Registering after setting the initial icon keeps the initial sort from being reported
        // back here.
        m_tableheader.addTableSortChangedListener(this);
    }

    protected void resetTableHeaderSortIcon(String initSortBy, boolean ascending)
    {
        // The sort column is looked up in the locked table first, then in the chart table. If
        // neither has the field, no sort icon is set.
        int colIndex = findColumnIndex(m_lockedTable, initSortBy);
        if (colIndex >= 0)
            m_tableheader.setSortColumn(m_lockedTable, colIndex, ascending);
        else
        {
            colIndex = findColumnIndex(m_chart.getTable(), initSortBy);
            if (colIndex >= 0)
                m_tableheader.setSortColumn(m_chart.getTable(), colIndex,
                        ascending);
        }
    }

    protected boolean ganttTableColumnMoved(TableColumnModelEvent e)
    {
        if (e.getSource() == m_chart.getTable().getColumnModel())
        {
            int fromIndex = e.getFromIndex();
            int toIndex = e.getToIndex();

            // Moving a column to the same index is not treated as a move, and the view stays
            // clean.
            if (toIndex == fromIndex)
                return false;

            SortableTableHeaderCellRenderer.SortTableInfo tableInfo = m_tableheader.getSortTableInfo();
            // check if the from column was the sort column
            if (fromIndex == tableInfo.m_sortColumn)
            {
                tableInfo.m_sortColumn = toIndex;
                m_tableheader.setSortColumn(tableInfo, true);
            }
            // also check if the to column was the sort index
            else if (toIndex == tableInfo.m_sortColumn)
            {
                tableInfo.m_sortColumn = fromIndex;
                m_tableheader.setSortColumn(tableInfo, true);
            }

            setViewDirty(true);
            return true;
        }

        return false;
    }

    /**
     * Returns a loader that can be supplied to the RemoteRequest class for
     * loading data to populate the Gantt.
     * 
     * @return
     */
    public abstract RemoteDataLoader getDataLoader();

    /**
     * Returns a saver that can be supplied to the RemoteRequest class for
     * saving the currently loaded data.
     * 
     * @return
     */
    public abstract RemoteDataSaver getDataSaver();

    /**
     * Returns the root node of the main Gantt graphics.
     */
    public abstract GanttTreeNode getRootNode();

    /**
     * Returns the multi-level Gantt chart.
     * 
     * @return The multi-level Gantt chart.
     */
    public IlvGanttChart getGanttChart()
    {
        return m_chart;
    }

    /**
     * Prompts the user about saving the view or data.
     * <p>
     * 
     * @return true if the user performs a save, or indicates we should continue
     *         without a save; false is returned if the user cancels.
     */
    public boolean askSaveAction()
    {
        return askSaveAction(true, shouldAskSaveView(), false);
    }

    /**
     * Returns true if the view should be saved when prompting the user.
     */
    protected boolean shouldAskSaveView()
    {
        return true;
    }

    public boolean askSaveAction(boolean forData, boolean forView,
            boolean useNoAsDefault)
    {
        // A prompt is shown only for the parts that are actually dirty. With nothing dirty, this
        // returns true without asking.
        forData = forData && isDataDirty();
        forView = forView && isViewDirty();
        if (forData || forView)
        {
            int result = JOptionPane.YES_OPTION;

            // if it won't be shown to the user, simply execute the save
            if (!m_needHideErrorMessageWindow)
            {
                String key = "gantt.message.confirm.savedatachanges";
                if (forData && forView)
                {
                    key = "gantt.message.confirm.savedataviewchanges";
                }
                else if (forView)
                {
                    key = "gantt.message.confirm.saveviewchanges";
                }

                // Only when useNoAsDefault is true is a Cancel button offered. Otherwise the user
                // can only answer Yes or No, or close the dialog.
                int optionType = (useNoAsDefault) ? JOptionPane.YES_NO_CANCEL_OPTION
                        : JOptionPane.YES_NO_OPTION;

                result = JOptionPane.showConfirmDialog(this, m_localizer
                        .getLocalString(key), m_localizer
                        .getLocalString("title.primavera"),
                        optionType);
            }

            // The view is saved before the data. If either save fails, the error is shown and
            // false is returned, so the calling action stops.
            if (result == YES_OPTION)
            {
                try
                {
                    //save both view and data
                    if (forView)
                        saveViewOnly();
                    if (forData)
                        saveDataOnly();
                }
                catch (RemoteDataException ex)
                {
                    displayExceptionDialog(ex);
                    return false;
                }
            }
            else if (result == CANCEL_OPTION || result == CLOSED_OPTION)
            {
                // user clicked cancel or closed the dialog
                // give up on the save/closeaction
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the dirty flag.
     * 
     * @param value
     *            Indicates if the BO data should be saved when the view is
     *            closed or new data is loaded.
     */
    public void setDirty(boolean value)
    {
        // Any dirty-state change drops the cached printing controller, so the next print rebuilds
        // the document from the current chart.
        m_printController = null;
        m_isDirty = value;
    }

    /**
     * Indicates whether the data is considered invalid from the current state.
     * If true, when the view is closed (or new data is loaded), the front end
     * will display a prompt.
     * 
     * @return True if the data has changed in some way and needs to be saved.
     */
    public boolean isDataDirty()
    {
        return m_isDirty;
    }

    /**
     * Sets the view dirty flag.
     * 
     * @param value
     *            Indicates if the view should be saved when the view is
     *            closed.
     */
    public void setViewDirty(boolean value)
    {
        // Drops the cached printing controller for the same reason as setDirty.
        m_printController = null;
        m_isViewDirty = value;
    }

    /**
     * Indicates whether the view has changed in some way and needs to be saved.
     * If true, when the view is closed, the front end will display a prompt.
     * 
     * @return True if the view has changed in some way and needs to be saved.
     */
    public boolean isViewDirty()
    {
        return m_isViewDirty;
    }

    /**
     * Handles the table sort event. Does nothing here; subclasses may
     * implement it.
     * 
     * @param table
     *            The table being sorted.
     * @param columnToSortAt
     *            The column in the table we are sorting on.
     * @param ascendingSort
     *            If true, the sort will be in ascending order; otherwise
     *            descending.
     */
    public void tableSortChanged(JTable table,
            int columnToSortAt, boolean ascendingSort)
    {
        //no-op
    }

    public void setHideErrorMessageWindow(boolean b)
    {
        m_needHideErrorMessageWindow = b;

    }

    public boolean getHideErrorMessageWindow()
    {
        return m_needHideErrorMessageWindow;
    }

    public void printAction()
    {
        try
        {
            stopAllTablesEditing(false);
            // The selected rows are remembered and cleared so they do not print highlighted. They
            // are reselected in the finally block below.
            int[] rows = deselectAllRows();
            m_lockedTable.clearSelection();
            m_chart.getTable().clearSelection();

            IlvGanttPrintingController controller = getGanttPrintingController();
            PrinterJob job = controller.getPrinterJob();

            Printable printable = getPrintable();

            job.setPrintable(printable, m_printableDocument.getPageFormat());
            job.setPageable(m_printableDocument);

            if (job.printDialog())
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                RepaintManager currentManager = RepaintManager
                        .currentManager(this);
                boolean dblBuffered = currentManager.isDoubleBufferingEnabled();
                try
                {
                    // Double buffering is turned off while printing and restored in finally.
                    currentManager.setDoubleBufferingEnabled(false);
                    job.print();
                }
                catch (PrinterException e)
                {
                    // do nothing
                }
                finally
                {
                    currentManager.setDoubleBufferingEnabled(dblBuffered);
                    selectRows(rows);
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // The controller is dropped after a print so the next print starts from a fresh
                // document.
                m_printController = null;
            }
        }
        catch (PhoenixException ex)
        {
            displayExceptionDialog(ex);
        }
    }

    private int[] deselectAllRows()
    {
        int[] rows = m_lockedTable.getSelectedRows();
        m_lockedTable.clearSelection();
        m_chart.getTable().clearSelection();
        return rows;
    }

    private void selectRows(int[] rows)
    {
        // A null or empty selection restores nothing.
        if (rows == null || rows.length < 1)
            return;

        for (int row : rows)
        {
            m_chart.selectRow(row, true);
        }
    }

    /**
     * Get the printable reference for the printing job.
     * 
     * @return A new printable for the cached printable document.
     */
    protected Printable getPrintable()
    {
        return new GanttChartPrintable(m_printableDocument);
    }

    public void printPreviewAction()
    {
        RepaintManager manager = RepaintManager.currentManager(this);
        boolean doubleBufferingEnabled = manager.isDoubleBufferingEnabled();
        try
        {
            stopAllTablesEditing(false);
            // The rows cleared here are not restored after the preview.
            deselectAllRows();
            manager.setDoubleBufferingEnabled(false);
            createPrintPreviewWindow(m_localizer
                    .getLocalString("applet.printpreview.printPreview"));
        }
        catch (PhoenixException e)
        {
            displayExceptionDialog(e);
        }
        finally
        {
            manager.setDoubleBufferingEnabled(doubleBufferingEnabled);
        }
    }

    /**
     * Display a print preview window for the printing job.
     * @param frame The title for the preview window.
     * @throws PhoenixException
     */
    protected void createPrintPreviewWindow(String frame)
            throws PhoenixException
    {
        IlvGanttPrintingController controller = getGanttPrintingController();
        controller.printPreview(JOptionPane.getFrameForComponent(this));
        m_printController = null;
    }

    public void printSetupAction()
    {
        try
        {
            stopAllTablesEditing(false);
            IlvGanttPrintingController controller = getGanttPrintingController();
            controller.setupDialog(JOptionPane.getFrameForComponent(this),
                    false, false);
            m_printController = null;
        }
        catch (PhoenixException ex)
        {
            displayExceptionDialog(ex);
        }
    }

    public void updateProgressBar(int value, String message)
    {
        if (m_context.getProgressUpdatable() != null)
            m_context.getProgressUpdatable().updateProgress(value, message);
    }

    /**
     * Display a print setup dialog.
     * @param frame The titled frame for the modal dialog.
     */
    public void printSetupAction(Frame frame)
    {
        try
        {
            IlvGanttPrintingController controller = getGanttPrintingController();
            controller.setupDialog(frame, false, false);
            m_printController = null;
        }
        catch (PhoenixException ex)
        {
            displayExceptionDialog(ex);
        }
    }

    /**
     * Sets the date range value to print.
     * 
     * @param range
     *            The date range value to print.
     */
    public void setPrintRange(int range)
    {
        this.m_printRange = range;
    }

    /**
     * Gets the date range value to print.
     */
    public int getPrintRange()
    {
        return this.m_printRange;
    }

    public IlvGanttPrintingController getGanttPrintingController()
            throws PhoenixException
    {
        // The controller and document are rebuilt lazily after any invalidation. Settings from the
        // previous document, such as page format, header, footer, date range and divider, are
        // carried over so user page setup survives the rebuild.
        if (m_printController == null)
        {
            // Selection is cleared so selected rows are not rendered highlighted in the printed
            // document.
            m_lockedTable.clearSelection();
            m_chart.getTable().clearSelection();

            GanttPrintableDocument newDoc = new GanttPrintableDocument(
                    getPrintableDocumentTitle(), m_lockedTable, m_chart, 0.5, 2,
                    m_context);

            m_printController = getPrintingController(newDoc);
            m_printController.setPreviewMode(0);
            m_printController.setComponentOrientation(m_chart
                    .getComponentOrientation());

            if (m_printableDocument != null)
            {
                newDoc.setFooter(m_printableDocument.getFooter());
                newDoc.setHeader(m_printableDocument.getHeader());
                newDoc.setPageFormat(m_printableDocument.getPageFormat());
                newDoc.setPagesPerBand(m_printableDocument.getPagesPerBand());
                newDoc.setRepeatTable(m_printableDocument.getRepeatTable());
                newDoc.setPageOrder(m_printableDocument.getPageOrder());
                newDoc.setStart(m_printableDocument.getStart());
                newDoc.setEnd(m_printableDocument.getEnd());
                newDoc
                        .setSpecifiedStartDate(((GanttPrintableDocument) m_printableDocument)
                                .getSpecifiedStartDate());
                newDoc
                        .setSpecifiedFinishDate(((GanttPrintableDocument) m_printableDocument)
                                .getSpecifiedFinishDate());
                newDoc.setDividerPosition(m_printableDocument
                        .getDividerPosition());
            }
            else
            {
                // The first time a document is built there are no earlier settings, so the print
                // range defaults to the chart's visible time window.
                newDoc.setSpecifiedStartDate(getVisibleStartTime());
                newDoc.setSpecifiedFinishDate(m_chart.getVisibleDuration().add(
                        getVisibleStartTime()));
            }
            // The new document must be stored before loadPrinterSettings runs, because subclasses
            // apply saved settings to m_printableDocument.
            m_printableDocument = newDoc;
            loadPrinterSettings();
        }
        return m_printController;
    }

    /**
     * Create printing controller (this allows sub class the opportunity to
     * create their own printing controller.
     * @return Printing Controller
     */
    protected GanttPrintingController getPrintingController(
            GanttPrintableDocument newDoc)
    {
        return new GanttPrintingController(newDoc, m_context);
    }

    /**
     * Gets the title for the printable document.
     * 
     * @return The title for the newly loaded document.
     * @throws PhoenixException
     */
    protected String getPrintableDocumentTitle() throws PhoenixException
    {
        String wbsId = m_ganttProperties.getProperty("WbsId");
        // The title comes from the WBS named by the "WbsId" applet property. That WBS must be in
        // the data store.
        Projwbs wbs = m_dataStore.getBusinessObject(Projwbs.class,
                ObjectId.fromString(wbsId));
        return (wbs.getRawString(ProjwbsDef.FLD_Name));
    }

    public void resetPrintingController()
    {
        m_printController = null;
    }

    public Date getVisibleEndTime()
    {
        return m_chart.getVisibleDuration().add(getVisibleStartTime());
    }

    public IlvGanttPrintableDocument getPrintableDocument()
    {
        return m_printableDocument;
    }

    protected abstract void loadPrinterSettings() throws PhoenixException;

    protected abstract void savePrinterSettings() throws PhoenixException;

    public void firePrintSetupChanged()
    {
        try
        {
            savePrinterSettings();
            m_isPageSetupChanged = true;
        }
        catch (PhoenixException e)
        {
            displayExceptionDialog(e);
        }

    }

    public void pageSetupNotChanged()
    {
        m_isPageSetupChanged = false;
    }

    public boolean isPageSetupChanged()
    {
        return m_isPageSetupChanged;
    }

    protected void addNodesToGantt(GanttTreeNode root, IlvGanttModel model)
    {
        // Children are added in order with their index under the parent. Group rows also lose
        // their object interactor, so their bars cannot be dragged.
        if (root == null || root.isLeaf())
            return;

        int childCount = root.getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            GanttTreeNode child = (GanttTreeNode) root.getChildAt(i);
            model.addActivity(child, root, i);
            if (child.isGroup())
                disableObjectInteractor(child);
            if (!child.isLeaf())
                addNodesToGantt(child, model);
        }
    }

    protected void disableObjectInteractor(IlvActivity activity)
    {
        IlvGanttSheet sheet = m_chart.getGanttSheet();
        for (Iterator<IlvActivityGraphic> it = sheet
                .activityGraphicsIterator(activity); it.hasNext();)
        {
            IlvActivityGraphic g = it.next();
            g.setObjectInteractor(null);
        }
    }

    protected void syncHeaderHeight()
    {
        IlvJTableHeader tableHeader = m_lockedTable.getHeader();
        int preferredHeight = 0;
        // With the Gantt sheet hidden, the header uses only the table header height, without the
        // timescale height.
        if (m_chart.isGanttSheetVisible())
        {
            preferredHeight = tableHeader.computePreferredHeight(m_chart);
        }
        else
        {
            // Timscale is not visible in the Gantt pane.  Remove the height from the table
            // header.
            preferredHeight = m_tableheader.getPreferredSize().height;
        }

        tableHeader.setPreferredHeight(preferredHeight);
        tableHeader.revalidate();
    }

    public int getGanttSheetRowX(int row)
    {
        GanttTreeNode rowNode = (GanttTreeNode) m_chart.getVisibleRow(row);
        return m_chart.getGanttSheet().getPosition(rowNode.getStartTime());
    }

    public int getGanttSheetRowY(int row)
    {
        // Ask the row for its local y coordinate in the Gantt sheet mapped inside
        // the table row
        IlvGanttRow ganttRow = m_chart.getGanttSheet().getVisibleGanttRowAt(
                row);

        GanttTreeNode rowNode = (GanttTreeNode) m_chart.getVisibleRow(row);
        // The row's top is converted from Gantt units to screen pixels through the sheet
        // transformer.
        float x = (float) ganttRow.getTimeConverter().getUnits(
                rowNode.getStartTime());
        IlvPoint pt = new IlvPoint(x, ganttRow.getTop());
        m_chart.getGanttSheet().getTransformer().apply(pt);
        return pt.yFloor();
    }

    @SuppressWarnings("unchecked")
    protected void initCalendarCache()
    {
        Set<BOCalendar> calendars = (Set<BOCalendar>) (Set) m_dataStore.getBusinessObjects(BOCalendar.class);
        // The calendar cache is replaced only when the store holds calendars. Otherwise the
        // previous cache stays in place.
        if ( calendars.size() > 0 )
        {
            CalendarCacheFactory.setCalendarCache( new PreloadCalendarCache(
                    calendars.toArray( new BOCalendar[calendars.size()] ) ) );
        }
    }

    public void updateHoursPerPeriod(BusinessObject bo, Formatter formatter,
            String calendarId) throws PhoenixException
    {
        // Only BOs whose definition requires a calendar are updated. If the calendar id is not in
        // the store, the formatter is set but the hours per period are left unchanged.
        if (bo.getBODef().getRequiresCalendar())
        {
            bo.setFormatter(formatter);
            BOCalendar calendar = m_dataStore
                    .getBusinessObject(BOCalendar.class, ObjectId
                            .fromString(calendarId));

            if (calendar != null)
            {
                bo.setHoursPerPeriod(new HoursPerPeriodImpl(calendar
                        .getRawDouble(BOCalendarDef.FLD_HoursPerDay), calendar
                        .getRawDouble(BOCalendarDef.FLD_HoursPerWeek), calendar
                        .getRawDouble(BOCalendarDef.FLD_HoursPerMonth), calendar
                        .getRawDouble(BOCalendarDef.FLD_HoursPerYear)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public String getGlobalDefaultCalendarId()
    {
        String defaultCalendarId = null;
        Set<BOCalendar> calendars = (Set<BOCalendar>) (Set) m_dataStore.getBusinessObjects(BOCalendar.class);

        for (BOCalendar calendar : calendars)
        {
            try
            {
                // the default calendar is the first one flagged "Y"
                if (!calendar.getDefaultFlag().equals("Y"))
                    continue;
                defaultCalendarId = calendar.getCalendarId();
                break;
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        return defaultCalendarId;
    }

    protected HoursPerPeriod getCalendarHours(String calendarId)
    {
        try
        {
            BOCalendar cal = m_dataStore.getBusinessObject(
                    BOCalendar.class, ObjectId.fromString(calendarId));
            // An unknown calendar id gives null.
            if (cal == null)
            {
                return null;
            }
            return HoursPerPeriodHelper.getHoursPerPeriod(cal);
        }
        catch (PhoenixException e)
        {
            //Should not happen
            e.printStackTrace();
        }
        return null;
    }

    public final RemoteDataStore getDataStore()
    {
        return m_dataStore;
    }

    public IlvGanttChart getChart()
    {
        return m_chart;
    }

    public GanttDomain getGanttDomain()
    {
        return m_domain;
    }

    public Date getCurtainEndDate()
    {
        return m_curtainDate;
    }

    public SpotlightLayer getSpotlightLayer()
    {
        return m_spotlightLayer;
    }

    public JToggleButton getToggleShowSpotlightButton()
    {
        return m_toggleShowSpotlightButton;
    }

    public void setCurtainDate(Date date)
    {
        this.m_curtainDate = date;
    }

    public IlvJTable getlockedTable()
    {
        return m_lockedTable;
    }

    public Properties getGanttProperties()
    {
        return m_ganttProperties;
    }

    /**
     * Get the current view.
     * 
     * @return The current view.
     */
    public ActivityView getCurrentView()
    {
        return m_currentView;
    }

    public Date getMinStartDate()
    {
        GanttTreeNode rootActivity = (GanttTreeNode) m_chart.getGanttSheet()
                .getGanttModel().getRootActivity();
        return rootActivity.getStartTime();
    }

    public Date getMaxFinishDate()
    {
        GanttTreeNode rootActivity = (GanttTreeNode) m_chart.getGanttSheet()
                .getGanttModel().getRootActivity();
        return rootActivity.getEndTime();
    }

    public String getNameOfParent(int row)
    {
        String name = "";
        GanttTreeNode visibleRow = (GanttTreeNode) m_chart.getVisibleRow(row);
        if (visibleRow != null)
        {
            // The parent of a visible row is assumed to be a GanttTreeNode. A root row with no
            // parent would fail here.
            name = ((GanttTreeNode) visibleRow.getParent()).getName();
        }
        return name;
    }

    public Formatter getGlobalFormatter()
    {
        // Built once from the global default calendar and then reused. Later calendar changes do
        // not rebuild it.
        if (m_globalFormatter == null)
        {
            m_globalFormatter = HoursPerPeriodHelper
                    .createCalendarAwareFormatter(getCalendarHours(getGlobalDefaultCalendarId()),
                                                  m_session.getFormatter(), m_session
                                                          .getUserObject());
        }
        return m_globalFormatter;
    }

    private static class EmptyScrollBarUI extends BasicScrollBarUI {
        @Override
        public void paint(Graphics g, JComponent c) {
            // Removes the scrollbar's child components and paints nothing, so the bar shows only
            // its background.
            scrollbar.removeAll();    
        }
    }

    private class HeaderHeightListener implements HeaderListener
    {
        public void headerHeightChanged(HeaderHeightChangedEvent event)
        {
            syncHeaderHeight();
        }
    }

    static class OneLineBorder extends LineBorder
    {
        public OneLineBorder(Color c)
        {
            super(c);
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y,
                int width, int height)
        {
            Color oldColor = g.getColor();
            g.setColor(lineColor);
            // Only the left edge is drawn, so the split pane divider shows as a single vertical
            // line.
            g.drawLine(x, y, x, y + height - 1);
            g.setColor(oldColor);
        }
    }

    protected class ViewWidthManager
    {

        public static final String LEFT_DIVIDER = "left.Divider";

        public static final String RIGHT_DIVIDER = "right.Divider";

        public static final String GANTT_SHEET_VISIBLE = "ganttSheetVisible";

        public static final char FIELD_SEPARATOR = ';';

        public static final char DATA_SEPARATOR = '=';

        protected Properties m_viewWidthProperties;

        public ViewWidthManager()
        {
            m_viewWidthProperties = new Properties();
        }

        /**
         * Sets the view width info and column widths.
         * 
         * @param viewInfo
         *            The view width information
         */
        public void setWidthInfo(String viewInfo)
        {
            m_viewWidthProperties.clear();
            try
            {
                if (viewInfo != null)
                {
                    // Saved view info is a ';'-separated list of key=value pairs. Turning the
                    // separators into newlines lets Properties.load parse it. For example,
                    // "left.Divider=200;ganttSheetVisible=true;" loads two entries. Bad input
                    // leaves the map empty.
                    viewInfo = viewInfo.replace(FIELD_SEPARATOR, '\n');
                    m_viewWidthProperties.load(new ByteArrayInputStream(
                            viewInfo.getBytes()));
                }
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        /**
         * Get the view width information
         * 
         * @return
         */
        public String getWidthInfo()
        {
            StringBuilder sb = new StringBuilder();
            Set<?> keySet = m_viewWidthProperties.keySet();
            for (Object propName : keySet)
            {
                // Colons in keys are escaped so that Properties.load reads the whole key back and
                // does not split it at ':'.
                sb.append(propName.toString().replace(":", "\\:"));
                sb.append(DATA_SEPARATOR);
                sb.append(m_viewWidthProperties.get(propName));
                sb.append(FIELD_SEPARATOR);
            }
            return sb.toString();
        }

        public void populateViewWidths()
        {
            m_viewWidthProperties.setProperty(LEFT_DIVIDER,
                    Integer.toString(m_mainSplitPane.getDividerLocation()));
            m_viewWidthProperties.setProperty(RIGHT_DIVIDER,
                    Integer.toString(m_chart.getDividerLocation()));
            m_viewWidthProperties.setProperty(GANTT_SHEET_VISIBLE, Boolean
                    .toString(m_chart.isGanttSheetVisible()));

            IlvJTable righttable = m_chart.getTable();
            int columnCount = righttable.getColumnCount();
            for (int i = 0; i < columnCount; i++)
            {
                // Every chart-table column must be a CustomColumn. Widths are stored under each
                // column's field name.
                CustomColumn col = (CustomColumn) righttable.getTableColumn(i);
                m_viewWidthProperties.setProperty(col
                        .getFieldName(), Integer.toString(col.getColumn()
                        .getWidth()));
            }
        }

        public int getLeftDivider(int defaultWidth)
        {
            return getWidth(LEFT_DIVIDER, defaultWidth);
        }

        public int getRightDivider(int defaultWidth)
        {
            return getWidth(RIGHT_DIVIDER, defaultWidth);
        }

        public boolean isGanttSheetVisible(boolean defaultValue)
        {
            if (m_viewWidthProperties.containsKey(GANTT_SHEET_VISIBLE))
                return Boolean.parseBoolean(m_viewWidthProperties
                        .getProperty(GANTT_SHEET_VISIBLE));
            else
                return defaultValue;
        }

        public int getWidth(String fieldName, int defaultWidth)
        {
            int width = defaultWidth;
            try
            {
                // A missing or non-numeric entry returns the default width.
                width = Integer.parseInt(m_viewWidthProperties
                        .getProperty(fieldName));
            }
            catch (Exception ex)
            {
                // just return default...no need to do anything now.
            }
            return width;
        }

        public void setWidth(String fieldName, int width)
        {
            m_viewWidthProperties.setProperty(fieldName, Integer.toString(width));
        }

    }

    protected class TimescaleMouseAdapter extends MouseAdapter
    {
        String timescaleValue;

        public void setTimeScaleValue(String timeScaleValue)
        {
            this.timescaleValue = timeScaleValue;
        }

        public String getTimeScaleValue()
        {
            return this.timescaleValue;
        }

        @Override
        public void mousePressed(MouseEvent e)
        {
            // Show right-click menu.
            if (e.getButton() == MouseEvent.BUTTON3)
            {
                // A right-click opens a new menu built for the timescale the adapter was last
                // given.
                JPopupMenu menu = createTimescalePopmenu(timescaleValue);
                menu.show(e.getComponent(), e.getX() + 1, e.getY());
            }
        }
    }

}
