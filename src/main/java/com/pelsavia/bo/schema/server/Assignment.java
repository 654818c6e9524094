/*
 * Wraps one assignment record as a BusinessObject bound to AssignmentDef.ASSIGNMENT_DEF and
 * exposes its fields through typed getters and setters. Each accessor is a single call to an
 * inherited typed accessor such as getIdField, getUnit or setCost, keyed by an AssignmentDef.ID_
 * constant, so the id and the value type in each call must agree with what AssignmentDef declares.
 * Enumerated fields are kept as strings: setters reject null and the enum's NULL constant, then
 * write toString(), and getters map the string back through each enum's static lookup. Many fields
 * have a getter but no setter here, and no setter derives one field from another.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.AssignmentProficiency;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
 * Declares no fields of its own; every value is reached through the inherited accessors. Adding a
 * field means adding an AssignmentDef id, then a getter and setter that call the accessor matching
 * that field's value type.
 */
public class Assignment extends BusinessObject
{
	/**
	 * Passes null as the object id where the other constructor passes the caller's objID, while
	 * binding to the same ASSIGNMENT_DEF definition; a PhoenixException from the base constructor
	 * reaches the caller.
	 */
	public Assignment() throws PhoenixException
	{
		super(AssignmentDef.ASSIGNMENT_DEF, null);
	}
	
	/**
	 * The objID given here is a separate argument from the ID_AssignmentId field that
	 * getAssignmentId and setAssignmentId use, and nothing in this class copies one into the
	 * other.
	 */
	public Assignment(ObjectId objID) throws PhoenixException
	{
		super(AssignmentDef.ASSIGNMENT_DEF, objID);
	}
	
	// getters
	
	public ObjectId getAssignmentId() throws PhoenixException
	{
		// Every ObjectId-typed field in this class is read through getIdField and written through
		// setIdField, never through the string accessors.
		return getIdField(AssignmentDef.ID_AssignmentId);
	}
	
	public ObjectId getActivityId() throws PhoenixException
	{
		// ActivityId, ProjectId and ProjectWbsId are three separate fields with their own setters;
		// writing one here does not write the others, so a caller changing the activity or project
		// link must set each id it relies on.
		return getIdField(AssignmentDef.ID_ActivityId);
	}
	
	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_ProjectId);
	}
	
	public ObjectId getCurveId() throws PhoenixException
	{
		// CurveId and CurveName are stored apart, and setCurveId writes only the id, so a caller
		// that changes one should keep the other in step.
		return getIdField(AssignmentDef.ID_CurveId);
	}
	
	public String getCurveName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_CurveName);
	}
	
	public ObjectId getTimeSheetId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_TimeSheetId);
	}
	
	public String getProjectName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ProjectName);
	}
	
	public ObjectId getProjectWbsId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_ProjectWbsId);
	}
	
	public ObjectId getResourceId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_ResourceId);
	}
	
	public ObjectId getActivityResourceId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_ActivityResourceId);
	}
	
	public boolean getActive() throws PhoenixException
	{
		// Boolean flags go through getBooleanField; this class has no setter for Active,
		// AssignedBy or AssignedDate.
		return getBooleanField(AssignmentDef.ID_Active);
	}
	
	public String getAssignedBy() throws PhoenixException
	{
		return getString(AssignmentDef.ID_AssignedBy);
	}
	
	public Date getAssignedDate() throws PhoenixException
	{
		// Returns java.sql.Date rather than BeginDate or EndDate; AssignedDate,
		// ProjectLastRecalcDate, CreateDate and LastUpdateDate are the only fields read through
		// getDate.
		return getDate(AssignmentDef.ID_AssignedDate);
	}
	
	public boolean getPrimaryResourceFlag() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_PrimaryResourceFlag);
	}
	
	public ObjectId getActivityCalendarId() throws PhoenixException
	{
		// ActivityCalendarId, ResourceCalendarId and CalendarId are three distinct fields, each
		// with its own setter, while CalendarName and ResourceCalendarName have only getters here,
		// so no method in this class writes either name when an id changes.
		return getIdField(AssignmentDef.ID_ActivityCalendarId);
	}
	
	public ObjectId getResourceCalendarId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_ResourceCalendarId);
	}
	
	public ObjectId getCalendarId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_CalendarId);
	}
	
	public String getCalendarName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_CalendarName);
	}
	
	public String getResourceCalendarName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ResourceCalendarName);
	}
	
	public ObjectId getRoleId() throws PhoenixException
	{
		// RoleId is writable through setRoleId, but RoleName and RoleIDName have no setter in this
		// class.
		return getIdField(AssignmentDef.ID_RoleId);
	}
	
	public String getRoleName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_RoleName);
	}
	
	public String getRoleIDName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_RoleIDName);
	}
	
	public String getActivityCode() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ActivityCode);
	}
	
	public String getResourceShortName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ResourceShortName);
	}
	
	public String getActivityName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ActivityName);
	}
	
	public ActivityStatus getActivityStatus() throws PhoenixException
	{
		// Reads the raw string and maps it through ActivityStatus.getActivityStatus without
		// checking it first, so the result for an unset or unknown string is decided by that
		// lookup. Because setActivityStatus stores toString(), the lookup has to accept that text
		// for a value to read back as the same constant.
		String sType = getString(AssignmentDef.ID_ActivityStatus);
		return ActivityStatus.getActivityStatus(sType);
	}
	
	public boolean getAutoComputeActualFlag() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_AutoComputeActualFlag);
	}
	
	public DurationType getDurationType() throws PhoenixException
	{
		// Uses the same string-to-enum lookup as the other enum getters, but this class has no
		// setDurationType, so the stored string is never written through these accessors.
		String sType = getString(AssignmentDef.ID_DurationType);
		return DurationType.getDurationType(sType);
	}
	
	public BeginDate getActivityRemainingStart() throws PhoenixException
	{
		// Start-type fields use BeginDate through getBeginDate and finish-type fields use EndDate
		// through getEndDate; keep that pairing when adding a date field so the typed accessor
		// matches the value type.
		return getBeginDate(AssignmentDef.ID_ActivityRemainingStart);
	}
	
	public BeginDate getProjectPlannedStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_ProjectPlannedStart);
	}
	
	public Date getProjectLastRecalcDate() throws PhoenixException
	{
		return getDate(AssignmentDef.ID_ProjectLastRecalcDate);
	}
	
	public BeginDate getProjectRemainingStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_ProjectRemainingStart);
	}
	
	public BeginDate getSuspendDate() throws PhoenixException
	{
		// SuspendDate is held as a BeginDate and ResumeDate as an EndDate, and neither has a
		// setter in this class.
		return getBeginDate(AssignmentDef.ID_SuspendDate);
	}
	
	public EndDate getResumeDate() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_ResumeDate);
	}
	
	public BeginDate getPlannedStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_PlannedStart);
	}
	
	public EndDate getPlannedFinish() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_PlannedFinish);
	}
	
	public Unit getPlannedUnits() throws PhoenixException
	{
		// PlannedUnits, PlannedUnitsPerTime and PlannedDuration are separate fields;
		// setPlannedUnits(40) with a five-day PlannedDuration does not make this class write 8 per
		// day into PlannedUnitsPerTime, so a caller that changes one must set the others it needs.
		return getUnit(AssignmentDef.ID_PlannedUnits);
	}
	
	public UnitsPerTime getPlannedUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(AssignmentDef.ID_PlannedUnitsPerTime);
	}
	
	public Duration getPlannedDuration() throws PhoenixException
	{
		return getDuration(AssignmentDef.ID_PlannedDuration);
	}
	
	public Duration getPlannedLag() throws PhoenixException
	{
		return getDuration(AssignmentDef.ID_PlannedLag);
	}
	
	public double getPendingRemaining() throws PhoenixException
	{
		// Returned as a plain double, not a Unit or Duration wrapper; PendingRemaining and
		// OvertimeFactor are the only fields read through getDouble.
		return getDouble(AssignmentDef.ID_PendingRemaining);
	}
	
	public Cost getPlannedCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_PlannedCost);
	}
	
	public BeginDate getActualStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_ActualStart);
	}
	
	public BeginDate getStartDate() throws PhoenixException
	{
		// StartDate, PlannedStart, ActualStart and RemainingStart each have their own id and
		// setter, and none is computed from another here.
		return getBeginDate(AssignmentDef.ID_StartDate);
	}
	
	public EndDate getFinishDate() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_FinishDate);
	}
	
	public Duration getActualDuration() throws PhoenixException
	{
		// ActualDuration and AtCompletionDuration have getters only; RemainingDuration and
		// PlannedDuration are the duration fields this class can write.
		return getDuration(AssignmentDef.ID_ActualDuration);
	}
	
	public Duration getAtCompletionDuration() throws PhoenixException
	{
		return getDuration(AssignmentDef.ID_AtCompletionDuration);
	}
	
	public Unit getStaffedRemainingUnits() throws PhoenixException
	{
		// The staffed and unstaffed remaining units and costs are four read-only fields in this
		// class, separate from RemainingUnits and RemainingCost.
		return getUnit(AssignmentDef.ID_StaffedRemainingUnits);
	}
	
	public Cost getStaffedRemainingCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_StaffedRemainingCost);
	}
	
	public Unit getUnstaffedRemainingUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_UnstaffedRemainingUnits);
	}
	
	public Cost getUnstaffedRemainingCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_UnstaffedRemainingCost);
	}

	public EndDate getActualFinish() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_ActualFinish);
	}
	
	public Unit getActualRegularUnits() throws PhoenixException
	{
		// Regular, overtime and total actual units are three fields. Nothing in this class sums
		// them: after setActualRegularUnits(6) and setActualOvertimeUnits(2), setActualUnits has
		// to be called with 8 for this class to have written 8.
		return getUnit(AssignmentDef.ID_ActualRegularUnits);
	}
	
	public Unit getActualOvertimeUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_ActualOvertimeUnits);
	}
	
	public Unit getActualUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_ActualUnits);
	}
	
	public Cost getActualRegularCost() throws PhoenixException
	{
		// Actual costs follow the same rule as actual units: ActualRegularCost, ActualOvertimeCost
		// and ActualCost are written one at a time, and ActualCost is not derived from the other
		// two here.
		return getCost(AssignmentDef.ID_ActualRegularCost);
	}
	
	public Cost getActualOvertimeCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_ActualOvertimeCost);
	}
	
	public Cost getActualCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_ActualCost);
	}
	
	public BeginDate getRemainingStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_RemainingStart);
	}
	
	public EndDate getRemainingFinish() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_RemainingFinish);
	}
	
	public BeginDate getRemainingLateStart() throws PhoenixException
	{
		return getBeginDate(AssignmentDef.ID_RemainingLateStart);
	}
	
	public EndDate getRemainingLateFinish() throws PhoenixException
	{
		return getEndDate(AssignmentDef.ID_RemainingLateFinish);
	}
	
	public Duration getDBRemainingLag() throws PhoenixException
	{
		// DBRemainingLag has its own id and setter apart from RemainingLag; writing one does not
		// write the other in this class.
		return getDuration(AssignmentDef.ID_DBRemainingLag);
	}
	
	public Duration getRemainingLag() throws PhoenixException
	{
		return getDuration(AssignmentDef.ID_RemainingLag);
	}
	
	public Unit getRemainingUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_RemainingUnits);
	}
	
	public UnitsPerTime getRemainingUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(AssignmentDef.ID_RemainingUnitsPerTime);
	}
	
	public String getResourceName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ResourceName);
	}
	
	public String getResourceIDName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ResourceIDName);
	}
	
	public YesNo getTimesheetFlag() throws PhoenixException
	{
		// TimesheetFlag is a YesNo read through getYesNo, while ResourceTimesheetFlag further down
		// is a boolean read through getBooleanField; the two are distinct fields of different
		// types, so their accessors are not interchangeable.
		return getYesNo(AssignmentDef.ID_TimesheetFlag);
	}
	
	public UnitsPerTime getResourceDefaultUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(AssignmentDef.ID_ResourceDefaultUnitsPerTime);
	}

	public ObjectId getUserId() throws PhoenixException
	{
		// Among the person details, only EmailAddress has a setter here; UserId, EmployeeId,
		// OfficePhone, OtherPhone, ResourceName, ResourceIDName and ResourceShortName are
		// read-only in this class.
		return getIdField(AssignmentDef.ID_UserId);
	}
	
	public String getEmailAddress() throws PhoenixException
	{
		return getString(AssignmentDef.ID_EmailAddress);
	}
	
	public boolean getResourceTimesheetFlag() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_ResourceTimesheetFlag);
	}
	
	public String getEmployeeId() throws PhoenixException
	{
		return getString(AssignmentDef.ID_EmployeeId);
	}
	
	public String getOfficePhone() throws PhoenixException
	{
		return getString(AssignmentDef.ID_OfficePhone);
	}
	
	public String getOtherPhone() throws PhoenixException
	{
		return getString(AssignmentDef.ID_OtherPhone);
	}
	
	public Cost getRemainingCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_RemainingCost);
	}
	
	public Duration getRemainingDuration() throws PhoenixException
	{
		return getDuration(AssignmentDef.ID_RemainingDuration);
	}
	
	public Unit getAtCompletionUnits() throws PhoenixException
	{
		// At-completion units and cost are stored values: with 10 actual and 30 remaining units,
		// AtCompletionUnits becomes 40 only if setAtCompletionUnits(40) is called, since this
		// class adds nothing up.
		return getUnit(AssignmentDef.ID_AtCompletionUnits);
	}
	
	public Cost getAtCompletionCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_AtCompletionCost);
	}
	
	public boolean getDriveActivityDates() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_DriveActivityDates);
	}
	
	public ResourceType getResourceType() throws PhoenixException
	{
		// Same pattern as the other enum getters; setResourceType stores toString(), so the lookup
		// must accept that text for the constant to read back unchanged.
		String sType = getString(AssignmentDef.ID_ResourceType);
		return ResourceType.getResourceType(sType);
	}
	
	public String getUnitAbbrev() throws PhoenixException
	{
		return getString(AssignmentDef.ID_UnitAbbrev);
	}
	
	public String getUnitName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_UnitName);
	}
	
	public YesNo getSyncUnitsFromCost() throws PhoenixException
	{
		return getYesNo(AssignmentDef.ID_SyncUnitsFromCost);
	}
	
	public int getAssignmentProficiencyInt() throws PhoenixException
	{
		// Reads an integer field that is separate from the string-backed ID_AssignmentProficiency;
		// setAssignmentProficiencyInt writes only the int and setAssignmentProficiency only the
		// string, so keeping them consistent is up to the caller as far as this class goes.
		return getInt(AssignmentDef.ID_AssignmentProficiencyInt);
	}
	
	public AssignmentProficiency getAssignmentProficiency() throws PhoenixException
	{
		String sType = getString(AssignmentDef.ID_AssignmentProficiency);
		return AssignmentProficiency.getAssignmentProficiency(sType);
	}
	
	public boolean getOvertimeAllowed() throws PhoenixException
	{
		// OvertimeAllowed has no setter here, while OvertimeFactor can be written, so this class
		// lets the factor change whatever the flag holds.
		return getBooleanField(AssignmentDef.ID_OvertimeAllowed);
	}
	
	public double getOvertimeFactor() throws PhoenixException
	{
		return getDouble(AssignmentDef.ID_OvertimeFactor);
	}
	
	public StrCostPerUnit getDefaultCostPerQty() throws PhoenixException
	{
		// DefaultCostPerQty, ProjectDefaultCostPerQty and PricePerTime are StrCostPerUnit values,
		// while PricePerUnit and CostPerQuantity are plain Cost; keep each field on the accessor
		// for its own type.
		return getStrCostPerUnit(AssignmentDef.ID_DefaultCostPerQty);
	}
	
	public StrCostPerUnit getProjectDefaultCostPerQty() throws PhoenixException
	{
		return getStrCostPerUnit(AssignmentDef.ID_ProjectDefaultCostPerQty);
	}
	
	public StrCostPerUnit getPricePerTime() throws PhoenixException
	{
		return getStrCostPerUnit(AssignmentDef.ID_PricePerTime);
	}
	
	public Cost getPricePerUnit() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_PricePerUnit);
	}
	
	public Cost getCostPerQuantity() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_CostPerQuantity);
	}
	
	public String getCostQtyType() throws PhoenixException
	{
		// CostQtyType is a raw string with no setter in this class and no enum mapping.
		return getString(AssignmentDef.ID_CostQtyType);
	}
	
	public String getGuid() throws PhoenixException
	{
		return getString(AssignmentDef.ID_Guid);
	}
	
	public Percent getUnitPercentComplete() throws PhoenixException
	{
		// UnitPercentComplete and PendingPercentComplete are the two Percent fields, read through
		// getPercent and written through setPercent.
		return getPercent(AssignmentDef.ID_UnitPercentComplete);
	}
	
	public ActivityType getActivityType() throws PhoenixException
	{
		// Maps the stored text through ActivityType.getActivityType; setActivityType writes
		// toString(), so the two must agree for a round trip to return the same constant.
		String sType = getString(AssignmentDef.ID_ActivityType);
		return ActivityType.getActivityType(sType);
	}
	
	public String getPrimaryRoleName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_PrimaryRoleName);
	}
	
	public String getPrimaryRoleShortName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_PrimaryRoleShortName);
	}
	
	public boolean getAssignmentHasActuals() throws PhoenixException
	{
		// AssignmentHasActuals and AssignmentHasTimesheets are stored flags with their own
		// setters; this class does not derive them from the actual units or from TimeSheetId.
		return getBooleanField(AssignmentDef.ID_AssignmentHasActuals);
	}
	
	public boolean getAssignmentHasTimesheets() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_AssignmentHasTimesheets);
	}
	
	public ObjectId getAccountId() throws PhoenixException
	{
		// AccountId and WbsId are writable, and AccountName and AccountCode are read-only here, so
		// a new AccountId does not make this class rewrite the account name or code.
		return getIdField(AssignmentDef.ID_AccountId);
	}
	
	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(AssignmentDef.ID_WbsId);
	}

	public String getAccountName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_AccountName);
	}
	
	public String getAccountCode() throws PhoenixException
	{
		return getString(AssignmentDef.ID_AccountCode);
	}
	
	public String getProjectWbsCode() throws PhoenixException
	{
		// ProjectWbsCode and WbsName can be set, but ProjectShortNamePath has only a getter here.
		return getString(AssignmentDef.ID_ProjectWbsCode);
	}
	
	public String getWbsName() throws PhoenixException
	{
		return getString(AssignmentDef.ID_WbsName);
	}
	
	public String getProjectShortNamePath() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ProjectShortNamePath);
	}
		
	public LongString getResourceRequestData() throws PhoenixException {
		// LongString goes through its own getLongString and setLongString pair rather than the
		// plain string accessors.
		return getLongString(AssignmentDef.ID_ResourceRequestData);
	}

	public SearchTemplate getSearchCriteria() throws PhoenixException
	{
		// SearchTemplate values use the dedicated getSearchTemplate and setSearchTemplate pair.
		return getSearchTemplate(AssignmentDef.ID_SearchCriteria);
	}

	public RateType getRateType() throws PhoenixException
	{
		// Converts the stored text through RateType.getRateType, as the other enum getters do for
		// their own types.
		String sType = getString(AssignmentDef.ID_RateType);
		return RateType.getRateType(sType);
	}

	public RateSource getRateSource() throws PhoenixException
	{
		// RateSource follows the same store-as-toString, read-through-lookup scheme as RateType.
		String sType = getString(AssignmentDef.ID_RateSource);
		return RateSource.getRateSource(sType);
	}

	public String getRateTypeTitle() throws PhoenixException
	{
		// RateTypeTitle is a free string in its own field and is not produced from RateType
		// anywhere in this class.
		return getString(AssignmentDef.ID_RateTypeTitle);
	}

	public Unit getActualThisPeriodUnits() throws PhoenixException
	{
		// Units and cost for this period, and the total-past-period units and cost below, are four
		// separate fields, each written by its own setter.
		return getUnit(AssignmentDef.ID_ActualThisPeriodUnits);
	}

	public Cost getActualThisPeriodCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_ActualThisPeriodCost);
	}

	public ResourceAssignmentSpread getResourceAssignmentSpread() throws PhoenixException
	{
		// Reads through the generic getBaseSpreadField and casts. A stored object of another
		// spread type makes the cast throw ClassCastException, which callers catching only
		// PhoenixException will not catch; a null result passes the cast unchanged.
		return (ResourceAssignmentSpread)getBaseSpreadField(AssignmentDef.ID_ResourceAssignmentSpread);
	}

	public Unit getPendingActualOvertimeUnits() throws PhoenixException
	{
		// Pending actual overtime and regular units sit apart from the actual units above and from
		// PendingPercentComplete; none is copied into another here.
		return getUnit(AssignmentDef.ID_PendingActualOvertimeUnits);
	}

	public Unit getPendingActualRegularUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_PendingActualRegularUnits);
	}

	public Percent getPendingPercentComplete() throws PhoenixException
	{
		return getPercent(AssignmentDef.ID_PendingPercentComplete);
	}

	public Unit getTotalPastPeriodUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_TotalPastPeriodUnits);
	}

	public Cost getTotalPastPeriodCost() throws PhoenixException
	{
		return getCost(AssignmentDef.ID_TotalPastPeriodCost);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		// UDFTypesAssigned is kept as one raw string and is not parsed in this class.
		return getString(AssignmentDef.ID_UDFTypesAssigned);
	}
	
	public Date getCreateDate() throws PhoenixException
	{
		// CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only; no method
		// in this class writes them.
		return getDate(AssignmentDef.ID_CreateDate);
	}
	
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(AssignmentDef.ID_LastUpdateDate);
	}
	
	public String getCreateUser() throws PhoenixException
	{
		return getString(AssignmentDef.ID_CreateUser);
	}
	
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(AssignmentDef.ID_LastUpdateUser);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		// IsBaseline is a YesNo, like TimesheetFlag and SyncUnitsFromCost, rather than a boolean.
		return getYesNo(AssignmentDef.ID_IsBaseline);
	}
	
	public boolean getHasManualCurve() throws PhoenixException
	{
		// HasManualCurve is read-only here, whereas PendingFinished below can be set.
		return getBooleanField(AssignmentDef.ID_HasManualCurve);
	}
	
	public boolean getPendingFinished() throws PhoenixException
	{
		return getBooleanField(AssignmentDef.ID_PendingFinished);
	}
	
	public String getPlannedCurve() throws PhoenixException
	{
		// PlannedCurve, ActualCurve and RemainingCurve are raw strings, not parsed here, and are
		// stored apart from CurveId and CurveName.
		return getString(AssignmentDef.ID_PlannedCurve);
	}
	
	public String getActualCurve() throws PhoenixException
	{
		return getString(AssignmentDef.ID_ActualCurve);
	}
	
	public String getRemainingCurve() throws PhoenixException
	{
		return getString(AssignmentDef.ID_RemainingCurve);
	}
	
	public Unit getPriorActualRegularUnits() throws PhoenixException
	{
		// Prior actual regular and overtime units have no setters in this class and are not
		// derived from the current actual units.
		return getUnit(AssignmentDef.ID_PriorActualRegularUnits);
	}
	
	public Unit getPriorActualOvertimeUnits() throws PhoenixException
	{
		return getUnit(AssignmentDef.ID_PriorActualOvertimeUnits);
	}
	
	// setters
	
	public void setAssignmentId(ObjectId assignmentId) throws PhoenixException
	{
		// Like most non-enum setters in this class, it makes no null or range check of its own and
		// passes the argument straight to the inherited setter.
		setIdField(AssignmentDef.ID_AssignmentId, assignmentId);
	}
	
	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ActivityId, activityId);
	}
	
	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ProjectId, projectId);
	}
	
	public void setCurveId(ObjectId curveId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_CurveId, curveId);
	}
	
	public void setCurveName(String curveName) throws PhoenixException
	{
		// Writes the name only; the matching CurveId is set separately through setCurveId.
		setStringField(AssignmentDef.ID_CurveName, curveName);
	}
	
	public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_TimeSheetId, timeSheetId);
	}
	
	public void setProjectName(String projectName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_ProjectName, projectName);
	}
	
	public void setProjectWbsId(ObjectId projectWbsId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ProjectWbsId, projectWbsId);
	}
	
	public void setResourceId(ObjectId resourceId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ResourceId, resourceId);
	}
	
	public void setActivityResourceId(ObjectId activityResourceId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ActivityResourceId, activityResourceId);
	}
	
	public void setPrimaryResourceFlag(boolean primaryResourceFlag) throws PhoenixException
	{
		// Booleans are written through setBooleanField; Active and OvertimeAllowed, though
		// boolean, have no setter here.
		setBooleanField(AssignmentDef.ID_PrimaryResourceFlag, primaryResourceFlag);
	}
	
	public void setActivityCalendarId(ObjectId activityCalendarId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ActivityCalendarId, activityCalendarId);
	}
	
	public void setResourceCalendarId(ObjectId resourceCalendarId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_ResourceCalendarId, resourceCalendarId);
	}
	
	public void setCalendarId(ObjectId calendarId) throws PhoenixException
	{
		// Writes CalendarId only; ActivityCalendarId and ResourceCalendarId keep whatever was last
		// written to them.
		setIdField(AssignmentDef.ID_CalendarId, calendarId);
	}
	
	public void setRoleId(ObjectId roleId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_RoleId, roleId);
	}
	
	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_ActivityCode, activityCode);
	}
	
	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_ActivityName, activityName);
	}
	
	public void setActivityStatus(ActivityStatus activityStatus) throws PhoenixException
	{
		// Rejects both a Java null and the ActivityStatus.NULL constant with a PhoenixException
		// before anything is written; any other constant is stored as its toString() text.
		if(activityStatus == null || activityStatus == ActivityStatus.NULL)
			throw new PhoenixException("ActivityStatus cannot be null.");
		else
			setStringField(AssignmentDef.ID_ActivityStatus, activityStatus.toString());
	}
	
	public void setActivityRemainingStart(BeginDate activityRemainingStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_ActivityRemainingStart, activityRemainingStart);
	}
	
	public void setProjectPlannedStart(BeginDate projectPlannedStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_ProjectPlannedStart, projectPlannedStart);
	}
	
	public void setProjectLastRecalcDate(Date projectLastRecalcDate) throws PhoenixException
	{
		// Takes java.sql.Date, not BeginDate, matching getProjectLastRecalcDate.
		setDate(AssignmentDef.ID_ProjectLastRecalcDate, projectLastRecalcDate);
	}
	
	public void setProjectRemainingStart(BeginDate projectRemainingStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_ProjectRemainingStart, projectRemainingStart);
	}
	
	public void setPlannedStart(BeginDate plannedStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_PlannedStart, plannedStart);
	}
	
	public void setPlannedFinish(EndDate plannedFinish) throws PhoenixException
	{
		setEndDate(AssignmentDef.ID_PlannedFinish, plannedFinish);
	}
	
	public void setPlannedUnits(Unit plannedUnits) throws PhoenixException
	{
		setUnit(AssignmentDef.ID_PlannedUnits, plannedUnits);
	}
	
	public void setPlannedUnitsPerTime(UnitsPerTime plannedUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(AssignmentDef.ID_PlannedUnitsPerTime, plannedUnitsPerTime);
	}
	
	public void setPlannedDuration(Duration plannedDuration) throws PhoenixException
	{
		setDuration(AssignmentDef.ID_PlannedDuration, plannedDuration);
	}
	
	public void setPlannedLag(Duration plannedLag) throws PhoenixException
	{
		setDuration(AssignmentDef.ID_PlannedLag, plannedLag);
	}
	
	public void setPendingRemaining(double pendingRemaining) throws PhoenixException
	{
		// No range check here: 0.0, negative values and NaN all reach setDouble as given.
		setDouble(AssignmentDef.ID_PendingRemaining, pendingRemaining);
	}
	
	public void setPlannedCost(Cost plannedCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_PlannedCost, plannedCost);
	}
	
	public void setActualStart(BeginDate actualStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_ActualStart, actualStart);
	}
	
	public void setStartDate(BeginDate startDate) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_StartDate, startDate);
	}
	
	public void setFinishDate(EndDate finishDate) throws PhoenixException
	{
		setEndDate(AssignmentDef.ID_FinishDate, finishDate);
	}
	
	public void setActualFinish(EndDate actualFinish) throws PhoenixException
	{
		setEndDate(AssignmentDef.ID_ActualFinish, actualFinish);
	}
	
	public void setActualRegularUnits(Unit actualRegularUnits) throws PhoenixException
	{
		// Writes only the regular part; ActualUnits is not updated by this method.
		setUnit(AssignmentDef.ID_ActualRegularUnits, actualRegularUnits);
	}
	
	public void setActualOvertimeUnits(Unit actualOvertimeUnits) throws PhoenixException
	{
		setUnit(AssignmentDef.ID_ActualOvertimeUnits, actualOvertimeUnits);
	}
	
	public void setActualUnits(Unit actualUnits) throws PhoenixException
	{
		// Writes the total directly; its value is not checked against the regular and overtime
		// parts.
		setUnit(AssignmentDef.ID_ActualUnits, actualUnits);
	}
	
	public void setActualRegularCost(Cost actualRegularCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_ActualRegularCost, actualRegularCost);
	}
	
	public void setActualOvertimeCost(Cost actualOvertimeCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_ActualOvertimeCost, actualOvertimeCost);
	}
	
	public void setActualCost(Cost actualCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_ActualCost, actualCost);
	}
	
	public void setRemainingStart(BeginDate remainingStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_RemainingStart, remainingStart);
	}
	
	public void setRemainingFinish(EndDate remainingFinish) throws PhoenixException
	{
		setEndDate(AssignmentDef.ID_RemainingFinish, remainingFinish);
	}
	
	public void setRemainingLateStart(BeginDate remainingLateStart) throws PhoenixException
	{
		setBeginDate(AssignmentDef.ID_RemainingLateStart, remainingLateStart);
	}
	
	public void setRemainingLateFinish(EndDate remainingLateFinish) throws PhoenixException
	{
		setEndDate(AssignmentDef.ID_RemainingLateFinish, remainingLateFinish);
	}
	
	public void setDBRemainingLag(Duration dBRemainingLag) throws PhoenixException
	{
		// Writes DBRemainingLag only; RemainingLag keeps its own value.
		setDuration(AssignmentDef.ID_DBRemainingLag, dBRemainingLag);
	}
	
	public void setRemainingLag(Duration remainingLag) throws PhoenixException
	{
		setDuration(AssignmentDef.ID_RemainingLag, remainingLag);
	}
	
	public void setRemainingUnits(Unit remainingUnits) throws PhoenixException
	{
		setUnit(AssignmentDef.ID_RemainingUnits, remainingUnits);
	}
	
	public void setRemainingUnitsPerTime(UnitsPerTime remainingUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(AssignmentDef.ID_RemainingUnitsPerTime, remainingUnitsPerTime);
	}
	
	public void setTimesheetFlag(YesNo timesheetFlag) throws PhoenixException
	{
		// Takes YesNo, unlike setBooleanField-based flags, so callers pass a YesNo value rather
		// than true or false.
		setYesNo(AssignmentDef.ID_TimesheetFlag, timesheetFlag);
	}
	
	public void setResourceDefaultUnitsPerTime(UnitsPerTime resourceDefaultUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(AssignmentDef.ID_ResourceDefaultUnitsPerTime, resourceDefaultUnitsPerTime);
	}

	public void setEmailAddress(String emailAddress) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_EmailAddress, emailAddress);
	}
	
	public void setRemainingCost(Cost remainingCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_RemainingCost, remainingCost);
	}
	
	public void setRemainingDuration(Duration remainingDuration) throws PhoenixException
	{
		setDuration(AssignmentDef.ID_RemainingDuration, remainingDuration);
	}
	
	public void setAtCompletionUnits(Unit atCompletionUnits) throws PhoenixException
	{
		setUnit(AssignmentDef.ID_AtCompletionUnits, atCompletionUnits);
	}
	
	public void setAtCompletionCost(Cost atCompletionCost) throws PhoenixException
	{
		setCost(AssignmentDef.ID_AtCompletionCost, atCompletionCost);
	}

	public void setDriveActivityDates(boolean driveActivityDates) throws PhoenixException
	{
		setBooleanField(AssignmentDef.ID_DriveActivityDates, driveActivityDates);
	}
	
	public void setResourceType(ResourceType resourceType) throws PhoenixException
	{
		// Same guard as setActivityStatus: null and ResourceType.NULL both throw, so neither can
		// reach the stored string through this method.
		if(resourceType == null || resourceType == ResourceType.NULL)
			throw new PhoenixException("ResourceType cannot be null.");
		else
			setStringField(AssignmentDef.ID_ResourceType, resourceType.toString());
	}
	
	public void setUnitAbbrev(String unitAbbrev) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_UnitAbbrev, unitAbbrev);
	}
	
	public void setUnitName(String unitName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_UnitName, unitName);
	}
	
	public void setSyncUnitsFromCost(YesNo syncUnitsFromCost) throws PhoenixException
	{
		setYesNo(AssignmentDef.ID_SyncUnitsFromCost, syncUnitsFromCost);
	}
	
	public void setAssignmentProficiencyInt(int assignmentProficiencyInt) throws PhoenixException
	{
		// Any int is accepted, including negatives; the value is not checked against
		// AssignmentProficiency and the enum field is left alone.
		setInt(AssignmentDef.ID_AssignmentProficiencyInt, assignmentProficiencyInt);
	}
	
	public void setAssignmentProficiency(AssignmentProficiency assignmentProficiency) throws PhoenixException
	{
		// Throws for null and AssignmentProficiency.NULL; only the string field is written, never
		// the int field.
		if(assignmentProficiency == null || assignmentProficiency == AssignmentProficiency.NULL)
			throw new PhoenixException("AssignmentProficiency cannot be null.");
		else
			setStringField(AssignmentDef.ID_AssignmentProficiency, assignmentProficiency.toString());
	}
	
	public void setOvertimeFactor(double overtimeFactor) throws PhoenixException
	{
		// No bounds are applied: 1.5, 0 or a negative factor all pass through unchanged, and
		// OvertimeAllowed is not consulted.
		setDouble(AssignmentDef.ID_OvertimeFactor, overtimeFactor);
	}
	
	public void setDefaultCostPerQty(StrCostPerUnit defaultCostPerQty) throws PhoenixException
	{
		setStrCostPerUnit(AssignmentDef.ID_DefaultCostPerQty, defaultCostPerQty);
	}
	
	public void setProjectDefaultCostPerQty(StrCostPerUnit projectDefaultCostPerQty) throws PhoenixException
	{
		setStrCostPerUnit(AssignmentDef.ID_ProjectDefaultCostPerQty, projectDefaultCostPerQty);
	}
	
	public void setPricePerTime(StrCostPerUnit pricePerTime) throws PhoenixException
	{
		setStrCostPerUnit(AssignmentDef.ID_PricePerTime, pricePerTime);
	}
	
	public void setPricePerUnit(Cost pricePerUnit) throws PhoenixException
	{
		setCost(AssignmentDef.ID_PricePerUnit, pricePerUnit);
	}
	
	public void setCostPerQuantity(Cost costPerQuantity) throws PhoenixException
	{
		setCost(AssignmentDef.ID_CostPerQuantity, costPerQuantity);
	}
	
	public void setGuid(String guid) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_Guid, guid);
	}
	
	public void setUnitPercentComplete(Percent unitPercentComplete) throws PhoenixException
	{
		// No range check is made here, so any Percent value, above one hundred or below zero
		// included, goes straight to setPercent.
		setPercent(AssignmentDef.ID_UnitPercentComplete, unitPercentComplete);
	}
	
	public void setActivityType(ActivityType activityType) throws PhoenixException
	{
		// Null and ActivityType.NULL are refused with a PhoenixException; other constants are
		// stored by their toString() text.
		if(activityType == null || activityType == ActivityType.NULL)
			throw new PhoenixException("ActivityType cannot be null.");
		else
			setStringField(AssignmentDef.ID_ActivityType, activityType.toString());
	}
	
	public void setPrimaryRoleName(String primaryRoleName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_PrimaryRoleName, primaryRoleName);
	}
	
	public void setPrimaryRoleShortName(String primaryRoleShortName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_PrimaryRoleShortName, primaryRoleShortName);
	}
	
	public void setAssignmentHasActuals(boolean assignmentHasActuals) throws PhoenixException
	{
		setBooleanField(AssignmentDef.ID_AssignmentHasActuals, assignmentHasActuals);
	}
	
	public void setAssignmentHasTimesheets(boolean assignmentHasTimesheets) throws PhoenixException
	{
		setBooleanField(AssignmentDef.ID_AssignmentHasTimesheets, assignmentHasTimesheets);
	}
	
	public void setAccountId(ObjectId accountId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_AccountId, accountId);
	}
	
	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(AssignmentDef.ID_WbsId, wbsId);
	}
	
	public void setProjectWbsCode(String projectWbsCode) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_ProjectWbsCode, projectWbsCode);
	}
	
	public void setWbsName(String wbsName) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_WbsName, wbsName);
	}
	
	public void setResourceRequestData(LongString resourceRequestData) throws PhoenixException {
		setLongString(AssignmentDef.ID_ResourceRequestData, resourceRequestData);
	}

	public void setSearchCriteria(SearchTemplate searchCriteria) throws PhoenixException {
		setSearchTemplate(AssignmentDef.ID_SearchCriteria,searchCriteria);
	}

	public void setRateType(RateType rateType) throws PhoenixException
	{
		// Refuses null and RateType.NULL; RateTypeTitle is not touched when the type changes.
		if(rateType == null || rateType == RateType.NULL)
			throw new PhoenixException("RateType cannot be null.");
		else
			setStringField(AssignmentDef.ID_RateType, rateType.toString());
	}

	public void setRateSource(RateSource rateSource) throws PhoenixException 
	{
		// The same null and NULL guard as setRateType, applied to RateSource.
		if(rateSource == null || rateSource == RateSource.NULL)
			throw new PhoenixException("RateSource cannot be null.");
		else
			setStringField(AssignmentDef.ID_RateSource, rateSource.toString());		
	}

	public void setRateTypeTitle(String rateTypeTitle)throws PhoenixException 
	{
		setStringField(AssignmentDef.ID_RateTypeTitle, rateTypeTitle);		
	}

	public void setActualThisPeriodUnits(Unit actualThisPeriodUnits)throws PhoenixException  {
		setUnit(AssignmentDef.ID_ActualThisPeriodUnits, actualThisPeriodUnits);
	}

	public void setActualThisPeriodCost(Cost actualThisPeriodCost)throws PhoenixException  {
		setCost(AssignmentDef.ID_ActualThisPeriodCost, actualThisPeriodCost);
	}

	/**
	 * The parameter type limits values written here to ResourceAssignmentSpread, so a spread
	 * stored through this method passes the cast in getResourceAssignmentSpread.
	 */
	public void setResourceAssignmentSpread(ResourceAssignmentSpread resourceAssignmentSpread) throws PhoenixException {
		setBaseSpreadField(AssignmentDef.ID_ResourceAssignmentSpread, resourceAssignmentSpread);
	}

    public void setPendingActualOvertimeUnits(Unit pendingActualOvertimeUnits) throws PhoenixException {
		setUnit(AssignmentDef.ID_PendingActualOvertimeUnits, pendingActualOvertimeUnits);
	}

    public void setPendingActualRegularUnits(Unit pendingActualRegularUnits) throws PhoenixException {
		setUnit(AssignmentDef.ID_PendingActualRegularUnits, pendingActualRegularUnits);
	}

    public void setPendingPercentComplete(Percent pendingPercentComplete) throws PhoenixException {
		setPercent(AssignmentDef.ID_PendingPercentComplete, pendingPercentComplete);
	}

    public void setTotalPastPeriodUnits(Unit totalPastPeriodUnits) throws PhoenixException {
		setUnit(AssignmentDef.ID_TotalPastPeriodUnits, totalPastPeriodUnits);
	}

    public void setTotalPastPeriodCost(Cost totalPastPeriodCost) throws PhoenixException {
		setCost(AssignmentDef.ID_TotalPastPeriodCost, totalPastPeriodCost);
	}

    public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException {
		// Stores the given string unchanged; no parsing or validation happens here.
		setStringField(AssignmentDef.ID_UDFTypesAssigned, uDFTypesAssigned);
	}	

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(AssignmentDef.ID_IsBaseline, isBaseline);
	}
	
	public void setPendingFinished(boolean pendingFinished) throws PhoenixException
	{
		setBooleanField(AssignmentDef.ID_PendingFinished, pendingFinished);
	}

	public void setPlannedCurve(String plannedCurve) throws PhoenixException
	{
		// Each curve string is written on its own and is not checked against CurveId or the other
		// two curve fields.
		setStringField(AssignmentDef.ID_PlannedCurve, plannedCurve);
	}
		
	public void setActualCurve(String actualCurve) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_ActualCurve, actualCurve);
	}
		
	public void setRemainingCurve(String remainingCurve) throws PhoenixException
	{
		setStringField(AssignmentDef.ID_RemainingCurve, remainingCurve);
	}
		
	

	}
