package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioProjectDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * ScenarioProject is a join class between the Scenario and Projects object
 * that indicates the project that are part of a particular scenario.
 */
public class ScenarioProject extends BusinessObject implements Serializable
{
  /**
   * Constructs a ScenarioProject BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public ScenarioProject (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds an unsaved link; the definition fixes the positions used by the
    // setters.
    super(session,ScenarioProjectDef.SCENARIOPROJECT_DEF,null);
  }


  /**
   * Constructs a ScenarioProject BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public ScenarioProject (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored link.
    super(session,ScenarioProjectDef.SCENARIOPROJECT_DEF,objID);
  }


  /**
   * Internal method used to add another field for use by the icons.
   * 
   * @param propIconData Property icons data.
   * @return Returns a PropertyIcons string.
   * @throws PhoenixException
   */
  public static String addIconFieldNames (String propIconData)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(
      ScenarioProjectDef.SCENARIOPROJECT_DEF,propIconData);
  }


  /** Reassigns scenarioId value. */
  public void setScenarioId (String scenarioId)
    throws PhoenixException
  {
    // Scenario at position 0 and project at 1 together identify one link.
    setObjectId(ScenarioProjectDef.ID_ScenarioId,scenarioId);
  }


  /** Reassigns projectId value. */
  public void setProjectId (String projectId)
    throws PhoenixException
  {
    setObjectId(ScenarioProjectDef.ID_ProjectId,projectId);
  }


  /** Reassigns selectedFlag value. */
  public void setSelectedFlag (String selectedFlag)
    throws PhoenixException
  {
    // The flag is written as yes or no and read back through formatYesNo.
    setYesNo(ScenarioProjectDef.ID_SelectedFlag,selectedFlag);
  }


  /** Gets scenarioId value. */
  public String getScenarioId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioProjectDef.FLD_ScenarioId);
  }


  /** Gets projectId value. */
  public String getProjectId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioProjectDef.FLD_ProjectId);
  }


  /** Gets selectedFlag value. */
  public String getSelectedFlag ()
    throws PhoenixException
  {
    return formatYesNo(ScenarioProjectDef.FLD_SelectedFlag);
  }

} // end class ScenarioProject
