package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.PersonalWorkspaceCE;
import com.pelsavia.bo.schema.def.PersonalWorkspaceDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for personalworkspace
 */
public class PersonalWorkspaceCalcDispatch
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
    public static void dispatchField(PersonalWorkspaceCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Only id 1 of PersonalWorkspaceDef is calculated. All other ids leave prs untouched and
        // throw nothing.
        switch (PersonalWorkspaceDef.PERSONALWORKSPACE_DEF.getFieldId(fieldName))
        {
            // This label must match PersonalWorkspaceDef's id for the field. If they drift apart,
            // the calculation silently never runs.
            case PersonalWorkspaceDef.ID_PhoenixWebSettings :
            {
                ce.calc_PhoenixWebSettings(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}
