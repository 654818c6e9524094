package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ExpeditionProjectDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the ExpeditionProject business object.
 * 
 */

public class ExpeditionProject extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public ExpeditionProject(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id makes this an instance with no existing record behind it.
        // Every field starts unset until a setter assigns it.
        super(session,ExpeditionProjectDef.EXPEDITIONPROJECT_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public ExpeditionProject(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to. The definition constant
        // ties the instance to the ExpeditionProject schema, so the field indexes used below only
        // mean something for that definition.
        super(session,ExpeditionProjectDef.EXPEDITIONPROJECT_DEF,objID);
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
        // Static, so callers can build a field list before any instance exists. The definition
        // passed in decides which icon field names are added to the given list.
        return BusinessObject.addIconFieldNames(ExpeditionProjectDef.EXPEDITIONPROJECT_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the ProjectId field.
     * @param projectId field value.
     * @throws PhoenixException 
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        // Setters address fields by position, while getters use the named FLD constants. Index 0
        // must stay in step with the position of FLD_ProjectId in the definition, or the write
        // lands on a different field.
        setObjectId(ExpeditionProjectDef.ID_ProjectId, projectId); 
    }
    
    /**
     * This function sets the value for the ExpeditionGroup field.
     * @param expeditionGroup field value.
     * @throws PhoenixException 
     */
    public void setExpeditionGroup(String expeditionGroup) throws PhoenixException
    {
        // Index 1 is assumed to be the ExpeditionGroup slot in the definition's field order.
        setStringValue(ExpeditionProjectDef.ID_ExpeditionGroup, expeditionGroup); 
    }
    
    /**
     * This function sets the value for the ExpeditionProject field.
     * @param expeditionProject field value.
     * @throws PhoenixException 
     */
    public void setExpeditionProject(String expeditionProject) throws PhoenixException
    {
        // Index 2 is assumed to be the ExpeditionProject slot in the definition's field order.
        setStringValue(ExpeditionProjectDef.ID_ExpeditionProject, expeditionProject); 
    }
    
    /**
     * This function returns the value for the ProjectId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getProjectId() throws PhoenixException
    {
        // Returns the id already formatted as text, so callers always get a String, never an
        // ObjectId.
        return formatIdValue(ExpeditionProjectDef.FLD_ProjectId);
    }
    
    /**
     * This function returns the value for the ExpeditionGroup field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getExpeditionGroup() throws PhoenixException
    {
        return formatString(ExpeditionProjectDef.FLD_ExpeditionGroup);
    }
    
    /**
     * This function returns the value for the ExpeditionProject field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getExpeditionProject() throws PhoenixException
    {
        return formatString(ExpeditionProjectDef.FLD_ExpeditionProject);
    }
}
