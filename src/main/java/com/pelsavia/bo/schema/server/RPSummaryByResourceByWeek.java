/*
 * Holds one row of a per-resource, per-week quantity: a resource id, a week start date and a Unit
 * quantity. Every accessor forwards to a base-class field method keyed by an
 * RPSummaryByResourceByWeekDef constant, with each setter and getter sharing one key. Both
 * constructors bind the instance to the same definition and differ only in the ObjectId handed to
 * the base class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByWeekDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByResourceByWeek
**************************************************/

public class RPSummaryByResourceByWeek extends BusinessObject
{
	/**
	*RPSummaryByResourceByWeek Constructor
	*/
	public RPSummaryByResourceByWeek()
	throws PhoenixException
	{
		// Hands the base class a null ObjectId.
		super (RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByWeek Constructor
	*@param objID
	*/
	public RPSummaryByResourceByWeek(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByResourceByWeekDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setWeekStart
	*@param weekStart
	*/
	public void setWeekStart(Date weekStart)
	throws PhoenixException
	{
		// Stored as a java.sql.Date under ID_WeekStart, which getWeekStart reads back.
		this.setDate(RPSummaryByResourceByWeekDef.ID_WeekStart, weekStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByResourceByWeekDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByResourceByWeekDef.ID_ResourceId);
	}
	
	
	/**
	*Method getWeekStart
	*@return Date
	*/
	public Date getWeekStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByResourceByWeekDef.ID_WeekStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		// Reads ID_Quantity through getUnit, the same key setQuantity writes.
		return this.getUnit(RPSummaryByResourceByWeekDef.ID_Quantity);
	}
}
