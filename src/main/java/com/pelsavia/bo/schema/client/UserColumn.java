/*
 * Client business object describing a user column: its table name, logical data type, column name,
 * object name and label, bound to UserColumnDef. Each setter hands its String argument to a
 * base-class helper under an ID_ key: setObjectId for the id and setStringValue for the text
 * fields. Each getter reads under an FLD_ key, so the ID_ and FLD_ constants for one field must
 * stay paired. Audit dates and users can only be read.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class UserColumn extends BusinessObject implements Serializable
{
	/**
	 * Base receives null for the object id, whereas the next constructor forwards the caller's
	 * ObjectId.
	 */
	public UserColumn(PSessionCommands session) throws PhoenixException
	{
		super(session, UserColumnDef.USERCOLUMN_DEF, null);
	}
	
	public UserColumn(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UserColumnDef.USERCOLUMN_DEF, objID);
	}
	
	/**
	 * Static so it can be called without an instance; it only adds this type's definition to the
	 * base call and returns that result unchanged.
	 */
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UserColumnDef.USERCOLUMN_DEF, fieldNames));
	}
	
	
	public void setUserColumnId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UserColumnDef.ID_UserColumnId, value);
	}
				
	
	public void setUserTableName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserColumnDef.ID_UserTableName, value);
	}
				
	
	public void setLogicalDataType(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserColumnDef.ID_LogicalDataType, value);
	}
				
	
	public void setUserColumnName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserColumnDef.ID_UserColumnName, value);
	}
				
	
	public void setObjectName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserColumnDef.ID_ObjectName, value);
	}
				
	
	public void setUserColumnLabel(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UserColumnDef.ID_UserColumnLabel, value);
	}
				
	
	/**
	 * The id is read with formatIntAsString while the text fields use getStringArray; both return
	 * a single String here.
	 */
	public java.lang.String getUserColumnId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UserColumnDef.FLD_UserColumnId);
	}
			
	
	public java.lang.String getUserTableName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_UserTableName);
	}
			
	
	public java.lang.String getLogicalDataType() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_LogicalDataType);
	}
			
	
	public java.lang.String getUserColumnName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_UserColumnName);
	}
			
	
	public java.lang.String getObjectName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_ObjectName);
	}
			
	
	public java.lang.String getUserColumnLabel() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_UserColumnLabel);
	}
			
	
	/**
	 * Audit fields from here down have getters only; nothing in this class writes them.
	 */
	public java.lang.String getCreateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserColumnDef.FLD_CreateDate);
	}
			
	
	public java.lang.String getLastUpdateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UserColumnDef.FLD_LastUpdateDate);
	}
			
	
	public java.lang.String getCreateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_CreateUser);
	}
			
	
	public java.lang.String getLastUpdateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UserColumnDef.FLD_LastUpdateUser);
	}
			
	
}
