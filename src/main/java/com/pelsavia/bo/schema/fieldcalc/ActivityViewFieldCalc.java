/*
 * Resolves a field name against the activity view definition. For the AssociatedUsers and
 * GroupCalc fields, it asks the CE object to calculate that field from the current row set and
 * column map; other names pass through the switch with no effect.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityViewCE;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityViewFieldCalc 
{

    public static void applyCalc(ActivityViewCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ActivityViewDef.ACTIVITYVIEW_DEF.getFieldId(fieldName);

        // Each case ends in break, so exactly one calc method runs per call.
        switch(fieldId)
        {
            case ActivityViewDef.ID_AssociatedUsers :
            {
                ce.calc_AssociatedUsers(prs, fieldColMap);
                break;
            }
            case ActivityViewDef.ID_GroupCalc :
            {
                ce.calc_GroupCalc(prs, fieldColMap);
                break;
            }
        }

    }

}
