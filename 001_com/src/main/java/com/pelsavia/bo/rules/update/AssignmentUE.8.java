package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

public class AssignmentUE extends ActivityAssignmentCommonUE {
	/**
	 * These flags record which dependent values this update touched: actuals for planned schedule
	 * edits, curves for remaining ones.
	 */
	private boolean actualsChanged = false;
	private boolean curvesChanged = false;
	private boolean costRecalcNeeded = false;
	

	private void updateActualThisPeriod(Assignment assignment) throws PhoenixException {
		Projwbs project = getProjectWbs(assignment);
		
		if (project == null) {
			throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF);
		}

		// When this flag is YES, the this-period values follow every edit of the regular or
		// overtime actuals; otherwise they change only through the branch at the end.
		if (project.getLinkActualThisPeriod().compareTo(YesNo.YES) == 0) {
			// Actual this period is linked with actual regular and overtime
			if (assignment.isFieldChanged(54) || assignment.isFieldChanged(55)) {
				if (!createMode) {
					Unit actualRegUnits = assignment.getActualRegularUnits();
					Unit actualOtUnits = assignment.getActualOvertimeUnits();
					Unit origActualUnits = (Unit) assignment.getOriginalValue(56);
					Unit origActualThisPeriodUnits = (Unit) assignment.getOriginalValue(117);
					double actualUnitsVal = (actualRegUnits == null ? 0 : actualRegUnits.doubleValue()) + (actualOtUnits == null ? 0 : actualOtUnits.doubleValue());
					double origActualUnitsVal = origActualUnits == null ? 0 : origActualUnits.doubleValue();
					double origActualThisPeriodUnitsVal = origActualThisPeriodUnits == null ? 0 : origActualThisPeriodUnits.doubleValue();
					// This period = new actual total - original actual total + original
					// this-period value. Example: regular 30 + overtime 10 = 40, original actual
					// 25, original this period 5, giving 40 - 25 + 5 = 20.
					double dThisPeriodUnits = actualUnitsVal - origActualUnitsVal + origActualThisPeriodUnitsVal;
					
					// If the past period units changed too, only adjust when that change differs
					// from the change of the actuals
					if (assignment.isFieldChanged(124)) {
						double thisPeriodAdjustment  = actualUnitsVal - origActualUnitsVal; //adjustment of Actuals
						Unit originalTotalPastPeriodUnits = DateMgr.getSafeUnit((Unit) assignment.getOriginalValue(124));
						Unit currentTotalPastPeriodUnits = DateMgr.getSafeUnit((Unit) assignment.getValue(124));
						double pastPeriodAdjustment = currentTotalPastPeriodUnits.doubleValue()- originalTotalPastPeriodUnits.doubleValue(); //adjustment of PastPeriod
						// If field 124 moved by exactly the same amount as the actuals, that
						// change counts as past-period work and this-period units stay as they
						// were. Example: actuals +15 and past period +8 give 20 - 8 = 12; past
						// period +15 changes nothing.
						if (DoubleType.NE(pastPeriodAdjustment,thisPeriodAdjustment)) {
							assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits - pastPeriodAdjustment));
						}
					}
					else {
						assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits));
					}
				} else {
					// ThisPeriod units are the sum of ActualRegularUnits and ActualOvertimeUnits,
					// less the past period units when those changed
					Unit actualRegUnits = assignment.getActualRegularUnits();
					Unit actualOtUnits = assignment.getActualOvertimeUnits();
					double actualUnitsVal = (actualRegUnits == null ? 0 : actualRegUnits
							.doubleValue())
							+ (actualOtUnits == null ? 0
									: actualOtUnits.doubleValue());
					if (assignment.isFieldChanged(124)) {
						// A new assignment has no original values, so this period is the whole
						// actual total minus the past-period units.
						double dThisPeriodUnits = actualUnitsVal - assignment.getTotalPastPeriodUnits().doubleValue();
						assignment.setActualThisPeriodUnits(new Unit(dThisPeriodUnits));
					}
					else {
						assignment.setActualThisPeriodUnits(new Unit(actualUnitsVal));
					}
				}				
			}

			if (assignment.isFieldChanged(57)
					|| assignment.isFieldChanged(58)) {

				if (!createMode) {
					Cost actualRegCost = assignment.getActualRegularCost();
					Cost actualOtCost = assignment.getActualOvertimeCost();
					Cost origActualCost =  (Cost)assignment.getOriginalValue(59);
					Cost origActualThisPeriodCost = (Cost)assignment.getOriginalValue(118);
					double actualCostVal = (actualRegCost == null ? 0 : actualRegCost.doubleValue())+ (actualOtCost == null ? 0 : actualOtCost.doubleValue());
					double origActualCostVal = origActualCost == null ? 0 : origActualCost.doubleValue();
					double origActualThisPeriodCostVal = origActualThisPeriodCost == null ? 0 : origActualThisPeriodCost.doubleValue();
					// Same arithmetic as the units above. Example: cost 400 + 100 = 500, original
					// actual 300, original this period 50, giving 500 - 300 + 50 = 250.
					double dThisPeriodCost = actualCostVal - origActualCostVal + origActualThisPeriodCostVal;
					// If the past period cost changed too, only adjust when that change differs
					// from the change of the actuals
					if (assignment.isFieldChanged(125)) {
						double thisPeriodAdjustment  = actualCostVal - origActualCostVal; //adjustment of Actuals
						Cost originalTotalPeriodCost = DateMgr.getSafeCost((Cost) assignment.getOriginalValue(125));
						Cost currentTotalPeriodCost = DateMgr.getSafeCost((Cost) assignment.getValue(125));
						double pastPeriodAdjustment = currentTotalPeriodCost.doubleValue()- originalTotalPeriodCost.doubleValue(); //adjustment of PastPeriod
						if (DoubleType.NE(pastPeriodAdjustment,thisPeriodAdjustment)) {
							assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost - pastPeriodAdjustment));
						}						
					}
					else {
						assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost));					
					}
				} else {
					// same as units
					Cost actualRegCost = assignment.getActualRegularCost();
					Cost actualOtCost = assignment.getActualOvertimeCost();
					double actualCostVal = (actualRegCost == null ? 0 : actualRegCost.doubleValue())+ (actualOtCost == null ? 0 : actualOtCost.doubleValue());
					if (assignment.isFieldChanged(125)) {
						double dThisPeriodCost = actualCostVal - assignment.getTotalPastPeriodCost().doubleValue();
						assignment.setActualThisPeriodCost(new Cost(dThisPeriodCost));
					}
					else {
						assignment.setActualThisPeriodCost(new Cost(actualCostVal));
					}
				}
			}
		} else if ((shouldSyncUnitsFromCost(assignment) || createMode)
				&& assignment.isFieldChanged(117)) {
			calculateCost(assignment, 117, 118);
			recalculateActivity(getActivity(assignment));
		}
	}
	

	

	private void updatePlannedValues(Assignment assignment) throws PhoenixException {
		// Get the business rules for planned values.
		int[] ruleIds = AssignmentPlannedRuleUtil.getPlannedRules(assignment,getActivity(assignment).getDurationType());

		// Exactly three rule ids are expected; a 0 entry means no rule for that slot and is
		// skipped below.
		if (ruleIds == null || ruleIds.length != 3) {
			throw new PhoenixException("Error in finding planned value business rules.");
		}

		// Run the business rules.
		for (int ruleId : ruleIds) {
			if (ruleId != 0) {
				applyDerivedValues(assignment, ruleId, 39,
						34, 35, 38, 36,
						37, 41, 95,
						48);
			
				valueChangeMode.set(1);
			}
		}

		if (isScheduleFieldChanged(assignment, 38, 34, 35)) {
			actualsChanged = true;
		}
		
		// If the activity is in progress and the planned duration or units change,
		// update the actuals curve.
		Activity activity = getActivity(assignment);
		// The actual units are rebuilt from the curve only for an in-progress activity whose
		// percent is linked to actuals, and only when units are synced from cost.
		if ((assignment.isFieldChanged(38) || assignment.isFieldChanged(36))  ) {
			if (activity.getActivityStatus()==ActivityStatus.IN_PROGRESS && isActivityLinkPctToActual(activity)){
				if (isSyncUnitsFromCostEnabled(assignment)) {
					updateActualUnitsFromCurve(assignment);
				}
			}
		}
	}

	
	private void updateRemainingValues(Assignment assignment)
			throws PhoenixException {

		// The flag is reset on every pass, whether or not any remaining value changes.
		if (costRecalcNeeded) {
			costRecalcNeeded = false;
		}

		// Get rules for Remaining values calc
		Activity activity = getActivity(assignment);

		// Remaining values of a completed activity are never recalculated; the at-completion
		// checks below are skipped too.
		if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
			return;
		}

		DurationType durationType = activity.getDurationType();

				
		// At-completion units drive remaining units only when field 66 was not also edited, so an
		// explicit edit of it takes priority.
		if (assignment.isFieldChanged(80) && !assignment.isFieldChanged(66) ) {
			
			// @At Completion Units/Cost -> Remaining Units/Cost
			Unit safeUnit = DateMgr.getSafeUnit(assignment.getAtCompletionUnits());
			Unit unit= getActualUnitsTotal(assignment);
		
			// Fixed-duration types may end with negative remaining units; every other type rejects
			// an at-completion total below the actuals. Example: at completion 100, actuals 40,
			// remaining 60.
			if (safeUnit.compareTo(unit)<0 && durationType!= DurationType.FIXED_DURATION  &&  durationType!=DurationType.FIXED_DURATION_AND_UNITS) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.acompunitlessact");
				throw new BOFieldException(AssignmentDef.FLD_AtCompletionUnits, errMsg );
			}
			assignment.setRemainingUnits(new Unit(safeUnit.doubleValue() - unit.doubleValue()));
		} else if (assignment.isFieldChanged(81) && !assignment.isFieldChanged(78)) {
			Cost safeCost = DateMgr.getSafeCost(assignment.getAtCompletionCost());
			Cost cost= getActualCostTotal(assignment);
			// Same rule for cost: below the actual cost is an error unless the duration type is
			// fixed duration.
			if (safeCost.compareTo(cost)<0 && durationType!= DurationType.FIXED_DURATION && durationType!=DurationType.FIXED_DURATION_AND_UNITS) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.acompcostlessact");
				throw new BOFieldException(AssignmentDef.FLD_AtCompletionCost, errMsg);
			}
			
			assignment.setRemainingCost(new Cost(safeCost.doubleValue() - cost.doubleValue()));
		}

		int[] ruleIds = AssignmentPlannedRuleUtil.getRemainingRules(assignment,durationType);

		if (ruleIds == null || ruleIds.length != 3) {
			String errMsg = getPTransaction().getStringLocalizer()
					.getLocalString("err.findremvalbusrule");
			throw new PhoenixException(errMsg);
		}

		// Run rules
		for (int ruleId : ruleIds) {
			if (ruleId != 0) {
				applyDerivedValues(assignment, ruleId, 65,
						60, 61, 79,
						66, 67, 78,
						95,
						73
					 );
				
				valueChangeMode.set(3);
			}
		}
		
		if (isScheduleFieldChanged(assignment, 79, 60, 61)) {
			curvesChanged = true;
		}
	}
	
		

	/**
	 * General method that acts based on the rule passed in. This method applies dates ->
	 * durations conversions.
	 * 
	 * @throws PhoenixException
	 */
	private void applyDerivedValues(Assignment assignment, int ruleType,
			int altDurationField,
			int startField, int finishField, int durationField,
			int unitsField, int unitsPerTimeField, int costField,
			int ratioField,int plannedStartField) throws PhoenixException {

		// Runs one derivation step picked by ruleType, on either the planned or the remaining
		// field set passed in. Unknown rule ids do nothing.
		CalendarFacade calFacade = getCalendar3(assignment);

		Activity activity = getActivity(assignment);
		java.sql.Date plannedStartDate = activity.getDate(plannedStartField);
		Object previousStart = null;
		Object previousFinish = null;
		Object previousDuration = null; 
		double runValue = 0;
		double weight = 0;
		double ratio = 0;
		// Planned fields are passed in, as opposed to remaining ones
		boolean isPlannedFields = (durationField == 38);
		switch (ruleType) {

		case 11:
			if (isSyncUnitsFromCostEnabled(assignment)  &&  assignment.isFieldChanged(unitsField)) {
				if (isPlannedFields) {
					actualsChanged = true;
				} else {
					curvesChanged = true;
				}
			}
			break;

		case 12:

				// Units = cost / cost per unit, and only when the rate is positive. Example: cost
				// 500 at 25 per unit gives 20 units. A zero or negative rate leaves the units
				// unchanged.
				if (shouldSyncUnitsFromCost(assignment)) {
					// Units from cost and cost per unit
					double costPerUnit = assignment.getDouble(ratioField);
					Cost cost = assignment.getCost(costField);
					if (cost != null) {
						double dCost = cost.doubleValue();
						if (DoubleType.GT(costPerUnit, 0)) {
							assignment.setUnit(unitsField, new Unit(dCost / costPerUnit));
						}
					}
		    
					// Linked actual units are updated only by the planned call, which passes 36 as
					// the units field.
					if (unitsField == 36) {
						applyActualLinkedUnits(assignment);
					}
				}
				break;

		case 13:

			if (shouldSyncUnitsFromCost(assignment)) {
				// Changing cost per unit ratio
				Unit unit = assignment.getUnit(unitsField);
				Cost cost = assignment.getCost(costField);
				if (unit != null && cost != null) {
					double dUnits = unit.doubleValue();
					double dCost = cost.doubleValue();
					// Cost and units of opposite signs would give a negative rate, so that case is
					// refused.
					if (DoubleType.GT(dCost, 0) && DoubleType.LT(dUnits, 0)
							|| DoubleType.LT(dCost, 0) && DoubleType.GT(dUnits, 0)) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.notallownegativerate");
						throw new BusinessRuleException(errMsg);
					}
					// With zero units the rate keeps its previous value rather than dividing by
					// zero.
					if (DoubleType.NE(dUnits, 0)) {
						assignment.setDouble(ratioField, dCost / dUnits);
					}
				}
			}
			break;

		case 21:
			{
				Duration duration = assignment.getDuration(durationField);
					
				if (duration != null) {
					// Units = units per time x duration. Example: 0.5 x 40 = 20.
					Unit plannedWorkUnits = new Unit(
							assignment.getDouble(unitsPerTimeField)
									* duration.doubleValue());
						
					assignment.setUnit(unitsField, plannedWorkUnits);
					if (unitsField == 36) {
						applyActualLinkedUnits(assignment);
					}
				}
				break;
			}

		case 22:
			{
				double unitsPerTime = assignment.getDouble(unitsPerTimeField);
				Unit unit = assignment.getUnit(unitsField);
				if (unit != null) {
					double dUnits = unit.doubleValue();
					// A negative duration would result from opposite signs of units and rate, so
					// that case is refused.
					if (DoubleType.GT(unitsPerTime, 0) && DoubleType.LT(dUnits, 0)
							|| DoubleType.LT(unitsPerTime, 0) && DoubleType.GT(dUnits, 0)) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.notallownegativeduration");
						throw new BusinessRuleException(errMsg);
					}
					// Duration = units / units per time. Example: 20 / 0.5 = 40. A zero rate
					// leaves the duration unchanged.
					if (DoubleType.NE(unitsPerTime, 0)) {
						assignment.setDuration(durationField,new Duration(dUnits / unitsPerTime));
					}
				}
				break;
			}
					

			
		case 23:
			{
				// Units per time from units and duration
				Duration duration = assignment.getDuration(durationField);
				Unit unit = assignment.getUnit(unitsField);
				
				if (unit != null && duration != null) {
					double dDur = duration.doubleValue();
					double dUnits = unit.doubleValue();				
					// Zero units: when a positive duration was just edited, the rate drops to 0.
					// Otherwise the fixed-units types collapse to a zero duration ending on the
					// start date.
					if (DoubleType.EQ(dUnits, 0)) {
		
						if (assignment.isFieldChanged(durationField)&& DoubleType.GT(dDur, 0) ) {						
							assignment.setDouble(unitsPerTimeField, 0);					
							break;
						}
							
						DurationType localtype = activity
								.getDurationType();
						if (localtype == DurationType.FIXED_UNITS
								|| localtype == DurationType.FIXED_UNITS_PER_TIME) {
							assignment.setDuration(durationField,
									Duration.ZERO_DURATION);
						
							assignment.setDate(finishField, assignment
									.getDate(startField));
						} else if (DoubleType.GT(dDur, 0)) {
							assignment.setDouble(unitsPerTimeField, 0);
						}					
						break;
					}
					if (DoubleType.GT(dDur, 0)) {
						// Normal case: rate = units / duration. Example: 20 / 40 = 0.5.
						assignment.setDouble(unitsPerTimeField, (dUnits / dDur));
						break;
					}
					// Zero duration
					double unitsPerTime = assignment.getDouble(unitsPerTimeField);
					if (DoubleType.NE(unitsPerTime, 0)) {

						// When only the duration was edited, the units follow it. Otherwise the
						// duration is rebuilt from units and rate.
						if (assignment.isFieldChanged(durationField)&& !assignment.isFieldChanged(unitsField)
								&& !assignment.isFieldChanged(unitsPerTimeField)) {
								assignment.setUnit(unitsField, new Unit(unitsPerTime * dDur));
								break;
						}

						Unit units = assignment.getUnit(unitsField);
						if (units != null) {
							dUnits = units.doubleValue();
						}
						
						Duration newDur = new Duration(dUnits
								/ unitsPerTime);
						// A negative quotient flips both duration and rate, so the duration is
						// never negative. Example: 10 units at -2 give -5, stored as duration 5
						// and rate 2.
						if (newDur.compareTo(0.0) < 0) {

							newDur.setDoubleValue(0.0 - newDur.doubleValue());
							assignment.setUnitsPerTime(unitsPerTimeField,new UnitsPerTime(
											0.0 - unitsPerTime));

						}
						assignment.setDuration(durationField, newDur);
						assignment
								.setDate(
										finishField,
										ActivityAssignmentDatesUtil
												.getFinishDate(
														calFacade,
														activity
																.getActivityStatus(),
														assignment
																.getDate(startField),
														newDur,
														activity
																.getSuspendDate(),
														activity
																.getResumeDate(),
														startField == 60 ? 2
																: 1));
						break;
					}
					// When duration and rate are both zero, a duration edit made without a rate
					// edit is reverted to its original value.
					if (assignment.isFieldChanged(durationField) && !assignment.isFieldChanged(unitsPerTimeField)) {
						assignment.setValue(durationField, assignment.getOriginalValue(durationField));
					}
				}

				break;
			}

		case 31:
			{
				// Start date from the finish date and duration
				java.sql.Date startLagDate = ActivityAssignmentDatesUtil
						.getStartDate(calFacade, activity.getActivityStatus(),
								assignment.getDate(finishField),
								assignment.getDuration(durationField), activity
										.getSuspendDate(), activity
										.getResumeDate(),
								startField == 60 ? 2
										: 1);
				// The start is worked backward from the finish. If it falls before the activity's
				// date from plannedStartField, the start is kept and the finish moved forward, or
				// an error is raised when that is not allowed.
				if (compareDates(startLagDate, plannedStartDate) < 0) {
					
					if (!isStartBeforeActivityAllowed()) {
						String errMessage;
						if (startField == 34) {
							errMessage = getPTransaction().getStringLocalizer()
									.getLocalString("err.assignmentplannedstartcantbeearlierthanactivityplannedstart");
						} else {
							errMessage = getPTransaction().getStringLocalizer()
									.getLocalString("err.assignmentremainstartcantbeearlierthanactivityremainstart");
						}
						throw new BusinessRuleException(errMessage);
					} 
					assignment.setDate(finishField, ActivityAssignmentDatesUtil
							.getFinishDate(calFacade, activity.getActivityStatus(),
									assignment.getDate(startField), assignment
											.getDuration(durationField), activity
											.getSuspendDate(), activity
											.getResumeDate(),
											startField == 60 ? 2
													: 1));
				} 
				else {
					assignment.setDate(startField, startLagDate);
				}

				// The remaining call passes 65, and its lag goes through setRemainingLag instead
				// of being written as a duration field.
				if (altDurationField == 65) {
					// start lag
					setRemainingLag(
							assignment,
							ActivityAssignmentDatesUtil
									.getDuration(
											calFacade,
											activity.getActivityStatus(),
											plannedStartDate,
											assignment.getDate(startField),
											activity.getSuspendDate(),
											activity.getResumeDate(),
											startField == 60 ? 2
													: 1));
				} else {
					assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
									calFacade,
									activity.getActivityStatus(),
									plannedStartDate,
									assignment.getDate(startField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == 60 ? 2
											: 1)
									 );
				}
				break;
			}

		case 32:
			// Figure finish date
			assignment.setDate(
					finishField,
					ActivityAssignmentDatesUtil
							.getFinishDate(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDuration(durationField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == 60 ? 2
											: 1)
								 );
		
			break;

		case 33:
			// Calc duration from start and finish date.
			Duration duration2 = ActivityAssignmentDatesUtil
					.getDuration(
							calFacade,
							activity.getActivityStatus(),
							assignment.getDate(startField),
							assignment.getDate(finishField),
							activity.getSuspendDate(),
							activity.getResumeDate(),
							startField == 60 ? 2
									: 1)
							 ;
			assignment.setDuration(durationField, duration2);
			break;


		case 34:


			if (altDurationField == 65) {
				// start lag
				setRemainingLag(
						assignment,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										plannedStartDate,
										assignment.getDate(startField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == 60 ? 2
												: 1));
			} else {
				assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
								calFacade,
								activity.getActivityStatus(),
								plannedStartDate,
								assignment.getDate(startField),
								activity.getSuspendDate(),
								activity.getResumeDate(),
								startField == 60 ? 2
										: 1)
								 );
			}


			assignment.setDate(
					finishField,
					ActivityAssignmentDatesUtil
							.getFinishDate(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDuration(durationField),
									null,
									null,
									startField == 60 ? 2
											: 1)
						);

			break;

		case 35:
			if (altDurationField == 65) {
				// start lag
				setRemainingLag(
						assignment,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										plannedStartDate,
										assignment.getDate(startField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == 60 ? 2
												: 1));
			} else {
				assignment.setDuration(altDurationField,ActivityAssignmentDatesUtil.getDuration(
								calFacade,
								activity.getActivityStatus(),
								plannedStartDate,
								assignment.getDate(startField),
								activity.getSuspendDate(),
								activity.getResumeDate(),
								startField == 60 ? 2
										: 1)
								 );
			}

			assignment.setDuration(
					durationField,
					ActivityAssignmentDatesUtil
							.getDuration(
									calFacade,
									activity.getActivityStatus(),
									assignment.getDate(startField),
									assignment.getDate(finishField),
									activity.getSuspendDate(),
									activity.getResumeDate(),
									startField == 60 ? 2
											: 1)
						 );
			break;

		// This rule calculates the start date from the start lag, then the finish date.
		case 36:
			{
				Object startLag = null;
				Duration activityDuration;
				if (altDurationField == 65) {
					activityDuration = getRemainingLagByStatus(assignment);
				} else {
					activityDuration = assignment.getDuration(altDurationField);
				}
				// The lag is added to the activity's date on the calendar, then moved to the next
				// working start, so the assignment never starts in non-working time.
				assignment.setDate(startField, CalendarUtil.getNextWorkingStartDate(calFacade, CalendarUtil.getFinishDate(calFacade, plannedStartDate, activityDuration)));
				assignment.setDate(
						finishField,
						ActivityAssignmentDatesUtil
								.getFinishDate(
										calFacade,
										activity.getActivityStatus(),
										assignment.getDate(startField),
										assignment.getDuration(durationField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == 60 ? 2
												: 1)
							);
				break;
			}

		// This rule calculates the start date from the start lag, then the duration.
		case 37:
			{
				Object startLag = null;
				Duration activityDuration;
				if (altDurationField == 65) {
					activityDuration = getRemainingLagByStatus(assignment);
				} else {
					activityDuration = assignment.getDuration(altDurationField);
				}
				assignment.setDate(startField, CalendarUtil.getNextWorkingStartDate(calFacade, CalendarUtil.getFinishDate(calFacade, plannedStartDate, activityDuration)));

				assignment.setDuration(
						durationField,
						ActivityAssignmentDatesUtil
								.getDuration(
										calFacade,
										activity.getActivityStatus(),
										assignment.getDate(startField),
										assignment.getDate(finishField),
										activity.getSuspendDate(),
										activity.getResumeDate(),
										startField == 60 ? 2
												: 1)
							 );
				break;
			}

		default:
			break;
		}
	}
		
}
