/*
 * Holds one row of a per-role, per-month quantity: a role id, a month start date and a Unit
 * quantity. Each setter and getter forwards to a base-class field method keyed by an
 * RPSummaryByRoleByMonthDef constant, and each pair shares one key. Both constructors use the same
 * definition constant and differ only in the ObjectId passed on.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByRoleByMonth
**************************************************/

public class RPSummaryByRoleByMonth extends BusinessObject
{
	/**
	*RPSummaryByRoleByMonth Constructor
	*/
	public RPSummaryByRoleByMonth()
	throws PhoenixException
	{
		// Hands the base class a null ObjectId, where the other constructor forwards the caller's
		// id.
		super (RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF, null);
	}
	
	
	/**
	*RPSummaryByRoleByMonth Constructor
	*@param objID
	*/
	public RPSummaryByRoleByMonth(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF, objID);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		// Written with setIdField under ID_RoleId, the key getRoleId reads.
		this.setIdField(RPSummaryByRoleByMonthDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setMonthStart
	*@param monthStart
	*/
	public void setMonthStart(Date monthStart)
	throws PhoenixException
	{
		this.setDate(RPSummaryByRoleByMonthDef.ID_MonthStart, monthStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByRoleByMonthDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByRoleByMonthDef.ID_RoleId);
	}
	
	
	/**
	*Method getMonthStart
	*@return Date
	*/
	public Date getMonthStart()
	throws PhoenixException
	{
		// Returns java.sql.Date from the key setMonthStart writes.
		return this.getDate(RPSummaryByRoleByMonthDef.ID_MonthStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByRoleByMonthDef.ID_Quantity);
	}
}
