/*
 * Maps an AssignmentSummary field name to the one AssignmentSummaryCE calc_ method that fills it,
 * passing the caller's row set and column map straight through.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.AssignmentSummaryCE;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Helper class to load the fields.  The method calculateField will load the
 * field specified by "fieldname" given data in "prs".
 */
public class AssignmentSummaryFieldCalc
{

    /**
     * If the lookup yields AssignmentSummaryDef.ID_ProjectName, only calc_ProjectName runs. An id
     * that matches none of the five cases returns without calling ce, so even a null ce goes
     * unnoticed in that case.
     */
    public static void calculateField(AssignmentSummaryCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldid = AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF.getFieldId(
            fieldname);

        // case labels are the field ids of AssignmentSummaryDef
        switch (fieldid)
        {

            case AssignmentSummaryDef.ID_UnitAbbrev:
            {
                ce.calc_UnitAbbrev(prs, columnMap);
                break;
            }
            case AssignmentSummaryDef.ID_UnitName:
            {
                ce.calc_UnitName(prs, columnMap);
                break;
            }
            case AssignmentSummaryDef.ID_Roles:
            {
                ce.calc_Roles(prs, columnMap);
                break;
            }
            case AssignmentSummaryDef.ID_ProjectName:
            {
                ce.calc_ProjectName(prs, columnMap);
                break;
            }
            case AssignmentSummaryDef.ID_SpreadCalc:
            {
                // This SpreadCalc is an AssignmentSummaryDef constant. ProjwbsDef has its own
                // ID_SpreadCalc, which is handled by ProjwbsCE in a separate switch.
                ce.calc_SpreadCalc(prs, columnMap);
                break;
            }
        }
    }
}
