/*
 * Describes one workflow instance: the template and version it came from, who started it and when,
 * the object it concerns, its status, the active stage, and maps of stage status, stage user data
 * and stage ids. Dates are kept as strings, so any parsing or formatting is left to callers. The
 * four-argument constructor sets hasMoreStages to true, while the no-argument constructor leaves
 * it false and every map null, so code that builds an instance field by field must set these
 * itself. Maps are stored and returned by reference, so a caller that changes a map obtained from
 * a getter changes this instance.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;
import java.util.Map;

public class WorkflowInstanceTO implements Serializable
{
    private static final long serialVersionUID = 7771139149197905756L;
    // Attribute constants
    public static final String INSTANCE_NAME = "InstanceName";
    public static final String INSTANCE_INITIATOR = "InstanceInitiator";
    public static final String INSTANCE_INITIATED_DATE = "InstanceInitiatedDate";
    public static final String OBJECT_ID = "ObjectId";
    public static final String OBJECT_TYPE = "ObjectType";
    public static final String OBJECT_VERSION = "ObjectVersion";
    public static final String DESCRIPTION = "Description";
    public static final String DUE_DATE = "DueDate";

    public static final String STAGE_STATUS_MAP = "StageStatusMap";
    public static final String STAGE_USER_MAP = "StageUserMap";
    /**
     * The key string differs from the constant's name, so look it up through the constant rather
     * than by typing the name.
     */
    public static final String STAGE_NUM_TO_ID_MAP = "StageNumberToJBPMStageIdMap";
    public static final String STATUS = "Status";

    private String m_instanceId;
    private String m_templateId;
    private String m_templateVersion;
    private String m_name;
    private String m_description;
    private String m_initiator;
    private String m_initiatedDate;
    private String m_dueDate;
    private String m_objectId;
    private String m_objectType;
    private String m_objectVersion;
    private String m_status;
    
    /**
     * The no-argument constructor leaves this false and the four-argument constructor sets it
     * true. Only setHasMoreStages changes it afterwards.
     */
    private boolean m_hasMoreStages;
    private WorkflowStageTO m_currentStage;

    /**
     * Values are plain strings; no set of allowed statuses is enforced here.
     */
    private Map<String, String> m_stageStatusMap;
    /**
     * Two levels of string keys lead to a WorkflowStageUserData. A lookup such as get(a).get(b)
     * throws NullPointerException when outer key a is absent, because the first get returns null.
     */
    private Map<String, Map<String, WorkflowStageUserData>> m_stageUserMap;
    /**
     * Keys are boxed Integers, so a lookup must use an Integer. For example, get(1L) passes a Long
     * and never matches the key 1.
     */
    private Map<Integer, Long> m_stageIdMap;

    public WorkflowInstanceTO()
    {
        super();
    }

    /**
     * Only the template, name, initiator and start date are set here. The instance id, status,
     * object fields, current stage and all three maps stay null until their setters run.
     */
    public WorkflowInstanceTO(String templateId, String name, String initiator, String initiated)
    {
        super();

        m_templateId = templateId;
        m_name = name;
        m_initiator = initiator;
        m_initiatedDate = initiated;
        m_hasMoreStages = true;
    }

    public void setStageStatusMap(Map<String, String> ssm)
    {
        m_stageStatusMap = ssm;
    }

    public Map<String, String> getStageStatusMap()
    {
        return m_stageStatusMap;
    }

    /**
     * The nested map is stored by reference, and a null argument is accepted and later returned by
     * getStageUserMap.
     */
    public void setStageUsermap(Map<String,Map<String,WorkflowStageUserData>> sum)
    {
        m_stageUserMap = sum;
    }

    public Map<String,Map<String,WorkflowStageUserData>> getStageUserMap()
    {
        return m_stageUserMap;
    }

    public Map<Integer, Long> getStageIdMap()
    {
        return m_stageIdMap;
    }

    public void setStageIdMap(Map<Integer, Long> map)
    {
        m_stageIdMap = map;
    }


    public void setHasMoreStages(boolean hasMore)
    {
        m_hasMoreStages = hasMore;
    }

    /**
     * Reports only the flag set by the constructor or setHasMoreStages. It is not derived from the
     * stage maps or the current stage.
     */
    public boolean hasMoreStages()
    {
        return m_hasMoreStages;
    }

    public String getInstanceId()
    {
        return m_instanceId;
    }

    public void setInstanceId(String instanceId)
    {
        m_instanceId = instanceId;
    }

    public String getTemplateId()
    {
        return m_templateId;
    }

    public void setTemplateId(String templateId)
    {
        m_templateId = templateId;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getInitiator()
    {
        return m_initiator;
    }

    public void setInitiator(String initiatorUserId)
    {
        m_initiator = initiatorUserId;
    }

    public String getInitiatedDate()
    {
        return m_initiatedDate;
    }

    public void setInitiatedDate(String initiatedDate)
    {
        m_initiatedDate = initiatedDate;
    }

    public WorkflowStageTO getCurrentStage()
    {
        return m_currentStage;
    }

    public void setCurrentStage(WorkflowStageTO currentStage)
    {
        m_currentStage = currentStage;
    }
    
    public String getDescription()
    {
            return m_description;
    }
    
    public void setDescription(String description)
    {
        m_description = description;
    }

    public String getDueDate()
    {
        return m_dueDate;
    }
    
    public void setDueDate(String dueDate)
    {
        m_dueDate = dueDate;
    }

	public String getTemplateVersion()
	{
        return m_templateVersion;
    }

	/**
	 * The parameter has the same name as the field, so the this. prefix is what makes the
	 * assignment reach the field. Without it, the parameter would just be assigned to itself.
	 */
	public void setTemplateVersion(String m_templateVersion)
	{
        this.m_templateVersion = m_templateVersion;
    }
    
    public String getObjectId()
    {
        return m_objectId;
    }

    public void setObjectId(String objectId)
    {
        m_objectId = objectId;
    }

    public String getObjectType()
    {
        return m_objectType;
    }

    public void setObjectType(String objectType)
    {
        m_objectType = objectType;
    }
    
    public String getObjectVersion()
    {
        return m_objectVersion;
    }

    public void setObjectVersion(String objectVersion)
    {
        m_objectVersion = objectVersion;
    }

	public String getStatus()
	{
		return m_status;
	}

	public void setStatus(String status)
	{
		this.m_status = status;
	}

}
