/*
 * Wraps one record of RPSUMMARYBYROLEBYWEEK_DEF as a BusinessObject and exposes its role id, week
 * start and quantity as strings. Setters pass each string to the typed base setter for its ID_
 * key: object id, date or unit. Getters turn the stored value back into a string through the FLD_
 * key.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByRoleByWeek
    extends BusinessObject
    implements Serializable
{
    /**
     * With a null object id the instance is not tied to an existing record; the two-argument form
     * ties it to objID.
     */
    public RPSummaryByRoleByWeek( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF, null);
    }

    public RPSummaryByRoleByWeek( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF, objID);
    }

     /**
      * Binds the base-class icon helper to this definition, so only the field-name string varies.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF, fieldNames);
     }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByRoleByWeekDef.ID_RoleId,roleId);
    }

    public void setWeekStart(String weekStart)
       throws PhoenixException
    {
         setDate( RPSummaryByRoleByWeekDef.ID_WeekStart,weekStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByRoleByWeekDef.ID_Quantity,quantity);
    }


/**
 * Reads through FLD_RoleId with formatIntAsString, while setRoleId stores through ID_RoleId with
 * setObjectId.
 */
public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByRoleByWeekDef.FLD_RoleId);
}

public String getWeekStart()
throws PhoenixException
{
    return formatDate( RPSummaryByRoleByWeekDef.FLD_WeekStart);
}

public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByRoleByWeekDef.FLD_Quantity, false);
}


}
