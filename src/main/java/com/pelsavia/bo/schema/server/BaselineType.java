/*
 * Holds one baseline type record of the BaselineTypeDef schema: its id, a sequence number and a
 * type string, plus creation and update audit fields. Setters and getters forward to inherited
 * typed methods keyed by BaselineTypeDef constants, and the audit fields have getters only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.common.value.ObjectId;

public class BaselineType extends BusinessObject
{
  public BaselineType()
    throws PhoenixException
  {
    // Passes a null object id to the base class; the other constructor passes the given id.
    super(BaselineTypeDef.BASELINETYPE_DEF, null);
  }

  public BaselineType(ObjectId objID)
    throws PhoenixException
  {
    super(BaselineTypeDef.BASELINETYPE_DEF, objID);
  }

  public void setBaselineTypeId(ObjectId baselineTypeId)
    throws PhoenixException
  {
    setIdField(BaselineTypeDef.ID_BaselineTypeId, baselineTypeId);
  }
  /**
   * The sequence number is stored as given; this class neither assigns it nor checks it against
   * other records.
   */
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(BaselineTypeDef.ID_SequenceNum, sequenceNum);
  }
  public void setType(String type)
    throws PhoenixException
  {
    setStringField(BaselineTypeDef.ID_Type, type);
  }

  public ObjectId getBaselineTypeId()
    throws PhoenixException
  {
    return getIdField(BaselineTypeDef.ID_BaselineTypeId);
  }
  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(BaselineTypeDef.ID_SequenceNum);
  }
  public String getType()
    throws PhoenixException
  {
    return getString(BaselineTypeDef.ID_Type);
  }
  /**
   * Creation and update dates and users cannot be set through this class.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(BaselineTypeDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(BaselineTypeDef.ID_LastUpdateDate);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(BaselineTypeDef.ID_CreateUser);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(BaselineTypeDef.ID_LastUpdateUser);
  }
}
