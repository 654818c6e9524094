/*
 * Wraps one record of RPSUMMARYBYROLEBYYEAR_DEF as a BusinessObject and exposes its role id, year
 * start and quantity as strings. Setters convert each string with the typed base setter for its
 * ID_ key. Getters format it back into a string with the FLD_ key and the matching format call.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByYearDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByRoleByYear
    extends BusinessObject
    implements Serializable
{
    /**
     * A null id means the instance does not refer to a stored record; the overload that takes
     * objID refers to one.
     */
    public RPSummaryByRoleByYear( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF, null);
    }

    public RPSummaryByRoleByYear( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF, objID);
    }

     /**
      * Passes this class's definition constant, so the result depends only on fieldNames and that
      * definition.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF, fieldNames);
     }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByRoleByYearDef.ID_RoleId,roleId);
    }

    public void setYearStart(String yearStart)
       throws PhoenixException
    {
         setDate( RPSummaryByRoleByYearDef.ID_YearStart,yearStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByRoleByYearDef.ID_Quantity,quantity);
    }


/**
 * Written as an object id but read with formatIntAsString, keyed by FLD_RoleId rather than
 * ID_RoleId.
 */
public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByRoleByYearDef.FLD_RoleId);
}

public String getYearStart()
throws PhoenixException
{
    return formatDate( RPSummaryByRoleByYearDef.FLD_YearStart);
}

public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByRoleByYearDef.FLD_Quantity, false);
}


}
