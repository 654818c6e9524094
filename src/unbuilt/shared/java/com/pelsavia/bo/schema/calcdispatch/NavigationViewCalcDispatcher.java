/*
 * Routes a named calculation for a navigation view row to calc_Users, calc_Dashboards or
 * calc_ContentData on a NavigationViewCE, chosen by the name's hash; unmatched hashes do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.NavigationViewCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class NavigationViewCalcDispatcher {
    public NavigationViewCalcDispatcher() {
    }

    public static void runCalc(NavigationViewCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 1365:
                impl.calc_Users(rs, colMap);
                break;
            case 2628:
                impl.calc_Dashboards(rs, colMap);
                break;
            // Label 2883 also appears in ResourceCurveCalcDispatcher for calc_CurveValues; the two
            // switches are independent, so the shared value causes no conflict.
            case 2883:
                impl.calc_ContentData(rs, colMap);
                break;
        }
    }
}
