package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Calc engine for projwbs columns: variances, budget plan spreads and
 * discounted cash flow values.
 */
public class ProjwbsCE extends FinancialSpreadCalcEngine
{

    static final int    defaultCodes[] =  {4002, 4002, 4002};

    
    public void calc_ForecastAtCompletionSV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        setCodeTypes(
            rs,
            fieldColMap,
            46,
            108,
            110,
            247
        );
    }

    public void calc_ForecastAtCompletionSVPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompletionSVPercentCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompletionSVPercent, fieldColMap);
        int forecastAtCompletionSVCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompletionSV, fieldColMap);
        int bLDurationCol = getColumnIndex(ProjwbsDef.FLD_BLDuration, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionSV = (Number)rs.getObject(forecastAtCompletionSVCol);
             Number bLDuration = (Number)rs.getObject(bLDurationCol);
             Double result = safeDivide(forecastAtCompletionSV,bLDuration);             
             rs.updateObject(forecastAtCompletionSVPercentCol, result);
        }
    }

    public void calc_ForecastAtCompletionCVPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompletionCVPercentCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompletionCVPercent, fieldColMap);
        int forecastAtCompletionCVCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompletionCV, fieldColMap);
        int baselineCostCol = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionCV = (Number)rs.getObject(forecastAtCompletionCVCol);
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Double result = safeDivide(forecastAtCompletionCV,baselineCost);             
             rs.updateObject(forecastAtCompletionCVPercentCol, result);
        }
    }

    public void calc_ForecastAtCompCVLUPercent(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int forecastAtCompCVLUPercentCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompCVLUPercent, fieldColMap);
        int forecastAtCompletionCVLUCol = getColumnIndex(ProjwbsDef.FLD_ForecastAtCompletionCVLU, fieldColMap);
        int bLLaborUnitsCol = getColumnIndex(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number forecastAtCompletionCVLU = (Number)rs.getObject(forecastAtCompletionCVLUCol);
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Double result = safeDivide(forecastAtCompletionCVLU,bLLaborUnits);             
             rs.updateObject(forecastAtCompCVLUPercentCol, result);
        }
    }

    public void calc_EVForecastAtCompletionSV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionSVCol = getColumnIndex(ProjwbsDef.FLD_EVForecastAtCompletionSV, fieldColMap);
        int baselineCostCol = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        int scheduleVariancePercentCol = getColumnIndex(ProjwbsDef.FLD_ScheduleVariancePercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Number scheduleVariancePercent = (Number)rs.getObject(scheduleVariancePercentCol);
             Double result = multiply(baselineCost,scheduleVariancePercent);             
             rs.updateObject(evForecastAtCompletionSVCol, result);
        }
    }

    public void calc_EVForecastAtCompletionSVLU(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionSVLUCol = getColumnIndex(ProjwbsDef.FLD_EVForecastAtCompletionSVLU, fieldColMap);
        int bLLaborUnitsCol = getColumnIndex(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        int scheduleVarianceLUPercentCol = getColumnIndex(ProjwbsDef.FLD_ScheduleVarianceLUPercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Number scheduleVarianceLUPercent = (Number)rs.getObject(scheduleVarianceLUPercentCol);
             Double result = multiply(bLLaborUnits,scheduleVarianceLUPercent);             
             rs.updateObject(evForecastAtCompletionSVLUCol, result);
        }
    }

    public void calc_EVForecastAtCompletionCV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionCVCol = getColumnIndex(ProjwbsDef.FLD_EVForecastAtCompletionCV, fieldColMap);
        int baselineCostCol = getColumnIndex(ProjwbsDef.FLD_BaselineCost, fieldColMap);
        int costVariancePercentCol = getColumnIndex(ProjwbsDef.FLD_CostVariancePercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number baselineCost = (Number)rs.getObject(baselineCostCol);
             Number costVariancePercent = (Number)rs.getObject(costVariancePercentCol);
             Double result = multiply(baselineCost,costVariancePercent);             
             rs.updateObject(evForecastAtCompletionCVCol, result);
        }
    }

    public void calc_EVForecastAtCompletionCVLU(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    ) throws SQLException, PrmRowSetException
     {
        int evForecastAtCompletionCVLUCol = getColumnIndex(ProjwbsDef.FLD_EVForecastAtCompletionCVLU, fieldColMap);
        int bLLaborUnitsCol = getColumnIndex(ProjwbsDef.FLD_BLLaborUnits, fieldColMap);
        int costVarianceLaborUnitsPercentCol = getColumnIndex(ProjwbsDef.FLD_CostVarianceLaborUnitsPercent, fieldColMap);
        
         rs.beforeFirst();
         while (rs.next()) 
         {
             Number bLLaborUnits = (Number)rs.getObject(bLLaborUnitsCol);
             Number costVarianceLaborUnitsPercent = (Number)rs.getObject(costVarianceLaborUnitsPercentCol);
             Double result = multiply(bLLaborUnits,costVarianceLaborUnitsPercent);             
             rs.updateObject(evForecastAtCompletionCVLUCol, result);
        }
    }

    public void calc_BLDuration(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        setAssignedCodeTypes(
            rs,
            fieldColMap,
            109,
            110,
            114
        );
    }

    // Creates a spread holding the spending plan and benefit plan columns.
    public static Spread createBudgetPlanSpread(SpreadBucketType bucketType)
    {
        String spreadDescriptions[] = {"SpendingPlan", "BenefitPlan"};
        // There are three type codes for two descriptions. Spread's handling of the extra entry is
        // not shown here, so the array length should not be changed without checking it.
        int typeArray[] = {4002, 4002, 4007};
        return new Spread(bucketType, spreadDescriptions, typeArray);
    }

    // Loads the budget and benefit plan data of each wbs with its own query.
    public void calc_Old_BudgetData(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        int wbsIdCol =
            getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);

        int hasSpreadCol =
            getColumnIndex(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
        
        int budgetDataCol =
            getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);

        PreparedStatement psGetProjectBgtData =
            connection.prepareStatement(
                "SELECT wbsbudg.spend_cost SpendingPlan, wbsbudg.benefit_cost BenefitPlan, wbsbudg.start_date StartDate FROM wbsbudg WHERE wbsbudg.wbs_id = ? ORDER BY wbsbudg.start_date"
                );
        try
        {
            rs.beforeFirst();
            while (rs.next())
            {
                // A null flag value would make this call throw. Only rows whose flag is "Y",
                // compared without case, get a spread.
                if (!rs.getString(hasSpreadCol).equalsIgnoreCase("Y"))
                    continue;

                psGetProjectBgtData.setString(1, rs.getString(wbsIdCol));
                ResultSet rsProjectBgtData =
                    connection.executeQuery(psGetProjectBgtData);

                Spread budgetSpread = createBudgetPlanSpread(SpreadBucketType.SBT_MONTH);
                while (rsProjectBgtData.next())
                {
                    // Unlike calc_BudgetData, dates are not snapped to bucket starts and setValue
                    // overwrites. Two rows in the same period would keep only the last.
                    int spreadPos = budgetSpread.addPeriod(rsProjectBgtData.getDate(3).getTime());
                    budgetSpread.setValue( spreadPos, 0, rsProjectBgtData.getDouble(1));
                    budgetSpread.setValue( spreadPos, 1, rsProjectBgtData.getDouble(2));
                }
                rsProjectBgtData.close();

                rs.updateObject(budgetDataCol, budgetSpread);
            }
        }
        finally
        {
            if (psGetProjectBgtData != null)
                psGetProjectBgtData.close();
        }
    }

    // Loads the budget and benefit plan data, querying up to ten wbs ids at a time.
    public void calc_BudgetData(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        int wbsIdCol =
            getColumnIndex(ProjwbsDef.FLD_WbsId, fieldColMap);

        int hasSpreadCol =
            getColumnIndex(ProjwbsDef.FLD_ProjectFlag, fieldColMap);
        
        int budgetDataCol =
            getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
        // Set the spread bucket type with default as month.
        SpreadBucketType bucketType = SpreadBucketType.SBT_MONTH;
        PRequestOptions options = connection.getPTransaction().getRequest().getRequestOptions();
        if (options != null)
        {
            String timeScaleOption = (String) options.getOption(PRequestOptionItem.ROI_TIMESCALE);
            if ("ROI_YearQuarter".equals(timeScaleOption))
            {
                bucketType = SpreadBucketType.SBT_QUARTER;
            }
            else if ("ROI_DecadeYear".equals(timeScaleOption))
            {
                bucketType = SpreadBucketType.SBT_YEAR;
            }
            else
            {
                bucketType = SpreadBucketType.SBT_MONTH;
            }
        }

        PreparedStatement psGetProjectBgtData =
            connection.prepareStatement(
                "SELECT wbs_id, wbsbudg.spend_cost SpendingPlan, wbsbudg.benefit_cost BenefitPlan, wbsbudg.start_date StartDate FROM wbsbudg WHERE wbsbudg.wbs_id IN (?,?,?,?,?,?,?,?,?,?) ORDER BY wbs_id, wbsbudg.start_date"
                );
        try
        {   
            // Keys are wbs ids, autoboxed as Integer from the result set. Lookups below also use
            // rs.getInt, so the keys match.
            Map spreadMap = new HashMap();

            rs.beforeFirst();
            int startPos = 1;
            int numRequested = 0;
            
            Calendar analysisPeriodCal = new GregorianCalendar();
            
            while (true)
            {               
                // Once the cursor is after the last row, rs.next() is skipped, so the loop falls
                // through with a partial batch; with an empty batch it returns instead.
                if (!rs.isAfterLast() && rs.next())
                {
                    if (!rs.getString(hasSpreadCol).equalsIgnoreCase("Y"))
                    {
                        continue;
                    }
                    psGetProjectBgtData.setInt(
                        ++numRequested, rs.getInt(wbsIdCol)
                        );
                }
                else if (numRequested == 0)
                {
                    // No wbs ids left to query
                    return;
                }
                // Keep collecting until the batch is full or the rows are used up
                if (numRequested != 10 && !rs.isAfterLast())
                {
                    continue;
                }
                // Unused placeholders of a partial batch are bound to 0. This keeps all ten IN
                // parameters set, so no stale id from the previous batch is queried again.
                for(int ii = numRequested+1; ii<=10; ii++)
                {
                    psGetProjectBgtData.setInt(ii,0);
                }
                // The cursor sits on the last row added to this batch, or after the last row at
                // the end. That position bounds the walk-forward pass below.
                int currentPos = rs.getRow();
                
                // Rewinds to the row before the batch's first row. The first batch starts from
                // beforeFirst; later ones start from the previous batch's end row, which was
                // already handled.
                if (startPos == 1)
                    rs.beforeFirst();
                else
                    rs.absolute(startPos);
                // The next batch starts walking from this batch's end row, so rows already given
                // spreads are not visited twice.
                startPos = currentPos;

                ResultSet rsProjectBgtData =
                    connection.executeQuery(psGetProjectBgtData);

                Spread budgetSpread = null;
                int wbsId = 0;
                // wbsId starts at 0 and lastWbsId at -1. The first result row always differs from
                // 0 unless its id is 0, so a spread is created before any values are added.
                int lastWbsId = -1;
                while (rsProjectBgtData.next())
                {
                    lastWbsId = rsProjectBgtData.getInt(1);
                    // Rows come ordered by wbs_id, so a change of id means the previous wbs's rows
                    // are complete.
                    if (wbsId != lastWbsId)
                    {
                        // Add the spread we were working on to the spreadMap.
                        if (budgetSpread != null) {
                            spreadMap.put(wbsId, budgetSpread);
                        }
                        // Create a spread that contains the budget and benefit
                        // plan data for the wbs.                          
                        budgetSpread = createBudgetPlanSpread(bucketType);
                        wbsId = lastWbsId;
                    }

                    // The calendar is reused across rows. setTime and adjustCalendarToBucketStart
                    // reset all fields that matter, so no state carries from one row to the next.
                    analysisPeriodCal.setTime(rsProjectBgtData.getDate(4));
                    // Snapping to the bucket start makes dates in the same month, quarter or year
                    // map to one period. addValue then sums them, where setValue would overwrite.
                    adjustCalendarToBucketStart(analysisPeriodCal, bucketType);
                    int spreadPos = budgetSpread.addPeriod(analysisPeriodCal.getTime().getTime());
                    
                    budgetSpread.addValue( spreadPos, 0, rsProjectBgtData.getDouble(2));
                    budgetSpread.addValue( spreadPos, 1, rsProjectBgtData.getDouble(3));
                    
                }
                 // Stores the spread of the last wbs in the result, which the change-of-id check
                 // above never flushes.
                 if (budgetSpread != null) {
                    spreadMap.put(lastWbsId, budgetSpread);}

                rsProjectBgtData.close();

                // Walk forward over the batch's rows and store their spreads
                while (rs.getRow() < currentPos)
                {
                    rs.next();
                    // After the final batch, currentPos can be one past the last row. The
                    // isAfterLast check stops a read from the after-last position.
                    if (!rs.isAfterLast())
                    {
                        // A wbs without budget rows gets no spread
                        Spread sp = 
                        (Spread) spreadMap.remove(rs.getInt(wbsIdCol));
                        if (sp != null)
                        {
                             rs.updateObject(budgetDataCol, sp);
                        }
                    }
                }

                // The map is cleared so that entries for ids returned but never matched do not
                // leak into the next batch.
                spreadMap.clear();
                numRequested = 0;
            }
        }
        finally
        {
            if (psGetProjectBgtData != null)
                psGetProjectBgtData.close();
        }       
    }

    private void adjustCalendarToBucketStart(Calendar cal, SpreadBucketType type)
    {
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        int day=cal.getMinimum(Calendar.DAY_OF_MONTH);

        // SBT_MONTH and any other type keep the month unchanged and only move the day to the
        // first.
        switch(type)
        {
            case SBT_QUARTER:
                // Moves the month back to the first month of its quarter. For example, MONTH 7
                // (August) minus 7 % 3 = 1 gives 6 (July).
                month -= (month - cal.getMinimum(Calendar.MONTH)) % 3; 
                break;
                
            case SBT_YEAR:
                month = cal.getMinimum(Calendar.MONTH);
                break;
        }
            
        // clear() drops the time-of-day fields, so the result is midnight on day 1 of the bucket.
        cal.clear();   
        cal.set(year, month, day);
    }
    
    private void adjustCalendarToPeriodStart(Calendar cal, DiscountApplicationPeriod discAppPeriod)
        throws PhoenixException
    {
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        int day=cal.getMinimum(Calendar.DAY_OF_MONTH);
        
        // NULL is treated like MONTH here, matching getDiscRate.
        if (discAppPeriod == DiscountApplicationPeriod.MONTH || discAppPeriod == DiscountApplicationPeriod.NULL) {
            ;
        } else if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            month -= (month - cal.getMinimum(Calendar.MONTH)) % 3; 
        } else if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            month = cal.getMinimum(Calendar.MONTH);
        } else {
            // Any period type other than MONTH, NULL, QUARTER or YEAR is rejected.
            throw new PhoenixException("ProjwbsCE.adjustDateToPeriodStart: invalid discount budget period type.");
        }

        cal.clear();
        cal.set(year, month, day);
    }
    
    private int countPeriodsForward(Calendar testCal, Date endDate, int calElemType, 
                                    int calElemAmt)
    {
        int periodCount = 0;
        Date testDate = testCal.getTime();
        
        // This moves testCal forward in place and counts the steps until it passes endDate. If
        // testCal is already after endDate, it returns 0 and leaves testCal as it was. The caller
        // relies on testCal staying advanced across calls.
        while (!testDate.after(endDate))
        {
            testCal.add(calElemType, calElemAmt);
            testDate = testCal.getTime();
            periodCount++;
        }
        
        return periodCount;               
    }

    private int countPeriodsBack(Calendar testCal, Date endDate, int calElemType, 
                                    int calElemAmt)
    {
        int periodCount = 0;
        Date testDate;
        
        // Steps back until testCal is at or before endDate. It then restores the last position
        // still after endDate and does not count that step. The result is the number of whole
        // periods from endDate up to the original date, excluding the final crossing.
        do
        {
            testDate = testCal.getTime();
            testCal.add(calElemType, -calElemAmt);
            periodCount++;
        }
        while (endDate.before(testCal.getTime()));

        // Back up one period
        testCal.setTime(testDate);
        periodCount--;
                        
        return periodCount;               
    }

    private static double getDiscRate(
        DiscountApplicationPeriod discAppPeriod,
        double dAnnualDiscRate)
        throws PhoenixException
    {
        // The rate is a percentage; for example 12 becomes 0.12.
        double dAnnualDiscRateDecimal = dAnnualDiscRate / 100;

        double dDiscountRate;
        
        if (discAppPeriod == DiscountApplicationPeriod.MONTH || discAppPeriod == DiscountApplicationPeriod.NULL) {
            // Per-period discount factor. For 12% annual with monthly periods, this is 1 / (1 +
            // 0.01) ≈ 0.990099.
            dDiscountRate = 1.0 / (1 + (dAnnualDiscRateDecimal / 12));
        } else if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            dDiscountRate = 1.0 / (1 + (dAnnualDiscRateDecimal / 4));
        } else if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            // An annual rate of -100 makes the divisor zero, which gives an infinite factor in
            // double arithmetic, not an exception.
            dDiscountRate = 1.0 / (1 + dAnnualDiscRateDecimal); 
        } else {
            throw new PhoenixException("ProjwbsCE.getDiscRate: invalid discount budget period type.");
        }
        
        return dDiscountRate;
    }

    private static int getPeriodCalendarField(DiscountApplicationPeriod discAppPeriod)
    {
        int periodCalendarField;
        
        // QUARTER uses MONTH with a step of 3, taken from getPeriodAdjustUnit.
        if (discAppPeriod == DiscountApplicationPeriod.YEAR) {
            periodCalendarField = Calendar.YEAR;    
        } else {
            periodCalendarField = Calendar.MONTH;
        }

        return periodCalendarField;        
    }

    private static int getPeriodAdjustUnit(DiscountApplicationPeriod discAppPeriod)
    {
        int periodAdjustUnit;
        
        if (discAppPeriod == DiscountApplicationPeriod.QUARTER) {
            periodAdjustUnit = 3;
        } else {
            periodAdjustUnit = 1;
        }

        return periodAdjustUnit;        
    }

    private double calcNetPlanCost (Spread sp, int colId, Calendar calProjStart,
                                    DiscountApplicationPeriod discAppPeriod,
                                    double dAnnualDiscRate)
                                    throws PhoenixException
    {
        // This mutates the caller's calendar: first to the period start, then one period forward.
        // The caller must pass a calendar it can reset for each row.
        adjustCalendarToPeriodStart(calProjStart, discAppPeriod);        
        double dNetPlanCost = 0;
        boolean bStartFlag = false;
        double dAdjNetPlanCost;
        double dCurrDiscountRate = 1;
        double dDiscountRate;
        Date currDate;
        double currPlanCost;

        dDiscountRate = getDiscRate(discAppPeriod, dAnnualDiscRate);        
        int periodCalendarField = getPeriodCalendarField(discAppPeriod);
        int periodAdjustUnit = getPeriodAdjustUnit(discAppPeriod);                            
        // The boundary is one period after the project start. Periods dated before it are not
        // discounted, and each boundary crossed later multiplies the factor once.
        calProjStart.add(periodCalendarField, periodAdjustUnit);
        
        for (int i = 0; i < sp.getPeriodNum(); i++)
        {
            currDate = sp.getDate(i);                                    
            
            // If the first period lies before the project start,
            // compound the discount rate back to that period.
            if (!bStartFlag)
            {
                bStartFlag = true;                     
                // Only the first spread period is checked. Spread periods are assumed to be in
                // ascending date order, so later periods are never earlier than the first.
                if (currDate.before(calProjStart.getTime()))
                {
                    int periodCount = countPeriodsBack(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
                    for (int j = 0; j < periodCount; j++)
                    {
                        // Dividing by a factor below 1 raises the rate above 1, so periods before
                        // the project start are compounded up instead of discounted.
                        dCurrDiscountRate /= dDiscountRate;
                    }
                }
            }

            // Adjust the discount rate for net cost.
            int periodCount = countPeriodsForward(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
            for (int j = 0; j < periodCount; j++)
            {
                dCurrDiscountRate *= dDiscountRate;
            }
                        
            // Calculate the total net spending plan cost.
            currPlanCost = sp.getValue(i,colId);         
            // For example, with 1% monthly discounting, a spend of 100 three boundaries out
            // contributes 100 × 0.990099³ ≈ 97.06.
            dAdjNetPlanCost = currPlanCost * dCurrDiscountRate;
            dNetPlanCost += dAdjNetPlanCost;
        }

        return dNetPlanCost;
    }

    private int calcDiscountedPaybackPeriod (Spread sp, Calendar calProjStart,
                                                DiscountApplicationPeriod discAppPeriod,
                                                double dAnnualDiscRate) throws PhoenixException
    {
        // This mutates calProjStart in the same way as calcNetPlanCost.
        adjustCalendarToPeriodStart(calProjStart, discAppPeriod);        
        double dNetPresentValue = 0;
        boolean bStartFlag = false;
        int totalPeriods = 0;
        double dCurrDiscountRate = 1;
        double dDiscountRate;
        double dDiscountedCashFlow;
        Date currDate;

        dDiscountRate = getDiscRate(discAppPeriod, dAnnualDiscRate);        
        int periodCalendarField = getPeriodCalendarField(discAppPeriod);
        int periodAdjustUnit = getPeriodAdjustUnit(discAppPeriod);                            
        calProjStart.add(periodCalendarField, periodAdjustUnit);
        
        for (int i = 0; i < sp.getPeriodNum(); i++)
        {
            currDate = sp.getDate(i);
                
            // If the first period lies before the project start,
            // compound the discount rate back to that period.
            if (!bStartFlag)
            {
                bStartFlag = true;         
                if (currDate.before(calProjStart.getTime()))
                {
                    int periodCount = countPeriodsBack(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
                    for (int j = 0; j < periodCount; j++)
                    {
                        dCurrDiscountRate /= dDiscountRate;
                    }
                }
            }    
                        
            // Adjust the discount rate for net cost flow.
            int periodCount = countPeriodsForward(calProjStart, currDate, periodCalendarField, periodAdjustUnit);
            for (int j = 0; j < periodCount; j++)
            {
                dCurrDiscountRate *= dDiscountRate;
            }

            // totalPeriods counts only forward boundaries crossed. Any backward compounding before
            // the start is not included.
            totalPeriods += periodCount; 
                        
            // Calculate the net spending present value.                        
            dDiscountedCashFlow =
                (sp.getValue(i, 1) - sp.getValue(i, 0)) * dCurrDiscountRate;
            dNetPresentValue += dDiscountedCashFlow;        
            
            // If the present value has a value > 0, return the number of
            // periods passed as the payback period.
            if (dNetPresentValue > 0)
            {
                return totalPeriods;
		}
        }

        // -1 means the cumulative discounted value never became positive, including when the
        // spread has no periods.
        return -1;
    }

    /* Total Spending Plan Present Value */
    public void calc_TotalSpendingPlanPV(
        PrmRowSet rs,
        Map<String,Integer> fieldColMap
    )
        throws SQLException, PrmRowSetException, PhoenixException
    {
        int projStartDateCol = getColumnIndex(
            ProjwbsDef.FLD_StartDate, fieldColMap
        );
        
        int budgetDataCol = getColumnIndex(ProjwbsDef.FLD_BudgetData, fieldColMap);
        int discAppPeriodCol = getColumnIndex(ProjwbsDef.FLD_DiscountApplicationPeriod, fieldColMap);
        int annualDiscRateCol = getColumnIndex(ProjwbsDef.FLD_AnnualDiscountRate, fieldColMap);
        int totalSpendPlanPVCol = getColumnIndex(ProjwbsDef.FLD_TotalSpendingPlanPV, fieldColMap);

        rs.beforeFirst();
        
        // One calendar is reused for all rows, since setTime resets it before each calculation.
        Calendar calProjStart = new GregorianCalendar();
        while (rs.next())
        {
            Spread sp = (Spread) rs.getObject(budgetDataCol);
            if (sp == null)
                continue;

            Timestamp projStartDate = rs.getTimestamp(projStartDateCol);
            DiscountApplicationPeriod discAppPeriod = DiscountApplicationPeriod.getDiscountApplicationPeriod(rs.getString(discAppPeriodCol));
            double dAnnualDiscRate = rs.getDouble(annualDiscRateCol);
            
            // wasNull applies to the discount rate just read, so rows with no rate are left
            // unchanged.
            if (rs.wasNull())
                continue;
            
            // A NULL application period is skipped here, even though the helpers would accept it
            // as MONTH.
            if (projStartDate == null || discAppPeriod == null ||
               (discAppPeriod == DiscountApplicationPeriod.NULL))
            {
                continue;
            }                

            calProjStart.setTime(projStartDate);
            // Column 0 is the spending plan in the budget spread.
            double dNetPlanCost = calcNetPlanCost(sp, 0, calProjStart, discAppPeriod, dAnnualDiscRate);

            rs.updateDouble(totalSpendPlanPVCol, dNetPlanCost);
        }
    }
}
