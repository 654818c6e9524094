package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityCE extends OriCalculateEngine
{
    // activity expenses grouped by object id
    private Map<ObjectId, List<ActivityExpense>> activityExpenseMap;

    /**
     * Updates the Activity Finish Date based on the rules below:
     * - if status is not completed then change the Finish date to be the Remaining Finish date.
     * - if status is completed, then change the Finish date to be the Actual Finish date
     */
    public void calc_FinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException
    {
        int nColActFinish = getColumnIndex(60, mapColType);
        int nColRemFinish = getColumnIndex(74, mapColType);
        int nColStatus = getColumnIndex(119, mapColType);
        int nColFinish = getColumnIndex(104, mapColType);
        int nColPrimConst = getColumnIndex(124, mapColType);
        int nColSecConst = getColumnIndex(239, mapColType);
        int nColLateFinish = getColumnIndex(127, mapColType);

        PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prsUpd.getMetaData();
        // The column type is read once because it is the same for every row.
        int nColFinType = rsmd.getColumnType(nColFinish);

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            ConstraintType primConst = ConstraintType.getConstraintType(prsUpd.getString(nColPrimConst));
            ConstraintType secConst = ConstraintType.getConstraintType(prsUpd.getString(nColSecConst));
            java.sql.Date sqlLateFinish = prsUpd.getDate(nColLateFinish);

            boolean bActual = false;
            boolean bHasConstraint = false;

            java.sql.Date dtFinish;
            if (eStatus == ActivityStatus.COMPLETED) {
                bActual = true;
                dtFinish = prsUpd.getDate(nColActFinish);
            }
            else {
                dtFinish = prsUpd.getDate(nColRemFinish);
            }

            // Any finish-type constraint on either the primary or secondary slot, or any late
            // finish date, marks the finish as constrained.
            if (primConst == ConstraintType.FINISH_ON ||
                    primConst == ConstraintType.FINISH_ON_OR_AFTER ||
                    primConst == ConstraintType.FINISH_ON_OR_BEFORE ||
                    primConst == ConstraintType.MANDATORY_FINISH ||
                    secConst == ConstraintType.FINISH_ON ||
                    secConst == ConstraintType.FINISH_ON_OR_AFTER ||
                    secConst == ConstraintType.FINISH_ON_OR_BEFORE ||
                    secConst == ConstraintType.MANDATORY_FINISH ||
                    sqlLateFinish != null) {
                bHasConstraint = true;
            }
            // A missing actual or remaining finish clears the target column and skips the type
            // switch.
            if (dtFinish == null) {
                prsUpd.updateObject(nColFinish, null);
                continue;
            }
            // The value is written in the shape of the finish column's declared SQL type; any
            // other type leaves the column untouched.
            switch (nColFinType) {
            case Types.DATE: // date only
                prsUpd.updateDate(nColFinish, dtFinish);
                break;
            case Types.TIME: // time only
                prsUpd.updateTime(nColFinish, new Time(dtFinish.getTime()));
                break;
            case Types.TIMESTAMP: // date & time
                // The timestamp subtype carries the kind of finish: actual beats constrained, and
                // a plain Timestamp is used only when neither applies.
                if (bActual) {
                    prsUpd.updateTimestamp(nColFinish, new PrmTimestamp(dtFinish.getTime()));
                }
                else
                if (bHasConstraint) {
                    prsUpd.updateTimestamp(nColFinish, new PrmTimestampWithConstraint(dtFinish.getTime()));
                }
                else {
                    prsUpd.updateTimestamp(nColFinish, new Timestamp(dtFinish.getTime()));
                }
                break;
            default:
                break;
            }
        }
    }

    public void calc_PhysicalPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int nColActId = getColumnIndex(0, mapColType);
        int nColPhysPct = getColumnIndex(129, mapColType);
        int nColDBPhysPct = getColumnIndex(130, mapColType);
        int nColPctUseSteps = getColumnIndex(37, mapColType);

        Set<Object> setActId = new HashSet<Object>();

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            // A null flag column would throw here, so callers are expected to supply a value for
            // every row.
            if (prsUpd.getString(nColPctUseSteps).equalsIgnoreCase("Y")) {
                setActId.add(prsUpd.getObject(nColActId));
            }
            // Every row first takes the stored physical percent, so rows that do not use steps, or
            // whose steps find no taskproc rows, keep that value.
            prsUpd.updateObject(nColPhysPct, prsUpd.getObject(nColDBPhysPct));
        }
        if (setActId.size() > 0) {
            PrmRowSet prsTst;
            // A single activity uses a bound parameter; several activities are expanded into an OR
            // clause on task_id.
            if (setActId.size() == 1) {
                String sQuery = "SELECT task_id, count(task_id) num, sum(proc_wt) wt, sum(complete_pct) pct, sum(proc_wt * complete_pct) wtpct " +
                        "FROM taskproc WHERE task_id = ? group by task_id";
                prsTst = dbAccess.executeSelect(sQuery, 4, setActId.iterator().next());
            }
            else {
                String sQuery = "SELECT task_id, count(task_id) num, sum(proc_wt) wt, sum(complete_pct) pct, sum(proc_wt * complete_pct) wtpct " +
                        "FROM taskproc WHERE " + SQLStatementUtil.getKeyORClause("task_id", setActId) + " group by task_id";
                prsTst = dbAccess.executeSelect(sQuery);
            }

            PrmRowSetKeyColumn key = new PrmRowSetKeyColumn(prsUpd);
            key.setKeyColumn(nColActId);
            prsTst.beforeFirst();
            while (prsTst.next()) {
                // Each grouped taskproc row is matched back to its update row by activity id; ids
                // with no matching row are skipped.
                int nRes = key.findRowByKey(prsTst.getInt(1));
                if (nRes > 0) {
                    prsUpd.absolute(nRes);
                    // percent complete based on the activity steps
                    double dPct;
                    // weight is greater then zero just divide wtpct / wt
                    double dWt = prsTst.getDouble(3);
                    // A positive weight sum gives a weighted mean; e.g. steps weighted 1 and 3 at
                    // 100% and 0% give wtpct 100, wt 4, so 100 * 0.01 / 4 = 0.25.
                    if (dWt > 0) {
                        double dWtPct = prsTst.getDouble(5);
                        // The step percents are stored on a 0 to 100 scale, so 0.01 brings the
                        // result to the 0 to 1 fraction used by the other percent-complete
                        // columns.
                        dPct = dWtPct * 0.01d / dWt;
                    }
                    else {
                        // we divide the pct sum by the num of table steps
                        dPct = prsTst.getDouble(4) * 0.01d / prsTst.getInt(2);
                    }
                    prsUpd.updateDouble(nColPhysPct, dPct);
                }
            }
        }
    }

    public void calc_DurationPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException
    {
        int nDurPctComplete = getColumnIndex(131, mapColType);
        int nPlannedDur = getColumnIndex(50, mapColType);
        int nRemDur = getColumnIndex(77, mapColType);
        int nColStatus = getColumnIndex(119, mapColType);

        // we must have the activity id column
        int nColActId = getColumnIndex(0, mapColType);
        // Rollups without the activity id column are refused before any row is changed.
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                double dPlannedDur = prsUpd.getDouble(nPlannedDur);
                // A zero planned duration leaves the percent at zero instead of dividing by zero.
                if (dPlannedDur != 0) {
                    // Percent is the share of planned duration already used; e.g. planned 10 and
                    // remaining 4 give 0.6. Remaining above planned would go negative, so it is
                    // clamped at zero.
                    dPct = (dPlannedDur - prsUpd.getDouble(nRemDur)) / dPlannedDur;
                    if (dPct < 0) {
                        dPct = 0;
                    }
                }
            }
            prsUpd.updateDouble(nDurPctComplete, dPct);
        }
    }

    public void calc_UnitsPercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        int nUnitsPctComplete = getColumnIndex(132, mapColType);
        int nActUnits = getColumnIndex(65, mapColType);
        int nActCompUnits = getColumnIndex(113, mapColType);
        int nColStatus = getColumnIndex(119, mapColType);

        prsUpd.beforeFirst();
        // we must have the activity id column
        int nColActId = getColumnIndex(0, mapColType);
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }
        while (prsUpd.next()) {
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                double dAtCompUnits = prsUpd.getDouble(nActCompUnits);
                // A zero at-completion value leaves the percent at zero; the result is not capped
                // at 1, so actual units above at completion give more than 100%.
                if (dAtCompUnits != 0) {
                    dPct = prsUpd.getDouble(nActUnits) / dAtCompUnits;
                }
            }
            prsUpd.updateDouble(nUnitsPctComplete, dPct);
        }
    }

    public void calc_PercentComplete(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        int nPlannedDur = getColumnIndex(50, mapColType);
        int nRemDur = getColumnIndex(77, mapColType);
        int nActUnits = getColumnIndex(65, mapColType);
        int nActCompUnits = getColumnIndex(113, mapColType);
        int nPctComplType = getColumnIndex(128, mapColType);
        int nPctComplete = getColumnIndex(133, mapColType);
        int nPhysPctComplete = getColumnIndex(129, mapColType);
        int nColStatus = getColumnIndex(119, mapColType);

        prsUpd.beforeFirst();
        // we must have the activity id column
        int nColActId = getColumnIndex(0, mapColType);
        if (nColActId == -1) {
            throw new PrmRowSetException("Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
        }
        while (prsUpd.next()) {
            PercentCompleteType ePctType = PercentCompleteType.getPercentCompleteType(prsUpd.getString(nPctComplType));
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            double dPct = 0.0;
            // Physical percent is taken as is whatever the status, so it is not forced to 1 for
            // completed or 0 for not started activities.
            if (ePctType == PercentCompleteType.PHYSICAL) {
                dPct = prsUpd.getDouble(nPhysPctComplete);
            }
            else
            if (eStatus == ActivityStatus.COMPLETED) {
                dPct = 1.0;
            }
            else
            if (eStatus == ActivityStatus.NOT_STARTED) {
                // already zero
            }
            else {
                // Any type other than physical or units falls back to the duration rule.
                if (ePctType == PercentCompleteType.UNITS) {
                    double dAtCompUnits = prsUpd.getDouble(nActCompUnits);
                    if (dAtCompUnits != 0) {
                        dPct = prsUpd.getDouble(nActUnits) / dAtCompUnits;
                    }
                }
                else {
                    double dPlannedDur = prsUpd.getDouble(nPlannedDur);
                    if (dPlannedDur != 0) {
                        dPct = (prsUpd.getDouble(nPlannedDur) - prsUpd.getDouble(nRemDur)) / dPlannedDur;
                        if (dPct < 0) {
                            dPct = 0;
                        }
                    }
                }
            }
            prsUpd.updateDouble(nPctComplete, dPct);
        }
    }

    public void calc_AtCompletionDuration(PrmRowSet prsUpd, Map<String, Integer> mapColType)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        int nCalendarId = getColumnIndex(15, mapColType);
        // Without a calendar column the duration is a plain date difference between start and
        // finish.
        if (nCalendarId < 0) {
            calcDateDifference(prsUpd, mapColType, -1, 103, 104, 110);
            return;
        }
        int nStart = getColumnIndex(103, mapColType);
        int nFinish = getColumnIndex(104, mapColType);
        int nSuspenDate = getColumnIndex(108, mapColType);
        int nResumeDate = getColumnIndex(109, mapColType);

        int nColStatus = getColumnIndex(119, mapColType);

        int nColAtCompDur = getColumnIndex(110, mapColType);

        // Calendars for every row must be loaded before the loop, which looks each one up by id.
        loadCalendars(dbAccess.getPTransaction(), prsUpd, nCalendarId);

        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            CalendarFacade calFacade = dbAccess.getPTransaction().getCalendar(prsUpd.getInt(nCalendarId));
            ActivityStatus eStatus = ActivityStatus.getActivityStatus(prsUpd.getString(nColStatus));
            //Get the duration of the activity
            Duration duration = ActivityAssignmentDatesUtil
                    .getDuration(calFacade, eStatus,
                            prsUpd.getDate(nStart),
                            prsUpd.getDate(nFinish),
                            prsUpd.getDate(nSuspenDate),
                            prsUpd.getDate(nResumeDate),
                            4);
            prsUpd.updateDouble(nColAtCompDur, duration.doubleValue());
        }
    }

    public void calc_AtCompletionUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 65, 83, 113);
    }

    public void calc_AtCompletionLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 66, 84, 114);
    }

    public void calc_AtCompletionNonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 67, 86, 115);
    }

    public void calc_AtCompletionMaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 68, 88, 116);
    }

    public void calc_AtCompletionCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 69, 90, 117);
    }

    public void calc_AtCompletionExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcAtCompletionValue(prsUpd, mapColType, 94, 95, 118);
    }

    public void calc_DaysLate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDateDifference(prsUpd, mapColType, 15, 175, 104, 137);
    }

    public void calc_VarStartDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDateDifference(prsUpd, mapColType, 15, 103, 174, 194);
    }

    public void calc_VarFinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDateDifference(prsUpd, mapColType, 15, 104, 175, 195);
    }

    public void calc_Var1StartDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDateDifference(prsUpd, mapColType, 15, 103, 283, 294);
    }

    public void calc_Var1FinishDate(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException, PhoenixException {
        calcDateDifference(prsUpd, mapColType, 15, 104, 284, 295);
    }

    /**
     * Variance is the difference between the baseline planned column and the at-completion column,
     * stored in the variance column.
     */
    private void calcVariance(PrmRowSet prsUpd,
                              Map<String, Integer> mapColType,
                              int iColBLPlannedId,
                              int iColAtCompletionId,
                              int iColVariance) throws SQLException, PrmRowSetException {
        calcValueDifference(prsUpd, mapColType, iColBLPlannedId, iColAtCompletionId, iColVariance);
    }

    public void calc_VarExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 178, 118, 186);
    }

    public void calc_VarLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 179, 114, 187);
    }

    public void calc_VarNonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 180, 115, 188);
    }

    public void calc_VarMaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 181, 116, 189);
    }

    public void calc_VarCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 182, 117, 190);
    }

    public void calc_VarLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 183, 111, 191);
    }

    public void calc_VarNonLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 184, 112, 192);
    }

    public void calc_VarDuration(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 176, 110, 193);
    }

    public void calc_Var1ExpenseCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 296, 118, 286);
    }

    public void calc_Var1LaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 297, 114, 287);
    }

    public void calc_Var1NonLaborCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 298, 115, 288);
    }

    public void calc_Var1MaterialCost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 299, 116, 289);
    }

    public void calc_Var1Cost(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 300, 117, 290);
    }

    public void calc_Var1LaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 301, 111, 291);
    }

    public void calc_Var1NonLaborUnits(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 302, 112, 292);
    }

    public void calc_Var1Duration(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, PrmRowSetException {
        calcVariance(prsUpd, mapColType, 285, 110, 293);
    }

    public void calc_TimesheetActuals(PrmRowSet prsUpd, Map<String, Integer> mapColType) throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // An empty or null row set returns at once, so no query runs.
        if (prsUpd == null || !prsUpd.first()) {
            return;
        }

        int nColActivityId = getColumnIndex(0, mapColType);
        int nColHasActuals = getColumnIndex(138, mapColType);        // HasActuals

        // All flags are reset to zero first, so activities with no matching hours end with zero.
        prsUpd.beforeFirst();
        while (prsUpd.next()) {
            prsUpd.updateDouble(nColHasActuals, 0.0);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT taskrsrc.task_id, SUM( rsrchour.hr_cnt ) hr_cnt, SUM( rsrchour.ot_hr_cnt ) ot_hr_cnt ");
        sb.append("FROM taskrsrc, rsrchour ");
        sb.append("WHERE taskrsrc.taskrsrc_id=rsrchour.taskrsrc_id ");
        // Only work hours count: nonwork entries and zero-hour rows are left out, and only rows
        // whose timesheet flag is N.
        sb.append("AND nonwork_type_id IS NULL ");
        sb.append("AND task_ts_flag='N' ");
        sb.append("AND ((hr_cnt <> 0) OR (ot_hr_cnt <> 0))");

        String sResources = getUserFilter();
        // The task id filter is added only when a user filter exists; if no task id query can be
        // built, all tasks are read.
        if (sResources != null && sResources.length() > 0) {
            sResources = buildTaskIdFilterQuery();
            if (sResources != null) {
                sb.append(" AND taskrsrc.task_id IN (");
                sb.append(sResources);
                sb.append(")");
            }
        }

        sb.append(" GROUP BY taskrsrc.task_id");

        // getBindParams(1) must supply exactly the parameters that the filter query appends.
        PrmRowSet prsActuals = dbAccess.executeSelect(sb.toString(), getBindParams(1));

        if (prsActuals != null && prsActuals.size() > 0) {
            PrmRowSetKeyColumn key = new PrmRowSetKeyColumn(prsActuals);
            key.setKeyColumn(1);

            prsUpd.beforeFirst();
            while (prsUpd.next()) {
                int taskId = prsUpd.getInt(nColActivityId);
                int row = key.findRowByKey(taskId);

                // The row is also checked against the size of the actuals set before moving to it.
                if (row > 0 && row <= prsActuals.size()) {
                    prsActuals.absolute(row);

                    // The value written is total regular plus overtime hours, not just 0 or 1;
                    // e.g. 6 regular and 2 overtime hours give 8.
                    double dActuals = prsActuals.getDouble(2) + prsActuals.getDouble(3);
                    prsUpd.updateDouble(nColHasActuals, dActuals);
                }
            }
        }

    }

}
