package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.calendar.ServerSideCalendarFacade;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.BitSet;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ActivityUE extends ActivityAssignmentCommonUE
{
    /**
     * Validates Suspend and Resume date
     * 1 - Suspend can only be set in Task and Resource Dependent acitivty
     * 2 - Suspend needs an Actual start unless the activity has started
     * 3 - Suspend can't earlier than existing Actual start
     * 4 - Suspend must be set if Resume is defined
     * 5 - Resume earlier than Suspend
     * 6 - Resume later than Actual finish
     * @throws PhoenixException
     */
    private BOFieldException validateSuspendResume(Activity pActivity,
                                                BOFieldException pBOFE)
        throws PhoenixException
    {
        BeginDate actualStart;
        EndDate actualFinish;
        java.util.Date suspend = pActivity.getSuspendDate();

        if(suspend != null)
        {
            //1
            ActivityType at = pActivity.getActivityType();
            if(at != ActivityType.TASK_DEPENDENT &&
               at != ActivityType.RESOURCE_DEPENDENT)
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.invalid_suspend_context"));
            }

            actualStart = pActivity.getActualStart();
            // An activity that is in progress or completed may be suspended without an actual
            // start; only a not-started activity with no actual start is rejected.
            if (actualStart == null &&
                                       pActivity.getActivityStatus() ==
                                       ActivityStatus.NOT_STARTED )
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.suspend_requires_actual"));


            }
            // Equal dates pass; only a suspend strictly before the actual start is an error.
            if(actualStart != null &&  suspend.before(actualStart))
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.suspend_earlier_than_actual"));
            }
        }
        else
        {
            // When there is no suspend date and field 108 changed, the resume date is cleared so a
            // resume is never left without a suspend. If field 108 did not change, an existing
            // resume is kept and reported by check 4 below.
            if(pActivity.isFieldChanged(108))
            {
                pActivity.setResumeDate(null);
            }
        }


        // Read after the possible clearing above, so a resume cleared there is not validated.
        java.util.Date Resume = pActivity.getResumeDate();
        actualFinish = pActivity.getActualFinish();
        if(Resume != null)
        {
            //4
            if(suspend == null)
            {
                // This error is reported on SuspendDate, not ResumeDate, because the missing value
                // is the suspend date.
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.resume_required_suspend"));
            }
            //5
            else if(Resume.before(suspend))
            {
                pBOFE =
                        BOFieldException.addFieldError(pBOFE,
                                                       "SuspendDate",
                                                       getPTransaction().
                                                           getStringLocalizer().
                                                           getLocalString(
                                "err.resume_earlier_than_suspend"));
            }

            //6
            if(actualFinish != null)
            {
                if (Resume.after(actualFinish))
                {
                  pBOFE =
                          BOFieldException.addFieldError(pBOFE,
                                                         "ResumeDate",
                                                         getPTransaction().
                                                         getStringLocalizer().
                                                                 getLocalString(
                                  "err.resume_later_than_actualfinish"));
                }
            }
        }

        // Null is returned when no check failed and nothing was passed in; otherwise all field
        // errors gathered so far.
        return pBOFE;
    }

    /**
     * Checks the fields of the activity to see if any of them have changes.
     * If they have it calls appropriate rules
     * to either calculate some dependent field(s) or to resolve the concurrency
     * dependencies among the fields.
     *
     * @param pActivity The activity object to be processed.
     * @throws PhoenixException
     */
    private void processChangedFields(Activity pActivity) throws PhoenixException
    {
      // The order of these checks matters: later rules read fields that earlier rules may already
      // have rewritten in this pass, so moving a block can change the derived values.
      if(pActivity.isFieldChanged(151))
      {
        clearMissingPrimaryResource(pActivity);
      }
      if (pActivity.isFieldChanged(119))
      {
        revertActivityStatus(pActivity);
      }

      if(pActivity.isFieldChanged(26))
      {
          handleMilestoneToggle(pActivity);
      }

      if (pActivity.isFieldChanged(15))
      {
          adjustActivityDates(pActivity);
      }
      if (pActivity.isFieldChanged(124))
      {
          validateConstraintType(pActivity);
      }

      if (pActivity.isFieldChanged(239))
      {
          handleSecondaryConstraintChange(pActivity);
      }

      if (pActivity.isFieldChanged(125))
      {
          handleConstraintDateChange(pActivity);
      }

      if (pActivity.isFieldChanged(133))
      {
          syncPercentCompleteFields(pActivity);
      }

      if (pActivity.isFieldChanged(129))
      {
          syncPhysicalPercentComplete(pActivity);
      }

      if(pActivity.isFieldChanged(131))
      {
          updateRemainingFromDurationPercent(pActivity);
      }
      if(pActivity.isFieldChanged(132))
      {
          updateRemainingUnitsFromPercent(pActivity);
      }
      if(pActivity.isFieldChanged(121))
      {
          handleDurationTypeChange(pActivity);
      }
      if(pActivity.isFieldChanged(111))
      {
          computeRemainingLaborUnits(pActivity);
      }
      if(pActivity.isFieldChanged(114))
      {
          computeRemainingLaborCost(pActivity);
      }
      if(pActivity.isFieldChanged(112))
      {
          computeRemainingNonLaborUnits(pActivity);
      }
      if(pActivity.isFieldChanged(115))
      {
          computeRemainingNonLaborCost(pActivity);
      }

      if(pActivity.isFieldChanged(110))
      {
          // The finish is derived from field 110 only when field 77 was not also changed in this
          // update; otherwise the rule for field 77 further down derives the dates.
          if(!pActivity.isFieldChanged(77))
          {
              getRemainingFinishForDriving(pActivity);
          }
      }

      if(pActivity.isFieldChanged(59))
        adjustActualStart(pActivity);
      if(pActivity.isFieldChanged(48))
        computePlannedFinish(pActivity);

      if(pActivity.isFieldChanged(73))
      {
          // The finish is computed here only when field 74 did not also change, leaving the dates
          // to the rule for field 74 below.
          if(!pActivity.isFieldChanged(74))
              computeRemainingFinish(pActivity);
      }

      if(pActivity.isFieldChanged(50))
        derivePlannedDates(pActivity);
      if(pActivity.isFieldChanged(77))
        deriveRemainingDates(pActivity);

      if(pActivity.isFieldChanged(49))
          deriveMilestoneStart(pActivity);

      if(pActivity.isFieldChanged(74))
          updateActualsOnStatusChange(pActivity);
      if(pActivity.isFieldChanged(60))
          adjustActualFinish(pActivity);
      if(pActivity.isFieldChanged(62))
          deriveActualDates(pActivity);

      if(pActivity.isFieldChanged(107))
        clearFinishDateIfCompleted(pActivity);

      if(pActivity.isFieldChanged(70))
          updateActualLaborCost(pActivity);
      if(pActivity.isFieldChanged(163))
          updateActualLaborUnits(pActivity);
      if(pActivity.isFieldChanged(71))
          updateActualNonLaborCost(pActivity);
      if(pActivity.isFieldChanged(164))
          adjustActualNonLaborUnits(pActivity);

      if(pActivity.isFieldChanged(66))
          updateRemainingLaborCost(pActivity);
      if(pActivity.isFieldChanged(63))
          updateRemainingLaborUnits(pActivity);
      if(pActivity.isFieldChanged(67))
          updateRemainingNonLaborCost(pActivity);
      if(pActivity.isFieldChanged(64))
          updateRemainingNonLaborUnits(pActivity);
      if(pActivity.isFieldChanged(68))
          updateRemainingMaterialCost(pActivity);
    }

    /**
    * Validates Activity ID field.
    * - Not null check
    * - Max length check
    */
    private BOFieldException validateActivityCode(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {
        String aid = pActivity.getActivityCode();
        // A code of only whitespace is treated the same as a missing one.
        if (aid == null || aid.trim().length() == 0)
        {
            pBOFE =
        		BOFieldException.addFieldError(pBOFE,
                                           "ActivityCode",
                                           getPTransaction().getStringLocalizer().
                                               getLocalString("err.actcode"));

        }
        else
        {
            // The limit is read from the global preferences each time. The length is measured on
            // the untrimmed code, so surrounding spaces count toward it.
            long max = getGlobalPreferences().getMaxActivityIDLength();

            if(aid.length() > max)
            {
                pBOFE = BOFieldException.addFieldError(pBOFE,
                                                       "ActivityCode",
                                                       getPTransaction().getStringLocalizer().
                                                           getFormattedLocalString("err.actcodelong",
                    new Object[] {String.valueOf(max), aid}));
            }
        }

        return pBOFE;
    }

    /**
     * Validates Activity Name field.
     * - Not null check
     */
    private BOFieldException validateActivityName(Activity pActivity,
            										  BOFieldException pBOFE)
			throws PhoenixException
	{
        String name = pActivity.getActivityName();
        // A name of only whitespace is treated the same as a missing one.
        if (name == null || name.trim().length() == 0)
        {
            pBOFE =
            	BOFieldException.addFieldError(pBOFE,
                                           "ActivityName",
                                           getPTransaction().getStringLocalizer().
                                               getLocalString("err.actname"));

        }

		return pBOFE;
	}

    /**
     * Validates Primary Resource field.
     * - Primary resource should be labor
     */
    private BOFieldException validatePrimaryResource(Activity pActivity,
                                                     BOFieldException pBOFE)
        throws PhoenixException
    {
        Resource prmRsrc =
            getResource(pActivity.getPrimaryResourceId());

        // With no primary resource found there is nothing to validate.
        if (prmRsrc == null)
        {
            return pBOFE;
        }
        if(prmRsrc != null)
        {
            ResourceType rsrcType = prmRsrc.getResourceType();
            if ( rsrcType != ResourceType.LABOR)
            {
                pBOFE =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "PrimaryResourceId",
                                          getPTransaction().
                                              getStringLocalizer().
                                              getLocalString("err.nonlaborprimrsrc"));
            }
        }

        return pBOFE;
    }

    /**
     * Restrict negative numbers to fields that participate in ETC computation.
     * - Not allowed in durationType in Fixed Unit, Fixed Unit Time for labor,
     *   Non Labor, Material when changed from Fixed Duration or
     *   Fixed Duration and Units
     */
    private BOFieldException validateDurationType(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {

        // The duration type before this update; the negative-value check applies only when
        // changing from a fixed-duration type to a fixed-units type.
        DurationType originalDurType =
                (DurationType)pActivity.getOriginalValue(121);
        DurationType durType = pActivity.getDurationType();

        if (durType == DurationType.FIXED_UNITS ||
                durType == DurationType.FIXED_UNITS_PER_TIME)
        {
            if (originalDurType == DurationType.FIXED_DURATION ||
                    originalDurType == DurationType.FIXED_DURATION_AND_UNITS)
            {

                // Any negative value among units, labor, non-labor or material produces one single
                // error, not one per kind.
                if (hasNegativeUnits(pActivity) ||
                    hasNegativeValues(pActivity, ResourceType.LABOR) ||
                    hasNegativeValues(pActivity, ResourceType.NONLABOR) ||
                    hasNegativeValues(pActivity, ResourceType.MATERIAL))
                {

                    pBOFE =
                            BOFieldException.
                                addFieldError(pBOFE,
                                              "DurationType",
                                              getPTransaction().
                                                  getStringLocalizer().
                                                  getLocalString(
                                "err.notallownegative"));
                }
            }
        }
        return pBOFE;
    }


    /**
     * Milestone activities can only have Fixed Duration type
     */
    private BOFieldException validateMilestoneDuration(Activity pActivity,
                                                       BOFieldException pBOFE)
        throws PhoenixException
    {

        // If Activity is milestone then DurationType
        // should be Fixed Duration
        if(isMilestone(pActivity))
        {
            // defaultDurationType is the static value FIXED_DURATION; a milestone with any other
            // duration type is rejected.
            if(pActivity.getDurationType() != defaultDurationType)
            {
                pBOFE =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "DurationType",
                                          getPTransaction().getStringLocalizer().
                                              getFormattedLocalString("err.acttypemilestone",
                                                new Object[] {
                                                getPTransaction().
                                                getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                                    "DurationType"),
                                                new String[] {
                                                getPTransaction().
                                                getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                                    "DurationType")
                                                }}));
            }
        }
        return pBOFE;
    }


    /**
     * Validates ActivityType field
     * - LOE cannot have a Primary Constraint
     * - WBS Summary cannot have a Primary Constraint
     * - Finish Milestones can't have a start constraint
     * - Start Milestones can't have a finish constraint
     * - Milestone can't have actual units
     * - Milestone can't have resource assignment
     * - Suspend date only for Task and Resource Dependent activities
     */
    private BOFieldException validateActivityType(Activity pActivity,
                                                  BOFieldException pBOFE)
        throws PhoenixException
    {
        String localString;

        ActivityType type     = pActivity.getActivityType();
        ConstraintType cTyp = pActivity.getConstraintType();

        // The type checks form one else-if chain, so at most one of these errors is reported per
        // call.
        if(type == null  || type == ActivityType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypenone");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if(type == ActivityType.LEVEL_OF_EFFORT &&
                cTyp != null && cTyp != ConstraintType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypeloe");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.WBS_SUMMARY &&
                 cTyp != null && cTyp != ConstraintType.NULL)
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypewbs");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.FINISH_MILESTONE &&
                 isStartConstraint(cTyp))
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypefinmile");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }
        else if (type == ActivityType.MILESTONE &&
                 isFinishConstraint(cTyp))
        {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypestartmile");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
        }

        // LOE, WBS Summary and Milestone activities can't have Expect Finish Date
        if(pActivity.getExpectFinishDate() != null)
        {
            if( isMilestone(pActivity) ||
                pActivity.getActivityType() == ActivityType.LEVEL_OF_EFFORT ||
                pActivity.getActivityType() == ActivityType.WBS_SUMMARY) {

                pBOFE  =
                        BOFieldException.
                            addFieldError(pBOFE,
                                          "ExpectFinishDate",
                                          getPTransaction().getStringLocalizer().
                                              getFormattedLocalString("err.MilestoneLevelOfEffortWBSSummaryNoExpectFinish",
                                              new String[] { getPTransaction().
                                                             getFieldTitle(ActivityDef.ACTIVITY_BO_NAME,
                                              "ExpectFinishDate")}));
            }
        }

        //  Milestone can't have actual units
        if( !wasMilestone(pActivity)   //not a previous milestone
              && isMilestone(pActivity) )  //is a current milestone
        {

          if(hasActualUnits(pActivity, false))
          {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                                                  "err.acttypemileact");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
          }

          // Milestone can't have resource assignment
          Assignment[] asgns = getAssignments(pActivity);
          // A null assignment list counts the same as an empty one.
          if(asgns != null && asgns.length > 0)
          {
            localString =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.acttypemileassign");
            pBOFE  =
                    BOFieldException.
                        addFieldError(pBOFE,
                                      ActivityDef.FLD_ActivityType,
                                      localString);
          }
      }

      // The same suspend-date rule is also checked in validateSuspendResume, so when both run the
      // error can appear twice.
      if (pActivity.getSuspendDate() != null  )
      {
          if(   type != ActivityType.TASK_DEPENDENT &&
                type != ActivityType.RESOURCE_DEPENDENT)
          {
              pBOFE =
                      BOFieldException.addFieldError(pBOFE,
                                                     "SuspendDate",
                                                     getPTransaction().
                                                         getStringLocalizer().
                                                         getLocalString(
                              "err.invalid_suspend_context"));
          }




      }

        return pBOFE;
    }

    /**
     * When the activity turns into a milestone, this rule derives its planned finish.
     * When it stops being a milestone, it resets the weight and actual units and,
     * for not started or in progress activities, the planned and remaining units,
     * durations and the actual finish that were not changed.
     * Otherwise it clears the Expect Finish Date where it is not allowed and
     * updates the dates of all assignments of the activity.
     * @throws PhoenixException
     */
    private void handleMilestoneToggle(Activity pActivity)
      throws PhoenixException
    {
      // Only a real change between milestone and non-milestone resets values; a change between two
      // non-milestone or two milestone types takes the last branch.
      if (!wasMilestone(pActivity) && isMilestone(pActivity))
      {
        getPlannedFinishForDriving(pActivity);
      }
      else if (wasMilestone(pActivity) && !isMilestone(pActivity))
      {
        pActivity.setEstimatedWeight(1.0);

        pActivity.setActualLaborUnits(Unit.ZERO_UNIT);
        pActivity.setActualNonLaborUnits(Unit.ZERO_UNIT);

        ActivityStatus status = pActivity.getActivityStatus();
        if( status == ActivityStatus.NOT_STARTED ||
            status == ActivityStatus.IN_PROGRESS)
        {
          // Example: an activity turned from milestone back into a task gets 40.0 planned and
          // remaining labor units and zero non-labor units, unless those fields were also set in
          // this update.
          Unit dPlannedUnits = new Unit(40.0);
          // Each reset is skipped when the user changed that field in the same update, so explicit
          // values win over the defaults.
          if(!pActivity.isFieldChanged(51))
            pActivity.setPlannedLaborUnits(dPlannedUnits);
          if(!pActivity.isFieldChanged(79))
            pActivity.setRemainingLaborUnits(dPlannedUnits);
            if(!pActivity.isFieldChanged(52))
            pActivity.setPlannedNonLaborUnits(Unit.ZERO_UNIT);
          if(!pActivity.isFieldChanged(81))
            pActivity.setRemainingNonLaborUnits(Unit.ZERO_UNIT);

          Duration dPlannedDrtn = getGlobalPreferences().getActivityDefaultDuration();
          if(!pActivity.isFieldChanged(50))
            pActivity.setPlannedDuration(dPlannedDrtn);
          if(!pActivity.isFieldChanged(77))
            pActivity.setRemainingDuration(dPlannedDrtn);

          // Cleared only for not-started or in-progress activities, so a completed activity keeps
          // its actual finish.
          if(!pActivity.isFieldChanged(60))
            pActivity.setActualFinish(null);
        }
      }
      else
      {
          // LOE, WBS Summary and Milestone can't have Expect Finish Date
          if( isMilestone(pActivity) ||
              pActivity.getActivityType() == ActivityType.LEVEL_OF_EFFORT ||
              pActivity.getActivityType() == ActivityType.WBS_SUMMARY)
          {
              // Clearing here keeps the activity consistent with the rule in validateActivityType
              // that rejects an Expect Finish Date on these types.
              pActivity.setExpectFinishDate(null);
          }

          // Assignment dates are recomputed only in this branch, not when the activity turns into
          // a milestone or stops being one.
          updateAssignmentDates(pActivity);
      }
    }

    private void updateAssignmentDates(Activity pActivity)
        throws PhoenixException
    {
       // Iterates the currentAssignments field, not getAssignments, so it depends on that field
       // being filled for this activity beforehand.
       for(Assignment asgn : currentAssignments)
       {
           CalendarFacade cal = getAssignmentCalendar(asgn);

                // The activity start is moved to the next working time on the assignment's own
                // calendar, so assignment and activity starts may differ.
                Date plannedStartDate =
                    CalendarUtil.getNextWorkingStartDate(cal,
                                               pActivity.getPlannedStart());
                // A null result leaves the assignment's planned dates unchanged.
                if (plannedStartDate != null)
                {
                  asgn.setPlannedStart(new BeginDate(plannedStartDate));
                  // Planned finish ignores status and suspend/resume; only the remaining finish
                  // below takes them into account.
                  asgn.setPlannedFinish(new EndDate(ActivityAssignmentDatesUtil.
                                      getFinishDate(cal,
                                                    ActivityStatus.NULL,
                                                    plannedStartDate,
                                                    asgn.getPlannedDuration(),
                                                    null, null,
                                                    1)));
                }
                Date remainingStartDate =
                    CalendarUtil.getNextWorkingStartDate(cal,
                                               pActivity.getRemainingStart());
                if (remainingStartDate != null)
                {
                  asgn.setRemainingStart(new BeginDate(remainingStartDate));
                  // Remaining finish uses the activity status and the suspend and resume dates so
                  // that a suspension gap is left out of the working time.
                  asgn.setRemainingFinish(new EndDate(ActivityAssignmentDatesUtil.
                                     getFinishDate(cal,
                                                   pActivity.getActivityStatus(),
                                                   remainingStartDate,
                                                   asgn.getRemainingDuration(),
                                                   pActivity.getSuspendDate(),
                                                   pActivity.getResumeDate(),
                                                   2)));
                }
        }
    }

    /**
     * Clear the primary resource when the corresponding
     * assignment is not there.
     */
    private void clearMissingPrimaryResource(Activity pActivity)
      throws PhoenixException
    {
      ObjectId prmRsrcId = pActivity.getPrimaryResourceId();
      if(prmRsrcId != null)
      {
        // The primary resource is kept only if some assignment of this activity uses the same
        // resource; with no assignments it is always cleared.
        Assignment[] asgns = getAssignments(pActivity);
        if(asgns != null && asgns.length > 0)
        {
          for(Assignment asgn : asgns)
          {
            ObjectId rsrcId = asgn.getResourceId();
            if(rsrcId != null &&
               prmRsrcId.equals(rsrcId))
            {
                //No need to clear primary resouce id
                return;
            }
          }
        }
        // Reached when no assignment matched, including an empty or null assignment list.
        pActivity.setPrimaryResourceId(null);
      }
    }

    /**
     * Restores the original activity status and then applies the
     * new status through the status change rule.
     *
     * @param pActivity Activity
     * @throws PhoenixException
     */
   private void revertActivityStatus(Activity pActivity)
        throws PhoenixException
   {
      ActivityStatus newStatus = pActivity.getActivityStatus();
      ActivityStatus oldStatus =
          (ActivityStatus) pActivity.getOriginalValue(119);
      // The original status is put back first so that applyActivityStatus sees the transition from
      // the stored status to the requested one rather than a change that has already happened.
      pActivity.setActivityStatus(oldStatus);
      // The requested status is passed in separately because the field itself now holds the old
      // value again.
      applyActivityStatus(pActivity, newStatus);
   }

    private BOFieldException validateCalendar(Activity pActivity, BOFieldException pBOFE)  throws PhoenixException
    {
        ServerSideCalendarFacade cal =
                (ServerSideCalendarFacade)getCalendar(pActivity.getCalendarId());

        boolean error = false;
        ObjectId pCalendarProjectId = cal.getBOCalendar().getProjectId();
        CalendarType pCalendar = cal.getBOCalendar().getCalendarType();

        // A calendar owned by another project is rejected; a calendar with no project id passes
        // this check.
        if (pCalendarProjectId != null && !pCalendarProjectId.equals(pActivity.getProjectId()))
            //inter-project
            error = true;
        // Resource calendars are never accepted for an activity, whatever project they belong to.
        if (CalendarType.RESOURCE == pCalendar)
            //resource calendar
            error = true;

        if (error)
        {
            pBOFE = BOFieldException.
                addFieldError(pBOFE,
                              "CalendarId",
                              getPTransaction().getStringLocalizer().getLocalString("err.calendarid"));
        }

        return pBOFE;
    }

    /**
     * Static, so these collections are shared by every instance of this class.
     */
    static BitSet fieldFlags = new BitSet();
    static Set<String> fieldNames = new TreeSet<String>();
    static DurationType defaultDurationType = DurationType.FIXED_DURATION;
    /**
     * Maps each primary constraint type to the secondary types allowed with it. A primary type
     * with no entry allows no secondary constraint at all.
     */
    static Map<ConstraintType, Set<ConstraintType> > compatibleConstraintTypes = new EnumMap<ConstraintType, Set<ConstraintType> >(ConstraintType.class);

    private boolean isFixedDateConstraint(ConstraintType ct)
    {
	// Returns true when no constraint is set, meaning null or ConstraintType.NULL.
	return (ct == null || 
		ct == ConstraintType.NULL);
    }

    private BOFieldException validateSecondaryConstraint(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	ConstraintType type2 = pActivity.getConstraintType2();
        if (!isFixedDateConstraint(type2))
	{
	    ConstraintType type1 = null;
	    // The new primary type is used if it changed in this update, otherwise the stored original
	    // value.
	    if (pActivity.isFieldChanged(124))
		type1 = pActivity.getConstraintType();
	    else
		type1 = (ConstraintType)pActivity.getOriginalValue(124);

	    if (isFixedDateConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary constraint must be set before Secondary constraint can be used.");
	    }
	    else if (type2 == type1)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary and Secondary constraint can not be the same.");
	    }
	    else
	    {
		StringLocalizer sl = getPTransaction().getStringLocalizer();
		// A missing map entry and a set that lacks type2 give different messages, so both cases
		// must stay apart.
		Set whiteList = compatibleConstraintTypes.get(type1);
		if (whiteList == null)
		{
		    String msg;
                    // These messages are plain English built in place, not taken from the string
                    // localizer; only the type descriptions are localized.
                    msg = "If the primary constraint is '" +
			type1.getDescription(sl) +
			"', " +
			"the secondary constraint can not be set.";
		    pBOFE = BOFieldException.addFieldError(pBOFE, "ConstraintType", msg);
		}
		else if (! whiteList.contains(type2))
		{
		    String msg;
		    msg =
			"The secondary constraint '" +
			type2.getDescription(sl) +
			"' is not allowed to set for the primary constraint '" + 
			type1.getDescription(sl) +
			"'";

		    pBOFE = BOFieldException.addFieldError(pBOFE, "ConstraintType", msg);
		}
	    }
	}
	return pBOFE;
    }

    private BOFieldException validatePrimaryConstraintDate(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	if (pActivity.getConstraintDate() != null)
	{
	    ConstraintType type1 = null;
	    if (pActivity.isFieldChanged(124))
		type1 = pActivity.getConstraintType();
	    else
		type1 = (ConstraintType)pActivity.getOriginalValue(124);

	    // A constraint date needs a primary constraint, and 'As Late As Possible' takes no date.
	    if (isFixedDateConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate",
		    "When Primary constraint is not defined, constraint date can not be set.");
	    }
	    else if (type1 == ConstraintType.AS_LATE_AS_POSSIBLE)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate",
		    "When Primary constraint is 'As Late As Possible', no primary constraint date can be set.");
	    }
	    
	}
	return pBOFE;
    }

    private BOFieldException validateSecondaryConstraintDate(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	if (pActivity.getConstraintDate2() != null)
	{
	    ConstraintType type2 = null;
	    // The new secondary type is used if it changed in this update, otherwise the stored
	    // original value.
	    if (pActivity.isFieldChanged(239))
		type2 = pActivity.getConstraintType2();
	    else
		type2 = (ConstraintType)pActivity.getOriginalValue(239);

	    if (isFixedDateConstraint(type2))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate2",
		    "When Secondary constraint is not defined, constraint date can not be set.");
	    }
	    else if (type2 == ConstraintType.MANDATORY_FINISH || type2 == ConstraintType.MANDATORY_START)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintDate2",
		    "When Primary constraint is 'Mandatory Start' or 'Mandatory Finish', secondar constraint date can not be set.");
	    }
	}
	return pBOFE;
    }

    private BOFieldException validateConstraintCombination(Activity pActivity, BOFieldException pBOFE)
	throws PhoenixException
    {
	ConstraintType type1 = pActivity.getConstraintType();
	ConstraintType type2 = pActivity.getConstraintType2();

	// With no primary constraint only a secondary constraint changed in this update is reported;
	// an existing one is left for other checks.
	if (isFixedDateConstraint(type1))
	{
	    if (pActivity.isFieldChanged(239) && !isFixedDateConstraint(type2))
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary constraint must be set before the Secondary constraint can be used.");
	    }
	}
	else
	{
	    // An unchanged secondary type is read from the original value so the comparison uses the
	    // stored constraint.
	    if (!pActivity.isFieldChanged(239))
		type2 = (ConstraintType)pActivity.getOriginalValue(239);

	    if (type1 == type2)
	    {
		pBOFE = BOFieldException.addFieldError(
		    pBOFE,
		    "ConstraintType",
		    "Primary and Secondary constraint can not be the same.");
	    }
	    
	    ActivityType actType = pActivity.getActivityType();
	    
	    // The date check for 'As Late As Possible' runs only when the constraint date changed in
	    // this update. It also takes priority in the chain, so the activity-type errors below are
	    // skipped for that primary type.
	    if (type1 == ConstraintType.AS_LATE_AS_POSSIBLE && pActivity.isFieldChanged(125))
	    {
		if (pActivity.getConstraintDate() != null)
		{
		    pBOFE = BOFieldException.addFieldError(
			pBOFE,
			"ConstraintType",
			"When Primary constraint is 'As Late As Possible', no primary constraint date can be set.");
		}
	    }
	    else if (actType == ActivityType.LEVEL_OF_EFFORT)
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintloe"));
	    }
	    else if (actType == ActivityType.WBS_SUMMARY)
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintwbs"));
	    }
	    else if (actType == ActivityType.FINISH_MILESTONE &&
		     isStartConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintstart"));
	    }
	    else if (actType == ActivityType.MILESTONE &&
		     isFinishConstraint(type1))
	    {
		pBOFE = BOFieldException.addFieldError(pBOFE,
						       "ConstraintType",
						       getPTransaction().getStringLocalizer().getLocalString("err.constraintfinish"));
	    }
	}
	return pBOFE;
    }
}
