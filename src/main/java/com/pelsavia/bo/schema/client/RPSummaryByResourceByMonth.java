/*
 * Represents one row of a summary keyed by resource and month start, carrying a quantity, on top
 * of BusinessObject. It has no project key. Setters send strings to setObjectId, setDate or
 * setUnit under ID_ keys from RPSummaryByResourceByMonthDef. Getters read them back as formatted
 * strings under FLD_ keys.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByResourceByMonth extends BusinessObject implements Serializable
{
    /**
     * Binds the object to this schema's DEF constant, passing null where the other constructor
     * takes an ObjectId.
     */
    public RPSummaryByResourceByMonth(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; PhoenixException from the base class propagates.
     */
    public RPSummaryByResourceByMonth(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, objID);
    }

    /**
     * Static helper: forwards the select clause with this DEF to the base class and returns that
     * string.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByResourceByMonthDef.ID_ResourceId, ResourceId);
    }

    public void setMonthStart(String MonthStart)
        throws PhoenixException
    {
        // Month start is a date field, so setDate reads the string.
        setDate(RPSummaryByResourceByMonthDef.ID_MonthStart, MonthStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByResourceByMonthDef.ID_Quantity, Quantity);
    }

    public String getResourceId()
        throws PhoenixException
    {
        // Reads by FLD_ key while the setter writes by ID_ key; both must name the same field in
        // the Def class.
        return formatIdValue(RPSummaryByResourceByMonthDef.FLD_ResourceId);
    }

    public String getMonthStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByResourceByMonthDef.FLD_MonthStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // False goes to formatUnit unchanged, matching the other Quantity getters.
        return formatUnit(RPSummaryByResourceByMonthDef.FLD_Quantity, false);
    }

}
