package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByWeekDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByProjByWeek row: ProjectId, WeekStart and Quantity.
 */
public class RPSummaryByProjByWeek extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByProjByWeek business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjByWeek(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByProjByWeek business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjByWeek(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF,objID);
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
    // RPSummaryByProjByWeek.
    return BusinessObject.addIconFieldNames(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF,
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
    // Position 0 must stay in line with FLD_ProjectId in RPSummaryByProjByWeekDef.
    setObjectId(RPSummaryByProjByWeekDef.ID_ProjectId,projectId);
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
    // WeekStart is set as a date through setDate at position 1.
    setDate(RPSummaryByProjByWeekDef.ID_WeekStart,weekStart);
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
    setUnit(RPSummaryByProjByWeekDef.ID_Quantity,quantity);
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
    return formatIdValue(RPSummaryByProjByWeekDef.FLD_ProjectId);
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
    return formatDate(RPSummaryByProjByWeekDef.FLD_WeekStart);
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
    return formatUnit(RPSummaryByProjByWeekDef.FLD_Quantity,false);
  }

}
