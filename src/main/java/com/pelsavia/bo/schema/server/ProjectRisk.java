package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.RiskPriority;
import com.pelsavia.enm.RiskStatusCode;

/**
 * ProjectRisk business object used by Phoenix.
 */  
public class 
ProjectRisk extends BusinessObject
{
  /**
   * Creates a risk with no object id; every index below follows the field order of the risk
   * definition.
   */
  public ProjectRisk()
    throws PhoenixException
  {
    super(ProjectRiskDef.PROJECTRISK_DEF, null);
  }

  public ProjectRisk(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectRiskDef.PROJECTRISK_DEF, objID);
  }

// Set methods

  public void 
  setRiskId(ObjectId riskId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_RiskId, riskId);
  }
  public void 
  setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_WbsId, wbsId);
  }
  /**
   * The WBS short name for the risk.
   */
  public void 
  setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    // Index 2 sits between the WBS id and WBS name, and the indexes are not contiguous by setter,
    // since index 4 is read-only.
    setStringField(ProjectRiskDef.ID_WbsShortName, wbsShortName);
  }
  /**
   * The WBS name for the risk.
   */
  public void 
  setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_WbsName, wbsName);
  }
  public void 
  setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    // Index 5 follows the read-only project name at index 4, so shifting this index would read or
    // write the wrong column.
    setIdField(ProjectRiskDef.ID_ResourceId, resourceId);
  }
  /**
   * The short name of the resource.
   */
  public void 
  setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_ResourceShortName, resourceShortName);
  }
  /**
   * The name of the resource.
   */
  public void 
  setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_ResourceName, resourceName);
  }
  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_ProjectId, projectId);
  }
  /**
   * Project Short Name
   */
  public void 
  setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_ProjectShortName, projectShortName);
  }
  public void 
  setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_ObsId, obsId);
  }
  public void 
  setRiskTypeId(ObjectId riskTypeId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_RiskTypeId, riskTypeId);
  }
  /**
   * The name of the risk.
   */
  public void 
  setRiskName(String riskName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_RiskName, riskName);
  }
  /**
   * The name of the Risk Type.
   */
  public void 
  setRiskTypeName(String riskTypeName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_RiskTypeName, riskTypeName);
  }
  /**
   * The name of the OBS element to which the risk is associated to.
   */
  public void 
  setObsName(String obsName)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_ObsName, obsName);
  }
  /**
   * Business logic check is made to ensure this field has a value.
   * @param riskPriority 
   * The priority of the risk.
   */
  public void 
  setRiskPriority(RiskPriority riskPriority)
    throws PhoenixException
  {
    // Both a Java null and the enum's NULL constant are rejected, so this field can never be
    // stored empty through this setter.
    if (riskPriority == null || riskPriority == RiskPriority.NULL)
    {
      throw new PhoenixException("RiskPriority cannot be null.");
    }
    // The enum is stored as its string form, and the getter maps that string back through
    // getRiskPriority, so the two must stay in step.
    setStringField(ProjectRiskDef.ID_RiskPriority, riskPriority.toString());
  }
  /**
   * An int used to sort the risk priority.
   */
  public void 
  setSortRiskPriority(int sortRiskPriority)
    throws PhoenixException
  {
    // This is kept separately from the priority string so that sorting can use a number.
    setInt(ProjectRiskDef.ID_SortRiskPriority, sortRiskPriority);
  }

  /**
   * Business logic check is made to ensure this field has a value.
   * @param riskStatusCode 
   * The status code of the risk.
   */
  public void 
  setRiskStatusCode(RiskStatusCode riskStatusCode)
    throws PhoenixException
  {
    // As with priority, both null and the NULL constant are refused before anything is written.
    if (riskStatusCode == null || riskStatusCode == RiskStatusCode.NULL)
    {
      throw new PhoenixException("RiskStatusCode cannot be null.");
    }
    // This is stored as a string and decoded by getRiskStatusCode on read.
    setStringField(ProjectRiskDef.ID_RiskStatusCode, riskStatusCode.toString());
  }
  /**
   * A description of the risk.
   */
  public void 
  setRiskDescription(LongString riskDescription)
    throws PhoenixException
  {
    setLongString(ProjectRiskDef.ID_RiskDescription, riskDescription);
  }
  /**
   * The date the risk was added.
   */
  public void 
  setAddDate(java.sql.Date addDate)
    throws PhoenixException
  {
    setDate(ProjectRiskDef.ID_AddDate, addDate);
  }

  /**
   * The date the activities associated to the risk will be affected.
   */
  public void 
  setImpactDate(java.sql.Date impactDate)
    throws PhoenixException
  {
    setDate(ProjectRiskDef.ID_ImpactDate, impactDate);
  }

  /**
   * How long it will take to do the risk work of a type that is non labor units and has a non labor resource assigned.
   */
  public void 
  setImpactNonlaborUnits(Unit impactNonlaborUnits)
    throws PhoenixException
  {
    setUnit(ProjectRiskDef.ID_ImpactNonlaborUnits, impactNonlaborUnits);
  }

  /**
   * The combined maximum cost of expenses for the risk regardless of whether it is a threat or an opportunity.
   */
  public void 
  setImpactExpenseCost(FormattedDouble impactExpenseCost)
    throws PhoenixException
  {
    setFormattedDouble(ProjectRiskDef.ID_ImpactExpenseCost, impactExpenseCost);
  }

  /**
   * How long it will take to do the work of a type that is labor units.
   */
  public void 
  setImpactLaborUnits(Unit impactLaborUnits)
    throws PhoenixException
  {
    setUnit(ProjectRiskDef.ID_ImpactLaborUnits, impactLaborUnits);
  }

  /**
   * How long it will take to do the risk work of a type that is material units and has a material resource assigned.
   */
  public void 
  setImpactMaterialUnits(Unit impactMaterialUnits)
    throws PhoenixException
  {
    setUnit(ProjectRiskDef.ID_ImpactMaterialUnits, impactMaterialUnits);
  }

  /**
   * The probability of the occurrence of a risk.
   */
  public void 
  setImpactProbability(int impactProbability)
    throws PhoenixException
  {
    // This is a plain int with no range check here, so any value, including a negative one, is
    // written unchanged.
    setInt(ProjectRiskDef.ID_ImpactProbability, impactProbability);
  }

  /**
   * The user-defined Risk control plan on this Risk (defined manually by the user)
   */
  public void 
  setRiskControlPlan(LongString riskControlPlan)
    throws PhoenixException
  {
    // Indexes 26 to 30 are skipped because exposure values and the impacted-activity count are
    // read-only in this class.
    setLongString(ProjectRiskDef.ID_RiskControlPlan, riskControlPlan);
  }

  /**
   * Risk control ID.
   */
  public void 
  setRiskControlId(ObjectId riskControlId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_RiskControlId, riskControlId);
  }

  /**
   * Risk control project ObjectID.
   */
  public void 
  setRiskControlProjectId(ObjectId riskControlProjectId)
    throws PhoenixException
  {
    setIdField(ProjectRiskDef.ID_RiskControlProjectId, riskControlProjectId);
  }

  /**
   * The summary of whether the object has  none, some, or all of its UDF's assigned.
   */
  public void 
  setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(ProjectRiskDef.ID_UDFTypesAssigned, uDFTypesAssigned);
  }

  /**
   * Whether or not this risk is a baseline risk.
   */
  public void 
  setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Index 39 is the last field. Indexes 35 to 38, the create and update audit fields, have no
    // setters.
    setYesNo(ProjectRiskDef.ID_IsBaseline, isBaseline);
  }

// Get methods
  public ObjectId 
  getRiskId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_RiskId);
  }
  public ObjectId 
  getWbsId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_WbsId);
  }
  /**
   * The WBS short name for the risk.
   */
  public String 
  getWbsShortName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_WbsShortName);
  }
  /**
   * The WBS name for the risk.
   */
  public String 
  getWbsName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_WbsName);
  }
  /**
   * The name of the project containing the WBS node of the risk.
   */
  public String 
  getProjectName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_ProjectName);
  }
  public ObjectId 
  getResourceId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_ResourceId);
  }
  /**
   * The short name of the resource.
   */
  public String 
  getResourceShortName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_ResourceShortName);
  }
  /**
   * The name of the resource.
   */
  public String 
  getResourceName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_ResourceName);
  }
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_ProjectId);
  }
  /**
   * Project Short Name
   */
  public String 
  getProjectShortName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_ProjectShortName);
  }
  public ObjectId 
  getObsId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_ObsId);
  }
  public ObjectId 
  getRiskTypeId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_RiskTypeId);
  }
  /**
   * The name of the risk.
   */
  public String 
  getRiskName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_RiskName);
  }
  /**
   * The name of the Risk Type.
   */
  public String 
  getRiskTypeName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_RiskTypeName);
  }
  /**
   * The name of the OBS element to which the risk is associated to.
   */
  public String 
  getObsName()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_ObsName);
  }
  public RiskPriority 
  getRiskPriority()
    throws PhoenixException
  {
    String sType = getString(ProjectRiskDef.ID_RiskPriority);
    // The stored string is turned back into the enum, and what it returns for a missing value
    // depends on getRiskPriority.
    return RiskPriority.getRiskPriority(sType);
  }
  /**
   * An int used to sort the risk priority.
   */
  public int 
  getSortRiskPriority()
    throws PhoenixException
  {
    return getInt(ProjectRiskDef.ID_SortRiskPriority);
  }
  public RiskStatusCode 
  getRiskStatusCode()
    throws PhoenixException
  {
    String sType = getString(ProjectRiskDef.ID_RiskStatusCode);
    // This is decoded through the status enum's own lookup, mirroring setRiskStatusCode.
    return RiskStatusCode.getRiskStatusCode(sType);
  }
  /**
   * A description of the risk.
   */
  public LongString 
  getRiskDescription()
    throws PhoenixException
  {
    return getLongString(ProjectRiskDef.ID_RiskDescription);
  }
  /**
   * The date the risk was added.
   */
  public java.sql.Date 
  getAddDate()
    throws PhoenixException
  {
    return getDate(ProjectRiskDef.ID_AddDate);
  }

  /**
   * The date the activities associated to the risk will be affected.
   */
  public java.sql.Date 
  getImpactDate()
    throws PhoenixException
  {
    return getDate(ProjectRiskDef.ID_ImpactDate);
  }

  /**
   * How long it will take to do the risk work of a type that is non labor units and has a non labor resource assigned
   */
  public Unit 
  getImpactNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjectRiskDef.ID_ImpactNonlaborUnits);
  }

  /**
   * The combined maximum cost of expenses for the risk regardless of whether it is a threat or an opportunity.
   */
  public FormattedDouble 
  getImpactExpenseCost()
    throws PhoenixException
  {
    return getFormattedDouble(ProjectRiskDef.ID_ImpactExpenseCost);
  }

  /**
   * How long it will take to do the work of a type that is labor units.
   */
  public Unit 
  getImpactLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjectRiskDef.ID_ImpactLaborUnits);
  }

  /**
   * How long it will take to do the risk work of a type that is material units and has a material resource assigned.
   */
  public Unit 
  getImpactMaterialUnits()
    throws PhoenixException
  {
    return getUnit(ProjectRiskDef.ID_ImpactMaterialUnits);
  }

  /**
   * The probability of the occurrence of a risk.
   */
  public int 
  getImpactProbability()
    throws PhoenixException
  {
    return getInt(ProjectRiskDef.ID_ImpactProbability);
  }

  /**
   * The risk exposure in non labor units.
   */
  public Unit 
  getExposureNonLaborUnits()
    throws PhoenixException
  {
    // Exposure fields 26 to 29 are only read here; this class never sets them.
    return getUnit(ProjectRiskDef.ID_ExposureNonLaborUnits);
  }

  /**
   * The risk exposure in expenses.
   */
  public FormattedDouble 
  getExposureExpenses()
    throws PhoenixException
  {
    return getFormattedDouble(ProjectRiskDef.ID_ExposureExpenses);
  }

  /**
   * The risk exposure in labor units.
   */
  public Unit 
  getExposureLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjectRiskDef.ID_ExposureLaborUnits);
  }

  /**
   * The risk exposure in material units.
   */
  public Unit 
  getExposureMaterialUnits()
    throws PhoenixException
  {
    return getUnit(ProjectRiskDef.ID_ExposureMaterialUnits);
  }

  /**
   * The number of activities impacted by the risk.
   */
  public int 
  getNumberOfImpactedActivities()
    throws PhoenixException
  {
    // The count at index 30 is read-only here, so it is kept up to date elsewhere.
    return getInt(ProjectRiskDef.ID_NumberOfImpactedActivities);
  }

  /**
   * The user-defined Risk control plan on this Risk (defined manually by the user)
   */
  public LongString 
  getRiskControlPlan()
    throws PhoenixException
  {
    return getLongString(ProjectRiskDef.ID_RiskControlPlan);
  }

  /**
   * Risk control ID.
   */
  public ObjectId 
  getRiskControlId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_RiskControlId);
  }

  /**
   * Risk control project ObjectID.
   */
  public ObjectId 
  getRiskControlProjectId()
    throws PhoenixException
  {
    return getIdField(ProjectRiskDef.ID_RiskControlProjectId);
  }

  /**
   * The summary of whether the object has  none, some, or all of its UDF's assigned.
   */
  public String 
  getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_UDFTypesAssigned);
  }

  /**
   * The date the risk was first created.
   */
  public java.sql.Date 
  getCreateDate()
    throws PhoenixException
  {
    // Audit fields 35 to 38 are readable only, which keeps creation and update data out of client
    // setters.
    return getDate(ProjectRiskDef.ID_CreateDate);
  }

  /**
   * The date the risk was last modified.
   */
  public java.sql.Date 
  getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(ProjectRiskDef.ID_LastUpdateDate);
  }

  /**
   * The name of the user who first created the risk.
   */
  public String 
  getCreateUser()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_CreateUser);
  }

  /**
   * The name of the user who most recently modified the risk.
   */
  public String 
  getLastUpdateUser()
    throws PhoenixException
  {
    return getString(ProjectRiskDef.ID_LastUpdateUser);
  }

  /**
   * Whether or not this risk is a baseline risk.
   */
  public YesNo 
  getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(ProjectRiskDef.ID_IsBaseline);
  }
}
