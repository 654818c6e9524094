/*
 * Holds one link between a scenario and a user as a BusinessObject bound to ScenarioUserDef, with
 * accessors for two id fields only. Each setter forwards to setIdField and each getter to
 * getIdField, using the matching ScenarioUserDef id. Unlike the note and option classes, it
 * exposes no audit fields.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioUserDef;
import com.pelsavia.common.value.ObjectId;

public class ScenarioUser extends BusinessObject
{
  /**
   * Constructor
   */
  public ScenarioUser() throws PhoenixException
  { 
    super(ScenarioUserDef.SCENARIOUSER_DEF, null);
  } 

  /**
   * Constructor
   */
  public ScenarioUser(ObjectId objID) throws PhoenixException
  { 
    super(ScenarioUserDef.SCENARIOUSER_DEF, objID);
  } 

  public void setScenarioId(ObjectId scenarioId) throws PhoenixException
  { 
    setIdField(ScenarioUserDef.ID_ScenarioId, scenarioId);
  }

  public void setUserId(ObjectId userId) throws PhoenixException
  { 
    setIdField(ScenarioUserDef.ID_UserId, userId);
  }

  public ObjectId getScenarioId() throws PhoenixException
  { 
    return getIdField(ScenarioUserDef.ID_ScenarioId);
  }

  public ObjectId getUserId() throws PhoenixException
  { 
    return getIdField(ScenarioUserDef.ID_UserId);
  }
}
