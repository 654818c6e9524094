package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Typed accessor over OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF. The indices are positions in
 * that definition.
 */
public class OBSDictionaryView extends BusinessObject
{
  public OBSDictionaryView() throws PhoenixException
  {
    super(OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF, null);
  }

  public OBSDictionaryView(ObjectId objID) throws PhoenixException
  {
    super(OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF, objID);
  }

  public void setViewPrefId(ObjectId viewPrefId)
    throws PhoenixException
  {
    setIdField(0,viewPrefId);
  }

  public void setOBSDictionaryViewName(String oBSDictionaryViewName)
    throws PhoenixException
  {
    setStringField(1,oBSDictionaryViewName);
  }

  public void setOBSDictionaryColumns(String oBSDictionaryColumns)
    throws PhoenixException
  {
    setStringField(2,oBSDictionaryColumns);
  }

  /**
   * The user id is at index 4. Index 3 is not accessed anywhere in this class.
   */
  public void setUserId(ObjectId userId)
    throws PhoenixException
  {
    setIdField(4,userId);
  }


  public ObjectId getViewPrefId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public String getOBSDictionaryViewName()
    throws PhoenixException
  {
    return getString(1);
  }

  public String getOBSDictionaryColumns()
    throws PhoenixException
  {
    return getString(2);
  }

  /**
   * This reads index 4, the same position setUserId writes.
   */
  public ObjectId getUserId()
    throws PhoenixException
  {
    return getIdField(4);
  }

}
