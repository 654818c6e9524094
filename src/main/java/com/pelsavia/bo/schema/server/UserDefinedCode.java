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

    /**
     * Ids in slots 0 and 1 share the same setIdField path; indexes follow UserDefinedCodeDef.
     */
    public void setUDFCodeId(ObjectId uDFCodeId) throws PhoenixException
    {
        setIdField(0, uDFCodeId);
    }

    public void setUDFTypeId(ObjectId uDFTypeId) throws PhoenixException
    {
        setIdField(1, uDFTypeId);
    }

    public void setUDFTypeName(String uDFTypeName) throws PhoenixException
    {
        setStringField(2, uDFTypeName);
    }

    public void setUDFTypeLabel(String uDFTypeLabel) throws PhoenixException
    {
        setStringField(3, uDFTypeLabel);
    }

    public void setSecureCodeFlag(boolean secureCodeFlag) throws PhoenixException
    {
        setBooleanField(4, secureCodeFlag);
    }

    /**
     * The short name length is stored and read as an ObjectId in slot 5, unlike the int used by
     * UserDefinedFieldType.
     */
    public void setUDFShortNameLen(ObjectId uDFShortNameLen) throws PhoenixException
    {
        setIdField(5, uDFShortNameLen);
    }

    /**
     * Slot 6 is skipped: it is read by getBusinessObjectType but has no setter.
     */
    public void setSequenceNum(int sequenceNum) throws PhoenixException
    {
        setInt(7, sequenceNum);
    }

    public void setShortName(String shortName) throws PhoenixException
    {
        setStringField(8, shortName);
    }

    public void setUDFCodeName(String uDFCodeName) throws PhoenixException
    {
        setStringField(9, uDFCodeName);
    }

    public ObjectId getUDFCodeId() throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(1);
    }

    public String getUDFTypeName() throws PhoenixException
    {
        return getString(2);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(3);
    }

    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(4);
    }

    public ObjectId getUDFShortNameLen() throws PhoenixException
    {
        return getIdField(5);
    }

    public String getBusinessObjectType() throws PhoenixException
    {
        return getString(6);
    }

    public int getSequenceNum() throws PhoenixException
    {
        return getInt(7);
    }

    public String getShortName() throws PhoenixException
    {
        return getString(8);
    }

    public String getUDFCodeName() throws PhoenixException
    {
        return getString(9);
    }

    /**
     * Slot 10 has no setter; it is read alongside the short name in slot 8.
     */
    public String getUpperShortName() throws PhoenixException
    {
        return getString(10);
    }

    /**
     * Slots 11 to 14 are read-only here.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(11);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(12);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(13);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(14);
    }

}
