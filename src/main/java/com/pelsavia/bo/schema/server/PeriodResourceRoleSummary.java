/*
 * Exposes a per-period summary record as typed accessors over the generic field storage of
 * BusinessObject, with no logic of its own. Each setter passes its argument to a base-class writer
 * chosen by type, together with a key from PeriodResourceRoleSummaryDef: setIdField for ObjectId,
 * setCost for Cost and setUnit for Unit. Each getter reads the same key back through the matching
 * base-class reader. Every setter here has a getter on the same key, and that shared key constant
 * is the only thing tying a pair together. Any PhoenixException raised by the base class passes
 * straight through to the caller.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * The field layout comes from PERIODRESOURCEROLESUMMARY_DEF, which both constructors pass to the
 * base constructor. The accessors only name keys within that definition, and the class declares no
 * fields of its own.
 */
public class PeriodResourceRoleSummary extends BusinessObject {
   /**
    * Passes null where the other constructor passes an object id, so the base class receives the
    * definition with no identity attached.
    */
   public PeriodResourceRoleSummary() throws PhoenixException {
      super(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, null);
   }

   /**
    * Hands the caller's id to the base class along with the same definition. What happens for an
    * id with no matching record is decided by BusinessObject, not here.
    */
   public PeriodResourceRoleSummary(ObjectId objID) throws PhoenixException {
      super(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, objID);
   }

   /**
    * The six ObjectId setters that follow write identifier fields through setIdField. None of them
    * checks that the id refers to anything; the argument is forwarded to the base class as given.
    */
   public void setPeriodResourceRoleSummaryId(ObjectId periodResourceRoleSummaryId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_PeriodResourceRoleSummaryId, periodResourceRoleSummaryId);
   }

   public void setFinancialPeriodId(ObjectId financialPeriodId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_FinancialPeriodId, financialPeriodId);
   }

   public void setProjectId(ObjectId projectId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_ProjectId, projectId);
   }

   public void setResourceId(ObjectId resourceId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_ResourceId, resourceId);
   }

   public void setRoleId(ObjectId roleId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_RoleId, roleId);
   }

   public void setAssignmentSummaryId(ObjectId assignmentSummaryId) throws PhoenixException {
      setIdField(PeriodResourceRoleSummaryDef.ID_AssignmentSummaryId, assignmentSummaryId);
   }

   /**
    * From here the setters alternate between Cost and Unit fields, which go through setCost and
    * setUnit respectively. A cost field and its units counterpart are separate keys, and nothing
    * here keeps them in step.
    */
   public void setActualCost(Cost actualCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_ActualCost, actualCost);
   }

   public void setActualOvertimeCost(Cost actualOvertimeCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_ActualOvertimeCost, actualOvertimeCost);
   }

   public void setActualOvertimeUnits(Unit actualOvertimeUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_ActualOvertimeUnits, actualOvertimeUnits);
   }

   public void setActualUnits(Unit actualUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_ActualUnits, actualUnits);
   }

   /**
    * Actual regular and actual overtime values are stored apart from the overall actual values.
    * This class does not add regular and overtime into the totals, so the totals change only when
    * their own setters are called.
    */
   public void setActualRegularCost(Cost actualRegularCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_ActualRegularCost, actualRegularCost);
   }

   public void setActualRegularUnits(Unit actualRegularUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_ActualRegularUnits, actualRegularUnits);
   }

   public void setRemainingCost(Cost remainingCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_RemainingCost, remainingCost);
   }

   public void setRemainingUnits(Unit remainingUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_RemainingUnits, remainingUnits);
   }

   public void setRemainingLateCost(Cost remainingLateCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_RemainingLateCost, remainingLateCost);
   }

   public void setRemainingLateUnits(Unit remainingLateUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_RemainingLateUnits, remainingLateUnits);
   }

   /**
    * Staffed and unstaffed remaining values, and their late variants, are independent key pairs.
    * No setter here derives one from another or from the plain remaining values.
    */
   public void setStaffedRemainingLateCost(Cost staffedRemainingLateCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_StaffedRemainingLateCost, staffedRemainingLateCost);
   }

   public void setStaffedRemainingLateUnits(Unit staffedRemainingLateUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_StaffedRemainingLateUnits, staffedRemainingLateUnits);
   }

   public void setStaffedRemainingCost(Cost staffedRemainingCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_StaffedRemainingCost, staffedRemainingCost);
   }

   public void setStaffedRemainingUnits(Unit staffedRemainingUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_StaffedRemainingUnits, staffedRemainingUnits);
   }

   public void setPlannedCost(Cost plannedCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_PlannedCost, plannedCost);
   }

   public void setPlannedUnits(Unit plannedUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_PlannedUnits, plannedUnits);
   }

   /**
    * At-completion cost and units are written directly like the rest, not computed here from the
    * actual and remaining values.
    */
   public void setAtCompletionCost(Cost atCompletionCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_AtCompletionCost, atCompletionCost);
   }

   public void setAtCompletionUnits(Unit atCompletionUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_AtCompletionUnits, atCompletionUnits);
   }

   public void setUnstaffedRemainingLateCost(Cost unstaffedRemainingLateCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingLateCost, unstaffedRemainingLateCost);
   }

   public void setUnstaffedRemainingLateUnits(Unit unstaffedRemainingLateUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingLateUnits, unstaffedRemainingLateUnits);
   }

   public void setUnstaffedRemainingCost(Cost unstaffedRemainingCost) throws PhoenixException {
      setCost(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingCost, unstaffedRemainingCost);
   }

   public void setUnstaffedRemainingUnits(Unit unstaffedRemainingUnits) throws PhoenixException {
      setUnit(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingUnits, unstaffedRemainingUnits);
   }

   /**
    * The getters mirror the setters in the same order, and each reads the key its setter writes.
    * For example, getRemainingLateUnits reads ID_RemainingLateUnits, the key that
    * setRemainingLateUnits writes.
    */
   public ObjectId getPeriodResourceRoleSummaryId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_PeriodResourceRoleSummaryId);
   }

   public ObjectId getFinancialPeriodId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_FinancialPeriodId);
   }

   public ObjectId getProjectId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_ProjectId);
   }

   public ObjectId getResourceId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_ResourceId);
   }

   public ObjectId getRoleId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_RoleId);
   }

   public ObjectId getAssignmentSummaryId() throws PhoenixException {
      return getIdField(PeriodResourceRoleSummaryDef.ID_AssignmentSummaryId);
   }

   /**
    * Cost getters return whatever getCost yields for the key, and Unit getters whatever getUnit
    * yields. This class adds no default of its own for a field that was never set.
    */
   public Cost getActualCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_ActualCost);
   }

   public Cost getActualOvertimeCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_ActualOvertimeCost);
   }

   public Unit getActualOvertimeUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_ActualOvertimeUnits);
   }

   public Unit getActualUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_ActualUnits);
   }

   public Cost getActualRegularCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_ActualRegularCost);
   }

   public Unit getActualRegularUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_ActualRegularUnits);
   }

   public Cost getRemainingCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_RemainingCost);
   }

   public Unit getRemainingUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_RemainingUnits);
   }

   public Cost getRemainingLateCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_RemainingLateCost);
   }

   public Unit getRemainingLateUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_RemainingLateUnits);
   }

   public Cost getStaffedRemainingLateCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_StaffedRemainingLateCost);
   }

   public Unit getStaffedRemainingLateUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_StaffedRemainingLateUnits);
   }

   public Cost getStaffedRemainingCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_StaffedRemainingCost);
   }

   public Unit getStaffedRemainingUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_StaffedRemainingUnits);
   }

   public Cost getPlannedCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_PlannedCost);
   }

   public Unit getPlannedUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_PlannedUnits);
   }

   public Cost getAtCompletionCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_AtCompletionCost);
   }

   public Unit getAtCompletionUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_AtCompletionUnits);
   }

   /**
    * The unstaffed getters close the list. Adding a summary field means adding its key to
    * PeriodResourceRoleSummaryDef and a setter and getter here that both use that same key.
    */
   public Cost getUnstaffedRemainingLateCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingLateCost);
   }

   public Unit getUnstaffedRemainingLateUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingLateUnits);
   }

   public Cost getUnstaffedRemainingCost() throws PhoenixException {
      return getCost(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingCost);
   }

   public Unit getUnstaffedRemainingUnits() throws PhoenixException {
      return getUnit(PeriodResourceRoleSummaryDef.ID_UnstaffedRemainingUnits);
   }
}
