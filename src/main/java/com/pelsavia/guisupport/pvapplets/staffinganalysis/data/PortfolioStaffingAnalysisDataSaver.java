package com.pelsavia.guisupport.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.PortfolioViewPref;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;

/**
 * 
 * Saves staffing analysis views, portfolio views and scenarios, and updates
 * the user's capacity planning preferences.
 * 
 * @see AbstractUserUpdateRemoteDataSaver
 */
public class PortfolioStaffingAnalysisDataSaver extends
		AbstractUserUpdateRemoteDataSaver
{
	private static final long serialVersionUID = -8593168221527197409L;

	/**
	 * Saves the collection of View and Scenario objects attached to the
	 * RemoteDataStore, and updates the user.
	 * 
	 */
	@Override
	protected void saveObjects(RemoteDataStore dataStore, RemoteTXId trId)
			throws PhoenixException, RemoteDataException
	{
		// Views are saved before scenarios, then the user is updated last, all under the same
		// transaction id.
		super.saveBOwithType(dataStore, StaffingAnalysisViewPref.class);
		super.saveBOwithType(dataStore, PortfolioViewPref.class);
		super.saveBOwithType(dataStore, Scenario.class);

		super.updateUser(dataStore, trId);
	}

	/**
	 * Copies the capacity planning user view preferences.
	 * 
	 * @see AbstractUserUpdateRemoteDataSaver
	 */
	@Override
	protected void copyUserProperties(User fromUser, User toUser)
			throws PhoenixException
	{
		// Only these three capacity planning fields are copied; any other user change in the store
		// is not carried over by this saver.
		toUser.setCapacityPlanningLastContextMode(fromUser
				.getCapacityPlanningLastContextMode());
		toUser.setCapacityPlanningLastContextId(fromUser
				.getCapacityPlanningLastContextId());
		toUser.setCapacityPlanningLastScenarioId(fromUser
				.getCapacityPlanningLastScenarioId());
	}
}
