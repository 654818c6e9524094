package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByQtrDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByQtr
**************************************************/

public class RPSummaryByQtr extends BusinessObject
{
	/**
	*RPSummaryByQtr Constructor
	*/
	public RPSummaryByQtr()
	throws PhoenixException
	{
		// No id is passed, so this row has no object id yet.
		super (RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF, null);
	}
	
	
	/**
	*RPSummaryByQtr Constructor
	*@param objID
	*/
	public RPSummaryByQtr(ObjectId objID)
	throws PhoenixException
	{
		// Binds to an existing row by its object id.
		super (RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF, objID);
	}
	
	
	/**
	*Method setProjectId
	*@param projectId
	*/
	public void setProjectId(ObjectId projectId)
	throws PhoenixException
	{
		// Field positions 0 to 4 follow the order of RPSUMMARYBYQTR_DEF; a setter and its getter
		// must use the same index.
		this.setIdField(RPSummaryByQtrDef.ID_ProjectId, projectId);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByQtrDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByQtrDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setQuarterStart
	*@param quarterStart
	*/
	public void setQuarterStart(Date quarterStart)
	throws PhoenixException
	{
		// Position 3 holds the quarter start date, after the three id fields.
		this.setDate(RPSummaryByQtrDef.ID_QuarterStart, quarterStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		// The quantity is last, at position 4; shifting the id fields would move it.
		this.setUnit(RPSummaryByQtrDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByQtrDef.ID_ProjectId);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByQtrDef.ID_ResourceId);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByQtrDef.ID_RoleId);
	}
	
	
	/**
	*Method getQuarterStart
	*@return Date
	*/
	public Date getQuarterStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByQtrDef.ID_QuarterStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByQtrDef.ID_Quantity);
	}
}
