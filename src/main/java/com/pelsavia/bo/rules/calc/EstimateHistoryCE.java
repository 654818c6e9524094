/*
 * Calculation engine for estimate-history records. A static block passes EstimateHistoryDef's
 * definition to initFieldDefs when the class loads, and the constructor binds an LDBEngine to the
 * same definition. dispatch forwards each requested field name to EstimateHistoryFieldCalc.
 * calc_AdjustedUnits walks every row of the PrmRowSet and writes a value derived from two other
 * columns of the same row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.fieldcalc.EstimateHistoryFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class EstimateHistoryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(EstimateHistoryDef.ESTIMATEHISTORY_DEF);
    }

    public EstimateHistoryCE(LDBEngine engine)
    {
        super(engine, EstimateHistoryDef.ESTIMATEHISTORY_DEF);
    }

    @Override
    public void dispatch(String sFieldName, PrmRowSet prs,
                         Map<String, Integer> fieldColMap) throws IOException,
    PhoenixException, SQLException
    {
        EstimateHistoryFieldCalc.calculateField(this, sFieldName, prs,
                                                fieldColMap);
    }

    /**
     * Sets the adjusted units to the estimated units raised by the adjustment factor (in percent).
     *
     * @throws SQLException
     * @throws com.pelsavia.infr.db.PrmRowSetException
     */
    public void calc_AdjustedUnits(PrmRowSet prs,
                                   Map<String, Integer> fieldColMap) throws
            SQLException, PrmRowSetException
    {
        int iEstUnitId = findColumnIdByFieldId(EstimateHistoryDef.ID_EstimatedUnit, fieldColMap);
        int iAdjFactorId = findColumnIdByFieldId(EstimateHistoryDef.ID_AdjustmentFactor,
                                    fieldColMap);
        int iAdjUnitId = findColumnIdByFieldId(EstimateHistoryDef.ID_AdjustedUnits,
                                  fieldColMap);

        // Rewinds the cursor so every row is visited, wherever an earlier calculation left it.
        prs.beforeFirst();
        while (prs.next())
        {
            double iEstUnits = prs.getDouble(iEstUnitId);
            int iAdjFactor = prs.getInt(iAdjFactorId);
            // iEstUnits is a double, so the product and the division by 100 are floating point and
            // nothing is truncated. For example, 200 estimated units with a factor of 15 give 200
            // + 200 * 15 / 100 = 230, and a factor of -10 gives 180.
            prs.updateDouble(iAdjUnitId,
                             iEstUnits + iEstUnits * iAdjFactor / 100);
        }
    }
}
