/*
 * Provides typed access to a timesheet record held in a business object built on TIMESHEET_DEF.
 * Setters and getters forward to inherited BusinessObject accessors keyed by TimesheetDef
 * constants. The accessor depends on the value type: ObjectId ids, plain strings, java.sql.Date
 * dates, a boolean flag and a LongString for notes. Status is the only field converted on both
 * sides: it is written as the enum's text and turned back into a TimesheetStatus when read. The
 * resource manager id and the create and update audit fields have getters only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.TimesheetStatus;

import java.sql.Date;

public class Timesheet extends BusinessObject {
    public Timesheet() throws PhoenixException {
        super(TimesheetDef.TIMESHEET_DEF, null);
    }

    public Timesheet(ObjectId objID) throws PhoenixException {
        super(TimesheetDef.TIMESHEET_DEF, objID);
    }

    /**
     * Resource id, name and short name are separate slots. Setting the id does not fill in the
     * name fields in this class, so each is written by its own call.
     */
    public void setResourceId(ObjectId resourceId) throws PhoenixException {
        this.setIdField(TimesheetDef.ID_ResourceId, resourceId);
    }

    public void setResourceName(String resourceName) throws PhoenixException {
        this.setStringField(TimesheetDef.ID_ResourceName, resourceName);
    }

    public void setResourceShortName(String resourceShortName) throws PhoenixException {
        this.setStringField(TimesheetDef.ID_ResourceShortName, resourceShortName);
    }

    public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException {
        this.setIdField(TimesheetDef.ID_TimeSheetId, timeSheetId);
    }

    /**
     * The previous approver is likewise held as an id plus a separate name, each set on its own.
     */
    public void setPreviousApproverUserId(ObjectId previousApproverUserId) throws PhoenixException {
        this.setIdField(TimesheetDef.ID_PreviousApproverUserId, previousApproverUserId);
    }

    public void setPreviousApproverName(String previousApproverName) throws PhoenixException {
        this.setStringField(TimesheetDef.ID_PreviousApproverName, previousApproverName);
    }

    /**
     * Rejects a Java null and the TimesheetStatus.NULL constant alike, with the same
     * PhoenixException message, so only a real status reaches the slot. The value is stored as
     * timesheetStatus.toString().
     */
    public void setTimesheetStatus(TimesheetStatus timesheetStatus) throws PhoenixException {
        if (timesheetStatus != null && timesheetStatus != TimesheetStatus.NULL) {
            this.setStringField(TimesheetDef.ID_TimesheetStatus, timesheetStatus.toString());
        } else {
            throw new PhoenixException("TimesheetStatus cannot be null.");
        }
    }

    public void setLastRecvDate(Date lastRecvDate) throws PhoenixException {
        this.setDate(TimesheetDef.ID_LastRecvDate, lastRecvDate);
    }

    /**
     * A primitive boolean, so this setter cannot clear the flag to null.
     */
    public void setDailyFlag(boolean dailyFlag) throws PhoenixException {
        this.setBooleanField(TimesheetDef.ID_DailyFlag, dailyFlag);
    }

    public void setStatusDate(Date statusDate) throws PhoenixException {
        this.setDate(TimesheetDef.ID_StatusDate, statusDate);
    }

    /**
     * Start, end, status and last-received dates are each written on their own, without being
     * compared to one another here.
     */
    public void setStartDate(Date startDate) throws PhoenixException {
        this.setDate(TimesheetDef.ID_StartDate, startDate);
    }

    public void setEndDate(Date endDate) throws PhoenixException {
        this.setDate(TimesheetDef.ID_EndDate, endDate);
    }

    /**
     * Notes go through setLongString with a LongString value rather than the plain string
     * accessors used for names.
     */
    public void setTimeSheetNotes(LongString timeSheetNotes) throws PhoenixException {
        this.setLongString(TimesheetDef.ID_TimeSheetNotes, timeSheetNotes);
    }

    /**
     * Holds several resource ids as one plain String rather than as ObjectId values. This class
     * neither splits nor parses it, and the same holds for PMProjectWbsIds below.
     */
    public void setTSApprovalResourceIds(String tSApprovalResourceIds) throws PhoenixException {
        this.setStringField(TimesheetDef.ID_TSApprovalResourceIds, tSApprovalResourceIds);
    }

    public void setPMProjectWbsIds(String pMProjectWbsIds) throws PhoenixException {
        this.setStringField(TimesheetDef.ID_PMProjectWbsIds, pMProjectWbsIds);
    }

    public ObjectId getResourceId() throws PhoenixException {
        return this.getIdField(TimesheetDef.ID_ResourceId);
    }

    public String getResourceName() throws PhoenixException {
        return this.getString(TimesheetDef.ID_ResourceName);
    }

    public String getResourceShortName() throws PhoenixException {
        return this.getString(TimesheetDef.ID_ResourceShortName);
    }

    public ObjectId getTimeSheetId() throws PhoenixException {
        return this.getIdField(TimesheetDef.ID_TimeSheetId);
    }

    public ObjectId getPreviousApproverUserId() throws PhoenixException {
        return this.getIdField(TimesheetDef.ID_PreviousApproverUserId);
    }

    public String getPreviousApproverName() throws PhoenixException {
        return this.getString(TimesheetDef.ID_PreviousApproverName);
    }

    /**
     * Turns the stored text back into an enum through TimesheetStatus.getTimesheetStatus. The
     * round trip therefore relies on that lookup accepting what toString() produced in
     * setTimesheetStatus.
     */
    public TimesheetStatus getTimesheetStatus() throws PhoenixException {
        String sType = this.getString(TimesheetDef.ID_TimesheetStatus);
        return TimesheetStatus.getTimesheetStatus(sType);
    }

    public Date getLastRecvDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_LastRecvDate);
    }

    public boolean getDailyFlag() throws PhoenixException {
        return this.getBooleanField(TimesheetDef.ID_DailyFlag);
    }

    public Date getStatusDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_StatusDate);
    }

    public Date getStartDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_StartDate);
    }

    public Date getEndDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_EndDate);
    }

    public LongString getTimeSheetNotes() throws PhoenixException {
        return this.getLongString(TimesheetDef.ID_TimeSheetNotes);
    }

    public String getTSApprovalResourceIds() throws PhoenixException {
        return this.getString(TimesheetDef.ID_TSApprovalResourceIds);
    }

    public String getPMProjectWbsIds() throws PhoenixException {
        return this.getString(TimesheetDef.ID_PMProjectWbsIds);
    }

    /**
     * Read-only here, like the create and update audit getters that follow. No setter for these
     * slots exists in this class.
     */
    public ObjectId getResourceManagerId() throws PhoenixException {
        return this.getIdField(TimesheetDef.ID_ResourceManagerId);
    }

    public Date getCreateDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_CreateDate);
    }

    public Date getLastUpdateDate() throws PhoenixException {
        return this.getDate(TimesheetDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException {
        return this.getString(TimesheetDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException {
        return this.getString(TimesheetDef.ID_LastUpdateUser);
    }
}
