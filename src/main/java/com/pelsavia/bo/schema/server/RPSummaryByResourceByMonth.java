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
		// No id is passed, so this row has no object id yet.
		super (RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByMonth Constructor
	*@param objID
	*/
	public RPSummaryByResourceByMonth(ObjectId objID)
	throws PhoenixException
	{
		// Binds to an existing row by its object id.
		super (RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		// Positions 0 to 2 follow the order of RPSUMMARYBYRESOURCEBYMONTH_DEF; only the resource
		// id is kept, with no project or role.
		this.setIdField(0, resourceId);
	}
	
	
	/**
	*Method setMonthStart
	*@param monthStart
	*/
	public void setMonthStart(Date monthStart)
	throws PhoenixException
	{
		this.setDate(1, monthStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		// The quantity is at position 2 here, not 4 as in the project-level summaries.
		this.setUnit(2, quantity);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(0);
	}
	
	
	/**
	*Method getMonthStart
	*@return Date
	*/
	public Date getMonthStart()
	throws PhoenixException
	{
		return this.getDate(1);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(2);
	}
}
