/*
 * Wraps one project issue record as a session-bound object, with every field reached through
 * String setters and getters. Both constructors hand ProjectIssueDef.PROJECTISSUE_DEF and the
 * session commands to the UdfBO superclass, which holds the record state that all accessors share.
 * Each setter names its field by an ID_ constant and picks a typed superclass setter (object ID,
 * string, integer, date, long string, non-negative value, yes/no). Most getters read by an FLD_
 * constant through a matching format method. Priority and status code are the exception: they are
 * stored as enum text and read back as a localized description.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.IssueStatusCode;

import java.io.Serializable;

public class ProjectIssue
    extends UdfBO
    implements Serializable
{
    /**
     * Passes a null ObjectId to the superclass. The two-argument constructor below passes the
     * caller's ObjectId instead, with the same definition and session.
     */
    public ProjectIssue(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super( sessionCommands, ProjectIssueDef.PROJECTISSUE_DEF, null );
    }

    public ProjectIssue(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super( sessionCommands, ProjectIssueDef.PROJECTISSUE_DEF, objID );
    }


    /**
     * Static, so it can be called without an instance. It forwards to
     * BusinessObject.addIconFieldNames with this class's definition and returns whatever that call
     * builds from fieldNames.
     */
    static public String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames( ProjectIssueDef.PROJECTISSUE_DEF, fieldNames );
    }

    /**
     * ID fields hand the raw String to setObjectId. Any conversion or rejection of the text is
     * left to that superclass setter, which can surface as PhoenixException.
     */
    public void setIssueId(String issueId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_IssueId, issueId );
    }
    public void setProjectId(String projectId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ProjectId, projectId );
    }
    public void setProjectShortName(String projectShortName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ProjectShortName, projectShortName );
    }
    public void setResourceId(String resourceId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ResourceId, resourceId );
    }
    public void setResourceShortName(String resourceShortName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ResourceShortName, resourceShortName );
    }
    public void setResourceName(String resourceName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ResourceName, resourceName );
    }
    public void setActivityId(String activityId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ActivityId, activityId );
    }
    public void setObsId(String obsId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ObsId, obsId );
    }
    public void setWorkspaceId(String workspaceId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_WorkspaceId, workspaceId );
    }
    public void setWorkspaceName(String workspaceName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_WorkspaceName, workspaceName );
    }
    public void setIssueName(String issueName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_IssueName, issueName );
    }
    /**
     * The input goes through IssuePriority.getIssuePriority and the enum's toString() is what gets
     * stored, so the stored text is the enum's form and not the caller's exact spelling.
     * getIssuePriority further down performs the reverse lookup.
     */
    public void setIssuePriority(String issuePriority) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_IssuePriority, IssuePriority.getIssuePriority( issuePriority ).toString() );
    }
    /**
     * The priority sort key is a separate integer field. Nothing in this class keeps it in step
     * with setIssuePriority, so a caller changing one must set the other as well.
     */
    public void setSortIssuePriority(String sortIssuePriority) throws PhoenixException {
        setIntValue( ProjectIssueDef.ID_SortIssuePriority, sortIssuePriority );
    }
    /**
     * Dates arrive as text and are passed to setDate. getResolveDate returns them through
     * formatDate, so the text read back is the formatted form and need not match the input string.
     */
    public void setResolveDate(String resolveDate) throws PhoenixException {
        setDate( ProjectIssueDef.ID_ResolveDate, resolveDate );
    }
    public void setResponsibleManager(String responsibleManager) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ResponsibleManager, responsibleManager );
    }
    public void setWbsShortName(String wbsShortName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_WbsShortName, wbsShortName );
    }
    public void setWbsName(String wbsName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_WbsName, wbsName );
    }
    public void setAddedBy(String addedBy) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_AddedBy, addedBy );
    }
    public void setDateAdded(String dateAdded) throws PhoenixException {
        setDate( ProjectIssueDef.ID_DateAdded, dateAdded );
    }
    /**
     * Notes and RawTextNote use the long-string setter and formatLongString getter, unlike the
     * short text fields, which pair setStringValue with formatString.
     */
    public void setNotes(String notes) throws PhoenixException {
        setLongString( ProjectIssueDef.ID_Notes, notes );
    }
    public void setRawTextNote(String rawTextNote) throws PhoenixException {
        setLongString( ProjectIssueDef.ID_RawTextNote, rawTextNote );
    }
    public void setActivityName(String activityName) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ActivityName, activityName );
    }
    public void setActivityCode(String activityCode) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_ActivityCode, activityCode );
    }
    /**
     * Works like setIssuePriority: the input is normalized through
     * IssueStatusCode.getIssueStatusCode and the enum's toString() is stored. The integer sort key
     * below is again set separately.
     */
    public void setIssueStatusCode(String issueStatusCode) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_IssueStatusCode, IssueStatusCode.getIssueStatusCode( issueStatusCode ).toString() );
    }
    public void setSortIssueStatusCode(String sortIssueStatusCode) throws PhoenixException {
        setIntValue( ProjectIssueDef.ID_SortIssueStatusCode, sortIssueStatusCode );
    }
    public void setWbsId(String wbsId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_WbsId, wbsId );
    }
    public void setProjectWbsId(String projectWbsId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ProjectWbsId, projectWbsId );
    }
    /**
     * The three threshold/actual values go through setNonNegativeValue. Their getters use
     * getRawString rather than one of the format methods the other getters use.
     */
    public void setUpperThreshold(String upperThreshold) throws PhoenixException {
        setNonNegativeValue( ProjectIssueDef.ID_UpperThreshold, upperThreshold );
    }
    public void setActualValue(String actualValue) throws PhoenixException {
        setNonNegativeValue( ProjectIssueDef.ID_ActualValue, actualValue );
    }
    public void setLowerThreshold(String lowerThreshold) throws PhoenixException {
        setNonNegativeValue( ProjectIssueDef.ID_LowerThreshold, lowerThreshold );
    }
    public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException {
        setStringValue( ProjectIssueDef.ID_UDFTypesAssigned, uDFTypesAssigned );
    }
    public void setThresholdParameterId(String thresholdParameterId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ThresholdParameterId, thresholdParameterId );
    }
    public void setThresholdId(String thresholdId) throws PhoenixException {
        setObjectId( ProjectIssueDef.ID_ThresholdId, thresholdId );
    }
    /**
     * IssueCount is written with setIntValue and read back with formatInt.
     */
    public void setIssueCount(String issueCount) throws PhoenixException {
        setIntValue( ProjectIssueDef.ID_IssueCount, issueCount );
    }
    /**
     * Baseline flag pairs setYesNo here with formatYesNo in getIsBaseline.
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException {
        setYesNo( ProjectIssueDef.ID_IsBaseline, isBaseline );
    }
    /**
     * The getter reads FLD_IssueId while the setter writes ID_IssueId. Matching these two
     * constants in ProjectIssueDef is what ties each setter to its getter.
     */
    public String getIssueId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_IssueId );
    }
    public String getProjectId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ProjectId );
    }
    public String getProjectShortName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ProjectShortName );
    }
    public String getResourceId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ResourceId );
    }
    public String getResourceShortName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ResourceShortName );
    }
    public String getResourceName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ResourceName );
    }
    /**
     * ResourceUserId has a getter but no setter in this class. The same holds for ProjectName,
     * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser, so this wrapper can only read
     * those fields.
     */
    public String getResourceUserId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ResourceUserId );
    }
    public String getActivityId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ActivityId );
    }
    public String getObsId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ObsId );
    }
    public String getWorkspaceId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_WorkspaceId );
    }
    public String getWorkspaceName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_WorkspaceName );
    }
    public String getIssueName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_IssueName );
    }
    /**
     * Reads the stored enum text with formatDefault on the ID_ constant, not an FLD_ one, and maps
     * it back through IssuePriority.getIssuePriority. It then returns the description from the
     * session's string localizer. The result is display text, so passing it back into
     * setIssuePriority works only if getIssuePriority accepts that text.
     */
    public String getIssuePriority() throws PhoenixException {
        String sType = formatDefault( ProjectIssueDef.ID_IssuePriority );
        IssuePriority type = IssuePriority.getIssuePriority( sType );
        return( type.getDescription( sessionCommands.getStringLocalizer() ) );
    }
    /**
     * Sort keys come back through formatInt, whereas ID fields use formatIntAsString.
     */
    public String getSortIssuePriority() throws PhoenixException {
        return formatInt( ProjectIssueDef.FLD_SortIssuePriority );
    }
    public String getResolveDate() throws PhoenixException {
        return formatDate( ProjectIssueDef.FLD_ResolveDate );
    }
    public String getResponsibleManager() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ResponsibleManager );
    }
    public String getWbsShortName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_WbsShortName );
    }
    public String getWbsName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_WbsName );
    }
    public String getProjectName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ProjectName );
    }
    public String getAddedBy() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_AddedBy );
    }
    public String getDateAdded() throws PhoenixException {
        return formatDate( ProjectIssueDef.FLD_DateAdded );
    }
    public String getNotes() throws PhoenixException {
        return formatLongString( ProjectIssueDef.FLD_Notes );
    }
    public String getRawTextNote() throws PhoenixException {
        return formatLongString( ProjectIssueDef.FLD_RawTextNote );
    }
    public String getActivityName() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ActivityName );
    }
    public String getActivityCode() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_ActivityCode );
    }
    /**
     * Same lookup as getIssuePriority: formatDefault on ID_IssueStatusCode, then
     * IssueStatusCode.getIssueStatusCode, then the localized description.
     */
    public String getIssueStatusCode() throws PhoenixException {
        String sType = formatDefault( ProjectIssueDef.ID_IssueStatusCode );
        IssueStatusCode type = IssueStatusCode.getIssueStatusCode( sType );
        return( type.getDescription( sessionCommands.getStringLocalizer() ) );
    }
    public String getSortIssueStatusCode() throws PhoenixException {
        return formatInt( ProjectIssueDef.FLD_SortIssueStatusCode );
    }
    public String getWbsId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_WbsId );
    }
    public String getProjectWbsId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ProjectWbsId );
    }
    /**
     * Returns the stored text through getRawString, mirroring setNonNegativeValue on the setter
     * side. The same applies to ActualValue and LowerThreshold.
     */
    public String getUpperThreshold() throws PhoenixException {
        return getRawString( ProjectIssueDef.FLD_UpperThreshold );
    }
    public String getActualValue() throws PhoenixException {
        return getRawString( ProjectIssueDef.FLD_ActualValue );
    }
    public String getLowerThreshold() throws PhoenixException {
        return getRawString( ProjectIssueDef.FLD_LowerThreshold );
    }
    public String getUDFTypesAssigned() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_UDFTypesAssigned );
    }
    public String getThresholdParameterId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ThresholdParameterId );
    }
    public String getThresholdId() throws PhoenixException {
        return formatIntAsString( ProjectIssueDef.FLD_ThresholdId );
    }
    public String getIssueCount() throws PhoenixException {
        return formatInt( ProjectIssueDef.FLD_IssueCount );
    }
    /**
     * Audit fields are read-only here: dates through formatDate, users through formatString.
     */
    public String getCreateDate() throws PhoenixException {
        return formatDate( ProjectIssueDef.FLD_CreateDate );
    }
    public String getLastUpdateDate() throws PhoenixException {
        return formatDate( ProjectIssueDef.FLD_LastUpdateDate );
    }
    public String getCreateUser() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_CreateUser );
    }
    public String getLastUpdateUser() throws PhoenixException {
        return formatString( ProjectIssueDef.FLD_LastUpdateUser );
    }
    public String getIsBaseline() throws PhoenixException {
        return formatYesNo( ProjectIssueDef.FLD_IsBaseline );
    }
}
