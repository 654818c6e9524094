/*
 * Saves the user's capacity planning context. copyUserProperties moves the last context mode,
 * context id and scenario id from one User to another, and saveObjects hands the whole save to
 * updateUser under the given transaction id.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;

/**
 * Remoting Saver for Staffing Analysis Views.
 */
public class StaffingAnalysisScenarioDataSaver
  extends AbstractUserUpdateRemoteDataSaver
{
  private static final long serialVersionUID = -1679240333223058971L;

  @Override
  protected void copyUserProperties(User user, User newUser)
    throws PhoenixException
  {
    // These three capacity planning fields are the only values this override copies.
    newUser.setCapacityPlanningLastContextMode(
      user.getCapacityPlanningLastContextMode());
    newUser.setCapacityPlanningLastContextId(
      user.getCapacityPlanningLastContextId());
    newUser.setCapacityPlanningLastScenarioId(
      user.getCapacityPlanningLastScenarioId());

  }

  @Override
  protected void saveObjects(final RemoteDataStore dataStore, final RemoteTXId trId)
    throws PhoenixException
  {
    // updateUser is the only call this save makes.
    updateUser(dataStore, trId);
  }
}
