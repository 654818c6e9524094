/*
 * Wraps one record of RPSUMMARYBYWEEK_DEF as a BusinessObject and exposes project, resource and
 * role ids, a week start and a quantity as strings. All three id setters go through setObjectId,
 * the week start through setDate and the quantity through setUnit, each keyed by an ID_ constant.
 * Each getter reads the same field back through its FLD_ constant and the matching format call.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByWeek
    extends BusinessObject
    implements Serializable
{
    /**
     * Null as the object id builds an instance with no stored record behind it; the other
     * constructor uses objID.
     */
    public RPSummaryByWeek( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF, null);
    }

    public RPSummaryByWeek( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF, objID);
    }

     /**
      * Hands the base helper this class's definition together with the caller's field names.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF, fieldNames);
     }

    /**
     * The project, resource and role ids are independent fields, so they can be set in any order.
     */
    public void setProjectId(String projectId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByWeekDef.ID_ProjectId,projectId);
    }

    public void setResourceId(String resourceId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByWeekDef.ID_ResourceId,resourceId);
    }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByWeekDef.ID_RoleId,roleId);
    }

    public void setWeekStart(String weekStart)
       throws PhoenixException
    {
         setDate( RPSummaryByWeekDef.ID_WeekStart,weekStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByWeekDef.ID_Quantity,quantity);
    }


/**
 * Each of the three id getters uses formatIntAsString with its FLD_ key, although the setters
 * store through setObjectId and ID_ keys.
 */
public String getProjectId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByWeekDef.FLD_ProjectId);
}

public String getResourceId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByWeekDef.FLD_ResourceId);
}

public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByWeekDef.FLD_RoleId);
}

public String getWeekStart()
throws PhoenixException
{
    return formatDate( RPSummaryByWeekDef.FLD_WeekStart);
}

/**
 * Quantity is read through formatUnit, with false passed as its second argument, the same as every
 * other getter in these classes.
 */
public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByWeekDef.FLD_Quantity, false);
}


}
