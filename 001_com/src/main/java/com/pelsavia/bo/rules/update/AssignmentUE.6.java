package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;

/**
 * Update rules for assignments. They validate remaining dates, keep actual totals consistent with
 * their regular and overtime parts, and recompute remaining units and cost after actuals change.
 */
public class AssignmentUE extends ActivityAssignmentCommonUE
{
	private boolean processing = false;

	/**
	 * Each failed check is chained onto fieldErr. The chain is returned, so the caller receives
	 * fieldErr unchanged when no check fails.
	 */
	private BOFieldException validateRemainingStart(Assignment assignment, BOFieldException fieldErr)
			throws PhoenixException
	{
		BOFieldException e = fieldErr;

		BeginDate remainStart = assignment.getRemainingStart();
		ActivityStatus status = getActivityStatus(assignment);

		// Validation
		if (remainStart != null)
		{
			// Remaining Start cannot be set when activity is COMPLETED
			if (status == ActivityStatus.COMPLETED)
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.CannotSetRemstartWhenActivityCompleted");
				e = BOFieldException.addFieldError(e, "RemainingStart", strMsg);
			}

			// Remaining Start Date cannot be earlier than data date.
			java.sql.Date dataDate = getDataDate(getActivity(assignment));
			// The data date limit applies only when project dates are enforced and the activity
			// has a data date.
			if (enforceProjectDates && (dataDate != null) && (compareDates(remainStart, dataDate) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyproj");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}

			// Remaining Start Date cannot be earlier than activity remaining start
			BeginDate actRemStart = getActivity(assignment).getRemainingStart();

			if ((actRemStart != null) && (compareDates(remainStart, actRemStart) < 0))
			{
				// In lenient mode only fail when the start adjusted to working time
				// is still earlier than the activity remaining start.
				boolean bFail = true;
				if (isLenientValidation())
				{
					// In lenient mode the error is raised only if activity start is not ignored
					// and the start, moved onto working time of the assignment calendar, is still
					// before the activity remaining start.
					if ((ignoreActivityStart == false)
							&& (compareDates(adjustStartToWork(getAssignmentCalendar(assignment), remainStart),
									actRemStart) < 0))
					{
						bFail = true;
					} else
					{
						bFail = false;
					}
				}

				if (bFail)
				{
					String strMsg = getPTransaction().getStringLocalizer()
							.getLocalString("err.assignmentremainstartcantbeearlierthanactivityremainstart");
					e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
				}
			}

			// Remaining Start Date cannot be earlier than assignment actual start
			if ((assignment.getActualStart() != null)
					&& (compareDates(remainStart, assignment.getActualStart()) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyactstart");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}

			// Remaining Start Date cannot be earlier than assignment actual finish
			if ((assignment.getActualFinish() != null)
					&& (compareDates(remainStart, assignment.getActualFinish()) < 0) && !isLenientValidation())
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartearlyactfinish");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}
		} else
		// remainStart == null
		{
			// A null remaining start is an error only for not-started or in-progress activities.
			// Other statuses accept it.
			if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remstartnull");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingStart, strMsg);
			}
		}

		return e;
	}

	private void normalizeRemainingStart(Assignment assignment) throws PhoenixException
	{
		final java.sql.Date remStart = assignment.getRemainingStart();
		if (remStart == null)
		{
			// A cleared remaining start also clears remaining finish. With the rule in
			// normalizeRemainingFinish, the two dates are null together.
			assignment.setRemainingFinish(null);
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// For a not-started activity the planned start follows the remaining start.
			if (status == ActivityStatus.NOT_STARTED)
				assignment.setPlannedStart(assignment.getRemainingStart());
		}

		// Called after the dates are normalized so it sees the adjusted values.
		updateActualUnitsFromCurve(assignment);
	}

	private void normalizeRemainingFinish(Assignment assignment) throws PhoenixException
	{
		final java.sql.Date remFinish = assignment.getRemainingFinish();

		if (remFinish == null)
		{
			// A cleared remaining finish also clears remaining start and the remaining curve.
			assignment.setRemainingStart(null);
			assignment.setRemainingCurve(null);
		}

		updateActualUnitsFromCurve(assignment);
	}

	private void normalizePlannedCurve(Assignment assignment) throws PhoenixException
	{
		Unit plannedUnits = assignment.getPlannedUnits();
		// A null or zero planned amount has no planned curve.
		if ((plannedUnits == null) || (plannedUnits.compareTo(0.0) == 0))
		{
			assignment.setPlannedCurve(null);
		}

		updateActualUnitsFromCurve(assignment);
	}

	/**
	 * Method to be used to adjust the actual units when the This Period Units
	 * changes.
	 *
	 * Incorporate the actual this period units to the assignment's actual units
	 * and set the new value to the assignment's actual units.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void adjustActualUnitsForThisPeriod(Assignment assignment) throws PhoenixException
	{
		Projwbs project = getProjectWbs(assignment);
		// The delta is applied only when the project links actual to this period and field 56 was
		// not edited directly, so a direct edit of that field is not overwritten. Example: actual
		// 10, old this-period 2, new this-period 5 gives actual 13.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0
				&& !(assignment.isFieldChanged(56)))
		{
			Unit actThisPeriodUnits = assignment.getActualThisPeriodUnits();
			if (actThisPeriodUnits == null)
				actThisPeriodUnits = Unit.ZERO_UNIT;

			Unit oldActThisPeriodUnits = (Unit) assignment
					.getOriginalValue(117);
			if (oldActThisPeriodUnits == null)
				oldActThisPeriodUnits = Unit.ZERO_UNIT;

			Unit actUnits = assignment.getActualUnits();

			// Incorporate the actual this period units to the assignment's actual
			// units and set the new value to the assignment's actual units.
			assignment.setActualUnits(new Unit(actUnits.doubleValue()
					+ actThisPeriodUnits.doubleValue() - oldActThisPeriodUnits.doubleValue()));
		}

	}

	/**
	 * Keeps the actual units consistent with the actual regular and overtime
	 * units, depending on which of them were changed.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void distributeActualUnits(Assignment assignment) throws PhoenixException
	{
		Unit actualUnits = assignment.getActualUnits();

		// Null and zero are treated alike: the total and both parts are reset to zero and the
		// actual curve is cleared.
		if ((actualUnits == null) || (actualUnits.compareTo(0.0) == 0))
		{
			// Initialize the values related to actual units
			assignment.setActualUnits(Unit.ZERO_UNIT);
			assignment.setActualRegularUnits(Unit.ZERO_UNIT);
			assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
			assignment.setActualCurve(null);
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// any non-zero actual (when activity is not started) will move to
			// started state
			if (status == ActivityStatus.NOT_STARTED)
				changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);

			// A missing assignment actual start is copied from the activity.
			if (assignment.getActualStart() == null)
				assignment.setActualStart(getActivity(assignment).getActualStart());

			Unit acRegUnitsOld = (Unit) assignment
					.getOriginalValue(54);
			if (acRegUnitsOld == null)
				acRegUnitsOld = Unit.ZERO_UNIT;

			Unit acOvertimeUnitsOld = (Unit) assignment
					.getOriginalValue(55);
			if (acOvertimeUnitsOld == null)
				acOvertimeUnitsOld = Unit.ZERO_UNIT;

			// This branch runs only when the actual total and both original split values are
			// non-negative. Otherwise the negative branch below does plain subtraction with no
			// clamping, so a split value may come out negative.
			if ((acRegUnitsOld.compareTo(0.0) >= 0) && (acOvertimeUnitsOld.compareTo(0.0) >= 0)
					&& (actualUnits.compareTo(0.0) >= 0))
			{
				if (!assignment.isFieldChanged(54) && !assignment.isFieldChanged(55))
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					if (actualUnits.compareTo(acOvertimeUnits) >= 0)
					{
						// if (# actual units >= # overtime units), set # actual regular
						// units = (# actual units - # actual overtime units)
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					} else if (acOvertimeUnits.compareTo(0.0) != 0)
					{
						// split the actual units proportionally between overtime and
						// regular units
						double room = (acOvertimeUnits.doubleValue()
								+ acRegUnits.doubleValue());
						Unit newAcOvertimeUnits = new Unit(
								acOvertimeUnits.doubleValue() * actualUnits.doubleValue() / room);
						assignment.setActualOvertimeUnits(newAcOvertimeUnits);

						Unit newAcRegUnits = new Unit(
								acRegUnits.doubleValue() * actualUnits.doubleValue() / room);
						assignment.setActualRegularUnits(newAcRegUnits);
					} else
					{
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					}
				} else if (assignment.isFieldChanged(54) == false)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					// Overtime was edited and regular was not, so overtime is kept. If actual is
					// below it, actual is raised to overtime and regular becomes 0. Example:
					// actual 5, overtime 8 gives regular 0 and actual 8.
					if (actualUnits.compareTo(acOvertimeUnits) < 0)
					{
						assignment.setActualRegularUnits(Unit.ZERO_UNIT);
						assignment.setActualUnits(acOvertimeUnits);
					} else
					{
						assignment.setActualRegularUnits(
								new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
					}
				} else if (assignment.isFieldChanged(55) == false)
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					// Regular was edited and overtime was not, so regular is kept. If actual is
					// below it, actual is raised to regular and overtime becomes 0.
					if (actualUnits.compareTo(acRegUnits) < 0)
					{
						assignment.setActualOvertimeUnits(Unit.ZERO_UNIT);
						assignment.setActualUnits(acRegUnits);
					} else
					{
						assignment.setActualOvertimeUnits(
								new Unit(actualUnits.doubleValue() - acRegUnits.doubleValue()));
					}
				} else // else if (actual regular units and overtime units are
				// changed)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					// Both parts were edited, so the parts win and the total is rebuilt as their
					// sum.
					assignment.setActualUnits(
							new Unit(acOvertimeUnits.doubleValue() + acRegUnits.doubleValue()));
				}
			} else
			{
				// negative values involved
				if (assignment.isFieldChanged(54) == false)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;
					assignment.setActualRegularUnits(
							new Unit(actualUnits.doubleValue() - acOvertimeUnits.doubleValue()));
				} else if (assignment.isFieldChanged(55) == false)
				{
					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;
					assignment.setActualOvertimeUnits(
							new Unit(actualUnits.doubleValue() - acRegUnits.doubleValue()));
				} else // else if (actual regular units and overtime units are
				// changed)
				{
					Unit acOvertimeUnits = assignment.getActualOvertimeUnits();
					if (acOvertimeUnits == null)
						acOvertimeUnits = Unit.ZERO_UNIT;

					Unit acRegUnits = assignment.getActualRegularUnits();
					if (acRegUnits == null)
						acRegUnits = Unit.ZERO_UNIT;

					assignment.setActualUnits(
							new Unit(acOvertimeUnits.doubleValue() + acRegUnits.doubleValue()));
				}
			}
		}
	}

	/**
	 * Update Remaining Units
	 *
	 * When Actual updated for In Progress activities, the Remaining Units are
	 * recomputed from the change of the actual units.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void updateRemainingUnits(Assignment assignment) throws PhoenixException
	{
		Activity activity = getActivity(assignment);
		// Remaining units follow actuals only while the activity is in progress.
		if (activity.getActivityStatus() != ActivityStatus.IN_PROGRESS)
			return;

		boolean bPctChanged = false;
		// Check whether the activity actual units match the duration percent
		// complete of its planned units.
		if (activity.isFieldChanged(74)
				|| activity.isFieldChanged(49))
		{
			CalendarFacade cal = getActivityCalendar(activity);
			Duration originalDuration = ActivityAssignmentDatesUtil.getDuration(cal,
					activity.getActivityStatus(), activity.getPlannedStart(),
					activity.getPlannedFinish(), activity.getSuspendDate(), activity.getResumeDate(),
					1);
			Duration remDuration = ActivityAssignmentDatesUtil.getDuration(cal,
					activity.getActivityStatus(), activity.getRemainingStart(),
					activity.getRemainingFinish(), activity.getSuspendDate(),
					activity.getResumeDate(), 2);

			// get duration complete percentage
			double dDurCompetePct = 0d;
			// Percent complete is (original - remaining) / original, and stays 0 unless original
			// is positive and longer than remaining. Example: original 10, remaining 4 gives 0.6.
			if ((originalDuration.compareTo(0.0) > 0)
					&& (originalDuration.compareTo(remDuration) > 0))
				dDurCompetePct = (originalDuration.doubleValue() - remDuration.doubleValue())
				/ originalDuration.doubleValue();

			if (assignment.getResourceType() == ResourceType.LABOR)
			{
				Unit activityALU = activity.getActualLaborUnits();
				if (activityALU == null)
					activityALU = Unit.ZERO_UNIT;

				Unit activityPLU = activity.getPlannedLaborUnits();
				if (activityPLU == null)
					activityPLU = Unit.ZERO_UNIT;

				// This is an exact double comparison. Only when the activity's actual labor units
				// equal planned times percent complete exactly is bPctChanged set, which then
				// skips the remaining-units recompute below. Resource types other than labor and
				// nonlabor leave it false.
				if (activityALU.compareTo(activityPLU.doubleValue() * dDurCompetePct) == 0)
					bPctChanged = true;

			} else if (assignment.getResourceType() == ResourceType.NONLABOR)
			{
				Unit activityANLU = activity.getActualNonLaborUnits();
				if (activityANLU == null)
					activityANLU = Unit.ZERO_UNIT;

				Unit activityPNLU = activity.getPlannedNonLaborUnits();
				if (activityPNLU == null)
					activityPNLU = Unit.ZERO_UNIT;

				if (activityANLU.compareTo(activityPNLU.doubleValue() * dDurCompetePct) == 0)
					bPctChanged = true;
			}
		}

		// Remaining units are recomputed only when the activity does not add actual to remaining,
		// field 66 was not edited directly, and the percent check above did not match.
		if (!isActivityAddActualToRemaining(getActivity(assignment))
				&& !assignment.isFieldChanged(66) && !bPctChanged)
		{
			Unit olActRegUnits = (Unit) assignment
					.getOriginalValue(54);
			Unit olActOvertimeUnits = (Unit) assignment
					.getOriginalValue(55);

			// Old total comes from the original values of fields 54 and 55, and new total from the
			// current regular and overtime units. computeRemainingValue receives both together
			// with the current remaining and at-completion units.
			Unit olActualUnits = new Unit(
					olActRegUnits.doubleValue() + olActOvertimeUnits.doubleValue());

			double newActualUnits = assignment.getActualRegularUnits().doubleValue()
					+ assignment.getActualOvertimeUnits().doubleValue();
			Unit actualUnits = new Unit(newActualUnits);

			Unit remUnits = new Unit(
					computeRemainingValue(assignment, olActualUnits, actualUnits,
							assignment.getRemainingUnits(), assignment.getAtCompletionUnits()));
			assignment.setRemainingUnits(remUnits);
		}
	}

	/**
	 * Method to be used to adjust the actual cost when the This Period Cost
	 * changes.
	 *
	 * Incorporate the actual this period cost to the assignment's actual cost and
	 * set the new value to the assignment's actual cost.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void adjustActualCostForThisPeriod(Assignment assignment) throws PhoenixException
	{
		Projwbs project = getProjectWbs(assignment);
		// Same delta rule as for units, using the total actual cost and fields 59 and 118. A
		// direct edit of field 59 suppresses it.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0
				&& !(assignment.isFieldChanged(59)))
		{
			Cost actThisPeriodCost = assignment.getActualThisPeriodCost();
			if (actThisPeriodCost == null)
				actThisPeriodCost = Cost.ZERO_COST;

			Cost oldActThisPeriodCost = (Cost) assignment
					.getOriginalValue(118);
			if (oldActThisPeriodCost == null)
				oldActThisPeriodCost = Cost.ZERO_COST;

			Cost actCost = getActualCostTotal(assignment);

			// Incorporate the actual this period cost to the assignment's actual
			// cost and set the new value to the assignment's actual cost.
			assignment.setActualCost(new Cost(actCost.doubleValue()
					+ actThisPeriodCost.doubleValue() - oldActThisPeriodCost.doubleValue()));
		}

	}

	/**
	 * Keeps the actual cost consistent with the actual regular and overtime
	 * cost, depending on which of them were changed, and updates the remaining
	 * cost of an in-progress activity.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void distributeActualCost(Assignment assignment) throws PhoenixException
	{
		Cost actualCost = getActualCostTotal(assignment);

		if ((actualCost == null) || (actualCost.compareTo(0.0) == 0))
		{
			// Initialize the values related to actual cost
			assignment.setActualCost(Cost.ZERO_COST);
			assignment.setActualRegularCost(Cost.ZERO_COST);
			assignment.setActualOvertimeCost(Cost.ZERO_COST);

			// With zero actual cost on a not-started activity that is not syncing units from cost
			// and links remaining to planned, remaining cost is copied from planned cost. If the
			// project does not copy, change flag 3 is set instead.
			if (getActivityStatus(assignment) == ActivityStatus.NOT_STARTED)
			{
				if (!shouldSyncUnitsFromCost(assignment))
				{
					if (isActivityLinkRemainingToPlanned(getActivity(assignment)))
					{
						if (shouldProjectCopyPlannedToRemaining(getActivity(assignment)))
							assignment.setRemainingCost(assignment.getPlannedCost());
						else
							changeFlags.set(3);
					}
				}
			}
		} else
		{
			ActivityStatus status = getActivityStatus(assignment);

			// any non-zero actual (when activity is not started) will move to
			// started state
			if (status == ActivityStatus.NOT_STARTED && shouldSyncUnitsFromCost(assignment))
				changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);

			Cost acRegCostOld = (Cost) assignment.getOriginalValue(57);
			if (acRegCostOld == null)
				acRegCostOld = Cost.ZERO_COST;

			Cost acOvertimeCostOld = (Cost) assignment
					.getOriginalValue(58);
			if (acOvertimeCostOld == null)
				acOvertimeCostOld = Cost.ZERO_COST;

			if ((acRegCostOld.compareTo(0.0) >= 0) && (acOvertimeCostOld.compareTo(0.0) >= 0)
					&& (actualCost.compareTo(0.0) >= 0))
			{
				if (!assignment.isFieldChanged(57) && !assignment.isFieldChanged(58))
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acOvertimeCost) >= 0)
					{
						// if (# actual cost >= # overtime cost), set # actual regular
						// cost = (# actual cost - # actual overtime cost)
						assignment.setActualRegularCost(
								new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
					} else if (acOvertimeCost.compareTo(0.0) > 0)
					{
						// split the actual cost proportionally between overtime and
						// regular cost
						double room = (acOvertimeCost.doubleValue() + acRegCost.doubleValue());
						Cost newAcOvertimeCost = new Cost(
								acOvertimeCost.doubleValue() * actualCost.doubleValue() / room);
						assignment.setActualOvertimeCost(newAcOvertimeCost);

						Cost newAcRegCost = new Cost(
								acRegCost.doubleValue() * actualCost.doubleValue() / room);
						assignment.setActualRegularCost(newAcRegCost);
					}
				} else if (assignment.isFieldChanged(57) == false)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acOvertimeCost) < 0)
					{
						assignment.setActualRegularCost(Cost.ZERO_COST);
						assignment.setActualCost(acOvertimeCost);
					} else
					{
						assignment.setActualRegularCost(
								new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
					}
				} else if (assignment.isFieldChanged(58) == false)
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					if (actualCost.compareTo(acRegCost) < 0)
					{
						assignment.setActualOvertimeCost(Cost.ZERO_COST);
						assignment.setActualCost(acRegCost);
					} else
					{
						assignment.setActualOvertimeCost(
								new Cost(actualCost.doubleValue() - acRegCost.doubleValue()));
					}
				} else // else if (actual regular cost and overtime cost are
				// changed)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					assignment.setActualCost(
							new Cost(acOvertimeCost.doubleValue() + acRegCost.doubleValue()));
				}
			} else
			{
				// negative values involved; the remaining cost is left unchanged
				if (assignment.isFieldChanged(57) == false)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;
					assignment.setActualRegularCost(
							new Cost(actualCost.doubleValue() - acOvertimeCost.doubleValue()));
				} else if (assignment.isFieldChanged(58) == false)
				{
					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;
					assignment.setActualOvertimeCost(
							new Cost(actualCost.doubleValue() - acRegCost.doubleValue()));
				} else // else if (actual regular cost and overtime cost are
				// changed)
				{
					Cost acOvertimeCost = assignment.getActualOvertimeCost();
					if (acOvertimeCost == null)
						acOvertimeCost = Cost.ZERO_COST;

					Cost acRegCost = assignment.getActualRegularCost();
					if (acRegCost == null)
						acRegCost = Cost.ZERO_COST;

					assignment.setActualCost(
							new Cost(acOvertimeCost.doubleValue() + acRegCost.doubleValue()));
				}
				// The early return skips the remaining-cost update below whenever negative values
				// are involved.
				return;
			}
		}

		// Update Remaining Cost
		if ((!assignment.isFieldChanged(78))
				&& !isActivityAddActualToRemaining(getActivity(assignment))
				&& getActivity(assignment).getActivityStatus() == ActivityStatus.IN_PROGRESS)
		{

			Cost atCompletionCost = assignment.getAtCompletionCost();
			Cost acCostTotal = getActualCostTotal(assignment);

			// compute remaining cost
			Cost remainingCost = null;

			// Remaining is at completion minus actual, floored at zero. Example: at completion 100
			// and actual 30 give 70. Actual 120 gives 0.
			if (acCostTotal.compareTo(atCompletionCost) > 0)
			{
				remainingCost = Cost.ZERO_COST;
			} else
			{
				remainingCost = new Cost(atCompletionCost.doubleValue() - acCostTotal.doubleValue());
			}
			assignment.setRemainingCost(remainingCost);

		}
	}

	/**
	 * Update Remaining Cost
	 *
	 * When Actual updated for In Progress activities, the Remaining Cost is
	 * recomputed from the change of the actual cost.
	 *
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void updateRemainingCost(Assignment assignment) throws PhoenixException
	{
		Activity activity = getActivity(assignment);
		if (activity.getActivityStatus() != ActivityStatus.IN_PROGRESS)
			return;

		// Same rule as for units but without the percent-complete check. Old actual is the sum of
		// the original values of fields 57 and 58, and new actual is the sum of the current
		// regular and overtime cost.
		if (!isActivityAddActualToRemaining(getActivity(assignment))
				&& !assignment.isFieldChanged(78))
		{
			Cost olActRegCost = (Cost) assignment.getOriginalValue(57);
			Cost olActOtCost = (Cost) assignment.getOriginalValue(58);

			Cost olActualCost = new Cost(olActRegCost.doubleValue() + olActOtCost.doubleValue());

			double newActualCost = assignment.getActualRegularCost().doubleValue()
					+ assignment.getActualOvertimeCost().doubleValue();
			Cost actualCost = new Cost(newActualCost);

			Cost remCost = new Cost(
					computeRemainingValue(assignment, olActualCost, actualCost,
							assignment.getRemainingCost(), assignment.getAtCompletionCost()));
			assignment.setRemainingCost(remCost);
		}
	}

	private BOFieldException validateRemainingFinish(Assignment assignment,
			BOFieldException fieldErr) throws PhoenixException
	{
		BOFieldException e = fieldErr;

		EndDate remFinish = assignment.getRemainingFinish();
		ActivityStatus status = getActivityStatus(assignment);

		// Validation
		if (remFinish != null)
		{
			// Remaining Finish cannot be set when activity is COMPLETED
			if (status == ActivityStatus.COMPLETED)
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.CannotSetRemfinishWhenActivityCompleted");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than data date.
			java.sql.Date dataDate = getDataDate(getActivity(assignment));

			if (enforceProjectDates && (dataDate != null) && (compareDates(remFinish, dataDate) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remfinishbefore");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than assignment actual start
			BeginDate actualStart = assignment.getActualStart();
			if ((actualStart != null) && (compareDates(remFinish, actualStart) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.remfinishearlierActStart");
				// Unlike the other checks, this one throws at once instead of adding to e, so
				// errors already chained in e are not returned with it.
				throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, strMsg);
			}

			// Remaining Finish Date cannot be earlier than the assignment remaining
			// start
			BeginDate remainingStart = assignment.getRemainingStart();
			// Finish may equal remaining start. Only a strictly earlier finish is rejected.
			if ((remainingStart != null) && (compareDates(remFinish, remainingStart) < 0))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.RemFinishearlyRemStart");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}
		} else
		// remFinish == null
		{
			// A null remaining finish is an error only for not-started or in-progress activities.
			if ((status == ActivityStatus.NOT_STARTED) || (status == ActivityStatus.IN_PROGRESS))
			{
				String strMsg = getPTransaction().getStringLocalizer()
						.getLocalString("err.noremfinish");
				e = BOFieldException.addFieldError(e, AssignmentDef.FLD_RemainingFinish, strMsg);
			}
		}

		return e;
	}
}
