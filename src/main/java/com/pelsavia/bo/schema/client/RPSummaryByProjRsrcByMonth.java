/*
 * Represents one row of a summary keyed by project, resource and month start, carrying a quantity,
 * on top of BusinessObject. Setters route string input to setObjectId, setDate or setUnit under
 * ID_ keys from RPSummaryByProjRsrcByMonthDef. Getters return formatted strings read under the
 * matching FLD_ keys, so the Def class fixes every field this wrapper touches.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRsrcByMonth extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the month schema's DEF constant, with null where the second constructor
     * takes an ObjectId.
     */
    public RPSummaryByProjRsrcByMonth(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; failures surface as PhoenixException.
     */
    public RPSummaryByProjRsrcByMonth(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF, objID);
    }

    /**
     * Static, needing no session: hands the select clause and this DEF to the base-class method
     * and returns its result.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByMonthDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByMonthDef.ID_ResourceId, ResourceId);
    }

    public void setMonthStart(String MonthStart)
        throws PhoenixException
    {
        // The month start is a date field, so the string goes through setDate rather than
        // setObjectId.
        setDate(RPSummaryByProjRsrcByMonthDef.ID_MonthStart, MonthStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRsrcByMonthDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Getters use FLD_ constants, setters ID_ constants; a field with both accessors needs
        // both kinds of entry in the Def class.
        return formatIdValue(RPSummaryByProjRsrcByMonthDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByMonthDef.FLD_ResourceId);
    }

    public String getMonthStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRsrcByMonthDef.FLD_MonthStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false argument is passed to formatUnit as-is, like the other Quantity getters.
        return formatUnit(RPSummaryByProjRsrcByMonthDef.FLD_Quantity, false);
    }

}
