package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScopeType;

import java.sql.Date;

/**
 * This business object model class contains accessor methods for the
 * profile fields.
 */

public class Profile extends BusinessObject {
      
    /**
     * Constructs a new <code>Profile</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public Profile() throws PhoenixException {
        // Creates a profile with no identifier. Field positions follow ProfileDef.PROFILE_DEF.
        super(ProfileDef.PROFILE_DEF, null);
    }
    
    /**
     * Constructs a new <code>Profile</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public Profile(ObjectId objID) throws PhoenixException {
        // The identifier given here is what getProfileId reads back unless setProfileId overrides
        // it.
        super(ProfileDef.PROFILE_DEF, objID);
    }

    /**
     * Set the <code>ProfileId</code> value.
     * 
     * @param profileId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProfileId(ObjectId profileId) throws PhoenixException {
        setIdField(ProfileDef.ID_ProfileId, profileId);
    }

    /**
     * Set the <code>DefaultFlag</code> value.
     * 
     * @param defaultFlag the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setDefaultFlag(boolean defaultFlag) throws PhoenixException {
        // Index 2 (SuperUserFlag) is skipped: it is read by getSuperUserFlag but has no setter
        // here.
        setBooleanField(ProfileDef.ID_DefaultFlag, defaultFlag);
    }

    /**
     * Set the <code>ScopeType</code> value.
     * 
     * @param scopeType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setScopeType(ScopeType scopeType) throws PhoenixException {
        // The argument is dereferenced with no check, so a null scopeType fails before anything is
        // stored. The value is kept as the enum's string form.
        setStringField(ProfileDef.ID_ScopeType, scopeType.toString());
    }

    /**
     * Set the <code>ProfileName</code> value.
     * 
     * @param profileName the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProfileName(String profileName) throws PhoenixException {
        setStringField(ProfileDef.ID_ProfileName, profileName);
    }

    /**
     * Set the <code>PrivilegesToAdd</code> value.
     * 
     * @param privilegesToAdd the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPrivilegesToAdd(String privilegesToAdd) throws PhoenixException {
        // Index 5 (Privileges) has no setter. Changes are written only through the to-add and
        // to-remove strings at 6 and 7.
        setStringField(ProfileDef.ID_PrivilegesToAdd, privilegesToAdd);
    }

    /**
     * Set the <code>PrivilegesToRemove</code> value.
     * 
     * @param privilegesToRemove the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPrivilegesToRemove(String privilegesToRemove) throws PhoenixException {
        setStringField(ProfileDef.ID_PrivilegesToRemove, privilegesToRemove);
    }

    /**
     * Get the <code>ProfileId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProfileId() throws PhoenixException {
        return getIdField(ProfileDef.ID_ProfileId);
    }

    /**
     * Get the <code>DefaultFlag</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public boolean getDefaultFlag() throws PhoenixException {
        return getBooleanField(ProfileDef.ID_DefaultFlag);
    }

    /**
     * Get the <code>SuperUserFlag</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public boolean getSuperUserFlag() throws PhoenixException {
        // Read-only through this class, since no setter writes index 2.
        return getBooleanField(ProfileDef.ID_SuperUserFlag);
    }

    /**
     * Get the <code>ScopeType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ScopeType getScopeType() throws PhoenixException {
        // Converts the text written by setScopeType back through ScopeType's lookup.
        String sType = getString(ProfileDef.ID_ScopeType);
        return ScopeType.getScopeType(sType);
    }

    /**
     * Get the <code>ProfileName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getProfileName() throws PhoenixException {
        return getString(ProfileDef.ID_ProfileName);
    }

    /**
     * Get the <code>Privileges</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPrivileges() throws PhoenixException {
        // Index 5 is exposed read-only. Only PrivilegesToAdd and PrivilegesToRemove can be set.
        return getString(ProfileDef.ID_Privileges);
    }

    /**
     * Get the <code>PrivilegesToAdd</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPrivilegesToAdd() throws PhoenixException {
        return getString(ProfileDef.ID_PrivilegesToAdd);
    }

    /**
     * Get the <code>PrivilegesToRemove</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPrivilegesToRemove() throws PhoenixException {
        return getString(ProfileDef.ID_PrivilegesToRemove);
    }

    /**
     * Get the <code>CreateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getCreateDate() throws PhoenixException {
        // Indices 8 to 11 are audit values with getters only.
        return getDate(ProfileDef.ID_CreateDate);
    }

    /**
     * Get the <code>LastUpdateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getLastUpdateDate() throws PhoenixException {
        return getDate(ProfileDef.ID_LastUpdateDate);
    }

    /**
     * Get the <code>CreateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getCreateUser() throws PhoenixException {
        return getString(ProfileDef.ID_CreateUser);
    }

    /**
     * Get the <code>LastUpdateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getLastUpdateUser() throws PhoenixException {
        return getString(ProfileDef.ID_LastUpdateUser);
    }

}
