package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;

/**
 * Phoenix Class UserDefinedFieldType.java
 */
public class UserDefinedFieldType extends BusinessObject
{
    public UserDefinedFieldType() throws PhoenixException
    {
        super(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, null);
    }

    public UserDefinedFieldType(ObjectId objID) throws PhoenixException
    {
        super(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, objID);
    }

    public void setUDFTypeId(ObjectId uDFTypeId) throws PhoenixException
    {
        setIdField(0, uDFTypeId);
    }

    /**
     * Rejects both Java null and the NULL constant before calling toString, so slot 1 always
     * receives a value from the enum.
     */
    public void setUDFBusinessObjectType(UDFBusinessObjectType uDFBusinessObjectType) throws PhoenixException
    {
        if (uDFBusinessObjectType == null || uDFBusinessObjectType == UDFBusinessObjectType.NULL)
            throw new PhoenixException("UDFBusinessObjectType cannot be null.");

        // The enum is stored as its string form and turned back by getUDFBusinessObjectType on
        // read.
        setStringField(1, uDFBusinessObjectType.toString());
    }

    /**
     * Slots 2 and 3 are skipped; they are readable through getUDFTypeName and getUpperUDFTypeName
     * but have no setters.
     */
    public void setUDFTypeLabel(String uDFTypeLabel) throws PhoenixException
    {
        setStringField(4, uDFTypeLabel);
    }

    /**
     * Same guard as the business object type: null or NULL throws before anything is written to
     * slot 6.
     */
    public void setUDFDataType(UDFDataType uDFDataType) throws PhoenixException
    {
        if (uDFDataType == null || uDFDataType == UDFDataType.NULL)
            throw new PhoenixException("UDFDataType cannot be null.");

        setStringField(6, uDFDataType.toString());
    }

    public void setSecureCodeFlag(boolean secureCodeFlag) throws PhoenixException
    {
        setBooleanField(7, secureCodeFlag);
    }

    /**
     * Unlike UserDefinedCode, the length here is an int in slot 8.
     */
    public void setUDFShortNameLen(int uDFShortNameLen) throws PhoenixException
    {
        setInt(8, uDFShortNameLen);
    }

    public void setIsCalculated(YesNo isCalculated) throws PhoenixException
    {
        setYesNo(9, isCalculated);
    }

    public void setIsConditional(YesNo isConditional) throws PhoenixException
    {
        setYesNo(10, isConditional);
    }

    public void setFormula(String formula) throws PhoenixException
    {
        setStringField(11, formula);
    }

    public void setIndicatorExpression(String indicatorExpression) throws PhoenixException
    {
        setStringField(12, indicatorExpression);
    }

    public void setDisplayDataFlag(boolean displayDataFlag) throws PhoenixException
    {
        setBooleanField(13, displayDataFlag);
    }

    public void setDisplayIndicatorFlag(boolean displayIndicatorFlag) throws PhoenixException
    {
        setBooleanField(14, displayIndicatorFlag);
    }

    public void setSummaryIndicatorExpression(String summaryIndicatorExpression) throws PhoenixException
    {
        setStringField(15, summaryIndicatorExpression);
    }

    public void setSummaryMethod(String summaryMethod) throws PhoenixException
    {
        setStringField(16, summaryMethod);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(0);
    }

    /**
     * Rebuilds the enum from the string in slot 1 via getUDFBusinessObjectType.
     */
    public UDFBusinessObjectType getUDFBusinessObjectType() throws PhoenixException
    {
        String sType = getString(1);
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    public String getUDFTypeName() throws PhoenixException
    {
        return getString(2);
    }

    public String getUpperUDFTypeName() throws PhoenixException
    {
        return getString(3);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(4);
    }

    /**
     * Slot 5 has no setter; it is read alongside the label in slot 4.
     */
    public String getUpperUDFTypeLabel() throws PhoenixException
    {
        return getString(5);
    }

    public UDFDataType getUDFDataType() throws PhoenixException
    {
        String sType = getString(6);
        return UDFDataType.getUDFDataType(sType);
    }

    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(7);
    }

    public int getUDFShortNameLen() throws PhoenixException
    {
        return getInt(8);
    }

    public YesNo getIsCalculated() throws PhoenixException
    {
        return getYesNo(9);
    }

    public YesNo getIsConditional() throws PhoenixException
    {
        return getYesNo(10);
    }

    public String getFormula() throws PhoenixException
    {
        return getString(11);
    }

    public String getIndicatorExpression() throws PhoenixException
    {
        return getString(12);
    }

    public boolean getDisplayDataFlag() throws PhoenixException
    {
        return getBooleanField(13);
    }

    public boolean getDisplayIndicatorFlag() throws PhoenixException
    {
        return getBooleanField(14);
    }

    public String getSummaryIndicatorExpression() throws PhoenixException
    {
        return getString(15);
    }

    public String getSummaryMethod() throws PhoenixException
    {
        return getString(16);
    }

    /**
     * Slots 17 to 20 have getters only.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(17);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(18);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(19);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(20);
    }

}
