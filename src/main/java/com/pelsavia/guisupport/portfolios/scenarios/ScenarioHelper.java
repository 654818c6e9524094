package com.pelsavia.guisupport.portfolios.scenarios;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.PortfolioViewPref;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioViewType;
import com.pelsavia.enm.ScenarioType;
import com.pelsavia.enm.ViewType;
import com.pelsavia.to.portfolios.PortfolioViewTO;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenarioHelper {

	public static final String NEW_SCENARIO_ID = "-1";

	public static final String PROJECT_CODE_TABLE = "PCATVAL";
	public static final String EPS_TABLE = "PROJWBS";
	public static final String PORTFOLIO_TABLE = "PFOLIO";

	private PSessionCommands pSession;

	/**
	 * A helper for dealing with scenarios. This constructor does not require a
	 * valid connection. Calling <code>setPSession(PSessionCommands pSession)</code>
	 * in this case will be needed.
	 */
	public ScenarioHelper() {
	}

	/**
	 * A helper for dealing with scenarios. This constructor does require a
	 * valid connection.
	 * 
	 * @param psession
	 *            connection session used to fetch the scenario information
	 */
	public ScenarioHelper(PSessionCommands psession) {
		setPSession(psession);
	}

	/**
	 * A null mode maps to null, and any unknown non-null mode falls back to the portfolio table.
	 */
	public static String getFilterTableName(String mode) {
		if (mode != null) {
			if (mode.equals("ProjectCode")) {
				return PROJECT_CODE_TABLE;
			} else if (mode.equals("EPS")) {
				return EPS_TABLE;
			} else if (mode.equals("EPSPrivate")) {
				// EPSPrivate context modes have no filter table name
				return null;
			}
			return PORTFOLIO_TABLE;
		}
		return null;
	}

	/**
	 * This is the reverse of getFilterTableName, but a null argument throws NullPointerException,
	 * and "EPSPrivate" cannot be recovered because it maps to no table.
	 */
	public static String getContextMode(String mode) {
		if (mode.equals(PROJECT_CODE_TABLE)) {
			return "ProjectCode";
		} else if (mode.equals(EPS_TABLE)) {
			return "EPS";
		}
		return "Portfolio";
	}

	public StaffingAnalysisScenario getStaffingAnalysisScenario(
			String scenarioId) throws PhoenixException {
		Scenario bo = getScenario(scenarioId);
		if (bo != null) {
			StaffingAnalysisScenario to = new StaffingAnalysisScenario();
			// Populate the TO from the business object.
			populateTOFromBO(bo, to);
			// Fetch the view preference
			to.setView(loadStaffingAnalysisViewPref(to.getViewId()));
			return to;
		}
		return null;
	}

	public ScenarioTO getScenarioTO(String scenarioId) throws PhoenixException {
		Scenario bo = getScenario(scenarioId);
		if (bo != null) {
			ScenarioTO to = new ScenarioTO();
			// Populate the TO from the business object.
			populateTOFromBO(bo, to);
			return to;
		}
		return null;
	}

	/**
	 * The call to validate runs after load, so any check on a missing or invalid record happens
	 * here rather than in the callers' null checks.
	 */
	public Scenario getScenario(String scenarioId) throws PhoenixException {
		ObjectId id = ObjectId.fromString(scenarioId);
		// Fetch the scenario entry
		Scenario result = ClientDAOFactory.getInstance().getDAO(
				Scenario.class).load(pSession, getScenarioFields(), id);
		ClientDAOFactory.getInstance().getDAO(Scenario.class).validate(result);
		return result;
	}

	/**
	 * Loads a specific view pref record.
	 */
	public StaffingAnalysisViewPref loadStaffingAnalysisViewPref(String viewId)
			throws PhoenixException {
		String prefFields = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
				.getQueryFields();
		StaffingAnalysisViewPref pref = ClientDAOFactory.getInstance()
				.getDAO(StaffingAnalysisViewPref.class).load(pSession,
						prefFields, ObjectId.fromString(viewId));
		ClientDAOFactory.getInstance().getDAO(StaffingAnalysisViewPref.class)
				.validate(pref);
		return pref;
	}

	/**
	 * Save the scenario information. If this is a new scenario (id is -1), the
	 * information is built into a new scenario business object, otherwise the
	 * information is loaded directly from the database by the id and the
	 * modifications are applied. Then the scenario record is created or
	 * updated.
	 * 
	 * @param to
	 *            the scenario information TO.
	 * @throws PhoenixException
	 *             if an error occurs building, saving the scenario record.
	 */
	public String saveScenario(ScenarioTO to) throws PhoenixException {
		// Create versus update is decided by the TO id alone: "-1" means create, any other value
		// is parsed as an existing scenario's ObjectId.
		boolean createMode = NEW_SCENARIO_ID.equals(to.getId());
		// Build the new scenario object
		Scenario scenario = buildScenario(to);
		scenario.setScenarioName(to.getName());
		scenario.setUsers(to.getUsers());
		scenario.setUserId(to.getUserId());
		scenario.setSelectedProjectIds(to.getSelectedProjects());
		scenario.setSelectedRoleIds(to.getSelectedRoles());
		// Save the scenario
		PRequestOptions options = new PRequestOptions();
		// The security check on load is bypassed for both create and update.
		options.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, Boolean.TRUE);
		if (createMode) {
			scenario.setScenarioType(ScenarioType.STAFFING_ANALYSIS_SCENARIO
					.toString());
			// The view is always a StaffingAnalysisViewPref
			scenario.setViewType(PortfolioViewType.SCORECARD.toString());
			scenario.setViewId(to.getViewId());
			// We want a long running transaction
			options.setOption(
					PRequestOptionItem.USE_LONG_RUNNING_TRANSACTION, Boolean.TRUE);
			// Create
			to.setId(ClientDAOFactory.getInstance()
					.getDAO(Scenario.class).createWithOptions(scenario, options).toString());
		} else {
			// Update
			ClientDAOFactory.getInstance().getDAO(Scenario.class).updateWithOptions(
					scenario, options);
		}
		return to.getId();
	}

	/**
	 * Using the information in the TO, build a business object. Used to either
	 * create a new business object or update an existing one.
	 * 
	 * @return the built scenario object
	 */
	protected Scenario buildScenario(ScenarioTO scenarioTO)
			throws PhoenixException {
		// For an existing scenario, the business object is bound to the id without loading any
		// fields, so saveScenario sets only the values it wants to change.
		Scenario scenario = null;
		// Create a scenario with the connection information setup
		if (NEW_SCENARIO_ID.equals(scenarioTO.getId())) {
			// New object
			scenario = new Scenario(pSession);
			// Apply what we know
			scenario.setFilterTableName(scenarioTO.getFilterTableName());
			scenario.setFilterTableId(scenarioTO.getFilterTableId());
			scenario.setViewType(PortfolioViewType.SCORECARD.toString());
			scenario.setProjectIds(scenarioTO.getProjects());
			// Do a lookup to get the roles
			scenario.setRoleIds(getRoleIds(scenarioTO.getProjects()));
			// Previous scenario id
			scenario.setOriginalScenarioId(scenarioTO.getExistingScenarioId());
		} else {
			// Load an existing one
			scenario = new Scenario(pSession, ObjectId.fromString(scenarioTO
					.getId()));
		}
		return scenario;
	}

	/**
	 * Get the connection to the P6 Enterprise Server.
	 * 
	 * @return pSession the connection to the server
	 */
	public final PSessionCommands getPSession() {
		return pSession;
	}

	/**
	 * Set the connection to the P6 Enterprise Server.
	 * 
	 * @param pSession
	 *            the pSession to set
	 */
	public final void setPSession(PSessionCommands pSession) {
		this.pSession = pSession;
	}

	/**
	 * Fetches the scenarios which are accessible by a particular context mode
	 * (project_code, portfolio, EPS) and filter table id combination. The
	 * returned set from this method is further filtered down by the accessing
	 * user's id.
	 * 
	 * @param filterTableName
	 *            the filter table name
	 * @param filterTableId
	 *            the filter table id
	 * @return the scenarios which are accessible at the current context,
	 *         filtered down by the accessing user's id, ordered by name
	 * @throws PhoenixException
	 *             if an error occurred fetching information from the P6
	 *             Enterprise Server
	 */
	public Scenario[] getScenarioBOsForContext(String filterTableName,
			String filterTableId) throws PhoenixException {
		PRequestOptions options = new PRequestOptions();
		options.addBindParam(Types.VARCHAR, PortfolioViewType.SCORECARD.toString());
		// Get the logged on user id
		Integer username = pSession.getUserId();
		// Append the table and the table id
		options.addBindParam(Types.VARCHAR, filterTableName);
		// Integer.valueOf throws NumberFormatException when the filter table id is null or not
		// numeric, so every context id must be a plain integer string.
		options.addBindParam(Types.INTEGER, Integer.valueOf(filterTableId));
		// Append where user id
		options.addBindParam(Types.INTEGER, username);
		options.addBindParam(Types.INTEGER, username);
		// A scenario is visible when it has no owner, is owned by the current user, or lists the
		// user in scenuser. The trailing order by clause makes the result sorted by ScenarioName.
		StringBuilder where = new StringBuilder(" ViewType = ? ");
		where.append(" AND FilterTableName = ? ");
		where.append(" AND FilterTableId = ? ");
		where.append(" AND ((UserId IS NULL or UserId = ?)");
		where
				.append(" OR ScenarioId in (select scenuser.scenario_id from scenuser where user_id = ?))");
		where.append(" order by ScenarioName");
		// Execute
		Scenario[] result = ClientDAOFactory.getInstance().getDAO(
				Scenario.class).load(getPSession(), getScenarioFields(),
				where.toString(), options);
		return result;
	}

	/**
	 * Fetches the scenarios which are accessible by a particular context mode
	 * (project_code, portfolio, EPS) and filter table id combination, as TOs.
	 * The returned set from this method is further filtered down by the
	 * accessing user's id.
	 * 
	 * @param filterTableName
	 *            the filter table name
	 * @param filterTableId
	 *            the filter table id
	 * @return the list of scenario TOs which are accessible at the current
	 *         context, filtered down by the accessing user's id
	 * @throws PhoenixException
	 *             if an error occurred fetching information from the P6
	 *             Enterprise Server
	 */
	public List<ScenarioTO> getScenariosForContext(String filterTableName,
			String filterTableId) throws PhoenixException {
		return convertBOsToTOs(getScenarioBOsForContext(filterTableName,
				filterTableId));
	}

	/**
	 * Takes the scenario business objects and converts them into ScenarioTOs.
	 * 
	 * @param scenarios
	 *            the set of scenarios to convert
	 * @return the list containing the TOs built from the business objects.
	 */
	public List<ScenarioTO> convertBOsToTOs(Scenario[] scenarios)
			throws PhoenixException {
		List<ScenarioTO> tos = new ArrayList<ScenarioTO>();
		// A null array throws NullPointerException, while an empty array gives an empty list.
		for (Scenario bo : scenarios) {
			ScenarioTO to = new ScenarioTO();
			populateTOFromBO(bo, to);
			tos.add(to);
		}
		return tos;
	}

	/**
	 * Checks if the logged in user can edit global scenarios. A user can edit
	 * global scenarios if one of the following is satisfied: <br />
	 * (1) the user is an admin superuser; <br />
	 * (2) the user has the global privilege 149
	 * 
	 * @return true if they can edit global scenarios and false if the cannot
	 * @throws PhoenixException
	 *             if an error occurs querying the system for this information
	 */
	public boolean userHasGlobalScenarioEditRights() throws PhoenixException {
		// Check if they are an admin super user
		boolean result = Boolean.parseBoolean(getPSession().getUserObject().getIsAdminSuperUser());
		// Check if they have the global priv
		result = result
				|| PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(getPSession().getRequest(),
						"149");
		return result;
	}

	/**
	 * Checks if the current context that is being queried for is private. That
	 * is, it checks if there is a user (check the "UserId" field of the
	 * portfolio).
	 * 
	 * @return true if a user is associated with the context (therefore the
	 *         context is private) and false otherwise (the context is global).
	 * @throws PhoenixException
	 *             if some system error occurs fetching this information.
	 */
	public boolean isFilterPrivate(String filterTableName, String filterTableId)
			throws PhoenixException {
		// Only do this for portfolios
		if (!PORTFOLIO_TABLE.equals(filterTableName)) {
			return false;
		}
		// Load the UserId field for the portfolio
		ObjectId id = ObjectId.fromString(filterTableId);
		ProjectPortfolio portfolio = ClientDAOFactory.getInstance().getDAO(
				ProjectPortfolio.class).load(getPSession(),
						"UserId", id);
		ClientDAOFactory.getInstance().getDAO(ProjectPortfolio.class).validate(portfolio);
		// Valid if there is a user id associated with it.
		String userId = portfolio.getUserId();
		// An empty user id counts as no owner, the same as null.
		return (userId != null && !userId.equals(""));
	}

	/**
	 * Builds a view business object using the information provided by the given
	 * view TO.
	 * 
	 * @param viewTO
	 * @return the business object that has been created
	 */
	protected StaffingAnalysisViewPref buildViewPref(PortfolioViewTO viewTO)
			throws PhoenixException {
		// Determine what type view we want
		if (PortfolioViewType.SCORECARD.toString().equals(viewTO.getType())) {
			// Build the view business object
			StaffingAnalysisViewPref viewPref = new StaffingAnalysisViewPref(
					pSession);
			viewPref.setViewPrefId(viewTO.getId());
			viewPref.setViewPrefType(ViewType.SCENARIO_VIEW.toString());
			viewPref.setUserId(viewTO.getUserId());
			// Copy the information from the TO
			populateViewPref(viewTO, viewPref);
			// Reset the remaining fields to their defaults
			BusinessObjectDef boDef = BODefFactory
					.getBODef(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME);
			FieldDef[] fields = boDef.getFieldDef();
			// Fields 20 to 30 and 32 to 34 of the staffing analysis view pref definition are reset
			// to their defined defaults by position. Field 31 (ShowThreeD) is not reset. The field
			// ids double as positions in the definition's field array, so they must be checked if
			// that definition changes.
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ColumnWidths,
					fields[StaffingAnalysisViewPrefDef.ID_ColumnWidths].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_Timescale,
					fields[StaffingAnalysisViewPrefDef.ID_Timescale].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_DisplayUnits,
					fields[StaffingAnalysisViewPrefDef.ID_DisplayUnits].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ChartAllProjects,
					fields[StaffingAnalysisViewPrefDef.ID_ChartAllProjects].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ShowLimit,
					fields[StaffingAnalysisViewPrefDef.ID_ShowLimit].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ShowAllocLimit,
					fields[StaffingAnalysisViewPrefDef.ID_ShowAllocLimit].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_LegendPosition,
					fields[StaffingAnalysisViewPrefDef.ID_LegendPosition].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ChartGroupBy,
					fields[StaffingAnalysisViewPrefDef.ID_ChartGroupBy].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ChartType,
					fields[StaffingAnalysisViewPrefDef.ID_ChartType].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_SelectorViewConfig,
					fields[StaffingAnalysisViewPrefDef.ID_SelectorViewConfig].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_ChartColorTheme,
					fields[StaffingAnalysisViewPrefDef.ID_ChartColorTheme].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition,
					fields[StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition,
					fields[StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition].getDefaultValue());
			viewPref.setValue(StaffingAnalysisViewPrefDef.ID_Layout,
					fields[StaffingAnalysisViewPrefDef.ID_Layout].getDefaultValue());
			return viewPref;
		}
		return null;
	}

	/**
	 * Loads a view preference by id and builds a view TO from it.
	 * 
	 * @param viewId
	 *            the view preference id
	 * @return the view TO built from the view preference
	 * @throws PhoenixException
	 */
	public PortfolioViewTO loadViewTOForViewPref(String viewId)
			throws PhoenixException {
		StaffingAnalysisViewPref view = loadStaffingAnalysisViewPref(viewId);
		// Create a TO from the BO
		return buildViewTO(view);
	}

	/**
	 * Builds a view TO from the given view preference.
	 * 
	 * @param view
	 *            the view preference
	 * @return the view TO holding the view preference's settings
	 * @throws PhoenixException
	 */
	protected PortfolioViewTO buildViewTO(StaffingAnalysisViewPref view)
			throws PhoenixException {
		// The title is given as empty here, and the view pref's title is not copied into the TO.
		PortfolioViewTO to = new PortfolioViewTO(view.getViewPrefId(),
				PortfolioViewType.SCORECARD.toString(), "", view.getUserId());
		// Copy view pref fields to the TO
		to.setColumnData(view.getColumnData());
		to.setColumnSortOrder(view.getColumnSortOrder());
		to.setColumnSortBy(view.getColumnSortBy());
		to.setColumnGroupBy(view.getColumnGroupBy());
		to.setShowTitleBand(view.getShowTitleBand());
		to.setShowRollupBand(view.getShowRollupBand());
		to.setWaterlineEnabled(view.getWaterlineEnabled());
		to.setWaterlineFilterParam(view.getWaterlineFilterParam());
		to.setWaterlineFilterType(view.getWaterlineFilterType());
		to.setWaterlineFilterValue(view.getWaterlineFilterValue());
		to.setWaterlineSortBy1(view.getWaterlineSortBy1());
		to.setWaterlineSortOrder1(view.getWaterlineSortOrder1());
		to.setWaterlineSortBy2(view.getWaterlineSortBy2());
		to.setWaterlineSortOrder2(view.getWaterlineSortOrder2());
		to.setShow3D(view.getShowThreeD());
		return to;
	}

	/**
	 * Saves the contents of the view TO into the underlying view preference.
	 * 
	 * @param to
	 *            the TO containing the view preference information
	 * @throws PhoenixException
	 *             if some error occurs saving the information
	 */
	public void saveView(PortfolioViewTO to) throws PhoenixException {
		// This loads the stored record first so that fields populateViewPref does not touch keep
		// their saved values.
		StaffingAnalysisViewPref view = loadStaffingAnalysisViewPref(to.getId());
		// Populate the view pref
		populateViewPref(to, view);
		// Save the view pref
		ClientDAOFactory.getInstance().getDAO(StaffingAnalysisViewPref.class).update(
				view);
	}

	/**
	 * Copies over information from the view TO into the view preference record.
	 * 
	 * @param viewTO
	 *            the view TO
	 * @param view
	 *            the view preference record
	 * @throws PhoenixException
	 *             if some error occurs copying over the information
	 */
	protected void populateViewPref(PortfolioViewTO viewTO,
			StaffingAnalysisViewPref view) throws PhoenixException {
		view.setTitle(viewTO.getTitle());
		// Populate the layout settings
		view.setColumnData(viewTO.getColumnData());
		view.setColumnSortOrder(viewTO.getColumnSortOrder());
		view.setColumnSortBy(viewTO.getColumnSortBy());
		view.setColumnGroupBy(viewTO.getColumnGroupBy());
		view.setShowTitleBand(viewTO.getShowTitleBand());
		view.setShowRollupBand(viewTO.getShowRollupBand());
		// Populate the waterline settings
		view.setWaterlineEnabled(viewTO.getWaterlineEnabled());
		view.setWaterlineFilterParam(viewTO.getWaterlineFilterParam());
		view.setWaterlineFilterType(viewTO.getWaterlineFilterType());
		view.setWaterlineFilterValue(viewTO.getWaterlineFilterValue());
		view.setWaterlineSortBy1(viewTO.getWaterlineSortBy1());
		view.setWaterlineSortOrder1(viewTO.getWaterlineSortOrder1());
		view.setWaterlineSortBy2(viewTO.getWaterlineSortBy2());
		view.setWaterlineSortOrder2(viewTO.getWaterlineSortOrder2());
		// Set the 3d value
		view.setShowThreeD(viewTO.getShow3D());
	}

	/**
	 * Fetch the role IDs for a set of projects.
	 * 
	 * @param projects
	 *            the comma separated list of projects.
	 * @return the comma separated list of roles for the project.
	 * @throws PhoenixException
	 *             if an error occurs fetching the role information.
	 */
	public String getRoleIds(String projects) throws PhoenixException {
		// With null or empty input there is no lookup, and the result is "" rather than null.
		if (projects != null && projects.length() > 0) {
			// Do a lookup
			Roles[] roles = ClientDAOFactory.getInstance().getDAO(Roles.class).load(
					pSession, buildRoleIdFields(), buildProjectClause(projects));
			// Build the list
			StringBuilder sb = new StringBuilder(32);
			// Each role id appears only once, because buildRoleIdFields selects DISTINCT. For
			// example, projects sharing roles 5 and 7 give "5,7".
			for (int i = 0; i < roles.length; i++) {
				if (i > 0) {
					sb.append(",");
				}
				sb.append(roles[i].getRoleId());
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	protected String buildProjectClause(String projects) {
		return SQLStatementUtil.getKeyORClause(RolesDef.FLD_ProjectId,
				StrUtil.csvToList(projects));
	}

	protected String buildRoleIdFields() {
		// DISTINCT stops a role used by several projects from appearing more than once in the
		// comma list.
		return "DISTINCT " + RolesDef.FLD_RoleId;
	}

	/**
	 * Any scenario field that populateTOFromBO reads should be listed here, or it will not be
	 * loaded.
	 */
	protected String getScenarioFields() {
		StringBuilder sb = new StringBuilder(100);
		sb.append(ScenarioDef.FLD_ScenarioId).append(",");
		sb.append(ScenarioDef.FLD_ScenarioName).append(",");
		sb.append(ScenarioDef.FLD_ScenarioType).append(",");
		sb.append(ScenarioDef.FLD_ViewType).append(",");
		sb.append(ScenarioDef.FLD_ViewId).append(",");
		sb.append(ScenarioDef.FLD_UserId).append(",");
		sb.append(ScenarioDef.FLD_FilterTableName).append(",");
		sb.append(ScenarioDef.FLD_FilterTableId).append(",");
		sb.append(ScenarioDef.FLD_CreateUser).append(",");
		sb.append(ScenarioDef.FLD_CreateDate).append(",");
		sb.append(ScenarioDef.FLD_LastUpdateDate).append(",");
		sb.append(ScenarioDef.FLD_LastUpdateUser).append(",");
		sb.append(ScenarioDef.FLD_ProjectIds).append(",");
		sb.append(ScenarioDef.FLD_SelectedProjectIds).append(",");
		sb.append(ScenarioDef.FLD_RoleIds).append(",");
		sb.append(ScenarioDef.FLD_SelectedRoleIds).append(",");
		sb.append(ScenarioDef.FLD_Users).append(",");
		sb.append(ScenarioDef.FLD_OriginalScenarioId);
		return sb.toString();
	}

	/**
	 * Gets the current scenario for a given context mode and context ID.
	 * 
	 * @param contextMode
	 *            context mode
	 * @param contextId
	 *            context ID
	 * @return ObjectID of the current scenario, or an empty string if the
	 *         user's last context differs
	 * @throws PhoenixException
	 */
	public String getCurrentScenarioId(String contextMode, String contextId) throws PhoenixException {
		User user = pSession.getUserObject();
		// A null contextMode throws NullPointerException. Both mode and id must match the user's
		// last saved context; otherwise the result is "".
		if (contextMode.equals(user.getCapacityPlanningLastContextMode())
				&& contextId.equals(user.getCapacityPlanningLastContextId())) {
			return user.getCapacityPlanningLastScenarioId();
		} else {
			return "";
		}

	}

	/**
	 * Creates a map keyed off the id with the entry as a value from the passed
	 * in set of scenario TOs.
	 * 
	 * @param scenarios
	 *            the set of scenarios to build a map of by id
	 * @return the map of scenarios
	 */
	public Map<String, ScenarioTO> createTOMap(
			Collection<? extends ScenarioTO> scenarios) {
		Map<String, ScenarioTO> scenarioMap = new HashMap<String, ScenarioTO>();
		if (scenarios == null) {
			return scenarioMap;
		}
		// Populate a map from the scenarios (easier lookup).
		for (ScenarioTO scenario : scenarios) {
			scenarioMap.put(scenario.getId(), scenario);
		}
		return scenarioMap;
	}

	/**
	 * Populates the TO from the business object. If any trouble occurs pulling
	 * the information down from the server, the TO will be partially populated.
	 * 
	 * @param bo
	 *            the instance to pull the information from
	 * @param to
	 *            the TO to populate with the information from the BO
	 */
	public void populateTOFromBO(Scenario bo, ScenarioTO to)
			throws PhoenixException {
		to.setId(bo.getScenarioId());
		to.setName(bo.getRawString(ScenarioDef.FLD_ScenarioName));
		to.setUserId(bo.getUserId());
		to.setFilterTableId(bo.getFilterTableId());
		to.setFilterTableName(bo.getFilterTableName());
		to.setScenarioType(bo.getRawString(ScenarioDef.FLD_ScenarioType));
		to.setViewId(bo.getViewId());
		to.setViewType(bo.getRawString(ScenarioDef.FLD_ViewType));
		to.setCreationDate(bo.getCreateDate());
		to.setCreator(bo.getCreateUser());
		to.setProjects(bo.getProjectIds());
		to.setSelectedProjects(bo.getSelectedProjectIds());
		// Copy the role info as well
		to.setRoles(bo.getRoleIds());
		to.setSelectedRoles(bo.getSelectedRoleIds());
		to.setUsers(bo.getUsers());
		// Original scenario id
		to.setExistingScenarioId(bo.getRawString(ScenarioDef.FLD_OriginalScenarioId));
	}

	/**
	 * Based on the type of view preference to load, call the correct method
	 * that can load it.
	 * 
	 * @param scenarioType
	 *            the scenario type that the view pref belongs to
	 * @param viewId
	 *            the view id
	 * @return the business object for the view
	 * @throws PhoenixException
	 */
	public BusinessObject loadView(ScenarioType scenarioType, String viewId)
			throws PhoenixException {
		// Any type other than portfolio analysis, including null, loads a staffing analysis view
		// pref.
		if (ScenarioType.PORTFOLIO_ANALYSIS_SCENARIO == scenarioType) {
			return loadPortfolioViewPref(viewId);
		}
		return loadStaffingAnalysisViewPref(viewId);
	}

	/**
	 * Loads the portfolio view preference. This assumes a valid ID is passed
	 * as the parameter.
	 * 
	 * @param viewId
	 *            id of the view to load
	 * @return the portfolio view pref record
	 * @throws PhoenixException
	 */
	protected PortfolioViewPref loadPortfolioViewPref(String viewId)
			throws PhoenixException {
		PortfolioViewPref viewPref = ClientDAOFactory
				.getInstance().getDAO(PortfolioViewPref.class).load(
						getPSession(), getPortfolioViewFields(),
						ObjectId.fromString(viewId));
		ClientDAOFactory.getInstance().getDAO(PortfolioViewPref.class).validate(
				viewPref);
		return viewPref;
	}

	/**
	 * @return the fields needed for retrieving the portfolio view preference
	 */
	protected String getPortfolioViewFields() {
		StringBuilder builder = new StringBuilder(32);
		builder.append(PortfolioViewPrefDef.FLD_PortfolioViewId);
		builder.append(",").append(PortfolioViewPrefDef.FLD_PortfolioViewName);
		builder.append(",").append(PortfolioViewPrefDef.FLD_PortfolioViewType);
		builder.append(",").append(PortfolioViewPrefDef.FLD_AllFieldsSynonym);
		return builder.toString();
	}

}
