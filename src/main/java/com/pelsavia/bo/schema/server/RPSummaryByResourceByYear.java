/*
 * Holds one row of a per-resource, per-year quantity: a resource id, a year start date and a Unit
 * quantity. Each accessor forwards to a typed base-class field method keyed by an
 * RPSummaryByResourceByYearDef constant, and every setter uses the key its getter reads. Both
 * constructors use the same definition constant; only the ObjectId given to the base class
 * differs.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByYearDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByResourceByYear
**************************************************/

public class RPSummaryByResourceByYear extends BusinessObject
{
	/**
	*RPSummaryByResourceByYear Constructor
	*/
	public RPSummaryByResourceByYear()
	throws PhoenixException
	{
		// Passes null as the ObjectId, unlike the one-argument constructor.
		super (RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByYear Constructor
	*@param objID
	*/
	public RPSummaryByResourceByYear(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByResourceByYearDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setYearStart
	*@param yearStart
	*/
	public void setYearStart(Date yearStart)
	throws PhoenixException
	{
		// Takes java.sql.Date, and getYearStart returns the same type from the same key.
		this.setDate(RPSummaryByResourceByYearDef.ID_YearStart, yearStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByResourceByYearDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		// Reads the id that setResourceId writes with setIdField.
		return this.getIdField(RPSummaryByResourceByYearDef.ID_ResourceId);
	}
	
	
	/**
	*Method getYearStart
	*@return Date
	*/
	public Date getYearStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByResourceByYearDef.ID_YearStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByResourceByYearDef.ID_Quantity);
	}
}
