package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.UserColumn;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Row calculators for WBS rows: each calc_ method walks the whole row set from the top and writes
 * one derived column per row, reading its inputs through getColumnIndex on fieldColMap.
 */
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
  /**
   * Field order fixes the value index inside a present-value spread: 0 is spending, 1 is benefit,
   * 2 is the running net value, and fillPresentValues and accumulateNetPresentValue read and write
   * by these positions.
   */
  static final String[] PV_FIELD_NAMES = { ProjwbsDef.FLD_SpendingPlanPV, ProjwbsDef.FLD_BenefitPlanPV,
    ProjwbsDef.FLD_NetPresentValueSpread };
  /**
   * One code for each entry of PV_FIELD_NAMES, so both arrays must keep the same length and order.
   */
  static final int[] defaultCodes = { 4002, 4002, 4002 };
  
  public void calc_TotalBenefitPlanPV(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = getColumnIndex(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = getColumnIndex(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colTotalBenefitPlanPV = getColumnIndex(ProjwbsDef.FLD_TotalBenefitPlanPV, fieldColMap);
    
    // Rows lacking a spread, start date, discount rate or discount period are skipped and keep
    // their old total.
    prs.beforeFirst();
    
    Calendar startDateCal = new GregorianCalendar();
    
    while (prs.next())
    {
      Spread sp = (Spread)prs.getObject(colBudgetData);
      if (sp == null) {
        continue;
      }
      Timestamp startDate = prs.getTimestamp(colStartDate);
      DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
      double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
      if (prs.wasNull()) {
        continue;
      }
      if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
        continue;
      }
      startDateCal.setTime(startDate);
      // Value index 1 of the spread holds the benefit plan, so this sums discounted benefit.
      double dNetPlanCost = calcNetPlanCost(sp, 1, startDateCal, periodType, dAnnualDiscRate);
      
      prs.updateDouble(colTotalBenefitPlanPV, dNetPlanCost);
    }
  }
  
  public java.util.Date computeBudgetStartDate(java.util.Date startDate, Spread sp)
  {
    if (sp == null) {
      return startDate;
    }
    java.util.Date budgetStartDate = sp.getSpreadFirstDate();
    if (budgetStartDate == null) {
      return startDate;
    }
    if (startDate == null) {
      return budgetStartDate;
    }
    if (budgetStartDate.before(startDate)) {
      return budgetStartDate;
    }
    return startDate;
  }
  
  public void calc_BudgetStartDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetStartDate = getColumnIndex(ProjwbsDef.FLD_BudgetStartDate, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      // The earlier of the row start and the first spread date; a row whose result is null keeps
      // its stored value.
      java.util.Date budgetStartDate = computeBudgetStartDate(prs
        .getTimestamp(colStartDate), (Spread)prs.getObject(colBudgetData));
      
      if (budgetStartDate == null) {
        continue;
      }
      prs.updateTimestamp(colBudgetStartDate, new Timestamp(budgetStartDate
        .getTime()));
    }
  }
  
  /**
   * gregCal is cleared and reused across rows. The spread's last date is pushed one month on
   * because that date marks the start of the last bucket, so Jan 15 becomes Feb 15 before it is
   * compared with finishDate and the later of the two is returned.
   */
  public java.util.Date computeBudgetFinishDate(java.util.Date finishDate, Spread sp, Calendar gregCal)
  {
    if (sp == null) {
      return finishDate;
    }
    java.util.Date budgetFinishDate = sp.getSpreadLastDate();
    if (budgetFinishDate == null) {
      return finishDate;
    }
    // move one month past the last spread date (field 2 is Calendar.MONTH)
    gregCal.clear();
    gregCal.setTime(budgetFinishDate);
    gregCal.add(2, 1);
    budgetFinishDate = gregCal.getTime();
    if (finishDate == null) {
      return budgetFinishDate;
    }
    if (budgetFinishDate.after(finishDate)) {
      return budgetFinishDate;
    }
    return finishDate;
  }
  
  public void calc_BudgetFinishDate(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colFinishDate = getColumnIndex(ProjwbsDef.FLD_FinishDate, fieldColMap);
    int colBudgetFinishDate = getColumnIndex(ProjwbsDef.FLD_BudgetFinishDate, fieldColMap);
    

    Calendar gregCal = new GregorianCalendar();
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      // One calendar is shared for the whole loop, so each call must reset it before use.
      java.util.Date budgetFinishDate = computeBudgetFinishDate(prs
        .getTimestamp(colFinishDate), (Spread)prs.getObject(colBudgetData), gregCal);
      
      if (budgetFinishDate == null) {
        continue;
      }
      prs.updateTimestamp(colBudgetFinishDate, new Timestamp(budgetFinishDate
        .getTime()));
    }
  }
  

  public void calc_CostVariancePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostVariance = getColumnIndex(ProjwbsDef.FLD_CostVariance, fieldColMap);
    int colEarnedValueCostBCWP = getColumnIndex(ProjwbsDef.FLD_EarnedValueCostBCWP, fieldColMap);
    int colCostVariancePercent = getColumnIndex(ProjwbsDef.FLD_CostVariancePercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dCostVariance = (Number)prs.getObject(colCostVariance);
      Number dBCWP = (Number)prs.getObject(colEarnedValueCostBCWP);
      

      // The variance ratio is written only when both inputs exist and the divisor is nonzero;
      // otherwise the field is cleared to null rather than left stale. The value is a fraction, so
      // 10 / 200 gives 0.05, not 5.
      if ((dCostVariance != null) && (dBCWP != null) && (dBCWP.doubleValue() != 0.0D))
      {
        double d = dCostVariance.doubleValue() / dBCWP.doubleValue();
        prs.updateObject(colCostVariancePercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colCostVariancePercent, null);
      }
    }
  }
  

  public void calc_CostVarianceLaborUnitsPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colCostVarianceLaborUnits = getColumnIndex(ProjwbsDef.FLD_CostVarianceLaborUnits, fieldColMap);
    int colEarnedValueLaborUnits = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits, fieldColMap);
    int colCostVarianceLaborUnitsPercent = getColumnIndex(ProjwbsDef.FLD_CostVarianceLaborUnitsPercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dCostVariance = (Number)prs.getObject(colCostVarianceLaborUnits);
      Number dBCWP = (Number)prs.getObject(colEarnedValueLaborUnits);
      
      // Same rule as the cost variance ratio, applied to labor units.
      if ((dCostVariance != null) && (dBCWP != null) && (dBCWP.doubleValue() != 0.0D))
      {
        double d = dCostVariance.doubleValue() / dBCWP.doubleValue();
        prs.updateObject(colCostVarianceLaborUnitsPercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colCostVarianceLaborUnitsPercent, null);
      }
    }
  }
  

  public void calc_ScheduleVariancePercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleVariance = getColumnIndex(ProjwbsDef.FLD_ScheduleVariance, fieldColMap);
    int colPlannedValueCostBCWS = getColumnIndex(ProjwbsDef.FLD_PlannedValueCostBCWS, fieldColMap);
    int colScheduleVariancePercent = getColumnIndex(ProjwbsDef.FLD_ScheduleVariancePercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dScheduleVariance = (Number)prs.getObject(colScheduleVariance);
      Number dBCWS = (Number)prs.getObject(colPlannedValueCostBCWS);
      
      // Divides by planned value (BCWS), not earned value; a zero or missing divisor clears the
      // field.
      if ((dScheduleVariance != null) && (dBCWS != null) && (dBCWS.doubleValue() != 0.0D))
      {
        double d = dScheduleVariance.doubleValue() / dBCWS.doubleValue();
        prs.updateObject(colScheduleVariancePercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colScheduleVariancePercent, null);
      }
    }
  }
  

  public void calc_ScheduleVarianceLUPercent(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colScheduleVarianceLaborUnits = getColumnIndex(ProjwbsDef.FLD_ScheduleVarianceLaborUnits, fieldColMap);
    int colPlannedValueLaborUnits = getColumnIndex(ProjwbsDef.FLD_PlannedValueLaborUnits, fieldColMap);
    int colScheduleVarianceLUPercent = getColumnIndex(ProjwbsDef.FLD_ScheduleVarianceLUPercent, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      Number dScheduleVariance = (Number)prs.getObject(colScheduleVarianceLaborUnits);
      Number dBCWS = (Number)prs.getObject(colPlannedValueLaborUnits);
      
      // Labor-unit form of the schedule variance ratio, with the same null-on-zero rule.
      if ((dScheduleVariance != null) && (dBCWS != null) && (dBCWS.doubleValue() != 0.0D))
      {
        double d = dScheduleVariance.doubleValue() / dBCWS.doubleValue();
        prs.updateObject(colScheduleVarianceLUPercent, Double.valueOf(d));
      }
      else
      {
        prs.updateObject(colScheduleVarianceLUPercent, null);
      }
    }
  }
  
  public void calc_PaybackPeriod(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = getColumnIndex(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = getColumnIndex(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colPaybackPeriod = getColumnIndex(ProjwbsDef.FLD_PaybackPeriod, fieldColMap);
    int colProjwbsType = getColumnIndex(ProjwbsDef.FLD_ProjwbsType, fieldColMap);
    
    prs.beforeFirst();
    
    Calendar startDateCal = new GregorianCalendar();
    
    while (prs.next())
    {
      // EPS rows get no payback period. A null type string would throw here.
      String sWbsType = prs.getString(colProjwbsType);
      if (sWbsType.equals(ProjwbsType.EPS.toString())) {
        continue;
      }
      Spread sp = (Spread)prs.getObject(colBudgetData);
      if (sp == null) {
        continue;
      }
      Timestamp startDate = prs.getTimestamp(colStartDate);
      DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
      double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
      // A null discount rate skips the row and leaves its payback period unchanged, the same as a
      // missing spread, start date or period type.
      if (prs.wasNull()) {
        continue;
      }
      if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
        continue;
      }
      startDateCal.setTime(startDate);
      int iPaybackPeriod = calcDiscountedPaybackPeriod(sp, startDateCal, periodType, dAnnualDiscRate);
      
      prs.updateInt(colPaybackPeriod, iPaybackPeriod);
    }
  }
  
  /**
   * ss is created fresh on every call, so the null check always passes and the user column labels
   * are loaded on each call.
   */
  public String getRateTypeTitle(String s)
  {
    String[] ss = new String[5];
    if (ss[0] == null)
    {
      try
      {
        UserColumn[] columns = (UserColumn[])ServerDAOFactory.getInstance().getDAO(UserColumn.class)
          .load(calcContext.getPTransaction(), "UserColumnLabel",
          "UserColumnName like '%cost_per_qty%' order by UserColumnName");
        // Assumes at least five matching columns; fewer would throw inside the try and fall back
        // to the default labels.
        if (columns != null) {
          for (int i = 0; i < 5; i++) {
            ss[i] = columns[i].getUserColumnLabel();
          }
        }
      }
      catch (Exception e)
      {
        // fall back to the default labels when the user columns cannot be loaded
        ss = new String[] { "Price/Unit", "Price/Unit 2", "Price/Unit 3", "Price/Unit 4", "Price/Unit 5" };
      }
    }
    // Rate type names are matched case-insensitively; any other value maps to the localized "none"
    // label.
    if (s.equalsIgnoreCase("COST_PER_QTY")) {
      return ss[0];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY2")) {
      return ss[1];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY3")) {
      return ss[2];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY4")) {
      return ss[3];
    }
    if (s.equalsIgnoreCase("COST_PER_QTY5")) {
      return ss[4];
    }
    return calcContext.getPTransaction().getStringLocalizer().getLocalString("lbl.RateType.NONE");
  }

  public void calc_RateTypeTitle(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    int colRateTypeTitle = getColumnIndex(ProjwbsDef.FLD_RateTypeTitle, fieldColMap);
    int colRateType = getColumnIndex(ProjwbsDef.FLD_RateTypeDefault, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      String rateTitle = prs.getString(colRateType);
      // A null rate type gives an empty title rather than the "none" label.
      if (rateTitle != null) {
        prs.updateString(colRateTypeTitle, getRateTypeTitle(rateTitle));
      } else {
        prs.updateString(colRateTypeTitle, "");
      }
    }
  }
  
  public void calc_NetPresentValue(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colTotalBenefitPlanPV = getColumnIndex(ProjwbsDef.FLD_TotalBenefitPlanPV, fieldColMap);
    int colTotalSpendingPlanPV = getColumnIndex(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);
    int colNetPresentValue = getColumnIndex(ProjwbsDef.FLD_NetPresentValue, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      // Must run after both present-value totals are set for the row.
      Double dNPV = subtract((Number)prs.getObject(colTotalBenefitPlanPV), 
        (Number)prs.getObject(colTotalSpendingPlanPV));
      
      prs.updateObject(colNetPresentValue, dNPV);
    }
  }
  
  public void calc_ReturnOnInvestment(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colTotalSpendingPlanPV = getColumnIndex(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);
    int colNetPresentValue = getColumnIndex(ProjwbsDef.FLD_NetPresentValue, fieldColMap);
    int colReturnOnInvestment = getColumnIndex(ProjwbsDef.FLD_ReturnOnInvestment, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next())
    {
      // Must run after calc_NetPresentValue, which fills the numerator read here.
      Double dROI = safeDivide((Number)prs.getObject(colNetPresentValue), 
        (Number)prs.getObject(colTotalSpendingPlanPV));
      
      prs.updateObject(colReturnOnInvestment, dROI);
    }
  }
  
  public void calc_SpendingPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colSpendingPlanSpread = getColumnIndex(ProjwbsDef.FLD_SpendingPlan, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next()) {
      // The spending and benefit plan columns both receive the whole budget spread object rather
      // than a single value.
      prs.updateObject(colSpendingPlanSpread, prs.getObject(colBudgetData));
    }
  }
  
  public void calc_BenefitPlan(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
  {
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colBenefitPlanSpread = getColumnIndex(ProjwbsDef.FLD_BenefitPlan, fieldColMap);
    
    prs.beforeFirst();
    
    while (prs.next()) {
      prs.updateObject(colBenefitPlanSpread, prs.getObject(colBudgetData));
    }
  }
  
  public static Spread createBudgetDataPVSpread()
  {
    return new Spread(SpreadBucketType.SBT_MONTH, PV_FIELD_NAMES, defaultCodes);
  }
  



  /**
   * Writes discounted spending and benefit for every period of sp into spPV by date. The factor
   * starts at 1.0 and is multiplied by the per-period rate once for each period boundary crossed,
   * so the result depends on the periods being visited in ascending date order.
   */
  private void fillPresentValues(Spread sp, java.util.Date projStart, DiscountApplicationPeriod periodType, double dAnnualDiscRate, Spread spPV)
    throws PhoenixException
  {
    Calendar gregCal = new GregorianCalendar();
    

    gregCal.setTime(projStart);
    adjustCalendarToPeriodStart(gregCal, periodType);
    
    boolean bStarted = false;
    
    double dAccumulatedDiscRate = 1.0D;
    
    double dDiscRate = getDiscRate(periodType, dAnnualDiscRate);
    
    int iCalendarField = getPeriodCalendarField(periodType);
    
    int iCalFieldAdjustUnit = getPeriodAdjustUnit(periodType);
    

    // Moves the calendar one period on from the adjusted start, so periods before this boundary
    // keep a factor of 1.0 unless the first period lies earlier.
    gregCal.add(iCalendarField, iCalFieldAdjustUnit);
    
    for (int iPeriodIndex = 0; iPeriodIndex < sp.getPeriodNum(); iPeriodIndex++)
    {
      java.util.Date periodDate = sp.getDate(iPeriodIndex);
      
      // Only the first period can fall before the boundary; for it the factor is divided back once
      // per period, leaving the later forward steps to rebuild it from there.
      if (!bStarted)
      {
        bStarted = true;
        if (periodDate.before(gregCal.getTime()))
        {
          int iPeriodIncrement = countPeriodsBack(gregCal, periodDate, iCalendarField, iCalFieldAdjustUnit);
          for (int i = 0; i < iPeriodIncrement; i++)
          {
            dAccumulatedDiscRate /= dDiscRate;
          }
        }
      }
      // Assumes gregCal is moved forward by countPeriodsForward, so each boundary is counted only
      // once across iterations.
      int iPeriodIncrement = countPeriodsForward(gregCal, periodDate, iCalendarField, iCalFieldAdjustUnit);
      for (int i = 0; i < iPeriodIncrement; i++)
      {
        dAccumulatedDiscRate *= dDiscRate;
      }
      
      // Values 0 and 1 of the budget spread are spending and benefit, matching the first two PV
      // fields.
      double dSpendingPlanPV = sp.getValue(iPeriodIndex, 0);
      double dBenefitPlanPV = sp.getValue(iPeriodIndex, 1);
      
      dSpendingPlanPV *= dAccumulatedDiscRate;
      dBenefitPlanPV *= dAccumulatedDiscRate;
      
      spPV.setValue(periodDate, 0, dSpendingPlanPV);
      spPV.setValue(periodDate, 1, dBenefitPlanPV);
    }
  }
  
  public void calc_BudgetDataPV(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    int colStartDate = getColumnIndex(ProjwbsDef.FLD_StartDate, fieldColMap);
    int colBudgetData = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
    int colDiscountApplicationPeriod = getColumnIndex(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
    int colAnnualDiscountRate = getColumnIndex(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
    int colBudgetDataPV = getColumnIndex(ProjwbsDef.FLD_BudgetDataPV, fieldColMap);
    int colSpendingPlanPV = getColumnIndex(ProjwbsDef.FLD_SpendingPlanPV, fieldColMap);
    int colBenefitPlanPV = getColumnIndex(ProjwbsDef.FLD_BenefitPlanPV, fieldColMap);
    

    prs.beforeFirst();
    
    while (prs.next())
    {
      Spread spPV;

      // When the budget spread column is absent, the stored PV spread is reused, so the spending
      // and benefit PV columns can still be filled from it.
      if (colBudgetData >= 0)
      {
        Spread sp = (Spread)prs.getObject(colBudgetData);
        if (sp == null) {
          // A row skipped here also leaves its spending and benefit PV columns untouched.
          continue;
        }
        Timestamp startDate = prs.getTimestamp(colStartDate);
        DiscountApplicationPeriod periodType = DiscountApplicationPeriod.getDiscountApplicationPeriod(prs.getString(colDiscountApplicationPeriod));
        double dAnnualDiscRate = prs.getDouble(colAnnualDiscountRate);
        if (prs.wasNull()) {
          continue;
        }
        if ((startDate == null) || (periodType == null) || (periodType == DiscountApplicationPeriod.NULL)) {
          continue;
        }
        // A fresh spread for each row, because the same object is stored in up to three columns.
        spPV = createBudgetDataPVSpread();
        
        fillPresentValues(sp, startDate, periodType, dAnnualDiscRate, spPV);
        
        prs.updateObject(colBudgetDataPV, spPV);
      }
      else {
        spPV = (Spread)prs.getObject(colBudgetDataPV);
      }
      
      // The spending and benefit PV columns receive the same PV spread object. A negative index
      // means the column is not in the map, and it is then skipped.
      if (colSpendingPlanPV >= 0) {
        prs.updateObject(colSpendingPlanPV, spPV);
      }
      if (colBenefitPlanPV >= 0) {
        prs.updateObject(colBenefitPlanPV, spPV);
      }
    }
  }
  
  /**
   * Makes value 2 a running total of benefit minus spending up to each period. For example,
   * periods with net 5 then -2 give 5 then 3. A null spread is left alone.
   */
  private void accumulateNetPresentValue(Spread spPV)
  {
    if (spPV == null) {
      return;
    }
    double dNetPresentValue = 0.0D;
    
    for (int iPeriodIndex = 0; iPeriodIndex < spPV.getPeriodNum(); iPeriodIndex++)
    {
      double dSpendingPlanPV = spPV.getValue(iPeriodIndex, 0);
      double dBenefitPlanPV = spPV.getValue(iPeriodIndex, 1);
      dNetPresentValue += dBenefitPlanPV - dSpendingPlanPV;
      
      spPV.setValue(iPeriodIndex, 2, dNetPresentValue);
    }
  }
}
