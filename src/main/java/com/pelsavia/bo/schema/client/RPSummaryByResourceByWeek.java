/*
 * Represents one row of a summary keyed by resource and week start, carrying a quantity, on top of
 * BusinessObject. It has no project key. Setters route strings to setObjectId, setDate or setUnit
 * under ID_ keys from RPSummaryByResourceByWeekDef. Getters read the same fields back as formatted
 * strings under FLD_ keys.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByResourceByWeek extends BusinessObject implements Serializable
{
    /**
     * Binds the object to this schema's DEF constant, passing null for the ObjectId.
     */
    public RPSummaryByResourceByWeek(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; failures surface as PhoenixException.
     */
    public RPSummaryByResourceByWeek(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF, objID);
    }

    /**
     * Static helper: forwards the select clause with this DEF to the base class and returns the
     * string it produces.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByResourceByWeekDef.ID_ResourceId, ResourceId);
    }

    public void setWeekStart(String WeekStart)
        throws PhoenixException
    {
        // Week start is a date field, so setDate reads the string.
        setDate(RPSummaryByResourceByWeekDef.ID_WeekStart, WeekStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByResourceByWeekDef.ID_Quantity, Quantity);
    }

    public String getResourceId()
        throws PhoenixException
    {
        // Reads by FLD_ key while the setter writes by ID_ key; both constants must refer to the
        // same field.
        return formatIdValue(RPSummaryByResourceByWeekDef.FLD_ResourceId);
    }

    public String getWeekStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByResourceByWeekDef.FLD_WeekStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // False reaches formatUnit unchanged, matching the other Quantity getters.
        return formatUnit(RPSummaryByResourceByWeekDef.FLD_Quantity, false);
    }

}
