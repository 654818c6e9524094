/*
 * A BusinessObject subclass whose one method of its own, getUDFTypesAssigned, gives the constant 6
 * to the inherited getAssignedUDFTypes and returns that ObjectId array. The three constructors
 * only forward to the matching BusinessObject constructors, so state and loading live entirely in
 * the superclass.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public class UdfOwnerType6 extends BusinessObject
{
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected UdfOwnerType6(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected UdfOwnerType6(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected UdfOwnerType6(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }


  
  /*****************************************************************************/
  /*                         Information/Action Methods                        */
  /*****************************************************************************/

  // UDF types assigned for class type 6.
  protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
  {
    // The value passed is always 6. UdfOwnerType14, UdfOwnerType29 and UdfOwnerType165 share this
    // body and change only the number.
    return getAssignedUDFTypes(6);
  }
}
