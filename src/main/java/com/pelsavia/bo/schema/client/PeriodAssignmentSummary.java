/*
 * Exposes one record type, a per-period assignment summary, as a session-bound BusinessObject
 * whose fields are written and read as strings. Each setter passes its string to a base-class
 * writer chosen by field kind, keyed by an ID_ constant from PeriodAssignmentSummaryDef:
 * setObjectId for identifiers, setUnit for quantities and setCost for money. Each getter reads
 * through the matching base formatter, keyed by an FLD_ constant from the same definition. The
 * subclass declares no fields, so all state lives in the BusinessObject base, which gets the
 * session and definition in the constructor; construct an instance before calling any setter or
 * getter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Declaring Serializable here means any instance field later added to this subclass must itself be
 * serializable or be marked transient, or writing an instance out will fail. The class currently
 * holds nothing beyond what the base keeps.
 */
public class PeriodAssignmentSummary extends BusinessObject implements Serializable
{
  /**
   * Passes null for the object id, so the base receives the session and this class's definition
   * but no identity. The two-argument constructor below reaches the same super call and differs
   * only in forwarding objID.
   */
  public PeriodAssignmentSummary(PSessionCommands session) throws PhoenixException
  {
    super(session, PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, null);
  }

  /**
   * Identical to the session-only constructor apart from forwarding objID. Passing a null objID
   * here therefore behaves exactly like calling the first constructor.
   */
  public PeriodAssignmentSummary(PSessionCommands session, ObjectId objID) throws PhoenixException
  {
    super(session, PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, objID);
  }

  /**
   * Static, so it needs neither an instance nor a session. It supplies this class's definition to
   * the base helper, letting callers extend a field-name string without naming
   * PeriodAssignmentSummaryDef themselves. The format of the returned string is decided entirely
   * by BusinessObject.addIconFieldNames.
   */
  public static String addIconFieldNames(String fieldNames) throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF, fieldNames);
  }

  /**
   * Identifier setters take the id as text and route it through setObjectId, not setUnit or
   * setCost. Any parsing or validation of the string therefore happens in the base. Nothing here
   * catches PhoenixException, so a rejected value surfaces to the caller unchanged.
   */
  public void setPeriodAssignmentSummaryId(String PeriodAssignmentSummaryId) throws PhoenixException {
    setObjectId(PeriodAssignmentSummaryDef.ID_PeriodAssignmentSummaryId, PeriodAssignmentSummaryId);
  }

  public void setFinancialPeriodId(String FinancialPeriodId) throws PhoenixException {
    setObjectId(PeriodAssignmentSummaryDef.ID_FinancialPeriodId, FinancialPeriodId);
  }

  public void setWbsId(String WbsId) throws PhoenixException {
    setObjectId(PeriodAssignmentSummaryDef.ID_WbsId, WbsId);
  }

  public void setProjectId(String ProjectId) throws PhoenixException {
    setObjectId(PeriodAssignmentSummaryDef.ID_ProjectId, ProjectId);
  }

  /**
   * This is the last of the identifier setters. The matching getters below read values back
   * through formatIntAsString, so what they return is that formatter's rendering of the stored
   * value, not the argument passed here.
   */
  public void setAssignmentSummaryId(String AssignmentSummaryId) throws PhoenixException {
    setObjectId(PeriodAssignmentSummaryDef.ID_AssignmentSummaryId, AssignmentSummaryId);
  }

  /**
   * Quantity fields go through setUnit and money fields through setCost. When adding a field, pick
   * the writer that matches its kind and use the paired formatter in its getter (formatUnit with
   * setUnit, formatCost with setCost), as every existing pair in this class does.
   */
  public void setActualLaborUnits(String ActualLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_ActualLaborUnits, ActualLaborUnits);
  }

  /**
   * Cost values arrive as strings, and setCost is the only step between the caller and the base.
   * Any conversion of the text, or any rejection of malformed input, comes from there as a
   * PhoenixException.
   */
  public void setActualLaborCost(String ActualLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_ActualLaborCost, ActualLaborCost);
  }

  public void setActualNonlaborUnits(String ActualNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_ActualNonlaborUnits, ActualNonlaborUnits);
  }

  /**
   * The spellings differ: the unit setter above uses Nonlabor, while this cost setter uses
   * NonLabor. Each method must use the constant exactly as it is spelled in
   * PeriodAssignmentSummaryDef, so copying a neighbouring line without checking the case can fail
   * to compile.
   */
  public void setActualNonLaborCost(String ActualNonLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_ActualNonLaborCost, ActualNonLaborCost);
  }

  public void setActualMaterialCost(String ActualMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_ActualMaterialCost, ActualMaterialCost);
  }

  public void setActualExpenseCost(String ActualExpenseCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_ActualExpenseCost, ActualExpenseCost);
  }

  public void setAtCompletionLaborUnits(String AtCompletionLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_AtCompletionLaborUnits, AtCompletionLaborUnits);
  }

  public void setAtCompletionLaborCost(String AtCompletionLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionLaborCost, AtCompletionLaborCost);
  }

  public void setAtCompletionNonlaborUnits(String AtCompletionNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborUnits, AtCompletionNonlaborUnits);
  }

  /**
   * This cost setter spells Nonlabor in lower case, unlike setActualNonLaborCost and the Base,
   * Remaining and Planned NonLabor cost setters. Its constant follows the same spelling, so match
   * the definition when renaming.
   */
  public void setAtCompletionNonlaborCost(String AtCompletionNonlaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionNonlaborCost, AtCompletionNonlaborCost);
  }

  public void setAtCompletionMaterialCost(String AtCompletionMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_AtCompletionMaterialCost, AtCompletionMaterialCost);
  }

  /**
   * This field is cost-valued, so it goes through setCost. Keep the AC suffix exactly as written,
   * because the setter, the getter and both constants share it.
   */
  public void setEstimatedTotalCostAC(String EstimatedTotalCostAC) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_EstimatedTotalCostAC, EstimatedTotalCostAC);
  }

  /**
   * Stored as a cost through setCost. The earned-value labor units set below are a separate field
   * and go through setUnit, so the two cannot share a writer.
   */
  public void setEarnedValueCostBCWP(String EarnedValueCostBCWP) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_EarnedValueCostBCWP, EarnedValueCostBCWP);
  }

  public void setEarnedValueLaborUnits(String EarnedValueLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_EarnedValueLaborUnits, EarnedValueLaborUnits);
  }

  /**
   * ActualCost and the ActualTotalCost read further down are separate constants. This setter
   * writes only ID_ActualCost.
   */
  public void setActualCost(String ActualCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_ActualCost, ActualCost);
  }

  public void setEstimateToCompletion(String EstimateToCompletion) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_EstimateToCompletion, EstimateToCompletion);
  }

  public void setEstimateToCompletionLaborUnits(String EstimateToCompletionLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_EstimateToCompletionLaborUnits, EstimateToCompletionLaborUnits);
  }

  /**
   * The EstimateAtCompletion pair mirrors the EstimateToCompletion pair above: one cost via
   * setCost and one labor-unit count via setUnit, each under its own ID_ constant.
   */
  public void setEstimateAtCompletion(String EstimateAtCompletion) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_EstimateAtCompletion, EstimateAtCompletion);
  }

  public void setEstimateAtCompletionLaborUnits(String EstimateAtCompletionLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_EstimateAtCompletionLaborUnits, EstimateAtCompletionLaborUnits);
  }

  /**
   * Like the earned-value pair, the planned-value fields split into a cost written with setCost
   * and labor units written with setUnit.
   */
  public void setPlannedValueCostBCWS(String PlannedValueCostBCWS) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedValueCostBCWS, PlannedValueCostBCWS);
  }

  public void setPlannedValueLaborUnits(String PlannedValueLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedValueLaborUnits, PlannedValueLaborUnits);
  }

  /**
   * The Base group is the first full block. Each block covers labor units, labor cost, material
   * cost, total cost, non-labor cost, non-labor units and expense cost, with units going through
   * setUnit and every cost through setCost.
   */
  public void setBaseLaborUnits(String BaseLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_BaseLaborUnits, BaseLaborUnits);
  }

  public void setBaseLaborCost(String BaseLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_BaseLaborCost, BaseLaborCost);
  }

  public void setBaseMaterialCost(String BaseMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_BaseMaterialCost, BaseMaterialCost);
  }

  /**
   * The total cost is set independently of the labor, material, non-labor and expense costs around
   * it. Nothing in this class adds them up, so a caller that wants them to agree must set each
   * one.
   */
  public void setBaseTotalCost(String BaseTotalCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_BaseTotalCost, BaseTotalCost);
  }

  public void setBaseNonLaborCost(String BaseNonLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_BaseNonLaborCost, BaseNonLaborCost);
  }

  public void setBaseNonlaborUnits(String BaseNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_BaseNonlaborUnits, BaseNonlaborUnits);
  }

  public void setBaseExpenseCost(String BaseExpenseCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_BaseExpenseCost, BaseExpenseCost);
  }

  /**
   * The Remaining block repeats the Base block's field order and writer choice one for one,
   * differing only in the constant prefix.
   */
  public void setRemainingLaborUnits(String RemainingLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLaborUnits, RemainingLaborUnits);
  }

  public void setRemainingLaborCost(String RemainingLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLaborCost, RemainingLaborCost);
  }

  public void setRemainingMaterialCost(String RemainingMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingMaterialCost, RemainingMaterialCost);
  }

  public void setRemainingTotalCost(String RemainingTotalCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingTotalCost, RemainingTotalCost);
  }

  public void setRemainingNonLaborCost(String RemainingNonLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingNonLaborCost, RemainingNonLaborCost);
  }

  public void setRemainingNonlaborUnits(String RemainingNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingNonlaborUnits, RemainingNonlaborUnits);
  }

  public void setRemainingExpenseCost(String RemainingExpenseCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingExpenseCost, RemainingExpenseCost);
  }

  /**
   * The Planned block follows the same seven-field pattern as the Base and Remaining blocks.
   */
  public void setPlannedLaborUnits(String PlannedLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedLaborUnits, PlannedLaborUnits);
  }

  public void setPlannedLaborCost(String PlannedLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedLaborCost, PlannedLaborCost);
  }

  public void setPlannedMaterialCost(String PlannedMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedMaterialCost, PlannedMaterialCost);
  }

  public void setPlannedTotalCost(String PlannedTotalCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedTotalCost, PlannedTotalCost);
  }

  public void setPlannedNonLaborCost(String PlannedNonLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedNonLaborCost, PlannedNonLaborCost);
  }

  public void setPlannedNonlaborUnits(String PlannedNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_PlannedNonlaborUnits, PlannedNonlaborUnits);
  }

  public void setPlannedExpenseCost(String PlannedExpenseCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_PlannedExpenseCost, PlannedExpenseCost);
  }

  /**
   * The RemainingLate block is a fourth copy of the same pattern. Its unit fields use setUnit and
   * its cost fields setCost, keyed by RemainingLate constants.
   */
  public void setRemainingLateLaborUnits(String RemainingLateLaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLateLaborUnits, RemainingLateLaborUnits);
  }

  public void setRemainingLateLaborCost(String RemainingLateLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateLaborCost, RemainingLateLaborCost);
  }

  public void setRemainingLateMaterialCost(String RemainingLateMaterialCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateMaterialCost, RemainingLateMaterialCost);
  }

  public void setRemainingLateTotalCost(String RemainingLateTotalCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateTotalCost, RemainingLateTotalCost);
  }

  public void setRemainingLateNonLaborCost(String RemainingLateNonLaborCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateNonLaborCost, RemainingLateNonLaborCost);
  }

  public void setRemainingLateNonlaborUnits(String RemainingLateNonlaborUnits) throws PhoenixException {
    setUnit(PeriodAssignmentSummaryDef.ID_RemainingLateNonlaborUnits, RemainingLateNonlaborUnits);
  }

  /**
   * This is the last setter. Setters key on ID_ constants, while the getters that follow key on
   * FLD_ constants, so a field that can be both written and read needs both constants in the
   * definition.
   */
  public void setRemainingLateExpenseCost(String RemainingLateExpenseCost) throws PhoenixException {
    setCost(PeriodAssignmentSummaryDef.ID_RemainingLateExpenseCost, RemainingLateExpenseCost);
  }

  /**
   * Identifier getters render the stored value with formatIntAsString, the counterpart of
   * setObjectId on the write side. Using formatUnit or formatCost here would treat an id as a
   * quantity or an amount.
   */
  public String getPeriodAssignmentSummaryId() throws PhoenixException {
    return formatIntAsString(PeriodAssignmentSummaryDef.FLD_PeriodAssignmentSummaryId);
  }

  public String getFinancialPeriodId() throws PhoenixException {
    return formatIntAsString(PeriodAssignmentSummaryDef.FLD_FinancialPeriodId);
  }

  public String getWbsId() throws PhoenixException {
    return formatIntAsString(PeriodAssignmentSummaryDef.FLD_WbsId);
  }

  public String getProjectId() throws PhoenixException {
    return formatIntAsString(PeriodAssignmentSummaryDef.FLD_ProjectId);
  }

  public String getAssignmentSummaryId() throws PhoenixException {
    return formatIntAsString(PeriodAssignmentSummaryDef.FLD_AssignmentSummaryId);
  }

  /**
   * formatUnit is called with false as its second argument, as is every formatUnit and formatCost
   * call in this class. What the flag selects is left to the base, and changing it on one getter
   * would make that field's text differ from its siblings.
   */
  public String getActualLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_ActualLaborUnits, false);
  }

  /**
   * Cost getters pair with setCost on the write side. The returned string is whatever formatCost
   * produces for the FLD_ constant, with the same false flag used throughout.
   */
  public String getActualLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualLaborCost, false);
  }

  public String getActualNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_ActualNonlaborUnits, false);
  }

  public String getActualNonLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualNonLaborCost, false);
  }

  public String getActualMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualMaterialCost, false);
  }

  public String getActualExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualExpenseCost, false);
  }

  public String getAtCompletionLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_AtCompletionLaborUnits, false);
  }

  public String getAtCompletionLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_AtCompletionLaborCost, false);
  }

  public String getAtCompletionNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_AtCompletionNonlaborUnits, false);
  }

  public String getAtCompletionNonlaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_AtCompletionNonlaborCost, false);
  }

  public String getAtCompletionMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_AtCompletionMaterialCost, false);
  }

  /**
   * This getter has no setter among the methods above, so through this class the
   * AtCompletionExpenseCost field can be read but not written.
   */
  public String getAtCompletionExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_AtCompletionExpenseCost, false);
  }

  public String getEstimatedTotalCostAC() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_EstimatedTotalCostAC, false);
  }

  /**
   * Like AtCompletionExpenseCost, ActualTotalCost has only a getter here. It reads
   * FLD_ActualTotalCost, which is a different constant from the FLD_ActualCost read by
   * getActualCost.
   */
  public String getActualTotalCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualTotalCost, false);
  }

  public String getEarnedValueCostBCWP() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_EarnedValueCostBCWP, false);
  }

  public String getEarnedValueLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_EarnedValueLaborUnits, false);
  }

  public String getActualCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_ActualCost, false);
  }

  public String getEstimateToCompletion() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_EstimateToCompletion, false);
  }

  /**
   * Unit-valued, so it uses formatUnit even though it sits between two cost getters. Its setter
   * likewise uses setUnit.
   */
  public String getEstimateToCompletionLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_EstimateToCompletionLaborUnits, false);
  }

  public String getEstimateAtCompletion() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_EstimateAtCompletion, false);
  }

  public String getEstimateAtCompletionLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_EstimateAtCompletionLaborUnits, false);
  }

  public String getPlannedValueCostBCWS() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedValueCostBCWS, false);
  }

  public String getPlannedValueLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_PlannedValueLaborUnits, false);
  }

  /**
   * The Base getters mirror the Base setters name for name. Each reads the FLD_ counterpart of the
   * ID_ constant its setter writes, using the formatter that matches that setter's writer.
   */
  public String getBaseLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_BaseLaborUnits, false);
  }

  public String getBaseLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_BaseLaborCost, false);
  }

  public String getBaseMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_BaseMaterialCost, false);
  }

  public String getBaseTotalCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_BaseTotalCost, false);
  }

  public String getBaseNonLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_BaseNonLaborCost, false);
  }

  public String getBaseNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_BaseNonlaborUnits, false);
  }

  public String getBaseExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_BaseExpenseCost, false);
  }

  /**
   * The Remaining getters follow the Base pattern: units through formatUnit, every cost through
   * formatCost, all with false.
   */
  public String getRemainingLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_RemainingLaborUnits, false);
  }

  public String getRemainingLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLaborCost, false);
  }

  public String getRemainingMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingMaterialCost, false);
  }

  public String getRemainingTotalCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingTotalCost, false);
  }

  public String getRemainingNonLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingNonLaborCost, false);
  }

  public String getRemainingNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_RemainingNonlaborUnits, false);
  }

  public String getRemainingExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingExpenseCost, false);
  }

  /**
   * The Planned getters repeat the same seven fields in the same order as their setters.
   */
  public String getPlannedLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_PlannedLaborUnits, false);
  }

  public String getPlannedLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedLaborCost, false);
  }

  public String getPlannedMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedMaterialCost, false);
  }

  public String getPlannedTotalCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedTotalCost, false);
  }

  public String getPlannedNonLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedNonLaborCost, false);
  }

  public String getPlannedNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_PlannedNonlaborUnits, false);
  }

  public String getPlannedExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_PlannedExpenseCost, false);
  }

  /**
   * The RemainingLate getters close the class with the same unit and cost split as the other
   * blocks.
   */
  public String getRemainingLateLaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_RemainingLateLaborUnits, false);
  }

  public String getRemainingLateLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLateLaborCost, false);
  }

  public String getRemainingLateMaterialCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLateMaterialCost, false);
  }

  public String getRemainingLateTotalCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLateTotalCost, false);
  }

  public String getRemainingLateNonLaborCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLateNonLaborCost, false);
  }

  public String getRemainingLateNonlaborUnits() throws PhoenixException {
    return formatUnit(PeriodAssignmentSummaryDef.FLD_RemainingLateNonlaborUnits, false);
  }

  /**
   * This is the last getter. Like every getter here, it returns text produced by a base formatter
   * and lets PhoenixException propagate, so a caller that needs a numeric value must parse the
   * string itself.
   */
  public String getRemainingLateExpenseCost() throws PhoenixException {
    return formatCost(PeriodAssignmentSummaryDef.FLD_RemainingLateExpenseCost, false);
  }
}
