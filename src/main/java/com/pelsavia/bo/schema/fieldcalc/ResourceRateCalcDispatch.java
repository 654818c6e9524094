package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceRateCE;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for resourcerate
 */
public class ResourceRateCalcDispatch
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
    public static void dispatchField(ResourceRateCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // The case labels are field ids from ResourceRateDef, not from any other Def. An id that
        // matches here may mean a different field in another dispatcher's Def.
        switch (ResourceRateDef.RESOURCERATE_DEF.getFieldId(fieldName))
        {
            // Ids 10 to 14 each call their own price-per-unit method. Each one fills only the
            // field that was asked for, not all five.
            case ResourceRateDef.ID_PricePerUnit :
            {
                ce.calc_PricePerUnit(prs, fieldColMap);
                break;
            }
            case ResourceRateDef.ID_PricePerUnit2 :
            {
                ce.calc_PricePerUnit2(prs, fieldColMap);
                break;
            }
            case ResourceRateDef.ID_PricePerUnit3 :
            {
                ce.calc_PricePerUnit3(prs, fieldColMap);
                break;
            }
            case ResourceRateDef.ID_PricePerUnit4 :
            {
                ce.calc_PricePerUnit4(prs, fieldColMap);
                break;
            }
            case ResourceRateDef.ID_PricePerUnit5 :
            {
                ce.calc_PricePerUnit5(prs, fieldColMap);
                break;
            }
            case ResourceRateDef.ID_UnitAbbrev :
            {
                ce.calc_UnitAbbrev(prs, fieldColMap);
                break;
            }
            // Unlisted ids fall through to this empty default, leave prs untouched, and throw
            // nothing.
            default:
        }
    }
}
