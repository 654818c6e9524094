package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.SummaryTaskDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * Server-side representation of the SummaryTask business object and schema.
 */

public class SummaryTask 
  extends BusinessObject 
{
  /**
   * Constructor.
   * 
   * @throws PhoenixException
   */
  public SummaryTask() throws PhoenixException
  {
    // A null object id makes this a new summary. Positions come from
    // SummaryTaskDef.SUMMARYTASK_DEF.
    super(SummaryTaskDef.SUMMARYTASK_DEF,null);
  }

  /**
   * Constructor.
   * 
   * @param objID the object id for this instance
   * @throws PhoenixException
   */
  public SummaryTask(ObjectId objID) throws PhoenixException
  {
    // Binds this instance to an existing summary id. Every index below must match that
    // definition's field order.
    super(SummaryTaskDef.SUMMARYTASK_DEF,objID);
  }
  /**
   * Set the value of the WbsId field.
   * 
   * @param wbsId the new value of the WbsId field
   * @throws PhoenixException
   */
  public void setWbsId(ObjectId wbsId) throws PhoenixException
  {
    // Only positions 0 to 2 can be written through this class. Everything from position 3 on has
    // getters only.
    setIdField(SummaryTaskDef.ID_WbsId,wbsId);
  }

  /**
   * Set the value of the ProjectId field.
   * 
   * @param projectId the new value of the ProjectId field
   * @throws PhoenixException
   */
  public void setProjectId(ObjectId projectId) throws PhoenixException
  {
    // The project id sits at position 1 here, not 7 as in Spw. Indices belong to each object's own
    // definition and cannot be shared between classes.
    setIdField(SummaryTaskDef.ID_ProjectId,projectId);
  }

  /**
   * Set the value of the ActivityCompletedCount field.
   * 
   * @param activityCompletedCount the new value of the ActivityCompletedCount field
   * @throws PhoenixException
   */
  public void setActivityCompletedCount(int activityCompletedCount) throws PhoenixException
  {
    // The count is stored as a plain int, with no range check here. A negative value is written as
    // given.
    setInt(SummaryTaskDef.ID_ActivityCompletedCount,activityCompletedCount);
  }

  /**
   * Get the value of the WbsId field.
   * 
   * @return the WbsId field
   * @throws PhoenixException
   */
  public ObjectId getWbsId() throws PhoenixException
  {
    return getIdField(SummaryTaskDef.ID_WbsId);

  }
  /**
   * Get the value of the ProjectId field.
   * 
   * @return the ProjectId field
   * @throws PhoenixException
   */
  public ObjectId getProjectId() throws PhoenixException
  {
    return getIdField(SummaryTaskDef.ID_ProjectId);

  }
  /**
   * Get the value of the ActivityCompletedCount field.
   * 
   * @return the ActivityCompletedCount field
   * @throws PhoenixException
   */
  public int getActivityCompletedCount() throws PhoenixException
  {
    return getInt(SummaryTaskDef.ID_ActivityCompletedCount);

  }
  /**
   * Get the value of the ActualLaborUnits field.
   * 
   * @return the ActualLaborUnits field
   * @throws PhoenixException
   */
  public Unit getActualLaborUnits() throws PhoenixException
  {
    // From here on the values are read-only rollups. Units come through getUnit and money through
    // getCost, and using the wrong accessor for a position would misread it.
    return getUnit(SummaryTaskDef.ID_ActualLaborUnits);

  }
  /**
   * Get the value of the ActualLaborCost field.
   * 
   * @return the ActualLaborCost field
   * @throws PhoenixException
   */
  public Cost getActualLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_ActualLaborCost);

  }
  /**
   * Get the value of the ActualNonlaborUnits field.
   * 
   * @return the ActualNonlaborUnits field
   * @throws PhoenixException
   */
  public Unit getActualNonlaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_ActualNonlaborUnits);

  }
  /**
   * Get the value of the ActualNonLaborCost field.
   * 
   * @return the ActualNonLaborCost field
   * @throws PhoenixException
   */
  public Cost getActualNonLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_ActualNonLaborCost);

  }
  /**
   * Get the value of the ActualMaterialCost field.
   * 
   * @return the ActualMaterialCost field
   * @throws PhoenixException
   */
  public Cost getActualMaterialCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_ActualMaterialCost);

  }
  /**
   * Get the value of the ActualExpenseCost field.
   * 
   * @return the ActualExpenseCost field
   * @throws PhoenixException
   */
  public Cost getActualExpenseCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_ActualExpenseCost);

  }
  /**
   * Get the value of the AtCompletionLaborUnits field.
   * 
   * @return the AtCompletionLaborUnits field
   * @throws PhoenixException
   */
  public Unit getAtCompletionLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_AtCompletionLaborUnits);

  }
  /**
   * Get the value of the AtCompletionLaborCost field.
   * 
   * @return the AtCompletionLaborCost field
   * @throws PhoenixException
   */
  public Cost getAtCompletionLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_AtCompletionLaborCost);

  }
  /**
   * Get the value of the AtCompletionNonLaborUnits field.
   * 
   * @return the AtCompletionNonLaborUnits field
   * @throws PhoenixException
   */
  public Unit getAtCompletionNonLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_AtCompletionNonLaborUnits);

  }
  /**
   * Get the value of the AtCompletionNonLaborCost field.
   * 
   * @return the AtCompletionNonLaborCost field
   * @throws PhoenixException
   */
  public Cost getAtCompletionNonLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_AtCompletionNonLaborCost);

  }
  /**
   * Get the value of the AtCompletionMaterialCost field.
   * 
   * @return the AtCompletionMaterialCost field
   * @throws PhoenixException
   */
  public Cost getAtCompletionMaterialCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_AtCompletionMaterialCost);

  }
  /**
   * Get the value of the AtCompletionExpenseCost field.
   * 
   * @return the AtCompletionExpenseCost field
   * @throws PhoenixException
   */
  public Cost getAtCompletionExpenseCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_AtCompletionExpenseCost);

  }
  /**
   * Get the value of the EstimatedTotalCostAC field.
   * 
   * @return the EstimatedTotalCostAC field
   * @throws PhoenixException
   */
  public Cost getEstimatedTotalCostAC() throws PhoenixException
  {
    // Position 15 sits between the at-completion costs and ActualTotalCost. Its name ends in AC,
    // separate from EstimateAtCompletion at position 22.
    return getCost(SummaryTaskDef.ID_EstimatedTotalCostAC);

  }
  /**
   * Get the value of the ActualTotalCost field.
   * 
   * @return the ActualTotalCost field
   * @throws PhoenixException
   */
  public Cost getActualTotalCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_ActualTotalCost);

  }
  /**
   * Get the value of the EarnedValueCostBCWP field.
   * 
   * @return the EarnedValueCostBCWP field
   * @throws PhoenixException
   */
  public Cost getEarnedValueCostBCWP() throws PhoenixException
  {
    // The earned value cost is at 17 and its labor units at 18. The planned value pair is at 24
    // and 25.
    return getCost(SummaryTaskDef.ID_EarnedValueCostBCWP);

  }
  /**
   * Get the value of the EarnedValueLaborUnits field.
   * 
   * @return the EarnedValueLaborUnits field
   * @throws PhoenixException
   */
  public Unit getEarnedValueLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_EarnedValueLaborUnits);

  }
  /**
   * Get the value of the ActualCost field.
   * 
   * @return the ActualCost field
   * @throws PhoenixException
   */
  public Cost getActualCost() throws PhoenixException
  {
    // ActualCost at 19 is a separate field from ActualTotalCost at 16. Both are read as-is, and
    // neither is computed from the other here.
    return getCost(SummaryTaskDef.ID_ActualCost);

  }
  /**
   * Get the value of the EstimateToCompletion field.
   * 
   * @return the EstimateToCompletion field
   * @throws PhoenixException
   */
  public Cost getEstimateToCompletion() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_EstimateToCompletion);

  }
  /**
   * Get the value of the EstimateToCompletionLaborUnits field.
   * 
   * @return the EstimateToCompletionLaborUnits field
   * @throws PhoenixException
   */
  public Unit getEstimateToCompletionLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_EstimateToCompletionLaborUnits);

  }
  /**
   * Get the value of the EstimateAtCompletion field.
   * 
   * @return the EstimateAtCompletion field
   * @throws PhoenixException
   */
  public Cost getEstimateAtCompletion() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_EstimateAtCompletion);

  }
  /**
   * Get the value of the EstimateAtCompletionLaborUnits field.
   * 
   * @return the EstimateAtCompletionLaborUnits field
   * @throws PhoenixException
   */
  public Unit getEstimateAtCompletionLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_EstimateAtCompletionLaborUnits);

  }
  /**
   * Get the value of the PlannedValueCostBCWS field.
   * 
   * @return the PlannedValueCostBCWS field
   * @throws PhoenixException
   */
  public Cost getPlannedValueCostBCWS() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_PlannedValueCostBCWS);

  }
  /**
   * Get the value of the PlannedValueLaborUnits field.
   * 
   * @return the PlannedValueLaborUnits field
   * @throws PhoenixException
   */
  public Unit getPlannedValueLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_PlannedValueLaborUnits);

  }
  /**
   * Get the value of the BaseLaborUnits field.
   * 
   * @return the BaseLaborUnits field
   * @throws PhoenixException
   */
  public Unit getBaseLaborUnits() throws PhoenixException
  {
    // The Base group uses positions 26 to 32, the Remaining group 33 to 39, and the Planned group
    // 40 to 46. Within each group the order of units and cost fields is not the same as in the
    // other groups.
    return getUnit(SummaryTaskDef.ID_BaseLaborUnits);

  }
  /**
   * Get the value of the BaseLaborCost field.
   * 
   * @return the BaseLaborCost field
   * @throws PhoenixException
   */
  public Cost getBaseLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_BaseLaborCost);

  }
  /**
   * Get the value of the BaseMaterialCost field.
   * 
   * @return the BaseMaterialCost field
   * @throws PhoenixException
   */
  public Cost getBaseMaterialCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_BaseMaterialCost);

  }
  /**
   * Get the value of the BaseTotalCost field.
   * 
   * @return the BaseTotalCost field
   * @throws PhoenixException
   */
  public Cost getBaseTotalCost() throws PhoenixException
  {
    // BaseTotalCost is a stored field. This class does not sum it from the labor, material,
    // nonlabor and expense parts.
    return getCost(SummaryTaskDef.ID_BaseTotalCost);

  }
  /**
   * Get the value of the BaseNonLaborCost field.
   * 
   * @return the BaseNonLaborCost field
   * @throws PhoenixException
   */
  public Cost getBaseNonLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_BaseNonLaborCost);

  }
  /**
   * Get the value of the BaseNonLaborUnits field.
   * 
   * @return the BaseNonLaborUnits field
   * @throws PhoenixException
   */
  public Unit getBaseNonLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_BaseNonLaborUnits);

  }
  /**
   * Get the value of the BaseExpenseCost field.
   * 
   * @return the BaseExpenseCost field
   * @throws PhoenixException
   */
  public Cost getBaseExpenseCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_BaseExpenseCost);

  }
  /**
   * Get the value of the RemainingLaborUnits field.
   * 
   * @return the RemainingLaborUnits field
   * @throws PhoenixException
   */
  public Unit getRemainingLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_RemainingLaborUnits);

  }
  /**
   * Get the value of the RemainingLaborCost field.
   * 
   * @return the RemainingLaborCost field
   * @throws PhoenixException
   */
  public Cost getRemainingLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_RemainingLaborCost);

  }
  /**
   * Get the value of the RemainingMaterialCost field.
   * 
   * @return the RemainingMaterialCost field
   * @throws PhoenixException
   */
  public Cost getRemainingMaterialCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_RemainingMaterialCost);

  }
  /**
   * Get the value of the RemainingTotalCost field.
   * 
   * @return the RemainingTotalCost field
   * @throws PhoenixException
   */
  public Cost getRemainingTotalCost() throws PhoenixException
  {
    // RemainingTotalCost is stored, not derived here.
    return getCost(SummaryTaskDef.ID_RemainingTotalCost);

  }
  /**
   * Get the value of the RemainingNonLaborCost field.
   * 
   * @return the RemainingNonLaborCost field
   * @throws PhoenixException
   */
  public Cost getRemainingNonLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_RemainingNonLaborCost);

  }
  /**
   * Get the value of the RemainingNonLaborUnits field.
   * 
   * @return the RemainingNonLaborUnits field
   * @throws PhoenixException
   */
  public Unit getRemainingNonLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_RemainingNonLaborUnits);

  }
  /**
   * Get the value of the RemainingExpenseCost field.
   * 
   * @return the RemainingExpenseCost field
   * @throws PhoenixException
   */
  public Cost getRemainingExpenseCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_RemainingExpenseCost);

  }
  /**
   * Get the value of the PlannedLaborUnits field.
   * 
   * @return the PlannedLaborUnits field
   * @throws PhoenixException
   */
  public Unit getPlannedLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_PlannedLaborUnits);

  }
  /**
   * Get the value of the PlannedLaborCost field.
   * 
   * @return the PlannedLaborCost field
   * @throws PhoenixException
   */
  public Cost getPlannedLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_PlannedLaborCost);

  }
  /**
   * Get the value of the PlannedMaterialCost field.
   * 
   * @return the PlannedMaterialCost field
   * @throws PhoenixException
   */
  public Cost getPlannedMaterialCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_PlannedMaterialCost);

  }
  /**
   * Get the value of the PlannedTotalCost field.
   * 
   * @return the PlannedTotalCost field
   * @throws PhoenixException
   */
  public Cost getPlannedTotalCost() throws PhoenixException
  {
    // PlannedTotalCost is stored, not derived here.
    return getCost(SummaryTaskDef.ID_PlannedTotalCost);

  }
  /**
   * Get the value of the PlannedNonLaborCost field.
   * 
   * @return the PlannedNonLaborCost field
   * @throws PhoenixException
   */
  public Cost getPlannedNonLaborCost() throws PhoenixException
  {
    return getCost(SummaryTaskDef.ID_PlannedNonLaborCost);

  }
  /**
   * Get the value of the PlannedNonLaborUnits field.
   * 
   * @return the PlannedNonLaborUnits field
   * @throws PhoenixException
   */
  public Unit getPlannedNonLaborUnits() throws PhoenixException
  {
    return getUnit(SummaryTaskDef.ID_PlannedNonLaborUnits);

  }
  /**
   * Get the value of the PlannedExpenseCost field.
   * 
   * @return the PlannedExpenseCost field
   * @throws PhoenixException
   */
  public Cost getPlannedExpenseCost() throws PhoenixException
  {
    // Position 46 is the highest index used by this class.
    return getCost(SummaryTaskDef.ID_PlannedExpenseCost);

  }
}
