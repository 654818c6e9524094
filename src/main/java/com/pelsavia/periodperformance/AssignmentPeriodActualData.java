/*
 * Carries one assignment's actual units and cost for a financial period and turns them into an
 * insert or an update of the trsrcfin row, as chosen by the creating flag given at construction.
 * The insert also writes activity and project ids; the update changes only the two amounts, keyed
 * by period and assignment.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public final class AssignmentPeriodActualData implements Persistable
{
  /**
   * Defaults to update mode for an existing period row.
   */
  AssignmentPeriodActualData()
  {
    this(false);
  }

  AssignmentPeriodActualData(boolean creating)
  {
    this.creating = creating;
  }

  /**
   * @see com.pelsavia.services.helper.Persistable#persist()
   */
  @Override
  public DMLClause persist()
  {
    if (creating)
    {
      // Six values follow the column list in order: four INTEGER ids, then units and cost as
      // DOUBLE.
      return new DMLClause("insert into trsrcfin" +
                           " (fin_dates_id, taskrsrc_id, task_id, proj_id, act_qty, act_cost)" +
                           " values(?,?,?,?,?,?)",
                           new int[] {Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.INTEGER,
                                      Types.DOUBLE, Types.DOUBLE}, 
                           new Object [] {financialPeriodId, assignmentId, activityId, projectId,
                                          actualUnits, actualCost});    
    }
    else
    {
      // The amounts come first for the set clause, then period and assignment ids for the where
      // clause; activityId and projectId are not written here.
      return new DMLClause("update trsrcfin " +
                           "set act_qty = ?, " +
                           "act_cost = ? " +
                           "where fin_dates_id = ? and " +
                           "taskrsrc_id = ?", 
                           new int[] {Types.DOUBLE, Types.DOUBLE, Types.INTEGER, Types.INTEGER},
                           new Object[] {actualUnits, actualCost, financialPeriodId, assignmentId});
    }
  }

  void setFinancialPeriodId(int financialPeriodId)
  {
    this.financialPeriodId = financialPeriodId;
  }

  void setAssignmentId(int assignmentId)
  {
    this.assignmentId = assignmentId;
  }

  void setActivityId(int activityId)
  {
    this.activityId = activityId;
  }

  void setProjectId(int projectId)
  {
    this.projectId = projectId;
  }

  void setActualUnits(double units)
  {
    this.actualUnits = units;
  }

  void setActualCost(double cost)
  {
    this.actualCost = cost;
  }

  private int financialPeriodId;
  private int assignmentId;
  private int activityId;
  private int projectId;
  private double actualUnits;
  private double actualCost;
  private boolean creating;
}
