package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UPKDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Data object class for BOType UPK from Schema table
 */
public class UPK extends BusinessObject
{
 /**
  * Constructs a new data object with no initialized BOID
  * @throws PhoenixException
  */
  public UPK() throws PhoenixException
  {
    // UPK has constructors and getters but no setters, so its four fields are only read through
    // this class.
    super(UPKDef.UPK_DEF,null);
  }

  /**
   * Constructs a data object with specified ObjectId.
   *
   * @param objID the ObjectId specifying the BOId for this object
   * @throws PhoenixException
   */
  public UPK(ObjectId objID) throws PhoenixException
  {
    super(UPKDef.UPK_DEF,objID);
  }

  /**
   * Implements getting method for SESSIONID fields.
   *
   * @return SESSIONID
   * @throws PhoenixException
   */
  public ObjectId getSessionId() throws PhoenixException
  {
    // Index 0 holds SESSIONID.
    return getIdField(UPKDef.ID_SessionId);
  }


  /**
   * Implements getting method for CONTEXTID fields.
   *
   * @return CONTEXTID
   * @throws PhoenixException
   */
  public ObjectId getContextId() throws PhoenixException
  {
    return getIdField(UPKDef.ID_ContextId);
  }


  /**
   * Implements getting method for PRIMARYKEY1 fields.
   *
   * @return PRIMARYKEY1
   * @throws PhoenixException
   */
  public ObjectId getPrimaryKey1() throws PhoenixException
  {
    // Indices 2 and 3 hold two ObjectId keys, returned as stored, with no relation between them
    // enforced here.
    return getIdField(UPKDef.ID_PrimaryKey1);
  }


  /**
   * Implements getting method for PRIMARYKEY2 fields.
   *
   * @return PRIMARYKEY2
   * @throws PhoenixException
   */
  public ObjectId getPrimaryKey2() throws PhoenixException
  {
    return getIdField(UPKDef.ID_PrimaryKey2);
  }


}
