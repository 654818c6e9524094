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
 * Server-side business object for one resource assignment. Every value is stored in a field slot
 * addressed by a fixed position index in AssignmentDef.ASSIGNMENT_DEF. Each getter and setter
 * hard-codes that index, so the numbers must stay in step with the field order of that definition.
 * Reordering or inserting fields there silently shifts every accessor below onto the wrong slot.
 * The indices used here are not contiguous: 45, 46, 110 and 119 are never touched by this class.
 * Do not assume index N+1 follows the previous accessor.
 */
public class Assignment extends BusinessObject
{
	public Assignment() throws PhoenixException
	{
		// A null object id is passed here, so this constructor is for an assignment that does not
		// yet have an id.
		super(AssignmentDef.ASSIGNMENT_DEF, null);
	}
	
	public Assignment(ObjectId objID) throws PhoenixException
	{
		// Wraps an existing assignment identified by objID; the id is handed straight to the base
		// object.
		super(AssignmentDef.ASSIGNMENT_DEF, objID);
	}
	
	// getters
	
	public ObjectId getAssignmentId() throws PhoenixException
	{
		return getIdField(0);
	}
	
	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(1);
	}
	
	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(2);
	}
	
	public ObjectId getCurveId() throws PhoenixException
	{
		return getIdField(3);
	}
	
	public String getCurveName() throws PhoenixException
	{
		return getString(4);
	}
	
	public ObjectId getTimeSheetId() throws PhoenixException
	{
		return getIdField(5);
	}
	
	public String getProjectName() throws PhoenixException
	{
		return getString(6);
	}
	
	public ObjectId getProjectWbsId() throws PhoenixException
	{
		return getIdField(7);
	}
	
	public ObjectId getResourceId() throws PhoenixException
	{
		return getIdField(8);
	}
	
	public ObjectId getActivityResourceId() throws PhoenixException
	{
		return getIdField(9);
	}
	
	/**
	 * Several slots are exposed only by getters in this class, for example 10, 11, 12, 17, 18, 20,
	 * 21, 23, 26, 27 and 47 to 52. They cannot be changed through this class.
	 */
	public boolean getActive() throws PhoenixException
	{
		return getBooleanField(10);
	}
	
	public String getAssignedBy() throws PhoenixException
	{
		return getString(11);
	}
	
	public Date getAssignedDate() throws PhoenixException
	{
		// The value is a java.sql.Date, not a BeginDate or EndDate wrapper, so it goes through the
		// plain date accessor.
		return getDate(12);
	}
	
	public boolean getPrimaryResourceFlag() throws PhoenixException
	{
		return getBooleanField(13);
	}
	
	public ObjectId getActivityCalendarId() throws PhoenixException
	{
		return getIdField(14);
	}
	
	public ObjectId getResourceCalendarId() throws PhoenixException
	{
		return getIdField(15);
	}
	
	public ObjectId getCalendarId() throws PhoenixException
	{
		return getIdField(16);
	}
	
	public String getCalendarName() throws PhoenixException
	{
		return getString(17);
	}
	
	public String getResourceCalendarName() throws PhoenixException
	{
		return getString(18);
	}
	
	public ObjectId getRoleId() throws PhoenixException
	{
		return getIdField(19);
	}
	
	public String getRoleName() throws PhoenixException
	{
		return getString(20);
	}
	
	public String getRoleIDName() throws PhoenixException
	{
		return getString(21);
	}
	
	public String getActivityCode() throws PhoenixException
	{
		return getString(22);
	}
	
	public String getResourceShortName() throws PhoenixException
	{
		return getString(23);
	}
	
	public String getActivityName() throws PhoenixException
	{
		return getString(24);
	}
	
	public ActivityStatus getActivityStatus() throws PhoenixException
	{
		String sType = getString(25);
		// The status is stored as its string form and turned back into the enum on every read. It
		// pairs with setActivityStatus, which writes toString() to the same slot 25.
		return ActivityStatus.getActivityStatus(sType);
	}
	
	public boolean getAutoComputeActualFlag() throws PhoenixException
	{
		return getBooleanField(26);
	}
	
	public DurationType getDurationType() throws PhoenixException
	{
		String sType = getString(27);
		// The duration type is read through the same string-to-enum lookup. This class has no
		// setter for slot 27, so the value only arrives through the base object.
		return DurationType.getDurationType(sType);
	}
	
	public BeginDate getActivityRemainingStart() throws PhoenixException
	{
		return getBeginDate(28);
	}
	
	public BeginDate getProjectPlannedStart() throws PhoenixException
	{
		return getBeginDate(29);
	}
	
	public Date getProjectLastRecalcDate() throws PhoenixException
	{
		return getDate(30);
	}
	
	public BeginDate getProjectRemainingStart() throws PhoenixException
	{
		return getBeginDate(31);
	}
	
	public BeginDate getSuspendDate() throws PhoenixException
	{
		return getBeginDate(32);
	}
	
	public EndDate getResumeDate() throws PhoenixException
	{
		return getEndDate(33);
	}
	
	public BeginDate getPlannedStart() throws PhoenixException
	{
		return getBeginDate(34);
	}
	
	public EndDate getPlannedFinish() throws PhoenixException
	{
		return getEndDate(35);
	}
	
	public Unit getPlannedUnits() throws PhoenixException
	{
		return getUnit(36);
	}
	
	public UnitsPerTime getPlannedUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(37);
	}
	
	public Duration getPlannedDuration() throws PhoenixException
	{
		return getDuration(38);
	}
	
	public Duration getPlannedLag() throws PhoenixException
	{
		return getDuration(39);
	}
	
	public double getPendingRemaining() throws PhoenixException
	{
		// Pending remaining is a raw double with no Unit wrapper. Setting and getting it applies
		// no unit conversion.
		return getDouble(40);
	}
	
	public Cost getPlannedCost() throws PhoenixException
	{
		return getCost(41);
	}
	
	public BeginDate getActualStart() throws PhoenixException
	{
		return getBeginDate(42);
	}
	
	public BeginDate getStartDate() throws PhoenixException
	{
		return getBeginDate(43);
	}
	
	public EndDate getFinishDate() throws PhoenixException
	{
		return getEndDate(44);
	}
	
	public Duration getActualDuration() throws PhoenixException
	{
		return getDuration(47);
	}
	
	public Duration getAtCompletionDuration() throws PhoenixException
	{
		return getDuration(48);
	}
	
	public Unit getStaffedRemainingUnits() throws PhoenixException
	{
		return getUnit(49);
	}
	
	public Cost getStaffedRemainingCost() throws PhoenixException
	{
		return getCost(50);
	}
	
	public Unit getUnstaffedRemainingUnits() throws PhoenixException
	{
		return getUnit(51);
	}
	
	public Cost getUnstaffedRemainingCost() throws PhoenixException
	{
		return getCost(52);
	}

	public EndDate getActualFinish() throws PhoenixException
	{
		return getEndDate(53);
	}
	
	public Unit getActualRegularUnits() throws PhoenixException
	{
		return getUnit(54);
	}
	
	public Unit getActualOvertimeUnits() throws PhoenixException
	{
		return getUnit(55);
	}
	
	/**
	 * Actual units (56) is its own slot, not computed from regular (54) and overtime (55). For
	 * example, setting 54 to 8 and 55 to 2 leaves 56 at whatever was last stored, not 10. The same
	 * holds for costs 57, 58 and 59.
	 */
	public Unit getActualUnits() throws PhoenixException
	{
		return getUnit(56);
	}
	
	public Cost getActualRegularCost() throws PhoenixException
	{
		return getCost(57);
	}
	
	public Cost getActualOvertimeCost() throws PhoenixException
	{
		return getCost(58);
	}
	
	public Cost getActualCost() throws PhoenixException
	{
		return getCost(59);
	}
	
	public BeginDate getRemainingStart() throws PhoenixException
	{
		return getBeginDate(60);
	}
	
	public EndDate getRemainingFinish() throws PhoenixException
	{
		return getEndDate(61);
	}
	
	public BeginDate getRemainingLateStart() throws PhoenixException
	{
		return getBeginDate(62);
	}
	
	public EndDate getRemainingLateFinish() throws PhoenixException
	{
		return getEndDate(63);
	}
	
	public Duration getDBRemainingLag() throws PhoenixException
	{
		// DB remaining lag (64) and remaining lag (65) are distinct slots with their own setters.
		// Writing one never changes the other.
		return getDuration(64);
	}
	
	public Duration getRemainingLag() throws PhoenixException
	{
		return getDuration(65);
	}
	
	public Unit getRemainingUnits() throws PhoenixException
	{
		return getUnit(66);
	}
	
	public UnitsPerTime getRemainingUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(67);
	}
	
	public String getResourceName() throws PhoenixException
	{
		return getString(68);
	}
	
	public String getResourceIDName() throws PhoenixException
	{
		return getString(69);
	}
	
	public YesNo getTimesheetFlag() throws PhoenixException
	{
		return getYesNo(70);
	}
	
	public UnitsPerTime getResourceDefaultUnitsPerTime() throws PhoenixException
	{
		return getUnitsPerTime(71);
	}

	public ObjectId getUserId() throws PhoenixException
	{
		return getIdField(72);
	}
	
	public String getEmailAddress() throws PhoenixException
	{
		return getString(73);
	}
	
	public boolean getResourceTimesheetFlag() throws PhoenixException
	{
		return getBooleanField(74);
	}
	
	public String getEmployeeId() throws PhoenixException
	{
		return getString(75);
	}
	
	public String getOfficePhone() throws PhoenixException
	{
		return getString(76);
	}
	
	public String getOtherPhone() throws PhoenixException
	{
		return getString(77);
	}
	
	public Cost getRemainingCost() throws PhoenixException
	{
		return getCost(78);
	}
	
	public Duration getRemainingDuration() throws PhoenixException
	{
		return getDuration(79);
	}
	
	public Unit getAtCompletionUnits() throws PhoenixException
	{
		return getUnit(80);
	}
	
	public Cost getAtCompletionCost() throws PhoenixException
	{
		return getCost(81);
	}
	
	public boolean getDriveActivityDates() throws PhoenixException
	{
		return getBooleanField(82);
	}
	
	public ResourceType getResourceType() throws PhoenixException
	{
		String sType = getString(83);
		// The resource type is a string slot mapped back to the enum. The setter for slot 83
		// refuses null and ResourceType.NULL, so writes through this class never store an empty
		// type.
		return ResourceType.getResourceType(sType);
	}
	
	public String getUnitAbbrev() throws PhoenixException
	{
		return getString(84);
	}
	
	public String getUnitName() throws PhoenixException
	{
		return getString(85);
	}
	
	public YesNo getSyncUnitsFromCost() throws PhoenixException
	{
		return getYesNo(86);
	}
	
	public int getAssignmentProficiencyInt() throws PhoenixException
	{
		// Proficiency lives in two independent slots: an int here (87) and an enum string in 88.
		// Neither setter updates the other, so callers changing one must change both to keep them
		// consistent.
		return getInt(87);
	}
	
	public AssignmentProficiency getAssignmentProficiency() throws PhoenixException
	{
		String sType = getString(88);
		// This is the string form of proficiency in slot 88, separate from the int in slot 87.
		return AssignmentProficiency.getAssignmentProficiency(sType);
	}
	
	public boolean getOvertimeAllowed() throws PhoenixException
	{
		return getBooleanField(89);
	}
	
	public double getOvertimeFactor() throws PhoenixException
	{
		// The overtime factor is a raw double. This class has a setter for it but none for the
		// overtime allowed flag in slot 89.
		return getDouble(90);
	}
	
	public StrCostPerUnit getDefaultCostPerQty() throws PhoenixException
	{
		return getStrCostPerUnit(91);
	}
	
	public StrCostPerUnit getProjectDefaultCostPerQty() throws PhoenixException
	{
		return getStrCostPerUnit(92);
	}
	
	public StrCostPerUnit getPricePerTime() throws PhoenixException
	{
		return getStrCostPerUnit(93);
	}
	
	public Cost getPricePerUnit() throws PhoenixException
	{
		return getCost(94);
	}
	
	public Cost getCostPerQuantity() throws PhoenixException
	{
		return getCost(95);
	}
	
	public String getCostQtyType() throws PhoenixException
	{
		return getString(96);
	}
	
	public String getGuid() throws PhoenixException
	{
		return getString(97);
	}
	
	public Percent getUnitPercentComplete() throws PhoenixException
	{
		return getPercent(98);
	}
	
	public ActivityType getActivityType() throws PhoenixException
	{
		String sType = getString(99);
		// Activity type is stored as a string and looked up on read. Its setter rejects null and
		// ActivityType.NULL.
		return ActivityType.getActivityType(sType);
	}
	
	public String getPrimaryRoleName() throws PhoenixException
	{
		return getString(100);
	}
	
	public String getPrimaryRoleShortName() throws PhoenixException
	{
		return getString(101);
	}
	
	public boolean getAssignmentHasActuals() throws PhoenixException
	{
		return getBooleanField(102);
	}
	
	public boolean getAssignmentHasTimesheets() throws PhoenixException
	{
		return getBooleanField(103);
	}
	
	public ObjectId getAccountId() throws PhoenixException
	{
		return getIdField(104);
	}
	
	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(105);
	}

	public String getAccountName() throws PhoenixException
	{
		return getString(106);
	}
	
	public String getAccountCode() throws PhoenixException
	{
		return getString(107);
	}
	
	public String getProjectWbsCode() throws PhoenixException
	{
		return getString(108);
	}
	
	public String getWbsName() throws PhoenixException
	{
		return getString(109);
	}
	
	public String getProjectShortNamePath() throws PhoenixException
	{
		return getString(111);
	}
		
	public LongString getResourceRequestData() throws PhoenixException {
		return getLongString(112);
	}

	public SearchTemplate getSearchCriteria() throws PhoenixException
	{
		return getSearchTemplate(113);
	}

	public RateType getRateType() throws PhoenixException
	{
		String sType = getString(114);
		// Rate type and rate source (114, 115) are enum strings with matching null-rejecting
		// setters. The rate type title in 116 is a plain string that is not derived from either of
		// them.
		return RateType.getRateType(sType);
	}

	public RateSource getRateSource() throws PhoenixException
	{
		String sType = getString(115);
		return RateSource.getRateSource(sType);
	}

	public String getRateTypeTitle() throws PhoenixException
	{
		return getString(116);
	}

	public Unit getActualThisPeriodUnits() throws PhoenixException
	{
		return getUnit(117);
	}

	public Cost getActualThisPeriodCost() throws PhoenixException
	{
		return getCost(118);
	}

	public ResourceAssignmentSpread getResourceAssignmentSpread() throws PhoenixException
	{
		// The spread slot is read through the base spread accessor and cast down. If slot 120 ever
		// holds a different spread subtype, this throws ClassCastException rather than returning
		// null.
		return (ResourceAssignmentSpread)getBaseSpreadField(120);
	}

	public Unit getPendingActualOvertimeUnits() throws PhoenixException
	{
		return getUnit(121);
	}

	public Unit getPendingActualRegularUnits() throws PhoenixException
	{
		return getUnit(122);
	}

	public Percent getPendingPercentComplete() throws PhoenixException
	{
		return getPercent(123);
	}

	public Unit getTotalPastPeriodUnits() throws PhoenixException
	{
		return getUnit(124);
	}

	public Cost getTotalPastPeriodCost() throws PhoenixException
	{
		return getCost(125);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(126);
	}
	
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(127);
	}
	
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(128);
	}
	
	public String getCreateUser() throws PhoenixException
	{
		return getString(129);
	}
	
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(130);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(131);
	}
	
	public boolean getHasManualCurve() throws PhoenixException
	{
		return getBooleanField(132);
	}
	
	public boolean getPendingFinished() throws PhoenixException
	{
		return getBooleanField(133);
	}
	
	public String getPlannedCurve() throws PhoenixException
	{
		return getString(134);
	}
	
	public String getActualCurve() throws PhoenixException
	{
		return getString(135);
	}
	
	public String getRemainingCurve() throws PhoenixException
	{
		return getString(136);
	}
	
	public Unit getPriorActualRegularUnits() throws PhoenixException
	{
		return getUnit(137);
	}
	
	public Unit getPriorActualOvertimeUnits() throws PhoenixException
	{
		return getUnit(138);
	}
	
	// setters
	
	public void setAssignmentId(ObjectId assignmentId) throws PhoenixException
	{
		setIdField(0, assignmentId);
	}
	
	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(1, activityId);
	}
	
	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(2, projectId);
	}
	
	public void setCurveId(ObjectId curveId) throws PhoenixException
	{
		setIdField(3, curveId);
	}
	
	public void setCurveName(String curveName) throws PhoenixException
	{
		setStringField(4, curveName);
	}
	
	public void setTimeSheetId(ObjectId timeSheetId) throws PhoenixException
	{
		setIdField(5, timeSheetId);
	}
	
	public void setProjectName(String projectName) throws PhoenixException
	{
		setStringField(6, projectName);
	}
	
	public void setProjectWbsId(ObjectId projectWbsId) throws PhoenixException
	{
		setIdField(7, projectWbsId);
	}
	
	public void setResourceId(ObjectId resourceId) throws PhoenixException
	{
		setIdField(8, resourceId);
	}
	
	public void setActivityResourceId(ObjectId activityResourceId) throws PhoenixException
	{
		setIdField(9, activityResourceId);
	}
	
	public void setPrimaryResourceFlag(boolean primaryResourceFlag) throws PhoenixException
	{
		setBooleanField(13, primaryResourceFlag);
	}
	
	public void setActivityCalendarId(ObjectId activityCalendarId) throws PhoenixException
	{
		setIdField(14, activityCalendarId);
	}
	
	public void setResourceCalendarId(ObjectId resourceCalendarId) throws PhoenixException
	{
		setIdField(15, resourceCalendarId);
	}
	
	public void setCalendarId(ObjectId calendarId) throws PhoenixException
	{
		setIdField(16, calendarId);
	}
	
	public void setRoleId(ObjectId roleId) throws PhoenixException
	{
		setIdField(19, roleId);
	}
	
	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(22, activityCode);
	}
	
	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(24, activityName);
	}
	
	public void setActivityStatus(ActivityStatus activityStatus) throws PhoenixException
	{
		// Both a Java null and the enum's NULL constant are refused, so the slot is never written
		// as an empty status. The exception is thrown before anything is stored, leaving the
		// previous value in place.
		if(activityStatus == null || activityStatus == ActivityStatus.NULL)
			throw new PhoenixException("ActivityStatus cannot be null.");
		else
			setStringField(25, activityStatus.toString());
	}
	
	public void setActivityRemainingStart(BeginDate activityRemainingStart) throws PhoenixException
	{
		setBeginDate(28, activityRemainingStart);
	}
	
	public void setProjectPlannedStart(BeginDate projectPlannedStart) throws PhoenixException
	{
		setBeginDate(29, projectPlannedStart);
	}
	
	public void setProjectLastRecalcDate(Date projectLastRecalcDate) throws PhoenixException
	{
		setDate(30, projectLastRecalcDate);
	}
	
	public void setProjectRemainingStart(BeginDate projectRemainingStart) throws PhoenixException
	{
		setBeginDate(31, projectRemainingStart);
	}
	
	public void setPlannedStart(BeginDate plannedStart) throws PhoenixException
	{
		setBeginDate(34, plannedStart);
	}
	
	public void setPlannedFinish(EndDate plannedFinish) throws PhoenixException
	{
		setEndDate(35, plannedFinish);
	}
	
	public void setPlannedUnits(Unit plannedUnits) throws PhoenixException
	{
		setUnit(36, plannedUnits);
	}
	
	public void setPlannedUnitsPerTime(UnitsPerTime plannedUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(37, plannedUnitsPerTime);
	}
	
	public void setPlannedDuration(Duration plannedDuration) throws PhoenixException
	{
		setDuration(38, plannedDuration);
	}
	
	public void setPlannedLag(Duration plannedLag) throws PhoenixException
	{
		setDuration(39, plannedLag);
	}
	
	public void setPendingRemaining(double pendingRemaining) throws PhoenixException
	{
		setDouble(40, pendingRemaining);
	}
	
	public void setPlannedCost(Cost plannedCost) throws PhoenixException
	{
		setCost(41, plannedCost);
	}
	
	public void setActualStart(BeginDate actualStart) throws PhoenixException
	{
		setBeginDate(42, actualStart);
	}
	
	public void setStartDate(BeginDate startDate) throws PhoenixException
	{
		setBeginDate(43, startDate);
	}
	
	public void setFinishDate(EndDate finishDate) throws PhoenixException
	{
		setEndDate(44, finishDate);
	}
	
	public void setActualFinish(EndDate actualFinish) throws PhoenixException
	{
		setEndDate(53, actualFinish);
	}
	
	public void setActualRegularUnits(Unit actualRegularUnits) throws PhoenixException
	{
		setUnit(54, actualRegularUnits);
	}
	
	public void setActualOvertimeUnits(Unit actualOvertimeUnits) throws PhoenixException
	{
		setUnit(55, actualOvertimeUnits);
	}
	
	public void setActualUnits(Unit actualUnits) throws PhoenixException
	{
		setUnit(56, actualUnits);
	}
	
	public void setActualRegularCost(Cost actualRegularCost) throws PhoenixException
	{
		setCost(57, actualRegularCost);
	}
	
	public void setActualOvertimeCost(Cost actualOvertimeCost) throws PhoenixException
	{
		setCost(58, actualOvertimeCost);
	}
	
	public void setActualCost(Cost actualCost) throws PhoenixException
	{
		setCost(59, actualCost);
	}
	
	public void setRemainingStart(BeginDate remainingStart) throws PhoenixException
	{
		setBeginDate(60, remainingStart);
	}
	
	public void setRemainingFinish(EndDate remainingFinish) throws PhoenixException
	{
		setEndDate(61, remainingFinish);
	}
	
	public void setRemainingLateStart(BeginDate remainingLateStart) throws PhoenixException
	{
		setBeginDate(62, remainingLateStart);
	}
	
	public void setRemainingLateFinish(EndDate remainingLateFinish) throws PhoenixException
	{
		setEndDate(63, remainingLateFinish);
	}
	
	public void setDBRemainingLag(Duration dBRemainingLag) throws PhoenixException
	{
		setDuration(64, dBRemainingLag);
	}
	
	public void setRemainingLag(Duration remainingLag) throws PhoenixException
	{
		setDuration(65, remainingLag);
	}
	
	public void setRemainingUnits(Unit remainingUnits) throws PhoenixException
	{
		setUnit(66, remainingUnits);
	}
	
	public void setRemainingUnitsPerTime(UnitsPerTime remainingUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(67, remainingUnitsPerTime);
	}
	
	public void setTimesheetFlag(YesNo timesheetFlag) throws PhoenixException
	{
		setYesNo(70, timesheetFlag);
	}
	
	public void setResourceDefaultUnitsPerTime(UnitsPerTime resourceDefaultUnitsPerTime) throws PhoenixException
	{
		setUnitsPerTime(71, resourceDefaultUnitsPerTime);
	}

	public void setEmailAddress(String emailAddress) throws PhoenixException
	{
		setStringField(73, emailAddress);
	}
	
	public void setRemainingCost(Cost remainingCost) throws PhoenixException
	{
		setCost(78, remainingCost);
	}
	
	public void setRemainingDuration(Duration remainingDuration) throws PhoenixException
	{
		setDuration(79, remainingDuration);
	}
	
	public void setAtCompletionUnits(Unit atCompletionUnits) throws PhoenixException
	{
		setUnit(80, atCompletionUnits);
	}
	
	public void setAtCompletionCost(Cost atCompletionCost) throws PhoenixException
	{
		setCost(81, atCompletionCost);
	}

	public void setDriveActivityDates(boolean driveActivityDates) throws PhoenixException
	{
		setBooleanField(82, driveActivityDates);
	}
	
	public void setResourceType(ResourceType resourceType) throws PhoenixException
	{
		// The same guard as the activity status: null or ResourceType.NULL throws and leaves slot
		// 83 unchanged.
		if(resourceType == null || resourceType == ResourceType.NULL)
			throw new PhoenixException("ResourceType cannot be null.");
		else
			setStringField(83, resourceType.toString());
	}
	
	public void setUnitAbbrev(String unitAbbrev) throws PhoenixException
	{
		setStringField(84, unitAbbrev);
	}
	
	public void setUnitName(String unitName) throws PhoenixException
	{
		setStringField(85, unitName);
	}
	
	public void setSyncUnitsFromCost(YesNo syncUnitsFromCost) throws PhoenixException
	{
		setYesNo(86, syncUnitsFromCost);
	}
	
	public void setAssignmentProficiencyInt(int assignmentProficiencyInt) throws PhoenixException
	{
		// This writes the raw int with no range check here. It does not update the enum
		// proficiency in slot 88.
		setInt(87, assignmentProficiencyInt);
	}
	
	public void setAssignmentProficiency(AssignmentProficiency assignmentProficiency) throws PhoenixException
	{
		// Only the enum slot 88 is written here. Slot 87 keeps its old int value.
		if(assignmentProficiency == null || assignmentProficiency == AssignmentProficiency.NULL)
			throw new PhoenixException("AssignmentProficiency cannot be null.");
		else
			setStringField(88, assignmentProficiency.toString());
	}
	
	public void setOvertimeFactor(double overtimeFactor) throws PhoenixException
	{
		setDouble(90, overtimeFactor);
	}
	
	public void setDefaultCostPerQty(StrCostPerUnit defaultCostPerQty) throws PhoenixException
	{
		setStrCostPerUnit(91, defaultCostPerQty);
	}
	
	public void setProjectDefaultCostPerQty(StrCostPerUnit projectDefaultCostPerQty) throws PhoenixException
	{
		setStrCostPerUnit(92, projectDefaultCostPerQty);
	}
	
	public void setPricePerTime(StrCostPerUnit pricePerTime) throws PhoenixException
	{
		setStrCostPerUnit(93, pricePerTime);
	}
	
	public void setPricePerUnit(Cost pricePerUnit) throws PhoenixException
	{
		setCost(94, pricePerUnit);
	}
	
	public void setCostPerQuantity(Cost costPerQuantity) throws PhoenixException
	{
		setCost(95, costPerQuantity);
	}
	
	public void setGuid(String guid) throws PhoenixException
	{
		setStringField(97, guid);
	}
	
	public void setUnitPercentComplete(Percent unitPercentComplete) throws PhoenixException
	{
		setPercent(98, unitPercentComplete);
	}
	
	public void setActivityType(ActivityType activityType) throws PhoenixException
	{
		// The value is rejected before the write, so slot 99 keeps its previous value on failure.
		if(activityType == null || activityType == ActivityType.NULL)
			throw new PhoenixException("ActivityType cannot be null.");
		else
			setStringField(99, activityType.toString());
	}
	
	public void setPrimaryRoleName(String primaryRoleName) throws PhoenixException
	{
		setStringField(100, primaryRoleName);
	}
	
	public void setPrimaryRoleShortName(String primaryRoleShortName) throws PhoenixException
	{
		setStringField(101, primaryRoleShortName);
	}
	
	public void setAssignmentHasActuals(boolean assignmentHasActuals) throws PhoenixException
	{
		setBooleanField(102, assignmentHasActuals);
	}
	
	public void setAssignmentHasTimesheets(boolean assignmentHasTimesheets) throws PhoenixException
	{
		setBooleanField(103, assignmentHasTimesheets);
	}
	
	public void setAccountId(ObjectId accountId) throws PhoenixException
	{
		setIdField(104, accountId);
	}
	
	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(105, wbsId);
	}
	
	public void setProjectWbsCode(String projectWbsCode) throws PhoenixException
	{
		setStringField(108, projectWbsCode);
	}
	
	public void setWbsName(String wbsName) throws PhoenixException
	{
		setStringField(109, wbsName);
	}
	
	public void setResourceRequestData(LongString resourceRequestData) throws PhoenixException {
		setLongString(112, resourceRequestData);
	}

	public void setSearchCriteria(SearchTemplate searchCriteria) throws PhoenixException {
		setSearchTemplate(113,searchCriteria);
	}

	public void setRateType(RateType rateType) throws PhoenixException
	{
		// Null or RateType.NULL throws, and slot 114 is left untouched.
		if(rateType == null || rateType == RateType.NULL)
			throw new PhoenixException("RateType cannot be null.");
		else
			setStringField(114, rateType.toString());
	}

	public void setRateSource(RateSource rateSource) throws PhoenixException 
	{
		// The same guard applies to the rate source in slot 115.
		if(rateSource == null || rateSource == RateSource.NULL)
			throw new PhoenixException("RateSource cannot be null.");
		else
			setStringField(115, rateSource.toString());		
	}

	public void setRateTypeTitle(String rateTypeTitle)throws PhoenixException 
	{
		setStringField(116, rateTypeTitle);		
	}

	public void setActualThisPeriodUnits(Unit actualThisPeriodUnits)throws PhoenixException  {
		setUnit(117, actualThisPeriodUnits);
	}

	public void setActualThisPeriodCost(Cost actualThisPeriodCost)throws PhoenixException  {
		setCost(118, actualThisPeriodCost);
	}

	public void setResourceAssignmentSpread(ResourceAssignmentSpread resourceAssignmentSpread) throws PhoenixException {
		// Stores the spread object through the base spread setter. The getter casts it back to
		// ResourceAssignmentSpread.
		setBaseSpreadField(120, resourceAssignmentSpread);
	}

    public void setPendingActualOvertimeUnits(Unit pendingActualOvertimeUnits) throws PhoenixException {
		setUnit(121, pendingActualOvertimeUnits);
	}

    public void setPendingActualRegularUnits(Unit pendingActualRegularUnits) throws PhoenixException {
		setUnit(122, pendingActualRegularUnits);
	}

    public void setPendingPercentComplete(Percent pendingPercentComplete) throws PhoenixException {
		setPercent(123, pendingPercentComplete);
	}

    public void setTotalPastPeriodUnits(Unit totalPastPeriodUnits) throws PhoenixException {
		setUnit(124, totalPastPeriodUnits);
	}

    public void setTotalPastPeriodCost(Cost totalPastPeriodCost) throws PhoenixException {
		setCost(125, totalPastPeriodCost);
	}

    public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException {
		setStringField(126, uDFTypesAssigned);
	}	

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(131, isBaseline);
	}
	
	public void setPendingFinished(boolean pendingFinished) throws PhoenixException
	{
		// Pending finished is a boolean slot kept separately from the pending percent complete in
		// slot 123.
		setBooleanField(133, pendingFinished);
	}

	public void setPlannedCurve(String plannedCurve) throws PhoenixException
	{
		setStringField(134, plannedCurve);
	}
		
	public void setActualCurve(String actualCurve) throws PhoenixException
	{
		setStringField(135, actualCurve);
	}
		
	public void setRemainingCurve(String remainingCurve) throws PhoenixException
	{
		setStringField(136, remainingCurve);
	}
		
	

	}
