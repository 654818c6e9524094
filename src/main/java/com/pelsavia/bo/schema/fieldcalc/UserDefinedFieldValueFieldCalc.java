/*
 * Turns a user-defined field value's field name into its id via its definition. When it is
 * ConditionalIndicator, it calls the CE to calculate that field from the row set and column map;
 * no other field is handled.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UserDefinedFieldValueCE;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserDefinedFieldValueFieldCalc 
{

    public static void applyCalc(UserDefinedFieldValueCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // The row set and column map are passed through unchanged to the single calc method.
            case UserDefinedFieldValueDef.ID_ConditionalIndicator :
            {
                ce.calc_ConditionalIndicator(prs, fieldColMap);
                break;
            }
        }

    }

}
