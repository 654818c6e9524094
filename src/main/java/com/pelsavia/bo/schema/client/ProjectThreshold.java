package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.ThresholdMonitorDetail;
import com.pelsavia.enm.ThresholdStatus;

import java.io.Serializable;

/**
 * ProjectThreshold 
 * 
 * Identifies thresholds assigned to Project objectTypes
 */
public class ProjectThreshold 
   extends BusinessObject
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectThreshold</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectThreshold(PSessionCommands sess) 
        throws PhoenixException 
    {
        // Passing null as the object ID creates a new, empty threshold.
        super(sess, ProjectThresholdDef.PROJECTTHRESHOLD_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectThreshold</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectThreshold(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        super(sess, ProjectThresholdDef.PROJECTTHRESHOLD_DEF, objID);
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
        // The threshold definition scopes the icon field lookup to this object type.
        return addIconFieldNames(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier of the Project threshold.
     * 
     * @param thresholdId
     */
    public void setThresholdId(String thresholdId) 
        throws PhoenixException 
    {
        // Setter indexes follow the threshold definition's field order; indexes 18 to 21 are audit
        // and other columns never written here.
        setObjectId(ProjectThresholdDef.ID_ThresholdId, thresholdId);
    }

    /** 
     * The identifier of the Project.
     * 
     * @param projectId
     */
    public void setProjectId(String projectId) 
        throws PhoenixException 
    {
        setObjectId(ProjectThresholdDef.ID_ProjectId, projectId);
    }

    /** 
     * The identifier of the OBS to which the threshold is assigned.
     * 
     * @param obsId
     */
    public void setObsId(String obsId) 
        throws PhoenixException 
    {
        setObjectId(ProjectThresholdDef.ID_ObsId, obsId);
    }

    /** 
     * The identifier of the Project Threshold Parameter.
     * 
     * @param thresholdParameterId
     */
    public void setThresholdParameterId(String thresholdParameterId) 
        throws PhoenixException 
    {
        setObjectId(ProjectThresholdDef.ID_ThresholdParameterId, thresholdParameterId);
    }

    /** 
     * Is the threshold active or inactive.
     * 
     * @param status
     */
    public void setStatus(String status) 
        throws PhoenixException 
    {
        // Status, issue priority and monitor detail are each normalised through their own enum
        // before being stored as strings.
        setStringValue(ProjectThresholdDef.ID_Status, ThresholdStatus.getThresholdStatus(status).toString());
    }

    /** 
     * The priority to be set for the issue issued because of breach of the threshold.
     * 
     * @param issuePriority
     */
    public void setIssuePriority(String issuePriority) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_IssuePriority, IssuePriority.getIssuePriority(issuePriority).toString());
    }

    /** 
     * Indicator which details of the project will be used to monitor the thresholds.
     * 
     * @param detailToMonitor
     */
    public void setDetailToMonitor(String detailToMonitor) 
        throws PhoenixException 
    {
        // The monitored detail is stored through ThresholdMonitorDetail like the other enum-backed
        // columns.
        setStringValue(ProjectThresholdDef.ID_DetailToMonitor, ThresholdMonitorDetail.getThresholdMonitorDetail(detailToMonitor).toString());
    }

    /** 
     * The identifier of the WBS Element the threshold is assigned to.
     * 
     * @param wbsId
     */
    public void setWbsId(String wbsId) 
        throws PhoenixException 
    {
        setObjectId(ProjectThresholdDef.ID_WbsId, wbsId);
    }

    /** 
     * The identifier of the TrackView assigned to the Threshold.
     * 
     * @param trackViewId
     */
    public void setTrackViewId(String trackViewId) 
        throws PhoenixException 
    {
        setObjectId(ProjectThresholdDef.ID_TrackViewId, trackViewId);
    }

    /** 
     * The low value of the Threshold
     * 
     * @param lowerThreshold
     */
    public void setLowerThreshold(String lowerThreshold) 
        throws PhoenixException 
    {
        // The lower bound goes through the non-negative setter, so its input is checked by that
        // setter rather than stored as given.
        setNonNegativeValue(ProjectThresholdDef.ID_LowerThreshold, lowerThreshold);
    }

    /** 
     * The high value of the Threshold
     * 
     * @param upperThreshold
     */
    public void setUpperThreshold(String upperThreshold) 
        throws PhoenixException 
    {
        // The upper bound uses the same non-negative setter; nothing shown here checks that it is
        // at least the lower bound.
        setNonNegativeValue(ProjectThresholdDef.ID_UpperThreshold, upperThreshold);
    }

    /** 
     * Specifies the starting date for the threshold. 
     * 
     * @param fromDate
     */
    public void setFromDate(String fromDate) 
        throws PhoenixException 
    {
        // From and to dates are stored at 11 and 12, separate from their text expressions at 13
        // and 14; nothing here keeps the two forms in step.
        setDate(ProjectThresholdDef.ID_FromDate, fromDate);
    }

    /** 
     * Specifies the ending date for the threshold. 
     * 
     * @param toDate
     */
    public void setToDate(String toDate) 
        throws PhoenixException 
    {
        setDate(ProjectThresholdDef.ID_ToDate, toDate);
    }

    /** 
     * Specifies the starting date as a text expression.
     * 
     * @param fromDateExpression
     */
    public void setFromDateExpression(String fromDateExpression) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_FromDateExpression, fromDateExpression);
    }

    /** 
     * Specifies the ending date as a text expression.
     * 
     * @param toDateExpression
     */
    public void setToDateExpression(String toDateExpression) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_ToDateExpression, toDateExpression);
    }

    /** 
     * The short name of the WBS Element the Project is assigned to.
     * 
     * @param wbsShortName
     */
    public void setWbsShortName(String wbsShortName) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_WbsShortName, wbsShortName);
    }

    /** 
     * The name of the WBS Element the Project is assigned to.
     * 
     * @param wbsName
     */
    public void setWbsName(String wbsName) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_WbsName, wbsName);
    }

    /** 
     * The short name of the Project.
     * 
     * @param projectShortName
     */
    public void setProjectShortName(String projectShortName) 
        throws PhoenixException 
    {
        setStringValue(ProjectThresholdDef.ID_ProjectShortName, projectShortName);
    }

    /** 
     * Set to Y if the threshold is a Baseline Threshold, N if the threshold is an Operational Threshold.
     * 
     * @param isBaseline
     */
    public void setIsBaseline(String isBaseline) 
        throws PhoenixException 
    {
        // Y marks a baseline threshold and N an operational one.
        setYesNo(ProjectThresholdDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The identifier of the Project threshold.
     * 
     * @return thresholdId
     */
    public String getThresholdId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_ThresholdId);
    }

    /**
     * The identifier of the Project.
     * 
     * @return projectId
     */
    public String getProjectId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_ProjectId);
    }

    /**
     * The identifier of the OBS to which the threshold is assigned.
     * 
     * @return obsId
     */
    public String getObsId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_ObsId);
    }

    /**
     * The identifier of the Project Threshold Parameter.
     * 
     * @return thresholdParameterId
     */
    public String getThresholdParameterId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_ThresholdParameterId);
    }

    /**
     * Is the threshold active or inactive.
     * 
     * @return status
     */
    public String getStatus() 
        throws PhoenixException 
    {
        String sType = formatDefault(ProjectThresholdDef.ID_Status);
        ThresholdStatus type = ThresholdStatus.getThresholdStatus(sType);
        // The stored code is turned into a description localised for the client.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The priority to be set for the issue issued because of breach of the threshold.
     * 
     * @return issuePriority
     */
    public String getIssuePriority() 
        throws PhoenixException 
    {
        String sType = formatDefault(ProjectThresholdDef.ID_IssuePriority);
        IssuePriority type = IssuePriority.getIssuePriority(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Indicator which details of the project will be used to monitor the thresholds.
     * 
     * @return detailToMonitor
     */
    public String getDetailToMonitor() 
        throws PhoenixException 
    {
        String sType = formatDefault(ProjectThresholdDef.ID_DetailToMonitor);
        ThresholdMonitorDetail type = ThresholdMonitorDetail.getThresholdMonitorDetail(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The identifier of the WBS Element the threshold is assigned to.
     * 
     * @return wbsId
     */
    public String getWbsId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_WbsId);
    }

    /**
     * The identifier of the TrackView assigned to the Threshold.
     * 
     * @return trackViewId
     */
    public String getTrackViewId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectThresholdDef.FLD_TrackViewId);
    }

    /**
     * The low value of the Threshold
     * 
     * @return lowerThreshold
     */
    public String getLowerThreshold() 
        throws PhoenixException 
    {
        // The bound is returned as stored with no formatting, and the getter's name implies null
        // is returned when it is unset.
        return getRawString(ProjectThresholdDef.FLD_LowerThreshold);
    }

    /**
     * The high value of the Threshold
     * 
     * @return upperThreshold
     */
    public String getUpperThreshold() 
        throws PhoenixException 
    {
        return getRawString(ProjectThresholdDef.FLD_UpperThreshold);
    }

    /**
     * Specifies the starting date for the threshold. 
     * 
     * @return fromDate
     */
    public String getFromDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectThresholdDef.FLD_FromDate);
    }

    /**
     * Specifies the ending date for the threshold. 
     * 
     * @return toDate
     */
    public String getToDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectThresholdDef.FLD_ToDate);
    }

    /**
     * Specifies the starting date as a text expression.
     * 
     * @return fromDateExpression
     */
    public String getFromDateExpression() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_FromDateExpression);
    }

    /**
     * Specifies the ending date as a text expression.
     * 
     * @return toDateExpression
     */
    public String getToDateExpression() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_ToDateExpression);
    }

    /**
     * The short name of the WBS Element the Project is assigned to.
     * 
     * @return wbsShortName
     */
    public String getWbsShortName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_WbsShortName);
    }

    /**
     * The name of the WBS Element the Project is assigned to.
     * 
     * @return wbsName
     */
    public String getWbsName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_WbsName);
    }

    /**
     * The short name of the Project.
     * 
     * @return projectShortName
     */
    public String getProjectShortName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_ProjectShortName);
    }

    /**
     * The create date.
     * 
     * @return createDate
     */
    public String getCreateDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectThresholdDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return lastUpdateDate
     */
    public String getLastUpdateDate() 
        throws PhoenixException 
    {
        return formatDate(ProjectThresholdDef.FLD_LastUpdateDate);
    }

    /**
     * The user that created the object.
     * 
     * @return createUser
     */
    public String getCreateUser() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_CreateUser);
    }

    /**
     * The user that modified the object last.
     * 
     * @return lastUpdateUser
     */
    public String getLastUpdateUser() 
        throws PhoenixException 
    {
        return getStringArray(ProjectThresholdDef.FLD_LastUpdateUser);
    }

    /**
     * Set to Y if the threshold is a Baseline Threshold, N if the threshold is an Operational Threshold.
     * 
     * @return isBaseline
     */
    public String getIsBaseline() 
        throws PhoenixException 
    {
        // The stored flag is returned as Y/N text.
        return formatYesNo(ProjectThresholdDef.FLD_IsBaseline);
    }
}
