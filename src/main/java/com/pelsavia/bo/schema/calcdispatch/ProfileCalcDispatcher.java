/*
 * Routes a named calculation for a profile row to calc_Privileges on a ProfileCE when the name
 * hashes to 2640; every other hash returns without effect.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProfileCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProfileCalcDispatcher {
    public ProfileCalcDispatcher() {
    }

    /**
     * Static and stateless, so dispatch does not need an instance of this class.
     */
    public static void runCalc(ProfileCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 2640:
                impl.calc_Privileges(rs, colMap);
                break;
        }
    }
}
