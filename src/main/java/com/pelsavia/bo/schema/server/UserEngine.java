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

    /**
     * Both ids use setIdField; slot order follows UserEngineDef.
     */
    public void setUserEngineId(ObjectId userEngineId) throws PhoenixException
    {
        setIdField(0, userEngineId);
    }

    public void setUserId(ObjectId userId) throws PhoenixException
    {
        setIdField(1, userId);
    }

    public void setUserName(String userName) throws PhoenixException
    {
        setStringField(2, userName);
    }

    /**
     * Null or NULL throws before anything is written, so slot 3 always holds a string from a real
     * enum constant.
     */
    public void setDBEngineType(DBEngineType dBEngineType) throws PhoenixException
    {
        if (dBEngineType == null || dBEngineType == DBEngineType.NULL)
            throw new PhoenixException("DBEngineType cannot be null.");

        setStringField(3, dBEngineType.toString());
    }

    public ObjectId getUserEngineId() throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getUserId() throws PhoenixException
    {
        return getIdField(1);
    }

    public String getUserName() throws PhoenixException
    {
        return getString(2);
    }

    /**
     * Parses the string in slot 3 back into an enum via getDBEngineType.
     */
    public DBEngineType getDBEngineType() throws PhoenixException
    {
        String sType = getString(3);
        return DBEngineType.getDBEngineType(sType);
    }

    /**
     * Slots 4 to 7 have getters only.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(4);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(5);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(6);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(7);
    }

}
