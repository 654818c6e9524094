/*
 * Wraps one WBS row of a project as a typed facade over the generic field store of BusinessObject.
 * Each accessor pairs a ProjwbsDef column constant with an inherited read or write helper chosen
 * by the value type, such as setCost with getCost, setIdField with getIdField, or setSpread with
 * getSpreadField. Both constructors bind the object to ProjwbsDef.PROJWBS_DEF, one with a caller's
 * ObjectId and one with null. Enum columns are written as the enum's toString text and rebuilt on
 * read by that enum's static lookup; nine of these setters refuse a null or NULL value with
 * PhoenixException before writing. Many columns are read-only here, four are addressed by element
 * index, and the class declares no fields of its own.
 */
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
   * Binds the object to PROJWBS_DEF and passes null where the other constructor passes a caller's
   * ObjectId; what a null id means is decided by the base constructor, not here.
   */
  public Projwbs()
    throws PhoenixException
  {
    super(ProjwbsDef.PROJWBS_DEF,null);
  }

  /**
   * Forwards objID without a null check, so a null argument reaches the base constructor exactly
   * as in the no-argument form.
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
    // Writes the WBS id column through setIdField; getWbsId reads the same column with getIdField,
    // so the pair round-trips whatever ObjectId the base helpers accept.
    setIdField(ProjwbsDef.ID_WbsId,wbsId);
  }

  public void setParentWbsId(ObjectId parentWbsId)
    throws PhoenixException
  {
    // Nothing in this setter compares the parent id with the WBS id or the project id, so any
    // ObjectId is handed to setIdField as given.
    setIdField(ProjwbsDef.ID_ParentWbsId,parentWbsId);
  }

  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    // The project WBS id is a column of its own; setting it changes neither ParentWbsId nor WbsId.
    setIdField(ProjwbsDef.ID_ProjectWbsId,projectWbsId);
  }

  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    // Written independently of setProjectProjectId, which targets a different column, so a caller
    // that needs both columns set must call both setters.
    setIdField(ProjwbsDef.ID_ProjectId,projectId);
  }

  public void setPhaseId(ObjectId phaseId)
    throws PhoenixException
  {
    // Only the phase id is written; the phase name column keeps its previous value until
    // setPhaseName is called.
    setIdField(ProjwbsDef.ID_PhaseId,phaseId);
  }

  public void setPhaseName(String phaseName)
    throws PhoenixException
  {
    // Stored as free text with no lookup against PhaseId, so the two phase columns can hold
    // unrelated values if only one is updated.
    setStringField(ProjwbsDef.ID_PhaseName,phaseName);
  }

  public void setBasetypeId(ObjectId basetypeId)
    throws PhoenixException
  {
    // The basetype id goes straight to setIdField; getBaselineType reads a separate String column
    // that this call does not touch.
    setIdField(ProjwbsDef.ID_BasetypeId,basetypeId);
  }

  public void setProjectAddActualToRemaining(boolean projectAddActualToRemaining)
    throws PhoenixException
  {
    // Takes a primitive boolean, so this setter can store only true or false and offers no way to
    // clear the column.
    setBooleanField(ProjwbsDef.ID_ProjectAddActualToRemaining,projectAddActualToRemaining);
  }

  public void setProjectActualPercentLinkFlag(boolean projectActualPercentLinkFlag)
    throws PhoenixException
  {
    // Paired with getProjectActualPercentLinkFlag, which reads the same column through
    // getBooleanField.
    setBooleanField(ProjwbsDef.ID_ProjectActualPercentLinkFlag,projectActualPercentLinkFlag);
  }

  public void setProjectActualThisPeriod(boolean projectActualThisPeriod)
    throws PhoenixException
  {
    // Stored as a boolean, while getLinkActualThisPeriod reads a different column as a YesNo
    // value; no code in this class links the two.
    setBooleanField(ProjwbsDef.ID_ProjectActualThisPeriod,projectActualThisPeriod);
  }

  public void setProjectDefaultActivityType(ActivityType projectDefaultActivityType)
    throws PhoenixException
  {
    // Both a Java null and the enum's own NULL constant are refused, and the throw comes before
    // setStringField, so a rejected call leaves the stored value untouched.
    if (projectDefaultActivityType == null || projectDefaultActivityType == ActivityType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultActivityType cannot be null.");
    }
    else
    {
        // Persisted as the enum's toString text; getProjectDefaultActivityType hands that text to
        // ActivityType.getActivityType, so those two conversions must stay in agreement for the
        // value to survive a round trip.
        setStringField(ProjwbsDef.ID_ProjectDefaultActivityType,projectDefaultActivityType.toString());
    }
  }

  public void setProjectSummaryAssignmentLevel(SummaryAssignmentLevel projectSummaryAssignmentLevel)
    throws PhoenixException
  {
    // No guard precedes this write: a null argument fails with NullPointerException at the
    // toString call, before anything is stored, rather than with the PhoenixException that the
    // guarded enum setters raise.
    setStringField(ProjwbsDef.ID_ProjectSummaryAssignmentLevel,projectSummaryAssignmentLevel.toString());
  }

  public void setProjectCriticalPathType(CriticalActivityPathType projectCriticalPathType)
    throws PhoenixException
  {
    // Same guard as the activity-type setter: null and CriticalActivityPathType.NULL are refused
    // before any write, with a message naming the field.
    if (projectCriticalPathType == null || projectCriticalPathType == CriticalActivityPathType.NULL) 
    {
        throw new PhoenixException("ProjectCriticalPathType cannot be null.");
    }
    else
    {
        // The stored text is converted back by
        // CriticalActivityPathType.getCriticalActivityPathType in the matching getter.
        setStringField(ProjwbsDef.ID_ProjectCriticalPathType,projectCriticalPathType.toString());
    }
  }

  public void setProjectTaskCodePrefixFlag(boolean projectTaskCodePrefixFlag)
    throws PhoenixException
  {
    // Stored as a boolean beside the separate String prefix column that setProjectTaskCodePrefix
    // writes; neither setter changes the other column.
    setBooleanField(ProjwbsDef.ID_ProjectTaskCodePrefixFlag,projectTaskCodePrefixFlag);
  }

  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    // Writing the resource id leaves ResourceShortName, ResourceName and ResourceUserId as they
    // were; the last two are read-only in this class.
    setIdField(ProjwbsDef.ID_ResourceId,resourceId);
  }

  public void setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    // Free text written independently of the resource id, so no consistency between the id and the
    // short name is enforced here.
    setStringField(ProjwbsDef.ID_ResourceShortName,resourceShortName);
  }

  public void setProjectLinkRemainingToPlanned(boolean projectLinkRemainingToPlanned)
    throws PhoenixException
  {
    // Independent of setProjectSetPlannedToRemaining even though both name planned and remaining
    // values; each writes only its own column.
    setBooleanField(ProjwbsDef.ID_ProjectLinkRemainingToPlanned,projectLinkRemainingToPlanned);
  }

  public void setProjectSetPlannedToRemaining(boolean projectSetPlannedToRemaining)
    throws PhoenixException
  {
    // Like the other project option flags, written as a primitive boolean that cannot express an
    // unset value.
    setBooleanField(ProjwbsDef.ID_ProjectSetPlannedToRemaining,projectSetPlannedToRemaining);
  }

  public void setDriveActivityDatesDefault(boolean driveActivityDatesDefault)
    throws PhoenixException
  {
    // Writes only the stored default; nothing in this class applies it to activities.
    setBooleanField(ProjwbsDef.ID_DriveActivityDatesDefault,driveActivityDatesDefault);
  }

  public void setSummaryBaselineProjectId(ObjectId summaryBaselineProjectId)
    throws PhoenixException
  {
    // Only the id is writable; the name and data date of that summary baseline project are exposed
    // through read-only getters.
    setIdField(ProjwbsDef.ID_SummaryBaselineProjectId,summaryBaselineProjectId);
  }

  public void setProjectProjectId(ObjectId projectProjectId)
    throws PhoenixException
  {
    // A separate column from ProjectId, although both hold ObjectId values written with
    // setIdField.
    setIdField(ProjwbsDef.ID_ProjectProjectId,projectProjectId);
  }

  public void setProjectOriginalId(ObjectId projectOriginalId)
    throws PhoenixException
  {
    // Passed to setIdField unchanged; no check ties it to ProjectId or SourceProjectId.
    setIdField(ProjwbsDef.ID_ProjectOriginalId,projectOriginalId);
  }

  public void setSourceProjectId(ObjectId sourceProjectId)
    throws PhoenixException
  {
    // Like the other project id columns, written as given with no cross-check against the ids
    // above.
    setIdField(ProjwbsDef.ID_SourceProjectId,sourceProjectId);
  }

  public void setProjwbsSummaryProjectId(ObjectId projwbsSummaryProjectId)
    throws PhoenixException
  {
    // One of three summary ids written separately; setting this one leaves ProjwbsSummaryId and
    // ProjwbsSummaryWbsId unchanged.
    setIdField(ProjwbsDef.ID_ProjwbsSummaryProjectId,projwbsSummaryProjectId);
  }

  public void setProjwbsSummaryId(ObjectId projwbsSummaryId)
    throws PhoenixException
  {
    // Read back unchanged by getProjwbsSummaryId through getIdField.
    setIdField(ProjwbsDef.ID_ProjwbsSummaryId,projwbsSummaryId);
  }

  public void setProjwbsSummaryWbsId(ObjectId projwbsSummaryWbsId)
    throws PhoenixException
  {
    // The third summary id, again independent of the other two.
    setIdField(ProjwbsDef.ID_ProjwbsSummaryWbsId,projwbsSummaryWbsId);
  }

  public void setName(String name)
    throws PhoenixException
  {
    // Writes the Name column only; UpperName is a separate column that this setter neither derives
    // nor refreshes.
    setStringField(ProjwbsDef.ID_Name,name);
  }

  public void setUpperName(String upperName)
    throws PhoenixException
  {
    // Stored exactly as passed; no case conversion is applied anywhere in this class, so the
    // caller supplies the text to be kept.
    setStringField(ProjwbsDef.ID_UpperName,upperName);
  }

  public void setShortName(String shortName)
    throws PhoenixException
  {
    // The path read by getShortNamePath is a separate read-only column, so changing the short name
    // does not rewrite that path through this class.
    setStringField(ProjwbsDef.ID_ShortName,shortName);
  }

  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    // The project short name sits beside the WBS short name; the two setters write different
    // columns.
    setStringField(ProjwbsDef.ID_ProjectShortName,projectShortName);
  }

  public void setObsId(ObjectId obsId)
    throws PhoenixException
  {
    // Only the OBS id is stored; getObsName and getObsUserIds read columns that this class cannot
    // write.
    setIdField(ProjwbsDef.ID_ObsId,obsId);
  }

  public void setProjectFlag(String projectFlag)
    throws PhoenixException
  {
    // A String column, unlike the boolean project flags, so any text is accepted and passed to
    // setStringField without validation.
    setStringField(ProjwbsDef.ID_ProjectFlag,projectFlag);
  }

  public void setProjectProjectFlag(String projectProjectFlag)
    throws PhoenixException
  {
    // Also text-valued and written independently of setProjectFlag.
    setStringField(ProjwbsDef.ID_ProjectProjectFlag,projectProjectFlag);
  }

  public void setProjwbsType(ProjwbsType projwbsType)
    throws PhoenixException
  {
    // Null and ProjwbsType.NULL are refused with a PhoenixException before any write.
    if (projwbsType == null || projwbsType == ProjwbsType.NULL) 
    {
        throw new PhoenixException("ProjwbsType cannot be null.");
    }
    else
    {
        // Stored as toString text and rebuilt by ProjwbsType.getProjwbsType when read.
        setStringField(ProjwbsDef.ID_ProjwbsType,projwbsType.toString());
    }
  }

  public void setProjectCalendarId(ObjectId projectCalendarId)
    throws PhoenixException
  {
    // The calendar name has a getter but no setter here, so this call changes only the id.
    setIdField(ProjwbsDef.ID_ProjectCalendarId,projectCalendarId);
  }

  public void setProjectCostAccountId(ObjectId projectCostAccountId)
    throws PhoenixException
  {
    // The cost account is held as an ObjectId; nothing here resolves it to an account.
    setIdField(ProjwbsDef.ID_ProjectCostAccountId,projectCostAccountId);
  }

  public void setOriginalBudget(Cost originalBudget)
    throws PhoenixException
  {
    // Written through setCost and read by getOriginalBudget with getCost, so both sides use the
    // same Cost wrapper.
    setCost(ProjwbsDef.ID_OriginalBudget,originalBudget);
  }

  public void setEarnedValueComputeType(EarnedValueComputeType earnedValueComputeType)
    throws PhoenixException
  {
    // Unguarded enum write: the value's toString text is stored, and a null argument stops at
    // toString with NullPointerException before the write.
    setStringField(ProjwbsDef.ID_EarnedValueComputeType,earnedValueComputeType.toString());
  }

  public void setEarnedValueETCComputeType(EarnedValueETCComputeType earnedValueETCComputeType)
    throws PhoenixException
  {
    // Same unguarded pattern; the getter converts back with
    // EarnedValueETCComputeType.getEarnedValueETCComputeType.
    setStringField(ProjwbsDef.ID_EarnedValueETCComputeType,earnedValueETCComputeType.toString());
  }

  public void setEarnedValueETCUserValue(Unit earnedValueETCUserValue)
    throws PhoenixException
  {
    // A Unit value rather than a Cost, so it is written with setUnit and read back with getUnit.
    setUnit(ProjwbsDef.ID_EarnedValueETCUserValue,earnedValueETCUserValue);
  }

  public void setEarnedValueUserPercent(Percent earnedValueUserPercent)
    throws PhoenixException
  {
    // Percent values go through setPercent; no range such as zero to a hundred is checked in this
    // setter.
    setPercent(ProjwbsDef.ID_EarnedValueUserPercent,earnedValueUserPercent);
  }

  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    // An int primitive stored with setInt; no range or ordering against MaxSequenceNum is checked
    // here.
    setInt(ProjwbsDef.ID_SequenceNum,sequenceNum);
  }

  public void setMaxSequenceNum(int maxSequenceNum)
    throws PhoenixException
  {
    // Written independently of SequenceNum; no comparison between the two is made in this class.
    setInt(ProjwbsDef.ID_MaxSequenceNum,maxSequenceNum);
  }

  public void setGuid(String guid)
    throws PhoenixException
  {
    // Stored as plain text with no format check on the identifier.
    setStringField(ProjwbsDef.ID_Guid,guid);
  }

  public void setStatusCode(StatusCode statusCode)
    throws PhoenixException
  {
    // Null and StatusCode.NULL are refused before any write, so a stored status always comes from
    // a concrete constant.
    if (statusCode == null || statusCode == StatusCode.NULL) 
    {
        throw new PhoenixException("StatusCode cannot be null.");
    }
    else
    {
        // The getter rebuilds the constant with StatusCode.getStatusCode from this toString text.
        setStringField(ProjwbsDef.ID_StatusCode,statusCode.toString());
    }
  }

  public void setEstimatedWeight(Unit estimatedWeight)
    throws PhoenixException
  {
    // A weight carried as a Unit; nothing here normalizes it against sibling elements.
    setUnit(ProjwbsDef.ID_EstimatedWeight,estimatedWeight);
  }

  public void setSummaryDataFlag(boolean summaryDataFlag)
    throws PhoenixException
  {
    // Only the flag is stored; this class does not produce or clear any summary data when it
    // changes.
    setBooleanField(ProjwbsDef.ID_SummaryDataFlag,summaryDataFlag);
  }

  public void setProjectLastRecalcDate(Date projectLastRecalcDate)
    throws PhoenixException
  {
    // Uses java.sql.Date through setDate, while planned start and finish use BeginDate and EndDate
    // wrappers; each column must be written with the type its getter reads.
    setDate(ProjwbsDef.ID_ProjectLastRecalcDate,projectLastRecalcDate);
  }

  public void setProjectPlannedStart(BeginDate projectPlannedStart)
    throws PhoenixException
  {
    // Written through setBeginDate and read back by getProjectPlannedStart with getBeginDate.
    setBeginDate(ProjwbsDef.ID_ProjectPlannedStart,projectPlannedStart);
  }

  public void setProjectPlannedFinish(EndDate projectPlannedFinish)
    throws PhoenixException
  {
    // The finish counterpart of the planned start, written with setEndDate; no ordering against
    // the start is checked here.
    setEndDate(ProjwbsDef.ID_ProjectPlannedFinish,projectPlannedFinish);
  }

  public void setProjectMustFinish(EndDate projectMustFinish)
    throws PhoenixException
  {
    // Another EndDate column, set independently of the planned and scheduled finishes.
    setEndDate(ProjwbsDef.ID_ProjectMustFinish,projectMustFinish);
  }

  public void setProjectActivityPrice(StrCostPerUnit projectActivityPrice)
    throws PhoenixException
  {
    // StrCostPerUnit has its own writer and matching getter, so it is not stored as a plain Cost.
    setStrCostPerUnit(ProjwbsDef.ID_ProjectActivityPrice,projectActivityPrice);
  }

  public void setActualCostACWP(Cost actualCostACWP)
    throws PhoenixException
  {
    // Stored as supplied; this class computes no earned-value figures, so the index and variance
    // columns below are written separately and are not derived from ACWP, BCWS or BCWP here.
    setCost(ProjwbsDef.ID_ActualCostACWP,actualCostACWP);
  }

  public void setPlannedValueCostBCWS(Cost plannedValueCostBCWS)
    throws PhoenixException
  {
    // Planned value kept as a Cost column; the schedule variance column is set by its own setter
    // rather than from this value.
    setCost(ProjwbsDef.ID_PlannedValueCostBCWS,plannedValueCostBCWS);
  }

  public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP)
    throws PhoenixException
  {
    // Earned value is written as given; setCostPerformanceIndex and setSchedulePerformanceIndex do
    // not read it.
    setCost(ProjwbsDef.ID_EarnedValueCostBCWP,earnedValueCostBCWP);
  }

  public void setCostPerformanceIndex(FormattedDouble costPerformanceIndex)
    throws PhoenixException
  {
    // Index values use the FormattedDouble wrapper and setFormattedDouble; the value is stored as
    // passed, not recomputed from the cost columns.
    setFormattedDouble(ProjwbsDef.ID_CostPerformanceIndex,costPerformanceIndex);
  }

  public void setCostVarianceIndex(FormattedDouble costVarianceIndex)
    throws PhoenixException
  {
    // Same FormattedDouble path as the performance index, for a separate column.
    setFormattedDouble(ProjwbsDef.ID_CostVarianceIndex,costVarianceIndex);
  }

  public void setScheduleVarianceIndex(FormattedDouble scheduleVarianceIndex)
    throws PhoenixException
  {
    // Stored independently of the cost variance index; each index has its own column.
    setFormattedDouble(ProjwbsDef.ID_ScheduleVarianceIndex,scheduleVarianceIndex);
  }

  public void setActualFinish(EndDate actualFinish)
    throws PhoenixException
  {
    // An EndDate; actual finish and remaining finish are separate columns set independently.
    setEndDate(ProjwbsDef.ID_ActualFinish,actualFinish);
  }

  public void setRemainingFinish(EndDate remainingFinish)
    throws PhoenixException
  {
    // Written with setEndDate and read back by getRemainingFinish.
    setEndDate(ProjwbsDef.ID_RemainingFinish,remainingFinish);
  }

  public void setBaselineCost(Cost baselineCost)
    throws PhoenixException
  {
    // Baseline cost is its own column and is not taken from the base cost breakdown setters
    // further down.
    setCost(ProjwbsDef.ID_BaselineCost,baselineCost);
  }

  public void setBudgetAtCompletion(Cost budgetAtCompletion)
    throws PhoenixException
  {
    // Stored as given; the labor-unit counterpart is exposed only through
    // getBudgetAtCompletionByLaborUnits.
    setCost(ProjwbsDef.ID_BudgetAtCompletion,budgetAtCompletion);
  }

  public void setEstimateToComplete(Cost estimateToComplete)
    throws PhoenixException
  {
    // A Cost column; the labor-unit estimate to complete is written by
    // setEstimateToCompleteLaborUnits instead.
    setCost(ProjwbsDef.ID_EstimateToComplete,estimateToComplete);
  }

  public void setBLLaborUnits(Unit bLLaborUnits)
    throws PhoenixException
  {
    // Labor quantities use Unit and setUnit, while the matching money values use Cost; each is
    // stored in its own column.
    setUnit(ProjwbsDef.ID_BLLaborUnits,bLLaborUnits);
  }

  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    // Planned value in labor units, separate from the Cost-based planned value column.
    setUnit(ProjwbsDef.ID_PlannedValueLaborUnits,plannedValueLaborUnits);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    // Earned value in labor units, separate from the Cost-based earned value column.
    setUnit(ProjwbsDef.ID_EarnedValueLaborUnits,earnedValueLaborUnits);
  }

  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    // Actual labor units are written as given and are not summed from period values here.
    setUnit(ProjwbsDef.ID_ActualLaborUnits,actualLaborUnits);
  }

  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    // At-completion labor units, stored apart from the at-completion labor cost column.
    setUnit(ProjwbsDef.ID_AtCompletionLaborUnits,atCompletionLaborUnits);
  }

  public void setAtCompletionNonlaborUnits(Unit atCompletionNonlaborUnits)
    throws PhoenixException
  {
    // Nonlabor counterpart of the previous column, also a Unit.
    setUnit(ProjwbsDef.ID_AtCompletionNonlaborUnits,atCompletionNonlaborUnits);
  }

  public void setBLBudgetedNonlaborUnits(Unit bLBudgetedNonlaborUnits)
    throws PhoenixException
  {
    // Baseline nonlabor units, written with setUnit and read by getBLBudgetedNonlaborUnits.
    setUnit(ProjwbsDef.ID_BLBudgetedNonlaborUnits,bLBudgetedNonlaborUnits);
  }

  public void setNonlaborUnitsVariance(Unit nonlaborUnitsVariance)
    throws PhoenixException
  {
    // A variance stored as supplied rather than computed from baseline and actual units.
    setUnit(ProjwbsDef.ID_NonlaborUnitsVariance,nonlaborUnitsVariance);
  }

  public void setLaborUnitsVariance(Unit laborUnitsVariance)
    throws PhoenixException
  {
    // Labor-unit variance written directly; nothing here subtracts one column from another.
    setUnit(ProjwbsDef.ID_LaborUnitsVariance,laborUnitsVariance);
  }

  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    // Planned labor units stored as given; the planned labor units spread is a separate read-only
    // column.
    setUnit(ProjwbsDef.ID_PlannedLaborUnits,plannedLaborUnits);
  }

  public void setActualThisPeriodLaborCost(Cost actualThisPeriodLaborCost)
    throws PhoenixException
  {
    // The period's labor cost and its labor units, set by the next setter, are separate columns;
    // neither is derived from the other.
    setCost(ProjwbsDef.ID_ActualThisPeriodLaborCost,actualThisPeriodLaborCost);
  }

  public void setActualThisPeriodLaborUnits(Unit actualThisPeriodLaborUnits)
    throws PhoenixException
  {
    // A Unit column for the period's labor quantity.
    setUnit(ProjwbsDef.ID_ActualThisPeriodLaborUnits,actualThisPeriodLaborUnits);
  }

  public void setActualThisPeriodNonLaborCost(Cost actualThisPeriodNonLaborCost)
    throws PhoenixException
  {
    // Nonlabor cost for the period, independent of the period totals.
    setCost(ProjwbsDef.ID_ActualThisPeriodNonLaborCost,actualThisPeriodNonLaborCost);
  }

  public void setActualThisPeriodMaterialCost(Cost actualThisPeriodMaterialCost)
    throws PhoenixException
  {
    // Material cost for the period, kept apart from the labor and nonlabor period costs.
    setCost(ProjwbsDef.ID_ActualThisPeriodMaterialCost,actualThisPeriodMaterialCost);
  }

  public void setActualThisPeriodNonLaborUnits(Unit actualThisPeriodNonLaborUnits)
    throws PhoenixException
  {
    // The period's nonlabor units, written with setUnit.
    setUnit(ProjwbsDef.ID_ActualThisPeriodNonLaborUnits,actualThisPeriodNonLaborUnits);
  }

  public void setActualThisPeriodCost(Cost actualThisPeriodCost)
    throws PhoenixException
  {
    // The period total is its own column and is not summed from the labor, nonlabor and material
    // period costs by this setter.
    setCost(ProjwbsDef.ID_ActualThisPeriodCost,actualThisPeriodCost);
  }

  public void setLaborUnitsPercentComplete(Percent laborUnitsPercentComplete)
    throws PhoenixException
  {
    // One of several percent-complete columns, each written by its own setter with no
    // cross-checks.
    setPercent(ProjwbsDef.ID_LaborUnitsPercentComplete,laborUnitsPercentComplete);
  }

  public void setCostPercentComplete(Percent costPercentComplete)
    throws PhoenixException
  {
    // Cost percent complete is stored as given; it is not derived from cost columns here.
    setPercent(ProjwbsDef.ID_CostPercentComplete,costPercentComplete);
  }

  public void setFundingSource(String fundingSource)
    throws PhoenixException
  {
    // Free text written with setStringField; the funding total read by getTotalFunding is a
    // separate read-only column.
    setStringField(ProjwbsDef.ID_FundingSource,fundingSource);
  }

  public void setSpreadData(LongString spreadData)
    throws PhoenixException
  {
    // LongString data goes through setLongString, while setTaskSpreadData stores its value as an
    // ordinary String.
    setLongString(ProjwbsDef.ID_SpreadData,spreadData);
  }

  public void setTaskSpreadData(String taskSpreadData)
    throws PhoenixException
  {
    // An ordinary String column despite the spread name; no parsing happens in this class.
    setStringField(ProjwbsDef.ID_TaskSpreadData,taskSpreadData);
  }

  public void setStartDate(BeginDate startDate)
    throws PhoenixException
  {
    // Start date as a BeginDate; the finish is set separately with no ordering check.
    setBeginDate(ProjwbsDef.ID_StartDate,startDate);
  }

  public void setFinishDate(EndDate finishDate)
    throws PhoenixException
  {
    // Finish date as an EndDate, read back by getFinishDate.
    setEndDate(ProjwbsDef.ID_FinishDate,finishDate);
  }

  public void setBLStart(BeginDate bLStart)
    throws PhoenixException
  {
    // Baseline start kept apart from the current start date.
    setBeginDate(ProjwbsDef.ID_BLStart,bLStart);
  }

  public void setBLFinish(EndDate bLFinish)
    throws PhoenixException
  {
    // Baseline finish, written with setEndDate.
    setEndDate(ProjwbsDef.ID_BLFinish,bLFinish);
  }

  public void setRemainingDuration(Duration remainingDuration)
    throws PhoenixException
  {
    // Durations use the Duration wrapper and setDuration.
    setDuration(ProjwbsDef.ID_RemainingDuration,remainingDuration);
  }

  public void setFinishDateVariance(Duration finishDateVariance)
    throws PhoenixException
  {
    // Finish variance stored as a Duration; the percent form is a separate column.
    setDuration(ProjwbsDef.ID_FinishDateVariance,finishDateVariance);
  }

  public void setFinishDateVariancePercent(Percent finishDateVariancePercent)
    throws PhoenixException
  {
    // A Percent column kept apart from the Duration variance above; setting one does not update
    // the other.
    setPercent(ProjwbsDef.ID_FinishDateVariancePercent,finishDateVariancePercent);
  }

  public void setBLDuration(Duration bLDuration)
    throws PhoenixException
  {
    // Baseline duration, written independently of the baseline start and finish.
    setDuration(ProjwbsDef.ID_BLDuration,bLDuration);
  }

  public void setDurationPercentComplete(Percent durationPercentComplete)
    throws PhoenixException
  {
    // Stored as supplied; no value is computed from durations here.
    setPercent(ProjwbsDef.ID_DurationPercentComplete,durationPercentComplete);
  }

  public void setProgressFinishDate(EndDate progressFinishDate)
    throws PhoenixException
  {
    // An EndDate column set on its own, unrelated to the other finish columns in this class.
    setEndDate(ProjwbsDef.ID_ProgressFinishDate,progressFinishDate);
  }

  public void setProjectDataDate(Date projectDataDate)
    throws PhoenixException
  {
    // A java.sql.Date column, unlike the BeginDate returned by getSummaryBaselineDataDate.
    setDate(ProjwbsDef.ID_ProjectDataDate,projectDataDate);
  }

  public void setProjectWebsiteURL(String projectWebsiteURL)
    throws PhoenixException
  {
    // Free text; no URL syntax is checked.
    setStringField(ProjwbsDef.ID_ProjectWebsiteURL,projectWebsiteURL);
  }

  public void setProjectLastSummarizedDate(Date projectLastSummarizedDate)
    throws PhoenixException
  {
    // A java.sql.Date written through setDate.
    setDate(ProjwbsDef.ID_ProjectLastSummarizedDate,projectLastSummarizedDate);
  }

  public void setProjectMaxWBSSumLevel(int projectMaxWBSSumLevel)
    throws PhoenixException
  {
    // An int summary level stored as given; no bounds are enforced here.
    setInt(ProjwbsDef.ID_ProjectMaxWBSSumLevel,projectMaxWBSSumLevel);
  }

  public void setLastChecksum(int lastChecksum)
    throws PhoenixException
  {
    // An int stored as given; nothing in this class computes or verifies a checksum.
    setInt(ProjwbsDef.ID_LastChecksum,lastChecksum);
  }

  public void setEstimateToCompleteLaborUnits(Unit estimateToCompleteLaborUnits)
    throws PhoenixException
  {
    // Labor-unit estimate to complete, separate from the Cost estimate to complete.
    setUnit(ProjwbsDef.ID_EstimateToCompleteLaborUnits,estimateToCompleteLaborUnits);
  }

  public void setCostPerformanceIndexLaborUnits(FormattedDouble costPerformanceIndexLaborUnits)
    throws PhoenixException
  {
    // Labor-unit cost performance index, a FormattedDouble kept apart from the cost-based index.
    setFormattedDouble(ProjwbsDef.ID_CostPerformanceIndexLaborUnits,costPerformanceIndexLaborUnits);
  }

  public void setScheduleVariance(Cost scheduleVariance)
    throws PhoenixException
  {
    // Schedule variance as a Cost; the Percent and labor-unit forms follow as their own columns.
    setCost(ProjwbsDef.ID_ScheduleVariance,scheduleVariance);
  }

  public void setScheduleVariancePercent(Percent scheduleVariancePercent)
    throws PhoenixException
  {
    // Percent form of the schedule variance, not computed from the Cost form here.
    setPercent(ProjwbsDef.ID_ScheduleVariancePercent,scheduleVariancePercent);
  }

  public void setScheduleVarianceLaborUnits(Unit scheduleVarianceLaborUnits)
    throws PhoenixException
  {
    // Labor-unit form of the schedule variance.
    setUnit(ProjwbsDef.ID_ScheduleVarianceLaborUnits,scheduleVarianceLaborUnits);
  }

  public void setScheduleVarianceLUPercent(Percent scheduleVarianceLUPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit schedule variance.
    setPercent(ProjwbsDef.ID_ScheduleVarianceLUPercent,scheduleVarianceLUPercent);
  }

  public void setCostVariance(Cost costVariance)
    throws PhoenixException
  {
    // Cost variance in money; its percent and labor-unit forms are written by the next three
    // setters.
    setCost(ProjwbsDef.ID_CostVariance,costVariance);
  }

  public void setCostVariancePercent(Percent costVariancePercent)
    throws PhoenixException
  {
    // Percent form of the cost variance, stored as given.
    setPercent(ProjwbsDef.ID_CostVariancePercent,costVariancePercent);
  }

  public void setCostVarianceLaborUnits(Unit costVarianceLaborUnits)
    throws PhoenixException
  {
    // Labor-unit cost variance, written with setUnit.
    setUnit(ProjwbsDef.ID_CostVarianceLaborUnits,costVarianceLaborUnits);
  }

  public void setCostVarianceLaborUnitsPercent(Percent costVarianceLaborUnitsPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit cost variance.
    setPercent(ProjwbsDef.ID_CostVarianceLaborUnitsPercent,costVarianceLaborUnitsPercent);
  }

  public void setSchedulePerformanceIndex(FormattedDouble schedulePerformanceIndex)
    throws PhoenixException
  {
    // Schedule performance index as a FormattedDouble, independent of the cost-based indexes.
    setFormattedDouble(ProjwbsDef.ID_SchedulePerformanceIndex,schedulePerformanceIndex);
  }

  public void setSchedPerfIndexLaborUnits(FormattedDouble schedPerfIndexLaborUnits)
    throws PhoenixException
  {
    // Labor-unit schedule performance index, separate from the cost-based one.
    setFormattedDouble(ProjwbsDef.ID_SchedPerfIndexLaborUnits,schedPerfIndexLaborUnits);
  }

  public void setEstimateAtCompletion(Cost estimateAtCompletion)
    throws PhoenixException
  {
    // The estimate at completion and its low and high bounds are three columns; no ordering among
    // them is checked.
    setCost(ProjwbsDef.ID_EstimateAtCompletion,estimateAtCompletion);
  }

  public void setEstimateAtCompletionLow(Cost estimateAtCompletionLow)
    throws PhoenixException
  {
    // Low bound, written without comparison to the estimate or the high bound.
    setCost(ProjwbsDef.ID_EstimateAtCompletionLow,estimateAtCompletionLow);
  }

  public void setEstimateAtCompletionHigh(Cost estimateAtCompletionHigh)
    throws PhoenixException
  {
    // High bound, likewise written without comparison.
    setCost(ProjwbsDef.ID_EstimateAtCompletionHigh,estimateAtCompletionHigh);
  }

  public void setTotalCostHigh(Cost totalCostHigh)
    throws PhoenixException
  {
    // High total cost, paired with a Percent column written by setTotalCostHighPercent.
    setCost(ProjwbsDef.ID_TotalCostHigh,totalCostHigh);
  }

  public void setTotalCostLow(Cost totalCostLow)
    throws PhoenixException
  {
    // Low total cost, paired with setTotalCostLowPercent.
    setCost(ProjwbsDef.ID_TotalCostLow,totalCostLow);
  }

  public void setTotalCostHighPercent(Percent totalCostHighPercent)
    throws PhoenixException
  {
    // Percent column for the high total cost, not derived from it here.
    setPercent(ProjwbsDef.ID_TotalCostHighPercent,totalCostHighPercent);
  }

  public void setTotalCostLowPercent(Percent totalCostLowPercent)
    throws PhoenixException
  {
    // Percent column for the low total cost.
    setPercent(ProjwbsDef.ID_TotalCostLowPercent,totalCostLowPercent);
  }

  public void setTotalLaborUnitsHigh(Unit totalLaborUnitsHigh)
    throws PhoenixException
  {
    // Labor-unit high total, written with setUnit.
    setUnit(ProjwbsDef.ID_TotalLaborUnitsHigh,totalLaborUnitsHigh);
  }

  public void setTotalLaborUnitsLow(Unit totalLaborUnitsLow)
    throws PhoenixException
  {
    // Labor-unit low total.
    setUnit(ProjwbsDef.ID_TotalLaborUnitsLow,totalLaborUnitsLow);
  }

  public void setTotalLaborUnitsHighPercent(Percent totalLaborUnitsHighPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit high total.
    setPercent(ProjwbsDef.ID_TotalLaborUnitsHighPercent,totalLaborUnitsHighPercent);
  }

  public void setTotalLaborUnitsLowPercent(Percent totalLaborUnitsLowPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit low total.
    setPercent(ProjwbsDef.ID_TotalLaborUnitsLowPercent,totalLaborUnitsLowPercent);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    // Labor-unit estimate at completion, with low and high bounds set by the next two setters.
    setUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnits,estimateAtCompletionLaborUnits);
  }

  public void setEstimateAtCompletionLaborUnitsLow(Unit estimateAtCompletionLaborUnitsLow)
    throws PhoenixException
  {
    // Low bound in labor units, written independently.
    setUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnitsLow,estimateAtCompletionLaborUnitsLow);
  }

  public void setEstimateAtCompletionLaborUnitsHigh(Unit estimateAtCompletionLaborUnitsHigh)
    throws PhoenixException
  {
    // High bound in labor units, written independently.
    setUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnitsHigh,estimateAtCompletionLaborUnitsHigh);
  }

  public void setToCompletePerformanceIndex(FormattedDouble toCompletePerformanceIndex)
    throws PhoenixException
  {
    // To-complete index as a FormattedDouble; the labor-unit form is a separate column.
    setFormattedDouble(ProjwbsDef.ID_ToCompletePerformanceIndex,toCompletePerformanceIndex);
  }

  public void setToCompletePerformanceIndexLU(FormattedDouble toCompletePerformanceIndexLU)
    throws PhoenixException
  {
    // Labor-unit form of the to-complete index.
    setFormattedDouble(ProjwbsDef.ID_ToCompletePerformanceIndexLU,toCompletePerformanceIndexLU);
  }

  public void setVACLaborUnits(Unit vACLaborUnits)
    throws PhoenixException
  {
    // A Unit column for variance at completion in labor units.
    setUnit(ProjwbsDef.ID_VACLaborUnits,vACLaborUnits);
  }

  public void setActualStart(BeginDate actualStart)
    throws PhoenixException
  {
    // Actual start as a BeginDate, separate from the remaining start.
    setBeginDate(ProjwbsDef.ID_ActualStart,actualStart);
  }

  public void setRemainingStart(BeginDate remainingStart)
    throws PhoenixException
  {
    // Remaining start, written with setBeginDate and read by getRemainingStart.
    setBeginDate(ProjwbsDef.ID_RemainingStart,remainingStart);
  }

  public void setForecastDates(Date forecastDates)
    throws PhoenixException
  {
    // Stored as a java.sql.Date; getForecastStartDate and getForecastFinishDate read other columns
    // that this setter does not write.
    setDate(ProjwbsDef.ID_ForecastDates,forecastDates);
  }

  public void setActualNonlaborUnits(Unit actualNonlaborUnits)
    throws PhoenixException
  {
    // Actual nonlabor units, stored as given.
    setUnit(ProjwbsDef.ID_ActualNonlaborUnits,actualNonlaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    // Actual labor cost; getActualTotalCost reads a separate read-only column, so this value is
    // not summed here.
    setCost(ProjwbsDef.ID_ActualLaborCost,actualLaborCost);
  }

  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    // Actual nonlabor cost, written independently.
    setCost(ProjwbsDef.ID_ActualNonLaborCost,actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    // Actual material cost, written independently.
    setCost(ProjwbsDef.ID_ActualMaterialCost,actualMaterialCost);
  }

  public void setRemainingCost(Cost remainingCost)
    throws PhoenixException
  {
    // Remaining total cost is its own column, not a sum of the remaining cost parts below.
    setCost(ProjwbsDef.ID_RemainingCost,remainingCost);
  }

  public void setRemainingNonlaborUnits(Unit remainingNonlaborUnits)
    throws PhoenixException
  {
    // Remaining nonlabor units as a Unit.
    setUnit(ProjwbsDef.ID_RemainingNonlaborUnits,remainingNonlaborUnits);
  }

  public void setActualExpenseCost(Cost actualExpenseCost)
    throws PhoenixException
  {
    // Actual expense cost, separate from the labor, nonlabor and material actuals.
    setCost(ProjwbsDef.ID_ActualExpenseCost,actualExpenseCost);
  }

  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    // Remaining labor units, written with setUnit.
    setUnit(ProjwbsDef.ID_RemainingLaborUnits,remainingLaborUnits);
  }

  public void setEstimatedTotalCostAC(Cost estimatedTotalCostAC)
    throws PhoenixException
  {
    // A Cost column stored as supplied.
    setCost(ProjwbsDef.ID_EstimatedTotalCostAC,estimatedTotalCostAC);
  }

  public void setProjectedBudgetVariance(Cost projectedBudgetVariance)
    throws PhoenixException
  {
    // Projected budget variance stored as given, with no arithmetic in this class.
    setCost(ProjwbsDef.ID_ProjectedBudgetVariance,projectedBudgetVariance);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    // Remaining labor cost, one of four remaining cost parts each set separately.
    setCost(ProjwbsDef.ID_RemainingLaborCost,remainingLaborCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    // Remaining nonlabor cost.
    setCost(ProjwbsDef.ID_RemainingNonLaborCost,remainingNonLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    // Remaining material cost.
    setCost(ProjwbsDef.ID_RemainingMaterialCost,remainingMaterialCost);
  }

  public void setRemainingExpenseCost(Cost remainingExpenseCost)
    throws PhoenixException
  {
    // Remaining expense cost.
    setCost(ProjwbsDef.ID_RemainingExpenseCost,remainingExpenseCost);
  }

  public void setBaseExpenseCost(Cost baseExpenseCost)
    throws PhoenixException
  {
    // Base expense cost, one of four base cost parts; baseline cost is a different column.
    setCost(ProjwbsDef.ID_BaseExpenseCost,baseExpenseCost);
  }

  public void setBaseLaborCost(Cost baseLaborCost)
    throws PhoenixException
  {
    // Base labor cost, written independently of the other base parts.
    setCost(ProjwbsDef.ID_BaseLaborCost,baseLaborCost);
  }

  public void setBaseNonLaborCost(Cost baseNonLaborCost)
    throws PhoenixException
  {
    // Base nonlabor cost.
    setCost(ProjwbsDef.ID_BaseNonLaborCost,baseNonLaborCost);
  }

  public void setBaseMaterialCost(Cost baseMaterialCost)
    throws PhoenixException
  {
    // Base material cost.
    setCost(ProjwbsDef.ID_BaseMaterialCost,baseMaterialCost);
  }

  public void setProjectCheckoutFlag(boolean projectCheckoutFlag)
    throws PhoenixException
  {
    // A boolean checkout flag; the checkout date, user id and user name are separate columns set
    // by their own setters.
    setBooleanField(ProjwbsDef.ID_ProjectCheckoutFlag,projectCheckoutFlag);
  }

  public void setProjectNameSepChar(String projectNameSepChar)
    throws PhoenixException
  {
    // Stored as a String with no length check, so any text is accepted here.
    setStringField(ProjwbsDef.ID_ProjectNameSepChar,projectNameSepChar);
  }

  public void setProjectChngEffCmpPctFlag(boolean projectChngEffCmpPctFlag)
    throws PhoenixException
  {
    // Project option flag written as a primitive boolean.
    setBooleanField(ProjwbsDef.ID_ProjectChngEffCmpPctFlag,projectChngEffCmpPctFlag);
  }

  public void setRsrcCanMarkAssgAsCompleted(boolean rsrcCanMarkAssgAsCompleted)
    throws PhoenixException
  {
    // Resource permission flag, written independently of the other resource flags.
    setBooleanField(ProjwbsDef.ID_RsrcCanMarkAssgAsCompleted,rsrcCanMarkAssgAsCompleted);
  }

  public void setRsrcCanViewInactiveActv(boolean rsrcCanViewInactiveActv)
    throws PhoenixException
  {
    // Another resource permission flag, stored as true or false only.
    setBooleanField(ProjwbsDef.ID_RsrcCanViewInactiveActv,rsrcCanViewInactiveActv);
  }

  public void setProjectAllowCompleteFlag(boolean projectAllowCompleteFlag)
    throws PhoenixException
  {
    // Project option flag, written with setBooleanField.
    setBooleanField(ProjwbsDef.ID_ProjectAllowCompleteFlag,projectAllowCompleteFlag);
  }

  public void setProjectAllowNegActUnitsFlag(boolean projectAllowNegActUnitsFlag)
    throws PhoenixException
  {
    // Boolean option; this class does not enforce it on any unit values.
    setBooleanField(ProjwbsDef.ID_ProjectAllowNegActUnitsFlag,projectAllowNegActUnitsFlag);
  }

  public void setProjectRsrcSelfAddFlag(boolean projectRsrcSelfAddFlag)
    throws PhoenixException
  {
    // Boolean option written independently of setProjectRsrcMultiAssignFlag.
    setBooleanField(ProjwbsDef.ID_ProjectRsrcSelfAddFlag,projectRsrcSelfAddFlag);
  }

  public void setProjectRsrcMultiAssignFlag(boolean projectRsrcMultiAssignFlag)
    throws PhoenixException
  {
    // Boolean option paired with the previous one only by name.
    setBooleanField(ProjwbsDef.ID_ProjectRsrcMultiAssignFlag,projectRsrcMultiAssignFlag);
  }

  public void setProjectPhysicalPctCptUseSteps(boolean projectPhysicalPctCptUseSteps)
    throws PhoenixException
  {
    // Boolean option; nothing here recalculates percent complete when it changes.
    setBooleanField(ProjwbsDef.ID_ProjectPhysicalPctCptUseSteps,projectPhysicalPctCptUseSteps);
  }

  public void setProjectCostQtyRecalcFlag(boolean projectCostQtyRecalcFlag)
    throws PhoenixException
  {
    // Boolean option; no recalculation is triggered by this setter.
    setBooleanField(ProjwbsDef.ID_ProjectCostQtyRecalcFlag,projectCostQtyRecalcFlag);
  }

  public void setProjectCriticalDrtnHrCnt(Duration projectCriticalDrtnHrCnt)
    throws PhoenixException
  {
    // Held as a Duration, written through setDuration.
    setDuration(ProjwbsDef.ID_ProjectCriticalDrtnHrCnt,projectCriticalDrtnHrCnt);
  }

  public void setAtCompletionDuration(Duration atCompletionDuration)
    throws PhoenixException
  {
    // At-completion duration, independent of the actual and remaining durations.
    setDuration(ProjwbsDef.ID_AtCompletionDuration,atCompletionDuration);
  }

  public void setDurationVariance(Duration durationVariance)
    throws PhoenixException
  {
    // Duration variance stored as given rather than computed from baseline duration.
    setDuration(ProjwbsDef.ID_DurationVariance,durationVariance);
  }

  public void setStartDateVariance(Duration startDateVariance)
    throws PhoenixException
  {
    // Start date variance as a Duration; no percent form is written for it in this class.
    setDuration(ProjwbsDef.ID_StartDateVariance,startDateVariance);
  }

  public void setProjectTaskCodeStep(int projectTaskCodeStep)
    throws PhoenixException
  {
    // An int step with no range check here.
    setInt(ProjwbsDef.ID_ProjectTaskCodeStep,projectTaskCodeStep);
  }

  public void setActivityCount(int activityCount)
    throws PhoenixException
  {
    // The activity count is stored as given; getTotalActivityCount reads a separate read-only
    // column.
    setInt(ProjwbsDef.ID_ActivityCount,activityCount);
  }

  public void setActualCompletedActCount(int actualCompletedActCount)
    throws PhoenixException
  {
    // Completed count, written independently; no sum with the in-progress and not-started counts
    // is checked.
    setInt(ProjwbsDef.ID_ActualCompletedActCount,actualCompletedActCount);
  }

  public void setActualInProgressActCount(int actualInProgressActCount)
    throws PhoenixException
  {
    // In-progress count, stored as given.
    setInt(ProjwbsDef.ID_ActualInProgressActCount,actualInProgressActCount);
  }

  public void setActualNotStartedActCount(int actualNotStartedActCount)
    throws PhoenixException
  {
    // Not-started count, stored as given.
    setInt(ProjwbsDef.ID_ActualNotStartedActCount,actualNotStartedActCount);
  }

  public void setBaselineCompletedActCount(int baselineCompletedActCount)
    throws PhoenixException
  {
    // Baseline completed count, separate from the actual counts.
    setInt(ProjwbsDef.ID_BaselineCompletedActCount,baselineCompletedActCount);
  }

  public void setBaselineInProgressActCount(int baselineInProgressActCount)
    throws PhoenixException
  {
    // Baseline in-progress count.
    setInt(ProjwbsDef.ID_BaselineInProgressActCount,baselineInProgressActCount);
  }

  public void setBaselineNotStartedActCount(int baselineNotStartedActCount)
    throws PhoenixException
  {
    // Baseline not-started count.
    setInt(ProjwbsDef.ID_BaselineNotStartedActCount,baselineNotStartedActCount);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    // At-completion labor cost, one of the at-completion cost parts; the expense part is read-only
    // in this class.
    setCost(ProjwbsDef.ID_AtCompletionLaborCost,atCompletionLaborCost);
  }

  public void setAtCompletionNonlaborCost(Cost atCompletionNonlaborCost)
    throws PhoenixException
  {
    // At-completion nonlabor cost.
    setCost(ProjwbsDef.ID_AtCompletionNonlaborCost,atCompletionNonlaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    // At-completion material cost.
    setCost(ProjwbsDef.ID_AtCompletionMaterialCost,atCompletionMaterialCost);
  }

  public void setVarianceTotalCost(Cost varianceTotalCost)
    throws PhoenixException
  {
    // A Cost variance total, separate from getTotalCostVariance, which reads another column.
    setCost(ProjwbsDef.ID_VarianceTotalCost,varianceTotalCost);
  }

  public void setTotalFloat(Duration totalFloat)
    throws PhoenixException
  {
    // Total float as a Duration written with setDuration.
    setDuration(ProjwbsDef.ID_TotalFloat,totalFloat);
  }

  public void setProjectTaskCodePrefix(String projectTaskCodePrefix)
    throws PhoenixException
  {
    // The prefix text, stored independently of the boolean prefix flag.
    setStringField(ProjwbsDef.ID_ProjectTaskCodePrefix,projectTaskCodePrefix);
  }

  public void setProjectTaskCodeBase(int projectTaskCodeBase)
    throws PhoenixException
  {
    // An int base for task codes, written with no range check.
    setInt(ProjwbsDef.ID_ProjectTaskCodeBase,projectTaskCodeBase);
  }

  public void setProjectAddedBy(String projectAddedBy)
    throws PhoenixException
  {
    // Stored as plain text.
    setStringField(ProjwbsDef.ID_ProjectAddedBy,projectAddedBy);
  }

  public void setProjectAddDate(Date projectAddDate)
    throws PhoenixException
  {
    // A java.sql.Date column.
    setDate(ProjwbsDef.ID_ProjectAddDate,projectAddDate);
  }

  public void setProjectDefaultPctCptType(PercentCompleteType projectDefaultPctCptType)
    throws PhoenixException
  {
    // Null and PercentCompleteType.NULL are refused before any write.
    if (projectDefaultPctCptType == null || projectDefaultPctCptType == PercentCompleteType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultPctCptType cannot be null.");
    }
    else
    {
        // Read back through PercentCompleteType.getPercentCompleteType.
        setStringField(ProjwbsDef.ID_ProjectDefaultPctCptType,projectDefaultPctCptType.toString());
    }
  }

  public void setProjectDefaultDurationType(DurationType projectDefaultDurationType)
    throws PhoenixException
  {
    // Null and DurationType.NULL are refused before any write.
    if (projectDefaultDurationType == null || projectDefaultDurationType == DurationType.NULL) 
    {
        throw new PhoenixException("ProjectDefaultDurationType cannot be null.");
    }
    else
    {
        // Read back through DurationType.getDurationType.
        setStringField(ProjwbsDef.ID_ProjectDefaultDurationType,projectDefaultDurationType.toString());
    }
  }

  public void setProjectDefaultQuantityType(UnitType projectDefaultQuantityType)
    throws PhoenixException
  {
    // Unguarded like the other unchecked enum setters: a null argument throws NullPointerException
    // at toString and nothing is written.
    setStringField(ProjwbsDef.ID_ProjectDefaultQuantityType,projectDefaultQuantityType.toString());
  }

  public void setProjectFiscalYearStartMonthNum(int projectFiscalYearStartMonthNum)
    throws PhoenixException
  {
    // An int month number stored as given; no range such as 1 to 12 is enforced here.
    setInt(ProjwbsDef.ID_ProjectFiscalYearStartMonthNum,projectFiscalYearStartMonthNum);
  }

  public void setProjectDefaultCostPerQty(Cost projectDefaultCostPerQty)
    throws PhoenixException
  {
    // A Cost column read by getProjectDefaultCostPerQty.
    setCost(ProjwbsDef.ID_ProjectDefaultCostPerQty,projectDefaultCostPerQty);
  }

  public void setProjectPriority(int projectPriority)
    throws PhoenixException
  {
    // Stored as an int with no bounds check.
    setInt(ProjwbsDef.ID_ProjectPriority,projectPriority);
  }

  public void setProjectRiskLevel(ProjectRiskLevel projectRiskLevel)
    throws PhoenixException
  {
    // Null and ProjectRiskLevel.NULL are refused before any write.
    if (projectRiskLevel == null || projectRiskLevel == ProjectRiskLevel.NULL) 
    {
        throw new PhoenixException("ProjectRiskLevel cannot be null.");
    }
    else
    {
        // Read back through ProjectRiskLevel.getProjectRiskLevel.
        setStringField(ProjwbsDef.ID_ProjectRiskLevel,projectRiskLevel.toString());
    }
  }

  public void setProjectStrategicPriority(int projectStrategicPriority)
    throws PhoenixException
  {
    // Separate from ProjectPriority; both are plain ints.
    setInt(ProjwbsDef.ID_ProjectStrategicPriority,projectStrategicPriority);
  }

  public void setProjectScheduledFinish(EndDate projectScheduledFinish)
    throws PhoenixException
  {
    // An EndDate column, independent of the planned and must-finish dates.
    setEndDate(ProjwbsDef.ID_ProjectScheduledFinish,projectScheduledFinish);
  }

  public void setProjectGuid(String projectGuid)
    throws PhoenixException
  {
    // Plain text, separate from the WBS GUID column.
    setStringField(ProjwbsDef.ID_ProjectGuid,projectGuid);
  }

  public void setProjectForecastStart(BeginDate projectForecastStart)
    throws PhoenixException
  {
    // A BeginDate, while the forecast finish is read-only in this class.
    setBeginDate(ProjwbsDef.ID_ProjectForecastStart,projectForecastStart);
  }

  public void setSummarizedDataDate(Date summarizedDataDate)
    throws PhoenixException
  {
    // A java.sql.Date column.
    setDate(ProjwbsDef.ID_SummarizedDataDate,summarizedDataDate);
  }

  public void setWebsiteRootDirectory(String websiteRootDirectory)
    throws PhoenixException
  {
    // Free text; no path check is made.
    setStringField(ProjwbsDef.ID_WebsiteRootDirectory,websiteRootDirectory);
  }

  public void setPerformancePercentComplete(Percent performancePercentComplete)
    throws PhoenixException
  {
    // Performance percent complete, with a labor-unit form in the next column.
    setPercent(ProjwbsDef.ID_PerformancePercentComplete,performancePercentComplete);
  }

  public void setPerformancePercentCompleteLU(Percent performancePercentCompleteLU)
    throws PhoenixException
  {
    // Labor-unit form, written independently.
    setPercent(ProjwbsDef.ID_PerformancePercentCompleteLU,performancePercentCompleteLU);
  }

  public void setSchedulePercentComplete(Percent schedulePercentComplete)
    throws PhoenixException
  {
    // Schedule percent complete, stored as given.
    setPercent(ProjwbsDef.ID_SchedulePercentComplete,schedulePercentComplete);
  }

  public void setUnitsPercentComplete(Percent unitsPercentComplete)
    throws PhoenixException
  {
    // Units percent complete, separate from the labor and nonlabor unit forms.
    setPercent(ProjwbsDef.ID_UnitsPercentComplete,unitsPercentComplete);
  }

  public void setSchedulePercentCompleteLU(Percent schedulePercentCompleteLU)
    throws PhoenixException
  {
    // Labor-unit schedule percent complete.
    setPercent(ProjwbsDef.ID_SchedulePercentCompleteLU,schedulePercentCompleteLU);
  }

  public void setCostOverBudget(Cost costOverBudget)
    throws PhoenixException
  {
    // Cost over budget in money, with labor-unit and percent forms as separate columns.
    setCost(ProjwbsDef.ID_CostOverBudget,costOverBudget);
  }

  public void setCostOverBudgetLaborUnits(Unit costOverBudgetLaborUnits)
    throws PhoenixException
  {
    // Labor-unit form of cost over budget.
    setUnit(ProjwbsDef.ID_CostOverBudgetLaborUnits,costOverBudgetLaborUnits);
  }

  public void setCostOverBudgetPercent(Percent costOverBudgetPercent)
    throws PhoenixException
  {
    // Percent form of cost over budget.
    setPercent(ProjwbsDef.ID_CostOverBudgetPercent,costOverBudgetPercent);
  }

  public void setCostOverBudgetLUPercent(Percent costOverBudgetLUPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit cost over budget.
    setPercent(ProjwbsDef.ID_CostOverBudgetLUPercent,costOverBudgetLUPercent);
  }

  public void setActualProgressDate(EndDate actualProgressDate)
    throws PhoenixException
  {
    // Kept as an EndDate despite the progress name, and read back with getEndDate.
    setEndDate(ProjwbsDef.ID_ActualProgressDate,actualProgressDate);
  }

  public void setActualDuration(Duration actualDuration)
    throws PhoenixException
  {
    // Actual duration as a Duration.
    setDuration(ProjwbsDef.ID_ActualDuration,actualDuration);
  }

  public void setDurationBehindSchedule(Duration durationBehindSchedule)
    throws PhoenixException
  {
    // Duration behind schedule; its labor-unit and percent forms are separate columns.
    setDuration(ProjwbsDef.ID_DurationBehindSchedule,durationBehindSchedule);
  }

  public void setDurationBehindScheduleLU(Duration durationBehindScheduleLU)
    throws PhoenixException
  {
    // Labor-unit form, still held as a Duration.
    setDuration(ProjwbsDef.ID_DurationBehindScheduleLU,durationBehindScheduleLU);
  }

  public void setDurationPercentOfPlanned(Percent durationPercentOfPlanned)
    throws PhoenixException
  {
    // A Percent column, written without reference to the planned duration.
    setPercent(ProjwbsDef.ID_DurationPercentOfPlanned,durationPercentOfPlanned);
  }

  public void setExpenseCostPercentComplete(Percent expenseCostPercentComplete)
    throws PhoenixException
  {
    // Expense cost percent complete, one of four cost-type percentages set separately.
    setPercent(ProjwbsDef.ID_ExpenseCostPercentComplete,expenseCostPercentComplete);
  }

  public void setLaborCostPercentComplete(Percent laborCostPercentComplete)
    throws PhoenixException
  {
    // Labor cost percent complete.
    setPercent(ProjwbsDef.ID_LaborCostPercentComplete,laborCostPercentComplete);
  }

  public void setMaterialCostPercentComplete(Percent materialCostPercentComplete)
    throws PhoenixException
  {
    // Material cost percent complete.
    setPercent(ProjwbsDef.ID_MaterialCostPercentComplete,materialCostPercentComplete);
  }

  public void setNonlaborCostPercentComplete(Percent nonlaborCostPercentComplete)
    throws PhoenixException
  {
    // Nonlabor cost percent complete.
    setPercent(ProjwbsDef.ID_NonlaborCostPercentComplete,nonlaborCostPercentComplete);
  }

  public void setDurationBehindSchedulePercent(Percent durationBehindSchedulePercent)
    throws PhoenixException
  {
    // Percent form of duration behind schedule.
    setPercent(ProjwbsDef.ID_DurationBehindSchedulePercent,durationBehindSchedulePercent);
  }

  public void setDurationBehindScheduleLUPercent(Percent durationBehindScheduleLUPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit duration behind schedule.
    setPercent(ProjwbsDef.ID_DurationBehindScheduleLUPercent,durationBehindScheduleLUPercent);
  }

  public void setScheduleToDateVariance(Duration scheduleToDateVariance)
    throws PhoenixException
  {
    // A Duration column.
    setDuration(ProjwbsDef.ID_ScheduleToDateVariance,scheduleToDateVariance);
  }

  public void setProjectedCompletionVariance(Duration projectedCompletionVariance)
    throws PhoenixException
  {
    // A Duration column, set independently of the schedule-to-date variance.
    setDuration(ProjwbsDef.ID_ProjectedCompletionVariance,projectedCompletionVariance);
  }

  public void setForecastAtCompletionSV(Duration forecastAtCompletionSV)
    throws PhoenixException
  {
    // Held as a Duration, whereas setEVForecastAtCompletionSV stores a Cost; the two columns
    // differ in type.
    setDuration(ProjwbsDef.ID_ForecastAtCompletionSV,forecastAtCompletionSV);
  }

  public void setForecastAtCompletionSVPercent(Percent forecastAtCompletionSVPercent)
    throws PhoenixException
  {
    // Percent form of the forecast schedule variance.
    setPercent(ProjwbsDef.ID_ForecastAtCompletionSVPercent,forecastAtCompletionSVPercent);
  }

  public void setForecastAtCompletionCV(Cost forecastAtCompletionCV)
    throws PhoenixException
  {
    // Forecast cost variance in money.
    setCost(ProjwbsDef.ID_ForecastAtCompletionCV,forecastAtCompletionCV);
  }

  public void setForecastAtCompletionCVLU(Unit forecastAtCompletionCVLU)
    throws PhoenixException
  {
    // Labor-unit form of the forecast cost variance.
    setUnit(ProjwbsDef.ID_ForecastAtCompletionCVLU,forecastAtCompletionCVLU);
  }

  public void setForecastAtCompletionCVPercent(Percent forecastAtCompletionCVPercent)
    throws PhoenixException
  {
    // Percent form of the forecast cost variance.
    setPercent(ProjwbsDef.ID_ForecastAtCompletionCVPercent,forecastAtCompletionCVPercent);
  }

  public void setForecastAtCompCVLUPercent(Percent forecastAtCompCVLUPercent)
    throws PhoenixException
  {
    // Percent form of the labor-unit forecast cost variance.
    setPercent(ProjwbsDef.ID_ForecastAtCompCVLUPercent,forecastAtCompCVLUPercent);
  }

  public void setEVForecastAtCompletionSV(Cost eVForecastAtCompletionSV)
    throws PhoenixException
  {
    // Stored as a Cost, unlike the Duration-typed ForecastAtCompletionSV column.
    setCost(ProjwbsDef.ID_EVForecastAtCompletionSV,eVForecastAtCompletionSV);
  }

  public void setEVForecastAtCompletionSVLU(Unit eVForecastAtCompletionSVLU)
    throws PhoenixException
  {
    // Labor-unit form, a Unit column.
    setUnit(ProjwbsDef.ID_EVForecastAtCompletionSVLU,eVForecastAtCompletionSVLU);
  }

  public void setEVForecastAtCompletionCV(Cost eVForecastAtCompletionCV)
    throws PhoenixException
  {
    // Earned-value forecast cost variance in money.
    setCost(ProjwbsDef.ID_EVForecastAtCompletionCV,eVForecastAtCompletionCV);
  }

  public void setEVForecastAtCompletionCVLU(Unit eVForecastAtCompletionCVLU)
    throws PhoenixException
  {
    // Labor-unit form of that variance.
    setUnit(ProjwbsDef.ID_EVForecastAtCompletionCVLU,eVForecastAtCompletionCVLU);
  }

  public void setBudgetStartDate(BeginDate budgetStartDate)
    throws PhoenixException
  {
    // Budget start as a BeginDate, written independently of the budget finish.
    setBeginDate(ProjwbsDef.ID_BudgetStartDate,budgetStartDate);
  }

  public void setBudgetFinishDate(EndDate budgetFinishDate)
    throws PhoenixException
  {
    // Budget finish, with no ordering check against the start.
    setEndDate(ProjwbsDef.ID_BudgetFinishDate,budgetFinishDate);
  }

  public void setAnnualDiscountRate(FormattedDouble annualDiscountRate)
    throws PhoenixException
  {
    // A FormattedDouble rate; no range is checked here.
    setFormattedDouble(ProjwbsDef.ID_AnnualDiscountRate,annualDiscountRate);
  }

  public void setDiscountApplicationPeriod(DiscountApplicationPeriod discountApplicationPeriod)
    throws PhoenixException
  {
    // Null and DiscountApplicationPeriod.NULL are refused before any write.
    if (discountApplicationPeriod == null || discountApplicationPeriod == DiscountApplicationPeriod.NULL) 
    {
        throw new PhoenixException("DiscountApplicationPeriod cannot be null.");
    }
    else
    {
        // Read back through DiscountApplicationPeriod.getDiscountApplicationPeriod.
        setStringField(ProjwbsDef.ID_DiscountApplicationPeriod,discountApplicationPeriod.toString());
    }
  }

  public void setTotalSpendingPlanPV(Cost totalSpendingPlanPV)
    throws PhoenixException
  {
    // Present value total written as given; the plain spending plan total is read-only in this
    // class.
    setCost(ProjwbsDef.ID_TotalSpendingPlanPV,totalSpendingPlanPV);
  }

  public void setTotalBenefitPlanPV(Cost totalBenefitPlanPV)
    throws PhoenixException
  {
    // Benefit plan present value total, stored as supplied.
    setCost(ProjwbsDef.ID_TotalBenefitPlanPV,totalBenefitPlanPV);
  }

  public void setNetPresentValue(Cost netPresentValue)
    throws PhoenixException
  {
    // A Cost column not computed from the plan totals here.
    setCost(ProjwbsDef.ID_NetPresentValue,netPresentValue);
  }

  public void setReturnOnInvestment(Percent returnOnInvestment)
    throws PhoenixException
  {
    // A Percent column, stored as given.
    setPercent(ProjwbsDef.ID_ReturnOnInvestment,returnOnInvestment);
  }

  public void setPaybackPeriod(int paybackPeriod)
    throws PhoenixException
  {
    // An int period count with no bounds check.
    setInt(ProjwbsDef.ID_PaybackPeriod,paybackPeriod);
  }

  public void setRateTypeDefault(RateTypeDefault rateTypeDefault)
    throws PhoenixException
  {
    // Null and RateTypeDefault.NULL are refused before any write.
    if (rateTypeDefault == null || rateTypeDefault == RateTypeDefault.NULL) 
    {
        throw new PhoenixException("RateTypeDefault cannot be null.");
    }
    else
    {
        // Read back through RateTypeDefault.getRateTypeDefault.
        setStringField(ProjwbsDef.ID_RateTypeDefault,rateTypeDefault.toString());
    }
  }

  public void setRateTypeTitle(String rateTypeTitle)
    throws PhoenixException
  {
    // Plain text title, independent of the default rate type.
    setStringField(ProjwbsDef.ID_RateTypeTitle,rateTypeTitle);
  }

  public void setSpendingPlan(Spread spendingPlan)
    throws PhoenixException
  {
    // Spread values are written with setSpread but read with getSpreadField; both name the same
    // column constant.
    setSpread(ProjwbsDef.ID_SpendingPlan,spendingPlan);
  }

  public void setBenefitPlan(Spread benefitPlan)
    throws PhoenixException
  {
    // Benefit plan spread, written with setSpread.
    setSpread(ProjwbsDef.ID_BenefitPlan,benefitPlan);
  }

  public void setSpendingPlanPV(Spread spendingPlanPV)
    throws PhoenixException
  {
    // Present value form of the spending plan, a separate spread column.
    setSpread(ProjwbsDef.ID_SpendingPlanPV,spendingPlanPV);
  }

  public void setBenefitPlanPV(Spread benefitPlanPV)
    throws PhoenixException
  {
    // Present value form of the benefit plan.
    setSpread(ProjwbsDef.ID_BenefitPlanPV,benefitPlanPV);
  }

  public void setNetPresentValueSpread(Spread netPresentValueSpread)
    throws PhoenixException
  {
    // Net present value spread, not derived from the plan spreads here.
    setSpread(ProjwbsDef.ID_NetPresentValueSpread,netPresentValueSpread);
  }

  public void setProjectScore(int projectScore)
    throws PhoenixException
  {
    // An int score stored as given.
    setInt(ProjwbsDef.ID_ProjectScore,projectScore);
  }

  public void setSelectedCodesAssigned(boolean selectedCodesAssigned)
    throws PhoenixException
  {
    // Boolean flag written with setBooleanField.
    setBooleanField(ProjwbsDef.ID_SelectedCodesAssigned,selectedCodesAssigned);
  }

  public void setAnticipatedFinish(EndDate anticipatedFinish)
    throws PhoenixException
  {
    // Anticipated finish as an EndDate.
    setEndDate(ProjwbsDef.ID_AnticipatedFinish,anticipatedFinish);
  }

  public void setAnticipatedStart(BeginDate anticipatedStart)
    throws PhoenixException
  {
    // Anticipated start as a BeginDate, with no ordering check.
    setBeginDate(ProjwbsDef.ID_AnticipatedStart,anticipatedStart);
  }

  public void setIndependentETCTotalCost(Cost independentETCTotalCost)
    throws PhoenixException
  {
    // Independent estimate to complete in money.
    setCost(ProjwbsDef.ID_IndependentETCTotalCost,independentETCTotalCost);
  }

  public void setIndependentETCLaborUnits(Unit independentETCLaborUnits)
    throws PhoenixException
  {
    // Labor-unit form of the independent estimate.
    setUnit(ProjwbsDef.ID_IndependentETCLaborUnits,independentETCLaborUnits);
  }

  public void setCurrentVariance(Cost currentVariance)
    throws PhoenixException
  {
    // Current variance as a Cost.
    setCost(ProjwbsDef.ID_CurrentVariance,currentVariance);
  }

  public void setUndistributedCurrentVariance(Cost undistributedCurrentVariance)
    throws PhoenixException
  {
    // Undistributed variance, written separately from the current variance.
    setCost(ProjwbsDef.ID_UndistributedCurrentVariance,undistributedCurrentVariance);
  }

  public void setUnallocatedBudget(Cost unallocatedBudget)
    throws PhoenixException
  {
    // Unallocated budget, stored as supplied.
    setCost(ProjwbsDef.ID_UnallocatedBudget,unallocatedBudget);
  }

  public void setProposedBudget(Cost proposedBudget)
    throws PhoenixException
  {
    // Proposed budget; getCurrentBudget reads a separate read-only column.
    setCost(ProjwbsDef.ID_ProposedBudget,proposedBudget);
  }

  public void setProjectCodeTypesAssigned(String projectCodeTypesAssigned)
    throws PhoenixException
  {
    // Stored as one String; no list format is checked or parsed.
    setStringField(ProjwbsDef.ID_ProjectCodeTypesAssigned,projectCodeTypesAssigned);
  }

  public void setActivityCodeTypesAssigned(String activityCodeTypesAssigned)
    throws PhoenixException
  {
    // Also one String, written independently.
    setStringField(ProjwbsDef.ID_ActivityCodeTypesAssigned,activityCodeTypesAssigned);
  }

  public void setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    // One String for user-defined field types.
    setStringField(ProjwbsDef.ID_UDFTypesAssigned,uDFTypesAssigned);
  }

  public void setProjectUDFTypesAssigned(String projectUDFTypesAssigned)
    throws PhoenixException
  {
    // Project variant, a separate String column.
    setStringField(ProjwbsDef.ID_ProjectUDFTypesAssigned,projectUDFTypesAssigned);
  }

  public void setActivityUDFTypesAssigned(String activityUDFTypesAssigned)
    throws PhoenixException
  {
    // Activity variant, a separate String column.
    setStringField(ProjwbsDef.ID_ActivityUDFTypesAssigned,activityUDFTypesAssigned);
  }

  @Deprecated
  public void setInvitedUserIdList(String invitedUserIdList)
    throws PhoenixException
  {
    // Writes the single-string list column; the per-element InvitedUserIdArray column is separate,
    // and this class does not copy values between them.
    setStringField(ProjwbsDef.ID_InvitedUserIdList,invitedUserIdList);
  }

  public void setInvitedUserIdArray(int index, String invitedUserIdArray)
    throws PhoenixException
  {
    // Writes one element at index through setStringElement; the valid index range and any growth
    // are decided by the base helper.
    setStringElement(ProjwbsDef.ID_InvitedUserIdArray,index,invitedUserIdArray);
  }

  public void setIssueFormIdArray(int index, String issueFormIdArray)
    throws PhoenixException
  {
    // Same element-wise pattern as the invited user array, on its own column.
    setStringElement(ProjwbsDef.ID_IssueFormIdArray,index,issueFormIdArray);
  }

  public void setProjectMSPManagedFlag(boolean projectMSPManagedFlag)
    throws PhoenixException
  {
    // Boolean flag written with setBooleanField.
    setBooleanField(ProjwbsDef.ID_ProjectMSPManagedFlag,projectMSPManagedFlag);
  }

  public void setCheckedOutDate(Date checkedOutDate)
    throws PhoenixException
  {
    // The checkout date, user id and user name are three columns written separately, so a caller
    // recording a checkout sets each.
    setDate(ProjwbsDef.ID_CheckedOutDate,checkedOutDate);
  }

  public void setCheckedOutUserId(ObjectId checkedOutUserId)
    throws PhoenixException
  {
    // Checkout user id, independent of the name column.
    setIdField(ProjwbsDef.ID_CheckedOutUserId,checkedOutUserId);
  }

  public void setCheckedOutUserName(String checkedOutUserName)
    throws PhoenixException
  {
    // Checkout user name as free text.
    setStringField(ProjwbsDef.ID_CheckedOutUserName,checkedOutUserName);
  }

  public void setActivitiesView(String activitiesView)
    throws PhoenixException
  {
    // Stored as a String with no parsing here.
    setStringField(ProjwbsDef.ID_ActivitiesView,activitiesView);
  }

  public void setUseProjectBaselineForEV(boolean useProjectBaselineForEV)
    throws PhoenixException
  {
    // Boolean flag, read back by getUseProjectBaselineForEV.
    setBooleanField(ProjwbsDef.ID_UseProjectBaselineForEV,useProjectBaselineForEV);
  }

  public void setLastBaselineUpdateDate(Date lastBaselineUpdateDate)
    throws PhoenixException
  {
    // A java.sql.Date column.
    setDate(ProjwbsDef.ID_LastBaselineUpdateDate,lastBaselineUpdateDate);
  }

  public void setHasOBSAccess(boolean hasOBSAccess)
    throws PhoenixException
  {
    // Boolean access flag written directly; no access check is performed here.
    setBooleanField(ProjwbsDef.ID_HasOBSAccess,hasOBSAccess);
  }

  public void setIsInvited(boolean isInvited)
    throws PhoenixException
  {
    // Boolean flag, independent of the owner and member flags.
    setBooleanField(ProjwbsDef.ID_IsInvited,isInvited);
  }

  public void setIsProjectOwner(boolean isProjectOwner)
    throws PhoenixException
  {
    // Boolean flag, not tied to the member flag by this class.
    setBooleanField(ProjwbsDef.ID_IsProjectOwner,isProjectOwner);
  }

  public void setIsProjectMember(boolean isProjectMember)
    throws PhoenixException
  {
    // Boolean flag set on its own.
    setBooleanField(ProjwbsDef.ID_IsProjectMember,isProjectMember);
  }

  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // A YesNo value rather than a boolean, written with setYesNo; getIsScenario reads a different
    // read-only YesNo column.
    setYesNo(ProjwbsDef.ID_IsBaseline,isBaseline);
  }

  public void setExternalCRKey(String externalCRKey)
    throws PhoenixException
  {
    // Plain text key.
    setStringField(ProjwbsDef.ID_ExternalCRKey,externalCRKey);
  }

  public void setIntegratedProjectType(IntegratedProjectType integratedProjectType)
    throws PhoenixException
  {
    // Unguarded: a null argument throws NullPointerException at toString before the write, and the
    // getter converts back with IntegratedProjectType.getIntegratedProjectType.
    setStringField(ProjwbsDef.ID_IntegratedProjectType,integratedProjectType.toString());
  }

  /***** get methods */

  public ObjectId getWbsId()
    throws PhoenixException
  {
    // Returns whatever getIdField yields for the column; no default is substituted here.
    return getIdField(ProjwbsDef.ID_WbsId);
  }

  public ObjectId getParentWbsId()
    throws PhoenixException
  {
    // Read with getIdField; the parent's name comes from getParentWbsName, a separate column.
    return getIdField(ProjwbsDef.ID_ParentWbsId);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjectWbsId);
  }

  public String getParentWbsName()
    throws PhoenixException
  {
    // Read-only in this class: a String column with no matching setter.
    return getString(ProjwbsDef.ID_ParentWbsName);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    // Reads the ProjectId column, distinct from ProjectProjectId.
    return getIdField(ProjwbsDef.ID_ProjectId);
  }

  public ObjectId getPhaseId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_PhaseId);
  }

  public String getPhaseName()
    throws PhoenixException
  {
    // Returns the stored phase name as written, unrelated to any lookup by PhaseId.
    return getString(ProjwbsDef.ID_PhaseName);
  }

  public ObjectId getBasetypeId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_BasetypeId);
  }

  public String getParentNames()
    throws PhoenixException
  {
    // Read-only String column.
    return getString(ProjwbsDef.ID_ParentNames);
  }

  public String getBaselineType()
    throws PhoenixException
  {
    // Read-only String, not affected by setBasetypeId.
    return getString(ProjwbsDef.ID_BaselineType);
  }

  public boolean getProjectAddActualToRemaining()
    throws PhoenixException
  {
    // Returns the primitive boolean that getBooleanField yields for the column.
    return getBooleanField(ProjwbsDef.ID_ProjectAddActualToRemaining);
  }

  public boolean getProjectActualPercentLinkFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectActualPercentLinkFlag);
  }

  public boolean getProjectActualThisPeriod()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectActualThisPeriod);
  }

  public ActivityType getProjectDefaultActivityType()
    throws PhoenixException
  {
    // Fetches the stored toString text first; how missing or unknown text converts is left to
    // ActivityType.getActivityType.
    String sType = getString(ProjwbsDef.ID_ProjectDefaultActivityType);
    return ActivityType.getActivityType(sType);
  }

  public SummaryAssignmentLevel getProjectSummaryAssignmentLevel()
    throws PhoenixException
  {
    // The text may have been stored without any guard, since the matching setter has none;
    // conversion rests on SummaryAssignmentLevel.getSummaryAssignmentLevel.
    String sType = getString(ProjwbsDef.ID_ProjectSummaryAssignmentLevel);
    return SummaryAssignmentLevel.getSummaryAssignmentLevel(sType);
  }

  public CriticalActivityPathType getProjectCriticalPathType()
    throws PhoenixException
  {
    // Reverses the toString text stored by setProjectCriticalPathType.
    String sType = getString(ProjwbsDef.ID_ProjectCriticalPathType);
    return CriticalActivityPathType.getCriticalActivityPathType(sType);
  }

  public boolean getProjectTaskCodePrefixFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectTaskCodePrefixFlag);
  }

  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ResourceId);
  }

  public ObjectId getResourceUserId()
    throws PhoenixException
  {
    // Read-only id column.
    return getIdField(ProjwbsDef.ID_ResourceUserId);
  }

  public String getResourceShortName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ResourceShortName);
  }

  public String getResourceName()
    throws PhoenixException
  {
    // Read-only name column, unaffected by setResourceShortName.
    return getString(ProjwbsDef.ID_ResourceName);
  }

  public boolean getProjectLinkRemainingToPlanned()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectLinkRemainingToPlanned);
  }

  public boolean getProjectSetPlannedToRemaining()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectSetPlannedToRemaining);
  }

  public boolean getDriveActivityDatesDefault()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_DriveActivityDatesDefault);
  }

  public ObjectId getSummaryBaselineProjectId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_SummaryBaselineProjectId);
  }

  public String getSummaryBaselineProjectName()
    throws PhoenixException
  {
    // Read-only; only the id of this project is writable here.
    return getString(ProjwbsDef.ID_SummaryBaselineProjectName);
  }

  public BeginDate getSummaryBaselineDataDate()
    throws PhoenixException
  {
    // Returned as a BeginDate, unlike the java.sql.Date used for the project data date.
    return getBeginDate(ProjwbsDef.ID_SummaryBaselineDataDate);
  }

  public ObjectId getProjectProjectId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjectProjectId);
  }

  public ObjectId getProjectOriginalId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjectOriginalId);
  }

  public ObjectId getSourceProjectId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_SourceProjectId);
  }

  public ObjectId getProjwbsSummaryProjectId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjwbsSummaryProjectId);
  }

  public ObjectId getProjwbsSummaryId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjwbsSummaryId);
  }

  public ObjectId getProjwbsSummaryWbsId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjwbsSummaryWbsId);
  }

  public ObjectId getProjectCodeId()
    throws PhoenixException
  {
    // Read-only id column.
    return getIdField(ProjwbsDef.ID_ProjectCodeId);
  }

  public String getName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_Name);
  }

  public String getUpperName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_UpperName);
  }

  public String getShortName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ShortName);
  }

  public String getShortNamePath()
    throws PhoenixException
  {
    // Read-only path column, not rebuilt when the short name changes.
    return getString(ProjwbsDef.ID_ShortNamePath);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectShortName);
  }

  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ObsId);
  }

  public String getObsUserIds()
    throws PhoenixException
  {
    // Read-only String column, returned as stored.
    return getString(ProjwbsDef.ID_ObsUserIds);
  }

  public String getProjectFlag()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectFlag);
  }

  public String getProjectProjectFlag()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectProjectFlag);
  }

  public ProjwbsType getProjwbsType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_ProjwbsType);
    // Converts the stored text with ProjwbsType.getProjwbsType.
    return ProjwbsType.getProjwbsType(sType);
  }

  public ObjectId getProjectCalendarId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjectCalendarId);
  }

  public String getProjectCalendarName()
    throws PhoenixException
  {
    // Read-only; only the calendar id can be written.
    return getString(ProjwbsDef.ID_ProjectCalendarName);
  }

  public ObjectId getProjectCostAccountId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_ProjectCostAccountId);
  }

  public String getObsName()
    throws PhoenixException
  {
    // Read-only name for the OBS.
    return getString(ProjwbsDef.ID_ObsName);
  }

  public Cost getOriginalBudget()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_OriginalBudget);
  }

  public EarnedValueComputeType getEarnedValueComputeType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_EarnedValueComputeType);
    // The text comes from the unguarded setter; conversion rests on
    // EarnedValueComputeType.getEarnedValueComputeType.
    return EarnedValueComputeType.getEarnedValueComputeType(sType);
  }

  public EarnedValueETCComputeType getEarnedValueETCComputeType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_EarnedValueETCComputeType);
    // Converts with EarnedValueETCComputeType.getEarnedValueETCComputeType.
    return EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
  }

  public Unit getEarnedValueETCUserValue()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EarnedValueETCUserValue);
  }

  public Percent getEarnedValueUserPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_EarnedValueUserPercent);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    // Returns the int from getInt; there is no way to tell an unset column from a stored value at
    // this level.
    return getInt(ProjwbsDef.ID_SequenceNum);
  }

  public int getMaxSequenceNum()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_MaxSequenceNum);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_Guid);
  }

  public StatusCode getStatusCode()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_StatusCode);
    // Converts the stored text with StatusCode.getStatusCode.
    return StatusCode.getStatusCode(sType);
  }

  public Unit getEstimatedWeight()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EstimatedWeight);
  }

  public boolean getSummaryDataFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_SummaryDataFlag);
  }

  public Date getProjectLastRecalcDate()
    throws PhoenixException
  {
    // Returned as java.sql.Date via getDate.
    return getDate(ProjwbsDef.ID_ProjectLastRecalcDate);
  }

  public BeginDate getProjectPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_ProjectPlannedStart);
  }

  public EndDate getProjectPlannedFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ProjectPlannedFinish);
  }

  public EndDate getProjectMustFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ProjectMustFinish);
  }

  public StrCostPerUnit getProjectActivityPrice()
    throws PhoenixException
  {
    // Read with getStrCostPerUnit, the reader matching setStrCostPerUnit.
    return getStrCostPerUnit(ProjwbsDef.ID_ProjectActivityPrice);
  }

  public Cost getActualCostACWP()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualCostACWP);
  }

  public Cost getPlannedValueCostBCWS()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_PlannedValueCostBCWS);
  }

  public Cost getEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EarnedValueCostBCWP);
  }

  public Cost getTotalFunding()
    throws PhoenixException
  {
    // Read-only Cost column.
    return getCost(ProjwbsDef.ID_TotalFunding);
  }

  public FormattedDouble getCostPerformanceIndex()
    throws PhoenixException
  {
    // Returns the stored index as a FormattedDouble, without recomputing it.
    return getFormattedDouble(ProjwbsDef.ID_CostPerformanceIndex);
  }

  public FormattedDouble getCostVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_CostVarianceIndex);
  }

  public FormattedDouble getScheduleVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_ScheduleVarianceIndex);
  }

  public EndDate getActualFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ActualFinish);
  }

  public EndDate getRemainingFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_RemainingFinish);
  }

  public Cost getBaselineCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BaselineCost);
  }

  public Cost getBudgetAtCompletion()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BudgetAtCompletion);
  }

  public Cost getTotalBenefitPlan()
    throws PhoenixException
  {
    // Read-only; the present value form has its own setter.
    return getCost(ProjwbsDef.ID_TotalBenefitPlan);
  }

  public Cost getTotalBenefitPlanTally()
    throws PhoenixException
  {
    // Read-only tally column.
    return getCost(ProjwbsDef.ID_TotalBenefitPlanTally);
  }

  public Cost getTotalSpendingPlan()
    throws PhoenixException
  {
    // Read-only; only the present value total is writable.
    return getCost(ProjwbsDef.ID_TotalSpendingPlan);
  }

  public Cost getTotalSpendingPlanTally()
    throws PhoenixException
  {
    // Read-only tally column.
    return getCost(ProjwbsDef.ID_TotalSpendingPlanTally);
  }

  public Cost getCurrentBudget()
    throws PhoenixException
  {
    // Read-only; setProposedBudget writes a different column.
    return getCost(ProjwbsDef.ID_CurrentBudget);
  }

  public Cost getEstimateToComplete()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EstimateToComplete);
  }

  public Unit getBLLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_BLLaborUnits);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_PlannedValueLaborUnits);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EarnedValueLaborUnits);
  }

  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ActualLaborUnits);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_AtCompletionLaborUnits);
  }

  public Unit getAtCompletionNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_AtCompletionNonlaborUnits);
  }

  public Unit getBLBudgetedNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_BLBudgetedNonlaborUnits);
  }

  public Unit getNonlaborUnitsVariance()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_NonlaborUnitsVariance);
  }

  public Unit getLaborUnitsVariance()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_LaborUnitsVariance);
  }

  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_PlannedLaborUnits);
  }

  public Cost getActualThisPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualThisPeriodLaborCost);
  }

  public Unit getActualThisPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ActualThisPeriodLaborUnits);
  }

  public Cost getActualThisPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualThisPeriodNonLaborCost);
  }

  public Cost getActualThisPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualThisPeriodMaterialCost);
  }

  public Unit getActualThisPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ActualThisPeriodNonLaborUnits);
  }

  public Cost getActualThisPeriodCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualThisPeriodCost);
  }

  public Percent getLaborUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_LaborUnitsPercentComplete);
  }

  public Percent getNonLaborUnitsPercentComplete()
    throws PhoenixException
  {
    // Read-only; only labor-unit percent complete has a setter.
    return getPercent(ProjwbsDef.ID_NonLaborUnitsPercentComplete);
  }

  public Percent getCostPercentOfBudget()
    throws PhoenixException
  {
    // Read-only Percent column.
    return getPercent(ProjwbsDef.ID_CostPercentOfBudget);
  }

  public Percent getCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_CostPercentComplete);
  }

  public Cost getDistributedCurrentBudget()
    throws PhoenixException
  {
    // Read-only Cost column.
    return getCost(ProjwbsDef.ID_DistributedCurrentBudget);
  }

  public String getFundingSource()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_FundingSource);
  }

  public LongString getSpreadData()
    throws PhoenixException
  {
    // Read with getLongString, matching setLongString.
    return getLongString(ProjwbsDef.ID_SpreadData);
  }

  public String getTaskSpreadData()
    throws PhoenixException
  {
    // An ordinary String, returned without parsing.
    return getString(ProjwbsDef.ID_TaskSpreadData);
  }

  public BeginDate getStartDate()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_StartDate);
  }

  public EndDate getFinishDate()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_FinishDate);
  }

  public BeginDate getBLStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_BLStart);
  }

  public EndDate getBLFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_BLFinish);
  }

  public Duration getRemainingDuration()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_RemainingDuration);
  }

  public Duration getFinishDateVariance()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_FinishDateVariance);
  }

  public Percent getFinishDateVariancePercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_FinishDateVariancePercent);
  }

  public Duration getBLDuration()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_BLDuration);
  }

  public Percent getDurationPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_DurationPercentComplete);
  }

  public EndDate getProgressFinishDate()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ProgressFinishDate);
  }

  public Date getProjectDataDate()
    throws PhoenixException
  {
    // Returned as java.sql.Date.
    return getDate(ProjwbsDef.ID_ProjectDataDate);
  }

  public String getProjectWebsiteURL()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectWebsiteURL);
  }

  public Date getProjectLastSummarizedDate()
    throws PhoenixException
  {
    return getDate(ProjwbsDef.ID_ProjectLastSummarizedDate);
  }

  public int getProjectMaxWBSSumLevel()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectMaxWBSSumLevel);
  }

  public int getLastChecksum()
    throws PhoenixException
  {
    // Returns the stored int; no checksum is verified here.
    return getInt(ProjwbsDef.ID_LastChecksum);
  }

  public Unit getEstimateToCompleteLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EstimateToCompleteLaborUnits);
  }

  public FormattedDouble getCostPerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_CostPerformanceIndexLaborUnits);
  }

  public Cost getScheduleVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ScheduleVariance);
  }

  public Percent getScheduleVariancePercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ScheduleVariancePercent);
  }

  public Unit getScheduleVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ScheduleVarianceLaborUnits);
  }

  public Percent getScheduleVarianceLUPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ScheduleVarianceLUPercent);
  }

  public Cost getCostVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_CostVariance);
  }

  public Percent getCostVariancePercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_CostVariancePercent);
  }

  public Unit getCostVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_CostVarianceLaborUnits);
  }

  public Percent getCostVarianceLaborUnitsPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_CostVarianceLaborUnitsPercent);
  }

  public FormattedDouble getSchedulePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_SchedulePerformanceIndex);
  }

  public FormattedDouble getSchedPerfIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_SchedPerfIndexLaborUnits);
  }

  public Cost getEstimateAtCompletion()
    throws PhoenixException
  {
    // Returns the stored estimate without comparing it to its low and high bounds.
    return getCost(ProjwbsDef.ID_EstimateAtCompletion);
  }

  public Cost getEstimateAtCompletionLow()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EstimateAtCompletionLow);
  }

  public Cost getEstimateAtCompletionHigh()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EstimateAtCompletionHigh);
  }

  public Cost getTotalCostHigh()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_TotalCostHigh);
  }

  public Cost getTotalCostLow()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_TotalCostLow);
  }

  public Percent getTotalCostHighPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_TotalCostHighPercent);
  }

  public Percent getTotalCostLowPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_TotalCostLowPercent);
  }

  public Unit getTotalLaborUnitsHigh()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_TotalLaborUnitsHigh);
  }

  public Unit getTotalLaborUnitsLow()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_TotalLaborUnitsLow);
  }

  public Percent getTotalLaborUnitsHighPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_TotalLaborUnitsHighPercent);
  }

  public Percent getTotalLaborUnitsLowPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_TotalLaborUnitsLowPercent);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnits);
  }

  public Unit getEstimateAtCompletionLaborUnitsLow()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnitsLow);
  }

  public Unit getEstimateAtCompletionLaborUnitsHigh()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EstimateAtCompletionLaborUnitsHigh);
  }

  public FormattedDouble getToCompletePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_ToCompletePerformanceIndex);
  }

  public FormattedDouble getToCompletePerformanceIndexLU()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_ToCompletePerformanceIndexLU);
  }

  public Unit getVACLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_VACLaborUnits);
  }

  public BeginDate getActualStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_ActualStart);
  }

  public BeginDate getRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_RemainingStart);
  }

  public Date getForecastDates()
    throws PhoenixException
  {
    // Returns the java.sql.Date column, not the forecast start or finish.
    return getDate(ProjwbsDef.ID_ForecastDates);
  }

  public BeginDate getForecastStartDate()
    throws PhoenixException
  {
    // Read-only BeginDate column.
    return getBeginDate(ProjwbsDef.ID_ForecastStartDate);
  }

  public EndDate getForecastFinishDate()
    throws PhoenixException
  {
    // Read-only EndDate column.
    return getEndDate(ProjwbsDef.ID_ForecastFinishDate);
  }

  public Unit getActualNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ActualNonlaborUnits);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualLaborCost);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualNonLaborCost);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualMaterialCost);
  }

  public Cost getRemainingCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_RemainingCost);
  }

  public Unit getRemainingNonlaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_RemainingNonlaborUnits);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ActualExpenseCost);
  }

  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_RemainingLaborUnits);
  }

  public Cost getEstimatedTotalCostAC()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EstimatedTotalCostAC);
  }

  public Cost getProjectedBudgetVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ProjectedBudgetVariance);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_RemainingLaborCost);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_RemainingNonLaborCost);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_RemainingMaterialCost);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_RemainingExpenseCost);
  }

  public Cost getBaseExpenseCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BaseExpenseCost);
  }

  public Cost getBaseLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BaseLaborCost);
  }

  public Cost getBaseNonLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BaseNonLaborCost);
  }

  public Cost getBaseMaterialCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_BaseMaterialCost);
  }

  public boolean getProjectCheckoutFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectCheckoutFlag);
  }

  public String getProjectNameSepChar()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectNameSepChar);
  }

  public boolean getProjectChngEffCmpPctFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectChngEffCmpPctFlag);
  }

  public boolean getRsrcCanMarkAssgAsCompleted()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_RsrcCanMarkAssgAsCompleted);
  }

  public boolean getRsrcCanViewInactiveActv()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_RsrcCanViewInactiveActv);
  }

  public boolean getProjectAllowCompleteFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectAllowCompleteFlag);
  }

  public boolean getProjectAllowNegActUnitsFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectAllowNegActUnitsFlag);
  }

  public boolean getProjectRsrcSelfAddFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectRsrcSelfAddFlag);
  }

  public boolean getProjectRsrcMultiAssignFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectRsrcMultiAssignFlag);
  }

  public boolean getProjectPhysicalPctCptUseSteps()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectPhysicalPctCptUseSteps);
  }

  public boolean getProjectSumOnlyFlag()
    throws PhoenixException
  {
    // Read-only boolean column.
    return getBooleanField(ProjwbsDef.ID_ProjectSumOnlyFlag);
  }

  public boolean getProjectBatchSumFlag()
    throws PhoenixException
  {
    // Read-only boolean column.
    return getBooleanField(ProjwbsDef.ID_ProjectBatchSumFlag);
  }

  public boolean getProjectCostQtyRecalcFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectCostQtyRecalcFlag);
  }

  public Duration getProjectCriticalDrtnHrCnt()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_ProjectCriticalDrtnHrCnt);
  }

  public Duration getAtCompletionDuration()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_AtCompletionDuration);
  }

  public Duration getDurationVariance()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_DurationVariance);
  }

  public Duration getStartDateVariance()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_StartDateVariance);
  }

  public int getProjectTaskCodeStep()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectTaskCodeStep);
  }

  public int getTotalActivityCount()
    throws PhoenixException
  {
    // Read-only; setActivityCount writes a different column.
    return getInt(ProjwbsDef.ID_TotalActivityCount);
  }

  public int getActivityCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ActivityCount);
  }

  public int getActualCompletedActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ActualCompletedActCount);
  }

  public int getActualInProgressActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ActualInProgressActCount);
  }

  public int getActualNotStartedActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ActualNotStartedActCount);
  }

  public int getBaselineCompletedActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_BaselineCompletedActCount);
  }

  public int getBaselineInProgressActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_BaselineInProgressActCount);
  }

  public int getBaselineNotStartedActCount()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_BaselineNotStartedActCount);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_AtCompletionLaborCost);
  }

  public Cost getAtCompletionNonlaborCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_AtCompletionNonlaborCost);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_AtCompletionMaterialCost);
  }

  public Cost getVarianceTotalCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_VarianceTotalCost);
  }

  public Duration getTotalFloat()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_TotalFloat);
  }

  public String getProjectTaskCodePrefix()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectTaskCodePrefix);
  }

  public int getProjectTaskCodeBase()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectTaskCodeBase);
  }

  public String getProjectAddedBy()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectAddedBy);
  }

  public Date getProjectAddDate()
    throws PhoenixException
  {
    return getDate(ProjwbsDef.ID_ProjectAddDate);
  }

  public PercentCompleteType getProjectDefaultPctCptType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_ProjectDefaultPctCptType);
    // Converts with PercentCompleteType.getPercentCompleteType.
    return PercentCompleteType.getPercentCompleteType(sType);
  }

  public DurationType getProjectDefaultDurationType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_ProjectDefaultDurationType);
    // Converts with DurationType.getDurationType.
    return DurationType.getDurationType(sType);
  }

  public UnitType getProjectDefaultQuantityType()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_ProjectDefaultQuantityType);
    // The text may come from the unguarded setter; conversion rests on UnitType.getUnitType.
    return UnitType.getUnitType(sType);
  }

  public int getProjectFiscalYearStartMonthNum()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectFiscalYearStartMonthNum);
  }

  public Cost getProjectDefaultCostPerQty()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ProjectDefaultCostPerQty);
  }

  public int getProjectPriority()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectPriority);
  }

  public ProjectRiskLevel getProjectRiskLevel()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_ProjectRiskLevel);
    // Converts with ProjectRiskLevel.getProjectRiskLevel.
    return ProjectRiskLevel.getProjectRiskLevel(sType);
  }

  public int getProjectStrategicPriority()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectStrategicPriority);
  }

  public EndDate getProjectScheduledFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ProjectScheduledFinish);
  }

  public String getProjectGuid()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectGuid);
  }

  public BeginDate getProjectForecastStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_ProjectForecastStart);
  }

  public Date getSummarizedDataDate()
    throws PhoenixException
  {
    return getDate(ProjwbsDef.ID_SummarizedDataDate);
  }

  public String getWebsiteRootDirectory()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_WebsiteRootDirectory);
  }

  public String getActivityPrimaryResoures()
    throws PhoenixException
  {
    // Read-only String column; the name is used as it stands.
    return getString(ProjwbsDef.ID_ActivityPrimaryResoures);
  }

  public YesNo getLinkActualThisPeriod()
    throws PhoenixException
  {
    // Read as a YesNo, while setProjectActualThisPeriod writes a boolean column under another
    // constant.
    return getYesNo(ProjwbsDef.ID_LinkActualThisPeriod);
  }

  public Percent getPerformancePercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_PerformancePercentComplete);
  }

  public Percent getPerformancePercentCompleteLU()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_PerformancePercentCompleteLU);
  }

  public Percent getSchedulePercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_SchedulePercentComplete);
  }

  public Percent getUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_UnitsPercentComplete);
  }

  public Percent getSchedulePercentCompleteLU()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_SchedulePercentCompleteLU);
  }

  public Cost getCostOverBudget()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_CostOverBudget);
  }

  public Unit getCostOverBudgetLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_CostOverBudgetLaborUnits);
  }

  public Percent getCostOverBudgetPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_CostOverBudgetPercent);
  }

  public Percent getCostOverBudgetLUPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_CostOverBudgetLUPercent);
  }

  public EndDate getActualProgressDate()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_ActualProgressDate);
  }

  public Duration getActualDuration()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_ActualDuration);
  }

  public Duration getDurationBehindSchedule()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_DurationBehindSchedule);
  }

  public Duration getDurationBehindScheduleLU()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_DurationBehindScheduleLU);
  }

  public Percent getDurationPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_DurationPercentOfPlanned);
  }

  public Percent getExpenseCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ExpenseCostPercentComplete);
  }

  public Percent getLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_LaborCostPercentComplete);
  }

  public Percent getMaterialCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_MaterialCostPercentComplete);
  }

  public Percent getNonlaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_NonlaborCostPercentComplete);
  }

  public Percent getDurationBehindSchedulePercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_DurationBehindSchedulePercent);
  }

  public Percent getDurationBehindScheduleLUPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_DurationBehindScheduleLUPercent);
  }

  public Duration getScheduleToDateVariance()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_ScheduleToDateVariance);
  }

  public Duration getProjectedCompletionVariance()
    throws PhoenixException
  {
    return getDuration(ProjwbsDef.ID_ProjectedCompletionVariance);
  }

  public Duration getForecastAtCompletionSV()
    throws PhoenixException
  {
    // Returned as a Duration, matching its setter.
    return getDuration(ProjwbsDef.ID_ForecastAtCompletionSV);
  }

  public Percent getForecastAtCompletionSVPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ForecastAtCompletionSVPercent);
  }

  public Cost getForecastAtCompletionCV()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ForecastAtCompletionCV);
  }

  public Unit getForecastAtCompletionCVLU()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_ForecastAtCompletionCVLU);
  }

  public Percent getForecastAtCompletionCVPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ForecastAtCompletionCVPercent);
  }

  public Percent getForecastAtCompCVLUPercent()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ForecastAtCompCVLUPercent);
  }

  public Cost getEVForecastAtCompletionSV()
    throws PhoenixException
  {
    // Returned as a Cost, matching its setter.
    return getCost(ProjwbsDef.ID_EVForecastAtCompletionSV);
  }

  public Unit getEVForecastAtCompletionSVLU()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EVForecastAtCompletionSVLU);
  }

  public Cost getEVForecastAtCompletionCV()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_EVForecastAtCompletionCV);
  }

  public Unit getEVForecastAtCompletionCVLU()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_EVForecastAtCompletionCVLU);
  }

  public BeginDate getBudgetStartDate()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_BudgetStartDate);
  }

  public EndDate getBudgetFinishDate()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_BudgetFinishDate);
  }

  public FormattedDouble getAnnualDiscountRate()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_AnnualDiscountRate);
  }

  public DiscountApplicationPeriod getDiscountApplicationPeriod()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_DiscountApplicationPeriod);
    // Converts with DiscountApplicationPeriod.getDiscountApplicationPeriod.
    return DiscountApplicationPeriod.getDiscountApplicationPeriod(sType);
  }

  public Cost getTotalSpendingPlanPV()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_TotalSpendingPlanPV);
  }

  public Cost getTotalBenefitPlanPV()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_TotalBenefitPlanPV);
  }

  public Cost getNetPresentValue()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_NetPresentValue);
  }

  public Percent getReturnOnInvestment()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_ReturnOnInvestment);
  }

  public int getPaybackPeriod()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_PaybackPeriod);
  }

  public RateTypeDefault getRateTypeDefault()
    throws PhoenixException
  {
    String sType = getString(ProjwbsDef.ID_RateTypeDefault);
    // Converts with RateTypeDefault.getRateTypeDefault.
    return RateTypeDefault.getRateTypeDefault(sType);
  }

  public String getRateTypeTitle()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_RateTypeTitle);
  }

  public Spread getSpendingPlan()
    throws PhoenixException
  {
    // Read with getSpreadField although the setter uses setSpread; both address the same column
    // constant.
    return getSpreadField(ProjwbsDef.ID_SpendingPlan);
  }

  public Spread getBenefitPlan()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BenefitPlan);
  }

  public Spread getSpendingPlanPV()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_SpendingPlanPV);
  }

  public Spread getBenefitPlanPV()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BenefitPlanPV);
  }

  public Spread getNetPresentValueSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_NetPresentValueSpread);
  }

  public Spread getActualLaborUnitsSpread()
    throws PhoenixException
  {
    // Read-only spread; no setter for it is declared in this class.
    return getSpreadField(ProjwbsDef.ID_ActualLaborUnitsSpread);
  }

  public Spread getRemainingLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingLaborUnitsSpread);
  }

  public Spread getPlannedLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedLaborUnitsSpread);
  }

  public Spread getPlannedNonLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedNonLaborUnitsSpread);
  }

  public Spread getActualNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualNonlaborUnitsSpread);
  }

  public Spread getRemainingNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingNonlaborUnitsSpread);
  }

  public Spread getPlannedLaborCostSpread()
    throws PhoenixException
  {
    // Read-only cost spread, returned as a Spread.
    return getSpreadField(ProjwbsDef.ID_PlannedLaborCostSpread);
  }

  public Spread getPlannedNonlaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedNonlaborCostSpread);
  }

  public Spread getPlannedExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedExpenseCostSpread);
  }

  public Spread getActualLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualLaborCostSpread);
  }

  public Spread getActualNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualNonLaborCostSpread);
  }

  public Spread getActualExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualExpenseCostSpread);
  }

  public Spread getRemainingLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingLaborCostSpread);
  }

  public Spread getRemainingNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingNonLaborCostSpread);
  }

  public Spread getRemainingExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingExpenseCostSpread);
  }

  public Spread getPlannedCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedCostSpread);
  }

  public Spread getActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualCostSpread);
  }

  public Spread getRemainingCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingCostSpread);
  }

  public Spread getAtCompletionLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionLaborUnitsSpread);
  }

  public Spread getAtCompletionNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionNonlaborUnitsSpread);
  }

  public Spread getACWPSpread()
    throws PhoenixException
  {
    // Read-only spread column.
    return getSpreadField(ProjwbsDef.ID_ACWPSpread);
  }

  public Spread getBCWSSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BCWSSpread);
  }

  public Spread getBCWPSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BCWPSpread);
  }

  public Spread getEstimateToCompleteSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_EstimateToCompleteSpread);
  }

  public Spread getETCLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ETCLaborUnitsSpread);
  }

  public Spread getBaseNonlaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseNonlaborUnitsSpread);
  }

  public Spread getBaseLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseLaborUnitsSpread);
  }

  public Spread getBaseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseCostSpread);
  }

  public Spread getBaseNonLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseNonLaborCostSpread);
  }

  public Spread getBaseLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseLaborCostSpread);
  }

  public Spread getBaseExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseExpenseCostSpread);
  }

  public Spread getEarnedValueLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_EarnedValueLaborUnitsSpread);
  }

  public Spread getPlannedValueLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedValueLaborUnitsSpread);
  }

  public Spread getEstimateAtCompletionSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_EstimateAtCompletionSpread);
  }

  public Spread getEACLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_EACLaborUnitsSpread);
  }

  public Spread getAtCompletionLaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionLaborCostSpread);
  }

  public Spread getAtCompletionNonlaborCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionNonlaborCostSpread);
  }

  public Spread getAtCompletionExpenseCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionExpenseCostSpread);
  }

  public Spread getAtCompletionCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionCostSpread);
  }

  public Spread getPlannedMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PlannedMaterialCostSpread);
  }

  public Spread getActualMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_ActualMaterialCostSpread);
  }

  public Spread getRemainingMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_RemainingMaterialCostSpread);
  }

  public Spread getAtCompletionMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_AtCompletionMaterialCostSpread);
  }

  public Spread getBaseMaterialCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_BaseMaterialCostSpread);
  }

  public Spread getPastPeriodActualLaborUnitsSpread()
    throws PhoenixException
  {
    // Read-only past-period spread, returned as stored.
    return getSpreadField(ProjwbsDef.ID_PastPeriodActualLaborUnitsSpread);
  }

  public Spread getPastPeriodActualCostSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodActualCostSpread);
  }

  public Spread getPastPeriodBCWPLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodBCWPLaborUnitsSpread);
  }

  public Spread getPastPeriodBCWPSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodBCWPSpread);
  }

  public Spread getPastPeriodBCWSLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodBCWSLaborUnitsSpread);
  }

  public Spread getPastPeriodBCWSSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodBCWSSpread);
  }

  public Spread getPastPeriodEACLaborUnitsSpread()
    throws PhoenixException
  {
    return getSpreadField(ProjwbsDef.ID_PastPeriodEACLaborUnitsSpread);
  }

  public Spread getPastPeriodEACSpread()
    throws PhoenixException
  {
    // Read-only, the last of the past-period spreads.
    return getSpreadField(ProjwbsDef.ID_PastPeriodEACSpread);
  }

  public int getProjectScore()
    throws PhoenixException
  {
    return getInt(ProjwbsDef.ID_ProjectScore);
  }

  public boolean getSelectedCodesAssigned()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_SelectedCodesAssigned);
  }

  public WBSSpread getWBSSpread()
    throws PhoenixException
  {
    // Uses getBaseSpreadField rather than getSpreadField and casts the result; if the stored
    // object is not a WBSSpread the cast throws ClassCastException.
    return (WBSSpread)getBaseSpreadField(ProjwbsDef.ID_WBSSpread);
  }

  public ProjectResourceSpread getProjectResourceSpread(int index)
    throws PhoenixException
  {
    // Reads one element by index with getBaseSpreadElement and casts it to ProjectResourceSpread;
    // index bounds are left to the base helper.
    return (ProjectResourceSpread)getBaseSpreadElement(ProjwbsDef.ID_ProjectResourceSpread,index);
  }

  public ProjectRoleSpread getProjectRoleSpread(int index)
    throws PhoenixException
  {
    // Same element pattern as the resource spread, cast to ProjectRoleSpread.
    return (ProjectRoleSpread)getBaseSpreadElement(ProjwbsDef.ID_ProjectRoleSpread,index);
  }

  public EndDate getAnticipatedFinish()
    throws PhoenixException
  {
    return getEndDate(ProjwbsDef.ID_AnticipatedFinish);
  }

  public BeginDate getAnticipatedStart()
    throws PhoenixException
  {
    return getBeginDate(ProjwbsDef.ID_AnticipatedStart);
  }

  public Cost getIndependentETCTotalCost()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_IndependentETCTotalCost);
  }

  public Unit getIndependentETCLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_IndependentETCLaborUnits);
  }

  public Cost getCurrentVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_CurrentVariance);
  }

  public Cost getUndistributedCurrentVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_UndistributedCurrentVariance);
  }

  public Cost getUnallocatedBudget()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_UnallocatedBudget);
  }

  public Cost getProposedBudget()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ProposedBudget);
  }

  public String getProjectCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectCodeTypesAssigned);
  }

  public String getActivityCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ActivityCodeTypesAssigned);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_UDFTypesAssigned);
  }

  public String getProjectUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ProjectUDFTypesAssigned);
  }

  public String getActivityUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ActivityUDFTypesAssigned);
  }

  public Unit getActualValueByLaborUnits()
    throws PhoenixException
  {
    // Read-only Unit column.
    return getUnit(ProjwbsDef.ID_ActualValueByLaborUnits);
  }

  public Unit getAccountingVarianceByLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_AccountingVarianceByLaborUnits);
  }

  public Cost getAccountingVarianceByCost()
    throws PhoenixException
  {
    // Read-only Cost column.
    return getCost(ProjwbsDef.ID_AccountingVarianceByCost);
  }

  public Unit getBudgetAtCompletionByLaborUnits()
    throws PhoenixException
  {
    return getUnit(ProjwbsDef.ID_BudgetAtCompletionByLaborUnits);
  }

  public FormattedDouble getCostVarianceIndexByLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_CostVarianceIndexByLaborUnits);
  }

  public FormattedDouble getSVIByLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(ProjwbsDef.ID_SVIByLaborUnits);
  }

  public Percent getEACLowPercentByLaborUnits()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_EACLowPercentByLaborUnits);
  }

  public Percent getEACHighPercentByLaborUnits()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_EACHighPercentByLaborUnits);
  }

  public Percent getPPCByLaborUnits()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_PPCByLaborUnits);
  }

  public Percent getSPCByLaborUnits()
    throws PhoenixException
  {
    return getPercent(ProjwbsDef.ID_SPCByLaborUnits);
  }

  public Cost getActualTotalCost()
    throws PhoenixException
  {
    // Read-only; the actual cost parts have setters but this total does not.
    return getCost(ProjwbsDef.ID_ActualTotalCost);
  }

  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    // Read-only; the other at-completion cost parts are writable.
    return getCost(ProjwbsDef.ID_AtCompletionExpenseCost);
  }

  public Cost getTotalCostVariance()
    throws PhoenixException
  {
    // Read-only, distinct from the VarianceTotalCost column.
    return getCost(ProjwbsDef.ID_TotalCostVariance);
  }

  public Cost getLaborCostVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_LaborCostVariance);
  }

  public Cost getMaterialCostVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_MaterialCostVariance);
  }

  public Cost getNonLaborCostVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_NonLaborCostVariance);
  }

  public Cost getExpenseCostVariance()
    throws PhoenixException
  {
    return getCost(ProjwbsDef.ID_ExpenseCostVariance);
  }

  @Deprecated
  public String getInvitedUserIdList()
    throws PhoenixException
  {
    // Reads the single-string list column, separate from the element-wise array.
    return getString(ProjwbsDef.ID_InvitedUserIdList);
  }

  public String getInvitedUserIdArray(int index)
    throws PhoenixException
  {
    // Reads one element at index through getStringElement; index bounds are handled by the base
    // helper.
    return getStringElement(ProjwbsDef.ID_InvitedUserIdArray,index);
  }

  public String getIssueFormIdArray(int index)
    throws PhoenixException
  {
    // Element read on the issue form column.
    return getStringElement(ProjwbsDef.ID_IssueFormIdArray,index);
  }

  public boolean getProjectMSPManagedFlag()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_ProjectMSPManagedFlag);
  }

  public Date getCheckedOutDate()
    throws PhoenixException
  {
    return getDate(ProjwbsDef.ID_CheckedOutDate);
  }

  public ObjectId getCheckedOutUserId()
    throws PhoenixException
  {
    return getIdField(ProjwbsDef.ID_CheckedOutUserId);
  }

  public String getCheckedOutUserName()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_CheckedOutUserName);
  }

  public String getActivitiesView()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ActivitiesView);
  }

  public ObjectId getLastFinancialPeriodId()
    throws PhoenixException
  {
    // Read-only id column.
    return getIdField(ProjwbsDef.ID_LastFinancialPeriodId);
  }

  public Date getCreateDate()
    throws PhoenixException
  {
    // Read-only java.sql.Date column.
    return getDate(ProjwbsDef.ID_CreateDate);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    // Read-only java.sql.Date column.
    return getDate(ProjwbsDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    // Read-only String column.
    return getString(ProjwbsDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    // Read-only String column.
    return getString(ProjwbsDef.ID_LastUpdateUser);
  }

  public boolean getUseProjectBaselineForEV()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_UseProjectBaselineForEV);
  }

  public Date getLastBaselineUpdateDate()
    throws PhoenixException
  {
    return getDate(ProjwbsDef.ID_LastBaselineUpdateDate);
  }

  public boolean getHasOBSAccess()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_HasOBSAccess);
  }

  public boolean getIsInvited()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_IsInvited);
  }

  public boolean getIsProjectOwner()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_IsProjectOwner);
  }

  public boolean getIsProjectMember()
    throws PhoenixException
  {
    return getBooleanField(ProjwbsDef.ID_IsProjectMember);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    // Returned as YesNo, matching setIsBaseline.
    return getYesNo(ProjwbsDef.ID_IsBaseline);
  }

  public YesNo getIsScenario()
    throws PhoenixException
  {
    // Read-only YesNo column.
    return getYesNo(ProjwbsDef.ID_IsScenario);
  }

  public boolean getProjectHasManualCurveAssignment()
    throws PhoenixException
  {
    // Read-only boolean column.
    return getBooleanField(ProjwbsDef.ID_ProjectHasManualCurveAssignment);
  }

  public String getExternalCRKey()
    throws PhoenixException
  {
    return getString(ProjwbsDef.ID_ExternalCRKey);
  }

  public Date getLastApplyActualsDate()
    throws PhoenixException
  {
    // Read-only java.sql.Date column.
    return getDate(ProjwbsDef.ID_LastApplyActualsDate);
  }

  public IntegratedProjectType getIntegratedProjectType()
    throws PhoenixException
  {
    // The text may come from the unguarded setter; conversion rests on
    // IntegratedProjectType.getIntegratedProjectType.
    String sType = getString(ProjwbsDef.ID_IntegratedProjectType);
    return IntegratedProjectType.getIntegratedProjectType(sType);
  }

}
