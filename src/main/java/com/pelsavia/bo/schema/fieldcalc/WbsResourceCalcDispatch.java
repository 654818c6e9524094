package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.WbsResourceCE;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for wbsresource
 */
public class WbsResourceCalcDispatch
{
    /**
     * Calculates the value of the indicated field.
     * 
     * @param ce the calculation engine that computes the field
     * @param fieldName the name of the field to be calculated
     * @param prs the PrmRowSet currently under construction
     * @param fieldColMap a Map<String, Integer> from field name to column position
     * @throws PhoenixException
     */
    public static void dispatchField(WbsResourceCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only id 21 of WbsResourceDef has a calculation. Every other field name reaches the empty
        // default and returns quietly.
        switch (WbsResourceDef.WBSRESOURCE_DEF.getFieldId(fieldName))
        {
            // Exceptions from the calc method propagate unchanged to the caller, because
            // dispatchField does not catch them.
            case WbsResourceDef.ID_SearchCriteria :
            {
                ce.calc_SearchCriteria(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
