/*
 * Client wrapper for a timesheet record whose fields are both written and read through
 * BusinessObject. Each setter takes one String and hands it, keyed by an ID_ constant, to the
 * inherited setter that matches the field's kind: object id, text, date, boolean or long text.
 * Each getter reads through an inherited formatter keyed by a FLD_ constant. TimesheetStatus is
 * the only enum-backed field: the setter stores the enum's code, and the getter returns the enum's
 * localized description. Several fields, such as the resource manager id and the create and update
 * stamps, have getters but no setters here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.TimesheetStatus;

import java.io.Serializable;

/**
 * This class manages the value objects for Timesheet.
 */
public class Timesheet extends BusinessObject implements Serializable
{
    public Timesheet(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base class. The second constructor passes the caller's
        // objID instead, with the same TIMESHEET_DEF definition.
        super(sessionCommands, TimesheetDef.TIMESHEET_DEF, null);
    }

    public Timesheet(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, TimesheetDef.TIMESHEET_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static helper that delegates to BusinessObject with this type's definition and returns
        // its String unchanged.
        return BusinessObject.addIconFieldNames(TimesheetDef.TIMESHEET_DEF,
                existingFieldNames);
    }
    
    /*
     * Settable Methods
     */
    public void setResourceId(String objID) throws PhoenixException
    {
        // Id setters take the id as a String and send it to setObjectId rather than
        // setStringValue. The matching getter reads it back with formatIntAsString.
        setObjectId(TimesheetDef.ID_ResourceId, objID);
    }

    public void setResourceName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDef.ID_ResourceName, value);
    }

    public void setResourceShortName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDef.ID_ResourceShortName, value);
    }

    public void setTimeSheetId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetDef.ID_TimeSheetId, objID);
    }

    public void setPreviousApproverUserId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetDef.ID_PreviousApproverUserId, objID);
    }

    public void setPreviousApproverName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDef.ID_PreviousApproverName, value);
    }

    public void setTimesheetStatus(String value) throws PhoenixException
    {
        // The argument is first looked up through TimesheetStatus, and the enum's toString code is
        // stored instead of the argument itself. getTimesheetStatus later resolves that stored
        // code through the same enum.
        String enumCode = TimesheetStatus.getTimesheetStatus(value).toString();
        setStringValue(TimesheetDef.ID_TimesheetStatus, enumCode);
    }

    public void setLastRecvDate(String value) throws PhoenixException
    {
        setDate(TimesheetDef.ID_LastRecvDate, value);
    }

    public void setDailyFlag(String value) throws PhoenixException
    {
        // Written with setBoolean, but getDailyFlag reads it back through formatEnum. The String a
        // caller gets back therefore comes from that formatter, not from the value passed in.
        setBoolean(TimesheetDef.ID_DailyFlag, value);
    }

    public void setStatusDate(String value) throws PhoenixException
    {
        setDate(TimesheetDef.ID_StatusDate, value);
    }

    public void setStartDate(String value) throws PhoenixException
    {
        setDate(TimesheetDef.ID_StartDate, value);
    }

    public void setEndDate(String value) throws PhoenixException
    {
        setDate(TimesheetDef.ID_EndDate, value);
    }

    public void setTimeSheetNotes(String value) throws PhoenixException
    {
        // Notes use the setLongString and formatLongString pair rather than the setStringValue and
        // getStringArray pair used for the name fields.
        setLongString(TimesheetDef.ID_TimeSheetNotes, value);
    }

    public void setTSApprovalResourceIds(String value) throws PhoenixException
    {
        // Stored as a single String through setStringValue, not through setObjectId like the
        // single-id fields above. The same applies to setPMProjectWbsIds.
        setStringValue(TimesheetDef.ID_TSApprovalResourceIds, value);
    }

    public void setPMProjectWbsIds(String value) throws PhoenixException
    {
        setStringValue(TimesheetDef.ID_PMProjectWbsIds, value);
    }

    /*
     * Simple Getters
     */
    public String getResourceId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDef.FLD_ResourceId);
    }

    public String getResourceName() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_ResourceName);
    }

    public String getResourceShortName() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_ResourceShortName);
    }

    public String getTimeSheetId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDef.FLD_TimeSheetId);
    }

    public String getPreviousApproverUserId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDef.FLD_PreviousApproverUserId);
    }

    public String getPreviousApproverName() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_PreviousApproverName);
    }

    public String getTimesheetStatus() throws PhoenixException
    {
        // Reads the stored code with formatDefault on the ID_ constant, not a FLD_ constant. It
        // resolves that code through the same TimesheetStatus lookup the setter uses and returns
        // the description from the session's string localizer.
        String defaultValue = formatDefault(TimesheetDef.ID_TimesheetStatus);
        TimesheetStatus timesheetStatus = TimesheetStatus.
                getTimesheetStatus(defaultValue);
        return timesheetStatus.getDescription(sessionCommands.
                                                   getStringLocalizer());
    }

    public String getLastRecvDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_LastRecvDate);
    }

    public String getDailyFlag() throws PhoenixException
    {
        return formatEnum(TimesheetDef.FLD_DailyFlag);
    }

    public String getStatusDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_StatusDate);
    }

    public String getStartDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_StartDate);
    }

    public String getEndDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_EndDate);
    }

    public String getTimeSheetNotes() throws PhoenixException
    {
        return formatLongString(TimesheetDef.FLD_TimeSheetNotes);
    }

    public String getTSApprovalResourceIds() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_TSApprovalResourceIds);
    }

    public String getPMProjectWbsIds() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_PMProjectWbsIds);
    }

    public String getResourceManagerId() throws PhoenixException
    {
        // No setter for this field is declared in this class, so here it is only read.
        return formatIntAsString(TimesheetDef.FLD_ResourceManagerId);
    }

    public String getCreateDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_CreateDate);
    }

    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(TimesheetDef.FLD_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(TimesheetDef.FLD_LastUpdateUser);
    }

}
