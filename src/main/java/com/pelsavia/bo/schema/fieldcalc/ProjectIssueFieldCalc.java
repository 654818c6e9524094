/*
 * Dispatches project issue calculated fields by name. The definition maps the name to an id, and
 * RawTextNote or UDFTypesAssigned are calculated by the matching CE method from the row set and
 * column map; other ids do nothing.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjectIssueCE;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectIssueFieldCalc 
{

    public static void applyCalc(ProjectIssueCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ProjectIssueDef.PROJECTISSUE_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case ProjectIssueDef.ID_RawTextNote :
            {
                ce.calc_RawTextNote(prs, fieldColMap);
                break;
            }
            // This constant is qualified by ProjectIssueDef. A same-named field on another
            // definition class is a separate constant, matched only in that class's dispatcher.
            case ProjectIssueDef.ID_UDFTypesAssigned :
            {
                ce.calc_UDFTypesAssigned(prs, fieldColMap);
                break;
            }
        }

    }

}
