/*
 * Business object whose only addition to BusinessObject is exposing the object ids stored in field
 * 32. Its three constructors forward unchanged to the superclass, whether the object is new,
 * identified by an ObjectId, or read from a row of a PrmRowSet.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public class UdfTypesAssigned32 extends BusinessObject
{
  protected UdfTypesAssigned32(Session session, BusinessObjectDef definition)
  {
    super(session, definition);
  }
  
  protected UdfTypesAssigned32(Session session, BusinessObjectDef definition,
    ObjectId id)
    throws BusinessObjectException
  {
    super(session, definition, id);
  }
  
  protected UdfTypesAssigned32(Session session, BusinessObjectDef definition,
    PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, definition, rowSet, rowIndex);
  }
  
  /**
   * Returns whatever getObjectIds yields for field 32; any BusinessObjectException from reading it
   * propagates to the caller.
   */
  protected ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    return getObjectIds(32);
  }
}
