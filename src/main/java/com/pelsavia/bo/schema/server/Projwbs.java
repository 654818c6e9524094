package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.WBSSpread;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.DiscountApplicationPeriod;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.IntegratedProjectType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectRiskLevel;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.RateTypeDefault;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.SummaryAssignmentLevel;
import com.pelsavia.enm.UnitType;

import java.sql.Date;

/**
 * A WBS element in a project.
 * Fields are addressed by their column index in the definition.
 */
public class Projwbs extends BusinessObject
{
  
  /**
   * Creates a WBS element with no object id, bound to the Projwbs field definition.
   */
  public Projwbs()
    throws PhoenixException
  {
    super(ProjwbsDef.PROJWBS_DEF,null);
  }

  /**
   * Binds an existing object id to the Projwbs field definition. Every accessor below addresses a
   * column by its index in that definition, so the indexes must stay in step with it.
   */
  public Projwbs(ObjectId objID)
    throws PhoenixException
  {
    super(ProjwbsDef.PROJWBS_DEF, objID);
  }

  /***** set methods */

  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(0,wbsId);
  }

  public void setParentWbsId(ObjectId parentWbsId)
    throws PhoenixException
  {
    setIdField(1,parentWbsId);
  }

  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(2,projectWbsId);
  }

  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(4,projectId);
  }

  public void setPhaseId(ObjectId phaseId)
    throws PhoenixException
  {
    setIdField(5,phaseId);
  }

  public void setPhaseName(String phaseName)
    throws PhoenixException
  {
    setStringField(6,phaseName);
  }

  public void setBasetypeId(ObjectId basetypeId)
    throws PhoenixException
  {
    setIdField(7,basetypeId);
  }

  public void setProjectAddActualToRemaining(boolean projectAddActualToRemaining)
    throws PhoenixException
  {
    setBooleanField(10,projectAddActualToRemaining);
  }

  public void setProjectActualPercentLinkFlag(boolean projectActualPercentLinkFlag)
    throws PhoenixException
  {
    setBooleanField(11,projectActualPercentLinkFlag);
  }

  public void setProjectActualThisPeriod(boolean projectActualThisPeriod)
    throws PhoenixException
  {
    setBooleanField(12,projectActualThisPeriod);
  }

  /**
   * The stored value is the enum's string form. Both Java null and the ActivityType.NULL sentinel
   * are rejected, so the column never gets an empty activity type through this setter.
   */
  public void setProjectDefaultActivityType(ActivityType projectDefaultActivityType)
    throws PhoenixException
  {
    // The null test comes first so that the sentinel comparison and toString() never run on a null
    // reference.
    if (projectDefaultActivityType == null || projectDefaultActivityType == ActivityType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultActivityType cannot be null.");
    }
    else
    {
        setStringField(13,projectDefaultActivityType.toString());
    }
  }

  /**
   * There is no null guard here. A null argument fails with a NullPointerException at toString(),
   * and SummaryAssignmentLevel.NULL, if it exists, is stored like any other value.
   */
  public void setProjectSummaryAssignmentLevel(SummaryAssignmentLevel projectSummaryAssignmentLevel)
    throws PhoenixException
  {
    setStringField(14,projectSummaryAssignmentLevel.toString());
  }

  /**
   * Both null and CriticalActivityPathType.NULL are rejected with a PhoenixException before
   * anything is written.
   */
  public void setProjectCriticalPathType(CriticalActivityPathType projectCriticalPathType)
    throws PhoenixException
  {
    if (projectCriticalPathType == null || projectCriticalPathType == CriticalActivityPathType.NULL) 
    {
        throw new PhoenixException("ProjectCriticalPathType cannot be null.");
    }
    else
    {
        setStringField(15,projectCriticalPathType.toString());
    }
  }

  public void setProjectTaskCodePrefixFlag(boolean projectTaskCodePrefixFlag)
    throws PhoenixException
  {
    setBooleanField(16,projectTaskCodePrefixFlag);
  }

  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(17,resourceId);
  }

  public void setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    setStringField(19,resourceShortName);
  }

  public void setProjectLinkRemainingToPlanned(boolean projectLinkRemainingToPlanned)
    throws PhoenixException
  {
    setBooleanField(21,projectLinkRemainingToPlanned);
  }

  public void setProjectSetPlannedToRemaining(boolean projectSetPlannedToRemaining)
    throws PhoenixException
  {
    setBooleanField(22,projectSetPlannedToRemaining);
  }

  public void setDriveActivityDatesDefault(boolean driveActivityDatesDefault)
    throws PhoenixException
  {
    setBooleanField(23,driveActivityDatesDefault);
  }

  public void setSummaryBaselineProjectId(ObjectId summaryBaselineProjectId)
    throws PhoenixException
  {
    setIdField(24,summaryBaselineProjectId);
  }

  public void setProjectProjectId(ObjectId projectProjectId)
    throws PhoenixException
  {
    setIdField(27,projectProjectId);
  }

  public void setProjectOriginalId(ObjectId projectOriginalId)
    throws PhoenixException
  {
    setIdField(28,projectOriginalId);
  }

  public void setSourceProjectId(ObjectId sourceProjectId)
    throws PhoenixException
  {
    setIdField(29,sourceProjectId);
  }

  public void setProjwbsSummaryProjectId(ObjectId projwbsSummaryProjectId)
    throws PhoenixException
  {
    setIdField(30,projwbsSummaryProjectId);
  }

  public void setProjwbsSummaryId(ObjectId projwbsSummaryId)
    throws PhoenixException
  {
    setIdField(31,projwbsSummaryId);
  }

  public void setProjwbsSummaryWbsId(ObjectId projwbsSummaryWbsId)
    throws PhoenixException
  {
    setIdField(32,projwbsSummaryWbsId);
  }

  public void setName(String name)
    throws PhoenixException
  {
    setStringField(36,name);
  }

  public void setUpperName(String upperName)
    throws PhoenixException
  {
    setStringField(37,upperName);
  }

  public void setShortName(String shortName)
    throws PhoenixException
  {
    setStringField(38,shortName);
  }

  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(40,projectShortName);
  }

  public void setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(41,obsId);
  }

  public void setProjectFlag(String projectFlag)
    throws PhoenixException
  {
    setStringField(43,projectFlag);
  }

  public void setProjectProjectFlag(String projectProjectFlag)
    throws PhoenixException
  {
    setStringField(44,projectProjectFlag);
  }

  /**
   * Both null and ProjwbsType.NULL are rejected. getProjwbsType reads the same column 45 back
   * through ProjwbsType.getProjwbsType.
   */
  public void setProjwbsType(ProjwbsType projwbsType)
    throws PhoenixException
  {
    if (projwbsType == null || projwbsType == ProjwbsType.NULL) 
    {
        throw new PhoenixException("ProjwbsType cannot be null.");
    }
    else
    {
        setStringField(45,projwbsType.toString());
    }
  }

  public void setProjectCalendarId(ObjectId projectCalendarId)
    throws PhoenixException
  {
    setIdField(46,projectCalendarId);
  }

  public void setProjectCostAccountId(ObjectId projectCostAccountId)
    throws PhoenixException
  {
    setIdField(48,projectCostAccountId);
  }

  public void setOriginalBudget(Cost originalBudget)
    throws PhoenixException
  {
    setCost(50,originalBudget);
  }

  /**
   * There is no null guard here. A null argument fails at toString() with a NullPointerException
   * rather than a PhoenixException.
   */
  public void setEarnedValueComputeType(EarnedValueComputeType earnedValueComputeType)
    throws PhoenixException
  {
    setStringField(51,earnedValueComputeType.toString());
  }

  /**
   * There is no null guard here, so a null argument fails at toString(). The string written must
   * be one that getEarnedValueETCComputeType can map back.
   */
  public void setEarnedValueETCComputeType(EarnedValueETCComputeType earnedValueETCComputeType)
    throws PhoenixException
  {
    setStringField(52,earnedValueETCComputeType.toString());
  }

  public void setEarnedValueETCUserValue(Unit earnedValueETCUserValue)
    throws PhoenixException
  {
    setUnit(53,earnedValueETCUserValue);
  }

  public void setEarnedValueUserPercent(Percent earnedValueUserPercent)
    throws PhoenixException
  {
    setPercent(54,earnedValueUserPercent);
  }

  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(55,sequenceNum);
  }

  public void setMaxSequenceNum(int maxSequenceNum)
    throws PhoenixException
  {
    setInt(56,maxSequenceNum);
  }

  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(57,guid);
  }

  /**
   * Both null and StatusCode.NULL are rejected. Column 58 is read back through
   * StatusCode.getStatusCode.
   */
  public void setStatusCode(StatusCode statusCode)
    throws PhoenixException
  {
    if (statusCode == null || statusCode == StatusCode.NULL) 
    {
        throw new PhoenixException("StatusCode cannot be null.");
    }
    else
    {
        setStringField(58,statusCode.toString());
    }
  }

  public void setEstimatedWeight(Unit estimatedWeight)
    throws PhoenixException
  {
    setUnit(59,estimatedWeight);
  }

  public void setSummaryDataFlag(boolean summaryDataFlag)
    throws PhoenixException
  {
    setBooleanField(60,summaryDataFlag);
  }

  /**
   * The column stores the java.sql.Date as given, through setDate.
   */
  public void setProjectLastRecalcDate(Date projectLastRecalcDate)
    throws PhoenixException
  {
    setDate(61,projectLastRecalcDate);
  }

  public void setProjectPlannedStart(BeginDate projectPlannedStart)
    throws PhoenixException
  {
    setBeginDate(62,projectPlannedStart);
  }

  public void setProjectPlannedFinish(EndDate projectPlannedFinish)
    throws PhoenixException
  {
    setEndDate(63,projectPlannedFinish);
  }

  public void setProjectMustFinish(EndDate projectMustFinish)
    throws PhoenixException
  {
    setEndDate(64,projectMustFinish);
  }

  public void setProjectActivityPrice(StrCostPerUnit projectActivityPrice)
    throws PhoenixException
  {
    setStrCostPerUnit(65,projectActivityPrice);
  }

  public void setActualCostACWP(Cost actualCostACWP)
    throws PhoenixException
  {
    setCost(66,actualCostACWP);
  }

  public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS)
    throws PhoenixException
  {
    setCost(67,plannedValueCostBCWS);
  }

  public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP)
    throws PhoenixException
  {
    setCost(68,earnedValueCostBCWP);
  }

  public void setCostPerformanceIndex(FormattedDouble costPerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(70,costPerformanceIndex);
  }

  public void setCostVarianceIndex(FormattedDouble costVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(71,costVarianceIndex);
  }

  public void setScheduleVarianceIndex(FormattedDouble scheduleVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(72,scheduleVarianceIndex);
  }

  public void setActualFinish(EndDate actualFinish)
    throws PhoenixException
  {
    setEndDate(73,actualFinish);
  }

  public void setRemainingFinish(EndDate remainingFinish)
    throws PhoenixException
  {
    setEndDate(74,remainingFinish);
  }

  public void setBaselineCost(Cost baselineCost)
    throws PhoenixException
  {
    setCost(75,baselineCost);
  }

  public void setBudgetAtCompletion(Cost budgetAtCompletion)
    throws PhoenixException
  {
    setCost(76,budgetAtCompletion);
  }

  public void setEstimateToComplete(Cost estimateToComplete)
    throws PhoenixException
  {
    setCost(82,estimateToComplete);
  }

  public void setBLLaborUnits(Unit bLLaborUnits)
    throws PhoenixException
  {
    setUnit(83,bLLaborUnits);
  }

  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(84,plannedValueLaborUnits);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(85,earnedValueLaborUnits);
  }

  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    setUnit(86,actualLaborUnits);
  }

  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(87,atCompletionLaborUnits);
  }

  public void setAtCompletionNonlaborUnits(Unit atCompletionNonlaborUnits)
    throws PhoenixException
  {
    setUnit(88,atCompletionNonlaborUnits);
  }

  public void setBLBudgetedNonlaborUnits(Unit bLBudgetedNonlaborUnits)
    throws PhoenixException
  {
    setUnit(89,bLBudgetedNonlaborUnits);
  }

  public void setNonlaborUnitsVariance(Unit nonlaborUnitsVariance)
    throws PhoenixException
  {
    setUnit(90,nonlaborUnitsVariance);
  }

  public void setLaborUnitsVariance(Unit laborUnitsVariance)
    throws PhoenixException
  {
    setUnit(91,laborUnitsVariance);
  }

  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    setUnit(92,plannedLaborUnits);
  }

  public void setActualThisPeriodLaborCost(Cost actualThisPeriodLaborCost)
    throws PhoenixException
  {
    setCost(93,actualThisPeriodLaborCost);
  }

  public void setActualThisPeriodLaborUnits(Unit actualThisPeriodLaborUnits)
    throws PhoenixException
  {
    setUnit(94,actualThisPeriodLaborUnits);
  }

  public void setActualThisPeriodNonLaborCost(Cost actualThisPeriodNonLaborCost)
    throws PhoenixException
  {
    setCost(95,actualThisPeriodNonLaborCost);
  }

  public void setActualThisPeriodMaterialCost(Cost actualThisPeriodMaterialCost)
    throws PhoenixException
  {
    setCost(96,actualThisPeriodMaterialCost);
  }

  public void setActualThisPeriodNonLaborUnits(Unit actualThisPeriodNonLaborUnits)
    throws PhoenixException
  {
    setUnit(97,actualThisPeriodNonLaborUnits);
  }

  public void setActualThisPeriodCost(Cost actualThisPeriodCost)
    throws PhoenixException
  {
    setCost(98,actualThisPeriodCost);
  }

  public void setLaborUnitsPercentComplete(Percent laborUnitsPercentComplete)
    throws PhoenixException
  {
    setPercent(99,laborUnitsPercentComplete);
  }

  public void setCostPercentComplete(Percent costPercentComplete)
    throws PhoenixException
  {
    setPercent(102,costPercentComplete);
  }

  public void setFundingSource(String fundingSource)
    throws PhoenixException
  {
    setStringField(104,fundingSource);
  }

  /**
   * Column 105 holds a LongString, while column 106 next to it holds a plain string.
   */
  public void setSpreadData(LongString spreadData)
    throws PhoenixException
  {
    setLongString(105,spreadData);
  }

  public void setTaskSpreadData(String taskSpreadData)
    throws PhoenixException
  {
    setStringField(106,taskSpreadData);
  }

  public void setStartDate(BeginDate startDate)
    throws PhoenixException
  {
    setBeginDate(107,startDate);
  }

  public void setFinishDate(EndDate finishDate)
    throws PhoenixException
  {
    setEndDate(108,finishDate);
  }

  public void setBLStart(BeginDate bLStart)
    throws PhoenixException
  {
    setBeginDate(109,bLStart);
  }

  public void setBLFinish(EndDate bLFinish)
    throws PhoenixException
  {
    setEndDate(110,bLFinish);
  }

  public void setRemainingDuration(Duration remainingDuration)
    throws PhoenixException
  {
    setDuration(111,remainingDuration);
  }

  public void setFinishDateVariance(Duration finishDateVariance)
    throws PhoenixException
  {
    setDuration(112,finishDateVariance);
  }

  public void setFinishDateVariancePercent(Percent finishDateVariancePercent)
    throws PhoenixException
  {
    setPercent(113,finishDateVariancePercent);
  }

  public void setBLDuration(Duration bLDuration)
    throws PhoenixException
  {
    setDuration(114,bLDuration);
  }

  public void setDurationPercentComplete(Percent durationPercentComplete)
    throws PhoenixException
  {
    setPercent(115,durationPercentComplete);
  }

  public void setProgressFinishDate(EndDate progressFinishDate)
    throws PhoenixException
  {
    setEndDate(116,progressFinishDate);
  }

  public void setProjectDataDate(Date projectDataDate)
    throws PhoenixException
  {
    setDate(117,projectDataDate);
  }

  public void setProjectWebsiteURL(String projectWebsiteURL)
    throws PhoenixException
  {
    setStringField(118,projectWebsiteURL);
  }

  public void setProjectLastSummarizedDate(Date projectLastSummarizedDate)
    throws PhoenixException
  {
    setDate(119,projectLastSummarizedDate);
  }

  public void setProjectMaxWBSSumLevel(int projectMaxWBSSumLevel)
    throws PhoenixException
  {
    setInt(120,projectMaxWBSSumLevel);
  }

  public void setLastChecksum(int lastChecksum)
    throws PhoenixException
  {
    setInt(121,lastChecksum);
  }

  public void setEstimateToCompleteLaborUnits(Unit estimateToCompleteLaborUnits)
    throws PhoenixException
  {
    setUnit(122,estimateToCompleteLaborUnits);
  }

  public void setCostPerformanceIndexLaborUnits(FormattedDouble costPerformanceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(123,costPerformanceIndexLaborUnits);
  }

  public void setScheduleVariance(Cost scheduleVariance)
    throws PhoenixException
  {
    setCost(124,scheduleVariance);
  }

  public void setScheduleVariancePercent(Percent scheduleVariancePercent)
    throws PhoenixException
  {
    setPercent(125,scheduleVariancePercent);
  }

  public void setScheduleVarianceLaborUnits(Unit scheduleVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(126,scheduleVarianceLaborUnits);
  }

  public void setScheduleVarianceLUPercent(Percent scheduleVarianceLUPercent)
    throws PhoenixException
  {
    setPercent(127,scheduleVarianceLUPercent);
  }

  public void setCostVariance(Cost costVariance)
    throws PhoenixException
  {
    setCost(128,costVariance);
  }

  public void setCostVariancePercent(Percent costVariancePercent)
    throws PhoenixException
  {
    setPercent(129,costVariancePercent);
  }

  public void setCostVarianceLaborUnits(Unit costVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(130,costVarianceLaborUnits);
  }

  public void setCostVarianceLaborUnitsPercent(Percent costVarianceLaborUnitsPercent)
    throws PhoenixException
  {
    setPercent(131,costVarianceLaborUnitsPercent);
  }

  public void setSchedulePerformanceIndex(FormattedDouble schedulePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(132,schedulePerformanceIndex);
  }

  public void setSchedPerfIndexLaborUnits(FormattedDouble schedPerfIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(133,schedPerfIndexLaborUnits);
  }

  public void setEstimateAtCompletion(Cost estimateAtCompletion)
    throws PhoenixException
  {
    setCost(134,estimateAtCompletion);
  }

  public void setEstimateAtCompletionLow(Cost estimateAtCompletionLow)
    throws PhoenixException
  {
    setCost(135,estimateAtCompletionLow);
  }

  public void setEstimateAtCompletionHigh(Cost estimateAtCompletionHigh)
    throws PhoenixException
  {
    setCost(136,estimateAtCompletionHigh);
  }

  public void setTotalCostHigh(Cost totalCostHigh)
    throws PhoenixException
  {
    setCost(137,totalCostHigh);
  }

  public void setTotalCostLow(Cost totalCostLow)
    throws PhoenixException
  {
    setCost(138,totalCostLow);
  }

  public void setTotalCostHighPercent(Percent totalCostHighPercent)
    throws PhoenixException
  {
    setPercent(139,totalCostHighPercent);
  }

  public void setTotalCostLowPercent(Percent totalCostLowPercent)
    throws PhoenixException
  {
    setPercent(140,totalCostLowPercent);
  }

  public void setTotalLaborUnitsHigh(Unit totalLaborUnitsHigh)
    throws PhoenixException
  {
    setUnit(141,totalLaborUnitsHigh);
  }

  public void setTotalLaborUnitsLow(Unit totalLaborUnitsLow)
    throws PhoenixException
  {
    setUnit(142,totalLaborUnitsLow);
  }

  public void setTotalLaborUnitsHighPercent(Percent totalLaborUnitsHighPercent)
    throws PhoenixException
  {
    setPercent(143,totalLaborUnitsHighPercent);
  }

  public void setTotalLaborUnitsLowPercent(Percent totalLaborUnitsLowPercent)
    throws PhoenixException
  {
    setPercent(144,totalLaborUnitsLowPercent);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(145,estimateAtCompletionLaborUnits);
  }

  public void setEstimateAtCompletionLaborUnitsLow(Unit estimateAtCompletionLaborUnitsLow)
    throws PhoenixException
  {
    setUnit(146,estimateAtCompletionLaborUnitsLow);
  }

  public void setEstimateAtCompletionLaborUnitsHigh(Unit estimateAtCompletionLaborUnitsHigh)
    throws PhoenixException
  {
    setUnit(147,estimateAtCompletionLaborUnitsHigh);
  }

  public void setToCompletePerformanceIndex(FormattedDouble toCompletePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(148,toCompletePerformanceIndex);
  }

  public void setToCompletePerformanceIndexLU(FormattedDouble toCompletePerformanceIndexLU)
    throws PhoenixException
  {
    setFormattedDouble(149,toCompletePerformanceIndexLU);
  }

  public void setVACLaborUnits(Unit vACLaborUnits)
    throws PhoenixException
  {
    setUnit(150,vACLaborUnits);
  }

  public void setActualStart(BeginDate actualStart)
    throws PhoenixException
  {
    setBeginDate(151,actualStart);
  }

  public void setRemainingStart(BeginDate remainingStart)
    throws PhoenixException
  {
    setBeginDate(152,remainingStart);
  }

  public void setForecastDates(Date forecastDates)
    throws PhoenixException
  {
    setDate(153,forecastDates);
  }

  public void setActualNonlaborUnits(Unit actualNonlaborUnits)
    throws PhoenixException
  {
    setUnit(156,actualNonlaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    setCost(157,actualLaborCost);
  }

  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    setCost(158,actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    setCost(159,actualMaterialCost);
  }

  public void setRemainingCost(Cost remainingCost)
    throws PhoenixException
  {
    setCost(160,remainingCost);
  }

  public void setRemainingNonlaborUnits(Unit remainingNonlaborUnits)
    throws PhoenixException
  {
    setUnit(161,remainingNonlaborUnits);
  }

  public void setActualExpenseCost(Cost actualExpenseCost)
    throws PhoenixException
  {
    setCost(162,actualExpenseCost);
  }

  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    setUnit(163,remainingLaborUnits);
  }

  public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC)
    throws PhoenixException
  {
    setCost(164,estimatedTotalCostAC);
  }

  public void setProjectedBudgetVariance(Cost projectedBudgetVariance)
    throws PhoenixException
  {
    setCost(165,projectedBudgetVariance);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    setCost(166,remainingLaborCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    setCost(167,remainingNonLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    setCost(168,remainingMaterialCost);
  }

  public void setRemainingExpenseCost(Cost remainingExpenseCost)
    throws PhoenixException
  {
    setCost(169,remainingExpenseCost);
  }

  public void setBaseExpenseCost(Cost baseExpenseCost)
    throws PhoenixException
  {
    setCost(170,baseExpenseCost);
  }

  public void setBaseLaborCost(Cost baseLaborCost)
    throws PhoenixException
  {
    setCost(171,baseLaborCost);
  }

  public void setBaseNonLaborCost(Cost baseNonLaborCost)
    throws PhoenixException
  {
    setCost(172,baseNonLaborCost);
  }

  public void setBaseMaterialCost(Cost baseMaterialCost)
    throws PhoenixException
  {
    setCost(173,baseMaterialCost);
  }

  public void setProjectCheckoutFlag(boolean projectCheckoutFlag)
    throws PhoenixException
  {
    setBooleanField(174,projectCheckoutFlag);
  }

  public void setProjectNameSepChar(String projectNameSepChar)
    throws PhoenixException
  {
    setStringField(175,projectNameSepChar);
  }

  public void setProjectChngEffCmpPctFlag(boolean projectChngEffCmpPctFlag)
    throws PhoenixException
  {
    setBooleanField(176,projectChngEffCmpPctFlag);
  }

  public void setRsrcCanMarkAssgAsCompleted(boolean rsrcCanMarkAssgAsCompleted)
    throws PhoenixException
  {
    setBooleanField(177,rsrcCanMarkAssgAsCompleted);
  }

  public void setRsrcCanViewInactiveActv(boolean rsrcCanViewInactiveActv)
    throws PhoenixException
  {
    setBooleanField(178,rsrcCanViewInactiveActv);
  }

  public void setProjectAllowCompleteFlag(boolean projectAllowCompleteFlag)
    throws PhoenixException
  {
    setBooleanField(179,projectAllowCompleteFlag);
  }

  public void setProjectAllowNegActUnitsFlag(boolean projectAllowNegActUnitsFlag)
    throws PhoenixException
  {
    setBooleanField(180,projectAllowNegActUnitsFlag);
  }

  public void setProjectRsrcSelfAddFlag(boolean projectRsrcSelfAddFlag)
    throws PhoenixException
  {
    setBooleanField(181,projectRsrcSelfAddFlag);
  }

  public void setProjectRsrcMultiAssignFlag(boolean projectRsrcMultiAssignFlag)
    throws PhoenixException
  {
    setBooleanField(182,projectRsrcMultiAssignFlag);
  }

  public void setProjectPhysicalPctCptUseSteps(boolean projectPhysicalPctCptUseSteps)
    throws PhoenixException
  {
    setBooleanField(183,projectPhysicalPctCptUseSteps);
  }

  public void setProjectCostQtyRecalcFlag(boolean projectCostQtyRecalcFlag)
    throws PhoenixException
  {
    setBooleanField(186,projectCostQtyRecalcFlag);
  }

  public void setProjectCriticalDrtnHrCnt(Duration projectCriticalDrtnHrCnt)
    throws PhoenixException
  {
    setDuration(187,projectCriticalDrtnHrCnt);
  }

  public void setAtCompletionDuration(Duration atCompletionDuration)
    throws PhoenixException
  {
    setDuration(188,atCompletionDuration);
  }

  public void setDurationVariance(Duration durationVariance)
    throws PhoenixException
  {
    setDuration(189,durationVariance);
  }

  public void setStartDateVariance(Duration startDateVariance)
    throws PhoenixException
  {
    setDuration(190,startDateVariance);
  }

  public void setProjectTaskCodeStep(int projectTaskCodeStep)
    throws PhoenixException
  {
    setInt(191,projectTaskCodeStep);
  }

  public void setActivityCount(int activityCount)
    throws PhoenixException
  {
    setInt(193,activityCount);
  }

  public void setActualCompletedActCount(int actualCompletedActCount)
    throws PhoenixException
  {
    setInt(194,actualCompletedActCount);
  }

  public void setActualInProgressActCount(int actualInProgressActCount)
    throws PhoenixException
  {
    setInt(195,actualInProgressActCount);
  }

  public void setActualNotStartedActCount(int actualNotStartedActCount)
    throws PhoenixException
  {
    setInt(196,actualNotStartedActCount);
  }

  public void setBaselineCompletedActCount(int baselineCompletedActCount)
    throws PhoenixException
  {
    setInt(197,baselineCompletedActCount);
  }

  public void setBaselineInProgressActCount(int baselineInProgressActCount)
    throws PhoenixException
  {
    setInt(198,baselineInProgressActCount);
  }

  public void setBaselineNotStartedActCount(int baselineNotStartedActCount)
    throws PhoenixException
  {
    setInt(199,baselineNotStartedActCount);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    setCost(200,atCompletionLaborCost);
  }

  public void setAtCompletionNonlaborCost(Cost atCompletionNonlaborCost)
    throws PhoenixException
  {
    setCost(201,atCompletionNonlaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    setCost(202,atCompletionMaterialCost);
  }

  public void setVarianceTotalCost(Cost varianceTotalCost)
    throws PhoenixException
  {
    setCost(203,varianceTotalCost);
  }

  public void setTotalFloat(Duration totalFloat)
    throws PhoenixException
  {
    setDuration(204,totalFloat);
  }

  public void setProjectTaskCodePrefix(String projectTaskCodePrefix)
    throws PhoenixException
  {
    setStringField(205,projectTaskCodePrefix);
  }

  public void setProjectTaskCodeBase(int projectTaskCodeBase)
    throws PhoenixException
  {
    setInt(206,projectTaskCodeBase);
  }

  public void setProjectAddedBy(String projectAddedBy)
    throws PhoenixException
  {
    setStringField(207,projectAddedBy);
  }

  public void setProjectAddDate(Date projectAddDate)
    throws PhoenixException
  {
    setDate(208,projectAddDate);
  }

  /**
   * Both null and PercentCompleteType.NULL are rejected before column 209 is written.
   */
  public void setProjectDefaultPctCptType(PercentCompleteType projectDefaultPctCptType)
    throws PhoenixException
  {
    if (projectDefaultPctCptType == null || projectDefaultPctCptType == PercentCompleteType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultPctCptType cannot be null.");
    }
    else
    {
        setStringField(209,projectDefaultPctCptType.toString());
    }
  }

  /**
   * Both null and DurationType.NULL are rejected before column 210 is written.
   */
  public void setProjectDefaultDurationType(DurationType projectDefaultDurationType)
    throws PhoenixException
  {
    if (projectDefaultDurationType == null || projectDefaultDurationType == DurationType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultDurationType cannot be null.");
    }
    else
    {
        setStringField(210,projectDefaultDurationType.toString());
    }
  }

  /**
   * There is no null guard here, unlike the other default-type setters, so a null argument fails
   * at toString().
   */
  public void setProjectDefaultQuantityType(UnitType projectDefaultQuantityType)
    throws PhoenixException
  {
    setStringField(211,projectDefaultQuantityType.toString());
  }

  public void setProjectFiscalYearStartMonthNum(int projectFiscalYearStartMonthNum)
    throws PhoenixException
  {
    setInt(212,projectFiscalYearStartMonthNum);
  }

  public void setProjectDefaultCostPerQty(Cost projectDefaultCostPerQty)
    throws PhoenixException
  {
    setCost(213,projectDefaultCostPerQty);
  }

  public void setProjectPriority(int projectPriority)
    throws PhoenixException
  {
    setInt(214,projectPriority);
  }

  /**
   * Both null and ProjectRiskLevel.NULL are rejected before column 215 is written.
   */
  public void setProjectRiskLevel(ProjectRiskLevel projectRiskLevel)
    throws PhoenixException
  {
    if (projectRiskLevel == null || projectRiskLevel == ProjectRiskLevel.NULL) 
    {
        throw new PhoenixException("ProjectRiskLevel cannot be null.");
    }
    else
    {
        setStringField(215,projectRiskLevel.toString());
    }
  }

  public void setProjectStrategicPriority(int projectStrategicPriority)
    throws PhoenixException
  {
    setInt(216,projectStrategicPriority);
  }

  public void setProjectScheduledFinish(EndDate projectScheduledFinish)
    throws PhoenixException
  {
    setEndDate(217,projectScheduledFinish);
  }

  public void setProjectGuid(String projectGuid)
    throws PhoenixException
  {
    setStringField(218,projectGuid);
  }

  public void setProjectForecastStart(BeginDate projectForecastStart)
    throws PhoenixException
  {
    setBeginDate(219,projectForecastStart);
  }

  public void setSummarizedDataDate(Date summarizedDataDate)
    throws PhoenixException
  {
    setDate(220,summarizedDataDate);
  }

  public void setWebsiteRootDirectory(String websiteRootDirectory)
    throws PhoenixException
  {
    setStringField(221,websiteRootDirectory);
  }

  public void setPerformancePercentComplete(Percent performancePercentComplete)
    throws PhoenixException
  {
    setPercent(224,performancePercentComplete);
  }

  public void setPerformancePercentCompleteLU(Percent performancePercentCompleteLU)
    throws PhoenixException
  {
    setPercent(226,performancePercentCompleteLU);
  }

  public void setSchedulePercentComplete(Percent schedulePercentComplete)
    throws PhoenixException
  {
    setPercent(227,schedulePercentComplete);
  }

  public void setUnitsPercentComplete(Percent unitsPercentComplete)
    throws PhoenixException
  {
    setPercent(228,unitsPercentComplete);
  }

  public void setSchedulePercentCompleteLU(Percent schedulePercentCompleteLU)
    throws PhoenixException
  {
    setPercent(229,schedulePercentCompleteLU);
  }

  public void setCostOverBudget(Cost costOverBudget)
    throws PhoenixException
  {
    setCost(230,costOverBudget);
  }

  public void setCostOverBudgetLaborUnits(Unit costOverBudgetLaborUnits)
    throws PhoenixException
  {
    setUnit(231,costOverBudgetLaborUnits);
  }

  public void setCostOverBudgetPercent(Percent costOverBudgetPercent)
    throws PhoenixException
  {
    setPercent(232,costOverBudgetPercent);
  }

  public void setCostOverBudgetLUPercent(Percent costOverBudgetLUPercent)
    throws PhoenixException
  {
    setPercent(233,costOverBudgetLUPercent);
  }

  public void setActualProgressDate(EndDate actualProgressDate)
    throws PhoenixException
  {
    setEndDate(234,actualProgressDate);
  }

  public void setActualDuration(Duration actualDuration)
    throws PhoenixException
  {
    setDuration(235,actualDuration);
  }

  public void setDurationBehindSchedule(Duration durationBehindSchedule)
    throws PhoenixException
  {
    setDuration(236,durationBehindSchedule);
  }

  public void setDurationBehindScheduleLU(Duration durationBehindScheduleLU)
    throws PhoenixException
  {
    setDuration(237,durationBehindScheduleLU);
  }

  public void setDurationPercentOfPlanned(Percent durationPercentOfPlanned)
    throws PhoenixException
  {
    setPercent(238,durationPercentOfPlanned);
  }

  public void setExpenseCostPercentComplete(Percent expenseCostPercentComplete)
    throws PhoenixException
  {
    setPercent(239,expenseCostPercentComplete);
  }

  public void setLaborCostPercentComplete(Percent laborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(240,laborCostPercentComplete);
  }

  public void setMaterialCostPercentComplete(Percent materialCostPercentComplete)
    throws PhoenixException
  {
    setPercent(241,materialCostPercentComplete);
  }

  public void setNonlaborCostPercentComplete(Percent nonlaborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(242,nonlaborCostPercentComplete);
  }

  public void setDurationBehindSchedulePercent(Percent durationBehindSchedulePercent)
    throws PhoenixException
  {
    setPercent(243,durationBehindSchedulePercent);
  }

  public void setDurationBehindScheduleLUPercent(Percent durationBehindScheduleLUPercent)
    throws PhoenixException
  {
    setPercent(244,durationBehindScheduleLUPercent);
  }

  public void setScheduleToDateVariance(Duration scheduleToDateVariance)
    throws PhoenixException
  {
    setDuration(245,scheduleToDateVariance);
  }

  public void setProjectedCompletionVariance(Duration projectedCompletionVariance)
    throws PhoenixException
  {
    setDuration(246,projectedCompletionVariance);
  }

  public void setForecastAtCompletionSV(Duration forecastAtCompletionSV)
    throws PhoenixException
  {
    setDuration(247,forecastAtCompletionSV);
  }

  public void setForecastAtCompletionSVPercent(Percent forecastAtCompletionSVPercent)
    throws PhoenixException
  {
    setPercent(248,forecastAtCompletionSVPercent);
  }

  public void setForecastAtCompletionCV(Cost forecastAtCompletionCV)
    throws PhoenixException
  {
    setCost(249,forecastAtCompletionCV);
  }

  public void setForecastAtCompletionCVLU(Unit forecastAtCompletionCVLU)
    throws PhoenixException
  {
    setUnit(250,forecastAtCompletionCVLU);
  }

  public void setForecastAtCompletionCVPercent(Percent forecastAtCompletionCVPercent)
    throws PhoenixException
  {
    setPercent(251,forecastAtCompletionCVPercent);
  }

  public void setForecastAtCompCVLUPercent(Percent forecastAtCompCVLUPercent)
    throws PhoenixException
  {
    setPercent(252,forecastAtCompCVLUPercent);
  }

  public void setEVForecastAtCompletionSV(Cost eVForecastAtCompletionSV)
    throws PhoenixException
  {
    setCost(253,eVForecastAtCompletionSV);
  }

  public void setEVForecastAtCompletionSVLU(Unit eVForecastAtCompletionSVLU)
    throws PhoenixException
  {
    setUnit(254,eVForecastAtCompletionSVLU);
  }

  public void setEVForecastAtCompletionCV(Cost eVForecastAtCompletionCV)
    throws PhoenixException
  {
    setCost(255,eVForecastAtCompletionCV);
  }

  public void setEVForecastAtCompletionCVLU(Unit eVForecastAtCompletionCVLU)
    throws PhoenixException
  {
    setUnit(256,eVForecastAtCompletionCVLU);
  }

  public void setBudgetStartDate(BeginDate budgetStartDate)
    throws PhoenixException
  {
    setBeginDate(258,budgetStartDate);
  }

  public void setBudgetFinishDate(EndDate budgetFinishDate)
    throws PhoenixException
  {
    setEndDate(259,budgetFinishDate);
  }

  public void setAnnualDiscountRate(FormattedDouble annualDiscountRate)
    throws PhoenixException
  {
    setFormattedDouble(260,annualDiscountRate);
  }

  /**
   * Both null and DiscountApplicationPeriod.NULL are rejected before column 261 is written.
   */
  public void setDiscountApplicationPeriod(DiscountApplicationPeriod discountApplicationPeriod)
    throws PhoenixException
  {
    if (discountApplicationPeriod == null || discountApplicationPeriod == DiscountApplicationPeriod.NULL) 
    {
        throw new PhoenixException("DiscountApplicationPeriod cannot be null.");
    }
    else
    {
        setStringField(261,discountApplicationPeriod.toString());
    }
  }

  public void setTotalSpendingPlanPV(Cost totalSpendingPlanPV)
    throws PhoenixException
  {
    setCost(262,totalSpendingPlanPV);
  }

  public void setTotalBenefitPlanPV(Cost totalBenefitPlanPV)
    throws PhoenixException
  {
    setCost(263,totalBenefitPlanPV);
  }

  public void setNetPresentValue(Cost netPresentValue)
    throws PhoenixException
  {
    setCost(264,netPresentValue);
  }

  public void setReturnOnInvestment(Percent returnOnInvestment)
    throws PhoenixException
  {
    setPercent(265,returnOnInvestment);
  }

  public void setPaybackPeriod(int paybackPeriod)
    throws PhoenixException
  {
    setInt(266,paybackPeriod);
  }

  /**
   * Both null and RateTypeDefault.NULL are rejected before column 267 is written.
   */
  public void setRateTypeDefault(RateTypeDefault rateTypeDefault)
    throws PhoenixException
  {
    if (rateTypeDefault == null || rateTypeDefault == RateTypeDefault.NULL) 
    {
        throw new PhoenixException("RateTypeDefault cannot be null.");
    }
    else
    {
        setStringField(267,rateTypeDefault.toString());
    }
  }

  public void setRateTypeTitle(String rateTypeTitle)
    throws PhoenixException
  {
    setStringField(268,rateTypeTitle);
  }

  /**
   * The spread setters write columns 269, 270 and 272 to 274. Column 271 is skipped.
   */
  public void setSpendingPlan(Spread spendingPlan)
    throws PhoenixException
  {
    setSpread(269,spendingPlan);
  }

  public void setBenefitPlan(Spread benefitPlan)
    throws PhoenixException
  {
    setSpread(270,benefitPlan);
  }

  public void setSpendingPlanPV(Spread spendingPlanPV)
    throws PhoenixException
  {
    setSpread(272,spendingPlanPV);
  }

  public void setBenefitPlanPV(Spread benefitPlanPV)
    throws PhoenixException
  {
    setSpread(273,benefitPlanPV);
  }

  public void setNetPresentValueSpread(Spread netPresentValueSpread)
    throws PhoenixException
  {
    setSpread(274,netPresentValueSpread);
  }

  /**
   * Column 328 follows the read-only spread columns, so the settable columns jump from 274 to 328
   * here.
   */
  public void setProjectScore(int projectScore)
    throws PhoenixException
  {
    setInt(328,projectScore);
  }

  public void setSelectedCodesAssigned(boolean selectedCodesAssigned)
    throws PhoenixException
  {
    setBooleanField(329,selectedCodesAssigned);
  }

  public void setAnticipatedFinish(EndDate anticipatedFinish)
    throws PhoenixException
  {
    setEndDate(333,anticipatedFinish);
  }

  public void setAnticipatedStart(BeginDate anticipatedStart)
    throws PhoenixException
  {
    setBeginDate(334,anticipatedStart);
  }

  public void setIndependentETCTotalCost(Cost independentETCTotalCost)
    throws PhoenixException
  {
    setCost(335,independentETCTotalCost);
  }

  public void setIndependentETCLaborUnits(Unit independentETCLaborUnits)
    throws PhoenixException
  {
    setUnit(336,independentETCLaborUnits);
  }

  public void setCurrentVariance(Cost currentVariance)
    throws PhoenixException
  {
    setCost(337,currentVariance);
  }

  public void setUndistributedCurrentVariance(Cost undistributedCurrentVariance)
    throws PhoenixException
  {
    setCost(338,undistributedCurrentVariance);
  }

  public void setUnallocatedBudget(Cost unallocatedBudget)
    throws PhoenixException
  {
    setCost(339,unallocatedBudget);
  }

  public void setProposedBudget(Cost proposedBudget)
    throws PhoenixException
  {
    setCost(340,proposedBudget);
  }

  public void setProjectCodeTypesAssigned(String projectCodeTypesAssigned)
    throws PhoenixException
  {
    setStringField(341,projectCodeTypesAssigned);
  }

  public void setActivityCodeTypesAssigned(String activityCodeTypesAssigned)
    throws PhoenixException
  {
    setStringField(342,activityCodeTypesAssigned);
  }

  public void setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(343,uDFTypesAssigned);
  }

  public void setProjectUDFTypesAssigned(String projectUDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(344,projectUDFTypesAssigned);
  }

  public void setActivityUDFTypesAssigned(String activityUDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(345,activityUDFTypesAssigned);
  }

  /**
   * This is kept alongside the indexed accessor for column 364. The single-string form writes
   * column 363, which is a different column from the array.
   */
  @Deprecated
  public void setInvitedUserIdList(String invitedUserIdList)
    throws PhoenixException
  {
    setStringField(363,invitedUserIdList);
  }

  /**
   * Writes one element of the string array in column 364. The index addresses a position within
   * that array.
   */
  public void setInvitedUserIdArray(int index, String invitedUserIdArray)
    throws PhoenixException
  {
    setStringElement(364,index,invitedUserIdArray);
  }

  /**
   * Writes one element of the string array in column 365.
   */
  public void setIssueFormIdArray(int index, String issueFormIdArray)
    throws PhoenixException
  {
    setStringElement(365,index,issueFormIdArray);
  }

  public void setProjectMSPManagedFlag(boolean projectMSPManagedFlag)
    throws PhoenixException
  {
    setBooleanField(366,projectMSPManagedFlag);
  }

  public void setCheckedOutDate(Date checkedOutDate)
    throws PhoenixException
  {
    setDate(367,checkedOutDate);
  }

  public void setCheckedOutUserId(ObjectId checkedOutUserId)
    throws PhoenixException
  {
    setIdField(368,checkedOutUserId);
  }

  public void setCheckedOutUserName(String checkedOutUserName)
    throws PhoenixException
  {
    setStringField(369,checkedOutUserName);
  }

  public void setActivitiesView(String activitiesView)
    throws PhoenixException
  {
    setStringField(370,activitiesView);
  }

  public void setUseProjectBaselineForEV(boolean useProjectBaselineForEV)
    throws PhoenixException
  {
    setBooleanField(376,useProjectBaselineForEV);
  }

  public void setLastBaselineUpdateDate(Date lastBaselineUpdateDate)
    throws PhoenixException
  {
    setDate(377,lastBaselineUpdateDate);
  }

  public void setHasOBSAccess(boolean hasOBSAccess)
    throws PhoenixException
  {
    setBooleanField(378,hasOBSAccess);
  }

  public void setIsInvited(boolean isInvited)
    throws PhoenixException
  {
    setBooleanField(379,isInvited);
  }

  public void setIsProjectOwner(boolean isProjectOwner)
    throws PhoenixException
  {
    setBooleanField(380,isProjectOwner);
  }

  public void setIsProjectMember(boolean isProjectMember)
    throws PhoenixException
  {
    setBooleanField(381,isProjectMember);
  }

  /**
   * Column 382 is stored as YesNo, not as a boolean field.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(382,isBaseline);
  }

  public void setExternalCRKey(String externalCRKey)
    throws PhoenixException
  {
    setStringField(385,externalCRKey);
  }

  /**
   * There is no null guard here, so a null argument fails at toString(). Column 387 is read back
   * through IntegratedProjectType.getIntegratedProjectType.
   */
  public void setIntegratedProjectType(IntegratedProjectType integratedProjectType)
    throws PhoenixException
  {
    setStringField(387,integratedProjectType.toString());
  }

  /***** get methods */

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId getParentWbsId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(2);
  }

  /**
   * Column 3 has no setter in this class, so it is only read here.
   */
  public String getParentWbsName()
    throws PhoenixException
  {
    return getString(3);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(4);
  }

  public ObjectId getPhaseId()
    throws PhoenixException
  {
    return getIdField(5);
  }

  public String getPhaseName()
    throws PhoenixException
  {
    return getString(6);
  }

  public ObjectId getBasetypeId()
    throws PhoenixException
  {
    return getIdField(7);
  }

  /**
   * Columns 8 and 9 have no setters in this class, so they are only read here.
   */
  public String getParentNames()
    throws PhoenixException
  {
    return getString(8);
  }

  public String getBaselineType()
    throws PhoenixException
  {
    return getString(9);
  }

  public boolean getProjectAddActualToRemaining()
    throws PhoenixException
  {
    return getBooleanField(10);
  }

  public boolean getProjectActualPercentLinkFlag()
    throws PhoenixException
  {
    return getBooleanField(11);
  }

  public boolean getProjectActualThisPeriod()
    throws PhoenixException
  {
    return getBooleanField(12);
  }

  /**
   * The column holds the string written by setProjectDefaultActivityType. The enum's lookup method
   * turns it back into a constant.
   */
  public ActivityType getProjectDefaultActivityType()
    throws PhoenixException
  {
    String sType = getString(13);
    return ActivityType.getActivityType(sType);
  }

  /**
   * This converts the stored string back through the enum's lookup method. Whatever
   * setProjectSummaryAssignmentLevel stored is what gets parsed here.
   */
  public SummaryAssignmentLevel getProjectSummaryAssignmentLevel()
    throws PhoenixException
  {
    String sType = getString(14);
    return SummaryAssignmentLevel.getSummaryAssignmentLevel(sType);
  }

  /**
   * This converts column 15 back through CriticalActivityPathType's lookup method.
   */
  public CriticalActivityPathType getProjectCriticalPathType()
    throws PhoenixException
  {
    String sType = getString(15);
    return CriticalActivityPathType.getCriticalActivityPathType(sType);
  }

  public boolean getProjectTaskCodePrefixFlag()
    throws PhoenixException
  {
    return getBooleanField(16);
  }

  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(17);
  }

  /**
   * Columns 18 and 20 have no setters in this class. They are read-only alongside the settable
   * resource id (17) and short name (19).
   */
  public ObjectId getResourceUserId()
    throws PhoenixException
  {
    return getIdField(18);
  }

  public String getResourceShortName()
    throws PhoenixException
  {
    return getString(19);
  }

  public String getResourceName()
    throws PhoenixException
  {
    return getString(20);
  }

  public boolean getProjectLinkRemainingToPlanned()
    throws PhoenixException
  {
    return getBooleanField(21);
  }

  public boolean getProjectSetPlannedToRemaining()
    throws PhoenixException
  {
    return getBooleanField(22);
  }

  public boolean getDriveActivityDatesDefault()
    throws PhoenixException
  {
    return getBooleanField(23);
  }

  public ObjectId getSummaryBaselineProjectId()
    throws PhoenixException
  {
    return getIdField(24);
  }

  /**
   * Columns 25 and 26 have no setters here. Only the summary baseline project id in column 24 is
   * set through this class.
   */
  public String getSummaryBaselineProjectName()
    throws PhoenixException
  {
    return getString(25);
  }

  public BeginDate getSummaryBaselineDataDate()
    throws PhoenixException
  {
    return getBeginDate(26);
  }

  public ObjectId getProjectProjectId()
    throws PhoenixException
  {
    return getIdField(27);
  }

  public ObjectId getProjectOriginalId()
    throws PhoenixException
  {
    return getIdField(28);
  }

  public ObjectId getSourceProjectId()
    throws PhoenixException
  {
    return getIdField(29);
  }

  public ObjectId getProjwbsSummaryProjectId()
    throws PhoenixException
  {
    return getIdField(30);
  }

  public ObjectId getProjwbsSummaryId()
    throws PhoenixException
  {
    return getIdField(31);
  }

  public ObjectId getProjwbsSummaryWbsId()
    throws PhoenixException
  {
    return getIdField(32);
  }

  /**
   * Columns 33 and 34 have no accessors in this class. Column 35 is only read.
   */
  public ObjectId getProjectCodeId()
    throws PhoenixException
  {
    return getIdField(35);
  }

  public String getName()
    throws PhoenixException
  {
    return getString(36);
  }

  public String getUpperName()
    throws PhoenixException
  {
    return getString(37);
  }

  public String getShortName()
    throws PhoenixException
  {
    return getString(38);
  }

  /**
   * Column 39 is only read. Column 38, the short name, is the settable one.
   */
  public String getShortNamePath()
    throws PhoenixException
  {
    return getString(39);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(40);
  }

  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(41);
  }

  /**
   * Column 42 is only read.
   */
  public String getObsUserIds()
    throws PhoenixException
  {
    return getString(42);
  }

  public String getProjectFlag()
    throws PhoenixException
  {
    return getString(43);
  }

  public String getProjectProjectFlag()
    throws PhoenixException
  {
    return getString(44);
  }

  /**
   * This converts column 45 back through ProjwbsType's lookup method.
   */
  public ProjwbsType getProjwbsType()
    throws PhoenixException
  {
    String sType = getString(45);
    return ProjwbsType.getProjwbsType(sType);
  }

  public ObjectId getProjectCalendarId()
    throws PhoenixException
  {
    return getIdField(46);
  }

  /**
   * Columns 47 and 49 are only read. The calendar id and the OBS id are the settable columns.
   */
  public String getProjectCalendarName()
    throws PhoenixException
  {
    return getString(47);
  }

  public ObjectId getProjectCostAccountId()
    throws PhoenixException
  {
    return getIdField(48);
  }

  public String getObsName()
    throws PhoenixException
  {
    return getString(49);
  }

  public Cost getOriginalBudget()
    throws PhoenixException
  {
    return getCost(50);
  }

  /**
   * This converts column 51 back through EarnedValueComputeType's lookup method.
   */
  public EarnedValueComputeType getEarnedValueComputeType()
    throws PhoenixException
  {
    String sType = getString(51);
    return EarnedValueComputeType.getEarnedValueComputeType(sType);
  }

  /**
   * This converts column 52 back through EarnedValueETCComputeType's lookup method.
   */
  public EarnedValueETCComputeType getEarnedValueETCComputeType()
    throws PhoenixException
  {
    String sType = getString(52);
    return EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
  }

  public Unit getEarnedValueETCUserValue()
    throws PhoenixException
  {
    return getUnit(53);
  }

  public Percent getEarnedValueUserPercent()
    throws PhoenixException
  {
    return getPercent(54);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(55);
  }

  public int getMaxSequenceNum()
    throws PhoenixException
  {
    return getInt(56);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(57);
  }

  /**
   * This converts column 58 back through StatusCode's lookup method.
   */
  public StatusCode getStatusCode()
    throws PhoenixException
  {
    String sType = getString(58);
    return StatusCode.getStatusCode(sType);
  }

  public Unit getEstimatedWeight()
    throws PhoenixException
  {
    return getUnit(59);
  }

  public boolean getSummaryDataFlag()
    throws PhoenixException
  {
    return getBooleanField(60);
  }

  public Date getProjectLastRecalcDate()
    throws PhoenixException
  {
    return getDate(61);
  }

  public BeginDate getProjectPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(62);
  }

  public EndDate getProjectPlannedFinish()
    throws PhoenixException
  {
    return getEndDate(63);
  }

  public EndDate getProjectMustFinish()
    throws PhoenixException
  {
    return getEndDate(64);
  }

  public StrCostPerUnit getProjectActivityPrice()
    throws PhoenixException
  {
    return getStrCostPerUnit(65);
  }

  public Cost getActualCostACWP()
    throws PhoenixException
  {
    return getCost(66);
  }

  public Cost getPlannedValueCostBCWS()
    throws PhoenixException
  {
    return getCost(67);
  }

  public Cost getEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getCost(68);
  }

  /**
   * Column 69 is only read.
   */
  public Cost getTotalFunding()
    throws PhoenixException
  {
    return getCost(69);
  }

  public FormattedDouble getCostPerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(70);
  }

  public FormattedDouble getCostVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(71);
  }

  public FormattedDouble getScheduleVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(72);
  }

  public EndDate getActualFinish()
    throws PhoenixException
  {
    return getEndDate(73);
  }

  public EndDate getRemainingFinish()
    throws PhoenixException
  {
    return getEndDate(74);
  }

  public Cost getBaselineCost()
    throws PhoenixException
  {
    return getCost(75);
  }

  public Cost getBudgetAtCompletion()
    throws PhoenixException
  {
    return getCost(76);
  }

  /**
   * Columns 77 through 81 are only read. The spending and benefit plans are set as spreads in
   * columns 269 and 270.
   */
  public Cost getTotalBenefitPlan()
    throws PhoenixException
  {
    return getCost(77);
  }

  public Cost getTotalBenefitPlanTally()
    throws PhoenixException
  {
    return getCost(78);
  }

  public Cost getTotalSpendingPlan()
    throws PhoenixException
  {
    return getCost(79);
  }

  public Cost getTotalSpendingPlanTally()
    throws PhoenixException
  {
    return getCost(80);
  }

  public Cost getCurrentBudget()
    throws PhoenixException
  {
    return getCost(81);
  }

  public Cost getEstimateToComplete()
    throws PhoenixException
  {
    return getCost(82);
  }

  public Unit getBLLaborUnits()
    throws PhoenixException
  {
    return getUnit(83);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(84);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(85);
  }

  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(86);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(87);
  }

  public Unit getAtCompletionNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(88);
  }

  public Unit getBLBudgetedNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(89);
  }

  public Unit getNonlaborUnitsVariance()
    throws PhoenixException
  {
    return getUnit(90);
  }

  public Unit getLaborUnitsVariance()
    throws PhoenixException
  {
    return getUnit(91);
  }

  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(92);
  }

  public Cost getActualThisPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(93);
  }

  public Unit getActualThisPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(94);
  }

  public Cost getActualThisPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(95);
  }

  public Cost getActualThisPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(96);
  }

  public Unit getActualThisPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(97);
  }

  public Cost getActualThisPeriodCost()
    throws PhoenixException
  {
    return getCost(98);
  }

  public Percent getLaborUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(99);
  }

  /**
   * Columns 100, 101 and 103 are only read, unlike their neighbouring percent and cost columns.
   */
  public Percent getNonLaborUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(100);
  }

  public Percent getCostPercentOfBudget()
    throws PhoenixException
  {
    return getPercent(101);
  }

  public Percent getCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(102);
  }

  public Cost getDistributedCurrentBudget()
    throws PhoenixException
  {
    return getCost(103);
  }

  public String getFundingSource()
    throws PhoenixException
  {
    return getString(104);
  }

  public LongString getSpreadData()
    throws PhoenixException
  {
    return getLongString(105);
  }

  public String getTaskSpreadData()
    throws PhoenixException
  {
    return getString(106);
  }

  public BeginDate getStartDate()
    throws PhoenixException
  {
    return getBeginDate(107);
  }

  public EndDate getFinishDate()
    throws PhoenixException
  {
    return getEndDate(108);
  }

  public BeginDate getBLStart()
    throws PhoenixException
  {
    return getBeginDate(109);
  }

  public EndDate getBLFinish()
    throws PhoenixException
  {
    return getEndDate(110);
  }

  public Duration getRemainingDuration()
    throws PhoenixException
  {
    return getDuration(111);
  }

  public Duration getFinishDateVariance()
    throws PhoenixException
  {
    return getDuration(112);
  }

  public Percent getFinishDateVariancePercent()
    throws PhoenixException
  {
    return getPercent(113);
  }

  public Duration getBLDuration()
    throws PhoenixException
  {
    return getDuration(114);
  }

  public Percent getDurationPercentComplete()
    throws PhoenixException
  {
    return getPercent(115);
  }

  public EndDate getProgressFinishDate()
    throws PhoenixException
  {
    return getEndDate(116);
  }

  public Date getProjectDataDate()
    throws PhoenixException
  {
    return getDate(117);
  }

  public String getProjectWebsiteURL()
    throws PhoenixException
  {
    return getString(118);
  }

  public Date getProjectLastSummarizedDate()
    throws PhoenixException
  {
    return getDate(119);
  }

  public int getProjectMaxWBSSumLevel()
    throws PhoenixException
  {
    return getInt(120);
  }

  public int getLastChecksum()
    throws PhoenixException
  {
    return getInt(121);
  }

  public Unit getEstimateToCompleteLaborUnits()
    throws PhoenixException
  {
    return getUnit(122);
  }

  public FormattedDouble getCostPerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(123);
  }

  public Cost getScheduleVariance()
    throws PhoenixException
  {
    return getCost(124);
  }

  public Percent getScheduleVariancePercent()
    throws PhoenixException
  {
    return getPercent(125);
  }

  public Unit getScheduleVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(126);
  }

  public Percent getScheduleVarianceLUPercent()
    throws PhoenixException
  {
    return getPercent(127);
  }

  public Cost getCostVariance()
    throws PhoenixException
  {
    return getCost(128);
  }

  public Percent getCostVariancePercent()
    throws PhoenixException
  {
    return getPercent(129);
  }

  public Unit getCostVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(130);
  }

  public Percent getCostVarianceLaborUnitsPercent()
    throws PhoenixException
  {
    return getPercent(131);
  }

  public FormattedDouble getSchedulePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(132);
  }

  public FormattedDouble getSchedPerfIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(133);
  }

  public Cost getEstimateAtCompletion()
    throws PhoenixException
  {
    return getCost(134);
  }

  public Cost getEstimateAtCompletionLow()
    throws PhoenixException
  {
    return getCost(135);
  }

  public Cost getEstimateAtCompletionHigh()
    throws PhoenixException
  {
    return getCost(136);
  }

  public Cost getTotalCostHigh()
    throws PhoenixException
  {
    return getCost(137);
  }

  public Cost getTotalCostLow()
    throws PhoenixException
  {
    return getCost(138);
  }

  public Percent getTotalCostHighPercent()
    throws PhoenixException
  {
    return getPercent(139);
  }

  public Percent getTotalCostLowPercent()
    throws PhoenixException
  {
    return getPercent(140);
  }

  public Unit getTotalLaborUnitsHigh()
    throws PhoenixException
  {
    return getUnit(141);
  }

  public Unit getTotalLaborUnitsLow()
    throws PhoenixException
  {
    return getUnit(142);
  }

  public Percent getTotalLaborUnitsHighPercent()
    throws PhoenixException
  {
    return getPercent(143);
  }

  public Percent getTotalLaborUnitsLowPercent()
    throws PhoenixException
  {
    return getPercent(144);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(145);
  }

  public Unit getEstimateAtCompletionLaborUnitsLow()
    throws PhoenixException
  {
    return getUnit(146);
  }

  public Unit getEstimateAtCompletionLaborUnitsHigh()
    throws PhoenixException
  {
    return getUnit(147);
  }

  public FormattedDouble getToCompletePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(148);
  }

  public FormattedDouble getToCompletePerformanceIndexLU()
    throws PhoenixException
  {
    return getFormattedDouble(149);
  }

  public Unit getVACLaborUnits()
    throws PhoenixException
  {
    return getUnit(150);
  }

  public BeginDate getActualStart()
    throws PhoenixException
  {
    return getBeginDate(151);
  }

  public BeginDate getRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(152);
  }

  public Date getForecastDates()
    throws PhoenixException
  {
    return getDate(153);
  }

  /**
   * Columns 154 and 155 are only read. setForecastDates writes the separate column 153.
   */
  public BeginDate getForecastStartDate()
    throws PhoenixException
  {
    return getBeginDate(154);
  }

  public EndDate getForecastFinishDate()
    throws PhoenixException
  {
    return getEndDate(155);
  }

  public Unit getActualNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(156);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(157);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(158);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(159);
  }

  public Cost getRemainingCost()
    throws PhoenixException
  {
    return getCost(160);
  }

  public Unit getRemainingNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(161);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(162);
  }

  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(163);
  }

  public Cost getEstimatedTotalCostAC()
    throws PhoenixException
  {
    return getCost(164);
  }

  public Cost getProjectedBudgetVariance()
    throws PhoenixException
  {
    return getCost(165);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(166);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(167);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(168);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(169);
  }

  public Cost getBaseExpenseCost()
    throws PhoenixException
  {
    return getCost(170);
  }

  public Cost getBaseLaborCost()
    throws PhoenixException
  {
    return getCost(171);
  }

  public Cost getBaseNonLaborCost()
    throws PhoenixException
  {
    return getCost(172);
  }

  public Cost getBaseMaterialCost()
    throws PhoenixException
  {
    return getCost(173);
  }

  public boolean getProjectCheckoutFlag()
    throws PhoenixException
  {
    return getBooleanField(174);
  }

  public String getProjectNameSepChar()
    throws PhoenixException
  {
    return getString(175);
  }

  public boolean getProjectChngEffCmpPctFlag()
    throws PhoenixException
  {
    return getBooleanField(176);
  }

  public boolean getRsrcCanMarkAssgAsCompleted()
    throws PhoenixException
  {
    return getBooleanField(177);
  }

  public boolean getRsrcCanViewInactiveActv()
    throws PhoenixException
  {
    return getBooleanField(178);
  }

  public boolean getProjectAllowCompleteFlag()
    throws PhoenixException
  {
    return getBooleanField(179);
  }

  public boolean getProjectAllowNegActUnitsFlag()
    throws PhoenixException
  {
    return getBooleanField(180);
  }

  public boolean getProjectRsrcSelfAddFlag()
    throws PhoenixException
  {
    return getBooleanField(181);
  }

  public boolean getProjectRsrcMultiAssignFlag()
    throws PhoenixException
  {
    return getBooleanField(182);
  }

  public boolean getProjectPhysicalPctCptUseSteps()
    throws PhoenixException
  {
    return getBooleanField(183);
  }

  /**
   * Columns 184 and 185 have no setters in this class.
   */
  public boolean getProjectSumOnlyFlag()
    throws PhoenixException
  {
    return getBooleanField(184);
  }

  public boolean getProjectBatchSumFlag()
    throws PhoenixException
  {
    return getBooleanField(185);
  }

  public boolean getProjectCostQtyRecalcFlag()
    throws PhoenixException
  {
    return getBooleanField(186);
  }

  public Duration getProjectCriticalDrtnHrCnt()
    throws PhoenixException
  {
    return getDuration(187);
  }

  public Duration getAtCompletionDuration()
    throws PhoenixException
  {
    return getDuration(188);
  }

  public Duration getDurationVariance()
    throws PhoenixException
  {
    return getDuration(189);
  }

  public Duration getStartDateVariance()
    throws PhoenixException
  {
    return getDuration(190);
  }

  public int getProjectTaskCodeStep()
    throws PhoenixException
  {
    return getInt(191);
  }

  /**
   * Column 192 is only read. setActivityCount writes column 193.
   */
  public int getTotalActivityCount()
    throws PhoenixException
  {
    return getInt(192);
  }

  public int getActivityCount()
    throws PhoenixException
  {
    return getInt(193);
  }

  public int getActualCompletedActCount()
    throws PhoenixException
  {
    return getInt(194);
  }

  public int getActualInProgressActCount()
    throws PhoenixException
  {
    return getInt(195);
  }

  public int getActualNotStartedActCount()
    throws PhoenixException
  {
    return getInt(196);
  }

  public int getBaselineCompletedActCount()
    throws PhoenixException
  {
    return getInt(197);
  }

  public int getBaselineInProgressActCount()
    throws PhoenixException
  {
    return getInt(198);
  }

  public int getBaselineNotStartedActCount()
    throws PhoenixException
  {
    return getInt(199);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(200);
  }

  public Cost getAtCompletionNonlaborCost()
    throws PhoenixException
  {
    return getCost(201);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(202);
  }

  public Cost getVarianceTotalCost()
    throws PhoenixException
  {
    return getCost(203);
  }

  public Duration getTotalFloat()
    throws PhoenixException
  {
    return getDuration(204);
  }

  public String getProjectTaskCodePrefix()
    throws PhoenixException
  {
    return getString(205);
  }

  public int getProjectTaskCodeBase()
    throws PhoenixException
  {
    return getInt(206);
  }

  public String getProjectAddedBy()
    throws PhoenixException
  {
    return getString(207);
  }

  public Date getProjectAddDate()
    throws PhoenixException
  {
    return getDate(208);
  }

  /**
   * This converts column 209 back through PercentCompleteType's lookup method.
   */
  public PercentCompleteType getProjectDefaultPctCptType()
    throws PhoenixException
  {
    String sType = getString(209);
    return PercentCompleteType.getPercentCompleteType(sType);
  }

  /**
   * This converts column 210 back through DurationType's lookup method.
   */
  public DurationType getProjectDefaultDurationType()
    throws PhoenixException
  {
    String sType = getString(210);
    return DurationType.getDurationType(sType);
  }

  /**
   * This converts column 211 back through UnitType's lookup method.
   */
  public UnitType getProjectDefaultQuantityType()
    throws PhoenixException
  {
    String sType = getString(211);
    return UnitType.getUnitType(sType);
  }

  public int getProjectFiscalYearStartMonthNum()
    throws PhoenixException
  {
    return getInt(212);
  }

  public Cost getProjectDefaultCostPerQty()
    throws PhoenixException
  {
    return getCost(213);
  }

  public int getProjectPriority()
    throws PhoenixException
  {
    return getInt(214);
  }

  /**
   * This converts column 215 back through ProjectRiskLevel's lookup method.
   */
  public ProjectRiskLevel getProjectRiskLevel()
    throws PhoenixException
  {
    String sType = getString(215);
    return ProjectRiskLevel.getProjectRiskLevel(sType);
  }

  public int getProjectStrategicPriority()
    throws PhoenixException
  {
    return getInt(216);
  }

  public EndDate getProjectScheduledFinish()
    throws PhoenixException
  {
    return getEndDate(217);
  }

  public String getProjectGuid()
    throws PhoenixException
  {
    return getString(218);
  }

  public BeginDate getProjectForecastStart()
    throws PhoenixException
  {
    return getBeginDate(219);
  }

  public Date getSummarizedDataDate()
    throws PhoenixException
  {
    return getDate(220);
  }

  public String getWebsiteRootDirectory()
    throws PhoenixException
  {
    return getString(221);
  }

  /**
   * Columns 222 and 223 are only read. Column 225 has no accessor in this class.
   */
  public String getActivityPrimaryResoures()
    throws PhoenixException
  {
    return getString(222);
  }

  public YesNo getLinkActualThisPeriod()
    throws PhoenixException
  {
    return getYesNo(223);
  }

  public Percent getPerformancePercentComplete()
    throws PhoenixException
  {
    return getPercent(224);
  }

  public Percent getPerformancePercentCompleteLU()
    throws PhoenixException
  {
    return getPercent(226);
  }

  public Percent getSchedulePercentComplete()
    throws PhoenixException
  {
    return getPercent(227);
  }

  public Percent getUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(228);
  }

  public Percent getSchedulePercentCompleteLU()
    throws PhoenixException
  {
    return getPercent(229);
  }

  public Cost getCostOverBudget()
    throws PhoenixException
  {
    return getCost(230);
  }

  public Unit getCostOverBudgetLaborUnits()
    throws PhoenixException
  {
    return getUnit(231);
  }

  public Percent getCostOverBudgetPercent()
    throws PhoenixException
  {
    return getPercent(232);
  }

  public Percent getCostOverBudgetLUPercent()
    throws PhoenixException
  {
    return getPercent(233);
  }

  public EndDate getActualProgressDate()
    throws PhoenixException
  {
    return getEndDate(234);
  }

  public Duration getActualDuration()
    throws PhoenixException
  {
    return getDuration(235);
  }

  public Duration getDurationBehindSchedule()
    throws PhoenixException
  {
    return getDuration(236);
  }

  public Duration getDurationBehindScheduleLU()
    throws PhoenixException
  {
    return getDuration(237);
  }

  public Percent getDurationPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(238);
  }

  public Percent getExpenseCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(239);
  }

  public Percent getLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(240);
  }

  public Percent getMaterialCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(241);
  }

  public Percent getNonlaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(242);
  }

  public Percent getDurationBehindSchedulePercent()
    throws PhoenixException
  {
    return getPercent(243);
  }

  public Percent getDurationBehindScheduleLUPercent()
    throws PhoenixException
  {
    return getPercent(244);
  }

  public Duration getScheduleToDateVariance()
    throws PhoenixException
  {
    return getDuration(245);
  }

  public Duration getProjectedCompletionVariance()
    throws PhoenixException
  {
    return getDuration(246);
  }

  public Duration getForecastAtCompletionSV()
    throws PhoenixException
  {
    return getDuration(247);
  }

  public Percent getForecastAtCompletionSVPercent()
    throws PhoenixException
  {
    return getPercent(248);
  }

  public Cost getForecastAtCompletionCV()
    throws PhoenixException
  {
    return getCost(249);
  }

  public Unit getForecastAtCompletionCVLU()
    throws PhoenixException
  {
    return getUnit(250);
  }

  public Percent getForecastAtCompletionCVPercent()
    throws PhoenixException
  {
    return getPercent(251);
  }

  public Percent getForecastAtCompCVLUPercent()
    throws PhoenixException
  {
    return getPercent(252);
  }

  public Cost getEVForecastAtCompletionSV()
    throws PhoenixException
  {
    return getCost(253);
  }

  public Unit getEVForecastAtCompletionSVLU()
    throws PhoenixException
  {
    return getUnit(254);
  }

  public Cost getEVForecastAtCompletionCV()
    throws PhoenixException
  {
    return getCost(255);
  }

  public Unit getEVForecastAtCompletionCVLU()
    throws PhoenixException
  {
    return getUnit(256);
  }

  public BeginDate getBudgetStartDate()
    throws PhoenixException
  {
    return getBeginDate(258);
  }

  public EndDate getBudgetFinishDate()
    throws PhoenixException
  {
    return getEndDate(259);
  }

  public FormattedDouble getAnnualDiscountRate()
    throws PhoenixException
  {
    return getFormattedDouble(260);
  }

  /**
   * This converts column 261 back through DiscountApplicationPeriod's lookup method.
   */
  public DiscountApplicationPeriod getDiscountApplicationPeriod()
    throws PhoenixException
  {
    String sType = getString(261);
    return DiscountApplicationPeriod.getDiscountApplicationPeriod(sType);
  }

  public Cost getTotalSpendingPlanPV()
    throws PhoenixException
  {
    return getCost(262);
  }

  public Cost getTotalBenefitPlanPV()
    throws PhoenixException
  {
    return getCost(263);
  }

  public Cost getNetPresentValue()
    throws PhoenixException
  {
    return getCost(264);
  }

  public Percent getReturnOnInvestment()
    throws PhoenixException
  {
    return getPercent(265);
  }

  public int getPaybackPeriod()
    throws PhoenixException
  {
    return getInt(266);
  }

  /**
   * This converts column 267 back through RateTypeDefault's lookup method.
   */
  public RateTypeDefault getRateTypeDefault()
    throws PhoenixException
  {
    String sType = getString(267);
    return RateTypeDefault.getRateTypeDefault(sType);
  }

  public String getRateTypeTitle()
    throws PhoenixException
  {
    return getString(268);
  }

  public Spread getSpendingPlan()
    throws PhoenixException
  {
    return getSpreadField(269);
  }

  public Spread getBenefitPlan()
    throws PhoenixException
  {
    return getSpreadField(270);
  }

  public Spread getSpendingPlanPV()
    throws PhoenixException
  {
    return getSpreadField(272);
  }

  public Spread getBenefitPlanPV()
    throws PhoenixException
  {
    return getSpreadField(273);
  }

  public Spread getNetPresentValueSpread()
    throws PhoenixException
  {
    return getSpreadField(274);
  }

  /**
   * Spread columns 276 through 327 are only read here. Column 271 and column 275 have no accessors
   * in this class.
   */
  public Spread getActualLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(276);
  }

  public Spread getRemainingLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(277);
  }

  public Spread getPlannedLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(278);
  }

  public Spread getPlannedNonLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(279);
  }

  public Spread getActualNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(280);
  }

  public Spread getRemainingNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(281);
  }

  public Spread getPlannedLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(282);
  }

  public Spread getPlannedNonlaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(283);
  }

  public Spread getPlannedExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(284);
  }

  public Spread getActualLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(285);
  }

  public Spread getActualNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(286);
  }

  public Spread getActualExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(287);
  }

  public Spread getRemainingLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(288);
  }

  public Spread getRemainingNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(289);
  }

  public Spread getRemainingExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(290);
  }

  public Spread getPlannedCostSpread()
    throws PhoenixException
  {
    return getSpreadField(291);
  }

  public Spread getActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(292);
  }

  public Spread getRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(293);
  }

  public Spread getAtCompletionLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(294);
  }

  public Spread getAtCompletionNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(295);
  }

  public Spread getACWPSpread()
    throws PhoenixException
  {
    return getSpreadField(296);
  }

  public Spread getBCWSSpread()
    throws PhoenixException
  {
    return getSpreadField(297);
  }

  public Spread getBCWPSpread()
    throws PhoenixException
  {
    return getSpreadField(298);
  }

  public Spread getEstimateToCompleteSpread()
    throws PhoenixException
  {
    return getSpreadField(299);
  }

  public Spread getETCLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(300);
  }

  public Spread getBaseNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(301);
  }

  public Spread getBaseLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(302);
  }

  public Spread getBaseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(303);
  }

  public Spread getBaseNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(304);
  }

  public Spread getBaseLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(305);
  }

  public Spread getBaseExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(306);
  }

  public Spread getEarnedValueLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(307);
  }

  public Spread getPlannedValueLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(308);
  }

  public Spread getEstimateAtCompletionSpread()
    throws PhoenixException
  {
    return getSpreadField(309);
  }

  public Spread getEACLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(310);
  }

  public Spread getAtCompletionLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(311);
  }

  public Spread getAtCompletionNonlaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(312);
  }

  public Spread getAtCompletionExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(313);
  }

  public Spread getAtCompletionCostSpread()
    throws PhoenixException
  {
    return getSpreadField(314);
  }

  public Spread getPlannedMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(315);
  }

  public Spread getActualMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(316);
  }

  public Spread getRemainingMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(317);
  }

  public Spread getAtCompletionMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(318);
  }

  public Spread getBaseMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(319);
  }

  public Spread getPastPeriodActualLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(320);
  }

  public Spread getPastPeriodActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(321);
  }

  public Spread getPastPeriodBCWPLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(322);
  }

  public Spread getPastPeriodBCWPSpread()
    throws PhoenixException
  {
    return getSpreadField(323);
  }

  public Spread getPastPeriodBCWSLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(324);
  }

  public Spread getPastPeriodBCWSSpread()
    throws PhoenixException
  {
    return getSpreadField(325);
  }

  public Spread getPastPeriodEACLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(326);
  }

  public Spread getPastPeriodEACSpread()
    throws PhoenixException
  {
    return getSpreadField(327);
  }

  public int getProjectScore()
    throws PhoenixException
  {
    return getInt(328);
  }

  public boolean getSelectedCodesAssigned()
    throws PhoenixException
  {
    return getBooleanField(329);
  }

  /**
   * Column 330 is read as a base spread and cast, so the value stored there must be a WBSSpread or
   * a ClassCastException follows.
   */
  public WBSSpread getWBSSpread()
    throws PhoenixException
  {
    return (WBSSpread)getBaseSpreadField(330);
  }

  /**
   * Reads the element at the given index of spread column 331, cast to ProjectResourceSpread.
   */
  public ProjectResourceSpread getProjectResourceSpread(int index)
    throws PhoenixException
  {
    return (ProjectResourceSpread)getBaseSpreadElement(331,index);
  }

  /**
   * Reads the element at the given index of spread column 332, cast to ProjectRoleSpread.
   */
  public ProjectRoleSpread getProjectRoleSpread(int index)
    throws PhoenixException
  {
    return (ProjectRoleSpread)getBaseSpreadElement(332,index);
  }

  public EndDate getAnticipatedFinish()
    throws PhoenixException
  {
    return getEndDate(333);
  }

  public BeginDate getAnticipatedStart()
    throws PhoenixException
  {
    return getBeginDate(334);
  }

  public Cost getIndependentETCTotalCost()
    throws PhoenixException
  {
    return getCost(335);
  }

  public Unit getIndependentETCLaborUnits()
    throws PhoenixException
  {
    return getUnit(336);
  }

  public Cost getCurrentVariance()
    throws PhoenixException
  {
    return getCost(337);
  }

  public Cost getUndistributedCurrentVariance()
    throws PhoenixException
  {
    return getCost(338);
  }

  public Cost getUnallocatedBudget()
    throws PhoenixException
  {
    return getCost(339);
  }

  public Cost getProposedBudget()
    throws PhoenixException
  {
    return getCost(340);
  }

  public String getProjectCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(341);
  }

  public String getActivityCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(342);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(343);
  }

  public String getProjectUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(344);
  }

  public String getActivityUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(345);
  }

  /**
   * Columns 346 through 362 are only read. They have no setters in this class.
   */
  public Unit getActualValueByLaborUnits()
    throws PhoenixException
  {
    return getUnit(346);
  }

  public Unit getAccountingVarianceByLaborUnits()
    throws PhoenixException
  {
    return getUnit(347);
  }

  public Cost getAccountingVarianceByCost()
    throws PhoenixException
  {
    return getCost(348);
  }

  public Unit getBudgetAtCompletionByLaborUnits()
    throws PhoenixException
  {
    return getUnit(349);
  }

  public FormattedDouble getCostVarianceIndexByLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(350);
  }

  public FormattedDouble getSVIByLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(351);
  }

  public Percent getEACLowPercentByLaborUnits()
    throws PhoenixException
  {
    return getPercent(352);
  }

  public Percent getEACHighPercentByLaborUnits()
    throws PhoenixException
  {
    return getPercent(353);
  }

  public Percent getPPCByLaborUnits()
    throws PhoenixException
  {
    return getPercent(354);
  }

  public Percent getSPCByLaborUnits()
    throws PhoenixException
  {
    return getPercent(355);
  }

  public Cost getActualTotalCost()
    throws PhoenixException
  {
    return getCost(356);
  }

  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    return getCost(357);
  }

  public Cost getTotalCostVariance()
    throws PhoenixException
  {
    return getCost(358);
  }

  public Cost getLaborCostVariance()
    throws PhoenixException
  {
    return getCost(359);
  }

  public Cost getMaterialCostVariance()
    throws PhoenixException
  {
    return getCost(360);
  }

  public Cost getNonLaborCostVariance()
    throws PhoenixException
  {
    return getCost(361);
  }

  public Cost getExpenseCostVariance()
    throws PhoenixException
  {
    return getCost(362);
  }

  /**
   * Column 363 is the single-string form. The array form is in column 364.
   */
  @Deprecated
  public String getInvitedUserIdList()
    throws PhoenixException
  {
    return getString(363);
  }

  /**
   * Reads one element of the string array in column 364 by index.
   */
  public String getInvitedUserIdArray(int index)
    throws PhoenixException
  {
    return getStringElement(364,index);
  }

  /**
   * Reads one element of the string array in column 365 by index.
   */
  public String getIssueFormIdArray(int index)
    throws PhoenixException
  {
    return getStringElement(365,index);
  }

  public boolean getProjectMSPManagedFlag()
    throws PhoenixException
  {
    return getBooleanField(366);
  }

  public Date getCheckedOutDate()
    throws PhoenixException
  {
    return getDate(367);
  }

  public ObjectId getCheckedOutUserId()
    throws PhoenixException
  {
    return getIdField(368);
  }

  public String getCheckedOutUserName()
    throws PhoenixException
  {
    return getString(369);
  }

  public String getActivitiesView()
    throws PhoenixException
  {
    return getString(370);
  }

  /**
   * Columns 371 through 375 are only read. They have no setters in this class.
   */
  public ObjectId getLastFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(371);
  }

  public Date getCreateDate()
    throws PhoenixException
  {
    return getDate(372);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(373);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(374);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(375);
  }

  public boolean getUseProjectBaselineForEV()
    throws PhoenixException
  {
    return getBooleanField(376);
  }

  public Date getLastBaselineUpdateDate()
    throws PhoenixException
  {
    return getDate(377);
  }

  public boolean getHasOBSAccess()
    throws PhoenixException
  {
    return getBooleanField(378);
  }

  public boolean getIsInvited()
    throws PhoenixException
  {
    return getBooleanField(379);
  }

  public boolean getIsProjectOwner()
    throws PhoenixException
  {
    return getBooleanField(380);
  }

  public boolean getIsProjectMember()
    throws PhoenixException
  {
    return getBooleanField(381);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(382);
  }

  /**
   * Columns 383, 384 and 386 are only read.
   */
  public YesNo getIsScenario()
    throws PhoenixException
  {
    return getYesNo(383);
  }

  public boolean getProjectHasManualCurveAssignment()
    throws PhoenixException
  {
    return getBooleanField(384);
  }

  public String getExternalCRKey()
    throws PhoenixException
  {
    return getString(385);
  }

  public Date getLastApplyActualsDate()
    throws PhoenixException
  {
    return getDate(386);
  }

  /**
   * This converts column 387 back through IntegratedProjectType's lookup method.
   */
  public IntegratedProjectType getIntegratedProjectType()
    throws PhoenixException
  {
    String sType = getString(387);
    return IntegratedProjectType.getIntegratedProjectType(sType);
  }

}
