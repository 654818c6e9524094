/*
 * Wraps one assignment record behind string-typed accessors, with its field layout taken from
 * AssignmentDef.ASSIGNMENT_DEF and its values held by the inherited UdfBO record. Each setter
 * takes text and passes it, under an AssignmentDef.ID_ key, to the inherited setter that matches
 * the field's kind: object id, begin or end date, unit, cost, duration, flag, percent, enum token,
 * long string, search template or spread. Most getters read under an FLD_ key and format the value
 * back to a string. The enum fields instead read under their ID_ key with formatDefault and return
 * a description localized through the session's string localizer. The class declares no fields, so
 * every value lives in the inherited record, and many fields have a getter here but no setter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.AssignmentProficiency;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
 * Declares no instance fields, so Java serialization of an assignment covers only the state its
 * superclasses declare. Each accessor's behaviour comes entirely from two choices: which
 * AssignmentDef key it uses and which inherited setter or formatter it calls.
 */
public class Assignment extends UdfBO implements Serializable
{

  /**
   * Hands UdfBO the assignment definition with null where the other constructor passes an
   * ObjectId. The record's handling of that missing id belongs to the superclass.
   */
  public Assignment(PSessionCommands session) throws PhoenixException
  {
    super(session, AssignmentDef.ASSIGNMENT_DEF, null);
  }

  /**
   * Uses the same ASSIGNMENT_DEF as the constructor above, so both forms share one field layout
   * and differ only in the id given to UdfBO.
   */
  public Assignment(PSessionCommands session, ObjectId objID)
    throws PhoenixException
  {
    super(session, AssignmentDef.ASSIGNMENT_DEF, objID);
  }

  /**
   * Static, so a caller can extend a field-name string without building an assignment. The
   * definition is fixed to ASSIGNMENT_DEF and the rest of the work is
   * BusinessObject.addIconFieldNames.
   */
  public static String addIconFieldNames(String s)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(AssignmentDef.ASSIGNMENT_DEF, s);
  }

  /**
   * Id fields take text and go through setObjectId, and the matching getters return them through
   * formatIntAsString. Ids therefore cross this class as strings in both directions, and callers
   * never handle an ObjectId for them here.
   */
  public void setAssignmentId(String assignmentId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_AssignmentId, assignmentId);
  }

  public void setActivityId(String activityId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ActivityId, activityId);
  }

  public void setProjectId(String projectId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ProjectId, projectId);
  }

  public void setCurveId(String curveId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_CurveId, curveId);
  }

  /**
   * CurveName is stored with setStringValue under its own key, separate from CurveId. Setting the
   * name does not change the id in this class, and setting the id does not change the name.
   */
  public void setCurveName(String curveName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_CurveName, curveName);
  }

  public void setTimeSheetId(String timeSheetId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_TimeSheetId, timeSheetId);
  }

  public void setProjectName(String projectName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ProjectName, projectName);
  }

  public void setProjectWbsId(String projectWbsId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ProjectWbsId, projectWbsId);
  }

  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ResourceId, resourceId);
  }

  public void setActivityResourceId(String activityResourceId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ActivityResourceId, activityResourceId);
  }

  /**
   * PrimaryResourceFlag, DriveActivityDates and the two AssignmentHas flags use setBoolean and
   * formatBoolean. TimesheetFlag, SyncUnitsFromCost and IsBaseline use setYesNo and formatYesNo
   * instead. A new flag must use the same family in its setter and its getter, or it will be
   * written in one form and read in another.
   */
  public void setPrimaryResourceFlag(String primaryResourceFlag)
    throws PhoenixException
  {
    setBoolean(AssignmentDef.ID_PrimaryResourceFlag, primaryResourceFlag);
  }

  public void setActivityCalendarId(String activityCalendarId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ActivityCalendarId, activityCalendarId);
  }

  public void setResourceCalendarId(String resourceCalendarId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_ResourceCalendarId, resourceCalendarId);
  }

  /**
   * Three calendar ids are kept apart here: the activity's, the resource's and a plain CalendarId.
   * Each has its own key, and setting one does not fill the others.
   */
  public void setCalendarId(String calendarId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_CalendarId, calendarId);
  }

  public void setRoleId(String roleId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_RoleId, roleId);
  }

  public void setActivityCode(String activityCode)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ActivityCode, activityCode);
  }

  public void setActivityName(String activityName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ActivityName, activityName);
  }

  /**
   * The input is first resolved through ActivityStatus.getActivityStatus, and the enum's toString
   * is what gets stored. The field therefore holds the enum's own token rather than the caller's
   * exact text. The other enum setters (resource type, proficiency, activity type, rate type, rate
   * source) follow the same pattern.
   */
  public void setActivityStatus(String activityStatus)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ActivityStatus, ActivityStatus.getActivityStatus(activityStatus).toString());
  }

  public void setActivityRemainingStart(String activityRemainingStart)
    throws PhoenixException
  {
    // Start-type dates use setBeginDate and finish-type dates use setEndDate2. A date-only input
    // may be anchored differently depending on which end of a period it marks, so keep the pairing
    // when adding date fields.
    setBeginDate(AssignmentDef.ID_ActivityRemainingStart, activityRemainingStart);
  }

  public void setProjectPlannedStart(String projectPlannedStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_ProjectPlannedStart, projectPlannedStart);
  }

  /**
   * The only setter in this class that uses plain setDate rather than the begin or end variant.
   * Its getter reads it back with formatDate, so it has no time-of-day rendering like the start
   * and finish fields.
   */
  public void setProjectLastRecalcDate(String projectLastRecalcDate)
    throws PhoenixException
  {
    setDate(AssignmentDef.ID_ProjectLastRecalcDate, projectLastRecalcDate);
  }

  public void setProjectRemainingStart(String projectRemainingStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_ProjectRemainingStart, projectRemainingStart);
  }

  public void setPlannedStart(String plannedStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_PlannedStart, plannedStart);
  }

  public void setPlannedFinish(String plannedFinish)
    throws PhoenixException
  {
    // The value is stored with setEndDate2 but read back with formatDateTime, whereas planned start
    // is read with formatTime. The two getters can render differently.
    setEndDate2(AssignmentDef.ID_PlannedFinish, plannedFinish);
  }

  /**
   * Units go through setUnit and come back through formatUnit. Units per time uses its own pair,
   * setUnitsPerTime and formatUnitsPerTime, so a rate value must not be routed through setUnit.
   */
  public void setPlannedUnits(String plannedUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_PlannedUnits, plannedUnits);
  }

  public void setPlannedUnitsPerTime(String plannedUnitsPerTime)
    throws PhoenixException
  {
    setUnitsPerTime(AssignmentDef.ID_PlannedUnitsPerTime, plannedUnitsPerTime);
  }

  public void setPlannedDuration(String plannedDuration)
    throws PhoenixException
  {
    // Durations and lags share setDuration, and both are read back with formatDuration and a false
    // second argument.
    setDuration(AssignmentDef.ID_PlannedDuration, plannedDuration);
  }

  public void setPlannedLag(String plannedLag)
    throws PhoenixException
  {
    setDuration(AssignmentDef.ID_PlannedLag, plannedLag);
  }

  /**
   * PendingRemaining and OvertimeFactor are the two fields written with setNonNegativeValue. Both
   * are read back with formatDouble rather than formatUnit or formatCost, so they come out as
   * plain numbers and not as units or money.
   */
  public void setPendingRemaining(String pendingRemaining)
    throws PhoenixException
  {
    setNonNegativeValue(AssignmentDef.ID_PendingRemaining, pendingRemaining);
  }

  public void setPlannedCost(String plannedCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_PlannedCost, plannedCost);
  }

  public void setActualStart(String actualStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_ActualStart, actualStart);
  }

  /**
   * StartDate and FinishDate are separate fields from the planned, actual and remaining dates.
   * They are written through the same begin and end helpers, and this class does not copy values
   * between them.
   */
  public void setStartDate(String startDate)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_StartDate, startDate);
  }

  public void setFinishDate(String finishDate)
    throws PhoenixException
  {
    setEndDate2(AssignmentDef.ID_FinishDate, finishDate);
  }

  public void setActualFinish(String actualFinish)
    throws PhoenixException
  {
    setEndDate2(AssignmentDef.ID_ActualFinish, actualFinish);
  }

  /**
   * Regular, overtime and total actual units each have their own key. setActualUnits stores its
   * value directly, and this class does not add the regular and overtime values to produce it.
   */
  public void setActualRegularUnits(String actualRegularUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_ActualRegularUnits, actualRegularUnits);
  }

  public void setActualOvertimeUnits(String actualOvertimeUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_ActualOvertimeUnits, actualOvertimeUnits);
  }

  public void setActualUnits(String actualUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_ActualUnits, actualUnits);
  }

  /**
   * As with the units above, the actual cost total is written on its own. The regular and overtime
   * costs stored here are not summed into it.
   */
  public void setActualRegularCost(String actualRegularCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_ActualRegularCost, actualRegularCost);
  }

  public void setActualOvertimeCost(String actualOvertimeCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_ActualOvertimeCost, actualOvertimeCost);
  }

  public void setActualCost(String actualCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_ActualCost, actualCost);
  }

  public void setRemainingStart(String remainingStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_RemainingStart, remainingStart);
  }

  public void setRemainingFinish(String remainingFinish)
    throws PhoenixException
  {
    setEndDate2(AssignmentDef.ID_RemainingFinish, remainingFinish);
  }

  public void setRemainingLateStart(String remainingLateStart)
    throws PhoenixException
  {
    setBeginDate(AssignmentDef.ID_RemainingLateStart, remainingLateStart);
  }

  public void setRemainingLateFinish(String remainingLateFinish)
    throws PhoenixException
  {
    setEndDate2(AssignmentDef.ID_RemainingLateFinish, remainingLateFinish);
  }

  /**
   * DBRemainingLag and RemainingLag are two independent duration fields. Writing one through this
   * class leaves the other unchanged.
   */
  public void setDBRemainingLag(String dBRemainingLag)
    throws PhoenixException
  {
    setDuration(AssignmentDef.ID_DBRemainingLag, dBRemainingLag);
  }

  public void setRemainingLag(String remainingLag)
    throws PhoenixException
  {
    setDuration(AssignmentDef.ID_RemainingLag, remainingLag);
  }

  public void setRemainingUnits(String remainingUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_RemainingUnits, remainingUnits);
  }

  public void setRemainingUnitsPerTime(String remainingUnitsPerTime)
    throws PhoenixException
  {
    setUnitsPerTime(AssignmentDef.ID_RemainingUnitsPerTime, remainingUnitsPerTime);
  }

  public void setTimesheetFlag(String timesheetFlag)
    throws PhoenixException
  {
    setYesNo(AssignmentDef.ID_TimesheetFlag, timesheetFlag);
  }

  /**
   * Goes through setUnitsPerTime like the planned and remaining rates, and is read back with
   * formatUnitsPerTime.
   */
  public void setResourceDefaultUnitsPerTime(String resourceDefaultUnitsPerTime)
    throws PhoenixException
  {
    setUnitsPerTime(AssignmentDef.ID_ResourceDefaultUnitsPerTime, resourceDefaultUnitsPerTime);
  }

  public void setEmailAddress(String emailAddress)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_EmailAddress, emailAddress);
  }

  public void setRemainingCost(String remainingCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_RemainingCost, remainingCost);
  }

  public void setRemainingDuration(String remainingDuration)
    throws PhoenixException
  {
    setDuration(AssignmentDef.ID_RemainingDuration, remainingDuration);
  }

  public void setAtCompletionUnits(String atCompletionUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_AtCompletionUnits, atCompletionUnits);
  }

  public void setAtCompletionCost(String atCompletionCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_AtCompletionCost, atCompletionCost);
  }

  public void setDriveActivityDates(String driveActivityDates)
    throws PhoenixException
  {
    setBoolean(AssignmentDef.ID_DriveActivityDates, driveActivityDates);
  }

  public void setResourceType(String resourceType)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ResourceType, ResourceType.getResourceType(resourceType).toString());
  }

  public void setUnitAbbrev(String unitAbbrev)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_UnitAbbrev, unitAbbrev);
  }

  public void setUnitName(String unitName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_UnitName, unitName);
  }

  public void setSyncUnitsFromCost(String syncUnitsFromCost)
    throws PhoenixException
  {
    setYesNo(AssignmentDef.ID_SyncUnitsFromCost, syncUnitsFromCost);
  }

  /**
   * Proficiency is kept twice. There is an integer field written with setIntValue and read with
   * formatInt, and an enum-token field written through AssignmentProficiency. This class sets each
   * one independently and does not keep them in step.
   */
  public void setAssignmentProficiencyInt(String assignmentProficiencyInt)
    throws PhoenixException
  {
    setIntValue(AssignmentDef.ID_AssignmentProficiencyInt, assignmentProficiencyInt);
  }

  public void setAssignmentProficiency(String assignmentProficiency)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_AssignmentProficiency, AssignmentProficiency.getAssignmentProficiency(assignmentProficiency).toString());
  }

  public void setOvertimeFactor(String overtimeFactor)
    throws PhoenixException
  {
    setNonNegativeValue(AssignmentDef.ID_OvertimeFactor, overtimeFactor);
  }

  /**
   * DefaultCostPerQty, ProjectDefaultCostPerQty and PricePerTime go through setStrCostPerUnit and
   * formatStrCostPerUnit. PricePerUnit and CostPerQuantity below use setCost and formatCost
   * instead, so similar-sounding price fields do not share a format.
   */
  public void setDefaultCostPerQty(String defaultCostPerQty)
    throws PhoenixException
  {
    setStrCostPerUnit(AssignmentDef.ID_DefaultCostPerQty, defaultCostPerQty);
  }

  public void setProjectDefaultCostPerQty(String projectDefaultCostPerQty)
    throws PhoenixException
  {
    setStrCostPerUnit(AssignmentDef.ID_ProjectDefaultCostPerQty, projectDefaultCostPerQty);
  }

  public void setPricePerTime(String pricePerTime)
    throws PhoenixException
  {
    setStrCostPerUnit(AssignmentDef.ID_PricePerTime, pricePerTime);
  }

  public void setPricePerUnit(String pricePerUnit)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_PricePerUnit, pricePerUnit);
  }

  public void setCostPerQuantity(String costPerQuantity)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_CostPerQuantity, costPerQuantity);
  }

  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_Guid, guid);
  }

  /**
   * Percent fields use setPercent here and formatPercent in their getters, and so does
   * PendingPercentComplete.
   */
  public void setUnitPercentComplete(String unitPercentComplete)
    throws PhoenixException
  {
    setPercent(AssignmentDef.ID_UnitPercentComplete, unitPercentComplete);
  }

  public void setActivityType(String activityType)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ActivityType, ActivityType.getActivityType(activityType).toString());
  }

  public void setPrimaryRoleName(String primaryRoleName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_PrimaryRoleName, primaryRoleName);
  }

  public void setPrimaryRoleShortName(String primaryRoleShortName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_PrimaryRoleShortName, primaryRoleShortName);
  }

  public void setAssignmentHasActuals(String assignmentHasActuals)
    throws PhoenixException
  {
    setBoolean(AssignmentDef.ID_AssignmentHasActuals, assignmentHasActuals);
  }

  public void setAssignmentHasTimesheets(String assignmentHasTimesheets)
    throws PhoenixException
  {
    setBoolean(AssignmentDef.ID_AssignmentHasTimesheets, assignmentHasTimesheets);
  }

  public void setAccountId(String accountId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_AccountId, accountId);
  }

  public void setWbsId(String wbsId)
    throws PhoenixException
  {
    setObjectId(AssignmentDef.ID_WbsId, wbsId);
  }

  public void setProjectWbsCode(String projectWbsCode)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ProjectWbsCode, projectWbsCode);
  }

  public void setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_WbsName, wbsName);
  }

  /**
   * The only field written with setLongString and read with formatLongString. Moving it to
   * setStringValue would change which storage path the value takes.
   */
  public void setResourceRequestData(String resourceRequestData)
    throws PhoenixException
  {
    setLongString(AssignmentDef.ID_ResourceRequestData, resourceRequestData);
  }

  /**
   * Takes a SearchTemplate object rather than text. getSearchCriteria returns the object through
   * getSearchTemplate2, so this field is never formatted to a string by this class.
   */
  public void setSearchCriteria(SearchTemplate searchCriteria)
    throws PhoenixException
  {
    setSearchTemplate(AssignmentDef.ID_SearchCriteria, searchCriteria);
  }

  /**
   * RateType is normalized through its enum, while RateTypeTitle below is stored as raw text with
   * setStringValue. Changing the rate type does not update the title here.
   */
  public void setRateType(String rateType)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_RateType, RateType.getRateType(rateType).toString());
  }

  public void setRateSource(String rateSource)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_RateSource, RateSource.getRateSource(rateSource).toString());
  }

  public void setRateTypeTitle(String rateTypeTitle)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_RateTypeTitle, rateTypeTitle);
  }

  public void setActualThisPeriodUnits(String actualThisPeriodUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_ActualThisPeriodUnits, actualThisPeriodUnits);
  }

  public void setActualThisPeriodCost(String actualThisPeriodCost)
    throws PhoenixException
  {
    setCost(AssignmentDef.ID_ActualThisPeriodCost, actualThisPeriodCost);
  }

  public void setResourceAssignmentSpread(ResourceAssignmentSpread resourceAssignmentSpread)
    throws PhoenixException
  {
    // The spread is stored and fetched as an object. The getter casts the result of getSpread
    // to ResourceAssignmentSpread, so that slot must only ever hold that type.
    setBaseSpread(AssignmentDef.ID_ResourceAssignmentSpread, resourceAssignmentSpread);
  }

  /**
   * Pending actual regular and overtime units are separate unit fields with no pending total in
   * this class.
   */
  public void setPendingActualOvertimeUnits(String pendingActualOvertimeUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_PendingActualOvertimeUnits, pendingActualOvertimeUnits);
  }

  public void setPendingActualRegularUnits(String pendingActualRegularUnits)
    throws PhoenixException
  {
    setUnit(AssignmentDef.ID_PendingActualRegularUnits, pendingActualRegularUnits);
  }

  public void setPendingPercentComplete(String pendingPercentComplete)
    throws PhoenixException
  {
    setPercent(AssignmentDef.ID_PendingPercentComplete, pendingPercentComplete);
  }

  public void setUDFTypesAssigned(String uDFTypesAssigned)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_UDFTypesAssigned, uDFTypesAssigned);
  }

  public void setIsBaseline(String isBaseline)
    throws PhoenixException
  {
    setYesNo(AssignmentDef.ID_IsBaseline, isBaseline);
  }

  /**
   * The three curve fields hold plain strings via setStringValue. They are stored independently of
   * CurveId and CurveName and of each other.
   */
  public void setPlannedCurve(String plannedCurve)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_PlannedCurve, plannedCurve);
  }

  public void setActualCurve(String actualCurve)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_ActualCurve, actualCurve);
  }

  public void setRemainingCurve(String remainingCurve)
    throws PhoenixException
  {
    setStringValue(AssignmentDef.ID_RemainingCurve, remainingCurve);
  }

  /**
   * formatIntAsString turns the stored id into text, matching the string accepted by
   * setAssignmentId.
   */
  public String getAssignmentId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_AssignmentId);
  }

  public String getActivityId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ActivityId);
  }

  public String getProjectId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ProjectId);
  }

  public String getCurveId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_CurveId);
  }

  public String getCurveName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_CurveName);
  }

  public String getTimeSheetId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_TimeSheetId);
  }

  public String getProjectName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ProjectName);
  }

  public String getProjectWbsId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ProjectWbsId);
  }

  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ResourceId);
  }

  public String getActivityResourceId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ActivityResourceId);
  }

  /**
   * Read-only through this class: Active has a getter but no setter here. AssignedBy and
   * AssignedDate below are the same.
   */
  public String getActive()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_Active);
  }

  public String getAssignedBy()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_AssignedBy);
  }

  /**
   * A plain date field, rendered with formatDate like the create, update and last-recalc dates.
   */
  public String getAssignedDate()
    throws PhoenixException
  {
    return formatDate(AssignmentDef.FLD_AssignedDate);
  }

  public String getPrimaryResourceFlag()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_PrimaryResourceFlag);
  }

  public String getActivityCalendarId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ActivityCalendarId);
  }

  public String getResourceCalendarId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_ResourceCalendarId);
  }

  public String getCalendarId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_CalendarId);
  }

  public String getCalendarName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_CalendarName);
  }

  public String getResourceCalendarName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ResourceCalendarName);
  }

  public String getRoleId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_RoleId);
  }

  public String getRoleName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_RoleName);
  }

  public String getRoleIDName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_RoleIDName);
  }

  public String getActivityCode()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ActivityCode);
  }

  public String getResourceShortName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ResourceShortName);
  }

  public String getActivityName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ActivityName);
  }

  /**
   * Reads the raw value with formatDefault under the ID_ key, not an FLD_ key as plain getters do.
   * It maps that value back through getActivityStatus and returns getDescription for the session's
   * string localizer. The result is display text for the session and need not match the token
   * setActivityStatus stored, so it is not a safe input to store back unchanged.
   */
  public String getActivityStatus()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_ActivityStatus);
    ActivityStatus type = ActivityStatus.getActivityStatus(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String getAutoComputeActualFlag()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_AutoComputeActualFlag);
  }

  /**
   * DurationType has this enum getter but no setter in this class. Its description is resolved the
   * same way as ActivityStatus.
   */
  public String getDurationType()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_DurationType);
    DurationType type = DurationType.getDurationType(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String getActivityRemainingStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_ActivityRemainingStart);
  }

  public String getProjectPlannedStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_ProjectPlannedStart);
  }

  public String getProjectLastRecalcDate()
    throws PhoenixException
  {
    return formatDate(AssignmentDef.FLD_ProjectLastRecalcDate);
  }

  public String getProjectRemainingStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_ProjectRemainingStart);
  }

  /**
   * SuspendDate is rendered with formatTime like the start fields, while ResumeDate below uses
   * formatDateTime like the finish fields. Neither has a setter here.
   */
  public String getSuspendDate()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_SuspendDate);
  }

  public String getResumeDate()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_ResumeDate);
  }

  public String getPlannedStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_PlannedStart);
  }

  public String getPlannedFinish()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_PlannedFinish);
  }

  /**
   * Every unit, cost and duration getter in this class passes false as the second argument. A new
   * getter of those kinds would match the others by doing the same.
   */
  public String getPlannedUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_PlannedUnits, false);
  }

  public String getPlannedUnitsPerTime()
    throws PhoenixException
  {
    return formatUnitsPerTime(AssignmentDef.FLD_PlannedUnitsPerTime);
  }

  public String getPlannedDuration()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_PlannedDuration, false);
  }

  public String getPlannedLag()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_PlannedLag, false);
  }

  /**
   * Read with formatDouble, the same formatter as OvertimeFactor, both of which are written with
   * setNonNegativeValue.
   */
  public String getPendingRemaining()
    throws PhoenixException
  {
    return formatDouble(AssignmentDef.FLD_PendingRemaining);
  }

  public String getPlannedCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_PlannedCost, false);
  }

  public String getActualStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_ActualStart);
  }

  public String getStartDate()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_StartDate);
  }

  public String getFinishDate()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_FinishDate);
  }

  /**
   * ActualDuration and AtCompletionDuration are read-only here. Only the planned and remaining
   * durations and the lags have setters.
   */
  public String getActualDuration()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_ActualDuration, false);
  }

  public String getAtCompletionDuration()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_AtCompletionDuration, false);
  }

  /**
   * Staffed and unstaffed remaining units and costs have getters only. This class offers no way to
   * write them.
   */
  public String getStaffedRemainingUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_StaffedRemainingUnits, false);
  }

  public String getStaffedRemainingCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_StaffedRemainingCost, false);
  }

  public String getUnstaffedRemainingUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_UnstaffedRemainingUnits, false);
  }

  public String getUnstaffedRemainingCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_UnstaffedRemainingCost, false);
  }

  public String getActualFinish()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_ActualFinish);
  }

  public String getActualRegularUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_ActualRegularUnits, false);
  }

  public String getActualOvertimeUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_ActualOvertimeUnits, false);
  }

  public String getActualUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_ActualUnits, false);
  }

  public String getActualRegularCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_ActualRegularCost, false);
  }

  public String getActualOvertimeCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_ActualOvertimeCost, false);
  }

  public String getActualCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_ActualCost, false);
  }

  public String getRemainingStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_RemainingStart);
  }

  public String getRemainingFinish()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_RemainingFinish);
  }

  public String getRemainingLateStart()
    throws PhoenixException
  {
    return formatTime(AssignmentDef.FLD_RemainingLateStart);
  }

  public String getRemainingLateFinish()
    throws PhoenixException
  {
    return formatDateTime(AssignmentDef.FLD_RemainingLateFinish);
  }

  public String getDBRemainingLag()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_DBRemainingLag, false);
  }

  public String getRemainingLag()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_RemainingLag, false);
  }

  public String getRemainingUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_RemainingUnits, false);
  }

  public String getRemainingUnitsPerTime()
    throws PhoenixException
  {
    return formatUnitsPerTime(AssignmentDef.FLD_RemainingUnitsPerTime);
  }

  /**
   * Resource name, id name, short name, employee id and phone fields are read-only text through
   * this class.
   */
  public String getResourceName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ResourceName);
  }

  public String getResourceIDName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ResourceIDName);
  }

  public String getTimesheetFlag()
    throws PhoenixException
  {
    return formatYesNo(AssignmentDef.FLD_TimesheetFlag);
  }

  public String getResourceDefaultUnitsPerTime()
    throws PhoenixException
  {
    return formatUnitsPerTime(AssignmentDef.FLD_ResourceDefaultUnitsPerTime);
  }

  /**
   * UserId is formatted with formatIntAsString like the other ids, but has no setter here.
   */
  public String getUserId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_UserId);
  }

  public String getEmailAddress()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_EmailAddress);
  }

  /**
   * ResourceTimesheetFlag is read with formatBoolean, while the assignment's own TimesheetFlag is
   * read with formatYesNo. The two flags are different fields with different renderings.
   */
  public String getResourceTimesheetFlag()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_ResourceTimesheetFlag);
  }

  public String getEmployeeId()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_EmployeeId);
  }

  public String getOfficePhone()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_OfficePhone);
  }

  public String getOtherPhone()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_OtherPhone);
  }

  public String getRemainingCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_RemainingCost, false);
  }

  public String getRemainingDuration()
    throws PhoenixException
  {
    return formatDuration(AssignmentDef.FLD_RemainingDuration, false);
  }

  public String getAtCompletionUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_AtCompletionUnits, false);
  }

  public String getAtCompletionCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_AtCompletionCost, false);
  }

  public String getDriveActivityDates()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_DriveActivityDates);
  }

  /**
   * Same decode-and-describe path as getActivityStatus, using ResourceType.getResourceType on the
   * value read with formatDefault.
   */
  public String getResourceType()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_ResourceType);
    ResourceType type = ResourceType.getResourceType(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * Overrides an inherited getUnitAbbrev so the value comes from the assignment's own
   * FLD_UnitAbbrev field.
   */
  @Override
  public String getUnitAbbrev()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_UnitAbbrev);
  }

  public String getUnitName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_UnitName);
  }

  public String getSyncUnitsFromCost()
    throws PhoenixException
  {
    return formatYesNo(AssignmentDef.FLD_SyncUnitsFromCost);
  }

  /**
   * Uses formatInt, not formatIntAsString as the id getters do. It pairs with setIntValue in
   * setAssignmentProficiencyInt.
   */
  public String getAssignmentProficiencyInt()
    throws PhoenixException
  {
    return formatInt(AssignmentDef.FLD_AssignmentProficiencyInt);
  }

  /**
   * Returns the localized description of the enum-token proficiency field. It does not read the
   * integer field above.
   */
  public String getAssignmentProficiency()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_AssignmentProficiency);
    AssignmentProficiency type = AssignmentProficiency.getAssignmentProficiency(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * OvertimeAllowed is read-only here, although OvertimeFactor has a setter.
   */
  public String getOvertimeAllowed()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_OvertimeAllowed);
  }

  public String getOvertimeFactor()
    throws PhoenixException
  {
    return formatDouble(AssignmentDef.FLD_OvertimeFactor);
  }

  /**
   * Pairs with setStrCostPerUnit. Reading this field with formatCost would not match how it was
   * written.
   */
  public String getDefaultCostPerQty()
    throws PhoenixException
  {
    return formatStrCostPerUnit(AssignmentDef.FLD_DefaultCostPerQty);
  }

  public String getProjectDefaultCostPerQty()
    throws PhoenixException
  {
    return formatStrCostPerUnit(AssignmentDef.FLD_ProjectDefaultCostPerQty);
  }

  public String getPricePerTime()
    throws PhoenixException
  {
    return formatStrCostPerUnit(AssignmentDef.FLD_PricePerTime);
  }

  public String getPricePerUnit()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_PricePerUnit, false);
  }

  public String getCostPerQuantity()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_CostPerQuantity, false);
  }

  /**
   * CostQtyType is read-only text with no setter in this class.
   */
  public String getCostQtyType()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_CostQtyType);
  }

  public String getGuid()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_Guid);
  }

  public String getUnitPercentComplete()
    throws PhoenixException
  {
    return formatPercent(AssignmentDef.FLD_UnitPercentComplete);
  }

  /**
   * Same decode-and-describe path as the other enum getters, here through ActivityType.
   */
  public String getActivityType()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_ActivityType);
    ActivityType type = ActivityType.getActivityType(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String getPrimaryRoleName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_PrimaryRoleName);
  }

  public String getPrimaryRoleShortName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_PrimaryRoleShortName);
  }

  public String getAssignmentHasActuals()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_AssignmentHasActuals);
  }

  public String getAssignmentHasTimesheets()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_AssignmentHasTimesheets);
  }

  public String getAccountId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_AccountId);
  }

  public String getWbsId()
    throws PhoenixException
  {
    return formatIntAsString(AssignmentDef.FLD_WbsId);
  }

  public String getAccountName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_AccountName);
  }

  public String getAccountCode()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_AccountCode);
  }

  public String getProjectWbsCode()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ProjectWbsCode);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_WbsName);
  }

  public String getProjectShortNamePath()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ProjectShortNamePath);
  }

  public String getResourceRequestData()
    throws PhoenixException
  {
    return formatLongString(AssignmentDef.FLD_ResourceRequestData);
  }

  /**
   * Returns the stored SearchTemplate object through getSearchTemplate2 rather than a formatted
   * string.
   */
  public SearchTemplate getSearchCriteria()
    throws PhoenixException
  {
    return getSearchTemplate2(AssignmentDef.FLD_SearchCriteria);
  }

  /**
   * RateType and RateSource below both resolve the value read with formatDefault through their
   * enum and return its localized description.
   */
  public String getRateType()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_RateType);
    RateType type = RateType.getRateType(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String getRateSource()
    throws PhoenixException
  {
    String sType = formatDefault(AssignmentDef.ID_RateSource);
    RateSource type = RateSource.getRateSource(sType);
      return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String getRateTypeTitle()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_RateTypeTitle);
  }

  public String getActualThisPeriodUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_ActualThisPeriodUnits, false);
  }

  public String getActualThisPeriodCost()
    throws PhoenixException
  {
    return formatCost(AssignmentDef.FLD_ActualThisPeriodCost, false);
  }

  /**
   * The cast raises ClassCastException if the slot holds another type, while a null result passes
   * through the cast unchanged.
   */
  public ResourceAssignmentSpread getResourceAssignmentSpread()
    throws PhoenixException
  {
    return (ResourceAssignmentSpread) getSpread(AssignmentDef.FLD_ResourceAssignmentSpread);
  }

  public String getPendingActualOvertimeUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_PendingActualOvertimeUnits, false);
  }

  public String getPendingActualRegularUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_PendingActualRegularUnits, false);
  }

  public String getPendingPercentComplete()
    throws PhoenixException
  {
    return formatPercent(AssignmentDef.FLD_PendingPercentComplete);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_UDFTypesAssigned);
  }

  /**
   * Create and update dates and users are read-only through this class. The dates use formatDate
   * and the users are plain strings.
   */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(AssignmentDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(AssignmentDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_LastUpdateUser);
  }

  /**
   * Read with formatYesNo to match setYesNo in setIsBaseline.
   */
  public String getIsBaseline()
    throws PhoenixException
  {
    return formatYesNo(AssignmentDef.FLD_IsBaseline);
  }

  /**
   * HasManualCurve is a read-only boolean here. No setter touches it when the curve strings
   * change.
   */
  public String getHasManualCurve()
    throws PhoenixException
  {
    return formatBoolean(AssignmentDef.FLD_HasManualCurve);
  }

  public String getPlannedCurve()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_PlannedCurve);
  }

  public String getActualCurve()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_ActualCurve);
  }

  public String getRemainingCurve()
    throws PhoenixException
  {
    return formatString(AssignmentDef.FLD_RemainingCurve);
  }

  /**
   * Prior actual regular and overtime units are read-only unit fields, formatted like the other
   * units with a false second argument.
   */
  public String getPriorActualRegularUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_PriorActualRegularUnits, false);
  }

  public String getPriorActualOvertimeUnits()
    throws PhoenixException
  {
    return formatUnit(AssignmentDef.FLD_PriorActualOvertimeUnits, false);
  }

}
