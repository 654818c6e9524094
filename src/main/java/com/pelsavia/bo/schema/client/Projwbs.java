package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.value.Spread;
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

/**
 * Field-level business object for a WBS node or project row, described by ProjwbsDef.PROJWBS_DEF.
 * Setters take text and pick the field by a fixed numeric index. Getters mostly pick the field by
 * a named ProjwbsDef constant and return display-formatted text.
 */
public class Projwbs extends com.pelsavia.bo.base.client.UdfBO implements java.io.Serializable
{
  /**
   * Builds a new object with no id, bound to the given session's commands.
   */
  public Projwbs(PSessionCommands sessionCmds)
    throws PhoenixException
  {
    super(sessionCmds, com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, null);
  }

  /**
   * Binds to an existing row by id, so later reads and writes go to that row.
   */
  public Projwbs(PSessionCommands sessionCmds, com.pelsavia.common.value.ObjectId id)
    throws PhoenixException
  {
    super(sessionCmds, com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, id);
  }

  /**
   * Adds this schema's icon-related field names to the caller's field list before a load.
   */
  public static String addIconFieldNames(String fields) throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(com.pelsavia.bo.schema.def.ProjwbsDef.PROJWBS_DEF, fields);
  }

  // Field Setters
  public void setWbsId(String arg) throws PhoenixException
  {
    setObjectId(0, arg);
  }
  public void setParentWbsId(String arg) throws PhoenixException
  {
    setObjectId(1, arg);
  }
  public void setProjectWbsId(String arg) throws PhoenixException
  {
    setObjectId(2, arg);
  }
  public void setProjectId(String arg) throws PhoenixException
  {
    setObjectId(4, arg);
  }
  public void setPhaseId(String arg) throws PhoenixException
  {
    setObjectId(5, arg);
  }
  public void setPhaseName(String arg) throws PhoenixException
  {
    setStringValue(6, arg);
  }
  public void setBasetypeId(String arg) throws PhoenixException
  {
    setObjectId(7, arg);
  }
  public void setProjectAddActualToRemaining(String arg) throws PhoenixException
  {
    setBoolean(10, arg);
  }
  public void setProjectActualPercentLinkFlag(String arg) throws PhoenixException
  {
    setBoolean(11, arg);
  }
  public void setProjectActualThisPeriod(String arg) throws PhoenixException
  {
    setBoolean(12, arg);
  }
  /**
   * The text is first turned into an ActivityType and written back through toString, so only text
   * that lookup accepts is stored. getProjectDefaultActivityType reads the same index 13, so the
   * two numbers must change together.
   */
  public void setProjectDefaultActivityType(String arg) throws PhoenixException
  {
    setStringValue(13, ActivityType.getActivityType(arg).toString());
  }
  /**
   * Enum round trip as above. It shares index 14 with getProjectSummaryAssignmentLevel.
   */
  public void setProjectSummaryAssignmentLevel(String arg) throws PhoenixException
  {
    setStringValue(14, SummaryAssignmentLevel.getSummaryAssignmentLevel(arg).toString());
  }
  /**
   * Enum round trip. It shares index 15 with getProjectCriticalPathType.
   */
  public void setProjectCriticalPathType(String arg) throws PhoenixException
  {
    setStringValue(15, CriticalActivityPathType.getCriticalActivityPathType(arg).toString());
  }
  public void setProjectTaskCodePrefixFlag(String arg) throws PhoenixException
  {
    setBoolean(16, arg);
  }
  public void setResourceId(String arg) throws PhoenixException
  {
    setObjectId(17, arg);
  }
  public void setResourceShortName(String arg) throws PhoenixException
  {
    setStringValue(19, arg);
  }
  public void setProjectLinkRemainingToPlanned(String arg) throws PhoenixException
  {
    setBoolean(21, arg);
  }
  public void setProjectSetPlannedToRemaining(String arg) throws PhoenixException
  {
    setBoolean(22, arg);
  }
  public void setDriveActivityDatesDefault(String arg) throws PhoenixException
  {
    setBoolean(23, arg);
  }
  public void setSummaryBaselineProjectId(String arg) throws PhoenixException
  {
    setObjectId(24, arg);
  }
  public void setProjectProjectId(String arg) throws PhoenixException
  {
    setObjectId(27, arg);
  }
  public void setProjectOriginalId(String arg) throws PhoenixException
  {
    setObjectId(28, arg);
  }
  public void setSourceProjectId(String arg) throws PhoenixException
  {
    setObjectId(29, arg);
  }
  public void setName(String arg) throws PhoenixException
  {
    setStringValue(36, arg);
  }
  public void setShortName(String arg) throws PhoenixException
  {
    setStringValue(38, arg);
  }
  public void setObsId(String arg) throws PhoenixException
  {
    setObjectId(41, arg);
  }
  public void setProjectFlag(String arg) throws PhoenixException
  {
    setStringValue(43, arg);
  }
  public void setProjectProjectFlag(String arg) throws PhoenixException
  {
    setStringValue(44, arg);
  }
  /**
   * Enum round trip. It shares index 45 with getProjwbsType.
   */
  public void setProjwbsType(String arg) throws PhoenixException
  {
    setStringValue(45, ProjwbsType.getProjwbsType(arg).toString());
  }
  public void setProjectCalendarId(String arg) throws PhoenixException
  {
    setObjectId(46, arg);
  }
  public void setProjectCostAccountId(String arg) throws PhoenixException
  {
    setObjectId(48, arg);
  }
  public void setOriginalBudget(String arg) throws PhoenixException
  {
    setCost(50, arg);
  }
  /**
   * Enum round trip. It shares index 51 with getEarnedValueComputeType.
   */
  public void setEarnedValueComputeType(String arg) throws PhoenixException
  {
    setStringValue(51, EarnedValueComputeType.getEarnedValueComputeType(arg).toString());
  }
  /**
   * Enum round trip. It shares index 52 with getEarnedValueETCComputeType.
   */
  public void setEarnedValueETCComputeType(String arg) throws PhoenixException
  {
    setStringValue(52, EarnedValueETCComputeType.getEarnedValueETCComputeType(arg).toString());
  }
  public void setEarnedValueETCUserValue(String arg) throws PhoenixException
  {
    setUnit(53, arg);
  }
  public void setEarnedValueUserPercent(String arg) throws PhoenixException
  {
    setPercent(54, arg);
  }
  public void setSequenceNum(String arg) throws PhoenixException
  {
    setIntValue(55, arg);
  }
  public void setMaxSequenceNum(String arg) throws PhoenixException
  {
    setIntValue(56, arg);
  }
  public void setGuid(String arg) throws PhoenixException
  {
    setStringValue(57, arg);
  }
  /**
   * Enum round trip. It shares index 58 with getStatusCode.
   */
  public void setStatusCode(String arg) throws PhoenixException
  {
    setStringValue(58, StatusCode.getStatusCode(arg).toString());
  }
  public void setEstimatedWeight(String arg) throws PhoenixException
  {
    setUnit(59, arg);
  }
  public void setSummaryDataFlag(String arg) throws PhoenixException
  {
    setBoolean(60, arg);
  }
  public void setProjectLastRecalcDate(String arg) throws PhoenixException
  {
    setDate(61, arg);
  }
  /**
   * Start-type dates go through setBeginDate and finish-type dates through setEndDate2. Keep each
   * new date field on the converter that matches its kind.
   */
  public void setProjectPlannedStart(String arg) throws PhoenixException
  {
    setBeginDate(62, arg);
  }
  /**
   * Finish dates use setEndDate2, not setDate. Using setDate here would store it as a plain date.
   */
  public void setProjectPlannedFinish(String arg) throws PhoenixException
  {
    setEndDate2(63, arg);
  }
  public void setProjectMustFinish(String arg) throws PhoenixException
  {
    setEndDate2(64, arg);
  }
  /**
   * Stored through setStrCostPerUnit, so the text is read as a cost-per-unit value, not a plain
   * cost.
   */
  public void setProjectActivityPrice(String arg) throws PhoenixException
  {
    setStrCostPerUnit(65, arg);
  }
  public void setActualCostACWP(String arg) throws PhoenixException
  {
    setCost(66, arg);
  }
  public void setPlannedValueCostBCWS(String arg) throws PhoenixException
  {
    setCost(67, arg);
  }
  public void setEarnedValueCostBCWP(String arg) throws PhoenixException
  {
    setCost(68, arg);
  }
  /**
   * Index values are stored with setFormattedDouble, while percent fields use setPercent. The two
   * are not interchangeable.
   */
  public void setCostPerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(70, arg);
  }
  public void setCostVarianceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(71, arg);
  }
  public void setScheduleVarianceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(72, arg);
  }
  public void setActualFinish(String arg) throws PhoenixException
  {
    setEndDate2(73, arg);
  }
  public void setRemainingFinish(String arg) throws PhoenixException
  {
    setEndDate2(74, arg);
  }
  public void setBaselineCost(String arg) throws PhoenixException
  {
    setCost(75, arg);
  }
  public void setBudgetAtCompletion(String arg) throws PhoenixException
  {
    setCost(76, arg);
  }
  public void setEstimateToComplete(String arg) throws PhoenixException
  {
    setCost(82, arg);
  }
  public void setBLLaborUnits(String arg) throws PhoenixException
  {
    setUnit(83, arg);
  }
  public void setPlannedValueLaborUnits(String arg) throws PhoenixException
  {
    setUnit(84, arg);
  }
  public void setEarnedValueLaborUnits(String arg) throws PhoenixException
  {
    setUnit(85, arg);
  }
  public void setActualLaborUnits(String arg) throws PhoenixException
  {
    setUnit(86, arg);
  }
  public void setAtCompletionLaborUnits(String arg) throws PhoenixException
  {
    setUnit(87, arg);
  }
  public void setAtCompletionNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(88, arg);
  }
  public void setBLBudgetedNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(89, arg);
  }
  public void setNonlaborUnitsVariance(String arg) throws PhoenixException
  {
    setUnit(90, arg);
  }
  public void setLaborUnitsVariance(String arg) throws PhoenixException
  {
    setUnit(91, arg);
  }
  public void setPlannedLaborUnits(String arg) throws PhoenixException
  {
    setUnit(92, arg);
  }
  public void setActualThisPeriodLaborCost(String arg) throws PhoenixException
  {
    setCost(93, arg);
  }
  public void setActualThisPeriodLaborUnits(String arg) throws PhoenixException
  {
    setUnit(94, arg);
  }
  public void setActualThisPeriodNonLaborCost(String arg) throws PhoenixException
  {
    setCost(95, arg);
  }
  public void setActualThisPeriodMaterialCost(String arg) throws PhoenixException
  {
    setCost(96, arg);
  }
  public void setActualThisPeriodNonLaborUnits(String arg) throws PhoenixException
  {
    setUnit(97, arg);
  }
  public void setActualThisPeriodCost(String arg) throws PhoenixException
  {
    setCost(98, arg);
  }
  public void setLaborUnitsPercentComplete(String arg) throws PhoenixException
  {
    setPercent(99, arg);
  }
  public void setCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(102, arg);
  }
  public void setFundingSource(String arg) throws PhoenixException
  {
    setStringValue(104, arg);
  }
  /**
   * Uses setLongString, unlike setTaskSpreadData, which uses setStringValue.
   */
  public void setSpreadData(String arg) throws PhoenixException
  {
    setLongString(105, arg);
  }
  public void setTaskSpreadData(String arg) throws PhoenixException
  {
    setStringValue(106, arg);
  }
  public void setStartDate(String arg) throws PhoenixException
  {
    setBeginDate(107, arg);
  }
  public void setFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(108, arg);
  }
  public void setBLStart(String arg) throws PhoenixException
  {
    setBeginDate(109, arg);
  }
  public void setBLFinish(String arg) throws PhoenixException
  {
    setEndDate2(110, arg);
  }
  public void setRemainingDuration(String arg) throws PhoenixException
  {
    setDuration(111, arg);
  }
  public void setFinishDateVariance(String arg) throws PhoenixException
  {
    setDuration(112, arg);
  }
  public void setFinishDateVariancePercent(String arg) throws PhoenixException
  {
    setPercent(113, arg);
  }
  public void setBLDuration(String arg) throws PhoenixException
  {
    setDuration(114, arg);
  }
  public void setDurationPercentComplete(String arg) throws PhoenixException
  {
    setPercent(115, arg);
  }
  public void setProgressFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(116, arg);
  }
  public void setProjectDataDate(String arg) throws PhoenixException
  {
    setDate(117, arg);
  }
  public void setProjectWebsiteURL(String arg) throws PhoenixException
  {
    setStringValue(118, arg);
  }
  public void setProjectLastSummarizedDate(String arg) throws PhoenixException
  {
    setDate(119, arg);
  }
  public void setProjectMaxWBSSumLevel(String arg) throws PhoenixException
  {
    setIntValue(120, arg);
  }
  public void setLastChecksum(String arg) throws PhoenixException
  {
    setIntValue(121, arg);
  }
  public void setEstimateToCompleteLaborUnits(String arg) throws PhoenixException
  {
    setUnit(122, arg);
  }
  public void setCostPerformanceIndexLaborUnits(String arg) throws PhoenixException
  {
    setFormattedDouble(123, arg);
  }
  public void setScheduleVariance(String arg) throws PhoenixException
  {
    setCost(124, arg);
  }
  public void setScheduleVariancePercent(String arg) throws PhoenixException
  {
    setPercent(125, arg);
  }
  public void setScheduleVarianceLaborUnits(String arg) throws PhoenixException
  {
    setUnit(126, arg);
  }
  public void setScheduleVarianceLUPercent(String arg) throws PhoenixException
  {
    setPercent(127, arg);
  }
  public void setCostVariance(String arg) throws PhoenixException
  {
    setCost(128, arg);
  }
  public void setCostVariancePercent(String arg) throws PhoenixException
  {
    setPercent(129, arg);
  }
  public void setCostVarianceLaborUnits(String arg) throws PhoenixException
  {
    setUnit(130, arg);
  }
  public void setCostVarianceLaborUnitsPercent(String arg) throws PhoenixException
  {
    setPercent(131, arg);
  }
  public void setSchedulePerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(132, arg);
  }
  public void setSchedPerfIndexLaborUnits(String arg) throws PhoenixException
  {
    setFormattedDouble(133, arg);
  }
  public void setEstimateAtCompletion(String arg) throws PhoenixException
  {
    setCost(134, arg);
  }
  public void setEstimateAtCompletionLow(String arg) throws PhoenixException
  {
    setCost(135, arg);
  }
  public void setEstimateAtCompletionHigh(String arg) throws PhoenixException
  {
    setCost(136, arg);
  }
  public void setTotalCostHigh(String arg) throws PhoenixException
  {
    setCost(137, arg);
  }
  public void setTotalCostLow(String arg) throws PhoenixException
  {
    setCost(138, arg);
  }
  public void setTotalCostHighPercent(String arg) throws PhoenixException
  {
    setPercent(139, arg);
  }
  public void setTotalCostLowPercent(String arg) throws PhoenixException
  {
    setPercent(140, arg);
  }
  public void setTotalLaborUnitsHigh(String arg) throws PhoenixException
  {
    setUnit(141, arg);
  }
  public void setTotalLaborUnitsLow(String arg) throws PhoenixException
  {
    setUnit(142, arg);
  }
  public void setTotalLaborUnitsHighPercent(String arg) throws PhoenixException
  {
    setPercent(143, arg);
  }
  public void setTotalLaborUnitsLowPercent(String arg) throws PhoenixException
  {
    setPercent(144, arg);
  }
  public void setEstimateAtCompletionLaborUnits(String arg) throws PhoenixException
  {
    setUnit(145, arg);
  }
  public void setEstimateAtCompletionLaborUnitsLow(String arg) throws PhoenixException
  {
    setUnit(146, arg);
  }
  public void setEstimateAtCompletionLaborUnitsHigh(String arg) throws PhoenixException
  {
    setUnit(147, arg);
  }
  public void setToCompletePerformanceIndex(String arg) throws PhoenixException
  {
    setFormattedDouble(148, arg);
  }
  public void setToCompletePerformanceIndexLU(String arg) throws PhoenixException
  {
    setFormattedDouble(149, arg);
  }
  public void setVACLaborUnits(String arg) throws PhoenixException
  {
    setUnit(150, arg);
  }
  public void setActualStart(String arg) throws PhoenixException
  {
    setBeginDate(151, arg);
  }
  public void setRemainingStart(String arg) throws PhoenixException
  {
    setBeginDate(152, arg);
  }
  public void setForecastDates(String arg) throws PhoenixException
  {
    setDate(153, arg);
  }
  public void setActualNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(156, arg);
  }
  public void setActualLaborCost(String arg) throws PhoenixException
  {
    setCost(157, arg);
  }
  public void setActualNonLaborCost(String arg) throws PhoenixException
  {
    setCost(158, arg);
  }
  public void setActualMaterialCost(String arg) throws PhoenixException
  {
    setCost(159, arg);
  }
  public void setRemainingCost(String arg) throws PhoenixException
  {
    setCost(160, arg);
  }
  public void setRemainingNonlaborUnits(String arg) throws PhoenixException
  {
    setUnit(161, arg);
  }
  public void setActualExpenseCost(String arg) throws PhoenixException
  {
    setCost(162, arg);
  }
  public void setRemainingLaborUnits(String arg) throws PhoenixException
  {
    setUnit(163, arg);
  }
  public void setEstimatedTotalCostAC(String arg) throws PhoenixException
  {
    setCost(164, arg);
  }
  public void setProjectedBudgetVariance(String arg) throws PhoenixException
  {
    setCost(165, arg);
  }
  public void setRemainingLaborCost(String arg) throws PhoenixException
  {
    setCost(166, arg);
  }
  public void setRemainingNonLaborCost(String arg) throws PhoenixException
  {
    setCost(167, arg);
  }
  public void setRemainingMaterialCost(String arg) throws PhoenixException
  {
    setCost(168, arg);
  }
  public void setRemainingExpenseCost(String arg) throws PhoenixException
  {
    setCost(169, arg);
  }
  public void setBaseExpenseCost(String arg) throws PhoenixException
  {
    setCost(170, arg);
  }
  public void setBaseLaborCost(String arg) throws PhoenixException
  {
    setCost(171, arg);
  }
  public void setBaseNonLaborCost(String arg) throws PhoenixException
  {
    setCost(172, arg);
  }
  public void setBaseMaterialCost(String arg) throws PhoenixException
  {
    setCost(173, arg);
  }
  public void setProjectCheckoutFlag(String arg) throws PhoenixException
  {
    setBoolean(174, arg);
  }
  public void setProjectNameSepChar(String arg) throws PhoenixException
  {
    setStringValue(175, arg);
  }
  public void setProjectChngEffCmpPctFlag(String arg) throws PhoenixException
  {
    setBoolean(176, arg);
  }
  public void setRsrcCanMarkAssgAsCompleted(String arg) throws PhoenixException
  {
    setBoolean(177, arg);
  }
  public void setRsrcCanViewInactiveActv(String arg) throws PhoenixException
  {
    setBoolean(178, arg);
  }
  public void setProjectAllowCompleteFlag(String arg) throws PhoenixException
  {
    setBoolean(179, arg);
  }
  public void setProjectAllowNegActUnitsFlag(String arg) throws PhoenixException
  {
    setBoolean(180, arg);
  }
  public void setProjectRsrcSelfAddFlag(String arg) throws PhoenixException
  {
    setBoolean(181, arg);
  }
  public void setProjectRsrcMultiAssignFlag(String arg) throws PhoenixException
  {
    setBoolean(182, arg);
  }
  public void setProjectPhysicalPctCptUseSteps(String arg) throws PhoenixException
  {
    setBoolean(183, arg);
  }
  public void setProjectCostQtyRecalcFlag(String arg) throws PhoenixException
  {
    setBoolean(186, arg);
  }
  public void setProjectCriticalDrtnHrCnt(String arg) throws PhoenixException
  {
    setDuration(187, arg);
  }
  public void setAtCompletionDuration(String arg) throws PhoenixException
  {
    setDuration(188, arg);
  }
  public void setDurationVariance(String arg) throws PhoenixException
  {
    setDuration(189, arg);
  }
  public void setStartDateVariance(String arg) throws PhoenixException
  {
    setDuration(190, arg);
  }
  public void setProjectTaskCodeStep(String arg) throws PhoenixException
  {
    setIntValue(191, arg);
  }
  public void setActivityCount(String arg) throws PhoenixException
  {
    setIntValue(193, arg);
  }
  public void setActualCompletedActCount(String arg) throws PhoenixException
  {
    setIntValue(194, arg);
  }
  public void setActualInProgressActCount(String arg) throws PhoenixException
  {
    setIntValue(195, arg);
  }
  public void setActualNotStartedActCount(String arg) throws PhoenixException
  {
    setIntValue(196, arg);
  }
  public void setBaselineCompletedActCount(String arg) throws PhoenixException
  {
    setIntValue(197, arg);
  }
  public void setBaselineInProgressActCount(String arg) throws PhoenixException
  {
    setIntValue(198, arg);
  }
  public void setBaselineNotStartedActCount(String arg) throws PhoenixException
  {
    setIntValue(199, arg);
  }
  public void setAtCompletionLaborCost(String arg) throws PhoenixException
  {
    setCost(200, arg);
  }
  public void setAtCompletionNonlaborCost(String arg) throws PhoenixException
  {
    setCost(201, arg);
  }
  public void setAtCompletionMaterialCost(String arg) throws PhoenixException
  {
    setCost(202, arg);
  }
  public void setVarianceTotalCost(String arg) throws PhoenixException
  {
    setCost(203, arg);
  }
  public void setTotalFloat(String arg) throws PhoenixException
  {
    setDuration(204, arg);
  }
  public void setProjectTaskCodePrefix(String arg) throws PhoenixException
  {
    setStringValue(205, arg);
  }
  public void setProjectTaskCodeBase(String arg) throws PhoenixException
  {
    setIntValue(206, arg);
  }
  public void setProjectAddedBy(String arg) throws PhoenixException
  {
    setStringValue(207, arg);
  }
  public void setProjectAddDate(String arg) throws PhoenixException
  {
    setDate(208, arg);
  }
  /**
   * Enum round trip. It shares index 209 with getProjectDefaultPctCptType.
   */
  public void setProjectDefaultPctCptType(String arg) throws PhoenixException
  {
    setStringValue(209, PercentCompleteType.getPercentCompleteType(arg).toString());
  }
  /**
   * Enum round trip. It shares index 210 with getProjectDefaultDurationType.
   */
  public void setProjectDefaultDurationType(String arg) throws PhoenixException
  {
    setStringValue(210, DurationType.getDurationType(arg).toString());
  }
  public void setProjectFiscalYearStartMonthNum(String arg) throws PhoenixException
  {
    setIntValue(212, arg);
  }
  public void setProjectPriority(String arg) throws PhoenixException
  {
    setIntValue(214, arg);
  }
  /**
   * Enum round trip. It shares index 215 with getProjectRiskLevel.
   */
  public void setProjectRiskLevel(String arg) throws PhoenixException
  {
    setStringValue(215, ProjectRiskLevel.getProjectRiskLevel(arg).toString());
  }
  public void setProjectStrategicPriority(String arg) throws PhoenixException
  {
    setIntValue(216, arg);
  }
  public void setProjectScheduledFinish(String arg) throws PhoenixException
  {
    setEndDate2(217, arg);
  }
  public void setProjectGuid(String arg) throws PhoenixException
  {
    setStringValue(218, arg);
  }
  public void setProjectForecastStart(String arg) throws PhoenixException
  {
    setBeginDate(219, arg);
  }
  public void setSummarizedDataDate(String arg) throws PhoenixException
  {
    setDate(220, arg);
  }
  public void setWebsiteRootDirectory(String arg) throws PhoenixException
  {
    setStringValue(221, arg);
  }
  public void setPerformancePercentComplete(String arg) throws PhoenixException
  {
    setPercent(224, arg);
  }
  public void setPerformancePercentCompleteLU(String arg) throws PhoenixException
  {
    setPercent(226, arg);
  }
  public void setSchedulePercentComplete(String arg) throws PhoenixException
  {
    setPercent(227, arg);
  }
  public void setUnitsPercentComplete(String arg) throws PhoenixException
  {
    setPercent(228, arg);
  }
  public void setSchedulePercentCompleteLU(String arg) throws PhoenixException
  {
    setPercent(229, arg);
  }
  public void setCostOverBudget(String arg) throws PhoenixException
  {
    setCost(230, arg);
  }
  public void setCostOverBudgetLaborUnits(String arg) throws PhoenixException
  {
    setUnit(231, arg);
  }
  public void setCostOverBudgetPercent(String arg) throws PhoenixException
  {
    setPercent(232, arg);
  }
  public void setCostOverBudgetLUPercent(String arg) throws PhoenixException
  {
    setPercent(233, arg);
  }
  public void setActualProgressDate(String arg) throws PhoenixException
  {
    setEndDate2(234, arg);
  }
  public void setActualDuration(String arg) throws PhoenixException
  {
    setDuration(235, arg);
  }
  public void setDurationBehindSchedule(String arg) throws PhoenixException
  {
    setDuration(236, arg);
  }
  public void setDurationBehindScheduleLU(String arg) throws PhoenixException
  {
    setDuration(237, arg);
  }
  public void setDurationPercentOfPlanned(String arg) throws PhoenixException
  {
    setPercent(238, arg);
  }
  public void setExpenseCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(239, arg);
  }
  public void setLaborCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(240, arg);
  }
  public void setMaterialCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(241, arg);
  }
  public void setNonlaborCostPercentComplete(String arg) throws PhoenixException
  {
    setPercent(242, arg);
  }
  public void setDurationBehindSchedulePercent(String arg) throws PhoenixException
  {
    setPercent(243, arg);
  }
  public void setDurationBehindScheduleLUPercent(String arg) throws PhoenixException
  {
    setPercent(244, arg);
  }
  public void setScheduleToDateVariance(String arg) throws PhoenixException
  {
    setDuration(245, arg);
  }
  public void setProjectedCompletionVariance(String arg) throws PhoenixException
  {
    setDuration(246, arg);
  }
  public void setForecastAtCompletionSV(String arg) throws PhoenixException
  {
    setDuration(247, arg);
  }
  public void setForecastAtCompletionSVPercent(String arg) throws PhoenixException
  {
    setPercent(248, arg);
  }
  public void setForecastAtCompletionCV(String arg) throws PhoenixException
  {
    setCost(249, arg);
  }
  public void setForecastAtCompletionCVLU(String arg) throws PhoenixException
  {
    setUnit(250, arg);
  }
  public void setForecastAtCompletionCVPercent(String arg) throws PhoenixException
  {
    setPercent(251, arg);
  }
  public void setForecastAtCompCVLUPercent(String arg) throws PhoenixException
  {
    setPercent(252, arg);
  }
  public void setEVForecastAtCompletionSV(String arg) throws PhoenixException
  {
    setCost(253, arg);
  }
  public void setEVForecastAtCompletionSVLU(String arg) throws PhoenixException
  {
    setUnit(254, arg);
  }
  public void setEVForecastAtCompletionCV(String arg) throws PhoenixException
  {
    setCost(255, arg);
  }
  public void setEVForecastAtCompletionCVLU(String arg) throws PhoenixException
  {
    setUnit(256, arg);
  }
  public void setBudgetStartDate(String arg) throws PhoenixException
  {
    setBeginDate(258, arg);
  }
  public void setBudgetFinishDate(String arg) throws PhoenixException
  {
    setEndDate2(259, arg);
  }
  public void setAnnualDiscountRate(String arg) throws PhoenixException
  {
    setFormattedDouble(260, arg);
  }
  /**
   * Enum round trip. It shares index 261 with getDiscountApplicationPeriod.
   */
  public void setDiscountApplicationPeriod(String arg) throws PhoenixException
  {
    setStringValue(261, DiscountApplicationPeriod.getDiscountApplicationPeriod(arg).toString());
  }
  public void setTotalSpendingPlanPV(String arg) throws PhoenixException
  {
    setCost(262, arg);
  }
  public void setTotalBenefitPlanPV(String arg) throws PhoenixException
  {
    setCost(263, arg);
  }
  public void setNetPresentValue(String arg) throws PhoenixException
  {
    setCost(264, arg);
  }
  public void setReturnOnInvestment(String arg) throws PhoenixException
  {
    setPercent(265, arg);
  }
  public void setPaybackPeriod(String arg) throws PhoenixException
  {
    setIntValue(266, arg);
  }
  /**
   * Enum round trip. It shares index 267 with getRateTypeDefault.
   */
  public void setRateTypeDefault(String arg) throws PhoenixException
  {
    setStringValue(267, RateTypeDefault.getRateTypeDefault(arg).toString());
  }
  public void setRateTypeTitle(String arg) throws PhoenixException
  {
    setStringValue(268, arg);
  }
  /**
   * Spread fields take a Spread object rather than text. Index 271 has no setter here.
   */
  public void setSpendingPlan(Spread arg) throws PhoenixException
  {
    setSpread(269, arg);
  }
  public void setBenefitPlan(Spread arg) throws PhoenixException
  {
    setSpread(270, arg);
  }
  public void setSpendingPlanPV(Spread arg) throws PhoenixException
  {
    setSpread(272, arg);
  }
  public void setBenefitPlanPV(Spread arg) throws PhoenixException
  {
    setSpread(273, arg);
  }
  public void setNetPresentValueSpread(Spread arg) throws PhoenixException
  {
    setSpread(274, arg);
  }
  /**
   * Indexes jump from 274 to 328, and the fields between them are only read through getters.
   */
  public void setProjectScore(String arg) throws PhoenixException
  {
    setIntValue(328, arg);
  }
  public void setSelectedCodesAssigned(String arg) throws PhoenixException
  {
    setBoolean(329, arg);
  }
  public void setAnticipatedFinish(String arg) throws PhoenixException
  {
    setEndDate2(333, arg);
  }
  public void setAnticipatedStart(String arg) throws PhoenixException
  {
    setBeginDate(334, arg);
  }
  public void setIndependentETCTotalCost(String arg) throws PhoenixException
  {
    setCost(335, arg);
  }
  public void setIndependentETCLaborUnits(String arg) throws PhoenixException
  {
    setUnit(336, arg);
  }
  public void setCurrentVariance(String arg) throws PhoenixException
  {
    setCost(337, arg);
  }
  public void setUndistributedCurrentVariance(String arg) throws PhoenixException
  {
    setCost(338, arg);
  }
  public void setUnallocatedBudget(String arg) throws PhoenixException
  {
    setCost(339, arg);
  }
  public void setProposedBudget(String arg) throws PhoenixException
  {
    setCost(340, arg);
  }
  public void setProjectCodeTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(341, arg);
  }
  public void setActivityCodeTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(342, arg);
  }
  public void setUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(343, arg);
  }
  public void setProjectUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(344, arg);
  }
  public void setActivityUDFTypesAssigned(String arg) throws PhoenixException
  {
    setStringValue(345, arg);
  }
  /**
   * Older single-string form of the invited users at index 363. The array forms use index 364.
   */
  @Deprecated
  public void setInvitedUserIdList(String arg) throws PhoenixException
  {
    setStringValue(363, arg);
  }
  /**
   * Replaces one entry of the list at index 364. The whole-array overload below replaces the full
   * list.
   */
  public void setInvitedUserIdArray(int index, String arg) throws PhoenixException
  {
    setListItem(364, index, arg);
  }
  public void setInvitedUserIdArray(String[] arg) throws PhoenixException
  {
    setStringArray(364, arg);
  }
  /**
   * Entry-level and whole-list writes for the list at index 365.
   */
  public void setIssueFormIdArray(int index, String arg) throws PhoenixException
  {
    setListItem(365, index, arg);
  }
  public void setIssueFormIdArray(String[] arg) throws PhoenixException
  {
    setStringArray(365, arg);
  }
  public void setProjectMSPManagedFlag(String arg) throws PhoenixException
  {
    setBoolean(366, arg);
  }
  public void setCheckedOutDate(String arg) throws PhoenixException
  {
    setDate(367, arg);
  }
  public void setCheckedOutUserId(String arg) throws PhoenixException
  {
    setObjectId(368, arg);
  }
  public void setCheckedOutUserName(String arg) throws PhoenixException
  {
    setStringValue(369, arg);
  }
  public void setActivitiesView(String arg) throws PhoenixException
  {
    setStringValue(370, arg);
  }
  public void setUseProjectBaselineForEV(String arg) throws PhoenixException
  {
    setBoolean(376, arg);
  }
  public void setLastBaselineUpdateDate(String arg) throws PhoenixException
  {
    setDate(377, arg);
  }
  public void setHasOBSAccess(String arg) throws PhoenixException
  {
    setBoolean(378, arg);
  }
  public void setIsInvited(String arg) throws PhoenixException
  {
    setBoolean(379, arg);
  }
  public void setIsProjectOwner(String arg) throws PhoenixException
  {
    setBoolean(380, arg);
  }
  public void setIsProjectMember(String arg) throws PhoenixException
  {
    setBoolean(381, arg);
  }
  /**
   * Uses setYesNo, unlike the other flags, which use setBoolean. getIsBaseline likewise reads back
   * through formatYesNo.
   */
  public void setIsBaseline(String arg) throws PhoenixException
  {
    setYesNo(382, arg);
  }
  public void setExternalCRKey(String arg) throws PhoenixException
  {
    setStringValue(385, arg);
  }
  /**
   * Enum round trip. It shares index 387 with getIntegratedProjectType.
   */
  public void setIntegratedProjectType(String arg) throws PhoenixException
  {
    setStringValue(387, IntegratedProjectType.getIntegratedProjectType(arg).toString());
  }

  // Field Getters
  public String getWbsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WbsId);
  }
  public String getParentWbsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentWbsId);
  }
  public String getProjectWbsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectWbsId);
  }
  /**
   * Has no setter, like the other name and path lookups here, so it is read-only through this
   * class.
   */
  public String getParentWbsName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentWbsName);
  }
  public String getProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectId);
  }
  public String getPhaseId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PhaseId);
  }
  public String getPhaseName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PhaseName);
  }
  public String getBasetypeId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BasetypeId);
  }
  public String getParentNames() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ParentNames);
  }
  public String getBaselineType() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineType);
  }
  /**
   * Boolean fields written with setBoolean are read back through formatEnum, so the returned text
   * is the formatted form, not the text passed in.
   */
  public String getProjectAddActualToRemaining() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddActualToRemaining);
  }
  public String getProjectActualPercentLinkFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActualPercentLinkFlag);
  }
  public String getProjectActualThisPeriod() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActualThisPeriod);
  }
  /**
   * Returns the localized description for the session, not the stored code. Passing this result
   * back to the setter is only valid if the enum lookup accepts descriptions.
   */
  public String getProjectDefaultActivityType() throws PhoenixException
  {
    // Reads the unformatted stored code so the enum lookup gets the same form the setter wrote.
    String sType = getRawString(13);
    ActivityType type = ActivityType.getActivityType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectSummaryAssignmentLevel() throws PhoenixException
  {
    String sType = getRawString(14);
    SummaryAssignmentLevel type = SummaryAssignmentLevel.getSummaryAssignmentLevel(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectCriticalPathType() throws PhoenixException
  {
    String sType = getRawString(15);
    CriticalActivityPathType type = CriticalActivityPathType.getCriticalActivityPathType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectTaskCodePrefixFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodePrefixFlag);
  }
  public String getResourceId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceId);
  }
  public String getResourceUserId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceUserId);
  }
  public String getResourceShortName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceShortName);
  }
  public String getResourceName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ResourceName);
  }
  public String getProjectLinkRemainingToPlanned() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLinkRemainingToPlanned);
  }
  public String getProjectSetPlannedToRemaining() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectSetPlannedToRemaining);
  }
  public String getDriveActivityDatesDefault() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DriveActivityDatesDefault);
  }
  public String getSummaryBaselineProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineProjectId);
  }
  public String getSummaryBaselineProjectName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineProjectName);
  }
  /**
   * Has no setter and is read as a time value.
   */
  public String getSummaryBaselineDataDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryBaselineDataDate);
  }
  public String getProjectProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectProjectId);
  }
  public String getProjectOriginalId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectOriginalId);
  }
  public String getSourceProjectId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SourceProjectId);
  }
  public String getProjectCodeId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCodeId);
  }
  public String getName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_Name);
  }
  public String getShortName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ShortName);
  }
  public String getShortNamePath() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ShortNamePath);
  }
  public String getObsId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsId);
  }
  public String getObsUserIds() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsUserIds);
  }
  public String getProjectFlag() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectFlag);
  }
  public String getProjectProjectFlag() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectProjectFlag);
  }
  public String getProjwbsType() throws PhoenixException
  {
    String sType = getRawString(45);
    ProjwbsType type = ProjwbsType.getProjwbsType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectCalendarId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCalendarId);
  }
  public String getProjectCalendarName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCalendarName);
  }
  public String getProjectCostAccountId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCostAccountId);
  }
  public String getObsName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ObsName);
  }
  /**
   * The false argument is passed to every formatCost, formatUnit and formatDuration call in this
   * class. Keep it consistent when adding fields.
   */
  public String getOriginalBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_OriginalBudget, false);
  }
  public String getEarnedValueComputeType() throws PhoenixException
  {
    String sType = getRawString(51);
    EarnedValueComputeType type = EarnedValueComputeType.getEarnedValueComputeType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEarnedValueETCComputeType() throws PhoenixException
  {
    String sType = getRawString(52);
    EarnedValueETCComputeType type = EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEarnedValueETCUserValue() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueETCUserValue, false);
  }
  public String getEarnedValueUserPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueUserPercent);
  }
  public String getSequenceNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SequenceNum);
  }
  public String getMaxSequenceNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaxSequenceNum);
  }
  public String getGuid() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_Guid);
  }
  public String getStatusCode() throws PhoenixException
  {
    String sType = getRawString(58);
    StatusCode type = StatusCode.getStatusCode(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getEstimatedWeight() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimatedWeight, false);
  }
  public String getSummaryDataFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummaryDataFlag);
  }
  public String getProjectLastRecalcDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLastRecalcDate);
  }
  public String getProjectPlannedStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPlannedStart);
  }
  public String getProjectPlannedFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPlannedFinish);
  }
  public String getProjectMustFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMustFinish);
  }
  public String getProjectActivityPrice() throws PhoenixException
  {
    return formatStrCostPerUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectActivityPrice);
  }
  public String getActualCostACWP() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCostACWP, false);
  }
  public String getPlannedValueCostBCWS() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueCostBCWS, false);
  }
  public String getEarnedValueCostBCWP() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueCostBCWP, false);
  }
  public String getTotalFunding() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalFunding, false);
  }
  /**
   * Index values come back through formatDefault, while percents come back through formatDouble.
   */
  public String getCostPerformanceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPerformanceIndex);
  }
  public String getCostVarianceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceIndex);
  }
  public String getScheduleVarianceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceIndex);
  }
  public String getActualFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualFinish);
  }
  public String getRemainingFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingFinish);
  }
  public String getBaselineCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineCost, false);
  }
  public String getBudgetAtCompletion() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetAtCompletion, false);
  }
  public String getTotalBenefitPlan() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlan, false);
  }
  public String getTotalBenefitPlanTally() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlanTally, false);
  }
  public String getTotalSpendingPlan() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlan, false);
  }
  public String getTotalSpendingPlanTally() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlanTally, false);
  }
  public String getCurrentBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CurrentBudget, false);
  }
  public String getEstimateToComplete() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToComplete, false);
  }
  public String getBLLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLLaborUnits, false);
  }
  public String getPlannedValueLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueLaborUnits, false);
  }
  public String getEarnedValueLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueLaborUnits, false);
  }
  public String getActualLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborUnits, false);
  }
  public String getAtCompletionLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborUnits, false);
  }
  public String getAtCompletionNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborUnits, false);
  }
  public String getBLBudgetedNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLBudgetedNonlaborUnits, false);
  }
  public String getNonlaborUnitsVariance() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonlaborUnitsVariance, false);
  }
  public String getLaborUnitsVariance() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborUnitsVariance, false);
  }
  public String getPlannedLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborUnits, false);
  }
  public String getActualThisPeriodLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodLaborCost, false);
  }
  public String getActualThisPeriodLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodLaborUnits, false);
  }
  public String getActualThisPeriodNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodNonLaborCost, false);
  }
  public String getActualThisPeriodMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodMaterialCost, false);
  }
  public String getActualThisPeriodNonLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodNonLaborUnits, false);
  }
  public String getActualThisPeriodCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualThisPeriodCost, false);
  }
  public String getLaborUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborUnitsPercentComplete);
  }
  public String getNonLaborUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonLaborUnitsPercentComplete);
  }
  public String getCostPercentOfBudget() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPercentOfBudget);
  }
  public String getCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPercentComplete);
  }
  public String getDistributedCurrentBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DistributedCurrentBudget, false);
  }
  public String getFundingSource() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FundingSource);
  }
  public String getSpreadData() throws PhoenixException
  {
    return formatLongString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpreadData);
  }
  public String getTaskSpreadData() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TaskSpreadData);
  }
  public String getStartDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_StartDate);
  }
  public String getFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDate);
  }
  public String getBLStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLStart);
  }
  public String getBLFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLFinish);
  }
  public String getRemainingDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingDuration, false);
  }
  public String getFinishDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDateVariance, false);
  }
  public String getFinishDateVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_FinishDateVariancePercent);
  }
  public String getBLDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BLDuration, false);
  }
  public String getDurationPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationPercentComplete);
  }
  public String getProgressFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProgressFinishDate);
  }
  public String getProjectDataDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectDataDate);
  }
  public String getProjectWebsiteURL() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectWebsiteURL);
  }
  public String getProjectLastSummarizedDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectLastSummarizedDate);
  }
  public String getProjectMaxWBSSumLevel() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMaxWBSSumLevel);
  }
  public String getLastChecksum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastChecksum);
  }
  public String getEstimateToCompleteLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToCompleteLaborUnits, false);
  }
  public String getCostPerformanceIndexLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostPerformanceIndexLaborUnits);
  }
  public String getScheduleVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVariance, false);
  }
  public String getScheduleVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVariancePercent);
  }
  public String getScheduleVarianceLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceLaborUnits, false);
  }
  public String getScheduleVarianceLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleVarianceLUPercent);
  }
  public String getCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVariance, false);
  }
  public String getCostVariancePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVariancePercent);
  }
  public String getCostVarianceLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceLaborUnits, false);
  }
  public String getCostVarianceLaborUnitsPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceLaborUnitsPercent);
  }
  public String getSchedulePerformanceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePerformanceIndex);
  }
  public String getSchedPerfIndexLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedPerfIndexLaborUnits);
  }
  public String getEstimateAtCompletion() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletion, false);
  }
  public String getEstimateAtCompletionLow() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLow, false);
  }
  public String getEstimateAtCompletionHigh() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionHigh, false);
  }
  public String getTotalCostHigh() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostHigh, false);
  }
  public String getTotalCostLow() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostLow, false);
  }
  public String getTotalCostHighPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostHighPercent);
  }
  public String getTotalCostLowPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostLowPercent);
  }
  public String getTotalLaborUnitsHigh() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsHigh, false);
  }
  public String getTotalLaborUnitsLow() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsLow, false);
  }
  public String getTotalLaborUnitsHighPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsHighPercent);
  }
  public String getTotalLaborUnitsLowPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalLaborUnitsLowPercent);
  }
  public String getEstimateAtCompletionLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnits, false);
  }
  public String getEstimateAtCompletionLaborUnitsLow() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsLow, false);
  }
  public String getEstimateAtCompletionLaborUnitsHigh() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionLaborUnitsHigh, false);
  }
  public String getToCompletePerformanceIndex() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ToCompletePerformanceIndex);
  }
  public String getToCompletePerformanceIndexLU() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ToCompletePerformanceIndexLU);
  }
  public String getVACLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_VACLaborUnits, false);
  }
  public String getActualStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualStart);
  }
  public String getRemainingStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingStart);
  }
  public String getForecastDates() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastDates);
  }
  public String getForecastStartDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastStartDate);
  }
  public String getForecastFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastFinishDate);
  }
  public String getActualNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonlaborUnits, false);
  }
  public String getActualLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborCost, false);
  }
  public String getActualNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonLaborCost, false);
  }
  public String getActualMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualMaterialCost, false);
  }
  public String getRemainingCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingCost, false);
  }
  public String getRemainingNonlaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonlaborUnits, false);
  }
  public String getActualExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualExpenseCost, false);
  }
  public String getRemainingLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborUnits, false);
  }
  public String getEstimatedTotalCostAC() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimatedTotalCostAC, false);
  }
  public String getProjectedBudgetVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectedBudgetVariance, false);
  }
  public String getRemainingLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborCost, false);
  }
  public String getRemainingNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonLaborCost, false);
  }
  public String getRemainingMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingMaterialCost, false);
  }
  public String getRemainingExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingExpenseCost, false);
  }
  public String getBaseExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseExpenseCost, false);
  }
  public String getBaseLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborCost, false);
  }
  public String getBaseNonLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonLaborCost, false);
  }
  public String getBaseMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseMaterialCost, false);
  }
  public String getProjectCheckoutFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCheckoutFlag);
  }
  public String getProjectNameSepChar() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectNameSepChar);
  }
  public String getProjectChngEffCmpPctFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectChngEffCmpPctFlag);
  }
  public String getRsrcCanMarkAssgAsCompleted() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RsrcCanMarkAssgAsCompleted);
  }
  public String getRsrcCanViewInactiveActv() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RsrcCanViewInactiveActv);
  }
  public String getProjectAllowCompleteFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAllowCompleteFlag);
  }
  public String getProjectAllowNegActUnitsFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAllowNegActUnitsFlag);
  }
  public String getProjectRsrcSelfAddFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectRsrcSelfAddFlag);
  }
  public String getProjectRsrcMultiAssignFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectRsrcMultiAssignFlag);
  }
  public String getProjectPhysicalPctCptUseSteps() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPhysicalPctCptUseSteps);
  }
  public String getProjectSumOnlyFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectSumOnlyFlag);
  }
  public String getProjectBatchSumFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectBatchSumFlag);
  }
  public String getProjectCostQtyRecalcFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCostQtyRecalcFlag);
  }
  public String getProjectCriticalDrtnHrCnt() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCriticalDrtnHrCnt, false);
  }
  public String getAtCompletionDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionDuration, false);
  }
  public String getDurationVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationVariance, false);
  }
  public String getStartDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_StartDateVariance, false);
  }
  public String getProjectTaskCodeStep() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodeStep);
  }
  public String getTotalActivityCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalActivityCount);
  }
  public String getActivityCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityCount);
  }
  public String getActualCompletedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCompletedActCount);
  }
  public String getActualInProgressActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualInProgressActCount);
  }
  public String getActualNotStartedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNotStartedActCount);
  }
  public String getBaselineCompletedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineCompletedActCount);
  }
  public String getBaselineInProgressActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineInProgressActCount);
  }
  public String getBaselineNotStartedActCount() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaselineNotStartedActCount);
  }
  public String getAtCompletionLaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborCost, false);
  }
  public String getAtCompletionNonlaborCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborCost, false);
  }
  public String getAtCompletionMaterialCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionMaterialCost, false);
  }
  public String getVarianceTotalCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_VarianceTotalCost, false);
  }
  public String getTotalFloat() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalFloat, false);
  }
  public String getProjectTaskCodePrefix() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodePrefix);
  }
  public String getProjectTaskCodeBase() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectTaskCodeBase);
  }
  public String getProjectAddedBy() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddedBy);
  }
  public String getProjectAddDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectAddDate);
  }
  public String getProjectDefaultPctCptType() throws PhoenixException
  {
    String sType = getRawString(209);
    PercentCompleteType type = PercentCompleteType.getPercentCompleteType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectDefaultDurationType() throws PhoenixException
  {
    String sType = getRawString(210);
    DurationType type = DurationType.getDurationType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectFiscalYearStartMonthNum() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectFiscalYearStartMonthNum);
  }
  public String getProjectPriority() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectPriority);
  }
  public String getProjectRiskLevel() throws PhoenixException
  {
    String sType = getRawString(215);
    ProjectRiskLevel type = ProjectRiskLevel.getProjectRiskLevel(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getProjectStrategicPriority() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectStrategicPriority);
  }
  public String getProjectScheduledFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectScheduledFinish);
  }
  public String getProjectGuid() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectGuid);
  }
  public String getProjectForecastStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectForecastStart);
  }
  public String getSummarizedDataDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SummarizedDataDate);
  }
  public String getWebsiteRootDirectory() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WebsiteRootDirectory);
  }
  public String getActivityPrimaryResoures() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityPrimaryResoures);
  }
  public String getLinkActualThisPeriod() throws PhoenixException
  {
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LinkActualThisPeriod);
  }
  public String getPerformancePercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PerformancePercentComplete);
  }
  public String getPerformancePercentCompleteLU() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PerformancePercentCompleteLU);
  }
  public String getSchedulePercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePercentComplete);
  }
  public String getUnitsPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UnitsPercentComplete);
  }
  public String getSchedulePercentCompleteLU() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SchedulePercentCompleteLU);
  }
  public String getCostOverBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudget, false);
  }
  public String getCostOverBudgetLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetLaborUnits, false);
  }
  public String getCostOverBudgetPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetPercent);
  }
  public String getCostOverBudgetLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostOverBudgetLUPercent);
  }
  public String getActualProgressDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualProgressDate);
  }
  public String getActualDuration() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualDuration, false);
  }
  public String getDurationBehindSchedule() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindSchedule, false);
  }
  public String getDurationBehindScheduleLU() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindScheduleLU, false);
  }
  public String getDurationPercentOfPlanned() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationPercentOfPlanned);
  }
  public String getExpenseCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExpenseCostPercentComplete);
  }
  public String getLaborCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborCostPercentComplete);
  }
  public String getMaterialCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaterialCostPercentComplete);
  }
  public String getNonlaborCostPercentComplete() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonlaborCostPercentComplete);
  }
  public String getDurationBehindSchedulePercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindSchedulePercent);
  }
  public String getDurationBehindScheduleLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_DurationBehindScheduleLUPercent);
  }
  public String getScheduleToDateVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ScheduleToDateVariance, false);
  }
  public String getProjectedCompletionVariance() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectedCompletionVariance, false);
  }
  public String getForecastAtCompletionSV() throws PhoenixException
  {
    return formatDuration(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionSV, false);
  }
  public String getForecastAtCompletionSVPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionSVPercent);
  }
  public String getForecastAtCompletionCV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCV, false);
  }
  public String getForecastAtCompletionCVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCVLU, false);
  }
  public String getForecastAtCompletionCVPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompletionCVPercent);
  }
  public String getForecastAtCompCVLUPercent() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ForecastAtCompCVLUPercent);
  }
  public String getEVForecastAtCompletionSV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionSV, false);
  }
  public String getEVForecastAtCompletionSVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionSVLU, false);
  }
  public String getEVForecastAtCompletionCV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionCV, false);
  }
  public String getEVForecastAtCompletionCVLU() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EVForecastAtCompletionCVLU, false);
  }
  public String getBudgetStartDate() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetStartDate);
  }
  public String getBudgetFinishDate() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetFinishDate);
  }
  public String getAnnualDiscountRate() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnnualDiscountRate);
  }
  public String getDiscountApplicationPeriod() throws PhoenixException
  {
    String sType = getRawString(261);
    DiscountApplicationPeriod type = DiscountApplicationPeriod.getDiscountApplicationPeriod(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getTotalSpendingPlanPV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalSpendingPlanPV, false);
  }
  public String getTotalBenefitPlanPV() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalBenefitPlanPV, false);
  }
  public String getNetPresentValue() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NetPresentValue, false);
  }
  public String getReturnOnInvestment() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ReturnOnInvestment);
  }
  public String getPaybackPeriod() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PaybackPeriod);
  }
  public String getRateTypeDefault() throws PhoenixException
  {
    String sType = getRawString(267);
    RateTypeDefault type = RateTypeDefault.getRateTypeDefault(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
  public String getRateTypeTitle() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RateTypeTitle);
  }
  /**
   * Returns a FormattedSpread built from the field, not the Spread object given to the matching
   * setter.
   */
  public com.pelsavia.common.value.FormattedSpread getSpendingPlan() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpendingPlan);
  }
  public com.pelsavia.common.value.FormattedSpread getBenefitPlan() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BenefitPlan);
  }
  public com.pelsavia.common.value.FormattedSpread getSpendingPlanPV() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SpendingPlanPV);
  }
  public com.pelsavia.common.value.FormattedSpread getBenefitPlanPV() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BenefitPlanPV);
  }
  public com.pelsavia.common.value.FormattedSpread getNetPresentValueSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NetPresentValueSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedNonLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedNonLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedNonlaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedNonlaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getACWPSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ACWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBCWSSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BCWSSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBCWPSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BCWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEstimateToCompleteSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateToCompleteSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getETCLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ETCLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseNonlaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonlaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseNonLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseNonLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEarnedValueLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EarnedValueLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedValueLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedValueLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEstimateAtCompletionSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EstimateAtCompletionSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getEACLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionLaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionLaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionNonlaborCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionNonlaborCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionExpenseCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionExpenseCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPlannedMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PlannedMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getActualMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getRemainingMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_RemainingMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getAtCompletionMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getBaseMaterialCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BaseMaterialCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodActualLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodActualLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodActualCostSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodActualCostSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWPLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWPLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWPSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWPSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWSLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWSLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodBCWSSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodBCWSSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodEACLaborUnitsSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodEACLaborUnitsSpread);
  }
  public com.pelsavia.common.value.FormattedSpread getPastPeriodEACSpread() throws PhoenixException
  {
    return formatSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PastPeriodEACSpread);
  }
  public String getProjectScore() throws PhoenixException
  {
    return formatBoolean(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectScore);
  }
  public String getSelectedCodesAssigned() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SelectedCodesAssigned);
  }
  /**
   * Cast to WBSSpread. The field's stored spread must be that type, or a ClassCastException is
   * thrown.
   */
  public com.pelsavia.common.value.spread.WBSSpread getWBSSpread() throws PhoenixException
  {
    return (com.pelsavia.common.value.spread.WBSSpread)getSpread(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_WBSSpread);
  }
  /**
   * Reads one element of the spread list at index 331. The no-argument overload returns the whole
   * array.
   */
  public com.pelsavia.common.value.spread.ProjectResourceSpread getProjectResourceSpread(int index) throws PhoenixException
  {
    return (com.pelsavia.common.value.spread.ProjectResourceSpread)getBaseSpreadAt(331, index);
  }
  /**
   * Array cast. The stored array's runtime type must be ProjectResourceSpread[], not merely an
   * array holding such objects.
   */
  public com.pelsavia.common.value.spread.ProjectResourceSpread[] getProjectResourceSpread() throws PhoenixException
  {
    return (com.pelsavia.common.value.spread.ProjectResourceSpread[])getBaseSpreads(331);
  }
  /**
   * One element of the spread list at index 332.
   */
  public com.pelsavia.common.value.spread.ProjectRoleSpread getProjectRoleSpread(int index) throws PhoenixException
  {
    return (com.pelsavia.common.value.spread.ProjectRoleSpread)getBaseSpreadAt(332, index);
  }
  /**
   * Array cast, as for getProjectResourceSpread.
   */
  public com.pelsavia.common.value.spread.ProjectRoleSpread[] getProjectRoleSpread() throws PhoenixException
  {
    return (com.pelsavia.common.value.spread.ProjectRoleSpread[])getBaseSpreads(332);
  }
  public String getAnticipatedFinish() throws PhoenixException
  {
    return formatDateTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnticipatedFinish);
  }
  public String getAnticipatedStart() throws PhoenixException
  {
    return formatTime(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AnticipatedStart);
  }
  public String getIndependentETCTotalCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IndependentETCTotalCost, false);
  }
  public String getIndependentETCLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IndependentETCLaborUnits, false);
  }
  public String getCurrentVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CurrentVariance, false);
  }
  public String getUndistributedCurrentVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UndistributedCurrentVariance, false);
  }
  public String getUnallocatedBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UnallocatedBudget, false);
  }
  public String getProposedBudget() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProposedBudget, false);
  }
  public String getProjectCodeTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectCodeTypesAssigned);
  }
  public String getActivityCodeTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityCodeTypesAssigned);
  }
  public String getUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UDFTypesAssigned);
  }
  public String getProjectUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectUDFTypesAssigned);
  }
  public String getActivityUDFTypesAssigned() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivityUDFTypesAssigned);
  }
  public String getActualValueByLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualValueByLaborUnits, false);
  }
  public String getAccountingVarianceByLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AccountingVarianceByLaborUnits, false);
  }
  public String getAccountingVarianceByCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AccountingVarianceByCost, false);
  }
  public String getBudgetAtCompletionByLaborUnits() throws PhoenixException
  {
    return formatUnit(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_BudgetAtCompletionByLaborUnits, false);
  }
  public String getCostVarianceIndexByLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CostVarianceIndexByLaborUnits);
  }
  public String getSVIByLaborUnits() throws PhoenixException
  {
    return formatDefault(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SVIByLaborUnits);
  }
  public String getEACLowPercentByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACLowPercentByLaborUnits);
  }
  public String getEACHighPercentByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_EACHighPercentByLaborUnits);
  }
  public String getPPCByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_PPCByLaborUnits);
  }
  public String getSPCByLaborUnits() throws PhoenixException
  {
    return formatDouble(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_SPCByLaborUnits);
  }
  public String getActualTotalCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActualTotalCost, false);
  }
  public String getAtCompletionExpenseCost() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_AtCompletionExpenseCost, false);
  }
  public String getTotalCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_TotalCostVariance, false);
  }
  public String getLaborCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LaborCostVariance, false);
  }
  public String getMaterialCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_MaterialCostVariance, false);
  }
  public String getNonLaborCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_NonLaborCostVariance, false);
  }
  public String getExpenseCostVariance() throws PhoenixException
  {
    return formatCost(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExpenseCostVariance, false);
  }
  /**
   * Reads the older single-string field. The array getters below read index 364.
   */
  @Deprecated
  public String getInvitedUserIdList() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_InvitedUserIdList);
  }
  /**
   * Reads one entry by position from the list at index 364.
   */
  public String getInvitedUserIdArray(int index) throws PhoenixException
  {
    return getListItem(364, index);
  }
  public String[] getInvitedUserIdArray() throws PhoenixException
  {
    return getStringArray(364);
  }
  public String getIssueFormIdArray(int index) throws PhoenixException
  {
    return getListItem(365, index);
  }
  public String[] getIssueFormIdArray() throws PhoenixException
  {
    return getStringArray(365);
  }
  public String getProjectMSPManagedFlag() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectMSPManagedFlag);
  }
  public String getCheckedOutDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutDate);
  }
  public String getCheckedOutUserId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutUserId);
  }
  public String getCheckedOutUserName() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CheckedOutUserName);
  }
  public String getActivitiesView() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ActivitiesView);
  }
  public String getLastFinancialPeriodId() throws PhoenixException
  {
    return formatIntAsString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastFinancialPeriodId);
  }
  public String getCreateDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CreateDate);
  }
  public String getLastUpdateDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastUpdateDate);
  }
  public String getCreateUser() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_CreateUser);
  }
  public String getLastUpdateUser() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastUpdateUser);
  }
  public String getUseProjectBaselineForEV() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_UseProjectBaselineForEV);
  }
  public String getLastBaselineUpdateDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastBaselineUpdateDate);
  }
  public String getHasOBSAccess() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_HasOBSAccess);
  }
  public String getIsInvited() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsInvited);
  }
  public String getIsProjectOwner() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsProjectOwner);
  }
  public String getIsProjectMember() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsProjectMember);
  }
  public String getIsBaseline() throws PhoenixException
  {
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsBaseline);
  }
  public String getIsScenario() throws PhoenixException
  {
    return formatYesNo(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_IsScenario);
  }
  public String getProjectHasManualCurveAssignment() throws PhoenixException
  {
    return formatEnum(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ProjectHasManualCurveAssignment);
  }
  public String getExternalCRKey() throws PhoenixException
  {
    return formatString(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_ExternalCRKey);
  }
  public String getLastApplyActualsDate() throws PhoenixException
  {
    return formatDate(com.pelsavia.bo.schema.def.ProjwbsDef.FLD_LastApplyActualsDate);
  }
  public String getIntegratedProjectType() throws PhoenixException
  {
    String sType = getRawString(387);
    IntegratedProjectType type = IntegratedProjectType.getIntegratedProjectType(sType);
    return type.getDescription(sessionCommands.getStringLocalizer());
  }
}
