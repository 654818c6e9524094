/*
 * Client business object for a unit of measure, binding UnitMeasureDef to the BusinessObject base
 * so typed setters and getters can work through base-class helpers. Setters take String input and
 * key each write with an ID_ constant. Getters key each read with the matching FLD_ constant and
 * return a String. Create and update dates and users have getters but no setters, so they are
 * read-only here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class UnitMeasure extends BusinessObject implements Serializable
{
	/**
	 * Passes null in place of an ObjectId to the base constructor, whereas the other constructor
	 * supplies one.
	 */
	public UnitMeasure(PSessionCommands session) throws PhoenixException
	{
		super(session, UnitMeasureDef.UNITMEASURE_DEF, null);
	}
	
	public UnitMeasure(PSessionCommands session, ObjectId objID) throws PhoenixException
	{
		super(session, UnitMeasureDef.UNITMEASURE_DEF, objID);
	}
	
	public static String addIconFieldNames(String fieldNames) throws PhoenixException 
	{
		return (BusinessObject.addIconFieldNames(UnitMeasureDef.UNITMEASURE_DEF, fieldNames));
	}
	
	
	public void setUnitId(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setObjectId(UnitMeasureDef.ID_UnitId, value);
	}
				
	
	public void setUnitName(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UnitMeasureDef.ID_UnitName, value);
	}
				
	
	public void setUnitAbbrev(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setStringValue(UnitMeasureDef.ID_UnitAbbrev, value);
	}
				
	
	public void setSequenceNumber(java.lang.String value)
		throws com.pelsavia.PhoenixException
	{
		setIntValue(UnitMeasureDef.ID_SequenceNumber, value);
	}
				
	
	public java.lang.String getUnitId() 
		throws com.pelsavia.PhoenixException
	{
		return formatIntAsString(UnitMeasureDef.FLD_UnitId);
	}
			
	
	public java.lang.String getUnitName() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UnitMeasureDef.FLD_UnitName);
	}
			
	
	@Override
	public java.lang.String getUnitAbbrev() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UnitMeasureDef.FLD_UnitAbbrev);
	}
			
	
	/**
	 * Uses formatInt, unlike getUnitId which uses formatIntAsString, so the two integer fields go
	 * through different base formatters.
	 */
	public java.lang.String getSequenceNumber() 
		throws com.pelsavia.PhoenixException
	{
		return formatInt(UnitMeasureDef.FLD_SequenceNumber);
	}
			
	
	public java.lang.String getCreateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UnitMeasureDef.FLD_CreateDate);
	}
			
	
	public java.lang.String getLastUpdateDate() 
		throws com.pelsavia.PhoenixException
	{
		return formatDate(UnitMeasureDef.FLD_LastUpdateDate);
	}
			
	
	public java.lang.String getCreateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UnitMeasureDef.FLD_CreateUser);
	}
			
	
	public java.lang.String getLastUpdateUser() 
		throws com.pelsavia.PhoenixException
	{
		return getStringArray(UnitMeasureDef.FLD_LastUpdateUser);
	}
			
	
}
