package com.pelsavia.pvapplets.projstat.scorecard.statistics;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.base.util.ColumnList;
import com.pelsavia.bo.common.BODataProvider;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Dashboard;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import com.pelsavia.guisupport.pvapplets.scorecard.statistics.data.StatisticsDataLoader;
import com.pelsavia.guisupport.pvapplets.scorecard.statistics.data.StatisticsPreferenceDataSaver;
import com.pelsavia.guisupport.util.ColumnUtil;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.common.pmapp.TreeSorter;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.widgets.BlockingGlassPane;
import com.pelsavia.pvapplets.gantt.ColumnFactory;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttDomain;
import com.pelsavia.pvapplets.gantt.GanttLinkHandler;
import com.pelsavia.pvapplets.gantt.GanttRowSelectionListener;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;
import com.pelsavia.pvapplets.gantt.columns.CustomTreeColumn;
import com.pelsavia.pvapplets.gantt.columns.LinkColumn;
import com.pelsavia.pvapplets.gantt.columns.ProjectScoreColumn;
import com.pelsavia.pvapplets.gantt.columns.UDFColumn;
import com.pelsavia.pvapplets.gantt.pmapp.common.ColumnWidthHelper;
import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeFactory;
import com.pelsavia.pvapplets.gantt.print.GanttPrintableDocument;
import com.pelsavia.pvapplets.gantt.print.GanttPrintingController;
import com.pelsavia.pvapplets.gantt.print.ScorecardPrintingController;
import com.pelsavia.pvapplets.projstat.common.ModelChangedCommand;
import com.pelsavia.pvapplets.projstat.common.ProjwbsRollupEngine;
import com.pelsavia.pvapplets.projstat.common.ScorecardRollupHelper;
import com.pelsavia.pvapplets.projstat.common.StatisiticsUDFHelper;
import com.pelsavia.pvapplets.projstat.common.StatisticsGroupingHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardExcelExportHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttLinkHandler;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttListener;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttRules;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTooltipPolicy;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeColumn;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.renderers.VerticalGridGanttRenderer;
import com.pelsavia.pvapplets.projstat.scorecard.renderers.WaterlineTableCellRenderer;

import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.swing.IlvJTableColumn;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

/**
 * StatisticsContainer is class for setting up the Statistics Applet. This class
 * is similar to ScorecardContainer with any customization for the Statistics
 * Applet.
 */
public class StatisticsContainer extends GanttContainer implements
	ModelChangedCommand
{
	private static final long serialVersionUID = 1707928697640072792L;

	/* <pre>
	 * Parameters
	 * </pre>
	 */
	public static final String SCENARIO = "Scenario";
	public static final String MODE = "Mode";
	public static final String CONTEXT_ID = "ContextId";
	public static final String CHECKED_PROJECTS = "checkedProjects";
	public static final String ALL_PROJECTS = "allProjects";

	/* <pre>
	 * Constants
	 * </pre>
	 */
	private static final String WIDTH_FIELD_NAME = "StatisticsColumnWidths";

	/* <pre>
	 * Internal Members
	 * </pre>
	 */
	protected final PmAppTreeNodeFactory m_nodeFactory;
	protected CustomTreeColumn m_treeColumn = null;
	protected TreeSorter m_sorter;
	protected GroupDisplayInfo[] m_groupDisplayInfo = null;
	private ArrayList<IlvJTableColumn> m_customColumns;
	protected GanttTreeNode m_rootNode;
	private final ScorecardGanttDomain m_domain;
	protected boolean m_showRollup;
	protected ScorecardRollupHelper m_rollupHelper;
	private List<ScorecardGanttListener> m_ganttListeners;
	protected ColumnWidthHelper m_widthHelper;
	protected boolean m_ganttVisibleOnRefresh = true;
	protected boolean m_isDataAvailable;
	protected ScorecardGanttPropertiesWrapper m_propertiesWrapper;
	private LinkListener m_linkListener;
	private BusinessObject m_propertiesObject; // ProjectPortalSettings or
						   // Dashboard
	private String m_currentSortField;
	private String m_currentSortOrder;

	/**
	 * Creates an instance of StatisticsContainer specified by the properties.
	 * 
	 * @param ganttProperties
	 * @param linkListener
	 * @param ganttContext
	 */
	public StatisticsContainer(Properties ganttProperties,
		LinkListener linkListener, GanttContext ganttContext)
	{
		super(ganttProperties, ganttContext);
		m_nodeFactory = new PmAppTreeNodeFactory(new ScorecardGanttTreeNode(
			m_context));
		m_propertiesWrapper = createPropertiesWrapper();
		m_domain = new ScorecardGanttDomain();
		m_linkListener = linkListener;
		m_ganttListeners = new ArrayList<ScorecardGanttListener>();
		m_ganttVisibleOnRefresh = false;

		// Needed by on-demand loading
		m_ganttProperties.put("FromScorecard", Boolean.TRUE);
	}

	protected ScorecardGanttPropertiesWrapper createPropertiesWrapper()
	{
		return new StatisticsPropertiesWrapper();
	}

	@Override
	public RemoteDataLoader getDataLoader()
	{
		return new StatisticsDataLoader(m_ganttProperties);
	}

	@Override
	public RemoteDataSaver getDataSaver()
	{
		return new StatisticsPreferenceDataSaver(m_ganttProperties
			.getProperty("WbsId"));
	}

	public GanttTreeNode getRootNode()
	{
		return m_rootNode;
	}

	@Override
	protected void initGantt()
	{
		Set projects = m_dataStore.getBusinessObjects(Projwbs.class);

		// If no projects, do not init the renderer
		if (projects.size() > 0) {
			initLayout(initData(projects));
			m_isDataAvailable = true;
		} else {
			m_isDataAvailable = false;
		}

	}

	/**
	 * Initialize & layout the chart.
	 * 
	 * @param model
	 */
	protected void initLayout(IlvGanttModel model)
	{
		m_chart.addSelectionListener(new GanttRowSelectionListener(this));
		initSizing();

		// Track column width changes
		m_lockedTable.getColumnModel().addColumnModelListener(m_widthHelper);
		m_chart.getTable().getColumnModel()
			.addColumnModelListener(m_widthHelper);
		initLinkHandler();

		// Refresh the draw tree.
		m_treeColumn.adjustTree(m_groupDisplayInfo);

		// Add all project nodes to the project tree.
		if (m_rootNode != null) {
			model.setAdjusting(true);

			try {
				model.setRootActivity(m_rootNode);
				addNodesToGantt(m_rootNode, model);
				m_chart.setRowHeight(m_rootNode, 1);
			} finally {
				model.setAdjusting(false);
			}
		}

		initColumnSorting();

		updateProgressBar(70, m_localizer
			.getLocalString("msg.processing_data"));
	}

	/**
	 * Initialize data in the tree and the chart.
	 * 
	 * @return The model for the chart.
	 */
	protected IlvGanttModel initData(Set<Projwbs> projects)
	{
		initGrouping(projects);
		addDummyNodes(m_rootNode);
		initGanttContext();
		initSorting();

		updateProgressBar(25, m_localizer
			.getLocalString("msg.processing_data"));

		// Create the chart.
		IlvGanttModel model = new IlvDefaultGanttModel();
		initCustomColumns(model);
		m_chart = new ScorecardGanttChart();
		m_chart.setGanttModel(model);
		m_chart.getGanttSheet().setVerticalGrid(
			new VerticalGridGanttRenderer(m_chart.getGanttSheet()
				.getGanttConfiguration()));
		m_chart.getTable().getHeader().setReorderingAllowed(false);

		updateProgressBar(45, m_localizer
			.getLocalString("msg.processing_data"));

		GroupSortDef gsDef = (GroupSortDef) m_dataStore
			.getProperty("gs_def");

		m_chart.addVerticalExpansionListener(new StatisticsExpansionListener(
			m_session, gsDef.getColumnFields(), m_chart, m_ganttProperties,
			m_context));

		createTopSplitPane();

		if (!m_ganttVisibleOnRefresh) {
			showScorecardOnly();
		}

		// Add grid lines to locked table
		m_lockedTable.setShowVerticalLines(true);
		setToolTipPolicy();

		initRollup();

		model.addActivityListener(new ActivityListener()
		{
			public void activityChanged(ActivityEvent event)
			{
				try {
					m_rollupHelper.rollup(m_rootNode);
				} catch (PhoenixException e) {
					displayExceptionDialog(e);
				}
			}

		});

		return model;
	}

	/**
	 * Add loading placeholder nodes below leaf nodes whose children have not
	 * been loaded yet.
	 * 
	 * @param rootNode
	 */
	protected void addDummyNodes(GanttTreeNode rootNode)
	{
		Enumeration enu = rootNode.breadthFirstEnumeration();
		while (enu.hasMoreElements()) {
			GanttTreeNode node = (GanttTreeNode) enu.nextElement();

			// ignore loading or dummy nodes
			if (node.getBO().getPrmRowSet() == null) {
				continue;
			}

			try {
				boolean bProjectFlag = node.getBO().getRawBoolean(
					"ProjectFlag");
				boolean bProjectProjectFlag = node.getBO().getRawBoolean(
					"ProjectProjectFlag");
				boolean isEPS = bProjectFlag && !bProjectProjectFlag;

				// Leaf nodes that are not EPS nodes get a loading child.
				if (node.isLeaf() && !isEPS) {
					BusinessObject newBO = new Projwbs(m_session);
					newBO.getBODef().importUDFFieldDefs(
						node.getBO().getBODef().exportUDFFieldDefs());
					GanttTreeNode childNode = new ScorecardGanttTreeNode(
						m_context);
					childNode.setGroupSpec(node.getGroupSpec());
					childNode.setGroupLevel(node.getGroupLevel() + 1);
					childNode.setIsGroup(false);
					childNode.setDisplayValue(m_session.getStringLocalizer()
						.getLocalString("txt.loading"));
					childNode.setIdValue("\u0001__Loading__");
					childNode.setUserObject(newBO);
					node.add(childNode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Initialize the ScorecardGanttContext to be used by the renderers
	 * allowing them easy access to common attributes.
	 */
	protected void initGanttContext()
	{
		m_context.setShowTitle(m_propertiesWrapper.getShowTitleBand());
		m_context.setShowRollups(m_showRollup);
		m_context.setEditRules(getScorecardRules());
	}

	/**
	 * Return the edit rules to be associated with this context.
	 * 
	 * @return edit rules.
	 */
	protected IPMUpdate getScorecardRules()
	{
		return new ScorecardGanttRules();
	}

	/**
	 * Returns the printing controller appropriate for the type of gantt that is
	 * being printed.
	 * 
	 * @param newDoc
	 */
	@Override
	protected GanttPrintingController getPrintingController(
		GanttPrintableDocument newDoc)
	{
		return new ScorecardPrintingController(newDoc, m_context);
	}

	@Override
	protected String getPrintableDocumentTitle() throws PhoenixException
	{
		StringBuilder sb = new StringBuilder();

		sb.append(m_ganttProperties.getProperty("ObjectType")).append(":");
		sb.append(" ").append(m_ganttProperties.getProperty("ObjectName"));

		String scenarioTitle = m_ganttProperties.getProperty("ScenarioName");
		if (scenarioTitle != null && !scenarioTitle.equals("")) {
			sb.append(" ")
				.append(m_localizer.getLocalString("portfolioAnalysis.scenario"))
				.append(" ").append(scenarioTitle);
		}
		return sb.toString();
	}

	/**
	 * Create a data tree from the business objects.
	 * 
	 * @param projects
	 *            Used to build the tree.
	 */
	@SuppressWarnings("unchecked")
	protected void initGrouping(Set<Projwbs> projects)
	{
		GroupSortDef gsDef = (GroupSortDef) m_dataStore
			.getProperty("gs_def");
		BusinessObject[] businessObjects = projects
			.toArray(new BusinessObject[projects.size()]);
		UDFFieldDefs udfFieldDefs = (UDFFieldDefs) m_dataStore
			.getProperty("udf_field_defs");

		m_showRollup = m_propertiesWrapper.isShowRollup();

		if (m_propertiesWrapper.isWaterlineEnabled()) {
			m_showRollup = true;
			gsDef.setGroupFields(new GroupSpec[0]);
		}

		StatisticsGroupingHelper groupingHelper = createGroupingHelper(gsDef,
			udfFieldDefs);

		groupingHelper.setNodeFactory(getNodeFactory());
		groupingHelper.initialize(businessObjects);
		m_rootNode = (GanttTreeNode) groupingHelper.getRootNode();
	}

	protected StatisticsGroupingHelper createGroupingHelper(GroupSortDef gsDef,
		UDFFieldDefs udfFieldDefs)
	{
		return new StatisticsGroupingHelper(m_session, gsDef,
			ProjwbsDef.FLD_Name, m_showRollup, udfFieldDefs,
			getCalendarHours(getGlobalDefaultCalendarId()));
	}

	protected PmAppTreeNodeFactory getNodeFactory()
	{
		return m_nodeFactory;
	}

	/**
	 * Following a regrouping operation, we need to make sure the nodes are
	 * rolled up.
	 */
	protected void rollupData()
	{
		if (m_showRollup) {
			try {
				m_rollupHelper.rollup(m_rootNode);
			} catch (PhoenixException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Set up the rollup helper and roll up the tree.
	 */
	@SuppressWarnings("unchecked")
	protected void initRollup()
	{
		List fields = (List) m_dataStore
			.getProperty("columns");
		BusinessObjectDef boDef = m_rootNode.getBO().getBODef();

		BODataProvider provider = new BODataProvider(null, boDef);

		try {
			Formatter formatter = getGlobalFormatter();
			provider.setHours(formatter.hoursPerYear(),
				formatter.hoursPerMonth(), formatter.hoursPerWeek(),
				formatter.hoursPerDay());

			// For UDF calculations
			PrmCurrency prmCurrency = m_dataStore
				.getBusinessObjects(PrmCurrency.class).iterator().next();
			if (prmCurrency != null) {
				provider.setDoubleSeparator(prmCurrency.getDecimalSymbol(),
					prmCurrency.getDigitGroupingSymbol());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map udfCalcInfoMap = StatisiticsUDFHelper.setUDFCalcInfoMap(provider,
			(UDFFieldDefs) m_dataStore
				.getProperty("udf_field_defs"), fields);

		m_rollupHelper = new ScorecardRollupHelper(fields, boDef,
			new ProjwbsRollupEngine(m_session));
		m_rollupHelper.setBODataProvider(provider);
		m_rollupHelper.setUDFTypeCalcInfoMap(udfCalcInfoMap);

		rollupData();
	}

	/**
	 * Creates the table columns for the displayed fields.
	 * 
	 * @param model
	 */
	@SuppressWarnings("unchecked")
	protected void initCustomColumns(IlvGanttModel model)
	{
		m_customColumns = new ArrayList<IlvJTableColumn>();
		List<String> displayableColumns = (List) m_dataStore
			.getProperty("view_columns");
		List<String> columnLabels = (List) m_dataStore
			.getProperty("column_labels");

		initGroupDisplayInfo();
		BusinessObjectDef boDef = m_rootNode.getBO().getBODef();

		try {
			m_widthHelper = new ColumnWidthHelper(boDef, ColumnList
				.fromFieldList(m_propertiesWrapper
					.getColumnWidths(displayableColumns)));
		} catch (PhoenixException phe) {
			phe.printStackTrace();
		}

		String displayName = columnLabels.get(0);
		boolean waterlineEnabled = m_propertiesWrapper.isWaterlineEnabled();

		// N.B. Know that provided column is the tree column so ignore id field
		m_treeColumn = new ScorecardGanttTreeColumn(displayName,
			displayableColumns.get(0), m_groupDisplayInfo, waterlineEnabled,
			m_context);
		((List) m_customColumns).add(m_treeColumn);

		// N.B. We know that this is a scorecard (not an activity list) so skip
		// the first column holding the tree.
		for (int i = 1; i < displayableColumns.size(); i++) {
			String column = displayableColumns.get(i);

			int type = boDef.safeGetFieldType(column.replace(':', '_'));
			// Note fields are loaded on demand
			if (type == FieldType.UNKNOWN) {
				type = FieldType.STRING;
			}

			CustomColumn col;

			if (column.equals(ProjwbsDef.FLD_ActivitiesView)) {
				col = new LinkColumn(m_localizer, columnLabels.get(i), column,
					m_widthHelper.getWidth(i), type, m_context);
			} else if (column.startsWith("UDF")
				&& FieldType.isNumeric(type)) {
				col = new UDFColumn(m_localizer, columnLabels.get(i), column,
					m_widthHelper.getWidth(i), type, m_context);
			} else if (column
				.equalsIgnoreCase(ProjwbsDef.FLD_ProjectScore)) {
				col = new ProjectScoreColumn(m_localizer, columnLabels.get(i),
					column, m_widthHelper.getWidth(i), type, m_session
						.getUserObject(), m_context);
			} else {
				ColumnFactory columnFactory = new ColumnFactory();
				col = columnFactory.getColumnForType(model, m_ganttProperties,
					m_dataStore, m_localizer, columnLabels.get(i), column,
					m_widthHelper.getWidth(i), type, m_context);
			}

			if (waterlineEnabled) {
				col.getColumn().setCellRenderer(
					new WaterlineTableCellRenderer(col.getColumn()
						.getCellRenderer()));
			}

			col.setDisplayInfo(m_groupDisplayInfo);
			((List) m_customColumns).add(col);
		}
	}

	protected void initGroupDisplayInfo()
	{
		// determine the implicit grouping columns
		GroupColumnHelper groupColumnHelper = (GroupColumnHelper) m_dataStore
			.getProperty("group_column_helper");
		m_groupDisplayInfo = groupColumnHelper.getDisplayInfo();

		if (m_showRollup) {
			m_groupDisplayInfo = StatisticsGroupingHelper
				.getDisplayInfoForTotalNode(m_groupDisplayInfo);
		}
	}

	/**
	 * Sort the hierarchical tree based on the order and priority.
	 */
	protected void initSorting()
	{
		m_sorter = new TreeSorter((List) m_dataStore
			.getProperty("columns"));

		if (m_propertiesWrapper.isWaterlineEnabled()) {
			String sortBy2 = m_propertiesWrapper.getWaterlineSortBy2();
			if (sortBy2 != null && sortBy2.length() > 0) {
				// Sort Level 1
				m_sorter.sort(
					m_rootNode,
					ScorecardFieldDefinition.getInstance().getDisplayField(
						sortBy2),
					!SortOrder.DESCENDING.toString().equals(
						m_propertiesWrapper.getWaterlineSortOrder2()));
			}

			// Sort Level 2
			m_sorter.sort(m_rootNode, ScorecardFieldDefinition.getInstance()
				.getDisplayField(m_propertiesWrapper.getWaterlineSortBy1()),
				!SortOrder.DESCENDING.toString().equals(
					m_propertiesWrapper.getWaterlineSortOrder1()));
		} else {
			m_sorter.sort(m_rootNode, ScorecardFieldDefinition.getInstance()
				.getDisplayField(m_propertiesWrapper.getColumnSortBy()),
				!SortOrder.DESCENDING.toString().equals(
					m_propertiesWrapper.getColumnSortOrder()));

			// cache this information
			m_currentSortField = m_propertiesWrapper.getColumnSortBy();
			m_currentSortOrder = m_propertiesWrapper.getColumnSortOrder();

		}
	}

	protected void initSizing()
	{
		initLockedTableSizing(0);
	}

	/**
	 * Initialize the tree size settings.
	 * 
	 * @param treeColumn
	 */
	protected void initLockedTableSizing(int treeColumn)
	{
		int minColWidth = m_lockedTable.getColumnModel().getColumn(treeColumn)
			.getMinWidth();

		Dimension minimumSize = new Dimension(minColWidth, 0);
		m_lockedScrollPane.setMinimumSize(minimumSize);

		m_mainSplitPane.setDividerLocation(m_widthHelper.getWidth(0));
		positionDivider();
	}

	/**
	 * Initialize sort column and sort order.
	 */
	protected void initColumnSorting()
	{
		String initSortBy = m_propertiesWrapper.getColumnSortBy();
		String sortOrder = m_propertiesWrapper.getColumnSortOrder();

		if (m_propertiesWrapper.isWaterlineEnabled()) {
			initSortBy = m_propertiesWrapper.getWaterlineSortBy1();
			sortOrder = m_propertiesWrapper.getWaterlineSortOrder1();
		}

		initColumnHeaderSort(initSortBy, !SortOrder.DESCENDING.toString()
			.equals(sortOrder));
	}

	/**
	 * Deal with mouse movement events.
	 */
	protected void initLinkHandler()
	{
		GanttLinkHandler linkHandler = new ScorecardGanttLinkHandler();
		m_chart.getTable().addMouseListener(linkHandler);
		m_chart.getTable().addMouseMotionListener(linkHandler);
		m_lockedTable.addMouseListener(linkHandler);
		m_lockedTable.addMouseMotionListener(linkHandler);
		linkHandler.addLinkListener(m_linkListener);
	}

	/**
	 * Sort the table by clicked column.
	 * 
	 * @see com.pelsavia.pvapplets.gantt.GanttContainer#tableSortChanged(javax.swing.JTable,
	 *      int, boolean)
	 */
	public void tableSortChanged(JTable table, int column, boolean ascending)
	{
		try {
			String fieldName = getColumnFieldName((IlvJTable) table, column);
			if (fieldName == null) {
				// Probably clicking on group row
				return;
			}
			SortOrder sortOrder = SortOrder.ASCENDING;
			if (!ascending) {
				sortOrder = SortOrder.DESCENDING;
			}

			// Re-sort the data
			m_sorter.sort(m_rootNode, ScorecardFieldDefinition.getInstance()
				.getDisplayField(fieldName),
				!SortOrder.DESCENDING.toString().equals(sortOrder.toString()));

			m_currentSortField = fieldName;
			m_currentSortOrder = sortOrder.toString();

			// Update the tree.
			afterSortCompleted();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Activities after the Gantt chart is re-sorted.
	 */
	protected void afterSortCompleted()
	{
		IlvDefaultGanttModel model = (IlvDefaultGanttModel) m_chart
			.getGanttModel();

		// Refresh the draw tree.
		model.setAdjusting(true);
		try {
			model.setRootActivity(m_rootNode);
			addNodesToGantt(m_rootNode, model);
		} finally {
			model.setAdjusting(false);
		}
		m_lockedTable.repaint();
		m_chart.repaint();
		collapseAllAction();
		expandAllAction();
	}

	// --------------------------------------------------------------------
	// Methods to support the refresh function.
	// --------------------------------------------------------------------

	/**
	 * Reloads data and updates the GUI. This is called from init as well as
	 * when the refresh button is clicked.
	 * 
	 * @param isFirstTime
	 *            boolean indicating whether this is the first time loading
	 *            applet.
	 */
	public void reloadData(boolean isFirstTime) throws RemoteDataException
	{
		m_isReloading = true;

		if (isFirstTime) {
			reloadDataAndReinitGUI(true);
		} else {
			if (m_glassPane == null) {
				// Create glass pane.
				m_glassPane = new BlockingGlassPane();
				m_glassPane.setBackground(m_defaultBackground);
				if (getRootPane() != null) {
					getRootPane().setGlassPane(m_glassPane);
				}

				// Create timer used to auto-hide the glass pane later.
				ActionListener taskPerformer = new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent evt)
					{
						m_glassPane.setVisible(false);
					}

				};
				m_glassPaneTimer = new Timer(200, taskPerformer);
				m_glassPaneTimer.setRepeats(false);
			}

			m_glassPane.setVisible(true);
			m_glassPane.requestFocusInWindow();

			// Added to ensure that the resize happens correctly.
			m_glassPane.setBounds(getBounds());

			reloadDataAndReinitGUI(false);
			m_glassPaneTimer.start();
		}
	}

	/**
	 * Reloads data and updates the GUI. This is called from init as well as
	 * when the refresh button is clicked.
	 * 
	 * @param isFirstTime
	 *            boolean indicating whether this is the first time loading
	 *            applet.
	 */
	protected void reloadDataAndReinitGUI(boolean isFirstTime)
		throws RemoteDataException
	{
		if (isFirstTime) {
			initServices();
		}
		loadData();

		setupPropertiesObject();
		populateDisplaySettings();
		initGantt();

		if (m_isDataAvailable) {
			initFocus();
		}
		m_reloadEndTime = System.currentTimeMillis();
	}

	/**
	 * Get the ProjectPortalSettings object, or the Dashboard object if there
	 * is none.
	 */
	private void setupPropertiesObject()
	{
		// look for ProjectPortalSettings first
		Set businessObjects = m_dataStore
			.getBusinessObjects(ProjPortalSettings.class);
		if (businessObjects != null && !(businessObjects.isEmpty())) {
			m_propertiesObject = (BusinessObject) businessObjects.iterator()
				.next();
		} else {
			// look for Dashboard
			businessObjects = m_dataStore.getBusinessObjects(Dashboard.class);
			if (businessObjects != null && !(businessObjects.isEmpty())) {
				m_propertiesObject = (BusinessObject) businessObjects
					.iterator().next();
			}
		}
	}

	/**
	 * Sets focus on the first row of the table.
	 */
	protected void initFocus()
	{
		if (getRootNode().getChildCount() > 0) {
			m_chart.selectRow((IlvHierarchyNode) getRootNode()
				.getFirstLeaf(), true);
		} else {
			m_chart.selectRow(0, true);
		}

		// Collapse to scorecard only after the full width is calculated.
		if (!m_ganttVisibleOnRefresh) {
			showScorecardOnly();
		}

		m_isReloading = false;
		if (getRootNode().getChildCount() > 0) {
			m_lockedTable.requestFocusInWindow();
		}
	}

	/**
	 * Populate updated display settings.
	 */
	protected void populateDisplaySettings()
	{
		StatisticsPropertiesWrapper m_propertiesWrapper = (StatisticsPropertiesWrapper) this.m_propertiesWrapper;

		try {
			if (m_propertiesObject instanceof ProjPortalSettings) {
				m_propertiesWrapper
					.setColumnSortBy(m_propertiesObject
						.getValue(ProjPortalSettingsDef.FLD_StatisticsSortBy));
				m_propertiesWrapper
					.setSortOrder(m_propertiesObject
						.getRawValue(ProjPortalSettingsDef.FLD_StatisticsSortOrder)
						.toString());
				m_propertiesWrapper
					.setShowRollup(m_propertiesObject
						.getRawBoolean(ProjPortalSettingsDef.FLD_StatisticsGroupShowRollups));
				m_propertiesWrapper
					.setShowTitleBand(m_propertiesObject
						.getRawBoolean(ProjPortalSettingsDef.FLD_StatisticsGroupShowTitle));
			} else {
				m_propertiesWrapper
					.setColumnSortBy(m_propertiesObject
						.getValue(DashboardDef.FLD_ProjStatisticsSortBy));
				m_propertiesWrapper
					.setSortOrder(m_propertiesObject
						.getRawValue(DashboardDef.FLD_ProjStatisticsSortOrder)
						.toString());
				m_propertiesWrapper
					.setShowRollup(m_propertiesObject
						.getRawBoolean(DashboardDef.FLD_ProjStatisticsShowFieldRollups));
				m_propertiesWrapper
					.setShowTitleBand(m_propertiesObject
						.getRawBoolean(DashboardDef.FLD_ProjStatisticsShowFieldTitle));
			}
		} catch (PhoenixException e) {
			displayExceptionDialog(e);
		}

		m_propertiesWrapper
			.setColumnWidths((List) m_dataStore
				.getProperty("raw_columns"));
	}

	/**
	 * Sets focus on the first row of the table. Called when selection is
	 * changed.
	 */
	@Override
	protected void rowSelectionChanged()
	{
		int firstRow = m_lockedTable.getSelectedRow();
		if (firstRow == 0) {
			m_chart.selectRow(0, false);
			if (m_chart.getVisibleRowCount() > 1) {
				m_chart.selectRow(1, true);
			}
		}
	}

	/**
	 * Does nothing for the statistics view.
	 */
	protected void setViewInfo()
	{
	}

	/**
	 * Returns the location of the split pane divider.
	 * 
	 * @return Location of the split pane divider separating the tree from the
	 *         Gantt chart.
	 */
	public int getDividerLocation()
	{
		return m_chart.getDividerLocation() + m_mainSplitPane.getDividerLocation();
	}

	/**
	 * Calculate the first position for the divider if there is geometry.
	 */
	public void positionDivider()
	{
	}

	/**
	 * Hide the Gantt bar chart so only the scorecard can be seen. Only done if
	 * applet in not refresh.
	 */
	public void showScorecardOnly()
	{
		m_chart.setGanttSheetVisible(false);
		syncHeaderHeight();

		// Show the vertical scrollbar only when needed.
		JScrollPane scrollPane = (JScrollPane) m_chart.getTable().getParent()
			.getParent();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	}

	/**
	 * Called when the model changes: notifies listeners, rolls up the tree
	 * and repaints.
	 */
	@Override
	public void modelChanged()
	{
		// Get the selected projects from the tree view.
		fireSelectedProjectsChangedEvent();

		// Rollup the tree.
		rollupData();

		// Repaint the chart & model.
		m_chart.repaint();
		m_lockedTable.repaint();
	}

	/**
	 * Add a ScorecardGanttListener.
	 * 
	 * @param listener
	 */
	public void addScorecardGanttListener(ScorecardGanttListener listener)
	{
		m_ganttListeners.add(listener);
	}

	/**
	 * Remove a ScorecardGanttListener.
	 * 
	 * @param listener
	 */
	public void removeScorecardGanttListener(ScorecardGanttListener listener)
	{
		m_ganttListeners.remove(listener);
	}

	/**
	 * ScorecardGantt Listener for tree refresh.
	 */
	protected void fireGanttDataChangedEvent()
	{
		for (ScorecardGanttListener l : m_ganttListeners) {
			l.ganttDataChanged();
		}
	}

	/**
	 * ScorecardGantt Listener for project selection.
	 */
	protected void fireSelectedProjectsChangedEvent()
	{
		for (ScorecardGanttListener l : m_ganttListeners) {
			l.selectedProjectsChanged();
		}
	}

	/**
	 * Get the split pane divider location: The width of draw tree.
	 * 
	 * @return Divider location of split pane.
	 */
	public int getLeftHandTableWidth()
	{
		return m_mainSplitPane.getDividerLocation();
	}

	/**
	 * Check to see if project data exists in the data set.
	 * 
	 * @return TRUE, if project data exists.
	 */
	public boolean isDataAvailable()
	{
		return m_isDataAvailable;
	}

	/**
	 * Initialize required services and collect scorecard data points.
	 * 
	 * @throws RemoteDataException
	 */
	public void initialize() throws RemoteDataException
	{
		initialize(m_domain);
	}

	/**
	 * There is no need to load printer settings since this is a text document.
	 * 
	 * @see com.pelsavia.pvapplets.gantt.GanttContainer#loadPrinterSettings()
	 */
	@Override
	public void loadPrinterSettings() throws PhoenixException
	{
	}

	/**
	 * Exports the data into Excel format
	 * 
	 * @return A string in format consumable by Excel
	 */
	public String exportToExcel()
	{
		// Get all visible rows (including group rows).
		Enumeration enm = ((GanttTreeNode) m_chart.getRootRow())
			.preorderEnumeration();
		List<GanttTreeNode> nodeList = new ArrayList<GanttTreeNode>();
		List<String> columns = (List<String>) m_dataStore
			.getProperty("view_columns");

		// Skip root node
		enm.nextElement();

		while (enm.hasMoreElements()) {
			GanttTreeNode node = (GanttTreeNode) enm.nextElement();
			if (!node.isLoadingNode()) {
				nodeList.add(node);
			}
		}
		String output = "";
		ScorecardExcelExportHelper eh = new ScorecardExcelExportHelper(
			nodeList, columns.toArray(new String[columns.size()]),
			m_showRollup,
			m_dataStore);
		output = eh.getExcelString();
		return output;
	}

	/**
	 * There are no printer settings to save.
	 * 
	 * @see com.pelsavia.pvapplets.gantt.GanttContainer#savePrinterSettings()
	 */
	@Override
	public void savePrinterSettings() throws PhoenixException
	{
	}

	/**
	 * Returns the group display information for the specified columns in the
	 * scorecard view.
	 * 
	 * @return group display information.
	 */
	public GroupDisplayInfo[] getGroupDisplayInfo()
	{
		return m_groupDisplayInfo;
	}

	/**
	 * Check to see if the max data count has been exceeded.
	 * 
	 * @return TRUE=too many; FALSE otherwise.
	 */
	public boolean maxDataExceeded()
	{
		if (m_isDataAvailable) {
			Boolean property = (Boolean) m_dataStore
				.getProperty("max_count_exceeded");
			return property == null ? false : property.booleanValue();
		}
		return false;
	}

	/**
	 * Enables tooltips for a column if column contains notes/rich text.
	 */
	@SuppressWarnings("unchecked")
	protected void setToolTipPolicy()
	{
		List<String> displayableColumns = (List<String>) m_dataStore
			.getProperty("view_columns");
		List<String> columnLabels = (List<String>) m_dataStore
			.getProperty("column_labels");

		IlvJTable.ToolTipPolicy policy = new ScorecardGanttTooltipPolicy(
			displayableColumns, columnLabels, m_context);
		m_chart.getTable().setToolTipPolicy(policy);
		m_lockedTable.setToolTipPolicy(policy);
	}

	/**
	 * Collect the current column widths, starting with the locked column.
	 * 
	 * @return columnWidth
	 */
	protected int[] createColumnWidthsArray()
	{
		IlvJTable table = m_chart.getTable();
		int columnCount = table.getColumnCount();
		int[] columnWidths = new int[columnCount + 1];

		// Locked column width
		columnWidths[0] = m_mainSplitPane.getDividerLocation();

		// Store the column widths.
		for (int i = 0; i < columnCount; i++) {
			columnWidths[i + 1] = table.getColumn(i).getWidth();
		}
		return columnWidths;
	}

	/**
	 * expands the entire tree in the Gantt chart
	 */
	@Override
	public void expandAllAction()
	{
		if (getRootNode() != null) {
			Enumeration enu = getRootNode().breadthFirstEnumeration();
			while (enu.hasMoreElements()) {
				GanttTreeNode node = (GanttTreeNode) enu
					.nextElement();
				if (!node
					.isLeaf()
					&& (((PmAppTreeNode) node.getChildAt(0)).getIdValue() == null || !((PmAppTreeNode) node
						.getChildAt(0)).getIdValue().equals(
						"\u0001__Loading__"))) {

					m_chart.expandRow(node);
				}
			}
		}
	}

	/**
	 * Saves user's modified settings with annotations.
	 * 
	 */
	public void saveGUISettings()
	{
		try {
			checkColumnWidths();
			checkSortSettings();

			// Save annotations
			RemoteDataStore modifiedStore = m_dataStore.getModifiedDataStore();

			// Save data, if necessary
			if (modifiedStore.getBOTypes().size() > 0) {
				RemoteRequest.storeData(modifiedStore, getDataSaver());
			}
			m_widthHelper.setResizeOccurred(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the column widths if a column was resized.
	 * 
	 * @throws PhoenixException
	 */
	private void checkColumnWidths() throws PhoenixException
	{
		if (m_widthHelper.resizeOccurred()) {
			@SuppressWarnings("unchecked")
			List<String> displayableColumns = (List<String>) m_dataStore
				.getProperty("view_columns");
			if (m_propertiesObject instanceof ProjPortalSettings) {
				String columnWidths = ColumnUtil.createColWidthsString(displayableColumns,
					createColumnWidthsArray());
				m_propertiesObject.setValue(
					"StatisticsColumns", columnWidths);
			} else {
				String columnWidths = ColumnUtil.createColumnWidthsString(
					m_ganttProperties
						.getProperty("DashboardId"),
					displayableColumns, createColumnWidthsArray());
				m_session.getUserObject().setValue(WIDTH_FIELD_NAME, columnWidths);
			}
		}
	}

	/**
	 * @throws PhoenixException
	 */
	private void checkSortSettings() throws PhoenixException
	{
		if (hasSortChanged()) {
			if (m_propertiesObject instanceof ProjPortalSettings) {
				m_propertiesObject.setValue(
					ProjPortalSettingsDef.FLD_StatisticsSortBy,
					m_currentSortField);
				m_propertiesObject.setValue(
					ProjPortalSettingsDef.FLD_StatisticsSortOrder,
					m_currentSortOrder);
			}
		}
	}

	public boolean hasSortChanged()
	{
		return !(m_propertiesWrapper.getColumnSortBy().equals(m_currentSortField) && m_propertiesWrapper
			.getColumnSortOrder().equals(m_currentSortOrder));
	}

	public PSessionCommands getSession()
	{
		return m_session;
	}

	public String getCurrentSortField()
	{
		return m_currentSortField;
	}

	public String getCurrentSortOrder()
	{
		return m_currentSortOrder;
	}

	/**
	 * Gantt chart that uses the custom columns as its table columns.
	 */
	public class ScorecardGanttChart extends IlvGanttChart
	{
		static final long serialVersionUID = -5953069706135918611L;

		/**
		 * Returns the created table columns used by default for the row tree
		 * table.
		 */
		@Override
		protected IlvJTableColumn[] createDefaultTableColumns()
		{
			return m_customColumns
				.toArray(new IlvJTableColumn[m_customColumns.size()]);
		}
	}

	protected static class ScorecardGanttDomain implements GanttDomain
	{
		public Date getDataDate()
		{
			return null;
		}

		public boolean setDataDate(Date date)
		{
			return false;
		}

		public void showDetails()
		{
			// Do nothing
		}

	}

}
