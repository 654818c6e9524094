package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
    The Business Object representation of the ResourceSecurity project schema object.
*/
public class ResourceSecurity extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public ResourceSecurity(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceSecurityDef.RESOURCESECURITY_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public ResourceSecurity(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceSecurityDef.RESOURCESECURITY_DEF, objId);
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
    return BusinessObject.addIconFieldNames(ResourceSecurityDef.RESOURCESECURITY_DEF, icons);
  }

  /**
  Sets the value of the "UserId" field.
  @param userId new value.
  @exception PhoenixException see for details
  */
  public void setUserId(String userId)
    throws PhoenixException
  {
    // UserId at position 0 and ResourceId at position 1 are the only writable fields; all others
    // are read-only.
    setObjectId( ResourceSecurityDef.ID_UserId, userId);
  }
  /**
  Sets the value of the "ResourceId" field.
  @param resourceId new value.
  @exception PhoenixException see for details
  */
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    setObjectId( ResourceSecurityDef.ID_ResourceId, resourceId);
  }
  /**
  Returns the value of the "UserId" field.
  @return "UserId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUserId()
    throws PhoenixException
  {
    // Ids are returned as strings through formatIntAsString, the same form the setters accept.
    return formatIntAsString(ResourceSecurityDef.FLD_UserId);
  }
  /**
  Returns the value of the "ResourceId" field.
  @return "ResourceId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceSecurityDef.FLD_ResourceId);
  }
  /**
  Returns the value of the "ResourceShortName" field.
  @return "ResourceShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceShortName()
    throws PhoenixException
  {
    // Resource and user names are read-only display fields with no setters here.
    return getStringArray(ResourceSecurityDef.FLD_ResourceShortName);
  }
  /**
  Returns the value of the "ResourceName" field.
  @return "ResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceSecurityDef.FLD_ResourceName);
  }
  /**
  Returns the value of the "UserName" field.
  @return "UserName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUserName()
    throws PhoenixException
  {
    return getStringArray(ResourceSecurityDef.FLD_UserName);
  }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(ResourceSecurityDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(ResourceSecurityDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceSecurityDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceSecurityDef.FLD_LastUpdateUser);
  }
}
