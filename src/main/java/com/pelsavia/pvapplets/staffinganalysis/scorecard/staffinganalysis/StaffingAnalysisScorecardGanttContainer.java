/*
 * Builds and drives the staffing-analysis scorecard: a project table locked on the left beside a
 * Gantt sheet whose time axis is either linear or cut into financial periods. A reload runs
 * through reloadDataAndReinitGUI, which loads data, picks a time converter from the stored
 * timescale preference, rebuilds the chart and project tree in initGantt, and then sets the
 * visible start date and the time scale rows. m_ganttProperties holds the view preferences: they
 * are read on every reload and written back by getUserPreferenceToSave and preserveColumnWidths.
 * m_timeConverter and m_financialPeriodHelper must be filled by initTimeConverter before initGantt
 * and initTimescale read them. Divider moves, forecast date changes, the chosen timescale and
 * finished reloads are all passed on to the mediator.
 */
package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FormatterHelper;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.pvapplets.scorecard.staffinganalysis.data.ScorecardStaffingAnalysisDataSaver;
import com.pelsavia.guisupport.pvapplets.scorecard.staffinganalysis.data.StaffingAnalysisDataLoader;
import com.pelsavia.guisupport.util.ColumnUtil;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.gantt.FinancialPeriodGrid;
import com.pelsavia.pvapplets.gantt.FinancialPeriodTimeConverter;
import com.pelsavia.pvapplets.gantt.FinancialPeriodTimeScaleRow;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttRowSelectionListener;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.WeekTimeScaleRow;
import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeFactory;
import com.pelsavia.pvapplets.projstat.common.ScorecardCheckedProjectsHelper;
import com.pelsavia.pvapplets.projstat.common.StatisticsGroupingHelper;
import com.pelsavia.pvapplets.projstat.common.WaterlineHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttRules;
import com.pelsavia.pvapplets.projstat.scorecard.portfolioviews.PortfolioViewScorecardGanttContainer;
import com.pelsavia.pvapplets.projstat.scorecard.renderers.VerticalGridGanttRenderer;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisMediator;
import com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.interactor.StaffingAnalysisSelectInteractor;
import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvJScrollGanttSheet;
import ilog.views.gantt.event.ChartDividerEvent;
import ilog.views.gantt.event.ChartDividerListener;
import ilog.views.gantt.event.TimeScrollListener;
import ilog.views.gantt.graphic.IlvLinearTimeConverter;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.scale.IlvBasicTimeScaleRow;
import ilog.views.gantt.scale.IlvGanttTimeScale;
import ilog.views.gantt.scale.IlvQuarterTimeScaleRow;
import ilog.views.gantt.scale.IlvTimeScale;

import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.MutableTreeNode;

public class StaffingAnalysisScorecardGanttContainer extends PortfolioViewScorecardGanttContainer
{

    private static final long serialVersionUID = -2830166292445776714L;
    /**
     * Created once in the constructor and returned unchanged by getNodeFactory, so every reload
     * builds its tree nodes through the same factory.
     */
    private final PmAppTreeNodeFactory m_factory;
    private final StaffingAnalysisMediator m_mediator;
    /**
     * Kept so that initGantt can add it to each newly built chart; setTimeScrollListener alone
     * only reaches the chart that exists at that moment.
     */
    private TimeScrollListener m_timeScrollListener;

    /**
     * Set by initTimeConverter on each reload: a financial-period converter when the stored
     * timescale is YEAR_PERIOD, a linear one otherwise. initTimescale may swap it for a linear
     * converter when the financial periods turn out invalid.
     */
    protected IlvTimeConverter m_timeConverter;

    public StaffingAnalysisScorecardGanttContainer(
            final Properties ganttProperties,
            final StaffingAnalysisMediator mediator,
            final GanttContext ganttContext)
    {
        super(ganttProperties, mediator, ganttContext);
        m_mediator = mediator;
        // m_context is the inherited field filled by the super constructor call above, so it is
        // available when the tree node is built here.
        m_factory = new PmAppTreeNodeFactory(new StaffingAnalysisTreeNode(m_context));
    }

    public RemoteDataLoader getDataLoader()
    {
        // A new loader is made on each call and reads whatever m_ganttProperties holds at that
        // time.
        return new StaffingAnalysisDataLoader(m_ganttProperties);
    }

    public RemoteDataSaver getDataSaver()
    {
        return new ScorecardStaffingAnalysisDataSaver();
    }

    /**
     * Copies the column, band and waterline preference keys into a new map. A key missing from the
     * properties maps to null, which HashMap accepts. Timescale, column widths and the separator
     * position are not among the copied keys.
     */
    public Map<String, String> getUserPreferenceToSave()
    {
        final Map<String, String> userPreferences =
                new HashMap<String, String>();
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_ColumnData,
                m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnData));
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
                m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy));
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
                m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_ShowRollupBand,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ShowRollupBand));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_ShowTitleBand,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ShowTitleBand));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled,
                m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType));
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1));
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1,
                m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1));
        userPreferences.put(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2));
        userPreferences.put(
                StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2,
                m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2));
        return userPreferences;
    }

    public void refreshGantt(final Properties ganttProperties)
            throws RemoteDataException
    {
        // The new properties must be in place before reloadData, because the reload reads
        // timescale, grouping and sorting from them.
        m_ganttProperties = ganttProperties;
        // Before the first chart exists the previously remembered visibility is kept; otherwise
        // the current Gantt sheet visibility is captured before the chart is replaced.
        m_ganttVisibleOnRefresh = (m_chart == null) ? m_ganttVisibleOnRefresh
                : m_chart.isGanttSheetVisible();
        reloadData(false);
        setDirty(false);
        // The mediator is told only after the reload has finished and the dirty flag has been
        // cleared.
        m_mediator.ganttChartReloaded();
    }

    protected void initGantt()
    {
        initCalendarCache();

        final Set projects =
                m_dataStore.getBusinessObjects(Projwbs.class);

        // With no projects in the data store no chart is built. m_isDataAvailable stays false, and
        // reloadDataAndReinitGUI then skips the visible interval and timescale setup.
        if (projects.size() > 0)
        {
            initGrouping(projects);
            initGanttContext();
            initSorting();

            final IlvGanttModel model = new IlvDefaultGanttModel();
            initCustomColumns(model);
            // A fresh chart and model are created on every reload, so listeners and renderers set
            // on the previous chart do not carry over and are added again below.
            m_chart = new ScorecardGanttChart();
            m_chart.setGanttModel(model);
            m_chart.getGanttSheet().setVerticalGrid(new VerticalGridGanttRenderer(
                    m_chart.getGanttSheet().getGanttConfiguration()));
            m_chart.getTable().getHeader().setReorderingAllowed(false);

            StaffingAnalysisBarOptions options = new StaffingAnalysisBarOptions();
            // The renderer factory keeps the converter that exists at this moment. If initTimescale
            // later replaces m_timeConverter, it also installs a new renderer factory.
            m_chart.setActivityRendererFactory(new StaffingAnalysisActivityRendererFactory(options, m_timeConverter));
            // The interactor starts without a financial period helper; initTimescale replaces it
            // with one that holds the helper when the timescale resolves to YEAR_PERIOD.
            m_chart.getGanttSheet().setInteractor(new StaffingAnalysisSelectInteractor(null));

            createTopSplitPane();
            m_lockedTable.setShowVerticalLines(true);
            setToolTipPolicy();
            initRollup();
            // Built after createTopSplitPane and initRollup, since it takes m_rootNode and
            // m_lockedTable.
            m_checkedProjectsHelper = new ScorecardCheckedProjectsHelper(
                    m_rootNode, m_lockedTable, this, 0);
            initCheckboxes();

            m_chart.addSelectionListener(new GanttRowSelectionListener(
                    this));

            // initSizing also adds the divider listeners, which must be attached to this newly
            // created chart.
            initSizing();
            initLinkHandler();
            // Re-adds the listener stored by setTimeScrollListener to the new Gantt sheet; before
            // it has been set there is nothing to add.
            if (m_timeScrollListener != null)
            {
                m_chart.getGanttSheet()
                        .addTimeScrollListener(m_timeScrollListener);
            }

            m_treeColumn.adjustTree(m_groupDisplayInfo);

            if (m_rootNode != null)
            {
                // Adding nodes while the model is adjusting batches the updates, and the finally
                // block clears the flag even if adding a node throws.
                model.setAdjusting(true);
                try
                {
                    model.setRootActivity(m_rootNode);
                    addNodesToGantt(m_rootNode, model);
                    m_chart.setRowHeight(m_rootNode, 1);
                }
                finally
                {
                    model.setAdjusting(false);
                }
            }

            initColumnSorting();
            // The header check state is computed only after all rows have been added to the model.
            m_checkedProjectsHelper.setHeaderCheckValue();
            m_isDataAvailable = true;
        }
        else
        {
            m_isDataAvailable = false;
        }
    }

    protected void initSizing()
    {
        // Column 0 of the locked table is capped at width 25; initLockedTableSizing is given 1,
        // the index of the next column.
        m_lockedTable.getColumnModel().getColumn(0).setMaxWidth(25);
        initLockedTableSizing(1);
        addDividerListeners();
    }

    private void addDividerListeners()
    {
        m_chart.addChartDividerListener(new ChartDividerListener()
        {
            public void chartDividerLocationChanged(
                    ChartDividerEvent event)
            {
                // Divider events raised while a reload rebuilds the layout are ignored, so only
                // user moves reach the mediator.
                if (!m_isReloading)
                {
                    changeDividerLocation();
                }
            }
        });

        m_mainSplitPane.addPropertyChangeListener(new PropertyChangeListener()
        {

            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // The split pane fires many property changes; only divider location changes
                // outside a reload are acted on.
                if (!m_isReloading
                        && JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(evt
                                .getPropertyName()))
                {
                    changeDividerLocation();
                    // Minimum widths are synced only when the main split pane moves, not when the
                    // chart's own divider moves.
                    m_mediator.syncLeftSideMinimumWidths();
                }
            }
        });
    }

    private void changeDividerLocation()
    {
        // With the table hidden, a divider change is not reported to the mediator.
        if (m_chart.isTableVisible())
        {
            m_mediator.ganttDividerChanged();
        }
    }

    public void forecastDateChanged(String projectId, Date forecastDate)
    {
        m_mediator.forecastDateChanged(projectId, forecastDate);
    }

    private void initTimeConverter()
    {
        final String timescaleStr = m_ganttProperties
                .getProperty(StaffingAnalysisViewPrefDef.FLD_Timescale);
        // The helper is created only once, from the "financial_periods" data store property, and
        // the buffer of 10 is added at that point. Later reloads reuse the same helper.
        if (m_financialPeriodHelper == null)
        {
            m_financialPeriodHelper = new FinancialPeriodHelper(
                    (FinancialPeriodTO[]) m_dataStore.getProperty("financial_periods"));
            m_financialPeriodHelper.addFinancialPeriodBuffer(10);
        }
        // A missing timescale property does not equal YEAR_PERIOD, so it selects the linear
        // converter.
        if (Timescale.YEAR_PERIOD.toString().equals(timescaleStr))
        {
            m_timeConverter = new FinancialPeriodTimeConverter(m_financialPeriodHelper.getFinancialPeriodsAsArray());
        }
        else
        {
            m_timeConverter = new IlvLinearTimeConverter();
        }
    }

    protected void reloadDataAndReinitGUI(final boolean isFirstTime)
            throws RemoteDataException
    {
        // Services are set up only on the first load; loadData, initTimeConverter and initGantt
        // run on every reload, in that order, because initGantt hands the current converter to the
        // renderer factory.
        if (isFirstTime)
        {
            initServices();
        }
        loadData();
        initTimeConverter();
        initGantt();
        if (m_isDataAvailable)
        {
            setVisibleInterval();
            // The timescale setup needs the chart built by initGantt.
            initTimescale();

            initFocus();
        }
        // The end time is recorded whether or not any data was found.
        m_reloadEndTime = System.currentTimeMillis();
    }

    private void initTimescale()
    {
        String property = m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_Timescale);
        IlvTimeScale scale = new IlvGanttTimeScale();

        // For any stored timescale other than YEAR_PERIOD, a false SummarizeByCalendar global
        // preference forces YEAR_PERIOD. For example, a stored MONTH_WEEK becomes YEAR_PERIOD
        // under that setting. If reading the preference throws PhoenixException, the stored value
        // is kept.
        if (!(Timescale.YEAR_PERIOD.toString().equals(property)))
        {
            try
            {
                final GlobalPreferences globalPref =
                        m_dataStore
                                .getBusinessObjects(GlobalPreferences.class)
                                .iterator().next();
                final boolean isToCalendarYr =
                        globalPref
                                .getRawBoolean(GlobalPreferencesDef.FLD_SummarizeByCalendar);
                if (!isToCalendarYr)
                {
                    property = Timescale.YEAR_PERIOD.toString();
                }
            }
            catch (PhoenixException e)
            {
            }
        }
        // Validity is checked again on every call, so the fallback below reflects the periods held
        // by the helper now.
        m_financialPeriodHelper.checkForInvalidPeriods();
        // YEAR_PERIOD with invalid financial periods falls back to QUARTER_MONTH. The converter is
        // replaced only if it is not linear, and a new renderer factory with default bar options
        // is installed so bars use the new converter.
        if ((Timescale.YEAR_PERIOD.toString().equals(property)
                && m_financialPeriodHelper.isInvalid()))
        {
            property = Timescale.QUARTER_MONTH.toString();

            if (!m_timeConverter.isLinear())
            {
                m_timeConverter = new IlvLinearTimeConverter();
                m_chart.setActivityRendererFactory(new StaffingAnalysisActivityRendererFactory(new StaffingAnalysisBarOptions(), m_timeConverter));
            }
        }
        else
        {
            // The financial period row is placed in the scale whenever the fallback above is not
            // taken, but it is shown only in the YEAR_PERIOD branch below, because every row is
            // hidden first.
            scale.setRow(FINANCIAL_PERIOD_ROW, new FinancialPeriodTimeScaleRow(m_financialPeriodHelper.getFinancialPeriodsAsArray()));
        }

        // The mediator receives the resolved timescale, which can differ from the stored
        // preference after the forcing and fallback above.
        m_mediator.setVisibleTimescale(property);

        // Every row is hidden so that each branch below shows only the rows it wants.
        for (int i = 0; i < scale.getTotalRowSize(); i++)
        {
            scale.hideRow(scale.getRow(i));
        }
        IlvDuration duration = null;
        Object saveInt = null;
        // The converter chosen or replaced above is installed on the chart before the rows and
        // visible duration are set.
        m_chart.setTimeConverter(m_timeConverter);
        if (Timescale.YEAR_QUARTER.toString().equals(property))
        {
            duration = new IlvDuration(78624000000L);
            scale.showRow(scale.getRow(1));
            scale.showRow(scale.getRow(2));
        }
        else if (Timescale.YEAR_PERIOD.toString().equals(property))
        {
            // Trace: the chart's range runs from the start of period 9 to the finish of the period
            // at index count minus buffer count. The visible window runs from period 9's start to
            // period 15's start, which is the span of periods 9 through 14.
            scale.showRow(scale.getRow(1));
            scale.showRow(scale.getRow(FINANCIAL_PERIOD_ROW));
            // set a new interactor
            m_chart.getGanttSheet().setInteractor(new StaffingAnalysisSelectInteractor(m_financialPeriodHelper));

            // Get the start/finish date of the chart
            Date startDate = m_financialPeriodHelper.getFinancialPeriod(9).getStartDate();
            final Date finishDate = m_financialPeriodHelper.getFinancialPeriod(m_financialPeriodHelper.getFinancialPeriodCount() -
                    m_financialPeriodHelper.getBufferCount()).getFinishDate();

            // Get the start date for paging
            Date tStart = m_financialPeriodHelper.getFinancialPeriod(15).getStartDate();
            duration = new IlvDuration(tStart.getTime() - startDate.getTime());

            // Set the grid and max visible time
            m_chart.getGanttSheet().setVerticalGrid(new FinancialPeriodGrid(m_financialPeriodHelper.getFinancialPeriods()));
            // Caps scrolling at the finish date computed above.
            m_chart.getGanttSheet().setMaxVisibleTime(finishDate);

            ((IlvJScrollGanttSheet) (Object) m_chart.getGanttSheet().getParent().getParent()).setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        }
        else if (Timescale.MONTH_WEEK.toString().equals(property))
        {
            // The week row at index 4 is replaced by one that starts on the configured first day
            // of the week.
            WeekTimeScaleRow row = new WeekTimeScaleRow(this.getFirstDayOfWeek(), true);
            scale.setRow(4, row);
            scale.getRow(3).setFormatString("MMMMM yyyy");
            scale.getRow(4).setFormatString("dd");
            duration = new IlvDuration(7257600000L);
            scale.showRow(scale.getRow(3));
            scale.showRow(scale.getRow(4));
        }
        else if (Timescale.QUARTER_MONTH.toString().equals(property))
        {
            ((IlvQuarterTimeScaleRow) scale.getRow(2)).setYearMode(true);
            ((IlvQuarterTimeScaleRow) scale.getRow(2)).setQuarterShortString(m_localizer
                    .getLocalString("txt.q"));
            duration = new IlvDuration(36288000000L);
            scale.showRow(scale.getRow(2));
            scale.showRow(scale.getRow(3));
        }
        else
        // default is Year/Month
        {
            // Any property that matches none of the branches above, including a missing one, gets
            // the year and month rows.
            duration = new IlvDuration(30240000000L);
            scale.showRow(scale.getRow(1));
            scale.showRow(scale.getRow(3));
        }
        // Zooming is switched off, so the visible duration set below stays fixed.
        scale.setVisibilityPolicy(null);
        scale.setIntegerZoomAllowed(false);
        scale.setZoomAllowed(false);

        // The visible duration comes from the branch taken above and is applied before the scale
        // is installed on the chart.
        m_chart.getGanttSheet().setVisibleDuration(duration);
        m_chart.setTimeScale(scale);
        // Runs after the scale is installed on the chart, removing every mouse listener registered
        // on the scale by then, so clicks on the time scale header have no effect.
        removeMouseListeners(scale);
    }

    private void removeMouseListeners(final IlvTimeScale timescale)
    {
        // Copies the listener array first, so removing listeners does not change the array being
        // looped over.
        final MouseListener[] listeners = timescale.getMouseListeners();
        for (int i = 0; i < listeners.length; i++)
        {
            timescale.removeMouseListener(listeners[i]);
        }
    }

    public void setTimeScrollListener(
            final TimeScrollListener timeScrollListener)
    {
        // The listener is stored for later rebuilds and also added to the current chart, which
        // must already exist when this is called.
        m_timeScrollListener = timeScrollListener;
        m_chart.getGanttSheet().addTimeScrollListener(m_timeScrollListener);
    }

    /**
     * Makes both the Scorecard and the Gantt visible.
     */
    public void showScorecardAndGantt()
    {
        m_chart.setGanttSheetVisible(true);
        m_chart.setTableVisible(true);

        // The table's scroll pane is reached two parent levels above the table.
        final JScrollPane scrollPane =
                (JScrollPane) m_chart.getTable().getParent().getParent();

        // The table never shows its own vertical scroll bar.
        scrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

    }

    protected IPMUpdate getScorecardRules()
    {
        return new ScorecardGanttRules();
    }

    @Override
    public void positionDivider()
    {
        // The stored separator position counts from the left edge of the main pane, while the
        // chart divider counts from the chart. For example, a stored 600 with the main divider at
        // 250 puts the chart divider at 350. A missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        int location =
                Integer.parseInt(m_ganttProperties
                        .getProperty(StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition));

        m_chart.setDividerLocation(location - m_mainSplitPane
                .getDividerLocation());
    }

    protected PmAppTreeNodeFactory getNodeFactory()
    {
        return m_factory;
    }

    protected ScorecardGanttPropertiesWrapper createPropertiesWrapper()
    {
        return new StaffingAnalysisPropertiesWrapper(m_ganttProperties);
    }

    protected StatisticsGroupingHelper createGroupingHelper(
            final GroupSortDef gsDef,
            final UDFFieldDefs udfFieldDefs)
    {
        // Groups by project name and passes in the working hours of the global default calendar.
        return new StaffingAnalysisGroupingHelper(m_session, gsDef,
                        ProjwbsDef.FLD_Name, m_showRollup, udfFieldDefs,
                        getCalendarHours(getGlobalDefaultCalendarId()));
    }

    protected void setVisibleInterval()
    {
        Date startDate = null;
        try
        {
            // If computing the earliest date throws any exception, the root node's own start time
            // is used instead.
            startDate = getEarliestStartDate(getRootNode(), m_showRollup);
        }
        catch (Exception e)
        {
            startDate = getRootNode().getStartTime();
        }
        // Set visible start date to be earliest start date among rollup rows if
        // ShowRollup is enabled, otherwise the earliest start date among all
        // the visible rows.
        if (startDate != null)
        {
            // A null date leaves the visible time as it is.
            m_chart.getGanttSheet().setVisibleTime(startDate);
        }
    }

    protected static Date getEarliestStartDate(
            final GanttTreeNode rootNode,
            final boolean rolledUp) throws PhoenixException
    {
        // In rolled-up mode only the root node's own project is read. The forecast start wins only
        // when it is strictly before the start date: a start S with a forecast earlier than S
        // gives the forecast, and equal dates give S.
        if (rolledUp)
        {
            Projwbs project = (Projwbs) rootNode.getBO();
            Date startDate = (Date) project.getRawValue(ProjwbsDef.FLD_StartDate);
            Date forecastStart = (Date) project.getRawValue(ProjwbsDef.FLD_ForecastStartDate);
            if (forecastStart != null && forecastStart.before(startDate))
            {
                return forecastStart;
            }
            return startDate;
        }
        else
        {
            // Look at all child nodes and return the earliest start date.
            List<MutableTreeNode> children = rootNode.getChildren();
            // A TreeSet keeps the dates sorted, so first() is the earliest. Duplicate dates
            // collapse into one, and nulls are skipped before adding.
            final TreeSet<Date> startDates = new TreeSet<Date>();
            for (MutableTreeNode child : children)
            {
                // Only direct children are examined, and children that are not GanttTreeNode are
                // skipped.
                if (child instanceof GanttTreeNode)
                {
                    Projwbs project = (Projwbs) ((GanttTreeNode) child).getBO();
                    Date startDate = (Date) project.getRawValue(ProjwbsDef.FLD_StartDate);
                    if (startDate != null)
                    {
                        startDates.add(startDate);
                    }
                    Date forecastStart = (Date) project.getRawValue(ProjwbsDef.FLD_ForecastStartDate);
                    if (forecastStart != null)
                    {
                        startDates.add(forecastStart);
                    }
                }
            }
            // Children with no start or forecast date, or no children at all, lead to the null
            // returned below.
            if (startDates.size() > 0)
            {
                return startDates.first();
            }
        }
        return null;
    }

    protected boolean projectWSLinkEnabled()
    {
        // This container always reports the project workspace link as disabled.
        return false;
    }

    public void preserveColumnWidths()
    {
        int[] columnWidths = createColumnWidthsArray();
        List<String> columnNames = new ArrayList<String>();
        // Names are gathered with locked-table column 1 first, followed by every column of the
        // chart table in index order; locked column 0 is not included.
        columnNames.add(getColumnFieldName(m_lockedTable, 1));
        for (int i = 0; i < m_chart.getTable().getColumnCount(); i++)
        {
            columnNames.add(getColumnFieldName(m_chart.getTable(), i));
        }
        String columnWidthsString = ColumnUtil.createColWidthsString(columnNames, columnWidths);
        // The widths string is stored only in m_ganttProperties, not in the map built by
        // getUserPreferenceToSave.
        m_ganttProperties.put(StaffingAnalysisViewPrefDef.FLD_ColumnWidths, columnWidthsString);
    }

    @Override
    protected WaterlineHelper createWaterlineHelper(final String waterlineFilterParam, final String waterlineFilterType, String waterlineFilterValue)
    {
        // The stored filter value is raw; the superclass is given the formatted value.
        return super.createWaterlineHelper(waterlineFilterParam, waterlineFilterType,
                FormatterHelper.convertRawToFormatted(getGlobalFormatter(), ProjwbsDef.PROJWBS_DEF, waterlineFilterParam, waterlineFilterValue));
    }

}
