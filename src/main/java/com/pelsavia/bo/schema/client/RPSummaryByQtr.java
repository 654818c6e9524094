/*
 * Represents one row of a summary keyed by project, resource, role and quarter start, carrying a
 * quantity, on top of BusinessObject. It is the only class here with all three of those ids.
 * Setters route strings to setObjectId, setDate or setUnit under ID_ keys from RPSummaryByQtrDef.
 * Getters read back formatted strings under FLD_ keys, so both directions depend on that Def
 * class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByQtrDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByQtr extends BusinessObject implements Serializable
{
    /**
     * Binds the object to RPSummaryByQtrDef's DEF constant, with null for the ObjectId.
     */
    public RPSummaryByQtr(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; failures surface as PhoenixException.
     */
    public RPSummaryByQtr(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF, objID);
    }

    /**
     * Static, needing no session: hands the select clause and this DEF to the base-class method
     * and returns its result.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        // All three ids go through setObjectId, so the base class decides how each id string is
        // parsed.
        setObjectId(RPSummaryByQtrDef.ID_ProjectId, ProjectId);
    }

    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByQtrDef.ID_ResourceId, ResourceId);
    }

    public void setRoleId(String RoleId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByQtrDef.ID_RoleId, RoleId);
    }

    public void setQuarterStart(String QuarterStart)
        throws PhoenixException
    {
        // Quarter start is a date field and goes through setDate.
        setDate(RPSummaryByQtrDef.ID_QuarterStart, QuarterStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByQtrDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Getters use FLD_ constants, setters ID_ constants; a field with both accessors needs
        // both kinds of entry.
        return formatIdValue(RPSummaryByQtrDef.FLD_ProjectId);
    }

    public String getResourceId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByQtrDef.FLD_ResourceId);
    }

    public String getRoleId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByQtrDef.FLD_RoleId);
    }

    public String getQuarterStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByQtrDef.FLD_QuarterStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false argument reaches formatUnit unchanged, as in the other Quantity getters.
        return formatUnit(RPSummaryByQtrDef.FLD_Quantity, false);
    }

}
