/*
 * Holds the identity and status of a report job for a project as plain strings. A caller fills the
 * fields through the setters and reads them back through the getters, with no checks or conversion
 * in between. Each field starts as an empty string, so a getter returns "" until its setter has
 * run.
 */
package com.pelsavia.common.value;

import java.io.Serializable;

public class ProjectReportJobRef implements Serializable
{

    /**
     * Fixed so that serialized instances still read back after compatible edits to the fields;
     * changing it makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -9008344393658966546L;

    private String m_JobId = "";

    private String m_ReportId = "";

    private String m_ReportFilterId = "";

    private String m_ReportFilterType = "";

    private String m_ReportType = "";

    private String m_ReportName = "";

    private String m_ProjectId = "";

    private String m_ReportState = "";

    private String m_JobType = "";

    private String m_JobStatus = "";

    /**
     * Kept in whatever text format the caller supplies; nothing here parses or orders it, so
     * comparing two run dates depends on that format.
     */
    private String m_LastRunDate = "";

    private String m_LastErrorDescription = "";

    private String m_JobRecurringType = "";

    /**
     * Like the last run date, this is unparsed text.
     */
    private String m_SubmittedDate = "";

    private String m_RecurrenceScheduleType = "";

    /**
     * Stores the value as given with no null check, so passing null replaces the empty-string
     * default and the matching getter then returns null.
     */
    public void setJobId(String sJobId)
    {
        m_JobId = sJobId;
    }

    public void setReportId(String sReportId)
    {
        m_ReportId = sReportId;
    }

    public void setReportFilterId(String sReportFilterId)
    {
        m_ReportFilterId = sReportFilterId;
    }

    public void setReportFilterType (String sReportFilterType)
    {
        m_ReportFilterType = sReportFilterType;
    }

    public void setReportType(String sReportType)
    {
        m_ReportType = sReportType;
    }

    public void setReportName(String sReportName)
    {
        m_ReportName = sReportName;
    }

    public void setProjectId(String sProjectId)
    {
        m_ProjectId = sProjectId;
    }

    public void setReportState(String sReportState)
    {
        m_ReportState = sReportState;
    }

    public void setJobType(String sJobType)
    {
        m_JobType = sJobType;
    }

    public void setJobStatus(String sJobStatus)
    {
        m_JobStatus = sJobStatus;
    }

    public void setLastRunDate(String sLastRunDate)
    {
        m_LastRunDate = sLastRunDate;
    }

    public void setLastErrorDescription(String sLastErrorDescription)
    {
        m_LastErrorDescription = sLastErrorDescription;
    }

    public void setJobRecurringType(String sJobRecurringType)
    {
        m_JobRecurringType = sJobRecurringType;
    }

    public void setSubmittedDate(String sSubmittedDate)
    {
        m_SubmittedDate = sSubmittedDate;
    }

    public void setRecurrenceScheduleType(String sRecurrenceScheduleType)
    {
        m_RecurrenceScheduleType = sRecurrenceScheduleType;
    }

    /**
     * Returns "" if setJobId was never called, or exactly the last value set, null included.
     */
    public String getJobId()
    {
        return m_JobId;
    }

    public String getReportId()
    {
        return m_ReportId;
    }

    public String getReportFilterId()
    {
        return m_ReportFilterId;
    }

    public String getReportFilterType()
    {
        return m_ReportFilterType;
    }

    public String getReportType()
    {
        return m_ReportType;
    }

    public String getReportName()
    {
        return m_ReportName;
    }

    public String getProjectId()
    {
        return m_ProjectId;
    }

    public String getReportState()
    {
        return m_ReportState;
    }

    public String getJobType()
    {
        return m_JobType;
    }

    public String getJobStatus()
    {
        return m_JobStatus;
    }

    public String getLastRunDate()
    {
        return m_LastRunDate;
    }

    public String getLastErrorDescription()
    {
        return m_LastErrorDescription;
    }

    public String getJobRecurringType()
    {
        return m_JobRecurringType;
    }

    public String getSubmittedDate()
    {
        return m_SubmittedDate;
    }

    public String getRecurrenceScheduleType()
    {
        // Returns "" until setRecurrenceScheduleType runs; no link to the job recurring type field
        // is kept, so both must be set separately.
        return m_RecurrenceScheduleType;
    }
}
