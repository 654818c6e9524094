package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * TemplateCategory is a derived business object for template category
 * values. TemplateCategory provides indirect access to data values and
 * methods for transforming data values.
 * 
 * @see com.pelsavia.bo.base.client.BusinessObject
 **/
public class TemplateCategory extends BusinessObject implements Serializable
{

    /**
     * Create a new TemplateCategory object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public TemplateCategory(PSessionCommands session) throws PhoenixException
    {
        // A null id creates a new TemplateCategory that has not been stored yet.
        super(session, TemplateCategoryDef.TEMPLATECATEGORY_DEF, null);
    }

    /**
     * Instantiate an existing TemplateCategory object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @param objID
     *            id of the existing object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public TemplateCategory(PSessionCommands session, ObjectId objID)
            throws PhoenixException
    {
        // Loads an existing template category, using the same TEMPLATECATEGORY_DEF field layout as
        // the other constructor.
        super(session, TemplateCategoryDef.TEMPLATECATEGORY_DEF, objID);
    }

    /**
     * Add the icon field names to a list of field names.
     * 
     * @param fieldNames
     *            list of field names.
     * @return list of field names that contains icon fields.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // Built from TEMPLATECATEGORY_DEF, so no instance is needed to get the extended field
        // list.
        return BusinessObject.addIconFieldNames(TemplateCategoryDef.TEMPLATECATEGORY_DEF, fieldNames);
    }

    /**
     * Unique identifier of the template category.
     * 
     * @param templateCategoryId
     * @throws PhoenixException
     */
    public void setTemplateCategoryId(String templateCategoryId)
            throws PhoenixException
    {
        // Position 0 is the category id, given as a string and stored as an object id.
        setObjectId(TemplateCategoryDef.ID_TemplateCategoryId,
                templateCategoryId);
    }

    /**
     * Name of the template category.
     * 
     * @param templateCategoryName
     * @throws PhoenixException
     */
    public void setTemplateCategoryName(String templateCategoryName)
            throws PhoenixException
    {
        setStringValue(TemplateCategoryDef.ID_TemplateCategoryName,
                templateCategoryName);
    }

    /**
     * The project flag of the template category.
     * 
     * @param projectFlag
     * @throws PhoenixException
     */
    public void setProjectFlag(String projectFlag) throws PhoenixException
    {
        // The flags are written with setBoolean from a string. Text the base class cannot read as
        // a boolean raises PhoenixException.
        setBoolean(TemplateCategoryDef.ID_ProjectFlag, projectFlag);
    }

    /**
     * The process flag of the template category.
     * 
     * @param processFlag
     * @throws PhoenixException
     */
    public void setProcessFlag(String processFlag) throws PhoenixException
    {
        setBoolean(TemplateCategoryDef.ID_ProcessFlag, processFlag);
    }

    /**
     * Unique identifier of the template category.
     */
    public String getTemplateCategoryId() throws PhoenixException
    {
        return formatIntAsString(TemplateCategoryDef.FLD_TemplateCategoryId);
    }

    /**
     * Name of the template category.
     */
    public String getTemplateCategoryName() throws PhoenixException
    {
        // The name is read through getStringArray but returned as a single String, while it is
        // written with setStringValue.
        return getStringArray(TemplateCategoryDef.FLD_TemplateCategoryName);
    }

    /**
     * The project flag of the template category.
     */
    public String getProjectFlag() throws PhoenixException
    {
        // The flags are written with setBoolean but read back through formatEnum. Changing either
        // side alone would alter the text callers see.
        return formatEnum(TemplateCategoryDef.FLD_ProjectFlag);
    }

    /**
     * The process flag of the template category.
     */
    public String getProcessFlag() throws PhoenixException
    {
        return formatEnum(TemplateCategoryDef.FLD_ProcessFlag);
    }
}
