/*
 * Routes a named calculation for a resource curve row to calc_CurveCalc or calc_CurveValues on a
 * ResourceCurveCE by the name's hash; unmatched hashes do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceCurveCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceCurveCalcDispatcher {
    public ResourceCurveCalcDispatcher() {
    }

    public static void runCalc(ResourceCurveCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 2371:
                impl.calc_CurveCalc(rs, colMap);
                break;
            // NavigationViewCalcDispatcher uses 2883, with the same first argument, for
            // calc_ContentData; each switch is separate, so the same value can select different
            // methods in different dispatchers.
            case 2883:
                impl.calc_CurveValues(rs, colMap);
                break;
        }
    }
}
