package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.AdministrationCE;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for administration
 */
public class AdministrationCalcDispatch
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
    public static void dispatchField(AdministrationCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only id 1 of AdministrationDef is calculated here. Every other field name returns
        // without writing anything to prs.
        switch (AdministrationDef.ADMINISTRATION_DEF.getFieldId(fieldName))
        {
            case AdministrationDef.ID_Name :
            {
                ce.calc_Name(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
