/*
 * Resolves a resource portfolio field name through its definition and calls the CE's calc method
 * for ResourceList or ResourceProjectList, giving it the row set and field-to-column map. Field
 * ids outside these two cases produce no call.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourcePortfolioCE;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourcePortfolioFieldCalc 
{

    public static void applyCalc(ResourcePortfolioCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case ResourcePortfolioDef.ID_ResourceList :
            {
                ce.calc_ResourceList(prs, fieldColMap);
                break;
            }
            // Because of the break in the case above, a ResourceList request never also triggers
            // this project list calculation.
            case ResourcePortfolioDef.ID_ResourceProjectList :
            {
                ce.calc_ResourceProjectList(prs, fieldColMap);
                break;
            }
        }

    }

}
