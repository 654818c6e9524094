/*
 * Calculation engine for WbsResourceQty rows. dispatch hands each field name to
 * WbsResourceQtyFieldCalc, along with this engine, the row set and the field-to-column map. Each
 * calc_ method rewinds the row set, walks every row, and finds its target columns through
 * findColumnIdByFieldId on fieldCols. One method clears the financial period id. The other loads
 * financial periods from the global cache for the request's database, indexes them by id, and
 * writes each referenced period's start date into the matching date column.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.fieldcalc.WbsResourceQtyFieldCalc;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WbsResourceQtyCE
  extends CalculateEngineImpl
{
  /**
   * Keys each period by the string form of its id, so string values read from the row set can be
   * looked up directly; a later period whose id string repeats replaces the earlier entry.
   */
  protected void indexPeriodsById(Map<String, FinancialPeriod> finPeriodMap, List<FinancialPeriod> finPeriodList) throws PhoenixException
  {
    for (Iterator it = finPeriodList.iterator(); it.hasNext();)
    {
      FinancialPeriod fp = (FinancialPeriod)it.next();
      finPeriodMap.put(fp.getFinancialPeriodId().toString(), fp);
    }
  }
  
  public WbsResourceQtyCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, WbsResourceQtyDef.WBSRESOURCEQTY_DEF);
  }
  
  @Override
  public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldCols)
    throws IOException, PhoenixException, SQLException
  {
    WbsResourceQtyFieldCalc.calculateField(this, fieldName, prs, fieldCols);
  }
  
  /**
   * Sets the FinancialPeriodId column to null on every row; beforeFirst makes the loop start at
   * the first row whatever the cursor's prior position.
   */
  public void calc_FinancialPeriodId(PrmRowSet prs, Map<String, Integer> fieldCols)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int columnForFinPerId = findColumnIdByFieldId(WbsResourceQtyDef.ID_FinancialPeriodId, fieldCols);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateNull(columnForFinPerId);
    }
  }
  
  public void calc_FinancialPeriodDates(PrmRowSet prs, Map<String, Integer> fieldCols)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    int columnForFinPerId1 = findColumnIdByFieldId(WbsResourceQtyDef.ID_FinancialPeriodId1, fieldCols);
    int columnForFinPerId2 = findColumnIdByFieldId(WbsResourceQtyDef.ID_FinancialPeriodId2, fieldCols);
    int columnForFinPerDt1 = findColumnIdByFieldId(WbsResourceQtyDef.ID_FinancialPeriodDate1, fieldCols);
    int columnForFinPerDt2 = findColumnIdByFieldId(WbsResourceQtyDef.ID_FinancialPeriodDate2, fieldCols);
    
    PRequest prequest = this.ldbEngine.getPTransaction().getRequest();
    GlobalCache gCache = GlobalCacheContainer.getGlobalCache(prequest.getDBID());
    
    List<FinancialPeriod> finPeriodList = gCache.getFinancialPeriods(this.ldbEngine.getPTransaction());
    Map<String, FinancialPeriod> finPeriodMap = new HashMap();
    
    indexPeriodsById(finPeriodMap, finPeriodList);
    
    prs.beforeFirst();
    while (prs.next())
    {
      String finPeriodId1stStr = prs.getString(columnForFinPerId1);
      String finPeriodId2ndStr = prs.getString(columnForFinPerId2);
      FinancialPeriod fp = null;
      // A null or whitespace-only id leaves the first date column unchanged; otherwise, for
      // example, a row holding "12" gets, as a Timestamp, the start date of the period whose id
      // prints as "12".
      if ((finPeriodId1stStr != null) && (finPeriodId1stStr.trim()
        .length() > 0))
      {
        fp = finPeriodMap.get(finPeriodId1stStr);
        prs.updateObject(columnForFinPerDt1, new Timestamp(
          fp.getFinancialPeriodStartDate().getTime()));
      }
      if ((finPeriodId2ndStr != null) && (finPeriodId2ndStr.trim()
        .length() > 0))
      {
        // The second id and date pair is handled independently of the first, so a row may get
        // either date, both, or neither.
        fp = finPeriodMap.get(finPeriodId2ndStr);
        prs.updateObject(columnForFinPerDt2, new Timestamp(
          fp.getFinancialPeriodStartDate().getTime()));
      }
    }
  }
  
  static
  {
    initFieldDefs(WbsResourceQtyDef.WBSRESOURCEQTY_DEF);
  }
}
