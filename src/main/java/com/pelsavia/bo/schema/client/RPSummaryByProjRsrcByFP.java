/*
 * Represents one row of a summary keyed by project, resource and financial period, carrying a
 * quantity, on top of BusinessObject. Ids go in as strings through setObjectId, and the quantity
 * through setUnit, each under an ID_ key from RPSummaryByProjRsrcByFPDef. Getters read fields back
 * through format helpers under FLD_ keys. The period's start date can be read but has no setter in
 * this class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByFPDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRsrcByFP extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the FP schema's DEF constant, with null in place of an ObjectId.
     */
    public RPSummaryByProjRsrcByFP(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; PhoenixException from the base constructor
     * propagates.
     */
    public RPSummaryByProjRsrcByFP(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF, objID);
    }

    /**
     * Static helper: passes the select clause and this schema's DEF to the base-class method and
     * returns its string unchanged by this class.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        // Each id setter goes through setObjectId, so the base class decides how the id string is
        // parsed.
        setObjectId(RPSummaryByProjRsrcByFPDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByFPDef.ID_ResourceId, ResourceId);
    }

    public void setFinancialPeriodId(String FinancialPeriodId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRsrcByFPDef.ID_FinancialPeriodId, FinancialPeriodId);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRsrcByFPDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Reads with the FLD_ constant rather than the ID_ constant the setter writes with; both
        // must name the same field in the Def class.
        return formatIdValue(RPSummaryByProjRsrcByFPDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByFPDef.FLD_ResourceId);
    }

    public String getFinancialPeriodId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRsrcByFPDef.FLD_FinancialPeriodId);
    }

    /**
     * Read-only here: no setter in this class writes FinancialPeriodStartDate, and it is formatted
     * as a date under its own FLD_ key.
     */
    public String getFinancialPeriodStartDate()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRsrcByFPDef.FLD_FinancialPeriodStartDate);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // Passes false to formatUnit, matching every other Quantity getter in these classes.
        return formatUnit(RPSummaryByProjRsrcByFPDef.FLD_Quantity, false);
    }

}
