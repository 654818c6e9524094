/*
 * Resolves a project property field name through its definition. Only for the PropertyList field
 * does it have the CE calculate the value from the row set and column map; every other field name
 * produces no call.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjPropCE;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjPropFieldCalc 
{

    public static void applyCalc(ProjPropCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ProjPropDef.PROJPROP_DEF.getFieldId(fieldName);

        // There is no default branch, so a misspelled field name is not reported here and simply
        // has no effect.
        switch(fieldId)
        {
            case ProjPropDef.ID_PropertyList :
            {
                ce.calc_PropertyList(prs, fieldColMap);
                break;
            }
        }

    }

}
