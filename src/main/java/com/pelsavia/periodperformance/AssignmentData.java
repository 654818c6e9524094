/*
 * Carries one assignment's this-period units and cost and renders them as a parameterized update
 * of the taskrsrc row with the matching taskrsrc_id; the assignment store handler sets both to
 * zero.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public final class AssignmentData implements Persistable
{  
  /**
   * @see com.pelsavia.services.helper.Persistable#persist()
   */
  @Override
  public DMLClause persist()
  {
    // Values bind positionally: units, cost, then the id as INTEGER.
    return new DMLClause("update taskrsrc " +
                         "set act_this_per_qty = ?, " +
                         "act_this_per_cost = ? " +
                         "where taskrsrc_id = ?",
                         new int[] {Types.DOUBLE, Types.DOUBLE, Types.INTEGER},
                         new Object[] {thisPeriodUnits, thisPeriodCost, assignmentId});
  }

  void setAssignmentId(int assignmentId)
  {
    this.assignmentId = assignmentId;
  }

  void setUnits(double units)
  {
    thisPeriodUnits = units;
  }

  void setCost(double cost)
  {
    thisPeriodCost = cost;
  }

  private int assignmentId;
  private double thisPeriodUnits;
  private double thisPeriodCost;
}
