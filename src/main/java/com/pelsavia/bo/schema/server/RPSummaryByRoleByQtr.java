/*
 * Holds one row of a per-role, per-quarter quantity: a role id, a quarter start date and a Unit
 * quantity. Every accessor forwards to a typed base-class field method keyed by an
 * RPSummaryByRoleByQtrDef constant, with each setter and getter sharing one key. Both constructors
 * bind the instance to the same definition constant.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByQtrDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByRoleByQtr
**************************************************/

public class RPSummaryByRoleByQtr extends BusinessObject
{
	/**
	*RPSummaryByRoleByQtr Constructor
	*/
	public RPSummaryByRoleByQtr()
	throws PhoenixException
	{
		// Passes a null ObjectId to the base class, unlike the other constructor.
		super (RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF, null);
	}
	
	
	/**
	*RPSummaryByRoleByQtr Constructor
	*@param objID
	*/
	public RPSummaryByRoleByQtr(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF, objID);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByRoleByQtrDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setQuarterStart
	*@param quarterStart
	*/
	public void setQuarterStart(Date quarterStart)
	throws PhoenixException
	{
		// The parameter is java.sql.Date, so a java.util.Date must be converted before the call.
		this.setDate(RPSummaryByRoleByQtrDef.ID_QuarterStart, quarterStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByRoleByQtrDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByRoleByQtrDef.ID_RoleId);
	}
	
	
	/**
	*Method getQuarterStart
	*@return Date
	*/
	public Date getQuarterStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByRoleByQtrDef.ID_QuarterStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		// Reads ID_Quantity through getUnit, the same key setQuantity writes.
		return this.getUnit(RPSummaryByRoleByQtrDef.ID_Quantity);
	}
}
