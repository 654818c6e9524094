package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.InitiationStatus;
import com.pelsavia.enm.StatusCode;

/**
 * Initiations
 */
public class Initiation extends BusinessObject
{

    /**
     * Default constructor.
     */
    public Initiation()
        throws PhoenixException
    {
        // Binds this object to the INITIATION_DEF field layout. Every accessor below addresses a
        // field by its position in that layout, so the indexes here must match the definition's
        // order.
        super(InitiationDef.INITIATION_DEF, null);
    }


    /**
     * Constructor.
     * @param objID  Java object identifier to configure for.
     */
    public Initiation(ObjectId objID)
        throws PhoenixException
    {
        // Same field layout as the default constructor, configured for the given object
        // identifier.
        super(InitiationDef.INITIATION_DEF, objID);
    }


    /**
     * Set the "initiationId" value.
     * @param initiationId ObjectId
     */
    public void setInitiationId(ObjectId initiationId)
        throws PhoenixException
    {
        setIdField(InitiationDef.ID_InitiationId, initiationId);
    }


    /**
     * Set the "projectId" value.
     * @param projectId ObjectId
     */
    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(InitiationDef.ID_ProjectId, projectId);
    }


    /**
     * Set the "wbsId" value.
     * @param wbsId ObjectId
     */
    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(InitiationDef.ID_WbsId, wbsId);
    }


    /**
     * Set the "requestorName" value.
     * @param requestorName String
     */
    public void setRequestorName(String requestorName)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_RequestorName, requestorName);
    }


    /**
     * Set the "requestorActualName" value.
     * @param requestorActualName String
     */
    public void setRequestorActualName(String requestorActualName)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_RequestorActualName, requestorActualName);
    }


    /**
     * Set the "userId" value.
     * @param userId ObjectId
     */
    public void setUserId(ObjectId userId)
        throws PhoenixException
    {
        setIdField(InitiationDef.ID_UserId, userId);
    }


    /**
     * Set the "stageName" value.
     * @param stageName String
     */
    public void setStageName(String stageName)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_StageName, stageName);
    }


    /**
     * Set the "stageModifiedFlag" value.
     * @param stageModifiedFlag String
     */
    public void setStageModifiedFlag(String stageModifiedFlag)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_StageModifiedFlag, stageModifiedFlag);
    }


    /**
     * Set the "stageModifiedFlagBoolean" value.
     * @param stageModifiedFlagBoolean boolean
     */
    public void setStageModifiedFlagBoolean(boolean stageModifiedFlagBoolean)
        throws PhoenixException
    {
        // Index 9 is used here, skipping 8, which is the statusCode field read by getStatusCode.
        // The String flag (7) and this boolean (9) are written by separate setters, and neither
        // setter updates the other.
        setBooleanField(InitiationDef.ID_StageModifiedFlagBoolean, stageModifiedFlagBoolean);
    }


    /**
     * Set the "submittedDate" value.
     * @param submittedDate Date
     */
    public void setSubmittedDate(java.sql.Date submittedDate)
        throws PhoenixException
    {
        setDate(InitiationDef.ID_SubmittedDate, submittedDate);
    }


    /**
     * Set the "name" value.
     * @param name String
     */
    public void setName(String name)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_Name, name);
    }

    
    /**
     * Set the "templateId" value.
     * @param templateId String
     */
    public void setTemplateId(String templateId)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_TemplateId, templateId);
    }
    /**
     * Set the "currentStageNumber" value.
     * @param currentStageNumber String
     */
    public void setCurrentStageNumber(String currentStageNumber)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_CurrentStageNumber, currentStageNumber);
    }
    /**
     * Set the "numericCurrentStageNumber" value.
     * @param numericCurrentStageNumber int
     */
    public void setNumericCurrentStageNumber(int numericCurrentStageNumber)
        throws PhoenixException
    {
        // Field 14 is stored separately from the String field 13. Setting one does not change the
        // other.
        setInt(InitiationDef.ID_NumericCurrentStageNumber, numericCurrentStageNumber);
    }

    /**
     * Set the "initiationStatus" value.
     * @param initiationStatus InitiationStatus
     */
    public void setInitiationStatus(InitiationStatus initiationStatus)
        throws PhoenixException
    {
        // Both a Java null and the enum's own NULL constant are refused, so this setter can never
        // store an empty status. To clear the status, write field 15 through setStringField
        // directly.
        if(initiationStatus != null && initiationStatus != InitiationStatus.NULL)
        {
            // The status is stored as its toString() text. getInitiationStatus reads it back
            // through InitiationStatus.getInitiationStatus, so the two conversions must stay
            // matched.
            setStringField(InitiationDef.ID_InitiationStatus, initiationStatus.toString());
        }
        else
        {
            throw new PhoenixException("InitiationStatus cannot be null.");
        }
    }


    /**
     * Set the "processFlag" value.
     * @param processFlag String
     */
    public void setProcessFlag(String processFlag)
        throws PhoenixException
    {
        setStringField(InitiationDef.ID_ProcessFlag, processFlag);
    }


    /**
     * Set the "processFlagBoolean" value.
     * @param processFlagBoolean boolean
     */
    public void setProcessFlagBoolean(boolean processFlagBoolean)
        throws PhoenixException
    {
        setBooleanField(InitiationDef.ID_ProcessFlagBoolean, processFlagBoolean);
    }


    /**
     * Set the "workspaceId" value.
     * @param workspaceId ObjectId
     */
    public void setWorkspaceId(ObjectId workspaceId)
        throws PhoenixException
    {
        // Index 20 follows the read-only fields 18 and 19 (wbsName, wbsShortName). This class has
        // no setters for those two.
        setIdField(InitiationDef.ID_WorkspaceId, workspaceId);
    }


    /**
     * Set the "isBaseline" value.
     * @param isBaseline YesNo
     */
    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        // Index 29 is the last field in this layout. Fields 21 to 28 are only read here.
        setYesNo(InitiationDef.ID_IsBaseline, isBaseline);
    }


    /**
     * Get the "initiationId" value.
     * @return ObjectId
     */
    public ObjectId getInitiationId()
        throws PhoenixException
    {
        return getIdField(InitiationDef.ID_InitiationId);
    }


    /**
     * Get the "projectId" value.
     * @return ObjectId
     */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(InitiationDef.ID_ProjectId);
    }


    /**
     * Get the "wbsId" value.
     * @return ObjectId
     */
    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(InitiationDef.ID_WbsId);
    }


    /**
     * Get the "requestorName" value.
     * @return String
     */
    public String getRequestorName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_RequestorName);
    }


    /**
     * Get the "requestorActualName" value.
     * @return String
     */
    public String getRequestorActualName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_RequestorActualName);
    }


    /**
     * Get the "userId" value.
     * @return ObjectId
     */
    public ObjectId getUserId()
        throws PhoenixException
    {
        return getIdField(InitiationDef.ID_UserId);
    }


    /**
     * Get the "stageName" value.
     * @return String
     */
    public String getStageName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_StageName);
    }


    /**
     * Get the "stageModifiedFlag" value.
     * @return String
     */
    public String getStageModifiedFlag()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_StageModifiedFlag);
    }


    /**
     * Get the "statusCode" value.
     * @return StatusCode
     */
    public StatusCode getStatusCode()
        throws PhoenixException
    {
        
        // Status code has a getter only. The raw string is mapped to an enum by
        // StatusCode.getStatusCode, and whatever that returns for a missing or unknown code is
        // passed straight through.
        String sType = getString(InitiationDef.ID_StatusCode);
        {
            return StatusCode.getStatusCode(sType);
        }

    }


    /**
     * Get the "stageModifiedFlagBoolean" value.
     * @return boolean
     */
    public boolean getStageModifiedFlagBoolean()
        throws PhoenixException
    {
        return getBooleanField(InitiationDef.ID_StageModifiedFlagBoolean);
    }


    /**
     * Get the "submittedDate" value.
     * @return Date
     */
    public java.sql.Date getSubmittedDate()
        throws PhoenixException
    {
        return getDate(InitiationDef.ID_SubmittedDate);
    }


    /**
     * Get the "name" value.
     * @return String
     */
    public String getName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_Name);
    }
    
    
    /**
     * Get the "templateId" value.
     * @return String
     */
    public String getTemplateId()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_TemplateId);
    }


    
    /**
     * Get the "currentStageNumber" value.
     * @return String
     */
    public String getCurrentStageNumber()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_CurrentStageNumber);
    }


    /**
     * Get the "numericCurrentStageNumber" value.
     * @return int
     */
    public int getNumericCurrentStageNumber()
        throws PhoenixException
    {
        return getInt(InitiationDef.ID_NumericCurrentStageNumber);
    }



    /**
     * Get the "initiationStatus" value.
     * @return InitiationStatus
     */
    public InitiationStatus getInitiationStatus()
        throws PhoenixException
    {
        
        // Unlike the setter, the getter does not refuse a null status. The result is whatever
        // InitiationStatus.getInitiationStatus returns for the stored text.
        String sType = getString(InitiationDef.ID_InitiationStatus);
        {
            return InitiationStatus.getInitiationStatus(sType);
        }

    }


    /**
     * Get the "processFlag" value.
     * @return String
     */
    public String getProcessFlag()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_ProcessFlag);
    }


    /**
     * Get the "processFlagBoolean" value.
     * @return boolean
     */
    public boolean getProcessFlagBoolean()
        throws PhoenixException
    {
        return getBooleanField(InitiationDef.ID_ProcessFlagBoolean);
    }


    /**
     * Get the "wbsName" value.
     * @return String
     */
    public String getWbsName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_WbsName);
    }


    /**
     * Get the "wbsShortName" value.
     * @return String
     */
    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_WbsShortName);
    }


    /**
     * Get the "workspaceId" value.
     * @return ObjectId
     */
    public ObjectId getWorkspaceId()
        throws PhoenixException
    {
        return getIdField(InitiationDef.ID_WorkspaceId);
    }


    /**
     * Get the "workspaceName" value.
     * @return String
     */
    public String getWorkspaceName()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_WorkspaceName);
    }


    /**
     * Get the "priority" value.
     * @return int
     */
    public int getPriority()
        throws PhoenixException
    {
        return getInt(InitiationDef.ID_Priority);
    }


    /**
     * Get the "projectPlannedStart" value.
     * @return BeginDate
     */
    public BeginDate getProjectPlannedStart()
        throws PhoenixException
    {
        return getBeginDate(InitiationDef.ID_ProjectPlannedStart);
    }


    /**
     * Get the "projectCheckoutFlag" value.
     * @return boolean
     */
    public boolean getProjectCheckoutFlag()
        throws PhoenixException
    {
        return getBooleanField(InitiationDef.ID_ProjectCheckoutFlag);
    }


    /**
     * Get the "createDate" value.
     * @return Date
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(InitiationDef.ID_CreateDate);
    }


    /**
     * Get the "lastUpdateDate" value.
     * @return Date
     */
    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(InitiationDef.ID_LastUpdateDate);
    }


    /**
     * Get the "createUser" value.
     * @return String
     */
    public String getCreateUser()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_CreateUser);
    }


    /**
     * Get the "lastUpdateUser" value.
     * @return String
     */
    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(InitiationDef.ID_LastUpdateUser);
    }


    /**
     * Get the "isBaseline" value.
     * @return YesNo
     */
    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(InitiationDef.ID_IsBaseline);
    }


}
