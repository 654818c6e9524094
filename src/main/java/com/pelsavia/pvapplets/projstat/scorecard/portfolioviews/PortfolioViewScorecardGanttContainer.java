package com.pelsavia.pvapplets.projstat.scorecard.portfolioviews;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import com.pelsavia.guisupport.pvapplets.scorecard.portfolioviews.data.PortfolioViewScorecardDataLoader;
import com.pelsavia.guisupport.pvapplets.staffinganalysis.data.ScorecardDataSaver;
import com.pelsavia.guisupport.util.ColumnUtil;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.common.print.DefaultPrintPreview;
import com.pelsavia.pvapplets.common.print.PredefinedField;
import com.pelsavia.pvapplets.common.print.PrintSetupInfo;
import com.pelsavia.pvapplets.common.print.PrintUtil;
import com.pelsavia.pvapplets.common.print.PrintableJTableGroupDocument;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.projstat.ScorecardApplet;
import com.pelsavia.pvapplets.projstat.ScorecardGroupingHelper;
import com.pelsavia.pvapplets.projstat.common.ScorecardCheckedProjectsHelper;
import com.pelsavia.pvapplets.projstat.common.StatisticsGroupingHelper;
import com.pelsavia.pvapplets.projstat.common.WaterlineHelper;
import com.pelsavia.pvapplets.projstat.pmapp.rules.ScorecardUpdateLogic;
import com.pelsavia.pvapplets.projstat.scorecard.ProjectWorkspaceLinkColumn;
import com.pelsavia.pvapplets.projstat.scorecard.ProjectWorkspaceLinkHeaderRenderer;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttCheckboxColumn;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttRules;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttSortChangeListener;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.portfolioviews.data.PortfolioViewScorecardColumnWidthsSaver;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.swing.IlvJTableColumn;

import java.awt.Container;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * A child class to the containing component of the Scorecard Gantt Chart logic, used for
 * Portfolio Views. It adds the checked project and waterline options.
 */
public class PortfolioViewScorecardGanttContainer extends StatisticsContainer
{
    private static final long serialVersionUID = 1776537616831413061L;

    private static final String SCENARIO_COL_WIDTH_PREFIX = "S";

    /**
     * A helper object used to store information on which rows are currently checked. Used for
     * embedded views which display many different projects and give the ability to single out who
     * should and shouldnt be displayed.
     */
    protected ScorecardCheckedProjectsHelper m_checkedProjectsHelper;

    /**
     * True if the waterline has been changed; reset after the checkboxes have been initialized.
     */
    protected boolean m_waterlineChanged;

    /**
     * The helper object used to apply all of the waterline criteria to the gantt.
     */
    protected WaterlineHelper m_waterlineHelper;

    /**
     * The rules used to apply the update logic.
     */
    private IPMUpdate m_updateRules;

    /**
     * List of listeners to be notified when a user sorts the gantt chart.
     */
    private List<ScorecardGanttSortChangeListener> m_sortListeners;

    /**
     * List of all the print preview windows that have been opened for this gantt chart.
     */
    private List<JFrame> m_printPreviewWindows;

    /**
     * Parameterized constructor.
     * 
     * @param ganttProperties The properties that contain the gantt settings
     * @param linkListener The link listener
     * @param ganttContext The {@link GanttContext} defining the current preferences of the gantt
     */
    public PortfolioViewScorecardGanttContainer(Properties ganttProperties,
            LinkListener linkListener, GanttContext ganttContext)
    {
        super(ganttProperties, linkListener, ganttContext);

        m_sortListeners = new ArrayList<>();
        m_printPreviewWindows = new ArrayList<>();
    }

    /**
     * Initializes the gantt data, the checkboxes and the layout.
     */
    @Override
    protected void initGantt()
    {
        // With no project/WBS objects loaded the method stops here, leaving m_isDataAvailable
        // false, so the checked-project helper is never created and the string getters return ""
        // instead of using it.
        Set businessObjects = m_dataStore.getBusinessObjects(Projwbs.class);
        if (businessObjects.isEmpty())
        {
            m_isDataAvailable = false;
            return;
        }

        IlvGanttModel model = initData(businessObjects);
        if (m_propertiesWrapper.isShowCheckbox())
        {
            // The checkbox column sits after the workspace link column when that column is
            // present, so its index is 1; otherwise it is the first column at index 0.
            int i = projectWSLinkEnabled() ? 1 : 0;

            m_checkedProjectsHelper =
                    new ScorecardCheckedProjectsHelper(m_rootNode, m_lockedTable, this, i);
            initCheckboxes();
        }
        
        if (projectWSLinkEnabled())
        {
            // Column 0 of the locked table is the workspace link column whenever
            // projectWSLinkEnabled() is true, matching the order used in
            // initializeLeftTableColumns.
            m_lockedTable.getTableHeader().getColumnModel().getColumn(0)
                    .setHeaderRenderer(new ProjectWorkspaceLinkHeaderRenderer());
        }
        
        initLayout(model);

        // The header check value is set only after initLayout, once every row's checked state is
        // final; all rows checked gives a checked header.
        if (m_propertiesWrapper.isShowCheckbox())
        {
            m_checkedProjectsHelper.setHeaderCheckValue();
        }

        m_isDataAvailable = true;
    }

    public void addSelectionListener(SelectionListener listener)
    {
        m_chart.addSelectionListener(listener);
    }

    @Override
    protected void populateDisplaySettings()
    {
        ((PortfolioViewScorecardPropertiesWrapper) m_propertiesWrapper)
                .setColumnWidths((List<String>) m_dataStore.getProperty("raw_columns"));
    }

    @Override
    protected ScorecardGanttPropertiesWrapper createPropertiesWrapper()
    {
        return new PortfolioViewScorecardPropertiesWrapper(m_ganttProperties);
    }

    /**
     * Returns the data loader that is used to load the gantt data
     * 
     * @return A {@link PortfolioViewScorecardDataLoader} object.
     */
    @Override
    public RemoteDataLoader getDataLoader()
    {
        return new PortfolioViewScorecardDataLoader(m_ganttProperties);
    }

    @Override
    protected IPMUpdate getScorecardRules()
    {
        if (m_updateRules == null)
        {
            // Boolean.valueOf(String) never returns null and gives false for a missing or
            // non-"true" property, so the null test below never takes its false branch.
            Boolean isEditable =
                    Boolean.valueOf((String) m_ganttProperties.get("IsEditable"));
            UserAccessControl uac =
                    (UserAccessControl) m_dataStore.getProperty("user_privileges");
            m_updateRules =
                    new ScorecardUpdateLogic(uac, isEditable != null ? isEditable.booleanValue()
                            : false, m_context);

            // A freshly constructed object is never null, so this fallback is not reached as
            // written; the rules are built once and cached for later calls.
            if (m_updateRules == null)
            {
                m_updateRules = new ScorecardGanttRules();
            }
        }
        return m_updateRules;
    }

    @Override
    protected StatisticsGroupingHelper createGroupingHelper(GroupSortDef gsDef,
            UDFFieldDefs udfFieldDefs)
    {
        // A missing property parses as false, so project requests are hidden unless explicitly
        // enabled.
        boolean showRequestedProjects =
                Boolean.parseBoolean(m_ganttProperties.getProperty("ShowProjectRequests"));
        String selectedProjectsString = m_propertiesWrapper.getCheckedProjectsString();
        Set<String> selectedProjects = new HashSet<String>();
        if (selectedProjectsString != null)
        {
            // Stored selections are comma separated IDs; "12,15" becomes the set {"12","15"}, and
            // duplicates collapse into one entry.
            String[] selectedProjectIds = selectedProjectsString.split(",");
            //Convert the selected projects string into a set
            for (int i = 0; i < selectedProjectIds.length; i++)
            {
                selectedProjects.add(selectedProjectIds[i]);
            }
        }

        return new ScorecardGroupingHelper(m_session, gsDef, ProjwbsDef.FLD_Name, m_showRollup,
                udfFieldDefs, m_propertiesWrapper.useCheckedProjects(), selectedProjects,
                showRequestedProjects, getCalendarHours(getGlobalDefaultCalendarId()));
    }

    /**
     * Returns the data saver that is to be used when the global data store is saved
     * 
     * @return A {@link ScorecardDataSaver} object.
     */
    @Override
    public RemoteDataSaver getDataSaver()
    {
        return new ScorecardDataSaver();
    }

    protected boolean shouldAskSaveView()
    {
        return false;
    }

    /**
     * Helper method to add columns to the left table.
     * 
     * @param treeColumn The column that will contain the wbs tree
     */
    protected void initializeLeftTableColumns(IlvJTableColumn treeColumn)
    {
        // Columns are added in a fixed order (link, checkbox, tree) that the index arithmetic in
        // initGantt and initSizing depends on.
        if (projectWSLinkEnabled())
        {
            m_lockedTable.addColumn(new ProjectWorkspaceLinkColumn(m_groupDisplayInfo, m_context));
        }

        if (m_propertiesWrapper.isShowCheckbox())
        {
            m_lockedTable.addColumn(new ScorecardGanttCheckboxColumn(m_groupDisplayInfo, m_context));
        }

        m_lockedTable.addColumn(treeColumn);
    }

    protected boolean projectWSLinkEnabled()
    {
        //check scenario id and return false if there is one
        String scenarioId = m_ganttProperties.getProperty("ScenarioId");
        // The workspace link column appears only when no scenario is shown; a null or empty
        // ScenarioId both count as "no scenario".
        return (scenarioId == null || scenarioId.length() == 0) ? true : false;
    }

    /**
     * Configures the checkboxes according to the current properties.
     */
    protected void initCheckboxes()
    {
        if (m_propertiesWrapper.isShowCheckbox())
        {
            // Apply the waterline with the filter settings set if waterline is enabled
            if (m_propertiesWrapper.isWaterlineEnabled())
            {
                String waterlineFilterParam = m_propertiesWrapper.getWaterlineFilter();
                String waterlineFilterType = m_propertiesWrapper.getWaterlineFilterType();
                String waterlineFilterValue = m_propertiesWrapper.getWaterlineFilerValue();

                // Keep the waterline helper so the waterline can be re-filtered after sorting.
                m_waterlineHelper = createWaterlineHelper(
                        waterlineFilterParam, waterlineFilterType, waterlineFilterValue);
                // The helper is kept in a field because tableSortChanged re-runs the same filter
                // after each sort; it stays null when the waterline is off.
                m_waterlineHelper.filterWaterlineCriteria();

                // After a waterline change the filter result alone decides the checked rows, so
                // the saved selection is not reapplied over it; the flag is cleared once the
                // result is stored.
                if (!m_waterlineChanged)
                {
                    checkProjects();
                }

                m_ganttProperties.setProperty("checkedProjects",
                        m_checkedProjectsHelper.getSelectedProjectsString());
                m_waterlineChanged = false;
            }

            // Otherwise, check the projects based on the user preferences and handle the
            // "Chart All Projects" setting.
            else
            {
                checkProjects();
                if (m_propertiesWrapper.getChartAllProjects())
                {
                    setCheckboxColumnEnabled(false);
                }
            }
        }
    }

    protected WaterlineHelper createWaterlineHelper(String waterlineFilterParam,
            String waterlineFilterType, String waterlineFilterValue)
    {
        return new WaterlineHelper(waterlineFilterParam, waterlineFilterType, waterlineFilterValue, m_rootNode, m_rollupHelper, getGlobalFormatter());
    }

    /**
     * Set any rows in the tree nodes whose project id is set as selected.
     */
    private void checkProjects()
    {
        if (m_propertiesWrapper.useCheckedProjects())
        {
            String checkedProjectString = m_propertiesWrapper.getCheckedProjectsString();
            // The ID array is sorted because Arrays.binarySearch below gives defined results only
            // on sorted input.
            String[] checkedProjectIds = checkedProjectString.split(",");
            // A null selection string would throw here, so useCheckedProjects being true assumes
            // SelectedProjects is set.
            Arrays.sort(checkedProjectIds);

            Collection<ScorecardGanttTreeNode> projectNodes =
                    m_checkedProjectsHelper.getAllProjectNodes();
            Iterator<ScorecardGanttTreeNode> projIter = projectNodes.iterator();

            while (projIter.hasNext())
            {
                ScorecardGanttTreeNode projectNode = projIter.next();
                String projectId = null;

                try
                {
                    projectId = projectNode.getBO().getValue(ProjwbsDef.FLD_ProjectId);
                }
                catch (PhoenixException e) 
                {
                    // If reading the project ID fails, projectId stays null and the search below
                    // throws on the null key instead of leaving the row alone.
                    displayExceptionDialog(e);
                }

                if (Arrays.binarySearch(checkedProjectIds, projectId) < 0)
                {
                    projectNode.setChecked(false);
                }
                else
                {
                    projectNode.setChecked(true);
                }
            }

            // Rollups are recomputed after all rows are updated, so totals reflect only the final
            // checked set.
            rollupData();
        }
    }

    /**
     * Returns the current selection as a comma separated string.
     *
     * @return the String representing the currently selected projects
     */
    public String getSelectedProjectString(boolean includeEPS)
    {
        // Also guards against m_checkedProjectsHelper being unset when initGantt returned early.
        if (!m_isDataAvailable)
        {
            //no data is available. So return empty string as the selected projects
            return "";
        }
        return m_checkedProjectsHelper.getSelectedProjectsString(includeEPS);
    }

    public void setCheckboxColumnEnabled(boolean enabled)
    {
        if (m_propertiesWrapper.isShowCheckbox())
        {
            m_checkedProjectsHelper.enableCheckboxHeader(enabled);

            for (ScorecardGanttTreeNode node : m_checkedProjectsHelper.getAllProjectNodes())
            {
                node.setEditable(enabled);
            }
        }
    }

    /**
     * Called by individual cells when their value changes. Stores the checked projects string in
     * the gantt properties.
     */
    @Override
    public void modelChanged()
    {
        // The selection is stored before the parent is notified, so anything reacting to the
        // change reads the current checked projects.
        m_ganttProperties.setProperty("checkedProjects",
                m_checkedProjectsHelper.getSelectedProjectsString());
        super.modelChanged();
    }

    /**
     * Returns all projects as a comma separated string.
     * 
     * @return the String representing all projects, or an empty string if no data is available
     */
    public String getAllProjectsString()
    {
        if (!m_isDataAvailable)
        {
            //no data is available. So return empty string as the all projects string
            return "";
        }
        return m_checkedProjectsHelper.getAllProjectsString();
    }

    @Override
    public void cancelAction() throws RemoteDataException
    {
        try
        {
            super.cancelAction();
        }
        catch (RuntimeException e)
        {
            displayExceptionDialog(e);
        }

        // Dirty is cleared even when the parent cancel threw a runtime exception, which is shown
        // to the user rather than passed up.
        setDirty(false);
    }

    /**
     * Returns the all wbs string for this gantt chart.
     */
    public String getAllWbsString()
    {

        // Unlike the other getters there is no data check here, so this relies on the helper
        // having been created.
        return m_checkedProjectsHelper.getAllWbsString();
    }

    /**
     * Sets the header column check value based on the values of the checked projects. If all of the
     * projects are checked, the value is set to true otherwise false will be set.
     */
    public void setHeaderCheckValue()
    {
        m_checkedProjectsHelper.setHeaderCheckValue();
    }

    public void setWaterlineChanged(boolean applyWaterline)
    {
        m_waterlineChanged = applyWaterline;
    }

    public boolean isWaterlineChanged()
    {
        return m_waterlineChanged;
    }

    /**
     * Called by the table when the user sorts the columns.
     * 
     * @param table the table instance
     * @param column the column for the sort
     * @param ascending direction
     */
    @Override
    public void tableSortChanged(JTable table, int column, boolean ascending)
    {
        String fieldName = getColumnFieldName(((IlvJTable) table), column);
        if (fieldName == null)
            return;

        SortOrder sortOrder = SortOrder.ASCENDING;
        if (!ascending)
        {
            sortOrder = SortOrder.DESCENDING;
        }

        try
        {
            // apply sort to gantt bars
            m_sorter.sort(m_rootNode, ScorecardFieldDefinition.getInstance().getDisplayField(fieldName),
                    !SortOrder.DESCENDING.toString().equals(sortOrder.toString()));

            // With the waterline on, the sort also decides which projects fall above the line, so
            // the selection is filtered again and stored under the waterline sort keys instead of
            // the column sort keys.
            if (m_propertiesWrapper.isWaterlineEnabled())
            {
                m_ganttProperties.setProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1,
                        sortOrder.toString());
                m_ganttProperties.setProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1,
                        fieldName);

                // Re-filter the waterline before storing the checked projects.
                m_waterlineHelper.filterWaterlineCriteria();
                m_ganttProperties.setProperty("checkedProjects",
                        m_checkedProjectsHelper.getSelectedProjectsString());
                
                //Notify listeners that the selected projects changed
                fireSelectedProjectsChangedEvent();
            }
            else
            {
                m_ganttProperties.setProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
                        sortOrder.toString());
                m_ganttProperties.setProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
                        fieldName);
            }

            afterSortCompleted();
        }
        catch (Exception e)
        {
            displayExceptionDialog(e);
        }
        // Sort listeners are notified even when the sort above failed, so they may see a sort that
        // was not applied.
        for (ScorecardGanttSortChangeListener listener : m_sortListeners)
        {
            listener.sortChanged(fieldName, sortOrder);
        }
    }

    /**
     * Sets the dirty state and passes it on to the parent applet, if there is one.
     */
    @Override
    public void setDirty(boolean isDirty)
    {
        super.setDirty(isDirty);

        ScorecardApplet applet = getScorecardApplet();
        if (applet != null)
            applet.setDirty(isDirty);

        if (isDirty)
        {
            fireGanttDataChangedEvent();

            // Repaint the table to show the updated cells.
            m_chart.getTable().repaint();
        }

    }

    private ScorecardApplet getScorecardApplet()
    {
        Container p = getParent();
        // Walks up the Swing parent chain to the nearest ScorecardApplet; null means the container
        // is not embedded in one.
        while (p != null && !(p instanceof ScorecardApplet))
        {
            p = p.getParent();
        }
        if (p instanceof ScorecardApplet)
            return (ScorecardApplet) p;
        else
            return null;
    }

    @Override
    public void saveDataOnly() throws RemoteDataException
    {
        try
        {
            // Open cell edits are stopped first so their values are included in the save.
            stopAllTablesEditing(false);
            super.saveDataOnly();
        }
        catch (RemoteDataException e)
        {
            displayExceptionDialog(e);
            // The error is shown and rethrown, and the modified flags are cleared only after a
            // save that succeeded.
            throw e;
        }

        // loop through all the projwbs business objects and clear the modification flags
        for (Projwbs projwbs : (Set<Projwbs>) (Set) m_dataStore.getBusinessObjects(Projwbs.class))
        {
            projwbs.clearAllModifiedFlags();
        }

        revalidate();
        repaint();
    }

    /**
     * Saves the width of the columns to the database.
     */
    @Override
    public void saveGUISettings()
    {
        try
        {
            // Widths are written only after a resize since the last save, and the flag is reset
            // after storing, so an unchanged layout causes no write.
            if (isDataAvailable() && m_widthHelper.resizeOccurred())
            {
                List property = ((List) m_dataStore.getProperty("view_columns"));
                String columnWidths =
                        ColumnUtil.createColumnWidthsString(getColWidthId(),
                                property, createColumnWidthsArray());
                m_session.getUserObject().setValue(UserDef.FLD_ScorecardColumnWidths, columnWidths);
                
                RemoteRequest.storeData(m_dataStore.getModifiedDataStore(User.class), new PortfolioViewScorecardColumnWidthsSaver());
                m_widthHelper.setResizeOccurred(false);
            }
        }
        catch (Exception e)
        {
            // Failures here are only printed, so losing column widths never interrupts the caller.
            e.printStackTrace();
        }
    }

    private String getColWidthId()
    {
        String scenarioId = m_ganttProperties.getProperty("ScenarioId");
        String viewId = m_ganttProperties.getProperty("ViewId");

        if (scenarioId != null)
        {
            // scenarios shown with the "-2" view keep their column widths per scenario.
            if ("-2".equals(viewId))
            {
                // For example scenario "7" under view "-2" stores widths under "S7"; the prefix
                // keeps scenario keys apart from plain view IDs.
                return SCENARIO_COL_WIDTH_PREFIX + scenarioId;
            }
        }

        return viewId;
    }

    @Override
    protected void initSizing()
    {
        if (m_propertiesWrapper.isShowCheckbox()) 
        {
            int checkboxColPos = projectWSLinkEnabled() ? 1 : 0;
            // Checkbox and link columns are capped at 25 pixels; the count passed below is the
            // number of these narrow leading columns before the tree column.
            m_lockedTable.getColumnModel().getColumn(checkboxColPos).setMaxWidth(25);
        }

        if (projectWSLinkEnabled())
        {
            m_lockedTable.getColumnModel().getColumn(0).setMaxWidth(25);
        }

        initLockedTableSizing(projectWSLinkEnabled() && m_propertiesWrapper.isShowCheckbox() ? 2 : 1);
    }
    
    public void addSortChangeListener(ScorecardGanttSortChangeListener listener)
    {
        m_sortListeners.add(listener);
    }

    protected void createPrintPreviewWindow(String title)
    {
        m_printPreviewWindows.add(new DefaultPrintPreview(title, getPrintable(), m_localizer, null, PrintSetupInfo.getDefaultPrintSetupInfo().getPageFormat()));
    }

    public void closePrintPreviews()
    {
        // Windows are disposed but kept in the list, so calling this again disposes them again.
        for (JFrame window : m_printPreviewWindows)
        {
            window.dispose();
        }
    }

    protected Printable getPrintable()
    {
        StringBuilder sb = new StringBuilder("<html><b>");
        sb.append(m_ganttProperties.getProperty("ObjectType")).append("</b>: ");
        sb.append(PrintUtil.convertToHTML(m_ganttProperties.getProperty("ObjectName")));

        String scenarioTitle = m_ganttProperties.getProperty("ScenarioName");
        // The scenario line is added only for a non-empty name; the name is converted to HTML
        // because the header renders HTML markup.
        if (scenarioTitle != null && !scenarioTitle.equals(""))
        {
            scenarioTitle = PrintUtil.convertToHTML(scenarioTitle);
            sb.append("<br><b>");
            sb.append(m_localizer.getLocalString("portfolioAnalysis.scenario")).append("</b>:").append(scenarioTitle);
        }

        sb.append("<br><b>");
        sb.append(m_localizer.getLocalString("portfolioAnalysis.view")).append("</b>: ").append(PrintUtil.convertToHTML(m_ganttProperties.getProperty("ViewName")));
        sb.append("</html>");

        Map<String, PredefinedField> pfMap = PredefinedField.createDefaultMap(m_localizer);
        try
        {
            // If the date cannot be formatted, the datetime field keeps its default and printing
            // still goes ahead.
            pfMap.get("datetime").setValue(m_session.getFormatter().dateToString(new Date()));
        }
        catch (Exception e)
        {
        }

        PrintSetupInfo psi = PrintSetupInfo.getDefaultPrintSetupInfo();
        psi.getHeader().left.text = sb.toString();

        // Both tables are printed together, the locked left columns followed by the chart table.
        PrintableJTableGroupDocument tableDoc = new PrintableJTableGroupDocument(new JTable[]{
                    m_lockedTable, m_chart.getTable()}, scenarioTitle);

        tableDoc.setPredefinedFieldMap(pfMap);
        tableDoc.setPrintSetupInfo(psi);
        return tableDoc;
    }
}
