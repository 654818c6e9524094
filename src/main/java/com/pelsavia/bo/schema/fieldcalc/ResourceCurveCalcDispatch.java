package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceCurveCE;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for resourcecurve
 */
public class ResourceCurveCalcDispatch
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
    public static void dispatchField(ResourceCurveCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Ids 6 and 9 from ResourceCurveDef each call their own calc method. Any other id is a
        // silent no-op.
        switch (ResourceCurveDef.RESOURCECURVE_DEF.getFieldId(fieldName))
        {
            // The break after each call keeps a request for id 6 from also running the calc for id
            // 9.
            case ResourceCurveDef.ID_CurveCalc :
            {
                ce.calc_CurveCalc(prs, fieldColMap);
                break;
            }
            case ResourceCurveDef.ID_CurveValues :
            {
                ce.calc_CurveValues(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
