package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectSetDataType;

/**
 * ProjectSetData business object used by Phoenix.
 */  
public class 
ProjectSetData extends BusinessObject
{
  /**
   * Creates a set entry with no object id under the set data definition.
   */
  public ProjectSetData()
    throws PhoenixException
  {
    super(ProjectSetDataDef.PROJECTSETDATA_DEF, null);
  }

  public ProjectSetData(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectSetDataDef.PROJECTSETDATA_DEF, objID);
  }

// Set methods

  /**
   * @param projectSetId 
   * The foreign key to ProjectSet.
   */
  public void 
  setProjectSetId(ObjectId projectSetId)
    throws PhoenixException
  {
    setIdField(ProjectSetDataDef.ID_ProjectSetId, projectSetId);
  }
  /**
   * Business logic check is made to ensure this field has a value.
   * @param projectSetDataType 
   * The type of data that this ProjectSetData is holding.
   */
  public void 
  setProjectSetDataType(ProjectSetDataType projectSetDataType)
    throws PhoenixException
  {
    // Both a Java null and ProjectSetDataType.NULL are rejected, so every saved entry carries a
    // concrete type.
    if (projectSetDataType == null || projectSetDataType == ProjectSetDataType.NULL)
    {
      throw new PhoenixException("ProjectSetDataType cannot be null.");
    }
    // The type is stored as its string form, and getProjectSetDataType reverses it on read.
    setStringField(ProjectSetDataDef.ID_ProjectSetDataType, projectSetDataType.toString());
  }
  public void 
  setProjectSetDataKey(ObjectId projectSetDataKey)
    throws PhoenixException
  {
    // Which kind of object this key points at is given by the data type at index 1.
    setIdField(ProjectSetDataDef.ID_ProjectSetDataKey, projectSetDataKey);
  }
// Get methods
  /**
   * The foreign key to ProjectSet.
   */
  public ObjectId 
  getProjectSetId()
    throws PhoenixException
  {
    return getIdField(ProjectSetDataDef.ID_ProjectSetId);
  }
  /**
   * The type of data that this ProjectSetData is holding.
   */
  public ProjectSetDataType 
  getProjectSetDataType()
    throws PhoenixException
  {
    String sType = getString(ProjectSetDataDef.ID_ProjectSetDataType);
    // The enum lookup decodes the string written by setProjectSetDataType.
    return ProjectSetDataType.getProjectSetDataType(sType);
  }
  public ObjectId 
  getProjectSetDataKey()
    throws PhoenixException
  {
    return getIdField(ProjectSetDataDef.ID_ProjectSetDataKey);
  }
}
