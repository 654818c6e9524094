/*
 * Wraps one Initiation record for client code, binding every read and write to the InitiationDef
 * field definitions through the inherited BusinessObject helpers. Both constructors hand
 * InitiationDef.INITIATION_DEF to BusinessObject, so every ID_ and FLD_ constant used below
 * belongs to the same definition. Each setter takes a String and writes it through an ID_ constant
 * with a type-specific helper (object id, string, boolean, date, int or yes/no). Each getter reads
 * through the matching FLD_ constant and formats the value back to a String. The two status
 * getters instead read an ID_ constant with formatDefault, look the code up in an enum and return
 * its description from the string localizer of the inherited sessionCommands.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.InitiationStatus;
import com.pelsavia.enm.StatusCode;

import java.io.Serializable;

/**
 * Setters and getters pair by field name, but several getters have no setter in this class, so
 * those fields can only be read through it: WbsName, WbsShortName, WorkspaceName, Priority,
 * ProjectPlannedStart, ProjectCheckoutFlag, StatusCode, and the create and update dates and users.
 */
public class Initiation extends BusinessObject implements Serializable
{
    /**
     * The two constructors differ only in the object id given to BusinessObject: this one passes
     * none, while the next binds the object to objID.
     */
    public Initiation(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, InitiationDef.INITIATION_DEF, null);
    }

    public Initiation(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        super(sessionCommands, InitiationDef.INITIATION_DEF, objID);
    }

    /**
     * Adds the icon field names of this object type to the given field names.
     *
     * @param fieldNames The String of field names.
     */
    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // Delegates to the inherited static overload with INITIATION_DEF, so the caller's field
        // list is extended with this type's icon fields.
        return addIconFieldNames(InitiationDef.INITIATION_DEF, fieldNames);
    }

    /**
     * Id fields are written as raw Strings through setObjectId and read back with
     * formatIntAsString. The same pairing holds for ProjectId, WbsId, UserId and WorkspaceId.
     */
    public void setInitiationId(java.lang.String initiationId)
            throws PhoenixException
    {
        setObjectId(InitiationDef.ID_InitiationId, initiationId);
    }

    public void setProjectId(java.lang.String projectId) throws PhoenixException
    {
        setObjectId(InitiationDef.ID_ProjectId, projectId);
    }

    public void setWbsId(java.lang.String wbsId) throws PhoenixException
    {
        setObjectId(InitiationDef.ID_WbsId, wbsId);
    }

    /**
     * The requestor name and the requestor actual name are two separate string fields. Each setter
     * writes only its own ID_ constant, and both getters read with getStringArray.
     */
    public void setRequestorName(java.lang.String requestorName)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_RequestorName, requestorName);
    }

    public void setRequestorActualName(java.lang.String requestorActualName)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_RequestorActualName,
                requestorActualName);
    }

    public void setUserId(java.lang.String userId) throws PhoenixException
    {
        setObjectId(InitiationDef.ID_UserId, userId);
    }

    public void setStageName(java.lang.String stageName) throws PhoenixException
    {
        setStringValue(InitiationDef.ID_StageName, stageName);
    }

    public void setStageModifiedFlag(java.lang.String stageModifiedFlag)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_StageModifiedFlag, stageModifiedFlag);
    }

    /**
     * This is kept as a field separate from StageModifiedFlag: it is written with setBoolean and
     * read back with formatEnum, while the plain flag goes through setStringValue and
     * getStringArray.
     */
    public void setStageModifiedFlagBoolean(
            java.lang.String stageModifiedFlagBoolean) throws PhoenixException
    {
        setBoolean(InitiationDef.ID_StageModifiedFlagBoolean,
                stageModifiedFlagBoolean);
    }

    /**
     * The date arrives as a String handed to setDate. getSubmittedDate formats it back with
     * formatDate, as the create and update dates are.
     */
    public void setSubmittedDate(java.lang.String submittedDate)
            throws PhoenixException
    {
        setDate(InitiationDef.ID_SubmittedDate, submittedDate);
    }

    public void setName(java.lang.String name) throws PhoenixException
    {
        setStringValue(InitiationDef.ID_Name, name);
    }

    /**
     * Although named an id, the template id is stored with setStringValue and read with
     * getStringArray, not through the object-id path used by the other id fields.
     */
    public void setTemplateId(java.lang.String templateId) throws PhoenixException
    {
        setStringValue(InitiationDef.ID_TemplateId, templateId);
    }

    public void setCurrentStageNumber(java.lang.String currentStageNumber)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_CurrentStageNumber, currentStageNumber);
    }

    /**
     * This field is separate from CurrentStageNumber: it goes through setIntValue, while
     * CurrentStageNumber is kept as a plain string. Each setter names only its own field.
     */
    public void setNumericCurrentStageNumber(
            java.lang.String numericCurrentStageNumber) throws PhoenixException
    {
        setIntValue(InitiationDef.ID_NumericCurrentStageNumber,
                numericCurrentStageNumber);
    }

    /**
     * The incoming text is first resolved by InitiationStatus.getInitiationStatus and stored as
     * that enum's toString form, so the stored value follows the enum's spelling rather than the
     * caller's.
     */
    public void setInitiationStatus(java.lang.String initiationStatus)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_InitiationStatus, 
                InitiationStatus.getInitiationStatus(initiationStatus).toString());
    }

    public void setProcessFlag(java.lang.String processFlag)
            throws PhoenixException
    {
        setStringValue(InitiationDef.ID_ProcessFlag, processFlag);
    }

    public void setProcessFlagBoolean(java.lang.String processFlagBoolean)
            throws PhoenixException
    {
        setBoolean(InitiationDef.ID_ProcessFlagBoolean, processFlagBoolean);
    }

    public void setWorkspaceId(java.lang.String workspaceId)
            throws PhoenixException
    {
        setObjectId(InitiationDef.ID_WorkspaceId, workspaceId);
    }

    public void setIsBaseline(java.lang.String isBaseline) throws PhoenixException
    {
        setYesNo(InitiationDef.ID_IsBaseline, isBaseline);
    }

    public java.lang.String getInitiationId() throws PhoenixException
    {
        return formatIntAsString(InitiationDef.FLD_InitiationId);
    }

    public java.lang.String getProjectId() throws PhoenixException
    {
        return formatIntAsString(InitiationDef.FLD_ProjectId);
    }

    public java.lang.String getWbsId() throws PhoenixException
    {
        return formatIntAsString(InitiationDef.FLD_WbsId);
    }

    public java.lang.String getRequestorName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_RequestorName);
    }

    public java.lang.String getRequestorActualName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_RequestorActualName);
    }

    public java.lang.String getUserId() throws PhoenixException
    {
        return formatIntAsString(InitiationDef.FLD_UserId);
    }

    public java.lang.String getStageName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_StageName);
    }

    public java.lang.String getStageModifiedFlag() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_StageModifiedFlag);
    }

    /**
     * The raw code is read with formatDefault on the ID_ constant, mapped through
     * StatusCode.getStatusCode, and returned as its description in the session's locale.
     */
    public String getStatusCode() throws PhoenixException
    {
        String sType = formatDefault(InitiationDef.ID_StatusCode);
        StatusCode type = StatusCode.getStatusCode(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public java.lang.String getStageModifiedFlagBoolean()
            throws PhoenixException
    {
        return formatEnum(InitiationDef.FLD_StageModifiedFlagBoolean);
    }

    public java.lang.String getSubmittedDate() throws PhoenixException
    {
        return formatDate(InitiationDef.FLD_SubmittedDate);
    }

    public java.lang.String getName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_Name);
    }

    public java.lang.String getTemplateId() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_TemplateId);
    }

    public java.lang.String getCurrentStageNumber() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_CurrentStageNumber);
    }

    public java.lang.String getNumericCurrentStageNumber()
            throws PhoenixException
    {
        // The numeric stage number is read with formatInt, the integer formatter its
        // setter pairs with.
        return formatInt(InitiationDef.FLD_NumericCurrentStageNumber);
    }

    /**
     * Reverses the setter's lookup: the stored enum string is turned back into an
     * InitiationStatus, and its localized description is returned. The result can therefore differ
     * from the text that was passed to setInitiationStatus.
     */
    public java.lang.String getInitiationStatus() throws PhoenixException
    {
        String sType = formatDefault(InitiationDef.ID_InitiationStatus);
        InitiationStatus type = InitiationStatus.getInitiationStatus(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public java.lang.String getProcessFlag() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_ProcessFlag);
    }

    public java.lang.String getProcessFlagBoolean() throws PhoenixException
    {
        return formatEnum(InitiationDef.FLD_ProcessFlagBoolean);
    }

    public java.lang.String getWbsName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_WbsName);
    }

    public java.lang.String getWbsShortName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_WbsShortName);
    }

    public java.lang.String getWorkspaceId() throws PhoenixException
    {
        return formatIntAsString(InitiationDef.FLD_WorkspaceId);
    }

    public java.lang.String getWorkspaceName() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_WorkspaceName);
    }

    /**
     * Priority is read with formatInt, the integer formatter, unlike the id fields, which use
     * formatIntAsString.
     */
    public java.lang.String getPriority() throws PhoenixException
    {
        return formatInt(InitiationDef.FLD_Priority);
    }

    /**
     * The planned start is formatted with formatTime, unlike the date fields, which use
     * formatDate.
     */
    public java.lang.String getProjectPlannedStart() throws PhoenixException
    {
        return formatTime(InitiationDef.FLD_ProjectPlannedStart);
    }

    /**
     * The checkout flag is read with formatEnum, the same formatter as the two Boolean flag
     * fields.
     */
    public java.lang.String getProjectCheckoutFlag() throws PhoenixException
    {
        return formatEnum(InitiationDef.FLD_ProjectCheckoutFlag);
    }

    public java.lang.String getCreateDate() throws PhoenixException
    {
        return formatDate(InitiationDef.FLD_CreateDate);
    }

    public java.lang.String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(InitiationDef.FLD_LastUpdateDate);
    }

    public java.lang.String getCreateUser() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_CreateUser);
    }

    public java.lang.String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(InitiationDef.FLD_LastUpdateUser);
    }

    public java.lang.String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(InitiationDef.FLD_IsBaseline);
    }
}
