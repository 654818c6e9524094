/*
 * Dispatches one named Resource field to the ResourceCE method that computes it.
 * ResourceDef.RESOURCE_DEF turns the name into an id, the switch selects the case, and that case
 * forwards the row set and column map unchanged. Nothing is returned or stored here.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceCE;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceFieldCalc
{

    /**
     * Only one calc_ method runs per call, and any exception it throws passes straight to the
     * caller. A null ce is dereferenced only when the id matches a case.
     */
    public static void calculateField(ResourceCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        // Ids between the cases, such as 47 and 52, are not calculated here.
        int fieldid = ResourceDef.RESOURCE_DEF.getFieldId(fieldname);

        // case labels are the field ids of ResourceDef
        switch (fieldid)
        {
            case ResourceDef.ID_ResourceCodeName:
            {
                ce.calc_ResourceCodeName(prs, columnMap);
                break;
            }
            case ResourceDef.ID_ParentResourceName:
            {
                ce.calc_ParentResourceName(prs, columnMap);
                break;
            }
            case ResourceDef.ID_TSManagerName:
            {
                ce.calc_TSManagerName(prs, columnMap);
                break;
            }
            case ResourceDef.ID_RoleCodeList:
            {
                ce.calc_RoleCodeList(prs, columnMap);
                break;
            }
            case ResourceDef.ID_MaxUnitsPerTime:
            {
                ce.calc_MaxUnitsPerTime(prs, columnMap);
                break;
            }
            case ResourceDef.ID_OverallocationDate:
            {
                ce.calc_OverallocationDate(prs, columnMap);
                break;
            }
            // PricePerUnit and PricePerTime are separate ids, so a call computes one of them,
            // never both.
            case ResourceDef.ID_PricePerUnit:
            {
                ce.calc_PricePerUnit(prs, columnMap);
                break;
            }
            case ResourceDef.ID_PricePerTime:
            {
                ce.calc_PricePerTime(prs, columnMap);
                break;
            }
            case ResourceDef.ID_UserAssigned:
            {
                ce.calc_UserAssigned(prs, columnMap);
                break;
            }
            case ResourceDef.ID_NumLevelsToRoot:
            {
                ce.calc_NumLevelsToRoot(prs, columnMap);
                break;
            }
            case ResourceDef.ID_MergeList:
            {
                ce.calc_MergeList(prs, columnMap);
                break;
            }

            case ResourceDef.ID_ResourceCodeTypesAssigned:
            {
                ce.calc_ResourceCodeTypesAssigned(prs, columnMap);
                break;
            }

            case ResourceDef.ID_UDFTypesAssigned:
            {
                ce.calc_UDFTypesAssigned(prs, columnMap);
                break;
            }

            // This ResourceDef id shares its name with ProjwbsDef.ID_ProjectResourceSpread but is
            // dispatched to ResourceCE, so the two are computed by different classes.
            case ResourceDef.ID_ProjectResourceSpread:
            {
                ce.calc_ProjectResourceSpread(prs, columnMap);
                break;
            }

            // The explicit default behaves like an absent one: any id not listed above returns
            // with ce untouched.
            default:
                break;
        }
    }
}
