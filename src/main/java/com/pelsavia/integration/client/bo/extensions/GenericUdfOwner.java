/*
 * Extends BusinessObject with one protected accessor that returns the ObjectId array the inherited
 * getObjectIdArray yields for the fixed argument 32. Its three constructors forward their
 * arguments unchanged to the matching BusinessObject constructors.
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
public class GenericUdfOwner extends BusinessObject
{
   /**
    * Takes no ObjectId or row, and unlike the other two constructors declares no checked
    * exception.
    */
   protected GenericUdfOwner(
      Session session,
      BusinessObjectDef boDef)
   {
      super(
         session,
         boDef);
   }

   protected GenericUdfOwner(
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

   /**
    * The row set and index go straight to the base constructor, so any check of iIndex against
    * rowSet happens there.
    */
   protected GenericUdfOwner(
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
      return getObjectIdArray(
         32);
   }
}
