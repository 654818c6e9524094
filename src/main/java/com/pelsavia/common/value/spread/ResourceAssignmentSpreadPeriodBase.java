/*
 * Declares read-only access to one spread period's unit and cost figures, building on
 * SpreadPeriod. Each figure comes as a pair: a per-period getter and a Cumulative getter. Every
 * getter may throw SpreadFieldNotFoundException, and every Cumulative getter also declares
 * SpreadCumulativeDataNotLoadedException, so callers reading running totals must handle both. The
 * cost getters mirror the unit getters name for name and in the same order.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

public interface ResourceAssignmentSpreadPeriodBase
  extends SpreadPeriod
{
  /**
   * Per-period planned units. ResourceAssignmentSpreadPeriod adds setPlannedUnits as the writable
   * counterpart, and this interface has no setters of its own.
   */
  public Unit getPlannedUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativePlannedUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getActualUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeActualUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * Actual units are also offered in regular and overtime parts through this getter and
   * getActualOvertimeUnits, alongside the combined getActualUnits.
   */
  public Unit getActualRegularUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeActualRegularUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getActualOvertimeUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeActualOvertimeUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getRemainingUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeRemainingUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * The late variant of remaining units is its own getter pair and sits alongside
   * getRemainingUnits rather than replacing it.
   */
  public Unit getRemainingLateUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeRemainingLateUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * Staffed and unstaffed remaining figures follow, each with its own late variant, giving four
   * more unit pairs.
   */
  public Unit getStaffedRemainingUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeStaffedRemainingUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getStaffedRemainingLateUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeStaffedRemainingLateUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getUnstaffedRemainingUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeUnstaffedRemainingUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getUnstaffedRemainingLateUnits()
    throws SpreadFieldNotFoundException;

  public Unit getCumulativeUnstaffedRemainingLateUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * Unlike every other per-period getter here, this one also declares
   * SpreadCumulativeDataNotLoadedException, so even a single-period at-completion read must handle
   * it.
   */
  public Unit getAtCompletionUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Unit getCumulativeAtCompletionUnits()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * Cost getters start here and repeat the unit list with Cost in place of Unit.
   */
  public Cost getPlannedCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativePlannedCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getActualCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeActualCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getActualRegularCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeActualRegularCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getActualOvertimeCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeActualOvertimeCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getRemainingCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeRemainingCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getRemainingLateCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeRemainingLateCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getStaffedRemainingCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeStaffedRemainingCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getStaffedRemainingLateCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeStaffedRemainingLateCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getUnstaffedRemainingCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeUnstaffedRemainingCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  public Cost getUnstaffedRemainingLateCost()
    throws SpreadFieldNotFoundException;

  public Cost getCumulativeUnstaffedRemainingLateCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;

  /**
   * Per-period at-completion cost declares only SpreadFieldNotFoundException, unlike
   * getAtCompletionUnits, so the same catch clauses do not fit both.
   */
  public Cost getAtCompletionCost()
    throws SpreadFieldNotFoundException;

  /**
   * Closes the cost list; no setter exists for any cost figure, either here or in
   * ResourceAssignmentSpreadPeriod.
   */
  public Cost getCumulativeAtCompletionCost()
    throws SpreadFieldNotFoundException,
      SpreadCumulativeDataNotLoadedException;
}
