package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * Typed accessor over PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF. Unit-valued fields
 * go through setUnit and getUnit, and Cost-valued fields go through setCost and getCost. The Unit
 * or Cost type at each index must match the definition.
 */
public class PeriodAssignmentSummary extends BusinessObject
{
  public PeriodAssignmentSummary() throws PhoenixException
  {
    super(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, null);
  }

  public PeriodAssignmentSummary(ObjectId objID) throws PhoenixException
  {
    super(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, objID);
  }

  public void setPeriodAssignmentSummaryId(ObjectId periodAssignmentSummaryId)
    throws PhoenixException
  {
    setIdField(0,periodAssignmentSummaryId);
  }

  public void setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(1,financialPeriodId);
  }

  /**
   * Unlike Notification, the WBS and project ids here are ObjectId fields, written through
   * setIdField.
   */
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(2,wbsId);
  }

  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(3,projectId);
  }

  public void setAssignmentSummaryId(ObjectId assignmentSummaryId)
    throws PhoenixException
  {
    setIdField(4,assignmentSummaryId);
  }

  /**
   * Indices 5 to 10 hold the actual values. Unit and Cost fields alternate, and the type follows
   * each field, not the index parity.
   */
  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    setUnit(5,actualLaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    setCost(6,actualLaborCost);
  }

  public void setActualNonlaborUnits(Unit actualNonlaborUnits)
    throws PhoenixException
  {
    setUnit(7,actualNonlaborUnits);
  }

  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    setCost(8,actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    setCost(9,actualMaterialCost);
  }

  public void setActualExpenseCost(Cost actualExpenseCost)
    throws PhoenixException
  {
    setCost(10,actualExpenseCost);
  }

  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(11,atCompletionLaborUnits);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    setCost(12,atCompletionLaborCost);
  }

  public void setAtCompletionNonlaborUnits(Unit atCompletionNonlaborUnits)
    throws PhoenixException
  {
    setUnit(13,atCompletionNonlaborUnits);
  }

  public void setAtCompletionNonlaborCost(Cost atCompletionNonlaborCost)
    throws PhoenixException
  {
    setCost(14,atCompletionNonlaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    // No setter exists for index 16. getAtCompletionExpenseCost can read it, but this class cannot
    // write it.
    setCost(15,atCompletionMaterialCost);
  }

  public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC)
    throws PhoenixException
  {
    // Index 17 is followed by index 18, which also has a getter only (getActualTotalCost).
    setCost(17,estimatedTotalCostAC);
  }

  public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP)
    throws PhoenixException
  {
    // The earned value fields sit at 19 and 20, after the read-only index 18.
    setCost(19,earnedValueCostBCWP);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(20,earnedValueLaborUnits);
  }

  public void setActualCost(Cost actualCost)
    throws PhoenixException
  {
    setCost(21,actualCost);
  }

  public void setEstimateToCompletion(Cost estimateToCompletion)
    throws PhoenixException
  {
    setCost(22,estimateToCompletion);
  }

  public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(23,estimateToCompletionLaborUnits);
  }

  public void setEstimateAtCompletion(Cost estimateAtCompletion)
    throws PhoenixException
  {
    setCost(24,estimateAtCompletion);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(25,estimateAtCompletionLaborUnits);
  }

  public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS)
    throws PhoenixException
  {
    setCost(26,plannedValueCostBCWS);
  }

  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(27,plannedValueLaborUnits);
  }

  public void setBaseLaborUnits(Unit baseLaborUnits)
    throws PhoenixException
  {
    setUnit(28,baseLaborUnits);
  }

  public void setBaseLaborCost(Cost baseLaborCost)
    throws PhoenixException
  {
    setCost(29,baseLaborCost);
  }

  public void setBaseMaterialCost(Cost baseMaterialCost)
    throws PhoenixException
  {
    setCost(30,baseMaterialCost);
  }

  public void setBaseTotalCost(Cost baseTotalCost)
    throws PhoenixException
  {
    setCost(31,baseTotalCost);
  }

  public void setBaseNonLaborCost(Cost baseNonLaborCost)
    throws PhoenixException
  {
    setCost(32,baseNonLaborCost);
  }

  public void setBaseNonlaborUnits(Unit baseNonlaborUnits)
    throws PhoenixException
  {
    setUnit(33,baseNonlaborUnits);
  }

  public void setBaseExpenseCost(Cost baseExpenseCost)
    throws PhoenixException
  {
    setCost(34,baseExpenseCost);
  }

  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    // Indices 35 to 41 hold remaining values, 42 to 48 planned values, and 49 to 55 remaining late
    // values. All three groups use the same order: labor units, labor cost, material cost, total
    // cost, nonlabor cost, nonlabor units, expense cost.
    setUnit(35,remainingLaborUnits);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    setCost(36,remainingLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    setCost(37,remainingMaterialCost);
  }

  public void setRemainingTotalCost(Cost remainingTotalCost)
    throws PhoenixException
  {
    setCost(38,remainingTotalCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    setCost(39,remainingNonLaborCost);
  }

  public void setRemainingNonlaborUnits(Unit remainingNonlaborUnits)
    throws PhoenixException
  {
    setUnit(40,remainingNonlaborUnits);
  }

  public void setRemainingExpenseCost(Cost remainingExpenseCost)
    throws PhoenixException
  {
    setCost(41,remainingExpenseCost);
  }

  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    setUnit(42,plannedLaborUnits);
  }

  public void setPlannedLaborCost(Cost plannedLaborCost)
    throws PhoenixException
  {
    setCost(43,plannedLaborCost);
  }

  public void setPlannedMaterialCost(Cost plannedMaterialCost)
    throws PhoenixException
  {
    setCost(44,plannedMaterialCost);
  }

  public void setPlannedTotalCost(Cost plannedTotalCost)
    throws PhoenixException
  {
    setCost(45,plannedTotalCost);
  }

  public void setPlannedNonLaborCost(Cost plannedNonLaborCost)
    throws PhoenixException
  {
    setCost(46,plannedNonLaborCost);
  }

  public void setPlannedNonlaborUnits(Unit plannedNonlaborUnits)
    throws PhoenixException
  {
    setUnit(47,plannedNonlaborUnits);
  }

  public void setPlannedExpenseCost(Cost plannedExpenseCost)
    throws PhoenixException
  {
    setCost(48,plannedExpenseCost);
  }

  public void setRemainingLateLaborUnits(Unit remainingLateLaborUnits)
    throws PhoenixException
  {
    setUnit(49,remainingLateLaborUnits);
  }

  public void setRemainingLateLaborCost(Cost remainingLateLaborCost)
    throws PhoenixException
  {
    setCost(50,remainingLateLaborCost);
  }

  public void setRemainingLateMaterialCost(Cost remainingLateMaterialCost)
    throws PhoenixException
  {
    setCost(51,remainingLateMaterialCost);
  }

  public void setRemainingLateTotalCost(Cost remainingLateTotalCost)
    throws PhoenixException
  {
    setCost(52,remainingLateTotalCost);
  }

  public void setRemainingLateNonLaborCost(Cost remainingLateNonLaborCost)
    throws PhoenixException
  {
    setCost(53,remainingLateNonLaborCost);
  }

  public void setRemainingLateNonlaborUnits(Unit remainingLateNonlaborUnits)
    throws PhoenixException
  {
    setUnit(54,remainingLateNonlaborUnits);
  }

  public void setRemainingLateExpenseCost(Cost remainingLateExpenseCost)
    throws PhoenixException
  {
    // Index 55 is the last field this class accesses.
    setCost(55,remainingLateExpenseCost);
  }


  /**
   * Each getter reads the index its setter writes. The same index must be used in both when either
   * one changes.
   */
  public ObjectId getPeriodAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(2);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(3);
  }

  public ObjectId getAssignmentSummaryId()
    throws PhoenixException
  {
    return getIdField(4);
  }

  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(5);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(6);
  }

  public Unit getActualNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(7);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(8);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(9);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(10);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(11);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(12);
  }

  public Unit getAtCompletionNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(13);
  }

  public Cost getAtCompletionNonlaborCost()
    throws PhoenixException
  {
    return getCost(14);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(15);
  }

  /**
   * Read only in this class: index 16 has no matching setter.
   */
  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    return getCost(16);
  }

  public Cost getEstimatedTotalCostAC()
    throws PhoenixException
  {
    return getCost(17);
  }

  /**
   * Read only in this class: index 18 has no matching setter.
   */
  public Cost getActualTotalCost()
    throws PhoenixException
  {
    return getCost(18);
  }

  public Cost getEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getCost(19);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(20);
  }

  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(21);
  }

  public Cost getEstimateToCompletion()
    throws PhoenixException
  {
    return getCost(22);
  }

  public Unit getEstimateToCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(23);
  }

  public Cost getEstimateAtCompletion()
    throws PhoenixException
  {
    return getCost(24);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(25);
  }

  public Cost getPlannedValueCostBCWS()
    throws PhoenixException
  {
    return getCost(26);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(27);
  }

  public Unit getBaseLaborUnits()
    throws PhoenixException
  {
    return getUnit(28);
  }

  public Cost getBaseLaborCost()
    throws PhoenixException
  {
    return getCost(29);
  }

  public Cost getBaseMaterialCost()
    throws PhoenixException
  {
    return getCost(30);
  }

  public Cost getBaseTotalCost()
    throws PhoenixException
  {
    return getCost(31);
  }

  public Cost getBaseNonLaborCost()
    throws PhoenixException
  {
    return getCost(32);
  }

  public Unit getBaseNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(33);
  }

  public Cost getBaseExpenseCost()
    throws PhoenixException
  {
    return getCost(34);
  }

  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(35);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(36);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(37);
  }

  public Cost getRemainingTotalCost()
    throws PhoenixException
  {
    return getCost(38);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(39);
  }

  public Unit getRemainingNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(40);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(41);
  }

  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(42);
  }

  public Cost getPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(43);
  }

  public Cost getPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(44);
  }

  public Cost getPlannedTotalCost()
    throws PhoenixException
  {
    return getCost(45);
  }

  public Cost getPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(46);
  }

  public Unit getPlannedNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(47);
  }

  public Cost getPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(48);
  }

  public Unit getRemainingLateLaborUnits()
    throws PhoenixException
  {
    return getUnit(49);
  }

  public Cost getRemainingLateLaborCost()
    throws PhoenixException
  {
    return getCost(50);
  }

  public Cost getRemainingLateMaterialCost()
    throws PhoenixException
  {
    return getCost(51);
  }

  public Cost getRemainingLateTotalCost()
    throws PhoenixException
  {
    return getCost(52);
  }

  public Cost getRemainingLateNonLaborCost()
    throws PhoenixException
  {
    return getCost(53);
  }

  public Unit getRemainingLateNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(54);
  }

  public Cost getRemainingLateExpenseCost()
    throws PhoenixException
  {
    return getCost(55);
  }

}
