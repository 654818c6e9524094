/*
 * Client business object for a user-defined code record, holding its type id, type name and label,
 * secure flag, short name and code name, bound to UserDefinedCodeDef through BusinessObject.
 * Setters store String input through base helpers chosen by field kind: setObjectId for the ids
 * and the short-name length, setStringValue for text, setBoolean for the secure flag and
 * setIntValue for the sequence number. Getters read under FLD_ keys with the formatter matching
 * each kind. Business object type, upper short name and the audit fields can be read but not set
 * here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class UserDefinedCode extends BusinessObject implements Serializable
{
	/**
	 * Supplies null where the other constructor forwards an ObjectId to the base class.
	 */
	public UserDefinedCode(PSessionCommands session) throws PhoenixException
	{
		super(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, null);
	}
	
	public UserDefinedCode(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, objID);
	}
	
	/**
	 * Static wrapper that fixes the definition to UserDefinedCodeDef before calling the base-class
	 * version.
	 */
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UserDefinedCodeDef.USERDEFINEDCODE_DEF, fieldNames));
	}
	
	
	public void setUDFCodeId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedCodeDef.ID_UDFCodeId, value);
	}
				
	
	public void setUDFTypeId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedCodeDef.ID_UDFTypeId, value);
	}
				
	
	public void setUDFTypeName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedCodeDef.ID_UDFTypeName, value);
	}
				
	
	public void setUDFTypeLabel(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedCodeDef.ID_UDFTypeLabel, value);
	}
				
	
	/**
	 * The flag arrives as a String and is converted by setBoolean; getSecureCodeFlag reads it back
	 * through formatBoolean.
	 */
	public void setSecureCodeFlag(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setBoolean(UserDefinedCodeDef.ID_SecureCodeFlag, value);
	}
				
	
	/**
	 * Written with setObjectId and read back with formatIntAsString, the same pairing the two id
	 * fields use, whereas the sequence number pairs setIntValue with formatInt.
	 */
	public void setUDFShortNameLen(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserDefinedCodeDef.ID_UDFShortNameLen, value);
	}
				
	
	public void setSequenceNum(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setIntValue(UserDefinedCodeDef.ID_SequenceNum, value);
	}
				
	
	public void setShortName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedCodeDef.ID_ShortName, value);
	}
				
	
	public void setUDFCodeName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserDefinedCodeDef.ID_UDFCodeName, value);
	}
				
	
	/**
	 * Id getters return formatIntAsString output, a String, so callers needing an ObjectId must
	 * convert it.
	 */
	public java.lang.String getUDFCodeId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedCodeDef.FLD_UDFCodeId);
	}
			
	
	public java.lang.String getUDFTypeId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedCodeDef.FLD_UDFTypeId);
	}
			
	
	public java.lang.String getUDFTypeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_UDFTypeName);
	}
			
	
	public java.lang.String getUDFTypeLabel() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_UDFTypeLabel);
	}
			
	
	public java.lang.String getSecureCodeFlag() 
		throws com.pelsavia.PhoenixException
	{
		return formatBoolean(UserDefinedCodeDef.FLD_SecureCodeFlag);
	}
			
	
	public java.lang.String getUDFShortNameLen() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserDefinedCodeDef.FLD_UDFShortNameLen);
	}
			
	
	/**
	 * No setter exists for the business object type or the upper-case short name in this class;
	 * both are read-only here.
	 */
	public java.lang.String getBusinessObjectType() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_BusinessObjectType);
	}
			
	
	/**
	 * formatInt is used here rather than formatIntAsString, matching the setIntValue write in
	 * setSequenceNum.
	 */
	public java.lang.String getSequenceNum() 
		throws com.pelsavia.PhoenixException
	{
		return formatInt(UserDefinedCodeDef.FLD_SequenceNum);
	}
			
	
	public java.lang.String getShortName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_ShortName);
	}
			
	
	public java.lang.String getUDFCodeName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_UDFCodeName);
	}
			
	
	public java.lang.String getUpperShortName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_UpperShortName);
	}
			
	
	/**
	 * Audit getters: dates go through formatDate and user names through getStringArray, with no
	 * matching setters.
	 */
	public java.lang.String getCreateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedCodeDef.FLD_CreateDate);
	}
			
	
	public java.lang.String getLastUpdateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserDefinedCodeDef.FLD_LastUpdateDate);
	}
			
	
	public java.lang.String getCreateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_CreateUser);
	}
			
	
	public java.lang.String getLastUpdateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserDefinedCodeDef.FLD_LastUpdateUser);
	}
			
	
}
