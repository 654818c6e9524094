/*
 * Maps a role portfolio field name to its id using the role portfolio definition. For RoleList or
 * ProjectUnstaffedStaffedData, it has the CE calculate that field from the row set and column map;
 * any other id leaves the switch without effect.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.RolePortfolioCE;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class RolePortfolioFieldCalc 
{

    public static void applyCalc(RolePortfolioCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // The lookup runs on every call; the resolved id is not kept between calls.
        int fieldId = RolePortfolioDef.ROLEPORTFOLIO_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case RolePortfolioDef.ID_RoleList :
            {
                ce.calc_RoleList(prs, fieldColMap);
                break;
            }
            case RolePortfolioDef.ID_ProjectUnstaffedStaffedData :
            {
                ce.calc_ProjectUnstaffedStaffedData(prs, fieldColMap);
                break;
            }
        }

    }

}
