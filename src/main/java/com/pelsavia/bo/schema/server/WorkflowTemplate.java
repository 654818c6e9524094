/*
 * Wraps one WorkflowTemplate record as a BusinessObject. It holds an id, a name, a project flag,
 * an external key and a template category id, and each accessor delegates to a typed base-class
 * method keyed by a WorkflowTemplateDef constant. Every field has both a setter and a getter, and
 * no audit stamps are exposed.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.common.value.ObjectId;

/**
 * A WorkflowTemplate object.
 */
public class WorkflowTemplate extends BusinessObject
{
    public WorkflowTemplate()
        throws PhoenixException
    {
        // Binds to WORKFLOWTEMPLATE_DEF with a null object id. The other constructor passes the
        // caller's id.
        super(WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF, null);
    }

    public WorkflowTemplate(ObjectId objID)
        throws PhoenixException
    {
        super(WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF, objID);
    }

    /* Setters */
    public void setWorkflowTemplateId(ObjectId workflowTemplateId)
        throws PhoenixException
    {
        setIdField(WorkflowTemplateDef.ID_WorkflowTemplateId, workflowTemplateId);
    }

    public void setTemplateName(String templateName)
        throws PhoenixException
    {
        setStringField(WorkflowTemplateDef.ID_TemplateName, templateName);
    }

    public void setProjectFlag(boolean projectFlag)
        throws PhoenixException
    {
        // Stored as a plain boolean and read back by getProjectFlag.
        setBooleanField(WorkflowTemplateDef.ID_ProjectFlag, projectFlag);
    }

    public void setWorkflowExternalKey(String workflowExternalKey)
        throws PhoenixException
    {
        // The external key is a free string passed through without format checks here.
        setStringField(WorkflowTemplateDef.ID_WorkflowExternalKey, workflowExternalKey);
    }

    public void setTemplateCategoryId(ObjectId templateCategoryId)
        throws PhoenixException
    {
        // Category is held only as an id. No category name getter exists on this object.
        setIdField(WorkflowTemplateDef.ID_TemplateCategoryId, templateCategoryId);
    }

    /* Getters */
    public ObjectId getWorkflowTemplateId()
        throws PhoenixException
    {
        return getIdField(WorkflowTemplateDef.ID_WorkflowTemplateId);
    }

    public String getTemplateName()
        throws PhoenixException
    {
        return getString(WorkflowTemplateDef.ID_TemplateName);
    }

    public boolean getProjectFlag()
        throws PhoenixException
    {
        return getBooleanField(WorkflowTemplateDef.ID_ProjectFlag);
    }

    public String getWorkflowExternalKey()
        throws PhoenixException
    {
        return getString(WorkflowTemplateDef.ID_WorkflowExternalKey);
    }

    public ObjectId getTemplateCategoryId()
        throws PhoenixException
    {
        return getIdField(WorkflowTemplateDef.ID_TemplateCategoryId);
    }
}
