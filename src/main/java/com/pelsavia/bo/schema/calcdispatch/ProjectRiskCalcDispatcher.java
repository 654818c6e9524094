/*
 * Routes a named calculation for a project risk row to one of five calc_ methods on a
 * ProjectRiskCE by the name's hash. The row set and column map pass through untouched, and
 * unmatched hashes return quietly.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjectRiskCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectRiskCalcDispatcher {
    public ProjectRiskCalcDispatcher() {
    }

    public static void runCalc(ProjectRiskCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // The labels below are compared against hashCodeOf called with 4, so any new label must be
        // computed with that same argument rather than taken from a dispatcher that uses another
        // one.
        switch(AlternativeStringHash.hashCodeOf(4, calc)) {
            case 4713:
                impl.calc_ExposureNonLaborUnits(rs, colMap);
                break;
            case 5065:
                impl.calc_ExposureMaterialUnits(rs, colMap);
                break;
            case 5529:
                impl.calc_ExposureLaborUnits(rs, colMap);
                break;
            case 5589:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
            case 5593:
                impl.calc_ExposureExpenses(rs, colMap);
                break;
        }
    }
}
