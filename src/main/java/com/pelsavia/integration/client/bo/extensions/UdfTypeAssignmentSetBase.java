/*
 * Gives business objects a shared base that reads their assigned UDF type IDs. Each constructor
 * hands its arguments unchanged to BusinessObject, and getUDFTypesAssigned reads one field as an
 * ObjectId array.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Base for business objects whose assigned UDF types are read from UDFTypesAssigned.
 */
public class UdfTypeAssignmentSetBase extends BusinessObject
{
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentSetBase(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }
  
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentSetBase(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    // Unlike the session-only constructor, this one and the row-set one declare
    // BusinessObjectException from the superclass.
    super(session, boDef, objId);
  }
  
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentSetBase(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }
  
  
  /**
   * The field id comes from ActivityStepDef whatever boDef the instance was built with, so every
   * subclass reads that same field id.
   */
  protected ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    // This reads the assigned UDF type IDs as ObjectIds.
    return getObjectIdArray(ActivityStepDef.ID_UDFTypesAssigned);
  }
}
