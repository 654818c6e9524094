/*
 * Extends BusinessObject with two methods that fetch InitiationStage objects from the session's
 * initiation manager, keyed by the string form of this object's ObjectId. Nothing is kept on the
 * object, so each call goes back to the manager. The three constructors forward their arguments
 * unchanged to BusinessObject.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.collab.initiation.InitiationStage;

/**
 * Extensions for WorkflowStages business object. 
 */
public class WorkflowStages extends BusinessObject
{
   protected WorkflowStages(
      Session session,
      BusinessObjectDef boDef)
   {
      super(
         session,
         boDef);
   }

   protected WorkflowStages(
      Session session,
      BusinessObjectDef boDef,
      ObjectId objId)
      throws BusinessObjectException
   {
      super(
         session,
         boDef,
         objId);
   }

   protected WorkflowStages(
      Session session,
      BusinessObjectDef boDef,
      PrmRowSet rowSet,
      int iIndex)
      throws BusinessObjectException
   {
      super(
         session,
         boDef,
         rowSet,
         iIndex);
   }

   /**
    * Loads the InitiationStage objects for use by this WorkflowStages object.
    */
   protected InitiationStage[] loadAllStages()
      throws ServerException,
         BusinessObjectException,
         java.rmi.RemoteException
   {
      // If getObjectId returns null, the toString call fails, so the object must already have an
      // ObjectId; a RemoteException from the manager passes straight to the caller.
      return session.getInitiationManager().getStages(getObjectId().toString());
   }

   /**
    * Loads the specified array of InitiationStage objects for use by this
    * WorkflowStages object.
    */
   protected InitiationStage[] loadStages(
      int[] stageNumbers)
      throws ServerException,
         BusinessObjectException,
         java.rmi.RemoteException
   {
      // stageNumbers is handed over as is, with no null or empty check here, so which stages come
      // back is decided by the manager.
      return session.getInitiationManager().getStages(getObjectId().toString(), stageNumbers);
   }
}
