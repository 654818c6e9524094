package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScopeType;

import java.io.Serializable;

/**
 * Profile BO class
 */
public class Profile extends BusinessObject implements Serializable
{
    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     *
     * @throws PhoenixException
     */
    public Profile(PSessionCommands sessionCmds)
    throws PhoenixException
    {
        // A null object ID makes this a new, unsaved profile bound to the ProfileDef schema.
        super(sessionCmds, ProfileDef.PROFILE_DEF, null);
    }

    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     * @param objectId     Object ID of this object
     *
     * @throws PhoenixException
     */
    public Profile(PSessionCommands sessionCmds, ObjectId objectId)
    throws PhoenixException
    {
        // Binds this instance to an existing profile record by objectId.
        super(sessionCmds, ProfileDef.PROFILE_DEF, objectId);
    }


    /**
     * Convenience method for adding an icon fieldname
     *
     * @param fieldNames The list of field names
     *
     * @return String The field names list with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
    throws PhoenixException
    {
        // Static helper that always resolves icon fields against the ProfileDef schema.
        return BusinessObject.addIconFieldNames(ProfileDef.PROFILE_DEF, fieldNames);
    }


    /**
     * Sets the value of the profileId attribute.
     *
     * @param new_profileId The new value
     *
     * @throws PhoenixException
     */
    public void setProfileId(String new_profileId)
    throws PhoenixException
    {
        setObjectId(ProfileDef.ID_ProfileId, new_profileId);
    }


    /**
     * Sets the value of the defaultFlag attribute.
     *
     * @param new_defaultFlag The new value
     *
     * @throws PhoenixException
     */
    public void setDefaultFlag(String new_defaultFlag)
    throws PhoenixException
    {
        // The default flag is written with setBoolean but read back through formatEnum.
        setBoolean(ProfileDef.ID_DefaultFlag, new_defaultFlag);
    }


    /**
     * Sets the value of the scopeType attribute.
     *
     * @param new_scopeType The new value
     *
     * @throws PhoenixException
     */
    public void setScopeType(String new_scopeType)
    throws PhoenixException
    {
        // The scope type is resolved to a ScopeType first, and the string form of that value is
        // stored in slot 3. No setter writes slot 2, which is superUserFlag.
        setStringValue(ProfileDef.ID_ScopeType, ScopeType.getScopeType(new_scopeType).toString());
    }


    /**
     * Sets the value of the profileName attribute.
     *
     * @param new_profileName The new value
     *
     * @throws PhoenixException
     */
    public void setProfileName(String new_profileName)
    throws PhoenixException
    {
        setStringValue(ProfileDef.ID_ProfileName, new_profileName);
    }


    /**
     * Sets the value of the privilegesToAdd attribute.
     *
     * @param new_privilegesToAdd The new value
     *
     * @throws PhoenixException
     */
    public void setPrivilegesToAdd(String new_privilegesToAdd)
    throws PhoenixException
    {
        // Privilege changes are written through separate add and remove fields, slots 6 and 7.
        // Slot 5 holds the full privileges list, which this class only reads.
        setStringValue(ProfileDef.ID_PrivilegesToAdd, new_privilegesToAdd);
    }


    /**
     * Sets the value of the privilegesToRemove attribute.
     *
     * @param new_privilegesToRemove The new value
     *
     * @throws PhoenixException
     */
    public void setPrivilegesToRemove(String new_privilegesToRemove)
    throws PhoenixException
    {
        setStringValue(ProfileDef.ID_PrivilegesToRemove, new_privilegesToRemove);
    }


    /**
     * Gets the value of the profileId attribute.
     *
     * @return Value of the profileId attribute.
     *
     * @throws PhoenixException
     */
    public String getProfileId()
    throws PhoenixException
    {
        return formatIntAsString(ProfileDef.FLD_ProfileId);
    }


    /**
     * Gets the value of the defaultFlag attribute.
     *
     * @return Value of the defaultFlag attribute.
     *
     * @throws PhoenixException
     */
    public String getDefaultFlag()
    throws PhoenixException
    {
        return formatEnum(ProfileDef.FLD_DefaultFlag);
    }


    /**
     * Gets the value of the superUserFlag attribute.
     *
     * @return Value of the superUserFlag attribute.
     *
     * @throws PhoenixException
     */
    public String getSuperUserFlag()
    throws PhoenixException
    {
        // The super user flag is read-only in this class.
        return formatEnum(ProfileDef.FLD_SuperUserFlag);
    }


    /**
     * Gets the value of the scopeType attribute.
     *
     * @return Value of the scopeType attribute.
     *
     * @throws PhoenixException
     */
    public String getScopeType()
    throws PhoenixException
    {
        // Slot 3 is read raw, mapped to a ScopeType, and returned as a localized description
        // instead of the stored code.
        String sType = formatDefault(ProfileDef.ID_ScopeType);
        ScopeType type = ScopeType.getScopeType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Gets the value of the profileName attribute.
     *
     * @return Value of the profileName attribute.
     *
     * @throws PhoenixException
     */
    public String getProfileName()
    throws PhoenixException
    {
        return getStringArray(ProfileDef.FLD_ProfileName);
    }


    /**
     * Gets the value of the privileges attribute.
     *
     * @return Value of the privileges attribute.
     *
     * @throws PhoenixException
     */
    public String getPrivileges()
    throws PhoenixException
    {
        // The privileges list has no setter; changes go through privilegesToAdd and
        // privilegesToRemove.
        return getStringArray(ProfileDef.FLD_Privileges);
    }


    /**
     * Gets the value of the privilegesToAdd attribute.
     *
     * @return Value of the privilegesToAdd attribute.
     *
     * @throws PhoenixException
     */
    public String getPrivilegesToAdd()
    throws PhoenixException
    {
        return getStringArray(ProfileDef.FLD_PrivilegesToAdd);
    }


    /**
     * Gets the value of the privilegesToRemove attribute.
     *
     * @return Value of the privilegesToRemove attribute.
     *
     * @throws PhoenixException
     */
    public String getPrivilegesToRemove()
    throws PhoenixException
    {
        return getStringArray(ProfileDef.FLD_PrivilegesToRemove);
    }


    /**
     * Gets the value of the createDate attribute.
     *
     * @return Value of the createDate attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateDate()
    throws PhoenixException
    {
        return formatDate(ProfileDef.FLD_CreateDate);
    }


    /**
     * Gets the value of the lastUpdateDate attribute.
     *
     * @return Value of the lastUpdateDate attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateDate()
    throws PhoenixException
    {
        return formatDate(ProfileDef.FLD_LastUpdateDate);
    }


    /**
     * Gets the value of the createUser attribute.
     *
     * @return Value of the createUser attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateUser()
    throws PhoenixException
    {
        return getStringArray(ProfileDef.FLD_CreateUser);
    }


    /**
     * Gets the value of the lastUpdateUser attribute.
     *
     * @return Value of the lastUpdateUser attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateUser()
    throws PhoenixException
    {
        return getStringArray(ProfileDef.FLD_LastUpdateUser);
    }
}
