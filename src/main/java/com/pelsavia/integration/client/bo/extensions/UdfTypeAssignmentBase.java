package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

/**
 * Base for business objects whose assigned UDF types are read from UDFTypesAssigned.
 */
public class UdfTypeAssignmentBase extends BusinessObject
{
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentBase(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }
  
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentBase(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, boDef, objId);
  }
  
  /**
   * Constructor.
   */
  protected UdfTypeAssignmentBase(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }
  
  
  /**
   * Obtains the IDs of the UDF Types currently assigned.
   * 
   * @return An array of UDF Type IDs.
   */
  protected ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    // The assigned UDF type IDs are held as a single list; this reads them as ObjectIds.
    return getObjectIdArray(ProjectRiskDef.ID_UDFTypesAssigned);
  }
}
