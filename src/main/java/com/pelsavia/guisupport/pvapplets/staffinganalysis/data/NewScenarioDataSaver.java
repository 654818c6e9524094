/*
 * Creates a new scenario together with its own view preference. updateStore reads a ScenarioTO and
 * a preference map from the store's properties, and it persists a scenario-view preference that
 * has no user. It reloads that view, points the scenario at the new view id, and saves the
 * scenario. Finally it puts the view and the saved scenario into the store and replaces the
 * scenario property with a StaffingAnalysisScenario. save only delegates to updateStore.
 */
package com.pelsavia.guisupport.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.portfolios.scenarios.ScenarioHelper;
import com.pelsavia.guisupport.portfolios.scenarios.StaffingAnalysisScenario;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.util.Map;

public class NewScenarioDataSaver extends AbstractRemoteDataSaver
{
	private static final long serialVersionUID = -5921211839644127436L;

	/**
	 * Property keys the caller fills before calling updateStore; after a successful save the
	 * SCENARIO_TO entry holds a StaffingAnalysisScenario instead of the caller's ScenarioTO.
	 */
	public static final String VIEW_PREFS = "view_prefs";
	public static final String SCENARIO_TO = "scenario_to";

	/**
	 * Takes a fully populated remote data store and saves the Scenario and View.
	 * The save is non-transactional.
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RemoteDataStore updateStore(RemoteDataStore dataStore) 
		throws RemoteDataException
	{
		// Both properties must be present: a missing map fails in the loop of createViewPref and a
		// missing TO fails at setViewId, both with a NullPointerException that is not wrapped in
		// RemoteDataException.
		ScenarioTO scenarioTO = (ScenarioTO) dataStore.getProperty(SCENARIO_TO);
		Map<String, String> preferences = (Map<String, String>)
		dataStore.getProperty(VIEW_PREFS);
		PSessionCommands session = dataStore.getSession();
		ScenarioHelper scenarioHelper = new ScenarioHelper(session);

		try
		{
			StaffingAnalysisViewPref view = createViewPref(session, preferences);
			PRequestOptions cfOpts = new PRequestOptions();
			// The same options object is reused for the reload below, so the load also bypasses
			// the security check.
			cfOpts.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, Boolean.TRUE);
			ObjectId newViewId = ClientDAOFactory.getInstance().
				getDAO(StaffingAnalysisViewPref.class).createWithOptions(
						view, cfOpts);
			
	        // The view is reloaded by id so the store receives the persisted object rather than
	        // the unsaved one built above.
	        view = ClientDAOFactory.
	        getInstance().getDAO(StaffingAnalysisViewPref.class).
			load(session, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF
					.getQueryFields(), newViewId, cfOpts);

	        
			// The view has to exist first because the scenario is saved pointing at its id.
			scenarioTO.setViewId(newViewId.toString());
			// The value returned by saveScenario is passed to getScenario to fetch the saved
			// Scenario business object.
			Scenario scenario = scenarioHelper.getScenario(scenarioHelper.saveScenario(scenarioTO));
			StaffingAnalysisScenario saScenario = new StaffingAnalysisScenario();
			scenarioHelper.populateTOFromBO(scenario, saScenario);
			dataStore.addBusinessObject(view);
			dataStore.addBusinessObject(scenario);
			dataStore.setProperty(SCENARIO_TO, saScenario);
			
		}
		catch (PhoenixException e)
		{
			// Only PhoenixException is wrapped; if it is thrown after the view was created, that
			// view stays persisted.
			throw new RemoteDataException("Error creating scenario!", e);
		}
		return dataStore;
	}

	public void save(RemoteDataStore remoteDataStore) 
		throws RemoteDataException
	{
		this.updateStore(remoteDataStore);		
	}

	
	/**
	 * Builds a new scenario view preference from the given key/value map,
	 * without a user.
	 */
	protected StaffingAnalysisViewPref createViewPref(PSessionCommands session,
			Map<String, String> userPrefsKeyValueMap) throws PhoenixException
	{
		StaffingAnalysisViewPref viewPrefBO = new StaffingAnalysisViewPref(session);
		
		for (Map.Entry<String, String> entry : userPrefsKeyValueMap.entrySet())
		{
			// The map keys are used as field names; the two settings after the loop run last, so
			// they override any UserId or ViewPrefType entry in the map.
			viewPrefBO.setValue(entry.getKey(), entry.getValue());
		}

		// A null user id leaves the view without an owning user, and the type marks it as a
		// scenario view.
		viewPrefBO.setUserId(null);
		viewPrefBO.setRawValue(
						StaffingAnalysisViewPrefDef.FLD_ViewPrefType,
						ViewType.SCENARIO_VIEW);

		return viewPrefBO;
	}
}
