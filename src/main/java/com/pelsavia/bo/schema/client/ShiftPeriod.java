/*
 * Client-side business object for one period within a shift, bound to
 * ShiftPeriodDef.SHIFTPERIOD_DEF through BusinessObject. It carries its own id and its shift's id,
 * both stored with setObjectId, plus a start time and a start hour. Besides the per-field
 * accessors it offers a static load that fetches matching rows through a DAO from
 * ClientDAOFactory.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ShiftPeriod extends BusinessObject implements Serializable
{


    /**
     * Passes null as the object id, while the second constructor forwards a given ObjectId.
     */
    public ShiftPeriod(PSessionCommands sessionCommands) throws PhoenixException
    {
        super( sessionCommands, ShiftPeriodDef.SHIFTPERIOD_DEF, null );
    }


    public ShiftPeriod(PSessionCommands sessionCommands, ObjectId objId) throws PhoenixException
    {
        super( sessionCommands, ShiftPeriodDef.SHIFTPERIOD_DEF, objId );
    }


    public static String addIconFieldNames( String selection ) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(ShiftPeriodDef.SHIFTPERIOD_DEF,selection);
    }


    public void setShiftPeriodId( String ShiftPeriodId ) throws PhoenixException
    {
        setObjectId(ShiftPeriodDef.ID_ShiftPeriodId, ShiftPeriodId);
    }

    public void setShiftId( String ShiftId ) throws PhoenixException
    {
        setObjectId(ShiftPeriodDef.ID_ShiftId, ShiftId);
    }

    /**
     * The start time goes through setNonNegativeValue, so the rule that method enforces decides
     * which values are accepted. getShiftStartTime returns the value unformatted with
     * getRawString.
     */
    public void setShiftStartTime( String ShiftStartTime ) throws PhoenixException
    {
        setNonNegativeValue(ShiftPeriodDef.ID_ShiftStartTime, ShiftStartTime);
    }

    public void setShiftStartHour( String ShiftStartHour ) throws PhoenixException
    {
        setIntValue(ShiftPeriodDef.ID_ShiftStartHour, ShiftStartHour);
    }


    public String getShiftPeriodId() throws PhoenixException
    {
        return formatIntAsString(ShiftPeriodDef.FLD_ShiftPeriodId);
    }


    public String getShiftId() throws PhoenixException
    {
        return formatIntAsString(ShiftPeriodDef.FLD_ShiftId);
    }


    public String getShiftStartTime() throws PhoenixException
    {
        return getRawString(ShiftPeriodDef.FLD_ShiftStartTime);
    }


    public String getShiftStartHour() throws PhoenixException
    {
        // The start hour is written as an integer and read as an integer.
        return formatInt(ShiftPeriodDef.FLD_ShiftStartHour);
    }


    /**
     * The audit fields can only be read here: dates through formatDate and users through
     * getStringArray.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ShiftPeriodDef.FLD_CreateDate);
    }


    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ShiftPeriodDef.FLD_LastUpdateDate);
    }


    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ShiftPeriodDef.FLD_CreateUser);
    }


    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ShiftPeriodDef.FLD_LastUpdateUser);
    }

    /** Loads the listed fields of the rows matching the where clause. */
    public static ShiftPeriod[] load(PSessionCommands commands, String fieldList, String where) throws PhoenixException
    {
        // Gets the DAO that the factory's shared instance returns for ShiftPeriod.class and
        // returns its load result unchanged, so fieldList and where reach it exactly as given.
        return com.pelsavia.bo.base.client.ClientDAOFactory.getInstance().getDAO(ShiftPeriod.class).load(commands, fieldList, where);
    }
}
