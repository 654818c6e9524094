/*
 * Client wrapper for a timesheet period record holding a timesheet id and a start and an end date.
 * Values are set with setObjectId and setDate keyed by ID_ constants, and read with
 * formatIntAsString and formatDate keyed by FLD_ constants. The create and update date and user
 * fields are readable but not settable here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This class manages the value objects for TimesheetPeriod.
 */
public class TimesheetPeriod extends BusinessObject implements Serializable
{
    public TimesheetPeriod(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base class, while the second constructor passes objID.
        // Both use TIMESHEETPERIOD_DEF.
        super(sessionCommands, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, null);
    }

    public TimesheetPeriod(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static helper that supplies this type's definition to BusinessObject and returns its
        // String unchanged.
        return BusinessObject.addIconFieldNames(TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                existingFieldNames);
    }
    
    /*
     * Settable Methods
     */
    public void setTimeSheetId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetPeriodDef.ID_TimeSheetId, objID);
    }

    public void setStartDate(String value) throws PhoenixException
    {
        // Start and end are written by separate setDate calls, each taking the date as a String.
        // The getters return them through formatDate.
        setDate(TimesheetPeriodDef.ID_StartDate, value);
    }

    public void setEndDate(String value) throws PhoenixException
    {
        setDate(TimesheetPeriodDef.ID_EndDate, value);
    }

    /*
     * Simple Getters
     */
    public String getTimeSheetId() throws PhoenixException
    {
        return formatIntAsString(TimesheetPeriodDef.FLD_TimeSheetId);
    }

    public String getStartDate() throws PhoenixException
    {
        return formatDate(TimesheetPeriodDef.FLD_StartDate);
    }

    public String getEndDate() throws PhoenixException
    {
        return formatDate(TimesheetPeriodDef.FLD_EndDate);
    }

    public String getCreateDate() throws PhoenixException
    {
        // No setter exists for the create and update stamps in this class.
        return formatDate(TimesheetPeriodDef.FLD_CreateDate);
    }

    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(TimesheetPeriodDef.FLD_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(TimesheetPeriodDef.FLD_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(TimesheetPeriodDef.FLD_LastUpdateUser);
    }

}
