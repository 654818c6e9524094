package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.datemgr.DateMgr;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.bo.spread.BucketProfile;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import java.util.BitSet;
import java.util.Date;

/**
 * Rules on the Activity Assignment business object update.
 */
public class AssignmentUE extends ActivityAssignmentCommonUE
{
	/**
	 * prepareAssignment and updateRoleRate set all three flags together.
	 */
	private boolean actualsChanged = false;
	private boolean actualLinkedApplied = false;
	private boolean curvesChanged = false;

	/**
	 * Recalculate the cumulative curves if necessary
	 */
	private void updateCurves(Assignment newObject) throws PhoenixException
	{
		// Don't re-calc GlobalCurves
		ObjectId origCurveId = (ObjectId) newObject.getOriginalValue(3);
		// An original curve id of 9 means the curves are left as they are. applyCurveProfile sets
		// that same id whenever a profile string is supplied, so a supplied profile is not
		// overwritten here.
		if (origCurveId != null 
			&& origCurveId.toInteger().intValue() == 9)
			return;

		// With no original curve, all three curves first get a simple profile from units and
		// duration. The planned curve is always replaced below. The actual and remaining profiles
		// stay only when the actual start or the remaining start is null.
		if (origCurveId == null)
		{
			// handle NULL curves
			newObject.setPlannedCurve(BucketProfile.createProfile(
					newObject.getPlannedUnits(), newObject.getPlannedDuration()));
			newObject.setActualCurve(BucketProfile.createProfile(
					newObject.getActualUnits(), getActualDuration(newObject)));
			newObject.setRemainingCurve(BucketProfile.createProfile(
					newObject.getRemainingUnits(), newObject.getRemainingDuration()));
		}

		SpreadBucketType bucketType = getBucketType();
		CalendarFacade calendar = getCalendar3(newObject);

		// Get parent activity dates from Activity object
		Activity activity = getActivity(newObject);
		Date activityDataDate = getDataDate(activity);

		// With no actual finish, the actual curve runs up to the activity's data date.
		Date endDate = newObject.getActualFinish();
		if (endDate == null)
			endDate = activityDataDate;

		// get the planned dates for curves
		Date plannedStartDate = newObject.getPlannedStart();
		Date plannedFinishDate = newObject.getPlannedFinish();

		com.pelsavia.bo.rules.CumulativeCurve globalCurve = CurveHelper.getGlobalResourceCurve(projectCodePattern, 
				origCurveId);
		// get planned datemgr then planned
		DateMgr datemgr = getDateMgrCalculator(newObject).calculatePlannedDateMgrFromGlobalCurve(
			plannedStartDate,
			plannedFinishDate,
			globalCurve,
			newObject.getPlannedUnits().doubleValue());

		BucketProfile newCurve = new BucketProfile(
			calendar,
			getBucketDates(),
			activity.getPlannedStart(), 
			plannedStartDate,
			plannedFinishDate, 
			bucketType,
			bucketType, 
			datemgr,
			getPTransaction().getStringLocalizer());
		newObject.setPlannedCurve(newCurve.getProfileString());

		Date actualStartDate = newObject.getActualStart();
		Date remainingStartDate = newObject.getRemainingStart();
		Date remainingFinishDate = newObject.getRemainingFinish();

		// planned datemgr calculated, now actual, if an actual start date exists
		if (actualStartDate != null)
		{
			datemgr = getDateMgrCalculator(newObject).calculateActualDateMgrFromGlobalCurve(
				actualStartDate,
				endDate,
				remainingStartDate,
				remainingFinishDate,
				globalCurve,
				newObject.getActualUnits().doubleValue());

			newCurve = new BucketProfile(
				calendar,
				getBucketDates(),
				activity.getActualStart(),
				actualStartDate, 
				endDate, 
				bucketType,
				bucketType, 
				datemgr,
				getPTransaction().getStringLocalizer());

			newObject.setActualCurve(newCurve.getProfileString());
		}

		// actual datemgr is calculated, now do remaining if remaining start date exists
		if (remainingStartDate != null)
		{
			// actualStartDate may be null here when only remaining dates exist.
			datemgr = getDateMgrCalculator(newObject).calculateRemainingDateMgrFromGlobalCurve(
					actualStartDate,
					endDate,
					remainingStartDate,
					remainingFinishDate,
					globalCurve,
					newObject.getRemainingUnits().doubleValue());

			newCurve = new BucketProfile(
				calendar,
				getBucketDates(),
				activity.getRemainingStart(),
				remainingStartDate, 
				remainingFinishDate,
				bucketType,
				bucketType, 
				datemgr, 
				getPTransaction().getStringLocalizer());

			newObject.setRemainingCurve(newCurve.getProfileString());
		}
	}
	
	/**
	 * If a planned curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkPlannedCurve(Assignment object) 	throws PhoenixException
	{
		applyCurveProfile(object, 134);
	}
	
	/**
	 * If an actual curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkActualCurve(Assignment object) throws PhoenixException
	{
		applyCurveProfile(object, 135);
	}
	
	/**
	 * If a remaining curve profile is supplied, sets the curve id to the global curve id.
	 */
	private void checkRemainingCurve(Assignment object) throws PhoenixException
	{
		applyCurveProfile(object, 136);
	}

	/**
	 * Sets the curve id to the global curve id when the given curve field holds a profile.
	 */
	private void applyCurveProfile(Assignment object, int fieldId)
		throws PhoenixException
	{
		// A null or empty profile string leaves the curve id unchanged.
		String curveProfile = (String) object.getValue(fieldId);
		if (curveProfile != null && curveProfile.length() > 0)
			object.setCurveId(new ObjectId(9));
	}


	/**
	 * @return the bucket dates using the preferred week start day.
	 */
	private SpreadBucketDates getBucketDates() throws PhoenixException
	{
		// A new instance is built on every call. updateCurves may call this up to three times.
		return new SpreadBucketDates(getGlobalPreferences().getWeekStartDay());
	}

	/**
	 * @return the daily spread bucket type.
	 */
	private SpreadBucketType getBucketType()
	{
		return SpreadBucketType.SBT_DAY;
	}

   /**
    * Adds at most one resource type error to bfe, which may be null on entry, and returns it. A
    * null or NULL type is invalid. A set resource must have the same type. Without a resource, a
    * role assignment cannot be material.
    */
   private BOFieldException validateResourceType(Assignment newObject, BOFieldException bfe)
      throws PhoenixException
   {
      ResourceType rtype = newObject.getResourceType();
      ObjectId rscId = newObject.getResourceId();

      if (rtype == null || rtype == ResourceType.NULL)
      {
         bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                 "Invalid ResourceType for Assignment.");
      }
      else if (rscId != null)
      {
         Resource resource = getResource(rscId);
         ResourceType rscType = resource.getResourceType();
         if (rtype != rscType)
         {
            bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                    "ResourceType for Assignment must be consistent with the assigned Resource.");
         }
      }
      else if (newObject.getRoleId() != null && ResourceType.MATERIAL == rtype)
      {
          bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceType,
                  "ResourceType cannot be Material for a Role assignment.");
      }

      return bfe;
   }

   /**
    * Ensure valid RateSource.
    * RateSource should be OVERRIDE if both ResourceId and RoleId are null.
    * Also if material, business roles cannot be assigned.
    */
   private BOFieldException validateResourceRules(Assignment newObject, BOFieldException bfe)
           throws PhoenixException
   {
       ObjectId resourceId = newObject.getResourceId();
       ObjectId origResourceId = (ObjectId) newObject.getOriginalValue(8);
       RateSource source = newObject.getRateSource();
       // A missing rate source counts as OVERRIDE, so an assignment with neither resource nor role
       // passes this check.
       if (source == null)
           source = RateSource.OVERRIDE;

       if (resourceId == null && newObject.getRoleId() == null
            && RateSource.OVERRIDE != source)
       {
           String errMsg =
                 getPTransaction().getStringLocalizer().getLocalString("err.assignrsrc_nonoverride");
            bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       if (resourceId != null) {
           Resource rsrc = getResource(resourceId);
           if (ResourceType.MATERIAL == rsrc.getResourceType()
           		&& newObject.getRoleId() != null) {
               String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignmaterialrole");
               bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
           }
       }

       // cannot re-assign a resource that has actuals
       if (origResourceId != null
    		   && hasTimesheetHours(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchasactuals");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }
       // cannot re-assign a resource that has timesheets
       if (origResourceId != null
    		   && hasTimesheetEntries(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchastimesheet");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       // cannot re-assign a resource that has financial period data
       if (origResourceId != null
    		   && hasFinancialPeriods(newObject))
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rsrchasfinancialperiod");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
       }

       return bfe;
   }

   /*
    * Applies a resource change to the assignment: rate source, resource type, cost,
    * overtime, units per time, primary resource, role, rate type and dates.
    */
   private void prepareAssignment(Assignment newObject)
      throws PhoenixException
   {
      ObjectId newResourceId = newObject.getResourceId();
      ObjectId origResourceId = (ObjectId)newObject.getOriginalValue(8);
      ObjectId origRoleId = (ObjectId) newObject.getOriginalValue(19);
      ObjectId newRoleId = newObject.getRoleId();

      boolean updatedResource = false;
      // The calendar id is set first because getCalendar3 is used for the date calculations below.
      newObject.setCalendarId(getCalendarId2(newObject));

      Activity activity = getActivity(newObject);

      // With no resource and a non-override source, the source becomes ROLE even when no role is
      // set.
      if (newResourceId == null
          && newObject.getRateSource() != RateSource.OVERRIDE)
      {
         newObject.setRateSource(RateSource.ROLE);
            
         if (newObject.getResourceType() == ResourceType.LABOR)
         {
            // Clear the primary resource if it was the removed resource
            if (origResourceId != null
               && origResourceId.equals(activity.getPrimaryResourceId()))
            {
               // newResourceId is null here, so this clears the primary resource.
               activity.setPrimaryResourceId(newResourceId);
            }
         }
      }
      else 
      {
         Projwbs wbs = getProjectWbs(newObject);
         boolean preserveRateValues = isPreserveRateSourceAndCosts();
         
         // If the caller did not set the rate source, ROLE switches to RESOURCE when there is no
         // role or rate values are not preserved. updateRoleRate switches the other way under the
         // opposite conditions.
         if (!newObject.isFieldChanged(115) &&
             (newObject.getRateSource() == RateSource.ROLE && 
              (newRoleId == null || preserveRateValues == false)))
         {
            newObject.setRateSource(RateSource.RESOURCE);
         }

         if (newResourceId != null)
         {
            // Prepare Resource specific things
            Resource resource = getResource(newResourceId);

            // Ensure resourcetype of Assignment is consistent with Resource's
            if (newObject.getResourceType() != resource.getResourceType())
            {
               updatedResource = true;
               newObject.setResourceType(resource.getResourceType());
            }


            if (preserveRateValues == false)
            {
                // resource changed, update cost from resource
                if (newObject.getRateSource() != RateSource.OVERRIDE)
                {
                    // An OVERRIDE source keeps its entered cost. Otherwise the cost is replaced
                    // unless rate values are preserved.
                    double pricePerHour = getCostPerQtyOrDefault(newObject).getPricePerHour();
                    newObject.setCostPerQuantity(new Cost(pricePerHour));
                }
            }
            
            // keep the existing overtime factor and units per time when requested
            if (!isKeepExistingOvertimeFactor())
            {
	            // Both branches store the factor. A value that DoubleType treats as equal to zero
	            // is stored as exactly 0.0.
	            double otFactor = resource.getOvertimeFactor();
	            if (DoubleType.NE(otFactor, 0.0))
	               newObject.setOvertimeFactor(otFactor);
	            else
	               newObject.setOvertimeFactor(0.0);

               // default the remaining units per time to the resource's default units per time
               if (!newObject.isFieldChanged(67))
               {
                  // This default applies only when the caller did not set remaining units per
                  // time. A resource with no default gets one unit per time.
                  UnitsPerTime resMaxPerTime = resource.getDefaultUnitsPerTime();
                  
                  if (resMaxPerTime != null)
                     newObject.setRemainingUnitsPerTime(new UnitsPerTime(resMaxPerTime.doubleValue()));
                  else
                     newObject.setRemainingUnitsPerTime(UnitsPerTime.ONE_UNITSPERTIME);
               }
            }

            if (newObject.getResourceType() == ResourceType.LABOR)
            {
               ObjectId actPrimaryRsrcId = activity.getPrimaryResourceId();
               // The flag defaults to true. It is read only when readPrimaryResourceFlag is set
               // and this is not an import. A failed read keeps true.
               boolean preSetPrimaryRsrcFlag = true;
               if (readPrimaryResourceFlag &&
                   !isImportMode())
               {
                   try
                   {
                       // the flag may not be loaded, so getting it might throw
                       preSetPrimaryRsrcFlag = newObject.getPrimaryResourceFlag();
                   }
                   catch (Exception ex)
                   {
                       // ignored
                   }
               }
               
               // The new resource becomes the activity's primary resource in two cases: the
               // activity has none and the flag allows it, or the resource being replaced was the
               // primary one.
               if (( actPrimaryRsrcId == null &&
                      preSetPrimaryRsrcFlag == true)
                    || ( origResourceId != null &&
                         origResourceId.equals(actPrimaryRsrcId)
                        )
                  )
               {
                  activity.setPrimaryResourceId(newResourceId);
               }
            } // resource.getResourceType() == ResourceType.LABOR

            // The role defaults to the resource's primary role only when the caller left the role
            // empty and did not change it.
            if(!newObject.isFieldChanged(19) && newObject.getRoleId() == null)
            {
               ObjectId primaryRoleId = resource.getPrimaryRoleId();

               // Default the role to the resource's primary role
               if (primaryRoleId != null)
                  newObject.setRoleId(primaryRoleId);
            }

            // new assignment without an explicit rate type takes the project default
            if (origResourceId == null && origRoleId == null && !newObject.isFieldChanged(114))
            {
               // An unknown or NULL project default falls back to COSTPERQTY.
               RateType rateType = RateType.getRateType(wbs.getRateTypeDefault().toString());
               if (rateType == null || rateType == RateType.NULL)
                  rateType = RateType.COSTPERQTY;
               newObject.setRateType(rateType);
            }
            
            // This duplicate check runs only when the project forbids assigning the same resource
            // twice, and never in import mode. A match throws at once with code 13 instead of
            // adding to an accumulated error.
            if (!wbs.getProjectRsrcMultiAssignFlag() &&
                !isImportMode())
            {
               Assignment[] assignments =  (Assignment[]) ServerDAOFactory.getInstance().getDAO(Assignment.class).loadJoinedObjects(
                     activity,
                     projectCodePattern,
                     "Assignment",
                     "AssignmentId, ResourceId");
               
               if (assignments != null)
               {
                  for (Assignment existingAssignment : assignments)
                  {
                     if (newResourceId.equals(existingAssignment.getResourceId()))
                     {
                         String errMsg = getPTransaction().getStringLocalizer()
                            .getLocalString("err.cantassignsameresource");
                         throw BOFieldException.addFieldError(null,
                                                              "ResourceId",
                                                              errMsg,
                                                              13L);
                     }
                  }
               }
            }
         }
         else if (newObject.getResourceType() == ResourceType.LABOR
               && origResourceId != null
               && origResourceId.equals(activity.getPrimaryResourceId()))
         {
            activity.setPrimaryResourceId(newResourceId);
         }
      }
      
      // Events 1, 2 and 3 are raised only when the resource type had to be corrected.
      if (updatedResource)
      {
         assignmentEvents.set(1);
         assignmentEvents.set(2);
         assignmentEvents.set(3);
      }

      // recalculate the dates when the lag changed
      if (newObject.isFieldChanged(16))
      {
         if (!newObject.isFieldChanged(34))
            newObject.setPlannedStart(
               new BeginDate(
                  ActivityAssignmentDatesUtil.getFinishDate(
                        getCalendar3(newObject),
                        activity.getActivityStatus(),
                        activity.getPlannedStart(),
                        newObject.getPlannedLag(),
                        /* suspendDate */ null,
                        /* resumeDate */ null,
                        1)));

         if (!newObject.isFieldChanged(35))
            newObject.setPlannedFinish(
               new EndDate(
                  ActivityAssignmentDatesUtil.getFinishDate(
                        getCalendar3(newObject),
                        activity.getActivityStatus(),
                        newObject.getPlannedStart(),
                        newObject.getPlannedDuration(),
                        /* suspendDate */ null,
                        /* resumeDate */ null,
                        1)));

         if (!newObject.isFieldChanged(60))
         {
            java.sql.Date sqlFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                  getCalendar3(newObject),
                  activity.getActivityStatus(),
                  activity.getRemainingStart(),
                  newObject.getRemainingLag(),
                  activity.getSuspendDate(),
                  activity.getResumeDate(),
                  2);
            // A null computed date clears the remaining start rather than keeping the old one.
            if (sqlFinishDate != null)
               newObject.setRemainingStart(new BeginDate(sqlFinishDate));
            else
               newObject.setRemainingStart(null);
         }

         if (!newObject.isFieldChanged(61))
         {
            java.sql.Date sqlFinishDate = ActivityAssignmentDatesUtil.getFinishDate(
                  getCalendar3(newObject),
                  activity.getActivityStatus(),
                  newObject.getRemainingStart(),
                  newObject.getRemainingDuration(),
                  activity.getSuspendDate(),
                  activity.getResumeDate(),
                  2);
                    
            if (sqlFinishDate != null)
               newObject.setRemainingFinish(new EndDate(sqlFinishDate));
            else
               newObject.setRemainingFinish(null);
         }
      }

      // Unit sync from cost forces the actuals, actual-link and curve recalculation flags on.
      if (isSyncUnitsFromCostEnabled(newObject))
      {
        actualsChanged = true;
        actualLinkedApplied = true;
        curvesChanged = true;
      }
   }

   /**
    * Sets the rate source, the rate type and the role rate cost of the assignment.
    */
   private void updateRoleRate(Assignment assignment)
      throws PhoenixException
   {
      ObjectId newResourceId = assignment.getResourceId();
      ObjectId roleId = assignment.getRoleId();
      if (roleId == null 
            && assignment.getRateSource() != RateSource.OVERRIDE)
      {
         assignment.setRateSource(RateSource.RESOURCE);
      }
      else
      {
         // If the caller did not set the rate source, RESOURCE becomes ROLE when there is no
         // resource or values are preserved.
         if (!assignment.isFieldChanged(115) 
               && assignment.getRateSource() == RateSource.RESOURCE) 
         {    
       	  boolean preserveValues = isPreserveRateSourceAndCosts();
       	  if (newResourceId == null || preserveValues)
       	  {
       		  assignment.setRateSource(RateSource.ROLE);
       	  }
         }
         
         // the role rate applies
         if (roleId != null && 
             assignment.getRateSource() == RateSource.ROLE)
         {
            // Check for Role Rate.
            RateType rateType = assignment.getRateType();
            Projwbs wbs = getProjectWbs(assignment);            
            if (rateType == null 
               || rateType == RateType.NULL) 
            {
               RateType defaultRateType = RateType.getRateType(
                     wbs.getRateTypeDefault().toString());
               if (defaultRateType == null
                  || defaultRateType == RateType.NULL)
                  defaultRateType = RateType.COSTPERQTY;
               assignment.setRateType(defaultRateType);
            }
            RoleRate[] roleRates = (RoleRate[])ServerDAOFactory.getInstance()
                     .getDAO(RoleRate.class).load(
                           getPTransaction(),
                           "RoleRateId,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5",
                           " RoleId= '"+roleId+"'");
            // Only the first role rate row is read. Each rate type picks the matching
            // CostPerQuantity column. For example, COSTPERQTY3 uses getCostPerQuantity3.
            if (roleRates != null && roleRates.length > 0)
            {
               if (rateType == RateType.COSTPERQTY)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity());
               }
               else if (rateType == RateType.COSTPERQTY2)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity2());
               }
               else if (rateType == RateType.COSTPERQTY3)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity3());
               }
               else if (rateType == RateType.COSTPERQTY4)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity4());
               }
               else if (rateType == RateType.COSTPERQTY5)
               {
                  assignment.setCostPerQuantity(roleRates[0].getCostPerQuantity5());
               }
            }
            else
            {
               RateType defaultRateType = RateType.getRateType(
                     wbs.getRateTypeDefault().toString());
               if (defaultRateType == null
                  || defaultRateType == RateType.NULL)
                  defaultRateType = RateType.COSTPERQTY;
               assignment.setRateType(defaultRateType);
            }
         }
      }
      
      if (isSyncUnitsFromCostEnabled(assignment))
      {
        actualsChanged = true;
        actualLinkedApplied = true;
        curvesChanged = true;
      }
   }

 /**
 * Recalculates the planned, actual and remaining units
 * of the assignment from its activity.
 */
   private void recalculateUnits(Assignment assignment)
      throws PhoenixException
   {
      // The previous activity is written at once through the DAO, separately from the current
      // activity loaded below.
      ObjectId oldActivityId = (ObjectId) 	assignment.getOriginalValue(1);
      
      // mark the previous activity as having changed assignments
      if (oldActivityId != null)
      {
    	  Activity activity = new Activity(oldActivityId);
    	  activity.setAssignmentChanged(true);
    	  
         ServerDAOFactory.getInstance().getDAO(Activity.class)
            .update(projectCodePattern, activity);
      }
      
      Activity activity = getActivity(assignment);
      activity.setAssignmentChanged(true);
      // The assignment's project and WBS ids always follow its current activity.
      assignment.setProjectWbsId(activity.getProjectWbsId());
      assignment.setProjectId(activity.getProjectId());
      // Planned and remaining values are synchronized before units are computed, so the remaining
      // calculation sees the synced values.
      if (isActivityLinkRemainingToPlanned(activity))
      {
    	AssignmentUtil.syncPlannedAndRemaining(assignment);
      }
      
      // default units per time of a newly assigned resource
      UnitsPerTime defaultPerTime = null;
      if (assignment.isFieldChanged(8)
          && assignment.getResourceId() != null)
	  {
    	  defaultPerTime = getAssignmentResource(assignment).getDefaultUnitsPerTime();
	  } 

      // planned
      UnitsPerTime maxPerTime = defaultPerTime;
       // An explicitly set per-time value wins over the resource default. A null value keeps the
       // default.
       if (assignment.isFieldChanged(37))
       {
            UnitsPerTime perTimeValue = assignment.getPlannedUnitsPerTime();
            if (perTimeValue != null)
                maxPerTime = perTimeValue;
       }

      this.calculateUnits(assignment,
        38,
        36,
        37,
        activity.getDurationType(),
        activity.getPlannedDuration(),
        activity.getPlannedLaborUnits(),
        activity.getPlannedNonLaborUnits(),
        maxPerTime);

      // Actual units are defaulted only once the activity has started.
      if (activity.getActivityStatus() != ActivityStatus.NOT_STARTED)
      {
    	  setDefaultActualUnits(assignment, 
    			  activity.getActualLaborUnits(), 
    			  activity.getActualNonLaborUnits());

      	 setDefaultActualUnits2(assignment, 
         activity.getActualThisPeriodLaborUnits(),
         activity.getActualThisPeriodNonLaborUnits());
      }

      // remaining
      UnitsPerTime remMaxPerTime = defaultPerTime;
      if (assignment.isFieldChanged(67))
      {
         UnitsPerTime perTimeValue = assignment.getRemainingUnitsPerTime();
    	 if (perTimeValue != null)
            remMaxPerTime = perTimeValue;
      }
      this.calculateUnits(assignment,
        79,
        66,
        67,
        activity.getDurationType(),
        activity.getRemainingDuration(),
        activity.getRemainingLaborUnits(),
        activity.getRemainingNonLaborUnits(),
        remMaxPerTime);

      if (isActivityLinkPctToActual(activity))
      {
          // In a multiple update, every updated assignment whose field 36 changed gets its actual
          // units from its curve, not just this one.
          if (isMultipleAssignmentUpdate())
          {
              for (Assignment currentAssign : updatedAssignments)
              {
              	if (currentAssign.isFieldChanged(36))
            		updateActualUnitsFromCurve(currentAssign);
              }
          }
          else
          {
              updateActualUnitsFromCurve(assignment);
          }
      }
      
      // Events 1 and 3 are always raised here, but event 2 is not.
      assignmentEvents.set(1);
      assignmentEvents.set(3);
   }

   /**
    * Ensure valid RateSource.
    * RateSource should be OVERRIDE if both ResourceId and RoleId are null.
    * Also if material, business roles cannot be assigned.
    */
   private BOFieldException validateRateSource(Assignment newObject, BOFieldException bfe)
           throws PhoenixException 
   {
       RateSource source = newObject.getRateSource();
       if (source == null) {
           source = RateSource.OVERRIDE;
       }

       // This is the same rule as in validateResourceRules, but the error is reported on the
       // RoleId field.
       if (newObject.getRoleId() == null
               && newObject.getResourceId() == null 
               && RateSource.OVERRIDE != source)
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignrsrc_nonoverride");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_RoleId, errMsg);
       }

       ObjectId resourceId = newObject.getResourceId();
       if (resourceId != null) 
       {
           Resource rsrc = getResource(resourceId);
           if (ResourceType.MATERIAL == rsrc.getResourceType()
               && newObject.getRoleId() != null) 
           {
               String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.assignmaterialrole");
               bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_ResourceId, errMsg);
           }
       }

       // cannot change a role that has actuals
       ObjectId origRoleId = (ObjectId) newObject.getOriginalValue(19);
       // A role with timesheet hours is blocked only when the rate source is ROLE.
       if (origRoleId != null
           && hasTimesheetHours(newObject)
           && RateSource.ROLE == source) 
       {
           String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.rolehasactuals");
           bfe = BOFieldException.addFieldError(bfe, AssignmentDef.FLD_RoleId, errMsg);
       }

       return bfe;
   }

   /**
    * Actual start wins over remaining start. If both are null, the result is null.
    */
   protected java.sql.Date getStartDate2(Assignment assignmentChanged)
		   throws PhoenixException
   {
      java.sql.Date startDate = null;

      java.sql.Date actualStart = assignmentChanged.getActualStart();
      java.sql.Date remainingStart = assignmentChanged.getRemainingStart();

      if (actualStart != null)
      {
         startDate = actualStart;
      }
      else
      {
         startDate = remainingStart;
      }

      return startDate;
   }
   
   /**
    * With no actual start, the duration is zero. Otherwise it runs from the actual start to the
    * activity's remaining start.
    */
   private Duration getActualDuration(Assignment assignment)
	   			throws PhoenixException
   {
      Duration actualDuration = null;

      Date actualStartDate = assignment.getActualStart();
      if (actualStartDate == null)
      {
         actualDuration = Duration.ZERO_DURATION;
      }
      else 
      {
    	 Activity activity = getActivity(assignment);
    	 Date remStartDate = getRemainingStartDate(activity);

         actualDuration = ActivityAssignmentDatesUtil.getDuration(getCalendar3(assignment),
               activity.getActivityStatus(),
               actualStartDate,
               remStartDate,
               activity.getSuspendDate(),
               activity.getResumeDate(),
               3);
      }
      return actualDuration;
   }

   private Duration getRemainingDuration(Assignment assignment)
		throws PhoenixException
   {
      Duration remDuration = null;

      java.sql.Date remStartDate = assignment.getRemainingStart();
      java.sql.Date remFinishDate = assignment.getRemainingFinish();

      // If either remaining date is null, the duration is zero.
      if (remStartDate == null
            || remFinishDate == null) 
      {
         remDuration = Duration.ZERO_DURATION;
      }
      else
      {
    	 Activity activity = getActivity(assignment);

         remDuration = ActivityAssignmentDatesUtil.getDuration(getCalendar3(assignment),
               activity.getActivityStatus(),
               remStartDate,
               remFinishDate,
               activity.getSuspendDate(),
               activity.getResumeDate(),
               2);
      }
      return remDuration;
   }

   /**
    * This field is static, so one set is shared by every AssignmentUE instance.
    */
   static BitSet changedFieldBits = new BitSet();
}
