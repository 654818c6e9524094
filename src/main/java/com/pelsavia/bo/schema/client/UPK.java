/*
 * Read-only client view of a record with a session id, a context id and two primary-key values,
 * bound to UPKDef through the BusinessObject base class. Each getter returns its value as a String
 * through formatIntAsString. There are no setters, so values reach the object only through the
 * base class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UPKDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class UPK extends BusinessObject implements Serializable
{
	public UPK(PSessionCommands session) throws PhoenixException
	{
		super(session, UPKDef.UPK_DEF, null);
	}
	
	public UPK(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UPKDef.UPK_DEF, objID);
	}
	
	/**
	 * Static helper that forwards to the base class with this type's definition, so callers need
	 * not name UPKDef.
	 */
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UPKDef.UPK_DEF, fieldNames));
	}
	
	
	public java.lang.String getSessionId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UPKDef.FLD_SessionId);
	}
			
	
	public java.lang.String getContextId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UPKDef.FLD_ContextId);
	}
			
	
	public java.lang.String getPrimaryKey1() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UPKDef.FLD_PrimaryKey1);
	}
			
	
	public java.lang.String getPrimaryKey2() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UPKDef.FLD_PrimaryKey2);
	}
			
	
}
