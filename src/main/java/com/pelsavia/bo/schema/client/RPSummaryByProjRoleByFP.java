package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByFPDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object for one RPSummaryByProjRoleByFP row: ProjectId, RoleId, FinancialPeriodId,
 * FinancialPeriodStartDate and Quantity.
 */
public class RPSummaryByProjRoleByFP extends BusinessObject implements Serializable
{
  /**
   * Create a new RPSummaryByProjRoleByFP business object.
   *
   * @param session the associated phoenix session for the new business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByFP(PSessionCommands session)
    throws PhoenixException
  {
    // A null object ID is what marks this as a new object rather than one retrieved by ID.
    super(session,RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF,null);
  }

  /**
   * Retrieve an existing RPSummaryByProjRoleByFP business object.
   *
   * @param session the associated phoenix session for the new business object
   * @param objID the object ID for the retrieved business object
   * @exception PhoenixException thrown on error
   **/ 
  public RPSummaryByProjRoleByFP(PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The same definition is passed as in the create constructor, so new and retrieved objects
    // share one field layout.
    super(session,RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF,objID);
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
    // RPSummaryByProjRoleByFP.
    return BusinessObject.addIconFieldNames(RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF,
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
    // Position 0 must stay in line with FLD_ProjectId in RPSummaryByProjRoleByFPDef.
    setObjectId(RPSummaryByProjRoleByFPDef.ID_ProjectId,projectId);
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
    setObjectId(RPSummaryByProjRoleByFPDef.ID_RoleId,roleId);
  }

  /**
   * Attribute setter.
   *
   * @param financialPeriodId identifier for FinancialPeriodId
   * @exception PhoenixException thrown on error
   **/ 
  public void setFinancialPeriodId(String financialPeriodId)
    throws PhoenixException
  {
    // Position 2 must stay in line with FLD_FinancialPeriodId in the definition.
    setObjectId(RPSummaryByProjRoleByFPDef.ID_FinancialPeriodId,financialPeriodId);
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
    // Quantity is written at position 4, not 3. Position 3 has no setter here, and
    // FinancialPeriodStartDate is the only field read without one.
    setUnit(RPSummaryByProjRoleByFPDef.ID_Quantity,quantity);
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
    return formatIdValue(RPSummaryByProjRoleByFPDef.FLD_ProjectId);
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
    return formatIdValue(RPSummaryByProjRoleByFPDef.FLD_RoleId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for FinancialPeriodId
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getFinancialPeriodId()
    throws PhoenixException
  {
    return formatIdValue(RPSummaryByProjRoleByFPDef.FLD_FinancialPeriodId);
  }

  /**
   * Attribute getter.
   *
   * @return attribute value for FinancialPeriodStartDate
   *         formatted according to current session settings.
   * @exception PhoenixException thrown on error
   **/
  public String getFinancialPeriodStartDate()
    throws PhoenixException
  {
    // FinancialPeriodStartDate has only this getter, so it can be read but not set through this
    // class.
    return formatDate(RPSummaryByProjRoleByFPDef.FLD_FinancialPeriodStartDate);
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
    // Reads the same field that setQuantity writes at position 4.
    return formatUnit(RPSummaryByProjRoleByFPDef.FLD_Quantity,false);
  }

}
