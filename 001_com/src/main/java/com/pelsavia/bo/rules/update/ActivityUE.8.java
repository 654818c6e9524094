package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ActivityUE extends ActivityAssignmentCommonUE {
	static BitSet fieldBits = new BitSet();
	static Set<String> fieldNames = new TreeSet<>();
	static DurationType defaultDurationType = DurationType.FIXED_DURATION;
	// Secondary constraint types allowed for each primary constraint type
	static Map<ConstraintType, Set<ConstraintType>> compatibleConstraintTypes = new EnumMap<>(ConstraintType.class);

	/**
	 * Keeps the assignment's actual finish in step with the activity's
	 * actual finish. A null activity actual finish clears the assignment's
	 * actual finish; otherwise the assignment follows the activity only when
	 * it matched the activity before or drives the activity dates, and it
	 * never ends after the activity's actual finish.
	 *
	 * @param activity  activity whose actual finish is followed.
	 * @param assignment The assignment to sync actualFinish.
	 */
	private void syncAssignmentActualFinish(Activity activity, Assignment assignment) throws PhoenixException {
        Date newActualFinish = activity.getActualFinish();

        if (newActualFinish != null) {
        	Date oldAssignmentActualFinish = (Date) assignment.getOriginalValue(53);
        	Date oldActualFinish = (Date) activity.getOriginalValue(60);
        	// The assignment follows the activity when their original actual finishes were equal,
        	// when both were null, or when the assignment drives the activity dates. Any other
        	// assignment is left untouched.
        	if ((oldAssignmentActualFinish != null && oldActualFinish != null &&
        		 compareDates(oldAssignmentActualFinish, oldActualFinish) == 0) ||
        		(oldAssignmentActualFinish == null && oldActualFinish == null) ||
        		assignment.getDriveActivityDates())
        	{
	        	// The activity's actual finish moved later than a previously set value. Only this
	        	// case extends the assignment; every other case falls through to clamping.
	        	if (oldActualFinish != null &&
	            	compareDates(newActualFinish, oldActualFinish) > 0)
	        	{
	        		// The assignment moves forward only if it had not finished before the
	        		// activity's old actual finish. An assignment that finished earlier keeps its
	        		// own date.
	        		if (oldAssignmentActualFinish == null ||
	        			compareDates(oldAssignmentActualFinish, oldActualFinish) >= 0)
	        		{
	        			assignment.setActualFinish(new EndDate(newActualFinish));
	        		}
	        	} else {
		        	// When neither side had an actual finish before, the assignment takes the new
		        	// activity actual finish only if their original remaining finishes matched.
		        	if (oldAssignmentActualFinish == null && oldActualFinish == null)
		        	{
		        		Date oldAssignmentRemainingFinish = (Date) assignment.getOriginalValue(61);
		        		Date oldActivityRemainingFinsih = (Date) activity.getOriginalValue(74);
		        		if (compareDates(oldAssignmentRemainingFinish, oldActivityRemainingFinsih) == 0) {
		        			assignment.setActualFinish(new EndDate(newActualFinish));
		        		}
		        	}

	        		// This runs after the branch above, so it also caps a date set there. An
	        		// assignment actual finish that is null or later than the activity's is pulled
	        		// back to the activity's actual finish.
	        		Date newAssignmentActualFinish = assignment.getActualFinish();
		        	if (newAssignmentActualFinish == null ||
		        		compareDates(newAssignmentActualFinish, newActualFinish) > 0)
		        	{
		        		assignment.setActualFinish(new EndDate(newActualFinish));
		        	}
	        	}
        	}
        } else {
            // Clearing the activity's actual finish always clears the assignment's, whatever the
            // assignment held before.
            assignment.setActualFinish(null);
        }
	}

	/**
	 * Pick start date to use in forward pass
	 * @param activity  Forward Pass computation data
	 */
    private Date pickForwardStart(Activity activity) throws PhoenixException {
		return pickStart(activity, true);
	}

	/**
	 * Pick start date to use in forward or backward pass
	 *
	 */
	private Date pickStart(Activity activity, boolean bForwardPass) throws PhoenixException {
		// A not-started activity has no actual start, so the forward pass uses the remaining start
		// and the backward pass uses the late start. Started activities use the actual start in
		// both passes.
		if (activity.getActivityStatus() == ActivityStatus.NOT_STARTED) {
			if (!bForwardPass)
				return activity.getLateStart();
			return activity.getRemainingStart();
		} else {
			return activity.getActualStart();
		}
	}

    private Date pickForwardFinish(Activity activity) throws PhoenixException {
        return pickFinish(activity, true);
	}

	/**
	 * Pick finish date to use in forward or backward pass
	 *
	 * @param activity  Forward Pass computation data
	 * @returns End time to use
	 */
	private Date pickFinish(Activity activity, boolean bForwardPass) throws PhoenixException {
		// A completed activity uses its actual finish in both passes. It is checked first so that
		// late and remaining finish are never used for it.
		if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
			return activity.getActualFinish();
		}
		if (!bForwardPass) return activity.getLateFinish();
		return activity.getRemainingFinish();
	}

	/**
	 * Verify that the activity and constraint data agree.
	 */
	private boolean validateConstraint(Activity activity) throws PhoenixException {
		// When constraint checking is disabled, every constraint is accepted without reading any
		// dates.
		if (!constraintCheckEnabled) return true;
        ConstraintType constraintType = activity.getConstraintType();
        if (constraintType == ConstraintType.NULL ||
            constraintType == ConstraintType.AS_LATE_AS_POSSIBLE) {
			return true;
		}
		// A null data date skips each check below, so the method then returns true.
		Date date = getDataDate(activity);
		Date constraintDate = activity.getConstraintDate();

		// This is a separate copy of the constraint date, used only by the finish-type checks.
		// Start-type checks compare the original object. Both hold the same instant.
		Date date1 = new Date(constraintDate.getTime());

        ActivityStatus activityStatus = activity.getActivityStatus();
        // For a not-started activity, a constraint date before the data date is rejected for every
        // on, on-or-before and mandatory type. On-or-after types are never rejected.
        if (activityStatus == ActivityStatus.NOT_STARTED) {
            if (constraintType == ConstraintType.START_ON) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemuststart");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.START_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemuststartbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustend");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustendbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_START) {
                if (date != null &&
                		compareDates(constraintDate, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatory");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatoryearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            }
        } else if (activityStatus == ActivityStatus.IN_PROGRESS) {
            if (constraintType == ConstraintType.FINISH_ON) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypeendearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.FINISH_ON_OR_BEFORE) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemustendbefore");
                    throw new BOFieldException("ConstraintType", localString);
                }
            } else if (constraintType == ConstraintType.MANDATORY_FINISH) {
                if (date != null &&
                		compareDates(date1, date) < 0) {
                    String localString = getPTransaction().getStringLocalizer().getLocalString("err.constrainttypemandatoryearly");
                    throw new BOFieldException("ConstraintType", localString);
                }
            }
        }

		// The method either returns true or throws a BOFieldException on the ConstraintType field,
		// so callers need not test for false.
		return true;
    }

    /**
     * Set actuals on percentage change
     *
     * @param activity  Activity to set actuals on
     */
    public void setActivityActualsOnPctChange(Activity activity)
        throws PhoenixException {
        // Actuals are derived from percent complete only when the activity links percent complete
        // to actuals.
        if (isActivityLinkPctToActual(activity)) {
        	if (activity.isFieldChanged(119) &&
        		activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        		// An actual is derived only for a resource type that has no assignment on the
        		// activity. Assigned types keep the values from their assignments.
        		if (!hasResourceType(ResourceType.LABOR)) {
        			activity.setActualLaborUnits(activity.getPlannedLaborUnits());
        			activity.setActualLaborCost(activity.getPlannedLaborCost());
        		}
        		if (!hasResourceType(ResourceType.NONLABOR)) {
        			activity.setActualNonLaborUnits(activity.getPlannedNonLaborUnits());
        			activity.setActualNonLaborCost(activity.getPlannedNonLaborCost());
        		}
            	if (!hasResourceType(ResourceType.MATERIAL)) {
            		activity.setActualMaterialCost(activity.getPlannedMaterialCost());
            	}
        	} else if (activity.getActivityStatus() == ActivityStatus.IN_PROGRESS) {
                // A null percent complete counts as zero, so the derived actuals become zero
                // rather than failing.
                Percent p = computePercentComplete(activity);
        		if (p == null) p = Percent.ZERO_PERCENT;
        		    // Compute actual units/costs.
                if (!hasResourceType(ResourceType.LABOR)) {
                    // Actual fields changed explicitly in this edit are kept. Only unchanged
                    // fields are recomputed as planned × percent, e.g. 40 planned units × 0.25
                    // gives 10.
                    if (!activity.isFieldChanged(63)) {
                	    activity.setActualLaborUnits(new Unit(activity.getPlannedLaborUnits().doubleValue() * p.doubleValue()));
                    }
                    if (!activity.isFieldChanged(66)) {
                	    activity.setActualLaborCost(new Cost(activity.getPlannedLaborCost().doubleValue() * p.doubleValue()));
                    }
        		}
                if (!hasResourceType(ResourceType.NONLABOR)) {
                    if (!activity.isFieldChanged(64)) {
                	    activity.setActualNonLaborUnits(new Unit(activity.getPlannedNonLaborUnits().doubleValue() * p.doubleValue()));
                    }
                    if (!activity.isFieldChanged(67)) {
                	    activity.setActualNonLaborCost(new Cost(activity.getPlannedNonLaborCost().doubleValue() * p.doubleValue()));
                    }
        		}
                if (!hasResourceType(ResourceType.NONLABOR)) {
                    if (!activity.isFieldChanged(68)) {
                        activity.setActualMaterialCost(new Cost(activity.getPlannedMaterialCost().doubleValue() * p.doubleValue()));
                    }
                }
        	}
        }
    }

    private void updateAssignmentActualUnits(Activity activity) throws PhoenixException {
        // Activity-level actuals are set first. Each current assignment then gets planned units ×
        // the same percent complete, with null planned units treated as zero.
        setActivityActualsOnPctChange(activity);
        
        Percent p = computePercentComplete(activity);
        if (p == null) {
        	p = Percent.ZERO_PERCENT;
        }      
            
        Unit plannedUnits;
        for (Assignment assignment : currentAssignments) {
            plannedUnits = assignment.getPlannedUnits();
            if (plannedUnits == null) {
                plannedUnits = Unit.ZERO_UNIT;
            }
            
            assignment.setActualUnits(new Unit(plannedUnits.doubleValue() * p.doubleValue()));
        }
    }

	// Any type other than labor is matched against nonlabor assignments
	private boolean hasResourceType(ResourceType type) throws PhoenixException {
		// The answer is true as soon as one current assignment matches. With no current
		// assignments it is false, so every type counts as unassigned.
		for (Assignment assignment : currentAssignments) {
			if (type == ResourceType.LABOR) {
				if (assignment.getResourceType() == ResourceType.LABOR) return true;
			} else {
				if (assignment.getResourceType() == ResourceType.NONLABOR) return true;
			}
		}
		return false;
	}

	private static boolean isStartConstraint(ConstraintType ct) {
		return (ct == ConstraintType.START_ON ||
                ct == ConstraintType.START_ON_OR_AFTER ||
                ct == ConstraintType.START_ON_OR_BEFORE ||
                ct == ConstraintType.MANDATORY_START);
	}

	private static boolean isFinishConstraint(ConstraintType ct) {
		return (ct == ConstraintType.FINISH_ON ||
				ct == ConstraintType.FINISH_ON_OR_AFTER ||
                ct == ConstraintType.FINISH_ON_OR_BEFORE ||
                ct == ConstraintType.MANDATORY_FINISH);
	}

	@Override
	protected void prepareRowValidation(BusinessObject bo) throws PhoenixException {
		Activity activity = (Activity)bo;

		// The weight is forced to zero only when field 29 changed on a milestone. An existing
		// weight on an unchanged record stays as it is.
		if (activity.isFieldChanged(29) &&
		    isMilestone(activity) && DoubleType.GT(activity.getEstimatedWeight(), 0d))
		{
			// Milestones cannot have an estimated weight > 0
			activity.setEstimatedWeight(0d);
		}

        if (activity.fieldExists(ActivityDef.FLD_ActivityStatus)) {
            // A completed activity has no remaining work. Remaining dates are cleared and
            // remaining costs and units set to zero before the later date checks run.
            if (activity.getActivityStatus() == ActivityStatus.COMPLETED) {
        		activity.setRemainingStart(null);
        		activity.setRemainingFinish(null);
        		activity.setRemainingLaborCost(Cost.ZERO_COST);
        		activity.setRemainingLaborUnits(Unit.ZERO_UNIT);
        		activity.setRemainingNonLaborCost(Cost.ZERO_COST);
        		activity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);
        		activity.setRemainingMaterialCost(Cost.ZERO_COST);

        		activity.resetField(133);
        		activity.resetField(131);
        		activity.resetField(132);
        		activity.resetField(129);
      		}
        }

		if (activity.isFieldChanged(119) &&
			activity.getActivityStatus() == ActivityStatus.NOT_STARTED)
		{
			activity.setActualLaborUnits(Unit.ZERO_UNIT);
			activity.setActualNonLaborUnits(Unit.ZERO_UNIT);
		}

		// Only a completed activity may carry field 62. For other statuses it is reset on every
		// validation.
		if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
			activity.resetField(62);
			if (activity.isFieldChanged(77) &&
				activity.getRemainingDuration() == null)
			{
				activity.resetField(77);
			}
		}

		// Make sure that actual finish is not before actual start
		if ((activity.isFieldChanged(59) ||
			 activity.fieldExists(ActivityDef.FLD_ActualStart)) &&
		    (activity.isFieldChanged(60) ||
			 activity.fieldExists(ActivityDef.FLD_ActualFinish)) &&
		    activity.getActualStart() != null &&
		    activity.getActualFinish() != null &&
		    compareDates(activity.getActualFinish(), activity.getActualStart()) < 0)
		{
			// An actual finish before the actual start is moved up to the start. For example,
			// start on the 10th and finish on the 8th gives a finish on the 10th. The same rule
			// follows for planned, remaining and overall dates.
			activity.setActualFinish(new EndDate(activity.getActualStart()));
		}

		// Make sure planned finish is not before planned start
		if ((activity.isFieldChanged(48) ||
			 activity.fieldExists(ActivityDef.FLD_PlannedStart)) &&
		    (activity.isFieldChanged(49) ||
			 activity.fieldExists(ActivityDef.FLD_PlannedFinish)) &&
		    activity.getPlannedStart() != null &&
		    activity.getPlannedFinish() != null &&
		    compareDates(activity.getPlannedFinish(), activity.getPlannedStart()) < 0)
		{
			activity.setPlannedFinish(new EndDate(activity.getPlannedStart()));
		}

		// Make sure remaining finish is not before remaining start
		if ((activity.isFieldChanged(73) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingStart)) &&
		    (activity.isFieldChanged(74) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingFinish)) &&
		    activity.getRemainingStart() != null &&
		    activity.getRemainingFinish() != null &&
		    compareDates(activity.getRemainingFinish(), activity.getRemainingStart()) < 0)
		{
			activity.setRemainingFinish(new EndDate(activity.getRemainingStart()));
		}

		// Make sure finish date is not before start date
		if ((activity.isFieldChanged(103) ||
			 activity.fieldExists(ActivityDef.FLD_StartDate)) &&
		    (activity.isFieldChanged(104) ||
			 activity.fieldExists(ActivityDef.FLD_FinishDate)) &&
		    activity.getStartDate() != null &&
		    activity.getFinishDate() != null &&
		    compareDates(activity.getFinishDate(), activity.getStartDate()) < 0)
		{
			activity.setFinishDate(new EndDate(activity.getStartDate()));
		}

		// Ignore at completion duration when remaining duration is greater
		if ((activity.isFieldChanged(110) ||
			 activity.fieldExists(ActivityDef.FLD_AtCompletionDuration)) &&
			(activity.isFieldChanged(77) ||
			 activity.fieldExists(ActivityDef.FLD_RemainingDuration)) &&
			activity.getAtCompletionDuration() != null &&
			activity.getRemainingDuration() != null &&
			activity.getRemainingDuration().doubleValue() > activity.getAtCompletionDuration().doubleValue())
		{
			// The at-completion duration is dropped rather than the remaining duration when the
			// remaining duration is larger.
			activity.resetField(110);
		}

		if ((activity.isFieldChanged(26) ||
			 activity.fieldExists(ActivityDef.FLD_ActivityType)) &&
			(activity.isFieldChanged(62) ||
		     activity.fieldExists(ActivityDef.FLD_ActualDuration)))
		{
			ActivityType actType = activity.getActivityType();
			if (actType == ActivityType.WBS_SUMMARY ||
				actType == ActivityType.LEVEL_OF_EFFORT)
			{
				activity.setActualDuration(null);
			}

			// This clears the actual duration for any status other than completed, even for types
			// not listed above.
			if (activity.getActivityStatus() != ActivityStatus.COMPLETED) {
				activity.setActualDuration(null);
			}
		}

		if (activity.fieldExists(ActivityDef.FLD_ActivityType)) {
			ActivityType at = activity.getActivityType();
			if (at == ActivityType.LEVEL_OF_EFFORT ||
				at == ActivityType.WBS_SUMMARY)
			{
				// Clear constraints on level of effort and WBS summary activities
				activity.resetField(124);
				activity.resetField(125);
				activity.resetField(239);
				activity.resetField(238);
			}

			// Start constraints are not allowed on finish milestones, nor finish
			// constraints on start milestones
			if (activity.isFieldChanged(124)) {
				// The && binds tighter than ||. A start constraint is rejected only on a finish
				// milestone, and a finish constraint only on a milestone. The paired date field is
				// reset with the type.
				ConstraintType ct = activity.getConstraintType();
				if (at == ActivityType.FINISH_MILESTONE &&
					isStartConstraint(ct) ||
					at == ActivityType.MILESTONE &&
					isFinishConstraint(ct))
				{
					activity.resetField(124);
					activity.resetField(125);
				}
			}

			if (activity.isFieldChanged(239)) {
				ConstraintType ct = activity.getConstraintType2();
				if (at == ActivityType.FINISH_MILESTONE &&
					isStartConstraint(ct) ||
					at == ActivityType.MILESTONE &&
					isFinishConstraint(ct))
				{
					activity.resetField(239);
					activity.resetField(238);
				}
			}

			if (activity.isFieldChanged(107) &&
				(at == ActivityType.LEVEL_OF_EFFORT || at == ActivityType.WBS_SUMMARY ||
				 at == ActivityType.FINISH_MILESTONE || at == ActivityType.MILESTONE))
			{
				activity.resetField(107);
			}
		}

        // Milestones should not have an actual duration
		if (activity.isFieldChanged(62) &&
			isMilestone(activity))
        {
			activity.resetField(62);
        }

		// Milestones keep the default duration type
		if (activity.isFieldChanged(121) &&
			isMilestone(activity) &&
			activity.getDurationType() != defaultDurationType)
		{
			activity.setDurationType(defaultDurationType);
		}

		// Discard expected finish dates before the calendar base date.
		// Note that nulls are allowed.
		if (activity.isFieldChanged(107) &&
			activity.getExpectFinishDate() != null &&
			compareDates(activity.getExpectFinishDate(), CalendarUtil.DELPHI_BASE_TIME_CAL.getTime()) < 0)
		{
			activity.resetField(107);
		}

		// The secondary constraint is invalid if a fixed date constraint is
		// in the primary, if it equals the primary, or if it is not allowed
		// together with the primary.
		if (activity.isFieldChanged(239)) {
			ConstraintType ct2 = activity.getConstraintType2();
			// Fixed-date secondary types skip these checks. Otherwise the secondary type is
			// compared with the primary from this edit, or with the original primary when the
			// primary did not change.
			if (!isFixedDateConstraint(ct2)) {
		        ConstraintType ct = null;

		        if (activity.isFieldChanged(124)) {
		        	ct = activity.getConstraintType();
		        } else {
		        	ct = (ConstraintType) activity.getOriginalValue(124);
		        }

		        // The secondary type is cleared when the primary is fixed-date or both types are
		        // the same.
		        if (isFixedDateConstraint(ct) || ct2 == ct) {
					activity.setConstraintType2(ConstraintType.NULL);
		        } else {
		        	Set<ConstraintType> allowedTypes = compatibleConstraintTypes.get(ct);
		        	// The secondary type is also cleared when the primary has no entry in
		        	// compatibleConstraintTypes, or its set does not contain the secondary.
		        	if (allowedTypes == null || !allowedTypes.contains(ct2)) {
		        		activity.setConstraintType2(ConstraintType.NULL);
		        	}
		        }
			}
		}

		if (activity.isFieldChanged(125)) {
			ConstraintType ct = activity.getConstraintType();
			// The primary's field 125 is dropped for a fixed-date or as-late-as-possible primary.
			// The secondary's field 238 is dropped for fixed-date and both mandatory types.
			if (isFixedDateConstraint(ct) || 
				ConstraintType.AS_LATE_AS_POSSIBLE == ct)
			{
				activity.resetField(125);
			}
        }

		if (activity.isFieldChanged(238)) {
			ConstraintType ct2 = activity.getConstraintType2();
			if (isFixedDateConstraint(ct2) || 
				ConstraintType.MANDATORY_START == ct2 ||
				ConstraintType.MANDATORY_FINISH == ct2)
			{
				activity.resetField(238);
		     }
		}

		if (!bypassRules) {
			// Reset costs to zero when the project's default cost per quantity is zero
			Projwbs projwbs = getProjectWbs(activity);
			// A null or zero project default cost per quantity zeroes every cost of a resource
			// type that has no assignments of that type.
			if (projwbs.getProjectDefaultCostPerQty() == null ||
				projwbs.getProjectDefaultCostPerQty().compareTo(Cost.ZERO_COST) == 0)
		    {
				if (!hasAssignmentsOfType(activity, ResourceType.NONLABOR)) {
			    	activity.setActualNonLaborCost(Cost.ZERO_COST); // Actual Non Labor Cost
			    	activity.setActualThisPeriodNonLaborCost(Cost.ZERO_COST);
			   	    activity.setPlannedNonLaborCost(Cost.ZERO_COST); // Planned Non Labor Cost
			   	    activity.setAtCompletionNonLaborCost(Cost.ZERO_COST); // Non Labor At Completion Cost
			   	    activity.setRemainingNonLaborCost(Cost.ZERO_COST);	// Non labor Remaining Cost
				}
				
				if (!hasAssignmentsOfType(activity, ResourceType.LABOR)) {
			    	activity.setActualLaborCost(Cost.ZERO_COST); // Actual Labor Cost
			    	activity.setActualThisPeriodLaborCost(Cost.ZERO_COST);
				    activity.setPlannedLaborCost(Cost.ZERO_COST); // Planned Labor Cost
				    activity.setAtCompletionLaborCost(Cost.ZERO_COST); // Labor At Completion Cost
		            activity.setRemainingLaborCost(Cost.ZERO_COST); // Labor Remaining Cost
				}
			}
			
			// An activity with actuals or assignments cannot become a milestone;
			// it keeps its previous type.
			if (!wasMilestone(activity) && isMilestone(activity)) {
				Assignment[] assignments = getAssignments(activity);
				if (hasActualUnits(activity, false) ||
					assignments != null && assignments.length > 0)
				{
					ActivityType at = (ActivityType) activity.getOriginalValue(26);					
					activity.setActivityType(at);
				}		            			            
			}			
		}

		if (!bypassRules) {
			DurationType dt = activity.getDurationType();
			// Once any assignment has a curve, a change to a duration type other than fixed
			// duration or fixed duration and units reverts to the original type.
			if (activity.isFieldChanged(121) &&
				dt != DurationType.FIXED_DURATION &&
				dt != DurationType.FIXED_DURATION_AND_UNITS &&
				hasResourceCurve(activity))
			{
				// If resource curve is present disallow duration type to
				// be changed
				DurationType oldDT = (DurationType) activity.getOriginalValue(121);
				activity.setDurationType(oldDT);
			}

	        // Pre-compute the remaining start.
		    if (activity.fieldExists(ActivityDef.FLD_RemainingStart) &&
		    	activity.getRemainingStart() != null)
		    {
		    	BeginDate remainingStart = activity.getRemainingStart();
		    	BeginDate actualStart = activity.getActualStart();

				// Actual start takes precedence
				if (actualStart != null && remainingStart.before(actualStart)) {
					remainingStart = actualStart;
				}

				activity.setValue(73, remainingStart, true);
				activity.resetField(103);
				// When the remaining start is set but field 74 is unchanged and the remaining
				// duration is null, the duration becomes zero.
				if (!activity.isFieldChanged(74) &&
					activity.fieldExists(ActivityDef.FLD_RemainingDuration) &&
				    activity.getRemainingDuration() == null)
				{
					activity.setRemainingDuration(Duration.ZERO_DURATION);
				}
		    }
		}

		// Discard a remaining finish that lies before the actual start
		if (activity.isFieldChanged(74) && 
			activity.getRemainingFinish() != null)
		{
        	EndDate remainingFinish = activity.getRemainingFinish();
        	
        	BeginDate actualStart = activity.getActualStart();
        	// A remaining finish before the actual start is discarded rather than adjusted. This
        	// runs whether or not bypassRules is set.
        	if (actualStart != null && remainingFinish.before(actualStart)) {
       			activity.resetField(74);
       		}
        }
	}

	/**
	 * Does curve assigned to any assignments?
	 *
	 * @param activity Activity
	 * @return True if curve is present
	 */
	private boolean hasResourceCurve(Activity activity) throws PhoenixException {
		boolean hasCurve = false;
		Assignment[] assignments = getAssignments(activity);
		for (Assignment assign : assignments) {
			if (assign.getCurveId() != null) {
				hasCurve = true;
				break;
			}
		}

		return hasCurve;
	}

	@Override
	public void doPostCommit(BusinessObject bo) throws PhoenixException {
		// Activity code assignments are updated before the inherited post-commit work runs.
		updateActivityCodeAssignments(bo);

		super.doPostCommit(bo);
	}
}
