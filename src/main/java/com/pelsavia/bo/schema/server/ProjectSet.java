/*
 * Holds a named project set and a user id as one business object. Each getter and setter maps to a
 * field of ProjectSetDef through the inherited id and string helpers.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.common.value.ObjectId;

/**
 * ProjectSet business object used by Phoenix.
 */  
public class 
ProjectSet extends BusinessObject
{
  public ProjectSet()
    throws PhoenixException
  {
    // Builds the object against ProjectSetDef with a null id, while the other constructor passes a
    // given ObjectId.
    super(ProjectSetDef.PROJECTSET_DEF, null);
  }

  public ProjectSet(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectSetDef.PROJECTSET_DEF, objID);
  }

// Set methods

  public void 
  setProjectSetId(ObjectId projectSetId)
    throws PhoenixException
  {
    setIdField(ProjectSetDef.ID_ProjectSetId, projectSetId);
  }
  /**
   * Project set name
   */
  public void 
  setProjectSetName(String projectSetName)
    throws PhoenixException
  {
    setStringField(ProjectSetDef.ID_ProjectSetName, projectSetName);
  }
  /**
   * User ID
   */
  public void 
  setUserId(ObjectId userId)
    throws PhoenixException
  {
    // The user is kept as an ObjectId through setIdField, not as a name string like the set name
    // above.
    setIdField(ProjectSetDef.ID_UserId, userId);
  }
// Get methods
  public ObjectId 
  getProjectSetId()
    throws PhoenixException
  {
    return getIdField(ProjectSetDef.ID_ProjectSetId);
  }
  /**
   * Project set name
   */
  public String 
  getProjectSetName()
    throws PhoenixException
  {
    return getString(ProjectSetDef.ID_ProjectSetName);
  }
  /**
   * User ID
   */
  public ObjectId 
  getUserId()
    throws PhoenixException
  {
    return getIdField(ProjectSetDef.ID_UserId);
  }
}
