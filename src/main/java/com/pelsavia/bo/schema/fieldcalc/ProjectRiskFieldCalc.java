/*
 * Routes a project risk field name to its calc method on the CE. The risk definition yields the
 * field id, and the switch covers the four exposure fields (labor units, non-labor units, material
 * units and expenses) plus UDFTypesAssigned. Each call computes at most one field, and names
 * without a case are ignored.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjectRiskCE;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectRiskFieldCalc 
{

    public static void applyCalc(ProjectRiskCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ProjectRiskDef.PROJECTRISK_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            // Each exposure measure has its own calc method, so only the exposure field actually
            // requested is computed.
            case ProjectRiskDef.ID_ExposureMaterialUnits :
            {
                ce.calc_ExposureMaterialUnits(prs, fieldColMap);
                break;
            }
            case ProjectRiskDef.ID_UDFTypesAssigned :
            {
                ce.calc_UDFTypesAssigned(prs, fieldColMap);
                break;
            }
            case ProjectRiskDef.ID_ExposureNonLaborUnits :
            {
                ce.calc_ExposureNonLaborUnits(prs, fieldColMap);
                break;
            }
            case ProjectRiskDef.ID_ExposureExpenses :
            {
                ce.calc_ExposureExpenses(prs, fieldColMap);
                break;
            }
            case ProjectRiskDef.ID_ExposureLaborUnits :
            {
                ce.calc_ExposureLaborUnits(prs, fieldColMap);
                break;
            }
        }

    }

}
