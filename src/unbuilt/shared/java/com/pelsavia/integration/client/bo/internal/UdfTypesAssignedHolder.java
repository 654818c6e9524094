package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Holds UDF types assigned
 *
 * @hidden
 */
public class UdfTypesAssignedHolder extends BusinessObject
{
  protected UdfTypesAssignedHolder(Session session, BusinessObjectDef busObjDef)
  {
    super(session, busObjDef);
  }

  protected UdfTypesAssignedHolder(Session session, BusinessObjectDef busObjDef,
                                   ObjectId key)
    throws BusinessObjectException
  {
    super(session, busObjDef, key);
  }

  /**
   * from PrmRowSet constructor
   */
  protected UdfTypesAssignedHolder(Session session, BusinessObjectDef busObjDef,
                                   PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, busObjDef, rowSet, rowIndex);
    }

    /**
     * Gets the ObjectIds of the UDF types assigned
     *
     * @return the ObjectIds of the UDF types
     *
     * @throws BusinessObjectException upon error
     */
    protected ObjectId[] getUDFTypesAssigned()
      throws BusinessObjectException {
      // This reads slot 28 through getNonEmptyObjectIds. UdfTypesHolder reads the same kind of
      // list from slot 14.
      return getNonEmptyObjectIds(28);
    }
}
