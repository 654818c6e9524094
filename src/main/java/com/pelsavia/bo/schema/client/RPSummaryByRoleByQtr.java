/*
 * Wraps one record of RPSUMMARYBYROLEBYQTR_DEF as a BusinessObject and exposes its role id,
 * quarter start and quantity as strings. Setters route each string to a typed base-class setter by
 * its ID_ key. Getters format the stored value back into a string by its FLD_ key.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByQtrDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByRoleByQtr
    extends BusinessObject
    implements Serializable
{
    /**
     * Passing null as the id leaves the instance unbound to any stored record; the overload below
     * binds it to objID.
     */
    public RPSummaryByRoleByQtr( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF, null);
    }

    public RPSummaryByRoleByQtr( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF, objID);
    }

     /**
      * Static, so it can be called before any instance exists; the definition constant fixes which
      * field set is used.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF, fieldNames);
     }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByRoleByQtrDef.ID_RoleId,roleId);
    }

    public void setQuarterStart(String quarterStart)
       throws PhoenixException
    {
         setDate( RPSummaryByRoleByQtrDef.ID_QuarterStart,quarterStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByRoleByQtrDef.ID_Quantity,quantity);
    }


/**
 * The id is written with setObjectId but read back with formatIntAsString, using the FLD_ key
 * rather than the ID_ one.
 */
public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByRoleByQtrDef.FLD_RoleId);
}

public String getQuarterStart()
throws PhoenixException
{
    return formatDate( RPSummaryByRoleByQtrDef.FLD_QuarterStart);
}

public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByRoleByQtrDef.FLD_Quantity, false);
}


}
