/*
 * Wraps one record linking a user id to an Obs id and a profile id as a BusinessObject bound to
 * UserObsDef.USEROBS_DEF, with the matching user, actual, Obs and profile names. Besides these
 * single-valued fields, it exposes four list-valued project fields read one element at a time by
 * index. Every accessor forwards to an inherited typed field method keyed by a UserObsDef
 * constant, so the class declares no fields of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Phoenix Class UserObs.java
 */
public class UserObs extends BusinessObject
{
    public UserObs() throws PhoenixException
    {
        super(UserObsDef.USEROBS_DEF, null);
    }

    public UserObs(ObjectId objID) throws PhoenixException
    {
        super(UserObsDef.USEROBS_DEF, objID);
    }

    /**
     * User, Obs and profile ids are three independent id fields; setting one does not update the
     * matching name field, which has its own setter.
     */
    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(UserObsDef.ID_UserId, userId);
    }

    public void setObsId(ObjectId obsId) throws PhoenixException
    {
        setIdField(UserObsDef.ID_ObsId, obsId);
    }

    public void setProfileId(ObjectId profileId) throws PhoenixException
    {
        setIdField(UserObsDef.ID_ProfileId, profileId);
    }

    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(UserObsDef.ID_UserName, userName);
    }

    public void setActualName(String actualName) throws PhoenixException
    {
        setStringField(UserObsDef.ID_ActualName, actualName);
    }

    public void setObsName(String obsName) throws PhoenixException
    {
        setStringField(UserObsDef.ID_ObsName, obsName);
    }

    public void setProfileName(String profileName) throws PhoenixException
    {
        setStringField(UserObsDef.ID_ProfileName, profileName);
    }

    public ObjectId getUserId() throws PhoenixException
    {
        return getIdField(UserObsDef.ID_UserId);
    }

    public ObjectId getObsId() throws PhoenixException
    {
        return getIdField(UserObsDef.ID_ObsId);
    }

    public String getObsProjects(int index) throws PhoenixException
    {
        // The index goes straight to getStringElement with no range check here, so out-of-range
        // handling is whatever that method does. The four project lists have no setters in this
        // class.
        return getStringElement(UserObsDef.ID_ObsProjects, index);
    }

    public String getObsProjectIds(int index) throws PhoenixException
    {
        // Each project list is a separate field; nothing here ties element i of the ids list to
        // element i of the names or short names lists.
        return getStringElement(UserObsDef.ID_ObsProjectIds, index);
    }

    public String getObsProjectShortNames(int index) throws PhoenixException
    {
        return getStringElement(UserObsDef.ID_ObsProjectShortNames, index);
    }

    public String getObsProjectNames(int index) throws PhoenixException
    {
        return getStringElement(UserObsDef.ID_ObsProjectNames, index);
    }

    public ObjectId getProfileId() throws PhoenixException
    {
        return getIdField(UserObsDef.ID_ProfileId);
    }

    public String getUserName() throws PhoenixException
    {
        return getString(UserObsDef.ID_UserName);
    }

    public String getActualName() throws PhoenixException
    {
        return getString(UserObsDef.ID_ActualName);
    }

    public String getNotificationSettings() throws PhoenixException
    {
        // Notification settings are returned as one string and have no setter here.
        return getString(UserObsDef.ID_NotificationSettings);
    }

    public String getObsName() throws PhoenixException
    {
        return getString(UserObsDef.ID_ObsName);
    }

    public String getProfileName() throws PhoenixException
    {
        return getString(UserObsDef.ID_ProfileName);
    }

    /**
     * Audit dates and users have getters only in this class.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserObsDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserObsDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserObsDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserObsDef.ID_LastUpdateUser);
    }

}
