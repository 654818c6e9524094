package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.DependencyCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Maps the two Dependency calc names to DependencyCE calc_ methods; any other name is ignored.
 */
public class DependencyCalcDispatcher {

    // Runs the calc_ method whose name hashes to the same value as calcName; unknown names do nothing.
    public static void dispatch(DependencyCE ce, String calcName, PrmRowSet rs, Map<String,Integer> requestedCIs) throws IOException, PhoenixException, SQLException{

        // These labels come from hashCodeOf with first argument 0. Changing that argument, or a
        // calc name, means recomputing both labels below.
        switch(AlternativeStringHash.hashCodeOf(0, calcName)){
            case 2896:
                ce.calc_ProjectName(rs, requestedCIs);
                break;
            case 4161:
                ce.calc_ActivityNameCode(rs, requestedCIs);
                break;
        }
    }
}
