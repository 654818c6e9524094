/*
 * Dispatches resource hour calculated fields. The resource hour definition converts the field name
 * into an id, and the switch calls the one CE calc method for that id, handing over the row set
 * and the field-to-column map. It covers the WBS id, the pending assignment and overhead hour
 * counts with their overtime variants, the total hour count, the work description, and hours for
 * weekdays.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceHourCE;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceHourFieldCalc 
{

    public static void applyCalc(ResourceHourCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ResourceHourDef.RESOURCEHOUR_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case ResourceHourDef.ID_WbsId :
            {
                ce.calc_WbsId(prs, fieldColMap);
                break;
            }
            // Pending counts for assignments and overhead, and their overtime counterparts, are
            // four distinct cases; requesting one of them does not compute the others.
            case ResourceHourDef.ID_AssignmentPendingHourCount :
            {
                ce.calc_AssignmentPendingHourCount(prs, fieldColMap);
                break;
            }
            case ResourceHourDef.ID_OverheadPendingHourCount :
            {
                ce.calc_OverheadPendingHourCount(prs, fieldColMap);
                break;
            }
            // TotalHourCount has its own calc method rather than being built here from the pending
            // counts, so this class does no arithmetic on hours.
            case ResourceHourDef.ID_TotalHourCount :
            {
                ce.calc_TotalHourCount(prs, fieldColMap);
                break;
            }
            case ResourceHourDef.ID_AssignmentPendingOverTimeHourCount :
            {
                ce.calc_AssignmentPendingOverTimeHourCount(prs, fieldColMap);
                break;
            }
            case ResourceHourDef.ID_OverheadPendingOverTimeHourCount :
            {
                ce.calc_OverheadPendingOverTimeHourCount(prs, fieldColMap);
                break;
            }
            case ResourceHourDef.ID_WorkDescription :
            {
                ce.calc_WorkDescription(prs, fieldColMap);
                break;
            }
            case ResourceHourDef.ID_HoursForWeekDays :
            {
                ce.calc_HoursForWeekDays(prs, fieldColMap);
                break;
            }
        }

    }

}
