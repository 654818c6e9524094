/*
 * Client business object holding a user-defined field value, bound to UserDefinedFieldValueDef
 * through BusinessObject. It links a field type, a foreign key and a project by id, and has typed
 * slots for text, RAG type, number, integer, cost, start date, end date and a code. Setters
 * convert String input through the base helper for each slot and key writes with ID_ constants;
 * most getters read through a formatter keyed by FLD_ constants. The RAG type and data type
 * setters store an enum's toString form. Those two getters, plus getUDFBusinessObjectType, return
 * the enum's localized description. Several type-level fields, such as the calculated and
 * conditional markers and the conditional expression, are only readable.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.enm.UDF_RAGType;

import java.io.Serializable;

public class UserDefinedFieldValue extends BusinessObject implements Serializable
{
	/**
	 * Base receives null for the object id; the next constructor forwards the caller's ObjectId.
	 */
	public UserDefinedFieldValue(PSessionCommands session) throws PhoenixException
	{
		super(session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, null);
	}
	
	public UserDefinedFieldValue(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, objID);
	}
	
	/**
	 * Static wrapper supplying UserDefinedFieldValueDef to the base-class method.
	 */
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, fieldNames));
	}
	
	
	public void setUDFTypeId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedFieldValueDef.ID_UDFTypeId, value);
	}
				
	
	/**
	 * The foreign key and project ids are written through setObjectId and read with
	 * formatIntAsString, like the type id.
	 */
	public void setForeignKeyId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedFieldValueDef.ID_ForeignKeyId, value);
	}
				
	
	public void setProjectId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedFieldValueDef.ID_ProjectId, value);
	}
				
	
	public void setUDFText(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldValueDef.ID_UDFText, value);
	}
				
	
	/**
	 * Input passes through UDF_RAGType.getUDF_RAGType and its toString form is stored, so the
	 * stored text is whatever that enum produces, not necessarily the argument.
	 */
	public void setUDFRAGType(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldValueDef.ID_UDFRAGType, UDF_RAGType.getUDF_RAGType(value).toString());
	}
				
	
	/**
	 * Number, integer and cost each use a different base parser (setFormattedDouble, setIntValue,
	 * setCost), and their getters use formatDefault, formatInt and formatCost in the same order.
	 */
	public void setUDFNumber(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setFormattedDouble(UserDefinedFieldValueDef.ID_UDFNumber, value);
	}
				
	
	public void setUDFInteger(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setIntValue(UserDefinedFieldValueDef.ID_UDFInteger, value);
	}
				
	
	public void setUDFCost(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setCost(UserDefinedFieldValueDef.ID_UDFCost, value);
	}
				
	
	/**
	 * Start is written with setBeginDate and read with formatTime, while the end uses setEndDate2
	 * and formatDateTime; the string a getter returns follows its formatter, so it need not match
	 * the setter input.
	 */
	public void setUDFStartDate(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setBeginDate(UserDefinedFieldValueDef.ID_UDFStartDate, value);
	}
				
	
	public void setUDFEndDate(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setEndDate2(UserDefinedFieldValueDef.ID_UDFEndDate, value);
	}
				
	
	/**
	 * Enum-normalised like the RAG type, using UDFDataType.
	 */
	public void setUDFDataType(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldValueDef.ID_UDFDataType, UDFDataType.getUDFDataType(value).toString());
	}
				
	
	/**
	 * Code id, short name and name are set independently; nothing here keeps them consistent with
	 * one another.
	 */
	public void setUDFCodeId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedFieldValueDef.ID_UDFCodeId, value);
	}
				
	
	public void setUDFCodeShortName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldValueDef.ID_UDFCodeShortName, value);
	}
				
	
	public void setUDFCodeName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldValueDef.ID_UDFCodeName, value);
	}
				
	
	public void setIsBaseline(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setYesNo(UserDefinedFieldValueDef.ID_IsBaseline, value);
	}
				
	
	public java.lang.String getUDFTypeId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedFieldValueDef.FLD_UDFTypeId);
	}
			
	
	public java.lang.String getForeignKeyId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedFieldValueDef.FLD_ForeignKeyId);
	}
			
	
	public java.lang.String getProjectId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedFieldValueDef.FLD_ProjectId);
	}
			
	
	public java.lang.String getUDFText() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_UDFText);
	}
			
	
	/**
	 * Reads the raw stored string by its ID_ key, resolves it through the RAG enum and returns the
	 * description from the session's string localizer, not the stored text.
	 */
	public java.lang.String getUDFRAGType() 
		throws com.pelsavia.PhoenixException
	{
		String sType = getRawString(UserDefinedFieldValueDef.ID_UDFRAGType);
		UDF_RAGType type = UDF_RAGType.getUDF_RAGType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}
			
	
	public java.lang.String getUDFNumber() 
		throws com.pelsavia.PhoenixException
	{
		return formatDefault(UserDefinedFieldValueDef.FLD_UDFNumber);
	}
			
	
	public java.lang.String getUDFInteger() 
		throws com.pelsavia.PhoenixException
	{
		return formatInt(UserDefinedFieldValueDef.FLD_UDFInteger);
	}
			
	
	/**
	 * The second argument to formatCost is false here; its effect is defined in the base class.
	 */
	public java.lang.String getUDFCost() 
		throws com.pelsavia.PhoenixException
	{
		return formatCost(UserDefinedFieldValueDef.FLD_UDFCost, false);
	}
			
	
	public java.lang.String getUDFStartDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatTime(UserDefinedFieldValueDef.FLD_UDFStartDate);
	}
			
	
	public java.lang.String getUDFEndDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDateTime(UserDefinedFieldValueDef.FLD_UDFEndDate);
	}
			
	
	/**
	 * Read-only here: there is no setter for the business object type, yet the getter follows the
	 * same raw-string, enum, localized-description path as the RAG and data types.
	 */
	public java.lang.String getUDFBusinessObjectType() 
		throws com.pelsavia.PhoenixException
	{
		String sType = getRawString(UserDefinedFieldValueDef.ID_UDFBusinessObjectType);
		UDFBusinessObjectType type = UDFBusinessObjectType.getUDFBusinessObjectType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}
			
	
	public java.lang.String getUDFTypeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_UDFTypeName);
	}
			
	
	public java.lang.String getUDFTypeLabel() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_UDFTypeLabel);
	}
			
	
	public java.lang.String getUDFDataType() 
		throws com.pelsavia.PhoenixException
	{
		String sType = getRawString(UserDefinedFieldValueDef.ID_UDFDataType);
		UDFDataType type = UDFDataType.getUDFDataType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}
			
	
	public java.lang.String getUDFCodeId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedFieldValueDef.FLD_UDFCodeId);
	}
			
	
	public java.lang.String getUDFCodeShortName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_UDFCodeShortName);
	}
			
	
	public java.lang.String getUDFCodeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_UDFCodeName);
	}
			
	
	/**
	 * The secure flag and the display indicator flag come through formatBoolean, while the
	 * baseline, scenario and type markers use formatYesNo.
	 */
	public java.lang.String getSecureCodeFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedFieldValueDef.FLD_SecureCodeFlag);
	}
			
	
	public java.lang.String getCreateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedFieldValueDef.FLD_CreateDate);
	}
			
	
	public java.lang.String getLastUpdateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedFieldValueDef.FLD_LastUpdateDate);
	}
			
	
	public java.lang.String getCreateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_CreateUser);
	}
			
	
	public java.lang.String getLastUpdateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_LastUpdateUser);
	}
			
	
	public java.lang.String getIsBaseline() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldValueDef.FLD_IsBaseline);
	}
			
	
	/**
	 * IsScenario and the type-level calculated and conditional markers have no setters here; only
	 * IsBaseline can be written.
	 */
	public java.lang.String getIsScenario() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldValueDef.FLD_IsScenario);
	}
			
	
	public java.lang.String getIsTypeCalculated() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldValueDef.FLD_IsTypeCalculated);
	}
			
	
	public java.lang.String getIsTypeConditional() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldValueDef.FLD_IsTypeConditional);
	}
			
	
	public java.lang.String getConditionalExpression() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldValueDef.FLD_ConditionalExpression);
	}
			
	
	public java.lang.String getDisplayIndicatorFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedFieldValueDef.FLD_DisplayIndicatorFlag);
	}
			
	
	/**
	 * The conditional indicator is an integer field read with formatInt and cannot be set through
	 * this class.
	 */
	public java.lang.String getConditionalIndicator() 
		throws com.pelsavia.PhoenixException
	{
		return formatInt(UserDefinedFieldValueDef.FLD_ConditionalIndicator);
	}
			
	
}
