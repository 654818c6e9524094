package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.RolePortfolioCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Maps the two RolePortfolio calc names to RolePortfolioCE calc_ methods; any other name is
 * ignored.
 */
public class RolePortfolioCalcDispatcher {

    // Runs the calc_ method whose name hashes to the same value as calcName; unknown names do nothing.
    public static void dispatch(RolePortfolioCE ce, String calcName, PrmRowSet rs, Map<String,Integer> requestedCIs) throws IOException, PhoenixException, SQLException{

        // These labels come from hashCodeOf with first argument 0, so they must be recomputed if
        // that argument or a calc name changes.
        switch(AlternativeStringHash.hashCodeOf(0, calcName)){
            case 2130:
                ce.calc_RoleList(rs, requestedCIs);
                break;
            case 6992:
                ce.calc_ProjectUnstaffedStaffedData(rs, requestedCIs);
                break;
        }
    }
}
