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
    setIdField(0, riskId);
  }
  public void 
  setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(1, wbsId);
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
    setStringField(2, wbsShortName);
  }
  /**
   * The WBS name for the risk.
   */
  public void 
  setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(3, wbsName);
  }
  public void 
  setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    // Index 5 follows the read-only project name at index 4, so shifting this index would read or
    // write the wrong column.
    setIdField(5, resourceId);
  }
  /**
   * The short name of the resource.
   */
  public void 
  setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    setStringField(6, resourceShortName);
  }
  /**
   * The name of the resource.
   */
  public void 
  setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(7, resourceName);
  }
  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(8, projectId);
  }
  /**
   * Project Short Name
   */
  public void 
  setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(9, projectShortName);
  }
  public void 
  setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(10, obsId);
  }
  public void 
  setRiskTypeId(ObjectId riskTypeId)
    throws PhoenixException
  {
    setIdField(11, riskTypeId);
  }
  /**
   * The name of the risk.
   */
  public void 
  setRiskName(String riskName)
    throws PhoenixException
  {
    setStringField(12, riskName);
  }
  /**
   * The name of the Risk Type.
   */
  public void 
  setRiskTypeName(String riskTypeName)
    throws PhoenixException
  {
    setStringField(13, riskTypeName);
  }
  /**
   * The name of the OBS element to which the risk is associated to.
   */
  public void 
  setObsName(String obsName)
    throws PhoenixException
  {
    setStringField(14, obsName);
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
    setStringField(15, riskPriority.toString());
  }
  /**
   * An int used to sort the risk priority.
   */
  public void 
  setSortRiskPriority(int sortRiskPriority)
    throws PhoenixException
  {
    // This is kept separately from the priority string so that sorting can use a number.
    setInt(16, sortRiskPriority);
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
    setStringField(17, riskStatusCode.toString());
  }
  /**
   * A description of the risk.
   */
  public void 
  setRiskDescription(LongString riskDescription)
    throws PhoenixException
  {
    setLongString(18, riskDescription);
  }
  /**
   * The date the risk was added.
   */
  public void 
  setAddDate(java.sql.Date addDate)
    throws PhoenixException
  {
    setDate(19, addDate);
  }

  /**
   * The date the activities associated to the risk will be affected.
   */
  public void 
  setImpactDate(java.sql.Date impactDate)
    throws PhoenixException
  {
    setDate(20, impactDate);
  }

  /**
   * How long it will take to do the risk work of a type that is non labor units and has a non labor resource assigned.
   */
  public void 
  setImpactNonlaborUnits(Unit impactNonlaborUnits)
    throws PhoenixException
  {
    setUnit(21, impactNonlaborUnits);
  }

  /**
   * The combined maximum cost of expenses for the risk regardless of whether it is a threat or an opportunity.
   */
  public void 
  setImpactExpenseCost(FormattedDouble impactExpenseCost)
    throws PhoenixException
  {
    setFormattedDouble(22, impactExpenseCost);
  }

  /**
   * How long it will take to do the work of a type that is labor units.
   */
  public void 
  setImpactLaborUnits(Unit impactLaborUnits)
    throws PhoenixException
  {
    setUnit(23, impactLaborUnits);
  }

  /**
   * How long it will take to do the risk work of a type that is material units and has a material resource assigned.
   */
  public void 
  setImpactMaterialUnits(Unit impactMaterialUnits)
    throws PhoenixException
  {
    setUnit(24, impactMaterialUnits);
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
    setInt(25, impactProbability);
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
    setLongString(31, riskControlPlan);
  }

  /**
   * Risk control ID.
   */
  public void 
  setRiskControlId(ObjectId riskControlId)
    throws PhoenixException
  {
    setIdField(32, riskControlId);
  }

  /**
   * Risk control project ObjectID.
   */
  public void 
  setRiskControlProjectId(ObjectId riskControlProjectId)
    throws PhoenixException
  {
    setIdField(33, riskControlProjectId);
  }

  /**
   * The summary of whether the object has  none, some, or all of its UDF's assigned.
   */
  public void 
  setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(34, uDFTypesAssigned);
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
    setYesNo(39, isBaseline);
  }

// Get methods
  public ObjectId 
  getRiskId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId 
  getWbsId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  /**
   * The WBS short name for the risk.
   */
  public String 
  getWbsShortName()
    throws PhoenixException
  {
    return getString(2);
  }
  /**
   * The WBS name for the risk.
   */
  public String 
  getWbsName()
    throws PhoenixException
  {
    return getString(3);
  }
  /**
   * The name of the project containing the WBS node of the risk.
   */
  public String 
  getProjectName()
    throws PhoenixException
  {
    return getString(4);
  }
  public ObjectId 
  getResourceId()
    throws PhoenixException
  {
    return getIdField(5);
  }
  /**
   * The short name of the resource.
   */
  public String 
  getResourceShortName()
    throws PhoenixException
  {
    return getString(6);
  }
  /**
   * The name of the resource.
   */
  public String 
  getResourceName()
    throws PhoenixException
  {
    return getString(7);
  }
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(8);
  }
  /**
   * Project Short Name
   */
  public String 
  getProjectShortName()
    throws PhoenixException
  {
    return getString(9);
  }
  public ObjectId 
  getObsId()
    throws PhoenixException
  {
    return getIdField(10);
  }
  public ObjectId 
  getRiskTypeId()
    throws PhoenixException
  {
    return getIdField(11);
  }
  /**
   * The name of the risk.
   */
  public String 
  getRiskName()
    throws PhoenixException
  {
    return getString(12);
  }
  /**
   * The name of the Risk Type.
   */
  public String 
  getRiskTypeName()
    throws PhoenixException
  {
    return getString(13);
  }
  /**
   * The name of the OBS element to which the risk is associated to.
   */
  public String 
  getObsName()
    throws PhoenixException
  {
    return getString(14);
  }
  public RiskPriority 
  getRiskPriority()
    throws PhoenixException
  {
    String sType = getString(15);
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
    return getInt(16);
  }
  public RiskStatusCode 
  getRiskStatusCode()
    throws PhoenixException
  {
    String sType = getString(17);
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
    return getLongString(18);
  }
  /**
   * The date the risk was added.
   */
  public java.sql.Date 
  getAddDate()
    throws PhoenixException
  {
    return getDate(19);
  }

  /**
   * The date the activities associated to the risk will be affected.
   */
  public java.sql.Date 
  getImpactDate()
    throws PhoenixException
  {
    return getDate(20);
  }

  /**
   * How long it will take to do the risk work of a type that is non labor units and has a non labor resource assigned
   */
  public Unit 
  getImpactNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(21);
  }

  /**
   * The combined maximum cost of expenses for the risk regardless of whether it is a threat or an opportunity.
   */
  public FormattedDouble 
  getImpactExpenseCost()
    throws PhoenixException
  {
    return getFormattedDouble(22);
  }

  /**
   * How long it will take to do the work of a type that is labor units.
   */
  public Unit 
  getImpactLaborUnits()
    throws PhoenixException
  {
    return getUnit(23);
  }

  /**
   * How long it will take to do the risk work of a type that is material units and has a material resource assigned.
   */
  public Unit 
  getImpactMaterialUnits()
    throws PhoenixException
  {
    return getUnit(24);
  }

  /**
   * The probability of the occurrence of a risk.
   */
  public int 
  getImpactProbability()
    throws PhoenixException
  {
    return getInt(25);
  }

  /**
   * The risk exposure in non labor units.
   */
  public Unit 
  getExposureNonLaborUnits()
    throws PhoenixException
  {
    // Exposure fields 26 to 29 are only read here; this class never sets them.
    return getUnit(26);
  }

  /**
   * The risk exposure in expenses.
   */
  public FormattedDouble 
  getExposureExpenses()
    throws PhoenixException
  {
    return getFormattedDouble(27);
  }

  /**
   * The risk exposure in labor units.
   */
  public Unit 
  getExposureLaborUnits()
    throws PhoenixException
  {
    return getUnit(28);
  }

  /**
   * The risk exposure in material units.
   */
  public Unit 
  getExposureMaterialUnits()
    throws PhoenixException
  {
    return getUnit(29);
  }

  /**
   * The number of activities impacted by the risk.
   */
  public int 
  getNumberOfImpactedActivities()
    throws PhoenixException
  {
    // The count at index 30 is read-only here, so it is kept up to date elsewhere.
    return getInt(30);
  }

  /**
   * The user-defined Risk control plan on this Risk (defined manually by the user)
   */
  public LongString 
  getRiskControlPlan()
    throws PhoenixException
  {
    return getLongString(31);
  }

  /**
   * Risk control ID.
   */
  public ObjectId 
  getRiskControlId()
    throws PhoenixException
  {
    return getIdField(32);
  }

  /**
   * Risk control project ObjectID.
   */
  public ObjectId 
  getRiskControlProjectId()
    throws PhoenixException
  {
    return getIdField(33);
  }

  /**
   * The summary of whether the object has  none, some, or all of its UDF's assigned.
   */
  public String 
  getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(34);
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
    return getDate(35);
  }

  /**
   * The date the risk was last modified.
   */
  public java.sql.Date 
  getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(36);
  }

  /**
   * The name of the user who first created the risk.
   */
  public String 
  getCreateUser()
    throws PhoenixException
  {
    return getString(37);
  }

  /**
   * The name of the user who most recently modified the risk.
   */
  public String 
  getLastUpdateUser()
    throws PhoenixException
  {
    return getString(38);
  }

  /**
   * Whether or not this risk is a baseline risk.
   */
  public YesNo 
  getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(39);
  }
}
