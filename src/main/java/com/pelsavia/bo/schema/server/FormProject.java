/*
 * Exposes a record that pairs a project id with a template id, as typed accessors over the field
 * storage inherited from BusinessObject, each field addressed by an ID_ constant from
 * FormProjectDef. Only the project, template and original project ids can be written through this
 * class, while the WBS id, names, status code and flags are read-only here. Each accessor is a
 * one-line call to an inherited typed get or set method keyed by its constant, and a new field
 * follows the same pattern.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FormProjectDef;
import com.pelsavia.common.value.ObjectId;

public class FormProject extends BusinessObject
{
    /**
     * Passes null as the object id, where the other constructor forwards the caller's id; both
     * bind FORMPROJECT_DEF.
     */
    public FormProject() throws PhoenixException
    {
        super( FormProjectDef.FORMPROJECT_DEF, null);
    }

    public FormProject(ObjectId objID) throws PhoenixException
    {
        super( FormProjectDef.FORMPROJECT_DEF, objID);
    }
    
    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(FormProjectDef.ID_ProjectId, projectId); 
    }
    public void setTemplateId(ObjectId templateId) throws PhoenixException
    {
        setIdField(FormProjectDef.ID_TemplateId, templateId); 
    }
    public void setProjectOriginalId(ObjectId projectOriginalId) throws PhoenixException
    {
        setIdField(FormProjectDef.ID_ProjectOriginalId, projectOriginalId); 
    }
 
    
    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(FormProjectDef.ID_ProjectId); 
    }
    public ObjectId getTemplateId() throws PhoenixException
    {
        return getIdField(FormProjectDef.ID_TemplateId); 
    }
    /**
     * From here on, the WBS id, names, status code and flags have no setters in this class, so
     * their values can't be assigned through FormProject.
     */
    public String getWbsId() throws PhoenixException
    {
        return getString(FormProjectDef.ID_WbsId); 
    }
    public String getProjectName() throws PhoenixException
    {
        return getString(FormProjectDef.ID_ProjectName); 
    }
    public String getTemplateName() throws PhoenixException
    {
        return getString(FormProjectDef.ID_TemplateName); 
    }
    public boolean getProjectFlag() throws PhoenixException
    {
        return getBooleanField(FormProjectDef.ID_ProjectFlag); 
    }
    /**
     * Reads ID_ProjectProjectFlag, a different constant from the ID_ProjectFlag read by
     * getProjectFlag, so the two calls can return different values.
     */
    public boolean getProjectProjectFlag() throws PhoenixException
    {
        return getBooleanField(FormProjectDef.ID_ProjectProjectFlag); 
    }
    public boolean getProjectCheckoutFlag() throws PhoenixException
    {
        return getBooleanField(FormProjectDef.ID_ProjectCheckoutFlag); 
    }
    public String getStatusCode() throws PhoenixException
    {
        return getString(FormProjectDef.ID_StatusCode); 
    }
    public boolean getProjectSumOnlyFlag() throws PhoenixException
    {
        return getBooleanField(FormProjectDef.ID_ProjectSumOnlyFlag); 
    }    
    /**
     * Pairs with setProjectOriginalId on ID_ProjectOriginalId, a field kept separate from
     * ID_ProjectId.
     */
    public ObjectId getProjectOriginalId() throws PhoenixException
    {
        return getIdField(FormProjectDef.ID_ProjectOriginalId); 
    }
}
