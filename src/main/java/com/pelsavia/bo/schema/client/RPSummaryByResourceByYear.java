/*
 * Represents one row of a summary keyed by resource and year start, carrying a quantity, on top of
 * BusinessObject. It has no project key. Strings go to setObjectId, setDate or setUnit under ID_
 * keys from RPSummaryByResourceByYearDef. Getters return formatted strings read under the matching
 * FLD_ keys.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByYearDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByResourceByYear extends BusinessObject implements Serializable
{
    /**
     * Binds the object to this schema's DEF constant, with null where the other constructor takes
     * an ObjectId.
     */
    public RPSummaryByResourceByYear(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; PhoenixException from the base constructor
     * propagates.
     */
    public RPSummaryByResourceByYear(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF, objID);
    }

    /**
     * Static, needing no session: hands the select clause and this DEF to the base-class method
     * and returns its result.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByResourceByYearDef.ID_ResourceId, ResourceId);
    }

    public void setYearStart(String YearStart)
        throws PhoenixException
    {
        // Year start is a date field and goes through setDate.
        setDate(RPSummaryByResourceByYearDef.ID_YearStart, YearStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByResourceByYearDef.ID_Quantity, Quantity);
    }

    public String getResourceId()
        throws PhoenixException
    {
        // Getters use FLD_ constants, setters ID_ constants; a field with both accessors needs
        // both kinds of entry in the Def class.
        return formatIdValue(RPSummaryByResourceByYearDef.FLD_ResourceId);
    }

    public String getYearStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByResourceByYearDef.FLD_YearStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false argument goes to formatUnit unchanged, as in every Quantity getter in these
        // classes.
        return formatUnit(RPSummaryByResourceByYearDef.FLD_Quantity, false);
    }

}
