/*
 * Wraps one stored value of a user-defined field as a BusinessObject bound to
 * UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF. A value row carries its field type id, a
 * foreign key id and a project id, plus typed slots: text, RAG type, number, integer, cost, start
 * and end date, and a code reference by id, short name and name. Each accessor forwards to an
 * inherited typed field method keyed by a UserDefinedFieldValueDef constant; enum fields are
 * stored as their toString form and rebuilt by the enum's static lookup on read. Several fields,
 * including the type name, label, secure-code flag and conditional data, are only read here.
 */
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
        // The type id, foreign key id and project id are three separate id fields, each written
        // with setIdField and read with getIdField.
        setIdField(UserDefinedFieldValueDef.ID_UDFTypeId, uDFTypeId);
    }

    public void setForeignKeyId(ObjectId foreignKeyId) throws PhoenixException
    {
        setIdField(UserDefinedFieldValueDef.ID_ForeignKeyId, foreignKeyId);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(UserDefinedFieldValueDef.ID_ProjectId, projectId);
    }

    public void setUDFText(String uDFText) throws PhoenixException
    {
        setStringField(UserDefinedFieldValueDef.ID_UDFText, uDFText);
    }

    public void setUDFRAGType(UDF_RAGType uDFRAGType) throws PhoenixException
    {
        // No null guard precedes toString here, so a null argument throws NullPointerException
        // instead of the PhoenixException that setUDFDataType raises, and no enum constant is
        // refused.
        setStringField(UserDefinedFieldValueDef.ID_UDFRAGType, uDFRAGType.toString());
    }

    public void setUDFNumber(FormattedDouble uDFNumber) throws PhoenixException
    {
        // Each typed slot uses its matching typed setter (FormattedDouble, int, Cost, BeginDate,
        // EndDate); nothing here checks a slot against the stored data type.
        setFormattedDouble(UserDefinedFieldValueDef.ID_UDFNumber, uDFNumber);
    }

    public void setUDFInteger(int uDFInteger) throws PhoenixException
    {
        setInt(UserDefinedFieldValueDef.ID_UDFInteger, uDFInteger);
    }

    public void setUDFCost(Cost uDFCost) throws PhoenixException
    {
        setCost(UserDefinedFieldValueDef.ID_UDFCost, uDFCost);
    }

    public void setUDFStartDate(BeginDate uDFStartDate) throws PhoenixException
    {
        // Start and end dates use the distinct BeginDate and EndDate types, so they go through
        // setBeginDate and setEndDate rather than a shared date setter.
        setBeginDate(UserDefinedFieldValueDef.ID_UDFStartDate, uDFStartDate);
    }

    public void setUDFEndDate(EndDate uDFEndDate) throws PhoenixException
    {
        setEndDate(UserDefinedFieldValueDef.ID_UDFEndDate, uDFEndDate);
    }

    public void setUDFBusinessObjectType2(UDFBusinessObjectType uDFBusinessObjectType2) throws PhoenixException
    {
        // Writes the second business object type field; as with the RAG type, toString is called
        // without a null check. The first business object type field has no setter in this class.
        setStringField(UserDefinedFieldValueDef.ID_UDFBusinessObjectType2, uDFBusinessObjectType2.toString());
    }

    public void setUDFDataType(UDFDataType uDFDataType) throws PhoenixException
    {
        // Null and UDFDataType.NULL are refused with a PhoenixException before any write.
        if (uDFDataType == null || uDFDataType == UDFDataType.NULL)
            throw new PhoenixException("UDFDataType cannot be null.");

        setStringField(UserDefinedFieldValueDef.ID_UDFDataType, uDFDataType.toString());
    }

    public void setUDFCodeId(ObjectId uDFCodeId) throws PhoenixException
    {
        // The code reference is kept as three fields, id, short name and name, each set on its
        // own; nothing here keeps them consistent with one another.
        setIdField(UserDefinedFieldValueDef.ID_UDFCodeId, uDFCodeId);
    }

    public void setUDFCodeShortName(String uDFCodeShortName) throws PhoenixException
    {
        setStringField(UserDefinedFieldValueDef.ID_UDFCodeShortName, uDFCodeShortName);
    }

    public void setUDFCodeName(String uDFCodeName) throws PhoenixException
    {
        setStringField(UserDefinedFieldValueDef.ID_UDFCodeName, uDFCodeName);
    }

    public void setIsBaseline(YesNo isBaseline) throws PhoenixException
    {
        setYesNo(UserDefinedFieldValueDef.ID_IsBaseline, isBaseline);
    }

    public ObjectId getUDFTypeId() throws PhoenixException
    {
        return getIdField(UserDefinedFieldValueDef.ID_UDFTypeId);
    }

    public ObjectId getForeignKeyId() throws PhoenixException
    {
        return getIdField(UserDefinedFieldValueDef.ID_ForeignKeyId);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(UserDefinedFieldValueDef.ID_ProjectId);
    }

    public String getUDFText() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_UDFText);
    }

    public UDF_RAGType getUDFRAGType() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldValueDef.ID_UDFRAGType);
        // Rebuilds the constant from the stored string through UDF_RAGType.getUDF_RAGType; the
        // result for an unset field depends on that lookup.
        return UDF_RAGType.getUDF_RAGType(sType);
    }

    public FormattedDouble getUDFNumber() throws PhoenixException
    {
        return getFormattedDouble(UserDefinedFieldValueDef.ID_UDFNumber);
    }

    public int getUDFInteger() throws PhoenixException
    {
        return getInt(UserDefinedFieldValueDef.ID_UDFInteger);
    }

    public Cost getUDFCost() throws PhoenixException
    {
        return getCost(UserDefinedFieldValueDef.ID_UDFCost);
    }

    public BeginDate getUDFStartDate() throws PhoenixException
    {
        return getBeginDate(UserDefinedFieldValueDef.ID_UDFStartDate);
    }

    public EndDate getUDFEndDate() throws PhoenixException
    {
        return getEndDate(UserDefinedFieldValueDef.ID_UDFEndDate);
    }

    public UDFBusinessObjectType getUDFBusinessObjectType() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldValueDef.ID_UDFBusinessObjectType);
        // Reads ID_UDFBusinessObjectType, which only getters reach in this class;
        // getUDFBusinessObjectType2 below reads the field that setUDFBusinessObjectType2 writes.
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    public UDFBusinessObjectType getUDFBusinessObjectType2() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldValueDef.ID_UDFBusinessObjectType2);
        return UDFBusinessObjectType.getUDFBusinessObjectType(sType);
    }

    public String getUDFTypeName() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_UDFTypeName);
    }

    public String getUDFTypeLabel() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_UDFTypeLabel);
    }

    public UDFDataType getUDFDataType() throws PhoenixException
    {
        String sType = getString(UserDefinedFieldValueDef.ID_UDFDataType);
        return UDFDataType.getUDFDataType(sType);
    }

    public ObjectId getUDFCodeId() throws PhoenixException
    {
        return getIdField(UserDefinedFieldValueDef.ID_UDFCodeId);
    }

    public String getUDFCodeShortName() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_UDFCodeShortName);
    }

    public String getUDFCodeName() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_UDFCodeName);
    }

    /**
     * The secure-code flag and the audit fields are read only in this class.
     */
    public boolean getSecureCodeFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedFieldValueDef.ID_SecureCodeFlag);
    }

    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UserDefinedFieldValueDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UserDefinedFieldValueDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_LastUpdateUser);
    }

    /**
     * Only the baseline marker has a setter; the scenario, calculated and conditional markers are
     * read only.
     */
    public YesNo getIsBaseline() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldValueDef.ID_IsBaseline);
    }

    public YesNo getIsScenario() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldValueDef.ID_IsScenario);
    }

    public YesNo getIsTypeCalculated() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldValueDef.ID_IsTypeCalculated);
    }

    public YesNo getIsTypeConditional() throws PhoenixException
    {
        return getYesNo(UserDefinedFieldValueDef.ID_IsTypeConditional);
    }

    public String getConditionalExpression() throws PhoenixException
    {
        return getString(UserDefinedFieldValueDef.ID_ConditionalExpression);
    }

    public boolean getDisplayIndicatorFlag() throws PhoenixException
    {
        return getBooleanField(UserDefinedFieldValueDef.ID_DisplayIndicatorFlag);
    }

    /**
     * Returned as a primitive int through getInt; the conditional expression and indicator flag
     * above are likewise read only.
     */
    public int getConditionalIndicator() throws PhoenixException
    {
        return getInt(UserDefinedFieldValueDef.ID_ConditionalIndicator);
    }

}
