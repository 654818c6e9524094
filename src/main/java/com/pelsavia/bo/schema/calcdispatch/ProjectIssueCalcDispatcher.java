/*
 * Routes a named calculation for a project issue row to calc_RawTextNote or calc_UDFTypesAssigned
 * on a ProjectIssueCE, chosen by the name's hash; other hashes do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjectIssueCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectIssueCalcDispatcher {
    public ProjectIssueCalcDispatcher() {
    }

    public static void runCalc(ProjectIssueCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 2898:
                impl.calc_RawTextNote(rs, colMap);
                break;
            // WPDocumentCalcDispatcher maps the same value 4181, also under first argument 0, to
            // its own calc_UDFTypesAssigned.
            case 4181:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
        }
    }
}
