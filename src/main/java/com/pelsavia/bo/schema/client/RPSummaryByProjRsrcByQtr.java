/*
 * Represents one row of a summary keyed by project, resource and quarter start, carrying a
 * quantity, on top of BusinessObject. String input goes to setObjectId, setDate or setUnit under
 * ID_ keys from RPSummaryByProjRsrcByQtrDef. Output comes from formatIdValue, formatDate or
 * formatUnit under the matching FLD_ keys, so both directions depend on that Def class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByQtrDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRsrcByQtr extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the quarter schema's DEF constant, passing null for the ObjectId.
     */
    public RPSummaryByProjRsrcByQtr(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; a PhoenixException from the base constructor
     * propagates.
     */
    public RPSummaryByProjRsrcByQtr(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF, objID);
    }

    /**
     * Static helper: forwards the select clause with this schema's DEF to the base class and
     * returns the string it gives back.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByQtrDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByQtrDef.ID_ResourceId, ResourceId);
    }

    public void setQuarterStart(String QuarterStart)
        throws PhoenixException
    {
        // Quarter start is set through setDate, so the base class decides which date strings it
        // accepts.
        setDate(RPSummaryByProjRsrcByQtrDef.ID_QuarterStart, QuarterStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRsrcByQtrDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Reads by FLD_ key while the setter writes by ID_ key; both constants must refer to the
        // same field.
        return formatIdValue(RPSummaryByProjRsrcByQtrDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByQtrDef.FLD_ResourceId);
    }

    public String getQuarterStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRsrcByQtrDef.FLD_QuarterStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // False goes to formatUnit unchanged, as in every Quantity getter here.
        return formatUnit(RPSummaryByProjRsrcByQtrDef.FLD_Quantity, false);
    }

}
