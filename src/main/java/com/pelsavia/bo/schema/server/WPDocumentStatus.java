/*
 * Wraps one document status record described by WPDocumentStatusDef. Callers can set and read its
 * id, sequence number and name, while the create and last-update audit fields are read-only. Each
 * accessor passes a WPDocumentStatusDef index constant to an inherited BusinessObject helper, and
 * the class keeps no fields of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Business object built on the WPDocumentStatusDef definition; accessors address fields by index
 */
public class WPDocumentStatus extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public WPDocumentStatus()
    throws PhoenixException
  {
    super(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WPDocumentStatus(ObjectId objID)
    throws PhoenixException
  {
    // Shares WPDOCUMENTSTATUS_DEF with the empty constructor and differs only in passing the
    // identifier instead of null.
    super(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, objID);
  }

  public void setDocumentStatusId(ObjectId documentStatusId)
    throws PhoenixException
  {
    setIdField(WPDocumentStatusDef.ID_DocumentStatusId, documentStatusId);
  }
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(WPDocumentStatusDef.ID_SequenceNum, sequenceNum);
  }
  public void setDocumentStatusName(String documentStatusName)
    throws PhoenixException
  {
    // The name is taken as plain text here. WPDocument.setDocumentStatusName takes a
    // DocumentStatusName and stores its toString, so both classes end up writing a string.
    setStringField(WPDocumentStatusDef.ID_DocumentStatusName, documentStatusName);
  }

  public ObjectId getDocumentStatusId()
    throws PhoenixException
  {
    return getIdField(WPDocumentStatusDef.ID_DocumentStatusId);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(WPDocumentStatusDef.ID_SequenceNum);
  }

  public String getDocumentStatusName()
    throws PhoenixException
  {
    return getString(WPDocumentStatusDef.ID_DocumentStatusName);
  }

  /**
   * Create and last-update dates and users have getters only in this class.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentStatusDef.ID_CreateDate);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentStatusDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(WPDocumentStatusDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(WPDocumentStatusDef.ID_LastUpdateUser);
  }

}
