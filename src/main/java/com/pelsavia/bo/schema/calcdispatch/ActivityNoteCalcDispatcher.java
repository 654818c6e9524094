/*
 * Routes a named calculation for an activity note row to one calc_ method on an ActivityNoteCE, or
 * to nothing when the name's hash has no label.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityNoteCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityNoteCalcDispatcher {
    public ActivityNoteCalcDispatcher() {
    }

    public static void runCalc(ActivityNoteCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            // ProjectIssueCalcDispatcher uses this same value, with the same first argument 0, for
            // its own calc_RawTextNote call.
            case 2898:
                impl.calc_RawTextNote(rs, colMap);
                break;
        }
    }
}
