/*
 * Client-side business object for a shift, bound to ShiftDef.SHIFT_DEF through BusinessObject. The
 * id, name and period count are written as strings through typed writers keyed by ID_ constants.
 * They are read back through formatters keyed by FLD_ constants, and the creation and update audit
 * fields can only be read.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class Shift extends BusinessObject implements Serializable
{


    /**
     * Supplies null in place of an ObjectId, unlike the overload that forwards one; both bind
     * ShiftDef.SHIFT_DEF.
     */
    public Shift(PSessionCommands sessionCommands) throws PhoenixException
    {
        super( sessionCommands, ShiftDef.SHIFT_DEF, null );
    }


    public Shift(PSessionCommands sessionCommands, ObjectId objId) throws PhoenixException
    {
        super( sessionCommands, ShiftDef.SHIFT_DEF, objId );
    }


    public static String addIconFieldNames( String selection ) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(ShiftDef.SHIFT_DEF,selection);
    }


    /**
     * The id is written with setObjectId and comes back through formatIntAsString in getShiftId.
     */
    public void setShiftId( String ShiftId ) throws PhoenixException
    {
        setObjectId(ShiftDef.ID_ShiftId, ShiftId);
    }

    /**
     * The name is written with setStringValue and read back with getStringArray.
     */
    public void setShiftName( String ShiftName ) throws PhoenixException
    {
        setStringValue(ShiftDef.ID_ShiftName, ShiftName);
    }

    public void setShiftPeriods( String ShiftPeriods ) throws PhoenixException
    {
        // Stored with setIntValue; getShiftPeriods reads it through formatInt.
        setIntValue(ShiftDef.ID_ShiftPeriods, ShiftPeriods);
    }


    public String getShiftId() throws PhoenixException
    {
        return formatIntAsString(ShiftDef.FLD_ShiftId);
    }


    public String getShiftName() throws PhoenixException
    {
        return getStringArray(ShiftDef.FLD_ShiftName);
    }


    public String getShiftPeriods() throws PhoenixException
    {
        return formatInt(ShiftDef.FLD_ShiftPeriods);
    }


    /**
     * Dates are formatted with formatDate and user names read with getStringArray; none of the
     * four audit fields has a setter here.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ShiftDef.FLD_CreateDate);
    }


    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ShiftDef.FLD_LastUpdateDate);
    }


    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ShiftDef.FLD_CreateUser);
    }


    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ShiftDef.FLD_LastUpdateUser);
    }

}
