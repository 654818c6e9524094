package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScenarioType;

import java.io.Serializable;

/**
 * A scenario represents a user's "working area" within a particular view,
 * and the set of projects or roles to be displayed.
 */
public class Scenario extends BusinessObject implements Serializable
{
  /**
   * Constructs a Scenario BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public Scenario (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds an unsaved scenario; the definition fixes the positions used by the
    // setters.
    super(session,ScenarioDef.SCENARIO_DEF,null);
  }


  /**
   * Constructs a Scenario BusinessObject instance associated with a particular
   * objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public Scenario (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored scenario.
    super(session,ScenarioDef.SCENARIO_DEF,objID);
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
    return BusinessObject
      .addIconFieldNames(ScenarioDef.SCENARIO_DEF,propIconData);
  }


  /** Reassigns scenarioId value. */
  public void setScenarioId (String scenarioId)
    throws PhoenixException
  {
    setObjectId(ScenarioDef.ID_ScenarioId,scenarioId);
  }


  /** Reassigns scenarioName value. */
  public void setScenarioName (String scenarioName)
    throws PhoenixException
  {
    setStringValue(ScenarioDef.ID_ScenarioName,scenarioName);
  }


  /** Reassigns filterTableName value. */
  public void setFilterTableName (String filterTableName)
    throws PhoenixException
  {
    setStringValue(ScenarioDef.ID_FilterTableName,filterTableName);
  }


  /** Reassigns filterTableId value. */
  public void setFilterTableId (String filterTableId)
    throws PhoenixException
  {
    setObjectId(ScenarioDef.ID_FilterTableId,filterTableId);
  }


  /** Reassigns scenarioType value. */
  public void setScenarioType (String scenarioType)
    throws PhoenixException
  {
    // The input goes through ScenarioType and is stored as that enum's string form.
    setStringValue(ScenarioDef.ID_ScenarioType,
      ScenarioType.getScenarioType(scenarioType).toString());
  }


  /** Reassigns viewType value. */
  public void setViewType (String viewType)
    throws PhoenixException
  {
    setStringValue(ScenarioDef.ID_ViewType,viewType);
  }


  /**
   * Reassigns viewId value.
   * 
   *            Identifies the view for a given scenario.
   */
  public void setViewId (String viewId)
    throws PhoenixException
  {
    // The view id is stored as a plain string, not as an object id like the scenario and user ids.
    setStringValue(ScenarioDef.ID_ViewId,viewId);
  }


  /** Reassigns userId value. */
  public void setUserId (String userId)
    throws PhoenixException
  {
    setObjectId(ScenarioDef.ID_UserId,userId);
  }


  /** Reassigns users value. */
  public void setUsers (String users)
    throws PhoenixException
  {
    // Positions jump from 7 to 12; positions 8 to 11 have no setter here.
    setStringValue(ScenarioDef.ID_Users,users);
  }


  /**
   * Reassigns projectIds value. Identifies the projects (by projectId)
   * associated with the scenario.
   */
  public void setProjectIds (String projectIds)
    throws PhoenixException
  {
    // The project ids are held as one string, so its format is whatever callers store; it is not
    // parsed here.
    setStringValue(ScenarioDef.ID_ProjectIds,projectIds);
  }


  /**
   * Reassigns selectedProjectIds value. Identifies the currently selected
   * projects.
   */
  public void setSelectedProjectIds (String selectedProjectIds)
    throws PhoenixException
  {
    setStringValue(ScenarioDef.ID_SelectedProjectIds,selectedProjectIds);
  }


  /** Reassigns originalScenarioId value. */
  public void setOriginalScenarioId (String originalScenarioId)
    throws PhoenixException
  {
    // The original scenario id is stored as a plain string rather than through setObjectId.
    setStringValue(ScenarioDef.ID_OriginalScenarioId,originalScenarioId);
  }


  /** Reassigns roleIds value. 
   *   Identifies the roles
   *        (by roleId) associated with the scenario.
   */
  public void setRoleIds (String roleIds)
    throws PhoenixException
  {
    // The role ids are stored as one string, as with the project ids.
    setStringValue(ScenarioDef.ID_RoleIds,roleIds);
  }


  /** Reassigns selectedRoleIds value. 
   *   Identifies the currently
   *        selected roles.
   */
  public void setSelectedRoleIds (String selectedRoleIds)
    throws PhoenixException
  {
    setStringValue(ScenarioDef.ID_SelectedRoleIds,selectedRoleIds);
  }


  /** Gets scenarioId value. */
  public String getScenarioId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioDef.FLD_ScenarioId);
  }


  /** Gets scenarioName value. */
  public String getScenarioName ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_ScenarioName);
  }


  /** Gets filterTableName value. */
  public String getFilterTableName ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_FilterTableName);
  }


  /** Gets filterTableId value. */
  public String getFilterTableId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioDef.FLD_FilterTableId);
  }


  /** Gets the localized description of the scenarioType value. */
  public String getScenarioType ()
    throws PhoenixException
  {
    // Position 4 is read raw rather than formatted so the stored code can be mapped back to a
    // ScenarioType.
    String sType = formatDefault(ScenarioDef.ID_ScenarioType);
    ScenarioType type = ScenarioType.getScenarioType(sType);
    // The result is the localized description, not the stored code, so it is not fit to pass back
    // to setScenarioType.
    return type.getDescription(this.sessionCommands.getStringLocalizer());
  }


  /** Gets viewType value. */
  public String getViewType ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_ViewType);
  }


  /**
   * Gets viewId value.
   *              Identifies the view for a given scenario.
   */
  public String getViewId ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_ViewId);
  }


  /** Gets userId value. */
  public String getUserId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioDef.FLD_UserId);
  }


  /** Gets createDate value. */
  public String getCreateDate ()
    throws PhoenixException
  {
    return formatDate(ScenarioDef.FLD_CreateDate);
  }


  /** Gets lastUpdateDate value. */
  public String getLastUpdateDate ()
    throws PhoenixException
  {
    return formatDate(ScenarioDef.FLD_LastUpdateDate);
  }


  /** Gets createUser value. */
  public String getCreateUser ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_CreateUser);
  }


  /** Gets lastUpdateUser value. */
  public String getLastUpdateUser ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_LastUpdateUser);
  }


  /** Gets users value. */
  public String getUsers ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_Users);
  }


  /**
   * Gets projectIds value. Identifies the projects (by projectId) associated
   * with the scenario.
   */
  public String getProjectIds ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_ProjectIds);
  }


  /**
   * Gets selectedProjectIds value. Identifies the currently selected projects.
   */
  public String getSelectedProjectIds ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_SelectedProjectIds);
  }


  /** Gets originalScenarioId value. */
  public String getOriginalScenarioId ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_OriginalScenarioId);
  }


  /** Gets roleIds value. 
   *      Identifies the roles
   *              (by roleId) associated with the scenario.
   */
  public String getRoleIds ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_RoleIds);
  }


  /** Gets selectedRoleIds value. 
   *      Identifies the currently selected roles.
   */
  public String getSelectedRoleIds ()
    throws PhoenixException
  {
    return getStringArray(ScenarioDef.FLD_SelectedRoleIds);
  }

} // end class Scenario
