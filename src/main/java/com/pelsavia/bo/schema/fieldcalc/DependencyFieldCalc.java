/*
 * Maps a dependency field name to its id through the dependency definition. For the Driving,
 * ActivityNameCode and ProjectName fields, it calls the CE's calc method with the given row set
 * and column map; there is no default branch, so other fields are ignored.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.DependencyCE;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class DependencyFieldCalc 
{

    public static void applyCalc(DependencyCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = DependencyDef.DEPENDENCY_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // For example, a name resolving to ID_Driving runs only calc_Driving, and break then
            // exits the switch, so ActivityNameCode is not also calculated.
            case DependencyDef.ID_Driving :
            {
                ce.calc_Driving(prs, fieldColMap);
                break;
            }
            case DependencyDef.ID_ActivityNameCode :
            {
                ce.calc_ActivityNameCode(prs, fieldColMap);
                break;
            }
            case DependencyDef.ID_ProjectName :
            {
                ce.calc_ProjectName(prs, fieldColMap);
                break;
            }
        }

    }

}
