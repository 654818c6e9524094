package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityDocumentCE;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for activitydocument
 */
public class ActivityDocumentCalcDispatch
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
    public static void dispatchField(ActivityDocumentCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Ids come from ActivityDocumentDef. Only ids 8, 12 and 20 compute anything, and every
        // other field is left as it is in prs.
        switch (ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.getFieldId(fieldName))
        {
            // Each case ends with break, so requesting one field name runs exactly one of the
            // three calcs.
            case ActivityDocumentDef.ID_DocumentStatusName :
            {
                ce.calc_DocumentStatusName(prs, fieldColMap);
                break;
            }
            case ActivityDocumentDef.ID_DocumentCategoryName :
            {
                ce.calc_DocumentCategoryName(prs, fieldColMap);
                break;
            }
            case ActivityDocumentDef.ID_WbsShortNamePath :
            {
                ce.calc_WbsShortNamePath(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
