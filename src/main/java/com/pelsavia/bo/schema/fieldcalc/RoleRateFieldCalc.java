/*
 * Dispatches role rate calculated fields. The role rate definition resolves the field name to an
 * id, and the switch calls the matching price-per-unit calc method on the CE with the row set and
 * column map. Five price fields are covered, and other names do nothing.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.RoleRateCE;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class RoleRateFieldCalc 
{

    public static void applyCalc(RoleRateCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = RoleRateDef.ROLERATE_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // PricePerUnit through PricePerUnit5 each map to their own calc method; for example, a
            // name resolving to ID_PricePerUnit3 calls only calc_PricePerUnit3.
            case RoleRateDef.ID_PricePerUnit :
            {
                ce.calc_PricePerUnit(prs, fieldColMap);
                break;
            }
            case RoleRateDef.ID_PricePerUnit2 :
            {
                ce.calc_PricePerUnit2(prs, fieldColMap);
                break;
            }
            case RoleRateDef.ID_PricePerUnit3 :
            {
                ce.calc_PricePerUnit3(prs, fieldColMap);
                break;
            }
            case RoleRateDef.ID_PricePerUnit4 :
            {
                ce.calc_PricePerUnit4(prs, fieldColMap);
                break;
            }
            case RoleRateDef.ID_PricePerUnit5 :
            {
                ce.calc_PricePerUnit5(prs, fieldColMap);
                break;
            }
        }

    }

}
