package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityCE extends OriCalculateEngine
{
  private Map<ObjectId, List<Assignment>> _assignmentsByActivity;
  private Map<ObjectId, List<ActivityExpense>> _expensesByActivity;
  private PrmRowSet _prsActivity;
  private boolean _fAssignmentsLoaded;
  private boolean _fExpensesLoaded;
  private boolean _fAnyFinancialFieldShown;
  private BaselineProjectInfo _trgProjectInfo;

  private List<Assignment> loadAssignments(PrmRowSet prs, Map<String, Integer> prsRSMap, int nActId)
    throws PhoenixException
  {
    // The cache is rebuilt when it was never built, or when a financial field is shown and
    // assignments are not yet marked loaded. Because nothing here sets _fAssignmentsLoaded, every
    // call with a financial field shown reloads the whole map.
    if ((_assignmentsByActivity == null) ||
        (_fAnyFinancialFieldShown && !_fAssignmentsLoaded))
    {
      _assignmentsByActivity = new HashMap<>();

      try {
        PrmRowSet prsAssignments = selectAssignments(prs,prsRSMap);
        if (prsAssignments != null)
        {
          Assignment assignment;
          ObjectId activityId;
          List<Assignment> al;
          
          for (int i = 0; i < prsAssignments.size(); i++)
          {
            assignment = new Assignment(null);
            // PrmRowSet rows are 1-based, so row i+1 is read for loop index i; passing i would
            // skip the first assignment and read past the end on the last.
            assignment.setBOValue(prsAssignments, i + 1); // i is 0-based, PrmRowSet is 1-based
  
            activityId = assignment.getActivityId();
            al = _assignmentsByActivity.get(activityId);
  
            if (null == al)
            {
              al = new ArrayList<>();
              _assignmentsByActivity.put(activityId, al);
            }
  
            al.add(assignment);
          }
        }
      }
      catch(PhoenixException pe) {
        throw pe;
      }
      catch (Exception e) {
        throw new PhoenixException(e.getMessage(), e);
      }
    }

    // A lookup for an activity that has no assignments returns null rather than an empty list, so
    // callers must handle null.
    return _assignmentsByActivity.get(new ObjectId(nActId));
  }

  //////////////////////
  // Expense loading

  /**
   * Load expenses for the primary activities and store in a hash map
   */

  private List<ActivityExpense> loadExpenses(PrmRowSet prs, Map<String, Integer> prsRSMap, int nActId)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    // Expenses are loaded once for the whole rowset and grouped by activity; later calls are
    // served from the map unless a financial field is shown and the loaded flag is clear.
    if ((_expensesByActivity == null) ||
        (_fAnyFinancialFieldShown && !_fExpensesLoaded))
    {
      // The flag is set before the query runs, so a query that fails here is not retried on the
      // next call while financial fields are shown.
      _fExpensesLoaded = true;

      _expensesByActivity = new HashMap<>();

      // collectKeyValues walks the rowset with beforeFirst/next, so the caller's current row is
      // saved here and restored afterwards; without that the caller would keep reading from the
      // wrong row.
      int nPrsPos = prs.getRow();
      Set<Object> taskIdPrimaryKeyValueSet = null;
      Set<Object> projIdPrimaryKeyValueSet = null;
      Set<Object> baselineProjIdPrimaryKeyValueSet = null;
      int nColumn = getColumnIndex(4, prsRSMap);
      int nUseProjectBaselineForEVColumn = getColumnIndex(45, prsRSMap);
      PRequestOptions requestOptions = _context.getPTransaction().getRequest().getRequestOptions();
      // With the API option the filter is built from literal key values taken from the rowset;
      // otherwise it is built from the task id filter query with bind parameters.
      if ((requestOptions != null) && (requestOptions.getOption(PRequestOptionItem.API) != null)) {
        taskIdPrimaryKeyValueSet = new HashSet<>();
        // Project ids are only collected when the project id column is present, and baseline
        // project ids only when baseline info exists and the baseline flag column is present too.
        if (nColumn > 0) {
          projIdPrimaryKeyValueSet = new HashSet<>();
          if (_trgProjectInfo != null) {
            if (nUseProjectBaselineForEVColumn > 0) {
              baselineProjIdPrimaryKeyValueSet = new HashSet<>();
            }
          }
        }
        collectKeyValues(prs, prsRSMap, taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet, baselineProjIdPrimaryKeyValueSet);
      }
      prs.absolute(nPrsPos);

      StringBuilder clause = new StringBuilder();
      PrmBindParam[] bindParam = null;
      // An empty key set falls through to the bind parameter branch, so an empty IN list is never
      // emitted.
      if ((taskIdPrimaryKeyValueSet != null) && (taskIdPrimaryKeyValueSet.size() > 0)) {
        clause.append("(ActivityId IN (" +
                      "SELECT task_id FROM task " +
                      "WHERE ");
        clause.append(buildKeyClause("task", taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet));
        if ((baselineProjIdPrimaryKeyValueSet != null) && (baselineProjIdPrimaryKeyValueSet.size() > 0)) {
          // The UNION adds the baseline project's tasks whose task_code matches one of the
          // selected tasks, so baseline expenses are loaded together with current ones.
          clause.append(" UNION " +
                        "(SELECT task.task_id " +
                        "FROM task, task alias_task " +
                        "WHERE task.task_code=alias_task.task_code AND (");
          clause.append(SQLStatementUtil.getKeyORClause("task.proj_id", baselineProjIdPrimaryKeyValueSet));
          clause.append(" AND alias_task.task_id IN (");
          clause.append("SELECT task_id FROM task WHERE ");
          clause.append(buildKeyClause("task", taskIdPrimaryKeyValueSet, projIdPrimaryKeyValueSet));
          clause.append(")))");
        }
        // Closes the IN subquery and the outer parenthesis opened above.
        clause.append("))");
      }
      else {
        String tableFilter = buildTaskIdFilterQuery();
        if (tableFilter == null) {
          tableFilter = "SELECT task_id FROM task";
        }
        clause.append("(ActivityId IN (");
        clause.append(tableFilter);
        bindParam = getBindParams(1);
        String projectId = null;
        // Reads from the rowset's current row, which was restored above. This branch calls
        // _trgProjectInfo without a null check, so baseline info is expected to be set on this
        // path.
        if (prs.getString(nUseProjectBaselineForEVColumn).equalsIgnoreCase("Y")) {
          int projBaselineId = _trgProjectInfo.getProjectBaselineId(prs.getString(nColumn));
          // An id of zero or less means no baseline, and then no UNION is added.
          if (projBaselineId > 0) {
            projectId = String.valueOf(projBaselineId);
          }
        }
        else
        {
          int primaryBaselineId = _trgProjectInfo.getPrimaryBaselineId(prs.getString(nColumn));
          if (primaryBaselineId > 0) {
            projectId = String.valueOf(primaryBaselineId);
          }
        }
        if (projectId != null) {
          clause.append(" UNION (SELECT task.task_id FROM task, task alias_task "
              + "WHERE task.task_code=alias_task.task_code AND ");
          // The baseline id is written into the SQL as a literal; it comes from an int, so it is
          // always a plain number.
          clause.append("(task.proj_id=").append(projectId).append(" AND alias_task.task_id IN (");
          clause.append(tableFilter).append(")").append("))");
          // The filter query now appears twice in the statement, so twice as many bind parameters
          // are needed; getBindParams(2) matches that repeat.
          bindParam = getBindParams(2);
        }
        clause.append("))");
        if (requestOptions != null) {
          requestOptions.addBindParam(bindParam);
        }
      }

      // load the expenses of all activities matching the clause
      ActivityExpense[] expenses = ((ActivityExpense[]) ServerDAOFactory.getInstance()
              .getDAO(ActivityExpense.class).load(_context.getPTransaction(),
              "ActivityId,AccrualType,PlannedCost,AtCompletionCosts",
              clause.toString()));
      if (expenses != null) {
        for (ActivityExpense expense : expenses) {
          ObjectId loadingActivityId = expense.getActivityId();
          List<ActivityExpense> group;
          if (_expensesByActivity.containsKey(loadingActivityId)) {
            group = _expensesByActivity.get(loadingActivityId);
          }
          else {
            group = new ArrayList<>();
            _expensesByActivity.put(loadingActivityId, group);
          }
          group.add(expense);
        }
      }
    }

    // Returns null when the activity has no expenses.
    return _expensesByActivity.get(new ObjectId(nActId));

  }

  /**
   * Calculate Expense Planned, Actual, Remaining and At Completion Costs
   * @param prs
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */

  public void calc_ExpenseCosts(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException {

    int activityIdCol = getColumnIndex(0, prsRSMap);

    // Without the activity id column there is no way to match sums to rows, so nothing is
    // computed.
    if (activityIdCol <= 0)
      return;

    int plannedExpenseCostCol = getColumnIndex(93,
        prsRSMap);
    int actualExpenseCostCol = getColumnIndex(94,
        prsRSMap);
    int remainingExpenseCostCol = getColumnIndex(95,
        prsRSMap);
    int atCompletionExpenseCostCol = getColumnIndex(96,
        prsRSMap);

    StringBuilder sqlQuery = new StringBuilder();
    sqlQuery.append("select projcost.task_id ActivityId");
    // cc tracks 1-based select-list positions; column 1 is task_id. For example, with only
    // remaining cost requested, remainingExpenseCostSqlIdx is 2.
    int cc = 1;

    int plannedExpenseCostSqlIdx = 0;
    int actualExpenseCostSqlIdx = 0;
    int remainingExpenseCostSqlIdx = 0;

    if (plannedExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.target_cost) PlannedExpenseCost");
      plannedExpenseCostSqlIdx = ++cc;
    }

    if (actualExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.act_cost) ActualExpenseCost");
      actualExpenseCostSqlIdx = ++cc;
    }

    // At Completion is filled from the remaining sum, so that sum is selected when either column
    // is requested.
    if (remainingExpenseCostCol > 0 || atCompletionExpenseCostCol > 0) {
      sqlQuery.append(", sum(projcost.remain_cost) RemainingExpenseCost");
      remainingExpenseCostSqlIdx = ++cc;
    }

    sqlQuery.append(" from projcost where ");

    PrmRowSet expensesPrs = null;

    PRequestOptions requestOptions = _context.getPTransaction().getRequest().getRequestOptions();
    if ((requestOptions != null) && (requestOptions.getOption(PRequestOptionItem.API) != null)) {
      // Builds task_id and proj_id OR clauses from the rowset values. If neither column is
      // present, the clause is empty.
      sqlQuery.append(buildTaskClause(prs, "projcost", activityIdCol, getColumnIndex(4, prsRSMap)));
      sqlQuery.append(" group by projcost.task_id");
      expensesPrs = _context.executeSelect(sqlQuery.toString());
    } else {
      String tableFilter = buildTaskIdFilterQuery();
      // When there is no filter query, no condition or group by is added after "where".
      if (tableFilter != null) {
        sqlQuery.append("projcost.task_id in (");
        sqlQuery.append(tableFilter);
        sqlQuery.append(") group by projcost.task_id");
      }
      PrmBindParam[] bindParams = getBindParams(1);
      expensesPrs = _context.executeSelect(sqlQuery.toString(), bindParams);
    }

    // The sums are looked up by activity id for each row instead of being scanned row by row.
    PrmRowSetKeyColumn keys = new PrmRowSetKeyColumn(expensesPrs);
    keys.setKeyColumn(1); // RowSet column 1 is activity id
    prs.beforeFirst();

    while (prs.next()) {

      int pkKey = prs.getInt(activityIdCol);
      int row = keys.findRowByKey(pkKey);

      if (row > 0) {

        expensesPrs.absolute(row);

        if (plannedExpenseCostCol > 0)
          prs.updateDouble(plannedExpenseCostCol, expensesPrs
              .getDouble(plannedExpenseCostSqlIdx));

        if (actualExpenseCostCol > 0)
          prs.updateDouble(actualExpenseCostCol, expensesPrs
              .getDouble(actualExpenseCostSqlIdx));

        if (remainingExpenseCostCol > 0)
          prs.updateDouble(remainingExpenseCostCol, expensesPrs
              .getDouble(remainingExpenseCostSqlIdx));

        // At Completion takes the remaining-cost sum alone here; the planned and actual sums are
        // not added in.
        if (atCompletionExpenseCostCol > 0)
          prs.updateDouble(atCompletionExpenseCostCol, expensesPrs
              .getDouble(remainingExpenseCostSqlIdx));
      } else {

        if (plannedExpenseCostCol > 0)
          prs.updateDouble(plannedExpenseCostCol, 0);

        if (actualExpenseCostCol > 0)
          prs.updateDouble(actualExpenseCostCol, 0);

        if (remainingExpenseCostCol > 0)
          prs.updateDouble(remainingExpenseCostCol, 0);

        if (atCompletionExpenseCostCol > 0)
          prs.updateDouble(atCompletionExpenseCostCol, 0);
      }
    }
  }

  String buildTaskClause(PrmRowSet prs, String tableName, int nActivityIdColumn, int nProjectIdColumn)
    throws  PrmRowSetException
  {
    // With neither column present, an empty clause is returned and the caller decides how to
    // handle it.
    if ((nActivityIdColumn <= 0) && (nProjectIdColumn <= 0)) {
      return "";
    }

    Set<Object> projectKeys = null;
    if (nProjectIdColumn > 0) {
      projectKeys = new HashSet<>();
    }
    Set<Object> activityKeys = null;
    if (nActivityIdColumn > 0) {
      activityKeys = new HashSet<>();
    }
    collectColumnValues(prs, activityKeys, nActivityIdColumn, projectKeys, nProjectIdColumn);
    return buildKeyClause(tableName, activityKeys, projectKeys);
  }

  String buildKeyClause(String sTableName, Set<Object> activityKeys, Set<Object> projectKeys)
    throws PrmRowSetException
  {
    StringBuilder sbTaskClause = new StringBuilder();

    // Empty or null key sets add nothing. If both are empty the result is an empty string, which
    // callers append after WHERE.
    if ((activityKeys != null) && (activityKeys.size() > 0)) {
      sbTaskClause.append(SQLStatementUtil.getKeyORClause(sTableName + ".task_id",
                                                          activityKeys));
    }

    if ((projectKeys != null) && (projectKeys.size() > 0)) {
      if (sbTaskClause.length() > 0) {
        sbTaskClause.append(" and ");
      }
      sbTaskClause.append(SQLStatementUtil.getKeyORClause(sTableName + ".proj_id",
                                                          projectKeys));
    }
    return sbTaskClause.toString();
  }

  /**
   *
   * @param prs - data source rowset
   * @param prsRSMap
   * @param taskIdPrimaryKeyValueSet - container of entire column of data
   * @param projIdPrimKeyValSet - container of entire column of data
   * @param baselineProjIdPrimKeyValSet - container of the baseline project ids of the projects
   * @throws PrmRowSetException
   */
  void collectKeyValues(PrmRowSet prs, Map<String, Integer> prsRSMap,
                        Set<Object> taskIdPrimaryKeyValueSet,
                        Set<Object> projIdPrimKeyValSet,
                        Set<Object> baselineProjIdPrimKeyValSet)
    throws PrmRowSetException
  {
    int activityIdCol = getColumnIndex(0, prsRSMap);
    int nProjectIdCol = getColumnIndex(4, prsRSMap);

    if ((activityIdCol > 0) && (taskIdPrimaryKeyValueSet != null)) {
      taskIdPrimaryKeyValueSet.addAll(prs.getColumnValues(activityIdCol));
      // Null keys are removed so they do not end up as values in the generated OR clause.
      taskIdPrimaryKeyValueSet.remove(null);
    }

    if ((nProjectIdCol > 0) && (projIdPrimKeyValSet != null)) {
      prs.beforeFirst();
      Object oProjectIdVal;
      while (prs.next()) {
        oProjectIdVal = prs.getObject(nProjectIdCol);
        // Each project is processed only once, so its baseline is looked up at most once, on the
        // first row that has that project.
        if (!projIdPrimKeyValSet.contains(oProjectIdVal)) {
          projIdPrimKeyValSet.add(oProjectIdVal);
          if (baselineProjIdPrimKeyValSet != null) {
            int nUseProjectBaselineForEVCol = getColumnIndex(45, prsRSMap);
            // The row's baseline flag decides which baseline to use: "Y" picks the project
            // baseline, anything else picks the primary baseline.
            if (prs.getString(nUseProjectBaselineForEVCol).equalsIgnoreCase("Y"))
            {
              int projBaselineId = _trgProjectInfo.getProjectBaselineId(prs.getString(nProjectIdCol));
              if (projBaselineId > 0) {
                baselineProjIdPrimKeyValSet.add(projBaselineId);
              }
            }
            else
            {
              int primaryBaselineId = _trgProjectInfo.getPrimaryBaselineId(prs.getString(nProjectIdCol));
              if (primaryBaselineId > 0) {
                baselineProjIdPrimKeyValSet.add(primaryBaselineId);
              }
            }
          }
        }
      } // end while
      // Null is removed after the loop because a null project id could still be added inside it.
      projIdPrimKeyValSet.remove(null);
    }
  }

  void collectColumnValues(PrmRowSet prs, Set<Object> taskIdPrimaryKeyValueSet, int nActivityIdCol,
                           Set<Object> projIdPrimKeyValSet, int nActivityProjectIdCol)
      throws PrmRowSetException
  {
    if ((nActivityIdCol > 0) && (taskIdPrimaryKeyValueSet != null)) {
      taskIdPrimaryKeyValueSet.addAll(prs.getColumnValues(nActivityIdCol));
      taskIdPrimaryKeyValueSet.remove(null);
    }

    if ((nActivityProjectIdCol > 0) && (projIdPrimKeyValSet != null)) {
      projIdPrimKeyValSet.addAll(prs.getColumnValues(nActivityProjectIdCol));
      projIdPrimKeyValSet.remove(null);
    }
  }

  /**
   * Calculate the Baseline calculated value.
   *
   * @param prs
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_BLCommon(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {

    GlobalPreferences gp = getGlobalPreferences();
    BaselineCommonCalcHelper calcHelper =
      new BaselineCommonCalcHelper(_context, getBODef(), prsRSMap, prs,
                                   buildTaskIdFilterQuery(), getBindParams(1));
    // set the flags for calculation based on global preferences
    calcHelper.setUseAtCompleteAsBaseline(gp.getBaselineUseAtCompletionValue());
    calcHelper.setUseBudgetedValuesWithPlannedDates(gp.getBaselineUseBudgetedValuesWithPlannedDates());
    calcHelper.calculateBLCommon();
  }

  /**
   * Calculate the remaining float value.
   * @param prs
   * @throws SQLException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_RemainingFloat(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, PrmRowSetException, PhoenixException
  {

    int calendarIdCol = getColumnIndex(15, prsRSMap); // get assigned calendar id column
    int remainingFinishCol = getColumnIndex(74, prsRSMap);
    int remainingLateFinishCol = getColumnIndex(76,
        prsRSMap);
    int remainingFloatCol = getColumnIndex(200, prsRSMap);

    int suspendCol = getColumnIndex(108, prsRSMap);
    int resumeCol = getColumnIndex(109, prsRSMap);
    int actStatusCol = getColumnIndex(119, prsRSMap);

    // Batch fetch calendars and activities for calendars used by the rows in the prs
    prefetchCalendars(_context.getPTransaction(), prs, calendarIdCol);

    // prefetchCalendars may move the cursor, so the rowset is rewound before the loop.
    prs.beforeFirst();

    // fetch one row at a time and calculate remaining float for that row
    // below two variables declared outside while loop so they
    // can be reused inside the loop.
    java.sql.Date remainingFinish;
    java.sql.Date remainingLateFinish;
    while (prs.next()) {
      remainingFinish = prs.getDate(remainingFinishCol);
      remainingLateFinish = prs.getDate(remainingLateFinishCol);

      // Rows missing either date keep their existing float value.
      if ((remainingFinish != null) && (remainingLateFinish != null)) {
        ActivityStatus status = ActivityStatus.getActivityStatus(prs.getString(actStatusCol));
        int calId = prs.getInt(calendarIdCol);
        CalendarFacade cal = _context.getPTransaction().getCalendar(calId);
        boolean fSwap = false;
        // getDuration is given dates in order (earlier first). When the finish is later than the
        // late finish, the dates are swapped and the result is negated, giving negative float; for
        // example, a span of 3 days becomes -3.
        if (remainingFinish.after(remainingLateFinish)) {
          fSwap = true;
          java.sql.Date tmp = remainingFinish;
          remainingFinish = remainingLateFinish;
          remainingLateFinish = tmp;
        }

        Duration f = ActivityAssignmentDatesUtil.getDuration(cal,
                                                             status,
                                                             remainingFinish,
                                                             remainingLateFinish,
                                                             prs.getDate(suspendCol),
                                                             prs.getDate(resumeCol),
                                                             2);

        if (fSwap == true) {
          f = new Duration(-(f.doubleValue()));
        }

        prs.updateDouble(remainingFloatCol, f.doubleValue());
      }
    } // end while
  }

  /**
   * calculate the planned value labor units for the activity as the product of
   * the planned labor units and then percent schedule complete. This method
   * also calculates the planned value labor units using the resource assignments,
   * if they exist, and the budgeted values.
   *
   * @param prs
   * @param prsRSMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PlannedValueLaborUnits(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int pvLaborUnitsCol = getColumnIndex(201, prsRSMap);
    int blLaborUnitsCol = getColumnIndex(183, prsRSMap);
    int bl1PlanLaborUnitsCol = getColumnIndex(301, prsRSMap);
    int schedPctCompleteCol = getColumnIndex(228, prsRSMap);
    int activityIdCol = getColumnIndex(0, prsRSMap);

    int blActivityIdCol = getColumnIndex(166, prsRSMap);
    int bl1ActivityIdCol = getColumnIndex(167, prsRSMap);
    int nDataDateCol = getColumnIndex(46, prsRSMap);
    int useProjectBaselineForEVColumn = getColumnIndex(45, prsRSMap);
    double laborUnits;
    double blLaborUnits;
    java.sql.Date dataDate = null;

    initBaselineProjectInfo(prsRSMap, prs);

    prs.beforeFirst();
    while (prs.next()) {
      boolean fUseProjectBaseline = (prs.getString(useProjectBaselineForEVColumn).equalsIgnoreCase("Y"));
      int baselineId;
      int activityId = prs.getInt(activityIdCol);

      if (fUseProjectBaseline) {
        baselineId = prs.getInt(blActivityIdCol);
      }
      else {
        baselineId = prs.getInt(bl1ActivityIdCol);
      }

      // wasNull refers to whichever baseline activity id column was read last. Rows with no
      // baseline activity are skipped and keep their existing value.
      if (prs.wasNull()) {
        continue;
      }

      // flags[0] is for labor resources, [1] is for nonlabor resources, [2] is for material resources
      boolean[] flags = getResourceTypeFlags(prs, prsRSMap, baselineId); // see if the current baseline for activity
                                                                         // id has any labor, nonlabor or material
                                                                         // resource assignments

      if (flags[0]) { // labor resources present, calculate Planned Value using assignments
        dataDate = prs.getDate(nDataDateCol);
        boolean fGetCosts = false; // get units
        laborUnits = computePlannedValue(prs, prsRSMap,
                                         activityId, // compute pv for current activity id
                                         baselineId, // from BL activity assignments
                                         dataDate,
                                         fGetCosts,
                                         ResourceType.LABOR);
      }
      else { // no labor resources, calculate Planned Value using schedule percent complete
        blLaborUnits = prs.getDouble(blLaborUnitsCol);
        // Without the project baseline flag, the primary baseline's planned labor units are used
        // instead of the project baseline value.
        if (!fUseProjectBaseline) {
          blLaborUnits = prs.getDouble(bl1PlanLaborUnitsCol);
        }
        // For example, 100 baseline labor units at a schedule percent complete of 0.4 gives 40,
        // assuming the percent is stored as a fraction.
        laborUnits = blLaborUnits * prs.getDouble(schedPctCompleteCol);
      }

      prs.updateDouble(pvLaborUnitsCol, laborUnits);
    }
  }

  /**
   * Planned Value Cost is calculated using planned values using assignments
   * if the assignments exist and the budget values and schedule percent complete
   * rule if the assignments are not found for that activity.
   *
   * @param prs
   * @param prsRSMap
   * @throws SQLException
   * @throws IOException
   * @throws PrmRowSetException
   * @throws PhoenixException
   */
  public void calc_PlannedValueCost(PrmRowSet prs, Map<String, Integer> prsRSMap)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    double pvLaborUnits;
    double pvNonLaborUnits;

    int pvCostCol = getColumnIndex(202, prsRSMap);

    int blLaborCostCol = getColumnIndex(179, prsRSMap);
    int blNonLaborCostCol = getColumnIndex(180, prsRSMap);
    int blMaterialCostCol = getColumnIndex(181, prsRSMap);

    int bl1LaborCostCol = getColumnIndex(297, prsRSMap);
    int bl1NonLaborCostCol = getColumnIndex(298, prsRSMap);
    int bl1MaterialCostCol = getColumnIndex(299, prsRSMap);

    int schedPctCompleteCol = getColumnIndex(228, prsRSMap);
    int activityIdCol = getColumnIndex(0, prsRSMap);
    int blActivityIdCol = getColumnIndex(166, prsRSMap);
    int bl1ActivityIdCol = getColumnIndex(167, prsRSMap);
    int nDataDateCol = getColumnIndex(46, prsRSMap);
    int nUseProjectBaselineForEVColumn = getColumnIndex(45, prsRSMap);

    double pvCost;
    double schPctComplete;
    java.sql.Date dataDate = null;

    initBaselineProjectInfo(prsRSMap, prs);

    prs.beforeFirst();
    while (prs.next()) {
      boolean fUseProjectBaseline = (prs.getString(nUseProjectBaselineForEVColumn).equalsIgnoreCase("Y"));
      int activityId = prs.getInt(activityIdCol);
      // Each cost type uses the planned value from assignments when that type is present, and
      // otherwise uses the baseline cost times schedule percent complete. The three types are then
      // added together.
      int baselineId = 0;
      if (fUseProjectBaseline)
        baselineId = prs.getInt(blActivityIdCol);
      else
        baselineId = prs.getInt(bl1ActivityIdCol);

      if (prs.wasNull()) {
        continue;
      }
      schPctComplete = prs.getDouble(schedPctCompleteCol);

      boolean[] flags = getResourceTypeFlags(prs, prsRSMap, baselineId);
      boolean fGetCosts = true;

      dataDate = prs.getDate(nDataDateCol);
      if (flags[0]) { // labor resources present, calculate Planned Value using assignments
        pvLaborUnits = computePlannedValue(prs, prsRSMap,
                                           activityId, // compute pv for current activity id
                                           baselineId, // use assignments associated with baseline activity id
                                           dataDate,
                                           fGetCosts,
                                           ResourceType.LABOR);
      } else {
        if (fUseProjectBaseline)
          pvLaborUnits = prs.getDouble(blLaborCostCol) * schPctComplete;
        else
          pvLaborUnits = prs.getDouble(bl1LaborCostCol) * schPctComplete;
      }

      if (flags[1]) { // nonlab resources present,
        pvNonLaborUnits = computePlannedValue(prs, prsRSMap,
                                              activityId, // get pv for current activity id
                                              baselineId, // use assignments associated with current baseline activity id
                                              dataDate,
                                              fGetCosts,
                                              ResourceType.NONLABOR);
      } else {
        if (fUseProjectBaseline)
          pvNonLaborUnits = prs.getDouble(blNonLaborCostCol) * schPctComplete;
        else
          pvNonLaborUnits = prs.getDouble(bl1NonLaborCostCol) * schPctComplete;
      }

      pvCost = pvLaborUnits + pvNonLaborUnits;

      if (flags[2]) {
        pvCost += computePlannedValue(prs, prsRSMap,
                                      activityId, // compute for current activity
                                      baselineId, // from baseline assignments
                                      dataDate,
                                      fGetCosts,
                                      ResourceType.MATERIAL);
      } else {
        if (fUseProjectBaseline)
          pvCost += prs.getDouble(blMaterialCostCol) * schPctComplete;
        else
          pvCost += prs.getDouble(bl1MaterialCostCol) * schPctComplete;
      }

      // add the expense values
      pvCost += computeExpenseCost(prs, prsRSMap, baselineId, schPctComplete);

      prs.updateDouble(pvCostCol, pvCost);
    }
  }

}
