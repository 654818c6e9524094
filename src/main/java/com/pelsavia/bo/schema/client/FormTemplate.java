package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.FormTemplateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the FormTemplate business object.
 * 
 */

public class FormTemplate extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public FormTemplate(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,FormTemplateDef.FORMTEMPLATE_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public FormTemplate(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,FormTemplateDef.FORMTEMPLATE_DEF,objID);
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
        return BusinessObject.addIconFieldNames(FormTemplateDef.FORMTEMPLATE_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the TemplateId field.
     * @param templateId field value.
     * @throws PhoenixException 
     */
    public void setTemplateId(String templateId) throws PhoenixException
    {
        // Indexes 0 to 5 follow the definition's field order. Every setter here must stay aligned
        // with that order.
        setObjectId(FormTemplateDef.ID_TemplateId, templateId); 
    }
    
    /**
     * This function sets the value for the TemplateName field.
     * @param templateName field value.
     * @throws PhoenixException 
     */
    public void setTemplateName(String templateName) throws PhoenixException
    {
        setStringValue(FormTemplateDef.ID_TemplateName, templateName); 
    }
    
    /**
     * This function sets the value for the TemplateDescription field.
     * @param templateDescription field value.
     * @throws PhoenixException 
     */
    public void setTemplateDescription(String templateDescription) throws PhoenixException
    {
        setStringValue(FormTemplateDef.ID_TemplateDescription, templateDescription); 
    }
    
    /**
     * This function sets the value for the TemplateCategoryId field.
     * @param templateCategoryId field value.
     * @throws PhoenixException 
     */
    public void setTemplateCategoryId(String templateCategoryId) throws PhoenixException
    {
        // The category id and category name are set separately, and nothing in this class keeps
        // the two consistent.
        setObjectId(FormTemplateDef.ID_TemplateCategoryId, templateCategoryId); 
    }
    
    /**
     * This function sets the value for the TemplateCategoryName field.
     * @param templateCategoryName field value.
     * @throws PhoenixException 
     */
    public void setTemplateCategoryName(String templateCategoryName) throws PhoenixException
    {
        setStringValue(FormTemplateDef.ID_TemplateCategoryName, templateCategoryName); 
    }
    
    /**
     * This function sets the value for the TemplateData field.
     * @param templateData field value.
     * @throws PhoenixException 
     */
    public void setTemplateData(String templateData) throws PhoenixException
    {
        // TemplateData goes through the long-string setter rather than setStringValue, and its
        // getter uses formatLongString to match. Switching only one of the pair would mix the two
        // handlers.
        setLongString(FormTemplateDef.ID_TemplateData, templateData); 
    }
    
    /**
     * This function returns the value for the TemplateId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateId() throws PhoenixException
    {
        return formatIdValue(FormTemplateDef.FLD_TemplateId);
    }
    
    /**
     * This function returns the value for the TemplateName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateName() throws PhoenixException
    {
        return formatString(FormTemplateDef.FLD_TemplateName);
    }
    
    /**
     * This function returns the value for the TemplateDescription field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateDescription() throws PhoenixException
    {
        return formatString(FormTemplateDef.FLD_TemplateDescription);
    }
    
    /**
     * This function returns the value for the TemplateCategoryId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateCategoryId() throws PhoenixException
    {
        return formatIdValue(FormTemplateDef.FLD_TemplateCategoryId);
    }
    
    /**
     * This function returns the value for the TemplateCategoryName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateCategoryName() throws PhoenixException
    {
        return formatString(FormTemplateDef.FLD_TemplateCategoryName);
    }
    
    /**
     * This function returns the value for the TemplateData field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateData() throws PhoenixException
    {
        return formatLongString(FormTemplateDef.FLD_TemplateData);
    }
}
