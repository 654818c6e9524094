/*
 * Saves only the project forecast start of each project or WBS in a store. Each Projwbs is copied
 * into a new object that carries just its WBS id and that date. The copies go into a fresh store
 * bound to the same session, and that store is saved by type, so other changed fields on the
 * incoming objects are not passed on.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;

import java.util.HashSet;
import java.util.Set;

public class ScorecardStaffingAnalysisDataSaver
  extends AbstractRemoteDataSaver
{

  private static final long serialVersionUID = -3261125323407138127L;

  @Override
  public void save(final RemoteDataStore store)
      throws RemoteDataException
  {
    Set businessObjects = store.getBusinessObjects(Projwbs.class);

    try
    {
      Set slimProjwbsSet = toSlimProjwbsSet(businessObjects);

      DefaultRemoteDataStore slimStore = new DefaultRemoteDataStore(
        store.getSession());
      slimStore.addBusinessObjects((BusinessObject[]) slimProjwbsSet
        .toArray(new Projwbs[slimProjwbsSet.size()]));

      saveBOwithType(slimStore, Projwbs.class);
    }
    catch (PhoenixException e)
    {
      throw new RemoteDataException("Error saving projects", e);
    }
  }

  /**
   * Builds one slim copy per input object, in a set sized to the input.
   */
  protected Set<Projwbs> toSlimProjwbsSet(Set<Projwbs> projwbsSet)
    throws PhoenixException
  {
    Set<Projwbs> slimProjwbsSet = new HashSet<Projwbs>(projwbsSet.size());
    
    for (Projwbs projwbs : projwbsSet)
    {
      slimProjwbsSet.add(toSlimProjwbs(projwbs));
    }
    return slimProjwbsSet;
  }

  protected Projwbs toSlimProjwbs(Projwbs projwbs)
    throws PhoenixException
  {
    // ObjectId.fromString turns the WBS id string into the key of the new object; only
    // ProjectForecastStart is copied over.
    Projwbs slimProjwbs = new Projwbs(projwbs.getPSessionCommands(),
        ObjectId.fromString(projwbs.getWbsId()));
    slimProjwbs.setProjectForecastStart(projwbs.getProjectForecastStart());
    return slimProjwbs;
  }

}
