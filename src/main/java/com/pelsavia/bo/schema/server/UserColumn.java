package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Phoenix Class UserColumn.java
 */
public class UserColumn extends BusinessObject
{
    public UserColumn() throws PhoenixException
    {
        super(UserColumnDef.USERCOLUMN_DEF, null);
    }

    public UserColumn(ObjectId objID) throws PhoenixException
    {
        super(UserColumnDef.USERCOLUMN_DEF, objID);
    }

    /**
     * Every accessor addresses its field by position in UserColumnDef, so reordering that
     * definition shifts all of these.
     */
    public void setUserColumnId(ObjectId userColumnId) throws PhoenixException
    {
        setIdField(0, userColumnId);
    }

    /**
     * Slots 1 to 5 are plain strings; none is checked before storing.
     */
    public void setUserTableName(String userTableName) throws PhoenixException
    {
        setStringField(1, userTableName);
    }

    public void setLogicalDataType(String logicalDataType) throws PhoenixException
    {
        setStringField(2, logicalDataType);
    }

    public void setUserColumnName(String userColumnName) throws PhoenixException
    {
        setStringField(3, userColumnName);
    }

    public void setObjectName(String objectName) throws PhoenixException
    {
        setStringField(4, objectName);
    }

    public void setUserColumnLabel(String userColumnLabel) throws PhoenixException
    {
        setStringField(5, userColumnLabel);
    }

    public ObjectId getUserColumnId() throws PhoenixException
    {
        return getIdField(0);
    }

    public String getUserTableName() throws PhoenixException
    {
        return getString(1);
    }

    public String getLogicalDataType() throws PhoenixException
    {
        return getString(2);
    }

    public String getUserColumnName() throws PhoenixException
    {
        return getString(3);
    }

    public String getObjectName() throws PhoenixException
    {
        return getString(4);
    }

    public String getUserColumnLabel() throws PhoenixException
    {
        return getString(5);
    }

    /**
     * Slots 6 to 9 are exposed only through getters, with no matching setters.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(6);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(7);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(8);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(9);
    }

}
