/*
 * Holds one row of a per-resource, per-month quantity: a resource id, a month start date and a
 * Unit quantity. Each setter and getter forwards to a typed field method of the BusinessObject
 * base class, keyed by an ID_ constant from RPSummaryByResourceByMonthDef, so a setX and its getX
 * always use the same key. Both constructors bind the instance to the same definition constant.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByResourceByMonth
**************************************************/

public class RPSummaryByResourceByMonth extends BusinessObject
{
	/**
	*RPSummaryByResourceByMonth Constructor
	*/
	public RPSummaryByResourceByMonth()
	throws PhoenixException
	{
		// Gives the base class a null ObjectId, where the other constructor forwards the caller's
		// id.
		super (RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByMonth Constructor
	*@param objID
	*/
	public RPSummaryByResourceByMonth(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		// Written with setIdField under ID_ResourceId, the key getResourceId reads back through
		// getIdField.
		this.setIdField(RPSummaryByResourceByMonthDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setMonthStart
	*@param monthStart
	*/
	public void setMonthStart(Date monthStart)
	throws PhoenixException
	{
		this.setDate(RPSummaryByResourceByMonthDef.ID_MonthStart, monthStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		// Stored through setUnit; getQuantity returns it as the same Unit type.
		this.setUnit(RPSummaryByResourceByMonthDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByResourceByMonthDef.ID_ResourceId);
	}
	
	
	/**
	*Method getMonthStart
	*@return Date
	*/
	public Date getMonthStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByResourceByMonthDef.ID_MonthStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByResourceByMonthDef.ID_Quantity);
	}
}
