/*
 * Links a project to a report and keeps the report job reference, last run date and generated
 * document name together as one business object. Each accessor reads or writes one field through
 * the inherited BusinessObject helpers, keyed by a constant from ProjectReportDef, so that
 * definition decides which fields exist and their types. The report name has a getter but no
 * setter in this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.ReportJobValue;

/**
 * ProjectReport business object used by Phoenix.
 */  
public class 
ProjectReport extends BusinessObject
{
  public ProjectReport()
    throws PhoenixException
  {
    // Passing null in place of an ObjectId is the only difference from the other constructor,
    // which uses the same definition.
    super(ProjectReportDef.PROJECTREPORT_DEF, null);
  }

  public ProjectReport(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectReportDef.PROJECTREPORT_DEF, objID);
  }

// Set methods

  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(ProjectReportDef.ID_ProjectId, projectId);
  }
  public void 
  setReportId(ObjectId reportId)
    throws PhoenixException
  {
    setIdField(ProjectReportDef.ID_ReportId, reportId);
  }
  public void 
  setReportJobRef(ReportJobValue reportJobRef)
    throws PhoenixException
  {
    // Job references go through the dedicated ProjectReportJobRef helper rather than setIdField,
    // and getReportJobRef reads the same field back through the matching getter.
    setProjectReportJobRef(ProjectReportDef.ID_ReportJobRef, reportJobRef);
  }
  /**
   * Last run date
   */
  public void 
  setLastRunDate(java.sql.Date lastRunDate)
    throws PhoenixException
  {
    setDate(ProjectReportDef.ID_LastRunDate, lastRunDate);
  }
// Get methods
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(ProjectReportDef.ID_ProjectId);
  }
  public ObjectId 
  getReportId()
    throws PhoenixException
  {
    return getIdField(ProjectReportDef.ID_ReportId);
  }
  public ReportJobValue 
  getReportJobRef()
    throws PhoenixException
  {
    return getProjectReportJobRef(ProjectReportDef.ID_ReportJobRef);
  }
  /**
   * Name of the document created from the job.
   */
  public String 
  getReportName()
    throws PhoenixException
  {
    return getString(ProjectReportDef.ID_ReportName);
  }
  /**
   * Last run date
   */
  public java.sql.Date 
  getLastRunDate()
    throws PhoenixException
  {
    return getDate(ProjectReportDef.ID_LastRunDate);
  }
}
