/*
 * Holds one per-period summary of cost and unit figures as a BusinessObject bound to
 * PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF. Every accessor forwards to the base
 * class's typed field store under a PeriodAssignmentSummaryDef.ID_ key, and no arithmetic happens
 * here. Besides its own id, four ObjectId keys tie the record to a financial period, a WBS, a
 * project and an assignment summary. The remaining fields are Unit or Cost amounts. Totals such as
 * PlannedTotalCost are stored values set by the caller; this class does not compute them from
 * their parts.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

public class PeriodAssignmentSummary extends BusinessObject
{
  /**
   * Passes null for the id, while the next constructor passes the caller's ObjectId. Both bind the
   * same def, and the ID_ keys below belong to it.
   */
  public PeriodAssignmentSummary() throws PhoenixException
  {
    super(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, null);
  }

  public PeriodAssignmentSummary(ObjectId objID) throws PhoenixException
  {
    super(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, objID);
  }

  /**
   * The record's own id goes through setIdField, like the four link ids that follow, all as
   * ObjectId.
   */
  public void setPeriodAssignmentSummaryId(ObjectId periodAssignmentSummaryId)
    throws PhoenixException
  {
    setIdField(PeriodAssignmentSummaryDef.ID_PeriodAssignmentSummaryId,periodAssignmentSummaryId);
  }

  /**
   * The financial period id is what separates one period's row from another's for the same
   * assignment summary. This class does not check that the pair is unique.
   */
  public void setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(PeriodAssignmentSummaryDef.ID_FinancialPeriodId,financialPeriodId);
  }

  /**
   * WbsId and ProjectId are ObjectIds here, while Notification stores fields of the same names as
   * Strings. Values passed between the two need converting.
   */
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(PeriodAssignmentSummaryDef.ID_WbsId,wbsId);
  }

  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(PeriodAssignmentSummaryDef.ID_ProjectId,projectId);
  }

  public void setAssignmentSummaryId(ObjectId assignmentSummaryId)
    throws PhoenixException
  {
    setIdField(PeriodAssignmentSummaryDef.ID_AssignmentSummaryId,assignmentSummaryId);
  }

  /**
   * Each measure comes as a Unit field and a Cost field under separate keys. Setting the labor
   * units leaves the labor cost as it was; nothing here keeps the two in step.
   */
  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_ActualLaborUnits,actualLaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_ActualLaborCost,actualLaborCost);
  }

  public void setActualNonlaborUnits(Unit actualNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_ActualNonlaborUnits,actualNonlaborUnits);
  }

  /**
   * Cost keys spell the word NonLabor and unit keys spell it Nonlabor, except
   * AtCompletionNonlaborCost. Method names follow the def constants exactly, so a search for one
   * spelling misses the other.
   */
  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_ActualNonLaborCost,actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_ActualMaterialCost,actualMaterialCost);
  }

  public void setActualExpenseCost(Cost actualExpenseCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_ActualExpenseCost,actualExpenseCost);
  }

  /**
   * The at-completion group has labor units and cost, non-labor units and cost, and material cost.
   * Its expense cost has a getter below but no setter in this class.
   */
  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_AtCompletionLaborUnits,atCompletionLaborUnits);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionLaborCost,atCompletionLaborCost);
  }

  public void setAtCompletionNonlaborUnits(Unit atCompletionNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborUnits,atCompletionNonlaborUnits);
  }

  /**
   * Unlike the other non-labor costs, this key and method use the Nonlabor spelling. The getter of
   * the same name reads it back.
   */
  public void setAtCompletionNonlaborCost(Cost atCompletionNonlaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborCost,atCompletionNonlaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionMaterialCost,atCompletionMaterialCost);
  }

  /**
   * EstimatedTotalCostAC is set directly like every other cost; nothing here derives it from
   * ActualCost or from the actual labor, material and expense costs.
   */
  public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_EstimatedTotalCostAC,estimatedTotalCostAC);
  }

  /**
   * The earned-value pair and, further down, the planned-value pair are kept as independent Cost
   * and Unit fields. This class computes no ratio or variance from them.
   */
  public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_EarnedValueCostBCWP,earnedValueCostBCWP);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_EarnedValueLaborUnits,earnedValueLaborUnits);
  }

  /**
   * ActualCost is a separate key from the per-category actual costs and from ActualTotalCost.
   * ActualTotalCost has a getter below but no setter here.
   */
  public void setActualCost(Cost actualCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_ActualCost,actualCost);
  }

  /**
   * Estimate to completion and estimate at completion each come as a Cost plus a labor Unit. The
   * class enforces no relation between them and the actual or remaining figures.
   */
  public void setEstimateToCompletion(Cost estimateToCompletion)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_EstimateToCompletion,estimateToCompletion);
  }

  public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_EstimateToCompletionLaborUnits,estimateToCompletionLaborUnits);
  }

  /**
   * Setting the estimate at completion does not update the estimate to completion, or the reverse;
   * each call writes only its own key.
   */
  public void setEstimateAtCompletion(Cost estimateAtCompletion)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_EstimateAtCompletion,estimateAtCompletion);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_EstimateAtCompletionLaborUnits,estimateAtCompletionLaborUnits);
  }

  /**
   * The planned-value cost and labor units sit apart from the Planned group further down, under
   * their own keys, so the two sets can hold different numbers.
   */
  public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedValueCostBCWS,plannedValueCostBCWS);
  }

  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedValueLaborUnits,plannedValueLaborUnits);
  }

  /**
   * The baseline group holds labor, material, non-labor and expense costs plus BaseTotalCost, and
   * labor and non-labor units. The total is stored, not summed, so updating one part leaves
   * BaseTotalCost unchanged.
   */
  public void setBaseLaborUnits(Unit baseLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_BaseLaborUnits,baseLaborUnits);
  }

  public void setBaseLaborCost(Cost baseLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_BaseLaborCost,baseLaborCost);
  }

  public void setBaseMaterialCost(Cost baseMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_BaseMaterialCost,baseMaterialCost);
  }

  public void setBaseTotalCost(Cost baseTotalCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_BaseTotalCost,baseTotalCost);
  }

  public void setBaseNonLaborCost(Cost baseNonLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_BaseNonLaborCost,baseNonLaborCost);
  }

  public void setBaseNonlaborUnits(Unit baseNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_BaseNonlaborUnits,baseNonlaborUnits);
  }

  public void setBaseExpenseCost(Cost baseExpenseCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_BaseExpenseCost,baseExpenseCost);
  }

  /**
   * The Remaining, Planned and RemainingLate groups repeat the baseline group's seven-field
   * layout: labor units and cost, material cost, total cost, non-labor cost and units, and expense
   * cost. Each group uses its own keys.
   */
  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLaborUnits,remainingLaborUnits);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLaborCost,remainingLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingMaterialCost,remainingMaterialCost);
  }

  public void setRemainingTotalCost(Cost remainingTotalCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingTotalCost,remainingTotalCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingNonLaborCost,remainingNonLaborCost);
  }

  public void setRemainingNonlaborUnits(Unit remainingNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingNonlaborUnits,remainingNonlaborUnits);
  }

  public void setRemainingExpenseCost(Cost remainingExpenseCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingExpenseCost,remainingExpenseCost);
  }

  /**
   * As with the other groups, PlannedTotalCost is set by its own call and is not checked against
   * the labor, non-labor, material and expense parts.
   */
  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedLaborUnits,plannedLaborUnits);
  }

  public void setPlannedLaborCost(Cost plannedLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedLaborCost,plannedLaborCost);
  }

  public void setPlannedMaterialCost(Cost plannedMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedMaterialCost,plannedMaterialCost);
  }

  public void setPlannedTotalCost(Cost plannedTotalCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedTotalCost,plannedTotalCost);
  }

  public void setPlannedNonLaborCost(Cost plannedNonLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedNonLaborCost,plannedNonLaborCost);
  }

  public void setPlannedNonlaborUnits(Unit plannedNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedNonlaborUnits,plannedNonlaborUnits);
  }

  public void setPlannedExpenseCost(Cost plannedExpenseCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedExpenseCost,plannedExpenseCost);
  }

  /**
   * The late remaining figures form a group separate from the Remaining one above. Setting a field
   * in one group never touches the other.
   */
  public void setRemainingLateLaborUnits(Unit remainingLateLaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLateLaborUnits,remainingLateLaborUnits);
  }

  public void setRemainingLateLaborCost(Cost remainingLateLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateLaborCost,remainingLateLaborCost);
  }

  public void setRemainingLateMaterialCost(Cost remainingLateMaterialCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateMaterialCost,remainingLateMaterialCost);
  }

  public void setRemainingLateTotalCost(Cost remainingLateTotalCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateTotalCost,remainingLateTotalCost);
  }

  public void setRemainingLateNonLaborCost(Cost remainingLateNonLaborCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateNonLaborCost,remainingLateNonLaborCost);
  }

  public void setRemainingLateNonlaborUnits(Unit remainingLateNonlaborUnits)
    throws PhoenixException
  {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLateNonlaborUnits,remainingLateNonlaborUnits);
  }

  public void setRemainingLateExpenseCost(Cost remainingLateExpenseCost)
    throws PhoenixException
  {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateExpenseCost,remainingLateExpenseCost);
  }


  /**
   * Getters read the same keys the setters write, through getIdField, getUnit or getCost to match
   * each setter's type.
   */
  public ObjectId getPeriodAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(PeriodAssignmentSummaryDef.ID_PeriodAssignmentSummaryId);
  }

  public ObjectId getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(PeriodAssignmentSummaryDef.ID_FinancialPeriodId);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(PeriodAssignmentSummaryDef.ID_WbsId);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(PeriodAssignmentSummaryDef.ID_ProjectId);
  }

  public ObjectId getAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(PeriodAssignmentSummaryDef.ID_AssignmentSummaryId);
  }

  /**
   * Unit getters go through getUnit and Cost getters through getCost. Swapping a field from Unit
   * to Cost means changing both its getter and its setter.
   */
  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_ActualLaborUnits);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualLaborCost);
  }

  public Unit getActualNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_ActualNonlaborUnits);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualNonLaborCost);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualMaterialCost);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualExpenseCost);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_AtCompletionLaborUnits);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_AtCompletionLaborCost);
  }

  public Unit getAtCompletionNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborUnits);
  }

  public Cost getAtCompletionNonlaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborCost);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_AtCompletionMaterialCost);
  }

  /**
   * No setter in this class writes AtCompletionExpenseCost, so through this class it can only be
   * read.
   */
  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_AtCompletionExpenseCost);
  }

  /**
   * Returns the stored EstimatedTotalCostAC as set, with no recomputation from the actual cost
   * fields.
   */
  public Cost getEstimatedTotalCostAC()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_EstimatedTotalCostAC);
  }

  /**
   * ActualTotalCost likewise has no setter here. It is a different key from ActualCost, which
   * getActualCost reads.
   */
  public Cost getActualTotalCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualTotalCost);
  }

  /**
   * The earned-value cost and labor units come back as stored; no performance index is derived
   * from them and the planned values.
   */
  public Cost getEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_EarnedValueCostBCWP);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_EarnedValueLaborUnits);
  }

  /**
   * Returns the ActualCost key, not ActualTotalCost; the two are read independently.
   */
  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_ActualCost);
  }

  public Cost getEstimateToCompletion()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_EstimateToCompletion);
  }

  public Unit getEstimateToCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_EstimateToCompletionLaborUnits);
  }

  /**
   * The estimate at completion is read as stored. It is not recomputed from actual cost plus
   * estimate to completion.
   */
  public Cost getEstimateAtCompletion()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_EstimateAtCompletion);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_EstimateAtCompletionLaborUnits);
  }

  public Cost getPlannedValueCostBCWS()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedValueCostBCWS);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_PlannedValueLaborUnits);
  }

  /**
   * The baseline getters follow the setters' order, each reading the key its setter wrote.
   */
  public Unit getBaseLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_BaseLaborUnits);
  }

  public Cost getBaseLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_BaseLaborCost);
  }

  public Cost getBaseMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_BaseMaterialCost);
  }

  public Cost getBaseTotalCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_BaseTotalCost);
  }

  public Cost getBaseNonLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_BaseNonLaborCost);
  }

  public Unit getBaseNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_BaseNonlaborUnits);
  }

  public Cost getBaseExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_BaseExpenseCost);
  }

  /**
   * Remaining values are read from stored fields; nothing here subtracts actual figures from
   * planned or at-completion ones to produce them.
   */
  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_RemainingLaborUnits);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLaborCost);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingMaterialCost);
  }

  public Cost getRemainingTotalCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingTotalCost);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingNonLaborCost);
  }

  public Unit getRemainingNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_RemainingNonlaborUnits);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingExpenseCost);
  }

  /**
   * Planned units and costs come back as they were set, and the planned total is returned without
   * comparing it to its parts.
   */
  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_PlannedLaborUnits);
  }

  public Cost getPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedLaborCost);
  }

  public Cost getPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedMaterialCost);
  }

  public Cost getPlannedTotalCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedTotalCost);
  }

  public Cost getPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedNonLaborCost);
  }

  public Unit getPlannedNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_PlannedNonlaborUnits);
  }

  public Cost getPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_PlannedExpenseCost);
  }

  /**
   * The RemainingLate getters mirror the Remaining ones but read their own keys, so the two groups
   * can hold different values for the same period.
   */
  public Unit getRemainingLateLaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_RemainingLateLaborUnits);
  }

  public Cost getRemainingLateLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLateLaborCost);
  }

  public Cost getRemainingLateMaterialCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLateMaterialCost);
  }

  public Cost getRemainingLateTotalCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLateTotalCost);
  }

  public Cost getRemainingLateNonLaborCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLateNonLaborCost);
  }

  public Unit getRemainingLateNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(PeriodAssignmentSummaryDef.ID_RemainingLateNonlaborUnits);
  }

  /**
   * The last getter of the RemainingLate group. As with every getter here, the Cost returned is
   * whatever the base class holds for the key, and this class adds no default or rounding.
   */
  public Cost getRemainingLateExpenseCost()
    throws PhoenixException
  {
    return getCost(PeriodAssignmentSummaryDef.ID_RemainingLateExpenseCost);
  }

}
