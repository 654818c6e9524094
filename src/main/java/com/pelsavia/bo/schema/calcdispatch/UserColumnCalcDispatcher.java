/*
 * Routes a named calculation for a user column row to calc_ObjectName on a UserColumnCE when the
 * name hashes to 2639, and does nothing for any other name.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.UserColumnCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserColumnCalcDispatcher {
    public UserColumnCalcDispatcher() {
    }

    public static void runCalc(UserColumnCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // Exceptions from either the hash call or calc_ObjectName propagate unchanged, as runCalc
        // has no try block.
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 2639:
                impl.calc_ObjectName(rs, colMap);
                break;
        }
    }
}
