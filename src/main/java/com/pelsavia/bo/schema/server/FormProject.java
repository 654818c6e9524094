package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FormProjectDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Typed accessors over the FormProjectDef field slots; each index must match its slot in that
 * definition, so reordering the definition means updating every accessor here.
 */
public class FormProject extends BusinessObject
{
    /**
     * Passes a null id, which gives a record with no identity yet, unlike the constructor that
     * takes an id.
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
        setIdField(0, projectId); 
    }
    public void setTemplateId(ObjectId templateId) throws PhoenixException
    {
        setIdField(1, templateId); 
    }
    /**
     * Slot 10 sits past the read-only slots 2 to 9; fields 2 to 9 have getters only, so this class
     * never writes them.
     */
    public void setProjectOriginalId(ObjectId projectOriginalId) throws PhoenixException
    {
        setIdField(10, projectOriginalId); 
    }
 
    
    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(0); 
    }
    public ObjectId getTemplateId() throws PhoenixException
    {
        return getIdField(1); 
    }
    public String getWbsId() throws PhoenixException
    {
        return getString(2); 
    }
    public String getProjectName() throws PhoenixException
    {
        return getString(3); 
    }
    public String getTemplateName() throws PhoenixException
    {
        return getString(4); 
    }
    public boolean getProjectFlag() throws PhoenixException
    {
        return getBooleanField(5); 
    }
    /**
     * Reads slot 6, a different flag from getProjectFlag at slot 5, despite the similar name.
     */
    public boolean getProjectProjectFlag() throws PhoenixException
    {
        return getBooleanField(6); 
    }
    public boolean getProjectCheckoutFlag() throws PhoenixException
    {
        return getBooleanField(7); 
    }
    public String getStatusCode() throws PhoenixException
    {
        return getString(8); 
    }
    public boolean getProjectSumOnlyFlag() throws PhoenixException
    {
        return getBooleanField(9); 
    }    
    public ObjectId getProjectOriginalId() throws PhoenixException
    {
        return getIdField(10); 
    }
}
