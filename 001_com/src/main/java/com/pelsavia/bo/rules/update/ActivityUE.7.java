package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.BitSet;
import java.util.Set;
import java.util.TreeSet;

public class ActivityUE
	extends ActivityAssignmentCommonUE
{
	static BitSet fieldBits = new BitSet();
	static Set<String> fieldNames = new TreeSet<>();
	static DurationType defaultDurationType = DurationType.FIXED_DURATION;

	private void clearFinishDateIfCompleted(Activity activity)
		throws PhoenixException
	{
		// Expected finish applies only to unfinished work, so it is dropped once the activity is
		// completed.
		if (activity.getExpectFinishDate() != null 
				&& activity.getActivityStatus() == ActivityStatus.COMPLETED)
		{
			activity.setExpectFinishDate(null);
		}
		
	}

	

	protected void getPlannedFinishForDriving(Activity activity) throws PhoenixException
	{
		// set all values to zero
		activity.setPlannedLaborUnits(Unit.ZERO_UNIT);
		activity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
		activity.setPlannedDuration(Duration.ZERO_DURATION);
		activity.setActualLaborUnits(Unit.ZERO_UNIT);
		activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
		activity.setRemainingDuration(Duration.ZERO_DURATION);
		activity.setEstimatedWeight(0.0);
		
		// finish dates		
		activity.setExpectFinishDate(null);

		if (activity.isFieldChanged(48))
		{
			BeginDate startdate = activity.getPlannedStart();
			if (startdate != null)
			{
				EndDate finishdate = startdate.toEndDate();
				activity.setPlannedFinish(finishdate);
			}
		}

		if (activity.isFieldChanged(101))
		{
			BeginDate startdate = activity.getEarlyStart();
			if (startdate != null)
			{
				activity.setEarlyFinish(startdate.toEndDate());
			}
		}

		if (activity.isFieldChanged(99))
		{
			BeginDate startdate = activity.getLateStart();
			if (startdate != null)
			{
				activity.setLateFinish(startdate.toEndDate());
			}
		}

		// set actual finish date if the actual start is changed
		if (activity.isFieldChanged(59))
		{
			BeginDate startdate = activity.getActualStart();
			if (startdate != null)
			{
				activity.setActualFinish(startdate.toEndDate());
			}
		}

		// set remaining finish date if the remaining start is changed
		if (activity.isFieldChanged(73))
		{
			BeginDate startdate = activity.getRemainingStart();
			if (startdate != null)
			{
				activity.setRemainingFinish(startdate.toEndDate());
			}
		}

		// After the quantities are zeroed, an in-progress activity is marked completed, and the
		// default duration type is restored last.
		if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{
			activity.setActivityStatus(ActivityStatus.COMPLETED);	
		}
		
		// restore the default duration type
		activity.setDurationType(defaultDurationType);
	}


	
	private void synchronizeAssignments(Activity activity,
			Assignment[] assignments) throws PhoenixException
	{
		// apply changes from the activity to the assignments
		pushdownAssignmentValues(activity, assignments);

		// now get the update engine so we can update assignments
		//
		final AssignmentUE ueAssignment = (AssignmentUE) BOEngineFactory
				.createUpdateEngine(getPTransaction(), AssignmentDef.ASSIGNMENT_DEF, false);
		ueAssignment.setActivity(activity);
		ueAssignment.setActivityAssignments(assignments);

		// apply changes from the activity
		int count = assignments.length;
		// Each assignment is updated from the activity and then synchronized only if something
		// changed, so untouched assignments are not reprocessed.
		for (int i = 0; i < count; i++)
		{
			final Assignment asgn = assignments[i];
			updateAssignmentFromActivity(activity, asgn);

			if (asgn.isChanged())
			{
				// synchronize the changes
				ueAssignment.synchronize(asgn, false);
			}
		}

		// request the activity data to be updated
		setActivityDataChanged();
	}

	protected void getRemainingFinishForDriving(Activity activity)
			throws PhoenixException
	{
		CalendarFacade calFacade = getCalendar2(activity);
		Object startDate = null;
		Date remStartDate = activity.getRemainingStart();
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
		{
			startDate = remStartDate;
		}
		else
		{
			startDate = activity.getActualStart();
		}
		Date finishDate = ActivityAssignmentDatesUtil.getFinishDate(
				calFacade, activity.getActivityStatus(),
				(BeginDate) startDate,
				activity.getAtCompletionDuration(),
				activity.getSuspendDate(), activity.getResumeDate(),
				3);
		// A computed finish before the remaining start is rejected, except in flexible date mode
		// for a directly edited remaining finish on an activity that is not completed, where the
		// method returns without applying any finish.
		if (remStartDate != null && finishDate != null
				&& remStartDate.compareTo(finishDate) > 0)
		{
			// an edited at-completion duration of an unfinished activity is accepted as it is
			if (isFlexibleDateMode()
					&& activity.isFieldChanged(74)
					&& ActivityStatus.COMPLETED != activity.getActivityStatus())
			{
				return;
			}

			String error = getPTransaction().getStringLocalizer()
					.getLocalString("err.EditAtCompletionDurationRemainFinishBeforeRemainStart");
			throw new BOFieldException("AtCompletionDuration", error);
		}
		applyFinishDate(activity, finishDate);
	}

	protected void derivePlannedDates(Activity activity) throws PhoenixException
	{
		final CalendarFacade calFacade = getCalendar2(activity);

		// The finish is derived from start and duration unless only the finish was edited; in that
		// case the start is derived backward so the finish the user typed is kept.
		if (activity.isFieldChanged(48)
				|| !activity.isFieldChanged(49))
		{
			// start changed, or finish unchanged: derive finish
			Date newFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                calFacade, 
                ActivityStatus.NULL,
                activity.getPlannedStart(),
                activity.getPlannedDuration(),
                null,
                null,
                1);

			activity.setPlannedFinish(new EndDate(newFinishDate));
		}
		else
		{
			// start unchanged, finish changed: derive start
			BeginDate newStartDate = new BeginDate(ActivityAssignmentDatesUtil.getStartDate(
                calFacade, 
                ActivityStatus.NULL,
                activity.getPlannedFinish(),
                activity.getPlannedDuration(),
                null,
                null,
                1));

			activity.setPlannedStart(newStartDate);
		}
	}

	/**
	 * Derives the actual start or the actual finish date from the other one and the actual duration.
	 * @param activity
	 * @throws PhoenixException
	 */
	protected void deriveActualDates(Activity activity)
			throws PhoenixException
	{
		// do only, if completed, or with an actual finish date
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED
				&& activity.getActualFinish() == null)
		{
			return;
		}

		final CalendarFacade calFacade = getCalendar2(activity);

		// The variable holds the actual duration, not the remaining one; derivation stops when it
		// is null.
		final Duration remainingDuration = activity.getActualDuration();
		if (remainingDuration == null)
		{
			return;
		}

		// The start is derived only when the finish alone was edited; if both were edited, both
		// are kept as entered.
		if (!activity.isFieldChanged(59)
				&& activity.isFieldChanged(60))
		{

			// start is unchanged; finish is changed: derive start only!

			final EndDate finishDate = activity.getActualFinish();
			if (finishDate == null)
			{
				return;
			}

			BeginDate newStartDate = new BeginDate(
                ActivityAssignmentDatesUtil.getStartDate(
					calFacade, 
                    activity.getActivityStatus(),
					 finishDate, 
                     remainingDuration,
                      activity.getSuspendDate(),
                      activity.getResumeDate(),
                      3));

			activity.setActualStart(newStartDate);

		}
		else if (!activity.isFieldChanged(60))

		{

			// derive finish only!

			final BeginDate startDate = activity.getActualStart();
			if (startDate == null)
			{
				return;
			}

			Date newfinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                calFacade, 
                activity.getActivityStatus(),
				startDate, 
                activity.getActualDuration(),
                activity.getSuspendDate(),
                activity.getResumeDate(),
                3);

			activity.setActualFinish(new EndDate(newfinishDate));
		}
	}

	/**
	 * Compute the remaining start or finish date from the other one and the remaining duration.
	 * 
	 * @param activity
	 * @throws PhoenixException
	 */
	protected void deriveRemainingDates(Activity activity)
			throws PhoenixException
	{
		final Duration remainingDuration = activity.getRemainingDuration();
		// do nothing, if the remaining duration is not set
		if (remainingDuration != null)
		{
			final CalendarFacade calFacade = getCalendar2(activity);

			final ActivityStatus origStatus = activity.getActivityStatus();

			// Positive remaining work reopens a completed activity, so the status is reset before
			// any dates are derived.
			if (remainingDuration.compareTo(0.0) > 0)
			{
				// if remaining again > 0 and status = completed reset to in progress.
				if (origStatus == ActivityStatus.COMPLETED)
				{
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
				}
			}
			if (!activity.isFieldChanged(73)
					&& activity.isFieldChanged(74))
			{

				// start is unchanged; finish is changed: derive start only!

				final EndDate finishDate = activity.getRemainingFinish();
				if (finishDate == null)
				{
					return;
				}
				final BeginDate startDate = activity.getRemainingStart();
				if (startDate == null)
				{

					final BeginDate newStartDate = new BeginDate(
							ActivityAssignmentDatesUtil.getStartDate(
                                calFacade, 
                                activity.getActivityStatus(),
								finishDate, 
                                remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                2));

					activity.setRemainingStart(newStartDate);
					return;
				}

				// verify whether modification of the finish date affects start date 
				final Date newFinishDate = new EndDate(ActivityAssignmentDatesUtil
						.getFinishDate(
								calFacade,
								activity.getActivityStatus(),
								startDate,
								remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                2));

				// A remaining finish that does not match start plus duration moves the start
				// instead; the new start is applied only when an actual start exists and is not
				// later than it.
				if (newFinishDate.getTime() != finishDate.getTime())
				{

					// if the finish date has changed, derive start date
					final BeginDate newStartDate = new BeginDate(
							ActivityAssignmentDatesUtil.getStartDate(
                                calFacade, 
                                activity.getActivityStatus(),
								finishDate, 
                                remainingDuration,
                                activity.getSuspendDate(),
                                activity.getResumeDate(),
                                2));

					final BeginDate actualstart = activity.getActualStart();
					if (actualstart != null)
					{
						if (ActivityAssignmentCommonUE.compareDates(
								newStartDate, actualstart) < 0)
						{
							// remaining start may not be earlier than the actual start
							String error = getPTransaction().getStringLocalizer()
									.getLocalString("err.remstartearlyactstart");
							throw new BusinessRuleException(error);
						}

						activity.setRemainingStart(newStartDate);
					}
				}
				return;

			}

			else
			{

				// finish is unchanged; either start changed, or neither changed - recompute finish
				// from start

				final BeginDate startDate = activity.getRemainingStart();
				if (startDate == null)
				{
					return;
				}

				final BeginDate suspendDate = activity.getSuspendDate();
				final EndDate resumeDate = activity.getResumeDate();
				final Date finishDate = ActivityAssignmentDatesUtil
						.getFinishDate(
							calFacade, 
                        	activity.getActivityStatus(),
							startDate, 
                            remainingDuration, 
							suspendDate, 
                            resumeDate,
							2);
				activity.setRemainingFinish(new EndDate(finishDate));
			}
		}
	}

	protected void deriveMilestoneStart(Activity activity)
			throws PhoenixException
	{
		if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{
			if (isActivityLinkPctToActual(activity))
			{
				setActivityActualsOnPctChange(activity);
			}
		}
		else
		{

			// a milestone starts where it finishes
			if (isMilestone(activity))
			{
				final BeginDate resultdate = activity.getPlannedFinish()
						.toBeginDate();
				activity.setPlannedStart(resultdate);
			}
		}

	}
	
	protected void updateActualsOnStatusChange(Activity activity) throws PhoenixException
	{
		// Actuals are refreshed from percent complete only when the status moves into in-progress
		// or completed from any status other than completed.
		ActivityStatus originalStatus = (ActivityStatus) activity.getOriginalValue(119);
		if( (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && originalStatus != ActivityStatus.COMPLETED) ||
			(activity.getActivityStatus() == ActivityStatus.COMPLETED  && originalStatus != ActivityStatus.COMPLETED) )	
		{
			if (isActivityLinkPctToActual(activity))
			{
				setActivityActualsOnPctChange(activity);
			}
		}
	}



	/*
	 * Pushes changed activity costs and units down to the activity's assignments
	 * of the matching resource type.
	 */
	private void pushdownAssignmentValues(Activity activity,
			Assignment[] assignmentList) throws PhoenixException
	{
		// should we redistribute the planned and remaining units
		//
		boolean autoLaborCompute = needsUnitRecalc(activity,
				ResourceType.LABOR);
		boolean autoNonLaborCompute = needsUnitRecalc(activity,
				ResourceType.NONLABOR);

		// planned labor cost and units
		if (activity.isFieldChanged(55))
		{
			distributeCost(activity, 55,
					assignmentList,
					41,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(51)
				|| autoLaborCompute)
		{
			distributeUnits(activity, 51,
					assignmentList,
					36,
					ResourceType.LABOR);
		}
		// planned non-labor cost and units
		if (activity.isFieldChanged(56))
		{
			distributeCost(activity,
					56,
					assignmentList,
					41,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(52)
				|| autoNonLaborCompute)
		{
			distributeUnits(activity,
					52,
					assignmentList,
					36,
					ResourceType.NONLABOR);
		}

		// actual labor cost and units
		if (activity.isFieldChanged(66))
		{
			distributeCost(activity, 66,
					assignmentList, 59,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(63))
		{
			distributeUnits(activity, 63,
					assignmentList, 56,
					ResourceType.LABOR);
		}
		// actual non-labor cost and units
		if (activity.isFieldChanged(67))
		{
			distributeCost(activity,
					67, assignmentList,
					59,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(64))
		{
			distributeUnits(activity,
					64, assignmentList,
					56,
					ResourceType.NONLABOR);
		}

		// remaining labor cost and units
		if (activity.isFieldChanged(84))
		{
			distributeCost(activity,
					84,
					assignmentList, 78,
					ResourceType.LABOR);
		}
		if (activity.isFieldChanged(79)
				|| autoLaborCompute)
		{
			distributeUnits(activity,
					79, assignmentList,
					66,
					ResourceType.LABOR);
		}
		// remaining non-labor cost and units
		if (activity.isFieldChanged(86))
		{
			distributeCost(activity,
					86,
					assignmentList,
					78,
					ResourceType.NONLABOR);
		}
		if (activity.isFieldChanged(81)
				|| autoNonLaborCompute)
		{
			distributeUnits(activity,
					81,
					assignmentList,
					66,
					ResourceType.NONLABOR);
		}

	}


	private void distributeCost(Activity activity, int activityDataId,
			Assignment[] assignments, int assignmentDataId, ResourceType sel)
			throws PhoenixException
	{
		double assCostSum = 0.0;
		int assignCount = 0;
		// get the sum of all assignment costs

		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Cost cost = assignment.getCost(assignmentDataId);
			if (cost != null)
			{
				assCostSum += cost.doubleValue();
			}
			assignCount++;
		}

		// No assignments! Nothing to do.
		if (assignCount == 0)
		{
			return;
		}

		double activityCost = 0.0;
		Cost cost = activity.getCost(activityDataId);
		if (cost != null)
		{
			activityCost = cost.doubleValue();
		}

		//if the diff between the activity cost and the total assignment 
		//costs is smaller than .5 then don't change anything.
		double delta = java.lang.Math.abs(assCostSum - activityCost);
		// A gap under 0.5 between the assignment total and the activity value is taken as
		// rounding, so assignments are left as they are; e.g. 100.0 against 100.4 changes nothing.
		if (delta < 0.5)
		{
			return;
		}

		// do the cost change...
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Cost newValue = null;
			// A null unit value leaves newValue null, so setCost clears that assignment's cost
			// instead of keeping it.
			if (DoubleType.NE(assCostSum, 0.0))
			{
				// spread the activity cost in proportion to the assignment's units
                Unit units = assignment.getUnit(assignmentDataId);
				if (units != null)
				{
					// Each assignment's new cost is the activity cost scaled by that assignment's
					// units over the summed assignment costs, so the results add up to the
					// activity cost only when units and costs are on the same scale.
					newValue = new Cost((activityCost * units.doubleValue())
							/ assCostSum);
				}
			}
			else
			{
				//When the existing sum is zero, then spread the cost evenly between each resource assignment.
				newValue = new Cost(activityCost / assignCount);
			}
			assignment.setCost(assignmentDataId, newValue);
		}
	}

	private void distributeUnits(Activity activity, int activityDataId,
			Assignment[] assignments, int assignmentDataId, ResourceType sel)
			throws PhoenixException
	{
		double assUnitsSum = 0.0;
		int assignCount = 0;
		// get the sum of all assignment units
		boolean unitsSet = false; // set if at least one assignment has non-zero units
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Unit unit = assignment.getUnit(assignmentDataId);
			if (unit != null && unit.compareTo(0.0) != 0)
			{
				unitsSet = true;
				assUnitsSum += unit.doubleValue();
			}
			assignCount++;
		}

		// No assignments! Nothing to do.
		if (assignCount == 0)
		{
			return;
		}

		double activityUnits = 0.0;
		if (activity.getUnit(activityDataId) != null)
		{
			activityUnits = activity.getUnit(activityDataId)
					.doubleValue();
		}

		// Stops when the nonzero assignment values cancel to a zero sum, which leaves no ratio to
		// scale by, or when the activity value is zero and was not edited directly.
		if ((DoubleType.EQ(assUnitsSum, 0.0) && unitsSet)
				|| (DoubleType.EQ(activityUnits, 0.0) && !activity
						.isFieldChanged(activityDataId)))
			return;

		//if the diff between the activity units and the total assignment 
		//units is smaller than .5 then don't change anything.
		double delta = Math.abs(assUnitsSum - activityUnits);
		if (delta < 0.5)
		{
			return;
		}

		// unless the activity units were changed directly, don't spread a
		// change that goes against the sign of the assignment total.
		if (!activity.isFieldChanged(activityDataId)
				&& ((DoubleType.GT(assUnitsSum, 0.0) && (DoubleType.LT(
						activityUnits, assUnitsSum) || hasNegativeValues(
						activity, sel))) || (DoubleType.LT(assUnitsSum, 0.0) && (DoubleType
						.GT(activityUnits, assUnitsSum) || hasPositiveValues(
						activity, sel)))))
		{
			return;
		}

		// do the unit change...
		for (Assignment assignment : assignments)
		{
			if (assignment.getResourceType() != sel)
			{
				continue;
			}
			Unit newValue = null;
			if (DoubleType.NE(assUnitsSum, 0.0))
			{
				Unit u = assignment.getUnit(assignmentDataId);
				if (u != null)
				{
					// Proportional split: activity units 30 with assignment units 10 and 20 (sum
					// 30) stay 10 and 20, and activity units 60 give 20 and 40.
					newValue = new Unit((activityUnits * u.doubleValue())
							/ assUnitsSum);
				}
			}
			else
			{
				//When the existing sum is zero, then spread the unit evenly
				//between each resource assignment.
				newValue = new Unit(activityUnits / assignCount);
			}
			assignment.setUnit(assignmentDataId, newValue);
		}
	}

	private void updateAssignmentFromActivity(final Activity activity,
			final Assignment assignment) throws PhoenixException
	{
		// In fixed duration and units mode, a change in the assignment set forces every planned
		// and remaining date to be resynced even if the activity dates did not change.
		boolean recalc = activity.getAssignmentChanged()
				&& activity.getDurationType() == DurationType.FIXED_DURATION_AND_UNITS;

		// push the changed activity dates down to the assignment.
		// do this in this order in order to observe dependencies.

		// start date is changed => set the planned start... also if assignments
		// changed

		if (activity.isFieldChanged(48)
				|| recalc)
		{

			syncPlannedStartToAssignment(activity, assignment);

			// finish date is changed => set the planned finish, also if
			// assignments changed
			//
		}
		if (activity.isFieldChanged(49)
				|| recalc)
		{

			syncPlannedFinishToAssignment(activity, assignment);

			// otherwise sync the planned duration when it is changed
		}
		else if (activity.isFieldChanged(50))
		{

			syncAssignmentDuration(activity,
					50, assignment,
					38);
		}

		// actual start date changed => set the actual start date
		if (activity.isFieldChanged(59))
		{

			syncActualStartToAssignment(activity, assignment);
		}

		// actual finish date changed => set the actual finish date
		if (activity.isFieldChanged(60))
		{

			syncAssignmentActualFinish(activity, assignment);
		}

		// the same as above, but for remaining dates

		if (activity.isFieldChanged(73) || recalc)
		{

			syncRemainingStartToAssignment(activity, assignment);
		}
		if (activity.isFieldChanged(74)
				|| recalc)
		{

			syncRemainingFinishToAssignment(activity, assignment);
			// same as planned dates above
		}
		else if (activity.isFieldChanged(77))
		{

			syncAssignmentDuration(activity,
					77, assignment,
					79);
		}
	}

	/**
	 * Applies a changed activity duration to the assignment duration.
	 * 
	 * @param activity
	 * @param activityfield
	 * @param assignment
	 * @param assignmentfield
	 * @throws PhoenixException
	 */
	private void syncAssignmentDuration(Activity activity,
			int activityfield, Assignment assignment, int assignmentfield)
			throws PhoenixException
	{
		// The original value is compared without a null check, so the duration field must hold an
		// original value whenever it is reported changed.
		Duration originalactivitydata = (Duration) activity
				.getOriginalValue(activityfield);
		Duration newactivitydata = activity
				.getDuration(activityfield);

		// Shortening cuts only assignments longer than the new duration; lengthening extends only
		// assignments that already ran at least the old full duration, so shorter assignments keep
		// their own length.
		if (originalactivitydata.compareTo(newactivitydata) > 0)
		{
			// shortened: cut the assignment duration if it is longer
			Duration assignmentdur = assignment.getDuration(assignmentfield);
			if (newactivitydata.compareTo(assignmentdur) < 0)
			{
				assignment.setDuration(assignmentfield, newactivitydata);
			}
		}
		else if (originalactivitydata.compareTo(newactivitydata) < 0)
		{ 
			// lengthened: extend the assignment if it spanned the old duration
			if (originalactivitydata.compareTo(assignment.getDuration(assignmentfield)) <= 0)
			{
				assignment.setDuration(assignmentfield, newactivitydata);
			}
		}
	}

	//
	// Below are the logic for syncronizing activity dates to the assignments.
	//
	private void syncPlannedStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentStartDate(activity, 48,
				assignment, 39, 34);
	}

	private void syncRemainingStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentStartDate(activity, 73,
				assignment, 65,
				60);
		// keep the remaining start from falling before the actual start
		if (isFlexibleDateMode() && assignment.isFieldChanged(60))
		{
		    BeginDate remStart = assignment.getRemainingStart();
		    BeginDate actualStart = assignment.getActualStart();
			if (remStart != null
					&& actualStart != null
					&& remStart.before(actualStart))
			{
			    assignment.setRemainingStart(actualStart);
		    }
		}
	}

	private void syncAssignmentStartDate(Activity activity,
			int activitystartindex, Assignment assignment,
			int asgnlagindex, int assignmentstartindex) throws PhoenixException
	{
		Date activitystartdate = activity.getDate(activitystartindex);
		if (activitystartdate != null)
		{
			Duration lag = assignment.getDuration(asgnlagindex);
			// A positive lag pushes the assignment start out by the lag on the assignment's
			// calendar and then to the next working start, so the assignment never starts in
			// non-working time.
			if (lag != null && lag.compareTo(0.0) > 0)
			{
				CalendarFacade cal = this.getCalendar3(assignment);

				// shift the start by the assignment's lag
				Date adjustedStartDate = ActivityAssignmentDatesUtil
						.getFinishDate(cal, 
                                activity.getActivityStatus(),
							    activitystartdate, 
                                lag, 
								activity.getSuspendDate(),
								activity.getResumeDate(),
								(assignmentstartindex == 60) ? 2 : 1);

				Date ready = CalendarUtil.getNextWorkingStartDate(cal,
						adjustedStartDate);
				assignment.setDate(assignmentstartindex, new BeginDate(ready));
			}
			else
			{
				assignment.setDate(assignmentstartindex, activitystartdate);
			}
		}
		else
		{
			assignment.setDate(assignmentstartindex, null);
		}
	}

	private void syncPlannedFinishToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentFinishDate(activity, 49,
				assignment, 34,
                38,
				35
				);
	}

	private void syncRemainingFinishToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{
		syncAssignmentFinishDate(activity, 74,
				assignment, 60,
                79,
				61
				);
	}

	private void syncAssignmentFinishDate(Activity activity, int aparam,
			Assignment assignment, int asgnstartaparam, int durationfieldId, int asgnfinishaparam) throws PhoenixException
	{
		Date activityfinishdate = activity.getDate(aparam);
		if (activityfinishdate != null)
		{
			// the original finish date of the activity
			Date assignmentfinishdate = (Date) activity.getOriginalValue(aparam);
			// the original finish date of the assignment
			Date originalassignmentfinishdate = (Date) assignment
					.getOriginalValue(asgnfinishaparam);
			// only follow the activity if the assignment finished with it, or drives the activity dates
			if (((originalassignmentfinishdate != null) && (assignmentfinishdate != null) &&
				(compareDates(originalassignmentfinishdate, assignmentfinishdate) == 0)) ||
				(originalassignmentfinishdate == null && assignmentfinishdate == null)||
                    assignment.getDriveActivityDates())
			{
				CalendarFacade cal = this.getCalendar3(assignment);
                // When the finish moves later, the old activity finish is pulled back to the
                // previous working finish before comparison, so an assignment ending at or after
                // that point still follows the activity.
                if (assignmentfinishdate != null && 
                     compareDates(activityfinishdate, assignmentfinishdate) > 0)
                {
                    assignmentfinishdate = CalendarUtil.getPrevWorkingFinishDate(cal, assignmentfinishdate);
                    if (originalassignmentfinishdate == null || 
                            compareDates(originalassignmentfinishdate, assignmentfinishdate) >=0)
                    {
                        assignment.setDate(asgnfinishaparam, activityfinishdate);
                    }
                }
                else 
                {
                    // When the finish moves earlier or stays put, only assignments that ended
                    // later than the new activity finish are pulled in, and the duration is then
                    // recomputed from the assignment's own start.
                    if (originalassignmentfinishdate == null || 
                        compareDates(originalassignmentfinishdate, activityfinishdate) > 0)
                    {
                        assignment.setDate(asgnfinishaparam, activityfinishdate);
                    }
                }
				
                Date assignmentstartdate = assignment.getDate(asgnstartaparam);
				Date assignmentfinishdate_ = assignment.getDate(asgnfinishaparam);
				// Duration is derived only when start is not after finish, so an inverted range
				// keeps the old duration.
				if (compareDates(assignmentstartdate, assignmentfinishdate_)
						<= 0)
				{
					// derive duration
					Duration duration = ActivityAssignmentDatesUtil
							.getDuration(cal, activity.getActivityStatus(),
									assignmentstartdate,
									assignmentfinishdate_,
									activity.getSuspendDate(),
									activity.getResumeDate(), 
                                    (asgnstartaparam == 60) ? 2 : 1);					
					assignment.setDuration(durationfieldId, duration);
				}
			}
		}
		else
		{
			assignment.setDate(asgnfinishaparam, null);
		}
	}

	private void syncActualStartToAssignment(Activity activity,
			Assignment assignment) throws PhoenixException
	{

		Date activitystartdate = activity.getActualStart();
		Date originalactivityactualstart = (Date) activity.getOriginalValue(59);
		if (activitystartdate != null)
		{
			ActivityStatus newstatus = activity.getActivityStatus();

			// On the first actual start, the assignment takes it only if its remaining start is
			// null or earlier; a completed activity has no remaining start, otherwise remaining
			// start equals actual start.
			if (originalactivityactualstart == null)
			{
				Date assignmentremstartdate = assignment.getRemainingStart();
				if ((assignmentremstartdate == null)
				|| (compareDates(assignmentremstartdate, activitystartdate) < 0))
				{
					assignment.setActualStart(new BeginDate(activitystartdate));
					if (newstatus == ActivityStatus.COMPLETED)
					{
						assignment.setRemainingStart(null);
					}
					else
					{
						assignment.setRemainingStart(new BeginDate(activitystartdate));
					}
				}
			}
			else
			{
				// Moving earlier drags only assignments that started at or before the old activity
				// actual start; later starters keep their own date.
				if (compareDates(activitystartdate, originalactivityactualstart) < 0)
				{ 
					// actual start moved earlier
					Date assignmentactualstart = assignment.getActualStart();
					if ((assignmentactualstart != null)
							&& (compareDates(assignmentactualstart, originalactivityactualstart) <= 0))
					{
						assignment.setActualStart(new BeginDate(activitystartdate));
					}
				}
				else
				{ 
					// move the actual start forward if the assignment's actual start is earlier than the new one, or if the remaining start is earlier than the new actual start
					Date assignmentactualstart = assignment.getActualStart();
					if (
							(
									(assignmentactualstart != null)
									&& (compareDates(assignmentactualstart, activitystartdate) < 0)
		                    ))
					{
						assignment.setActualStart(new BeginDate(activitystartdate));
					}
					else
					{
						Date assignmentremstart = assignment.getRemainingStart();
						if (
								(
										(assignmentremstart != null)
										&& (compareDates(activitystartdate, assignmentremstart) > 0)
								))
						{
							assignment.setActualStart(new BeginDate(activitystartdate));
							if (newstatus == ActivityStatus.COMPLETED)
							{
								assignment.setRemainingStart(null);
							}
							else
							{
								assignment.setRemainingStart(new BeginDate(activitystartdate));
							}
						}
					}
				} 
			} 
		} 
		else 
		{
			assignment.setActualStart(null);
			assignment.setActualFinish(null);
		}
	}
}
