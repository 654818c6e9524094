/*
 * Wraps one user-OBS record on UserObsDef.USEROBS_DEF, holding ids for the user, OBS and profile,
 * their display names, and four string lists about OBS projects. Id and name setters write through
 * setObjectId and setStringValue, and scalar getters format FLD_ fields back to Strings. The
 * project lists, notification settings and create/update fields are exposed only through getters,
 * so this class offers no way to change them.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class UserObs extends  BusinessObject implements Serializable
{
    // Constructors
    public UserObs( PSessionCommands sessionCommands ) throws PhoenixException
    {
        // Passes null where the two-argument constructor passes a caller-supplied ObjectId.
        super( sessionCommands, UserObsDef.USEROBS_DEF, null);
    }

    public UserObs(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, UserObsDef.USEROBS_DEF, objID);
    }
    
    public static String addIconFieldNames( String fieldNames ) throws PhoenixException
    {
        // Calls the inherited static overload with this type's definition.
        return addIconFieldNames( UserObsDef.USEROBS_DEF, fieldNames);
    }
    
    public void  setUserId( String userId ) throws PhoenixException
    {
        // Ids go in as Strings through setObjectId and come back out through formatIntAsString in
        // the matching getters.
        setObjectId( UserObsDef.ID_UserId, userId );
    }
    
    public void  setObsId( String obsId ) throws PhoenixException
    {
        setObjectId( UserObsDef.ID_ObsId, obsId );
    }
    
    public void  setProfileId( String profileId ) throws PhoenixException
    {
        setObjectId( UserObsDef.ID_ProfileId, profileId );
    }
    
    public void  setUserName( String userName ) throws PhoenixException
    {
        setStringValue( UserObsDef.ID_UserName, userName );
    }
    
    public void  setActualName( String actualName ) throws PhoenixException
    {
        setStringValue( UserObsDef.ID_ActualName, actualName );
    }
    
    public void  setObsName( String obsName ) throws PhoenixException
    {
        setStringValue( UserObsDef.ID_ObsName, obsName );
    }
    
    public void  setProfileName( String profileName ) throws PhoenixException
    {
        setStringValue( UserObsDef.ID_ProfileName, profileName );
    }
    
    public String getUserId() throws PhoenixException
    {
        return formatIntAsString( UserObsDef.FLD_UserId );
    }
    
    public String getObsId() throws PhoenixException
    {
        return formatIntAsString( UserObsDef.FLD_ObsId );
    }
    
    /**
     * Each project list has an indexed getter and a whole-array getter. Both read the same ID_
     * constant rather than an FLD_ one, the indexed form through getListItem and the array form
     * through getStringArray. How an out-of-range index is handled is left to getListItem.
     */
    public String getObsProjects( int index ) throws PhoenixException
    {
        return getListItem( UserObsDef.ID_ObsProjects, index );
    }

    public String[] getObsProjects() throws PhoenixException
    {
        return getStringArray( UserObsDef.ID_ObsProjects );
    }
    
    public String getObsProjectIds( int index ) throws PhoenixException
    {
        return getListItem( UserObsDef.ID_ObsProjectIds, index );
    }

    public String[] getObsProjectIds() throws PhoenixException
    {
        return getStringArray( UserObsDef.ID_ObsProjectIds );
    }
    
    public String getObsProjectShortNames( int index ) throws PhoenixException
    {
        return getListItem( UserObsDef.ID_ObsProjectShortNames, index );
    }

    public String[] getObsProjectShortNames() throws PhoenixException
    {
        return getStringArray( UserObsDef.ID_ObsProjectShortNames );
    }
    
    public String getObsProjectNames( int index ) throws PhoenixException
    {
        return getListItem( UserObsDef.ID_ObsProjectNames, index );
    }

    public String[] getObsProjectNames() throws PhoenixException
    {
        return getStringArray( UserObsDef.ID_ObsProjectNames );
    }
    
    public String getProfileId() throws PhoenixException
    {
        return formatIntAsString( UserObsDef.FLD_ProfileId );
    }
    
    public String getUserName() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_UserName );
    }
    
    public String getActualName() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_ActualName );
    }
    
    public String getNotificationSettings() throws PhoenixException
    {
        // Read-only here, because no setter in this class writes the notification settings field.
        return formatString( UserObsDef.FLD_NotificationSettings );
    }
    
    public String getObsName() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_ObsName );
    }
    
    public String getProfileName() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_ProfileName );
    }
    
    /**
     * The create and last-update fields are read-only in this class and are formatted by
     * formatDate or formatString.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate( UserObsDef.FLD_CreateDate );
    }
    
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate( UserObsDef.FLD_LastUpdateDate );
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_CreateUser );
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString( UserObsDef.FLD_LastUpdateUser);
    }
}
