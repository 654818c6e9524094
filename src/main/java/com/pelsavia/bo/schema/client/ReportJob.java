package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

import java.io.Serializable;

/**
 * The ReportJob class.
 */
public class ReportJob extends BusinessObject implements Serializable
{
    /**
     * Constructs the ReportJob.
     *
     * @param sessionCommands an active session connection.
     * @throws PhoenixException on internal errors.
     */
    public ReportJob(PSessionCommands sessionCommands)
            throws PhoenixException
    {
        // Passes a null ID, so the object starts without an identity and is bound to the ReportJob
        // field layout in ReportJobDef.REPORTJOB_DEF.
        super(sessionCommands, ReportJobDef.REPORTJOB_DEF, null);
    }

    /**
     * Constructs the ReportJob given an ID.
     *
     * @param sessionCommands an active session connection.
     * @param objID the ID to use
     * @throws PhoenixException on internal errors.
     */
    public ReportJob(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        // Binds this object to an existing record through objID. Every positional index used by
        // the setters and getters below refers to the field layout of REPORTJOB_DEF.
        super(sessionCommands, ReportJobDef.REPORTJOB_DEF, objID);
    }

    /**
     * Add Icon field to input string of field names.
     *
     * @param fieldNames string to add icon field names to.
     * @return new string of field names with
     * icon field names added.
     * @throws PhoenixException if error occurs
     */

    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // Delegates to the shared helper with this class's definition, so icon fields are resolved
        // against the ReportJob layout rather than another type's.
        return BusinessObject.addIconFieldNames(ReportJobDef.REPORTJOB_DEF, fieldNames);
    }

    /**
     * Sets a value for jobId
     * <br> <b> Primary Key , Not Editable </b>
     *
     * @param jobId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setJobId(String jobId)
            throws PhoenixException
    {
        // Position 0 is the primary key. Setters address fields by raw position while most getters
        // use the named FLD_ constants, so both must point to the same slot in ReportJobDef.
        setObjectId(ReportJobDef.ID_JobId, jobId);
    }

    /**
     * Sets a value for reportId
     * <br> <b> Editable </b>
     *
     * @param reportId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setReportId(String reportId)
            throws PhoenixException
    {
        // Position 1 holds an object reference and is set through setObjectId, so the string is
        // handled as an ID, not as free text.
        setObjectId(ReportJobDef.ID_ReportId, reportId);
    }

    /**
     * Sets a value for reportFilterId
     * <br> <b> Editable </b>
     *
     * @param reportFilterId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setReportFilterId(String reportFilterId)
            throws PhoenixException
    {
        // Position 2 is also an ID-typed slot. Changing its index without matching the definition
        // would write the value into a different field.
        setObjectId(ReportJobDef.ID_ReportFilterId, reportFilterId);
    }

    /**
     * Sets a value for reportFilterType
     * <br> <b> Editable </b>
     *
     * @param reportFilterType value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setReportFilterType(String reportFilterType)
            throws PhoenixException
    {
        // Position 3 is stored as a plain string, with no lookup or conversion on the way in.
        setStringValue(ReportJobDef.ID_ReportFilterType, reportFilterType);
    }

    /**
     * Sets a value for personalWSFlag
     * <br> <b> Editable </b>
     *
     * @param personalWSFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setPersonalWSFlag(String personalWSFlag)
            throws PhoenixException
    {
        // Position 4 is stored as-is. This flag goes through setStringValue, not setYesNo, so no
        // yes/no conversion is applied here.
        setStringValue(ReportJobDef.ID_PersonalWSFlag, personalWSFlag);
    }

    /**
     * Sets a value for recurrenceScheduleType
     * <br> <b> Editable </b> <b> Enum Type </b>
     *
     * @param recurrenceScheduleType value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setRecurrenceScheduleType(String recurrenceScheduleType)
            throws PhoenixException
    {
        // The input is first resolved through RecurrenceScheduleType, and that enum's toString
        // form is what gets stored. Index 20 must stay equal to the one read in
        // getRecurrenceScheduleType.
        setStringValue(ReportJobDef.ID_RecurrenceScheduleType, RecurrenceScheduleType.getRecurrenceScheduleType(recurrenceScheduleType).toString());
    }

    /**
     * Gets the value for jobId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getJobId()
            throws PhoenixException
    {
        // The integer key is returned as text through formatIntAsString, keeping the getter's type
        // consistent with the String-based setter.
        return formatIntAsString(ReportJobDef.FLD_JobId);
    }

    /**
     * Gets the value for reportId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportId()
            throws PhoenixException
    {
        return formatIntAsString(ReportJobDef.FLD_ReportId);
    }

    /**
     * Gets the value for reportFilterId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportFilterId()
            throws PhoenixException
    {
        return formatIntAsString(ReportJobDef.FLD_ReportFilterId);
    }

    /**
     * Gets the value for reportFilterType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportFilterType()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_ReportFilterType);
    }

    /**
     * Gets the value for personalWSFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getPersonalWSFlag()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_PersonalWSFlag);
    }

    /**
     * Gets the value for reportData
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportData()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_ReportData);
    }

    /**
     * Gets the value for reportType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportType()
            throws PhoenixException
    {
        // Reads the raw stored code at position 6. The caller receives the localized description
        // for that code, not the code itself.
        String sType = formatDefault(ReportJobDef.ID_ReportType);
        ReportType type = ReportType.getReportType(sType);
        // The description is localized with the session's string localizer, so the text returned
        // depends on the session.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for reportName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportName()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_ReportName);
    }

    /**
     * Gets the value for globalFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getGlobalFlag()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_GlobalFlag);
    }

    /**
     * Gets the value for projectId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getProjectId()
            throws PhoenixException
    {
        return formatIntAsString(ReportJobDef.FLD_ProjectId);
    }

    /**
     * Gets the value for reportState
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getReportState()
            throws PhoenixException
    {
        // Position 10 is read raw and mapped through ReportState before it is localized.
        String sType = formatDefault(ReportJobDef.ID_ReportState);
        ReportState type = ReportState.getReportState(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for userId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUserId()
            throws PhoenixException
    {
        return formatIntAsString(ReportJobDef.FLD_UserId);
    }

    /**
     * Gets the value for jobName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getJobName()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_JobName);
    }

    /**
     * Gets the value for jobType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getJobType()
            throws PhoenixException
    {
        // Position 13 holds the job type code. The returned value is a display string from
        // JobType, not the stored code.
        String sType = formatDefault(ReportJobDef.ID_JobType);
        JobType type = JobType.getJobType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for jobStatus
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getJobStatus()
            throws PhoenixException
    {
        // Position 14 holds the job status code and is translated to its localized description in
        // the same way.
        String sType = formatDefault(ReportJobDef.ID_JobStatus);
        JobStatus type = JobStatus.getJobStatus(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for lastRunDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastRunDate()
            throws PhoenixException
    {
        // Dates are returned already formatted as strings through formatDate.
        return formatDate(ReportJobDef.FLD_LastRunDate);
    }

    /**
     * Gets the value for lastErrorDescription
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastErrorDescription()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_LastErrorDescription);
    }

    /**
     * Gets the value for jobRecurringType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getJobRecurringType()
            throws PhoenixException
    {
        // Position 17 holds the recurring type code, which JobRecurringType maps to localized
        // text.
        String sType = formatDefault(ReportJobDef.ID_JobRecurringType);
        JobRecurringType type = JobRecurringType.getJobRecurringType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the value for submittedDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getSubmittedDate()
            throws PhoenixException
    {
        return formatDate(ReportJobDef.FLD_SubmittedDate);
    }

    /**
     * Gets the value for recurringData
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getRecurringData()
            throws PhoenixException
    {
        return getStringArray(ReportJobDef.FLD_RecurringData);
    }

    /**
     * Gets the value for recurrenceScheduleType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getRecurrenceScheduleType()
            throws PhoenixException
    {
        // Reads the same position 20 that setRecurrenceScheduleType writes. The returned value is
        // the localized description, so it can differ from the string that was passed to the
        // setter.
        String sType = formatDefault(ReportJobDef.ID_RecurrenceScheduleType);
        RecurrenceScheduleType type = RecurrenceScheduleType.getRecurrenceScheduleType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }



}
