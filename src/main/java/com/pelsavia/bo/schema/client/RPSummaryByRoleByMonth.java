/*
 * Wraps one record of RPSUMMARYBYROLEBYMONTH_DEF as a BusinessObject and exposes its role id,
 * month start and quantity as strings. Each setter hands its string to a typed base-class setter
 * (object id, date or unit) keyed by an ID_ constant. Each getter formats the stored value back
 * into a string through the matching FLD_ constant.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByRoleByMonth
    extends BusinessObject
    implements Serializable
{
    /**
     * A null object id gives an instance that is not bound to an existing record; the second
     * constructor binds it to objID instead.
     */
    public RPSummaryByRoleByMonth( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF, null);
    }

    public RPSummaryByRoleByMonth( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF, objID);
    }

     /**
      * Supplies this class's definition to the base helper, so callers pass only the field names.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF, fieldNames);
     }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByRoleByMonthDef.ID_RoleId,roleId);
    }

    public void setMonthStart(String monthStart)
       throws PhoenixException
    {
         setDate( RPSummaryByRoleByMonthDef.ID_MonthStart,monthStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByRoleByMonthDef.ID_Quantity,quantity);
    }


/**
 * Reads through FLD_RoleId and formatIntAsString, while setRoleId writes through ID_RoleId and
 * setObjectId.
 */
public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByRoleByMonthDef.FLD_RoleId);
}

public String getMonthStart()
throws PhoenixException
{
    return formatDate( RPSummaryByRoleByMonthDef.FLD_MonthStart);
}

public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByRoleByMonthDef.FLD_Quantity, false);
}


}
