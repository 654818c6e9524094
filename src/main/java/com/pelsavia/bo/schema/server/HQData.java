/*
 * Wraps an HQDataDef business object that carries three settable id fields and one id read as
 * Value. Setters and getters forward to the base class's setIdField and getIdField keyed by
 * HQDataDef ids, and the class holds no fields of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.common.value.ObjectId;

public class HQData extends BusinessObject
{
  public
  HQData() throws PhoenixException
  {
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
    setIdField(HQDataDef.ID_SessionId,sessionId);
  }

  public void
  setContextId(ObjectId contextId) throws PhoenixException
  {
    setIdField(HQDataDef.ID_ContextId,contextId);
  }

  public void
  setForeignKeyId(ObjectId foreignKeyId) throws PhoenixException
  {
    setIdField(HQDataDef.ID_ForeignKeyId,foreignKeyId);
  }

  // Getter methods
  public ObjectId
  getSessionId() throws PhoenixException
  {
    return getIdField(HQDataDef.ID_SessionId);
  }

  public ObjectId
  getContextId() throws PhoenixException
  {
    return getIdField(HQDataDef.ID_ContextId);
  }

  public ObjectId
  getForeignKeyId() throws PhoenixException
  {
    return getIdField(HQDataDef.ID_ForeignKeyId);
  }

  public ObjectId
  getValue() throws PhoenixException
  {
    // ID_Value is read-only here: no setter writes it, so this class never changes the ObjectId it
    // returns.
    return getIdField(HQDataDef.ID_Value);
  }

}
