/*
 * Client wrapper for a timesheet audit record whose fields are written and read through
 * BusinessObject. Setters convert String input with inherited helpers keyed by ID_ constants, and
 * getters read through helpers keyed by FLD_ constants. Three fields are enum-backed:
 * TimesheetStatus, ResourceHourStatus and TimesheetApprovingAs. Each of their setters stores the
 * enum's toString code, and each getter resolves the stored value through the same enum and
 * returns its localized description. The eight hour fields are the other distinct group: they are
 * written with setNonNegativeValue and read back with getRawString instead of a formatter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.TimesheetApprovingAs;
import com.pelsavia.enm.TimesheetStatus;

import java.io.Serializable;

/**
 * This class manages the value objects for TimesheetAudit.
 */
public class TimesheetAudit extends BusinessObject implements Serializable
{
    public TimesheetAudit(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base class. The two-argument constructor passes the
        // caller's objID, and both use TIMESHEETAUDIT_DEF.
        super(sessionCommands, TimesheetAuditDef.TIMESHEETAUDIT_DEF, null);
    }

    public TimesheetAudit(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, TimesheetAuditDef.TIMESHEETAUDIT_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static, so it needs no instance. It hands this type's definition to the shared
        // BusinessObject helper and returns that helper's String unchanged.
        return BusinessObject.addIconFieldNames(TimesheetAuditDef.TIMESHEETAUDIT_DEF,
                existingFieldNames);
    }
    
    /*
     * Settable Methods
     */
    public void setTimesheetAuditId(String objID) throws PhoenixException
    {
        // Id fields take a String and go through setObjectId. Their getters return them through
        // formatIntAsString.
        setObjectId(TimesheetAuditDef.ID_TimesheetAuditId, objID);
    }

    public void setAuditDate(String value) throws PhoenixException
    {
        // Dates are passed as Strings to setDate, and the matching getters return them through
        // formatDate.
        setDate(TimesheetAuditDef.ID_AuditDate, value);
    }

    public void setResourceId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetAuditDef.ID_ResourceId, objID);
    }

    public void setResourceShortName(String value) throws PhoenixException
    {
        setStringValue(TimesheetAuditDef.ID_ResourceShortName, value);
    }

    public void setResourceName(String value) throws PhoenixException
    {
        setStringValue(TimesheetAuditDef.ID_ResourceName, value);
    }

    public void setTimesheetStatus(String value) throws PhoenixException
    {
        // Stores the code produced by TimesheetStatus.getTimesheetStatus(value).toString(), not
        // the raw argument. Any input the lookup accepts is therefore reduced to that enum's code
        // before setStringValue runs.
        String enumCode = TimesheetStatus.getTimesheetStatus(value).toString();
        setStringValue(TimesheetAuditDef.ID_TimesheetStatus, enumCode);
    }

    public void setRegularHours(String value) throws PhoenixException
    {
        // All eight hour setters use setNonNegativeValue rather than setStringValue or
        // setIntValue. How the String is converted and what input is accepted are decided by that
        // inherited method, not here.
        setNonNegativeValue(TimesheetAuditDef.ID_RegularHours, value);
    }

    public void setRegularOverTimeHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_RegularOverTimeHours, value);
    }

    public void setPendingRegularHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_PendingRegularHours, value);
    }

    public void setPendingRegularOvertimeHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_PendingRegularOvertimeHours, value);
    }

    public void setOverheadHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_OverheadHours, value);
    }

    public void setOverheadOvertimeHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_OverheadOvertimeHours, value);
    }

    public void setPendingOverheadHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_PendingOverheadHours, value);
    }

    public void setPendingOverheadOvertimeHours(String value) throws PhoenixException
    {
        setNonNegativeValue(TimesheetAuditDef.ID_PendingOverheadOvertimeHours, value);
    }

    public void setTimesheetPeriodId(String objID) throws PhoenixException
    {
        // The period id and its start and end dates are three independent setters. Each one writes
        // only its own field.
        setObjectId(TimesheetAuditDef.ID_TimesheetPeriodId, objID);
    }

    public void setTimesheetPeriodStartDate(String value) throws PhoenixException
    {
        setDate(TimesheetAuditDef.ID_TimesheetPeriodStartDate, value);
    }

    public void setTimesheetPeriodEndDate(String value) throws PhoenixException
    {
        setDate(TimesheetAuditDef.ID_TimesheetPeriodEndDate, value);
    }

    public void setProjectId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetAuditDef.ID_ProjectId, objID);
    }

    public void setProjectShortName(String value) throws PhoenixException
    {
        setStringValue(TimesheetAuditDef.ID_ProjectShortName, value);
    }

    public void setResourceHourStatus(String value) throws PhoenixException
    {
        // Same pattern as the status setter, but through ResourceHourStatus: the enum's toString
        // code is what gets stored.
        String enumCode = ResourceHourStatus.getResourceHourStatus(value).toString();
        setStringValue(TimesheetAuditDef.ID_ResourceHourStatus, enumCode);
    }

    public void setApproverUserId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetAuditDef.ID_ApproverUserId, objID);
    }

    public void setApproverUserName(String value) throws PhoenixException
    {
        setStringValue(TimesheetAuditDef.ID_ApproverUserName, value);
    }

    public void setTimesheetApprovingAs(String value) throws PhoenixException
    {
        // TimesheetApprovingAs is resolved from the argument, and its toString code is stored
        // through setStringValue.
        String enumCode = TimesheetApprovingAs.getTimesheetApprovingAs(value).toString();
        setStringValue(TimesheetAuditDef.ID_TimesheetApprovingAs, enumCode);
    }

    /*
     * Simple Getters
     */
    public String getTimesheetAuditId() throws PhoenixException
    {
        return formatIntAsString(TimesheetAuditDef.FLD_TimesheetAuditId);
    }

    public String getAuditDate() throws PhoenixException
    {
        return formatDate(TimesheetAuditDef.FLD_AuditDate);
    }

    public String getResourceId() throws PhoenixException
    {
        return formatIntAsString(TimesheetAuditDef.FLD_ResourceId);
    }

    public String getResourceShortName() throws PhoenixException
    {
        return getStringArray(TimesheetAuditDef.FLD_ResourceShortName);
    }

    public String getResourceName() throws PhoenixException
    {
        return getStringArray(TimesheetAuditDef.FLD_ResourceName);
    }

    public String getTimesheetStatus() throws PhoenixException
    {
        // Reads the code with formatDefault on the ID_ constant and resolves it through
        // TimesheetStatus. It returns the entry's description from the session's string localizer,
        // so the result is display text.
        String defaultValue = formatDefault(TimesheetAuditDef.ID_TimesheetStatus);
        TimesheetStatus timesheetStatus = TimesheetStatus.
                getTimesheetStatus(defaultValue);
        return timesheetStatus.getDescription(sessionCommands.
                                                   getStringLocalizer());
    }

    public String getRegularHours() throws PhoenixException
    {
        // Read with getRawString instead of the format helpers used by the other getters. All
        // eight hour getters follow this pattern.
        return getRawString(TimesheetAuditDef.FLD_RegularHours);
    }

    public String getRegularOverTimeHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_RegularOverTimeHours);
    }

    public String getPendingRegularHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_PendingRegularHours);
    }

    public String getPendingRegularOvertimeHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_PendingRegularOvertimeHours);
    }

    public String getOverheadHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_OverheadHours);
    }

    public String getOverheadOvertimeHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_OverheadOvertimeHours);
    }

    public String getPendingOverheadHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_PendingOverheadHours);
    }

    public String getPendingOverheadOvertimeHours() throws PhoenixException
    {
        return getRawString(TimesheetAuditDef.FLD_PendingOverheadOvertimeHours);
    }

    public String getTimesheetPeriodId() throws PhoenixException
    {
        return formatIntAsString(TimesheetAuditDef.FLD_TimesheetPeriodId);
    }

    public String getTimesheetPeriodStartDate() throws PhoenixException
    {
        return formatDate(TimesheetAuditDef.FLD_TimesheetPeriodStartDate);
    }

    public String getTimesheetPeriodEndDate() throws PhoenixException
    {
        return formatDate(TimesheetAuditDef.FLD_TimesheetPeriodEndDate);
    }

    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(TimesheetAuditDef.FLD_ProjectId);
    }

    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(TimesheetAuditDef.FLD_ProjectShortName);
    }

    public String getResourceHourStatus() throws PhoenixException
    {
        // Mirrors getTimesheetStatus: formatDefault on the ID_ constant, lookup through
        // ResourceHourStatus, then the localized description.
        String defaultValue = formatDefault(TimesheetAuditDef.ID_ResourceHourStatus);
        ResourceHourStatus resourceHourStatus = ResourceHourStatus.
                getResourceHourStatus(defaultValue);
        return resourceHourStatus.getDescription(sessionCommands.
                                                   getStringLocalizer());
    }

    public String getApproverUserId() throws PhoenixException
    {
        return formatIntAsString(TimesheetAuditDef.FLD_ApproverUserId);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getStringArray(TimesheetAuditDef.FLD_ApproverUserName);
    }

    public String getTimesheetApprovingAs() throws PhoenixException
    {
        // Same steps with TimesheetApprovingAs. This is the third and last enum-backed getter in
        // this class.
        String defaultValue = formatDefault(TimesheetAuditDef.ID_TimesheetApprovingAs);
        TimesheetApprovingAs timesheetApprovingAs = TimesheetApprovingAs.
                getTimesheetApprovingAs(defaultValue);
        return timesheetApprovingAs.getDescription(sessionCommands.
                                                   getStringLocalizer());
    }

}
