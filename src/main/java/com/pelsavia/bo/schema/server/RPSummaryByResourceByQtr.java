package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByQtrDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByResourceByQtr
**************************************************/

public class RPSummaryByResourceByQtr extends BusinessObject
{
	/**
	*RPSummaryByResourceByQtr Constructor
	*/
	public RPSummaryByResourceByQtr()
	throws PhoenixException
	{
		// No id is passed, so this row has no object id yet.
		super (RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByQtr Constructor
	*@param objID
	*/
	public RPSummaryByResourceByQtr(ObjectId objID)
	throws PhoenixException
	{
		// Binds to an existing row by its object id.
		super (RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		// Positions 0 to 2 follow the order of RPSUMMARYBYRESOURCEBYQTR_DEF; a setter and its
		// getter must use the same index.
		this.setIdField(0, resourceId);
	}
	
	
	/**
	*Method setQuarterStart
	*@param quarterStart
	*/
	public void setQuarterStart(Date quarterStart)
	throws PhoenixException
	{
		this.setDate(1, quarterStart);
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
	*Method getQuarterStart
	*@return Date
	*/
	public Date getQuarterStart()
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
