package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjPortalSettingsCE;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for projportalsettings
 */
public class ProjPortalSettingsCalcDispatch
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
    public static void dispatchField(ProjPortalSettingsCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only id 3 of ProjPortalSettingsDef is calculated. Every other field name leaves prs
        // unchanged and throws nothing.
        switch (ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF.getFieldId(fieldName))
        {
            case ProjPortalSettingsDef.ID_Settings :
            {
                ce.calc_Settings(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
