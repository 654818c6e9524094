package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByMonth row: ProjectId, ResourceId, RoleId, MonthStart and
 * Quantity, all described by RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF.
 */
public class RPSummaryByMonth extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByMonth(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByMonth(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF,objID);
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
    // RPSummaryByMonth.
    return BusinessObject.addIconFieldNames(RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF,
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
    // Setters use literal positions, while getters use the FLD_ constants. Position 0 must stay in
    // line with FLD_ProjectId in RPSummaryByMonthDef.
    setObjectId(RPSummaryByMonthDef.ID_ProjectId,projectId);
  }

  /**
   * Attribute setter.
   *
   * @param resourceId identifier for ResourceId
   * @exception PhoenixException thrown on error
   **/ 
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    // Position 1 must stay in line with FLD_ResourceId in the definition.
    setObjectId(RPSummaryByMonthDef.ID_ResourceId,resourceId);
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
    // Position 2 must stay in line with FLD_RoleId in the definition.
    setObjectId(RPSummaryByMonthDef.ID_RoleId,roleId);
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
    // MonthStart is set as a date through setDate at position 3, not as an ID.
    setDate(RPSummaryByMonthDef.ID_MonthStart,monthStart);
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
    // Quantity follows MonthStart directly at position 4, with no gap in the positions here.
    setUnit(RPSummaryByMonthDef.ID_Quantity,quantity);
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
    return formatIdValue(RPSummaryByMonthDef.FLD_ProjectId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for ResourceId
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getResourceId()
    throws PhoenixException
  {
    return formatIdValue(RPSummaryByMonthDef.FLD_ResourceId);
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
    return formatIdValue(RPSummaryByMonthDef.FLD_RoleId);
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
    // Reads the date written by setMonthStart, formatted for the current session.
    return formatDate(RPSummaryByMonthDef.FLD_MonthStart);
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
    // Reads the same field that setQuantity writes at position 4, formatted as a unit value.
    return formatUnit(RPSummaryByMonthDef.FLD_Quantity,false);
  }

}
