package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.enm.UDF_RAGType;

/**
 * Phoenix Class UserDefinedFieldValue.java
 */
public class UserDefinedFieldValue extends BusinessObject
{
    public UserDefinedFieldValue() throws PhoenixException
    {
        super(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, null);
    }

    public UserDefinedFieldValue(ObjectId objID) throws PhoenixException
    {
        super(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, objID);
    }

    public void setUDFTypeId(ObjectId uDFTypeId) throws PhoenixException
    {
        setIdField(0, uDFTypeId);
    }

    public void setForeignKeyId(ObjectId foreignKeyId) throws PhoenixException
    {
        setIdField(1, foreignKeyId);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(2, projectId);
    }

    public void setUDFText(String uDFText) throws PhoenixException
    {
        setStringField(3, uDFText);
    }

    /**
     * Calls toString with no null check, so a null argument throws NullPointerException instead of
     * PhoenixException.
     */
    public void setUDFRAGType(UDF_RAGType uDFRAGType) throws PhoenixException
    {
        setStringField(4, uDFRAGType.toString());
    }

    public void setUDFNumber(FormattedDouble uDFNumber) throws PhoenixException
    {
        setFormattedDouble(5, uDFNumber);
    }

    /**
     * Each data kind (text, number, integer, cost, start and end date) has its own slot, 3 to 9.
     */
    public void setUDFInteger(int uDFInteger) throws PhoenixException
    {
        setInt(6, uDFInteger);
    }

    public void setUDFCost(Cost uDFCost) throws PhoenixException
    {
        setCost(7, uDFCost);
    }

    public void setUDFStartDate(BeginDate uDFStartDate) throws PhoenixException
    {
        setBeginDate(8, uDFStartDate);
    }

    public void setUDFEndDate(EndDate uDFEndDate) throws PhoenixException
    {
        setEndDate(9, uDFEndDate);
    }

    /**
     * Unguarded like setUDFRAGType: null throws NullPointerException. Slot 10, the first business
     * object type, has no setter.
     */
    public void setUDFBusinessObjectType2(UDFBusinessObjectType uDFBusinessObjectType2) throws PhoenixException
    {
        setStringField(11, uDFBusinessObjectType2.toString());
    }

    /**
     * Null or the NULL constant throws PhoenixException before slot 14 is written.
     */
    public void setUDFDataType(UDFDataType uDFDataType) throws PhoenixException
    {
        if (uDFDataType == null || uDFDataType == UDFDataType.NULL)
            throw new PhoenixException("UDFDataType cannot be null.");

        setStringField(14, uDFDataType.toString());
    }

    public void setUDFCodeId(ObjectId uDFCodeId) throws PhoenixException
    {
        setIdField(15, uDFCodeId);
    }

    public void setUDFCodeShortName(String uDFCodeShortName) throws PhoenixException
    {
        setStringField(16, uDFCodeShortName);
    }

    public void setUDFCodeName(String uDFCodeName) throws PhoenixException
    {
        setStringField(17, uDFCodeName);
    }

    /**
     * Slots 18 to 22 have no setters; the next settable slot is 23.
     */
    public void setIsBaseline(YesNo isBaseline) throws PhoenixException
    {
        setYesNo(23, isBaseline);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getForeignKeyId() throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(2);
    }

    public String getUDFText() throws PhoenixException
    {
        return getString(3);
    }

    /**
     * Turns the string in slot 4 back into the enum via getUDF_RAGType.
     */
    public UDF_RAGType getUDFRAGType() throws PhoenixException
    {
        String sType = getString(4);
        return UDF_RAGType.getUDF_RAGType(sType);
    }

    public FormattedDouble getUDFNumber() throws PhoenixException
    {
        return getFormattedDouble(5);
    }

    public int getUDFInteger() throws PhoenixException
    {
        return getInt(6);
    }

    public Cost getUDFCost() throws PhoenixException
    {
        return getCost(7);
    }

    public BeginDate getUDFStartDate() throws PhoenixException
    {
        return getBeginDate(8);
    }

    public EndDate getUDFEndDate() throws PhoenixException
    {
        return getEndDate(9);
    }

    /**
     * Slots 10 and 11 hold two separate business object types, each parsed from its own string.
     */
    public UDFBusinessObjectType getUDFBusinessObjectType() throws PhoenixException
    {
        String sType = getString(10);
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    public UDFBusinessObjectType getUDFBusinessObjectType2() throws PhoenixException
    {
        String sType = getString(11);
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    /**
     * Slots 12 and 13 are read-only.
     */
    public String getUDFTypeName() throws PhoenixException
    {
        return getString(12);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(13);
    }

    public UDFDataType getUDFDataType() throws PhoenixException
    {
        String sType = getString(14);
        return UDFDataType.getUDFDataType(sType);
    }

    public ObjectId getUDFCodeId() throws PhoenixException
    {
        return getIdField(15);
    }

    public String getUDFCodeShortName() throws PhoenixException
    {
        return getString(16);
    }

    public String getUDFCodeName() throws PhoenixException
    {
        return getString(17);
    }

    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(18);
    }

    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(19);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(20);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(21);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(22);
    }

    public YesNo getIsBaseline() throws PhoenixException
    {
        return getYesNo(23);
    }

    /**
     * Slots 24 to 29 have getters only.
     */
    public YesNo getIsScenario() throws PhoenixException
    {
        return getYesNo(24);
    }

    public YesNo getIsTypeCalculated() throws PhoenixException
    {
        return getYesNo(25);
    }

    public YesNo getIsTypeConditional() throws PhoenixException
    {
        return getYesNo(26);
    }

    public String getConditionalExpression() throws PhoenixException
    {
        return getString(27);
    }

    public boolean getDisplayIndicatorFlag() throws PhoenixException
    {
        return getBooleanField(28);
    }

    public int getConditionalIndicator() throws PhoenixException
    {
        return getInt(29);
    }

}
