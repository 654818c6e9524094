/*
 * Holds one link between a scenario and a role as a BusinessObject bound to ScenarioRoleDef,
 * carrying a YesNo selected flag. Each setter and getter maps to one definition field through an
 * inherited helper. None of them checks its argument before handing it on, and the class exposes
 * no audit fields.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioRoleDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

public class ScenarioRole extends BusinessObject
{
  /**
   * Constructor
   */
  public ScenarioRole() throws PhoenixException
  { 
    super(ScenarioRoleDef.SCENARIOROLE_DEF, null);
  } 

  /**
   * Constructor
   */
  public ScenarioRole(ObjectId objID) throws PhoenixException
  { 
    super(ScenarioRoleDef.SCENARIOROLE_DEF, objID);
  } 

  public void setScenarioId(ObjectId scenarioId) throws PhoenixException
  { 
    setIdField(ScenarioRoleDef.ID_ScenarioId, scenarioId);
  }

  public void setRoleId(ObjectId roleId) throws PhoenixException
  { 
    setIdField(ScenarioRoleDef.ID_RoleId, roleId);
  }

  public void setSelectedFlag(YesNo selectedFlag) throws PhoenixException
  { 
    setYesNo(ScenarioRoleDef.ID_SelectedFlag, selectedFlag);
  }

  public ObjectId getScenarioId() throws PhoenixException
  { 
    return getIdField(ScenarioRoleDef.ID_ScenarioId);
  }

  public ObjectId getRoleId() throws PhoenixException
  { 
    return getIdField(ScenarioRoleDef.ID_RoleId);
  }

  public YesNo getSelectedFlag() throws PhoenixException
  { 
    return getYesNo(ScenarioRoleDef.ID_SelectedFlag);
  }
}
