/*
 * Wraps a form template record as typed accessors over BusinessObject fields keyed by
 * FormTemplateDef constants, with a setter and getter for each of its six fields. The template
 * body travels as a LongString through setLongString and getLongString, while the id, name,
 * description and category fields use the ordinary id and string calls. The category id and
 * category name are two separate fields here, so setting one does not change the other.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FormTemplateDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

public class FormTemplate extends BusinessObject
{
    /**
     * Supplies null as the object id, where the other constructor passes the caller's id; both
     * bind FORMTEMPLATE_DEF.
     */
    public FormTemplate() throws PhoenixException
    {
        super( FormTemplateDef.FORMTEMPLATE_DEF, null);
    }

    public FormTemplate(ObjectId objID) throws PhoenixException
    {
        super( FormTemplateDef.FORMTEMPLATE_DEF, objID);
    }
    
    public void setTemplateId(ObjectId templateId) throws PhoenixException
    {
        setIdField(FormTemplateDef.ID_TemplateId, templateId); 
    }
    public void setTemplateName(String templateName) throws PhoenixException
    {
        setStringField(FormTemplateDef.ID_TemplateName, templateName); 
    }
    public void setTemplateDescription(String templateDescription) throws PhoenixException
    {
        setStringField(FormTemplateDef.ID_TemplateDescription, templateDescription);
    }
    public void setTemplateCategoryId(ObjectId templateCategoryId) throws PhoenixException
    {
        setIdField(FormTemplateDef.ID_TemplateCategoryId, templateCategoryId);
    }
    public void setTemplateCategoryName(String templateCategoryName) throws PhoenixException
    {
        setStringField(FormTemplateDef.ID_TemplateCategoryName, templateCategoryName);
    }
    /**
     * Uses the LongString path rather than setStringField, and getTemplateData reads the same
     * field through the same LongString type.
     */
    public void setTemplateData(LongString templateData) throws PhoenixException
    {
        setLongString(FormTemplateDef.ID_TemplateData, templateData);
    }
    
    public ObjectId getTemplateId() throws PhoenixException
    {
        return getIdField(FormTemplateDef.ID_TemplateId); 
    }
    public String getTemplateName() throws PhoenixException
    {
        return getString(FormTemplateDef.ID_TemplateName); 
    }
    public String getTemplateDescription() throws PhoenixException
    {
        return getString(FormTemplateDef.ID_TemplateDescription); 
    }
    public ObjectId getTemplateCategoryId() throws PhoenixException
    {
        return getIdField(FormTemplateDef.ID_TemplateCategoryId); 
    }
    public String getTemplateCategoryName() throws PhoenixException
    {
        return getString(FormTemplateDef.ID_TemplateCategoryName); 
    }
    public LongString getTemplateData() throws PhoenixException
    {
        return getLongString(FormTemplateDef.ID_TemplateData); 
    }
}
