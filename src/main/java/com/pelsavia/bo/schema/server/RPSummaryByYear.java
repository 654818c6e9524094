package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByYearDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**************************************************
*RPSummaryByYear
**************************************************/

public class RPSummaryByYear extends BusinessObject
{
	/**
	*RPSummaryByYear Constructor
	*/
	public RPSummaryByYear()
	throws PhoenixException
	{
		// No id is passed, so this row has no object id yet.
		super (RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF, null);
	}
	
	
	/**
	*RPSummaryByYear Constructor
	*@param objID
	*/
	public RPSummaryByYear(ObjectId objID)
	throws PhoenixException
	{
		// Binds to an existing row by its object id.
		super (RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF, objID);
	}
	
	
	/**
	*Method setProjectId
	*@param projectId
	*/
	public void setProjectId(ObjectId projectId)
	throws PhoenixException
	{
		// Field positions 0 to 4 follow the order of RPSUMMARYBYYEAR_DEF; a setter and its getter
		// must use the same index.
		this.setIdField(RPSummaryByYearDef.ID_ProjectId, projectId);
	}
	
	
	/**
	*Method setResourceId
	*@param resourceId
	*/
	public void setResourceId(ObjectId resourceId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByYearDef.ID_ResourceId, resourceId);
	}
	
	
	/**
	*Method setRoleId
	*@param roleId
	*/
	public void setRoleId(ObjectId roleId)
	throws PhoenixException
	{
		this.setIdField(RPSummaryByYearDef.ID_RoleId, roleId);
	}
	
	
	/**
	*Method setYearStart
	*@param yearStart
	*/
	public void setYearStart(Date yearStart)
	throws PhoenixException
	{
		// Position 3 holds the year start date, after the three id fields.
		this.setDate(RPSummaryByYearDef.ID_YearStart, yearStart);
	}
	
	
	/**
	*Method setQuantity
	*@param quantity
	*/
	public void setQuantity(Unit quantity)
	throws PhoenixException
	{
		// The quantity is last, at position 4; shifting the id fields would move it.
		this.setUnit(RPSummaryByYearDef.ID_Quantity, quantity);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByYearDef.ID_ProjectId);
	}
	
	
	/**
	*Method getResourceId
	*@return ObjectId
	*/
	public ObjectId getResourceId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByYearDef.ID_ResourceId);
	}
	
	
	/**
	*Method getRoleId
	*@return ObjectId
	*/
	public ObjectId getRoleId()
	throws PhoenixException
	{
		return this.getIdField(RPSummaryByYearDef.ID_RoleId);
	}
	
	
	/**
	*Method getYearStart
	*@return Date
	*/
	public Date getYearStart()
	throws PhoenixException
	{
		return this.getDate(RPSummaryByYearDef.ID_YearStart);
	}
	
	
	/**
	*Method getQuantity
	*@return Unit
	*/
	public Unit getQuantity()
	throws PhoenixException
	{
		return this.getUnit(RPSummaryByYearDef.ID_Quantity);
	}
}
