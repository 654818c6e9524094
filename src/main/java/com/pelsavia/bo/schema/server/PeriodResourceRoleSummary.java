package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * Typed view over a record described by PERIODRESOURCEROLESUMMARY_DEF; every accessor reads or
 * writes a slot by its position in that definition, so the numbers used here must stay in step
 * with the field order there.
 */
public class PeriodResourceRoleSummary extends BusinessObject {
   /**
    * Passing a null id to the base constructor leaves the identity for the base class to supply,
    * unlike the overload that takes an existing id.
    */
   public PeriodResourceRoleSummary() throws PhoenixException {
      super(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, null);
   }

   /**
    * Binds this object to an existing identity rather than leaving it unset.
    */
   public PeriodResourceRoleSummary(ObjectId objID) throws PhoenixException {
      super(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, objID);
   }

   /**
    * Slots 0 to 5 hold identifiers and go through the id accessors; using a cost or unit accessor
    * on them would address the same slot with the wrong type.
    */
   public void setPeriodResourceRoleSummaryId(ObjectId periodResourceRoleSummaryId) throws PhoenixException {
      setIdField(0, periodResourceRoleSummaryId);
   }

   public void setFinancialPeriodId(ObjectId financialPeriodId) throws PhoenixException {
      setIdField(1, financialPeriodId);
   }

   public void setProjectId(ObjectId projectId) throws PhoenixException {
      setIdField(2, projectId);
   }

   public void setResourceId(ObjectId resourceId) throws PhoenixException {
      setIdField(3, resourceId);
   }

   public void setRoleId(ObjectId roleId) throws PhoenixException {
      setIdField(4, roleId);
   }

   public void setAssignmentSummaryId(ObjectId assignmentSummaryId) throws PhoenixException {
      setIdField(5, assignmentSummaryId);
   }

   /**
    * From slot 6 on, cost and unit slots mostly alternate, but 8 and 9 are both units, so the
    * pattern cannot be assumed when adding or moving fields.
    */
   public void setActualCost(Cost actualCost) throws PhoenixException {
      setCost(6, actualCost);
   }

   public void setActualOvertimeCost(Cost actualOvertimeCost) throws PhoenixException {
      setCost(7, actualOvertimeCost);
   }

   public void setActualOvertimeUnits(Unit actualOvertimeUnits) throws PhoenixException {
      setUnit(8, actualOvertimeUnits);
   }

   public void setActualUnits(Unit actualUnits) throws PhoenixException {
      setUnit(9, actualUnits);
   }

   public void setActualRegularCost(Cost actualRegularCost) throws PhoenixException {
      setCost(10, actualRegularCost);
   }

   public void setActualRegularUnits(Unit actualRegularUnits) throws PhoenixException {
      setUnit(11, actualRegularUnits);
   }

   public void setRemainingCost(Cost remainingCost) throws PhoenixException {
      setCost(12, remainingCost);
   }

   public void setRemainingUnits(Unit remainingUnits) throws PhoenixException {
      setUnit(13, remainingUnits);
   }

   public void setRemainingLateCost(Cost remainingLateCost) throws PhoenixException {
      setCost(14, remainingLateCost);
   }

   public void setRemainingLateUnits(Unit remainingLateUnits) throws PhoenixException {
      setUnit(15, remainingLateUnits);
   }

   /**
    * Staffed and unstaffed figures each have their own slots (16 to 19 and 24 to 27); the class
    * does not derive the plain remaining values from them.
    */
   public void setStaffedRemainingLateCost(Cost staffedRemainingLateCost) throws PhoenixException {
      setCost(16, staffedRemainingLateCost);
   }

   public void setStaffedRemainingLateUnits(Unit staffedRemainingLateUnits) throws PhoenixException {
      setUnit(17, staffedRemainingLateUnits);
   }

   public void setStaffedRemainingCost(Cost staffedRemainingCost) throws PhoenixException {
      setCost(18, staffedRemainingCost);
   }

   public void setStaffedRemainingUnits(Unit staffedRemainingUnits) throws PhoenixException {
      setUnit(19, staffedRemainingUnits);
   }

   public void setPlannedCost(Cost plannedCost) throws PhoenixException {
      setCost(20, plannedCost);
   }

   public void setPlannedUnits(Unit plannedUnits) throws PhoenixException {
      setUnit(21, plannedUnits);
   }

   public void setAtCompletionCost(Cost atCompletionCost) throws PhoenixException {
      setCost(22, atCompletionCost);
   }

   public void setAtCompletionUnits(Unit atCompletionUnits) throws PhoenixException {
      setUnit(23, atCompletionUnits);
   }

   public void setUnstaffedRemainingLateCost(Cost unstaffedRemainingLateCost) throws PhoenixException {
      setCost(24, unstaffedRemainingLateCost);
   }

   public void setUnstaffedRemainingLateUnits(Unit unstaffedRemainingLateUnits) throws PhoenixException {
      setUnit(25, unstaffedRemainingLateUnits);
   }

   public void setUnstaffedRemainingCost(Cost unstaffedRemainingCost) throws PhoenixException {
      setCost(26, unstaffedRemainingCost);
   }

   public void setUnstaffedRemainingUnits(Unit unstaffedRemainingUnits) throws PhoenixException {
      setUnit(27, unstaffedRemainingUnits);
   }

   /**
    * Getters reuse the setter indices one for one; a mismatch between a pair would read back a
    * different field than was written.
    */
   public ObjectId getPeriodResourceRoleSummaryId() throws PhoenixException {
      return getIdField(0);
   }

   public ObjectId getFinancialPeriodId() throws PhoenixException {
      return getIdField(1);
   }

   public ObjectId getProjectId() throws PhoenixException {
      return getIdField(2);
   }

   public ObjectId getResourceId() throws PhoenixException {
      return getIdField(3);
   }

   public ObjectId getRoleId() throws PhoenixException {
      return getIdField(4);
   }

   public ObjectId getAssignmentSummaryId() throws PhoenixException {
      return getIdField(5);
   }

   public Cost getActualCost() throws PhoenixException {
      return getCost(6);
   }

   public Cost getActualOvertimeCost() throws PhoenixException {
      return getCost(7);
   }

   public Unit getActualOvertimeUnits() throws PhoenixException {
      return getUnit(8);
   }

   public Unit getActualUnits() throws PhoenixException {
      return getUnit(9);
   }

   public Cost getActualRegularCost() throws PhoenixException {
      return getCost(10);
   }

   public Unit getActualRegularUnits() throws PhoenixException {
      return getUnit(11);
   }

   public Cost getRemainingCost() throws PhoenixException {
      return getCost(12);
   }

   public Unit getRemainingUnits() throws PhoenixException {
      return getUnit(13);
   }

   public Cost getRemainingLateCost() throws PhoenixException {
      return getCost(14);
   }

   public Unit getRemainingLateUnits() throws PhoenixException {
      return getUnit(15);
   }

   public Cost getStaffedRemainingLateCost() throws PhoenixException {
      return getCost(16);
   }

   public Unit getStaffedRemainingLateUnits() throws PhoenixException {
      return getUnit(17);
   }

   public Cost getStaffedRemainingCost() throws PhoenixException {
      return getCost(18);
   }

   public Unit getStaffedRemainingUnits() throws PhoenixException {
      return getUnit(19);
   }

   public Cost getPlannedCost() throws PhoenixException {
      return getCost(20);
   }

   public Unit getPlannedUnits() throws PhoenixException {
      return getUnit(21);
   }

   public Cost getAtCompletionCost() throws PhoenixException {
      return getCost(22);
   }

   public Unit getAtCompletionUnits() throws PhoenixException {
      return getUnit(23);
   }

   public Cost getUnstaffedRemainingLateCost() throws PhoenixException {
      return getCost(24);
   }

   public Unit getUnstaffedRemainingLateUnits() throws PhoenixException {
      return getUnit(25);
   }

   public Cost getUnstaffedRemainingCost() throws PhoenixException {
      return getCost(26);
   }

   public Unit getUnstaffedRemainingUnits() throws PhoenixException {
      return getUnit(27);
   }
}
