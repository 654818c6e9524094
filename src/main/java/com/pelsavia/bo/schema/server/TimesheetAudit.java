package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.TimesheetApprovingAs;
import com.pelsavia.enm.TimesheetStatus;

import java.sql.Date;

/**
 * Typed wrapper over the TIMESHEETAUDIT_DEF record: each accessor reads or writes one field slot
 * by its fixed index, 0 through 22, so a setter and its getter must use the same index.
 */
public class TimesheetAudit extends BusinessObject
{
    public TimesheetAudit() throws PhoenixException
    {
        // A null id is passed for a new record, while the other constructor binds to an existing
        // one.
        super(TimesheetAuditDef.TIMESHEETAUDIT_DEF, null);
    }

    public TimesheetAudit(ObjectId objID) throws PhoenixException
    {
        super(TimesheetAuditDef.TIMESHEETAUDIT_DEF, objID);
    }

    public void setTimesheetAuditId(ObjectId timesheetAuditId) throws PhoenixException
    {
        setIdField(0, timesheetAuditId);
    }

    public void setAuditDate(java.sql.Date auditDate) throws PhoenixException
    {
        setDate(1, auditDate);
    }

    public void setResourceId(ObjectId resourceId) throws PhoenixException
    {
        setIdField(2, resourceId);
    }

    public void setResourceShortName(String resourceShortName) throws PhoenixException
    {
        setStringField(3, resourceShortName);
    }

    public void setResourceName(String resourceName) throws PhoenixException
    {
        setStringField(4, resourceName);
    }

    public void setTimesheetStatus(TimesheetStatus timesheetStatus) throws PhoenixException
    {
        // Enum fields are stored as their toString text, and a null status throws
        // NullPointerException before anything is stored.
        setStringField(5, timesheetStatus.toString());
    }

    /**
     * Slots 6 to 13 hold hour totals as doubles, in four pairs of hours and overtime hours:
     * regular, pending regular, overhead and pending overhead.
     */
    public void setRegularHours(double regularHours) throws PhoenixException
    {
        setDouble(6, regularHours);
    }

    public void setRegularOverTimeHours(double regularOverTimeHours) throws PhoenixException
    {
        setDouble(7, regularOverTimeHours);
    }

    public void setPendingRegularHours(double pendingRegularHours) throws PhoenixException
    {
        setDouble(8, pendingRegularHours);
    }

    public void setPendingRegularOvertimeHours(double pendingRegularOvertimeHours) throws PhoenixException
    {
        setDouble(9, pendingRegularOvertimeHours);
    }

    public void setOverheadHours(double overheadHours) throws PhoenixException
    {
        setDouble(10, overheadHours);
    }

    public void setOverheadOvertimeHours(double overheadOvertimeHours) throws PhoenixException
    {
        setDouble(11, overheadOvertimeHours);
    }

    public void setPendingOverheadHours(double pendingOverheadHours) throws PhoenixException
    {
        setDouble(12, pendingOverheadHours);
    }

    public void setPendingOverheadOvertimeHours(double pendingOverheadOvertimeHours) throws PhoenixException
    {
        setDouble(13, pendingOverheadOvertimeHours);
    }

    public void setTimesheetPeriodId(ObjectId timesheetPeriodId) throws PhoenixException
    {
        setIdField(14, timesheetPeriodId);
    }

    /**
     * Slots 15 and 16 hold the period start and end dates as java.sql.Date, beside the period id
     * in slot 14.
     */
    public void setTimesheetPeriodStartDate(java.sql.Date timesheetPeriodStartDate) throws PhoenixException
    {
        setDate(15, timesheetPeriodStartDate);
    }

    public void setTimesheetPeriodEndDate(java.sql.Date timesheetPeriodEndDate) throws PhoenixException
    {
        setDate(16, timesheetPeriodEndDate);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(17, projectId);
    }

    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringField(18, projectShortName);
    }

    public void setResourceHourStatus(ResourceHourStatus resourceHourStatus) throws PhoenixException
    {
        // Stored as text, so getResourceHourStatus parses slot 19 back through
        // ResourceHourStatus.getResourceHourStatus.
        setStringField(19, resourceHourStatus.toString());
    }

    public void setApproverUserId(ObjectId approverUserId) throws PhoenixException
    {
        setIdField(20, approverUserId);
    }

    public void setApproverUserName(String approverUserName) throws PhoenixException
    {
        setStringField(21, approverUserName);
    }

    public void setTimesheetApprovingAs(TimesheetApprovingAs timesheetApprovingAs) throws PhoenixException
    {
        // A null argument throws here before the field is set, as with the other enum setters.
        setStringField(22, timesheetApprovingAs.toString());
    }

    public ObjectId getTimesheetAuditId() throws PhoenixException
    {
        return getIdField(0);
    }

    public Date getAuditDate() throws PhoenixException
    {
        return getDate(1);
    }

    public ObjectId getResourceId() throws PhoenixException
    {
        return getIdField(2);
    }

    public String getResourceShortName() throws PhoenixException
    {
        return getString(3);
    }

    public String getResourceName() throws PhoenixException
    {
        return getString(4);
    }

    /**
     * Turns the stored text in slot 5 back into a TimesheetStatus; the result depends on the text
     * having been written by setTimesheetStatus.
     */
    public TimesheetStatus getTimesheetStatus() throws PhoenixException
    {
        String sType = getString(5);
        return TimesheetStatus.getTimesheetStatus(sType);
    }

    public double getRegularHours() throws PhoenixException
    {
        return getDouble(6);
    }

    public double getRegularOverTimeHours() throws PhoenixException
    {
        return getDouble(7);
    }

    public double getPendingRegularHours() throws PhoenixException
    {
        return getDouble(8);
    }

    public double getPendingRegularOvertimeHours() throws PhoenixException
    {
        return getDouble(9);
    }

    public double getOverheadHours() throws PhoenixException
    {
        return getDouble(10);
    }

    public double getOverheadOvertimeHours() throws PhoenixException
    {
        return getDouble(11);
    }

    public double getPendingOverheadHours() throws PhoenixException
    {
        return getDouble(12);
    }

    public double getPendingOverheadOvertimeHours() throws PhoenixException
    {
        return getDouble(13);
    }

    public ObjectId getTimesheetPeriodId() throws PhoenixException
    {
        return getIdField(14);
    }

    public Date getTimesheetPeriodStartDate() throws PhoenixException
    {
        return getDate(15);
    }

    public Date getTimesheetPeriodEndDate() throws PhoenixException
    {
        return getDate(16);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(17);
    }

    public String getProjectShortName() throws PhoenixException
    {
        return getString(18);
    }

    public ResourceHourStatus getResourceHourStatus() throws PhoenixException
    {
        String sType = getString(19);
        return ResourceHourStatus.getResourceHourStatus(sType);
    }

    public ObjectId getApproverUserId() throws PhoenixException
    {
        return getIdField(20);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getString(21);
    }

    /**
     * Reads slot 22 and converts it with TimesheetApprovingAs.getTimesheetApprovingAs, the inverse
     * of the toString write in the setter.
     */
    public TimesheetApprovingAs getTimesheetApprovingAs() throws PhoenixException
    {
        String sType = getString(22);
        return TimesheetApprovingAs.getTimesheetApprovingAs(sType);
    }
}
