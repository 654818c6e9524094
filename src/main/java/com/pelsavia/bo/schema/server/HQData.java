package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Typed view over the record described by HQDataDef. Positions 0 to 2 can be read and written.
 * Position 3 is only read.
 */
public class HQData extends BusinessObject
{
  public
  HQData() throws PhoenixException
  {
    // Passes no object id to the base class, unlike the other constructor.
    super(HQDataDef.HQDATA_DEF,null);
  }

  public
  HQData(ObjectId objID) throws PhoenixException
  {
    super(HQDataDef.HQDATA_DEF,objID);
  }

  // Setter methods
  public void
  setSessionId(ObjectId sessionId) throws PhoenixException
  {
    setIdField(0,sessionId);
  }

  public void
  setContextId(ObjectId contextId) throws PhoenixException
  {
    setIdField(1,contextId);
  }

  public void
  setForeignKeyId(ObjectId foreignKeyId) throws PhoenixException
  {
    setIdField(2,foreignKeyId);
  }

  // Getter methods
  public ObjectId
  getSessionId() throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId
  getContextId() throws PhoenixException
  {
    return getIdField(1);
  }

  public ObjectId
  getForeignKeyId() throws PhoenixException
  {
    return getIdField(2);
  }

  /**
   * Position 3 has no setter in this class, so through this view it is only read.
   */
  public ObjectId
  getValue() throws PhoenixException
  {
    return getIdField(3);
  }

}
