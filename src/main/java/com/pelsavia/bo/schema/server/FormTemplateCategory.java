/*
 * Holds a template category as two fields, an id and a name, read and written through
 * BusinessObject's id and string accessors keyed by FormTemplateCategoryDef constants. The same
 * two values also appear as separate fields on FormTemplate, and nothing here links the two
 * objects.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FormTemplateCategoryDef;
import com.pelsavia.common.value.ObjectId;

public class FormTemplateCategory extends BusinessObject
{
    /**
     * Binds FORMTEMPLATECATEGORY_DEF with a null object id, while the other constructor takes the
     * id from the caller.
     */
    public FormTemplateCategory() throws PhoenixException
    {
        super( FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF, null);
    }

    public FormTemplateCategory(ObjectId objID) throws PhoenixException
    {
        super( FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF, objID);
    }

    public void setTemplateCategoryId(ObjectId templateCategoryId) throws PhoenixException
    {
        setIdField(FormTemplateCategoryDef.ID_TemplateCategoryId, templateCategoryId);
    }
    public void setTemplateCategoryName(String templateCategoryName) throws PhoenixException
    {
        setStringField(FormTemplateCategoryDef.ID_TemplateCategoryName, templateCategoryName);
    }
    
    public ObjectId getTemplateCategoryId() throws PhoenixException
    {
        return getIdField(FormTemplateCategoryDef.ID_TemplateCategoryId); 
    }
    public String getTemplateCategoryName() throws PhoenixException
    {
        return getString(FormTemplateCategoryDef.ID_TemplateCategoryName); 
    }
}
