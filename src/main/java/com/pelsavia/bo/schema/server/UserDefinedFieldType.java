/*
 * Wraps the definition of one user-defined field type as a BusinessObject bound to
 * UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF: the business object type it applies to, its
 * data type, label, secure-code flag, short-name length, calculated and conditional markers,
 * formula, indicator expressions and display flags. Enum-valued fields are stored as strings,
 * written with toString in the setters and turned back into constants by the static lookups of
 * UDFBusinessObjectType and UDFDataType in the getters. Every other accessor forwards directly to
 * an inherited typed field method keyed by a UserDefinedFieldTypeDef constant.
 */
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
        setIdField(UserDefinedFieldTypeDef.ID_UDFTypeId, uDFTypeId);
    }

    public void setUDFBusinessObjectType(UDFBusinessObjectType uDFBusinessObjectType) throws PhoenixException
    {
        // Rejects both a Java null and the enum's own NULL constant with a PhoenixException before
        // anything is written, so a failed call leaves the field untouched.
        if (uDFBusinessObjectType == null || uDFBusinessObjectType == UDFBusinessObjectType.NULL)
            throw new PhoenixException("UDFBusinessObjectType cannot be null.");

        // Stores the constant's toString form; getUDFBusinessObjectType hands that same string to
        // UDFBusinessObjectType.getUDFBusinessObjectType to rebuild the constant, so the two must
        // stay in step.
        setStringField(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType, uDFBusinessObjectType.toString());
    }

    public void setUDFTypeLabel(String uDFTypeLabel) throws PhoenixException
    {
        setStringField(UserDefinedFieldTypeDef.ID_UDFTypeLabel, uDFTypeLabel);
    }

    public void setUDFDataType(UDFDataType uDFDataType) throws PhoenixException
    {
        // Same guard as the business object type: null and UDFDataType.NULL both throw before the
        // string is stored.
        if (uDFDataType == null || uDFDataType == UDFDataType.NULL)
            throw new PhoenixException("UDFDataType cannot be null.");

        setStringField(UserDefinedFieldTypeDef.ID_UDFDataType, uDFDataType.toString());
    }

    public void setSecureCodeFlag(boolean secureCodeFlag) throws PhoenixException
    {
        setBooleanField(UserDefinedFieldTypeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    public void setUDFShortNameLen(int uDFShortNameLen) throws PhoenixException
    {
        // Here the length is a primitive int stored through setInt and read through getInt.
        setInt(UserDefinedFieldTypeDef.ID_UDFShortNameLen, uDFShortNameLen);
    }

    public void setIsCalculated(YesNo isCalculated) throws PhoenixException
    {
        // Calculated and conditional markers are YesNo values written with setYesNo, while the
        // secure-code and display flags in this class are primitive booleans; the two kinds are
        // not interchangeable at these call sites.
        setYesNo(UserDefinedFieldTypeDef.ID_IsCalculated, isCalculated);
    }

    public void setIsConditional(YesNo isConditional) throws PhoenixException
    {
        setYesNo(UserDefinedFieldTypeDef.ID_IsConditional, isConditional);
    }

    public void setFormula(String formula) throws PhoenixException
    {
        // Formula and indicator expressions are stored as plain strings; nothing here parses or
        // checks them.
        setStringField(UserDefinedFieldTypeDef.ID_Formula, formula);
    }

    public void setIndicatorExpression(String indicatorExpression) throws PhoenixException
    {
        setStringField(UserDefinedFieldTypeDef.ID_IndicatorExpression, indicatorExpression);
    }

    public void setDisplayDataFlag(boolean displayDataFlag) throws PhoenixException
    {
        setBooleanField(UserDefinedFieldTypeDef.ID_DisplayDataFlag, displayDataFlag);
    }

    public void setDisplayIndicatorFlag(boolean displayIndicatorFlag) throws PhoenixException
    {
        setBooleanField(UserDefinedFieldTypeDef.ID_DisplayIndicatorFlag, displayIndicatorFlag);
    }

    public void setSummaryIndicatorExpression(String summaryIndicatorExpression) throws PhoenixException
    {
        // The summary expression and summary method are also plain string fields with matching
        // getters.
        setStringField(UserDefinedFieldTypeDef.ID_SummaryIndicatorExpression, summaryIndicatorExpression);
    }

    public void setSummaryMethod(String summaryMethod) throws PhoenixException
    {
        setStringField(UserDefinedFieldTypeDef.ID_SummaryMethod, summaryMethod);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(UserDefinedFieldTypeDef.ID_UDFTypeId);
    }

    public UDFBusinessObjectType getUDFBusinessObjectType() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType);
        // The stored string is passed unchanged to the enum lookup; what an empty or unknown value
        // maps to is decided by that lookup, not here.
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    /**
     * UDFTypeName, UpperUDFTypeName and UpperUDFTypeLabel are only read in this class;
     * setUDFTypeLabel writes the label but no setter touches the upper label field.
     */
    public String getUDFTypeName() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_UDFTypeName);
    }

    public String getUpperUDFTypeName() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_UpperUDFTypeName);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_UDFTypeLabel);
    }

    public String getUpperUDFTypeLabel() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_UpperUDFTypeLabel);
    }

    public UDFDataType getUDFDataType() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldTypeDef.ID_UDFDataType);
        // Mirrors setUDFDataType: the stored string goes through UDFDataType.getUDFDataType to
        // return a constant.
        return UDFDataType.getUDFDataType(sType);
    }

    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedFieldTypeDef.ID_SecureCodeFlag);
    }

    public int getUDFShortNameLen() throws PhoenixException
    {
        return getInt(UserDefinedFieldTypeDef.ID_UDFShortNameLen);
    }

    public YesNo getIsCalculated() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldTypeDef.ID_IsCalculated);
    }

    public YesNo getIsConditional() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldTypeDef.ID_IsConditional);
    }

    public String getFormula() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_Formula);
    }

    public String getIndicatorExpression() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_IndicatorExpression);
    }

    public boolean getDisplayDataFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedFieldTypeDef.ID_DisplayDataFlag);
    }

    public boolean getDisplayIndicatorFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedFieldTypeDef.ID_DisplayIndicatorFlag);
    }

    public String getSummaryIndicatorExpression() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_SummaryIndicatorExpression);
    }

    public String getSummaryMethod() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_SummaryMethod);
    }

    /**
     * The audit dates and users have getters only in this class.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserDefinedFieldTypeDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserDefinedFieldTypeDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserDefinedFieldTypeDef.ID_LastUpdateUser);
    }

}
