package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.common.UDFHelper;

/**
 * The UDFFieldObject is used internally by the system. Its API
 * is not guaranteed to be reliable across releases.
 */
public class UDFFieldObject extends BusinessObject
{

  // protected constructor
  protected UDFFieldObject(Session session, BusinessObjectDef bodef)
  {
    super(session, bodef);
  }

  // used by read/load operations
  protected UDFFieldObject(Session session,
                           BusinessObjectDef bodef,
                           ObjectId oid)
    throws BusinessObjectException
  {
    super(session, bodef, oid);
  }

  // used by read/load operations
  protected UDFFieldObject(Session session,
                           BusinessObjectDef bodef,
                           PrmRowSet crs,
                           int rowIndex)
    throws BusinessObjectException
  {
    super(session, bodef, crs, rowIndex);
  }

  /**
   * Returns the name of the column that holds this object's UDF value,
   * which depends on its UDFDataType.
   */
  protected String getUDFFieldName() throws BusinessObjectException
  {
    // A negative id means the definition has no DataType field. That case is reported as not
    // loaded.
    int defId = definition.getIntegrationFieldId("DataType");

    if (defId < 0)
      throw new FieldNotLoadedException("DataType field has not been loaded or set.");

    // The data type picks the value column. The same object with a different DataType maps to a
    // different column name.
    UDFDataType dt = UDFDataType.getUDFDataType(getIntField(defId));
    // The column name also depends on this object's ObjectId, so the ObjectId must be set first.
    return UDFHelper.getUDFFieldName(dt, getObjectId());
  }

}
