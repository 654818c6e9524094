/*
 * Wraps one record of REPORTGROUP_DEF as a BusinessObject for a report group's id, parent group
 * id, sequence number and name. The id setters use setObjectId and their getters use
 * formatIntAsString. The sequence number uses setIntValue and formatInt, and the name uses
 * setStringValue and getStringArray.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ReportGroupDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ReportGroup
    extends BusinessObject
    implements Serializable
{
    /**
     * A null object id leaves the group unbound to any stored record; the overload binds it to
     * objID.
     */
    public ReportGroup( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, ReportGroupDef.REPORTGROUP_DEF, null);
    }

    public ReportGroup( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, ReportGroupDef.REPORTGROUP_DEF, objID);
    }

     /**
      * Passes this group definition to the base helper together with the caller's field names.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (ReportGroupDef.REPORTGROUP_DEF, fieldNames);
     }

    public void setReportGroupId(String reportGroupId)
       throws PhoenixException
    {
         setObjectId( ReportGroupDef.ID_ReportGroupId,reportGroupId);
    }

    /**
     * The parent is another group's id, so groups can nest under one another; this setter stores
     * only the id and does not look up the parent.
     */
    public void setParentReportGroupId(String parentReportGroupId)
       throws PhoenixException
    {
         setObjectId( ReportGroupDef.ID_ParentReportGroupId,parentReportGroupId);
    }

    /**
     * Written as an int at position 2, and getSequenceNum reads it back as an int.
     */
    public void setSequenceNum(String sequenceNum)
       throws PhoenixException
    {
         setIntValue( ReportGroupDef.ID_SequenceNum,sequenceNum);
    }

    public void setReportGroupName(String reportGroupName)
       throws PhoenixException
    {
         // The name is stored as given through setStringValue, with no enum or format conversion.
         setStringValue( ReportGroupDef.ID_ReportGroupName,reportGroupName);
    }


public String getReportGroupId()
throws PhoenixException
{
    return formatIntAsString( ReportGroupDef.FLD_ReportGroupId);
}

/**
 * Read through formatIntAsString, the same as the group's own id.
 */
public String getParentReportGroupId()
throws PhoenixException
{
    return formatIntAsString( ReportGroupDef.FLD_ParentReportGroupId);
}

/**
 * Output comes from formatInt, so callers get the number given to setSequenceNum.
 */
public String getSequenceNum()
throws PhoenixException
{
    return formatInt( ReportGroupDef.FLD_SequenceNum);
}

/**
 * getStringArray returns a single String here, the name stored by setReportGroupName.
 */
public String getReportGroupName()
throws PhoenixException
{
    return getStringArray(ReportGroupDef.FLD_ReportGroupName);
}


}
