/*
 * Turns a project threshold field name into its id via the threshold definition. For FromDate or
 * ToDate, it calls the matching calc method on the CE with the row set and column map; other field
 * ids fall out of the switch with no call.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjectThresholdCE;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectThresholdFieldCalc 
{

    public static void applyCalc(ProjectThresholdCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ProjectThresholdDef.PROJECTTHRESHOLD_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // The two dates are separate cases, so filling both a from date and a to date needs
            // two calls.
            case ProjectThresholdDef.ID_FromDate :
            {
                ce.calc_FromDate(prs, fieldColMap);
                break;
            }
            case ProjectThresholdDef.ID_ToDate :
            {
                ce.calc_ToDate(prs, fieldColMap);
                break;
            }
        }

    }

}
