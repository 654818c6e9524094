/*
 * Routes a named calculation for a resource row to one of thirteen calc_ methods on a ResourceCE.
 * runCalc hashes the name with first argument 1 and picks the label equal to that hash. It
 * forwards the row set and column map and then breaks, so only one method runs. A hash with no
 * label returns with nothing done.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceCalcDispatcher {
    public ResourceCalcDispatcher() {
    }

    public static void runCalc(ResourceCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // Several values here recur in AssignmentCalcDispatcher, which hashes with the same first
        // argument: 3226, 3256 and 4253 select identically named methods there.
        switch(AlternativeStringHash.hashCodeOf(1, calc)) {
            case 2469:
                impl.calc_MergeList(rs, colMap);
                break;
            case 3226:
                impl.calc_PricePerTime(rs, colMap);
                break;
            case 3229:
                impl.calc_UserAssigned(rs, colMap);
                break;
            case 3256:
                impl.calc_PricePerUnit(rs, colMap);
                break;
            case 3258:
                impl.calc_RoleCodeList(rs, colMap);
                break;
            case 3486:
                impl.calc_TSManagerName(rs, colMap);
                break;
            case 3975:
                impl.calc_MaxUnitsPerTime(rs, colMap);
                break;
            case 4006:
                impl.calc_NumLevelsToRoot(rs, colMap);
                break;
            case 4248:
                impl.calc_ResourceCodeName(rs, colMap);
                break;
            case 4253:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
            case 4741:
                impl.calc_OverallocationDate(rs, colMap);
                break;
            case 4762:
                impl.calc_ParentResourceName(rs, colMap);
                break;
            // Labels run in ascending order, which Java does not require; a new case may go
            // anywhere but must not repeat an existing label.
            case 6554:
                impl.calc_ResourceCodeTypesAssigned(rs, colMap);
                break;
        }
    }
}
