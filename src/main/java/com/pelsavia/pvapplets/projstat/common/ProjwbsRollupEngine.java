/*
 * Derives rollup values for the WBS, EPS and project rows of a tree. initializeFieldMap registers,
 * in the inherited m_fieldMap, each derived Projwbs field against the name of a calculator method
 * and, when that method needs them, the fields whose values feed it. Entries with a null operand
 * list name a method defined in this class that takes the PmAppTreeNode and reads its business
 * object itself; the other entries name inherited helpers and list operand fields. Several entries
 * list other mapped fields as operands, such as FinishDate for FinishDateVariance and BLDuration
 * for many of the percentages. The calculators here that do their own arithmetic return null when
 * any Number they read is null, rather than substituting zero.
 */
package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.Spread;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupEngine;

import java.util.Date;

/**
 * Methods used to calculate rollup BOs using various formulas.
 *
 */
public class ProjwbsRollupEngine
    extends RollupEngine
{

    public ProjwbsRollupEngine(PSessionCommands sessionCommands)
    {
        super(sessionCommands);
    }

  /**
   * Each value stored is a two-element array: first the calculator method name as a String, then
   * either null or an Object array of operand field names. Every null-operand entry in this method
   * names one of the node-based calculators defined further down.
   */
  public void initializeFieldMap()
    {
        // Maps each field to the method that calculates it and the operand
        // fields used by that method.
        m_fieldMap.put(ProjwbsDef.FLD_CostPerformanceIndex,
            new Object[] { "calcSimpleDivision", new Object[] {
                   ProjwbsDef.FLD_EarnedValueCostBCWP,
                   ProjwbsDef.FLD_ActualCostACWP } });

        // Uses the same operand pair as the cost performance index entry above; only the helper
        // named differs, with calcSimpleDivision2 in place of calcSimpleDivision.
        m_fieldMap.put(ProjwbsDef.FLD_CostVarianceIndex,
            new Object[] { "calcSimpleDivision2", new Object[] {
                   ProjwbsDef.FLD_EarnedValueCostBCWP,
                   ProjwbsDef.FLD_ActualCostACWP } });

        // The null operand list sends this field to calcCostVarianceIndexByLaborUnits, which reads
        // ActualLaborUnits and EarnedValueLaborUnits straight from the node.
        m_fieldMap.put(ProjwbsDef.FLD_CostVarianceIndexByLaborUnits,
            new Object[] { "calcCostVarianceIndexByLaborUnits", null });

        m_fieldMap.put(ProjwbsDef.FLD_ScheduleVarianceIndex,
            new Object[] { "calcSimpleDivision3", new Object[] {
                   ProjwbsDef.FLD_EarnedValueCostBCWP,
                   ProjwbsDef.FLD_PlannedValueCostBCWS } });

        m_fieldMap.put(ProjwbsDef.FLD_SVIByLaborUnits,
            new Object[] { "calcSVIByLaborUnits", null });

        // calcSimpleDivision1 also serves the nonlabor-units and cost percent-complete entries.
        // Each one passes an actual value followed by a remaining value, and
        // calcUnitsPercentComplete calls the same helper directly with summed units.
        m_fieldMap.put(ProjwbsDef.FLD_LaborUnitsPercentComplete,
            new Object[] { "calcSimpleDivision1", new Object[] {
                   ProjwbsDef.FLD_ActualLaborUnits,
                   ProjwbsDef.FLD_RemainingLaborUnits } });

        m_fieldMap.put(ProjwbsDef.FLD_NonLaborUnitsPercentComplete,
            new Object[] { "calcSimpleDivision1", new Object[] {
                   ProjwbsDef.FLD_ActualNonlaborUnits,
                   ProjwbsDef.FLD_RemainingNonlaborUnits } });
        
        // Only PROJECT rows receive a value here; calcProjectMustFinish leaves WBS and EPS rows
        // null.
        m_fieldMap.put(ProjwbsDef.FLD_ProjectMustFinish,
            new Object[] { "calcProjectMustFinish", null });
                
        // The start date comes from calcProjwbsStartDate, which adds a planned-start fallback. The
        // finish date, mapped next, uses only the inherited calcEndDate over remaining and actual
        // finish.
        m_fieldMap.put(ProjwbsDef.FLD_StartDate,
            new Object[] { "calcProjwbsStartDate", null } );
        
        m_fieldMap.put(ProjwbsDef.FLD_FinishDate,
            new Object[] { "calcEndDate", new Object[] {
                    ProjwbsDef.FLD_RemainingFinish, ProjwbsDef.FLD_ActualFinish } });
         
        // RemainingDuration spans RemainingStart to RemainingFinish and is later the second
        // operand of DurationPercentComplete.
        m_fieldMap.put(ProjwbsDef.FLD_RemainingDuration,
            new Object[] { "calcDuration", new Object[] {
                    ProjwbsDef.FLD_RemainingStart, ProjwbsDef.FLD_RemainingFinish } });
        
        // calcDurationDelta receives three operands, and the first is null. StartDateVariance and
        // ForecastAtCompletionSV use the same null-first shape, so a similar new entry should keep
        // it.
        m_fieldMap.put(ProjwbsDef.FLD_FinishDateVariance,
            new Object[] { "calcDurationDelta", new Object[] {
                    null, ProjwbsDef.FLD_FinishDate, ProjwbsDef.FLD_BLFinish } });               
        m_fieldMap.put(ProjwbsDef.FLD_FinishDateVariancePercent,
            new Object[] { "calcSimpleDivision", new Object[] {
                    "FinishDateVariance", "BLDuration" } });               
                                
        // BLDuration is an operand of DurationPercentComplete, DurationPercentOfPlanned, both
        // duration-behind-schedule percentages and ForecastAtCompletionSVPercent. It is also read
        // directly by four node calculators below.
        m_fieldMap.put(ProjwbsDef.FLD_BLDuration,
            new Object[] { "calcDuration", new Object[] {
                    ProjwbsDef.FLD_BLStart, ProjwbsDef.FLD_BLFinish } });               

        m_fieldMap.put(ProjwbsDef.FLD_CostPercentComplete,
            new Object[] { "calcSimpleDivision1", new Object[] {
                    ProjwbsDef.FLD_ActualCostACWP, ProjwbsDef.FLD_RemainingCost } });               

        m_fieldMap.put(ProjwbsDef.FLD_CostPercentOfBudget,
            new Object[] { "calcSimpleDivision", new Object[] {
                    ProjwbsDef.FLD_ActualCostACWP, ProjwbsDef.FLD_BaselineCost } });               

        m_fieldMap.put(ProjwbsDef.FLD_DurationPercentComplete,
            new Object[] { "calcSimpleDivision2", new Object[] {
                    ProjwbsDef.FLD_BLDuration, ProjwbsDef.FLD_RemainingDuration } });               

        m_fieldMap.put(ProjwbsDef.FLD_CostPerformanceIndexLaborUnits,
            new Object[] { "calcSimpleDivision", new Object[] {
                    ProjwbsDef.FLD_EarnedValueLaborUnits, ProjwbsDef.FLD_ActualLaborUnits } });
 
        m_fieldMap.put(ProjwbsDef.FLD_ScheduleVariancePercent,
                new Object[] { "calcSimpleDivision", new Object[] {
                     ProjwbsDef.FLD_ScheduleVariance,
                     ProjwbsDef.FLD_PlannedValueCostBCWS } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ScheduleVarianceLUPercent,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_ScheduleVarianceLaborUnits,
                ProjwbsDef.FLD_PlannedValueLaborUnits } });
        
        m_fieldMap.put(ProjwbsDef.FLD_CostVariancePercent,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_CostVariance,
                ProjwbsDef.FLD_EarnedValueCostBCWP  } });
    
        m_fieldMap.put(ProjwbsDef.FLD_CostVarianceLaborUnitsPercent,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_CostVarianceLaborUnits,
                ProjwbsDef.FLD_EarnedValueLaborUnits  } });

        m_fieldMap.put(ProjwbsDef.FLD_SchedulePerformanceIndex,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_EarnedValueCostBCWP,
                ProjwbsDef.FLD_PlannedValueCostBCWS } });

        m_fieldMap.put(ProjwbsDef.FLD_SchedPerfIndexLaborUnits,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_EarnedValueLaborUnits,
                ProjwbsDef.FLD_PlannedValueLaborUnits  } });

        m_fieldMap.put(ProjwbsDef.FLD_TotalCostHigh,
            new Object[] { "calcTotalCostHigh", null } );
        
        m_fieldMap.put(ProjwbsDef.FLD_TotalCostLow,
            new Object[] { "calcTotalCostLow", null } );
        
        // The cost high and low percentages use calcSimpleDivision3 over BaselineCost. Their
        // labor-unit counterparts further down use plain calcSimpleDivision over BLLaborUnits.
        m_fieldMap.put(ProjwbsDef.FLD_TotalCostHighPercent,
            new Object[] { "calcSimpleDivision3", new Object[] {
                ProjwbsDef.FLD_TotalCostHigh,
                ProjwbsDef.FLD_BaselineCost  } });
        
        m_fieldMap.put(ProjwbsDef.FLD_TotalCostLowPercent,
            new Object[] { "calcSimpleDivision3", new Object[] {
                ProjwbsDef.FLD_TotalCostLow,
                ProjwbsDef.FLD_BaselineCost  } });
                
        m_fieldMap.put(ProjwbsDef.FLD_TotalCostLowPercent,
            new Object[] { "calcSimpleDivision3", new Object[] {
                ProjwbsDef.FLD_TotalCostLow,
                ProjwbsDef.FLD_BaselineCost  } });
        
        m_fieldMap.put(ProjwbsDef.FLD_TotalLaborUnitsHigh,
            new Object[] { "calcTotalLaborUnitsHigh", null } );
        
        m_fieldMap.put(ProjwbsDef.FLD_TotalLaborUnitsLow,
            new Object[] { "calcTotalLaborUnitsLow", null } );

        m_fieldMap.put(ProjwbsDef.FLD_TotalLaborUnitsHighPercent,
            new Object[] { "calcSimpleDivision", new Object[] {
                ProjwbsDef.FLD_TotalLaborUnitsHigh,
                ProjwbsDef.FLD_BLLaborUnits  } });
        
        m_fieldMap.put(ProjwbsDef.FLD_TotalLaborUnitsLowPercent,
                new Object[] { "calcSimpleDivision", new Object[] {
                    ProjwbsDef.FLD_TotalLaborUnitsLow,
                    ProjwbsDef.FLD_BLLaborUnits  } });

        // calcSimpleDivision4 takes four operands in this order: baseline, earned value, estimate
        // at completion, actual. The labor-unit entry that follows passes the matching labor-unit
        // fields in the same order.
        m_fieldMap.put(ProjwbsDef.FLD_ToCompletePerformanceIndex,
                new Object[] { "calcSimpleDivision4", new Object[] {
                        ProjwbsDef.FLD_BaselineCost,
                        ProjwbsDef.FLD_EarnedValueCostBCWP,
                        ProjwbsDef.FLD_EstimateAtCompletion,
                        ProjwbsDef.FLD_ActualCostACWP } });

        m_fieldMap.put(ProjwbsDef.FLD_ToCompletePerformanceIndexLU,
                new Object[] { "calcSimpleDivision4", new Object[] {
                        ProjwbsDef.FLD_BLLaborUnits,
                        ProjwbsDef.FLD_EarnedValueLaborUnits,
                        ProjwbsDef.FLD_EstimateAtCompletionLaborUnits,
                        ProjwbsDef.FLD_ActualLaborUnits} });

        // subtractFields gets CurrentBudget first and EstimatedTotalCostAC second, so the operand
        // order fixes the sign of the variance.
        m_fieldMap.put(ProjwbsDef.FLD_ProjectedBudgetVariance,
                new Object[] { "subtractFields",  new Object[] {
                        ProjwbsDef.FLD_CurrentBudget,
                        ProjwbsDef.FLD_EstimatedTotalCostAC} });

        // Both operands are fields mapped above, and the resulting duration is the second operand
        // of DurationVariance in the next entry.
        m_fieldMap.put(ProjwbsDef.FLD_AtCompletionDuration,
                new Object[] {"calcDuration", new Object[] {
                        ProjwbsDef.FLD_StartDate, ProjwbsDef.FLD_FinishDate } });

        m_fieldMap.put(ProjwbsDef.FLD_DurationVariance,
                new Object[] { "subtractFields", new Object[] {
                        ProjwbsDef.FLD_BLDuration,
                        ProjwbsDef.FLD_AtCompletionDuration } });
        
        m_fieldMap.put(ProjwbsDef.FLD_StartDateVariance,
                new Object[] {"calcDurationDelta", new Object[] {
                        null, ProjwbsDef.FLD_StartDate, ProjwbsDef.FLD_BLStart } });        
        
        m_fieldMap.put(ProjwbsDef.FLD_PerformancePercentComplete,
                new Object[] { "calcSimpleDivision", new Object[] {
                         ProjwbsDef.FLD_EarnedValueCostBCWP,
                         ProjwbsDef.FLD_BaselineCost } });
        
        m_fieldMap.put(ProjwbsDef.FLD_PerformancePercentCompleteLU,
                new Object[] { "calcSimpleDivision", new Object[] {
                         ProjwbsDef.FLD_EarnedValueLaborUnits,
                         ProjwbsDef.FLD_BLLaborUnits } });
        
        m_fieldMap.put(ProjwbsDef.FLD_SchedulePercentComplete,
                new Object[] { "calcSimpleDivision", new Object[] { 
                        ProjwbsDef.FLD_PlannedValueCostBCWS,
                        ProjwbsDef.FLD_BaselineCost } });
        
        m_fieldMap.put(ProjwbsDef.FLD_SchedulePercentCompleteLU,
                new Object[] { "calcSimpleDivision", new Object[] {
                         ProjwbsDef.FLD_PlannedValueLaborUnits,
                         ProjwbsDef.FLD_BLLaborUnits } });

        m_fieldMap.put(ProjwbsDef.FLD_CostOverBudgetPercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_CostOverBudget,
                        ProjwbsDef.FLD_EarnedValueCostBCWP } });
        
        m_fieldMap.put(ProjwbsDef.FLD_CostOverBudgetLUPercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_CostOverBudgetLaborUnits,
                        ProjwbsDef.FLD_EarnedValueLaborUnits } });

        // ActualDuration runs from ActualStart to ActualProgressDate rather than to an actual
        // finish. It is the numerator of DurationPercentOfPlanned below.
        m_fieldMap.put(ProjwbsDef.FLD_ActualDuration,
                new Object[] {"calcDuration", new Object[] {
                        ProjwbsDef.FLD_ActualStart, ProjwbsDef.FLD_ActualProgressDate } });

        // The node calculator's result is later the numerator of DurationBehindSchedulePercent.
        m_fieldMap.put(ProjwbsDef.FLD_DurationBehindSchedule, 
                new Object[] {"calcDurationBehindSchedule", null} );

        m_fieldMap.put(ProjwbsDef.FLD_DurationBehindScheduleLU, 
                new Object[] {"calcDurationBehindScheduleLU", null} );
        
        m_fieldMap.put(ProjwbsDef.FLD_DurationPercentOfPlanned,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ActualDuration, ProjwbsDef.FLD_BLDuration } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ExpenseCostPercentComplete,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ActualExpenseCost, ProjwbsDef.FLD_AtCompletionExpenseCost } });
        
        m_fieldMap.put(ProjwbsDef.FLD_LaborCostPercentComplete,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ActualLaborCost, ProjwbsDef.FLD_AtCompletionLaborCost } });

        m_fieldMap.put(ProjwbsDef.FLD_MaterialCostPercentComplete,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ActualMaterialCost, ProjwbsDef.FLD_AtCompletionMaterialCost } });
        
        m_fieldMap.put(ProjwbsDef.FLD_NonlaborCostPercentComplete,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ActualNonLaborCost, ProjwbsDef.FLD_AtCompletionNonlaborCost } });

        m_fieldMap.put(ProjwbsDef.FLD_DurationBehindSchedulePercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                         ProjwbsDef.FLD_DurationBehindSchedule, ProjwbsDef.FLD_BLDuration } });

        // The labor-unit variant is still divided by BLDuration. calcDurationBehindScheduleLU
        // already yields a duration, namely baseline duration times a difference of percentages.
        m_fieldMap.put(ProjwbsDef.FLD_DurationBehindScheduleLUPercent,
            new Object[] {"calcSimpleDivision", new Object[] {
                   ProjwbsDef.FLD_DurationBehindScheduleLU, ProjwbsDef.FLD_BLDuration } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ScheduleToDateVariance,
                new Object[] {"calcScheduleToDateVariance", null } );

        m_fieldMap.put(ProjwbsDef.FLD_ProjectedCompletionVariance,
                new Object[] {"calcProjectedCompletionVariance", null});

        m_fieldMap.put(ProjwbsDef.FLD_ForecastAtCompletionSV,
                new Object[] { "calcDurationDelta", new Object[] {
                        null, ProjwbsDef.FLD_FinishDate, ProjwbsDef.FLD_BLFinish } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ForecastAtCompletionSVPercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ForecastAtCompletionSV, ProjwbsDef.FLD_BLDuration } });

        m_fieldMap.put(ProjwbsDef.FLD_ForecastAtCompletionCVPercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ForecastAtCompletionCV, ProjwbsDef.FLD_BaselineCost } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ForecastAtCompCVLUPercent,
                new Object[] {"calcSimpleDivision", new Object[] {
                        ProjwbsDef.FLD_ForecastAtCompletionCVLU, ProjwbsDef.FLD_BLLaborUnits } });

        // Baseline cost is multiplied by ScheduleVariancePercent, a ratio mapped above. The next
        // three entries repeat this baseline-times-percentage pattern for labor units and cost
        // variance.
        m_fieldMap.put(ProjwbsDef.FLD_EVForecastAtCompletionSV,
                new Object[] {"calcSimpleMultiplication", new Object[] {
                        ProjwbsDef.FLD_BaselineCost, ProjwbsDef.FLD_ScheduleVariancePercent } });
        
        m_fieldMap.put(ProjwbsDef.FLD_EVForecastAtCompletionSVLU,
                new Object[] {"calcSimpleMultiplication", new Object[] {
                        ProjwbsDef.FLD_BLLaborUnits, ProjwbsDef.FLD_ScheduleVarianceLUPercent } });
        
        m_fieldMap.put(ProjwbsDef.FLD_EVForecastAtCompletionCV,
                new Object[] {"calcSimpleMultiplication", new Object[] {
                        ProjwbsDef.FLD_BaselineCost, ProjwbsDef.FLD_CostVariancePercent } });
        
        m_fieldMap.put(ProjwbsDef.FLD_EVForecastAtCompletionCVLU,
                new Object[] {"calcSimpleMultiplication", new Object[] {
                        ProjwbsDef.FLD_BLLaborUnits, ProjwbsDef.FLD_CostVarianceLaborUnitsPercent } });
        
        m_fieldMap.put(ProjwbsDef.FLD_ReturnOnInvestment,
                new Object[] {"calcSimpleDivision", new Object[] { 
                        ProjwbsDef.FLD_NetPresentValue, ProjwbsDef.FLD_TotalSpendingPlanPV } });
        
        // calcNetPresentValueSpread takes only the node and works from FLD_BudgetDataPV.
        m_fieldMap.put(ProjwbsDef.FLD_NetPresentValueSpread,
                new Object[] {"calcNetPresentValueSpread", new Object[] { 
                        ProjwbsDef.FLD_ActualLaborUnits, ProjwbsDef.FLD_RemainingLaborUnits } });
       
        // The type string produced here is what calcProjwbsStartDate and calcProjectMustFinish
        // read back from FLD_ProjwbsType.
        m_fieldMap.put(ProjwbsDef.FLD_ProjwbsType,
                new Object[] {"calcProjwbsType", null });
 
        m_fieldMap.put(ProjwbsDef.FLD_UnitsPercentComplete,
                new Object[] {"calcUnitsPercentComplete", null });


    }

    /**
     * Classifies the row from two flags. If ProjectFlag is unset, the result is WBS. If it is set,
     * ProjectProjectFlag chooses between PROJECT and EPS.
     */
    public Object calcProjwbsType(PmAppTreeNode node)
        throws PhoenixException
    {
        boolean bProjectFlag = node.getBO().getRawBoolean(ProjwbsDef.FLD_ProjectFlag);
        ProjwbsType type = ProjwbsType.WBS;
  
        if (bProjectFlag)
        {
            // ProjectProjectFlag is consulted only when ProjectFlag is true, so a row with just
            // ProjectProjectFlag set still comes out as WBS.
            boolean bProjectProjectFlag = node.getBO().getRawBoolean(ProjwbsDef.FLD_ProjectProjectFlag);
            if (bProjectProjectFlag)
                type = ProjwbsType.PROJECT;
            else
                type = ProjwbsType.EPS;
        }
        
        // Returns the string form because the sibling calculators parse the stored field with
        // ProjwbsType.getProjwbsType.
        return type.toString();

    }
    
    /**
     * Computes BL*perf - BL*sched. For example, with BL 100, performance 0.4 and schedule 0.5, the
     * result is 40 - 50 = -10, which is negative when performance trails schedule. Algebraically
     * this matches calcScheduleToDateVariance.
     */
    public Object calcProjectedCompletionVariance(PmAppTreeNode node)
        throws PhoenixException
    {
        Object value = null;
        Number dBLDuration = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLDuration);
        Number dPerformancePercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PerformancePercentComplete);
        Number dSchedulePercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_SchedulePercentComplete);
   
        // All three inputs must be present. A single null yields null rather than a partial
        // result.
        if (dBLDuration != null && dPerformancePercentComplete != null && dSchedulePercentComplete != null)
                value = dBLDuration.doubleValue() * dPerformancePercentComplete.doubleValue() - 
                        dBLDuration.doubleValue() * dSchedulePercentComplete.doubleValue();
        return value;
    }

    /**
     * Computes baseline duration times (performance percent minus schedule percent). For example,
     * BL 200, performance 0.6 and schedule 0.5 give 20.
     */
    public Object calcScheduleToDateVariance(PmAppTreeNode node)
        throws PhoenixException
    {
        Object value = null;

        Number dBLDuration = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLDuration);
        Number dPerformancePercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PerformancePercentComplete);
        Number dSchedulePercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_SchedulePercentComplete);

        if (dBLDuration != null && dPerformancePercentComplete != null && dSchedulePercentComplete != null)
            value = dBLDuration.doubleValue() * 
                (dPerformancePercentComplete.doubleValue() - dSchedulePercentComplete.doubleValue());
        
        return value;

    }

    /**
     * Takes the labor-unit percentages but the cost-side baseline duration. The sign is the
     * reverse of calcScheduleToDateVariance. For example, BL 100, schedule 0.5 and performance 0.4
     * give 10, which is positive when behind.
     */
    public Object calcDurationBehindScheduleLU(PmAppTreeNode node)
        throws PhoenixException
    {
        Object value = null;

        Number blDuration = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLDuration);
        Number schPercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_SchedulePercentCompleteLU);
        Number perfPercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PerformancePercentCompleteLU);

        if (blDuration != null && schPercentComplete != null &&
            perfPercentComplete != null)
            value = blDuration.doubleValue() * 
                (schPercentComplete.doubleValue() - perfPercentComplete.doubleValue());
        
        return value;

    }
    
    /**
     * Same formula as the labor-unit version, using the cost-based schedule and performance
     * percentages. The result is the exact negation of calcScheduleToDateVariance for the same
     * inputs.
     */
    public Object calcDurationBehindSchedule(PmAppTreeNode node)
        throws PhoenixException
    {
        Object value = null;

        Number blDuration = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLDuration);
        Number schPercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_SchedulePercentComplete);
        Number perfPercentComplete = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PerformancePercentComplete);

        if (blDuration != null && schPercentComplete != null &&
            perfPercentComplete != null)
            value = blDuration.doubleValue() * 
                (schPercentComplete.doubleValue() - perfPercentComplete.doubleValue());
        
        return value;

    }
 
    /**
     * Low labor-unit total: baseline labor units divided by a labor-unit CPI taken from earned
     * value over actual. Both steps go through the inherited calcSimpleDivision, so how that
     * method treats null or zero decides the result.
     */
    public Object calcTotalLaborUnitsLow(PmAppTreeNode node)
        throws PhoenixException
    {
        Double dCPI = calcSimpleDivision(
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueLaborUnits),
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualLaborUnits));

        return calcSimpleDivision(
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLLaborUnits),           
            dCPI);
    }

    /**
     * High labor-unit total: baseline labor units divided by CPI times SPI. The CPI comes from
     * earned value over actual units, and the SPI from earned value over planned units.
     */
    public Object calcTotalLaborUnitsHigh(PmAppTreeNode node)
        throws PhoenixException
    {
       Double dCPI = calcSimpleDivision(
                (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueLaborUnits),
                (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualLaborUnits));

       Double dSPI = calcSimpleDivision(
               (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueLaborUnits),
               (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PlannedValueLaborUnits));
              
       // The product of the two indices comes from the inherited calcSimpleMultiplication before
       // the division.
       return calcSimpleDivision(
               (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BLLaborUnits),           
               calcSimpleMultiplication(dCPI, dSPI));
    }

    /**
     * Cost counterpart of calcTotalLaborUnitsLow: baseline cost divided by the cost CPI, which is
     * BCWP over ACWP.
     */
    public Object calcTotalCostLow(PmAppTreeNode node)
        throws PhoenixException
    {
        Double dCPI = calcSimpleDivision(
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueCostBCWP),
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualCostACWP));

        return calcSimpleDivision(
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BaselineCost),           
            dCPI);
    }

    /**
     * Cost counterpart of calcTotalLaborUnitsHigh: baseline cost divided by the product of the
     * cost CPI (BCWP/ACWP) and the cost SPI (BCWP/BCWS).
     */
    public Object calcTotalCostHigh(PmAppTreeNode node)
        throws PhoenixException
    {
        Double dCPI = calcSimpleDivision(
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueCostBCWP),
            (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualCostACWP));

        Double dSPI = calcSimpleDivision(
                (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueCostBCWP),
                (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PlannedValueCostBCWS));
               
        return calcSimpleDivision(
                (Number)node.getBO().getRawValue(ProjwbsDef.FLD_BaselineCost),           
                calcSimpleMultiplication(dCPI, dSPI));
    }

    /**
     * Fills column 2 of the budget PV spread with the running total of benefit minus spending. It
     * writes into the spread object it read and returns that same object.
     */
    public Object calcNetPresentValueSpread(PmAppTreeNode node)
        throws PhoenixException
    {
        Spread spread = (Spread)node.getBO().getRawValue(ProjwbsDef.FLD_BudgetDataPV);
        // With no spread there is nothing to accumulate, and null is returned.
        if (spread == null)
            return spread;
        
        // Column 0: spending plan PV, column 1: benefit plan PV, column 2: running net PV
        double dNetPresentValue = 0;
        // The running total carries across periods. For example, with spending 100 and 50 and
        // benefit 30 and 200, column 2 becomes -70 and then -70 + 150 = 80.
        for (int iPeriodIndex=0; iPeriodIndex<spread.getPeriodNum(); iPeriodIndex++)
        {
            double dSpendingPlanPV = spread.getValue(iPeriodIndex, 0);
            double dBenefitPlanPV = spread.getValue(iPeriodIndex, 1);
            dNetPresentValue += (dBenefitPlanPV - dSpendingPlanPV);
            spread.setValue(iPeriodIndex, 2, dNetPresentValue);
        }
        
        return spread;
    }
    
    /**
     * Takes the inherited calcStartDate over remaining and actual start. If that yields null, it
     * falls back to the project planned start, but never for EPS rows.
     */
    public Date calcProjwbsStartDate(PmAppTreeNode node)
        throws PhoenixException
    {
        Date result = calcStartDate(
                (Date)node.getBO().getRawValue(ProjwbsDef.FLD_RemainingStart), 
                (Date)node.getBO().getRawValue(ProjwbsDef.FLD_ActualStart));
        
        ProjwbsType type = ProjwbsType.getProjwbsType(node.getBO().getRawString(ProjwbsDef.FLD_ProjwbsType));
        // Every type other than EPS takes the fallback, WBS rows included, so only EPS rows can
        // end up with a null start.
        if (result == null && type != ProjwbsType.EPS)
        {
            result = (Date)node.getBO().getRawValue(ProjwbsDef.FLD_ProjectPlannedStart); 
        }
        return result;
    }
   
    /**
     * Only PROJECT rows get a must-finish date, copied from ProjectPlannedFinish. Every other type
     * returns null.
     */
    public Date calcProjectMustFinish(PmAppTreeNode node)
        throws PhoenixException
    {
        Date mustFinishDate = null;
        
        ProjwbsType nodeType = ProjwbsType.getProjwbsType(
             node.getBO().getRawString(ProjwbsDef.FLD_ProjwbsType));
                        
        if( nodeType == ProjwbsType.PROJECT )
        {
            mustFinishDate = (Date)node.getBO().getRawValue(ProjwbsDef.FLD_ProjectPlannedFinish); 
        }
        
        return mustFinishDate;
    }
    
    /**
     * Labor-unit schedule variance index, computed as earned over planned minus one. For example,
     * EV 90 and PV 100 give -0.1.
     */
    public Object calcSVIByLaborUnits(PmAppTreeNode node)
        throws PhoenixException
    {

       Object value = null;
       Number dEarnedValueLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueLaborUnits);
       Number dPlannedValueLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_PlannedValueLaborUnits);
       
       // A zero planned value is excluded here, so the division never runs on zero and the result
       // stays null.
       if (dEarnedValueLaborUnits != null && dPlannedValueLaborUnits != null &&
           dPlannedValueLaborUnits.doubleValue() != 0)
       {
           double d = dEarnedValueLaborUnits.doubleValue()/dPlannedValueLaborUnits.doubleValue() - 1.0;
           value = d;
       }
       
       return value;
    }

    /**
     * Labor-unit cost variance index, computed as one minus actual over earned. For example,
     * actual 110 and EV 100 give -0.1. A null input or a zero earned value leaves null.
     */
    public Object calcCostVarianceIndexByLaborUnits(PmAppTreeNode node)
    throws PhoenixException
{

   Object value = null;
   Number dActualLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualLaborUnits);
   Number dEarnedValueLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_EarnedValueLaborUnits);
   
   if (dActualLaborUnits != null && dEarnedValueLaborUnits != null &&
           dEarnedValueLaborUnits.doubleValue() != 0)
   {
       double d = 1.0 - dActualLaborUnits.doubleValue()/dEarnedValueLaborUnits.doubleValue();
       value = d;
   }
   
   return value;
}
        
    
    /**
     * Unit percent complete over labor and nonlabor units together. It sums the actual pair and
     * the remaining pair, then applies the same calcSimpleDivision1 the per-kind percent-complete
     * entries use.
     */
    public Object calcUnitsPercentComplete(PmAppTreeNode node)
      throws PhoenixException
    {
    Object value = null;

    Number dActualLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualLaborUnits);
    Number dRemainingLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_RemainingLaborUnits);
    Number dActualNonLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_ActualNonlaborUnits);
    Number dRemainingNonLaborUnits = (Number)node.getBO().getRawValue(ProjwbsDef.FLD_RemainingNonlaborUnits);
    // The inherited calcSumUnits combines each labor and nonlabor pair before the division.
    Number dActualUnits = calcSumUnits(dActualLaborUnits, dActualNonLaborUnits);
    Number dRemainingUnits = calcSumUnits(dRemainingLaborUnits, dRemainingNonLaborUnits);
    value = calcSimpleDivision1(dActualUnits, dRemainingUnits);
      
    return value;
}

    
}
