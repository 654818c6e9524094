package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.ReportJobValue;

import java.io.Serializable;

/**
 * ProjectReport 
 * 
 * Identifies jobs for a Project report
 */
public class ProjectReport 
   extends BusinessObject
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectReport</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectReport(PSessionCommands sess) 
        throws PhoenixException 
    {
        // Passing null as the object ID creates a new, empty report object.
        super(sess, ProjectReportDef.PROJECTREPORT_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectReport</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectReport(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        super(sess, ProjectReportDef.PROJECTREPORT_DEF, objID);
    }

    /**
     * Utility method: adds known icon fields to fieldList, if they are not
     * present.
     *
     * @param fieldList field list or null
     * @return fieldList updated to include icon fields
     */
    public static String addIconFieldNames(String fieldList) 
        throws PhoenixException 
    {
        // The report definition scopes the icon field lookup to this object type.
        return addIconFieldNames(ProjectReportDef.PROJECTREPORT_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier of the Project to which the Report belongs.
     * 
     * @param projectId
     */
    public void setProjectId(String projectId) 
        throws PhoenixException 
    {
        // Index 0 must match the project ID column in the report definition's field order.
        setObjectId(ProjectReportDef.ID_ProjectId, projectId);
    }

    /** 
     * The identifier of the report it is based on. 
     * 
     * @param reportId
     */
    public void setReportId(String reportId) 
        throws PhoenixException 
    {
        setObjectId(ProjectReportDef.ID_ReportId, reportId);
    }

    /** 
     * A reference to the Report Job of the Report. 
     * 
     * @param reportJobRef
     */
    public void setReportJobRef(ReportJobValue reportJobRef) 
        throws PhoenixException 
    {
        // Index 2 holds the report job reference as an object value rather than as a plain ID;
        // index 3 is not set anywhere in this class.
        setPrmObject(ProjectReportDef.ID_ReportJobRef, reportJobRef);
    }

    /** 
     * The last time the report was run. 
     * 
     * @param lastRunDate
     */
    public void setLastRunDate(String lastRunDate) 
        throws PhoenixException 
    {
        // The setter index jumps from 2 to 4 because index 3 is a column this class never writes.
        setDate(ProjectReportDef.ID_LastRunDate, lastRunDate);
    }

    /**
     * The identifier of the Project to which the Report belongs.
     * 
     * @return projectId
     */
    public String getProjectId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectReportDef.FLD_ProjectId);
    }

    /**
     * The identifier of the report it is based on. 
     * 
     * @return reportId
     */
    public String getReportId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectReportDef.FLD_ReportId);
    }

    /**
     * A reference to the Report Job of the Report. 
     * 
     * @return reportJobRef
     */
    public ReportJobValue getReportJobRef() 
        throws PhoenixException 
    {
        // The job reference is read by field constant while it is written by index 2, so both must
        // name the same column.
        return getPrmObject(ProjectReportDef.FLD_ReportJobRef);
    }

    /**
     * The report name.
     * 
     * @return reportName
     */
    public String getReportName() 
        throws PhoenixException 
    {
        // The report name can only be read here; no setter for it exists in this class.
        return getStringArray(ProjectReportDef.FLD_ReportName);
    }

    /**
     * The last time the report was run. 
     * 
     * @return lastRunDate
     */
    public String getLastRunDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectReportDef.FLD_LastRunDate);
    }
}
