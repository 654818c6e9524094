/*
 * Holds fixed tables that say, for each of 18 baseline fields, which activity field supplies its
 * value, with one table per budget option. PROJECT_BASELINE_FIELDS and PRIMARY_BASELINE_FIELDS
 * each list 18 field IDs. Each of the three Object[][] tables has 18 three-column rows, so row i
 * lines up with position i of either ID array. getBaseLineFieldList picks one table from two
 * flags. Columns are addressed with the FIELD_NAME_ constants.
 */
package com.pelsavia.bo.rules;

import com.pelsavia.bo.schema.def.ActivityDef;

/**
 * Class that keeps the mapping of fields between Baseline and How to populate them
 * based on the original fields in the activity
 * Most of the values depend on what option has been chosen by the user,
 * i.e. Budgeted with start dates, budget with planned dates or Budget at completion
 */
public class BaselineFieldsMapping {
    /**
     * The two baseline kinds take the values 0 and 1, both below MAX_NUMBER_OF_BASELINES (2); keep
     * the three constants in step when adding a kind.
     */
    public static final int PROJECT_BASELINE = 0;
    public static final int USER_BASELINE_1 = 1;

    /**
     * Column indices into every row of the mapping tables: 0 is the baseline-activity field, 1 the
     * current-activity field, and 2 the field used when no baseline activity exists.
     */
    public static final int FIELD_NAME_FROM_BL_ACTIVITY = 0;
    public static final int FIELD_NAME_FROM_CUR_ACTIVITY = 1;
    /**
     * Column 2 is non-null only in the FinishDate row (row 2) and the CalendarId row (row 3), in
     * all three tables; every other row holds null there.
     */
    public static final int FIELD_NAME_FROM_CUR_ACTIVITY_BUT_NO_BASELINE_ACTIVITY_EXISTS = 2;

    /**
     * Counts the two kinds above, PROJECT_BASELINE (0) and USER_BASELINE_1 (1).
     */
    public static final int MAX_NUMBER_OF_BASELINES = 2; // Project and user baseline 1

    /**
     * Position 2 holds ID_MilestoneDueDate rather than a BL field, and in every table that row is
     * filled from FinishDate in all three columns.
     */
    public static final Integer [] PROJECT_BASELINE_FIELDS =
        new Integer [] { ActivityDef.ID_BLStartDate,
                         ActivityDef.ID_BLFinishDate,
                         ActivityDef.ID_MilestoneDueDate,
                         ActivityDef.ID_BLCalendarId,
                         ActivityDef.ID_BLSuspendDate,
                         ActivityDef.ID_BLResumeDate,
                         ActivityDef.ID_BLActivityNotStartedCount,
                         ActivityDef.ID_BLActivityInProgressCount,
                         ActivityDef.ID_BLActivityCompletedCount,
                         ActivityDef.ID_BLPlannedExpenseCost,
                         ActivityDef.ID_BLPlannedLaborCost,
                         ActivityDef.ID_BLPlannedNonLaborCost,
                         ActivityDef.ID_BLPlannedMaterialCost,
                         ActivityDef.ID_BLPlannedCost,
                         ActivityDef.ID_BLPlannedDuration,
                         ActivityDef.ID_BLPlannedLaborUnits,
                         ActivityDef.ID_BLPlannedNonLaborUnits,
                         ActivityDef.ID_BLActivityId
                       };

    /**
     * Same length and order as PROJECT_BASELINE_FIELDS, one entry per row of the mapping tables;
     * MilestoneDueDate stands at the same position in both arrays.
     */
    public static final Integer [] PRIMARY_BASELINE_FIELDS =
        new Integer [] { ActivityDef.ID_BL1StartDate,
                          ActivityDef.ID_BL1FinishDate,
                          ActivityDef.ID_MilestoneDueDate,
                          ActivityDef.ID_BL1CalendarId,
                          ActivityDef.ID_BL1SuspendDate,
                          ActivityDef.ID_BL1ResumeDate,
                          ActivityDef.ID_BL1ActivityNotStartedCount,
                          ActivityDef.ID_BL1ActivityInProgressCount,
                          ActivityDef.ID_BL1ActivityCompletedCount,
                          ActivityDef.ID_BL1PlannedExpenseCost,
                          ActivityDef.ID_BL1PlannedLaborCost,
                          ActivityDef.ID_BL1PlannedNonLaborCost,
                          ActivityDef.ID_BL1PlannedMaterialCost,
                          ActivityDef.ID_BL1PlannedCost,
                          ActivityDef.ID_BL1PlannedDuration,
                          ActivityDef.ID_BL1PlannedLaborUnits,
                          ActivityDef.ID_BL1PlannedNonLaborUnits,
                          ActivityDef.ID_BL1ActivityId
                        };

    /**
     * Every row names the same field in columns 0 and 1, so for example the first baseline field
     * is filled from PlannedStart whether it is read from the baseline or the current activity.
     */
    public static final Object[][] BUDGET_WITH_PLANNED_DATES = {
        { ActivityDef.FLD_PlannedStart, ActivityDef.FLD_PlannedStart, null },
        { ActivityDef.FLD_PlannedFinish, ActivityDef.FLD_PlannedFinish, null },
        { ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate },
        { ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId },
        { ActivityDef.FLD_SuspendDate, ActivityDef.FLD_SuspendDate, null },
        { ActivityDef.FLD_ResumeDate, ActivityDef.FLD_ResumeDate , null},
        { ActivityDef.FLD_ActivityNotStartedCount, ActivityDef.FLD_ActivityNotStartedCount, null },
        { ActivityDef.FLD_ActivityInProgressCount, ActivityDef.FLD_ActivityInProgressCount, null },
        { ActivityDef.FLD_ActivityCompletedCount, ActivityDef.FLD_ActivityCompletedCount, null },
        { ActivityDef.FLD_PlannedExpenseCost, ActivityDef.FLD_PlannedExpenseCost, null },
        { ActivityDef.FLD_PlannedLaborCost, ActivityDef.FLD_PlannedLaborCost, null },
        { ActivityDef.FLD_PlannedNonLaborCost, ActivityDef.FLD_PlannedNonLaborCost, null },
        { ActivityDef.FLD_PlannedMaterialCost, ActivityDef.FLD_PlannedMaterialCost, null },
        { ActivityDef.FLD_PlannedCost, ActivityDef.FLD_PlannedCost, null },
        { ActivityDef.FLD_PlannedDuration, ActivityDef.FLD_PlannedDuration, null },
        { ActivityDef.FLD_PlannedLaborUnits, ActivityDef.FLD_PlannedLaborUnits, null },
        { ActivityDef.FLD_PlannedNonLaborUnits, ActivityDef.FLD_PlannedNonLaborUnits, null },
        { ActivityDef.FLD_ActivityId, ActivityDef.FLD_ActivityId, null }
    };

    /**
     * Differs from the planned-dates table in column 0 only, for rows 0, 1 and 9 to 16. Those rows
     * read StartDate, FinishDate and the AtCompletion cost, duration and unit fields, while column
     * 1 still reads the Planned fields. For example, row 13 takes AtCompletionCost from the
     * baseline activity but PlannedCost from the current one.
     */
    public static final Object[][] AT_COMPLETION = {
        { ActivityDef.FLD_StartDate, ActivityDef.FLD_PlannedStart, null },
        { ActivityDef.FLD_FinishDate, ActivityDef.FLD_PlannedFinish, null },
        { ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate },
        { ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId },
        { ActivityDef.FLD_SuspendDate, ActivityDef.FLD_SuspendDate, null },
        { ActivityDef.FLD_ResumeDate, ActivityDef.FLD_ResumeDate , null},
        { ActivityDef.FLD_ActivityNotStartedCount, ActivityDef.FLD_ActivityNotStartedCount, null },
        { ActivityDef.FLD_ActivityInProgressCount, ActivityDef.FLD_ActivityInProgressCount, null },
        { ActivityDef.FLD_ActivityCompletedCount, ActivityDef.FLD_ActivityCompletedCount, null },
        { ActivityDef.FLD_AtCompletionExpenseCost, ActivityDef.FLD_PlannedExpenseCost, null },
        { ActivityDef.FLD_AtCompletionLaborCost, ActivityDef.FLD_PlannedLaborCost, null },
        { ActivityDef.FLD_AtCompletionNonLaborCost, ActivityDef.FLD_PlannedNonLaborCost, null },
        { ActivityDef.FLD_AtCompletionMaterialCost, ActivityDef.FLD_PlannedMaterialCost, null },
        { ActivityDef.FLD_AtCompletionCost, ActivityDef.FLD_PlannedCost, null },
        { ActivityDef.FLD_AtCompletionDuration, ActivityDef.FLD_PlannedDuration, null },
        { ActivityDef.FLD_AtCompletionLaborUnits, ActivityDef.FLD_PlannedLaborUnits, null },
        { ActivityDef.FLD_AtCompletionNonLaborUnits, ActivityDef.FLD_PlannedNonLaborUnits,

         null}, { ActivityDef.FLD_ActivityId, ActivityDef.FLD_ActivityId, null }
       };

    /**
     * Rows 0 and 1 match AT_COMPLETION, with StartDate and FinishDate in column 0 and PlannedStart
     * and PlannedFinish in column 1. Rows 2 to 17 match BUDGET_WITH_PLANNED_DATES exactly.
     */
    public static final Object [][] BUDGET_WITH_START_DATES = {
        { ActivityDef.FLD_StartDate, ActivityDef.FLD_PlannedStart, null },
        { ActivityDef.FLD_FinishDate, ActivityDef.FLD_PlannedFinish, null },
        { ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate, ActivityDef.FLD_FinishDate },
        { ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarId },
        { ActivityDef.FLD_SuspendDate, ActivityDef.FLD_SuspendDate, null },
        { ActivityDef.FLD_ResumeDate, ActivityDef.FLD_ResumeDate , null},
        { ActivityDef.FLD_ActivityNotStartedCount, ActivityDef.FLD_ActivityNotStartedCount,

         null}, { ActivityDef.FLD_ActivityInProgressCount, ActivityDef.FLD_ActivityInProgressCount,

         null}, { ActivityDef.FLD_ActivityCompletedCount, ActivityDef.FLD_ActivityCompletedCount,

         null}, { ActivityDef.FLD_PlannedExpenseCost, ActivityDef.FLD_PlannedExpenseCost, null },
        { ActivityDef.FLD_PlannedLaborCost, ActivityDef.FLD_PlannedLaborCost, null },
        { ActivityDef.FLD_PlannedNonLaborCost, ActivityDef.FLD_PlannedNonLaborCost, null },
        { ActivityDef.FLD_PlannedMaterialCost, ActivityDef.FLD_PlannedMaterialCost, null },
        { ActivityDef.FLD_PlannedCost, ActivityDef.FLD_PlannedCost, null },
        { ActivityDef.FLD_PlannedDuration, ActivityDef.FLD_PlannedDuration, null },
        { ActivityDef.FLD_PlannedLaborUnits, ActivityDef.FLD_PlannedLaborUnits, null },
        { ActivityDef.FLD_PlannedNonLaborUnits, ActivityDef.FLD_PlannedNonLaborUnits,

         null}, { ActivityDef.FLD_ActivityId, ActivityDef.FLD_ActivityId, null }
    };
    /**
     * Returns two dimensional array with fields to be copied.
     *
     * @param isBudAtCompAsBaseline indicates if copy is using at completion for baseline
     * @param isBudWithPlannedAsBaseline indicates if copy is using budget with planned dates as baseline
     * @return two dimensional array representing the fields: the first element in each row is the
     * field name from the baseline activity, the second is the field name from the current activity,
     * the third is the field name from the current activity used when no baseline activity exists
     * (may be null).
     */
    public static Object[][] getBaseLineFieldList(boolean isBudAtCompAsBaseline, boolean isBudWithPlannedAsBaseline) {
        Object[][] columns = null;
        // The at-completion flag is checked first, so it wins when both flags are set: (true,
        // true) and (true, false) give AT_COMPLETION, (false, true) gives
        // BUDGET_WITH_PLANNED_DATES, and (false, false) gives BUDGET_WITH_START_DATES.
        if (isBudAtCompAsBaseline) {
            columns = AT_COMPLETION;
        } else {
            if (isBudWithPlannedAsBaseline) {
                columns = BUDGET_WITH_PLANNED_DATES;
            } else {
                columns = BUDGET_WITH_START_DATES;
            }
        }
        // The result is the shared static table itself, never null, so a write into one of its
        // rows changes the mapping for every later caller.
        return columns;
    }
}
