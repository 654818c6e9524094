/*
 * Dispatches a portfolio calculation request to one of seven ProjectPortfolioCE methods by
 * switching on hashCodeOf(1, line). Each case calls one method with the caller's row set and
 * reference map and then breaks, so a single request triggers at most one calculation.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjectPortfolioCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectPortfolioCalcDispatch
{

  // Dispatch code
  public static void runCalc(ProjectPortfolioCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(1, line)) {
      // Case order does not affect matching; the break after each call keeps one request from
      // falling into the next calc.
      case 3246:
      calcEngine.calc_HasScenarios(rs, calcRefMap);
      break;
      case 3746:
      calcEngine.calc_ProjectIdArray(rs, calcRefMap);
      break;
      case 3000:
      calcEngine.calc_ProjectList(rs, calcRefMap);
      break;
      case 3512:
      calcEngine.calc_ProjectIdList(rs, calcRefMap);
      break;
      case 3508:
      calcEngine.calc_ProjectFilter(rs, calcRefMap);
      break;
      case 5302:
      calcEngine.calc_ReapplyProjectFilter(rs, calcRefMap);
      break;
      case 7058:
      calcEngine.calc_ProjectUnstaffedStaffedData(rs, calcRefMap);
      break;

    }

  }
}
