package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByWeekDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByWeek
**************************************************/

public class RPSummaryByWeek extends BusinessObject
{
	/**
	*RPSummaryByWeek Constructor
	*/
	public RPSummaryByWeek()
	throws PhoenixException
	{
		// No id is passed, so this row has no object id yet.
		super (RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF, null);
	}
	
	
	/**
	*RPSummaryByWeek Constructor
	*@param objID
	*/
	public RPSummaryByWeek(ObjectId objID)
	throws PhoenixException
	{
		// Binds to an existing row by its object id.
		super (RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF, objID);
	}
	
	
	/**
	*Method setProjectId
	*@param projectId
	*/
	public void setProjectId(ObjectId projectId)
	throws PhoenixException
	{
		// Field positions 0 to 4 follow the order of RPSUMMARYBYWEEK_DEF; a setter and its getter
		// must use the same index.
		this.setIdField(RPSummaryByWeekDef.ID_ProjectId, projectId);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByWeekDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByWeekDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setWeekStart
	*@param weekStart
	*/
	public void setWeekStart(Date weekStart)
	throws PhoenixException
	{
		// Position 3 holds the week start date, after the three id fields.
		this.setDate(RPSummaryByWeekDef.ID_WeekStart, weekStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		// The quantity is last, at position 4; shifting the id fields would move it.
		this.setUnit(RPSummaryByWeekDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByWeekDef.ID_ProjectId);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByWeekDef.ID_ResourceId);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByWeekDef.ID_RoleId);
	}
	
	
	/**
	*Method getWeekStart
	*@return Date
	*/
	public Date getWeekStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByWeekDef.ID_WeekStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByWeekDef.ID_Quantity);
	}
}
