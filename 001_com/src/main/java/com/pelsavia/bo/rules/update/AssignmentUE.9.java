package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;

/**
 * User exits for <code>Assignment</code>.
 * <p>
 * User-defined exits for <code>Assignment</code> business object
 * </p>
 */
public class AssignmentUE extends ActivityAssignmentCommonUE
{
  private boolean autoCalcEnabled = true;
  private boolean actualsChanged = false;
  private boolean costRecalcNeeded = false;
  /**
   * Set to true only by calcType 31 or 41 when unit sync from cost is enabled. Those cases compute
   * no value themselves.
   */
  private boolean actualLinkedApplied = false;

  /*
   * Derives one actual cost/units value (or the rate/overtime factor)
   * from the related actual values, selected by calcType.
   */
  private void deriveActualValues(Assignment in_assignment, int calcType)
          throws PhoenixException
  {
    // Each case writes one field from fields already on the assignment. Any case whose inputs are
    // null leaves the assignment unchanged. Unknown calcType values do nothing.
    switch (calcType)
    {
      case 11:
      {
        // actual cost = regular + overtime
        Cost actualRegularCost = in_assignment.getActualRegularCost();
        Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
        if (actualRegularCost != null && actualOvertimeCost != null)
        {
          double dRegCost = actualRegularCost.doubleValue();
          double dOtCost = actualOvertimeCost.doubleValue();
          in_assignment.setActualCost(new Cost(dRegCost + dOtCost));
        }
        break;
      }
      case 12:
      {
        // actual regular cost = total - overtime
        Cost totalCost = getActualCostTotal(in_assignment);
        Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
        if (totalCost != null && actualOvertimeCost != null)
        {
          double dTotalCost = totalCost.doubleValue();
          double dOtCost = actualOvertimeCost.doubleValue();
          in_assignment.setActualRegularCost(new Cost(dTotalCost - dOtCost));
        }
        break;
      }
      case 13:
      {
        // actual overtime cost = total - regular
        Cost totalCost = getActualCostTotal(in_assignment);
        Cost actualRegularCost = in_assignment.getActualRegularCost();
        if (totalCost != null && actualRegularCost != null)
        {
          double dTotalCost = totalCost.doubleValue();
          double dRegCost = actualRegularCost.doubleValue();
          in_assignment.setActualOvertimeCost(new Cost(dTotalCost - dRegCost));
        }
        break;
      }
      case 21:
      {
        // actual units = regular + overtime
        Unit actualRegularUnits = in_assignment.getActualRegularUnits();
        Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
        if (actualRegularUnits != null && actualOvertimeUnits != null)
        {
          double dRegUnits = actualRegularUnits.doubleValue();
          double dOtUnits = actualOvertimeUnits.doubleValue();
          in_assignment.setActualUnits(new Unit(dRegUnits + dOtUnits));
        }
        break;
      }
      case 22:
      {
        // actual regular units = total - overtime
        Unit actualUnits = in_assignment.getActualUnits();
        Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
        if (actualUnits != null && actualOvertimeUnits != null)
        {
          double dUnits = actualUnits.doubleValue();
          double dOtUnits = actualOvertimeUnits.doubleValue();
          in_assignment.setActualRegularUnits(new Unit(dUnits - dOtUnits));
        }
        break;
      }
      case 23:
      {
        // actual overtime units = total - regular
        Unit actualUnits = in_assignment.getActualUnits();
        Unit actualRegularUnits = in_assignment.getActualRegularUnits();
        if (actualUnits != null && actualRegularUnits != null)
        {
          double dUnits = actualUnits.doubleValue();
          double dRegUnits = actualRegularUnits.doubleValue();
          in_assignment.setActualOvertimeUnits(new Unit(dUnits - dRegUnits));
        }
        break;
      }
      case 31:
      case 41:
        // Only raises costRecalcNeeded; no cost or unit field is written here.
        if (isSyncUnitsFromCostEnabled(in_assignment))
        {
          costRecalcNeeded = true;
        }
        break;
      case 32:
        // overtime units from overtime cost
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          // The rate falls back to the project default when the assignment's own rate is zero or
          // less. Both guards below keep the division away from zero and negative divisors.
          double rate = getEffectiveCostPerQty(in_assignment);
          double overtimeFactor = in_assignment.getOvertimeFactor();
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          if (actualOvertimeCost != null)
          {
            double dOtCost = actualOvertimeCost.doubleValue();
            if (DoubleType.GT(rate, 0.0) && DoubleType.GT(overtimeFactor, 0.0))
            {
              // Example: overtime cost 150, factor 1.5, rate 50 gives 150 / 1.5 / 50 = 2 overtime
              // units. Actual units are then refreshed from the new overtime units.
              in_assignment.setActualOvertimeUnits(new Unit(dOtCost / overtimeFactor / rate));
              updateActualUnits(in_assignment);
            }
          }
        }
        break;
      case 33:
        // cost per quantity from overtime cost and units
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
          double overtimeFactor = in_assignment.getOvertimeFactor();
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          if (actualOvertimeCost != null)
          {
            double dOtCost = actualOvertimeCost.doubleValue();
            // A null or exactly zero overtime unit count skips the update, so no division by zero
            // occurs.
            if (actualOvertimeUnits != null && actualOvertimeUnits.compareTo(0.0) != 0
                    && DoubleType.GT(overtimeFactor, 0.0))
            {
              // Example: overtime cost 150, 2 units, factor 1.5 gives a cost per quantity of 150 /
              // 2 / 1.5 = 50.
              in_assignment.setCostPerQuantity(new Cost(dOtCost / actualOvertimeUnits.doubleValue()
                      / overtimeFactor));
            }
          }
        }
        break;
      case 34:
      {
        // overtime factor from overtime cost and units
        RateType rateType = in_assignment.getRateType();
        RateSource rateSource = in_assignment.getRateSource();
        // This runs only when field 55 changed, and only when there is no rate type, the rate type
        // is NULL, or the rate source is OVERRIDE.
        if (in_assignment.isFieldChanged(55)
                && (rateType == null || rateSource == RateSource.OVERRIDE || rateType == RateType.NULL))
        {
          double rate = getEffectiveCostPerQty(in_assignment);
          Cost actualOvertimeCost = in_assignment.getActualOvertimeCost();
          Unit actualOvertimeUnits = in_assignment.getActualOvertimeUnits();
          if (actualOvertimeUnits != null && actualOvertimeCost != null)
          {
            double dOtUnits = actualOvertimeUnits.doubleValue();
            double dOtCost = actualOvertimeCost.doubleValue();
            if (DoubleType.NE(dOtUnits, 0.0) && DoubleType.GT(rate, 0.0))
            {
              // Example: overtime cost 150, 2 units, rate 50 gives a factor of 1.5. The rate is
              // positive here, so the result is negative only when cost and units have opposite
              // signs.
              double newOvertimeFactor = dOtCost / dOtUnits / rate;
              if (DoubleType.LT(newOvertimeFactor, 0.0))
              {
                String localString = getPTransaction().getStringLocalizer()
                        .getLocalString("err.notallownegativeotfactor");
                throw new BusinessRuleException(localString);
              }
              in_assignment.setOvertimeFactor(newOvertimeFactor);
            }
          }
        }
        break;
      }
      case 42:
        // regular units from regular cost
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          double rate = getEffectiveCostPerQty(in_assignment);
          Cost actualRegularCost = in_assignment.getActualRegularCost();
          if (actualRegularCost != null)
          {
            double dRegCost = actualRegularCost.doubleValue();
            if (DoubleType.GT(rate, 0.0))
            {
              // Example: regular cost 400 at rate 50 gives 8 regular units.
              in_assignment.setActualRegularUnits(new Unit(dRegCost / rate));
              updateActualUnits(in_assignment);
            }
          }
        }
        break;
      case 43:
        // cost per quantity from regular cost and units
        if (shouldSyncUnitsFromCost(in_assignment))
        {
          Cost actualRegularCost = in_assignment.getActualRegularCost();
          Unit actualRegularUnits = in_assignment.getActualRegularUnits();
          if (actualRegularCost != null && actualRegularUnits != null)
          {
            double dRegCost = actualRegularCost.doubleValue();
            double dRegUnits = actualRegularUnits.doubleValue();
            // Cost and units with opposite signs are rejected. If either one is zero, the check
            // passes.
            if (DoubleType.GT(dRegCost, 0.0) && DoubleType.LT(dRegUnits, 0.0)
                    || DoubleType.LT(dRegCost, 0.0) && DoubleType.GT(dRegUnits, 0.0))
            {
              String localString = getPTransaction().getStringLocalizer()
                      .getLocalString("err.notallownegativerate");
              throw new BusinessRuleException(localString);
            }
            if (DoubleType.NE(dRegUnits, 0.0))
            {
              // Example: regular cost 400 over 8 units gives a cost per quantity of 50. Zero units
              // leaves the rate unchanged.
              in_assignment.setCostPerQuantity(new Cost(dRegCost / dRegUnits));
            }
          }
        }
        break;
      default:
        break;
    }
  }

private Assignment[] updateAssignmentList(Assignment in_assignment)
        throws PhoenixException
  {
    /*
     * On first use, load the activity's assignments and
     * split them into all assignments (with this one
     * replacing or added to the loaded list) and the
     * sibling assignments (all except this one).
     */
    // no assignment exception
    if (in_assignment == null)
    {
      // A null assignment returns null and leaves both cached arrays as they were.
      return null;
    }
      // Loading happens only while siblingAssignments is null. Later calls return the cached
      // siblings unchanged, even for a different assignment. This relies on getAssignments leaving
      // allAssignments non-null.
      final Activity activity = getActivity(in_assignment);
      // fetch from db
      if (siblingAssignments == null)
      {
        getAssignments(activity);
        // go over each assignment in the db) and see if exists
        // in the table. If it does use the entry from
        // the table, otherwise, copy the one
        // from the db to the table.
        if (allAssignments.length > 0)
        {
          boolean bExisting = false;
          for (int idx = 0; idx < allAssignments.length; idx++)
          {
            if (in_assignment.equals(allAssignments[idx]))
            {
              // The loaded entry is replaced by the in-memory one, so its pending edits are the
              // ones used.
              allAssignments[idx] = in_assignment;
              bExisting = true;
              break;
            }
          }
          // if found, siblings are all the others; if not in the db, it must be new
          if (bExisting)
          {
            // Example: 3 loaded assignments, this one among them, gives 2 siblings and 3 in all.
            // If it is not among them, the result is 3 siblings and 4 in all.
            siblingAssignments =
                new Assignment[allAssignments.length - 1];
            int j = 0;
            for (int idx = 0; idx < allAssignments.length; idx++)
            {
              if (!in_assignment.equals(allAssignments[idx]))
              {
                siblingAssignments[j++] = allAssignments[idx];
              }
            }
          }
          else
          {
            siblingAssignments = allAssignments;
            // add the new one in the allAssignments
            // list
            allAssignments =
                new Assignment[siblingAssignments.length + 1];
            for (int idx = 0; idx < siblingAssignments.length; idx++)
            {
              allAssignments[idx] = siblingAssignments[idx];
            }
            allAssignments[siblingAssignments.length] =
                in_assignment;
          }
        }
        // doesn't exist in the db yet
        else
        {
          // With nothing loaded, there are no siblings and the list holds only this assignment.
          siblingAssignments = new Assignment[0];
          allAssignments = new Assignment[1];
          allAssignments[0] = in_assignment;
        }
      }
    return siblingAssignments;
  }
  
    
   protected Duration getRemainingLagByStatus(Assignment currentAssign)
            throws PhoenixException 
    {
        Activity act = getActivity(currentAssign);
        // Statuses other than the three below return null.
        ActivityStatus currentStatus = act.getActivityStatus();
        Duration remLag  = null;
        if (currentStatus == ActivityStatus.NOT_STARTED)
        {  // NotStarted
            // A not-started activity uses the stored database lag and ignores any pending edit.
            remLag = currentAssign.getDBRemainingLag();
        }
        else if (currentStatus == ActivityStatus.COMPLETED)
        { // Completed
            remLag = Duration.ZERO_DURATION;
        }
        else if (currentStatus == ActivityStatus.IN_PROGRESS)
        { // Started
            // Set the Remaining Lag
            Duration dRemainingLag = null;
            remLag = Duration.ZERO_DURATION;
            dRemainingLag = currentAssign.getRemainingLag();
            if (dRemainingLag != null) 
            {
                // An in-progress activity keeps the current remaining lag, or zero when it is
                // unset.
                remLag = new Duration(dRemainingLag.doubleValue());
            }   
        }
        return remLag;
    }
  
  // Return the Cost per Quantity of the resource for the activity start and rate_type.
  // If nothing found in that context, then fall back to use project default
  private StrCostPerUnit getCostPerQtyOrDefault(Assignment currentAssign) throws PhoenixException
  {
      if (currentAssign == null)
      {
          // The order is: the resource rate at the activity start, then the project default, then
          // "0.0".
          return new StrCostPerUnit("0.0");
      } 

      StrCostPerUnit costPerQ = getResourceCostPerQty(getResource(currentAssign), getActivity(currentAssign).getStartDate(), currentAssign.getRateType().toString());
      if (costPerQ == null)
      {
      // Use the project default cost per quantity; if not set, then use 0
          if (getProjectWbs(currentAssign).getProjectDefaultCostPerQty() == null) 
          {
              return new StrCostPerUnit("0.0");
          }
          else 
          {
              return new StrCostPerUnit(getProjectWbs(currentAssign).getProjectDefaultCostPerQty().toString());
          }
      }   
      else 
      {
          return costPerQ;
      }
  }
    
  public StrCostPerUnit getResourceCostPerQty(Resource res, java.sql.Date startDate, String sRateType) throws PhoenixException
  {
      ResourceShiftMgr ratemgr = null;
      StrCostPerUnit rsrcPrice = null;
        if (res != null)
        {
            String sResourceId = res.getResourceId().toString();
            if (sResourceId != null)      
            {
                ratemgr = new ResourceShiftMgr(getPTransaction(), sResourceId, sRateType);
                // No rate is returned when the rate type is NULL or when isWorkingTime reports
                // true for the start date. In either case, as with no resource, the caller falls
                // back to the project default.
                if (!sRateType.equalsIgnoreCase(RateType.NULL.toString()) && !ratemgr.isWorkingTime(startDate)) {
                    rsrcPrice = new StrCostPerUnit(Double.toString(ratemgr.getRate(startDate)));
                }
            }
        }
        return rsrcPrice;
  }
  
  
  
   private boolean shouldSyncUnitsFromCost(Assignment in_assignment) throws PhoenixException
   {
       // When spreading is disabled, this is always true. Otherwise the assignment's sync flag
       // must be YES and the project's cost/quantity recalc flag must be set.
       return !isSpreadEnabled() || ((in_assignment.getSyncUnitsFromCost().compareTo(YesNo.YES)) == 0 && (getProjectWbs(in_assignment).getProjectCostQtyRecalcFlag()));
   }

   private boolean isSyncUnitsFromCostEnabled(Assignment in_assignment) throws PhoenixException
   {
       // This is the same test without the project recalc flag.
       return !isSpreadEnabled() || (in_assignment.getSyncUnitsFromCost().compareTo(YesNo.YES)) == 0;
   }

   
  private double getEffectiveCostPerQty(Assignment in_assignment) throws PhoenixException {
        double rate = 0.0;

        // set the effective rate (needed below)
        Cost ct = in_assignment.getCostPerQuantity();
        if (ct != null) {
            rate = ct.doubleValue();
        }

        // if rate isn't set revert to WBS default
        if (DoubleType.LE(rate, 0.0)) // rate <= 0.0
        {
            ct = getProjectWbs(in_assignment).getProjectDefaultCostPerQty();
            if (ct != null) {
                rate = ct.doubleValue();
            }
        }
        // The result can still be zero or negative if the project default is unset or not
        // positive.
        return rate;
    }

   
  /*
   * Return the total actual units - actual units total if
   * it's set, otherwise, regular + OT total.
   */
  private Unit getActualUnitsTotal(Assignment in_assignment)
          throws PhoenixException
  {
    /*
     * If the actual units total is changed,
     * then use units overall.
     */
    if (in_assignment.isFieldChanged(56))
    {
      return in_assignment.getActualUnits();
    }
    Unit regUnits = in_assignment.getActualRegularUnits();
    Unit otUnits = in_assignment.getActualOvertimeUnits();
    // Null is returned only when both parts are null. A single missing part counts as 0, so
    // regular 6 with no overtime gives 6.
    if ((regUnits == null) &&
            (otUnits == null))
    {
      return null;
    }
    double dRegUnits = 0.0;
    double dOtUnits = 0.0;
    if (regUnits != null)
    {
      dRegUnits = regUnits.doubleValue();
    }
    if (otUnits != null)
    {
      dOtUnits = otUnits.doubleValue();
    }
    return new Unit(dRegUnits + dOtUnits);
  }

  /*
   * Return the total actual cost, actual cost total if it's set,
   * otherwise, regular + OT total. If both values are null, return
   * a ZERO_COST value.
   *
   */
  private Cost getActualCostTotal(Assignment in_assignment)
          throws PhoenixException
  {
    /*
     * If the actual cost total is changed,
     * then use the total overall.
     */
    if (in_assignment.isFieldChanged(59))
    {
      Cost actCost = in_assignment.getActualCost();
      // Unlike the units version, this never returns null. A missing value becomes ZERO_COST.
      if (actCost == null)
      {
        actCost = Cost.ZERO_COST;
      }
      return actCost;
    }
    Cost regCost =
            in_assignment.getActualRegularCost();
    Cost otCost =
            in_assignment.getActualOvertimeCost();
    if ((regCost == null) &&
            (otCost == null))
    {
      return Cost.ZERO_COST;
    }
    double dRegCost = 0.0;
    double dOtCost = 0.0;
    if (regCost != null)
    {
      dRegCost = regCost.doubleValue();
    }
    if (otCost != null)
    {
      dOtCost = otCost.doubleValue();
    }
    return new Cost(dRegCost + dOtCost);

  }

/* 
Returns the duration field's changed value if set; otherwise computes the
planned or remaining duration from its dates and stores it on the assignment.
*/
    protected Duration calculateDuration(Assignment in_assignment, int durId)
            throws com.pelsavia.PhoenixException
    {

        java.sql.Date start = null;
        java.sql.Date finish = null;
        Duration drtn = null;
        // A changed value is returned as is and not stored back. Only ids 38 and 79 are computed
        // from dates; other ids return null unless changed.
        if (in_assignment.isFieldChanged(durId)) {
            drtn = (Duration)in_assignment.getValue(durId);
        }
        else if (durId == 38) {  //planned duration
            start = in_assignment.getPlannedStart();
            finish = in_assignment.getPlannedFinish();
        }
        else if (durId == 79){ // rem_drtn_hr_cnt
            start = in_assignment.getRemainingStart();
            finish = in_assignment.getRemainingFinish();
        }
        // A missing start or finish leaves the duration null and the assignment untouched.
        if (start != null && finish != null) {
          CalendarFacade cal = getCalendar3(in_assignment);
          Activity act = getActivity(in_assignment);
          drtn = ActivityAssignmentDatesUtil.getDuration(
                  cal, act.getActivityStatus(), 
                  start, 
                  finish,
                  act.getSuspendDate(), 
                  act.getResumeDate(),
                  durId == 79 ? 2 : 1
                  );
          	
        in_assignment.setValue(durId, drtn);
        }
        return drtn;
    }

   protected void setDurationDrivenUnits(
            Assignment in_assignment,
            int durationID,
            int unitsID,
            int unitsPerTimeID,
            DurationType in_durType,
            Duration in_duration, 
            Unit in_labUnits, 
            Unit in_nonLabUnits, 
            UnitsPerTime in_upt)
            throws PhoenixException
  {
    // This reads siblingAssignments without a null check, so updateAssignmentList must have run
    // first.
    if (this.isSkipUpdate())
    {
      return;
    }
    if (in_upt == null)
    {
      in_upt = UnitsPerTime.ONE_UNITSPERTIME;
    }
    if (in_labUnits == null)
    {
      in_labUnits = Unit.ZERO_UNIT;
    }
    if (in_nonLabUnits == null)
    {
      in_nonLabUnits = Unit.ZERO_UNIT;
    }

   Duration dur = calculateDuration(in_assignment, durationID);
    if (dur == null)
    {
        dur = Duration.ZERO_DURATION;
    }
    // get the number of units with the same resource type as this
    // one
    int numSimilarSiblings = 0;
    int numBatchSiblings = 0;
    double totalUpt = 0;
    for (Assignment sibling : siblingAssignments)
    {
      if (sibling.getResourceType() ==
              in_assignment.getResourceType())
      {
        numSimilarSiblings++;
        totalUpt += getUnitsPerTimeRatio(sibling, unitsPerTimeID);
      }
    }

    if (batchAssignments != null && batchAssignments.size() > 0)
    {
      for (Assignment assign : batchAssignments)
      {
        // Batch entries are compared by identity, while siblings were split by equals.
        if (assign != in_assignment && assign.getResourceType() == in_assignment.getResourceType())
        {
          numBatchSiblings++;
          totalUpt += getUnitsPerTimeRatio(assign, unitsPerTimeID);
        }
      }
    }

    // Lone assignment of its resource type. Example: duration 40 at the default UPT of 1 gives 40
    // units. For a labor or nonlabor resource, nonzero activity units of the same type replace
    // that value unless duration is fixed.
    if ((numSimilarSiblings == 0) && (numBatchSiblings == 0))
    {
      // set units from duration * UPT unless units, or both duration and UPT, were changed
      if (!in_assignment.isFieldChanged(unitsID) && ((!in_assignment.isFieldChanged(durationID) || !in_assignment.isFieldChanged(unitsPerTimeID))))
      {
        in_assignment.setValue(unitsID, new Unit(dur.doubleValue() * in_upt.doubleValue()));

        // unless duration is fixed, take the activity's units of the same resource type when set
        if (in_durType != DurationType.FIXED_DURATION)
        {  
           if((in_assignment.getResourceType() == ResourceType.LABOR)&& DoubleType.NE(in_labUnits.doubleValue(), 0.0))
            {                  
             in_assignment.setValue(unitsID, in_labUnits);
            }
            else if (in_assignment.getResourceType() == ResourceType.NONLABOR && DoubleType.NE(in_nonLabUnits.doubleValue(), 0.0))
            {
              in_assignment.setValue(unitsID, in_nonLabUnits);
            }
        }
      }
      // set units_per_time only when it was not set explicitly
       if ((!in_assignment.isFieldChanged(unitsPerTimeID)))
       {
          if (in_durType != DurationType.FIXED_DURATION_AND_UNITS) 
          {
              in_assignment.setValue(unitsPerTimeID, in_upt);
          }
          else                  
          {
              Duration durationValue = in_assignment.getDuration(durationID);
              if ((durationValue != null) && (durationValue.compareTo(0.0) > 0))
              {
                  Unit units =  in_assignment.getUnit(unitsID);
                  // Under fixed duration and units, UPT is derived from the stored units. Example:
                  // 40 units over duration 8 gives UPT 5. A zero or missing duration leaves UPT
                  // unset.
                  UnitsPerTime newUpt =  new UnitsPerTime(units.doubleValue() / durationValue.doubleValue());      
                  in_assignment.setValue(unitsPerTimeID, newUpt );              
              }
          }
       }
    }
    else
    {
      // Under fixed duration and units, redistribution is allowed only when the activity has no
      // mixed values for this resource type.
      boolean bCanRedistribute = (in_durType != DurationType.FIXED_DURATION_AND_UNITS) || !hasMixedValues(getActivity(in_assignment), in_assignment.getResourceType());

      if (bCanRedistribute && isRespectDurationType() && in_durType == DurationType.FIXED_DURATION_AND_UNITS)
      {
        // The divisor is at least 1 in this branch. Example: sibling ratios totalling 3 over 2
        // assignments with an incoming UPT of 1 give UPT 1.5.
        in_upt = new UnitsPerTime(totalUpt / (numSimilarSiblings + numBatchSiblings) * in_upt.doubleValue());
      }

      /*
       * Set units based on duration * UPT, unless
       * units is changed; then no redistribution is done.
       */
      if (!in_assignment.isFieldChanged(unitsID))
      {
        in_assignment.setValue(unitsID, new Unit(
                dur.doubleValue() * in_upt.doubleValue()));
      }
      else
      {
        // Explicitly entered units are kept, so nothing is scaled for this assignment or its
        // siblings.
        bCanRedistribute = false;
      }
      /*
       * Distribute the units over the assignments of the same
       * resource type only if type is not fixed duration and
       * the resource is not a material.
       */
      
      if (bCanRedistribute && 
              in_durType != DurationType.FIXED_DURATION && isRespectDurationType()
                  && in_assignment.getResourceType() != ResourceType.MATERIAL)
      {
        Unit actUnits = in_assignment.
                getResourceType() == ResourceType.LABOR ? in_labUnits : in_nonLabUnits;

        Unit baseUnits = (Unit)in_assignment.getValue(unitsID);
        if (baseUnits == null)
        {
          baseUnits = Unit.ZERO_UNIT;
        }

        // factor = activity units / (activity units + this assignment's units), 0 if the sum is 0
        double distributionFactor = actUnits.doubleValue() + baseUnits.doubleValue();
        // Example: activity units 60 and assignment units 40 give a factor of 60 / 100 = 0.6. This
        // assignment then becomes 24, and each same-type sibling and batch entry is multiplied by
        // 0.6. Both sums at zero give a factor of 0, which zeroes them all.
        if (DoubleType.NE(distributionFactor, 0.0))
        {
          distributionFactor = actUnits.doubleValue() / distributionFactor;
        }
        else
        {
          distributionFactor = 0.0;
        }

          Unit sourceUnits = (Unit)in_assignment.getValue(unitsID);
          if (sourceUnits == null)
          {
              sourceUnits = Unit.ZERO_UNIT;
          }

          in_assignment.setValue(unitsID, new Unit(sourceUnits.doubleValue() * distributionFactor));
          for (Assignment m_sibling : this.siblingAssignments)
          {
              Unit siblingUnits = (Unit)m_sibling.getValue(unitsID);
              if (siblingUnits == null)
              {
                  siblingUnits = Unit.ZERO_UNIT;
              }
              if (m_sibling.getResourceType() ==
                      in_assignment.getResourceType())
              {

                  // scale the sibling's units by the same factor
                  m_sibling.setValue(unitsID,
                          new Unit(siblingUnits.doubleValue() * distributionFactor));
                  // Sibling objects are modified in place, so callers see their new units and,
                  // under fixed duration and units, their new UPT.
                  if (in_durType == DurationType.FIXED_DURATION_AND_UNITS)
                  {
                      setUnitsPerTimeValue(m_sibling,
                              in_durType,
                              in_upt, durationID, unitsID, unitsPerTimeID);
                  }
              }
          }
          if (batchAssignments != null && batchAssignments.size() > 0)
          {
              for (Assignment assign : batchAssignments)
              {
                  if (assign != in_assignment && assign.getResourceType() ==
                          in_assignment.getResourceType())
                  {
                      Unit batchUnits = (Unit)assign.getValue(unitsID);
                      batchUnits = batchUnits == null ? Unit.ZERO_UNIT : batchUnits;
                      assign.setValue(unitsID, new Unit(batchUnits.doubleValue() * distributionFactor));
                      if (in_durType == DurationType.FIXED_DURATION_AND_UNITS)
                      {
                          setUnitsPerTimeValue(assign, in_durType, in_upt, durationID, unitsID, unitsPerTimeID);
                      }
                  }
              }
          }
      }
      // set units_per_time for this assignment
      setUnitsPerTimeValue(
              in_assignment,
              in_durType,
              in_upt, durationID, unitsID, unitsPerTimeID);
    }
  }
  protected void setDefaultActualUnits(Assignment in_assignment, Unit in_actLabUnits, Unit in_actNonLabUnits) throws PhoenixException
  {

      // act units are only defaulted when none of the actual unit fields was set explicitly
      if(in_assignment.isFieldChanged(56)|| 
         in_assignment.isFieldChanged(54) ||
         in_assignment.isFieldChanged(55))
          return;

   // get the number of units with the same resource type as this
    // one
    int numSimilarSiblings = 0;
    int numBatchSiblings = 0;
    // Only existence matters, so the loop stops at the first match. Any same-type sibling or batch
    // entry means nothing is defaulted.
    for (Assignment sibling : siblingAssignments)
    {
      if (sibling.getResourceType() ==
              in_assignment.getResourceType())
      {
        numSimilarSiblings++;
        break;
      }
    }

    if (batchAssignments != null && batchAssignments.size() > 0)
    {
     for (Assignment assign : batchAssignments)
         {
             if (assign != in_assignment && assign.getResourceType() == in_assignment.getResourceType())
         {
          numBatchSiblings++;
          break;
        }
      }
    }
    if ((numSimilarSiblings != 0) || (numBatchSiblings != 0))
       return;
    
    if(in_actLabUnits == null){
        in_actLabUnits = Unit.ZERO_UNIT;
    }
    
    if(in_actNonLabUnits == null){
        in_actNonLabUnits = Unit.ZERO_UNIT;
    }


    // Only an empty or zero actual value is replaced. Material resources are never defaulted.
    if (in_assignment.getActualUnits() == null || in_assignment.getActualUnits().equals(Unit.ZERO_UNIT))
    {
    
        if (in_assignment.getResourceType() == ResourceType.LABOR)
        {
            in_assignment.setActualUnits(in_actLabUnits);
        }
        else if (in_assignment.getResourceType() == ResourceType.NONLABOR)
        {
            in_assignment.setActualUnits(in_actNonLabUnits);
        }
    }

}

 


}
