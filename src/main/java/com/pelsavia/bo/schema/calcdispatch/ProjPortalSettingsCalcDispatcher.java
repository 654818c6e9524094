/*
 * Routes a named calculation for project portal settings to calc_Settings on a
 * ProjPortalSettingsCE when the name hashes to 2131; other names do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjPortalSettingsCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjPortalSettingsCalcDispatcher {
    public ProjPortalSettingsCalcDispatcher() {
    }

    /**
     * impl must be non-null when the hash matches, since the method is called on it directly; rs
     * and colMap are only forwarded, never read here.
     */
    public static void runCalc(ProjPortalSettingsCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        switch(AlternativeStringHash.hashCodeOf(0, calc)) {
            case 2131:
                impl.calc_Settings(rs, colMap);
                break;
        }
    }
}
