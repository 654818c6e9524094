/*
 * Looks up the given field name in the OBS dictionary view definition. When it resolves to
 * OBSDictionaryColumns, it calls the CE to calculate that field from the row set using the column
 * map; any other field is left alone.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.OBSDictionaryViewCE;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class OBSDictionaryViewFieldCalc 
{

    public static void applyCalc(OBSDictionaryViewCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF.getFieldId(fieldName);

        // Case labels in one switch must be distinct compile-time constants, so adding a field
        // here means adding a new case with its own id.
        switch(fieldId)
        {
            case OBSDictionaryViewDef.ID_OBSDictionaryColumns :
            {
                ce.calc_OBSDictionaryColumns(prs, fieldColMap);
                break;
            }
        }

    }

}
