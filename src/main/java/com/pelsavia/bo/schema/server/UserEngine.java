/*
 * Wraps one user engine record as a BusinessObject bound to UserEngineDef.USERENGINE_DEF, holding
 * its own id, the user id and name, and a DBEngineType. Accessors forward to inherited typed field
 * methods keyed by UserEngineDef constants; the engine type is stored as its toString form and
 * rebuilt on read by DBEngineType.getDBEngineType.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DBEngineType;

/**
 * Phoenix Class UserEngine.java
 */
public class UserEngine extends BusinessObject
{
    public UserEngine() throws PhoenixException
    {
        super(UserEngineDef.USERENGINE_DEF, null);
    }

    public UserEngine(ObjectId objID) throws PhoenixException
    {
        super(UserEngineDef.USERENGINE_DEF, objID);
    }

    public void setUserEngineId(ObjectId userEngineId) throws PhoenixException
    {
        setIdField(UserEngineDef.ID_UserEngineId, userEngineId);
    }

    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(UserEngineDef.ID_UserId, userId);
    }

    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(UserEngineDef.ID_UserName, userName);
    }

    public void setDBEngineType(DBEngineType dBEngineType) throws PhoenixException
    {
        // Both a Java null and DBEngineType.NULL are refused with a PhoenixException, so this
        // setter never writes either of them.
        if (dBEngineType == null || dBEngineType == DBEngineType.NULL)
            throw new PhoenixException("DBEngineType cannot be null.");

        setStringField(UserEngineDef.ID_DBEngineType, dBEngineType.toString());
    }

    public ObjectId getUserEngineId() throws PhoenixException
    {
        return getIdField(UserEngineDef.ID_UserEngineId);
    }

    public ObjectId getUserId() throws PhoenixException
    {
        return getIdField(UserEngineDef.ID_UserId);
    }

    public String getUserName() throws PhoenixException
    {
        return getString(UserEngineDef.ID_UserName);
    }

    public DBEngineType getDBEngineType() throws PhoenixException
    {
        String sType = getString(UserEngineDef.ID_DBEngineType);
        // Any stored string is handed unchanged to the lookup, which decides what an unknown value
        // yields.
        return DBEngineType.getDBEngineType(sType);
    }

    /**
     * Audit dates and users have getters only in this class.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserEngineDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserEngineDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserEngineDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserEngineDef.ID_LastUpdateUser);
    }

}
