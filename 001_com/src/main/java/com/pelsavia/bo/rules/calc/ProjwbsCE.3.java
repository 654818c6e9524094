package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.spread.SpreadDataUtil;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Calculation routines that fill projwbs fields from the rows of a result set,
// such as dates, percent-complete values and spending or benefit totals.
public class ProjwbsCE extends FinancialSpreadCalcEngine
  {
  static final int[] defaultCodes = {4002, 4002, 4002};

  /**
   * Control-break pass over funding rows sorted by wbs_id. Names for one WBS are joined with ", "
   * and written to that WBS's row when its group ends.
   */
  public void calc_FundingSource(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);    
    int colFundSrc = getColumnIndex(ProjwbsDef.FLD_FundingSource, fieldColMap);
    
    // Each wbs_id is listed once, however many rows share it, so the key filter has no repeats.
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
     
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);
    // DISTINCT keeps a fund name from repeating within one WBS. ORDER BY wbs_id is required,
    // because the loop below only notices a new group when the id changes.
    String sQuery = 
            "SELECT DISTINCT projwbs.wbs_id, fundsrc.fund_name" +
            " FROM fundsrc, projfund, projwbs" +
            " WHERE fundsrc.fund_id=projfund.fund_id and projfund.proj_id=projwbs.proj_id AND "
            + sWbsIdFilter + " ORDER BY projwbs.wbs_id";
    
    ResultSet rsFund = queryExecutor.executeSelect(sQuery); 
    
    // Finds the result row for a wbs_id coming from the query without scanning prs on every group.
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);    
    if (rsFund != null)
      {
      StringBuilder sbFundSrc = new StringBuilder(100);
      // -1 means "no group yet" at the start and "past the last row" at the end. Because prevWbsId
      // must be > 0 to flush, real ids are taken to be positive.
      int wbsId = -1;
      int prevWbsId = -1;
      boolean bHasMoreRows = true;
      while (bHasMoreRows)
        {
        prevWbsId = wbsId;
        
        // Get the wbsId of the next row, if there are no more,
        // wbsId will be set to the sentinel value of -1
        if (! rsFund.next())
          {
          bHasMoreRows = false;
          wbsId = -1;
          }
        else
          {
          wbsId = rsFund.getInt(1);
          }
        
        // A group ends when the id changes or the rows run out. Either way the names collected for
        // prevWbsId are written before the buffer is cleared.
        if (! bHasMoreRows || prevWbsId != wbsId)
          {
          // Update funding source of the projwbs row that just ended
          if (prevWbsId > 0 && sbFundSrc.length() > 0)
            {
            int row = keyColumn.findRowByKey(prevWbsId);

            // A key that is not among the loaded rows yields no row > 0, and that group is
            // skipped.
            if (row > 0)
              {
              prs.absolute(row);
              prs.updateString(colFundSrc, sbFundSrc.toString());
              }
            }
          
          // If there are no more FundSource rows to process, exit outer loop here
          if (! bHasMoreRows)
            break;
          
          // Start accumulating funding source values for this WBS
          // with the very first value of the new group
          sbFundSrc.delete(0, sbFundSrc.length());
          // The first name of a group goes in without a leading delimiter. For example, names A
          // and B for one WBS produce "A, B".
          sbFundSrc.append(rsFund.getString(2));
          }
        else
          {

          // Append a comma delimiter to the current funding
          // source if necessary
          if (sbFundSrc.length() > 0)
            sbFundSrc.append(", ");
          
          sbFundSrc.append(rsFund.getString(2));
          }
        }
        rsFund.close();
      }
  }
  
  /**
   * For each row, parses the stored spread blob and writes its roll-up into the task spread
   * column. Each parsed result set is closed before the next row.
   */
  public void calc_TaskSpreadData(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colSpreadData = getColumnIndex(ProjwbsDef.FLD_TaskSpreadData, fieldColMap);
    int colTasksumSpreadData = prs.findColumn(ProjwbsDef.FLD_SpreadData);

    prs.beforeFirst();
    while (prs.next())
      {
      ResultSet rsSpreadData = SpreadDataUtil.parseSpreadBlob(prs.getString(colTasksumSpreadData));
      prs.updateObject(colSpreadData, SpreadDataUtil.rollupSpread(rsSpreadData));

      rsSpreadData.close();
      }
  }
  
  /**
   * Finish date is the later of remaining finish and actual finish.
   */
  public void calc_FinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colReendDate = getColumnIndex(ProjwbsDef.FLD_RemainingFinish, fieldColMap);
    int colActEndDate = getColumnIndex(ProjwbsDef.FLD_ActualFinish, fieldColMap);
    int colEndDate = getColumnIndex(ProjwbsDef.FLD_FinishDate, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      prs.updateTimestamp(colEndDate, maxTimestamp(prs.getTimestamp(colReendDate),
                                                   prs.getTimestamp(colActEndDate)));
      }
  }
  
  /**
   * Start date is the earlier of remaining start and actual start. When both are absent, the
   * project planned start is used, except for EPS rows, which stay null.
   */
  public void calc_StartDate(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, PrmRowSetException
    {
    int colProjectPlannedStart = getColumnIndex(ProjwbsDef.FLD_ProjectPlannedStart, fieldColMap);
    int colRestartDate = getColumnIndex(ProjwbsDef.FLD_RemainingStart, fieldColMap);
    int colActStartDate = getColumnIndex(ProjwbsDef.FLD_ActualStart, fieldColMap);
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colProjwbsType = getColumnIndex(ProjwbsDef.FLD_ProjwbsType, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp ts = minTimestamp(prs.getTimestamp(colRestartDate),
                                  prs.getTimestamp(colActStartDate));
      ProjwbsType type = ProjwbsType.getProjwbsType(prs.getString(colProjwbsType));
      
      if (ts == null && type != ProjwbsType.EPS)
        ts = prs.getTimestamp(colProjectPlannedStart);
      
      prs.updateTimestamp(colStartDate, ts);
      }
  }
  
  /**
   * Errors are logged, not thrown. An exception on one row stops the loop, so the rows after it
   * are not computed.
   */
  public void calc_FinishDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    {
    try
      {
      prs.beforeFirst();
      while (prs.next())
        {
        calcDateVariance(prs, fieldColMap, 46, 108, 110, 112);
        }
      }
    catch (Exception e)
      {
      LogMgrRegistry.getLogger2(ProjwbsCE.class).error(e.getMessage(), e);
      }
  }
  
  /**
   * Same handling as the finish variance: the first failure is logged and the remaining rows are
   * left as they are.
   */
  public void calc_StartDateVariance(PrmRowSet prs, Map<String, Integer> fieldColMap)
    {        
    try
      {
      prs.beforeFirst();
      while (prs.next())
        {
        calcDateVariance(prs, fieldColMap, 46, 107, 109, 190);
        }
      }
    catch (Exception e)
      {
      LogMgrRegistry.getLogger2(ProjwbsCE.class).error(e.getMessage(), e);
      }
  }
  
  /**
   * Only PROJECT and WBS rows get a data date, the later of the two source dates. Every other type
   * is set to null.
   */
  public void calc_ProjectDataDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colNodeType = getColumnIndex(45, fieldColMap);
    int colPlanStartDate = getColumnIndex(62, fieldColMap);
    int colLastRecalcDate = getColumnIndex(61, fieldColMap);
    int colDataDate = getColumnIndex(117, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp dataDate = null;
      ProjwbsType nodeType = ProjwbsType.getProjwbsType(prs.getString(colNodeType));
      
      if (nodeType == ProjwbsType.PROJECT || nodeType == ProjwbsType.WBS)
        dataDate = maxTimestamp(prs.getTimestamp(colPlanStartDate),
                                prs.getTimestamp(colLastRecalcDate));
      
      prs.updateTimestamp(colDataDate, dataDate);
      }
  }
  
  /**
   * Flag combinations: project flag N gives WBS; project Y with the project-project flag Y gives
   * PROJECT; project Y with it N gives EPS. Both flags are compared to "Y" case-insensitively.
   */
  public void calc_ProjwbsType(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colProjectFlag = getColumnIndex(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
    int colProjectProjectFlag = getColumnIndex(ProjwbsDef.FLD_ProjectProjectFlag, fieldColMap);
    int colType = getColumnIndex(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      boolean bProjectFlag = prs.getString(colProjectFlag).equalsIgnoreCase("Y"); 
      boolean bProjectProjectFlag = prs.getString(colProjectProjectFlag).equalsIgnoreCase("Y");
      
      ProjwbsType type = ProjwbsType.WBS;
      if (bProjectFlag)
        {
        if (bProjectProjectFlag)
          type = ProjwbsType.PROJECT;
        else
          type = ProjwbsType.EPS;
        }
      
      prs.updateString(colType, type.toString());
      }
  }
  
  /**
   * Two passes. The first writes each PROJECT row's baseline type id into BaselineType and
   * collects the ids. The second swaps each id for its name, looked up in one query.
   */
  public void calc_BaselineType(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colBaselineType = getColumnIndex(ProjwbsDef.FLD_BaselineType, fieldColMap);
    int colBasetypeId = getColumnIndex(ProjwbsDef.FLD_BasetypeId, fieldColMap);
    int colType = getColumnIndex(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    StringBuilder sb = null;
    
    prs.beforeFirst();
    while (prs.next())
      {
      ProjwbsType type = ProjwbsType.getProjwbsType(prs.getString(colType));
      // Only PROJECT rows take part. Other rows keep whatever BaselineType they already hold.
      if (type != ProjwbsType.PROJECT || prs.wasNull())
        continue;
      
      int iBasetypeId = prs.getInt(colBasetypeId);
      // A null basetype id leaves the row out of both the id list and the lookup.
      if (prs.wasNull())
        continue;
      
      String sBasetypeId = Integer.toString(iBasetypeId);
      
      // The first id starts the list and later ids are comma-prefixed, e.g. ids 3 and 7 give "3,7"
      // for the IN clause.
      if (sb == null)
        sb = new StringBuilder(100);
      else
        sb.append(',');
      
      sb.append(sBasetypeId);
      
      // Put the baseline type id into BaselineType for now
      prs.updateString(colBaselineType, sBasetypeId);
      }

    // If no PROJECT row had an id, the query is skipped, so an empty IN () is never sent.
    if (sb == null)
      return;
    
    // Look up the baseline type names of the collected ids
    String sQuery = "SELECT base_type_id, base_type FROM basetype where base_type_id in (" 
                          + sb.toString() 
                          + ")";
    ResultSet rs = queryExecutor.executeSelect(sQuery);
    
    Map<String, String> hmIdToType = new HashMap<>();
    
    rs.beforeFirst();
    while(rs.next())
      {
      String sBasetypeId = rs.getString(1);
      String sBasetype = rs.getString(2);
      
      hmIdToType.put(sBasetypeId, sBasetype);
      }
    
    // Replace each baseline type id with its name
    prs.beforeFirst();
    while (prs.next())
      {
      String str = prs.getString(colBaselineType);
      // Rows written in the first pass hold an id here. An id with no basetype row maps to null in
      // the HashMap, so that row's BaselineType becomes null.
      if (str != null)
        prs.updateString(colBaselineType, hmIdToType.get(str));
      }
    }
  
  /**
   * Computes DURATION_PERCENT_COMPLETE for each row as
   * (BL_DURATION - REMAINING_DURATION) / BL_DURATION, with negative values set to zero.
   */
  public void calc_DurationPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colBaseDrtnHrCnt = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
    int colRemainDrtnHrCnt = getColumnIndex(ProjwbsDef.FLD_RemainingDuration, fieldColMap);
    int colDrtnCompletePct = getColumnIndex(ProjwbsDef.FLD_DurationPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Example: baseline duration 100 and remaining 25 give (100-25)/100 = 0.75.
      Double drtnCompletePct = computeRatio(subtract((Number)prs.getObject(colBaseDrtnHrCnt),
                                                     (Number)prs.getObject(colRemainDrtnHrCnt)),
                                            (Number)prs.getObject(colBaseDrtnHrCnt));
      
      // Over-completed rows get zero instead of a negative value
      if (drtnCompletePct != null && drtnCompletePct < 0)
        drtnCompletePct = 0d;
      
      prs.updateObject(colDrtnCompletePct, drtnCompletePct);
      }
  }
  
  /**
   * Computes PROGRESS_FINISH_DATE for each row from the start date, the finish date
   * and DURATION_PERCENT_COMPLETE; it stays null unless it falls after the start date.
   */
  public void calc_ProgressFinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colEndDate = getColumnIndex(ProjwbsDef.FLD_FinishDate, fieldColMap);
    int colDrtnCompletePct = getColumnIndex(ProjwbsDef.FLD_DurationPercentComplete, fieldColMap);
    int colProgressEndDate = getColumnIndex(ProjwbsDef.FLD_ProgressFinishDate, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Dates are handled as millisecond counts so they can be scaled by the fraction complete.
      double startdate = getTimestampMillis(prs, colStartDate);
      double enddate = getTimestampMillis(prs, colEndDate);
      
      double pct =  prs.getDouble(colDrtnCompletePct);
      
      // Example: start at day 0, finish at day 10, 40% complete gives day 4. At 0%, the result
      // equals the start date and stays null below.
      enddate = startdate + (enddate - startdate) * pct;
      
      Timestamp ts = null;
      // A result at or before the start date is stored as null, not as a date.
      if (enddate > startdate)
        ts = new Timestamp((long)enddate);
      
      prs.updateTimestamp(colProgressEndDate, ts);
      }
    }

  /**
   * For PROJECT rows the must finish date is the planned finish date;
   * for all other rows it is <tt>null</tt>.
   */
  public void calc_ProjectMustFinish(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colNodeType = getColumnIndex(45, fieldColMap);
    int colPlanEndDate = getColumnIndex(63, fieldColMap);
    int colMustFinishDate = getColumnIndex(64, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      Timestamp mustFinishDate = null;
      ProjwbsType nodeType = ProjwbsType.getProjwbsType(prs.getString(colNodeType));
      
      // Every other node type is written as null, which clears any earlier value.
      if (nodeType == ProjwbsType.PROJECT)
        mustFinishDate = prs.getTimestamp(colPlanEndDate);
      
      prs.updateTimestamp(colMustFinishDate, mustFinishDate);
      }
  }
   
  /**
   * ACWP divided by baseline cost, e.g. 50 / 200 = 0.25. The result goes above 1 when spending
   * passes the budget.
   */
  public void calc_CostPercentOfBudget(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colAcwp = getColumnIndex(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
    int colBaseCost = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);
    int colActPctSpent = getColumnIndex(ProjwbsDef.FLD_CostPercentOfBudget, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
      {
      Double actPctSpent = computeRatio((Number)prs.getObject(colAcwp), 
                                        (Number)prs.getObject(colBaseCost));
      prs.updateObject(colActPctSpent, actPctSpent);
      }
  }
    
  /**
   * COST_PERCENT_COMPLETE = ACWP / (ACWP + REMAINING_COST)
   */
  public void calc_CostPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colAcwp = getColumnIndex(ProjwbsDef.FLD_ActualCostACWP, fieldColMap);
    int colRemainingCost = getColumnIndex(ProjwbsDef.FLD_RemainingCost, fieldColMap);
    int colCostPctComplete = getColumnIndex(ProjwbsDef.FLD_CostPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Example: ACWP 30 with remaining cost 70 gives 30 / 100 = 0.3.
      Double actPctSpent = computeRatio((Number)prs.getObject(colAcwp), 
                                        add((Number)prs.getObject(colAcwp),
                                            (Number)prs.getObject(colRemainingCost)));
      prs.updateObject(colCostPctComplete, actPctSpent);
      }
  }
  
  /**
   * ACT_WORK_QTY_PRC_COMPLETE = ACT_WORK_QTY/(ACT_WORK_QTY + REMAIN_WORK_QTY)
   */
  public void calc_LaborUnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colActWorkQty = getColumnIndex(ProjwbsDef.FLD_ActualLaborUnits, fieldColMap);
    int colRemainWorkQty = getColumnIndex(ProjwbsDef.FLD_RemainingLaborUnits, fieldColMap);
    int colWorkCompletePct = getColumnIndex(ProjwbsDef.FLD_LaborUnitsPercentComplete, fieldColMap);
    
    prs.beforeFirst();
    while (prs.next())
      {
      // Example: 8 actual and 24 remaining units give 8 / 32 = 0.25.
      Double workCompletePct = computeRatio((Number)prs.getObject(colActWorkQty), 
                                            add((Number)prs.getObject(colActWorkQty),
                                                (Number)prs.getObject(colRemainWorkQty)));
      prs.updateObject(colWorkCompletePct, workCompletePct);
      }
  }
  
  /**
   * UNITS_PERCENT_COMPLETE = ACT_NONLAB/(ACT_NONLAB + REMAIN_NONLAB)
   */
  public void calc_NonLaborUnitsPercentComplete(PrmRowSet prs, Map<String, Integer> fieldColMap)
          throws SQLException, PrmRowSetException
    {
    int colActNonWorkQty = getColumnIndex(ProjwbsDef.FLD_ActualNonlaborUnits, fieldColMap);
    int colRemainNonWorkQty = getColumnIndex(ProjwbsDef.FLD_RemainingNonlaborUnits, fieldColMap);
    int colNonWorkCompletePct = getColumnIndex(ProjwbsDef.FLD_NonLaborUnitsPercentComplete, fieldColMap);
            
    prs.beforeFirst();
    while (prs.next())
      {
      // Example: 5 actual and 15 remaining units give 5 / 20 = 0.25.
      Double nonWorkCompletePct = computeRatio((Number)prs.getObject(colActNonWorkQty), 
                                               add((Number)prs.getObject(colActNonWorkQty),
                                                   (Number)prs.getObject(colRemainNonWorkQty)));
      prs.updateObject(colNonWorkCompletePct, nonWorkCompletePct);
      }
  }
  
  /**
   * Sets each row's spending plan tally to the sum of the spending plans of its child WBS nodes.
   */
  public void calc_TotalSpendingPlanTally(PrmRowSet prs, 
                                          Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalSpendingPlanTally = getColumnIndex(ProjwbsDef.FLD_TotalSpendingPlanTally, fieldColMap);
    
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      // Every row is reset to 0 first, so a WBS whose children have no budget rows ends at 0
      // instead of keeping an old value.
      prs.updateDouble(colTotalSpendingPlanTally, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // The filter is on parent_wbs_id, so each row's own id matches its children and the sums are
    // grouped per parent.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.parent_wbs_id", list);

    // Sum the spending cost of the children of each parent_wbs_id
    String sQuery =  
      "SELECT projwbs.parent_wbs_id wbs_id, sum( wbsbudg.spend_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id ";

    ResultSet rs = queryExecutor.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        // The parent id from the query is looked up among the loaded rows. Parents that are not
        // loaded are skipped.
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalSpendingPlanTally, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's total spending plan to the sum of its own spending plan entries.
   */
  public void calc_TotalSpendingPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalSpendingPlan = getColumnIndex(ProjwbsDef.FLD_TotalSpendingPlan, fieldColMap);
    
    // First, reset the target column and collect the row keys.
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      // Rows without wbsbudg entries get no result row and therefore keep this 0.
      prs.updateDouble(colTotalSpendingPlan, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);

    // Sum the spending cost of each wbs_id
    String sQuery =  
      "SELECT projwbs.wbs_id wbs_id, sum( wbsbudg.spend_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id ";

    ResultSet rs = queryExecutor.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        // Each query row carries one wbs_id's total, written only when that id is among the loaded
        // rows.
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalSpendingPlan, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's benefit plan tally to the sum of the benefit plans of its child WBS nodes.
   */
  public void calc_TotalBenefitPlanTally(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalBenefitPlanTally = getColumnIndex(ProjwbsDef.FLD_TotalBenefitPlanTally, fieldColMap);
    
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      // Reset to 0 so parents whose children have no benefit entries end at 0.
      prs.updateDouble(colTotalBenefitPlanTally, 0d);       
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    // Matching on parent_wbs_id makes each loaded row collect the benefit cost of its direct
    // children.
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.parent_wbs_id", list);

    // Sum the benefit cost of the children of each parent_wbs_id
    String sQuery =  
      "SELECT projwbs.parent_wbs_id wbs_id, sum( wbsbudg.benefit_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id ";

    ResultSet rs = queryExecutor.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalBenefitPlanTally, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  /**
   * Sets each row's total benefit plan to the sum of its own benefit plan entries.
   */
  public void calc_TotalBenefitPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) 
          throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    int colWbsId = getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);
    int colTotalBenefitPlan = getColumnIndex(ProjwbsDef.FLD_TotalBenefitPlan, fieldColMap);
    
    // First, reset the target column and collect the row keys.
    List<String> list = new ArrayList<>();
    prs.beforeFirst();
    while (prs.next())
      {
      String sWbsId = prs.getString(colWbsId);
      // Reset to 0 so rows without wbsbudg entries end at 0.
      prs.updateDouble(colTotalBenefitPlan, 0d);        
      
      if (list.contains(sWbsId) == false)
        list.add(sWbsId);
      }
    
    String sWbsIdFilter = SQLStatementUtil.getKeyORClause("projwbs.wbs_id", list);

    // Sum the benefit cost of each wbs_id
    String sQuery =  
      "SELECT projwbs.wbs_id wbs_id, sum( wbsbudg.benefit_cost ) sumvalue" +
      " FROM projwbs, wbsbudg" +
      " WHERE projwbs.wbs_id=wbsbudg.wbs_id AND " + sWbsIdFilter +
      " GROUP BY projwbs.wbs_id ORDER BY projwbs.wbs_id ";

    ResultSet rs = queryExecutor.executeSelect(sQuery);
    
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
    keyColumn.setKeyColumn(colWbsId);
    
    // Now set each record's value to be equal to the query datum
    if (rs != null)
      {
      while (rs.next())
        {
        // Ids that are not among the loaded rows give no row > 0 and are ignored.
        int row = keyColumn.findRowByKey(rs.getInt(1));
        if (row > 0)
          {
          prs.absolute(row);
          prs.updateDouble(colTotalBenefitPlan, rs.getDouble(2));
          }
        }
      rs.close();
      }
  }
  
  }
