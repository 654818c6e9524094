/*
 * Routes a named calculation for a resource code row to calc_ResourceCodeConcatName on a
 * ResourceCodeCE when the name hashes to 5714, and does nothing otherwise.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceCodeCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceCodeCalcDispatcher {
    public ResourceCodeCalcDispatcher() {
    }

    public static void runCalc(ResourceCodeCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // ResourceResourceCodeCalcDispatcher switches on the same call and the same label for a
        // method of the same name.
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 5714:
                impl.calc_ResourceCodeConcatName(rs, colMap);
                break;
        }
    }
}
