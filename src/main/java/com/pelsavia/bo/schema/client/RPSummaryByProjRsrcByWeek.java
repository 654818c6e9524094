/*
 * Represents one row of a summary keyed by project, resource and week start, carrying a quantity,
 * on top of BusinessObject. Setters route strings to setObjectId, setDate or setUnit under ID_
 * keys from RPSummaryByProjRsrcByWeekDef. Getters read the same fields back as formatted strings
 * under FLD_ keys, so that Def class fixes the fields this wrapper reads and writes.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRsrcByWeek extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the week schema's DEF constant, with null in place of an ObjectId.
     */
    public RPSummaryByProjRsrcByWeek(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; errors arrive as PhoenixException.
     */
    public RPSummaryByProjRsrcByWeek(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF, objID);
    }

    /**
     * Static, so no instance is needed: passes the select clause and this DEF to the base-class
     * method and returns its result.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByWeekDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByWeekDef.ID_ResourceId, ResourceId);
    }

    public void setWeekStart(String WeekStart)
        throws PhoenixException
    {
        // Week start is a date field, so the string goes through setDate.
        setDate(RPSummaryByProjRsrcByWeekDef.ID_WeekStart, WeekStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRsrcByWeekDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Getters key on FLD_ constants, setters on ID_ constants; a field with both accessors
        // needs an entry of each kind.
        return formatIdValue(RPSummaryByProjRsrcByWeekDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByWeekDef.FLD_ResourceId);
    }

    public String getWeekStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRsrcByWeekDef.FLD_WeekStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false flag reaches formatUnit unchanged, matching the other Quantity getters.
        return formatUnit(RPSummaryByProjRsrcByWeekDef.FLD_Quantity, false);
    }

}
