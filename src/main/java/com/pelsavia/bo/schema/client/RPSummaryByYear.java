/*
 * Wraps one record of RPSUMMARYBYYEAR_DEF as a BusinessObject and exposes project, resource and
 * role ids, a year start and a quantity as strings. The ids are written with setObjectId, the year
 * start with setDate and the quantity with setUnit, each by its ID_ key. Getters read each field
 * back through its FLD_ key and the matching format call.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByYearDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RPSummaryByYear
    extends BusinessObject
    implements Serializable
{
    /**
     * A null object id leaves the instance unbound; the overload with objID binds it to that
     * record.
     */
    public RPSummaryByYear( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF, null);
    }

    public RPSummaryByYear( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF, objID);
    }

     /**
      * Uses this class's definition constant, so callers supply only the field-name string.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF, fieldNames);
     }

    /**
     * The three id setters write separate fields and do not depend on each other's order.
     */
    public void setProjectId(String projectId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByYearDef.ID_ProjectId,projectId);
    }

    public void setResourceId(String resourceId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByYearDef.ID_ResourceId,resourceId);
    }

    public void setRoleId(String roleId)
       throws PhoenixException
    {
         setObjectId( RPSummaryByYearDef.ID_RoleId,roleId);
    }

    public void setYearStart(String yearStart)
       throws PhoenixException
    {
         setDate( RPSummaryByYearDef.ID_YearStart,yearStart);
    }

    public void setQuantity(String quantity)
       throws PhoenixException
    {
         setUnit( RPSummaryByYearDef.ID_Quantity,quantity);
    }


/**
 * The id getters share one pattern: the FLD_ key goes through formatIntAsString, while the setters
 * use ID_ keys with setObjectId.
 */
public String getProjectId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByYearDef.FLD_ProjectId);
}

public String getResourceId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByYearDef.FLD_ResourceId);
}

public String getRoleId()
throws PhoenixException
{
    return formatIntAsString( RPSummaryByYearDef.FLD_RoleId);
}

public String getYearStart()
throws PhoenixException
{
    return formatDate( RPSummaryByYearDef.FLD_YearStart);
}

/**
 * Quantity is read with formatUnit and false, the same form as in the other summary classes.
 */
public String getQuantity()
throws PhoenixException
{
    return formatUnit( RPSummaryByYearDef.FLD_Quantity, false);
}


}
