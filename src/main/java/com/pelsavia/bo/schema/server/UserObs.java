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

    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(0, userId);
    }

    public void setObsId(ObjectId obsId) throws PhoenixException
    {
        setIdField(1, obsId);
    }

    /**
     * Slots 2 to 5 are skipped: they are indexed string lists with getters only.
     */
    public void setProfileId(ObjectId profileId) throws PhoenixException
    {
        setIdField(6, profileId);
    }

    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(7, userName);
    }

    public void setActualName(String actualName) throws PhoenixException
    {
        setStringField(8, actualName);
    }

    /**
     * Slot 9, notification settings, is skipped: it has a getter but no setter.
     */
    public void setObsName(String obsName) throws PhoenixException
    {
        setStringField(10, obsName);
    }

    public void setProfileName(String profileName) throws PhoenixException
    {
        setStringField(11, profileName);
    }

    public ObjectId getUserId() throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getObsId() throws PhoenixException
    {
        return getIdField(1);
    }

    /**
     * Reads element index of the list in slot 2; slots 3 to 5 are read the same way.
     */
    public String getObsProjects(int index) throws PhoenixException
    {
        return getStringElement(2, index);
    }

    public String getObsProjectIds(int index) throws PhoenixException
    {
        return getStringElement(3, index);
    }

    public String getObsProjectShortNames(int index) throws PhoenixException
    {
        return getStringElement(4, index);
    }

    public String getObsProjectNames(int index) throws PhoenixException
    {
        return getStringElement(5, index);
    }

    public ObjectId getProfileId() throws PhoenixException
    {
        return getIdField(6);
    }

    public String getUserName() throws PhoenixException
    {
        return getString(7);
    }

    public String getActualName() throws PhoenixException
    {
        return getString(8);
    }

    /**
     * Slot 9 is read-only in this class.
     */
    public String getNotificationSettings() throws PhoenixException
    {
        return getString(9);
    }

    public String getObsName() throws PhoenixException
    {
        return getString(10);
    }

    public String getProfileName() throws PhoenixException
    {
        return getString(11);
    }

    /**
     * Slots 12 to 15 are read-only.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(12);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(13);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(14);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(15);
    }

}
