package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * ProjectSet 
 * 
 * Identifies associations of projects and Project Sets
 */
public class ProjectSet 
   extends BusinessObject
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectSet</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectSet(PSessionCommands sess) 
        throws PhoenixException 
    {
        // Passing null as the object ID creates a new, empty project set.
        super(sess, ProjectSetDef.PROJECTSET_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectSet</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectSet(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        super(sess, ProjectSetDef.PROJECTSET_DEF, objID);
    }

    /**
     * Utility method: adds known icon fields to fieldList, if they are not
     * present.
     *
     * @param fieldList field list or null
     * @return fieldList updated to include icon fields
     */
    public static String addIconFieldNames(String fieldList) 
        throws PhoenixException 
    {
        // The project set definition scopes the icon field lookup to this object type.
        return addIconFieldNames(ProjectSetDef.PROJECTSET_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier for the project set entity
     * 
     * @param projectSetId
     */
    public void setProjectSetId(String projectSetId) 
        throws PhoenixException 
    {
        // Index 0 must match the project set ID column in the definition's field order.
        setObjectId(ProjectSetDef.ID_ProjectSetId, projectSetId);
    }

    /** 
     * The name of the project set entity
     * 
     * @param projectSetName
     */
    public void setProjectSetName(String projectSetName) 
        throws PhoenixException 
    {
        // Index 1 holds the set name as an ordinary string value.
        setStringValue(ProjectSetDef.ID_ProjectSetName, projectSetName);
    }

    /** 
     * The identifier of the user of the project set
     * 
     * @param userId
     */
    public void setUserId(String userId) 
        throws PhoenixException 
    {
        // Index 2 links the set to a user by ID.
        setObjectId(ProjectSetDef.ID_UserId, userId);
    }

    /**
     * The identifier for the project set entity
     * 
     * @return projectSetId
     */
    public String getProjectSetId() 
        throws PhoenixException 
    {
        // The ID is returned as text even though it is stored as an integer.
        return formatIntAsString(ProjectSetDef.FLD_ProjectSetId);
    }

    /**
     * The name of the project set entity
     * 
     * @return projectSetName
     */
    public String getProjectSetName() 
        throws PhoenixException 
    {
        return getStringArray(ProjectSetDef.FLD_ProjectSetName);
    }

    /**
     * The identifier of the user of the project set
     * 
     * @return userId
     */
    public String getUserId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectSetDef.FLD_UserId);
    }
}
