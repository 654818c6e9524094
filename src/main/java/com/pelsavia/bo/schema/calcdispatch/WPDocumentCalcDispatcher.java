/*
 * Routes a named calculation for a WPDocument row to calc_AuthorUserName or calc_UDFTypesAssigned
 * on a WPDocumentCE, chosen by the name's hash; other hashes do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.WPDocumentCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WPDocumentCalcDispatcher {
    public WPDocumentCalcDispatcher() {
    }

    public static void runCalc(WPDocumentCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 3649:
                impl.calc_AuthorUserName(rs, colMap);
                break;
            // Same value and first argument as the calc_UDFTypesAssigned case in
            // ProjectIssueCalcDispatcher.
            case 4181:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
        }
    }
}
