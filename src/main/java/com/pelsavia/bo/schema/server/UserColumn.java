/*
 * Wraps one user column record as a BusinessObject bound to UserColumnDef.USERCOLUMN_DEF: its id,
 * the table name, logical data type, column name, object name and label. Every setter and getter
 * forwards to an inherited typed field method keyed by an ID_ constant in UserColumnDef, so reads
 * and writes meet in the same field and the class declares no fields itself. String fields go
 * through setStringField on write and getString on read.
 */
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
        // Supplies null instead of an ObjectId; the second constructor is the one that takes an
        // existing id.
        super(UserColumnDef.USERCOLUMN_DEF, null);
    }

    public UserColumn(ObjectId objID) throws PhoenixException
    {
        super(UserColumnDef.USERCOLUMN_DEF, objID);
    }

    public void setUserColumnId(ObjectId userColumnId) throws PhoenixException
    {
        setIdField(UserColumnDef.ID_UserColumnId, userColumnId);
    }

    public void setUserTableName(String userTableName) throws PhoenixException
    {
        setStringField(UserColumnDef.ID_UserTableName, userTableName);
    }

    public void setLogicalDataType(String logicalDataType) throws PhoenixException
    {
        // The logical data type is held as a plain string, with no enum conversion or check here,
        // unlike the enum-typed setters in other classes of this package.
        setStringField(UserColumnDef.ID_LogicalDataType, logicalDataType);
    }

    public void setUserColumnName(String userColumnName) throws PhoenixException
    {
        setStringField(UserColumnDef.ID_UserColumnName, userColumnName);
    }

    public void setObjectName(String objectName) throws PhoenixException
    {
        setStringField(UserColumnDef.ID_ObjectName, objectName);
    }

    public void setUserColumnLabel(String userColumnLabel) throws PhoenixException
    {
        setStringField(UserColumnDef.ID_UserColumnLabel, userColumnLabel);
    }

    public ObjectId getUserColumnId() throws PhoenixException
    {
        return getIdField(UserColumnDef.ID_UserColumnId);
    }

    public String getUserTableName() throws PhoenixException
    {
        return getString(UserColumnDef.ID_UserTableName);
    }

    public String getLogicalDataType() throws PhoenixException
    {
        return getString(UserColumnDef.ID_LogicalDataType);
    }

    public String getUserColumnName() throws PhoenixException
    {
        return getString(UserColumnDef.ID_UserColumnName);
    }

    public String getObjectName() throws PhoenixException
    {
        return getString(UserColumnDef.ID_ObjectName);
    }

    public String getUserColumnLabel() throws PhoenixException
    {
        return getString(UserColumnDef.ID_UserColumnLabel);
    }

    /**
     * The audit dates and users below have no setters in this class; they are only read.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserColumnDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserColumnDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserColumnDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserColumnDef.ID_LastUpdateUser);
    }

}
