package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each calc_ method fills one computed column of the activity cursor from sums over taskfin rows.
 * Every method takes the same path: several rows are read with one grouped query, and a single row
 * is read with one bound query.
 */
public class ActivityCE extends OriCalculateEngine {
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodLaborCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodLaborCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    // Field 0 is the activity id column, which every method uses as the key between the cursor and
    // taskfin.
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // The target column is looked up by field number 270. Each method writes only its own column.
    int totalPastPeriodLaborCostCol = getFieldColumnId(270, fieldColMap);
    
    // The cursor is rewound because the loop below relies on next() to start at the first row.
    prs.beforeFirst();
    // With more than one activity, all ids are collected first so that one grouped query serves
    // the whole cursor instead of one query per row.
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_work_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      // The OR clause is built from every collected id, so its length grows with the number of
      // cursor rows.
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      // Grouping yields one sum per task_id, which the loop below matches back to cursor rows.
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // A null or empty result means no selected activity has taskfin rows, so every cursor row is
      // set to zero.
      if(prms == null || prms.size() <= 0) {
        // The cursor was left past the last row by the id loop, so it is rewound before the
        // zeroing pass.
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Only activities returned by the grouped query are written here. A cursor row with no
        // taskfin rows keeps whatever value it already held, unlike the all-empty case above,
        // which zeroes every row.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          // The column positions follow the select list, so 1 is the sum and 2 is task_id.
          // Reordering the select list breaks these reads.
          int iResourceID = prms.getInt(2);
          // A positive row number means the activity id was found in the cursor. Groups whose
          // task_id matches no cursor row are skipped.
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            // The cursor is moved onto the matched row because updateObject writes to the current
            // row.
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            // Sums that DoubleType.NE does not tell apart from 0 are stored as the shared
            // ZERO_COST constant rather than a new Cost.
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodLaborCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      // This branch handles the case of at most one row, and it reads and writes only the first
      // row.
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // The value 4 is the JDBC type code java.sql.Types.INTEGER, so the activity id is bound as
      // an integer. The later methods name the constant directly.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(act_work_cost) from taskfin where task_id = ?", 4, actId);
      // Only a null result is treated as missing here. A non-null result is read from its first
      // row as the single aggregate value.
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodLaborCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodLaborCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodLaborCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodNonLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodNonLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 269 is filled from act_equip_qty and stored as Unit values, not Cost.
    int totalPastPeriodNonLaborUnitsCol = getFieldColumnId(269, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      // The sum column is first and task_id second, matching the positional reads below.
      sb.append("select sum(act_equip_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // With no matching taskfin rows at all, every cursor row gets ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Rows absent from the grouped result keep their existing value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            // Near-zero sums become the shared ZERO_UNIT constant.
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodNonLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // The id is bound with JDBC type code 4, which is Types.INTEGER.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(act_equip_qty) from taskfin where task_id = ?", 4, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodNonLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodNonLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodNonLaborUnits
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodNonLaborCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodNonLaborCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 271 is filled from act_equip_cost as a Cost.
    int totalPastPeriodNonLaborCostCol = getFieldColumnId(271, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_equip_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // If the batch query returns nothing, every row is zeroed.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Only activities present in the grouped result are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodNonLaborCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // For a single row the sum is read with a bound parameter instead of the OR clause.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(act_equip_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodNonLaborCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodNonLaborCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodNonLaborCost
  
  /*************************************************
   * 
   * Calculate function calc_TotalPastPeriodMaterialCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodMaterialCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 272 is filled from act_mat_cost as a Cost.
    int totalPastPeriodMaterialCostCol = getFieldColumnId(272, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_mat_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_COST.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows without taskfin rows are left unchanged.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodMaterialCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // The single-row path reads the sum directly. Only a null result falls back to zero.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(act_mat_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){
        aprs.first();
        prs.updateObject(totalPastPeriodMaterialCostCol, new Cost(aprs.getDouble(1)));
      } else {
        prs.updateObject(totalPastPeriodMaterialCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodMaterialCost
  
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodExpenseCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodExpenseCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 273 is filled from act_expense_cost as a Cost.
    int totalPastPeriodExpenseCostCol = getFieldColumnId(273, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(act_expense_cost), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result keep their value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodExpenseCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup, where the sum is read from the first result row.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(act_expense_cost) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodExpenseCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodExpenseCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodExpenseCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodPlannedValueLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodPlannedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 274 is filled from sched_work_qty and stored as a Unit.
    int totalPastPeriodPlannedValueLaborUnitsCol = getFieldColumnId(274, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(sched_work_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Only activities returned by the grouped query are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup bound as an integer id.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(sched_work_qty) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodPlannedValueLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodPlannedValueLaborUnits
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodPlannedValueCost 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodPlannedValueCost(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 275 is filled from the bcwp column as a Cost.
    int totalPastPeriodPlannedValueCostCol = getFieldColumnId(275, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(bcwp), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result are left untouched.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodPlannedValueCostCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the bcwp sum.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(bcwp) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodPlannedValueCostCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodPlannedValueCostCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodPlannedValueCost
  
  /*************************************************
   * 
   * Calculate function TotalPastPeriodEarnedValueLaborUnits 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodEarnedValueLaborUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 276 is filled from perfm_work_qty and stored as a Unit.
    int totalPastPeriodEarnedValueLaborUnitsCol = getFieldColumnId(276, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      sb.append("select sum(perfm_work_qty), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result sets every row to ZERO_UNIT.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
        }//while
      } else {
        // Only activities present in the grouped result are updated.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, new Unit(costValue));
            } else{
              prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the perfm_work_qty sum.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(perfm_work_qty) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, new Unit(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodEarnedValueLaborUnitsCol, Unit.ZERO_UNIT);
      } //else
    }// else
    
  }// calc_TotalPastPeriodEarnedValueLaborUnits
  
  
  /*************************************************
   * 
   * Calculate function 
   * calc_TotalPastPeriodEarnedValueCostBCWP 
   * 
   * @param prs The prmrowset cursor
   * @param fieldColMap Map of fields that need to be calculated
   * @throws IOException 
   * @throws PrmRowSetException 
   * @throws PhoenixException 
   * 
   *****************************************************/
  public void calc_TotalPastPeriodEarnedValueCostBCWP(PrmRowSet prs, Map<String, Integer> fieldColMap) 
    throws PhoenixException, PrmRowSetException, IOException {
    
    int actIdCol = getFieldColumnId(0, fieldColMap);
    // Field 277 is filled from the bcws column as a Cost.
    int totalPastPeriodEarnedValueCostBCWPCol = getFieldColumnId(277, fieldColMap);
    
    prs.beforeFirst();
    if(prs.size() > 1) {
      List<Object> activityIDs = new ArrayList<Object>();
      while(prs.next()) {
        activityIDs.add(prs.getObject(actIdCol));
      } // while
      
      StringBuilder sb = new StringBuilder();
      // The sum column comes first and task_id second, which the reads at positions 1 and 2 depend
      // on.
      sb.append("select sum(bcws), task_id "); //$NON-NLS-1$
      sb.append("from taskfin where "); //$NON-NLS-1$
      sb.append(SQLStatementUtil.getKeyORClause("task_id", activityIDs)); //$NON-NLS-1$
      sb.append(" group by task_id"); //$NON-NLS-1$
      
      PrmRowSet prms = queryRunner.executeSelect(sb.toString());
      // An empty or null batch result zeroes every row.
      if(prms == null || prms.size() <= 0) {
        prs.beforeFirst();
        while(prs.next()){
          prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
        }//while
      } else {
        // Cursor rows missing from the grouped result keep their existing value.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
        keyColumn.setKeyColumn(actIdCol);
        
        while(prms.next()){
          int iResourceID = prms.getInt(2);
          int iRow = keyColumn.findRowByKey(iResourceID);
          if( iRow > 0 ){
            prs.absolute(iRow);
            double costValue = prms.getDouble(1);
            if(DoubleType.NE(costValue, 0)){
              prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, new Cost(costValue));
            } else{
              prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
            }
          }// if
        }//while
      } // else
      
    } else {
      
      prs.first();
      
      Object actId = prs.getObject(actIdCol);
      // Single-row lookup of the bcws sum bound as an integer id.
      PrmRowSet aprs = queryRunner.executeSelect("select sum(bcws) from taskfin where task_id = ?", Types.INTEGER, actId);
      if( aprs != null ){  
        aprs.first();
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, new Cost(aprs.getDouble(1)));
      } else { 
        prs.updateObject(totalPastPeriodEarnedValueCostBCWPCol, Cost.ZERO_COST);
      } //else
    }// else
    
  }// calc_TotalPastPeriodEarnedValueCostBCWP
}
