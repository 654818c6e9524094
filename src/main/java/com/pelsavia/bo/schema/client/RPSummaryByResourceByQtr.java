/*
 * Represents one row of a summary keyed by resource and quarter start, carrying a quantity, on top
 * of BusinessObject. It has no project key. Strings go to setObjectId, setDate or setUnit under
 * ID_ keys from RPSummaryByResourceByQtrDef. Getters return formatted strings read under the
 * matching FLD_ keys.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByQtrDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByResourceByQtr extends BusinessObject implements Serializable
{
    /**
     * Binds the object to this schema's DEF constant, with null in place of an ObjectId.
     */
    public RPSummaryByResourceByQtr(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, null);
    }

    /**
     * Same schema, bound to the given objID; errors arrive as PhoenixException.
     */
    public RPSummaryByResourceByQtr(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, objID);
    }

    /**
     * Static, so no instance is needed: passes the select clause and this DEF to the base-class
     * method and returns its result.
     */
    public static String addIconFieldNames(String selectClause)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF, selectClause);
    }

    // ---------------------------
    // Fields
    // ---------------------------
    public void setResourceId(String ResourceId)
        throws PhoenixException
    {
        setObjectId(RPSummaryByResourceByQtrDef.ID_ResourceId, ResourceId);
    }

    public void setQuarterStart(String QuarterStart)
        throws PhoenixException
    {
        // Quarter start is a date field and goes through setDate.
        setDate(RPSummaryByResourceByQtrDef.ID_QuarterStart, QuarterStart);
    }

    public void setQuantity(String Quantity)
        throws PhoenixException
    {
        setUnit(RPSummaryByResourceByQtrDef.ID_Quantity, Quantity);
    }

    public String getResourceId()
        throws PhoenixException
    {
        // Getters key on FLD_ constants, setters on ID_ constants; a field with both accessors
        // needs an entry of each kind.
        return formatIdValue(RPSummaryByResourceByQtrDef.FLD_ResourceId);
    }

    public String getQuarterStart()
        throws PhoenixException
    {
        return formatDate(RPSummaryByResourceByQtrDef.FLD_QuarterStart);
    }

    public String getQuantity()
        throws PhoenixException
    {
        // The false flag is passed to formatUnit as-is, like every Quantity getter here.
        return formatUnit(RPSummaryByResourceByQtrDef.FLD_Quantity, false);
    }

}
