/*
 * Business object base that adds only a way to report assigned ids. The three constructors forward
 * unchanged to the BusinessObject constructors, and getUDFTypesAssigned reads field 34 through the
 * inherited getNonEmptyObjectIds.
 */
package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

public class UdfAssignableBase extends BusinessObject 
{
  protected UdfAssignableBase(
    Session           session,
    BusinessObjectDef bo_def)
  {
    super(session, bo_def);
  }

  protected UdfAssignableBase(
    Session           session,
    BusinessObjectDef bo_def,
    ObjectId          object_id)
    throws BusinessObjectException
  {
    super(session, bo_def, object_id);
  }

  protected UdfAssignableBase(
    Session                        session,
    BusinessObjectDef              bo_def,
    PrmRowSet                      rowSet,
    int                            row)
    throws BusinessObjectException
  {
    super(session, bo_def, rowSet, row);
  }
  
  /**
   * The array comes directly from getNonEmptyObjectIds for field 34, and this method adds no
   * filtering or caching of its own.
   */
  protected ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    return (getNonEmptyObjectIds(34));
  }
}
