package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.enm.ActivityPriority;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.enm.ReviewStatus;

import java.sql.Date;

/**
 * Typed accessors for the fields of ActivityDef.ACTIVITY_DEF. Every method maps a property to a
 * fixed integer field index, and a getter and setter for the same property must use the same index
 * and value type, or a value is written in one form and read back in another. Indices are not
 * contiguous: 23, 24, 152–154, 156–160, 162, 165, 196–199, 267 and 278 are never read or written
 * in this class. Take a new index from ActivityDef instead of counting from neighbours. Many
 * fields are read-only here: they have a getter but no setter.
 */
public class Activity
  extends BusinessObject
{
  /**
   * Passes null as the object id to the base constructor. Use the ObjectId constructor when the
   * activity has an id.
   */
  public Activity()
    throws PhoenixException
  {
    super(ActivityDef.ACTIVITY_DEF, null);
  }


  /**
   * Binds the activity definition to the given id. This class does not check objID itself.
   */
  public Activity(ObjectId objID)
    throws PhoenixException
  {
    super(ActivityDef.ACTIVITY_DEF, objID);
  }


  public void setActivityId(ObjectId activityId)
    throws PhoenixException
  {
    setIdField(0, activityId);
  }
  /**
   * WBS id at index 1. The project WBS id (14) and the parent WBS id (308) are separate fields
   * with their own setters.
   */
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(1, wbsId);
  }

  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(4, projectId);
  }

  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(14, projectWbsId);
  }

  public void setCalendarId(ObjectId calendarId)
    throws PhoenixException
  {
    setIdField(15, calendarId);
  }

  public void setPrimaryResourceId(ObjectId primaryResourceId)
    throws PhoenixException
  {
    setIdField(18, primaryResourceId);
  }

  /**
   * Index 22 is writable even though the resource name fields at 19–21 around it are read-only
   * here.
   */
  public void setPrimaryResourceEmailAddress(String primaryResourceEmailAddress)
    throws PhoenixException
  {
    setStringField(22, primaryResourceEmailAddress);
  }

  public void setActivityName(String activityName)
    throws PhoenixException
  {
    setStringField(25, activityName);
  }

  /**
   * Both Java null and ActivityType.NULL are rejected with a PhoenixException, so field 26 is only
   * written with the string of a real constant. The stored form is toString(), and getActivityType
   * must be able to parse that string back. If a constant's toString() changes, values that are
   * already stored will no longer round-trip. The same rule applies to priority, review status,
   * activity status, duration type and percent-complete type.
   */
  public void setActivityType(ActivityType activityType)
    throws PhoenixException
  {
    if (activityType != null && activityType != ActivityType.NULL)
    {
      setStringField(26, activityType.toString());
    }
    else
    {
       throw new PhoenixException("ActivityType cannot be null.");
    }
  }

  public void setActivityCode(String activityCode)
    throws PhoenixException
  {
    setStringField(28, activityCode);
  }

  /**
   * Stored as a raw double at 29 with no range check in this class.
   */
  public void setEstimatedWeight(double estimatedWeight)
    throws PhoenixException
  {
    setDouble(29, estimatedWeight);
  }

  public void setAutoComputeActualFlag(boolean autoComputeActualFlag)
    throws PhoenixException
  {
    setBooleanField(30, autoComputeActualFlag);
  }

  /**
   * The lock-plan flag is stored as a free String at 31. The other flags in this class go through
   * setBooleanField. Nothing here checks its value.
   */
  public void setLockPlanFlag(String lockPlanFlag)
    throws PhoenixException
  {
    setStringField(31, lockPlanFlag);
  }

  public void setActivityPriority(ActivityPriority activityPriority)
    throws PhoenixException
  {
    if (activityPriority != null && activityPriority != ActivityPriority.NULL)
    {
      setStringField(32, activityPriority.toString());
    }
    else
    {
       throw new PhoenixException("ActivityPriority cannot be null.");
    }
  }

  public void setReviewStatus(ReviewStatus reviewStatus)
    throws PhoenixException
  {
    if (reviewStatus != null && reviewStatus != ReviewStatus.NULL)
    {
      setStringField(34, reviewStatus.toString());
    }
    else
    {
       throw new PhoenixException("ReviewStatus cannot be null.");
    }
  }

  public void setReviewFinishDate(EndDate reviewFinishDate)
    throws PhoenixException
  {
    setEndDate(35, reviewFinishDate);
  }

  /**
   * Boolean at 36. It is a different field from the long-string feedback text at 245.
   */
  public void setReviewFeedback(boolean reviewFeedback)
    throws PhoenixException
  {
    setBooleanField(36, reviewFeedback);
  }

  public void setUseProjectBaselineForEV(boolean useProjectBaselineForEV)
    throws PhoenixException
  {
    setBooleanField(45, useProjectBaselineForEV);
  }

  public void setDataDate(BeginDate dataDate)
    throws PhoenixException
  {
    setBeginDate(46, dataDate);
  }

  public void setPlannedStart(BeginDate plannedStart)
    throws PhoenixException
  {
    setBeginDate(48, plannedStart);
  }

  public void setPlannedFinish(EndDate plannedFinish)
    throws PhoenixException
  {
    setEndDate(49, plannedFinish);
  }

  public void setPlannedDuration(Duration plannedDuration)
    throws PhoenixException
  {
    setDuration(50, plannedDuration);
  }

  public void setPlannedLaborUnits(Unit plannedLaborUnits)
    throws PhoenixException
  {
    setUnit(51, plannedLaborUnits);
  }

  public void setPlannedNonLaborUnits(Unit plannedNonLaborUnits)
    throws PhoenixException
  {
    setUnit(52, plannedNonLaborUnits);
  }

  /**
   * Index 54 holds an int, not a Cost, although the neighbouring planned cost fields 55–58 are
   * Cost. getCosts returns the same int.
   */
  public void setCosts(int costs)
    throws PhoenixException
  {
    setInt(54, costs);
  }

  public void setPlannedLaborCost(Cost plannedLaborCost)
    throws PhoenixException
  {
    setCost(55, plannedLaborCost);
  }

  public void setPlannedNonLaborCost(Cost plannedNonLaborCost)
    throws PhoenixException
  {
    setCost(56, plannedNonLaborCost);
  }

  public void setPlannedMaterialCost(Cost plannedMaterialCost)
    throws PhoenixException
  {
    setCost(57, plannedMaterialCost);
  }

  public void setActualStart(BeginDate actualStart)
    throws PhoenixException
  {
    setBeginDate(59, actualStart);
  }

  public void setActualFinish(EndDate actualFinish)
    throws PhoenixException
  {
    setEndDate(60, actualFinish);
  }

  public void setActualProgressDate(EndDate actualProgressDate)
    throws PhoenixException
  {
    setEndDate(61, actualProgressDate);
  }

  public void setActualDuration(Duration actualDuration)
    throws PhoenixException
  {
    setDuration(62, actualDuration);
  }

  public void setActualLaborUnits(Unit actualLaborUnits)
    throws PhoenixException
  {
    setUnit(63, actualLaborUnits);
  }

  public void setActualNonLaborUnits(Unit actualNonLaborUnits)
    throws PhoenixException
  {
    setUnit(64, actualNonLaborUnits);
  }

  public void setActualLaborCost(Cost actualLaborCost)
    throws PhoenixException
  {
    setCost(66, actualLaborCost);
  }

  public void setActualNonLaborCost(Cost actualNonLaborCost)
    throws PhoenixException
  {
    setCost(67, actualNonLaborCost);
  }

  public void setActualMaterialCost(Cost actualMaterialCost)
    throws PhoenixException
  {
    setCost(68, actualMaterialCost);
  }

  public void setActualThisPeriodLaborCost(Cost actualThisPeriodLaborCost)
    throws PhoenixException
  {
    setCost(70, actualThisPeriodLaborCost);
  }

  public void setActualThisPeriodNonLaborCost(Cost actualThisPeriodNonLaborCost)
    throws PhoenixException
  {
    setCost(71, actualThisPeriodNonLaborCost);
  }

  public void setActualThisPeriodMaterialCost(Cost actualThisPeriodMaterialCost)
    throws PhoenixException
  {
    setCost(72, actualThisPeriodMaterialCost);
  }

  public void setRemainingStart(BeginDate remainingStart)
    throws PhoenixException
  {
    setBeginDate(73, remainingStart);
  }

  public void setRemainingFinish(EndDate remainingFinish)
    throws PhoenixException
  {
    setEndDate(74, remainingFinish);
  }

  public void setRemainingLateStart(BeginDate remainingLateStart)
    throws PhoenixException
  {
    setBeginDate(75, remainingLateStart);
  }

  public void setRemainingLateFinish(EndDate remainingLateFinish)
    throws PhoenixException
  {
    setEndDate(76, remainingLateFinish);
  }

  public void setRemainingDuration(Duration remainingDuration)
    throws PhoenixException
  {
    setDuration(77, remainingDuration);
  }

  public void setRemainingLateDuration(Duration remainingLateDuration)
    throws PhoenixException
  {
    setDuration(78, remainingLateDuration);
  }

  public void setRemainingLaborUnits(Unit remainingLaborUnits)
    throws PhoenixException
  {
    setUnit(79, remainingLaborUnits);
  }

  public void setRemainingLateLaborUnits(Unit remainingLateLaborUnits)
    throws PhoenixException
  {
    setUnit(80, remainingLateLaborUnits);
  }

  public void setRemainingNonLaborUnits(Unit remainingNonLaborUnits)
    throws PhoenixException
  {
    setUnit(81, remainingNonLaborUnits);
  }

  public void setRemainingLateNonLaborUnits(Unit remainingLateNonLaborUnits)
    throws PhoenixException
  {
    setUnit(82, remainingLateNonLaborUnits);
  }

  public void setRemainingLaborCost(Cost remainingLaborCost)
    throws PhoenixException
  {
    setCost(84, remainingLaborCost);
  }

  public void setRemainingLateLaborCost(Cost remainingLateLaborCost)
    throws PhoenixException
  {
    setCost(85, remainingLateLaborCost);
  }

  public void setRemainingNonLaborCost(Cost remainingNonLaborCost)
    throws PhoenixException
  {
    setCost(86, remainingNonLaborCost);
  }

  public void setRemainingLateNonLaborCost(Cost remainingLateNonLaborCost)
    throws PhoenixException
  {
    setCost(87, remainingLateNonLaborCost);
  }

  public void setRemainingMaterialCost(Cost remainingMaterialCost)
    throws PhoenixException
  {
    setCost(88, remainingMaterialCost);
  }

  public void setRemainingLateMaterialCost(Cost remainingLateMaterialCost)
    throws PhoenixException
  {
    setCost(89, remainingLateMaterialCost);
  }

  /**
   * Index 92 is an int, while the expense amounts at 93–96 are Cost values and are read-only here.
   */
  public void setExpenseCosts(int expenseCosts)
    throws PhoenixException
  {
    setInt(92, expenseCosts);
  }

  public void setLaborUnitsCompletePercent(Percent laborUnitsCompletePercent)
    throws PhoenixException
  {
    setPercent(97, laborUnitsCompletePercent);
  }

  public void setNonLaborUnitsCompletePercent(Percent nonLaborUnitsCompletePercent)
    throws PhoenixException
  {
    setPercent(98, nonLaborUnitsCompletePercent);
  }

  public void setLateStart(BeginDate lateStart)
    throws PhoenixException
  {
    setBeginDate(99, lateStart);
  }

  public void setLateFinish(EndDate lateFinish)
    throws PhoenixException
  {
    setEndDate(100, lateFinish);
  }

  public void setEarlyStart(BeginDate earlyStart)
    throws PhoenixException
  {
    setBeginDate(101, earlyStart);
  }

  public void setEarlyFinish(EndDate earlyFinish)
    throws PhoenixException
  {
    setEndDate(102, earlyFinish);
  }

  public void setStartDate(BeginDate startDate)
    throws PhoenixException
  {
    setBeginDate(103, startDate);
  }

  public void setFinishDate(EndDate finishDate)
    throws PhoenixException
  {
    setEndDate(104, finishDate);
  }

  public void setExpectFinishDate(EndDate expectFinishDate)
    throws PhoenixException
  {
    setEndDate(107, expectFinishDate);
  }

  public void setSuspendDate(BeginDate suspendDate)
    throws PhoenixException
  {
    setBeginDate(108, suspendDate);
  }

  /**
   * Resume is stored as an EndDate, while the suspend date at 108 is a BeginDate. Pass the
   * matching value type for each one.
   */
  public void setResumeDate(EndDate resumeDate)
    throws PhoenixException
  {
    setEndDate(109, resumeDate);
  }

  public void setAtCompletionDuration(Duration atCompletionDuration)
    throws PhoenixException
  {
    setDuration(110, atCompletionDuration);
  }

  public void setAtCompletionLaborUnits(Unit atCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(111, atCompletionLaborUnits);
  }

  public void setAtCompletionNonLaborUnits(Unit atCompletionNonLaborUnits)
    throws PhoenixException
  {
    setUnit(112, atCompletionNonLaborUnits);
  }

  public void setAtCompletionLaborCost(Cost atCompletionLaborCost)
    throws PhoenixException
  {
    setCost(114, atCompletionLaborCost);
  }

  public void setAtCompletionNonLaborCost(Cost atCompletionNonLaborCost)
    throws PhoenixException
  {
    setCost(115, atCompletionNonLaborCost);
  }

  public void setAtCompletionMaterialCost(Cost atCompletionMaterialCost)
    throws PhoenixException
  {
    setCost(116, atCompletionMaterialCost);
  }

  public void setActivityStatus(ActivityStatus activityStatus)
    throws PhoenixException
  {
    if (activityStatus != null && activityStatus != ActivityStatus.NULL)
    {
      setStringField(119, activityStatus.toString());
    }
    else
    {
       throw new PhoenixException("ActivityStatus cannot be null.");
    }
  }

  public void setDurationType(DurationType durationType)
    throws PhoenixException
  {
    if (durationType != null && durationType != DurationType.NULL)
    {
      setStringField(121, durationType.toString());
    }
    else
    {
       throw new PhoenixException("DurationType cannot be null.");
    }
  }

  public void setDurationTypeAssigned(String durationTypeAssigned)
    throws PhoenixException
  {
    setStringField(123, durationTypeAssigned);
  }

  /**
   * Precondition: constraintType must not be null. Unlike the other enum setters, this one has no
   * guard, so a null argument fails in toString() with a NullPointerException, not a
   * PhoenixException. ConstraintType.NULL is not rejected either; it is stored as whatever string
   * its toString() gives, so getConstraintType later parses that string back.
   */
  public void setConstraintType(ConstraintType constraintType)
    throws PhoenixException
  {
    setStringField(124, constraintType.toString());
  }

  /**
   * Uses java.sql.Date through setDate, not the BeginDate or EndDate wrappers that the other
   * schedule dates use. getConstraintDate returns the same type.
   */
  public void setConstraintDate(Date constraintDate)
    throws PhoenixException
  {
    setDate(125, constraintDate);
  }

  public void setPercentCompleteType(PercentCompleteType percentCompleteType)
    throws PhoenixException
  {
    if (percentCompleteType != null && percentCompleteType != PercentCompleteType.NULL)
    {
      setStringField(128, percentCompleteType.toString());
    }
    else
    {
       throw new PhoenixException("PercentCompleteType cannot be null.");
    }
  }

  public void setPhysicalPercentComplete(Percent physicalPercentComplete)
    throws PhoenixException
  {
    setPercent(129, physicalPercentComplete);
  }

  /**
   * DB physical percent complete is index 130, a different field from the physical percent
   * complete at 129. Writing one does not write the other here.
   */
  public void setDBPhysicalPercentComplete(Percent dBPhysicalPercentComplete)
    throws PhoenixException
  {
    setPercent(130, dBPhysicalPercentComplete);
  }

  public void setDurationPercentComplete(Percent durationPercentComplete)
    throws PhoenixException
  {
    setPercent(131, durationPercentComplete);
  }

  public void setUnitsPercentComplete(Percent unitsPercentComplete)
    throws PhoenixException
  {
    setPercent(132, unitsPercentComplete);
  }

  /**
   * Writes only index 133. The duration, units, physical and cost percent-complete fields each
   * have their own index.
   */
  public void setPercentComplete(Percent percentComplete)
    throws PhoenixException
  {
    setPercent(133, percentComplete);
  }

  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(134, guid);
  }

  public void setTotalFloat(Duration totalFloat)
    throws PhoenixException
  {
    setDuration(135, totalFloat);
  }

  public void setFreeFloat(Duration freeFloat)
    throws PhoenixException
  {
    setDuration(136, freeFloat);
  }

  public void setDaysLate(Duration daysLate)
    throws PhoenixException
  {
    setDuration(137, daysLate);
  }

  public void setTimesheetActuals(Unit timesheetActuals)
    throws PhoenixException
  {
    setUnit(138, timesheetActuals);
  }

  /**
   * The resource, role, step, notebook and expense lists at 140–148 are single strings. This class
   * does not check their format.
   */
  public void setResourceIDList(String resourceIDList)
    throws PhoenixException
  {
    setStringField(140, resourceIDList);
  }

  public void setResourceList(String resourceList)
    throws PhoenixException
  {
    setStringField(141, resourceList);
  }

  public void setRoleIDList(String roleIDList)
    throws PhoenixException
  {
    setStringField(142, roleIDList);
  }

  public void setRoleList(String roleList)
    throws PhoenixException
  {
    setStringField(143, roleList);
  }

  public void setPreviousActivities(String previousActivities)
    throws PhoenixException
  {
    setStringField(144, previousActivities);
  }

  public void setNextActivities(String nextActivities)
    throws PhoenixException
  {
    setStringField(145, nextActivities);
  }

  public void setStepList(String stepList)
    throws PhoenixException
  {
    setStringField(146, stepList);
  }

  public void setNotebookList(String notebookList)
    throws PhoenixException
  {
    setStringField(147, notebookList);
  }

  public void setExpenseList(String expenseList)
    throws PhoenixException
  {
    setStringField(148, expenseList);
  }

  /**
   * Successor short names (149) are a different field from next activities (145). The same holds
   * for predecessors (150) and previous activities (144).
   */
  public void setSuccessorActivityShortNames(String successorActivityShortNames)
    throws PhoenixException
  {
    setStringField(149, successorActivityShortNames);
  }

  public void setPredecessorActivityShortNames(String predecessorActivityShortNames)
    throws PhoenixException
  {
    setStringField(150, predecessorActivityShortNames);
  }

  public void setAssignmentChanged(boolean assignmentChanged)
    throws PhoenixException
  {
    setBooleanField(151, assignmentChanged);
  }

  public void setDrivingPathFlag(boolean drivingPathFlag)
    throws PhoenixException
  {
    setBooleanField(161, drivingPathFlag);
  }

  public void setActualThisPeriodLaborUnits(Unit actualThisPeriodLaborUnits)
    throws PhoenixException
  {
    setUnit(163, actualThisPeriodLaborUnits);
  }

  public void setActualThisPeriodNonLaborUnits(Unit actualThisPeriodNonLaborUnits)
    throws PhoenixException
  {
    setUnit(164, actualThisPeriodNonLaborUnits);
  }

  /**
   * Primary baseline start at 174. The baseline-1 start is a separate field at 283, so setting one
   * never changes the other through this class.
   */
  public void setBLStartDate(BeginDate bLStartDate)
    throws PhoenixException
  {
    setBeginDate(174, bLStartDate);
  }

  public void setBLFinishDate(EndDate bLFinishDate)
    throws PhoenixException
  {
    setEndDate(175, bLFinishDate);
  }

  public void setMilestoneDueDate(EndDate milestoneDueDate)
    throws PhoenixException
  {
    setEndDate(177, milestoneDueDate);
  }

  public void setBLPlannedLaborCost(Cost bLPlannedLaborCost)
    throws PhoenixException
  {
    setCost(179, bLPlannedLaborCost);
  }

  public void setBLPlannedNonLaborCost(Cost bLPlannedNonLaborCost)
    throws PhoenixException
  {
    setCost(180, bLPlannedNonLaborCost);
  }

  public void setBLPlannedMaterialCost(Cost bLPlannedMaterialCost)
    throws PhoenixException
  {
    setCost(181, bLPlannedMaterialCost);
  }

  public void setVarDuration(Duration varDuration)
    throws PhoenixException
  {
    setDuration(193, varDuration);
  }

  /**
   * The variance is passed as a Duration, not a date. The setter and getVarStartDate both use the
   * Duration type on index 194, and the finish variance on 195 does the same.
   */
  public void setVarStartDate(Duration varStartDate)
    throws PhoenixException
  {
    setDuration(194, varStartDate);
  }

  public void setVarFinishDate(Duration varFinishDate)
    throws PhoenixException
  {
    setDuration(195, varFinishDate);
  }

  public void setRemainingFloat(Duration remainingFloat)
    throws PhoenixException
  {
    setDuration(200, remainingFloat);
  }

  public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(201, plannedValueLaborUnits);
  }

  public void setPlannedValueCost(Cost plannedValueCost)
    throws PhoenixException
  {
    setCost(202, plannedValueCost);
  }

  public void setPerformancePercentComplete(Percent performancePercentComplete)
    throws PhoenixException
  {
    setPercent(203, performancePercentComplete);
  }

  public void setAccountingVariance(Cost accountingVariance)
    throws PhoenixException
  {
    setCost(204, accountingVariance);
  }

  public void setAccountingVarianceLaborUnits(Unit accountingVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(205, accountingVarianceLaborUnits);
  }

  /**
   * Index 206 is separate from the general percent complete at 133 and from the other
   * percent-complete fields. Each setter writes only its own index.
   */
  public void setActivityPercentComplete(Percent activityPercentComplete)
    throws PhoenixException
  {
    setPercent(206, activityPercentComplete);
  }

  public void setBudgetAtCompletion(Cost budgetAtCompletion)
    throws PhoenixException
  {
    setCost(207, budgetAtCompletion);
  }

  public void setBudgetAtCompletionLaborUnits(Unit budgetAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(208, budgetAtCompletionLaborUnits);
  }

  public void setCostPercentComplete(Percent costPercentComplete)
    throws PhoenixException
  {
    setPercent(209, costPercentComplete);
  }

  public void setLaborCostPercentComplete(Percent laborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(210, laborCostPercentComplete);
  }

  public void setNonLaborCostPercentComplete(Percent nonLaborCostPercentComplete)
    throws PhoenixException
  {
    setPercent(211, nonLaborCostPercentComplete);
  }

  public void setExpenseCostPercentComplete(Percent expenseCostPercentComplete)
    throws PhoenixException
  {
    setPercent(213, expenseCostPercentComplete);
  }

  /**
   * Index values from 214 to 235 mix types. Indices use FormattedDouble, variances use Cost or
   * Unit, and percentages use Percent. Match the setter to the getter of the same index.
   */
  public void setCostPerformanceIndex(FormattedDouble costPerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(214, costPerformanceIndex);
  }

  public void setCostPerformanceIndexLaborUnits(FormattedDouble costPerformanceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(215, costPerformanceIndexLaborUnits);
  }

  public void setCostVariance(Cost costVariance)
    throws PhoenixException
  {
    setCost(216, costVariance);
  }

  public void setCostVarianceLaborUnits(Unit costVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(217, costVarianceLaborUnits);
  }

  public void setCostVarianceIndex(FormattedDouble costVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(218, costVarianceIndex);
  }

  public void setCostVarianceIndexLaborUnits(FormattedDouble costVarianceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(219, costVarianceIndexLaborUnits);
  }

  public void setDurationPercentOfPlanned(Percent durationPercentOfPlanned)
    throws PhoenixException
  {
    setPercent(221, durationPercentOfPlanned);
  }

  public void setEarnedValueCost(Cost earnedValueCost)
    throws PhoenixException
  {
    setCost(222, earnedValueCost);
  }

  public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(223, earnedValueLaborUnits);
  }

  public void setEstimateAtCompletionCost(Cost estimateAtCompletionCost)
    throws PhoenixException
  {
    setCost(224, estimateAtCompletionCost);
  }

  public void setEstimateAtCompletionLaborUnits(Unit estimateAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(225, estimateAtCompletionLaborUnits);
  }

  public void setEstimateToComplete(Cost estimateToComplete)
    throws PhoenixException
  {
    setCost(226, estimateToComplete);
  }

  public void setEstimateToCompletionLaborUnits(Unit estimateToCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(227, estimateToCompletionLaborUnits);
  }

  public void setSchedulePercentComplete(Percent schedulePercentComplete)
    throws PhoenixException
  {
    setPercent(228, schedulePercentComplete);
  }

  public void setScheduleVariance(Cost scheduleVariance)
    throws PhoenixException
  {
    setCost(229, scheduleVariance);
  }

  public void setScheduleVarianceLaborUnits(Unit scheduleVarianceLaborUnits)
    throws PhoenixException
  {
    setUnit(230, scheduleVarianceLaborUnits);
  }

  public void setScheduleVarianceIndex(FormattedDouble scheduleVarianceIndex)
    throws PhoenixException
  {
    setFormattedDouble(231, scheduleVarianceIndex);
  }

  public void setScheduleVarianceIndexLaborUnits(FormattedDouble scheduleVarianceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(232, scheduleVarianceIndexLaborUnits);
  }

  public void setSchedulePerformanceIndex(FormattedDouble schedulePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(233, schedulePerformanceIndex);
  }

  public void setSchedulePerformanceIndexLaborUnits(FormattedDouble schedulePerformanceIndexLaborUnits)
    throws PhoenixException
  {
    setFormattedDouble(234, schedulePerformanceIndexLaborUnits);
  }

  public void setToCompletePerformanceIndex(FormattedDouble toCompletePerformanceIndex)
    throws PhoenixException
  {
    setFormattedDouble(235, toCompletePerformanceIndex);
  }

  public void setVarianceAtCompletion(Cost varianceAtCompletion)
    throws PhoenixException
  {
    setCost(236, varianceAtCompletion);
  }

  public void setVarianceAtCompletionLaborUnits(Unit varianceAtCompletionLaborUnits)
    throws PhoenixException
  {
    setUnit(237, varianceAtCompletionLaborUnits);
  }

  /**
   * Second constraint date at 238, also a java.sql.Date. It pairs with the constraint type at 239,
   * not with the one at 124.
   */
  public void setConstraintDate2(Date constraintDate2)
    throws PhoenixException
  {
    setDate(238, constraintDate2);
  }

  /**
   * Same precondition as setConstraintType: there is no null or NULL check before toString().
   * Index 239 is separate from 124, so the second constraint never overwrites the first, and
   * getConstraintType2 parses with the same ConstraintType lookup.
   */
  public void setConstraintType2(ConstraintType constraintType2)
    throws PhoenixException
  {
    setStringField(239, constraintType2.toString());
  }

  public void setNotesToResources(LongString notesToResources)
    throws PhoenixException
  {
    setLongString(240, notesToResources);
  }

  /**
   * Id at 241 that goes with the long-string notes at 240. The project id for it is a separate
   * field at 242, and each setter writes only its own index.
   */
  public void setTaskNotesToResourcesId(ObjectId taskNotesToResourcesId)
    throws PhoenixException
  {
    setIdField(241, taskNotesToResourcesId);
  }

  public void setTaskNotesToResourcesProjectId(ObjectId taskNotesToResourcesProjectId)
    throws PhoenixException
  {
    setIdField(242, taskNotesToResourcesProjectId);
  }

  public void setActivityCodeTypesAssigned(String activityCodeTypesAssigned)
    throws PhoenixException
  {
    setStringField(243, activityCodeTypesAssigned);
  }

  public void setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(244, uDFTypesAssigned);
  }

  /**
   * Long-string feedback at 245. Its id and project id are stored separately at 246 and 247.
   */
  public void setFeedback(LongString feedback)
    throws PhoenixException
  {
    setLongString(245, feedback);
  }

  public void setTaskFeedbackId(ObjectId taskFeedbackId)
    throws PhoenixException
  {
    setIdField(246, taskFeedbackId);
  }

  public void setTaskFeedbackProjectId(ObjectId taskFeedbackProjectId)
    throws PhoenixException
  {
    setIdField(247, taskFeedbackProjectId);
  }

  /**
   * Stored as a plain int at 256. Nothing here keeps the step count equal to completed plus in
   * progress plus not started (257–259). Each setter writes only its own index, and no range check
   * is done.
   */
  public void setStepCount(int stepCount)
    throws PhoenixException
  {
    setInt(256, stepCount);
  }

  public void setStepsCompleted(int stepsCompleted)
    throws PhoenixException
  {
    setInt(257, stepsCompleted);
  }

  public void setStepsInProgress(int stepsInProgress)
    throws PhoenixException
  {
    setInt(258, stepsInProgress);
  }

  public void setStepsNotStarted(int stepsNotStarted)
    throws PhoenixException
  {
    setInt(259, stepsNotStarted);
  }

  public void setFloatPath(int floatPath)
    throws PhoenixException
  {
    setInt(260, floatPath);
  }

  public void setFloatPathOrder(int floatPathOrder)
    throws PhoenixException
  {
    setInt(261, floatPathOrder);
  }

  public void setTotalPastPeriodLaborUnits(Unit totalPastPeriodLaborUnits)
    throws PhoenixException
  {
    setUnit(268, totalPastPeriodLaborUnits);
  }

  public void setTotalPastPeriodNonLaborUnits(Unit totalPastPeriodNonLaborUnits)
    throws PhoenixException
  {
    setUnit(269, totalPastPeriodNonLaborUnits);
  }

  public void setTotalPastPeriodLaborCost(Cost totalPastPeriodLaborCost)
    throws PhoenixException
  {
    setCost(270, totalPastPeriodLaborCost);
  }

  public void setTotalPastPeriodNonLaborCost(Cost totalPastPeriodNonLaborCost)
    throws PhoenixException
  {
    setCost(271, totalPastPeriodNonLaborCost);
  }

  public void setTotalPastPeriodMaterialCost(Cost totalPastPeriodMaterialCost)
    throws PhoenixException
  {
    setCost(272, totalPastPeriodMaterialCost);
  }

  /**
   * Despite the Cost in the name, index 273 is written with setUnit and read with getUnit. The
   * parameter and return type are Unit, not Cost. Keep both methods on the same type.
   */
  public void setTotalPastPeriodExpenseCost(Unit totalPastPeriodExpenseCost)
    throws PhoenixException
  {
    setUnit(273, totalPastPeriodExpenseCost);
  }

  public void setTotalPastPeriodPlannedValueLaborUnits(Unit totalPastPeriodPlannedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(274, totalPastPeriodPlannedValueLaborUnits);
  }

  /**
   * Index 275 is held as a Unit even though the name says cost, the same as 273 and 277. The
   * setter and getter must agree on this type.
   */
  public void setTotalPastPeriodPlannedValueCost(Unit totalPastPeriodPlannedValueCost)
    throws PhoenixException
  {
    setUnit(275, totalPastPeriodPlannedValueCost);
  }

  public void setTotalPastPeriodEarnedValueLaborUnits(Unit totalPastPeriodEarnedValueLaborUnits)
    throws PhoenixException
  {
    setUnit(276, totalPastPeriodEarnedValueLaborUnits);
  }

  /**
   * Index 277 is a Unit in both directions, like 273 and 275.
   */
  public void setTotalPastPeriodEarnedValueCostBCWP(Unit totalPastPeriodEarnedValueCostBCWP)
    throws PhoenixException
  {
    setUnit(277, totalPastPeriodEarnedValueCostBCWP);
  }

  /**
   * Baseline-1 start at 283, independent of the primary baseline start at 174.
   */
  public void setBL1StartDate(BeginDate bL1StartDate)
    throws PhoenixException
  {
    setBeginDate(283, bL1StartDate);
  }

  public void setBL1FinishDate(EndDate bL1FinishDate)
    throws PhoenixException
  {
    setEndDate(284, bL1FinishDate);
  }

  public void setVar1Duration(Duration var1Duration)
    throws PhoenixException
  {
    setDuration(293, var1Duration);
  }

  /**
   * Baseline-1 variance, stored as a Duration at 294. It is kept separate from the primary
   * baseline variance at 194.
   */
  public void setVar1StartDate(Duration var1StartDate)
    throws PhoenixException
  {
    setDuration(294, var1StartDate);
  }

  public void setVar1FinishDate(Duration var1FinishDate)
    throws PhoenixException
  {
    setDuration(295, var1FinishDate);
  }

  public void setBL1PlannedLaborCost(Cost bL1PlannedLaborCost)
    throws PhoenixException
  {
    setCost(297, bL1PlannedLaborCost);
  }

  public void setBL1PlannedNonLaborCost(Cost bL1PlannedNonLaborCost)
    throws PhoenixException
  {
    setCost(298, bL1PlannedNonLaborCost);
  }

  public void setBL1PlannedMaterialCost(Cost bL1PlannedMaterialCost)
    throws PhoenixException
  {
    setCost(299, bL1PlannedMaterialCost);
  }

  /**
   * Uses the YesNo value type through setYesNo, not setBooleanField like the other flags. Read it
   * back with getIsBaseline as a YesNo.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(304, isBaseline);
  }

  /**
   * Parent WBS id at 308 is a different field from the WBS id at 1 and the project WBS id at 14.
   */
  public void setParentWbsId(ObjectId parentWbsId)
    throws PhoenixException
  {
    setIdField(308, parentWbsId);
  }

  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(309, sequenceNum);
  }

  public ObjectId getActivityId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return getString(2);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(3);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(4);
  }

  public String getProjectIdName()
    throws PhoenixException
  {
    return getString(5);
  }

  public String getProjectName()
    throws PhoenixException
  {
    return getString(6);
  }

  /**
   * There is no setter for index 7 in this class. The stored string is turned into the enum by
   * ProjectStatusCode.getProjectStatusCode.
   */
  public ProjectStatusCode getProjectStatusCode()
    throws PhoenixException
  {
    String sType = getString(7);
    return ProjectStatusCode.getProjectStatusCode(sType);
  }

  public String getWbsPhase()
    throws PhoenixException
  {
    return getString(8);
  }

  public String getCostAccountIDNamesList()
    throws PhoenixException
  {
    return getString(9);
  }

  public String getCostAccountNamesList()
    throws PhoenixException
  {
    return getString(10);
  }

  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(11);
  }

  public String getResponsibleManager()
    throws PhoenixException
  {
    return getString(12);
  }

  public ObjectId getProjectSummaryBLProjectId()
    throws PhoenixException
  {
    return getIdField(13);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(14);
  }

  public ObjectId getCalendarId()
    throws PhoenixException
  {
    return getIdField(15);
  }

  public ObjectId getProjectCalendarId()
    throws PhoenixException
  {
    return getIdField(16);
  }

  public String getCalendarName()
    throws PhoenixException
  {
    return getString(17);
  }

  public ObjectId getPrimaryResourceId()
    throws PhoenixException
  {
    return getIdField(18);
  }

  public String getPrimaryResourceName()
    throws PhoenixException
  {
    return getString(19);
  }

  public String getPrimaryResourceShortName()
    throws PhoenixException
  {
    return getString(20);
  }

  public ObjectId getPrimaryResourceUserId()
    throws PhoenixException
  {
    return getIdField(21);
  }

  public String getPrimaryResourceEmailAddress()
    throws PhoenixException
  {
    return getString(22);
  }

  public String getActivityName()
    throws PhoenixException
  {
    return getString(25);
  }

  /**
   * Reads the string that setActivityType stored through toString() and turns it back into the
   * enum with ActivityType.getActivityType. What comes back for a string that does not match a
   * constant depends on that lookup, not on this method.
   */
  public ActivityType getActivityType()
    throws PhoenixException
  {
    String sType = getString(26);
    return ActivityType.getActivityType(sType);
  }

  /**
   * Read-only int at index 27, next to the ActivityType string at 26. setActivityType writes only
   * index 26, so this class never updates 27.
   */
  public int getSortActivityType()
    throws PhoenixException
  {
    return getInt(27);
  }

  public String getActivityCode()
    throws PhoenixException
  {
    return getString(28);
  }

  public double getEstimatedWeight()
    throws PhoenixException
  {
    return getDouble(29);
  }

  public boolean getAutoComputeActualFlag()
    throws PhoenixException
  {
    return getBooleanField(30);
  }

  public String getLockPlanFlag()
    throws PhoenixException
  {
    return getString(31);
  }

  public ActivityPriority getActivityPriority()
    throws PhoenixException
  {
    String sType = getString(32);
    return ActivityPriority.getActivityPriority(sType);
  }

  /**
   * Read-only int companion of the priority string at 32. setActivityPriority does not write index
   * 33.
   */
  public int getSortActivityPriority()
    throws PhoenixException
  {
    return getInt(33);
  }

  public ReviewStatus getReviewStatus()
    throws PhoenixException
  {
    String sType = getString(34);
    return ReviewStatus.getReviewStatus(sType);
  }

  public EndDate getReviewFinishDate()
    throws PhoenixException
  {
    return getEndDate(35);
  }

  public boolean getReviewFeedback()
    throws PhoenixException
  {
    return getBooleanField(36);
  }

  /**
   * Project-level settings at 37–44 can be read through the activity but have no setters in this
   * class.
   */
  public boolean getProjectPhysicalPctCptUseSteps()
    throws PhoenixException
  {
    return getBooleanField(37);
  }

  public double getDefaultPricePerTime()
    throws PhoenixException
  {
    return getDouble(38);
  }

  public BeginDate getProjectPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(39);
  }

  public BeginDate getProjectRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(40);
  }

  public boolean getProjectAddActualToRemaining()
    throws PhoenixException
  {
    return getBooleanField(41);
  }

  public boolean getProjectSetPlannedToRemaining()
    throws PhoenixException
  {
    return getBooleanField(42);
  }

  public boolean getProjectLinkRemainingToPlanned()
    throws PhoenixException
  {
    return getBooleanField(43);
  }

  public boolean getProjectLinkActualThisPeriod()
    throws PhoenixException
  {
    return getBooleanField(44);
  }

  public boolean getUseProjectBaselineForEV()
    throws PhoenixException
  {
    return getBooleanField(45);
  }

  public BeginDate getDataDate()
    throws PhoenixException
  {
    return getBeginDate(46);
  }

  public boolean getHasManualCurveAssignment()
    throws PhoenixException
  {
    return getBooleanField(47);
  }

  public BeginDate getPlannedStart()
    throws PhoenixException
  {
    return getBeginDate(48);
  }

  public EndDate getPlannedFinish()
    throws PhoenixException
  {
    return getEndDate(49);
  }

  public Duration getPlannedDuration()
    throws PhoenixException
  {
    return getDuration(50);
  }

  public Unit getPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(51);
  }

  public Unit getPlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(52);
  }

  /**
   * Read-only at 53. Only the labor (51) and non-labor (52) units have setters.
   */
  public Unit getPlannedUnits()
    throws PhoenixException
  {
    return getUnit(53);
  }

  public int getCosts()
    throws PhoenixException
  {
    return getInt(54);
  }

  public Cost getPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(55);
  }

  public Cost getPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(56);
  }

  public Cost getPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(57);
  }

  /**
   * Read-only total at 58. This class writes only the labor, non-labor and material parts (55–57),
   * never 58, so setting a part does not write this index here.
   */
  public Cost getPlannedCost()
    throws PhoenixException
  {
    return getCost(58);
  }

  public BeginDate getActualStart()
    throws PhoenixException
  {
    return getBeginDate(59);
  }

  public EndDate getActualFinish()
    throws PhoenixException
  {
    return getEndDate(60);
  }

  public EndDate getActualProgressDate()
    throws PhoenixException
  {
    return getEndDate(61);
  }

  public Duration getActualDuration()
    throws PhoenixException
  {
    return getDuration(62);
  }

  public Unit getActualLaborUnits()
    throws PhoenixException
  {
    return getUnit(63);
  }

  public Unit getActualNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(64);
  }

  /**
   * Read-only at 65. This class writes only the labor (63) and non-labor (64) actual units.
   */
  public Unit getActualUnits()
    throws PhoenixException
  {
    return getUnit(65);
  }

  public Cost getActualLaborCost()
    throws PhoenixException
  {
    return getCost(66);
  }

  public Cost getActualNonLaborCost()
    throws PhoenixException
  {
    return getCost(67);
  }

  public Cost getActualMaterialCost()
    throws PhoenixException
  {
    return getCost(68);
  }

  /**
   * Read-only at 69. Only the component actual costs at 66–68 have setters.
   */
  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(69);
  }

  public Cost getActualThisPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(70);
  }

  public Cost getActualThisPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(71);
  }

  public Cost getActualThisPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(72);
  }

  public BeginDate getRemainingStart()
    throws PhoenixException
  {
    return getBeginDate(73);
  }

  public EndDate getRemainingFinish()
    throws PhoenixException
  {
    return getEndDate(74);
  }

  public BeginDate getRemainingLateStart()
    throws PhoenixException
  {
    return getBeginDate(75);
  }

  public EndDate getRemainingLateFinish()
    throws PhoenixException
  {
    return getEndDate(76);
  }

  public Duration getRemainingDuration()
    throws PhoenixException
  {
    return getDuration(77);
  }

  public Duration getRemainingLateDuration()
    throws PhoenixException
  {
    return getDuration(78);
  }

  public Unit getRemainingLaborUnits()
    throws PhoenixException
  {
    return getUnit(79);
  }

  public Unit getRemainingLateLaborUnits()
    throws PhoenixException
  {
    return getUnit(80);
  }

  public Unit getRemainingNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(81);
  }

  public Unit getRemainingLateNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(82);
  }

  /**
   * Read-only at 83. Only the parts at 79 and 81 and their late variants have setters.
   */
  public Unit getRemainingUnits()
    throws PhoenixException
  {
    return getUnit(83);
  }

  public Cost getRemainingLaborCost()
    throws PhoenixException
  {
    return getCost(84);
  }

  public Cost getRemainingLateLaborCost()
    throws PhoenixException
  {
    return getCost(85);
  }

  public Cost getRemainingNonLaborCost()
    throws PhoenixException
  {
    return getCost(86);
  }

  public Cost getRemainingLateNonLaborCost()
    throws PhoenixException
  {
    return getCost(87);
  }

  public Cost getRemainingMaterialCost()
    throws PhoenixException
  {
    return getCost(88);
  }

  public Cost getRemainingLateMaterialCost()
    throws PhoenixException
  {
    return getCost(89);
  }

  /**
   * Read-only at 90, and the late total at 91 is read-only as well. Only the component remaining
   * costs have setters.
   */
  public Cost getRemainingCost()
    throws PhoenixException
  {
    return getCost(90);
  }

  public Cost getRemainingLateCost()
    throws PhoenixException
  {
    return getCost(91);
  }

  public int getExpenseCosts()
    throws PhoenixException
  {
    return getInt(92);
  }

  /**
   * The expense costs at 93–96 are read-only Cost fields. The int at 92 is the only expense field
   * with a setter.
   */
  public Cost getPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(93);
  }

  public Cost getActualExpenseCost()
    throws PhoenixException
  {
    return getCost(94);
  }

  public Cost getRemainingExpenseCost()
    throws PhoenixException
  {
    return getCost(95);
  }

  public Cost getRemainingLateExpenseCost()
    throws PhoenixException
  {
    return getCost(96);
  }

  public Percent getLaborUnitsCompletePercent()
    throws PhoenixException
  {
    return getPercent(97);
  }

  public Percent getNonLaborUnitsCompletePercent()
    throws PhoenixException
  {
    return getPercent(98);
  }

  public BeginDate getLateStart()
    throws PhoenixException
  {
    return getBeginDate(99);
  }

  public EndDate getLateFinish()
    throws PhoenixException
  {
    return getEndDate(100);
  }

  public BeginDate getEarlyStart()
    throws PhoenixException
  {
    return getBeginDate(101);
  }

  public EndDate getEarlyFinish()
    throws PhoenixException
  {
    return getEndDate(102);
  }

  public BeginDate getStartDate()
    throws PhoenixException
  {
    return getBeginDate(103);
  }

  public EndDate getFinishDate()
    throws PhoenixException
  {
    return getEndDate(104);
  }

  public BeginDate getAnticipatedStart()
    throws PhoenixException
  {
    return getBeginDate(105);
  }

  public EndDate getAnticipatedFinish()
    throws PhoenixException
  {
    return getEndDate(106);
  }

  public EndDate getExpectFinishDate()
    throws PhoenixException
  {
    return getEndDate(107);
  }

  public BeginDate getSuspendDate()
    throws PhoenixException
  {
    return getBeginDate(108);
  }

  public EndDate getResumeDate()
    throws PhoenixException
  {
    return getEndDate(109);
  }

  public Duration getAtCompletionDuration()
    throws PhoenixException
  {
    return getDuration(110);
  }

  public Unit getAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(111);
  }

  public Unit getAtCompletionNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(112);
  }

  /**
   * Read-only at 113. Only the labor (111) and non-labor (112) at-completion units have setters.
   */
  public Unit getAtCompletionUnits()
    throws PhoenixException
  {
    return getUnit(113);
  }

  public Cost getAtCompletionLaborCost()
    throws PhoenixException
  {
    return getCost(114);
  }

  public Cost getAtCompletionNonLaborCost()
    throws PhoenixException
  {
    return getCost(115);
  }

  public Cost getAtCompletionMaterialCost()
    throws PhoenixException
  {
    return getCost(116);
  }

  /**
   * Read-only at 117, and the at-completion expense cost at 118 is read-only too.
   */
  public Cost getAtCompletionCost()
    throws PhoenixException
  {
    return getCost(117);
  }

  public Cost getAtCompletionExpenseCost()
    throws PhoenixException
  {
    return getCost(118);
  }

  public ActivityStatus getActivityStatus()
    throws PhoenixException
  {
    String sType = getString(119);
    return ActivityStatus.getActivityStatus(sType);
  }

  /**
   * Read-only int companion of the activity status string at 119. setActivityStatus writes only
   * 119.
   */
  public int getSortActivityStatus()
    throws PhoenixException
  {
    return getInt(120);
  }

  public DurationType getDurationType()
    throws PhoenixException
  {
    String sType = getString(121);
    return DurationType.getDurationType(sType);
  }

  /**
   * Read-only int companion of the duration type string at 121. setDurationType writes only 121.
   */
  public int getSortDurationType()
    throws PhoenixException
  {
    return getInt(122);
  }

  public String getDurationTypeAssigned()
    throws PhoenixException
  {
    return getString(123);
  }

  public ConstraintType getConstraintType()
    throws PhoenixException
  {
    String sType = getString(124);
    return ConstraintType.getConstraintType(sType);
  }

  public Date getConstraintDate()
    throws PhoenixException
  {
    return getDate(125);
  }

  /**
   * External early start (126) and late finish (127) are read-only here.
   */
  public BeginDate getExternalEarlyStartDate()
    throws PhoenixException
  {
    return getBeginDate(126);
  }

  public EndDate getExternalLateFinishDate()
    throws PhoenixException
  {
    return getEndDate(127);
  }

  public PercentCompleteType getPercentCompleteType()
    throws PhoenixException
  {
    String sType = getString(128);
    return PercentCompleteType.getPercentCompleteType(sType);
  }

  public Percent getPhysicalPercentComplete()
    throws PhoenixException
  {
    return getPercent(129);
  }

  public Percent getDBPhysicalPercentComplete()
    throws PhoenixException
  {
    return getPercent(130);
  }

  public Percent getDurationPercentComplete()
    throws PhoenixException
  {
    return getPercent(131);
  }

  public Percent getUnitsPercentComplete()
    throws PhoenixException
  {
    return getPercent(132);
  }

  public Percent getPercentComplete()
    throws PhoenixException
  {
    return getPercent(133);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(134);
  }

  public Duration getTotalFloat()
    throws PhoenixException
  {
    return getDuration(135);
  }

  public Duration getFreeFloat()
    throws PhoenixException
  {
    return getDuration(136);
  }

  public Duration getDaysLate()
    throws PhoenixException
  {
    return getDuration(137);
  }

  public Unit getTimesheetActuals()
    throws PhoenixException
  {
    return getUnit(138);
  }

  /**
   * Read-only boolean at 139, next to the writable timesheet actuals at 138. Setting 138 does not
   * write 139 here.
   */
  public boolean getHasTimesheetActuals()
    throws PhoenixException
  {
    return getBooleanField(139);
  }

  public String getResourceIDList()
    throws PhoenixException
  {
    return getString(140);
  }

  public String getResourceList()
    throws PhoenixException
  {
    return getString(141);
  }

  public String getRoleIDList()
    throws PhoenixException
  {
    return getString(142);
  }

  public String getRoleList()
    throws PhoenixException
  {
    return getString(143);
  }

  public String getPreviousActivities()
    throws PhoenixException
  {
    return getString(144);
  }

  public String getNextActivities()
    throws PhoenixException
  {
    return getString(145);
  }

  public String getStepList()
    throws PhoenixException
  {
    return getString(146);
  }

  public String getNotebookList()
    throws PhoenixException
  {
    return getString(147);
  }

  public String getExpenseList()
    throws PhoenixException
  {
    return getString(148);
  }

  public String getSuccessorActivityShortNames()
    throws PhoenixException
  {
    return getString(149);
  }

  public String getPredecessorActivityShortNames()
    throws PhoenixException
  {
    return getString(150);
  }

  public boolean getAssignmentChanged()
    throws PhoenixException
  {
    return getBooleanField(151);
  }

  /**
   * Read-only Duration at 155, near the flags and ids at 151 and 161.
   */
  public Duration getProjectCriticalDrtnHrCnt()
    throws PhoenixException
  {
    return getDuration(155);
  }

  public boolean getDrivingPathFlag()
    throws PhoenixException
  {
    return getBooleanField(161);
  }

  public Unit getActualThisPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(163);
  }

  public Unit getActualThisPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(164);
  }

  /**
   * Baseline ids are read-only here. The primary baseline uses 166 and 168, and baseline 1 uses
   * 167 and 169. The two sets never share an index.
   */
  public ObjectId getBLActivityId()
    throws PhoenixException
  {
    return getIdField(166);
  }

  public ObjectId getBL1ActivityId()
    throws PhoenixException
  {
    return getIdField(167);
  }

  public ObjectId getBLCalendarId()
    throws PhoenixException
  {
    return getIdField(168);
  }

  public ObjectId getBL1CalendarId()
    throws PhoenixException
  {
    return getIdField(169);
  }

  public BeginDate getBLSuspendDate()
    throws PhoenixException
  {
    return getBeginDate(170);
  }

  public EndDate getBLResumeDate()
    throws PhoenixException
  {
    return getEndDate(171);
  }

  public BeginDate getBL1SuspendDate()
    throws PhoenixException
  {
    return getBeginDate(172);
  }

  public EndDate getBL1ResumeDate()
    throws PhoenixException
  {
    return getEndDate(173);
  }

  public BeginDate getBLStartDate()
    throws PhoenixException
  {
    return getBeginDate(174);
  }

  public EndDate getBLFinishDate()
    throws PhoenixException
  {
    return getEndDate(175);
  }

  public Duration getBLDuration()
    throws PhoenixException
  {
    return getDuration(176);
  }

  public EndDate getMilestoneDueDate()
    throws PhoenixException
  {
    return getEndDate(177);
  }

  /**
   * Read-only at 178. Only the labor, non-labor and material baseline planned costs (179–181) have
   * setters, and the total at 182 is read-only.
   */
  public Cost getBLPlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(178);
  }

  public Cost getBLPlannedLaborCost()
    throws PhoenixException
  {
    return getCost(179);
  }

  public Cost getBLPlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(180);
  }

  public Cost getBLPlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(181);
  }

  public Cost getBLPlannedCost()
    throws PhoenixException
  {
    return getCost(182);
  }

  public Unit getBLPlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(183);
  }

  public Unit getBLPlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(184);
  }

  public Duration getBLPlannedDuration()
    throws PhoenixException
  {
    return getDuration(185);
  }

  public Cost getVarExpenseCost()
    throws PhoenixException
  {
    return getCost(186);
  }

  public Cost getVarLaborCost()
    throws PhoenixException
  {
    return getCost(187);
  }

  public Cost getVarNonLaborCost()
    throws PhoenixException
  {
    return getCost(188);
  }

  public Cost getVarMaterialCost()
    throws PhoenixException
  {
    return getCost(189);
  }

  public Cost getVarCost()
    throws PhoenixException
  {
    return getCost(190);
  }

  public Unit getVarLaborUnits()
    throws PhoenixException
  {
    return getUnit(191);
  }

  public Unit getVarNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(192);
  }

  public Duration getVarDuration()
    throws PhoenixException
  {
    return getDuration(193);
  }

  public Duration getVarStartDate()
    throws PhoenixException
  {
    return getDuration(194);
  }

  public Duration getVarFinishDate()
    throws PhoenixException
  {
    return getDuration(195);
  }

  public Duration getRemainingFloat()
    throws PhoenixException
  {
    return getDuration(200);
  }

  public Unit getPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(201);
  }

  public Cost getPlannedValueCost()
    throws PhoenixException
  {
    return getCost(202);
  }

  public Percent getPerformancePercentComplete()
    throws PhoenixException
  {
    return getPercent(203);
  }

  public Cost getAccountingVariance()
    throws PhoenixException
  {
    return getCost(204);
  }

  public Unit getAccountingVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(205);
  }

  public Percent getActivityPercentComplete()
    throws PhoenixException
  {
    return getPercent(206);
  }

  public Cost getBudgetAtCompletion()
    throws PhoenixException
  {
    return getCost(207);
  }

  public Unit getBudgetAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(208);
  }

  public Percent getCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(209);
  }

  public Percent getLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(210);
  }

  public Percent getNonLaborCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(211);
  }

  /**
   * Read-only at 212. The neighbouring cost percent-complete fields 209–211 and 213 all have
   * setters.
   */
  public Percent getMaterialCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(212);
  }

  public Percent getExpenseCostPercentComplete()
    throws PhoenixException
  {
    return getPercent(213);
  }

  public FormattedDouble getCostPerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(214);
  }

  public FormattedDouble getCostPerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(215);
  }

  public Cost getCostVariance()
    throws PhoenixException
  {
    return getCost(216);
  }

  public Unit getCostVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(217);
  }

  public FormattedDouble getCostVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(218);
  }

  public FormattedDouble getCostVarianceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(219);
  }

  /**
   * Read-only at 220. The duration percent of planned at 221 has a setter.
   */
  public Percent getCostPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(220);
  }

  public Percent getDurationPercentOfPlanned()
    throws PhoenixException
  {
    return getPercent(221);
  }

  public Cost getEarnedValueCost()
    throws PhoenixException
  {
    return getCost(222);
  }

  public Unit getEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(223);
  }

  public Cost getEstimateAtCompletionCost()
    throws PhoenixException
  {
    return getCost(224);
  }

  public Unit getEstimateAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(225);
  }

  public Cost getEstimateToComplete()
    throws PhoenixException
  {
    return getCost(226);
  }

  public Unit getEstimateToCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(227);
  }

  public Percent getSchedulePercentComplete()
    throws PhoenixException
  {
    return getPercent(228);
  }

  public Cost getScheduleVariance()
    throws PhoenixException
  {
    return getCost(229);
  }

  public Unit getScheduleVarianceLaborUnits()
    throws PhoenixException
  {
    return getUnit(230);
  }

  public FormattedDouble getScheduleVarianceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(231);
  }

  public FormattedDouble getScheduleVarianceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(232);
  }

  public FormattedDouble getSchedulePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(233);
  }

  public FormattedDouble getSchedulePerformanceIndexLaborUnits()
    throws PhoenixException
  {
    return getFormattedDouble(234);
  }

  public FormattedDouble getToCompletePerformanceIndex()
    throws PhoenixException
  {
    return getFormattedDouble(235);
  }

  public Cost getVarianceAtCompletion()
    throws PhoenixException
  {
    return getCost(236);
  }

  public Unit getVarianceAtCompletionLaborUnits()
    throws PhoenixException
  {
    return getUnit(237);
  }

  public Date getConstraintDate2()
    throws PhoenixException
  {
    return getDate(238);
  }

  public ConstraintType getConstraintType2()
    throws PhoenixException
  {
    String sType = getString(239);
    return ConstraintType.getConstraintType(sType);
  }

  public LongString getNotesToResources()
    throws PhoenixException
  {
    return getLongString(240);
  }

  public ObjectId getTaskNotesToResourcesId()
    throws PhoenixException
  {
    return getIdField(241);
  }

  public ObjectId getTaskNotesToResourcesProjectId()
    throws PhoenixException
  {
    return getIdField(242);
  }

  public String getActivityCodeTypesAssigned()
    throws PhoenixException
  {
    return getString(243);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(244);
  }

  public LongString getFeedback()
    throws PhoenixException
  {
    return getLongString(245);
  }

  public ObjectId getTaskFeedbackId()
    throws PhoenixException
  {
    return getIdField(246);
  }

  public ObjectId getTaskFeedbackProjectId()
    throws PhoenixException
  {
    return getIdField(247);
  }

  /**
   * The activity and baseline activity counters at 248–255 and 305–307 are read-only ints. No
   * setter in this class writes them.
   */
  public int getActivityCount()
    throws PhoenixException
  {
    return getInt(248);
  }

  public int getActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(249);
  }

  public int getActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(250);
  }

  public int getActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(251);
  }

  public int getBLActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(252);
  }

  public int getBLActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(253);
  }

  public int getBLActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(254);
  }

  public int getAssignmentCount()
    throws PhoenixException
  {
    return getInt(255);
  }

  public int getStepCount()
    throws PhoenixException
  {
    return getInt(256);
  }

  public int getStepsCompleted()
    throws PhoenixException
  {
    return getInt(257);
  }

  public int getStepsInProgress()
    throws PhoenixException
  {
    return getInt(258);
  }

  public int getStepsNotStarted()
    throws PhoenixException
  {
    return getInt(259);
  }

  public int getFloatPath()
    throws PhoenixException
  {
    return getInt(260);
  }

  public int getFloatPathOrder()
    throws PhoenixException
  {
    return getInt(261);
  }

  /**
   * Read-only at 262. The other this-period actual costs (70–72) have setters.
   */
  public Cost getActualThisPeriodExpenseCost()
    throws PhoenixException
  {
    return getCost(262);
  }

  public Unit getThisPeriodEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(263);
  }

  public Cost getThisPeriodEarnedValueCost()
    throws PhoenixException
  {
    return getCost(264);
  }

  public Unit getThisPeriodPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(265);
  }

  public Cost getThisPeriodPlannedValueCost()
    throws PhoenixException
  {
    return getCost(266);
  }

  public Unit getTotalPastPeriodLaborUnits()
    throws PhoenixException
  {
    return getUnit(268);
  }

  public Unit getTotalPastPeriodNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(269);
  }

  public Cost getTotalPastPeriodLaborCost()
    throws PhoenixException
  {
    return getCost(270);
  }

  public Cost getTotalPastPeriodNonLaborCost()
    throws PhoenixException
  {
    return getCost(271);
  }

  public Cost getTotalPastPeriodMaterialCost()
    throws PhoenixException
  {
    return getCost(272);
  }

  public Unit getTotalPastPeriodExpenseCost()
    throws PhoenixException
  {
    return getUnit(273);
  }

  public Unit getTotalPastPeriodPlannedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(274);
  }

  public Unit getTotalPastPeriodPlannedValueCost()
    throws PhoenixException
  {
    return getUnit(275);
  }

  public Unit getTotalPastPeriodEarnedValueLaborUnits()
    throws PhoenixException
  {
    return getUnit(276);
  }

  public Unit getTotalPastPeriodEarnedValueCostBCWP()
    throws PhoenixException
  {
    return getUnit(277);
  }

  /**
   * Create and last-update dates and users (279–282) are read-only here. The dates are
   * java.sql.Date values.
   */
  public Date getCreateDate()
    throws PhoenixException
  {
    return getDate(279);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(280);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(281);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(282);
  }

  public BeginDate getBL1StartDate()
    throws PhoenixException
  {
    return getBeginDate(283);
  }

  public EndDate getBL1FinishDate()
    throws PhoenixException
  {
    return getEndDate(284);
  }

  public Duration getBL1Duration()
    throws PhoenixException
  {
    return getDuration(285);
  }

  public Cost getVar1ExpenseCost()
    throws PhoenixException
  {
    return getCost(286);
  }

  public Cost getVar1LaborCost()
    throws PhoenixException
  {
    return getCost(287);
  }

  public Cost getVar1NonLaborCost()
    throws PhoenixException
  {
    return getCost(288);
  }

  public Cost getVar1MaterialCost()
    throws PhoenixException
  {
    return getCost(289);
  }

  public Cost getVar1Cost()
    throws PhoenixException
  {
    return getCost(290);
  }

  public Unit getVar1LaborUnits()
    throws PhoenixException
  {
    return getUnit(291);
  }

  public Unit getVar1NonLaborUnits()
    throws PhoenixException
  {
    return getUnit(292);
  }

  public Duration getVar1Duration()
    throws PhoenixException
  {
    return getDuration(293);
  }

  public Duration getVar1StartDate()
    throws PhoenixException
  {
    return getDuration(294);
  }

  public Duration getVar1FinishDate()
    throws PhoenixException
  {
    return getDuration(295);
  }

  public Cost getBL1PlannedExpenseCost()
    throws PhoenixException
  {
    return getCost(296);
  }

  public Cost getBL1PlannedLaborCost()
    throws PhoenixException
  {
    return getCost(297);
  }

  public Cost getBL1PlannedNonLaborCost()
    throws PhoenixException
  {
    return getCost(298);
  }

  public Cost getBL1PlannedMaterialCost()
    throws PhoenixException
  {
    return getCost(299);
  }

  public Cost getBL1PlannedCost()
    throws PhoenixException
  {
    return getCost(300);
  }

  public Unit getBL1PlannedLaborUnits()
    throws PhoenixException
  {
    return getUnit(301);
  }

  public Unit getBL1PlannedNonLaborUnits()
    throws PhoenixException
  {
    return getUnit(302);
  }

  public Duration getBL1PlannedDuration()
    throws PhoenixException
  {
    return getDuration(303);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(304);
  }

  public int getBL1ActivityCompletedCount()
    throws PhoenixException
  {
    return getInt(305);
  }

  public int getBL1ActivityInProgressCount()
    throws PhoenixException
  {
    return getInt(306);
  }

  public int getBL1ActivityNotStartedCount()
    throws PhoenixException
  {
    return getInt(307);
  }

  public ObjectId getParentWbsId()
    throws PhoenixException
  {
    return getIdField(308);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(309);
  }

  /**
   * Returns one element of the multi-valued string field 310, chosen by index. This class offers
   * no setter and no element count for 310, so the valid index range comes from the base class,
   * not from here.
   */
  public String getOwnerNamesArray(int index)
    throws PhoenixException
  {
    return getStringElement(310, index);
  }

  /**
   * The base spread field at 311 is cast to ActivitySpread. If that field ever holds a different
   * spread subtype, this cast throws ClassCastException. This class has no setter for 311, so the
   * spread can only be read here.
   */
  public ActivitySpread getActivitySpread()
    throws PhoenixException
  {
    return(ActivitySpread)getBaseSpreadField(311);
  }

} // Activity
