package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByProjRoleByWeek row: ProjectId, RoleId, WeekStart and
 * Quantity.
 */
public class RPSummaryByProjRoleByWeek extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByProjRoleByWeek business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByWeek(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByProjRoleByWeek business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByWeek(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF,objID);
  }

  /**
   * Augment a field name list with icon fields.
   * see BusinessObject.addIconFieldNames(..) for details.
   * @see BusinessObject#addIconFieldNames
   *
   * @param fieldNames field names to be augmented
   * @return field names with icon fields added
   * @exception PhoenixException thrown on error
   */
  public static String addIconFieldNames(String fieldNames)
    throws PhoenixException
  {
    // Delegates with this class's definition, so the icon fields added are those of
    // RPSummaryByProjRoleByWeek.
    return BusinessObject.addIconFieldNames(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF,
                                            fieldNames);
  }

  /**
   * Attribute setter.
   *
   * @param projectId identifier for ProjectId
   * @exception PhoenixException thrown on error
   **/ 
  public void setProjectId(String projectId)
    throws PhoenixException
  {
    // Position 0 must stay in line with FLD_ProjectId in RPSummaryByProjRoleByWeekDef.
    setObjectId(RPSummaryByProjRoleByWeekDef.ID_ProjectId,projectId);
  }

  /**
   * Attribute setter.
   *
   * @param roleId identifier for RoleId
   * @exception PhoenixException thrown on error
   **/ 
  public void setRoleId(String roleId)
    throws PhoenixException
  {
    // Position 1 must stay in line with FLD_RoleId in the definition.
    setObjectId(RPSummaryByProjRoleByWeekDef.ID_RoleId,roleId);
  }

  /**
   * Attribute setter.
   *
   * @param weekStart identifier for WeekStart
   * @exception PhoenixException thrown on error
   **/ 
  public void setWeekStart(String weekStart)
    throws PhoenixException
  {
    // WeekStart is set as a date through setDate at position 2.
    setDate(RPSummaryByProjRoleByWeekDef.ID_WeekStart,weekStart);
  }

  /**
   * Attribute setter.
   *
   * @param quantity identifier for Quantity
   * @exception PhoenixException thrown on error
   **/ 
  public void setQuantity(String quantity)
    throws PhoenixException
  {
    // Position 3 must stay in line with FLD_Quantity in the definition.
    setUnit(RPSummaryByProjRoleByWeekDef.ID_Quantity,quantity);
  }


  /**
   * Attribute getter.
   *
   * @return attribute value for ProjectId
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getProjectId()
    throws PhoenixException
  {
    // Returns the ID as text formatted for the current session, not the raw ObjectId.
    return formatIdValue(RPSummaryByProjRoleByWeekDef.FLD_ProjectId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for RoleId
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getRoleId()
    throws PhoenixException
  {
    return formatIdValue(RPSummaryByProjRoleByWeekDef.FLD_RoleId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for WeekStart
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getWeekStart()
    throws PhoenixException
  {
    return formatDate(RPSummaryByProjRoleByWeekDef.FLD_WeekStart);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for Quantity
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getQuantity()
    throws PhoenixException
  {
    // Reads the same field that setQuantity writes at position 3.
    return formatUnit(RPSummaryByProjRoleByWeekDef.FLD_Quantity,false);
  }

}
