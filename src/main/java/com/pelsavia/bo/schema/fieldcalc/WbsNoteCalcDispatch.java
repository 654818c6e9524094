package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.WbsNoteCE;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for wbsnote
 */
public class WbsNoteCalcDispatch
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
    public static void dispatchField(WbsNoteCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only the field with id 8 in WbsNoteDef has a calculation. Every other name is a no-op,
        // and no exception is raised.
        switch (WbsNoteDef.WBSNOTE_DEF.getFieldId(fieldName))
        {
            case WbsNoteDef.ID_RawTextNote :
            {
                ce.calc_RawTextNote(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
