package com.pelsavia.bo.rules.update;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.util.BitSet;
import java.util.Date;
import java.util.Iterator;

/**
 * Update rules that derive an assignment's cost fields from its unit fields, rate source and rate
 * type. The three flags record which unit and cost pairs need repricing, and calculateCosts
 * consumes and clears them.
 */
public class AssignmentUE extends ActivityAssignmentCommonUE {
    static BitSet changedFieldBits;
    private boolean actualsChanged = false;
    private boolean actualLinkedApplied = false;
    private boolean curvesChanged = false;
    static {
        changedFieldBits = new BitSet();
    }
    protected void setDefaultActualUnits2(Assignment newObj, Unit actThisPeriodLaborUnits, Unit actThisPeriodNonLaborUnits) throws PhoenixException {
        boolean sameResourceTypeFound = false;
        boolean sameResourceTypeInBatch = false;
        Projwbs project = this.getProjectWbs(newObj);
        if (project == null) {
            // A missing project is an error, not a skip, because the link flag below is read from
            // it.
            throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF);
        } else if ((newObj.isFieldChanged(56) || newObj.isFieldChanged(54) || newObj.isFieldChanged(55)) && (project.getLinkActualThisPeriod().compareTo(YesNo.NO) != 0 || newObj.isFieldChanged(117))) {
            return;
        } else {
            for (Assignment obj : this.siblingAssignments) {
                if (obj.getResourceType() == newObj.getResourceType()) {
                    sameResourceTypeFound = true;
                    break;
                }
            }

            if (this.batchAssignments != null && this.batchAssignments.size() > 0) {
                Iterator batchIterator = this.batchAssignments.iterator();
                while (batchIterator.hasNext()) {
                    Assignment obj = (Assignment) batchIterator.next();
                    // The identity check skips newObj itself, because the batch can hold it.
                    if (obj != newObj && obj.getResourceType() == newObj.getResourceType()) {
                        sameResourceTypeInBatch = true;
                        break;
                    }
                }
            }

            // The activity figure is copied only when no sibling and no other batch assignment
            // shares this resource type. With two matching assignments neither one gets it.
            if (!sameResourceTypeFound && !sameResourceTypeInBatch) {
                // Null activity figures count as zero, so a null or zero value here may be set to
                // zero.
                if (actThisPeriodLaborUnits == null) {
                    actThisPeriodLaborUnits = Unit.ZERO_UNIT;
                }

                if (actThisPeriodNonLaborUnits == null) {
                    actThisPeriodNonLaborUnits = Unit.ZERO_UNIT;
                }

                // An existing nonzero value is never replaced. Resource types other than LABOR and
                // NONLABOR are left alone.
                if (newObj.getActualThisPeriodUnits() == null || newObj.getActualThisPeriodUnits().equals(Unit.ZERO_UNIT)) {
                    if (newObj.getResourceType() == ResourceType.LABOR) {
                        newObj.setActualThisPeriodUnits(actThisPeriodLaborUnits);
                    } else if (newObj.getResourceType() == ResourceType.NONLABOR) {
                        newObj.setActualThisPeriodUnits(actThisPeriodNonLaborUnits);
                    }
                }
            }

        }
    }

    /**
     * Pairs unit fields with cost fields: 36 to 41, 66 to 78, 54 to 57, and 55 to 58 with the
     * overtime factor.
     */
    protected void calculateCosts(Assignment newObj) throws PhoenixException {
        Activity activity = this.getActivity(newObj);
        // These two checks can never both fire. The first needs actualLinkedApplied set and the
        // second needs it clear, and neither changes that flag before the other runs. For an
        // in-progress activity, an actuals change also reprices field 66 when 66 is curve-driven.
        // A curve change also reprices 54 and 55 when either is curve-driven.
        if (this.actualLinkedApplied && !this.curvesChanged && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && this.isCurveUnitsApplicable(newObj, 66)) {
            this.curvesChanged = true;
        }

        if (!this.actualLinkedApplied && this.curvesChanged && activity.getActivityStatus() == ActivityStatus.IN_PROGRESS && (this.isCurveUnitsApplicable(newObj, 54) || this.isCurveUnitsApplicable(newObj, 55))) {
            this.actualLinkedApplied = true;
        }

        if (this.actualsChanged) {
            this.calculateCost(newObj, 36, 41);
        }

        if (this.curvesChanged) {
            this.calculateCost(newObj, 66, 78);
        }

        if (this.actualLinkedApplied) {
            this.calculateCost(newObj, 54, 57);
        }

        if (this.actualLinkedApplied) {
            // Only the 55 to 58 pair carries the overtime factor. Every other pair goes through
            // calculateCost with 1.0.
            this.calculateCostWithFactor(newObj, 55, 58, newObj.getOvertimeFactor());
        }

        // Reached only if every cost step returned. An exception leaves the flags set for the next
        // call.
        this.actualsChanged = false;
        this.actualLinkedApplied = false;
        this.curvesChanged = false;
    }

    protected void calculateCost(Assignment newObj, int unitId, int costId) throws PhoenixException {
        this.calculateCostWithFactor(newObj, unitId, costId, 1.0);
    }

    protected void calculateCostWithFactor(Assignment newObj, int unitId, int costId, double factor) throws PhoenixException {
        double cost = 0.0;
        Unit units = newObj.getUnit(unitId);
        // Null or zero units write a cost of 0 and skip everything below, including the
        // actual-cost total and the 41/78 copy.
        if (units == null) {
            newObj.setCost(costId, new Cost(0.0));
        } else {
            double qty = units.doubleValue();
            if (qty == 0.0) {
                newObj.setCost(costId, new Cost(0.0));
            } else {
                ObjectId resourceId = newObj.getResourceId();
                ObjectId roleId = newObj.getRoleId();
                RateType rateType = newObj.getRateType();
                RateSource rateSource = newObj.getRateSource();
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("resource id: " + resourceId);
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("rate type: " + rateType);
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("rate source: " + rateSource);
                // OVERRIDE prices at qty times field 95 times factor, or at the project default
                // per quantity when getCostPerQuantity is null. For example, 8 units at 50 with
                // factor 1.5 gives 600.
                if (rateSource == RateSource.OVERRIDE) {
                    if (newObj.getCostPerQuantity() != null) {
                        cost = qty * newObj.getDouble(95) * factor;
                    } else {
                        Cost defThisPeriodProjCost = this.getProjectWbs(newObj).getProjectDefaultCostPerQty();
                        double defThisPeriodCost = 0.0D;
                        if (defThisPeriodProjCost != null) {
                            defThisPeriodCost = defThisPeriodProjCost.doubleValue();
                        }

                        cost = qty * defThisPeriodCost * factor;
                    }
                } else if (resourceId != null && rateSource == RateSource.RESOURCE) {
                    double costPerHr;
                    if (this.isCurveUnitsApplicable(newObj, unitId)) {
                        costPerHr = this.computeCurvedCost(newObj, unitId);
                    } else {
                        costPerHr = this.computeShiftedCost(newObj, unitId);
                    }

                    cost = costPerHr * factor;
                } else if (roleId != null && rateSource == RateSource.ROLE) {
                    cost = this.computeShiftedCost(newObj, unitId);
                }

                newObj.setCost(costId, new Cost(cost));
                // After 57 or 58 is written, the actual cost is rebuilt as regular plus overtime
                // actual cost, so it reflects whichever half just changed.
                if (costId == 57 || costId == 58) {
                    newObj.setActualCost(new Cost(this.toDouble(newObj.getActualRegularCost()) + this.toDouble(newObj.getActualOvertimeCost())));
                }

                // When remaining is linked to planned, 41 and 78 are kept equal: writing either
                // one copies it to the other. Null or zero units return earlier, so no copy is
                // made then.
                if (this.isActivityLinkRemainingToPlanned(this.getActivity(newObj))) {
                    if (costId == 41) {
                        newObj.setCost(78, new Cost(cost));
                    } else if (costId == 78) {
                        newObj.setCost(41, new Cost(cost));
                    }
                }

            }
        }
    }

    /**
     * Returns the total cost for the units in field unitId. Ids other than 36, 54, 55, 117 and 66
     * leave both dates null and return 0, as does any null date.
     */
    private double computeShiftedCost(Assignment newObj, int unitId) throws PhoenixException {
        Date calStartDate = null;
        Date calEndDate = null;
        double units = 0.0D;
        double containerCost = 0.0D;
        double cost = 0.0D;
        double uPT = 0.0D;
        double containedWorkingTime = 0.0D;
        Unit uptUnit = null;
        RateSource rateSrc = null;
        Activity activity = this.getActivity(newObj);
        Unit singleUnit = newObj.getUnit(unitId);
        if (singleUnit != null) {
            units = singleUnit.doubleValue();
        }

        RateType rateTyp = newObj.getRateType();
        String rTypeString = rateTyp.toString();
        rateSrc = newObj.getRateSource();
        CalendarFacade useCalendar = this.getCalendar3(newObj);
        switch (unitId) {
        case 36:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Planned Cost");
            calStartDate = newObj.getPlannedStart();
            calEndDate = newObj.getPlannedFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, calStartDate, calEndDate, (BeginDate) null, (EndDate) null, 1).doubleValue();
            uptUnit = newObj.getPlannedUnitsPerTime();
            uPT = uptUnit.doubleValue();
            break;
        case 54:
        case 55:
        case 117:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Actual Regular Cost / Actual Overtime Cost/ Actual This Period Cost-----");
            calStartDate = newObj.getActualStart();
            calEndDate = this.getRemainingStartDate(activity);
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), 3).doubleValue();
            // With no working time the units per time stays 0.
            if (containedWorkingTime > 0.0D) {
                uPT = units / containedWorkingTime;
            }
            break;
        case 66:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Remaining Cost-----");
            calStartDate = newObj.getRemainingStart();
            calEndDate = newObj.getRemainingFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), 2).doubleValue();
            uptUnit = newObj.getRemainingUnitsPerTime();
            uPT = uptUnit.doubleValue();
            break;
        default:

        }

        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Start: " + calStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- End:   " + calEndDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Drtn:  " + containedWorkingTime);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- UPT:   " + uPT);
        if (calStartDate != null && calEndDate != null) {
            Projwbs projectWbs = this.getProjectWbs(newObj);
            Cost projectDefCostPerQty = projectWbs.getProjectDefaultCostPerQty();
            if (projectDefCostPerQty == null) {
                projectDefCostPerQty = new Cost(0.0D);
            }

            // Role rates come from the first row loaded for the role, with the rate type picking
            // one of five columns. No rows, a null column, or a rate type outside the five falls
            // back to the project default per quantity, or 0 when the project has none. The cost
            // is units times that rate, with no calendar involved.
            if (rateSrc == RateSource.ROLE) {
                double costPerQty = 0.0D;
                String roleId = newObj.getRoleId().toString();
                String bcols = "RoleRateId,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5";
                String wherebit = " RoleId= '" + roleId + "'";
                RoleRate[] roleRates = (RoleRate[]) ServerDAOFactory.getInstance().getDAO(RoleRate.class).load(this.getPTransaction(), bcols, wherebit);
                if (roleRates == null || roleRates.length <= 0) {
                    costPerQty = projectDefCostPerQty.doubleValue();
                }

                if (roleRates != null && roleRates.length > 0) {
                    Cost costpq = null;
                    if (rateTyp == RateType.COSTPERQTY) {
                        costpq = roleRates[0].getCostPerQuantity();
                    } else if (rateTyp == RateType.COSTPERQTY2) {
                        costpq = roleRates[0].getCostPerQuantity2();
                    } else if (rateTyp == RateType.COSTPERQTY3) {
                        costpq = roleRates[0].getCostPerQuantity3();
                    } else if (rateTyp == RateType.COSTPERQTY4) {
                        costpq = roleRates[0].getCostPerQuantity4();
                    } else if (rateTyp == RateType.COSTPERQTY5) {
                        costpq = roleRates[0].getCostPerQuantity5();
                    }

                    if (costpq != null) {
                        costPerQty = costpq.doubleValue();
                    } else {
                        costPerQty = projectDefCostPerQty.doubleValue();
                    }
                }

                cost = units * costPerQty;
            } else if (rateSrc == RateSource.RESOURCE) {
                String resourceId = newObj.getResourceId().toString();
                ResourceShiftMgr resourceShiftMgr = new ResourceShiftMgr(this.getPTransaction(), resourceId, rTypeString);
                // With no working time, or no rate change across the window, one rate covers all
                // the units.
                if (containedWorkingTime == 0.0D || !resourceShiftMgr.hasRateChangeBetween(calStartDate, calEndDate, false)) {
                    double rate;
                    if (resourceShiftMgr.isWorkingTime(calStartDate)) {
                        rate = projectDefCostPerQty.doubleValue();
                    } else {
                        rate = resourceShiftMgr.getRate(calStartDate);
                    }

                    cost = rate * units;
                    LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (non-varying): " + cost);
                    return cost;
                }

                Resource resource = this.getResource(newObj);
                // Timesheet resources on 54 or 55 are priced by calcTimesheetCost, not by walking
                // shifts.
                if ((unitId == 54 || unitId == 55) && resource != null && this.isTimesheetResource(resource)) {
                    return this.calcTimesheetCost(newObj, unitId, calStartDate, calEndDate, units);
                }

                LogMgrRegistry.getLogger2(AssignmentUE.class).debug(resourceShiftMgr.toString());
                // walk shift by shift, splitting each shift at its rate changes
                Date endDate;
                // Each piece costs rate times working duration times units per time. For example,
                // 3 hours at 20 plus 5 hours at 25 with units per time 1 gives 185. The shift end
                // is clamped to the window end, so the last piece never passes calEndDate.
                for (Date segmentDate = calStartDate; segmentDate.before(calEndDate); segmentDate = endDate) {
                    endDate = resourceShiftMgr.getNextShiftStart(segmentDate);
                    if (endDate.after(calEndDate)) {
                        endDate = calEndDate;
                    }

                    // The next change is queried again from the advanced segmentDate, and this
                    // loop stops once that change is at or after the shift end.
                    for (Date rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true); rateChangeDate.before(endDate); rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true)) {
                        double containedDuration = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, segmentDate, rateChangeDate, (BeginDate) null, (EndDate) null, 1).doubleValue();
                        double containedRate;
                        if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                            containedRate = projectDefCostPerQty.doubleValue();
                        } else {
                            containedRate = resourceShiftMgr.getRate(segmentDate);
                        }

                        cost += containedRate * containedDuration * uPT;
                        segmentDate = rateChangeDate;
                    }

                    double containedDuration = ActivityAssignmentDatesUtil.getDuration(useCalendar, ActivityStatus.NULL, segmentDate, endDate, (BeginDate) null, (EndDate) null, 1).doubleValue();
                    double containedRate;
                    if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                        containedRate = projectDefCostPerQty.doubleValue();
                    } else {
                        containedRate = resourceShiftMgr.getRate(segmentDate);
                    }

                    cost += containedRate * containedDuration * uPT;
                }
            }

            return cost;
        } else {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("ERROR: NULL Date found");
            return 0.0D;
        }
    }

    /**
     * Like computeShiftedCost, but the units are spread along a cumulative curve so each piece
     * gets the curve's share for its duration. Ids other than 36, 54, 55 and 66, including 117,
     * leave the dates null and return 0.
     */
    private double computeCurvedCost(Assignment newObj, int unitId) throws PhoenixException {
        Date calStartDate = null;
        Date calEndDate = null;
        BeginDate curveStartDate = null;
        java.sql.Date curveEndDate = null;
        double units = 0.0D;
        double containerCost = 0.0D;
        double cost = 0.0D;
        double uPT = 0.0D;
        double containedWorkingTime = 0.0D;
        double containedWorkingTime1 = 0.0D;
        double containedWorkingTime2 = 0.0D;
        double start = 0.0D;
        Unit uptUnit = null;
        Activity activity = this.getActivity(newObj);
        Unit singleUnit = newObj.getUnit(unitId);
        if (singleUnit != null) {
            units = singleUnit.doubleValue();
        }

        // Only reached from the RESOURCE branch, which has already checked that the resource id is
        // not null.
        String resourceId = newObj.getResourceId().toString();
        String rTypeString = newObj.getRateType().toString();
        CalendarFacade f_useCalendar = this.getCalendar3(newObj);
        int accrualType = 1;
        switch (unitId) {
        case 36:
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Planned Cost-----");
            calStartDate = newObj.getPlannedStart();
            calEndDate = newObj.getPlannedFinish();
            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ActivityStatus.NULL, calStartDate, calEndDate, (BeginDate) null, (EndDate) null, 1).doubleValue();
            uptUnit = newObj.getPlannedUnitsPerTime();
            uPT = uptUnit.doubleValue();
            curveStartDate = (BeginDate) calStartDate;
            curveEndDate = (java.sql.Date) calEndDate;
            accrualType = 1;
            break;
        case 54:
        case 55: {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Actual Regular Cost-----");
            BeginDate remainingStart = newObj.getRemainingStart();
            EndDate remainingFinish = newObj.getRemainingFinish();
            containedWorkingTime2 = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), remainingStart, remainingFinish, activity.getSuspendDate(), activity.getResumeDate(), 2).doubleValue();
            calStartDate = newObj.getActualStart();
            calEndDate = newObj.getActualFinish();
            // Without an actual finish, actuals run up to the data date. The curve itself extends
            // to the remaining finish when there is one.
            if (calEndDate == null) {
                calEndDate = this.getDataDate(activity);
            }

            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), 3).doubleValue();
            containedWorkingTime1 = containedWorkingTime;
            if (containedWorkingTime > 0.0D) {
                uPT = units / containedWorkingTime;
            }

            curveStartDate = (BeginDate) calStartDate;
            curveEndDate = newObj.getRemainingFinish();
            if (curveEndDate == null) {
                curveEndDate = (java.sql.Date) calEndDate;
            }

            accrualType = 3;
            break;
        }
        case 66: {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--Getting Remaining Cost-----");
            BeginDate actualStart = newObj.getActualStart();
            java.sql.Date actualFinish = newObj.getActualFinish();
            if (actualFinish == null) {
                actualFinish = this.getDataDate(activity);
            }

            containedWorkingTime1 = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), actualStart, actualFinish, activity.getSuspendDate(), activity.getResumeDate(), 3).doubleValue();

            calStartDate = newObj.getRemainingStart();
            calEndDate = newObj.getRemainingFinish();

            containedWorkingTime = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, activity.getActivityStatus(), calStartDate, calEndDate, activity.getSuspendDate(), activity.getResumeDate(), 2).doubleValue();
            containedWorkingTime2 = containedWorkingTime;
            uptUnit = newObj.getRemainingUnitsPerTime();
            uPT = uptUnit.doubleValue();
            // The remaining curve starts at the actual start when there is one, so earlier actual
            // time counts toward the curve position.
            curveStartDate = newObj.getActualStart();
            accrualType = 2;
            if (curveStartDate == null) {
                curveStartDate = (BeginDate) calStartDate;
            }

            curveEndDate = (java.sql.Date) calEndDate;
            break;
        }
        default:
            break;
        }

        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Start: " + calStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- End:   " + calEndDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Drtn:  " + containedWorkingTime);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- UPT:   " + uPT);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Curve Start: " + curveStartDate);
        LogMgrRegistry.getLogger2(AssignmentUE.class).debug("-- Curve End:   " + curveEndDate);
        if (calStartDate != null && calEndDate != null) {
            ResourceShiftMgr resourceShiftMgr = new ResourceShiftMgr(this.getPTransaction(), resourceId, rTypeString);
            Projwbs projectWbs = this.getProjectWbs(newObj);
            Cost projectDefCostPerQty = projectWbs.getProjectDefaultCostPerQty();
            // Same flat-rate shortcut as the shifted path, but a null project default reads as 0
            // here.
            if (containedWorkingTime == 0.0D || !resourceShiftMgr.hasRateChangeBetween(calStartDate, calEndDate, false)) {
                double rate;
                if (resourceShiftMgr.isWorkingTime(calStartDate)) {
                    if (projectDefCostPerQty == null) {
                        rate = 0.0D;
                    } else {
                        rate = projectDefCostPerQty.doubleValue();
                    }
                } else {
                    rate = resourceShiftMgr.getRate(calStartDate);
                }

                cost = rate * units;
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (non-varying): " + cost);
                return cost;
            }

            ObjectId curveId = newObj.getCurveId();
            ActivityStatus ppActivityStatus = activity.getActivityStatus();
            BeginDate suspendDate = activity.getSuspendDate();
            EndDate resumeDate = activity.getResumeDate();
            // A null curve id yields 0 even when units exist.
            if (curveId == null) {
                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("--ERROR: NULL CurveId--");
                return 0.0D;
            } else {
                CumulativeCurve resourceCurve;
                double totalDuration;
                double unitsFraction;
                // curve id 9 stands for the manual curve kept on the assignment itself
                if (curveId.toInteger().intValue() == 9) {
                    BeginDate calStartDate1 = (BeginDate) calStartDate;
                    java.sql.Date calEndDate1 = (java.sql.Date) calEndDate;
                    String curveName = null;
                    switch (unitId) {
                    case 36:
                        curveName = newObj.getPlannedCurve();
                        break;
                    case 54:
                    case 55:
                        curveName = newObj.getActualCurve();
                        break;
                    case 66:
                        curveName = newObj.getRemainingCurve();
                        break;
                    default:

                    }

                    // The curve text comes from the planned, actual or remaining curve field,
                    // chosen by unitId. The window is the curve's full span, so unitsFraction is
                    // 1.
                    resourceCurve = CurveHelper.getManualCurve(curveName);
                    totalDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, calStartDate1, calEndDate1, suspendDate, resumeDate, accrualType).doubleValue();
                    unitsFraction = 1.0D;
                } else {
                    resourceCurve = CurveHelper.getGlobalResourceCurve(this.globalCurveCode, curveId);
                    if (accrualType == 2) {
                        int actualAccrualType = 3;
                    }

                    if (accrualType == 1) {
                        totalDuration = containedWorkingTime;
                        unitsFraction = 1.0D;
                    } else {
                        // For accrual types 3 and 2 the curve spans actual plus remaining working
                        // time. With 10 actual and 30 remaining hours, 0.25 of the duration is
                        // elapsed. The curve maps that to its cumulative percent, divided by 100.
                        // Actuals take that fraction of the curve; remaining takes the rest.
                        totalDuration = containedWorkingTime1 + containedWorkingTime2;
                        double actualFraction = containedWorkingTime1 / totalDuration;
                        if (resourceCurve != null) {
                            actualFraction = resourceCurve.getCumBinValueByPctDuration(containedWorkingTime1 / totalDuration) / 100.0D;
                        }

                        if (accrualType == 3) {
                            unitsFraction = actualFraction;
                        } else {
                            unitsFraction = 1.0D - actualFraction;
                            // Remaining pieces are read from the curve starting after the actual
                            // hours, so the curve position lines up with the whole assignment and
                            // not just this window.
                            start = containedWorkingTime1;
                        }
                    }
                }

                double curDuration = 0.0D;
                // prevFraction starts at the curve value at the offset, so the first difference
                // measures only what falls inside the window.
                double prevFraction = this.getResourceCurvePct(resourceCurve, start, totalDuration);
                // walk shift by shift, splitting each shift at its rate changes
                Date endDate;
                for (Date segmentDate = calStartDate; segmentDate.before(calEndDate); segmentDate = endDate) {
                    endDate = resourceShiftMgr.getNextShiftStart(segmentDate);
                    if (endDate.after(calEndDate)) {
                        endDate = calEndDate;
                    }

                    for (Date rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true); rateChangeDate.before(endDate); rateChangeDate = resourceShiftMgr.getNextRateChange(segmentDate, true)) {
                        double containedDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, segmentDate, rateChangeDate, suspendDate, resumeDate, accrualType).doubleValue();
                        double tempFraction = this.getResourceCurvePct(resourceCurve, start + curDuration + containedDuration, totalDuration);
                        double finFraction = tempFraction - prevFraction;
                        prevFraction = tempFraction;
                        curDuration += containedDuration;
                        if (unitsFraction > 0.0D) {
                            double rate;
                            if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                                if (projectDefCostPerQty == null) {
                                    rate = 0.0D;
                                } else {
                                    rate = projectDefCostPerQty.doubleValue();
                                }
                            } else {
                                rate = resourceShiftMgr.getRate(segmentDate);
                            }

                            // finFraction is this piece's share of the whole curve. Dividing by
                            // unitsFraction rescales it to a share of this window alone, so the
                            // pieces add up to all the units. For example, a window holding 0.4 of
                            // the curve with a piece covering 0.1 gives that piece 0.25 of the
                            // units. When unitsFraction is 0 nothing is added, though prevFraction
                            // and curDuration still advance.
                            cost += rate * finFraction * units / unitsFraction;
                        }

                        segmentDate = rateChangeDate;
                    }

                    double containedDuration = ActivityAssignmentDatesUtil.getDuration(f_useCalendar, ppActivityStatus, segmentDate, endDate, suspendDate, resumeDate, accrualType).doubleValue();
                    double tempFraction = this.getResourceCurvePct(resourceCurve, start + curDuration + containedDuration, totalDuration);
                    double finFraction = tempFraction - prevFraction;
                    prevFraction = tempFraction;
                    curDuration += containedDuration;
                    if (unitsFraction > 0.0D) {
                        double rate;
                        if (resourceShiftMgr.isWorkingTime(segmentDate)) {
                            if (projectDefCostPerQty == null) {
                                rate = 0.0D;
                            } else {
                                rate = projectDefCostPerQty.doubleValue();
                            }
                        } else {
                            rate = resourceShiftMgr.getRate(segmentDate);
                        }

                        cost += rate * finFraction * units / unitsFraction;
                    }
                }

                LogMgrRegistry.getLogger2(AssignmentUE.class).debug("Cost (Varying): " + cost);
                return cost;
            }
        } else {
            LogMgrRegistry.getLogger2(AssignmentUE.class).debug("ERROR: NULL Date found");
            return 0.0D;
        }
    }
}
