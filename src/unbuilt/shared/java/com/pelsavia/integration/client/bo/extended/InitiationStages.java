/*
 * Business object that fetches InitiationStage records from the session's initiation manager,
 * identifying itself by its object id rendered as a string. Both loaders make a fresh request on
 * every call and keep nothing in this object.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.collab.initiation.InitiationStage;

import java.rmi.RemoteException;

public class InitiationStages extends BusinessObject
{
  protected InitiationStages(Session session, BusinessObjectDef definition)
  {
    super(session, definition);
  }
  
  protected InitiationStages(Session session, BusinessObjectDef definition,
    ObjectId id)
    throws BusinessObjectException
  {
    super(session, definition, id);
  }
  
  protected InitiationStages(Session session, BusinessObjectDef definition,
    PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, definition, rowSet, rowIndex);
  }
  
  protected InitiationStage[] loadAllStages()
    throws ServerException, BusinessObjectException, RemoteException
  {
    // Requests every stage of this object; ServerException, RemoteException and
    // BusinessObjectException all propagate to the caller.
    return session.getInitiationManager().getStages(getObjectId().toString());
  }
  
  protected InitiationStage[] loadStages(int[] stageIds)
    throws ServerException, BusinessObjectException, RemoteException
  {
    // Makes the same request narrowed to the given stage ids, which are passed through unchanged.
    return session.getInitiationManager().getStages(getObjectId().toString(),
      stageIds);
  }
}
