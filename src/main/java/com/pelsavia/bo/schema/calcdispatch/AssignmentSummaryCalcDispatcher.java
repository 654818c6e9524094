/*
 * Routes a named calculation for an assignment summary row to one of five calc_ methods on an
 * AssignmentSummaryCE, chosen by the name's hash; the row set and column map are passed on
 * unchanged.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.AssignmentSummaryCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class AssignmentSummaryCalcDispatcher {
    public AssignmentSummaryCalcDispatcher() {
    }

    public static void runCalc(AssignmentSummaryCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // Java rejects duplicate case labels at compile time, so two names that give the same hash
        // here cannot both get a case.
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 1362:
                impl.calc_Roles(rs, colMap);
                break;
            case 2133:
                impl.calc_UnitName(rs, colMap);
                break;
            case 2643:
                impl.calc_SpreadCalc(rs, colMap);
                break;
            case 2645:
                impl.calc_UnitAbbrev(rs, colMap);
                break;
            case 2896:
                impl.calc_ProjectName(rs, colMap);
                break;
        }
    }
}
