package com.pelsavia.guisupport.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScenarioType;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.portfolios.scenarios.ScenarioHelper;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.util.FinancialPeriodProvider;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Loads data for the staffing analysis applet from the remote server.
 * Specifically retrieves the scenarios belonging to a context, user view
 * preferences, and data for the current scenario.
 * 
 */
public class StaffingAnalysisDataLoader extends AbstractRemoteDataLoader
{
	/**
	 * The keys below name the properties this loader places in the data store for the applet.
	 */
	private static final long serialVersionUID = 254034161121162180L;

	public static final String CAN_EDIT_GLOBAL_SCENARIO = "can_edit_global_scenario";

	public static final String CURRENT_SCENARIO_ID = "current_scenario_id";

	public static final String IS_FILTER_PRIVATE = "is_filter_private";

	public static final String SCENARIOS = "scenarios";

	public static final String USER_VIEW_ID = "user_view_id";

	public static final String CONTEXT_MODE = "ContextMode";
	public static final String CONTEXT_ID = "ContextId";

	/**
	 * Holds the session settings plus ContextMode and ContextId, read again during load.
	 */
	private final Properties properties;

	/**
	 * Initializes the loader by setting the loader properties provided at
	 * construction.
	 * 
	 * @param properties -
	 *            the properties to use for building the session.
	 */
	public StaffingAnalysisDataLoader(Properties properties)
	{
		this.properties = properties;
	}

	/**
	 * Loads scenarios and user view preferences from the server and stores them
	 * in a RemoteDataStore.
	 * <p>
	 * The following steps are executed:
	 * <ul>
	 * <li>Load the user.<li> Load the GlobalPreferences.
	 * <li>Check if the user has global scenario edit rights.
	 * <li>Load the scenarios for the given context.
	 * <li>Load the user view preferences, and store them in the data store.
	 * <li>Load the view for the current scenario.
	 * <li>Load the financial periods.
	 * </ul>
	 * 
	 */
	@SuppressWarnings("unchecked")
	public RemoteDataStore load() throws RemoteDataException
	{
		try
		{
			// 1. Create the session from the loader properties.
			PSessionCommands session = createSession(properties);
			DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);

			// 2. Load the user and store it in the data store.
			User user = loadUser(session);
			// The user must be set on the session before the view preference lookup, which reads
			// the user id from it.
			rds.addBusinessObject(user);
			((AppletSession) session).setUserObject(user);

			// 3. Load the global preferences.
			GlobalPreferences globalPreferences = loadGlobalPreferences(session);
			rds.addBusinessObject(globalPreferences);
			
			ScenarioHelper scenarioHelper = new ScenarioHelper(session);

			final boolean userHasGlobalScenarioEditRights = scenarioHelper
				.userHasGlobalScenarioEditRights();
			rds.setProperty(CAN_EDIT_GLOBAL_SCENARIO,
				userHasGlobalScenarioEditRights);

			// 4. Get the current context of the scenario.
			final String contextMode = properties.getProperty(CONTEXT_MODE);
			final String contextId = properties.getProperty(CONTEXT_ID);

			// 5. Load the scenarios and store them in the data store.
			String tableFilterName = ScenarioHelper.getFilterTableName(contextMode);
			List<ScenarioTO> scenarioTOs;
			// A context mode with no filter table has no scenarios: the list stays empty and the
			// filter is treated as private.
			if (tableFilterName != null)
			{
				rds.setProperty(IS_FILTER_PRIVATE, scenarioHelper.
					isFilterPrivate(tableFilterName, contextId));

				Scenario[] scenarios = scenarioHelper.getScenarioBOsForContext(
					tableFilterName, contextId);

				// Using the BO scenarios from above, prepare the list of TOs.
				scenarioTOs = scenarioHelper.convertBOsToTOs(scenarios);
				rds.addBusinessObjects(scenarios);
			}
			else
			{
				rds.setProperty(IS_FILTER_PRIVATE, Boolean.TRUE);
				scenarioTOs = new ArrayList<ScenarioTO>();
			}
			// The cast is needed because setProperty stores Serializable values; both list types
			// assigned above are serializable.
			rds.setProperty(SCENARIOS, (Serializable) scenarioTOs);

			StaffingAnalysisViewPref groupView = loadOrCreateViewPref(session);
			rds.setProperty(USER_VIEW_ID, groupView.getViewPrefId());
			rds.addBusinessObject(groupView);

			// Resolved against the loaded scenario list, so a current id missing from that list
			// ends up as an empty current scenario.
			final String scenarioId = scenarioHelper.getCurrentScenarioId(
				contextMode, contextId);
			loadCurrentScenarioView(scenarioHelper, rds, scenarioId,
				scenarioHelper.createTOMap(scenarioTOs));

			rds.setProperty("financial_periods",
				FinancialPeriodProvider.getFinancialPeriodTOs(session));

			return rds;
		}
		catch (PhoenixException e)
		{
			throw new RemoteDataException("Error loading scenario Data", e);
		}
	}

	/**
	 * Retrieves the view data for the provided scenarioId from the server and
	 * stores it in the provided data store.
	 * 
	 * @param dataStore -
	 *            the data store in which the view data is stored.
	 * @param scenarioId -
	 *            the currently selected scenario.
	 * @param scenarios -
	 *            list of scenarios for the context.
	 * @throws PhoenixException
	 */
	public void loadCurrentScenarioView(ScenarioHelper scenarioHelper,
			RemoteDataStore dataStore, String scenarioId,
			Map<String, ScenarioTO> scenarios) throws PhoenixException
	{
		// An empty string, not null, is stored to mean no current scenario, both for a missing id
		// and for an id outside the context's list.
		if (scenarioId == null || scenarioId.length() == 0)
		{
			dataStore.setProperty(CURRENT_SCENARIO_ID, "");
			return;
		}

		ScenarioTO selectedScenario = scenarios.get(scenarioId);
		if (selectedScenario == null)
		{
			dataStore.setProperty(CURRENT_SCENARIO_ID, "");
			return;
		}

		dataStore.setProperty(CURRENT_SCENARIO_ID, scenarioId);
		// Only the selected scenario's view is loaded, using its type and stored view id.
		dataStore.addBusinessObject(scenarioHelper
			.loadView(ScenarioType.getScenarioType(selectedScenario.getScenarioType()),
					selectedScenario.getViewId()));
	}

	/**
	 * Get the StaffingAnalysisViewPref object for the logged in user for the
	 * staffing analysis view. If the view does not exist, then create it and
	 * then load it.
	 */
	private StaffingAnalysisViewPref loadOrCreateViewPref(PSessionCommands session)
			throws PhoenixException
	{
		PRequestOptions opts = new PRequestOptions();
		// The two placeholders are filled below with the user id and the staffing analysis view
		// type.
		String selectIdSql = StaffingAnalysisViewPrefDef.FLD_UserId + " = ?"
				+ " AND " + StaffingAnalysisViewPrefDef.FLD_ViewPrefType
				+ " = ?";

		StaffingAnalysisViewPref[] views = null;
		String queryFields = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
			.getQueryFields();

		// Bind parameters are keyed by these numbers rather than by placeholder order; the numbers
		// must match what the DAO expects for these fields.
		opts.addBindParam(Types.INTEGER, Integer.valueOf(
			session.getUserObject().getUserId()));

		opts.addBindParam(Types.VARCHAR,
				ViewType.STAFFING_ANALYSIS_VIEW);

		views = ClientDAOFactory.getInstance()
				.getDAO(StaffingAnalysisViewPref.class).load(session, queryFields,
						selectIdSql, opts);

		// The first call for a user creates a personal view; later calls reuse the first match and
		// ignore any others.
		if (views.length == 0)
		{
			StaffingAnalysisViewPref newView = new StaffingAnalysisViewPref(session);
			newView.setUserId(session.getUserObject().getUserId());
			newView.setViewPrefType(ViewType.STAFFING_ANALYSIS_VIEW.toString());

			ObjectId newViewId = ClientDAOFactory.getInstance().getDAO(
					StaffingAnalysisViewPref.class).create(newView);

			// Reloaded after creation so the returned object carries its view pref id and full
			// query fields.
			return ClientDAOFactory.getInstance()
					.getDAO(StaffingAnalysisViewPref.class).load(session,
							queryFields, newViewId);
		}

		ClientDAOFactory.getInstance().getDAO(StaffingAnalysisViewPref.class)
		.validate(views[0]);

		return views[0];
	}

}
