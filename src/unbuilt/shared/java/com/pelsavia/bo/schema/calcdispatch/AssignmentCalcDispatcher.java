/*
 * Routes a named calculation for an assignment row to one of thirty-two calc_ methods on an
 * AssignmentCE. runCalc hashes the name with first argument 1 and finds the equal case label. It
 * calls that single method with the row set and column map as received, then breaks. A hash
 * without a label returns with nothing done. The class has no fields, so each call depends only on
 * its arguments.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.AssignmentCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class AssignmentCalcDispatcher {
    public AssignmentCalcDispatcher() {
    }

    public static void runCalc(AssignmentCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // Several labels are shared with other dispatchers that also hash with argument 1. 2745
        // selects calc_UnitAbbrev, as in ResourceRateCalcDispatcher. 3226, 3256 and 4253 select
        // the same-named methods as in ResourceCalcDispatcher.
        switch(AlternativeStringHash.hashCodeOf(1, calc)) {
            case 1949:
                impl.calc_WbsName(rs, colMap);
                break;
            // AssignmentSummaryCalcDispatcher has calc_UnitName at 2133 because it hashes with
            // argument 0; a label here must match hashes taken with the argument this switch uses.
            case 2207:
                impl.calc_UnitName(rs, colMap);
                break;
            case 2457:
                impl.calc_StartDate(rs, colMap);
                break;
            case 2700:
                impl.calc_FinishDate(rs, colMap);
                break;
            case 2745:
                impl.calc_UnitAbbrev(rs, colMap);
                break;
            case 3209:
                impl.calc_CalendarName(rs, colMap);
                break;
            case 3224:
                impl.calc_ProjectWbsId(rs, colMap);
                break;
            // Labels 3224, 3226 and 3228 are only two apart yet pick unrelated methods, so a label
            // typed one value off would send a name to a neighbouring calculation.
            case 3226:
                impl.calc_PricePerTime(rs, colMap);
                break;
            case 3228:
                impl.calc_RemainingLag(rs, colMap);
                break;
            case 3256:
                impl.calc_PricePerUnit(rs, colMap);
                break;
            case 3480:
                impl.calc_RateTypeTitle(rs, colMap);
                break;
            case 3729:
                impl.calc_SearchCriteria(rs, colMap);
                break;
            case 3738:
                impl.calc_ProjectWbsCode(rs, colMap);
                break;
            case 3741:
                impl.calc_ActualDuration(rs, colMap);
                break;
            case 3980:
                impl.calc_PlannedDuration(rs, colMap);
                break;
            case 4253:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
            case 4494:
                impl.calc_RemainingDuration(rs, colMap);
                break;
            case 4534:
                impl.calc_DefaultCostPerQty(rs, colMap);
                break;
            case 5022:
                impl.calc_PrimaryResourceFlag(rs, colMap);
                break;
            case 5023:
                impl.calc_UnitPercentComplete(rs, colMap);
                break;
            case 5051:
                impl.calc_SumPendingHourCount(rs, colMap);
                break;
            case 5052:
                impl.calc_TotalPastPeriodCost(rs, colMap);
                break;
            case 5248:
                impl.calc_ProjectShortNamePath(rs, colMap);
                break;
            case 5272:
                impl.calc_ResourceCalendarName(rs, colMap);
                break;
            case 5277:
                impl.calc_AtCompletionDuration(rs, colMap);
                break;
            case 5287:
                impl.calc_AssignmentHasActuals(rs, colMap);
                break;
            case 5298:
                impl.calc_TotalPastPeriodUnits(rs, colMap);
                break;
            case 5555:
                impl.calc_AssignmentProficiency(rs, colMap);
                break;
            case 5560:
                impl.calc_ProjectRemainingStart(rs, colMap);
                break;
            case 6055:
                impl.calc_AssignmentHasTimesheets(rs, colMap);
                break;
            case 6298:
                impl.calc_ResourceAssignmentSpread(rs, colMap);
                break;
            // The largest label; with no default case, any hash above it or between labels leaves
            // runCalc without a call or an exception.
            case 7099:
                impl.calc_SumPendingOverTimeHourCount(rs, colMap);
                break;
        }
    }
}
