package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectSetDataType;

import java.io.Serializable;

/**
 * ProjectSetData 
 * 
 * Identifies individual records associated with a Project Set
 */
public class ProjectSetData 
   extends BusinessObject
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectSetData</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectSetData(PSessionCommands sess) 
        throws PhoenixException 
    {
        // Passing null as the object ID creates a new, empty data row.
        super(sess, ProjectSetDataDef.PROJECTSETDATA_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectSetData</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectSetData(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        super(sess, ProjectSetDataDef.PROJECTSETDATA_DEF, objID);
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
        // The data row definition scopes the icon field lookup to this object type.
        return addIconFieldNames(ProjectSetDataDef.PROJECTSETDATA_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier for the project set - links all of the data to a single entity
     * 
     * @param projectSetId
     */
    public void setProjectSetId(String projectSetId) 
        throws PhoenixException 
    {
        // Every data row with the same project set ID belongs to one set.
        setObjectId(ProjectSetDataDef.ID_ProjectSetId, projectSetId);
    }

    /** 
     * Indication of what type of record is represented by this row
     * 
     * @param projectSetDataType
     */
    public void setProjectSetDataType(String projectSetDataType) 
        throws PhoenixException 
    {
        // The type text is normalised through ProjectSetDataType before it is stored, so unknown
        // values depend on how that lookup behaves.
        setStringValue(ProjectSetDataDef.ID_ProjectSetDataType, ProjectSetDataType.getProjectSetDataType(projectSetDataType).toString());
    }

    /** 
     * The unique identifier of the record depending on the type of record it represents
     * 
     * @param projectSetDataKey
     */
    public void setProjectSetDataKey(String projectSetDataKey) 
        throws PhoenixException 
    {
        // What this key identifies depends on the type stored at index 1, so the two columns must
        // be set consistently.
        setObjectId(ProjectSetDataDef.ID_ProjectSetDataKey, projectSetDataKey);
    }

    /**
     * The identifier for the project set - links all of the data to a single entity
     * 
     * @return projectSetId
     */
    public String getProjectSetId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectSetDataDef.FLD_ProjectSetId);
    }

    /**
     * Indication of what type of record is represented by this row
     * 
     * @return projectSetDataType
     */
    public String getProjectSetDataType() 
        throws PhoenixException 
    {
        // The raw value is read by index 1, the same column the setter writes, then mapped to the
        // enum.
        String sType = formatDefault(ProjectSetDataDef.ID_ProjectSetDataType);
        ProjectSetDataType type = ProjectSetDataType.getProjectSetDataType(sType);
        // Callers get a localised description, not the stored type code.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * The unique identifier of the record depending on the type of record it represents
     * 
     * @return projectSetDataKey
     */
    public String getProjectSetDataKey() 
        throws PhoenixException 
    {
        // The key is returned as text even though it is stored as an integer.
        return formatIntAsString(ProjectSetDataDef.FLD_ProjectSetDataKey);
    }
}
