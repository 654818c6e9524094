/*
 * Wraps one record of REPORT_DEF as a BusinessObject for a report's id, type, name, global flag,
 * group, project, state and area. The type and state fields pass through the ReportType and
 * ReportState enums in both directions. Their setters store the enum's toString form, and their
 * getters return the enum's localized description from the session's string localizer. Other text
 * fields use setStringValue and getStringArray, and the ids use setObjectId and formatIntAsString.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ReportDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

import java.io.Serializable;

public class Report
    extends BusinessObject
    implements Serializable
{
    /**
     * A null object id gives a report not yet bound to a stored record; the second constructor
     * binds it to objID.
     */
    public Report( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, ReportDef.REPORT_DEF, null);
    }

    public Report( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, ReportDef.REPORT_DEF, objID);
    }

     /**
      * Uses REPORT_DEF, so the field names are resolved against this report definition.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (ReportDef.REPORT_DEF, fieldNames);
     }

    public void setReportId(String reportId)
       throws PhoenixException
    {
         setObjectId( ReportDef.ID_ReportId,reportId);
    }

    /**
     * The input is looked up through ReportType.getReportType, and the looked-up value's toString
     * form is stored rather than the raw string. Any exception from that lookup surfaces before
     * anything is stored.
     */
    public void setReportType(String reportType)
       throws PhoenixException
    {
         setStringValue( ReportDef.ID_ReportType,ReportType.getReportType(reportType).toString());
    }

    public void setReportName(String reportName)
       throws PhoenixException
    {
         setStringValue( ReportDef.ID_ReportName,reportName);
    }

    /**
     * The flag is stored as plain text with no conversion, so whatever string is given is kept as
     * written.
     */
    public void setGlobalFlag(String globalFlag)
       throws PhoenixException
    {
         setStringValue( ReportDef.ID_GlobalFlag,globalFlag);
    }

    public void setReportGroupId(String reportGroupId)
       throws PhoenixException
    {
         setObjectId( ReportDef.ID_ReportGroupId,reportGroupId);
    }

    /**
     * The group name is a separate text field from reportGroupId, so setting one does not update
     * the other.
     */
    public void setReportGroupName(String reportGroupName)
       throws PhoenixException
    {
         setStringValue( ReportDef.ID_ReportGroupName,reportGroupName);
    }

    public void setProjectId(String projectId)
       throws PhoenixException
    {
         setObjectId( ReportDef.ID_ProjectId,projectId);
    }

    public void setReportState(String reportState)
       throws PhoenixException
    {
         // Like setReportType, this stores the ReportState value's toString form rather than the
         // raw input.
         setStringValue( ReportDef.ID_ReportState,ReportState.getReportState(reportState).toString());
    }

    public void setReportArea(String reportArea)
       throws PhoenixException
    {
         setStringValue( ReportDef.ID_ReportArea,reportArea);
    }


public String getReportId()
throws PhoenixException
{
    return formatIntAsString( ReportDef.FLD_ReportId);
}

/**
 * Reads the raw stored string through formatDefault with the ID_ key rather than an FLD_ key. It
 * converts that string back to a ReportType and returns its description in the session's language,
 * so the result is display text, not the stored code.
 */
public String getReportType()
throws PhoenixException
{
    String sType = formatDefault( ReportDef.ID_ReportType);
    ReportType type = ReportType.getReportType(sType);
    // sessionCommands is the base-class field set by the constructor, and it supplies the
    // localizer used here.
    return type.getDescription(sessionCommands.getStringLocalizer());
}

/**
 * The name, global flag, group name and area are all read through getStringArray, which returns a
 * single String here.
 */
public String getReportName()
throws PhoenixException
{
    return getStringArray(ReportDef.FLD_ReportName);
}

public String getGlobalFlag()
throws PhoenixException
{
    return getStringArray(ReportDef.FLD_GlobalFlag);
}

public String getReportGroupId()
throws PhoenixException
{
    return formatIntAsString( ReportDef.FLD_ReportGroupId);
}

public String getReportGroupName()
throws PhoenixException
{
    return getStringArray(ReportDef.FLD_ReportGroupName);
}

public String getProjectId()
throws PhoenixException
{
    return formatIntAsString( ReportDef.FLD_ProjectId);
}

/**
 * Follows the same path as getReportType: a formatDefault read by the ID_ key, an enum lookup,
 * then a localized description.
 */
public String getReportState()
throws PhoenixException
{
    String sType = formatDefault( ReportDef.ID_ReportState);
    ReportState type = ReportState.getReportState(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

public String getReportArea()
throws PhoenixException
{
    return getStringArray(ReportDef.FLD_ReportArea);
}


}
