/*
 * Routes a named calculation for a ResourceResourceCode row to calc_ResourceCodeConcatName on a
 * ResourceResourceCodeCE when the name hashes to 5714, and does nothing otherwise.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceResourceCodeCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceResourceCodeCalcDispatcher {
    public ResourceResourceCodeCalcDispatcher() {
    }

    public static void runCalc(ResourceResourceCodeCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // There is no default branch, so an unknown calc name is dropped without any exception and
        // the caller gets no sign that nothing was computed.
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 5714:
                impl.calc_ResourceCodeConcatName(rs, colMap);
                break;
        }
    }
}
