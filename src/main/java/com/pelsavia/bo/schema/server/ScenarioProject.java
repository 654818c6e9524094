/*
 * Holds one link between a scenario and a project as a BusinessObject bound to ScenarioProjectDef,
 * with a selected flag on the link. Each setter writes one definition field and each getter reads
 * one through an inherited helper. The two ids go through setIdField and getIdField. The flag goes
 * through setYesNo and getYesNo, so it is kept as a YesNo value rather than a Java boolean.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

public class ScenarioProject extends BusinessObject
{
  /**
   * Constructor
   */
  public ScenarioProject() throws PhoenixException
  { 
    super(ScenarioProjectDef.SCENARIOPROJECT_DEF, null);
  } 

  /**
   * Constructor
   */
  public ScenarioProject(ObjectId objID) throws PhoenixException
  { 
    super(ScenarioProjectDef.SCENARIOPROJECT_DEF, objID);
  } 

  public void setScenarioId(ObjectId scenarioId) throws PhoenixException
  { 
    setIdField(ScenarioProjectDef.ID_ScenarioId, scenarioId);
  }

  public void setProjectId(ObjectId projectId) throws PhoenixException
  { 
    setIdField(ScenarioProjectDef.ID_ProjectId, projectId);
  }

  public void setSelectedFlag(YesNo selectedFlag) throws PhoenixException
  { 
    // No argument check is made here; the YesNo value is handed to setYesNo as given.
    setYesNo(ScenarioProjectDef.ID_SelectedFlag, selectedFlag);
  }

  public ObjectId getScenarioId() throws PhoenixException
  { 
    return getIdField(ScenarioProjectDef.ID_ScenarioId);
  }

  public ObjectId getProjectId() throws PhoenixException
  { 
    return getIdField(ScenarioProjectDef.ID_ProjectId);
  }

  public YesNo getSelectedFlag() throws PhoenixException
  { 
    return getYesNo(ScenarioProjectDef.ID_SelectedFlag);
  }
}
