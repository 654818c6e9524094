/*
 * Looks up a role field name in the roles definition. For the ProjectRoleSpread, ParentRoleName or
 * RoleConcatName fields, it calls the corresponding CE calc method with the row set and column
 * map; other fields are skipped because the switch has no default.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.RolesCE;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class RolesFieldCalc 
{

    public static void applyCalc(RolesCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = RolesDef.ROLES_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case RolesDef.ID_ProjectRoleSpread :
            {
                ce.calc_ProjectRoleSpread(prs, fieldColMap);
                break;
            }
            case RolesDef.ID_ParentRoleName :
            {
                ce.calc_ParentRoleName(prs, fieldColMap);
                break;
            }
            // RoleConcatName is computed by its own calc method and is not derived here from
            // ParentRoleName.
            case RolesDef.ID_RoleConcatName :
            {
                ce.calc_RoleConcatName(prs, fieldColMap);
                break;
            }
        }

    }

}
