/*
 * Resolves a user OBS field name through the user OBS definition. Only for ObsProjects does it
 * call the CE to calculate the value from the row set and column map; any other name has no
 * effect.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UserObsCE;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserObsFieldCalc 
{

    public static void applyCalc(UserObsCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = UserObsDef.USEROBS_DEF.getFieldId(fieldName);

        // Checked exceptions from the lookup or the calc call propagate unchanged.
        switch(fieldId)
        {
            case UserObsDef.ID_ObsProjects :
            {
                ce.calc_ObsProjects(prs, fieldColMap);
                break;
            }
        }

    }

}
