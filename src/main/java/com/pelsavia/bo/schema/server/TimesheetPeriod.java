/*
 * Represents one timesheet period (an id plus start and end dates) as a BusinessObject bound to
 * TIMESHEETPERIOD_DEF. Each accessor forwards to the base field methods under a TimesheetPeriodDef
 * constant, and the class keeps no state of its own.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class TimesheetPeriod extends BusinessObject
{
    public TimesheetPeriod() throws PhoenixException
    {
        super(TimesheetPeriodDef.TIMESHEETPERIOD_DEF, null);
    }

    public TimesheetPeriod(ObjectId objID) throws PhoenixException
    {
        super(TimesheetPeriodDef.TIMESHEETPERIOD_DEF, objID);
    }

    /**
     * The id is written through setTimeSheetId, so its accessor names differ from the class name.
     */
    public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException
    {
        setIdField(TimesheetPeriodDef.ID_TimeSheetId, timeSheetId);
    }

    public void setStartDate(java.sql.Date startDate) throws PhoenixException
    {
        setDate(TimesheetPeriodDef.ID_StartDate, startDate);
    }

    /**
     * Start and end dates are set independently; no ordering between them is enforced here.
     */
    public void setEndDate(java.sql.Date endDate) throws PhoenixException
    {
        setDate(TimesheetPeriodDef.ID_EndDate, endDate);
    }

    public ObjectId getTimeSheetId() throws PhoenixException
    {
        return getIdField(TimesheetPeriodDef.ID_TimeSheetId);
    }

    public Date getStartDate() throws PhoenixException
    {
        return getDate(TimesheetPeriodDef.ID_StartDate);
    }

    public Date getEndDate() throws PhoenixException
    {
        return getDate(TimesheetPeriodDef.ID_EndDate);
    }

    /**
     * The create and update columns are exposed for reading only; this class offers no setters for
     * them.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate(TimesheetPeriodDef.ID_CreateDate);
    }

    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(TimesheetPeriodDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(TimesheetPeriodDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(TimesheetPeriodDef.ID_LastUpdateUser);
    }
}
