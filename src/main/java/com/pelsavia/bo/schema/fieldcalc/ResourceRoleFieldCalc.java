/*
 * Dispatches a ResourceRole field, given by name, to ResourceRoleCE. SkillLevelEnum is the only
 * field handled, so every other id returns without effect.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceRoleCE;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceRoleFieldCalc
{

    /**
     * The row set and column map go to calc_SkillLevelEnum unchanged, and its exceptions propagate
     * uncaught.
     */
    public static void calculateField(ResourceRoleCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldid = ResourceRoleDef.RESOURCEROLE_DEF.getFieldId(fieldname);

        // case labels are the field ids of ResourceRoleDef
        switch (fieldid)
        {
            case ResourceRoleDef.ID_SkillLevelEnum:
            {
                ce.calc_SkillLevelEnum(prs, columnMap);
                break;
            }

        }
    }
}
