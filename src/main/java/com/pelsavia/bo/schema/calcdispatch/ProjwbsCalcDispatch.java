/*
 * Dispatches a WBS-level calculation request to one of the many ProjwbsCE calc_ methods by
 * computing hashCodeOf(9, line) once and switching on the resulting int. Each case forwards the
 * same row set and reference map to exactly one method and then breaks, so a request runs at most
 * one calculation and unmatched values do nothing. The dispatcher keeps no state and never reads
 * rs or calcRefMap itself. Because only hashes are compared, every case constant must be the value
 * that this exact hashCodeOf call returns for the intended name.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjwbsCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Holds only the static runCalc, so no instance is needed and nothing is kept between calls; the
 * ProjwbsCE passed in is the only object that receives the call.
 */
public class ProjwbsCalcDispatch
{

  // Dispatch code
  public static void runCalc(ProjwbsCE calcEngine, String line, PrmRowSet rs,
    Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
     // calc names are matched by their AlternativeStringHash code
     switch (AlternativeStringHash.hashCodeOf(9, line)) {
      // Java rejects duplicate case labels at compile time, so two names producing the same hash
      // cannot both get their own case here.
      case 5831601:
        calcEngine.calc_CostVarianceIndex(rs, calcRefMap);
        break;
      case 1169761:
        calcEngine.calc_CurrentVariance(rs, calcRefMap);
        break;
      // Constants range from a few digits to near the int limits; write each exactly as computed,
      // including its sign.
      case 1034799025:
        calcEngine.calc_CostVarianceLaborUnitsPercent(rs, calcRefMap);
        break;
      case 1216016:
        calcEngine.calc_BudgetStartDate(rs, calcRefMap);
        break;
      case 2486224:
        calcEngine.calc_BudgetFinishDate(rs, calcRefMap);
        break;
      // Negative constants are valid int hash results; dropping or flipping the sign would leave
      // this calc unreachable, because matching needs the exact value.
      case -1294441221:
        calcEngine.calc_EACHighPercentByLaborUnits(rs, calcRefMap);
        break;
      case 1500259387:
        calcEngine.calc_EACLowPercentByLaborUnits(rs, calcRefMap);
        break;
      case -790195127:
        calcEngine.calc_EVForecastAtCompletionSVLU(rs, calcRefMap);
        break;
      case -723086263:
        calcEngine.calc_EVForecastAtCompletionCVLU(rs, calcRefMap);
        break;
      case 640266827:
        calcEngine.calc_EstimateAtCompletionHigh(rs, calcRefMap);
        break;
      case 380222795:
        calcEngine.calc_EstimateAtCompletionLow(rs, calcRefMap);
        break;
      // This constant and the next differ by only a few hundred, yet they select different calcs;
      // matching is exact equality, so nearby values never stand in for each other.
      case -1381398276:
        calcEngine.calc_EstimateAtCompletionLaborUnitsHigh(rs, calcRefMap);
        break;
      case -1381397700:
        calcEngine.calc_EstimateAtCompletionLaborUnitsLow(rs, calcRefMap);
        break;
      case 853972553:
        calcEngine.calc_EVForecastAtCompletionCV(rs, calcRefMap);
        break;
      case 921081417:
        calcEngine.calc_EVForecastAtCompletionSV(rs, calcRefMap);
        break;
      // Every calc method receives the same two arguments in the same order, rs first and then
      // calcRefMap; a calc needing other inputs would need a different call here.
      case 20649041:
        calcEngine.calc_CostPercentComplete(rs, calcRefMap);
        break;
      case 318386:
        calcEngine.calc_TotalCostHigh(rs, calcRefMap);
        break;
      case 44008114:
        calcEngine.calc_TotalCostHighPercent(rs, calcRefMap);
        break;
      case 182962:
        calcEngine.calc_TotalCostLow(rs, calcRefMap);
        break;
      case 21984690:
        calcEngine.calc_TotalCostLowPercent(rs, calcRefMap);
        break;
      case 46614481:
        calcEngine.calc_CostPerformanceIndex(rs, calcRefMap);
        break;
      case 21989809:
        calcEngine.calc_CostVariancePercent(rs, calcRefMap);
        break;
      case 990339288:
        calcEngine.calc_NonlaborCostPercentComplete(rs, calcRefMap);
        break;
      case 990342199:
        calcEngine.calc_MaterialCostPercentComplete(rs, calcRefMap);
        break;
      case -1652317923:
        calcEngine.calc_ExpenseCostPercentComplete(rs, calcRefMap);
        break;
      case 745875837:
        calcEngine.calc_SchedulePerformanceIndex(rs, calcRefMap);
        break;
      case 93237885:
        calcEngine.calc_ScheduleVarianceIndex(rs, calcRefMap);
        break;
      case 9742191:
        calcEngine.calc_ActualProgressDate(rs, calcRefMap);
        break;
      // Since only the hash is compared, any string that happens to hash to 17199 runs
      // calc_StartDate just as its intended name does.
      case 17199:
        calcEngine.calc_StartDate(rs, calcRefMap);
        break;
      case 40404:
        calcEngine.calc_FinishDate(rs, calcRefMap);
        break;
      case 9956080:
        calcEngine.calc_ProgressFinishDate(rs, calcRefMap);
        break;
      case 149440381:
        calcEngine.calc_ScheduleToDateVariance(rs, calcRefMap);
        break;
      case 351907965:
        calcEngine.calc_ScheduleVariancePercent(rs, calcRefMap);
        break;
      case 1403895421:
        calcEngine.calc_ScheduleVarianceLUPercent(rs, calcRefMap);
        break;
      case 4674351:
        calcEngine.calc_StartDateVariance(rs, calcRefMap);
        break;
      case 9344468:
        calcEngine.calc_FinishDateVariance(rs, calcRefMap);
        break;
      case 1407622868:
        calcEngine.calc_FinishDateVariancePercent(rs, calcRefMap);
        break;
      case 2339022:
        calcEngine.calc_DurationVariance(rs, calcRefMap);
        break;
      case 330328526:
        calcEngine.calc_DurationPercentComplete(rs, calcRefMap);
        break;
      case 330329725:
        calcEngine.calc_SchedulePercentComplete(rs, calcRefMap);
        break;
      case 1622171773:
        calcEngine.calc_SchedulePercentCompleteLU(rs, calcRefMap);
        break;
      case -1652304110:
        calcEngine.calc_PerformancePercentComplete(rs, calcRefMap);
        break;
      case 92524818:
        calcEngine.calc_PerformancePercentCompleteLU(rs, calcRefMap);
        break;
      case 1463484:
        calcEngine.calc_PPCByLaborUnits(rs, calcRefMap);
        break;
      case 750029341:
        calcEngine.calc_SchedPerfIndexLaborUnits(rs, calcRefMap);
        break;
      case 757550545:
        calcEngine.calc_CostPerformanceIndexLaborUnits(rs, calcRefMap);
        break;
      case 1463487:
        calcEngine.calc_SPCByLaborUnits(rs, calcRefMap);
        break;
      case 1463451:
        calcEngine.calc_SVIByLaborUnits(rs, calcRefMap);
        break;
      // An IOException, PhoenixException or SQLException from the chosen calc passes straight
      // through runCalc, which declares them and catches nothing.
      case -1765214287:
        calcEngine.calc_CostVarianceIndexByLaborUnits(rs, calcRefMap);
        break;
      case 20269138:
        calcEngine.calc_TotalLaborUnitsHigh(rs, calcRefMap);
        break;
      case -1478147758:
        calcEngine.calc_TotalLaborUnitsHighPercent(rs, calcRefMap);
        break;
      case 1406747218:
        calcEngine.calc_TotalLaborUnitsLowPercent(rs, calcRefMap);
        break;
      case -1311453266:
        calcEngine.calc_ToCompletePerformanceIndex(rs, calcRefMap);
        break;
      case 701811118:
        calcEngine.calc_ToCompletePerformanceIndexLU(rs, calcRefMap);
        break;
      case 11618642:
        calcEngine.calc_TotalLaborUnitsLow(rs, calcRefMap);
        break;
      case 573400782:
        calcEngine.calc_DurationPercentOfPlanned(rs, calcRefMap);
        break;
      // The hash is computed once per call, and where a case sits in this list has no effect on
      // whether it is found.
      case 603375:
        calcEngine.calc_ActualDuration(rs, calcRefMap);
        break;
      case 976862888:
        calcEngine.calc_ForecastAtCompletionCVPercent(rs, calcRefMap);
        break;
      case 993640104:
        calcEngine.calc_ForecastAtCompletionSVPercent(rs, calcRefMap);
        break;
      case 1405090472:
        calcEngine.calc_ForecastAtCompCVLUPercent(rs, calcRefMap);
        break;
      case 41294589:
        calcEngine.calc_UnitsPercentComplete(rs, calcRefMap);
        break;
      case 1321321470:
        calcEngine.calc_LaborUnitsPercentComplete(rs, calcRefMap);
        break;
      case 1980680920:
        calcEngine.calc_NonLaborUnitsPercentComplete(rs, calcRefMap);
        break;
      case 660666238:
        calcEngine.calc_LaborCostPercentComplete(rs, calcRefMap);
        break;
      case 350842753:
        calcEngine.calc_CostOverBudgetLUPercent(rs, calcRefMap);
        break;
      case 87846273:
        calcEngine.calc_CostOverBudgetPercent(rs, calcRefMap);
        break;
      // One call runs one calc; a caller wanting several calcs on the same row must call runCalc
      // once per name.
      case 23020625:
        calcEngine.calc_CostPercentOfBudget(rs, calcRefMap);
        break;
      case -346588210:
        calcEngine.calc_DurationBehindScheduleLUPercent(rs, calcRefMap);
        break;
      case 1045920206:
        calcEngine.calc_DurationBehindSchedulePercent(rs, calcRefMap);
        break;
      case 827817166:
        calcEngine.calc_DurationBehindScheduleLU(rs, calcRefMap);
        break;
      case 148337358:
        calcEngine.calc_DurationBehindSchedule(rs, calcRefMap);
        break;
      case 230274472:
        calcEngine.calc_ForecastAtCompletionSV(rs, calcRefMap);
        break;
      case 4836916:
        calcEngine.calc_RemainingDuration(rs, calcRefMap);
        break;
      case 38714765:
        calcEngine.calc_AtCompletionDuration(rs, calcRefMap);
        break;
      // A name with no case here falls through the whole switch and runCalc returns normally, so a
      // mistyped or unregistered name gives the caller no signal.
      case 19003:
        calcEngine.calc_IsInvited(rs, calcRefMap);
        break;
      case -825911960:
        calcEngine.calc_ProjectHasManualCurveAssignment(rs, calcRefMap);
        break;
      case 151863:
        calcEngine.calc_SpendingPlan(rs, calcRefMap);
        break;
      case 74072:
        calcEngine.calc_BenefitPlan(rs, calcRefMap);
        break;
      case 38736:
        calcEngine.calc_BudgetData(rs, calcRefMap);
        break;
      case 221520:
        calcEngine.calc_BudgetDataPV(rs, calcRefMap);
        break;
      case 2449298:
        calcEngine.calc_TotalBenefitPlan(rs, calcRefMap);
        break;
      case 4961138:
        calcEngine.calc_TotalSpendingPlan(rs, calcRefMap);
        break;
      case 14245266:
        calcEngine.calc_TotalBenefitPlanPV(rs, calcRefMap);
        break;
      case 28553586:
        calcEngine.calc_TotalSpendingPlanPV(rs, calcRefMap);
        break;
      case 99834514:
        calcEngine.calc_TotalBenefitPlanTally(rs, calcRefMap);
        break;
      case 199734386:
        calcEngine.calc_TotalSpendingPlanTally(rs, calcRefMap);
        break;
      // Methods are selected purely by constant; the method name on a line is not checked against
      // the string, so pairing the wrong method with a value compiles and runs.
      case 686351:
        calcEngine.calc_IsProjectOwner(rs, calcRefMap);
        break;
      case 47231:
        calcEngine.calc_ObsUserIds(rs, calcRefMap);
        break;
      case 12317029:
        calcEngine.calc_InvitedUserIdArray(rs, calcRefMap);
        break;
      case 5968485:
        calcEngine.calc_InvitedUserIdList(rs, calcRefMap);
        break;
      case 658655:
        calcEngine.calc_ActivitiesView(rs, calcRefMap);
        break;
      case 281992:
        calcEngine.calc_RateTypeTitle(rs, calcRefMap);
        break;
      // Adding a calc means appending a case with the value of hashCodeOf(9, name) and a matching
      // ProjwbsCE method; the compiler flags the new case only if it repeats an existing label.
      case 736236794:
        calcEngine.calc_DistributedCurrentBudget(rs, calcRefMap);
        break;
      case 986197985:
        calcEngine.calc_UndistributedCurrentVariance(rs, calcRefMap);
        break;
      case 5742093:
        calcEngine.calc_UnallocatedBudget(rs, calcRefMap);
        break;
      case 356705:
        calcEngine.calc_CurrentBudget(rs, calcRefMap);
        break;
      case 11144562:
        calcEngine.calc_TotalActivityCount(rs, calcRefMap);
        break;
      case 299365608:
        calcEngine.calc_ProjectedBudgetVariance(rs, calcRefMap);
        break;
      case 486853352:
        calcEngine.calc_ProjectedCompletionVariance(rs, calcRefMap);
        break;
      case 187838:
        calcEngine.calc_HasOBSAccess(rs, calcRefMap);
        break;
      case 355752:
        calcEngine.calc_ForecastDates(rs, calcRefMap);
        break;
      case 720728:
        calcEngine.calc_ProposedBudget(rs, calcRefMap);
        break;
      // The same method name is keyed 2287925 here while the activity-step dispatchers key theirs
      // 4181, so a constant is only meaningful relative to the hashCodeOf call in its own switch
      // and must be recomputed with this file's call, not copied from another dispatcher.
      case 2287925:
        calcEngine.calc_UDFTypesAssigned(rs, calcRefMap);
        break;
      case 282351:
        calcEngine.calc_ShortNamePath(rs, calcRefMap);
        break;
      case 3078555:
        calcEngine.calc_IssueFormIdArray(rs, calcRefMap);
        break;
      case 586805224:
        calcEngine.calc_ProjectCodeTypesAssigned(rs, calcRefMap);
        break;
      case 1173616095:
        calcEngine.calc_ActivityCodeTypesAssigned(rs, calcRefMap);
        break;
      case 367679199:
        calcEngine.calc_ActivityPrimaryResoures(rs, calcRefMap);
        break;
      case 586745055:
        calcEngine.calc_ActivityUDFTypesAssigned(rs, calcRefMap);
        break;
      case 4440552:
        calcEngine.calc_ProjectMustFinish(rs, calcRefMap);
        break;
      case 159208:
        calcEngine.calc_ProjectScore(rs, calcRefMap);
        break;
      case 37285608:
        calcEngine.calc_ProjectActivityPrice(rs, calcRefMap);
        break;
      case 293378280:
        calcEngine.calc_ProjectUDFTypesAssigned(rs, calcRefMap);
        break;
      // runCalc returns void and ignores whatever the calc method might return, so results can
      // only leave through the calc's own effects.
      case 1302292:
        calcEngine.calc_NetPresentValue(rs, calcRefMap);
        break;
      case 10759104:
        calcEngine.calc_ReturnOnInvestment(rs, calcRefMap);
        break;
      case 273110:
        calcEngine.calc_PaybackPeriod(rs, calcRefMap);
        break;
      case 34947:
        calcEngine.calc_SpreadCalc(rs, calcRefMap);
        break;
      case 74597652:
        calcEngine.calc_NetPresentValueSpread(rs, calcRefMap);
        break;
      case 138258:
        calcEngine.calc_TotalFunding(rs, calcRefMap);
        break;
      case 20103:
        calcEngine.calc_WBSSpread(rs, calcRefMap);
        break;
      // Because rs and calcRefMap are object references, whatever the calc changes inside them is
      // visible to the caller after runCalc returns.
      case 176872:
        calcEngine.calc_ProjectWbsId(rs, calcRefMap);
        break;
      case 274724:
        calcEngine.calc_FundingSource(rs, calcRefMap);
        break;
      case 1326095:
        calcEngine.calc_IsProjectMember(rs, calcRefMap);
        break;
      case 653362:
        calcEngine.calc_TaskSpreadData(rs, calcRefMap);
        break;
      case 1230184:
        calcEngine.calc_ProjectDataDate(rs, calcRefMap);
        break;
      case 39394:
        calcEngine.calc_BLDuration(rs, calcRefMap);
        break;
      case 80296:
        calcEngine.calc_ProjwbsType(rs, calcRefMap);
        break;
      case 156292:
        calcEngine.calc_BaselineType(rs, calcRefMap);
        break;
      // The last cases end with break like the rest, so new cases appended after them cannot
      // receive fall-through from these calls.
      case -1901835147:
        calcEngine.calc_SummaryBaselineProjectName(rs, calcRefMap);
        break;
      case 315572597:
        calcEngine.calc_SummaryBaselineDataDate(rs, calcRefMap);
        break;
    }

  }
}
