/*
 * Extends BusinessObject with one protected accessor that hands the fixed argument 29 to the
 * inherited getObjectIdArray and returns its ObjectId array as is. Its three constructors pass
 * their arguments unchanged to the matching BusinessObject constructors, so creation and loading
 * are decided entirely by the base class.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Provides the assigned UDF types for a business object.
 */
public class ActivityUdfOwner extends BusinessObject
{
   protected ActivityUdfOwner(
      Session session,
      BusinessObjectDef boDef)
   {
      super(
         session,
         boDef);
   }

   protected ActivityUdfOwner(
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

   protected ActivityUdfOwner(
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
    * Returns the assigned UDF Type ObjectIds for this object.
    */
   protected ObjectId[] getUDFTypesAssigned()
      throws BusinessObjectException
   {
      // This argument is the only difference from the same method in GenericUdfOwner and
      // ResourceUdfOwner, which pass 32.
      return getObjectIdArray(
         29);
   }
}
