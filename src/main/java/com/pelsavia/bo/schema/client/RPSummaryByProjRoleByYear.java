/*
 * Represents one row of a summary keyed by project, role and year start, carrying a quantity, on
 * top of BusinessObject. Each setter passes a string to a typed base-class setter under an ID_ key
 * from RPSummaryByProjRoleByYearDef. Each getter reads the same field back as a formatted string
 * under that class's FLD_ key, so reads and writes both depend on the Def class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByYearDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByProjRoleByYear extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the DEF constant, passing null where the other constructor passes an
     * ObjectId.
     */
    public RPSummaryByProjRoleByYear(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF, null);
    }

    /**
     * Uses the same schema as the first constructor, bound to the given objID; a PhoenixException
     * from the base class reaches the caller.
     */
    public RPSummaryByProjRoleByYear(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF, objID);
    }

    /**
     * Static, so it needs no instance: it gives the caller's select clause and this schema's DEF
     * to the base-class version and returns that string.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setProjectId(String ProjectId)
        throws PhoenixException
    {
        // The base-class setter chosen here (setObjectId, setDate or setUnit) decides how the
        // string is read.
        setObjectId(RPSummaryByProjRoleByYearDef.ID_ProjectId, ProjectId);
    }

    public void setRoleId(String RoleId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByProjRoleByYearDef.ID_RoleId, RoleId);
    }

    public void setYearStart(String YearStart)
        throws PhoenixException
    {
        setDate(RPSummaryByProjRoleByYearDef.ID_YearStart, YearStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByProjRoleByYearDef.ID_Quantity, Quantity);
    }

    public String getProjectId()
        throws PhoenixException
    {
        // Getters key on FLD_ constants while setters key on ID_ constants, so a field with both
        // accessors needs an entry of each kind in the Def class.
        return formatIdValue(RPSummaryByProjRoleByYearDef.FLD_ProjectId);
    }

    public String getRoleId()
        throws PhoenixException
    {
        return formatIdValue(RPSummaryByProjRoleByYearDef.FLD_RoleId);
    }

    public String getYearStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByProjRoleByYearDef.FLD_YearStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false flag goes to formatUnit unchanged, as in the other Quantity getters here.
        return formatUnit(RPSummaryByProjRoleByYearDef.FLD_Quantity, false);
    }

}
