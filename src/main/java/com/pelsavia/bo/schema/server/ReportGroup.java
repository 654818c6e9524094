/*
 * Holds a report group: its own id, a parent group id, an integer sequence number and a name, each
 * written and read through the base class with a ReportGroupDef key. The parent is held only as an
 * ObjectId; no lookup of the parent group happens here. Each setter and getter pair share one key.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ReportGroupDef;
import com.pelsavia.common.value.ObjectId;

/**************************************************
*ReportGroup
**************************************************/

public class ReportGroup extends BusinessObject
{
	/**
	*ReportGroup Constructor
	*/
	public ReportGroup()
	throws PhoenixException
	{
		// Passes a null ObjectId to the base class, where the other constructor passes the
		// caller's id.
		super (ReportGroupDef.REPORTGROUP_DEF, null);
	}
	
	
	/**
	*ReportGroup Constructor
	*@param objID
	*/
	public ReportGroup(ObjectId objID)
	throws PhoenixException
	{
		super (ReportGroupDef.REPORTGROUP_DEF, objID);
	}
	
	
	/**
	*Method setReportGroupId
	*@param reportGroupId
	*/
	public void setReportGroupId(ObjectId reportGroupId)
	throws PhoenixException
	{
		this.setIdField(ReportGroupDef.ID_ReportGroupId, reportGroupId);
	}
	
	
	/**
	*Method setParentReportGroupId
	*@param parentReportGroupId
	*/
	public void setParentReportGroupId(ObjectId parentReportGroupId)
	throws PhoenixException
	{
		// Written to its own key, separate from ID_ReportGroupId.
		this.setIdField(ReportGroupDef.ID_ParentReportGroupId, parentReportGroupId);
	}
	
	
	/**
	*Method setSequenceNum
	*@param sequenceNum
	*/
	public void setSequenceNum(int sequenceNum)
	throws PhoenixException
	{
		// The sequence number is a primitive int, so a caller cannot pass null; it is stored
		// through setInt.
		this.setInt(ReportGroupDef.ID_SequenceNum, sequenceNum);
	}
	
	
	/**
	*Method setReportGroupName
	*@param reportGroupName
	*/
	public void setReportGroupName(String reportGroupName)
	throws PhoenixException
	{
		this.setStringField(ReportGroupDef.ID_ReportGroupName, reportGroupName);
	}
	
	
	/**
	*Method getReportGroupId
	*@return ObjectId
	*/
	public ObjectId getReportGroupId()
	throws PhoenixException
	{
		return this.getIdField(ReportGroupDef.ID_ReportGroupId);
	}
	
	
	/**
	*Method getParentReportGroupId
	*@return ObjectId
	*/
	public ObjectId getParentReportGroupId()
	throws PhoenixException
	{
		return this.getIdField(ReportGroupDef.ID_ParentReportGroupId);
	}
	
	
	/**
	*Method getSequenceNum
	*@return int
	*/
	public int getSequenceNum()
	throws PhoenixException
	{
		// Returns an int through getInt, from the key setSequenceNum writes.
		return this.getInt(ReportGroupDef.ID_SequenceNum);
	}
	
	
	/**
	*Method getReportGroupName
	*@return String
	*/
	public String getReportGroupName()
	throws PhoenixException
	{
		// Reads the name setReportGroupName stores.
		return this.getString(ReportGroupDef.ID_ReportGroupName);
	}
}
