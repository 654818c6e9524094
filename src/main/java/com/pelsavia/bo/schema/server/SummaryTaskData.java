/*
 * Gives typed read and write access to a set of cost, unit and id values kept in a business object
 * built on SUMMARYTASKDATA_DEF. No state lives in this class: each method forwards to an inherited
 * BusinessObject accessor keyed by an ID_ constant from SummaryTaskDataDef. The accessor depends
 * on the value type: setIdField and getIdField for ObjectId, setUnit and getUnit for Unit, setCost
 * and getCost for Cost. A setter and its getter share one constant, so they address the same slot.
 * Every call can raise PhoenixException from the base accessors. Two cost slots have getters but
 * no setters here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.SummaryTaskDataDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

public class SummaryTaskData extends BusinessObject {
	/**
	 * Passes null as the object id. The other constructor passes the caller's ObjectId. Both use
	 * the same definition, so they differ only in that argument.
	 */
	public SummaryTaskData() throws PhoenixException {
		super(SummaryTaskDataDef.SUMMARYTASKDATA_DEF,null);
	}
	/**
	 * Hands objID unchanged to the base constructor. What a given id leads to is decided by
	 * BusinessObject, not by this class.
	 */
	public SummaryTaskData(ObjectId objID) throws PhoenixException {
		super(SummaryTaskDataDef.SUMMARYTASKDATA_DEF,objID);
	}
	/**
	 * The three ObjectId fields come first and go through setIdField. A field's setter and getter
	 * must keep the same ID_ constant and the same accessor family. Changing one side alone makes
	 * them address different slots or types.
	 */
	public void setWbsId(ObjectId wbsId) throws PhoenixException {
		setIdField(SummaryTaskDataDef.ID_WbsId,wbsId);
	}
	public void setProjectId(ObjectId projectId) throws PhoenixException {
		setIdField(SummaryTaskDataDef.ID_ProjectId,projectId);
	}
	public void setSummarySpreadId(ObjectId summarySpreadId) throws PhoenixException {
		setIdField(SummaryTaskDataDef.ID_SummarySpreadId,summarySpreadId);
	}
	/**
	 * Actual figures are split into a labor pair and a non-labor pair, each a Unit count plus a
	 * Cost. Material and expense are kept as Cost only. The Unit setters go through setUnit, the
	 * Cost setters through setCost.
	 */
	public void setActualLaborUnits(Unit actualLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_ActualLaborUnits,actualLaborUnits);
	}
	public void setActualLaborCost(Cost actualLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_ActualLaborCost,actualLaborCost);
	}
	public void setActualNonLaborUnits(Unit actualNonLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_ActualNonLaborUnits,actualNonLaborUnits);
	}
	public void setActualNonLaborCost(Cost actualNonLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_ActualNonLaborCost,actualNonLaborCost);
	}
	public void setActualMaterialCost(Cost actualMaterialCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_ActualMaterialCost,actualMaterialCost);
	}
	public void setActualExpenseCost(Cost actualExpenseCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_ActualExpenseCost,actualExpenseCost);
	}
	/**
	 * At-completion setters cover labor and non-labor units and costs plus material cost. There is
	 * no setter here for the at-completion expense slot, which getAtCompletionExpenseCost still
	 * reads.
	 */
	public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_AtCompletionLaborUnits,atCompletionLaborUnits);
	}
	public void setAtCompletionLaborCost(Cost atCompletionLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_AtCompletionLaborCost,atCompletionLaborCost);
	}
	public void setAtCompletionNonLaborUnits(Unit atCompletionNonLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_AtCompletionNonLaborUnits,atCompletionNonLaborUnits);
	}
	public void setAtCompletionNonLaborCost(Cost atCompletionNonLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_AtCompletionNonLaborCost,atCompletionNonLaborCost);
	}
	public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_AtCompletionMaterialCost,atCompletionMaterialCost);
	}
	/**
	 * Stored as given under its own slot. Nothing in this class derives it from the labor,
	 * non-labor, material or expense costs, so here it changes only through this setter.
	 */
	public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_EstimatedTotalCostAC,estimatedTotalCostAC);
	}
	/**
	 * Earned value has a Cost slot here and a labor Unit slot in the next setter. They use
	 * separate ID_ constants, and this class never writes one when the other is set.
	 */
	public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_EarnedValueCostBCWP,earnedValueCostBCWP);
	}
	public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_EarnedValueLaborUnits,earnedValueLaborUnits);
	}
	/**
	 * ActualCost is a slot of its own. It is separate from the per-category actual costs above and
	 * from ID_ActualTotalCost, which this class only reads.
	 */
	public void setActualCost(Cost actualCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_ActualCost,actualCost);
	}
	/**
	 * Estimate to completion and estimate at completion each pair a Cost slot with a labor Unit
	 * slot. Neither has a non-labor units counterpart.
	 */
	public void setEstimateToCompletion(Cost estimateToCompletion) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_EstimateToCompletion,estimateToCompletion);
	}
	public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_EstimateToCompletionLaborUnits,estimateToCompletionLaborUnits);
	}
	public void setEstimateAtCompletion(Cost estimateAtCompletion) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_EstimateAtCompletion,estimateAtCompletion);
	}
	public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_EstimateAtCompletionLaborUnits,estimateAtCompletionLaborUnits);
	}
	/**
	 * Planned value has the same shape as earned value: one Cost slot and one labor Unit slot. It
	 * is kept apart from the Planned budget fields further down.
	 */
	public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedValueCostBCWS,plannedValueCostBCWS);
	}
	public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_PlannedValueLaborUnits,plannedValueLaborUnits);
	}
	/**
	 * The baseline group has seven slots: labor units and cost, material cost, total cost,
	 * non-labor cost and units, and expense cost. The remaining and planned groups below repeat
	 * this shape in the same order.
	 */
	public void setBaseLaborUnits(Unit baseLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_BaseLaborUnits,baseLaborUnits);
	}
	public void setBaseLaborCost(Cost baseLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_BaseLaborCost,baseLaborCost);
	}
	public void setBaseMaterialCost(Cost baseMaterialCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_BaseMaterialCost,baseMaterialCost);
	}
	/**
	 * Stores the total exactly as passed. This class does not sum the base labor, material,
	 * non-labor and expense costs into it, so keeping them consistent is left to whoever calls
	 * these setters.
	 */
	public void setBaseTotalCost(Cost baseTotalCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_BaseTotalCost,baseTotalCost);
	}
	public void setBaseNonLaborCost(Cost baseNonLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_BaseNonLaborCost,baseNonLaborCost);
	}
	public void setBaseNonLaborUnits(Unit baseNonLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_BaseNonLaborUnits,baseNonLaborUnits);
	}
	public void setBaseExpenseCost(Cost baseExpenseCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_BaseExpenseCost,baseExpenseCost);
	}
	/**
	 * Remaining group, with the same seven fields as the baseline group under its own Remaining
	 * ID_ constants. Setting one slot here leaves the baseline and planned slots untouched in this
	 * class.
	 */
	public void setRemainingLaborUnits(Unit remainingLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_RemainingLaborUnits,remainingLaborUnits);
	}
	public void setRemainingLaborCost(Cost remainingLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_RemainingLaborCost,remainingLaborCost);
	}
	public void setRemainingMaterialCost(Cost remainingMaterialCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_RemainingMaterialCost,remainingMaterialCost);
	}
	/**
	 * Like the base total, the remaining total is written as given rather than computed from the
	 * remaining category costs.
	 */
	public void setRemainingTotalCost(Cost remainingTotalCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_RemainingTotalCost,remainingTotalCost);
	}
	public void setRemainingNonLaborCost(Cost remainingNonLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_RemainingNonLaborCost,remainingNonLaborCost);
	}
	public void setRemainingNonLaborUnits(Unit remainingNonLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_RemainingNonLaborUnits,remainingNonLaborUnits);
	}
	public void setRemainingExpenseCost(Cost remainingExpenseCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_RemainingExpenseCost,remainingExpenseCost);
	}
	/**
	 * Planned group, again the seven-field baseline shape, ending with the expense cost.
	 */
	public void setPlannedLaborUnits(Unit plannedLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_PlannedLaborUnits,plannedLaborUnits);
	}
	public void setPlannedLaborCost(Cost plannedLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedLaborCost,plannedLaborCost);
	}
	public void setPlannedMaterialCost(Cost plannedMaterialCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedMaterialCost,plannedMaterialCost);
	}
	/**
	 * The planned total is also stored as passed, with no sum taken here over the planned category
	 * costs.
	 */
	public void setPlannedTotalCost(Cost plannedTotalCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedTotalCost,plannedTotalCost);
	}
	public void setPlannedNonLaborCost(Cost plannedNonLaborCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedNonLaborCost,plannedNonLaborCost);
	}
	public void setPlannedNonLaborUnits(Unit plannedNonLaborUnits) throws PhoenixException {
		setUnit(SummaryTaskDataDef.ID_PlannedNonLaborUnits,plannedNonLaborUnits);
	}
	public void setPlannedExpenseCost(Cost plannedExpenseCost) throws PhoenixException {
		setCost(SummaryTaskDataDef.ID_PlannedExpenseCost,plannedExpenseCost);
	}
	/**
	 * Getters mirror the setters' type rule: getIdField returns an ObjectId, getUnit a Unit and
	 * getCost a Cost. Each reads the slot named by the same ID_ constant its setter writes.
	 */
	public ObjectId getWbsId() throws PhoenixException {
		return getIdField(SummaryTaskDataDef.ID_WbsId);
	}
	public ObjectId getProjectId() throws PhoenixException {
		return getIdField(SummaryTaskDataDef.ID_ProjectId);
	}
	public ObjectId getSummarySpreadId() throws PhoenixException {
		return getIdField(SummaryTaskDataDef.ID_SummarySpreadId);
	}
	/**
	 * Actual labor units and cost, and likewise the non-labor pair below, are read independently.
	 * Getting one never reads the other's slot.
	 */
	public Unit getActualLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_ActualLaborUnits);
	}
	public Cost getActualLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualLaborCost);
	}
	public Unit getActualNonLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_ActualNonLaborUnits);
	}
	public Cost getActualNonLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualNonLaborCost);
	}
	public Cost getActualMaterialCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualMaterialCost);
	}
	public Cost getActualExpenseCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualExpenseCost);
	}
	public Unit getAtCompletionLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_AtCompletionLaborUnits);
	}
	public Cost getAtCompletionLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_AtCompletionLaborCost);
	}
	public Unit getAtCompletionNonLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_AtCompletionNonLaborUnits);
	}
	public Cost getAtCompletionNonLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_AtCompletionNonLaborCost);
	}
	public Cost getAtCompletionMaterialCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_AtCompletionMaterialCost);
	}
	/**
	 * Read-only in this class, since there is no setter for ID_AtCompletionExpenseCost. The value
	 * is whatever the base object holds for that slot.
	 */
	public Cost getAtCompletionExpenseCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_AtCompletionExpenseCost);
	}
	public Cost getEstimatedTotalCostAC() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_EstimatedTotalCostAC);
	}
	/**
	 * Also read-only here. It is a different slot from ID_ActualCost, which getActualCost reads
	 * and setActualCost writes.
	 */
	public Cost getActualTotalCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualTotalCost);
	}
	public Cost getEarnedValueCostBCWP() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_EarnedValueCostBCWP);
	}
	public Unit getEarnedValueLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_EarnedValueLaborUnits);
	}
	public Cost getActualCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_ActualCost);
	}
	public Cost getEstimateToCompletion() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_EstimateToCompletion);
	}
	/**
	 * Returns a Unit, not a Cost, even though it sits next to the cost getter of the same
	 * estimate.
	 */
	public Unit getEstimateToCompletionLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_EstimateToCompletionLaborUnits);
	}
	public Cost getEstimateAtCompletion() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_EstimateAtCompletion);
	}
	public Unit getEstimateAtCompletionLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_EstimateAtCompletionLaborUnits);
	}
	public Cost getPlannedValueCostBCWS() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedValueCostBCWS);
	}
	public Unit getPlannedValueLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_PlannedValueLaborUnits);
	}
	/**
	 * Baseline getters follow the seven-field order used by the setters. getBaseTotalCost returns
	 * the stored total, not a sum of the other base slots.
	 */
	public Unit getBaseLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_BaseLaborUnits);
	}
	public Cost getBaseLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_BaseLaborCost);
	}
	public Cost getBaseMaterialCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_BaseMaterialCost);
	}
	public Cost getBaseTotalCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_BaseTotalCost);
	}
	public Cost getBaseNonLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_BaseNonLaborCost);
	}
	public Unit getBaseNonLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_BaseNonLaborUnits);
	}
	public Cost getBaseExpenseCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_BaseExpenseCost);
	}
	/**
	 * Remaining getters read the Remaining slots only. A remaining value is not worked out here
	 * from the baseline or actual values.
	 */
	public Unit getRemainingLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_RemainingLaborUnits);
	}
	public Cost getRemainingLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_RemainingLaborCost);
	}
	public Cost getRemainingMaterialCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_RemainingMaterialCost);
	}
	public Cost getRemainingTotalCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_RemainingTotalCost);
	}
	public Cost getRemainingNonLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_RemainingNonLaborCost);
	}
	public Unit getRemainingNonLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_RemainingNonLaborUnits);
	}
	public Cost getRemainingExpenseCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_RemainingExpenseCost);
	}
	/**
	 * Planned getters close the class. Like every getter above, each is a single inherited read
	 * keyed by one constant.
	 */
	public Unit getPlannedLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_PlannedLaborUnits);
	}
	public Cost getPlannedLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedLaborCost);
	}
	public Cost getPlannedMaterialCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedMaterialCost);
	}
	public Cost getPlannedTotalCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedTotalCost);
	}
	public Cost getPlannedNonLaborCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedNonLaborCost);
	}
	public Unit getPlannedNonLaborUnits() throws PhoenixException {
		return getUnit(SummaryTaskDataDef.ID_PlannedNonLaborUnits);
	}
	public Cost getPlannedExpenseCost() throws PhoenixException {
		return getCost(SummaryTaskDataDef.ID_PlannedExpenseCost);
	}
}
