/*
 * Dispatches a StaffingAnalysisViewPref field, given by name, to StaffingAnalysisViewPrefCE.
 * GroupCalc is the only field handled, and any other id leaves ce untouched.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.StaffingAnalysisViewPrefCE;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class StaffingAnalysisViewPrefFieldCalc
{

    /**
     * A new calculated field for this type needs a case here as well as its id and method. The
     * switch is the only route in this class from a name to a calc_ method.
     */
    public static void calculateField(StaffingAnalysisViewPrefCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldid = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF.
            getFieldId(fieldname);

        // case labels are the field ids of StaffingAnalysisViewPrefDef
        switch (fieldid)
        {

            case StaffingAnalysisViewPrefDef.ID_GroupCalc:
            {
                ce.calc_GroupCalc(prs, columnMap);
                break;
            }

        }
    }
}
