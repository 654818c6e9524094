package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
    The Business Object representation of the RoleLimit project schema object.
*/
public class RoleLimit extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public RoleLimit(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, RoleLimitDef.ROLELIMIT_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public RoleLimit(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, RoleLimitDef.ROLELIMIT_DEF, objId);
  }

  /**
  Returns the given field name list with the icon field names of this project schema object added.
  @param icons comma separated field names from the business object.
  @return the field name list including the icon field names.
  @exception PhoenixException see for details
  */
  public static String addIconFieldNames(String icons)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(RoleLimitDef.ROLELIMIT_DEF, icons);
  }

  /**
  Sets the value of the "RoleLimitId" field.
  @param roleLimitId new value.
  @exception PhoenixException see for details
  */
  public void setRoleLimitId(String roleLimitId)
    throws PhoenixException
  {
    // Setter positions are literal indexes into RoleLimitDef and must match its field order.
    setObjectId( RoleLimitDef.ID_RoleLimitId, roleLimitId);
  }
  /**
  Sets the value of the "RoleId" field.
  @param roleId new value.
  @exception PhoenixException see for details
  */
  public void setRoleId(String roleId)
    throws PhoenixException
  {
    setObjectId( RoleLimitDef.ID_RoleId, roleId);
  }
  /**
  Sets the value of the "StartDate" field.
  @param startDate new value.
  @exception PhoenixException see for details
  */
  public void setStartDate(String startDate)
    throws PhoenixException
  {
    // StartDate is written through setBeginDate and read back with formatTime.
    setBeginDate( RoleLimitDef.ID_StartDate, startDate);
  }
  /**
  Sets the value of the "MaxUnitsPerTime" field.
  @param maxUnitsPerTime units per time.
  @exception PhoenixException see for details
  */
  public void setMaxUnitsPerTime(String maxUnitsPerTime)
    throws PhoenixException
  {
    // Written as units per time and read with formatUnitsPerTime, as in ResourceRate.
    setUnitsPerTime( RoleLimitDef.ID_MaxUnitsPerTime, maxUnitsPerTime);
  }
  /**
  Returns the value of the "RoleLimitId" field.
  @return "RoleLimitId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRoleLimitId()
    throws PhoenixException
  {
    return formatIntAsString(RoleLimitDef.FLD_RoleLimitId);
  }
  /**
  Returns the value of the "RoleId" field.
  @return "RoleId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRoleId()
    throws PhoenixException
  {
    return formatIntAsString(RoleLimitDef.FLD_RoleId);
  }
  /**
  Returns the value of the "StartDate" field.
  @return "StartDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getStartDate()
    throws PhoenixException
  {
    // Uses formatTime, matching ResourceRate.getStartDate.
    return formatTime(RoleLimitDef.FLD_StartDate);
  }
  /**
  Returns the value of the "MaxUnitsPerTime" field.
  @return "MaxUnitsPerTime" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getMaxUnitsPerTime()
    throws PhoenixException
  {
    return formatUnitsPerTime(RoleLimitDef.FLD_MaxUnitsPerTime);
  }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(RoleLimitDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(RoleLimitDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(RoleLimitDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(RoleLimitDef.FLD_LastUpdateUser);
  }
};
