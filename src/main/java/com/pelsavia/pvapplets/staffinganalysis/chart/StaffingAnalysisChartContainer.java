/*
 * Shows one staffing allocation view, which is a bar, area or availability chart or a spreadsheet,
 * under a toolbar of chart-type toggle buttons and a group-by combo box. Toolbar events update
 * parameters in the shared PAppletStub and then call refreshChart. refreshChart waits briefly on a
 * background thread, rebuilds the preference map from the stub, optionally reloads
 * AllocationDataTO from the data URL, and swaps a newly built panel into the centre. Forecast-date
 * edits made through respreadAllocation are remembered by project id and reapplied after each
 * reload. Scroll and duration events from the time scrollable are passed on to the mediator, and
 * year-period views are clamped to a fixed number of financial periods.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.StaffingAnalysisChartType;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.allocation.AbstractAllocationGrouper;
import com.pelsavia.guisupport.allocation.AllocationGrouperFactory;
import com.pelsavia.guisupport.allocation.ProjectAllocationRespreader;
import com.pelsavia.guisupport.fieldproviders.ProjectFieldProvider;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.common.PAppletStub;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.formula.FieldComboBox;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisMediator;
import com.pelsavia.to.allocation.AllocationDataTO;
import com.pelsavia.to.allocation.AllocationProject;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.event.TimeChangedEvent;
import ilog.views.gantt.event.TimeScrollListener;
import ilog.views.gantt.event.VisibleDurationChangedEvent;
import ilog.views.gantt.event.VisibleTimeChangedEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Panel whose BorderLayout holds the chart menu at PAGE_START (component index 0) and the current
 * view at CENTER (index 1). refreshChart relies on that fixed index when it swaps views.
 */
public class StaffingAnalysisChartContainer extends Panel implements
		UpdateLegendPositionCommand, TimeScrollListener, ActionListener, AdjustmentListener
{
	private static final long serialVersionUID = -2560120193434150886L;
	
	//Special groupby keys
	public static final String STAFFED_UNSTAFFED_GROUPBY_KEY = "StaffedUnstaffed";
	/**
	 * Group-by keys that do not name a real field; createGrouper matches them before falling back
	 * to project codes.
	 */
	public static final String PORTFOLIO_GROUPBY_KEY = "Portfolio";

	/**
	 * Stub parameter names read by the chart applets to build hover text; the availability chart
	 * uses the Y2 variants.
	 */
	public static final String KAVACHART_DWELL_Y2STRING_PROPERTY = "dwellY2String";
	public static final String KAVACHART_DWELL_YSTRING_PROPERTY = "dwellYString";
	public static final String KAVACHART_HOVER_USE_Y2VALUE_PROPERTY = "dwellUseY2Value";
	
	/**
	 * Milliseconds each refresh thread sleeps before it builds, so a burst of toolbar changes ends
	 * up rebuilding only once.
	 */
	private static final int REFRESH_WAIT_TIME = 2500;

	//ActionCommands
	private static final String CHART_GROUP_BY_ACTION = "changeGroupBy";
	private static final String CHART_TYPE_ACTION = "changeChartType";
	public static final String DATA_URL = "dataURL";

	// Kava applet parameter strings
	public static final String KAVACHART_3D_PROPERTY = "3D";
	
	/**
	 * Grouper key that createGrouper receives; null means group by project (set by setGroupById
	 * when the project id field is chosen).
	 */
	private String m_chartGroupByFieldName;
	private String m_chartDataURL = "";
	private PAppletStub m_appletStub;
	private PSessionCommands m_session;
	private String m_currentChartType = StaffingAnalysisChartType.STACKED_HISTOGRAM
			.toString();
	private HashMap<String, String> m_userPreferences;
	private JPanel m_chartPanel;
	/**
	 * (-1,-1) is kept until a saved "x,y" parameter or a legend drag supplies a position; each
	 * sizeChart passes it to the chart panel and stores the position returned.
	 */
	private Point m_legendPositon = new Point(-1,-1);
	/**
	 * Group-by and palette last used to build the colour map; getChartComponent compares against
	 * them to decide when colours must be reassigned.
	 */
	private String m_currentGroupById = "";
	private String m_currentColorPalette = "";
	
	/**
	 * Series colours shared by successive chart instances, so a group keeps its colour across
	 * refreshes until the group-by or palette changes.
	 */
	private final HashMap<String, String> m_colorMap = new HashMap<String, String>();
	public static final String COLOR_PALETTE_PARAM = "pColorPalette";
	private String m_selectedGroupByField;
	/**
	 * Incremented by every refreshChart call; a refresh thread commits its panel only if its own
	 * snapshot still equals this value.
	 */
	private int m_chartRefreshCount = 0;
	private JLabel m_groupByLabel;
	private Applet m_chartMenu;
	protected FieldComboBox m_groupBy = new FieldComboBox();
	private StaffingAnalysisMediator m_mediator;
	/**
	 * True from the start of a refresh thread until a panel is committed; exposed through
	 * isLoading.
	 */
	private boolean m_loadingFlag;
	private JLabel m_loadingMsg;
	protected AllocationDataTO m_dataTO;
	/**
	 * Fetches AllocationDataTO from m_chartDataURL with the current preference map as the query
	 * settings.
	 */
	private final StaffingAnalysisChartURLDataLoader m_dataLoader = new StaffingAnalysisChartURLDataLoader();
	protected ProjectAllocationRespreader m_respreader = new ProjectAllocationRespreader();
	/**
	 * Forecast start dates changed by the user, keyed by project id; reloadChartData writes them
	 * back into freshly loaded projects so the edits survive a reload.
	 */
	private final Map<String, Date> m_changedForecastDates = new HashMap<String, Date>();
	private JToolBar m_toolbar;
	
	/**
	 * Rebuilt from the financial periods of every loaded AllocationDataTO; null until the first
	 * reload.
	 */
	private transient FinancialPeriodHelper m_financialPeriodHelper;
	
	// The user's display-units value, held while the availability chart forces units in the stub.
	private String m_savedDisplayUnits;
	
	/**
	 * Order matters: m_session must be set before initializeProperties, which localises strings
	 * and reads the group-by combo, and the stub must be configured before getChartMenu picks the
	 * selected toggle and group-by. The loading label fills the centre until the first refresh
	 * replaces index 1.
	 */
	public StaffingAnalysisChartContainer(PSessionCommands session,
			PAppletStub chartProperties, StaffingAnalysisMediator mediator)
	{		
		m_chartDataURL = chartProperties.getParameter(DATA_URL);
		m_session = session;
		m_mediator = mediator;
		// A malformed legend parameter throws NumberFormatException here, which aborts
		// construction.
		setInitialLegendPosition(chartProperties);		
		
		setLayout(new BorderLayout());
		setBackground(UIConstants.BACKGROUND_COLOR);
		initializeProperties(chartProperties);
		add(getChartMenu(), BorderLayout.PAGE_START);
		
		m_loadingMsg = new JLabel(session.getStringLocalizer().getLocalString("staffinganalysis.loadingChart"), JLabel.CENTER);
		m_loadingMsg.setIcon(ImageIconFactory.getInstance().getImageIcon("spinner.gif"));    			    	
		m_loadingMsg.setHorizontalTextPosition(JLabel.RIGHT);
		m_loadingMsg.setFont(m_loadingMsg.getFont().deriveFont(Font.PLAIN));
		
		add(m_loadingMsg, BorderLayout.CENTER);
		
		// Both resizing and becoming visible re-lay out the chart and its legend, and they also
		// tell the mediator that the chart is loaded.
		addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
				sizeChart();
			}

			public void componentShown(ComponentEvent e)
			{
				sizeChart();
			}
		});
		
		setMinimumSize(new Dimension(0,0));
	}
	
	/**
	 * Builds an empty instance with no session, stub or menu, so the setters must supply them
	 * before any method that reads those fields is used.
	 */
	protected StaffingAnalysisChartContainer()
	{
		super();
	}

	private void initializeProperties(PAppletStub chartProperties)
	{
		// Runs before m_appletStub is assigned because it only works on the passed stub.
		// buildUserPreferences must follow the assignment, because loadYDataOptions writes to
		// m_appletStub.
		adjustSettingsForChartType(chartProperties);
		m_appletStub = chartProperties;
		buildUserPreferences(chartProperties);
	}

	/**
	 * Parses an "x,y" parameter in the same format legendUpdated writes, e.g. "120,45" becomes
	 * Point(120,45). A missing or empty value keeps (-1,-1).
	 */
	private void setInitialLegendPosition(PAppletStub chartProperties)
	{
		String legendString = chartProperties.getParameter(
				StaffingAnalysisViewPrefDef.FLD_LegendPosition);
		if(legendString!=null && !"".equals(legendString))
		{			
			String[] legendPositionComponents = legendString.split(",");
			int x = Integer.parseInt(legendPositionComponents[0]);
			int y = Integer.parseInt(legendPositionComponents[1]);
			m_legendPositon = new Point(x,y);
		}
	}
	
	/**
	 * Recreates the preference map from the stub on every refresh, so stub parameters are the
	 * single source of truth and the map is a snapshot of them. The map is used both as the
	 * data-request settings and as the chart/spreadsheet configuration.
	 */
	protected void buildUserPreferences(PAppletStub chartProperties)
	{
		String timescale = chartProperties
				.getParameter(StaffingAnalysisViewPrefDef.FLD_Timescale);
		String displayUnits = chartProperties
				.getParameter(StaffingAnalysisViewPrefDef.FLD_DisplayUnits);

		m_userPreferences = new HashMap<String, String>();
		m_userPreferences.put(StaffingAnalysisViewPrefDef.FLD_Timescale, timescale);
		// The chart type must be read before loadYDataOptions, which uses it to choose the axis
		// label and units.
		m_currentChartType  = chartProperties.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartType);
		m_userPreferences.put(StaffingAnalysisViewPrefDef.FLD_DisplayUnits, displayUnits);
		loadYDataOptions(Boolean.parseBoolean(displayUnits));

		m_userPreferences.put(StaffingAnalysisViewPrefDef.FLD_ChartType, m_currentChartType);
		m_userPreferences.put(
				StaffingAnalysisViewPrefDef.FLD_ChartAllProjects, chartProperties
						.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects));

		// Selection keys travel to the data loader and grouper but are removed again by
		// getUserPreferenceToSave.
		m_userPreferences.put("selectedRoleIds", chartProperties.getParameter("selectedRoleIds"));
		m_userPreferences.put("checkedProjects", chartProperties.getParameter("checkedProjects"));
		m_userPreferences.put("allProjects", chartProperties.getParameter("allProjects"));
		
		m_userPreferences.put(StaffingAnalysisViewPrefDef.FLD_ChartColorTheme, 
				chartProperties.getParameter(COLOR_PALETTE_PARAM));
		
		// For the availability chart the 3D key is left out of the map; adjustSettingsForChartType
		// has copied the user's 3D choice into the ShowThreeD stub parameter and forced 3D off.
		if(!StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(m_currentChartType))
			m_userPreferences.put(
					StaffingAnalysisViewPrefDef.FLD_ShowThreeD, chartProperties.getParameter(KAVACHART_3D_PROPERTY));
		
		m_userPreferences.put(
				StaffingAnalysisViewPrefDef.FLD_ShowLimit, chartProperties.getParameter(
						StaffingAnalysisViewPrefDef.FLD_ShowLimit));
		m_userPreferences.put(
				StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit, chartProperties.getParameter(
						StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit));
	}

	/**
	 * Writes the y-axis title and hover prefix into the stub. Units are the user's small-scale
	 * unit type when units are displayed or the chart is availability (which always shows units),
	 * and the currency name otherwise.
	 */
	private void loadYDataOptions(boolean displayUnits)
	{
		StringLocalizer localizer = m_session.getStringLocalizer();		
		String yAxisField = getYAxisField(displayUnits);
		String units = "";
		try
		{
			User user = m_session.getUserObject();
			if(displayUnits || StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(m_currentChartType))
			{
				units = user.getSmallScaleUnitType();
				// Only unit charts set a hover precision; currency charts keep whatever precision
				// parameter is already in the stub.
				m_appletStub.setParameter("dwellYLabelPrecision", user.getRawString(UserDef.FLD_SmallScaleDecimalCount));
			} 
			else
			{
				units = user.getCurrencyName();
			}
			
		} catch (PhoenixException e) {}
		//set the dwell property for the chart.
		m_appletStub.setParameter(KAVACHART_DWELL_YSTRING_PROPERTY, yAxisField + ": #");
		m_appletStub.setParameter("yAxisTitle", localizer.getFormattedLocalString(
				"staffinganalysis.chart.yAxisLabel", new Object[] {yAxisField,units}));
	}

	/**
	 * Availability always uses its own label. Staffed/unstaffed grouping shows remaining units or
	 * cost, and every other grouping shows at-completion units or cost.
	 */
	private String getYAxisField(boolean displayUnits)
	{
		if(StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(m_currentChartType))
			return m_session.getStringLocalizer().getLocalString("staffinganalysis.chart.availabilityYaxis");
		
		if(STAFFED_UNSTAFFED_GROUPBY_KEY.equals(getChartGroupById()))
		{
			if(displayUnits)
				return m_session.getStringLocalizer().getLocalString("staffinganalysis.chart.remainingUnitsYaxis");
			else
				return m_session.getStringLocalizer().getLocalString("staffinganalysis.chart.remainingCostYaxis");
		}
		else if(displayUnits)
		{
			return m_session.getStringLocalizer().getLocalString(
					"fld.AssignmentSummary.AtCompletionUnitsSpread");
		}
		else
		{
			return m_session.getStringLocalizer().getLocalString(
					"fld.AssignmentSummary.AtCompletionCostSpread");
		}
	}	

	/**
	 * A spreadsheet takes the data and grouper directly; every other type wraps a started chart
	 * applet in a StaffingAnalysisChartPanel that calls back here for legend updates.
	 */
	private JPanel createNewChartPanel()
	{
		AbstractAllocationGrouper grouper = createGrouper(new AllocationGrouperFactory(), m_session,
				m_chartGroupByFieldName, m_userPreferences);
		
		if(StaffingAnalysisChartType.SPREADSHEET.toString().equals(m_currentChartType))
		{
			return new StaffingAnalysisSpreadsheet(m_dataTO,grouper,m_session, m_userPreferences);
		}
		else
		{
			Applet chart= getChartComponent(grouper);
			return new StaffingAnalysisChartPanel(chart, this);
		}
	}

	private Applet getChartComponent(AbstractAllocationGrouper grouper)
	{
		String newColorPalette = m_appletStub.getParameter(COLOR_PALETTE_PARAM);
		// A changed group-by or palette clears the colours so they are reassigned; a null palette
		// parameter never equals the stored one and so clears every time.
		if(m_colorMap==null || hasGroupByChanged() || !m_currentColorPalette.equals(newColorPalette))
		{
			m_currentGroupById = m_chartGroupByFieldName;
			m_currentColorPalette = newColorPalette;
			clearColorMap();
		}
		Applet chart = null;
		
		// Any type other than area or availability, including the stacked histogram default, is
		// drawn as a bar chart.
		if(StaffingAnalysisChartType.AREA_CHART.toString().equals(m_currentChartType))
		{
			chart = new StaffingAnalysisAreaChart(m_session);
		}
		else if(StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(m_currentChartType))
		{
			chart = new StaffingAnalysisAvailabilityChart(m_session);
		}		
		else
		{
			chart = new StaffingAnalysisBarChart(m_session);
		}
		// The stub must be attached before init so that the chart can read the parameters set by
		// loadYDataOptions and adjustSettingsForChartType.
		chart.setStub(m_appletStub);
		((StaffingAnalysisChart) chart).init(m_dataTO, grouper, m_userPreferences, m_colorMap);
		chart.start();
		return chart;
	}

	/**
	 * Checks run in a fixed order: the two special keys, then "RoleId", then any other non-null
	 * key as a project code, and null as the plain project grouper. The Staffed/unstaffed grouper
	 * gets the DisplayUnits preference parsed as a boolean, so a null value means cost.
	 */
	protected AbstractAllocationGrouper createGrouper(AllocationGrouperFactory grouperFactory, PSessionCommands psession, 
			String groupById, Map<String, String> preferences)
	{
		if(STAFFED_UNSTAFFED_GROUPBY_KEY.equals(groupById))
			return grouperFactory.createStaffedUnstaffedGrouper(psession.getStringLocalizer(),
					Boolean.parseBoolean(preferences.get(StaffingAnalysisViewPrefDef.FLD_DisplayUnits)));
		else if(PORTFOLIO_GROUPBY_KEY.equals(groupById))
		{
			// Comma-separated project ids, e.g. "p1,p2" gives {p1,p2}. A null or empty value gives
			// an empty set.
			String checkedProjects = preferences.get("checkedProjects");
			Set<String> projectIds = new HashSet<String>();
			if(checkedProjects != null && checkedProjects.length() > 0)
			{
				projectIds.addAll(Arrays.asList(checkedProjects.split(",")));
			}
			return grouperFactory.createPortfolioGrouper(psession.getStringLocalizer(), projectIds);
		}
		else if("RoleId".equals(groupById))
			return grouperFactory.createRoleGrouper();
		else if(groupById != null)
			return grouperFactory.createProjectCodeGrouper(psession, groupById);
		else
			return grouperFactory.createProjectGrouper();
	}
	
	public void clearColorMap()
	{
		m_colorMap.clear();
	}

	/**
	 * Moves each project's allocation from its remaining start to its forecast start. Projects
	 * missing either date are skipped. The timescale is passed only for the year-period view;
	 * otherwise the respreader receives null.
	 */
	private void respreadAllAllocation()
	{
		Collection<AllocationProject> projects = m_dataTO.getProjects().values();
		String timescale = null;
		for (AllocationProject project : projects)
		{
			if(project.getRemainingStart() != null && project.getForecastStart() != null)
			{
				Date oldForecastDate = project.getRemainingStart();
				Date forecastDate = project.getForecastStart();
				if(m_mediator != null && Timescale.YEAR_PERIOD.toString().equals(m_mediator.getVisibleTimescale()))
					timescale = m_mediator.getVisibleTimescale();				
				 m_respreader.respreadProjectAllocation(oldForecastDate, forecastDate, project, m_financialPeriodHelper, timescale);
			}
		}
	}
	
	/**
	 * Moves one project's allocation from its current forecast start to the new date. The date is
	 * recorded only when the respreader returns a non-zero result, so a move that changes nothing
	 * is neither remembered nor reported as true. An unknown project id returns false.
	 */
	public boolean respreadAllocation(String projectId, Date forecastDate)
	{
		AllocationProject project = m_dataTO.getProjects().get(projectId);
		String timescale = null;
		if(project != null)
		{
			Date oldForecastDate = project.getForecastStart();
			if(m_mediator != null && Timescale.YEAR_PERIOD.toString().equals(m_mediator.getVisibleTimescale()))
				timescale = m_mediator.getVisibleTimescale();
			
			if(m_respreader.respreadProjectAllocation(oldForecastDate, forecastDate, project, m_financialPeriodHelper, timescale) != 0L)
			{
				m_changedForecastDates.put(projectId, forecastDate);
				return true;
			}
		}
		return false;
	}

	/**
	 * The visible timescale from the mediator overrides the stored one, in both the request map
	 * and the stub, so the next buildUserPreferences keeps it.
	 */
	private void reloadChartData(Map<String, String> preferences)
	{
		String chartType = m_appletStub.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartType);
		String visibleTimescale = m_mediator.getVisibleTimescale();
		if(visibleTimescale != null && visibleTimescale.length() > 0 )
		{
			preferences.put(StaffingAnalysisViewPrefDef.FLD_Timescale, visibleTimescale);
			m_appletStub.setParameter(StaffingAnalysisViewPrefDef.FLD_Timescale, visibleTimescale);
		}		
		if(StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(chartType))
		{
			// Availability data is always requested with limits and units on, using a copy so that
			// these forced values never reach m_userPreferences or saved preferences.
			HashMap<String, String> prefs = new HashMap<String, String>(preferences);
			prefs.put(StaffingAnalysisViewPrefDef.FLD_ShowLimit, "true");
			prefs.put(StaffingAnalysisViewPrefDef.FLD_DisplayUnits, "true");
			m_dataTO =  m_dataLoader.getAllocationDataTO(m_chartDataURL, prefs);
		}
		else
		{
			m_dataTO = m_dataLoader.getAllocationDataTO(m_chartDataURL, preferences);			
		}
		// Forecast edits are reapplied before the full respread so that the respread moves each
		// allocation to the user's date rather than the server's.
		m_financialPeriodHelper = new FinancialPeriodHelper(m_dataTO.getFinancialPeriods());
		reapplyForecastDates(m_dataTO.getProjects());
		respreadAllAllocation();
	}

	/**
	 * Only projects with a recorded edit are touched; a null map is ignored.
	 */
	protected void reapplyForecastDates(Map<String, AllocationProject> projects)
	{
		if(projects != null)
		{
			for (Map.Entry<String,AllocationProject> project : projects.entrySet())
			{
				Date newForecast = m_changedForecastDates.get(project.getKey());
				if(newForecast != null)
				{
					project.getValue().setForecastStart(newForecast);
				}		
			}
		}
	}

	/**
	 * Spreadsheets have no legend, so only chart panels are sized. The mediator is notified for
	 * every view type.
	 */
	private void sizeChart()
	{
		if(m_chartPanel instanceof StaffingAnalysisChartPanel)
		{
			StaffingAnalysisChartPanel chartPanel = (StaffingAnalysisChartPanel) m_chartPanel;
			chartPanel.sizeChart();
			m_legendPositon = chartPanel.postionLegend(m_legendPositon);
		}
		m_mediator.chartLoaded();
	}

	/**
	 * Null-aware equality check: two nulls count as unchanged, and a null compared with a value
	 * counts as changed.
	 */
	private boolean hasGroupByChanged()
	{
		if(m_currentGroupById == null && m_chartGroupByFieldName==null)
			return false;
		if(m_currentGroupById != null && m_chartGroupByFieldName != null && m_currentGroupById.equals(m_chartGroupByFieldName))
			return false;
		return true;
	}

	/**
	 * Both handlers can run for one event only if a source matches both checks. Every action ends
	 * in a refresh, and data is reloaded only when chartTypeChanged asks for it.
	 */
	public void actionPerformed(ActionEvent e)
	{
		boolean reloadData = false;

		if((e.getSource() instanceof JComboBox) &&  e.getActionCommand().equals(CHART_GROUP_BY_ACTION))
		{
			FieldComboBox.FieldItem selectedItem = (FieldComboBox.FieldItem) ((JComboBox) e.getSource()).getSelectedItem();
			groupByChanged(selectedItem.getInternalName());
		}
		if((e.getSource() instanceof AbstractButton) && e.getActionCommand().equals(CHART_TYPE_ACTION))
		{			
			reloadData = chartTypeChanged(((AbstractButton)e.getSource()).getName());	
		}
		
		refreshChart(reloadData);
	}

	/**
	 * The stub keeps the full combo internal name, while setGroupById derives the shorter grouper
	 * key from it.
	 */
	private void groupByChanged(String newGroupBy)
	{
		m_selectedGroupByField = newGroupBy;
		m_appletStub.setParameter(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy,
				m_selectedGroupByField);
		setGroupById(m_selectedGroupByField);
	}
	
	/**
	 * Switching into or out of availability needs a reload because availability data is fetched
	 * with forced limit and unit settings. The comparison must use the old type, so it runs before
	 * m_currentChartType is overwritten.
	 */
	private boolean chartTypeChanged(String newChartType)
	{
		boolean reloadData = false;
		m_appletStub.setParameter(StaffingAnalysisViewPrefDef.FLD_ChartType,
				newChartType);
		if(newChartType.equals(StaffingAnalysisChartType.AVAILABILITY_CHART.toString()) ||
				m_currentChartType.equals(StaffingAnalysisChartType.AVAILABILITY_CHART.toString()))
			reloadData = true;
		m_currentChartType = newChartType;			
		adjustSettingsForChartType(m_appletStub);
		return reloadData;
	}

	/**
	 * The project id field maps to null (the project grouper); any other name keeps the text after
	 * its first underscore, e.g. "abc_42" becomes "42". A name with no underscore is kept whole,
	 * since indexOf returns -1 and substring(0) is the full string.
	 */
	private void setGroupById(String groupbyFieldName)
	{
		if (groupbyFieldName.equals(ProjwbsDef.FLD_ProjectId))
		{
			m_chartGroupByFieldName = null;
		}
		else
		{
			int underscoreIndex = groupbyFieldName.indexOf("_");
			m_chartGroupByFieldName = groupbyFieldName.substring(underscoreIndex + 1);
		}
	}

	/**
	 * Runs the rebuild on a new thread. Only the latest of overlapping calls commits: each thread
	 * sleeps, then compares its snapshot against the shared counter before building and again
	 * after, because building a chart can take long enough for a newer refresh to start.
	 */
	public void refreshChart(final boolean reloadData)
	{
		final int refreshCount = ++m_chartRefreshCount;
		Thread refreshThread = new Thread()
		{
			public void run()
			{
				// On the first load the label already fills the centre; after that it is moved
				// into the toolbar so the old view stays visible while the new one loads.
				if(!m_loadingFlag)
				{
					m_loadingFlag = true;
					if(m_chartPanel != null)
					{
						m_toolbar.add(m_loadingMsg);
						m_chartMenu.validate();
						m_chartMenu.repaint();
					}
				}
				// Preferences are rebuilt before the wait so that the data request and the new
				// panel reflect the stub as it stands at this point.
				buildUserPreferences(m_appletStub);
				try {
					sleep(REFRESH_WAIT_TIME);
				} catch (InterruptedException e) {
					return;
				}
				// Without a reload, the new view is built from the m_dataTO already held.
				if(reloadData)
				{
					reloadChartData(m_userPreferences);
				}
				if(refreshCount == m_chartRefreshCount)
				{
					JPanel newPanel = createNewChartPanel();

					if(refreshCount == m_chartRefreshCount)
					{
						//only update view if there has not been another refresh called
						remove(1);
						if(m_chartPanel != null)
						{
							m_toolbar.remove(m_loadingMsg);
							m_toolbar.validate();
							m_toolbar.repaint();
						}
						add(newPanel, BorderLayout.CENTER);

						if(m_chartPanel instanceof StaffingAnalysisChartPanel)
						{
							StaffingAnalysisChartPanel chartPanel = (StaffingAnalysisChartPanel) m_chartPanel;
							// The replaced chart is destroyed only after the new panel is in
							// place.
							chartPanel.destroy();
						}

						m_chartPanel = newPanel;
						m_loadingFlag = false;

						validate();						
						sizeChart();
					}
					else
					{
						// A newer refresh has taken over, so this thread's freshly built chart is
						// destroyed unused.
						if(newPanel instanceof StaffingAnalysisChartPanel)
						{
							StaffingAnalysisChartPanel chartPanel = (StaffingAnalysisChartPanel) newPanel;
							chartPanel.destroy();
						}
					}
				}
			}
		};
		refreshThread.start();
	}

	@SuppressWarnings("deprecation")
	private Panel getChartMenu()
	{
		StaffingAnalysisChartType selectedType = StaffingAnalysisChartType
				.getStaffingAnalysisChartType(m_currentChartType);
		final ButtonGroup group = new ButtonGroup();
		StringLocalizer localizer = m_session.getStringLocalizer();
	    
		AbstractButton stacked = getButton(StaffingAnalysisChartType.STACKED_HISTOGRAM, localizer,
				"user_chart.gif",CHART_TYPE_ACTION,this,group,selectedType);		
		AbstractButton area = getButton(StaffingAnalysisChartType.AREA_CHART, localizer,
				"user_area.gif",CHART_TYPE_ACTION,this,group,selectedType);
		AbstractButton avail = getButton(StaffingAnalysisChartType.AVAILABILITY_CHART, localizer,
				"user_avail_chart.gif",CHART_TYPE_ACTION,this,group,selectedType);
		AbstractButton spread = getButton(StaffingAnalysisChartType.SPREADSHEET, localizer,
				"user_spreadsheet.gif",CHART_TYPE_ACTION,this,group,selectedType);
		
		m_toolbar =new JToolBar();
		m_toolbar.setFloatable(false);
		m_toolbar.setFocusable(false);
		m_toolbar.setRollover(true);
		m_toolbar.setOpaque(false);
		m_toolbar.add(stacked);
		m_toolbar.add(area);
		m_toolbar.add(avail);
		m_toolbar.add(spread);
		
		// The listener is detached while the combo is filled and preselected so that no group-by
		// action fires during setup; getChartGroupBy attaches it again.
		m_groupBy.removeActionListener(this);
		m_groupByLabel = new JLabel(m_session.getStringLocalizer()
				.getLocalString("staffinganalysis.chart.groupby"));
		m_toolbar.addSeparator();
		m_toolbar.add(m_groupByLabel);
		m_toolbar.add(getChartGroupBy());
		m_toolbar.add(Box.createHorizontalGlue());
		
		m_chartMenu = new Applet();
		m_chartMenu.setBackground(UIConstants.BACKGROUND_COLOR);
		m_chartMenu.setLayout(new BorderLayout());
		m_chartMenu.add(m_toolbar);
		
		return m_chartMenu;
	}

	/**
	 * Each button's name is the chart type's string, which actionPerformed and safeSetChartType
	 * read back to identify the type. The ButtonGroup keeps only one selected.
	 */
	public AbstractButton getButton(StaffingAnalysisChartType type, StringLocalizer localizer,
			String iconName, String actionCommand, ActionListener listener, ButtonGroup group, 
			StaffingAnalysisChartType selectedType)
	{
		Icon icon =  ImageIconFactory.getInstance().getImageIcon(iconName);
		AbstractButton button = ButtonFactory.getToggleButton();
		button.addActionListener(listener);
		button.setActionCommand(actionCommand);
		button.setIcon(icon);
		button.setToolTipText(type.getDescription(localizer));
		button.setName(type.toString());
		button.setSelected(type == selectedType);
		group.add(button);
		
		return button;
	}

	/**
	 * Lists a General group (project, role, staffed/unstaffed, portfolio) and the project code
	 * groups, keyed by localized group name in a sorted map. It then preselects the stub's saved
	 * group-by: names with an underscore are looked up as project codes, and other names in the
	 * General group.
	 */
	private FieldComboBox getChartGroupBy()
	{
		SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>();
		Map<String, String> translationMap = new HashMap<String, String>();

		Map<String, FieldDef> generalMap = getGeneralItems(translationMap);
		fieldGroupMap.put(m_session.getStringLocalizer().getLocalString("grouplbl.Projwbs.General"), generalMap);
		ProjectFieldProvider projectCodeList = new ProjectFieldProvider(m_session);

		projectCodeList.addProjectCodesFieldGroup(fieldGroupMap);

		// translationMap maps internal names to display labels, and the field maps are keyed by
		// those labels, so the selected def is found in two steps.
		translationMap.putAll(projectCodeList.getFieldTranslationMap());
		m_groupBy.setBounds(10, 10, 100, 50);
		m_groupBy.setMaximumRowCount(20);
		m_groupBy.loadFieldsForDataType(fieldGroupMap);

		m_selectedGroupByField = m_appletStub.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy);
		String selectedFieldName = translationMap.get(m_selectedGroupByField);
		FieldDef selectedFieldDef = null;

		if (m_selectedGroupByField.indexOf("_") != -1)
		{
			// Project codes are looked up only in the group under the sorted map's last key.
			String projCodeKey = fieldGroupMap.lastKey();
			Map<String, FieldDef> projCodeMap = fieldGroupMap.get(projCodeKey);
			
			if (selectedFieldName != null && projCodeMap.containsKey(selectedFieldName))
			{
				selectedFieldDef = projCodeMap.get(selectedFieldName);				
			}
			else
			{
				//Set the groupby to default and set the user preferences
				String defaultGroupBy = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
						.findField(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy)
						.getDefaultValue("");
				m_appletStub.setParameter(
						StaffingAnalysisViewPrefDef.FLD_ChartGroupBy, defaultGroupBy);				
				//Reset these fields
				m_selectedGroupByField = defaultGroupBy;
				selectedFieldName = translationMap.get(m_selectedGroupByField);
				selectedFieldDef = generalMap.get(selectedFieldName);
			}
		}
		else
		{
			selectedFieldDef = generalMap.get(selectedFieldName);
		}
		
		setGroupById(m_selectedGroupByField);

		m_groupBy.setSelectedItem(new FieldComboBox.FieldItem(selectedFieldName, selectedFieldDef));
		m_groupBy.setActionCommand(CHART_GROUP_BY_ACTION);
		m_groupBy.addActionListener(this);
		m_groupBy.setMaximumSize(new Dimension(100, 25));

		return m_groupBy;
	}

	/**
	 * Fills the given map with internal-name-to-label entries and returns the four General fields
	 * sorted by label. The two special keys get synthetic string FieldDefs carrying the key as
	 * their name.
	 */
	private Map<String, FieldDef> getGeneralItems(Map<String, String> map) 
	{
		Map<String, FieldDef> generalFields = new TreeMap<String, FieldDef>();
		
		map.put(ProjwbsDef.FLD_ProjectId, m_session.getStringLocalizer().getLocalString("lbl.Project"));
		map.put(RolesDef.FLD_RoleId, m_session.getStringLocalizer().getLocalString("lbl.role"));
		map.put(STAFFED_UNSTAFFED_GROUPBY_KEY, m_session.getStringLocalizer().getLocalString("staffinganalysis.groupby.StaffedUnstaffed"));
		map.put(PORTFOLIO_GROUPBY_KEY, m_session.getStringLocalizer().getLocalString("staffinganalysis.groupby.Portfolio"));

		generalFields.put(map.get(ProjwbsDef.FLD_ProjectId), ProjwbsDef.PROJWBS_DEF
				.findField(ProjwbsDef.FLD_ProjectId));
		
		generalFields.put(map.get(RolesDef.FLD_RoleId), RolesDef.ROLES_DEF
				.findField(RolesDef.FLD_RoleId));
		
		generalFields.put(map.get(STAFFED_UNSTAFFED_GROUPBY_KEY), new FieldDef(STAFFED_UNSTAFFED_GROUPBY_KEY, null, FieldType.STRING));
		generalFields.put(map.get(PORTFOLIO_GROUPBY_KEY), new FieldDef(PORTFOLIO_GROUPBY_KEY, null, FieldType.STRING));
		
		return generalFields;
	}

	/**
	 * Group-by is taken from the stub because the preference map never holds it. The selection
	 * keys are dropped so that only view settings are saved.
	 */
	public HashMap<String, String> getUserPreferenceToSave()
	{
		HashMap<String, String> preferencesToSave = new HashMap<String, String>();

		preferencesToSave.put(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy, 
				m_appletStub.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy));

		preferencesToSave.putAll(m_userPreferences);		
		preferencesToSave.remove("selectedRoleIds");
		preferencesToSave.remove("checkedProjects");
		preferencesToSave.remove("allProjects");
		return preferencesToSave;
	}

	/**
	 * Stores the dragged legend position, and writes it to the stub as integer "x,y" so that
	 * setInitialLegendPosition can parse it on the next construction.
	 */
	public void legendUpdated(Point p)
	{
		m_legendPositon = p;
		m_appletStub.setParameter(StaffingAnalysisViewPrefDef.FLD_LegendPosition, 
				(int)p.getX() + "," + (int)p.getY());
	}

	// Applies the applet parameters and group-by settings that depend on the chart type.
	protected void adjustSettingsForChartType(PAppletStub stub)
	{
		String chartType = stub.getParameter(StaffingAnalysisViewPrefDef.FLD_ChartType);
		if (StaffingAnalysisChartType.AVAILABILITY_CHART.toString().equals(chartType))
		{
			// Saved only once, so that repeated availability refreshes do not overwrite the user's
			// value with the forced "true".
			if (m_savedDisplayUnits == null)
				m_savedDisplayUnits = stub.getParameter(StaffingAnalysisViewPrefDef.FLD_DisplayUnits);
			stub.setParameter(StaffingAnalysisViewPrefDef.FLD_DisplayUnits, "true");
			// The user's 3D choice is parked in ShowThreeD while 3D is turned off, and the
			// non-availability branch restores it.
			stub.setParameter(StaffingAnalysisViewPrefDef.FLD_ShowThreeD, stub
					.getParameter(KAVACHART_3D_PROPERTY));
			stub.setParameter(KAVACHART_3D_PROPERTY, "false");
			FieldDef def = RolesDef.ROLES_DEF.findField(RolesDef.FLD_RoleId);
			FieldComboBox.FieldItem item = new FieldComboBox.FieldItem(m_session.getStringLocalizer().getLocalString("lbl.role"), def);
			String internalName = item.getInternalName();
			setGroupById(internalName);
			stub.setParameter(StaffingAnalysisViewPrefDef.FLD_ChartGroupBy, internalName);

			// Role grouping is forced and the combo is disabled. The listener is detached during
			// selection so that the forced change does not trigger another refresh.
			m_groupBy.removeActionListener(this);
			m_groupBy.setSelectedItem(item);
			m_groupBy.addActionListener(this);
			m_groupBy.setEnabled(false);
			stub.setParameter(KAVACHART_HOVER_USE_Y2VALUE_PROPERTY, "true");
			stub.setParameter(KAVACHART_DWELL_Y2STRING_PROPERTY, m_session.getStringLocalizer().getLocalString("staffinganalysis.chart.limitHover")
					+ ": #");
			// A zero threshold line is drawn on the availability chart; these four parameters are
			// removed again for every other type.
			stub.setParameter("yAxisThresholdLine0Color", "db3607");
			stub.setParameter("yAxisThresholdLine0Value", "0.0");
			stub.setParameter("yAxisThresholdLine0Style", "-1");
			stub.setParameter("yAxisThresholdLine0LineWidth", "3");
		}
		else
		{
			if (m_savedDisplayUnits != null)
			{
				stub.setParameter(StaffingAnalysisViewPrefDef.FLD_DisplayUnits, m_savedDisplayUnits);
				m_savedDisplayUnits = null;
			}
			m_groupBy.setEnabled(true);
			stub.setParameter(KAVACHART_HOVER_USE_Y2VALUE_PROPERTY, "false");
			String threeDValue = stub.getParameter(StaffingAnalysisViewPrefDef.FLD_ShowThreeD);
			if(threeDValue != null)
				stub.setParameter(KAVACHART_3D_PROPERTY, threeDValue);
			stub.getParameters().remove("yAxisThresholdLine0Color");
			stub.getParameters().remove("yAxisThresholdLine0Value");
			stub.getParameters().remove("yAxisThresholdLine0Style");
			stub.getParameters().remove("yAxisThresholdLine0LineWidth");
		}
	}	

	public PSessionCommands getPSession()
	{
		return m_session;
	}

	public void setPSession(PSessionCommands session)
	{
		m_session = session;
	}

	public void setChartProperties(PAppletStub chartProperties)
	{
		m_appletStub = chartProperties;
	}

	public PAppletStub getChartProperties()
	{
		return m_appletStub;
	}

	public String getChartGroupById()
	{
		return m_chartGroupByFieldName;
	}

	public JPanel getChartPanel()
	{
		return m_chartPanel;
	}

	
	public void maxVisibleTimeChanged(TimeChangedEvent event)
	{
	}

	public void minVisibleTimeChanged(TimeChangedEvent event)
	{
	}

	/**
	 * Only acts once a view exists. In the year-period timescale the visible span runs from the
	 * visible start to the start of the fifth financial period after the one containing it, e.g. a
	 * start in period 3 shows up to the start of period 8.
	 */
	public void visibleDurationChanged(VisibleDurationChangedEvent event)
	{
		if(m_chartPanel != null){
			m_mediator.scrollChart();
			if(Timescale.YEAR_PERIOD.toString().equals(m_appletStub.getParameter(
					StaffingAnalysisViewPrefDef.FLD_Timescale)))
			{
				Date minDate = event.getTimeScrollable().getVisibleTime();
				int index = m_financialPeriodHelper.getFinancialPeriodIndex(minDate);
				Date visibleDate = m_financialPeriodHelper.getFinancialPeriodStartDate(index+5);
				long duration = visibleDate.getTime() - minDate.getTime();
				event.getTimeScrollable().setVisibleDuration(new IlvDuration(duration));
			}				
		}
	}

	public void visibleTimeChanged(VisibleTimeChangedEvent event)
	{	
	}
	
    /**
     * Scrolls are passed to the mediator only once the user stops dragging. In the year-period
     * view they are dropped when no financial periods were loaded, because period lookups have
     * nothing to index.
     */
    public void adjustmentValueChanged(AdjustmentEvent event) 
    {
		if(!event.getValueIsAdjusting() && m_chartPanel != null)
		{
			if(Timescale.YEAR_PERIOD.toString().equals(m_mediator.getVisibleTimescale()) 
					&& m_financialPeriodHelper!=null && m_financialPeriodHelper.getFinancialPeriods().isEmpty())
				return;
			
			m_mediator.scrollChart();
		}
    }

	public boolean isLoading()
	{
		return m_loadingFlag;
	}
	

	/**
	 * Selects the matching toggle with its listener detached so that no action event fires. It
	 * updates type state and stub settings through chartTypeChanged but does not refresh the chart
	 * itself.
	 */
	public void safeSetChartType(StaffingAnalysisChartType chartType)
	{
		Component[] components = m_toolbar.getComponents();
		for(int i=0;i<components.length;i++)
		{
			Component c = components[i];
			if(c instanceof AbstractButton)
			{
				AbstractButton b = (AbstractButton) c;
				b.removeActionListener(this);		
				if(b.getName().equals(chartType.toString()))
				{
					b.setSelected(true);
				}
				b.addActionListener(this);
			}	
		}
		chartTypeChanged(chartType.toString());
	}

	/**
	 * Selects the combo item whose internal name matches, with the listener detached. An unknown
	 * name leaves the selection and group-by unchanged.
	 */
	public void safeSetGroupBy(String groupBy)
	{
		m_groupBy.removeActionListener(this);

		FieldComboBox.FieldItem item = null;
		for(int i = 0;i<m_groupBy.getItemCount();i++)
		{
			if(m_groupBy.getItemAt(i) instanceof FieldComboBox.FieldItem)
			{
				if(((FieldComboBox.FieldItem)m_groupBy.getItemAt(i)).getInternalName().equals(groupBy))
				{
					item = (FieldComboBox.FieldItem)m_groupBy.getItemAt(i);
					break;
				}
			}
		}
		if(item!=null)
		{
			m_groupBy.setSelectedItem(item);
			groupByChanged(item.getInternalName());
		}
		
		m_groupBy.addActionListener(this);
	}

	/**
	 * Returns the live map, so callers see later edits and may change what reloads reapply.
	 */
	public Map<String, Date> getChangedForecastDates()
	{
		return m_changedForecastDates;
	}

	protected void setAppletStub(PAppletStub appletStub)
	{
		this.m_appletStub = appletStub;
	}

	/**
	 * After this, reloads no longer reapply earlier forecast-date edits.
	 */
	public void clearChangedForecastDates()
	{
		m_changedForecastDates.clear();		
	}

}
