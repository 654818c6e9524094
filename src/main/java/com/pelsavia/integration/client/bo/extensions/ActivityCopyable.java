package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

/**
 * Provides the extended copy method implementation for
 * the Activity business object.
 */
public class ActivityCopyable extends BusinessObject
{
   protected ActivityCopyable(
      Session session,
      BusinessObjectDef boDef)
   {
      super(
         session,
         boDef);
   }

   protected ActivityCopyable(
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

   protected ActivityCopyable(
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
    * Returns the assigned Activity Code Type ObjectIds for this object.
    */
   protected ObjectId[] getActivityCodeTypesAssigned()
      throws BusinessObjectException
   {
      // Activity code types come from field 243; UDF types come from field 244 below.
      return getObjectIdArray(
         243);
   }

   /**
    * Returns the assigned UDF Type ObjectIds for this object.
    */
   protected ObjectId[] getUDFTypesAssigned()
      throws BusinessObjectException
   {
      return getObjectIdArray(
         244);
   }

   /**
    * Creates a copy of the Activity by running a synchronous job and
    * returns the ObjectId of the copied activity.
    * 
    * @param projectObjectId The ObjectId of the destination Project.
    * @param wbsObjectId The ObjectId of the destination WBS.
    * @param newId The activityId to be assigned to the newly copied Activity.
    * @param copyOptions The options to be used when copying the Activity.
    */
   protected ObjectId createCopy(
      ObjectId projectObjectId,
      ObjectId wbsObjectId,
      String newId,
      CopyActivityOptions copyOptions)
      throws BusinessObjectException,
         ServerException,
         NetworkException
   {
      JobProperties jp =
         JobProperties.getCopyActivityProperties(
            getObjectId(),
            projectObjectId,
            wbsObjectId,
            newId,
            copyOptions);

      // This blocks until the copy job finishes; the job result is cast to the new activity's
      // ObjectId.
      return (ObjectId)runSynchronousJob(jp);
   }
}
