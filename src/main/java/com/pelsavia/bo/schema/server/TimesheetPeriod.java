package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed wrapper over the TIMESHEETPERIOD_DEF record; slot 0 is the id, and slots 1 and 2 hold the
 * start and end dates.
 */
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

    public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException
    {
        setIdField(0, timeSheetId);
    }

    public void setStartDate(java.sql.Date startDate) throws PhoenixException
    {
        setDate(1, startDate);
    }

    public void setEndDate(java.sql.Date endDate) throws PhoenixException
    {
        setDate(2, endDate);
    }

    public ObjectId getTimeSheetId() throws PhoenixException
    {
        return getIdField(0);
    }

    public Date getStartDate() throws PhoenixException
    {
        return getDate(1);
    }

    public Date getEndDate() throws PhoenixException
    {
        return getDate(2);
    }

    /**
     * Slots 3 to 6 hold the create and update dates and users; this class only reads them and has
     * no setters for them.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate(3);
    }

    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(4);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(5);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(6);
    }
}
