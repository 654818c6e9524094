package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.FormProjectDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the FormProject business object.
 * 
 */

public class FormProject extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public FormProject(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,FormProjectDef.FORMPROJECT_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public FormProject(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,FormProjectDef.FORMPROJECT_DEF,objID);
    }

    /**
     * Adds the names of the icon fields of this class to the given field names.
     * 
     * @param fieldNames the field names
     * @return the field names with the icon field names of this class
     * @throws PhoenixException 
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(FormProjectDef.FORMPROJECT_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the ProjectId field.
     * @param projectId field value.
     * @throws PhoenixException 
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        // Index 0 must match the position of FLD_ProjectId in the definition, because the setters
        // write by position.
        setObjectId(FormProjectDef.ID_ProjectId, projectId); 
    }
    
    /**
     * This function sets the value for the TemplateId field.
     * @param templateId field value.
     * @throws PhoenixException 
     */
    public void setTemplateId(String templateId) throws PhoenixException
    {
        // Index 1 must match the position of FLD_TemplateId in the definition.
        setObjectId(FormProjectDef.ID_TemplateId, templateId); 
    }
    
    /**
     * This function sets the value for the ProjectOriginalId field.
     * @param projectOriginalId field value.
     * @throws PhoenixException 
     */
    public void setProjectOriginalId(String projectOriginalId) throws PhoenixException
    {
        // The index jumps to 10 because positions 2 through 9 belong to the read-only fields
        // below. Reordering the definition's fields would silently move this write to a different
        // field.
        setObjectId(FormProjectDef.ID_ProjectOriginalId, projectOriginalId); 
    }
    
    /**
     * This function returns the value for the ProjectId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIdValue(FormProjectDef.FLD_ProjectId);
    }
    
    /**
     * This function returns the value for the TemplateId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateId() throws PhoenixException
    {
        return formatIdValue(FormProjectDef.FLD_TemplateId);
    }
    
    /**
     * This function returns the value for the WbsId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getWbsId() throws PhoenixException
    {
        // WBS id, project and template names, flags and status code are exposed only through
        // getters.
        return formatString(FormProjectDef.FLD_WbsId);
    }
    
    /**
     * This function returns the value for the ProjectName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectName() throws PhoenixException
    {
        return formatString(FormProjectDef.FLD_ProjectName);
    }
    
    /**
     * This function returns the value for the TemplateName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateName() throws PhoenixException
    {
        return formatString(FormProjectDef.FLD_TemplateName);
    }
    
    /**
     * This function returns the value for the ProjectFlag field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectFlag() throws PhoenixException
    {
        // Flag fields are returned as formatted text rather than as booleans.
        return formatBoolean(FormProjectDef.FLD_ProjectFlag);
    }
    
    /**
     * This function returns the value for the ProjectProjectFlag field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectProjectFlag() throws PhoenixException
    {
        return formatBoolean(FormProjectDef.FLD_ProjectProjectFlag);
    }
    
    /**
     * This function returns the value for the ProjectCheckoutFlag field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectCheckoutFlag() throws PhoenixException
    {
        return formatBoolean(FormProjectDef.FLD_ProjectCheckoutFlag);
    }
    
    /**
     * This function returns the value for the StatusCode field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getStatusCode() throws PhoenixException
    {
        return formatString(FormProjectDef.FLD_StatusCode);
    }
    
    /**
     * This function returns the value for the ProjectSumOnlyFlag field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectSumOnlyFlag() throws PhoenixException
    {
        return formatBoolean(FormProjectDef.FLD_ProjectSumOnlyFlag);
    }
    
    /**
     * This function returns the value for the ProjectOriginalId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectOriginalId() throws PhoenixException
    {
        return formatIdValue(FormProjectDef.FLD_ProjectOriginalId);
    }
}
