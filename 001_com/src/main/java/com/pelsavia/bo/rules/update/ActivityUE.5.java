package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.sql.Date;

/**
 * Field-change rules for activities: validators add to and return the passed BOFieldException
 * instead of throwing, so one pass can collect every field error; the compute methods recompute a
 * dependent field only when the user did not set it in the same update.
 */
public class ActivityUE extends ActivityAssignmentCommonUE {
	/**
	 * Shared mutable static, so every instance sees the same value; it starts as FIXED_DURATION.
	 */
	static DurationType defaultDurationType = DurationType.FIXED_DURATION;

	/*
	 * If the project links actuals to this period and the actual non-labor
	 * units were not changed directly, add the change in this period's
	 * non-labor units (new value minus original value, null counting as zero)
	 * to the activity's actual non-labor units.
	 */
	private void adjustActualNonLaborUnits(Activity activity)
			throws PhoenixException {
		// Only the project's link-actual-this-period flag gates this adjustment; without YES the
		// actual non-labor units are left as they are.
		Projwbs project = getProjectWbs(activity);
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0) {
			// A direct edit of actual non-labor units wins over the derived value, so the delta is
			// applied only when that field is untouched in this update.
			if (!activity.isFieldChanged(64)) {
				Unit actThisPeriodUnits = activity
						.getActualThisPeriodNonLaborUnits();
				if (actThisPeriodUnits == null)
					actThisPeriodUnits = Unit.ZERO_UNIT;

				// The original value of field 164 is the this-period amount before the edit, so
				// only the change is added. Example: actual 40, this period 5 changed to 8, gives
				// 40 + 8 - 5 = 43.
				Unit oldActThisPeriodUnits = (Unit) activity
						.getOriginalValue(164);
				if (oldActThisPeriodUnits == null)
					oldActThisPeriodUnits = Unit.ZERO_UNIT;

				// Unlike the this-period values, actual non-labor units get no null-to-zero guard
				// here, so a null actual would fail on doubleValue.
				Unit actUnits = activity.getActualNonLaborUnits();
				activity.setActualNonLaborUnits(new Unit(actUnits.doubleValue()
						+ actThisPeriodUnits.doubleValue()
						- oldActThisPeriodUnits.doubleValue()));
			}
		}
	}

	/*
	 * The at completion labor units must be non-negative and not less than the
	 * actual labor units if the activity is not completed and the duration type
	 * of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// Both checks run and both can add errors; the first one's result is passed on to the
		// second, so neither hides the other.
		bfe = validateNonNegativeForFixedUnits(activity, 111, bfe);
		return validateAtCompletionNotLessThanActual(activity, 111, 63, bfe);
	}

	/*
	 * Recompute the remaining labor units if the remaining labor units have not
	 * been modified and the activity status is NOT STARTED or IN PROGRESS.
	 */
	private void computeRemainingLaborUnits(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			// A remaining value the user typed in this update is kept; only otherwise is remaining
			// derived as at completion minus actual. Example: 100 at completion and 30 actual give
			// 70 remaining.
			if (!activity.isFieldChanged(79)) {
				Unit aclu = activity.getAtCompletionLaborUnits();
				Unit alu = activity.getActualLaborUnits();
				// With actual above at completion the result is negative. For the fixed-units
				// duration types, validateAtCompletionNotLessThanActual flags that case, but this
				// computation itself does not clamp.
				activity.setRemainingLaborUnits(new Unit(aclu.doubleValue()
						- alu.doubleValue()));
			}
		}
	}

	/*
	 * The at completion labor cost must be non-negative and not less than the
	 * actual labor cost if the activity is not completed and the duration type
	 * of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 114, bfe);
		return validateAtCompletionNotLessThanActual(activity, 114, 66, bfe);
	}

	/*
	 * Recompute the remaining labor cost if the remaining labor cost has not
	 * been modified and the activity status is NOT STARTED or IN PROGRESS.
	 */
	private void computeRemainingLaborCost(Activity activity)
			throws PhoenixException {
		// COMPLETED and any other status skip the recompute, so a completed activity keeps its
		// stored remaining cost.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(84)) {
				Cost aclc = activity.getAtCompletionLaborCost();
				Cost alc = activity.getActualLaborCost();
				activity.setRemainingLaborCost(new Cost(aclc.doubleValue()
						- alc.doubleValue()));
			}
		}
	}

	/*
	 * The at completion non-labor units must be non-negative and not less than
	 * the actual non-labor units if the activity is not completed and the
	 * duration type of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNonLaborUnits(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 112, bfe);
		return validateAtCompletionNotLessThanActual(activity, 112, 64, bfe);
	}

	/*
	 * Recompute the remaining non-labor units if the remaining non-labor units
	 * have not been modified and the activity status is NOT STARTED or IN
	 * PROGRESS.
	 */
	private void computeRemainingNonLaborUnits(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(81)) {
				Unit acnlu = activity.getAtCompletionNonLaborUnits();
				Unit anlu = activity.getActualNonLaborUnits();
				activity.setRemainingNonLaborUnits(new Unit(acnlu.doubleValue()
						- anlu.doubleValue()));
			}
		}
	}

	/*
	 * The at completion non-labor cost must be non-negative and not less than
	 * the actual non-labor cost if the activity is not completed and the
	 * duration type of the activity is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNonLaborCost(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 115, bfe);
		return validateAtCompletionNotLessThanActual(activity, 115, 67, bfe);
	}

	/*
	 * Recompute the remaining non-labor cost if the remaining non-labor cost
	 * has not been modified and the activity status is NOT STARTED or IN
	 * PROGRESS.
	 */
	private void computeRemainingNonLaborCost(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED
				|| activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			if (!activity.isFieldChanged(86)) {
				Cost acnlc = activity.getAtCompletionNonLaborCost();
				Cost anlc = activity.getActualNonLaborCost();
				activity.setRemainingNonLaborCost(new Cost(acnlc.doubleValue()
						- anlc.doubleValue()));
			}
		}
	}

	/*
	 * The remaining cost must be zero if the activity is completed.
	 */
	private BOFieldException validateNoValueWhenCompleted(Activity activity,
			int fieldId, BOFieldException error) throws PhoenixException {
		// Status is derived from this update's changed fields rather than read as stored, so an
		// edit that completes the activity in the same update is already checked against the new
		// status.
		if (deriveActivityStatus(activity) == ActivityStatus.COMPLETED) {
			Cost value = (Cost) activity.getValue(fieldId);
			// Null passes like zero. Any non-zero value, negative included, is rejected once the
			// activity counts as completed.
			if (value != null && value.compareTo(0.0) != 0) {
				String localString = getPTransaction().getStringLocalizer()
						.getLocalString("err.cannotModifyRemainingCost");
				error = BOFieldException.addFieldError(error,
						ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
						localString);
			}
		}
		return error;
	}

	/*
	 * Figure out what the activity status should be from the first changed
	 * field among the status, the percent complete fields, the remaining
	 * start/finish dates, the actual start/finish dates, and the actual or
	 * remaining labor and non-labor units.
	 */
	private ActivityStatus deriveActivityStatus(Activity activity)
			throws PhoenixException {
		// Precedence goes in nesting order: an explicit status change (119) wins over the percent
		// fields (206, 133, 131, 132), then remaining start and finish (73, 74), then actual start
		// and finish (59, 60), and last the unit fields. Only the first changed field in this
		// order is looked at.
		ActivityStatus activityStatus = activity.getActivityStatus();
		if (activity.isFieldChanged(119)) {
			activityStatus = activity.getActivityStatus();
		} else {
			if (activity.isFieldChanged(206)) {
				/*
				 * Based on the percent complete value, set the status of the
				 * activity.
				 */
				PercentCompleteType pctCompType = activity
						.getPercentCompleteType();
				// Percent complete moves the status only for DURATION and UNITS percent types. A
				// value below 100 reopens a completed activity and a value above 0 starts a
				// not-started one. It never sets COMPLETED, even at 100.
				if (pctCompType == PercentCompleteType.DURATION
						|| pctCompType == PercentCompleteType.UNITS) {
					Percent pct = activity.getActivityPercentComplete();
					if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
							|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
						activityStatus = ActivityStatus.IN_PROGRESS;
					}
				}
			} else {
				if (activity.isFieldChanged(133)) {
					PercentCompleteType pctCompType = activity
							.getPercentCompleteType();
					if (pctCompType == PercentCompleteType.DURATION
							|| pctCompType == PercentCompleteType.UNITS) {
						Percent pct = activity.getPercentComplete();
						if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
								|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
							activityStatus = ActivityStatus.IN_PROGRESS;
						}
					}
				} else {
					if (activity
							.isFieldChanged(131)) {
						Percent pct = activity
								.getDurationPercentComplete();
						if ((pct.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
								|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
							activityStatus = ActivityStatus.IN_PROGRESS;
						}
					} else {
						if (activity
								.isFieldChanged(132)) {
							Percent pct = activity
									.getUnitsPercentComplete();
							if ((pct
									.compareTo(Percent.HUNDRED_PERCENT) < 0 && activityStatus == ActivityStatus.COMPLETED)
									|| (pct.compareTo(Percent.ZERO_PERCENT) > 0 && activityStatus == ActivityStatus.NOT_STARTED)) {
								activityStatus = ActivityStatus.IN_PROGRESS;
							}
						} else {
							if (activity
									.isFieldChanged(73)) {
								Date remainingStart = activity.getRemainingStart();

								/*
								 * No remaining start date means the activity
								 * is completed
								 */
								if (remainingStart == null) {
									activityStatus = ActivityStatus.COMPLETED;
								} else {
									// A non-null remaining start only reopens a completed
									// activity; it leaves NOT_STARTED and IN_PROGRESS as they are.
									if (activityStatus == ActivityStatus.COMPLETED) {
										activityStatus = ActivityStatus.IN_PROGRESS;
									}
								}
							} else {
								if (activity
										.isFieldChanged(74)) {
									Date remainingFinish = activity
											.getRemainingFinish();

									/*
									 * No remaining finish date means the
									 * activity is completed
									 */
									if (remainingFinish == null) {
										activityStatus = ActivityStatus.COMPLETED;
									} else {
										if (activityStatus == ActivityStatus.COMPLETED) {
											activityStatus = ActivityStatus.IN_PROGRESS;
										}
									}
								} else {
									if (activity
											.isFieldChanged(59)) {
										Date actualStart = activity
												.getActualStart();

										/*
										 * No actual start date means the
										 * activity is not started
										 */
										if (actualStart == null) {
											// Clearing actual start forces NOT_STARTED even when
											// the stored status was COMPLETED.
											activityStatus = ActivityStatus.NOT_STARTED;
										} else {
											if (activityStatus == ActivityStatus.NOT_STARTED) {
												activityStatus = ActivityStatus.IN_PROGRESS;
											}
										}
									} else {
										if (activity
												.isFieldChanged(60)) {
											Date actualFinish = activity
													.getActualFinish();
											// A set actual finish always completes the activity,
											// whatever the stored status was.
											if (actualFinish != null) {
												activityStatus = ActivityStatus.COMPLETED;
											} else {
												if (activityStatus == ActivityStatus.COMPLETED) {
													activityStatus = ActivityStatus.IN_PROGRESS;
												}
											}
										} else {
											// Unit changes move the status one step only: a
											// not-started activity can start and a completed one
											// can reopen. An in-progress activity never changes
											// here.
											if (activityStatus == ActivityStatus.NOT_STARTED) {
												/*
												 * Non-zero actual labor units
												 * start the activity
												 */
												if (activity
														.isFieldChanged(63)) {
													Unit alu = activity
															.getActualLaborUnits();
													// Any non-zero value starts the activity, negative
													// included.
													if (alu.compareTo(0.0) != 0) {
														activityStatus = ActivityStatus.IN_PROGRESS;
													}
												} else {
													/*
													 * Non-zero actual
													 * non-labor units start
													 * the activity
													 */
													if (activity
															.isFieldChanged(64)) {
														Unit anlu = activity
																.getActualNonLaborUnits();
														if (anlu.compareTo(0.0) != 0) {
															activityStatus = ActivityStatus.IN_PROGRESS;
														}
													}
												}
											} else {
												if (activityStatus == ActivityStatus.COMPLETED) {
													/*
													 * Non-zero remaining labor
													 * units reopen the
													 * activity
													 */
													if (activity
															.isFieldChanged(79)) {
														Unit rlu = activity
																.getRemainingLaborUnits();
														if (rlu
																.compareTo(0.0) != 0) {
															activityStatus = ActivityStatus.IN_PROGRESS;
														}
													} else {
														/*
														 * Non-zero remaining
														 * non-labor units
														 * reopen the activity
														 */
														if (activity
																.isFieldChanged(81)) {
															Unit rnlu = activity
																	.getRemainingNonLaborUnits();
															if (rnlu
																	.compareTo(0.0) != 0) {
																activityStatus = ActivityStatus.IN_PROGRESS;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return activityStatus;
	}

	/*
	 * The value of the specified field cannot be negative if the activity's
	 * duration type is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateNonNegativeForFixedUnits(
			Activity activity, int fieldId, BOFieldException error)
			throws PhoenixException {
		// Negativity is tested first, so the duration type is only read for negative values; other
		// duration types accept negatives.
		if (isNegative(activity, fieldId)) {
			DurationType durationType = activity.getDurationType();
			if (durationType == DurationType.FIXED_UNITS
					|| durationType == DurationType.FIXED_UNITS_PER_TIME) {
				String formattedLocalString = getPTransaction()
						.getStringLocalizer()
						.getFormattedLocalString(
								"err.negativevalue",
								new String[] { getPTransaction().getFieldTitle(
										ActivityDef.ACTIVITY_BO_NAME,
										ActivityDef.ACTIVITY_DEF
												.getFieldName(fieldId)) });
				error = BOFieldException.addFieldError(error,
						ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
						formattedLocalString);
			}
		}
		return error;
	}

	/*
	 * The value of the specified field must not be less than the value of
	 * actualFieldId if the status of the activity is not completed and its
	 * duration type is FIXED UNITS or FIXED UNITS PER TIME.
	 */
	private BOFieldException validateAtCompletionNotLessThanActual(
			Activity activity, int fieldId, int actualFieldId,
			BOFieldException error) throws PhoenixException {
		// This uses the stored status, not deriveActivityStatus, so an activity completed in the
		// same update is still compared against its actual value.
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
			DurationType durationType = activity.getDurationType();
			if (durationType == DurationType.FIXED_UNITS
					|| durationType == DurationType.FIXED_UNITS_PER_TIME) {
				Number value = (Number) activity.getValue(fieldId);
				Number actualValue = (Number) activity.getValue(actualFieldId);
				// Null on either side counts as zero, so a null at completion with a positive
				// actual is reported.
				if (DoubleType
						.LT((value == null) ? 0 : value.doubleValue(),
								(actualValue == null) ? 0 : actualValue
										.doubleValue())) {
					String formattedLocalString = getPTransaction()
							.getStringLocalizer()
							.getFormattedLocalString(
									"err.atcompletionlessthanactual",
									new Object[] {
											getPTransaction()
													.getFieldTitle(
															ActivityDef.ACTIVITY_BO_NAME,
															ActivityDef.ACTIVITY_DEF
																	.getFieldName(fieldId)),
											getPTransaction()
													.getFieldTitle(
															ActivityDef.ACTIVITY_BO_NAME,
															ActivityDef.ACTIVITY_DEF
																	.getFieldName(actualFieldId)) });
					error = BOFieldException.addFieldError(error,
							ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
							formattedLocalString);
				}
			}
		}
		return error;
	}

	/*
	 * The values for the following fields must be non-negative if the duration
	 * type of the activity is FIXED UNITS or FIXED UNITS PER TIME. For FIXED
	 * DURATION types, the matching assignment values must not mix signs.
	 */
	private BOFieldException validatePlannedLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 51, bfe);
		DurationType durType = activity.getDurationType();
		// For the fixed-duration types, the non-negative check above never fires. Instead, the
		// sign mix across the matching assignments is what gets checked.
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 51, 36,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateBudgetedLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 55, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 55, 41,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validatePlannedNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 52, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 52, 36,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateBudgetedNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 56, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 56, 41,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validatePlannedMaterialUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 57, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 57, 41,
					ResourceType.MATERIAL, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 79, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 79, 66,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// A completed activity can get both the completed error and the negative error for the
		// same field, since each check adds independently.
		bfe = validateNoValueWhenCompleted(activity, 84, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, 84, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 84, 78,
					ResourceType.LABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingNonLaborUnits(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNonNegativeForFixedUnits(activity, 81, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 81, 66,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingNonLaborCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNoValueWhenCompleted(activity, 86, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, 86, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 86, 78,
					ResourceType.NONLABOR, bfe);
		}
		return bfe;
	}

	private BOFieldException validateRemainingMaterialCost(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		bfe = validateNoValueWhenCompleted(activity, 88, bfe);
		bfe = validateNonNegativeForFixedUnits(activity, 88, bfe);
		DurationType durType = activity.getDurationType();
		if (durType == DurationType.FIXED_DURATION
				|| durType == DurationType.FIXED_DURATION_AND_UNITS) {
			bfe = validateAssignmentSigns(activity, 88, 78,
					ResourceType.MATERIAL, bfe);
		}
		return bfe;
	}

	/*
	 * Adds an error on the activity field when the activity's assignments of
	 * the given resource type have both negative and positive values in the
	 * given assignment field.
	 */
	private BOFieldException validateAssignmentSigns(Activity activity,
			int fieldId, int assignmentFieldId, ResourceType type,
			BOFieldException error) throws PhoenixException {
		boolean hasNegative = false;
		boolean hasPositive = false;
		Assignment[] assignments = getAssignments(activity);
		// Null and empty arrays, and null or zero assignment values, count as neither sign, so
		// they never cause the error.
		if (assignments != null && assignments.length > 0) {
			for (Assignment assignment : assignments) {
				if (assignment.getResourceType() == type) {
					PrmNumber value = (PrmNumber) assignment
							.getValue(assignmentFieldId);
					if (value != null) {
						if (value.compareTo(0.0) < 0) {
							hasNegative = true;
						} else if (value.compareTo(0.0) > 0) {
							hasPositive = true;
						}
					}
					// The check runs inside the loop, and the break stops at the first mix, so
					// each call adds at most one error.
					if (hasNegative && hasPositive) {
						String formattedLocalString = getPTransaction()
								.getStringLocalizer()
								.getFormattedLocalString(
										"err.mixedsigns",
										new Object[] {
												getPTransaction()
														.getFieldTitle(
																ActivityDef.ACTIVITY_BO_NAME,
																ActivityDef.ACTIVITY_DEF
																		.getFieldName(fieldId)),
												getPTransaction()
														.getFieldTitle(
																AssignmentDef.ASSIGNMENT_BO_NAME,
																AssignmentDef.ASSIGNMENT_DEF
																		.getFieldName(assignmentFieldId)) });
						error = BOFieldException.addFieldError(error,
								ActivityDef.ACTIVITY_DEF.getFieldName(fieldId),
								formattedLocalString);
						break;
					}
				}
			}
		}
		return error;
	}

	/*
	 * Validates that the actual units of the LABOR assignments belonging to
	 * the activity do not mix signs.
	 */
	private BOFieldException validateActualLaborUnitsSigns(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		// The activity field id names the error; the assignment field id is the one whose signs
		// are compared.
		return validateAssignmentSigns(activity, 63, 56, ResourceType.LABOR,
				bfe);
	}

	/*
	 * Validates that the actual cost of the LABOR assignments belonging to the
	 * activity does not mix signs.
	 */
	private BOFieldException validateActualLaborCostSigns(Activity activity,
			BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, 66, 59, ResourceType.LABOR,
				bfe);
	}

	/*
	 * Validates that the actual units of the NON_LABOR assignments belonging
	 * to the activity do not mix signs.
	 */
	private BOFieldException validateActualNonLaborUnitsSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, 64, 56,
				ResourceType.NONLABOR, bfe);
	}

	/*
	 * Validates that the actual cost of the NON_LABOR assignments belonging to
	 * the activity does not mix signs.
	 */
	private BOFieldException validateActualNonLaborCostSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, 67, 59,
				ResourceType.NONLABOR, bfe);
	}

	/*
	 * Validates that the actual cost of the MATERIAL assignments belonging to
	 * the activity does not mix signs.
	 */
	private BOFieldException validateActualMaterialCostSigns(
			Activity activity, BOFieldException bfe) throws PhoenixException {
		return validateAssignmentSigns(activity, 68, 59,
				ResourceType.MATERIAL, bfe);
	}

	/*
	 * If the activity has not started, then update the activity's remaining
	 * start date from its start date. Also update the activity's planned start
	 * date from its start date. Otherwise, update the activity's actual start
	 * date from its start date.
	 */
	private void updateStartDates(Activity activity) throws PhoenixException {
		BeginDate startDate = activity.getStartDate();
		// Status decides the target: before start, the start date moves both remaining and planned
		// start; once started, it becomes the actual start.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setRemainingStart(startDate);
			activity.setPlannedStart(startDate);
		} else {
			activity.setActualStart(startDate);
		}
	}

	/*
	 * Applies the activity's finish date to the activity.
	 */
	private void propagateFinishDate(Activity activity) throws PhoenixException {
		applyFinishDate(activity, activity.getFinishDate());
	}

	/*
	 * If the activity is not started, then its remaining start date is that of
	 * its planned start date. Based on the activity's planned duration,
	 * planned start and its calendar, compute the planned finish date. If
	 * "Link Remaining to Planned" is set and the activity is not started, the
	 * remaining finish date takes the same value.
	 */
	private void computePlannedFinish(Activity activity) throws PhoenixException {
		// Remaining start is synced before the finish is computed, so planned and remaining start
		// match for a not-started activity even when assignments drive the dates and the
		// calculation is skipped.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setRemainingStart(activity.getPlannedStart());
		}
		// With driving assignments present, planned finish is not recomputed from the activity
		// calendar and is left as it is.
		if (!hasDrivingAssignments(activity)) {
			CalendarFacade calendar = getActivityCalendar(activity);
			// NULL status and no suspend or resume dates, so planned finish depends only on
			// planned start, planned duration and the calendar.
			EndDate finishDate = new EndDate(
					com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil
							.getFinishDate(calendar,
									com.pelsavia.enm.ActivityStatus.NULL,
									activity.getPlannedStart(),
									activity.getPlannedDuration(), null, null,
									1));
			activity.setPlannedFinish(finishDate);

			/*
			 * If "Link Remaining to Planned" set to true and activity is not
			 * started.
			 */
			if (isActivityLinkRemainingToPlanned(activity)
					&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
				activity.setRemainingFinish(finishDate);
			}
		}
	}

	/*
	 * If the activity is not started, then its planned start date is that of
	 * its remaining start date. Based on the activity's remaining duration and
	 * remaining start date, activity status, suspend and resume dates, and its
	 * calendar, the remaining finish date is computed.
	 */
	private void computeRemainingFinish(Activity activity)
			throws PhoenixException {
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			activity.setPlannedStart(activity.getRemainingStart());
		}
		Date startDate = activity.getRemainingStart();
		// A null remaining start, for example on a completed activity, skips the computation and
		// leaves remaining finish unchanged.
		if (!hasDrivingAssignments(activity) && startDate != null) {
			CalendarFacade calendar = getActivityCalendar(activity);
			// The remaining finish takes account of status and of the suspend and resume dates;
			// the planned finish does not.
			EndDate finishDate = new EndDate(
					com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil
							.getFinishDate(calendar,
									activity.getActivityStatus(), startDate,
									activity.getRemainingDuration(),
									activity.getSuspendDate(),
									activity.getResumeDate(), 2));
			activity.setRemainingFinish(finishDate);

			/*
			 * If "Link Remaining to Planned" set to true and activity is not
			 * started.
			 */
			if (isActivityLinkRemainingToPlanned(activity)
					&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
				activity.setPlannedFinish(finishDate);
			}
		}
	}

	/*
	 * A non-zero actual labor cost moves a not started activity to in
	 * progress. If the remaining labor cost has not been modified, the
	 * "Add Actual to Remaining" option is not in effect and the activity is in
	 * progress, recompute the remaining labor cost from the original actual
	 * labor cost and the current actual, remaining and at completion labor
	 * costs.
	 */
	private void updateRemainingLaborCost(Activity activity)
			throws PhoenixException {
		// The null check comes first, so a null actual labor cost never changes the status.
		if (activity.getActualLaborCost() != null
				&& activity.getActualLaborCost().compareTo(0.0) != 0
				&& activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			// The status change comes before the remaining-cost step, so an activity started here
			// by a non-zero actual cost qualifies for the IN_PROGRESS recompute below in the same
			// call.
			changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
		}

		// The recompute is skipped when remaining was edited directly or when
		// add-actual-to-remaining is in effect.
		if (!activity.isFieldChanged(84)
				&& !isActivityAddActualToRemaining(activity)
				&& activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
			// The original actual labor cost (field 66) goes in alongside the current values, so
			// the recompute can take the change in actual into account.
			Cost remCost = new Cost(
					computeRemainingValue(activity,
							(Cost) activity
									.getOriginalValue(66),
							activity.getActualLaborCost(),
							activity.getRemainingLaborCost(),
							activity.getAtCompletionLaborCost()));
			activity.setRemainingLaborCost(remCost);
		}
	}
}
