/*
 * Holds one row of a per-role, per-week quantity: a role id, a week start date and a Unit
 * quantity. Each accessor forwards to a base-class field method keyed by an
 * RPSummaryByRoleByWeekDef constant, and each setter uses the key its getter reads. Both
 * constructors use the same definition constant and differ only in the ObjectId handed on.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByWeekDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByRoleByWeek
**************************************************/

public class RPSummaryByRoleByWeek extends BusinessObject
{
	/**
	*RPSummaryByRoleByWeek Constructor
	*/
	public RPSummaryByRoleByWeek()
	throws PhoenixException
	{
		// Gives the base class a null ObjectId.
		super (RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF, null);
	}
	
	
	/**
	*RPSummaryByRoleByWeek Constructor
	*@param objID
	*/
	public RPSummaryByRoleByWeek(ObjectId objID)
	throws PhoenixException
	{
		super (RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF, objID);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByRoleByWeekDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setWeekStart
	*@param weekStart
	*/
	public void setWeekStart(Date weekStart)
	throws PhoenixException
	{
		// Stored as java.sql.Date under ID_WeekStart, which getWeekStart reads back.
		this.setDate(RPSummaryByRoleByWeekDef.ID_WeekStart, weekStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		this.setUnit(RPSummaryByRoleByWeekDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		// Reads the id setRoleId writes with setIdField.
		return this.getIdField(RPSummaryByRoleByWeekDef.ID_RoleId);
	}
	
	
	/**
	*Method getWeekStart
	*@return Date
	*/
	public Date getWeekStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByRoleByWeekDef.ID_WeekStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByRoleByWeekDef.ID_Quantity);
	}
}
