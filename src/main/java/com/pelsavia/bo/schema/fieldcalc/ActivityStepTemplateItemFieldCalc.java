/*
 * Routes one requested calculated field of an activity step template item to its calc method on
 * the supplied CE object. Only the UDFTypesAssigned field is handled, and any other field name
 * leaves the CE untouched.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityStepTemplateItemCE;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepTemplateItemFieldCalc 
{

    public static void applyCalc(ActivityStepTemplateItemCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // The name is turned into the definition's integer id because the switch below matches int
        // case labels, which must be compile-time constants declared on the definition class.
        int fieldId = ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case ActivityStepTemplateItemDef.ID_UDFTypesAssigned :
            {
                ce.calc_UDFTypesAssigned(prs, fieldColMap);
                break;
            }
        }

    }

}
