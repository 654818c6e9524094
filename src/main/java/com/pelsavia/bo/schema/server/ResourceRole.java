/*
 * Wraps one resource-to-role assignment record as a typed business object. Each setter writes a
 * value into the inherited field store under a ResourceRoleDef key, and each getter reads it back
 * under the same key, so the value set through setRoleId is the one getRoleId returns. The skill
 * level exists both as an int field and as an enum field with separate keys, and neither accessor
 * pair updates the other. The resource and role names, active flag, resource type and audit
 * columns have only getters here, so this class cannot change them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.AssignmentProficiency;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
  * ResourceRole: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * resource role assignments on the server.
  */

public class ResourceRole extends BusinessObject
{
    // Constructor
    public ResourceRole() throws PhoenixException
    {
        // Passes null as the object id, unlike the other constructor; what the base class does
        // with a missing id is decided there.
        super(ResourceRoleDef.RESOURCEROLE_DEF, null);
    }

    public ResourceRole(ObjectId objID) throws PhoenixException
    {
        // Uses the same definition as the no-argument constructor, but hands the caller-supplied
        // id to the base class.
        super(ResourceRoleDef.RESOURCEROLE_DEF, objID);
    }

    // Writable Setters
    public void setResourceId(ObjectId resourceId) throws PhoenixException
    { setIdField(ResourceRoleDef.ID_ResourceId, resourceId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(ResourceRoleDef.ID_RoleId, roleId); }

    /**
     * Writes only the integer skill field; the enum form under ID_SkillLevelEnum is a separate
     * field and keeps whatever it held.
     */
    public void setSkillLevel(int skillLevel) throws PhoenixException
    { setInt(ResourceRoleDef.ID_SkillLevel, skillLevel); }

    public void setSkillLevelEnum(AssignmentProficiency skillLevelEnum) throws PhoenixException
    {
        // Rejects both a Java null and the enum's NULL constant before any write, so a rejected
        // call leaves the stored field as it was.
        if (skillLevelEnum == null || skillLevelEnum == AssignmentProficiency.NULL)
            throw new PhoenixException("SkillLevelEnum cannot be null.");

        // The enum is stored in its toString() form, and getSkillLevelEnum turns that text back
        // into a constant, so the two conversions must stay matched.
        setStringField(ResourceRoleDef.ID_SkillLevelEnum, skillLevelEnum.toString());
    }

    public void setEmailAddress(String emailAddress) throws PhoenixException
    { setStringField(ResourceRoleDef.ID_EmailAddress, emailAddress); }

    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(ResourceRoleDef.ID_UserId, userId); }

    public void setPrimaryRoleId(ObjectId primaryRoleId) throws PhoenixException
    { setIdField(ResourceRoleDef.ID_PrimaryRoleId, primaryRoleId); }

    // Read-Only Getters
    public ObjectId getResourceId() throws PhoenixException
    { return getIdField(ResourceRoleDef.ID_ResourceId); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(ResourceRoleDef.ID_RoleId); }

    public int getSkillLevel() throws PhoenixException
    { return getInt(ResourceRoleDef.ID_SkillLevel); }

    public AssignmentProficiency getSkillLevelEnum() throws PhoenixException
    {
        String sType = getString(ResourceRoleDef.ID_SkillLevelEnum);
        // Maps the stored text back through the enum's static lookup; the result for text that
        // matches no constant depends on that lookup.
        return AssignmentProficiency.getAssignmentProficiency(sType);
    }

    public String getResourceShortName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_ResourceShortName); }

    public String getResourceName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_ResourceName); }

    public String getUpperResourceName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_UpperResourceName); }

    public String getTitle() throws PhoenixException
    { return getString(ResourceRoleDef.ID_Title); }

    public String getEmailAddress() throws PhoenixException
    { return getString(ResourceRoleDef.ID_EmailAddress); }

    public ObjectId getUserId() throws PhoenixException
    { return getIdField(ResourceRoleDef.ID_UserId); }

    public YesNo getActiveFlag() throws PhoenixException
    { return getYesNo(ResourceRoleDef.ID_ActiveFlag); }

    public String getRoleShortName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_RoleShortName); }

    public String getRoleName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_RoleName); }

    public String getUPPERRoleName() throws PhoenixException
    { return getString(ResourceRoleDef.ID_UPPERRoleName); }

    public ObjectId getPrimaryRoleId() throws PhoenixException
    { return getIdField(ResourceRoleDef.ID_PrimaryRoleId); }

    public ResourceType getResourceType() throws PhoenixException
    {
        String sType = getString(ResourceRoleDef.ID_ResourceType);
        // Uses the same string-to-enum mapping as the skill level; the resource type has no setter
        // in this class.
        return ResourceType.getResourceType(sType);
    }

    public Date getCreateDate() throws PhoenixException
    { return getDate(ResourceRoleDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(ResourceRoleDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(ResourceRoleDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(ResourceRoleDef.ID_LastUpdateUser); }

}
