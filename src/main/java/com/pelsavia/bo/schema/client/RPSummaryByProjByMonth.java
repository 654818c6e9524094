package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByMonthDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByProjByMonth row: ProjectId, MonthStart and Quantity.
 */
public class RPSummaryByProjByMonth extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByProjByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjByMonth(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByProjByMonth business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjByMonth(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF,objID);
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
    // RPSummaryByProjByMonth.
    return BusinessObject.addIconFieldNames(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF,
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
    // Position 0 must stay in line with FLD_ProjectId in RPSummaryByProjByMonthDef.
    setObjectId(RPSummaryByProjByMonthDef.ID_ProjectId,projectId);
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
    // MonthStart is set as a date through setDate at position 1.
    setDate(RPSummaryByProjByMonthDef.ID_MonthStart,monthStart);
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
    // Position 2 must stay in line with FLD_Quantity in the definition.
    setUnit(RPSummaryByProjByMonthDef.ID_Quantity,quantity);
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
    return formatIdValue(RPSummaryByProjByMonthDef.FLD_ProjectId);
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
    return formatDate(RPSummaryByProjByMonthDef.FLD_MonthStart);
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
    // Reads the same field that setQuantity writes at position 2.
    return formatUnit(RPSummaryByProjByMonthDef.FLD_Quantity,false);
  }

}
