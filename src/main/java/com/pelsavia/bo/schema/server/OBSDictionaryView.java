/*
 * Holds four fields of an OBS dictionary view record as a BusinessObject bound to
 * OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF. Each accessor forwards to the base class's typed
 * field store under an OBSDictionaryViewDef.ID_ key. Setters and getters pair up by key and type.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.common.value.ObjectId;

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

  /**
   * ViewPrefId and UserId go through setIdField as ObjectIds, while the view name and column list
   * are plain strings.
   */
  public void setViewPrefId(ObjectId viewPrefId)
    throws PhoenixException
  {
    setIdField(OBSDictionaryViewDef.ID_ViewPrefId,viewPrefId);
  }

  public void setOBSDictionaryViewName(String oBSDictionaryViewName)
    throws PhoenixException
  {
    setStringField(OBSDictionaryViewDef.ID_OBSDictionaryViewName,oBSDictionaryViewName);
  }

  /**
   * The columns live in one string field, so a column list has to be packed into and read back
   * from that single value by callers.
   */
  public void setOBSDictionaryColumns(String oBSDictionaryColumns)
    throws PhoenixException
  {
    setStringField(OBSDictionaryViewDef.ID_OBSDictionaryColumns,oBSDictionaryColumns);
  }

  public void setUserId(ObjectId userId)
    throws PhoenixException
  {
    setIdField(OBSDictionaryViewDef.ID_UserId,userId);
  }


  /**
   * Each getter reads the key its setter writes, using the typed accessor that matches.
   */
  public ObjectId getViewPrefId()
    throws PhoenixException
  {
    return getIdField(OBSDictionaryViewDef.ID_ViewPrefId);
  }

  public String getOBSDictionaryViewName()
    throws PhoenixException
  {
    return getString(OBSDictionaryViewDef.ID_OBSDictionaryViewName);
  }

  public String getOBSDictionaryColumns()
    throws PhoenixException
  {
    return getString(OBSDictionaryViewDef.ID_OBSDictionaryColumns);
  }

  public ObjectId getUserId()
    throws PhoenixException
  {
    return getIdField(OBSDictionaryViewDef.ID_UserId);
  }

}
