/*
 * Client business object for a user-defined field type, extending UdfBO instead of BusinessObject
 * directly and bound to UserDefinedFieldTypeDef. Plain fields pass through base helpers keyed by
 * ID_ constants on write and FLD_ constants on read. The business object type and data type differ
 * from the plain fields. Their setter runs the input through the enum's lookup and stores the
 * enum's toString form. Their getter reads the raw stored string, looks the enum up again and
 * returns its description from the session's string localizer. Flags use either
 * setBoolean/formatBoolean or setYesNo/formatYesNo, depending on the field.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;

import java.io.Serializable;

public class UserDefinedFieldType extends UdfBO implements Serializable
{
	/**
	 * Base receives null for the object id; the second constructor forwards the caller's ObjectId
	 * instead.
	 */
	public UserDefinedFieldType(PSessionCommands session) throws PhoenixException
	{
		super(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, null);
	}
	
	public UserDefinedFieldType(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, objID);
	}
	
	/**
	 * Calls BusinessObject.addIconFieldNames explicitly rather than through UdfBO, passing this
	 * type's definition.
	 */
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, fieldNames));
	}
	
	
	public void setUDFTypeId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedFieldTypeDef.ID_UDFTypeId, value);
	}
				
	
	/**
	 * Input is normalised through UDFBusinessObjectType.getUDFBusinessObjectType, so what is
	 * stored is the resolved enum's toString text rather than the raw argument; how an unknown
	 * value is handled depends on that lookup.
	 */
	public void setUDFBusinessObjectType(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType, UDFBusinessObjectType.getUDFBusinessObjectType(value).toString());
	}
				
	
	public void setUDFTypeLabel(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_UDFTypeLabel, value);
	}
				
	
	/**
	 * Same enum round trip as the business object type, using UDFDataType; the stored string is
	 * the enum's toString form.
	 */
	public void setUDFDataType(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_UDFDataType, UDFDataType.getUDFDataType(value).toString());
	}
				
	
	public void setSecureCodeFlag(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setBoolean(UserDefinedFieldTypeDef.ID_SecureCodeFlag, value);
	}
				
	
	public void setUDFShortNameLen(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setIntValue(UserDefinedFieldTypeDef.ID_UDFShortNameLen, value);
	}
				
	
	/**
	 * IsCalculated and IsConditional use the yes/no helpers, while the display and secure flags
	 * use the boolean helpers; a new flag must use the pair that matches how its field is stored.
	 */
	public void setIsCalculated(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setYesNo(UserDefinedFieldTypeDef.ID_IsCalculated, value);
	}
				
	
	public void setIsConditional(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setYesNo(UserDefinedFieldTypeDef.ID_IsConditional, value);
	}
				
	
	public void setFormula(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_Formula, value);
	}
				
	
	public void setIndicatorExpression(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_IndicatorExpression, value);
	}
				
	
	public void setDisplayDataFlag(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setBoolean(UserDefinedFieldTypeDef.ID_DisplayDataFlag, value);
	}
				
	
	public void setDisplayIndicatorFlag(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setBoolean(UserDefinedFieldTypeDef.ID_DisplayIndicatorFlag, value);
	}
				
	
	public void setSummaryIndicatorExpression(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_SummaryIndicatorExpression, value);
	}
				
	
	public void setSummaryMethod(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedFieldTypeDef.ID_SummaryMethod, value);
	}
				
	
	public java.lang.String getUDFTypeId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedFieldTypeDef.FLD_UDFTypeId);
	}
			
	
	/**
	 * Reads the stored string by its ID_ key through getRawString, unlike the formatter getters
	 * which take FLD_ keys. It then resolves the enum and returns its description from
	 * sessionCommands' string localizer. The result is display text, not the toString form the
	 * setter stored.
	 */
	public java.lang.String getUDFBusinessObjectType() 
		throws com.pelsavia.PhoenixException
	{
		String sType = getRawString(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType);
		UDFBusinessObjectType type = UDFBusinessObjectType.getUDFBusinessObjectType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}
			
	
	public java.lang.String getUDFTypeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_UDFTypeName);
	}
			
	
	/**
	 * The upper-case name and label have getters only; nothing in this class writes them.
	 */
	public java.lang.String getUpperUDFTypeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_UpperUDFTypeName);
	}
			
	
	public java.lang.String getUDFTypeLabel() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_UDFTypeLabel);
	}
			
	
	public java.lang.String getUpperUDFTypeLabel() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_UpperUDFTypeLabel);
	}
			
	
	/**
	 * Same steps as getUDFBusinessObjectType with UDFDataType: raw string by ID_ key, enum lookup,
	 * localized description.
	 */
	public java.lang.String getUDFDataType() 
		throws com.pelsavia.PhoenixException
	{
		String sType = getRawString(UserDefinedFieldTypeDef.ID_UDFDataType);
		UDFDataType type = UDFDataType.getUDFDataType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}
			
	
	public java.lang.String getSecureCodeFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedFieldTypeDef.FLD_SecureCodeFlag);
	}
			
	
	/**
	 * Paired with setUDFShortNameLen's setIntValue; the value comes back as formatInt text.
	 */
	public java.lang.String getUDFShortNameLen() 
		throws com.pelsavia.PhoenixException
	{
		return formatInt(UserDefinedFieldTypeDef.FLD_UDFShortNameLen);
	}
			
	
	public java.lang.String getIsCalculated() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldTypeDef.FLD_IsCalculated);
	}
			
	
	public java.lang.String getIsConditional() 
		throws com.pelsavia.PhoenixException
	{
		return formatYesNo(UserDefinedFieldTypeDef.FLD_IsConditional);
	}
			
	
	/**
	 * Formula and expression fields are stored and returned as plain strings; nothing here parses
	 * or validates them.
	 */
	public java.lang.String getFormula() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_Formula);
	}
			
	
	public java.lang.String getIndicatorExpression() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_IndicatorExpression);
	}
			
	
	public java.lang.String getDisplayDataFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedFieldTypeDef.FLD_DisplayDataFlag);
	}
			
	
	public java.lang.String getDisplayIndicatorFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedFieldTypeDef.FLD_DisplayIndicatorFlag);
	}
			
	
	public java.lang.String getSummaryIndicatorExpression() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_SummaryIndicatorExpression);
	}
			
	
	public java.lang.String getSummaryMethod() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_SummaryMethod);
	}
			
	
	/**
	 * Audit dates and users are read-only here: formatDate for the dates, getStringArray for the
	 * names.
	 */
	public java.lang.String getCreateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedFieldTypeDef.FLD_CreateDate);
	}
			
	
	public java.lang.String getLastUpdateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedFieldTypeDef.FLD_LastUpdateDate);
	}
			
	
	public java.lang.String getCreateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_CreateUser);
	}
			
	
	public java.lang.String getLastUpdateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedFieldTypeDef.FLD_LastUpdateUser);
	}
			
	
}
