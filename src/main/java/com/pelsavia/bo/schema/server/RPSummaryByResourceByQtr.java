/*
 * Holds one row of a per-resource, per-quarter quantity: a resource id, a quarter start date and a
 * Unit quantity. Each accessor forwards to a typed base-class field method keyed by an
 * RPSummaryByResourceByQtrDef constant, and each setter uses the same key as its getter. Both
 * constructors pass the same definition constant, so every instance shares one field layout.
 */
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
		// Passes a null ObjectId to the base class, where the other constructor passes the
		// caller's id.
		super (RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, null);
	}
	
	
	/**
	*RPSummaryByResourceByQtr Constructor
	*@param objID
	*/
	public RPSummaryByResourceByQtr(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, objID);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByResourceByQtrDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setQuarterStart
	*@param quarterStart
	*/
	public void setQuarterStart(Date quarterStart)
	throws PhoenixException
	{
		// The parameter is java.sql.Date, the type imported here, so a caller holding a
		// java.util.Date must convert it first.
		this.setDate(RPSummaryByResourceByQtrDef.ID_QuarterStart, quarterStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByResourceByQtrDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByResourceByQtrDef.ID_ResourceId);
	}
	
	
	/**
	*Method getQuarterStart
	*@return Date
	*/
	public Date getQuarterStart()
	throws PhoenixException
	{
		// Reads the key that setQuarterStart writes.
		return this.getDate(RPSummaryByResourceByQtrDef.ID_QuarterStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByResourceByQtrDef.ID_Quantity);
	}
}
