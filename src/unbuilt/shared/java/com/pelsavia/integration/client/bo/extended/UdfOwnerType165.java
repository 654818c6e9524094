/*
 * A BusinessObject subclass adding one method, getUDFTypesAssigned, which hands the constant 165
 * to the inherited getAssignedUDFTypes and returns its ObjectId array directly. Its three
 * constructors only pass their arguments to the matching BusinessObject constructors, so the
 * superclass holds all state and does all loading.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public class UdfOwnerType165 extends BusinessObject
{
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected UdfOwnerType165(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected UdfOwnerType165(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected UdfOwnerType165(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }


  
  /*****************************************************************************/
  /*                         Information/Action Methods                        */
  /*****************************************************************************/

  // UDF types assigned for class type 165.
  protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
  {
    // Nothing here varies with the instance's data: the argument is always 165. The sibling
    // UdfOwnerType classes repeat this shape with a different number.
    return getAssignedUDFTypes(165);
  }
}
