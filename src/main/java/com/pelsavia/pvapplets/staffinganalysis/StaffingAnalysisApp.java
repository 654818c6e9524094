package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.StaffingAnalysisChartType;
import com.pelsavia.guisupport.portfolios.scenarios.ScenarioHelper;
import com.pelsavia.guisupport.tree.URLTreeConfigLoader;
import com.pelsavia.guisupport.tree.URLTreeDataLoader;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.common.PAppletStub;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.pmapp.HttpBREClientBase;
import com.pelsavia.pvapplets.common.preferences.PreferenceHandler;
import com.pelsavia.pvapplets.common.preferences.PreferenceListener;
import com.pelsavia.pvapplets.common.widgets.BlockingGlassPane;
import com.pelsavia.pvapplets.common.widgets.WrappedOptionPane;
import com.pelsavia.pvapplets.common.widgets.tree.MainPanelFactory;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContextImpl;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewListener;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttListener;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttSortChangeListener;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisChartContainer;
import com.pelsavia.pvapplets.staffinganalysis.checktreetable.CheckTreeSelectionEvent;
import com.pelsavia.pvapplets.staffinganalysis.checktreetable.CheckTreeSelectionListener;
import com.pelsavia.pvapplets.staffinganalysis.data.StaffingAnalysisDataContainer;
import com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.StaffingAnalysisScorecardGanttContainer;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Provides an integrated view showing the overall schedule of all selected
 * projects and also resource consumption for a selected resource (total role
 * capacity/limit on the chart).
 */
public class StaffingAnalysisApp extends HttpBREClientBase implements
		PreferenceListener, ViewListener, ScorecardGanttListener,
		CheckTreeSelectionListener, ActionListener {

	private static final long serialVersionUID = 8561101903562796511L;

	private static final String CUSTOMIZE_COMMAND = "Customize";

	private static final String SAVE_COMMAND = "Save";

	/**
	 * Parameter that stores the selected roles in a comma delimited list.
	 */
	public static final String SELECTED_ROLE_IDS_PARAM = "selectedRoleIds";

	/**
	 * Javascript callback method. A function of this name is expected to be
	 * defined on the javascript side.
	 */
	public static final String SELECTION_CALLBACK = "SELECTION_CALLBACK";
	/**
	 * Fields saved to the Chart table, shared with the Waterline
	 */
	final static String[] CHART_FIELDS = { 
		StaffingAnalysisViewPrefDef.FLD_ChartAllProjects,
		StaffingAnalysisViewPrefDef.FLD_ChartGroupBy, 
		StaffingAnalysisViewPrefDef.FLD_ChartType,
		StaffingAnalysisViewPrefDef.FLD_ChartColorTheme,
		StaffingAnalysisViewPrefDef.FLD_DisplayUnits,
		StaffingAnalysisViewPrefDef.FLD_ShowLimit,
		StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit,
		StaffingAnalysisViewPrefDef.FLD_Timescale,
		StaffingAnalysisViewPrefDef.FLD_ShowThreeD,
		StaffingAnalysisViewPrefDef.FLD_LegendPosition };

	/**
	 * Fields saved to the ScoreCardTable
	 */
	final static String[] SCORECARD_FIELDS = { 
		StaffingAnalysisViewPrefDef.FLD_ColumnData,
		StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
		StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
		StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy,
		StaffingAnalysisViewPrefDef.FLD_ShowRollupBand,
		StaffingAnalysisViewPrefDef.FLD_ShowTitleBand,
		StaffingAnalysisViewPrefDef.FLD_Timescale };

	/**
	 * Waterline-related fields saved for the "live" filter.
	 */
	final static String[] WATERLINE_FIELDS = { 
		StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled,
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam,
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType,
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue,
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1,
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1,
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2,
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2,
		StaffingAnalysisViewPrefDef.FLD_ChartAllProjects};

	/**
	 * Indicates whether the preferences have been set from the customize dialog.
	 */
	public static final String PREFERENCES_CHANGED = "preferencesChanged";

	/**
	 * the applet
	 */
	private PortfolioStaffingAnalysisApplet m_applet = null;

	private final PAppletStub m_appletStub;

	/**
	 * The lower pane that shows the role tree and the chart pane side by side
	 * within a split pane that itself is sitting in the bottom part of the
	 * main pane. Consists of the role tree on the left and the chart pane on
	 * the right.
	 */
	private JSplitPane m_lowerPane;

	/**
	 * Main pane that is a JSplitPane itself. Consists of the scorecard/gantt
	 * chart on the top and the lower pane on the bottom.
	 */
	private JSplitPane m_mainPane;

	/**
	 * the resource selector pane
	 */
	private RoleHierarchy m_selectorPane;

	/**
	 * The gantt chart pane of the deck
	 */
	protected StaffingAnalysisScorecardGanttContainer m_ganttPane = null;

	private StaffingAnalysisChartContainer m_chartPane = null;

	/**
	 * the shared toolbar between the chart and scorecard/gantt
	 */
	protected StaffingAnalysisToolbar m_toolbar;

	/**
	 * Height of the staffing analysis applet
	 */
	private int m_totalHeight;

	private JPanel m_parentPanel;

	protected boolean m_customized = false;

	private ProgressUpdatable m_progressUpdatable;

	private final StaffingAnalysisMediator m_analysisMediator = new StaffingAnalysisMediator();

	protected String m_contextMode;

	protected String m_contextId;

	protected String m_liveProjectIds;

	protected ScenarioTO m_currentScenario;

	protected boolean m_selectedProjectsChanged;

	protected boolean m_selectedRolesChanged;

	private boolean m_rolesLoaded;

	private StaffingAnalysisDataContainer m_staffingAnalysisDataContainer;

	private BlockingGlassPane m_glassPane;

	private JLabel m_noDataLabel;

	private Timer m_roleSelectionTimer;

	public StaffingAnalysisApp(PortfolioStaffingAnalysisApplet applet,
			PAppletStub appletStub, int height,
			ProgressUpdatable progressUpdatable) {
		super(appletStub.getParameters());
		setApplicationHeight(height);

		m_progressUpdatable = progressUpdatable;
		m_applet = applet;
		m_appletStub = appletStub;
		m_contextMode = getProperties().getProperty("Mode");
		m_contextId = getProperties().getProperty("ContextId");

		m_staffingAnalysisDataContainer = new StaffingAnalysisDataContainer(
				getProperties(), m_contextMode, m_contextId);
		// Role tree changes are debounced: each selection restarts this single-shot 500 ms timer,
		// so a burst of checks in the tree reloads the chart once, 500 ms after the last change.
		m_roleSelectionTimer = new Timer(500, this);
		m_roleSelectionTimer.setRepeats(false);
		updateProgress(10, m_session.getStringLocalizer().getLocalString(
				"staffinganalysis.loadingPreferences"));
	}

	protected StaffingAnalysisApp() {
		m_appletStub = new PAppletStub();
		m_appletStub.setParams(new Properties());
	}

	/**
	 * Returns the GUI component for the Staffing Analysis View.
	 * 
	 * @return the GUI Component of the Staffing Analysis View
	 */
	public JComponent getGUIComponent() {

		try {
			// Set the week start day on the timescale helper
			TimescaleHelperFactory.getInstance().setWeekStartDay(
					Integer.parseInt(m_globalPreferences.getWeekStartDay()));

			m_analysisMediator.setProperties(getProperties());
			m_analysisMediator.setApplet(m_applet);

			m_parentPanel = new JPanel();
			m_parentPanel.setLayout(new BorderLayout());
			m_staffingAnalysisDataContainer.loadStaffingAnalysisData();

			List<ScenarioTO> scenarios = m_staffingAnalysisDataContainer
					.getScenarios();
			String currentScenarioId = m_staffingAnalysisDataContainer
					.getCurrentScenarioId();
			// A missing or empty scenario id leaves the live (non-scenario) view selected.
			if (currentScenarioId != null && currentScenarioId.length() > 0) {
				m_currentScenario = findScenario(scenarios, currentScenarioId);
			}

			if (m_currentScenario != null) {
				setPropsFromScenario(m_currentScenario);
			}
			
			// load the view preferences and add them to the properties
			m_staffingAnalysisDataContainer.loadView(m_currentScenario);
			// View preferences override any scenario values set just before.
			getProperties().putAll(
					m_staffingAnalysisDataContainer.getAllViewPrefs());
			
			String savedLayout = getProperties().getProperty(
					StaffingAnalysisViewPrefDef.FLD_Layout);
			boolean isPrivateFilter = m_staffingAnalysisDataContainer
					.isPrivateFilter();
			boolean canEditGlobalScenario = m_staffingAnalysisDataContainer
					.canEditGlobalScenarios();
			// create the Staffing Analysis Toolbar using the settings from
			// saved preferences
			m_toolbar = new StaffingAnalysisToolbar(this, m_session
					.getStringLocalizer(), savedLayout, scenarios,
					canEditGlobalScenario, isPrivateFilter);
			m_toolbar.safeSetSelectedScenario(m_currentScenario);
			m_parentPanel.add(m_toolbar, BorderLayout.PAGE_START);
			updateProgress(25, m_session.getStringLocalizer().getLocalString(
					"staffinganalysis.loadingProjects"));

			m_ganttPane = new StaffingAnalysisScorecardGanttContainer(
					getProperties(), m_analysisMediator,
					new GanttContext());
			// add a listener so as to mark the view customized when
			// Column sorting changes
			m_ganttPane.addSortChangeListener(new ColumnSortChangedCommand());
			initGanttComponent();

			// init the toolbar state
			enableToolbarButtons();
			updateProgress(50, m_session.getStringLocalizer().getLocalString(
					"staffinganalysis.loadingRoles"));

			// init the chart
			m_chartPane = new StaffingAnalysisChartContainer(
					m_session, m_appletStub, m_analysisMediator);
			m_analysisMediator.setChartPane(m_chartPane);
			updateProgress(75, m_session.getStringLocalizer().getLocalString(
					"staffinganalysis.loadingChart"));
			JComponent roleComponent = getRoleComponent(getProperties());
			m_analysisMediator.setRolePane(roleComponent);
			m_lowerPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					roleComponent, m_chartPane);
			m_lowerPane.setDividerLocation(getVerticalDividerLocation());
			m_lowerPane.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					if ("dividerLocation".equals(evt.getPropertyName())) {
						m_analysisMediator
								.bottomDividerChanged((Integer) evt
										.getNewValue());
					}
				}
			});
			m_analysisMediator.setLowerPane(m_lowerPane);
			m_mainPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_ganttPane,
					m_lowerPane);
			// The stored divider position must be a numeric string, or parseInt throws and the
			// whole view is replaced by the error label.
			m_mainPane.setDividerLocation(getHorizontalDividerSize());
			m_mainPane.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					// Divider moves are stored only while the lower pane is attached, so moves
					// caused by removing it do not overwrite the saved position.
					if ("dividerLocation".equals(evt.getPropertyName())
							&& m_lowerPane.equals(m_mainPane
									.getBottomComponent())) {
						Integer newHLoc = (Integer) evt.getNewValue();
						getProperties()
								.setProperty(
										StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition,
										newHLoc.toString());
					}
				}
			});
			m_noDataLabel = new JLabel(m_session.getStringLocalizer()
					.getLocalString("global.nodata"),
					SwingConstants.CENTER);

			// if there is no data, only show the label, otherwise show the main
			// pane
			if (!m_ganttPane.isDataAvailable()) {
				m_parentPanel.add(m_noDataLabel, BorderLayout.CENTER);
			} else {
				m_parentPanel.add(m_mainPane, BorderLayout.CENTER);
				m_analysisMediator.syncLeftSideMinimumWidths();
				m_analysisMediator.ganttChartReloaded();
				initSavedLayout(savedLayout);
			}

			updateProgress(100, m_session.getStringLocalizer()
					.getLocalString("txt.done"));

			return m_parentPanel;
		} catch (Exception e) {
			e.printStackTrace(System.err);

			return new JLabel(m_session.getStringLocalizer().getLocalString(
					"global.unknownError"));
		}
	}

	/**
	 * Initialize the panes in the window to match the selected layout.
	 * @param savedLayout The saved layout.
	 */
	protected void initSavedLayout(String savedLayout) {
		// will also rebuild the chart if necessary
		if ("ScorecardAndGanttLayout"
				.equals(savedLayout)) {
			showScorecardAndGantt();
		} else if ("ScorecardOnlyLayout"
				.equals(savedLayout)) {
			showScorecardOnly();
		} else {
			showCapacityAnalysis();
		}
	}

	/**
	 * Creates the role tree view component
	 */
	private JComponent getRoleComponent(Properties props)
			throws MalformedURLException {

		if (m_currentScenario != null) {
			props.setProperty(SELECTED_ROLE_IDS_PARAM, m_currentScenario
					.getSelectedRoles());
		}

		TreeContextImpl context = new TreeContextImpl();
		context.setTreeConfigLoader(new URLTreeConfigLoader(new URL(
				getProperties().getProperty(
						"CONFIG_URL"))));
		context.setTreeDataLoader(new URLTreeDataLoader(new URL(getProperties()
				.getProperty("DATA_URL")),
				new URL(getProperties().getProperty(
						"SEARCH_URL"))));
		context.setLocalizer(this.m_session.getStringLocalizer());
		m_selectorPane = new RoleHierarchy(context, props);
		m_selectorPane.addCheckTreeSelectionListener(this);
		m_selectorPane.initialize();
		m_selectorPane.getGroupByPane().addViewListener(this);

		return m_selectorPane;
	}

	/**
	 * Initialize the Staffing Analysis Gantt Component. Get the list of
	 * projects, initialize it to show them and select those that need to be
	 * selected.
	 * 
	 * @throws RemoteDataException
	 *             if it goes bad communicating with the server
	 */
	private void initGanttComponent() throws RemoteDataException {
		// set the mediator using the ganttchartpane
		m_analysisMediator.setGanttPane(m_ganttPane);

		// initialize and show all the projects
		m_ganttPane.initialize();

		// add the all / checked projects to the settings
		getProperties().setProperty(
				"checkedProjects",
				m_ganttPane.getSelectedProjectString(true));
		getProperties().setProperty(
				"allProjects",
				m_ganttPane.getAllProjectsString());
		// add a scorecard gantt listener to check if the gantt is dirty or not
		m_ganttPane.addScorecardGanttListener(this);
	}

	public int getHorizontalDividerSize() {
		return Integer.parseInt(getProperties().getProperty(
				StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition));
	}

	/**
	 * set the total Height
	 */
	public final void setApplicationHeight(int height) {
		m_totalHeight = height;
	}

	/**
	 * return the total Height
	 */
	public int getApplicationHeight() {
		return m_totalHeight;
	}

	public int getVerticalDividerLocation() {
		return Integer
				.parseInt(getProperties()
						.getProperty(
								StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition));
	}

	/**
	 * Callback for role tree selection changed
	 */
	public void checkTreeSelectionChanged(CheckTreeSelectionEvent e) {
		// Stopping before starting makes the 500 ms count from this event rather than the first in
		// a burst.
		if (m_roleSelectionTimer.isRunning()) {
			m_roleSelectionTimer.stop();
		}
		m_roleSelectionTimer.start();
	}

	/**
	 * Reload chart when role tree selection timer goes off
	 */
	private void reloadChart() {
		String selectedRoleIds = m_selectorPane.getSelectedRoles();
		getProperties().setProperty(SELECTED_ROLE_IDS_PARAM, selectedRoleIds);
		// avoid marking the scenario as customized if the roles haven't actually
		// changed.
		if (m_rolesLoaded && m_currentScenario != null) {
			m_selectedRolesChanged = true;
			setCustomized(true);
		}
		m_rolesLoaded = true;
		if (m_applet != null) {
			m_applet.callJSMethod(getProperties().getProperty(SELECTION_CALLBACK), 
					new String[] { selectedRoleIds });
		}

		// only if data is available update the chart
		if (m_session != null && m_ganttPane.isDataAvailable()) {
			m_chartPane.refreshChart(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// The timer is checked first because its events carry no Save or Customize command.
			if (e.getSource() == m_roleSelectionTimer) {
				reloadChart();
			} else if (e.getActionCommand().equals(SAVE_COMMAND)) {
				saveUserPreferences(true);
			} else if (CUSTOMIZE_COMMAND.equals(e.getActionCommand())) {
				launchCustomize();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/*
	 * Shows the Customize dialog.
	 */
	public void launchCustomize() {
		if (m_ganttPane.isDataAvailable()) {
			// Save the column widths on the Preferences object.
			// Scorecard Columns exist only after loading data.
			m_ganttPane.preserveColumnWidths();
		}
		StaffingAnalysisPrefTabsFactory tabFactory = new StaffingAnalysisPrefTabsFactory(
				m_session, getProperties(), m_staffingAnalysisDataContainer
						.isFinancialPeriodValid(),
				m_staffingAnalysisDataContainer.calendarTimescalesValid(),
				m_ganttPane.getGlobalFormatter());
		StringLocalizer localizer = m_session.getStringLocalizer();
		PreferenceHandler preferences = new StaffingAnalysisPreferenceHandler(
				tabFactory, localizer
						.getLocalString("staffinganalysis.customize.title"),
				localizer);
		preferences.addPreferenceListener(this);

		preferences.showDialog(m_ganttPane);
	}

	/**
	 * Saves the view preferences, asking for confirmation before saving
	 * customized changes.
	 */
	public void saveUserPreferences() {
		saveUserPreferences(false);
	}

	/**
	 * Save user's view preferences.
	 * 
	 * @param forceSave
	 *            true if this should save, otherwise it should show confirm
	 *            dialog when the view was customized
	 */
	public void saveUserPreferences(boolean forceSave) {
		try {
			if (m_ganttPane.isDataAvailable()) {
				StringLocalizer localizer = m_session.getStringLocalizer();
				String confirmMessage = localizer
						.getLocalString("global.confirmSaveMessage");
				String confirmTitle = localizer
						.getLocalString("global.confirmSaveTitle");
				Map<String, String> userPreferences = new HashMap<String, String>(
						getDefaultUserPreferencesToSave());
				// With forceSave false, an uncustomized view skips the prompt and only the
				// always-saved preferences are written; a customized one asks first, and answering
				// No saves the same reduced set.
				if (forceSave
						|| m_customized && (JOptionPane
								.showConfirmDialog(m_parentPanel,
										confirmMessage, confirmTitle,
										JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)) {
					// save everything, they've clicked on yes
					userPreferences.putAll(m_chartPane
							.getUserPreferenceToSave());
					userPreferences.putAll(m_ganttPane
							.getUserPreferenceToSave());

					// save the gantt data, the rest is saved either way
					m_ganttPane.saveDataOnly();
					setCustomized(false);
					
					// if this is an existing Scenario and the selected and/or
					// removed projects have changed, or the selected roles have changed,
					// update the Scenario projects string.
					if (m_currentScenario != null) {
						// Null project or role strings are passed to updateScenario when that part
						// has not changed since the last save.
						String selectedProjects = null;
						String selectedRoles = null;
						if (m_selectedProjectsChanged) {
							selectedProjects = m_ganttPane
									.getSelectedProjectString(true);
							m_currentScenario
									.setSelectedProjects(selectedProjects);
						}
						if (m_selectedRolesChanged) {
							selectedRoles = getProperties().getProperty(SELECTED_ROLE_IDS_PARAM);
							m_currentScenario.setSelectedRoles(selectedRoles);
						}

						m_staffingAnalysisDataContainer.updateScenario(
								m_currentScenario.getId(), selectedProjects, selectedRoles);
						m_selectedProjectsChanged = false;
						m_selectedRolesChanged = false;
					}
				}
				// Changed forecast dates are cleared on every save path, including when the user
				// declines the confirm dialog.
				m_chartPane.getChangedForecastDates().clear();

				m_staffingAnalysisDataContainer.updateView(m_currentScenario,
						userPreferences);
			}
			// Runs even when there is no data, so pending data is saved without view preferences.
			m_staffingAnalysisDataContainer.saveData();
		} catch (Exception e) {
			showErrorMessage(e);
		}
	}

	/**
	 * These preferences are written on every save, whether or not the user confirms saving the
	 * customized view. Column widths are first copied into the properties so that FLD_ColumnWidths
	 * below is current.
	 */
	private Map<String, String> getDefaultUserPreferencesToSave() {
		m_ganttPane.preserveColumnWidths();
		Map<String, String> alwaysSavePrefs = new HashMap<String, String>();

		// chart type, chart group by and selector view
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_ChartType,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_ChartType));
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_ChartGroupBy,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_ChartGroupBy));
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig));
		// separators
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition));
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition));
		// chart legend position, column widths and the layout
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_LegendPosition,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_LegendPosition));
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_ColumnWidths,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_ColumnWidths));
		alwaysSavePrefs
				.put(
						StaffingAnalysisViewPrefDef.FLD_Layout,
						getProperties()
								.getProperty(
										StaffingAnalysisViewPrefDef.FLD_Layout));

		return alwaysSavePrefs;

	}

	private void showErrorMessage(Exception e) {
		String message = m_session.getStringLocalizer().getLocalString(
				"global.unknownError");
		JOptionPane.showMessageDialog(m_mainPane, message);
		e.printStackTrace();
	}

	/*
	 * Apply the changes saved in scorecard field to properties
	 * 
	 * @return true if the changed property is any of the {@link SCORECARD_FIELDS}
	 */
	protected boolean applyScorecardChanges(
			Map<String, Serializable> changedFields) {
		// Only keys listed in SCORECARD_FIELDS are copied into the properties; the result tells
		// the caller whether the gantt must be reloaded. A null value in a matching entry throws
		// on toString.
		boolean refreshNeeded = false;
		List<String> scorecardFields = Arrays.asList(SCORECARD_FIELDS);
		for (Map.Entry<String, Serializable> entry : changedFields.entrySet()) {
			String key = entry.getKey();
			if (scorecardFields.indexOf(key) != -1) {
				getProperties().put(key, entry.getValue().toString());
				refreshNeeded = true;
			}
		}
		return refreshNeeded;
	}

	/*
	 * Apply the changes for the Waterline (Live) Filter
	 * 
	 */
	protected boolean applyWaterlineChanges(
			Map<String, Serializable> changedFields) {
		// Same filtering as applyScorecardChanges, against WATERLINE_FIELDS; FLD_ChartAllProjects
		// is in both this list and CHART_FIELDS, so it triggers both refreshes.
		boolean refreshNeeded = false;
		List<String> waterlineFields = Arrays.asList(WATERLINE_FIELDS);
		for (Map.Entry<String, Serializable> entry : changedFields.entrySet()) {
			String key = entry.getKey();
			if (waterlineFields.indexOf(key) != -1) {
				getProperties().put(key, entry.getValue().toString());
				refreshNeeded = true;
			}
		}
		return refreshNeeded;
	}

	/*
	 * Apply the changes saved by the chart to the properties
	 * 
	 * @return true if the changed property is any of the {@link CHART_FIELDS}
	 */
	protected boolean applyChangesToChart(
			Map<String, Serializable> changedFields) {
		List<String> chartFields = Arrays.asList(CHART_FIELDS);
		boolean refreshChart = false;
		for (Map.Entry<String, Serializable> entry : changedFields.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue().toString();
			if (chartFields.indexOf(key) != -1) {
				// The 3D and color theme settings are also written under the "3D" and
				// "pColorPalette" keys so readers of those older names see the new value.
				if (StaffingAnalysisViewPrefDef.FLD_ShowThreeD.equals(key)) {
					// handling old 3D preference
					getProperties().setProperty("3D", value);
				} else if (StaffingAnalysisViewPrefDef.FLD_ChartColorTheme
						.equals(key)) {
					// handling old color pallet preference
					getProperties().setProperty("pColorPalette", value);
				}
				getProperties().setProperty(key, value);
				refreshChart = true;
			}
		}
		return refreshChart;
	}

	/**
	 * return the PAppletStub instance
	 */
	protected PAppletStub getChartProperties() {
		return m_appletStub;
	}

	/**
	 * Called to clear the application when it is destroyed.
	 */
	public void destroy() {
		m_selectorPane = null;
		m_applet = null;
		MainPanelFactory.setMainPanel(null);
	}

	/**
	 * Show the scorecard and gantt chart.
	 */
	public void showScorecardAndGantt() {
		// Removing the lower pane leaves the gantt as the only split component;
		// showCapacityAnalysis puts it back.
		m_ganttPane.showScorecardAndGantt();
		if (m_lowerPane.equals(m_mainPane.getBottomComponent()))
			m_mainPane.remove(m_lowerPane);
	}

	/**
	 * Show the scorecard only.
	 */
	public void showScorecardOnly() {
		m_ganttPane.showScorecardOnly();
		if (m_lowerPane.equals(m_mainPane.getBottomComponent()))
			m_mainPane.remove(m_lowerPane);
	}

	/**
	 * Show the entire capacity analysis view (deck and chart).
	 */
	public void showCapacityAnalysis() {
		m_ganttPane.showScorecardAndGantt();
		// Only rebuilds when the lower pane was removed, so calling this again with the chart
		// showing does nothing.
		if (!m_lowerPane.equals(m_mainPane.getBottomComponent())) {
			m_chartPane.refreshChart(false);
			// Read before setBottomComponent because re-adding the pane can move the divider; the
			// stored position was kept when the pane was removed since the listener ignores
			// changes without the lower pane.
			int oldLoc = getHorizontalDividerSize(); // Maintain the same
			// location divider was at
			// before removing lower
			// pane
			m_mainPane.setBottomComponent(m_lowerPane);
			m_mainPane.setDividerLocation(oldLoc);
			m_mainPane.validate();
		}
	}

	/**
	 * Handle changes to the preferences.
	 * 
	 * @param preferences
	 *            map containing preferences to apply
	 */
	public void preferenceChanged(final Map<String, Serializable> preferences) {
		// An empty map, e.g. the dialog closed without changes, leaves the customized state
		// untouched.
		if (preferences.size() > 0) {
			setCustomized(true);
			applyChanges(preferences);
		}
	}

	/**
	 * Apply the changes to the PvApplet.
	 * @param preferences map containing preferences to apply
	 */
	protected void applyChanges(final Map<String, Serializable> preferences) {
		// The glass pane blocks input until the queued update finishes and hides it at the end of
		// the run.
		initGlassPane();
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				// Waterline changes are applied first so the gantt reload below sees the new
				// filter; they also force both the gantt and chart to refresh.
				boolean waterlineChanged = applyWaterlineChanges(preferences);
				if (waterlineChanged) {
					// Warn if charting all projects overrides the waterline filter.
					String message = getWaterlineMessage(preferences);
					if (message != null) {
						WrappedOptionPane optionPane = new WrappedOptionPane(
								m_session
										.getStringLocalizer()
										.getLocalString(
												message),
								JOptionPane.WARNING_MESSAGE,
								JOptionPane.DEFAULT_OPTION);
						JDialog dialog = optionPane.createDialog(
								m_mainPane, "");
						dialog.setVisible(true);
					}
					waterlineChanged();
				}
				boolean scorecardChanged = applyScorecardChanges(preferences);
				if (scorecardChanged || waterlineChanged) {
					// reload the gantt
					try {
						// first save the dirty data before reloading the
						// gantt
						if (m_ganttPane.isDataDirty()) {

							String message = m_session
									.getStringLocalizer()
									.getLocalString(
											"staffinganalysis.confirmSaveBeforeReload");
							String title = m_session
									.getStringLocalizer()
									.getLocalString(
											"global.confirmSaveTitle");
							WrappedOptionPane optionPane = new WrappedOptionPane(
									message, JOptionPane.OK_CANCEL_OPTION,
									JOptionPane.OK_OPTION);
							JDialog dialog = optionPane.createDialog(
									m_mainPane, title);
							dialog.setVisible(true);
							if (JOptionPane.OK_OPTION == ((Integer) optionPane
									.getValue()).intValue()) {
								m_ganttPane.saveDataOnly();
							}
						}

						// and then reload the gantt the property changes
						// have already been applied
						m_ganttPane.refreshGantt(getProperties());
					} catch (Exception e) {
						e.printStackTrace();
						String message = m_session
								.getStringLocalizer().getLocalString(
										"global.unknownError");
						JOptionPane
								.showMessageDialog(m_mainPane, message);
					}
				}
				// applyChangesToChart is called first so chart fields are always copied into the
				// properties, even when waterlineChanged is already true.
				if (applyChangesToChart(preferences) || waterlineChanged) {
					m_chartPane.clearChangedForecastDates();
					m_chartPane.refreshChart(true);
					if (preferences
							.containsKey(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects)) {
						// When all projects are charted the per-project checkboxes have no effect,
						// so the column is disabled.
						m_ganttPane
								.setCheckboxColumnEnabled(!Boolean.parseBoolean(getProperties()
										.getProperty(
												StaffingAnalysisViewPrefDef.FLD_ChartAllProjects)));
						m_ganttPane.repaint();
					}
				} else if (scorecardChanged) {
					m_ganttPane.repaint();
					// Deferred to a later event so the mediator syncs after the repaint has been
					// queued.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							m_analysisMediator.chartLoaded();
						}
					});
				}

				enableToolbarButtons();
				m_glassPane.setVisible(false);
			}
		});
	}

	/**
	 * Check to see if there is a warning message associated with applying Waterline
	 * filter settings.
	 * 
	 * @param preferences Map containing the Preferences.
	 * @return The Warning message if any, otherwise <code>null</code>.
	 */
	protected String getWaterlineMessage(Map<String, Serializable> preferences) {
		// Warn when both "chart all projects" and the waterline filter are on.
		String chartAll = StaffingAnalysisViewPrefDef.FLD_ChartAllProjects;
		String waterline = StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled;
		// Returns null when neither setting is part of this change, so an already-active
		// combination is not warned about again.
		if (!preferences.containsKey(chartAll)
				&& !preferences.containsKey(waterline)) {
			return null;
		}
		if (isPreferenceSet(preferences, chartAll)
				&& isPreferenceSet(preferences, waterline)) {
			return "staffinganalysis.chartAllOverridesWaterline";
		} else {
			return null;
		}
	}
	
	private boolean isPreferenceSet(Map<String, Serializable> preferences,
			String preference) {
		// A setting missing from the change falls back to the current property value, e.g.
		// enabling the waterline while chart-all is already "true" still warns.
		if (preferences.containsKey(preference)) {
			return Boolean.parseBoolean(preferences.get(preference).toString());
		} else {
			return Boolean.parseBoolean(getProperties().getProperty(preference));
		}
	}

	/**
	 * Get the current Properties.
	 * 
	 * @return Properties props
	 */
	public Properties getProperties() {
		return m_appletStub.getParameters();
	}

	/**
	 * Set whether or not the view was customized by the user.
	 * 
	 * @param flag
	 *            true if was
	 */
	public void setCustomized(boolean flag) {
		m_toolbar.getCancelButton().setEnabled(flag);
		// Clearing is always allowed; setting it is allowed only for the live view or a scenario
		// the user can edit, otherwise m_customized and Save stay unchanged while Cancel is still
		// enabled.
		if (!flag || m_currentScenario == null
				|| canEditScenario(m_currentScenario)) {
			m_toolbar.getSaveButton().setEnabled(flag);
			m_customized = flag;
		}
	}

	private boolean canEditScenario(ScenarioTO to) {
		// check if current user is same as the user id of the scenario
		if (String.valueOf(m_session.getUserId()).equals(to.getUserId())) {
			return true;
		} else {
			// public scenarios return "" as user id
			if ("".equals(to.getUserId())) {
				return m_staffingAnalysisDataContainer
						.canEditGlobalScenarios();
			}
			return false;
		}
	}

	/**
	 * Callback for ViewEvent generated whenever the view config changes.
	 * 
	 * @param event
	 *            event
	 */
	public void viewChanged(final ViewEvent event) {
		getProperties().setProperty(
				StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig,
				event.getViewName());
	}

	/**
	 * Called to notify us that the Gantt was dirtied, e.g., by the user changing its display.
	 */
	public void ganttDataChanged() {
		setCustomized(true);
	}

	/**
	 * Called to notify us that projects were added or removed in the Gantt.
	 */
	public void selectedProjectsChanged() {
		if (m_currentScenario != null) {
			m_selectedProjectsChanged = true;
			setCustomized(true);
		}
		m_chartPane.refreshChart(true);
	}

	public void refreshGantt() {
		try {		
			m_ganttPane.refreshGantt(getProperties());
		} catch (Exception e) {
			showErrorMessage(e);
		}
	}

	public void createPortfolioFromSelectedProjects() {
		// Unchecked selection string is passed, unlike the checked string used for scenarios.
		new JSThread(m_applet, "createPortfolioFromCheckedProjects",
				new Object[] { m_ganttPane.getSelectedProjectString(false) }, 0L)
				.start();
	}

	private void updateProgress(int progress, String message) {
		if (m_progressUpdatable != null) {
			m_progressUpdatable.updateProgress(progress, message);
		}
	}

	/**
	 * Checks if chart is reloading or not.
	 * 
	 * @return Boolean True if chart is reloading.
	 */
	public boolean isChartReloading() {
		return m_chartPane.isLoading();
	}

	/**
	 * Save a scenario after user enters a new scenario name, and chooses whether
	 * the scenario is global or private.
	 * @param name The Scenario name.
	 * @param isGlobal True: Global Scenario; false: Private Scenario.
	 * @param users Shared users or groups of the Global Scenario.
	 */
	public void saveNewScenario(final String name, final boolean isGlobal,
			final String users) {
		final ScenarioTO scenario = createScenarioTO(name, isGlobal, users);
		scenario.setFilterTableName(ScenarioHelper
				.getFilterTableName(m_contextMode));
		scenario.setFilterTableId(m_contextId);
		scenario.setSelectedProjects(m_ganttPane
				.getSelectedProjectString(true));
		scenario.setProjects(m_ganttPane.getAllProjectsString());
		scenario.setSelectedRoles(getProperties().getProperty(SELECTED_ROLE_IDS_PARAM));
		final Map<String, String> userPreferences = new HashMap<String, String>();
		userPreferences.putAll(getDefaultUserPreferencesToSave());
		userPreferences.putAll(m_chartPane.getUserPreferenceToSave());
		userPreferences.putAll(m_ganttPane.getUserPreferenceToSave());
		// Long project lists are saved on a background thread after a warning; the toolbar is not
		// updated and the view stays customized on that path.
		if (scenario.getProjects().length() > 100) {
			new WrappedOptionPane(m_session.getStringLocalizer()
					.getLocalString("scenarios.createScenarioLongWarning"),
					JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION)
					.createDialog(this.m_mainPane, "").setVisible(true);
			new SaveScenarioThread(scenario, userPreferences).start();		
		} else {
			initGlassPane();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					ScenarioTO newScenario = m_staffingAnalysisDataContainer
							.saveScenario(scenario, userPreferences);
					setCustomized(false);
					m_toolbar.addScenario(newScenario, true);
					m_glassPane.setVisible(false);
				}
			});
		}
	}

	/**
	 * Create the Scenario TO for a new scenario.
	 * @param name Name of the scenario.
	 * @param isGlobal <code>true</code> if the scenario is global.
	 * @param users shared users or group ids of the scenario.
	 * @return The scenario TO.
	 */
	protected ScenarioTO createScenarioTO(final String name,
			final boolean isGlobal, final String users) {
		ScenarioTO to = new ScenarioTO();
		// An id of "-1" marks the scenario as not yet stored.
		to.setId("-1");
		to.setName(name);
		if (isGlobal) {
			// An empty user id makes the scenario global; canEditScenario relies on this.
			to.setUserId("");
		} else {
			to.setUserId(getUserId());
		}
		to.setUsers(users);
		// if an existing scenario was selected, update it instead of creating
		// this one
		to.setExistingScenarioId("");
		if (m_toolbar.getSelectedScenario() != null) {
			to.setExistingScenarioId(m_toolbar.getSelectedScenario().getId());
		}

		return to;
	}

	/**
	 * Get the user id associated with this scenario. Sub-classes may override.
	 * @return The current user id.
	 */
	protected String getUserId() {
		return String.valueOf(m_session.getUserId());
	}

	/**
	 * Load properties and data from the input Scenario.
	 * 
	 * @param scenario
	 *            The Scenario to load or null.
	 */
	public void loadScenario(ScenarioTO scenario) {
		try {
			m_currentScenario = scenario;
			m_staffingAnalysisDataContainer.loadView(scenario);
			Map<String, String> prefs = m_staffingAnalysisDataContainer.getAllViewPrefs();
			updateProperties(scenario, prefs);
			// Reset so the next role selection event, from the reloaded tree, is not treated as a
			// user change.
			m_rolesLoaded = false;
			// toggle group-by depending on whether a scenario is loaded
			m_selectorPane.toggleGroupBy(scenario != null);

			// clear the color map so that new colors are applied from this point
			m_chartPane.clearColorMap();
			// Preferences are copied after updateProperties so view prefs override the scenario or
			// context values it just set.
			getProperties().putAll(prefs);

			// sync with the new chart settings
			m_chartPane.safeSetChartType(StaffingAnalysisChartType.
					getStaffingAnalysisChartType(prefs.get(
							StaffingAnalysisViewPrefDef.FLD_ChartType)));
			m_chartPane.safeSetGroupBy(prefs.get(
					StaffingAnalysisViewPrefDef.FLD_ChartGroupBy));
			
			// make sure customization happens for any change after loading a scenario 
			setCustomized(false);
			
			m_ganttPane.setDirty(false);
			m_ganttPane.refreshGantt(getProperties());
			if (m_ganttPane.isDataAvailable()) {
				m_parentPanel.remove(m_noDataLabel);
				m_parentPanel.add(m_mainPane, BorderLayout.CENTER);
				m_lowerPane.setDividerLocation(getVerticalDividerLocation());
				updateProjectListsAfterScenarioLoad();
				m_chartPane.refreshChart(true);
			} else {
				m_parentPanel.remove(m_mainPane);
				m_parentPanel.add(m_noDataLabel, BorderLayout.CENTER);
			}

			enableToolbarButtons();
			m_parentPanel.validate();
			m_parentPanel.repaint();
		} catch (Exception e) {
			showErrorMessage(e);
		}
	}

	protected void updateProjectListsAfterScenarioLoad() {
		// don't overwrite m_liveProjectIds once set by the live scenario
		if (m_currentScenario == null && m_liveProjectIds == null) {
			m_liveProjectIds = m_ganttPane.getAllProjectsString();
			getProperties().setProperty(
					"allProjects",
					m_liveProjectIds);
			// Existing checked projects are kept; only a missing list defaults to all projects.
			if (getProperties().getProperty(
					"checkedProjects") == null) {
				getProperties().setProperty(
						"checkedProjects",
						m_liveProjectIds);
			}
		}
	}

	protected void updateProperties(ScenarioTO scenario,
			Map<String, String> viewPrefs) {

		if (scenario != null) {
			setPropsFromScenario(scenario);
		} else {
			getProperties().setProperty(
					"Mode", m_contextMode);
			getProperties().setProperty(
					"ContextId", m_contextId);
			if (m_liveProjectIds != null) {
				getProperties().setProperty(
						"allProjects",
						m_liveProjectIds);
				// With the waterline filter on, checked projects are removed so they are derived
				// from the filter results.
				if (Boolean
						.parseBoolean(viewPrefs
								.get(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled))) {

					// the checked projects will be derived from the waterline
					// filter results. remove them to force that.
					getProperties().remove(
							"checkedProjects");
				} else {
					getProperties().setProperty(
							"checkedProjects",
							m_liveProjectIds);
				}
			} else {
				getProperties().remove(
						"allProjects");
				getProperties().remove(
						"checkedProjects");
			}
		}
	}

	private void setPropsFromScenario(ScenarioTO to) {
		getProperties().setProperty("Mode",
				"Scenario");
		getProperties().setProperty(
				"ContextId", to.getId());
		getProperties().setProperty(
				"allProjects", to.getProjects());
		getProperties().setProperty(
				"checkedProjects",
				to.getSelectedProjects());
		getProperties().setProperty(SELECTED_ROLE_IDS_PARAM, to.getSelectedRoles());
	}

	/**
	 * return the applet
	 */
	public PortfolioStaffingAnalysisApplet getApplet() {
		return m_applet;
	}

	/**
	 * Return the main panel used to show scorecard, gantt, or chart.
	 */
	public JComponent getMainComponent() {
		return m_parentPanel;
	}

	/**
	 * Enable/disable toolbar buttons depending on the current state
	 */
	public void enableToolbarButtons() {
		boolean enableSaveAs = true;
		// Save As is off when all projects are charted, in "EPSPrivate" mode, or when there is no
		// data.
		if (Boolean
				.parseBoolean(getProperties()
						.getProperty(
								StaffingAnalysisViewPrefDef.FLD_ChartAllProjects))
				|| "EPSPrivate"
						.equals(m_contextMode)
				|| !m_ganttPane.isDataAvailable()) {
			enableSaveAs = false;
		}
		m_toolbar.getSaveAsButton().setEnabled(enableSaveAs);

		// disable the create portfolio button if the deck is showing
		// a scenario
		m_toolbar.getCreatePortfolioButton().setEnabled(
				m_ganttPane.isDataAvailable() && m_currentScenario == null);
		m_toolbar.getCustomizeButton().setEnabled(m_ganttPane.isDataAvailable());

	}

	/**
	 * Persists the current scenario as the last scenario used.
	 */
	public void saveLastScenarioId() {
		m_staffingAnalysisDataContainer.updateLastScenarioId(m_currentScenario);
	}

	/**
	 * Find and return a Scenario by ID in the input collection.
	 * @param scenarios The collection of Scenarios to search.
	 * @param scenarioId The Scenario ID.
	 * @return A Scenario TO or, if a Scenario was not found, null.
	 */
	protected ScenarioTO findScenario(Collection<ScenarioTO> scenarios,
			String scenarioId) {
		// A null or empty id matches nothing; otherwise the first scenario with an equal id is
		// returned.
		if (scenarioId == null || scenarioId.length() == 0) {
			return null;
		}
		for (ScenarioTO scenario : scenarios) {
			if (scenario.getId().equals(scenarioId)) {
				return scenario;
			}
		}
		return null;
	}
	
	private void initGlassPane() {
		// The glass pane is created and installed once, then only shown and resized on later
		// calls.
		if (m_glassPane == null) {
			m_glassPane = new BlockingGlassPane();
			m_glassPane.setBackground(AbstractContext.getDefaultBackground());
			if (m_applet.getRootPane() != null) {
				m_applet.getRootPane().setGlassPane(m_glassPane);
			}
		}
		m_glassPane.setVisible(true);
		m_glassPane.requestFocusInWindow();
		m_glassPane.setBounds(m_applet.getBounds());
	}
	
	/**
	 * Called to notify us that the Waterline Filter has changed and the
	 * Gantt chart must be reloaded.
	 * 
	 */
	protected void waterlineChanged() {
		m_ganttPane.setWaterlineChanged(true);
		// Only a customized view records a project change, so saving an edited scenario stores the
		// projects selected by the new filter.
		if (m_customized) {
			m_selectedProjectsChanged = true;	
		}
	}
	
	private class ColumnSortChangedCommand implements
			ScorecardGanttSortChangeListener {
		/**
		 * Any column sort change marks the view customized, which enables Save and Cancel when the
		 * scenario is editable.
		 */
		public void sortChanged(String columnName, SortOrder order) {
			setCustomized(true);
		}
	}

	class SaveScenarioThread extends Thread {
		private final ScenarioTO m_scenario;

		private final Map<String, String> m_viewPrefs;

		public SaveScenarioThread(ScenarioTO scenario,
				Map<String, String> viewPrefs) {
			m_scenario = scenario;
			m_viewPrefs = viewPrefs;
		}

		public void run() {
			m_staffingAnalysisDataContainer.saveScenario(m_scenario, m_viewPrefs);
		}
	}

	/**
	 * Cancel the user's changes by reloading the data with the last saved
	 * settings (ie: scenario, view, etc).<br>
	 * This is called when the user clicks on the cancel button in the toolbar.
	 */
	public void cancelChanges() {
		// Flags are cleared before saving so the reload below does not write scenario project or
		// role changes.
		m_selectedProjectsChanged = false;
		m_selectedRolesChanged = false;
		setCustomized(false);
		// With customization just cleared, this saves only the always-saved preferences, with no
		// prompt, before reloading.
		saveUserPreferences(false);
		// reload the current scenario
		loadScenario(m_currentScenario);
	}

	/**
	 * Show popup explaining why the basic activities scenario is not available on
	 * the scenario selector.
	 */
	public void showActivitiesScenarioPopup(){
		new WrappedOptionPane(m_session.getStringLocalizer().getLocalString("scenarios.activitiesNotAvailable"), 
			JOptionPane.WARNING_MESSAGE,JOptionPane.DEFAULT_OPTION).createDialog(this.m_mainPane, "").setVisible(true);
	}

	/**
	 * Get the scorecard/gantt pane.
	 * 
	 * @return GanttContainer The gantt.
	 */
	public GanttContainer getGanttPane() {
		return m_ganttPane;
	}
}
