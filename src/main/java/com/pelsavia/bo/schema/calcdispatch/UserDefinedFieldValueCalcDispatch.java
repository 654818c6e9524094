/*
 * Runs UserDefinedFieldValueCE.calc_ConditionalIndicator with the caller's row set and reference
 * map when hashCodeOf(0, line) equals 5187, and otherwise returns without calling anything.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.UserDefinedFieldValueCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserDefinedFieldValueCalcDispatch
{

  // Dispatch code
  public static void runCalc(UserDefinedFieldValueCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // runCalc returns nothing, so the caller cannot tell whether this case matched.
      case 5187:
      calcEngine.calc_ConditionalIndicator(rs, calcRefMap);
      break;

    }

  }
}
