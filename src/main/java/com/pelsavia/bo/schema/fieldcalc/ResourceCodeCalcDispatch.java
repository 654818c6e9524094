package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceCodeCE;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for resourcecode
 */
public class ResourceCodeCalcDispatch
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
    public static void dispatchField(ResourceCodeCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only one ResourceCodeDef field has a calculation. Every other field name goes to the
        // empty default and returns without writing anything.
        switch (ResourceCodeDef.RESOURCECODE_DEF.getFieldId(fieldName))
        {
            // This label must equal the id that ResourceCodeDef assigns to the field; if the id
            // changes, no calculation runs.
            case ResourceCodeDef.ID_ResourceCodeConcatName :
            {
                ce.calc_ResourceCodeConcatName(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
