package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityCE extends OriCalculateEngine
{
  /**
   * Actual This Period Expense Cost = Actual Expense Cost
   *                     - Total Past Period Actual Expense Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ActualThisPeriodExpenseCost(PrmRowSet prs,
                                               Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodExpenseCostColumnId = getColumnIndex(262, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the first next() lands on the first activity row. The batch branch reads every
    // row, and the single branch repositions with first().
    prs.beforeFirst();
    // With two or more activities, one grouped query replaces a query per row. Any other row count
    // takes the single-activity path.
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total actual expense cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // Grouping by task_id yields at most one row per activity. The select list order fixes the
      // indexes read below: the sum is column 1 and task_id is column 2.
      builder.append("select sum(act_expense_cost), task_id from " +
                     "taskfin where ");      
      // The key clause matches task_id against every collected activity ID in a single statement.
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = db.executeSelect(builder.toString());  
      
      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop above left the cursor past the last row, so rewind before writing zeros to
        // every activity.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodExpenseCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        // Index prs by the activity ID column so each grouped result row can be matched to its
        // activity row without scanning.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
      
        while(resultSet.next())
        {
          // This index depends on the select list order. Reordering the columns in the query means
          // changing the getInt and getDouble positions together.
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive result is a 1-based row position usable with absolute(). Any other value
          // means the task_id is not in this row set, and that result row is skipped.
          int row = keyColumn.findRowByKey(taskId);
          // Activities with no taskfin rows produce no grouped row. In this branch they receive no
          // write and keep whatever value the column already held.
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(act_expense_cost) is 1st in keyset.
            // DoubleType.NE compares with a tolerance, so sums that are zero or nearly zero are
            // stored as the shared ZERO_COST constant rather than a new Cost.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodExpenseCostColumnId,new Cost(value));
            }
            else
            {
              prs.updateObject(thisPeriodExpenseCostColumnId,Cost.ZERO_COST);             
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int actualExpenseCostColumnId = getColumnIndex(94, fieldColMap);
      // Only one row is expected here, so position directly on it instead of iterating.
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      // The activity ID is bound as an INTEGER parameter. The sum covers every taskfin row for
      // this activity, meaning all stored past periods.
      PrmRowSet resultSet = db.executeSelect("select sum(act_expense_cost) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result is treated as no past periods, so the whole current value counts as this
      // period.
      if (resultSet != null)
      {
        // An aggregate without group by returns a single row, so first() is enough to read it.
        resultSet.first();
        // This period equals the current value minus the past total. For example, an actual
        // expense cost of 500 with past periods summing to 320 stores 180.
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId)));
      }
    }
  }

  /**
   * This Period Earned Value Labor Units = Earned Value Labor Units -
   *                                        Total Past Period Earned Value Labor Units
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodEarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodEarnedValueUnitsColumnId = getColumnIndex(263, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    // With two or more activities, one grouped query replaces a query per row. Any other row count
    // takes the single-activity path.
    if (prs.size() > 1)
    {
    // If there is more than 1 activity, execute one select for all of them.

    // Collect the activity object IDs for the key clause
    List<Object> activityIds = new ArrayList<>();
    while(prs.next())
    {
      activityIds.add(prs.getObject(activityColumnId));
    }
    // now get the total earned value labor units from taskfin corresponding to activity ids
    StringBuilder builder = new StringBuilder();
    // The sum is column 1 and task_id is column 2. The grouped result has at most one row per
    // activity.
    builder.append("select sum(perfm_work_qty), task_id from " +
                   "taskfin where ");      
    builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
    builder.append(" group by task_id");
    PrmRowSet resultSet = db.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodEarnedValueUnitsColumnId,Unit.ZERO_UNIT);
        }            
      }
      else
      {
        // Index prs by activity ID so each grouped row maps back to its activity row.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows keep their existing value.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(perfm_work_qty) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, are stored as the shared ZERO_UNIT.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodEarnedValueUnitsColumnId,new Unit(value));
            }
            else
            {
              prs.updateObject(thisPeriodEarnedValueUnitsColumnId,Unit.ZERO_UNIT);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int earnedValueUnitsColumnId = getColumnIndex(223, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = db.executeSelect("select sum(perfm_work_qty) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full earned value labor units count as this
      // period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, an earned value of 40 units with 25 past units stores 15.
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                         new Unit(prs.getDouble(earnedValueUnitsColumnId)));
      }
    }
  }

  /**
   * This Period Earned Value Cost = Earned Value Cost -
   *                                 Total Past Period Earned Value Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodEarnedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodEarnedValueCostColumnId = getColumnIndex(264, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total earned value cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(bcwp), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = db.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodEarnedValueCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);
        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(bcwp) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_COST.
            if(DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodEarnedValueCostColumnId, new Cost(value));
            }            
            else
            {
              prs.updateObject(thisPeriodEarnedValueCostColumnId, Cost.ZERO_COST);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int earnedValueCostColumnId = getColumnIndex(222, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = db.executeSelect("select sum(bcwp) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full earned value cost counts as this period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, an earned value cost of 1000 with 600 in past periods stores 400.
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId)));
      }
    }
  }

  /**
   * This Period Planned Value Labor Units = Planned Value Labor Units -
   *                                         Total Past Period Planned Value Labor Units
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodPlannedValueLaborUnits(PrmRowSet prs,
                                                              Map<String, Integer> fieldColMap)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodPlannedValueLaborUnits = getColumnIndex(265, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {
      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(sched_work_qty), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = db.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodPlannedValueLaborUnits,Unit.ZERO_UNIT);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);

        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          int row = keyColumn.findRowByKey(taskId);
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(sched_work_qty) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_UNIT.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodPlannedValueLaborUnits,new Unit(value));
            }
            else
            {
              prs.updateObject(thisPeriodPlannedValueLaborUnits,Unit.ZERO_UNIT);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int plannedValueLaborUnitsColumnId = getColumnIndex(201, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = db.executeSelect("select sum(sched_work_qty) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full planned value labor units count as this
      // period.
      if (resultSet != null)
      {
        resultSet.first();
        // For example, 80 planned units with 50 past units stores 30.
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                         new Unit(prs.getDouble(plannedValueLaborUnitsColumnId)));
      }
    }
  }

  /**
   * This Period Planned Value Cost = Planned Value Cost -
   *                                  Total Past Period Planned Value Cost
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_ThisPeriodPlannedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int thisPeriodPlannedValueCostColumnId = getColumnIndex(266, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the first next() lands on the first activity row.
    prs.beforeFirst();
    if (prs.size() > 1)
    {

      // If there is more than 1 activity, execute one select for all of them.

      // Collect the activity object IDs for the key clause
      List<Object> activityIds = new ArrayList<>();
      while(prs.next())
      {
        activityIds.add(prs.getObject(activityColumnId));
      }
      // now get the total planned value cost from taskfin corresponding to activity ids
      StringBuilder builder = new StringBuilder();
      // The sum is column 1 and task_id is column 2. Keep the indexes read below aligned with this
      // select list.
      builder.append("select sum(bcws), task_id from " +
                     "taskfin where ");      
      builder.append(SQLStatementUtil.getKeyORClause("task_id",activityIds));
      builder.append(" group by task_id");
      PrmRowSet resultSet = db.executeSelect(builder.toString());

      // if nothing was calculated, set each activity's value to zero. Else 
      // calculate the value for each activity.
      if(resultSet == null || resultSet.size() <= 0)
      {
        // The ID loop left the cursor past the end, so rewind before writing zeros.
        prs.beforeFirst();
        while(prs.next())
        {
          prs.updateObject(thisPeriodPlannedValueCostColumnId,Cost.ZERO_COST);
        }            
      }
      else
      {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(activityColumnId);

        while(resultSet.next())
        {
          int taskId = resultSet.getInt(2); // taskID is second in keyset.
          int row = keyColumn.findRowByKey(taskId);
          // A positive value is the 1-based row for absolute(). Unmatched task_ids are skipped,
          // and activities without taskfin rows are left unchanged.
          if (row > 0)
          {
            prs.absolute(row);
            double value = resultSet.getDouble(1); // sum(bcws) is 1st in keyset.
            // Near-zero sums, within the DoubleType tolerance, become the shared ZERO_COST.
            if (DoubleType.NE(value, 0.0))
            {
              prs.updateObject(thisPeriodPlannedValueCostColumnId, new Cost(value));
            }
            else
            {
              prs.updateObject(thisPeriodPlannedValueCostColumnId, Cost.ZERO_COST);
            }
          }
        }
      }
    }
    else // the case where only one activity needs to be calculated
    {
      int plannedValueCostColumnId = getColumnIndex(202, fieldColMap);
      prs.first();
      Object activityId = prs.getObject(activityColumnId);
      PrmRowSet resultSet = db.executeSelect("select sum(bcws) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // No result means no past periods, so the full planned value cost counts as this period.
      if (resultSet != null)
      {
        resultSet.first();
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId) -
                                 resultSet.getDouble(1)));
      }
      else
      {
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId)));
      }
    }
  }

  /**
   * Total Past Period Values =
   *  Total Past Period Labor Units
   *  Total Past Period Labor Cost
   *  Total Past Period Non Labor Units
   *  Total Past Period Non Labor Cost
   *  Total Past Period Material Cost
   *  Total Past Period Expense Cost
   *  Total Past Period Planned Value Labor Units
   *  Total Past Period Planned Value Cost (BCWS)
   *  Total Past Period Earned Value Labor Units
   *  Total Past Period Earned Value Cost (BCWP)
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_TotalPastPeriodValues(PrmRowSet prs, 
                                         Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int activityColumnId = getColumnIndex(0, fieldColMap);
    int totalPastPeriodLaborUnitsColumnId = getColumnIndex(268, fieldColMap);
    int totalPastPeriodLaborCostColumnId = getColumnIndex(270, fieldColMap);
    int totalPastPeriodNonLaborUnitsColumnId = getColumnIndex(269, fieldColMap);
    int totalPastPeriodNonLaborCostColumnId = getColumnIndex(271, fieldColMap);
    int totalPastPeriodMaterialCostColumnId = getColumnIndex(272, fieldColMap);
    int totalPastPeriodExpenseCostColumnId = getColumnIndex(273, fieldColMap);
    int totalPastPeriodEarnedValueCostBCWPColumnId = getColumnIndex(275, fieldColMap);
    int totalPastPeriodPlannedValueLaborUnitsColumnId = getColumnIndex(274, fieldColMap);
    int totalPastPeriodEarnedValueLaborUnitsColumnId = getColumnIndex(276, fieldColMap);
    int totalPastPeriodPlannedValueCostColumnId = getColumnIndex(275, fieldColMap);

    // Rewind so the loop visits every activity row from the first.
    prs.beforeFirst();

    // Each activity issues its own query, so cost grows with the number of rows. Unlike the
    // grouped branches above, every activity gets a write.
    while(prs.next())
    {
      Object activityId = prs.getObject(activityColumnId);
      // The ten sums are read by position, from 1 to 10, in this select order. Adding or
      // reordering a column means shifting every getDouble index below.
      PrmRowSet resultSet = db.executeSelect("select sum(act_work_qty),sum(act_work_cost),sum(act_equip_qty),"+
                                             "sum(act_equip_cost),sum(act_mat_cost),sum(act_expense_cost),"+
                                             "sum(sched_work_qty),sum(bcws),"+
                                             "sum(perfm_work_qty),sum(bcwp) from "+
                                             "taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result writes zero to all ten past-period totals for this activity.
      if (resultSet != null)
      {
        resultSet.first();
        prs.updateObject(totalPastPeriodLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(1)));
        prs.updateObject(totalPastPeriodLaborCostColumnId,
                        new Cost(resultSet.getDouble(2)));
        prs.updateObject(totalPastPeriodNonLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(3)));
        prs.updateObject(totalPastPeriodNonLaborCostColumnId,
                        new Cost(resultSet.getDouble(4)));
        prs.updateObject(totalPastPeriodMaterialCostColumnId,
                        new Cost(resultSet.getDouble(5)));
        prs.updateObject(totalPastPeriodExpenseCostColumnId,
                        new Cost(resultSet.getDouble(6)));
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(7)));
        prs.updateObject(totalPastPeriodPlannedValueCostColumnId,
                        new Cost(resultSet.getDouble(8)));
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsColumnId,
                        new Unit(resultSet.getDouble(9)));
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPColumnId,
                        new Cost(resultSet.getDouble(10)));
      }
      else
      {
        prs.updateObject(totalPastPeriodLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodLaborCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodNonLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodNonLaborCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodMaterialCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodExpenseCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodPlannedValueCostColumnId,
                        Cost.ZERO_COST);
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsColumnId,
                        Unit.ZERO_UNIT);
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPColumnId,
                        Cost.ZERO_COST);
      }
    }
  }

  /**
   * Calculates each This Period value as the current value minus the
   * sum of its past period values:
   *  This Period Actual Expense Cost
   *  This Period Earned Value Labor Units
   *  This Period Earned Value Cost (BCWP)
   *  This Period Planned Value Labor Units
   *  This Period Planned Value Cost (BCWS)
   * @param prs PrmRowSet containing Activity fields
   * @param fieldColMap Columns map
   */
  public void calc_PeriodBasedThisPeriodValues(PrmRowSet prs, 
                                               Map<String, Integer> fieldColMap) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int actualExpenseCostColumnId = getColumnIndex(94, fieldColMap);
    int thisPeriodExpenseCostColumnId = getColumnIndex(262, fieldColMap);
    int earnedValueUnitsColumnId = getColumnIndex(223, fieldColMap);
    int thisPeriodEarnedValueUnitsColumnId = getColumnIndex(263, fieldColMap);
    int earnedValueCostColumnId = getColumnIndex(222, fieldColMap);
    int thisPeriodEarnedValueCostColumnId = getColumnIndex(264, fieldColMap);
    int plannedValueLaborUnitsColumnId = getColumnIndex(201, fieldColMap);
    int thisPeriodPlannedValueLaborUnits = getColumnIndex(265, fieldColMap);
    int plannedValueCostColumnId = getColumnIndex(202, fieldColMap);
    int thisPeriodPlannedValueCostColumnId = getColumnIndex(266, fieldColMap);
    int activityColumnId = getColumnIndex(0, fieldColMap);

    // Rewind so the loop visits every activity row from the first.
    prs.beforeFirst();
    while(prs.next())
    {
      Object activityId = prs.getObject(activityColumnId);
      // The five sums map by position. Column 1 is expense cost, 2 is earned value units, 3 is
      // bcwp, 4 is planned value units and 5 is bcws.
      PrmRowSet resultSet = db.executeSelect("select sum(act_expense_cost), sum(perfm_work_qty), sum(bcwp), "+
                                             "sum(sched_work_qty), sum(bcws) from taskfin where task_id = ?",
                                             java.sql.Types.INTEGER,
                                             activityId);      
      // A null result means no past periods, so each this-period value is set to the full current
      // value.
      if (resultSet != null)
      {
        resultSet.first();
        // Each field is current minus past. For example, a current value of 500 with a past total
        // of 320 stores 180.
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId) -
                                 resultSet.getDouble(1)));
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId) -
                                 resultSet.getDouble(2)));
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId) -
                                 resultSet.getDouble(3)));
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId) -
                                 resultSet.getDouble(4)));
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId) -
                                 resultSet.getDouble(5)));
      }
      else
      {
        prs.updateObject(thisPeriodExpenseCostColumnId,
                        new Cost(prs.getDouble(actualExpenseCostColumnId)));
        prs.updateObject(thisPeriodEarnedValueUnitsColumnId,
                        new Unit(prs.getDouble(earnedValueUnitsColumnId)));
        prs.updateObject(thisPeriodEarnedValueCostColumnId,
                        new Cost(prs.getDouble(earnedValueCostColumnId)));
        prs.updateObject(thisPeriodPlannedValueLaborUnits,
                        new Unit(prs.getDouble(plannedValueLaborUnitsColumnId)));
        prs.updateObject(thisPeriodPlannedValueCostColumnId,
                        new Unit(prs.getDouble(plannedValueCostColumnId)));
      }
    }
  }
}
