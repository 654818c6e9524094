/*
 * Dispatches a dashboard calculated field by name. The dashboard definition turns the name into an
 * id, and the switch hands the row set and field-to-column map to the one matching calc method on
 * the CE. Six fields are covered, and a name whose id matches none of the cases returns without
 * calling anything.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.DashboardCE;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class DashboardFieldCalc 
{

    /**
     * Exceptions raised by the id lookup or by a calc method are not caught here and reach the
     * caller unchanged.
     */
    public static void applyCalc(DashboardCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = DashboardDef.DASHBOARD_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case DashboardDef.ID_PortletData :
            {
                ce.calc_PortletData(prs, fieldColMap);
                break;
            }
            case DashboardDef.ID_Users :
            {
                ce.calc_Users(prs, fieldColMap);
                break;
            }
            // Team name and team id, and below them project code id and name, are separate cases,
            // so a caller wanting both values of a pair must call applyCalc once per field.
            case DashboardDef.ID_ResReqRoleTeamName :
            {
                ce.calc_ResReqRoleTeamName(prs, fieldColMap);
                break;
            }
            case DashboardDef.ID_ResReqRoleTeamId :
            {
                ce.calc_ResReqRoleTeamId(prs, fieldColMap);
                break;
            }
            case DashboardDef.ID_ResReqProjCodeId :
            {
                ce.calc_ResReqProjCodeId(prs, fieldColMap);
                break;
            }
            case DashboardDef.ID_ResReqProjCodeName :
            {
                ce.calc_ResReqProjCodeName(prs, fieldColMap);
                break;
            }
        }

    }

}
