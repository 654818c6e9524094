package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;

import java.io.Serializable;

/**
 * Class ActivityDocument will have different operations which
 * can be performed on the backend.
 */
public class ActivityDocument extends BusinessObject implements Serializable
{

    /**
     * Creates a new client side instance of ActivityDocument.
     * 
     * @param sessionCommands
     *            The session Commands
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityDocument(PSessionCommands sessionCommands) throws PhoenixException
    {
        // Passing null as the key leaves this instance without an ID, so it describes a record
        // that the backend has not yet assigned one.
        super(sessionCommands, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, null);
    }

    /**
     * Creates a new client side instance of an ActivityDocument
     * and sets the object's key ID.
     *
     * @param sessionCommands
     *            The session Commands
     * @param activityDocumentId
     *            The activity document's key ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityDocument(PSessionCommands sessionCommands, ObjectId activityDocumentId) throws PhoenixException
    {
        // The ID given here becomes the key of this instance, and the backend read and write calls
        // for this object use it.
        super(sessionCommands, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, activityDocumentId);
    }

    /**
     * Appends icon field names to an existing comma delimited fieldNames to return
     * 
     * @param fieldNames
     *            The field names
     * @return fieldNames appended with the correct icon field names
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        // This delegates to the shared helper and passes the ActivityDocument definition, so the
        // icon fields that get appended are the ones this record type declares.
        return BusinessObject.addIconFieldNames(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, fieldNames);
    }

    /**
     * The activity document system ID.
     * 
     * @param activityDocumentId
     *            The activity document system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityDocumentId(String activityDocumentId) throws PhoenixException
    {
        // Setters address fields by their position in ActivityDocumentDef, so each index must stay
        // in line with that definition. If the definition is reordered, every hard-coded index in
        // this class has to be updated with it.
        setObjectId(ActivityDocumentDef.ID_ActivityDocumentId, activityDocumentId);
    }

    /**
     * The project's system ID.
     * 
     * @param projectId
     *            The project system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityDocumentDef.ID_ProjectId, projectId);
    }

    /**
     * The WBS's system ID.
     * 
     * @param wbsId
     *            The WBS system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        setObjectId(ActivityDocumentDef.ID_WbsId, wbsId);
    }

    /**
     * The activity's system ID.
     * 
     * @param activityId
     *            The activity system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        setObjectId(ActivityDocumentDef.ID_ActivityId, activityId);
    }

    /**
     * The document's system ID.
     * 
     * @param documentId
     *            The document system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setDocumentId(String documentId) throws PhoenixException
    {
        setObjectId(ActivityDocumentDef.ID_DocumentId, documentId);
    }

    /**
     * Indicates whether the document is a work product of the activity.
     * 
     * @param isWorkProduct
     *            "Y" (true) or "N" (false)
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setIsWorkProduct(String isWorkProduct) throws PhoenixException
    {
        // The flag is stored with setBoolean, but setIsBaseline stores its flag with setYesNo.
        // Each call has to match how its field is declared, so the two flags cannot be swapped for
        // one another.
        setBoolean(ActivityDocumentDef.ID_IsWorkProduct, isWorkProduct);
    }

    /**
     * The activity's code.
     * 
     * @param activityCode
     *            The activity code
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityCode(String activityCode) throws PhoenixException
    {
        // The indexes jump from 5 to 22, because only these positions in the definition have
        // setters. Positions 6 to 21 are read through their getters only.
        setStringValue(ActivityDocumentDef.ID_ActivityCode, activityCode);
    }

    /**
     * The ID of the resource or role for a resource type assignment.
     * 
     * @param assignId
     *            The Assign system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAssignId(String assignId) throws PhoenixException
    {
        // The assignment ID is set as an object ID, while its companion assign type at index 27 is
        // stored as plain text.
        setObjectId(ActivityDocumentDef.ID_AssignId, assignId);
    }

    /**
     * The assignment type.
     * 
     * @param assignType
     *            The assignment type
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAssignType(String assignType) throws PhoenixException
    {
        setStringValue(ActivityDocumentDef.ID_AssignType, assignType);
    }

    /**
     * The project's short code.
     * 
     * @param projectShortName
     *            The project short name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringValue(ActivityDocumentDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * Indicates if this object is of baseline data type.
     *
     * @param isBaseline
     *            "Y" (true) or "N" (false)
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // Index 33 is the baseline flag for this definition. Other record types keep their
        // baseline flag at a different index, so the number cannot be copied between classes.
        setYesNo(ActivityDocumentDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The activity document system ID.
     * 
     * @return the activity document id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityDocumentId() throws PhoenixException
    {
        // Getters look fields up by the named FLD_ constants, while setters use raw indexes. Both
        // must refer to the same position in the definition.
        return formatIntAsString(ActivityDocumentDef.FLD_ActivityDocumentId);
    }

    /**
     * The project's system ID.
     * 
     * @return the project id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityDocumentDef.FLD_ProjectId);
    }

    /**
     * The WBS's system ID.
     * 
     * @return the wbs id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(ActivityDocumentDef.FLD_WbsId);
    }

    /**
     * The activity's system ID.
     * 
     * @return the activity id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityDocumentDef.FLD_ActivityId);
    }

    /**
     * The document's system ID.
     * 
     * @return the document id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentId() throws PhoenixException
    {
        return formatIntAsString(ActivityDocumentDef.FLD_DocumentId);
    }

    /**
     * The work product flag.
     * 
     * @return the work product flag value as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getIsWorkProduct() throws PhoenixException
    {
        // The work product flag is read through formatEnum, not formatYesNo, which matches the
        // setBoolean call used to store it.
        return formatEnum(ActivityDocumentDef.FLD_IsWorkProduct);
    }

    /**
     * The document's title.
     * 
     * @return the document title as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentTitle() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_DocumentTitle);
    }

    /**
     * The document status.
     * 
     * @return the document status name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentStatusName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_DocumentStatusName);
    }

    /**
     * The document's revision date.
     * 
     * @return the revision date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getRevisionDate() throws PhoenixException
    {
        return formatDate(ActivityDocumentDef.FLD_RevisionDate);
    }

    /**
     * The document's current version.
     * 
     * @return the document version as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentVersion() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_DocumentVersion);
    }

    /**
     * The document's category name.
     * 
     * @return the document category name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentCategoryName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_DocumentCategoryName);
    }

    /**
     * The document's public location.
     * 
     * @return the public location as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getPublicLocation() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_PublicLocation);
    }

    /**
     * The type of management for this document.
     * 
     * @return the management type as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getManagementType() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ManagementType);
    }

    /**
     * The document's Collaboration doc ID.
     * 
     * @return the collaboration document id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCollaborationDocumentId() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_CollaborationDocumentId);
    }

    /**
     * The document's Content Repository ID.
     * 
     * @return the content repository document id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getContentRepositoryDocumentId() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ContentRepositoryDocumentId);
    }

    /**
     * The WBS's short name.
     * 
     * @return the wbs short name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsShortName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_WbsShortName);
    }

    /**
     * The WBS's name.
     * 
     * @return the wbs name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_WbsName);
    }

    /**
     * The path of the WBS's short names.
     * 
     * @return the wbs short name path as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsShortNamePath() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_WbsShortNamePath);
    }

    /**
     * The activity's name.
     * 
     * @return the activity name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ActivityName);
    }

    /**
     * The activity's code.
     * 
     * @return the activity code as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityCode() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ActivityCode);
    }

    /**
     * The activity's status.
     * 
     * @return the activity status as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityStatus() throws PhoenixException
    {
        // Status is read by raw position 23 instead of an FLD_ constant. It is then mapped to an
        // ActivityStatus value whose description is localized for this session, so the text
        // returned depends on the session's localizer and is not the stored code.
        String sType = getRawString(ActivityDocumentDef.ID_ActivityStatus);
        ActivityStatus type = ActivityStatus.getActivityStatus(sType);
        return type.getDescription(this.sessionCommands.getStringLocalizer());
    }

    /**
     * The activity's type.
     * 
     * @return the activity type as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityType() throws PhoenixException
    {
        // Type is read by raw position 24 and returned as a localized ActivityType description, in
        // the same way as getActivityStatus.
        String sType = getRawString(ActivityDocumentDef.ID_ActivityType);
        ActivityType type = ActivityType.getActivityType(sType);
        return type.getDescription(this.sessionCommands.getStringLocalizer());
    }

    /**
     * The activity document's name.
     * 
     * @return the activity document name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityDocumentName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ActivityDocumentName);
    }

    /**
     * The ID of the resource or role for a resource type assignment.
     * 
     * @return the assign id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAssignId() throws PhoenixException
    {
        return formatIntAsString(ActivityDocumentDef.FLD_AssignId);
    }

    /**
     * The assignment type.
     * 
     * @return the assign type as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAssignType() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_AssignType);
    }

    /**
     * The project's short code.
     * 
     * @return the project short name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_ProjectShortName);
    }

    /**
     * The creation date.
     * 
     * @return the create date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityDocumentDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return the last update date as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityDocumentDef.FLD_LastUpdateDate);
    }

    /**
     * The creation user.
     * 
     * @return the create user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_CreateUser);
    }

    /**
     * The last user to update this object.
     * 
     * @return the last update user as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityDocumentDef.FLD_LastUpdateUser);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @return the is baseline as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getIsBaseline() throws PhoenixException
    {
        // The baseline flag is read with formatYesNo, matching the setYesNo call used in
        // setIsBaseline.
        return formatYesNo(ActivityDocumentDef.FLD_IsBaseline);
    }
}
