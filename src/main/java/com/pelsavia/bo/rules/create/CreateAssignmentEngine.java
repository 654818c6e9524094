package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngine;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.GuidHelper;
import com.pelsavia.bo.base.util.PrmDateUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.rules.update.ActivityAssignmentCommonUE;
import com.pelsavia.bo.rules.update.AssignmentUE;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.AssignmentPeriodActual;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRole;
import com.pelsavia.bo.schema.server.Roles;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CreateAssignmentEngine extends CreateEngineImpl
{
    public CreateAssignmentEngine(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void adjustDefaults(BusinessObject bo, BusinessObject originalBo)
      throws PhoenixException
    {
        Assignment assignment = (Assignment)bo;
        Assignment originalAssignment = (Assignment)originalBo;
        ObjectId resourceId = null;
        ObjectId roleId = null;
        RateSource rateSource = null;
        // default rate source
        RateSource effectiveRateSource = RateSource.RESOURCE;
        if (originalAssignment.isFieldChanged(AssignmentDef.ID_ResourceId))
            resourceId = originalAssignment.getResourceId();
        if (originalAssignment.isFieldChanged(AssignmentDef.ID_RateSource))
            rateSource = originalAssignment.getRateSource();
        if (originalAssignment.isFieldChanged(AssignmentDef.ID_RoleId))
            roleId = originalAssignment.getRoleId();
        // At least one of resource, role or rate source must be supplied by the caller; a request
        // that sets none of them is rejected before any data is loaded.
        if (resourceId == null && roleId == null && rateSource == null) {
            String es = getPTransaction().getStringLocalizer().getLocalString("err.resid_or_roleid_mustbeset");
            throw new BusinessRuleException(es);
        }
        Activity activity = (Activity)transaction.getCachedBusinessObject(ActivityDef.ACTIVITY_DEF.getBOName(), ActivityAssignmentCommonUE.ACTIVITY_FIELDS, originalAssignment.getActivityId());
        ActivityType activityType = activity.getActivityType();
        // Milestone and finish-milestone activities cannot carry assignments.
        if (activityType == ActivityType.MILESTONE || activityType == ActivityType.FINISH_MILESTONE)
            throw new PhoenixException("Cannot assign resource/role to milestone activity.");
        Projwbs projectWbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(transaction, "ProjectCostAccountId, ProjectRsrcMultiAssignFlag, ProjectCalendarId, ProjectWbsId, RateTypeDefault, DriveActivityDatesDefault", activity.getProjectWbsId());
        assignment.setAccountId(projectWbs.getProjectCostAccountId());
        assignment.setProjectWbsId(projectWbs.getProjectWbsId());
        assignment.setDriveActivityDates(projectWbs.getDriveActivityDatesDefault());
        RateType rateType = RateType.getRateType(projectWbs.getRateTypeDefault().toString());
        // A missing or NULL project default rate type falls back to COSTPERQTY.
        if (rateType == null || rateType == RateType.NULL)
            rateType = RateType.COSTPERQTY;
        assignment.setRateType(rateType);
        assignment.setCurveId(null);
        assignment.setCostPerQuantity(null);
        assignment.setValue(AssignmentDef.ID_OvertimeFactor, null);
        assignment.setGuid(GuidHelper.getEncodedGuid());
        UnitsPerTime unitsPerTime = null;
        // When RateSource is not provided:
        // 1. try RESOURCE
        // 2. if resource is not provided, try ROLE
        // 3. If ROLE is not provided, default to OVERRIDE
        if (rateSource == null)
        {
            if (resourceId != null)
            {
                effectiveRateSource = RateSource.RESOURCE;
                // With both a resource and a role, the resource is the rate source unless the
                // request option PRESERVE_RATE_SOURCE_AND_COSTS equals the exact string "true".
                if (roleId != null)
                {
                    // Keep the role as rate source when the request asks to preserve rate source and costs.
                    PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
                    if (requestOptions != null)
                    {
                        String preserveRateSource = (String)requestOptions.getOption(PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS);
                        if (preserveRateSource != null && preserveRateSource.equals("true"))
                        {
                            effectiveRateSource = RateSource.ROLE;
                        }
                    }
                }
            }
            else if (roleId != null)
            {
                effectiveRateSource = RateSource.ROLE;
            }
            else
            {
                // if both Resource_ID and Role_ID are not provided, default to RateSource Override.
                effectiveRateSource = RateSource.OVERRIDE;
            }    
        }
        else
        {
            // An explicit rate source from the caller is stored as OVERRIDE, but the requested
            // value still decides which branch below fills in the defaults.
            assignment.setRateSource(RateSource.OVERRIDE);
            effectiveRateSource = rateSource;
        }

        // different business rules for different rate source
        if (resourceId != null && RateSource.RESOURCE == effectiveRateSource)
        {
            Resource resource = ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction, "ResourceId,CalendarId,ResourceType,OvertimeFactor,DefaultUnitsPerTime,ShiftId,DefCostQtyLinkFlag,PrimaryRoleId,TimesheetFlag,OverTimeAllowedFlag,UserId", resourceId);
            assignment.setResourceType(resource.getResourceType());
            assignment.setSyncUnitsFromCost(resource.getDefCostQtyLinkFlag());
            // The assignment of a Resource Dependent activity should consider the calendar of the resource.
            // In other cases, activity calendar should be used.
            if (activity.getActivityType() == ActivityType.RESOURCE_DEPENDENT)
                assignment.setCalendarId(resource.getCalendarId());
            else
                assignment.setCalendarId(activity.getCalendarId());
            if (resource.getResourceType() != ResourceType.MATERIAL)
            {
                // The resource's overtime factor is copied only when the caller did not set
                // OvertimeFactor on the input; OvertimeFactor was cleared on the new object earlier.
                if (!originalAssignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor))
                    assignment.setOvertimeFactor(resource.getOvertimeFactor());

                ObjectId primaryRoleId = resource.getPrimaryRoleId();
                if (primaryRoleId != null)
                {
                    try
                    {
                        ObjectId resourceRoleId = new ObjectId(new int[] {
                                resourceId.getPrimaryKeyValue(), 
                                primaryRoleId.getPrimaryKeyValue() 
                        });

                        ResourceRole resourceRoles[] = ServerDAOFactory.getInstance().getDAO(ResourceRole.class).load(transaction, "SkillLevel", ResourceRoleDef.RESOURCEROLE_DEF.objectIdToString(resourceRoleId, null));
                        // The primary role and its skill level are copied only when exactly one
                        // ResourceRole row matches the resource and primary-role pair.
                        if (resourceRoles != null && resourceRoles.length == 1)
                        {
                            assignment.setRoleId(primaryRoleId);
                            assignment.setAssignmentProficiencyInt(resourceRoles[0].getSkillLevel());
                        }
                    }
                    catch (MultipartObjectIdException e)
                    {
                        throw new PhoenixException("Invalid object id.", e);
                    }
                }
            }
            else
            {
                // Resource_Type = MATERIAL
                assignment.setRoleId(null);
            }
            unitsPerTime = resource.getDefaultUnitsPerTime();
            if (rateSource == null)
                assignment.setRateSource(RateSource.RESOURCE);
            // Without an explicit role id, the role is cleared even if it was copied from the
            // resource's primary role just above.
            if (roleId == null)
                assignment.setRoleId(null);
        }
        else
        if (roleId != null &&  RateSource.ROLE == effectiveRateSource)
        {
            assignment.setCalendarId(activity.getCalendarId());
            assignment.setResourceId(null);
            assignment.setResourceType(ResourceType.LABOR);
            // Role-only assignments are LABOR, use the activity calendar, start at proficiency 3
            // and default to one unit per time.
            assignment.setAssignmentProficiencyInt(3);
            unitsPerTime = UnitsPerTime.ONE_UNITSPERTIME;
            if (rateSource == null)
                assignment.setRateSource(RateSource.ROLE);
            Roles role = ServerDAOFactory.getInstance().getDAO(Roles.class).load(transaction, "RoleId,CostQuantityLinkFlag", roleId);
            assignment.setSyncUnitsFromCost(role.getCostQuantityLinkFlag());
        }
        else
        {
            assignment.setCalendarId(activity.getCalendarId());
            if (rateSource == null)
                assignment.setRateSource(RateSource.OVERRIDE);
            assignment.setRoleId(null);
            assignment.setResourceId(null);
        }
        // The default units per time (null on the override path) applies only to fields the caller
        // left unset.
        if (!originalBo.isFieldChanged(AssignmentDef.ID_PlannedUnitsPerTime))
            assignment.setPlannedUnitsPerTime(unitsPerTime);
        if (!originalBo.isFieldChanged(AssignmentDef.ID_RemainingUnitsPerTime))
            assignment.setRemainingUnitsPerTime(unitsPerTime);

        // adjust planned and remaining start and finish dates:
        GlobalCache cache = transaction.getGlobalCache();
        CalendarFacade calendarfacade = null;
        try
        {
            // The calendar id set above must be a single-part id; a multipart id is turned into a
            // PhoenixException.
            calendarfacade = cache.getCalendar(transaction, assignment.getCalendarId().getPrimaryKeyValue());
        }
        catch(MultipartObjectIdException mobjidexcpt)
        {
            throw new PhoenixException("Invalid calendar object id.", mobjidexcpt);
        }

        Date date = CalendarUtil.getNextWorkingStartDate(calendarfacade, activity.getPlannedStart());
        // During an import create or update, dates that were explicitly set on the
        // incoming assignment are kept; otherwise they are derived from the activity.
        boolean iCreateUpdate = isImportCreateOrUpdate();
        // Outside import, the planned dates are always taken from the activity; during import, a
        // date the caller set is kept.
        if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_PlannedStart))
            assignment.setPlannedStart(new BeginDate(date));

        Date date1 = CalendarUtil.getPrevWorkingFinishDate(calendarfacade, activity.getPlannedFinish());
        Duration duration = null;
        // If the working start comes after the working finish, for example when the activity
        // window holds no working time, the finish is clamped to the start and the duration is
        // zero.
        if(PrmDateUtil.compareTwoDates(date, date1) > 0)
        {
            duration = Duration.ZERO_DURATION;
            date1 = date;
        }
        else
        {
            duration = CalendarUtil.getDuration(calendarfacade, date, date1);
        }
        if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_PlannedFinish))
            assignment.setPlannedFinish(new EndDate(date1));
        if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_PlannedDuration))
            assignment.setPlannedDuration(duration);
        // Remaining dates are filled in only when the activity has both a remaining start and a
        // remaining finish; otherwise both are cleared, even during import.
        if(activity.getRemainingStart() != null && activity.getRemainingFinish() != null)
        {
            Date date2 = CalendarUtil.getNextWorkingStartDate(calendarfacade, activity.getRemainingStart());
            if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_RemainingStart))
                assignment.setRemainingStart(new BeginDate(date2));
            Date date3 = CalendarUtil.getPrevWorkingFinishDate(calendarfacade, activity.getRemainingFinish());
            Duration duration1 = null;
            if(PrmDateUtil.compareTwoDates(date2, date3) > 0)
            {
                duration1 = Duration.ZERO_DURATION;
                date3 = date2;
            }
            else
            {
                duration1 = CalendarUtil.getDuration(calendarfacade, date2, date3);
            }
            if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_RemainingFinish))
                assignment.setRemainingFinish(new EndDate(date3));
            if(!iCreateUpdate || !originalBo.isFieldChanged(AssignmentDef.ID_RemainingDuration))
                assignment.setRemainingDuration(duration1);
        } else
        {
            assignment.setRemainingStart(null);
            assignment.setRemainingFinish(null);
        }
        
        BeginDate actualStart = activity.getActualStart();
        if (actualStart != null)
        {
            assignment.setActualStart(new BeginDate(actualStart));
        }
        else
        {
            assignment.setActualStart(null);
        }
        
        // An actual finish is copied only when there is also an actual start.
        if (actualStart == null || activity.getActualFinish() == null)
        {
            assignment.setActualFinish(null);
        }
        else
        {
            Date actualFin = activity.getActualFinish();
            // An actual finish earlier than the actual start is moved up to the start date.
            if (PrmDateUtil.compareTwoDates(actualStart, actualFin) > 0)
            {
                actualFin = actualStart;
            }
            assignment.setActualFinish(new EndDate(actualFin));
        }

        ResourceType resType = assignment.getResourceType();
        // Past-period totals are copied only for LABOR and NONLABOR assignments.
        if (resType != null && ResourceType.MATERIAL != resType)
        {
            applyPastPeriodTotals(originalAssignment, resType);
        }
    }

    private boolean hasAssignmentOfType(ObjectId oi, ResourceType resType)
    		throws PhoenixException
    {
        // The activity id is bound as an integer parsed from the ObjectId's string form, so a
        // multipart id would throw NumberFormatException here.
        PrmBindParam[] prmbindparam = {
            		new PrmBindParam(Types.INTEGER, Integer.valueOf(oi.toString()))};
        // The query reads the stored assignments of the activity; the assignments being created in
        // this batch are only counted once processBatch has written them.
        Assignment assignments[] = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(getPTransaction(), "ResourceType", "ActivityId = ?", prmbindparam);   
        if (assignments != null)
        {
            for (int i = 0; i < assignments.length; i++)
            {
                if (resType == assignments[i].getResourceType())
                {
                    return true;
                }
            }
        }

    	return false;
    }

    private void applyPastPeriodTotals(Assignment assn, ResourceType resType)
        throws PhoenixException
    {
        ObjectId actId = assn.getActivityId();
        String sql = null;
        if (!hasAssignmentOfType(actId, resType))
        {
            sql = "TotalPastPeriodLaborUnits, TotalPastPeriodLaborCost, TotalPastPeriodNonLaborUnits, TotalPastPeriodNonLaborCost";
            PrmBindParam[] prmbindparam = {
                    new PrmBindParam(Types.INTEGER, Integer.valueOf(actId.toString()))};
            Activity[] actArr = ServerDAOFactory.getInstance().getDAO(Activity.class).load(getPTransaction(), sql, "ActivityId = ?", prmbindparam);
            if (actArr != null && actArr.length > 0)
            {
                if (ResourceType.LABOR == resType)
                {
                    assn.setTotalPastPeriodUnits(actArr[0].getTotalPastPeriodLaborUnits());
                    assn.setTotalPastPeriodCost(actArr[0].getTotalPastPeriodLaborCost());
                }
                else
                {
                    assn.setTotalPastPeriodUnits(actArr[0].getTotalPastPeriodNonLaborUnits());
                    assn.setTotalPastPeriodCost(actArr[0].getTotalPastPeriodNonLaborCost());
                }
            }
        }
    }

    /**
     * Return list of BOs that depend on <code>newBOs</code>.
     *
     * @param newBOs new assignments
     * @return assignment period actuals built from the activity period actuals for the first
     * LABOR and the first NONLABOR assignment of each activity
     */
    @Override
    protected List<? extends BusinessObject> getDependentBOs(BusinessObject[] newBOs)
        throws PhoenixException
    {
        
        List depended = new ArrayList();  
        Map activityMap = groupByActivityId(newBOs);
        
    	// find LABOR and NONLABOR assignments for each activity and get list of Actuals
        Iterator iter = activityMap.entrySet().iterator();
        
        while (iter.hasNext())
		{
			Map.Entry me = (Map.Entry) iter.next();
			List assignmentList = (List) me.getValue();
			
			if (assignmentList == null || assignmentList.isEmpty())
				continue;

			List typeActuals = getActualsForType(assignmentList, ResourceType.LABOR);
            
            // For each activity at most one LABOR and one NONLABOR assignment receives actuals.
            if (typeActuals != null && ! typeActuals.isEmpty())
            {
                depended.addAll(typeActuals);
            }
            
			typeActuals = getActualsForType(assignmentList, ResourceType.NONLABOR);
            if (typeActuals != null && ! typeActuals.isEmpty())
            {
                depended.addAll(typeActuals);
            }
		}

        return depended;
    }
    
    private List getActualsForType(List assignmentList, ResourceType type) 
    throws PhoenixException
	{
		BusinessObject bo = findFirstOfType(assignmentList, type);
		if (bo != null)
		{
			return getPeriodActuals(bo);
		}
		return null;
	}

	private Map groupByActivityId(BusinessObject[] newBOs) 
    throws PhoenixException
	{
		Map activityMap = new HashMap();

        // group them by Activity id so we can then find LABOR and NONLABOR assignments for each activity
        for (int i=0; i<newBOs.length; i++)
        {
            // The ActivityId field is used as the grouping key; every element must
            // be an Assignment or the cast fails.
            ObjectId activityId = (ObjectId)newBOs[i].getValue(AssignmentDef.ID_ActivityId);
			if (activityMap.containsKey(activityId))
			{
				List assignmentList = (List)activityMap.get(activityId);
				assignmentList.add((Assignment)newBOs[i]);
			}
			else
			{
				List assignmentList = new ArrayList();
				assignmentList.add((Assignment)newBOs[i]);
				activityMap.put(activityId, assignmentList);
			}
        }
        return activityMap;
	}

	private BusinessObject findFirstOfType(List assignmentList, ResourceType type)
    throws PhoenixException
	{
		if (assignmentList != null)
		{
        	Iterator assignmentIter = assignmentList.iterator();
        	while (assignmentIter.hasNext())
        	{
       			BusinessObject bo = (BusinessObject) assignmentIter.next();
                // The ResourceType field is compared against the given type by identity, so the first
                // assignment in list order with a matching type wins.
                if (type == bo.getValue(AssignmentDef.ID_ResourceType))
                {
                	return bo;
                }
		    }
		}
		return null;
	}

    /**
     * Query DB for activity PeriodActuals for assignment <code>obj</code>.
     *
     * @param obj business object
     * @return list of period actuals (java objects)
     * @exception PhoenixException thrown on error
     */
    protected List<AssignmentPeriodActual> getPeriodActuals(BusinessObject obj)
        throws PhoenixException
    {
        Assignment assignment = (Assignment)obj;
        ResourceType resourceType = assignment.getResourceType();
        // MATERIAL assignments never get period actuals; LABOR and NONLABOR each take the actuals
        // at most once per activity.
        if (ResourceType.MATERIAL != resourceType)    // actuals only for LABOR/NONLABOR
        {
            // Find out if there is another Assignment with the same ResourceType
            // and ActivityId, if so then do nothing, else ...
            String where = "ResourceType = ? AND ActivityId = ?";
            PrmBindParam[] bindParams = new PrmBindParam[2];
            bindParams[0] = new PrmBindParam(Types.VARCHAR, resourceType.toString());
            bindParams[1] = new PrmBindParam(Types.INTEGER, Integer.valueOf(assignment.getActivityId().toString()));
            Assignment[] assignArr = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, "ResourceId", where, bindParams);
            // Actuals are built only for the first stored assignment of this type on the activity;
            // if one already exists, this returns null and nothing is copied.
            if (assignArr == null || assignArr.length == 0)
            {
                // Find out if any records in ActivityPeriodActual for that activity id.  If so,
                // then we need to go through each to create an AssignmentPeriodActual
                where = "ActivityId = ?";
                bindParams = new PrmBindParam[] {new PrmBindParam(Types.INTEGER, Integer.valueOf(assignment.getActivityId().toString()))};
                ActivityPeriodActual[] activityPeriodActualArr = ServerDAOFactory.getInstance().getDAO(ActivityPeriodActual.class).load(transaction, "FinancialPeriodId, ActualWorkUnits, ActualWorkCost, ActualNonLaborUnits, ActualNonLaborCost, ", where, bindParams);
                if (activityPeriodActualArr != null && activityPeriodActualArr.length > 0)
                {
                    // Create AssignmentPeriodActual for each ActivityPeriodActual found for the new Assignment
                    return buildPeriodActuals(assignment, activityPeriodActualArr);
                }
            }
        }

        return null;
    }

    /**
     * Build Assignment Period Actual records from Activity Period Actual data.
     *
     * @param assign new assignment
     * @param activityPeriodActuals activity period actuals
     * @return AssignmentPeriodActuals
     * @exception PhoenixException thrown on error
     */
    private List<AssignmentPeriodActual> buildPeriodActuals(Assignment assign, ActivityPeriodActual[] activityPeriodActuals)
        throws PhoenixException
    {
        List<AssignmentPeriodActual> invalidated = new ArrayList<>();
        ResourceType type = assign.getResourceType();
    	// ResourceType is LABOR or NONLABOR, we don't care about MATERIAL.
    	if (ResourceType.LABOR == type || ResourceType.NONLABOR == type)
    	{
	        for(int i = 0; i < activityPeriodActuals.length; i++)
	        {
	        	Cost cost;
	        	Unit unit;

	        	if (ResourceType.LABOR == type)
	        	{
	        		// Null activity amounts become safe values before the zero test, so a null
	        		// cost and null units together count as zero.
	        		cost = engineUtils.getSafeCost(activityPeriodActuals[i].getActualWorkCost());
	        		unit = engineUtils.getSafeUnit(activityPeriodActuals[i].getActualWorkUnits());
	        	}
	        	else
	        	{
	        		cost = engineUtils.getSafeCost(activityPeriodActuals[i].getActualNonLaborCost());
	        		unit = engineUtils.getSafeUnit(activityPeriodActuals[i].getActualNonLaborUnits());
	        	}
	        	// Only add new AssignmentPeriodActual if units or cost are non-zero.
	        	if (!(Cost.ZERO_COST.equals(cost) && Unit.ZERO_UNIT.equals(unit)))
	            {
	            	AssignmentPeriodActual assignPeriodActual = new AssignmentPeriodActual();
	            	assignPeriodActual.setFinancialPeriodId(activityPeriodActuals[i].getFinancialPeriodId());
	            	assignPeriodActual.setActivityId(assign.getActivityId());
	            	assignPeriodActual.setProjectId(assign.getProjectId());
	            	assignPeriodActual.setAssignmentId(assign.getAssignmentId());
	            	assignPeriodActual.setActualUnits(unit);
	            	assignPeriodActual.setActualCost(cost);
	            	invalidated.add(assignPeriodActual);
	            }
	        }
    	}

        return invalidated;
    }

    /**
     * get a hashMap keyed by ObjectId is ActivityId. The Value is a List of Assignment with corresponding ActivityId
     * @param 		bos
     * @return  hashMap keyed by ObjectId of ActivityId, value is arrayList of Assignment with that ActivityId
     * @throws  PhoenixException
     */
	public static Map<ObjectId, List<Assignment>> getAssignmentListByActivity(BusinessObject[] bos) throws PhoenixException
	{
		// Assignments keep their input order within each activity's list; input that is not an
		// Assignment is skipped silently.
		Map<ObjectId, List<Assignment>> hmActivity = new HashMap<>();

		for(int i = 0; i < bos.length; i++)
		{
			if(bos[i] instanceof Assignment)
			{
				Assignment bo = (Assignment)bos[i];
				ObjectId activityId = bo.getActivityId();
				List<Assignment> actAssignmentList = null;

				actAssignmentList = hmActivity.get(activityId);
				if(actAssignmentList == null)
				{
					actAssignmentList = new ArrayList<>();
					hmActivity.put(activityId, actAssignmentList);
				}
				actAssignmentList.add(bo);
			}
		}
		return hmActivity;
	}

    @Override
    public ObjectId[] create(BusinessObject[] newBOs)
    	throws PhoenixException
    {
    	// Empty or null input returns null instead of an empty id array.
    	if (newBOs == null || newBOs.length == 0)
			return null;

		ObjectId[] result = null;
		boolean beganTransaction = false;
		try
		{
			// beginTransaction reports whether this call began a new transaction; that value
			// controls both the rollback and finishBatch.
			beganTransaction = beginTransaction();
		
			// Get the update engine.
			//
            UpdateEngine ue = BOEngineFactory.createUpdateEngine(transaction, newBOs[0].getBODef(), false);
            ue.setCalledByCreateEngine(true);
        	
        	BusinessObject newOne[] = new BusinessObject[newBOs.length];
			// First create the new objects, then perform batch processing.
		
			//Get assignmentlist by ActivityId
        	Map hmActivity = getAssignmentListByActivity(newBOs);
            Collection c = hmActivity.values();
        	Iterator iter = c.iterator();
        	Map hmOldToNew = new HashMap();

        	while(iter.hasNext())
        	{
        		// iterate each assignment list with the same ActivityId
        		List arAssignments = (List)iter.next();
	            int assignmentSize  = arAssignments.size();

	            // Primary-resource flags are set for the whole activity group before any single
	            // assignment is prepared, so the rule sees all the activity's new assignments
	            // together.
	            applyPrimaryResourceFlags(ue, arAssignments);

	            for (int i = 0; i < assignmentSize; i++)
	            {
	            	Assignment bo = (Assignment)arAssignments.get(i);
	            	// map the new object by the original one
	            	BusinessObject newBo = prepareNewBO(bo);
	            	hmOldToNew.put(bo, newBo);
	            	// Store newBo in list so rest of rules get the proper object.
	            	arAssignments.set(i, newBo);
	            	// Roll up only with the last assignment of the activity
	            	((AssignmentUE)ue).setRollup(i==assignmentSize-1, arAssignments.subList(0, i));

	        		// Perform field validation.
	                BusinessObject[] tmpBOs = new BusinessObject[] { newBo };

	        		// Note: we do field validation after default population so
	        		//       that default population values are validated too.
	                ue.performFieldValidationRow(tmpBOs);

	        		// Process sequence number.
	        		// Note: assigns the new sequence number fields.
	                ue.processSequenceNumber(tmpBOs);		
	                
	                processBatch(tmpBOs, ue);
	            }
        	}
        	
			// The result array keeps the caller's input order, because the grouping by activity in
			// the loop above uses a HashMap whose order is not fixed.
			for (int i=0; i < newBOs.length; i++)
			{
        		// Every input is an Assignment and passes through the grouping, so each should
        		// have a mapped object; anything that is not an Assignment ends up here and aborts
        		// the create.
        		if (hmOldToNew.containsKey(newBOs[i]))
        			newOne[i] = (BusinessObject)hmOldToNew.get(newBOs[i]);
        		else
        		{
        			//should not occur.
					throw new PhoenixException("CreateAssignmentEngine.create: Cannot find corresponding object for create.");
        			
        		}
            } // for
	        
	        result = finishBatch(newOne, beganTransaction, ue);
		}
		catch (PhoenixException e)
		{
			// A rollback happens only if this call opened the transaction; an outer caller's
			// transaction is left for that caller to end.
			if (beganTransaction)
				rollbackTransaction();
			throw e;
		}
		return result;
    }

    private void applyPrimaryResourceFlags(UpdateEngine ue, List arAssignments)
        throws PhoenixException
    {
        int assignmentSize  = arAssignments.size();
        Assignment assignments[] = (Assignment [])arAssignments.toArray(new Assignment[assignmentSize]);        

        // Use list in prepare so primary resource is flagged correctly
        prepareAll(assignments);
        ((AssignmentUE)ue).applyAssignmentPrimaryResourceFlagBizRule(assignments);
        // Reset the primary resource flag on the originals where the rule left it unchanged.
        Assignment origAssigns[] = (Assignment [])arAssignments.toArray(new Assignment[arAssignments.size()]);
        // Both arrays come from the same list, so the lengths match unless the list changed
        // between the two toArray calls.
        if (origAssigns.length == assignments.length)
        {
            for(int k = 0; k < assignments.length; k++ )
            {
                // PrimaryResourceFlag is reset on the original only when the caller had set it and
                // the rule did not set it on the prepared copy, so that prepareNewBO does not bring
                // back a value the rule dropped.
                if (origAssigns[k].isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag) &&
                    !assignments[k].isFieldChanged(AssignmentDef.ID_PrimaryResourceFlag))
                {
                    origAssigns[k].clearModifiedField(AssignmentDef.ID_PrimaryResourceFlag);
                    origAssigns[k].resetField(AssignmentDef.ID_PrimaryResourceFlag);
                }
            }//for k=0
        } // if length
        else
            throw new PhoenixException("applyAssignmentPrimaryResourceFlagBizRule: Assignments array list are diffferent.");
                       
    }
}
