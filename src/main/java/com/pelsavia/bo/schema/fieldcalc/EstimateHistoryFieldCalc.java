/*
 * Translates a field name into an EstimateHistoryDef id and, for the adjusted-units field only,
 * delegates the computation to the supplied EstimateHistoryCE with the row set and map as given.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.EstimateHistoryCE;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class EstimateHistoryFieldCalc
{
  public static void calculateField(EstimateHistoryCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = EstimateHistoryDef.ESTIMATEHISTORY_DEF.getFieldId(fieldName);


    // Other ids leave the switch without computing anything.
    switch (fieldId)
    {
      case EstimateHistoryDef.ID_AdjustedUnits: {
        ce.calc_AdjustedUnits(prs, fieldColMap);
        break;
      }

    }
  }
}
