/*
 * Routes a named calculation for a personal workspace row to calc_PhoenixWebSettings on a
 * PersonalWorkspaceCE when the name's hash is 4688, and otherwise does nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.PersonalWorkspaceCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class PersonalWorkspaceCalcDispatcher {
    public PersonalWorkspaceCalcDispatcher() {
    }

    public static void runCalc(PersonalWorkspaceCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // runCalc catches nothing, so any exception from the hash call or the calc method
        // propagates unchanged.
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 4688:
                impl.calc_PhoenixWebSettings(rs, colMap);
                break;
        }
    }
}
