package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.SummaryTaskDataDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * Typed accessors over the SummaryTaskData definition's field slots; each number is a position in
 * that definition, so a slot must keep the same number in its setter and its getter.
 */
public class SummaryTaskData extends BusinessObject {
	public SummaryTaskData() throws PhoenixException {
		// No id is passed here, unlike the other constructor, which binds the object to the given
		// ObjectId.
		super(SummaryTaskDataDef.SUMMARYTASKDATA_DEF,null);
	}
	public SummaryTaskData(ObjectId objID) throws PhoenixException {
		super(SummaryTaskDataDef.SUMMARYTASKDATA_DEF,objID);
	}
	public void setWbsId(ObjectId wbsId) throws PhoenixException {
		// Slots 0 to 2 are id fields; reading them through getIdField with the same index keeps
		// the pair in step.
		setIdField(0,wbsId);
	}
	public void setProjectId(ObjectId projectId) throws PhoenixException {
		setIdField(1,projectId);
	}
	public void setSummarySpreadId(ObjectId summarySpreadId) throws PhoenixException {
		setIdField(2,summarySpreadId);
	}
	public void setActualLaborUnits(Unit actualLaborUnits) throws PhoenixException {
		// Unit and cost slots interleave, so the value type is fixed per slot: slot 3 is always a
		// Unit, slot 4 a Cost. Swapping setUnit for setCost on a slot would mismatch the getter.
		setUnit(3,actualLaborUnits);
	}
	public void setActualLaborCost(Cost actualLaborCost) throws PhoenixException {
		setCost(4,actualLaborCost);
	}
	public void setActualNonLaborUnits(Unit actualNonLaborUnits) throws PhoenixException {
		setUnit(5,actualNonLaborUnits);
	}
	public void setActualNonLaborCost(Cost actualNonLaborCost) throws PhoenixException {
		setCost(6,actualNonLaborCost);
	}
	public void setActualMaterialCost(Cost actualMaterialCost) throws PhoenixException {
		setCost(7,actualMaterialCost);
	}
	public void setActualExpenseCost(Cost actualExpenseCost) throws PhoenixException {
		setCost(8,actualExpenseCost);
	}
	public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits) throws PhoenixException {
		setUnit(9,atCompletionLaborUnits);
	}
	public void setAtCompletionLaborCost(Cost atCompletionLaborCost) throws PhoenixException {
		setCost(10,atCompletionLaborCost);
	}
	public void setAtCompletionNonLaborUnits(Unit atCompletionNonLaborUnits) throws PhoenixException {
		setUnit(11,atCompletionNonLaborUnits);
	}
	public void setAtCompletionNonLaborCost(Cost atCompletionNonLaborCost) throws PhoenixException {
		setCost(12,atCompletionNonLaborCost);
	}
	public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost) throws PhoenixException {
		// Slot 14 is skipped here: it has only a getter, getAtCompletionExpenseCost, so this class
		// never writes it.
		setCost(13,atCompletionMaterialCost);
	}
	public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC) throws PhoenixException {
		// Slot 16 is likewise read-only (getActualTotalCost) and is skipped between this slot 15
		// and slot 17.
		setCost(15,estimatedTotalCostAC);
	}
	public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP) throws PhoenixException {
		// From slot 17 on the numbers run without gaps up to 46, so a new field added in the
		// middle would shift every later index in both setters and getters.
		setCost(17,earnedValueCostBCWP);
	}
	public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits) throws PhoenixException {
		setUnit(18,earnedValueLaborUnits);
	}
	public void setActualCost(Cost actualCost) throws PhoenixException {
		setCost(19,actualCost);
	}
	public void setEstimateToCompletion(Cost estimateToCompletion) throws PhoenixException {
		setCost(20,estimateToCompletion);
	}
	public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits) throws PhoenixException {
		setUnit(21,estimateToCompletionLaborUnits);
	}
	public void setEstimateAtCompletion(Cost estimateAtCompletion) throws PhoenixException {
		setCost(22,estimateAtCompletion);
	}
	public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits) throws PhoenixException {
		setUnit(23,estimateAtCompletionLaborUnits);
	}
	public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS) throws PhoenixException {
		setCost(24,plannedValueCostBCWS);
	}
	public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits) throws PhoenixException {
		setUnit(25,plannedValueLaborUnits);
	}
	public void setBaseLaborUnits(Unit baseLaborUnits) throws PhoenixException {
		setUnit(26,baseLaborUnits);
	}
	public void setBaseLaborCost(Cost baseLaborCost) throws PhoenixException {
		setCost(27,baseLaborCost);
	}
	public void setBaseMaterialCost(Cost baseMaterialCost) throws PhoenixException {
		setCost(28,baseMaterialCost);
	}
	public void setBaseTotalCost(Cost baseTotalCost) throws PhoenixException {
		setCost(29,baseTotalCost);
	}
	public void setBaseNonLaborCost(Cost baseNonLaborCost) throws PhoenixException {
		setCost(30,baseNonLaborCost);
	}
	public void setBaseNonLaborUnits(Unit baseNonLaborUnits) throws PhoenixException {
		setUnit(31,baseNonLaborUnits);
	}
	public void setBaseExpenseCost(Cost baseExpenseCost) throws PhoenixException {
		setCost(32,baseExpenseCost);
	}
	public void setRemainingLaborUnits(Unit remainingLaborUnits) throws PhoenixException {
		setUnit(33,remainingLaborUnits);
	}
	public void setRemainingLaborCost(Cost remainingLaborCost) throws PhoenixException {
		setCost(34,remainingLaborCost);
	}
	public void setRemainingMaterialCost(Cost remainingMaterialCost) throws PhoenixException {
		setCost(35,remainingMaterialCost);
	}
	public void setRemainingTotalCost(Cost remainingTotalCost) throws PhoenixException {
		setCost(36,remainingTotalCost);
	}
	public void setRemainingNonLaborCost(Cost remainingNonLaborCost) throws PhoenixException {
		setCost(37,remainingNonLaborCost);
	}
	public void setRemainingNonLaborUnits(Unit remainingNonLaborUnits) throws PhoenixException {
		setUnit(38,remainingNonLaborUnits);
	}
	public void setRemainingExpenseCost(Cost remainingExpenseCost) throws PhoenixException {
		setCost(39,remainingExpenseCost);
	}
	public void setPlannedLaborUnits(Unit plannedLaborUnits) throws PhoenixException {
		setUnit(40,plannedLaborUnits);
	}
	public void setPlannedLaborCost(Cost plannedLaborCost) throws PhoenixException {
		setCost(41,plannedLaborCost);
	}
	public void setPlannedMaterialCost(Cost plannedMaterialCost) throws PhoenixException {
		setCost(42,plannedMaterialCost);
	}
	public void setPlannedTotalCost(Cost plannedTotalCost) throws PhoenixException {
		setCost(43,plannedTotalCost);
	}
	public void setPlannedNonLaborCost(Cost plannedNonLaborCost) throws PhoenixException {
		setCost(44,plannedNonLaborCost);
	}
	public void setPlannedNonLaborUnits(Unit plannedNonLaborUnits) throws PhoenixException {
		setUnit(45,plannedNonLaborUnits);
	}
	public void setPlannedExpenseCost(Cost plannedExpenseCost) throws PhoenixException {
		setCost(46,plannedExpenseCost);
	}
	public ObjectId getWbsId() throws PhoenixException {
		return getIdField(0);
	}
	public ObjectId getProjectId() throws PhoenixException {
		return getIdField(1);
	}
	public ObjectId getSummarySpreadId() throws PhoenixException {
		return getIdField(2);
	}
	public Unit getActualLaborUnits() throws PhoenixException {
		return getUnit(3);
	}
	public Cost getActualLaborCost() throws PhoenixException {
		return getCost(4);
	}
	public Unit getActualNonLaborUnits() throws PhoenixException {
		return getUnit(5);
	}
	public Cost getActualNonLaborCost() throws PhoenixException {
		return getCost(6);
	}
	public Cost getActualMaterialCost() throws PhoenixException {
		return getCost(7);
	}
	public Cost getActualExpenseCost() throws PhoenixException {
		return getCost(8);
	}
	public Unit getAtCompletionLaborUnits() throws PhoenixException {
		return getUnit(9);
	}
	public Cost getAtCompletionLaborCost() throws PhoenixException {
		return getCost(10);
	}
	public Unit getAtCompletionNonLaborUnits() throws PhoenixException {
		return getUnit(11);
	}
	public Cost getAtCompletionNonLaborCost() throws PhoenixException {
		return getCost(12);
	}
	public Cost getAtCompletionMaterialCost() throws PhoenixException {
		return getCost(13);
	}
	public Cost getAtCompletionExpenseCost() throws PhoenixException {
		// Read-only slot with no matching setter; its value comes only from what the base object
		// already holds.
		return getCost(14);
	}
	public Cost getEstimatedTotalCostAC() throws PhoenixException {
		return getCost(15);
	}
	public Cost getActualTotalCost() throws PhoenixException {
		// Read-only like slot 14; nothing in this class sets slot 16.
		return getCost(16);
	}
	public Cost getEarnedValueCostBCWP() throws PhoenixException {
		return getCost(17);
	}
	public Unit getEarnedValueLaborUnits() throws PhoenixException {
		return getUnit(18);
	}
	public Cost getActualCost() throws PhoenixException {
		return getCost(19);
	}
	public Cost getEstimateToCompletion() throws PhoenixException {
		return getCost(20);
	}
	public Unit getEstimateToCompletionLaborUnits() throws PhoenixException {
		return getUnit(21);
	}
	public Cost getEstimateAtCompletion() throws PhoenixException {
		return getCost(22);
	}
	public Unit getEstimateAtCompletionLaborUnits() throws PhoenixException {
		return getUnit(23);
	}
	public Cost getPlannedValueCostBCWS() throws PhoenixException {
		return getCost(24);
	}
	public Unit getPlannedValueLaborUnits() throws PhoenixException {
		return getUnit(25);
	}
	public Unit getBaseLaborUnits() throws PhoenixException {
		return getUnit(26);
	}
	public Cost getBaseLaborCost() throws PhoenixException {
		return getCost(27);
	}
	public Cost getBaseMaterialCost() throws PhoenixException {
		return getCost(28);
	}
	public Cost getBaseTotalCost() throws PhoenixException {
		return getCost(29);
	}
	public Cost getBaseNonLaborCost() throws PhoenixException {
		return getCost(30);
	}
	public Unit getBaseNonLaborUnits() throws PhoenixException {
		return getUnit(31);
	}
	public Cost getBaseExpenseCost() throws PhoenixException {
		return getCost(32);
	}
	public Unit getRemainingLaborUnits() throws PhoenixException {
		return getUnit(33);
	}
	public Cost getRemainingLaborCost() throws PhoenixException {
		return getCost(34);
	}
	public Cost getRemainingMaterialCost() throws PhoenixException {
		return getCost(35);
	}
	public Cost getRemainingTotalCost() throws PhoenixException {
		return getCost(36);
	}
	public Cost getRemainingNonLaborCost() throws PhoenixException {
		return getCost(37);
	}
	public Unit getRemainingNonLaborUnits() throws PhoenixException {
		return getUnit(38);
	}
	public Cost getRemainingExpenseCost() throws PhoenixException {
		return getCost(39);
	}
	public Unit getPlannedLaborUnits() throws PhoenixException {
		return getUnit(40);
	}
	public Cost getPlannedLaborCost() throws PhoenixException {
		return getCost(41);
	}
	public Cost getPlannedMaterialCost() throws PhoenixException {
		return getCost(42);
	}
	public Cost getPlannedTotalCost() throws PhoenixException {
		return getCost(43);
	}
	public Cost getPlannedNonLaborCost() throws PhoenixException {
		return getCost(44);
	}
	public Unit getPlannedNonLaborUnits() throws PhoenixException {
		return getUnit(45);
	}
	public Cost getPlannedExpenseCost() throws PhoenixException {
		// Slot 46 is the last index used; the definition must hold at least 47 fields for every
		// accessor here to resolve.
		return getCost(46);
	}
}
