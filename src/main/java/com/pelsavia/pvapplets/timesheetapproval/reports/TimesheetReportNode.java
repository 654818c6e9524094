/*
 * Holds one row of the reports table: a report's id, name, status, last run date, job id, last
 * error text, node kind and, for canned reports, which canned report it is. The canned constructor
 * gives an empty report id and sets the canned type. The other constructor takes a real id and
 * leaves the canned type null. The table model hands whole nodes to the renderers, which read the
 * field each column shows, and toString gives the report name.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the data for each row of the timesheet reports table.
 * 
 */
public class TimesheetReportNode implements Serializable
{
  private static final long serialVersionUID = 1275180588460657122L;

  /**
   * Fixed at construction; canned rows always carry the empty string here.
   */
  private final String m_reportId;
  /**
   * Null until setJobId is called, since neither constructor sets it.
   */
  private String m_jobId;
  private String m_reportname;
  private String m_reportStatus;
  private String m_lastRunDate;
  private String m_lastErrorDesc;
  private final TimesheetReportNodeType m_nodeType;
  /**
   * Not final because the canned constructor assigns it after delegating; it stays null for nodes
   * built with a report id.
   */
  private TimesheetCannedReportType m_cannedType;


  public TimesheetReportNode(TimesheetCannedReportType cannedType, String reportName,
    String reportStatus, String lastRunDate, TimesheetReportNodeType nodeType)
  {
    // The delegating call must come first in a constructor, so the canned type can only be stored
    // after the shared fields are set.
    this("", reportName, reportStatus, lastRunDate, nodeType);
    m_cannedType = cannedType;
  }

  public TimesheetReportNode(String reportId, String reportName, String reportStatus,
    String lastRunDate, TimesheetReportNodeType nodeType)
  {
    m_reportId = reportId;
    m_reportname = reportName;
    m_reportStatus = reportStatus;
    m_lastRunDate = lastRunDate;
    m_nodeType = nodeType;
  }

  public String getReportId()
  {
    return m_reportId;
  }

  public String getJobId()
  {
    return m_jobId;
  }

  public void setJobId(String jobId)
  {
    m_jobId = jobId;
  }

  public String getReportname()
  {
    return m_reportname;
  }

  public void setReportname(String reportname)
  {
    this.m_reportname = reportname;
  }

  public String getReportStatus()
  {
    return m_reportStatus;
  }

  public void setReportStatus(String status)
  {
    m_reportStatus = status;
  }

  public String getLastRunDate()
  {
    return m_lastRunDate;
  }

  public void setLastRunDate(String runDate)
  {
    m_lastRunDate = runDate;
  }

  public TimesheetReportNodeType getReportNodeType()
  {
    return m_nodeType;
  }

  public TimesheetCannedReportType getCannedReportType()
  {
    return m_cannedType;
  }

  @Override
  public String toString()
  {
    return m_reportname;
  }

  public void setLastErrorDescription(String lastErrorDescription)
  {
    m_lastErrorDesc = lastErrorDescription;
  }

  public String getLastErrorDescription()
  {
    return m_lastErrorDesc;
  }

  /*
   * Canned report types
   */
  public static enum TimesheetCannedReportType
  {
    SELECTED("SELECTED"), //
    ALL("ALL"), //
    WITH_NOTES("WITH_NOTES"), //
    WITHOUT_NOTES("WITHOUT_NOTES"), //
    NOT_SUBMITTED("NOT_SUBMITTED"), //
    REJECTED("REJECTED");

    private String m_ReportType;
    private static Map<String, TimesheetCannedReportType> m_cannedReportType;
    /**
     * Filled when the enum class initialises, after all six constants exist, so lookups work from
     * the first call.
     */
    static
    {
      // lookup of the canned report types by their name
      m_cannedReportType = new HashMap<String, TimesheetCannedReportType>();
      m_cannedReportType.put("SELECTED", SELECTED);
      m_cannedReportType.put("ALL", ALL);
      m_cannedReportType.put("WITH_NOTES", WITH_NOTES);
      m_cannedReportType.put("WITHOUT_NOTES", WITHOUT_NOTES);
      m_cannedReportType.put("NOT_SUBMITTED", NOT_SUBMITTED);
      m_cannedReportType.put("REJECTED", REJECTED);
    }

    TimesheetCannedReportType(String reportType)
    {
      m_ReportType = reportType;
    }

    /**
     * Exact, case-sensitive lookup that returns null instead of throwing when nothing matches,
     * e.g. "ALL" gives ALL but "all" gives null.
     */
    public static TimesheetCannedReportType getCannedReportType(String sDesc)
    {
      return m_cannedReportType.get(sDesc);
    }

    @Override
    public String toString()
    {
      // Each constant's text equals its name, so passing toString output back to
      // getCannedReportType returns the same constant.
      return m_ReportType;
    }
  }

  /*
   * Report Node types
   */
  public static enum TimesheetReportNodeType
  {
    /**
     * The reports-column renderer draws CUSTOM nodes whose status maps to COMPLETE as bold
     * underlined links.
     */
    GROUPING, CANNED, CUSTOM
  }
}
