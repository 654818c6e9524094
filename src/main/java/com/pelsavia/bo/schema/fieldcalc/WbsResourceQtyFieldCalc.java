/*
 * Dispatches a WbsResourceQty field, given by name, to WbsResourceQtyCE, handling just the
 * financial period id and dates. Other ids leave the switch with no effect.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.WbsResourceQtyCE;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WbsResourceQtyFieldCalc
{

    /**
     * FinancialPeriodId and FinancialPeriodDates are separate cases, so a caller needing both
     * calls this twice. Each call forwards prs and columnMap unchanged and lets exceptions
     * propagate.
     */
    public static void calculateField(WbsResourceQtyCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldid = WbsResourceQtyDef.WBSRESOURCEQTY_DEF.getFieldId(fieldname);

        // case labels are the field ids of WbsResourceQtyDef
        switch (fieldid)
        {
            case WbsResourceQtyDef.ID_FinancialPeriodId:
            {
                ce.calc_FinancialPeriodId(prs, columnMap);
                break;
            }
            case WbsResourceQtyDef.ID_FinancialPeriodDates:
            {
                ce.calc_FinancialPeriodDates(prs, columnMap);
                break;
            }
        }
    }
}
