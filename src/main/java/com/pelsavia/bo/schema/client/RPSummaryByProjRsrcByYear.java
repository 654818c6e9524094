/*
 * Represents one row of a summary keyed by project, resource and year start, carrying a quantity,
 * on top of BusinessObject. String input goes to setObjectId, setDate or setUnit under ID_ keys
 * from RPSummaryByProjRsrcByYearDef. Getters return formatted strings read under the matching FLD_
 * keys, so writes and reads both rest on that Def class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByYearDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRsrcByYear extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the year schema's DEF constant, passing null where the other constructor
     * takes an ObjectId.
     */
    public RPSummaryByProjRsrcByYear(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; PhoenixException from the base class propagates.
     */
    public RPSummaryByProjRsrcByYear(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF, objID);
    }

    /**
     * Static helper: forwards the select clause with this DEF to the base class and returns the
     * string it produces.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByYearDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByYearDef.ID_ResourceId, ResourceId);
    }

    public void setYearStart(String YearStart)
        throws PhoenixException
    {
        // Year start is a date field, so the string is read by setDate rather than setObjectId.
        setDate(RPSummaryByProjRsrcByYearDef.ID_YearStart, YearStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRsrcByYearDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Reads by FLD_ key while the setter writes by ID_ key; both constants must name the same
        // field.
        return formatIdValue(RPSummaryByProjRsrcByYearDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByYearDef.FLD_ResourceId);
    }

    public String getYearStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRsrcByYearDef.FLD_YearStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // False is passed to formatUnit as-is, like every Quantity getter in these classes.
        return formatUnit(RPSummaryByProjRsrcByYearDef.FLD_Quantity, false);
    }

}
