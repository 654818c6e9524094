package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Derives activity fields row by row in a PrmRowSet. The int constants are field ids that
 * getColumnIndex maps to row-set columns through fieldColMap; each calc_ method rewrites its
 * output column for every row and leaves the cursor after the last row.
 */
public class ActivityCE extends OriCalculateEngine
{
  protected static final int  ACTIVITY_ID = 0;
  protected static final int  WBS_ID = 1;
  protected static final int  WBS_PHASE = 8;
  protected static final int  CALENDAR_ID = 15;
  protected static final int  ACTUAL_START = 59;
  protected static final int  ACTUAL_FINISH = 60;
  protected static final int  ACTUAL_PROGRESS_DATE = 61;

  protected static final int  ACTUAL_LABOR_COST = 66;
  protected static final int  ACTUAL_NON_LABOR_COST = 67;
  protected static final int  ACTUAL_MATERIAL_COST = 68;
  protected static final int  ACTUAL_COST = 69;
  protected static final int  REMAINING_LATE_LABOR_COST = 85;
  protected static final int  REMAINING_LATE_NON_LABOR_COST = 87;
  protected static final int  REMAINING_LATE_MATERIAL_COST = 89;
  protected static final int  REMAINING_LATE_COST = 91;


  protected static final int  LABOR_UNITS_COMPLETE_PERCENT = 97;
  protected static final int  NON_LABOR_UNITS_COMPLETE_PERCENT = 98;

  protected static final int  REMAINING_START = 73;
  protected static final int  REMAINING_LABOR_COST = 84;
  protected static final int  REMAINING_NON_LABOR_COST = 86;
  protected static final int  REMAINING_MATERIAL_COST = 88;
  protected static final int  REMAINING_COST = 90;

  protected static final int  ACTIVITY_STATUS = 119;

  protected static final int  PROJECT_PLANNED_START = 39;
  protected static final int  PROJECT_RESTART_DATE = 40;
  protected static final int  DATA_DATE = 46;
  protected static final int  ACTUAL_DURATION = 62;
  protected static final int  ACTUAL_LABOR_UNITS = 63;
  protected static final int  ACTUAL_NON_LABOR_UNITS = 64;
  protected static final int  PLANNED_LABOR_COST = 55;
  protected static final int  PLANNED_NON_LABOR_COST = 56;
  protected static final int  PLANNED_MATERIAL_COST = 57;
  protected static final int  PLANNED_COST = 58;
  protected static final int  PLANNED_EXPENSE_COST = 93;
  protected static final int  ACTUAL_EXPENSE_COST = 94;
  protected static final int  REMAINING_EXPENSE_COST = 95;
  protected static final int  EXTERNAL_EARLY_START_DATE = 126;
  protected static final int  START_DATE = 103;
  protected static final int  CONSTRAINT_TYPE = 124;
  protected static final int  PROJECT_ID = 4;
  protected static final int  PROJECT_WBS_ID = 14;
  protected static final int  SUSPEND_DATE = 108;
  protected static final int  RESUME_DATE = 109;
  protected static final int  CODE_TYPES_ASSIGNED = 243;


  /**
   * Fills CODE_TYPES_ASSIGNED with a comma-joined list of the code type ids assigned to each
   * activity, in the order the query returns them. An activity with no taskactv rows gets null.
   */
  public void calc_ActivityCodeTypesAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
    int     colActivityId = getColumnIndex(ACTIVITY_ID, fieldColMap);
    int     colCodeTypesAssigned = getColumnIndex(CODE_TYPES_ASSIGNED, fieldColMap);
    String  sQuery;
    String  userFilter = getUserFilter();
    // With no user filter the query reads all of taskactv; with one, it is narrowed to the task
    // ids from buildTaskIdFilterQuery when that yields a filter.
    if ((userFilter == null) || (userFilter.length() == 0)) {
      sQuery = "SELECT task_id, actv_code_type_id FROM taskactv";
    }
    else {
      String sFilter = buildTaskIdFilterQuery();
      if (sFilter == null) {
        sQuery = new StringBuilder("SELECT task_id, actv_code_type_id FROM taskactv").toString();
      }
      else {
        sQuery = new StringBuilder("SELECT task_id, actv_code_type_id FROM taskactv")
          .append(" WHERE task_id IN (").append(sFilter).append(")")
          .toString();
      }
    }

    PrmRowSet rs = boEngine.executeSelect(sQuery, getBindParams(1));
    // When the query returns nothing, the method returns before the row loop, so existing
    // CODE_TYPES_ASSIGNED values are left as they were rather than set to null.
    if (rs == null || rs.size() == 0) {
      return;
    }

    Map<String, String> hmIds = new HashMap<String, String>();
    rs.beforeFirst();
    while (rs.next()) {
      String sId = rs.getString(1);
      String sCodeTypeId = rs.getString(2);

      String sOld = hmIds.get(sId);
      if (sOld == null) {
        hmIds.put(sId, sCodeTypeId);
      }
      else {
        // A duplicate task/code-type pair is appended again, e.g. rows (7,3),(7,5),(7,3) give
        // "3,5,3".
        hmIds.put(sId, sOld + "," + sCodeTypeId);
      }
    }


    prs.beforeFirst();
    while (prs.next()) {
      String sId = prs.getString(colActivityId);
      prs.updateString(colCodeTypesAssigned, hmIds.get(sId));
    }
  }


  /**
   * Sets PROJECT_WBS_ID to the WbsId of the project-level WBS row (ProjectFlag='Y') for each row's
   * ProjectId. Rows whose project has no such WBS row keep their old value.
   */
  public void calc_ProjectWbsId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException {
    int colProjectId = getColumnIndex(PROJECT_ID, fieldColMap);
    int colProjectWbsId = getColumnIndex(PROJECT_WBS_ID, fieldColMap);

    List<String> list = new ArrayList<String>();
    prs.beforeFirst();
    while (prs.next()) {
      String projId = prs.getString(colProjectId);
      // Collects distinct non-empty project ids so the OR clause names each project once. The list
      // keeps insertion order, and contains() makes this quadratic in the number of distinct
      // projects.
      if (!prs.wasNull() && projId != null && projId.length() > 0 && !list.contains(projId)) {
        list.add(projId);
      }
    }

    String projIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_ProjectId, list);
    PrmRowSet prsWbs = null;
    if (projIdFilter != null && projIdFilter.length() > 0) {
      CalculateEngine engine = BOEngineFactory.createCalculateEngine(boEngine, ProjwbsDef.PROJWBS_BO_NAME);
      prsWbs
        = engine.getObjects(ProjwbsDef.PROJWBS_BO_NAME, "ProjectId, WbsId",
                            projIdFilter + "AND ProjectFlag='Y'");
    }

    // No projects or no project WBS rows: nothing is written.
    if (prsWbs == null || prsWbs.size() <= 0) {
      return;
    }

    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
    // Key lookup is on column 1 (ProjectId); findRowByKey returns a 1-based row, and a value of 0
    // or less means not found.
    keyColumn.setKeyColumn(1);

    prs.beforeFirst();
    while (prs.next()) {
      int projId = prs.getInt(colProjectId);
      int row = keyColumn.findRowByKey(projId);
      if (row > 0) {
        prsWbs.absolute(row);
        prs.updateInt(colProjectWbsId, prsWbs.getInt(2));
      }
    }
  }


  /**
   * Sets WBS_PHASE to the phase name of each activity's WBS. The query selects every task in the
   * listed WBS ids, not only the tasks in prs.
   */
  public void calc_WbsPhase(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException, IOException {
    int     colActivityId = getColumnIndex(ACTIVITY_ID, fieldColMap);
    int     colWbsId = getColumnIndex(WBS_ID, fieldColMap);
    int     colWbsPhase = getColumnIndex(WBS_PHASE, fieldColMap);

    Set<String> wbsIds = new HashSet<String>();
    prs.beforeFirst();
    while (prs.next()) {
      wbsIds.add(prs.getString(colWbsId));
    }

    String filter = SQLStatementUtil.getKeyORClause("w.wbs_id", wbsIds);
    String query = "select t.task_id, p.phase_name from task t, projwbs w, phase p where (t.wbs_id = w.wbs_id) and (w.phase_id = p.phase_id) and " + filter;
    PrmRowSet rs = boEngine.executeSelect(query);
    // An empty result returns early, so WBS_PHASE is not cleared for these rows.
    if (rs == null || rs.size() == 0) {
      return;
    }

    Map<String, String> taskToPhase = new HashMap<String, String>();
    rs.beforeFirst();
    while (rs.next()) {
      String taskId = rs.getString(1);
      String phaseName = rs.getString(2);
      taskToPhase.put(taskId, phaseName);
    }

    prs.beforeFirst();
    while (prs.next()) {
      String taskId = prs.getString(colActivityId);
      // Activities whose WBS has no phase get null.
      prs.updateString(colWbsPhase, taskToPhase.get(taskId));
    }
  }

  /**
   * PLANNED_COST is the sum of labor, nonlabor, expense and material planned cost, e.g. 100 + 50 +
   * 20 + 5 = 175. A null column reads as 0 through getDouble.
   */
  public void calc_PlannedCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colPlannedLaborCost = getColumnIndex(PLANNED_LABOR_COST, fieldColMap);
    int colPlannedNonLaborCost = getColumnIndex(PLANNED_NON_LABOR_COST, fieldColMap);
    int colPlannedExpenseCost = getColumnIndex(PLANNED_EXPENSE_COST, fieldColMap);
    int colPlannedMaterialCost = getColumnIndex(PLANNED_MATERIAL_COST, fieldColMap);
    int colPlannedCost = getColumnIndex(PLANNED_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dPLC = prs.getDouble(colPlannedLaborCost);
      double dPNLC = prs.getDouble(colPlannedNonLaborCost);
      double dPEC = prs.getDouble(colPlannedExpenseCost);
      double dPMC = prs.getDouble(colPlannedMaterialCost);
      prs.updateDouble(colPlannedCost, dPLC + dPNLC + dPEC + dPMC);
    }
  }


  /**
   * DATA_DATE is the later of the project planned start and restart date, or whichever of them is
   * non-null; it is null when both are null.
   */
  public void calc_DataDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int       colProjPlannedStart = getColumnIndex(PROJECT_PLANNED_START, fieldColMap);
    int       colProjRestartDate = getColumnIndex(PROJECT_RESTART_DATE, fieldColMap);
    int       colDataDate = getColumnIndex(DATA_DATE, fieldColMap);
    PrmRowSetMetaData rsmd = (PrmRowSetMetaData )prs.getMetaData();
    int       colDataDateType = rsmd.getColumnType(colDataDate);

    prs.beforeFirst();
    while (prs.next()) {
      java.sql.Date projPlannedStart = prs.getDate(colProjPlannedStart);
      java.sql.Date projRestartDate = prs.getDate(colProjRestartDate);
      java.sql.Date dataDate;
      if (projRestartDate == null) {
        dataDate = projPlannedStart;
      }
      else if (projPlannedStart == null) {
        dataDate = projRestartDate;
      }
      else {
        // Equal dates take the restart date, which is the same day either way.
        if (projRestartDate.before(projPlannedStart)) {
          dataDate = projPlannedStart;
        }
        else {
          dataDate = projRestartDate;
        }
      }

      if (dataDate == null) {
        prs.updateObject(colDataDate, null);
      }
      else {
        // The value is written in the column's own SQL type. A column of any other type is left
        // unchanged.
        switch (colDataDateType) {
        case java.sql.Types.DATE:
          prs.updateDate(colDataDate, dataDate);
          break;

        case java.sql.Types.TIME:
          prs.updateTime(colDataDate, new java.sql.Time(dataDate.getTime()));
          break;

        case java.sql.Types.TIMESTAMP:
          prs.updateTimestamp(colDataDate, new java.sql.Timestamp(dataDate.getTime()));
          break;
        }
      }
    }
  }


  /**
   * Computes ACTUAL_DURATION. In calendar-based mode it is the project calendar duration from
   * actual start to actual progress date. Otherwise it depends on activity status, and the
   * activity calendar is used.
   */
  public void calc_ActualDuration(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException {
    if (isCalendarBased()) {
      int  colActualStart = getColumnIndex(ACTUAL_START, fieldColMap);
      int  colActualProgressDate = getColumnIndex(ACTUAL_PROGRESS_DATE, fieldColMap);
      int  colActualDuration = getColumnIndex(ACTUAL_DURATION, fieldColMap);
      // Field id 16 is used here as the project calendar column.
      int  colProjectCalendarId = getColumnIndex(16, fieldColMap);

      PTransaction            transaction = boEngine.getPTransaction();
      // Calendars are loaded before the loop so that cache.getCalendar can find every calendar id
      // referenced by the rows.
      loadCalendars(transaction, prs, colProjectCalendarId);
      GlobalCache             cache = transaction.getGlobalCache();

      prs.beforeFirst();
      while (prs.next()) {
        java.sql.Date actualStart = prs.getDate(colActualStart);
        java.sql.Date actualProgressDate = prs.getDate(colActualProgressDate);

        // A missing start or progress date gives a duration of 0 rather than null.
        if (actualStart == null || actualProgressDate == null) {
          prs.updateDouble(colActualDuration, 0);
        }
        else {
          int calendarId = prs.getInt(colProjectCalendarId);
          CalendarFacade facade = cache.getCalendar(transaction, calendarId);
          prs.updateDouble(colActualDuration,  CalendarUtil.getDuration(facade, actualStart, actualProgressDate).doubleValue());
        }
      }
    }
    else {
      int             colActivityStatus = getColumnIndex(ACTIVITY_STATUS, fieldColMap);
      int             colRemainingStart = getColumnIndex(REMAINING_START, fieldColMap);
      int             colActualStart = getColumnIndex(ACTUAL_START, fieldColMap);
      int             colActualFinish = getColumnIndex(ACTUAL_FINISH, fieldColMap);
      int             colDataDate = getColumnIndex(DATA_DATE, fieldColMap);
      int             colCalendarId = getColumnIndex(CALENDAR_ID, fieldColMap);
      int             colActualDuration = getColumnIndex(ACTUAL_DURATION, fieldColMap);
      int             colSuspendDate = getColumnIndex(SUSPEND_DATE, fieldColMap);
      int             colResumeDate = getColumnIndex(RESUME_DATE, fieldColMap);

      loadCalendars(boEngine.getPTransaction(), prs, colCalendarId);

      prs.beforeFirst();
      while (prs.next()) {
        // Statuses other than in progress and completed keep this 0.
        double duration = 0;
        ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
        java.sql.Date suspendDate = prs.getDate(colSuspendDate);
        java.sql.Date resumeDate =  prs.getDate(colResumeDate);
        if (activityStatus == ActivityStatus.IN_PROGRESS) {
          java.sql.Date actualStartDate =  prs.getDate(colActualStart);
          java.sql.Date dataDate =  prs.getDate(colDataDate);
          java.sql.Date remainingStart =  prs.getDate(colRemainingStart);
          java.sql.Date actProgressDate;

          // The data date is used as the progress point only when it falls on or after the actual
          // start and before the remaining start; otherwise the remaining start is used.
          // calc_ActualProgressDate requires the actual start to be strictly before the data date,
          // so the two differ when the data date equals the actual start.
          if (actualStartDate != null && remainingStart != null && dataDate != null
              && (!dataDate.before(actualStartDate)) && remainingStart.after(dataDate))
            actProgressDate = dataDate;
          else
            actProgressDate = remainingStart;

          CalendarFacade calendar = boEngine.getPTransaction().getCalendar(prs.getInt(colCalendarId));
          // Suspend and resume dates are passed so the span between them can be excluded.
          Duration dur = ActivityAssignmentDatesUtil.getDuration(calendar, activityStatus, prs.getDate(colActualStart), actProgressDate,
                    suspendDate, resumeDate, 3);
          duration = dur.doubleValue();
        }
        else if (activityStatus == ActivityStatus.COMPLETED) {
          CalendarFacade calendar = boEngine.getPTransaction().getCalendar(prs.getInt(colCalendarId));
          Duration dur = ActivityAssignmentDatesUtil.getDuration(calendar, activityStatus, prs.getDate(colActualStart), prs.getDate(colActualFinish),
                    suspendDate, resumeDate, 3);
          duration = dur.doubleValue();
        }

        prs.updateDouble(colActualDuration,  duration);
      }
    }
  }


  /**
   * ACTUAL_PROGRESS_DATE is chosen by status. For in progress it is the data date when the actual
   * start is before the data date and the remaining start is after it, else the remaining start.
   * For completed it is the actual finish. For all other statuses it is null. It is always written
   * as a Timestamp.
   */
  public void calc_ActualProgressDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int             colActivityStatus = getColumnIndex(ACTIVITY_STATUS, fieldColMap);
    int             colRemainingStart = getColumnIndex(REMAINING_START, fieldColMap);
    int             colActualStart = getColumnIndex(ACTUAL_START, fieldColMap);
    int             colActualFinish = getColumnIndex(ACTUAL_FINISH, fieldColMap);
    int             colDataDate = getColumnIndex(DATA_DATE, fieldColMap);
    int             colActualProgressDate = getColumnIndex(ACTUAL_PROGRESS_DATE, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      ActivityStatus activityStatus = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));
      java.sql.Date actProgressDate = null;

      if (activityStatus == ActivityStatus.IN_PROGRESS) {
        java.sql.Date actualStartDate =  prs.getDate(colActualStart);
        java.sql.Date dataDate =  prs.getDate(colDataDate);
        java.sql.Date remainingStart =  prs.getDate(colRemainingStart);

        if (actualStartDate != null && remainingStart != null && dataDate != null && actualStartDate.before(dataDate)
            && remainingStart.after(dataDate))
          actProgressDate = dataDate;
        else
          actProgressDate = remainingStart;
      }
      else if (activityStatus == ActivityStatus.COMPLETED) {
        actProgressDate = prs.getDate(colActualFinish);
      }

      if (actProgressDate == null) {
        prs.updateObject(colActualProgressDate, null);
      }
      else {
        prs.updateTimestamp(colActualProgressDate, new java.sql.Timestamp(actProgressDate.getTime()));
      }
    }
  }


  /**
   * ACTUAL_COST is the sum of the four actual cost parts, with nulls counted as 0.
   */
  public void calc_ActualCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualLaborCost = getColumnIndex(ACTUAL_LABOR_COST, fieldColMap);
    int colActualNonLaborCost = getColumnIndex(ACTUAL_NON_LABOR_COST, fieldColMap);
    int colActualExpenseCost = getColumnIndex(ACTUAL_EXPENSE_COST, fieldColMap);
    int colActualMaterialCost = getColumnIndex(ACTUAL_MATERIAL_COST, fieldColMap);
    int colActualCost = getColumnIndex(ACTUAL_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dALC = prs.getDouble(colActualLaborCost);
      double dANLC = prs.getDouble(colActualNonLaborCost);
      double dAEC = prs.getDouble(colActualExpenseCost);
      double dAMC = prs.getDouble(colActualMaterialCost);
      prs.updateDouble(colActualCost, dALC + dANLC + dAEC + dAMC);
    }
  }


  /**
   * REMAINING_COST is the sum of the four remaining cost parts, with nulls counted as 0.
   */
  public void calc_RemainingCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colRemainingLaborCost = getColumnIndex(REMAINING_LABOR_COST, fieldColMap);
    int colRemainingNonLaborCost = getColumnIndex(REMAINING_NON_LABOR_COST, fieldColMap);
    int colRemainingExpenseCost = getColumnIndex(REMAINING_EXPENSE_COST, fieldColMap);
    int colRemainingMaterialCost = getColumnIndex(REMAINING_MATERIAL_COST, fieldColMap);
    int colRemainingCost = getColumnIndex(REMAINING_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dRLC = prs.getDouble(colRemainingLaborCost);
      double dRNLC = prs.getDouble(colRemainingNonLaborCost);
      double dREC = prs.getDouble(colRemainingExpenseCost);
      double dRMC = prs.getDouble(colRemainingMaterialCost);
      prs.updateDouble(colRemainingCost, dRLC + dRNLC + dREC + dRMC);
    }
  }


  /**
   * REMAINING_LATE_COST is the sum of the four remaining late cost parts; field id 96 supplies the
   * expense part.
   */
  public void calc_RemainingLateCost(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colRemainingLateLaborCost = getColumnIndex(REMAINING_LATE_LABOR_COST, fieldColMap);
    int colRemainingLateNonLaborCost = getColumnIndex(REMAINING_LATE_NON_LABOR_COST, fieldColMap);
    int colRemainingLateExpenseCost = getColumnIndex(96, fieldColMap);
    int colRemainingLateMaterialCost = getColumnIndex(REMAINING_LATE_MATERIAL_COST, fieldColMap);
    int colRemainingLateCost = getColumnIndex(REMAINING_LATE_COST, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dRLC = prs.getDouble(colRemainingLateLaborCost);
      double dRNLC = prs.getDouble(colRemainingLateNonLaborCost);
      double dREC = prs.getDouble(colRemainingLateExpenseCost);
      double dRMC = prs.getDouble(colRemainingLateMaterialCost);
      prs.updateDouble(colRemainingLateCost, dRLC + dRNLC + dREC + dRMC);
    }
  }

  /**
   * The result is a fraction, not scaled by 100: 30 actual over 120 at completion gives 0.25. A
   * total within DoubleType's tolerance of zero gives 0 instead of dividing.
   */
  public void calc_LaborUnitsCompletePercent(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualLaborUnits = getColumnIndex(ACTUAL_LABOR_UNITS, fieldColMap);
    // Field id 111 supplies the at-completion labor units.
    int colAtCompletionLaborUnits = getColumnIndex(111, fieldColMap);
    int colLaborUnitsCompletePercent = getColumnIndex(LABOR_UNITS_COMPLETE_PERCENT, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double percent = 0;
      double dTotal = prs.getDouble(colAtCompletionLaborUnits);
      if (DoubleType.NE(dTotal, 0)) {
        percent = prs.getDouble(colActualLaborUnits) / dTotal;
      }
      prs.updateDouble(colLaborUnitsCompletePercent, percent);
    }
  }


  /**
   * The result is a fraction, as for labor units; a zero total gives 0.
   */
  public void calc_NonLaborUnitsCompletePercent(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int colActualNonLaborUnits = getColumnIndex(ACTUAL_NON_LABOR_UNITS, fieldColMap);
    // Field id 112 supplies the at-completion nonlabor units.
    int colAtCompletionNonLaborUnits = getColumnIndex(112, fieldColMap);
    int colNonLaborUnitsCompletePercent = getColumnIndex(NON_LABOR_UNITS_COMPLETE_PERCENT, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      double dTotal = prs.getDouble(colAtCompletionNonLaborUnits);
      double percent = 0;

      if (DoubleType.NE(dTotal, 0)) {
        percent = prs.getDouble(colActualNonLaborUnits) / dTotal;
      }
      prs.updateDouble(colNonLaborUnitsCompletePercent, percent);
    }
  }


  /**
   * START_DATE is the remaining start for not-started activities and the actual start for all
   * other statuses. For timestamp columns the Timestamp subclass marks whether the date is actual,
   * constrained, or neither.
   */
  public void calc_StartDate(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    int     colActualStart = getColumnIndex(ACTUAL_START, fieldColMap);
    int     colRemainingStart = getColumnIndex(REMAINING_START, fieldColMap);
    int     colActivityStatus = getColumnIndex(ACTIVITY_STATUS, fieldColMap);
    int     colConstraintType = getColumnIndex(CONSTRAINT_TYPE, fieldColMap);
    // Field id 239 is read as a second constraint type. Either constraint being start-related, or
    // any external early start, marks the date as constrained.
    int     colConstraintType2 = getColumnIndex(239, fieldColMap);
    int     colStartDate = getColumnIndex(START_DATE, fieldColMap);
    int     colExternalEarlyStartDate = getColumnIndex(EXTERNAL_EARLY_START_DATE, fieldColMap);
    PrmRowSetMetaData rsmd = (PrmRowSetMetaData )prs.getMetaData();
    int     colStartDateType = rsmd.getColumnType(colStartDate);

    prs.beforeFirst();
    while (prs.next()) {
      java.sql.Date startDate;
      boolean bActual = false;
      boolean bHasConstraint = false;

      ActivityStatus activityStatus
        = ActivityStatus.getActivityStatus(prs.getString(colActivityStatus));

      ConstraintType constraintType
        = ConstraintType.getConstraintType(prs.getString(colConstraintType));
      ConstraintType constraintType2
        = ConstraintType.getConstraintType(prs.getString(colConstraintType2));
      java.sql.Date externalEarlyStart = prs.getDate(colExternalEarlyStartDate);

      if (activityStatus == ActivityStatus.NOT_STARTED) {
        startDate = prs.getDate(colRemainingStart);
      }
      else {
        bActual = true;
        startDate = prs.getDate(colActualStart);
      }

      if (constraintType == ConstraintType.START_ON
          || constraintType == ConstraintType.START_ON_OR_AFTER
          || constraintType == ConstraintType.START_ON_OR_BEFORE
          || constraintType == ConstraintType.MANDATORY_START
          || constraintType2 == ConstraintType.START_ON
          || constraintType2 == ConstraintType.START_ON_OR_AFTER
          || constraintType2 == ConstraintType.START_ON_OR_BEFORE
          || constraintType2 == ConstraintType.MANDATORY_START
          || externalEarlyStart != null) {
        bHasConstraint = true;
      }

      if (startDate == null) {
        prs.updateObject(colStartDate, null);
      }
      else {
        switch (colStartDateType) {
        case java.sql.Types.DATE:
          prs.updateDate(colStartDate, startDate);
          break;

        case java.sql.Types.TIME:
          prs.updateTime(colStartDate, new java.sql.Time(startDate.getTime()));
          break;

        case java.sql.Types.TIMESTAMP:
          // Actual takes precedence over constraint, so a started activity with a start constraint
          // is still written as PrmTimestamp.
          if (bActual) {
            prs.updateTimestamp(colStartDate, new PrmTimestamp(startDate.getTime()));
          }
          else if (bHasConstraint) {
            prs.updateTimestamp(colStartDate, new PrmTimestampWithConstraint(startDate.getTime()));
          }
          else {
            prs.updateTimestamp(colStartDate, new java.sql.Timestamp(startDate.getTime()));
          }
          break;
        }
      }
    }
  }
}
