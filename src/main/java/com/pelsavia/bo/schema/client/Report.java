package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ReportDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

import java.io.Serializable;

/**
 * Report definition row. Setters use positions 0 to 7 and 9; position 8 is never written here, so
 * indexes may not be renumbered in sequence.
 */
public class Report
    extends BusinessObject
    implements Serializable
{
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

     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (ReportDef.REPORT_DEF, fieldNames);
     }

    public void setReportId(String reportId)
       throws PhoenixException
    {
         setObjectId( 0,reportId);
    }

    /**
     * The string is run through ReportType.getReportType and stored by its toString, so only
     * values that method accepts get stored.
     */
    public void setReportType(String reportType)
       throws PhoenixException
    {
         setStringValue( 1,ReportType.getReportType(reportType).toString());
    }

    public void setReportName(String reportName)
       throws PhoenixException
    {
         setStringValue( 2,reportName);
    }

    public void setGlobalFlag(String globalFlag)
       throws PhoenixException
    {
         setStringValue( 3,globalFlag);
    }

    public void setReportGroupId(String reportGroupId)
       throws PhoenixException
    {
         setObjectId( 4,reportGroupId);
    }

    public void setReportGroupName(String reportGroupName)
       throws PhoenixException
    {
         setStringValue( 5,reportGroupName);
    }

    public void setProjectId(String projectId)
       throws PhoenixException
    {
         setObjectId( 6,projectId);
    }

    /**
     * ReportState is normalized through getReportState and toString before storage at position 7.
     */
    public void setReportState(String reportState)
       throws PhoenixException
    {
         setStringValue( 7,ReportState.getReportState(reportState).toString());
    }

    /**
     * ReportArea is at position 9, not 8; shifting it would overwrite a different field.
     */
    public void setReportArea(String reportArea)
       throws PhoenixException
    {
         setStringValue( 9,reportArea);
    }


public String getReportId()
throws PhoenixException
{
    return formatIntAsString( ReportDef.FLD_ReportId);
}

/**
 * Reads raw position 1 through formatDefault, then returns the localized description, not the
 * stored code, so the result cannot be passed back to setReportType unchanged.
 */
public String getReportType()
throws PhoenixException
{
    String sType = formatDefault( 1);
    ReportType type = ReportType.getReportType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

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
 * Same pattern as getReportType: the stored state at position 7 comes back as a localized
 * description.
 */
public String getReportState()
throws PhoenixException
{
    String sType = formatDefault( 7);
    ReportState type = ReportState.getReportState(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
}

public String getReportArea()
throws PhoenixException
{
    return getStringArray(ReportDef.FLD_ReportArea);
}


}
