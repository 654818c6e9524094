/*
 * Resolves a shift field name through the shift definition. Only for ShiftPeriods does it call the
 * CE to calculate the value from the row set and column map; every other name returns without a
 * call.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ShiftCE;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ShiftFieldCalc 
{

    public static void applyCalc(ShiftCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ShiftDef.SHIFT_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // Exceptions from calc_ShiftPeriods are not caught and reach the caller.
            case ShiftDef.ID_ShiftPeriods :
            {
                ce.calc_ShiftPeriods(prs, fieldColMap);
                break;
            }
        }

    }

}
