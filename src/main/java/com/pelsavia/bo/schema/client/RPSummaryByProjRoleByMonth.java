package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByProjRoleByMonth row: ProjectId, RoleId, MonthStart and
 * Quantity.
 */
public class RPSummaryByProjRoleByMonth extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByProjRoleByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByMonth(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByProjRoleByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByMonth(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF,objID);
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
    // RPSummaryByProjRoleByMonth.
    return BusinessObject.addIconFieldNames(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF,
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
    // Position 0 must stay in line with FLD_ProjectId in RPSummaryByProjRoleByMonthDef.
    setObjectId(RPSummaryByProjRoleByMonthDef.ID_ProjectId,projectId);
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
    setObjectId(RPSummaryByProjRoleByMonthDef.ID_RoleId,roleId);
  }

  /**
   * Attribute setter.
   *
   * @param monthStart identifier for MonthStart
   * @exception PhoenixException thrown on error
   **/ 
  public void setMonthStart(String monthStart)
    throws PhoenixException
  {
    // MonthStart is set as a date through setDate at position 2.
    setDate(RPSummaryByProjRoleByMonthDef.ID_MonthStart,monthStart);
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
    setUnit(RPSummaryByProjRoleByMonthDef.ID_Quantity,quantity);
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
    return formatIdValue(RPSummaryByProjRoleByMonthDef.FLD_ProjectId);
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
    return formatIdValue(RPSummaryByProjRoleByMonthDef.FLD_RoleId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for MonthStart
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getMonthStart()
    throws PhoenixException
  {
    return formatDate(RPSummaryByProjRoleByMonthDef.FLD_MonthStart);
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
    return formatUnit(RPSummaryByProjRoleByMonthDef.FLD_Quantity,false);
  }

}
