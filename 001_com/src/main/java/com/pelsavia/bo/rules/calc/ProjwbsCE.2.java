package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Calc engine for WBS rows: its calc_ methods fill in the earned value,
// performance index, estimate and budget columns of a PrmRowSet.
// The helpers safeDivide, subtract and add are declared elsewhere in this class.
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
  final static int[] defaultCodes = {4002,4002,4002};

  /**
   * Builds one string per row listing the distinct resources assigned to tasks of that row's
   * project, as "id:name" entries sorted by resource name. A project with no such tasks gets an
   * empty string, not null.
   */
  public void calc_ActivityPrimaryResoures( PrmRowSet prs, Map<String,Integer> fieldColMap )
    throws SQLException,PrmRowSetException,PhoenixException
  {
    final int colActivityPrimaryResoures = getColumnIndex( 222, fieldColMap );
    final int colProjectId = getColumnIndex( 4, fieldColMap );
    StringBuilder sb = new StringBuilder(256);
    String sId,sName,sProjectId;
    final String sQuery = "select distinct rsrc.rsrc_id, rsrc.rsrc_name from rsrc, task where task.rsrc_id=rsrc.rsrc_id and task.proj_id = ? order by rsrc.rsrc_name";
    // The statement is prepared once and re-run for every row; the finally block closes it even if
    // a row fails.
    PreparedStatement stmt = dbConn.prepareStatement( sQuery );
    try
    {
      prs.beforeFirst();
      while( prs.next() )
      {
        // The buffer is reused, so it must be cleared for each row or entries would carry over
        // from the previous project.
        sb.setLength(0);
        sProjectId = prs.getString( colProjectId );
        stmt.setString( 1, sProjectId );
        ResultSet rs = dbConn.executeQuery( stmt );

        while( rs.next() )
        {
          if( sb.length() > 0 )
          {
            // separator between "id:name" entries
            sb.append( "{71411010132812}" );
          }
          sId = rs.getString( 1 );
          if( sId == null )
          {
            // A null resource id is written as "-1" so every entry still has the "id:name" form.
            sId = "-1";
          }
          sName = rs.getString( 2 );
          if( sName == null )
          {
            sName = "Unassigned";
          }
          sb.append( sId ).append( ':' ).append( sName );
        }
        rs.close();
        prs.updateString( colActivityPrimaryResoures, sb.toString() );
      }
    }
    finally
    {
      if( stmt != null )
      {
        stmt.close();
      }
    }
  }

  /**
   * Builds a comma-separated list of the user ids linked to each row's OBS id. Null ids are
   * skipped, and an OBS with no users gets an empty string.
   */
  public void calc_ObsUserIds( PrmRowSet prs, Map<String,Integer> fieldColMap )
    throws SQLException,PrmRowSetException,PhoenixException
  {
    final int colObsUserID = getColumnIndex( 42, fieldColMap );
    final int colObsID = getColumnIndex( 41, fieldColMap );
    StringBuilder sb = new StringBuilder(256);
    String sObsID,sId;

    final String sQuery = "select distinct userobs.USER_ID from userobs where userobs.OBS_ID = ? ";
    PreparedStatement stmt = dbConn.prepareStatement( sQuery );
    try
    {
      prs.beforeFirst();
      while( prs.next() )
      {
        sb.setLength(0);
        sObsID = prs.getString( colObsID );
        stmt.setString( 1, sObsID );
        ResultSet rs = dbConn.executeQuery( stmt );

        while( rs.next() )
        {
          sId = rs.getString( 1 );
          if( sId == null )
          {
            continue;
          }
          // The comma is added only between entries, so the list has no leading or trailing
          // separator.
          if( sb.length() > 0 )
          {
            sb.append( ',' );
          }
          sb.append( sId );
        }
        rs.close();
        prs.updateString( colObsUserID, sb.toString() );
      }
    }
    finally
    {
      if( stmt != null )
      {
        stmt.close();
      }
    }
  }

  /**
   * TCPI = (baseline cost - earned value) / (EAC - actual cost). For example, (1000 - 400) / (1100
   * - 500) = 600 / 600 = 1.0.
   */
  public void calc_ToCompletePerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int coltcpi = getColumnIndex( ProjwbsDef.FLD_ToCompletePerformanceIndex , fieldColMap );
    final int colbcwp = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP , fieldColMap );
    final int colbaseCost = getColumnIndex( ProjwbsDef.FLD_BaselineCost , fieldColMap );
    final int coleac = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletion , fieldColMap );
    final int colacwp = getColumnIndex( ProjwbsDef.FLD_ActualCostACWP , fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dTcpi =  safeDivide( subtract( (Number) prs.getObject( colbaseCost ),
                                            (Number) prs.getObject( colbcwp )),
                          subtract( (Number) prs.getObject( coleac ),
                                    (Number) prs.getObject( colacwp )) );
      prs.updateObject( coltcpi, dTcpi );
    }
  }

  /**
   * This is the labor-unit form of the TCPI above: (baseline units - earned units) / (EAC units -
   * actual units). For example, (200 - 80) / (220 - 100) = 1.0.
   */
  public void calc_ToCompletePerformanceIndexLU( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colTcpiWork = getColumnIndex( ProjwbsDef.FLD_ToCompletePerformanceIndexLU, fieldColMap );
    final int colActWorkQty =getColumnIndex( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = getColumnIndex( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = getColumnIndex( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colEacWork = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletionLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
       Double dTcpiWork =  safeDivide( subtract( (Number) prs.getObject( colBaseWorkQty ),
                                                 (Number) prs.getObject( colPerfWorkQty )),
                           subtract( (Number) prs.getObject( colEacWork ),
                                     (Number) prs.getObject( colActWorkQty )) );
      prs.updateObject( colTcpiWork, dTcpiWork );
    }
  }

  /**
   * SPI = earned value / planned value. For example, 400 / 500 = 0.8.
   */
  public void calc_SchedulePerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colSPI = getColumnIndex( ProjwbsDef.FLD_SchedulePerformanceIndex, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colBCWS = getColumnIndex( ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSPI = safeDivide( (Number)prs.getObject( colBCWP ), (Number)prs.getObject( colBCWS ) );
      prs.updateObject( colSPI, dSPI );
    }
  }

  /**
   * Labor-unit SPI = earned units / planned units. For example, 80 / 100 = 0.8.
   */
  public void calc_SchedPerfIndexLaborUnits( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colSPIWork = getColumnIndex( ProjwbsDef.FLD_SchedPerfIndexLaborUnits, fieldColMap );
    final int colPerfWorkQty = getColumnIndex( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colSchedWorkQty = getColumnIndex( ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSPIWork = safeDivide(( Number)prs.getObject( colPerfWorkQty ), (Number) prs.getObject( colSchedWorkQty ) );
      prs.updateObject( colSPIWork, dSPIWork );
    }
  }

  /**
   * This reads the stored CPI column instead of computing CPI here. calc_CostPerformanceIndex must
   * therefore have filled that column for these rows first, or the estimate uses a stale value.
   */
  public void calc_EstimateAtCompletionLow( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacLow = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletionLow, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = getColumnIndex( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );
    final int colBaseCost = getColumnIndex( ProjwbsDef.FLD_BaselineCost, fieldColMap );
    final int colcpi = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacLow = estimateAtCompletion( (Number) prs.getObject( colBaseCost ),
                                             (Number) prs.getObject( colBCWP ),
                                             (Number) prs.getObject( colcpi),
                                             (Number) prs.getObject( colACWP ) );
      prs.updateObject( colEacLow, dEacLow );
    }
  }

  /**
   * This reads the stored CPI and SPI columns. Both must hold current values before it runs.
   */
  public void calc_EstimateAtCompletionHigh( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacHigh = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletionHigh, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = getColumnIndex( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );
    final int colBaseCost = getColumnIndex( ProjwbsDef.FLD_BaselineCost, fieldColMap );
    final int colcpi = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );
    final int colspi = getColumnIndex( ProjwbsDef.FLD_SchedulePerformanceIndex, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacHigh = estimateAtCompletionWithSpi( (Number) prs.getObject( colBaseCost ),
                                                     (Number) prs.getObject( colBCWP ),
                                                     (Number) prs.getObject( colcpi ),
                                                     (Number) prs.getObject( colspi ),
                                                     (Number) prs.getObject( colACWP ) );
      prs.updateObject( colEacHigh, dEacHigh );
    }
  }

  /**
   * This reads the stored labor-unit CPI column, which calc_CostPerformanceIndexLaborUnits fills,
   * so that method must run first.
   */
  public void calc_EstimateAtCompletionLaborUnitsLow( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException, PrmRowSetException
  {
    final int colEacWorkLow = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsLow, fieldColMap );
    final int colActWorkQty = getColumnIndex( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = getColumnIndex( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = getColumnIndex( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colCpiWork = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacWorkLow = estimateAtCompletion( (Number) prs.getObject( colBaseWorkQty),
                                                 (Number) prs.getObject( colPerfWorkQty ),
                                                 (Number) prs.getObject( colCpiWork ),
                                                 (Number) prs.getObject( colActWorkQty ));
      prs.updateObject( colEacWorkLow, dEacWorkLow );
    }
  }

  /**
   * This depends on the stored labor-unit CPI and SPI columns being current.
   */
  public void calc_EstimateAtCompletionLaborUnitsHigh( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException, PrmRowSetException
  {
    final int colEacWorkHigh = getColumnIndex( ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsHigh, fieldColMap );
    final int colActWorkQty = getColumnIndex( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colBaseWorkQty = getColumnIndex( ProjwbsDef.FLD_BLLaborUnits, fieldColMap );
    final int colPerfWorkQty = getColumnIndex( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colCpiWork = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );
    final int colSpiWork = getColumnIndex( ProjwbsDef.FLD_SchedPerfIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dEacWorkHigh = estimateAtCompletionWithSpi( (Number) prs.getObject( colBaseWorkQty ),
                                                         (Number) prs.getObject( colPerfWorkQty ),
                                                         (Number) prs.getObject( colCpiWork ),
                                                         (Number) prs.getObject( colSpiWork ),
                                                         (Number) prs.getObject( colActWorkQty ) );
      prs.updateObject( colEacWorkHigh, dEacWorkHigh );
    }
  }

  /**
   * Sums funding per project with one grouped query over every distinct project id in the row set,
   * instead of one query per row.
   */
  public void calc_TotalFunding( PrmRowSet prs, Map<String, Integer> fieldColMap )
    throws PrmRowSetException,PhoenixException,IOException
  {
    final int colProjectId = getColumnIndex( ProjwbsDef.FLD_ProjectId, fieldColMap );
    final int colTotalFunding = getColumnIndex( ProjwbsDef.FLD_TotalFunding, fieldColMap );
    Map<String,Number> funding = new HashMap<String,Number>();

    prs.beforeFirst();
    while( prs.next() )
    {
      // Each project id is seeded with null. A project that has no projfund rows stays null, and
      // its total funding column is set to null rather than 0.
      funding.put( prs.getString( colProjectId ), null );
    }
    String query = "select proj_id, sum(fund_cost) from projfund where " +
                   SQLStatementUtil.getKeyORClause( "proj_id", funding.keySet() ) +
                   " group by proj_id";
    PrmRowSet rs = dbConn.executeSelect( query );
    while( rs.next() )
    {
      String projId = rs.getString( 1 );
      Number total = (Number) rs.getObject( 2 );
      funding.put( projId, total );
    }
    rs.close();

    // A second pass is needed because totals are known only after the query. Rows that share a
    // project get the same total.
    prs.beforeFirst();
    while( prs.next() )
    {
      String projId = prs.getString( colProjectId );
      Number total = funding.get( projId );
      if( total == null )
      {
        prs.updateObject( colTotalFunding, null );
      }
      else
      {
        prs.updateDouble( colTotalFunding, total.doubleValue() );
      }
    }
  }

  /**
   * CPI = earned value / actual cost. For example, 400 / 500 = 0.8.
   */
  public void calc_CostPerformanceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colCPI = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndex, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = getColumnIndex( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCPI = safeDivide( (Number)prs.getObject( colBCWP ), (Number)prs.getObject( colACWP ) );
      prs.updateObject( colCPI, dCPI );
    }
  }

  /**
   * CVI = (earned value - actual cost) / earned value. For example, (400 - 500) / 400 = -0.25.
   */
  public void calc_CostVarianceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colCVI = getColumnIndex( ProjwbsDef.FLD_CostVarianceIndex, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colACWP = getColumnIndex( ProjwbsDef.FLD_ActualCostACWP, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCVI = safeDivide( subtract( (Number) prs.getObject( colBCWP ),
                                          (Number) prs.getObject( colACWP ) ),
                                          (Number) prs.getObject( colBCWP ) );
      prs.updateObject( colCVI, dCVI );
    }
  }

  /**
   * SVI = (earned value - planned value) / planned value. For example, (400 - 500) / 500 = -0.2.
   */
  public void calc_ScheduleVarianceIndex( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException,PrmRowSetException
  {
    final int colSVI = getColumnIndex( ProjwbsDef.FLD_ScheduleVarianceIndex, fieldColMap );
    final int colBCWP = getColumnIndex( ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap );
    final int colBCWS = getColumnIndex( ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dSVI = safeDivide( subtract((Number) prs.getObject( colBCWP ),
                                         (Number) prs.getObject( colBCWS )),
                            (Number) prs.getObject( colBCWS) );
      prs.updateObject( colSVI, dSVI );
    }
  }

  /**
   * Labor-unit CPI = earned units / actual units. For example, 80 / 100 = 0.8.
   */
  public void calc_CostPerformanceIndexLaborUnits( PrmRowSet prs, Map<String,Integer> fieldColMap  )
    throws SQLException,PrmRowSetException
  {
    final int colPerfWorkQty = getColumnIndex( ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap );
    final int colActWorkQty = getColumnIndex( ProjwbsDef.FLD_ActualLaborUnits, fieldColMap );
    final int colCPIWork = getColumnIndex( ProjwbsDef.FLD_CostPerformanceIndexLaborUnits, fieldColMap );

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      Double dCPIWork = safeDivide( (Number) prs.getObject( colPerfWorkQty ), (Number) prs.getObject( colActWorkQty) );
      prs.updateObject( colCPIWork, dCPIWork );
    }
  }

  /**
   * Current budget = original budget + sum of approved budget changes for that WBS.
   */
  public void calc_CurrentBudget( PrmRowSet prs, Map<String,Integer> fieldColMap  )
  throws SQLException, IOException, PrmRowSetException,PhoenixException
  {
    int colWbsId = getColumnIndex( ProjwbsDef.FLD_WbsId, fieldColMap );
    int colCurrBudg = getColumnIndex( ProjwbsDef.FLD_CurrentBudget, fieldColMap );
    int colOrigCost = getColumnIndex( ProjwbsDef.FLD_OriginalBudget, fieldColMap );
    String sQuery,sWbsIdFilter;
    ResultSet rsBudg;
    Object origCost;
    Double currBudg;
    Set<String> wbsIds = new HashSet<String>();

    // This first pass seeds every row with its original budget, or 0.0 if that is null. Rows with
    // no approved changes are never touched by the batch loop, so they keep this value.
    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) // Start reading the rows and columns
    {
      origCost = prs.getObject( colOrigCost );
      if( origCost != null )
      {
        prs.updateObject( colCurrBudg, origCost );
      }
      else
      {
        prs.updateDouble( colCurrBudg, 0.0D );
      }
    }

    // Add approved budget changes, querying at most 500 WBS ids at a time
    prs.beforeFirst();
    // The loop runs until the cursor reaches the last row. Each batch reads at most 500 rows,
    // because count++ < 500 is tested before next() moves the cursor.
    while( prs.getRow() < prs.size() )
    {
      int count = 0;
      List <String> list = new ArrayList<String>();
      while( count++ < 500 && prs.next() )
      {
        String sWbsId = prs.getString( colWbsId );
        // wbsIds remembers ids across batches, so a WBS id that repeats is queried only once.
        if( !wbsIds.contains( sWbsId ) )
        {
          list.add( sWbsId );
        }
        wbsIds.add( sWbsId );
      }
      // An all-duplicate batch has still moved the cursor forward, so skipping it cannot loop
      // forever.
      if( list.isEmpty() )
      {
        continue;
      }
      sWbsIdFilter = SQLStatementUtil.getKeyORClause( "projwbs.wbs_id", list );

      sQuery = new StringBuilder()
                   .append("SELECT projwbs.wbs_id, sum( budgchng.chng_cost ) curr_budg ")
                   .append("FROM projwbs, budgchng ")
                   .append("WHERE budgchng.status_code=? and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" ")                         //   (wbs_id = XXXXXXXX or wbs_id = YYYYYYYY);
                   .append("GROUP BY projwbs.wbs_id ")
                   .append("ORDER BY projwbs.wbs_id")
                   .toString();
      rsBudg = dbConn.executeSelect( sQuery, 12, "BC_Approved" );
      // The key lookup and absolute() below move the cursor. This position is saved so the next
      // batch resumes after the rows already read.
      int lastRow = prs.getRow();
      PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( prs );
      keyColumn.setKeyColumn( colWbsId );
      if( rsBudg != null )
      {
        while( rsBudg.next() )
        {
          int wbsId = rsBudg.getInt( 1 );
          int row = keyColumn.findRowByKey( wbsId );
          // Only ids found in the row set are updated. The new value is the original budget plus
          // the summed changes, replacing the seed from the first pass.
          if( row > 0 )
          {
            prs.absolute( row );
            currBudg = add( (Number) prs.getObject( colOrigCost ), (Number) rsBudg.getObject( 2 ) );
            prs.updateObject( colCurrBudg, currBudg );
          }
        }
        rsBudg.close();
      }
      if( lastRow <= prs.size() )
      {
        prs.absolute(lastRow);
      }
    }
  }// end calc_CurrentBudget

  /**
   * Each row's value is the total original cost plus approved changes of its child WBS nodes. For
   * example, children with original costs 100 and 50 and one approved change of 20 give 170.
   */
  public void calc_DistributedCurrentBudget( PrmRowSet prs, Map<String, Integer> fieldColMap )
    throws SQLException,IOException,PrmRowSetException,PhoenixException
  {
    int colWbsId = getColumnIndex( ProjwbsDef.FLD_WbsId, fieldColMap );
    int colCurrBudg = getColumnIndex( ProjwbsDef.FLD_DistributedCurrentBudget, fieldColMap );
    List<String> list = new ArrayList<String>();
    String sWbsId,sWbsIdFilter;
    ResultSet rsBudg;

    prs.beforeFirst(); // keep rs at the start
    while( prs.next() ) 
    {
      // Every row is first zeroed. Rows that are not the parent of any child in the result keep
      // 0.0.
      prs.updateDouble( colCurrBudg, 0.0 );
      sWbsId = prs.getString( colWbsId );
      // Duplicate ids are left out so the OR clause lists each id once.
      if( !list.contains( sWbsId ) )
      {
        list.add( sWbsId );
      }
    }

    // Sums the original cost and approved budget changes of each parent's child WBS nodes
    sWbsIdFilter = SQLStatementUtil.getKeyORClause( "projwbs.parent_wbs_id", list );
    StringBuilder sb = new StringBuilder();
    // The two branches build the same query. One uses LEFT OUTER JOIN syntax and the other uses
    // (+) outer-join syntax, so children without approved changes still add their original cost.
    if( dbConn.getDBType() == 1 )
    {
        sb.append("SELECT projwbs.parent_wbs_id, sum(projwbs.orig_cost) orig_cost, sum(T.curr_budg) curr_budg ")
            .append("FROM projwbs")
            .append(" LEFT OUTER JOIN ")
            .append("(SELECT projwbs.wbs_id,sum( budgchng.chng_cost ) curr_budg FROM projwbs, budgchng ")
            .append("WHERE budgchng.status_code='BC_Approved' and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" GROUP BY projwbs.wbs_id) T")
            .append(" ON projwbs.wbs_id=T.wbs_id Where ")
            .append(sWbsIdFilter)
            .append(" GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id");
    }
    else
    {
        sb.append("SELECT projwbs.parent_wbs_id, sum(projwbs.orig_cost) orig_cost, sum(T.curr_budg) curr_budg ")
            .append("FROM projwbs, (SELECT projwbs.wbs_id,sum( budgchng.chng_cost ) curr_budg FROM projwbs, budgchng ")
            .append("WHERE budgchng.status_code='BC_Approved' and projwbs.wbs_id=budgchng.wbs_id AND ").append(sWbsIdFilter).append(" GROUP BY projwbs.wbs_id) T")
            .append(" Where (projwbs.wbs_id=T.wbs_id(+)) AND ")
            .append(sWbsIdFilter)
            .append(" GROUP BY projwbs.parent_wbs_id ORDER BY projwbs.parent_wbs_id");
    }

    rsBudg = dbConn.executeSelect( sb.toString() );
    PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( prs );
    keyColumn.setKeyColumn( colWbsId );
    if( rsBudg != null )
    {
      while( rsBudg.next() )
      {
        // The first column is the parent id, so the total is written to the parent's row, not the
        // child's.
        int wbsId = rsBudg.getInt( 1 );
        int row = keyColumn.findRowByKey( wbsId );

        if( row > 0 )
        {
          prs.absolute( row );
          // getDouble returns 0 for SQL NULL, so a parent whose children have no approved changes
          // gets just the sum of their original costs.
          prs.updateDouble( colCurrBudg, ( rsBudg.getDouble( 2 ) + rsBudg.getDouble( 3 ) ) );
        }
      }
      rsBudg.close();
    }
  } // calc_DistributedCurrentBudget

}
