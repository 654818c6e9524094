/*
 * Holds one row of a per-role, per-year quantity: a role id, a year start date and a Unit
 * quantity. Every setter and getter forwards to a typed base-class field method keyed by an
 * RPSummaryByRoleByYearDef constant, with each pair sharing one key. Both constructors pass the
 * same definition constant to the base class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByYearDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByRoleByYear
**************************************************/

public class RPSummaryByRoleByYear extends BusinessObject
{
	/**
	*RPSummaryByRoleByYear Constructor
	*/
	public RPSummaryByRoleByYear()
	throws PhoenixException
	{
		// Passes null as the ObjectId, where the other constructor passes the caller's id.
		super (RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF, null);
	}
	
	
	/**
	*RPSummaryByRoleByYear Constructor
	*@param objID
	*/
	public RPSummaryByRoleByYear(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF, objID);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByRoleByYearDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setYearStart
	*@param yearStart
	*/
	public void setYearStart(Date yearStart)
	throws PhoenixException
	{
		// Takes java.sql.Date, and getYearStart returns that type from the same key.
		this.setDate(RPSummaryByRoleByYearDef.ID_YearStart, yearStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByRoleByYearDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByRoleByYearDef.ID_RoleId);
	}
	
	
	/**
	*Method getYearStart
	*@return Date
	*/
	public Date getYearStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByRoleByYearDef.ID_YearStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		// Reads ID_Quantity through getUnit, the key setQuantity writes.
		return this.getUnit(RPSummaryByRoleByYearDef.ID_Quantity);
	}
}
