/*
 * Routes a named calculation for a resource rate row to one of six calc_ methods on a
 * ResourceRateCE, chosen by hashing the name with first argument 1; the row set and column map are
 * forwarded unchanged.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceRateCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceRateCalcDispatcher {
    public ResourceRateCalcDispatcher() {
    }

    public static void runCalc(ResourceRateCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(1, calc)) {
            case 2745:
                impl.calc_UnitAbbrev(rs, colMap);
                break;
            case 3256:
                impl.calc_PricePerUnit(rs, colMap);
                break;
            // The four numbered price variants sit at 3380, 3382, 3384 and 3386, two apart. The
            // unnumbered calc_PricePerUnit is at 3256, as in ResourceCalcDispatcher.
            case 3380:
                impl.calc_PricePerUnit2(rs, colMap);
                break;
            case 3382:
                impl.calc_PricePerUnit3(rs, colMap);
                break;
            case 3384:
                impl.calc_PricePerUnit4(rs, colMap);
                break;
            case 3386:
                impl.calc_PricePerUnit5(rs, colMap);
                break;
        }
    }
}
