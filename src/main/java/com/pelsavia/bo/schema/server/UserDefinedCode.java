/*
 * Wraps one user-defined code value as a BusinessObject bound to
 * UserDefinedCodeDef.USERDEFINEDCODE_DEF. It carries the code's own id, the id, name and label of
 * its field type, a secure-code flag, a sequence number, a short name and a code name. Setters and
 * getters forward to inherited typed field methods keyed by UserDefinedCodeDef constants, so each
 * setter and getter pair shares one field. Several fields, such as the business object type and
 * UpperShortName, have getters but no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Phoenix Class UserDefinedCode.java
 */
public class UserDefinedCode extends BusinessObject
{
    public UserDefinedCode() throws PhoenixException
    {
        super(UserDefinedCodeDef.USERDEFINEDCODE_DEF, null);
    }

    public UserDefinedCode(ObjectId objID) throws PhoenixException
    {
        super(UserDefinedCodeDef.USERDEFINEDCODE_DEF, objID);
    }

    public void setUDFCodeId(ObjectId uDFCodeId) throws PhoenixException
    {
        // Ids are written through setIdField and read through getIdField; the code id and its type
        // id are separate fields set independently.
        setIdField(UserDefinedCodeDef.ID_UDFCodeId, uDFCodeId);
    }

    public void setUDFTypeId(ObjectId uDFTypeId) throws PhoenixException
    {
        setIdField(UserDefinedCodeDef.ID_UDFTypeId, uDFTypeId);
    }

    public void setUDFTypeName(String uDFTypeName) throws PhoenixException
    {
        setStringField(UserDefinedCodeDef.ID_UDFTypeName, uDFTypeName);
    }

    public void setUDFTypeLabel(String uDFTypeLabel) throws PhoenixException
    {
        setStringField(UserDefinedCodeDef.ID_UDFTypeLabel, uDFTypeLabel);
    }

    public void setSecureCodeFlag(boolean secureCodeFlag) throws PhoenixException
    {
        // Written as a primitive boolean through setBooleanField, not as a YesNo value.
        setBooleanField(UserDefinedCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    public void setUDFShortNameLen(ObjectId uDFShortNameLen) throws PhoenixException
    {
        // This length is written through setIdField and read back by getUDFShortNameLen through
        // getIdField, so it travels as an ObjectId here, while UserDefinedFieldType stores its own
        // short-name length with setInt.
        setIdField(UserDefinedCodeDef.ID_UDFShortNameLen, uDFShortNameLen);
    }

    public void setSequenceNum(int sequenceNum) throws PhoenixException
    {
        // Sequence numbers go through setInt and getInt, as in UnitMeasure.
        setInt(UserDefinedCodeDef.ID_SequenceNum, sequenceNum);
    }

    public void setShortName(String shortName) throws PhoenixException
    {
        setStringField(UserDefinedCodeDef.ID_ShortName, shortName);
    }

    public void setUDFCodeName(String uDFCodeName) throws PhoenixException
    {
        setStringField(UserDefinedCodeDef.ID_UDFCodeName, uDFCodeName);
    }

    public ObjectId getUDFCodeId() throws PhoenixException
    {
        return getIdField(UserDefinedCodeDef.ID_UDFCodeId);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(UserDefinedCodeDef.ID_UDFTypeId);
    }

    public String getUDFTypeName() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_UDFTypeName);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_UDFTypeLabel);
    }

    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedCodeDef.ID_SecureCodeFlag);
    }

    public ObjectId getUDFShortNameLen() throws PhoenixException
    {
        return getIdField(UserDefinedCodeDef.ID_UDFShortNameLen);
    }

    /**
     * No setter in this class writes this field, nor the UpperShortName field read further below.
     */
    public String getBusinessObjectType() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_BusinessObjectType);
    }

    public int getSequenceNum() throws PhoenixException
    {
        return getInt(UserDefinedCodeDef.ID_SequenceNum);
    }

    public String getShortName() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_ShortName);
    }

    public String getUDFCodeName() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_UDFCodeName);
    }

    public String getUpperShortName() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_UpperShortName);
    }

    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserDefinedCodeDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserDefinedCodeDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserDefinedCodeDef.ID_LastUpdateUser);
    }

}
