/*
 * Wraps one document category record described by WPDocumentCategoryDef. Callers can set and read
 * its id, sequence number and name, while the create and last-update audit fields are read-only
 * here. Each accessor passes a WPDocumentCategoryDef index constant to an inherited BusinessObject
 * helper, and the class holds no state of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Business object built on the WPDocumentCategoryDef definition; accessors address fields by index
 */
public class WPDocumentCategory extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public WPDocumentCategory()
    throws PhoenixException
  {
    super(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WPDocumentCategory(ObjectId objID)
    throws PhoenixException
  {
    // Shares WPDOCUMENTCATEGORY_DEF with the empty constructor and differs only in passing the
    // identifier rather than null.
    super(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, objID);
  }

  public void setDocumentCategoryId(ObjectId documentCategoryId)
    throws PhoenixException
  {
    setIdField(WPDocumentCategoryDef.ID_DocumentCategoryId, documentCategoryId);
  }
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    // The sequence number is a primitive int, so this setter cannot leave the field empty.
    setInt(WPDocumentCategoryDef.ID_SequenceNum, sequenceNum);
  }
  public void setDocumentCategoryName(String documentCategoryName)
    throws PhoenixException
  {
    setStringField(WPDocumentCategoryDef.ID_DocumentCategoryName, documentCategoryName);
  }

  public ObjectId getDocumentCategoryId()
    throws PhoenixException
  {
    return getIdField(WPDocumentCategoryDef.ID_DocumentCategoryId);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(WPDocumentCategoryDef.ID_SequenceNum);
  }

  public String getDocumentCategoryName()
    throws PhoenixException
  {
    return getString(WPDocumentCategoryDef.ID_DocumentCategoryName);
  }

  /**
   * This getter and the three after it have no matching setters, so those four audit fields can
   * only be read through this class.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentCategoryDef.ID_CreateDate);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentCategoryDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(WPDocumentCategoryDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(WPDocumentCategoryDef.ID_LastUpdateUser);
  }

}
