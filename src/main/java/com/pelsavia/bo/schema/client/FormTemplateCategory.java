package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.FormTemplateCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the FormTemplateCategory business object.
 * 
 */

public class FormTemplateCategory extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public FormTemplateCategory(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public FormTemplateCategory(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF,objID);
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
        return BusinessObject.addIconFieldNames(FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the TemplateCategoryId field.
     * @param templateCategoryId field value.
     * @throws PhoenixException 
     */
    public void setTemplateCategoryId(String templateCategoryId) throws PhoenixException
    {
        // Index 0 must match the position of FLD_TemplateCategoryId in the definition.
        setObjectId(FormTemplateCategoryDef.ID_TemplateCategoryId, templateCategoryId); 
    }
    
    /**
     * This function sets the value for the TemplateCategoryName field.
     * @param templateCategoryName field value.
     * @throws PhoenixException 
     */
    public void setTemplateCategoryName(String templateCategoryName) throws PhoenixException
    {
        // Index 1 must match the position of FLD_TemplateCategoryName in the definition.
        setStringValue(FormTemplateCategoryDef.ID_TemplateCategoryName, templateCategoryName); 
    }
    
    /**
     * This function returns the value for the TemplateCategoryId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateCategoryId() throws PhoenixException
    {
        return formatIdValue(FormTemplateCategoryDef.FLD_TemplateCategoryId);
    }
    
    /**
     * This function returns the value for the TemplateCategoryName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getTemplateCategoryName() throws PhoenixException
    {
        return formatString(FormTemplateCategoryDef.FLD_TemplateCategoryName);
    }
}
