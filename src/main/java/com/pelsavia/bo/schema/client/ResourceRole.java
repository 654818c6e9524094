package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.AssignmentProficiency;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
    The Business Object representation of the ResourceRole project schema object.
*/
public class ResourceRole extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public ResourceRole(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceRoleDef.RESOURCEROLE_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public ResourceRole(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceRoleDef.RESOURCEROLE_DEF, objId);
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
    return BusinessObject.addIconFieldNames(ResourceRoleDef.RESOURCEROLE_DEF, icons);
  }

  /**
  Sets the value of the "ResourceId" field.
  @param resourceId new value.
  @exception PhoenixException see for details
  */
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    // Setter positions are literal indexes into ResourceRoleDef and must match its field order.
    setObjectId( ResourceRoleDef.ID_ResourceId, resourceId);
  }
  /**
  Sets the value of the "RoleId" field.
  @param roleId new value.
  @exception PhoenixException see for details
  */
  public void setRoleId(String roleId)
    throws PhoenixException
  {
    setObjectId( ResourceRoleDef.ID_RoleId, roleId);
  }
  /**
  Sets the value of the "SkillLevel" field.
  @param skillLevel new value.
  @exception PhoenixException see for details
  */
  public void setSkillLevel(String skillLevel)
    throws PhoenixException
  {
    // SkillLevel is written as an integer, and getSkillLevel reads it back as an integer.
    setIntValue( ResourceRoleDef.ID_SkillLevel, skillLevel);
  }
  /**
  Sets the value of the "SkillLevelEnum" field.
  @param skillLevelEnum assignment proficiency name, normalized through AssignmentProficiency.
  @exception PhoenixException
  */
  public void setSkillLevelEnum(String skillLevelEnum)
    throws PhoenixException
  {
    // The proficiency name is normalized through AssignmentProficiency and its toString form is
    // stored at position 3.
    String skL = AssignmentProficiency.getAssignmentProficiency(skillLevelEnum).toString();
    setStringValue(ResourceRoleDef.ID_SkillLevelEnum, skL);
  }
  /**
  Sets the value of the "EmailAddress" field.
  @param emailAddress new value.
  @exception PhoenixException see for details
  */
  public void setEmailAddress(String emailAddress)
    throws PhoenixException
  {
    setStringValue( ResourceRoleDef.ID_EmailAddress, emailAddress);
  }
  /**
  Sets the value of the "UserId" field.
  @param userId new value.
  @exception PhoenixException see for details
  */
  public void setUserId(String userId)
    throws PhoenixException
  {
    setObjectId( ResourceRoleDef.ID_UserId, userId);
  }
  /**
  Sets the value of the "PrimaryRoleId" field.
  @param primaryRoleId new value.
  @exception PhoenixException see for details
  */
  public void setPrimaryRoleId(String primaryRoleId)
    throws PhoenixException
  {
    // PrimaryRoleId at position 14 is written as an object id; positions 4 to 7 and 10 to 13 have
    // no setters here.
    setObjectId( ResourceRoleDef.ID_PrimaryRoleId, primaryRoleId);
  }
  /**
  Returns the value of the "ResourceId" field.
  @return "ResourceId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRoleDef.FLD_ResourceId);
  }
  /**
  Returns the value of the "RoleId" field.
  @return "RoleId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRoleId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRoleDef.FLD_RoleId);
  }
  /**
  Returns the value of the "SkillLevel" field.
  @return "SkillLevel" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getSkillLevel()
    throws PhoenixException
  {
    // Read as an integer, matching the setter.
    return formatInt(ResourceRoleDef.FLD_SkillLevel);
  }
  /**
  Returns the value of the "SkillLevelEnum" field.
  @return localized description of the assignment proficiency.
  @exception PhoenixException see for details
  */
  public String getSkillLevelEnum()
    throws PhoenixException
  {
    // Reads position 3, the same position setSkillLevelEnum writes, and maps it back to
    // AssignmentProficiency.
    String sType = formatDefault(ResourceRoleDef.ID_SkillLevelEnum);
	AssignmentProficiency rt = AssignmentProficiency.getAssignmentProficiency(sType);
	// The text returned depends on the session's string localizer.
	return rt.getDescription(sessionCommands.getStringLocalizer());
  }
  /**
  Returns the value of the "ResourceShortName" field.
  @return "ResourceShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_ResourceShortName);
  }
  /**
  Returns the value of the "ResourceName" field.
  @return "ResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_ResourceName);
  }
  /**
  Returns the value of the "UpperResourceName" field.
  @return "UpperResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUpperResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_UpperResourceName);
  }
  /**
  Returns the value of the "Title" field.
  @return "Title" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getTitle()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_Title);
  }
  /**
  Returns the value of the "EmailAddress" field.
  @return "EmailAddress" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getEmailAddress()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_EmailAddress);
  }
  /**
  Returns the value of the "UserId" field.
  @return "UserId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUserId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRoleDef.FLD_UserId);
  }
  /**
  Returns the value of the "ActiveFlag" field.
  @return yes/no value of the "ActiveFlag" column.
  @exception PhoenixException see for details
  */
  public String getActiveFlag()
    throws PhoenixException
  {
    return formatYesNo(ResourceRoleDef.FLD_ActiveFlag);
  }
  /**
  Returns the value of the "RoleShortName" field.
  @return "RoleShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRoleShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_RoleShortName);
  }
  /**
  Returns the value of the "RoleName" field.
  @return "RoleName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRoleName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_RoleName);
  }
  /**
  Returns the value of the "UPPERRoleName" field.
  @return "UPPERRoleName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUPPERRoleName()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_UPPERRoleName);
  }
  /**
  Returns the value of the "PrimaryRoleId" field.
  @return "PrimaryRoleId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPrimaryRoleId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRoleDef.FLD_PrimaryRoleId);
  }
    /**
    Returns the value of the "ResourceType" field.
    @return localized description of the "ResourceType" column in the project schema.
    @exception PhoenixException
    */
    public String getResourceType()
    throws PhoenixException
    {
        // ResourceType is read from position 15 of this definition and has no setter in this
        // class.
        String sType = formatDefault(ResourceRoleDef.ID_ResourceType);
	    ResourceType rt = ResourceType.getResourceType(sType);
	    return rt.getDescription(sessionCommands.getStringLocalizer());
    }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(ResourceRoleDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(ResourceRoleDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceRoleDef.FLD_LastUpdateUser);
  }
}
