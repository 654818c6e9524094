/*
 * Exposes the id and name of a WbsResourceCatgDef.WBSRESOURCECATG_DEF record as strings through
 * BusinessObject, with read-only audit dates and users.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object backed by {@link WbsResourceCatgDef}.
 */
public class WbsResourceCatg extends BusinessObject implements Serializable
{
  /**
   * Passes null for the ObjectId; the two-argument form binds an existing id to the same
   * definition.
   */
  public WbsResourceCatg(PSessionCommands sessionInfo)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceCatgDef.WBSRESOURCECATG_DEF, null);
  }

  public WbsResourceCatg(PSessionCommands sessionInfo, ObjectId objID)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceCatgDef.WBSRESOURCECATG_DEF, objID);
  }

  public static String addIconFieldNames(
                       String resultsFieldNames)
                throws PhoenixException
  {
    // Static helper fixed to WBSRESOURCECATG_DEF; it returns what the BusinessObject version
    // builds from resultsFieldNames.
    return BusinessObject.addIconFieldNames(
             WbsResourceCatgDef.WBSRESOURCECATG_DEF, resultsFieldNames);
  }

  public void setWbsResourceCatgId(String wbsResourceCatgId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceCatgDef.ID_WbsResourceCatgId, wbsResourceCatgId);
  }

  public void setWbsResourceCatgName(String wbsResourceCatgName)
                   throws PhoenixException
  {
    // The name is a plain string field, written with setStringValue and read back with
    // getStringArray.
    setStringValue(WbsResourceCatgDef.ID_WbsResourceCatgName, 
                   wbsResourceCatgName);
  }


  // GET Methods
  public String getWbsResourceCatgId()
                throws PhoenixException
  {
    // The id comes back as integer text through formatIntAsString.
    return formatIntAsString(WbsResourceCatgDef.FLD_WbsResourceCatgId);
  }

  public String getWbsResourceCatgName()
                throws PhoenixException
  {
    return getStringArray(WbsResourceCatgDef.FLD_WbsResourceCatgName);
  }

  public String getCreateDate()
                throws PhoenixException
  {
    // Audit dates use formatDate and audit users use getStringArray; none can be set here.
    return formatDate(WbsResourceCatgDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceCatgDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceCatgDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceCatgDef.FLD_LastUpdateUser);
  }
}
