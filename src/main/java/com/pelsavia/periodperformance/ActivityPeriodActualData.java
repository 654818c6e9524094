/*
 * Carries one activity's actual, earned and planned totals for a financial period and turns them
 * into either an insert or an update of the taskfin row, chosen by the creating flag fixed at
 * construction. The store handler fills the fields through the setters and then queues the object;
 * persist only reads the fields, so it must be called after they are set. The insert also writes
 * the project id, while the update keys on period and activity and leaves the project untouched.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public class ActivityPeriodActualData implements Persistable
{
  /**
   * Defaults to update mode, for a period row that already exists.
   */
  ActivityPeriodActualData()
  {
    this(false);
  }
  
  ActivityPeriodActualData(boolean creating)
  {
    this.creating = creating;
  }

  @Override
  public DMLClause persist() 
  {
    // True picks an insert of a new row; false picks an update of an existing one.
    if (creating)
    {
      // The thirteen values follow the column list in order: bcwp takes earnedValueCost,
      // sched_work_qty plannedValueUnits, bcws plannedValueCost and perfm_work_qty
      // earnedValueUnits, so reordering either list without the other misplaces amounts.
      return new DMLClause("insert into taskfin" +
                           "(fin_dates_id,task_id,proj_id,act_work_qty," +
                           "act_work_cost,act_equip_qty,act_equip_cost,act_mat_cost," +
                           "act_expense_cost,bcwp,sched_work_qty,bcws," +
                           "perfm_work_qty)" +
                           " values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                           new int[] {Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.DOUBLE,
                                      Types.DOUBLE, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE,
                                      Types.DOUBLE, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE,
                                      Types.DOUBLE }, 
                           new Object [] {financialPeriodId, activityId, projectId,
                                          actualWorkUnits, actualWorkCost, actualNonLaborUnits,
                                          actualNonLaborCost, actualMaterialCost, actualExpenseCost,
                                          earnedValueCost, plannedValueUnits, plannedValueCost,
                                          earnedValueUnits});    
    }
    else
    {
      // Ten DOUBLE values for the set clause come first, then the two INTEGER keys for the where
      // clause, matching the order of the placeholders.
      return new DMLClause("update taskfin " +
                           "set act_work_qty = ?," +
                           "act_work_cost = ?," +
                           "act_equip_qty = ?," +
                           "act_equip_cost=?," +
                           "act_mat_cost=?," +
                           "act_expense_cost=?," +
                           "bcwp=?," +
                           "sched_work_qty=?," +
                           "bcws=?," +
                           "perfm_work_qty=?" +
                           " where fin_dates_id = ? and task_id = ?",
                           new int[] {Types.DOUBLE, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE,
                                      Types.DOUBLE, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE,
                                      Types.DOUBLE, Types.DOUBLE, Types.INTEGER, Types.INTEGER },                          
                           new Object[] {actualWorkUnits, actualWorkCost, actualNonLaborUnits,
                                         actualNonLaborCost, actualMaterialCost, actualExpenseCost,
                                         earnedValueCost, plannedValueUnits, plannedValueCost,
                                         earnedValueUnits, financialPeriodId, activityId});
    }
  }

  /**
   * Written as fin_dates_id by the insert and used as part of the update's key.
   */
  void setFinancialPeriodId(int financialPeriodId)
  {
    this.financialPeriodId = financialPeriodId;
  }

  void setActivityId(int activityId)
  {
    this.activityId = activityId;
  }

  /**
   * Read only by the insert path, which writes it to proj_id.
   */
  void setProjectId(int projectId)
  {
    this.projectId = projectId;
  }

  void setActualWorkUnits(double units)
  {
    this.actualWorkUnits = units;
  }

  void setActualWorkCost(double cost)
  {
    this.actualWorkCost = cost;
  }

  void setActualNonLaborUnits(double units)
  {
    this.actualNonLaborUnits = units;
  }

  void setActualNonLaborCost(double cost)
  {
    this.actualNonLaborCost = cost;
  }
  
  void setActualMaterialCost(double cost)
  {
    this.actualMaterialCost = cost;
  }

  void setActualExpenseCost(double cost)
  {
    this.actualExpenseCost = cost;
  }

  void setEarnedValueCost(double cost)
  {
    this.earnedValueCost = cost;
  }

  void setEarnedValueUnits(double units)
  {
    this.earnedValueUnits = units;
  }

  void setPlannedValueCost(double cost)
  {
    this.plannedValueCost = cost;
  }

  void setPlannedValueUnits(double units)
  {
    this.plannedValueUnits = units;
  }
  
  /**
   * Set once by the constructor and read only by persist.
   */
  private boolean creating;
  private int financialPeriodId;
  private int activityId;
  private int projectId;
  private double actualWorkUnits;
  private double actualWorkCost;
  private double actualNonLaborUnits;
  private double actualNonLaborCost;
  private double actualMaterialCost;
  private double actualExpenseCost;
  private double earnedValueCost;
  private double earnedValueUnits;
  private double plannedValueCost;
  private double plannedValueUnits;
}
