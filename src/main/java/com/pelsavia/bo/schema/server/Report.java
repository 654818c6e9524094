/*
 * Wraps a report record whose fields are written and read through the BusinessObject base class
 * with ReportDef keys. Most accessors pass values straight through, but report type and report
 * state are enums kept as strings: their setters reject null and the NULL constant and then store
 * toString(), and their getters turn the stored string back into the enum with its own lookup
 * method. The record also carries a group id and a group name as two independent fields, and
 * report data as a LongString.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ReportDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

/**************************************************
*Report
**************************************************/

public class Report extends BusinessObject
{
	/**
	*Report Constructor
	*/
	public Report()
	throws PhoenixException
	{
		super (ReportDef.REPORT_DEF, null);
	}
	
	
	/**
	*Report Constructor
	*@param objID
	*/
	public Report(ObjectId objID)
	throws PhoenixException
	{
		super (ReportDef.REPORT_DEF, objID);
	}
	
	
	/**
	*Method setReportId
	*@param reportId
	*/
	public void setReportId(ObjectId reportId)
	throws PhoenixException
	{
		// ReportId is a field of its own, set with setIdField like the group and project ids.
		this.setIdField(ReportDef.ID_ReportId, reportId);
	}
	
	
	/**
	*Method setReportType
	*@param reportType
	*/
	public void setReportType(ReportType reportType)
	throws PhoenixException
	{
		String sReportType;
		// Both a Java null and the ReportType.NULL constant are refused with a PhoenixException,
		// so nothing is written in either case.
		if((reportType == null) || (reportType == ReportType.NULL))
			throw new PhoenixException("ReportType cannot be null.");
		else
		{
			// The stored text is whatever toString returns; getReportType turns it back with
			// ReportType.getReportType, so the two must keep agreeing on this form.
			sReportType = reportType.toString();
			this.setStringField(ReportDef.ID_ReportType, sReportType);
		}
	}
	
	
	/**
	*Method setReportName
	*@param reportName
	*/
	public void setReportName(String reportName)
	throws PhoenixException
	{
		this.setStringField(ReportDef.ID_ReportName, reportName);
	}
	
	
	/**
	*Method setGlobalFlag
	*@param globalFlag
	*/
	public void setGlobalFlag(String globalFlag)
	throws PhoenixException
	{
		// The flag is stored as free text, with no check on its value.
		this.setStringField(ReportDef.ID_GlobalFlag, globalFlag);
	}
	
	
	/**
	*Method setReportGroupId
	*@param reportGroupId
	*/
	public void setReportGroupId(ObjectId reportGroupId)
	throws PhoenixException
	{
		this.setIdField(ReportDef.ID_ReportGroupId, reportGroupId);
	}
	
	
	/**
	*Method setReportGroupName
	*@param reportGroupName
	*/
	public void setReportGroupName(String reportGroupName)
	throws PhoenixException
	{
		// Kept apart from ReportGroupId; setting either one does not update the other.
		this.setStringField(ReportDef.ID_ReportGroupName, reportGroupName);
	}
	
	
	/**
	*Method setProjectId
	*@param projectId
	*/
	public void setProjectId(ObjectId projectId)
	throws PhoenixException
	{
		this.setIdField(ReportDef.ID_ProjectId, projectId);
	}
	
	
	/**
	*Method setReportState
	*@param reportState
	*/
	public void setReportState(ReportState reportState)
	throws PhoenixException
	{
		String sReportState;
		// Same rule as setReportType: null and ReportState.NULL both throw before any field is
		// written.
		if((reportState == null) || (reportState == ReportState.NULL))
			throw new PhoenixException("ReportState cannot be null.");
		else
		{
			sReportState = reportState.toString();
			this.setStringField(ReportDef.ID_ReportState, sReportState);
		}
	}
	
	
	/**
	*Method setReportData
	*@param reportData
	*/
	public void setReportData(LongString reportData)
	throws PhoenixException
	{
		// Report data goes through the LongString field methods rather than the plain string ones.
		this.setLongString(ReportDef.ID_ReportData, reportData);
	}
	
	
	/**
	*Method setReportArea
	*@param reportArea
	*/
	public void setReportArea(String reportArea)
	throws PhoenixException
	{
		// The area is free text, stored and returned as given.
		this.setStringField(ReportDef.ID_ReportArea, reportArea);
	}
	
	
	/**
	*Method getReportId
	*@return ObjectId
	*/
	public ObjectId getReportId()
	throws PhoenixException
	{
		return this.getIdField(ReportDef.ID_ReportId);
	}
	
	
	/**
	*Method getReportType
	*@return ReportType
	*/
	public ReportType getReportType()
	throws PhoenixException
	{
		// Reads the raw stored string, so the enum returned for it depends on
		// ReportType.getReportType.
		String sType = this.getString(ReportDef.ID_ReportType);
		return ReportType.getReportType(sType);
	}
	
	
	/**
	*Method getReportName
	*@return String
	*/
	public String getReportName()
	throws PhoenixException
	{
		return this.getString(ReportDef.ID_ReportName);
	}
	
	
	/**
	*Method getGlobalFlag
	*@return String
	*/
	public String getGlobalFlag()
	throws PhoenixException
	{
		return this.getString(ReportDef.ID_GlobalFlag);
	}
	
	
	/**
	*Method getReportGroupId
	*@return ObjectId
	*/
	public ObjectId getReportGroupId()
	throws PhoenixException
	{
		return this.getIdField(ReportDef.ID_ReportGroupId);
	}
	
	
	/**
	*Method getReportGroupName
	*@return String
	*/
	public String getReportGroupName()
	throws PhoenixException
	{
		return this.getString(ReportDef.ID_ReportGroupName);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(ReportDef.ID_ProjectId);
	}
	
	
	/**
	*Method getReportState
	*@return ReportState
	*/
	public ReportState getReportState()
	throws PhoenixException
	{
		String sType = this.getString(ReportDef.ID_ReportState);
		// ReportState.getReportState maps the stored text back to an enum, mirroring the toString
		// call in setReportState.
		return ReportState.getReportState(sType);
	}
	
	
	/**
	*Method getReportData
	*@return LongString
	*/
	public LongString getReportData()
	throws PhoenixException
	{
		return this.getLongString(ReportDef.ID_ReportData);
	}
	
	
	/**
	*Method getReportArea
	*@return String
	*/
	public String getReportArea()
	throws PhoenixException
	{
		return this.getString(ReportDef.ID_ReportArea);
	}
}
