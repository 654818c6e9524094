/*
 * Wraps one timesheet audit record as a typed BusinessObject bound to TIMESHEETAUDIT_DEF, with one
 * setter and one getter per column. Each accessor forwards to the base class's generic field
 * methods (setIdField, setDate, setStringField, setDouble and their getters) under a field id
 * constant from TimesheetAuditDef. The class keeps no state of its own, so all values live in the
 * base object. Three enum-typed columns are stored as their toString() text and read back through
 * each enum's static lookup. As a result, a status survives a round trip only if that lookup
 * accepts the text that toString() produced.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.TimesheetApprovingAs;
import com.pelsavia.enm.TimesheetStatus;

import java.sql.Date;

public class TimesheetAudit extends BusinessObject
{
    /**
     * Creates an audit object with no id: null is passed where the other constructor passes objID.
     * Both constructors tie the instance to the same definition, so every TimesheetAuditDef field
     * id used below must belong to TIMESHEETAUDIT_DEF.
     */
    public TimesheetAudit() throws PhoenixException
    {
        super(TimesheetAuditDef.TIMESHEETAUDIT_DEF, null);
    }

    /**
     * Binds the object to the given id by handing objID to BusinessObject unchanged; this class
     * adds no handling of its own for a null or unknown id.
     */
    public TimesheetAudit(ObjectId objID) throws PhoenixException
    {
        super(TimesheetAuditDef.TIMESHEETAUDIT_DEF, objID);
    }

    /**
     * The record's own id sits in an ordinary id field next to the foreign ids (resource, period,
     * project, approver), each written through setIdField under its own constant.
     */
    public void setTimesheetAuditId(ObjectId timesheetAuditId) throws PhoenixException
    {
        setIdField(TimesheetAuditDef.ID_TimesheetAuditId, timesheetAuditId);
    }

    public void setAuditDate(java.sql.Date auditDate) throws PhoenixException
    {
        setDate(TimesheetAuditDef.ID_AuditDate, auditDate);
    }

    public void setResourceId(ObjectId resourceId) throws PhoenixException
    {
        setIdField(TimesheetAuditDef.ID_ResourceId, resourceId);
    }

    public void setResourceShortName(String resourceShortName) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_ResourceShortName, resourceShortName);
    }

    public void setResourceName(String resourceName) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_ResourceName, resourceName);
    }

    /**
     * The status is stored as text, so timesheetStatus must not be null: calling toString() on
     * null throws NullPointerException before anything is written.
     */
    public void setTimesheetStatus(TimesheetStatus timesheetStatus) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_TimesheetStatus, timesheetStatus.toString());
    }

    /**
     * The eight hour counts are passed to setDouble as given, with no rounding, sign check or
     * range check here. For example, 7.5 regular hours and 0.25 overtime hours are stored as
     * exactly those doubles.
     */
    public void setRegularHours(double regularHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_RegularHours, regularHours);
    }

    public void setRegularOverTimeHours(double regularOverTimeHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_RegularOverTimeHours, regularOverTimeHours);
    }

    public void setPendingRegularHours(double pendingRegularHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_PendingRegularHours, pendingRegularHours);
    }

    public void setPendingRegularOvertimeHours(double pendingRegularOvertimeHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_PendingRegularOvertimeHours, pendingRegularOvertimeHours);
    }

    public void setOverheadHours(double overheadHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_OverheadHours, overheadHours);
    }

    public void setOverheadOvertimeHours(double overheadOvertimeHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_OverheadOvertimeHours, overheadOvertimeHours);
    }

    public void setPendingOverheadHours(double pendingOverheadHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_PendingOverheadHours, pendingOverheadHours);
    }

    public void setPendingOverheadOvertimeHours(double pendingOverheadOvertimeHours) throws PhoenixException
    {
        setDouble(TimesheetAuditDef.ID_PendingOverheadOvertimeHours, pendingOverheadOvertimeHours);
    }

    public void setTimesheetPeriodId(ObjectId timesheetPeriodId) throws PhoenixException
    {
        setIdField(TimesheetAuditDef.ID_TimesheetPeriodId, timesheetPeriodId);
    }

    /**
     * Period start and end dates are copies stored on the audit row next to TimesheetPeriodId.
     * This class never checks them against each other or against the period they point to.
     */
    public void setTimesheetPeriodStartDate(java.sql.Date timesheetPeriodStartDate) throws PhoenixException
    {
        setDate(TimesheetAuditDef.ID_TimesheetPeriodStartDate, timesheetPeriodStartDate);
    }

    public void setTimesheetPeriodEndDate(java.sql.Date timesheetPeriodEndDate) throws PhoenixException
    {
        setDate(TimesheetAuditDef.ID_TimesheetPeriodEndDate, timesheetPeriodEndDate);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(TimesheetAuditDef.ID_ProjectId, projectId);
    }

    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * Like the other enum setters, this writes the enum's toString() text and throws
     * NullPointerException for a null argument.
     */
    public void setResourceHourStatus(ResourceHourStatus resourceHourStatus) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_ResourceHourStatus, resourceHourStatus.toString());
    }

    public void setApproverUserId(ObjectId approverUserId) throws PhoenixException
    {
        setIdField(TimesheetAuditDef.ID_ApproverUserId, approverUserId);
    }

    public void setApproverUserName(String approverUserName) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_ApproverUserName, approverUserName);
    }

    /**
     * The approving-as role is kept as a plain string column. If the enum's toString() output
     * changes, rows already written may no longer map back through getTimesheetApprovingAs.
     */
    public void setTimesheetApprovingAs(TimesheetApprovingAs timesheetApprovingAs) throws PhoenixException
    {
        setStringField(TimesheetAuditDef.ID_TimesheetApprovingAs, timesheetApprovingAs.toString());
    }

    public ObjectId getTimesheetAuditId() throws PhoenixException
    {
        return getIdField(TimesheetAuditDef.ID_TimesheetAuditId);
    }

    /**
     * Returns java.sql.Date, the same type the matching setter takes, so dates pass between setter
     * and getter without conversion in this class.
     */
    public Date getAuditDate() throws PhoenixException
    {
        return getDate(TimesheetAuditDef.ID_AuditDate);
    }

    public ObjectId getResourceId() throws PhoenixException
    {
        return getIdField(TimesheetAuditDef.ID_ResourceId);
    }

    public String getResourceShortName() throws PhoenixException
    {
        return getString(TimesheetAuditDef.ID_ResourceShortName);
    }

    public String getResourceName() throws PhoenixException
    {
        return getString(TimesheetAuditDef.ID_ResourceName);
    }

    /**
     * Reads the stored text and turns it back into an enum through
     * TimesheetStatus.getTimesheetStatus. What comes back for text that lookup does not recognise
     * depends entirely on that lookup.
     */
    public TimesheetStatus getTimesheetStatus() throws PhoenixException
    {
        String sType = getString(TimesheetAuditDef.ID_TimesheetStatus);
        return TimesheetStatus.getTimesheetStatus(sType);
    }

    public double getRegularHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_RegularHours);
    }

    public double getRegularOverTimeHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_RegularOverTimeHours);
    }

    public double getPendingRegularHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_PendingRegularHours);
    }

    public double getPendingRegularOvertimeHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_PendingRegularOvertimeHours);
    }

    public double getOverheadHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_OverheadHours);
    }

    public double getOverheadOvertimeHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_OverheadOvertimeHours);
    }

    public double getPendingOverheadHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_PendingOverheadHours);
    }

    public double getPendingOverheadOvertimeHours() throws PhoenixException
    {
        return getDouble(TimesheetAuditDef.ID_PendingOverheadOvertimeHours);
    }

    public ObjectId getTimesheetPeriodId() throws PhoenixException
    {
        return getIdField(TimesheetAuditDef.ID_TimesheetPeriodId);
    }

    public Date getTimesheetPeriodStartDate() throws PhoenixException
    {
        return getDate(TimesheetAuditDef.ID_TimesheetPeriodStartDate);
    }

    public Date getTimesheetPeriodEndDate() throws PhoenixException
    {
        return getDate(TimesheetAuditDef.ID_TimesheetPeriodEndDate);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(TimesheetAuditDef.ID_ProjectId);
    }

    public String getProjectShortName() throws PhoenixException
    {
        return getString(TimesheetAuditDef.ID_ProjectShortName);
    }

    /**
     * Reverses setResourceHourStatus by passing the stored string to
     * ResourceHourStatus.getResourceHourStatus.
     */
    public ResourceHourStatus getResourceHourStatus() throws PhoenixException
    {
        String sType = getString(TimesheetAuditDef.ID_ResourceHourStatus);
        return ResourceHourStatus.getResourceHourStatus(sType);
    }

    public ObjectId getApproverUserId() throws PhoenixException
    {
        return getIdField(TimesheetAuditDef.ID_ApproverUserId);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getString(TimesheetAuditDef.ID_ApproverUserName);
    }

    /**
     * Same string-to-enum path as the other enum getters, using
     * TimesheetApprovingAs.getTimesheetApprovingAs.
     */
    public TimesheetApprovingAs getTimesheetApprovingAs() throws PhoenixException
    {
        String sType = getString(TimesheetAuditDef.ID_TimesheetApprovingAs);
        return TimesheetApprovingAs.getTimesheetApprovingAs(sType);
    }
}
