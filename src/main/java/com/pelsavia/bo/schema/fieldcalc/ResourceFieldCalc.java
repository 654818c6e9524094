package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceCE;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Maps Resource field names to their calc_ methods on ResourceCE.
 */
public class ResourceFieldCalc
{

    public static void calculateField(ResourceCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        // The ids in the case labels must stay in step with ResourceDef. Ids between the cases,
        // such as 47 and 52, are not calculated here.
        int fieldid = ResourceDef.RESOURCE_DEF.getFieldId(fieldname);

        // case labels are the field ids of ResourceDef
        switch (fieldid)
        {
            // Each case breaks after its single call, so a request calculates only the field it
            // named.
            case 42:
            {
                ce.calc_ResourceCodeName(prs, columnMap);
                break;
            }
            case 43:
            {
                ce.calc_ParentResourceName(prs, columnMap);
                break;
            }
            case 44:
            {
                ce.calc_TSManagerName(prs, columnMap);
                break;
            }
            case 45:
            {
                ce.calc_RoleCodeList(prs, columnMap);
                break;
            }
            case 46:
            {
                ce.calc_MaxUnitsPerTime(prs, columnMap);
                break;
            }
            case 48:
            {
                ce.calc_OverallocationDate(prs, columnMap);
                break;
            }
            case 49:
            {
                ce.calc_PricePerUnit(prs, columnMap);
                break;
            }
            case 50:
            {
                ce.calc_PricePerTime(prs, columnMap);
                break;
            }
            case 51:
            {
                ce.calc_UserAssigned(prs, columnMap);
                break;
            }
            case 53:
            {
                ce.calc_NumLevelsToRoot(prs, columnMap);
                break;
            }
            case 54:
            {
                ce.calc_MergeList(prs, columnMap);
                break;
            }

            case 55:
            {
                ce.calc_ResourceCodeTypesAssigned(prs, columnMap);
                break;
            }

            case 56:
            {
                ce.calc_UDFTypesAssigned(prs, columnMap);
                break;
            }

            // Id 64 stands apart from the 42 to 56 block. The same method name,
            // calc_ProjectResourceSpread, also appears in the Projwbs dispatcher, but here it is
            // called on ResourceCE.
            case 64:
            {
                ce.calc_ProjectResourceSpread(prs, columnMap);
                break;
            }

            // An unmatched id falls here and returns without calculating anything.
            default:
                break;
        }
    }
}
