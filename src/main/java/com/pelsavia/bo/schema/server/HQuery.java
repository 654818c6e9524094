/*
 * Wraps an HQueryDef business object with settable session, context and foreign-key ids plus two
 * read-only string fields. Every accessor forwards to the base class keyed by an HQueryDef id, and
 * the class holds no fields of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.common.value.ObjectId;

public class HQuery extends BusinessObject
{
  // Business Object Creation
  public
  HQuery() throws PhoenixException
  {
    super(HQueryDef.HQUERY_DEF,null);
  }

  public
  HQuery(ObjectId objID) throws PhoenixException
  {
    super(HQueryDef.HQUERY_DEF,objID);
  }

  // Setter methods
  public void
  setSessionId(ObjectId sessionId) throws PhoenixException
  {
    setIdField(HQueryDef.ID_SessionId,sessionId);
  }

  public void
  setContextId(ObjectId contextId) throws PhoenixException
  {
    setIdField(HQueryDef.ID_ContextId,contextId);
  }

  public void
  setForeignKeyId(ObjectId foreignKeyId) throws PhoenixException
  {
    setIdField(HQueryDef.ID_ForeignKeyId,foreignKeyId);
  }

  // Getter methods
  public ObjectId
  getSessionId() throws PhoenixException
  {
    return getIdField(HQueryDef.ID_SessionId);
  }

  public ObjectId
  getContextId() throws PhoenixException
  {
    return getIdField(HQueryDef.ID_ContextId);
  }

  public ObjectId
  getForeignKeyId() throws PhoenixException
  {
    return getIdField(HQueryDef.ID_ForeignKeyId);
  }

  public String
  getOrderByValue() throws PhoenixException
  {
    // The order-by value and the order ids are read-only strings here; no setter writes them, and
    // this class does not parse or split them.
    return getString(HQueryDef.ID_OrderByValue);
  }

  public String
  getOrderIds() throws PhoenixException
  {
    return getString(HQueryDef.ID_OrderIds);
  }

}
