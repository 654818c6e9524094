package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjwbsCE;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Routes a request for one calculated Projwbs field to the matching calc_ method on the
 * calculation engine, so a caller can fill a single field by name without knowing which engine
 * method computes it.
 */
public class ProjwbsFieldCalc
{

    /**
     * Computes at most one field per call. A field name whose id has no case below, including a
     * name getFieldId does not resolve, falls through the switch, so nothing is called and nothing
     * is thrown. Exceptions come only from the engine method that is called.
     */
    public static void calculateField(ProjwbsCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        // The switch depends on this id matching the numbers in ProjwbsDef. If a field is
        // renumbered or added there, the matching case label below has to change with it, or the
        // field silently goes uncalculated.
        int fieldid = ProjwbsDef.PROJWBS_DEF.getFieldId(fieldname);

        // case labels are the field ids of ProjwbsDef
        switch (fieldid)
        {
            // Each case calls exactly one engine method and then breaks. Without the break,
            // control would fall into the next case and calculate an unrelated field as well.
            case 2:
            {
                ce.calc_ProjectWbsId(prs, columnMap);
                break;
            }
            case 8:
            {
                ce.calc_ParentNames(prs, columnMap);
                break;
            }
            case 9:
            {
                ce.calc_BaselineType(prs, columnMap);
                break;
            }
            case 25:
            {
                ce.calc_SummaryBaselineProjectName(prs, columnMap);
                break;
            }
            case 26:
            {
                ce.calc_SummaryBaselineDataDate(prs, columnMap);
                break;
            }
            case 39:
            {
                ce.calc_ShortNamePath(prs, columnMap);
                break;
            }
            case 42:
            {
                ce.calc_ObsUserIds(prs, columnMap);
                break;
            }
            case 45:
            {
                ce.calc_ProjwbsType(prs, columnMap);
                break;
            }
            case 64:
            {
                ce.calc_ProjectMustFinish(prs, columnMap);
                break;
            }
            case 65:
            {
                ce.calc_ProjectActivityPrice(prs, columnMap);
                break;
            }
            case 69:
            {
                ce.calc_TotalFunding(prs, columnMap);
                break;
            }
            case 70:
            {
                ce.calc_CostPerformanceIndex(prs, columnMap);
                break;
            }
            case 71:
            {
                ce.calc_CostVarianceIndex(prs, columnMap);
                break;
            }
            case 72:
            {
                ce.calc_ScheduleVarianceIndex(prs, columnMap);
                break;
            }
            case 77:
            {
                ce.calc_TotalBenefitPlan(prs, columnMap);
                break;
            }
            case 78:
            {
                ce.calc_TotalBenefitPlanTally(prs, columnMap);
                break;
            }
            case 79:
            {
                ce.calc_TotalSpendingPlan(prs, columnMap);
                break;
            }
            case 80:
            {
                ce.calc_TotalSpendingPlanTally(prs, columnMap);
                break;
            }
            case 81:
            {
                ce.calc_CurrentBudget(prs, columnMap);
                break;
            }
            case 99:
            {
                ce.calc_LaborUnitsPercentComplete(prs, columnMap);
                break;
            }
            case 100:
            {
                ce.calc_NonLaborUnitsPercentComplete(prs, columnMap);
                break;
            }
            case 101:
            {
                ce.calc_CostPercentOfBudget(prs, columnMap);
                break;
            }
            case 102:
            {
                ce.calc_CostPercentComplete(prs, columnMap);
                break;
            }
            case 103:
            {
                ce.calc_DistributedCurrentBudget(prs, columnMap);
                break;
            }
            case 104:
            {
                ce.calc_FundingSource(prs, columnMap);
                break;
            }
            case 106:
            {
                ce.calc_TaskSpreadData(prs, columnMap);
                break;
            }
            case 107:
            {
                ce.calc_StartDate(prs, columnMap);
                break;
            }
            case 108:
            {
                ce.calc_FinishDate(prs, columnMap);
                break;
            }
            case 111:
            {
                ce.calc_RemainingDuration(prs, columnMap);
                break;
            }
            case 112:
            {
                ce.calc_FinishDateVariance(prs, columnMap);
                break;
            }
            case 113:
            {
                ce.calc_FinishDateVariancePercent(prs, columnMap);
                break;
            }
            case 114:
            {
                ce.calc_BLDuration(prs, columnMap);
                break;
            }
            case 115:
            {
                ce.calc_DurationPercentComplete(prs, columnMap);
                break;
            }
            case 116:
            {
                ce.calc_ProgressFinishDate(prs, columnMap);
                break;
            }
            case 117:
            {
                ce.calc_ProjectDataDate(prs, columnMap);
                break;
            }
            case 123:
            {
                ce.calc_CostPerformanceIndexLaborUnits(prs, columnMap);
                break;
            }
            case 125:
            {
                ce.calc_ScheduleVariancePercent(prs, columnMap);
                break;
            }
            case 127:
            {
                ce.calc_ScheduleVarianceLUPercent(prs, columnMap);
                break;
            }
            case 129:
            {
                ce.calc_CostVariancePercent(prs, columnMap);
                break;
            }
            case 131:
            {
                ce.calc_CostVarianceLaborUnitsPercent(prs, columnMap);
                break;
            }
            // Id 224 maps to calc_PerformancePercentComplete and 225 maps to
            // calc_PerformancePercentCompleteDeprecated. These are separate fields, so a change to
            // one method does not reach the other.
            case 132:
            {
                ce.calc_SchedulePerformanceIndex(prs, columnMap);
                break;
            }
            case 133:
            {
                ce.calc_SchedPerfIndexLaborUnits(prs, columnMap);
                break;
            }
            case 135:
            {
                ce.calc_EstimateAtCompletionLow(prs, columnMap);
                break;
            }
            case 136:
            {
                ce.calc_EstimateAtCompletionHigh(prs, columnMap);
                break;
            }
            case 137:
            {
                ce.calc_TotalCostHigh(prs, columnMap);
                break;
            }
            case 138:
            {
                ce.calc_TotalCostLow(prs, columnMap);
                break;
            }
            case 139:
            {
                ce.calc_TotalCostHighPercent(prs, columnMap);
                break;
            }
            case 140:
            {
                ce.calc_TotalCostLowPercent(prs, columnMap);
                break;
            }
            case 141:
            {
                ce.calc_TotalLaborUnitsHigh(prs, columnMap);
                break;
            }
            case 142:
            {
                ce.calc_TotalLaborUnitsLow(prs, columnMap);
                break;
            }
            case 143:
            {
                ce.calc_TotalLaborUnitsHighPercent(prs, columnMap);
                break;
            }
            case 144:
            {
                ce.calc_TotalLaborUnitsLowPercent(prs, columnMap);
                break;
            }
            case 146:
            {
                ce.calc_EstimateAtCompletionLaborUnitsLow(prs, columnMap);
                break;
            }
            case 147:
            {
                ce.calc_EstimateAtCompletionLaborUnitsHigh(prs, columnMap);
                break;
            }
            case 148:
            {
                ce.calc_ToCompletePerformanceIndex(prs, columnMap);
                break;
            }
            case 149:
            {
                ce.calc_ToCompletePerformanceIndexLU(prs, columnMap);
                break;
            }
            case 153:
            {
                ce.calc_ForecastDates(prs, columnMap);
                break;
            }
            case 165:
            {
                ce.calc_ProjectedBudgetVariance(prs, columnMap);
                break;
            }
            case 188:
            {
                ce.calc_AtCompletionDuration(prs, columnMap);
                break;
            }
            case 189:
            {
                ce.calc_DurationVariance(prs, columnMap);
                // Id 190 maps to calc_StartDateVariance, while the finish-date variance fields are
                // 112 and 113. The numeric order of the cases does not follow the order of the
                // names.
                break;
            }
            case 190:
            {
                ce.calc_StartDateVariance(prs, columnMap);
                break;
            }
            case 192:
            {
                ce.calc_TotalActivityCount(prs, columnMap);
                break;
            }
            // The engine method name is spelled calc_ActivityPrimaryResoures and has to be called
            // with that exact spelling.
            case 222:
            {
                ce.calc_ActivityPrimaryResoures(prs, columnMap);
                break;
            }
            case 224:
            {
                ce.calc_PerformancePercentComplete(prs, columnMap);
                break;
            }
            case 225:
            {
                ce.calc_PerformancePercentCompleteDeprecated(prs, columnMap);
                break;
            }
            case 226:
            {
                ce.calc_PerformancePercentCompleteLU(prs, columnMap);
                break;
            }
            case 227:
            {
                ce.calc_SchedulePercentComplete(prs, columnMap);
                break;
            }
            case 228:
            {
                ce.calc_UnitsPercentComplete(prs, columnMap);
                break;
            }
            case 229:
            {
                ce.calc_SchedulePercentCompleteLU(prs, columnMap);
                break;
            }
            case 232:
            {
                ce.calc_CostOverBudgetPercent(prs, columnMap);
                break;
            }
            case 233:
            {
                ce.calc_CostOverBudgetLUPercent(prs, columnMap);
                break;
            }
            case 234:
            {
                ce.calc_ActualProgressDate(prs, columnMap);
                break;
            }
            case 235:
            {
                ce.calc_ActualDuration(prs, columnMap);
                break;
            }
            case 236:
            {
                ce.calc_DurationBehindSchedule(prs, columnMap);
                break;
            }
            case 237:
            {
                ce.calc_DurationBehindScheduleLU(prs, columnMap);
                break;
            }
            case 238:
            {
                ce.calc_DurationPercentOfPlanned(prs, columnMap);
                break;
            }
            case 239:
            {
                ce.calc_ExpenseCostPercentComplete(prs, columnMap);
                break;
            }
            case 240:
            {
                ce.calc_LaborCostPercentComplete(prs, columnMap);
                break;
            }
            case 241:
            {
                ce.calc_MaterialCostPercentComplete(prs, columnMap);
                break;
            }
            case 242:
            {
                ce.calc_NonlaborCostPercentComplete(prs, columnMap);
                break;
            }
            case 243:
            {
                ce.calc_DurationBehindSchedulePercent(prs, columnMap);
                break;
            }
            case 244:
            {
                ce.calc_DurationBehindScheduleLUPercent(prs, columnMap);
                break;
            }
            case 245:
            {
                ce.calc_ScheduleToDateVariance(prs, columnMap);
                break;
            }
            case 246:
            {
                ce.calc_ProjectedCompletionVariance(prs, columnMap);
                break;
            }
            case 247:
            {
                ce.calc_ForecastAtCompletionSV(prs, columnMap);
                break;
            }
            case 248:
            {
                ce.calc_ForecastAtCompletionSVPercent(prs, columnMap);
                break;
            }
            case 251:
            {
                ce.calc_ForecastAtCompletionCVPercent(prs, columnMap);
                break;
            }
            case 252:
            {
                ce.calc_ForecastAtCompCVLUPercent(prs, columnMap);
                break;
            }
            case 253:
            {
                ce.calc_EVForecastAtCompletionSV(prs, columnMap);
                break;
            }
            case 254:
            {
                ce.calc_EVForecastAtCompletionSVLU(prs, columnMap);
                break;
            }
            case 255:
            {
                ce.calc_EVForecastAtCompletionCV(prs, columnMap);
                break;
            }
            case 256:
            {
                ce.calc_EVForecastAtCompletionCVLU(prs, columnMap);
                break;
            }
            case 257:
            {
                ce.calc_BudgetData(prs, columnMap);
                break;
            }
            case 258:
            {
                ce.calc_BudgetStartDate(prs, columnMap);
                break;
            }
            case 259:
            {
                ce.calc_BudgetFinishDate(prs, columnMap);
                break;
            }
            case 262:
            {
                ce.calc_TotalSpendingPlanPV(prs, columnMap);
                break;
            }
            case 263:
            {
                ce.calc_TotalBenefitPlanPV(prs, columnMap);
                break;
            }
            case 264:
            {
                ce.calc_NetPresentValue(prs, columnMap);
                break;
            }
            case 265:
            {
                ce.calc_ReturnOnInvestment(prs, columnMap);
                break;
            }
            case 266:
            {
                ce.calc_PaybackPeriod(prs, columnMap);
                break;
            }
            case 268:
            {
                ce.calc_RateTypeTitle(prs, columnMap);
                break;
            }
            case 269:
            {
                ce.calc_SpendingPlan(prs, columnMap);
                break;
            }
            case 270:
            {
                ce.calc_BenefitPlan(prs, columnMap);
                break;
            }
            case 271:
            {
                ce.calc_BudgetDataPV(prs, columnMap);
                break;
            }
            case 274:
            {
                ce.calc_NetPresentValueSpread(prs, columnMap);
                break;
            }
            case 275:
            {
                ce.calc_SpreadCalc(prs, columnMap);
                break;
            }
            case 328:
            {
                ce.calc_ProjectScore(prs, columnMap);
                break;
            }
            case 330:
            {
                ce.calc_WBSSpread(prs, columnMap);
                break;
            }
            case 331:
            {
                ce.calc_ProjectResourceSpread(prs, columnMap);
                break;
            }            
            case 332:
            {
                ce.calc_ProjectRoleSpread(prs, columnMap);
                break;
            }
            case 337:
            {
                ce.calc_CurrentVariance(prs, columnMap);
                break;
            }
            case 338:
            {
                ce.calc_UndistributedCurrentVariance(prs, columnMap);
                break;
            }
            case 339:
            {
                ce.calc_UnallocatedBudget(prs, columnMap);
                break;
            }
            case 340:
            {
                ce.calc_ProposedBudget(prs, columnMap);
                break;
            }
            case 341:
            {
                ce.calc_ProjectCodeTypesAssigned(prs, columnMap);
                break;
            }
            case 342:
            {
                ce.calc_ActivityCodeTypesAssigned(prs, columnMap);
                break;
            }
            case 343:
            {
                ce.calc_UDFTypesAssigned(prs, columnMap);
                break;
            }

            case 344:
            {
                ce.calc_ProjectUDFTypesAssigned(prs, columnMap);
                break;
            }

            case 345:
            {
                ce.calc_ActivityUDFTypesAssigned(prs, columnMap);
                break;
            }

            // Ids 350 to 355 route to labor-unit forms of the indexes and percentages. Their
            // earlier counterparts, such as 71, 72, 224 and 227, stay separate ids and call
            // different methods.
            case 350:
            {
                ce.calc_CostVarianceIndexByLaborUnits(prs, columnMap);
                break;
            }
            case 351:
            {
                ce.calc_SVIByLaborUnits(prs, columnMap);
                break;
            }
            case 352:
            {
                ce.calc_EACLowPercentByLaborUnits(prs, columnMap);
                break;
            }
            case 353:
            {
                ce.calc_EACHighPercentByLaborUnits(prs, columnMap);
                break;
            }
            case 354:
            {
                ce.calc_PPCByLaborUnits(prs, columnMap);
                break;
            }
            case 355:
            {
                ce.calc_SPCByLaborUnits(prs, columnMap);
                break;
            }

            // The invited-user list (363) and the invited-user array (364) are separate ids with
            // separate engine methods.
            case 363:
            {
                ce.calc_InvitedUserIdList(prs, columnMap);
                break;
            }
            case 364:
            {
                ce.calc_InvitedUserIdArray(prs, columnMap);
                break;
            }
            case 365:
            {
                ce.calc_IssueFormIdArray(prs, columnMap);
                break;
            }
            case 370:
            {
                ce.calc_ActivitiesView(prs, columnMap);
                break;
            }
            case 378:
            {
                ce.calc_HasOBSAccess(prs, columnMap);
                break;
            }
            case 379:
            {
                ce.calc_IsInvited(prs, columnMap);
                break;
            }
            case 380:
            {
                ce.calc_IsProjectOwner(prs, columnMap);
                break;
            }
            case 381:
            {
                ce.calc_IsProjectMember(prs, columnMap);
                break;
            }
            case 384:
            {
                ce.calc_ProjectHasManualCurveAssignment(prs, columnMap);
                break;
            }

        }
    }
}
