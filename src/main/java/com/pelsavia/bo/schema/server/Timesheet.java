package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.TimesheetStatus;

import java.sql.Date;

/**
 * Typed accessors over a Timesheet's slots 0 to 19; slots 15 to 19 have getters only, so the
 * manager id and audit fields are never written here.
 */
public class Timesheet extends BusinessObject {
    public Timesheet() throws PhoenixException {
        super(TimesheetDef.TIMESHEET_DEF, null);
    }

    public Timesheet(ObjectId objID) throws PhoenixException {
        super(TimesheetDef.TIMESHEET_DEF, objID);
    }

    public void setResourceId(ObjectId resourceId) throws PhoenixException {
        this.setIdField(0, resourceId);
    }

    public void setResourceName(String resourceName) throws PhoenixException {
        this.setStringField(1, resourceName);
    }

    public void setResourceShortName(String resourceShortName) throws PhoenixException {
        this.setStringField(2, resourceShortName);
    }

    public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException {
        this.setIdField(3, timeSheetId);
    }

    public void setPreviousApproverUserId(ObjectId previousApproverUserId) throws PhoenixException {
        this.setIdField(4, previousApproverUserId);
    }

    public void setPreviousApproverName(String previousApproverName) throws PhoenixException {
        this.setStringField(5, previousApproverName);
    }

    public void setTimesheetStatus(TimesheetStatus timesheetStatus) throws PhoenixException {
        // Both a Java null and the enum's own NULL member are refused, so slot 6 never gets
        // written with an empty status through this method.
        if (timesheetStatus != null && timesheetStatus != TimesheetStatus.NULL) {
            // The status is stored as its toString form; getTimesheetStatus turns that string back
            // into the enum, so the two conversions must stay matching.
            this.setStringField(6, timesheetStatus.toString());
        } else {
            // Rejecting the status throws before anything is written, so slot 6 keeps its previous
            // value.
            throw new PhoenixException("TimesheetStatus cannot be null.");
        }
    }

    public void setLastRecvDate(Date lastRecvDate) throws PhoenixException {
        this.setDate(7, lastRecvDate);
    }

    public void setDailyFlag(boolean dailyFlag) throws PhoenixException {
        this.setBooleanField(8, dailyFlag);
    }

    public void setStatusDate(Date statusDate) throws PhoenixException {
        this.setDate(9, statusDate);
    }

    public void setStartDate(Date startDate) throws PhoenixException {
        this.setDate(10, startDate);
    }

    public void setEndDate(Date endDate) throws PhoenixException {
        this.setDate(11, endDate);
    }

    public void setTimeSheetNotes(LongString timeSheetNotes) throws PhoenixException {
        // Notes go through the LongString type, separate from the ordinary string slots.
        this.setLongString(12, timeSheetNotes);
    }

    public void setTSApprovalResourceIds(String tSApprovalResourceIds) throws PhoenixException {
        // The approval resource ids and project WBS ids are kept as one string each, not as
        // ObjectId slots.
        this.setStringField(13, tSApprovalResourceIds);
    }

    public void setPMProjectWbsIds(String pMProjectWbsIds) throws PhoenixException {
        this.setStringField(14, pMProjectWbsIds);
    }

    public ObjectId getResourceId() throws PhoenixException {
        return this.getIdField(0);
    }

    public String getResourceName() throws PhoenixException {
        return this.getString(1);
    }

    public String getResourceShortName() throws PhoenixException {
        return this.getString(2);
    }

    public ObjectId getTimeSheetId() throws PhoenixException {
        return this.getIdField(3);
    }

    public ObjectId getPreviousApproverUserId() throws PhoenixException {
        return this.getIdField(4);
    }

    public String getPreviousApproverName() throws PhoenixException {
        return this.getString(5);
    }

    public TimesheetStatus getTimesheetStatus() throws PhoenixException {
        // Whatever text is held in slot 6 is mapped back to the enum; any value set through
        // setTimesheetStatus was the string of a non-NULL status.
        String sType = this.getString(6);
        return TimesheetStatus.getTimesheetStatus(sType);
    }

    public Date getLastRecvDate() throws PhoenixException {
        return this.getDate(7);
    }

    public boolean getDailyFlag() throws PhoenixException {
        return this.getBooleanField(8);
    }

    public Date getStatusDate() throws PhoenixException {
        return this.getDate(9);
    }

    public Date getStartDate() throws PhoenixException {
        return this.getDate(10);
    }

    public Date getEndDate() throws PhoenixException {
        return this.getDate(11);
    }

    public LongString getTimeSheetNotes() throws PhoenixException {
        return this.getLongString(12);
    }

    public String getTSApprovalResourceIds() throws PhoenixException {
        return this.getString(13);
    }

    public String getPMProjectWbsIds() throws PhoenixException {
        return this.getString(14);
    }

    /**
     * Slots 15 to 19 are read-only here; no setter in this class writes the manager id or the
     * create and update fields.
     */
    public ObjectId getResourceManagerId() throws PhoenixException {
        return this.getIdField(15);
    }

    public Date getCreateDate() throws PhoenixException {
        return this.getDate(16);
    }

    public Date getLastUpdateDate() throws PhoenixException {
        return this.getDate(17);
    }

    public String getCreateUser() throws PhoenixException {
        return this.getString(18);
    }

    public String getLastUpdateUser() throws PhoenixException {
        return this.getString(19);
    }
}
