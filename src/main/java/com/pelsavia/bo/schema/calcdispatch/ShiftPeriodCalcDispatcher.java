/*
 * Routes a named calculation for a shift period row to calc_ShiftStartHour on a ShiftPeriodCE when
 * the name hashes to 3667; other names return without effect.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ShiftPeriodCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ShiftPeriodCalcDispatcher {
    public ShiftPeriodCalcDispatcher() {
    }

    /**
     * Declares the checked exceptions so that those thrown by the calc method reach the caller as
     * they are.
     */
    public static void runCalc(ShiftPeriodCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 3667:
                impl.calc_ShiftStartHour(rs, colMap);
                break;
        }
    }
}
