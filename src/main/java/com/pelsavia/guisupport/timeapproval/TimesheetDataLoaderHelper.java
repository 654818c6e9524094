package com.pelsavia.guisupport.timeapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.util.BOCollectionUtil;
import com.pelsavia.bo.remotable.qproxy.SpecialQueryHelper;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.TimesheetStatus;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>TimesheetDataLoaderHelper</code> class is responsible for
 * loading timesheet data.
 * 
 */
public abstract class TimesheetDataLoaderHelper
{
    /**
     * Create a new instance of <code>TimesheetDataLoaderHelper</code>.
     * 
     * @param session
     *            the session
     * @param sessionId
     *            the user session id
     */
    public TimesheetDataLoaderHelper(PSessionCommands session, Integer sessionId)
    {
        this.session = session;
        this.usessionId = sessionId;
    }

    /**
     * 
     * Load all timesheets in a particular period, including not started ones
     */
    public Timesheet[] loadAllTimeSheets(String timePeriodId)
	throws PhoenixException
    {
    	// An empty status filter adds no restriction. Started timesheets come first in the result
    	// and synthetic not-started ones follow.
    	return buildTimesheetList(timePeriodId, loadTimesheetsForStatus(timePeriodId, ""), loadUnstartedResources(timePeriodId));
    }
    
    /**
     * Builds list containing both loaded timesheet objects and not started timesheet objects in the given time period.
     * 
     * @param timePeriodId the identifier of the time period from which to load timesheets
     * @param timesheets the list of timesheets that have been started
     * @param notStartedResources the resources without a started timesheet
     * @return array of timesheets, combining statuses for all users
     */
    private Timesheet[] buildTimesheetList(String timePeriodId, Timesheet[] timesheets, Resource[] notStartedResources)
    	throws PhoenixException
    {
	    List<Timesheet> timesheetList = new ArrayList<Timesheet>();
		
		// add the loaded (started) timesheets to the list first
	    if (timesheets != null)
	    {
	    	for (Timesheet timesheet : timesheets)
	    		timesheetList.add(timesheet);
	    }
	
		// add the not started timesheets to the list next
	    if (notStartedResources != null)
	    {
	    	// need the timesheet period for the other timesheets
	    	TimesheetPeriod timePeriod = loadTimesheetPeriod(timePeriodId);
	    	for (Resource resource : notStartedResources)
	    		timesheetList.add(createNotStartedTimesheet(timePeriod, resource));
	    }
	    
	    // Never returns null; with no timesheets and no resources the array is empty.
	    return timesheetList.toArray(new Timesheet[timesheetList.size()]);
    }
    
    /**
     * Get an array of all timesheets which have not been submitted (active and reactive).
     * 
     * @param timePeriodId the identifier of the time period from which to load timesheets
     * @return array of timesheet notSubmitted objects
     */
    public Timesheet[] loadNotSubmitted(String timePeriodId) 
    	throws PhoenixException 
    {
    	// Not-submitted covers active and reactive timesheets plus every resource with no
    	// timesheet in the period yet.
    	return buildTimesheetList(timePeriodId, loadTimesheetsForStatus(timePeriodId, getNotSubmittedFilter()), loadUnstartedResources(timePeriodId));
    }
    
    // status filter for timesheets that are active or reactive
    private String getNotSubmittedFilter()
    {
    	List<String> statuses = new ArrayList<String>();
    	statuses.add(TimesheetStatus.ACTIVE.toString());
    	statuses.add(TimesheetStatus.REACTIVE.toString());
    	return buildStatusFilter(statuses);
    }
    
    public Timesheet[] loadActionRequiredTimesheets(String timePeriodId, String manager, String userId) throws PhoenixException
    {
        // Passing true drops the period restriction, so action-required timesheets from every
        // period in the session are returned.
        return queryTimesheets(timePeriodId, getActionRequiredFilter(manager, userId), true, false);
    }
    
    
    protected abstract String getActionRequiredFilter (String manager, String userId);    
    
    /**
     * This function loads and returns rejected timesheet.
     * 
     * @param timePeriodIds The time period for which the timesheets are
     *          to be loaded.
     *
     * @return The rejected timesheet
     *
     * @throws PhoenixException
     *             if error occurs while loading rejected timesheet
     */
    public Timesheet[] loadRejectedTimesheets(String timePeriodIds)
    	throws PhoenixException
    {
    	return loadTimesheetsForStatus(timePeriodIds, buildSingleStatusFilter(TimesheetStatus.REJECTED.toString()));
    }
    
    /**
     * This function loads and returns approved timesheet.
     * 
     * @param timePeriodIds The time period for which the timesheets are
     *          to be loaded.
     * @param authorityLevel the approval level
     * @return The approved timesheet
     *
     * @throws PhoenixException
     *             if error occurs while loading approved timesheet
     */
    public Timesheet[] loadApprovedTimesheets(String timePeriodIds, String authorityLevel)
	throws PhoenixException
    {
    	return loadTimesheetsForStatus(timePeriodIds, getApprovedFilter(authorityLevel));
    }
    
    protected abstract String getApprovedFilter(String authorityLevel);

    /**
     * Returns the status filter for submitted timesheets.
     */
    protected abstract String getSubmittedFilter();
    
    public Timesheet[] loadSubmittedTimesheets(String timePeriodIds, String authorityLevel, String userId)
    	throws PhoenixException
    {
    	return loadTimesheetsForStatus(timePeriodIds, getSubmittedFilter());
    }
    
    public Timesheet[] loadResubmittedTimesheets(String timePeriodIds)
    	throws PhoenixException
    {
    	String filter = getResubmittedFilter();
    	// Resubmitted timesheets are loaded across all periods, not just the one given.
    	return queryTimesheets(timePeriodIds, filter, true, false);
    }

    protected abstract String getResubmittedFilter();
    
    // generic method to load timesheet for a particular status
    // subclasses configure specific filters
    protected Timesheet[] loadTimesheetsForStatus(String timePeriodIds, String filter)
    	throws PhoenixException
    {
    	return queryTimesheets(timePeriodIds, filter, false, false);
    }

    public Boolean hasResubmittedTimesheets(String timePeriodIds)
    	throws PhoenixException
    {
    	String filter = getResubmittedFilter();
    	// only the ids are needed to tell whether any exist
    	Timesheet[] timesheets = queryTimesheets(timePeriodIds, filter, true, true);
    	// A null result from the DAO counts as none.
    	return timesheets != null && timesheets.length > 0;
    }


    /**
     * This function loads and returns the timesheet period.
     * 
     * @param timePeriodIds The timesheet period id
     * @return loaded timesheet period
     * 
     * @throws PhoenixException
     *             if error occurs while loading the timesheet period or it is invalid
     */
    public TimesheetPeriod loadTimesheetPeriod(String timePeriodIds)
    	throws PhoenixException
    {
        TimesheetPeriod tsPeriod = null;
        
        try {
        	
        	// load timesheet period object from the given timePeriodID
        	tsPeriod = ClientDAOFactory.getInstance().getDAO(TimesheetPeriod.class).load(
        			session, 
        			"DISTINCT TimeSheetId, StartDate, EndDate",
    			   	new ObjectId(Integer.valueOf(timePeriodIds))
        	);
        		
        } catch (PhoenixException e) {
        	
        	throw new PhoenixException("Error loading timesheet period: PhoenixException", e);
        	
        } catch (Exception e) {
        	
			throw new PhoenixException("Exception Occurred While Loading TimesheetPeriod BO", e);	
			
		}
		
		// A missing period, or one without both a start and an end date, is rejected rather than
		// returned.
		if (tsPeriod == null || !isValidPeriod(tsPeriod)) 
			throw new PhoenixException("Invalid Timesheet Period");
        
        return tsPeriod;
    }
    
    private boolean isValidPeriod (TimesheetPeriod aPeriod)
    {
    	boolean result = false;

    	// it is valid only if both start/end dates exist and are not empty
    	try {
    		String startDate = aPeriod.getStartDate();
    		String endDate = aPeriod.getEndDate();
    		
    		// Both dates must be non-null and non-empty; any failure reading them counts as
    		// invalid.
    		result =  (startDate != null && startDate.length() > 0) &&
    					(endDate != null && endDate.length() > 0);
    	} catch (PhoenixException e) {
    		result = false;
    	}
    	
    	return result;
    }

    /**
     * This function loads and returns the resources that have no started timesheet
     * in the given time period
     * 
     * @param timePeriodIds The time period for which the resources are to be loaded.
     * @return The resources without a started timesheet
     *
     * @throws PhoenixException
     *             if error occurs while loading the resources
     */
    protected Resource[] loadUnstartedResources(String timePeriodIds) throws PhoenixException
    {
	    // Resource security is bypassed on this load, so appendSecurityFilter is the only
	    // restriction on which resources are returned.
	    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD, "Resource");
	
	    StringBuilder filter = new StringBuilder("TimesheetFlag = 'Y' and ActiveFlag = 'Y' and UserId is not null ");
	    // Subclasses extend the builder in place; their text lands between the base conditions and
	    // the exclusion subqueries.
	    appendSecurityFilter(filter);
	    
	    // exclude resources already in the upk list or with a timesheet in this period
	    filter.append(" and not exists (select pk_id from upklist up2 where up2.session_id = ");
	    // The session id is written into the SQL text, so this subquery only matches rows written
	    // under the same session that populateUpkList filled.
	    filter.append(usessionId)
	    	  .append(" and up2.context_id = 11697");
	    // the period id goes into the SQL text, so only a number is accepted
	    Integer periodId = timePeriodIds == null ? null : Integer.valueOf(timePeriodIds.trim());
	    filter.append(" and up2.pk2_id = ")
	          .append(periodId)
	          .append(" and up2.pk_id = rsrc.rsrc_id)");
	    filter.append(" and not exists (select rsrc_id from timesht where timesht.rsrc_id = rsrc.rsrc_id");
	    filter.append(" and timesht.ts_id = ").append(periodId).append(")");
	    // The order by is appended last, so nothing may be added to this filter after it.
	    filter.append(" order by ResourceName");
	
	    return ClientDAOFactory.getInstance().getDAO(Resource.class).load(session, "DISTINCT ResourceId, ResourceName, ResourceShortName", filter.toString(), opts);
    }

    /**
     * This method determines whether given resource has Action Item required
	 * activity assignments or not.
     * 
     * @param timeSheets
     * @param timePeriodIds the timesheet period id
     * @return map of resource id to "Y" or "N", or null if there are no timesheets
     * @throws PhoenixException
     */
    public Map<String, String> findDoesPmApprovalRequired(Timesheet[] timeSheets ,String timePeriodIds)
    	throws PhoenixException
    {
    	
        // With no timesheets the result is null, not an empty map, so callers must check for null.
        if (timeSheets == null || timeSheets.length == 0)
            return null;
            
        PRequestOptions opts = new PRequestOptions();		        
        StringBuilder roleListField = new StringBuilder("ResourceHourId");
        StringBuilder roleListfilter = new StringBuilder();
        roleListfilter.append("  ResourceId = ? ");
        roleListfilter.append(" and TimeSheetId = ? ");
        roleListfilter.append(" and TaskTimesheetFlag = 'N' ");
        roleListfilter.append(" and ProjectId is not null");
        
        ResourceHour[] resourceHours; 
        Map <String,String> pmActionItemMap = new HashMap <String,String>();
        for(int i = 0; i<timeSheets.length; i++)
        {
            String resourceID = timeSheets[i].getResourceId();
            // The options object is reused, so the bind params are cleared each time; the two
            // added next fill the two ? placeholders in order, resource first, then period.
            opts.removeBindParams();
            opts.addBindParam(Types.INTEGER, Integer.valueOf(resourceID));
            opts.addBindParam(Types.INTEGER, Integer.valueOf(timePeriodIds));

            resourceHours = ClientDAOFactory.getInstance().getDAO(ResourceHour.class).load(session, roleListField.toString(), roleListfilter.toString(), opts);
            if(resourceHours != null && resourceHours.length > 0)
            {
                // A resource appearing in more than one timesheet is overwritten, so the last
                // lookup wins.
                pmActionItemMap.put(resourceID, "Y");
            } else {
                pmActionItemMap.put(resourceID, "N");
            }
        }
        return pmActionItemMap;
                	
    }

    /*
     * The following functions load roll up information.
     */
    protected abstract String getRollupFilter() throws PhoenixException;

    protected Timesheet createNotStartedTimesheet(TimesheetPeriod timePeriod, Resource resource)
	throws PhoenixException
    {
	    Timesheet timesheet = new Timesheet(session);
	    
	    timesheet.setResourceId(resource.getResourceId());
	    timesheet.setResourceName(resource.getResourceName());
	    timesheet.setResourceShortName(resource.getResourceShortName());
	    
	    // The synthetic timesheet takes its id and dates from the period; raw values are copied so
	    // the date format matches the period as loaded.
	    timesheet.setTimeSheetId(timePeriod.getTimeSheetId());
	    timesheet.setRawValue(TimesheetDef.FLD_StartDate, timePeriod.getRawValue(TimesheetPeriodDef.FLD_StartDate));
	    timesheet.setRawValue(TimesheetDef.FLD_EndDate, timePeriod.getRawValue(TimesheetPeriodDef.FLD_EndDate));
	    
	    // Status is forced to not started and every date, approver and note field is cleared, so
	    // no value can carry over from elsewhere.
	    timesheet.setTimesheetStatus(TimesheetStatus.NOTSTARTED.toString());
	    timesheet.setRawValue(TimesheetDef.FLD_StatusDate, null);
	    timesheet.setRawValue(TimesheetDef.FLD_LastRecvDate, null);
	    timesheet.setRawValue(TimesheetDef.FLD_LastUpdateDate, null);
	    timesheet.setRawValue(TimesheetDef.FLD_PreviousApproverName, null);
	    timesheet.setRawValue(TimesheetDef.FLD_PreviousApproverUserId, null);
	    timesheet.setRawValue(TimesheetDef.FLD_TimeSheetNotes, null);
	    timesheet.setDailyFlag("true");
	
	    return timesheet;
    }

    protected Timesheet[] queryTimesheets(String timePeriodIds, String filter, boolean toLoadAllTimePeriods, boolean idOnly)
    	throws PhoenixException
    {
        final String selectClause = idOnly ? "TimeSheetId" :
        	"ResourceId, TimeSheetId, ResourceName, ResourceShortName, " +
            	"TimesheetStatus, StatusDate, LastRecvDate, " +
            	"PreviousApproverUserId, PreviousApproverName," +
            	"StartDate, EndDate, TimeSheetNotes, DailyFlag, LastUpdateDate";

        // call SpecialQueryHelper to populate the upklist table
 	  	// for the time approval screen on the DAO request
 	  	populateUpkList (timePeriodIds, getUsessionId());
 	  	
        return ClientDAOFactory.getInstance().getDAO(Timesheet.class).load(session,
        									   selectClause,
        									   buildTimesheetFilter(timePeriodIds, filter, toLoadAllTimePeriods));
    }
    
    private void populateUpkList (String timePeriodIds, Integer aSessionId)
    	throws PhoenixException
    {
 	  	Integer userId = session.getUserId();
 	  	Integer delegateUserId = null;
 	  	
 	  	// When a delegate is set, its user id is passed along with the session user's id.
 	  	if (delegateUser != null) {
 	  		delegateUserId = Integer.valueOf(delegateUser.getUserId());
 	  	}
 	  	
		SpecialQueryHelper.populateUPKForTSA(
						 	session.getRequest(),
						 	aSessionId,
						 	isPmApproval(),
						 	userId,
						 	Integer.valueOf(timePeriodIds),
						 	delegateUserId);
    }
    
    /* 
     * @param filter a partial filter that represents the status (submitted, notsubmitted, etc)
     * @param toLoadAllTimePeriods should we include all timesheets, regardless of time period?
     */
    protected String buildTimesheetFilter(String timePeriodIds, String filter, boolean toLoadAllTimePeriods)
    {
        StringBuilder builder = new StringBuilder();
        // The timesheet is matched to the upklist row by resource id and period id for this
        // session.
        builder.append("upklist.pk_id = ")
               .append(TimesheetDef.FLD_ResourceId)
               .append(" and ");
        builder.append("upklist.pk2_id = ")
               .append(TimesheetDef.FLD_TimeSheetId)
               .append(" and ");
        builder.append("upklist.session_id = ").append(getUsessionId())
                                               .append(" and upklist.context_id = 11697 ");

        // unless all time periods are requested, restrict to the given period
        // the period id goes into the SQL text, so only a number is accepted
        if (toLoadAllTimePeriods == false)
        	builder.append("and upklist.pk2_id = ")
               		.append(timePeriodIds == null ? null : Integer.valueOf(timePeriodIds.trim()))
                   	.append(" ");
        
        // The status filter is appended as is, so it must start with " and" (as
        // buildSingleStatusFilter produces) or be empty.
        builder.append(filter);
        
        return builder.toString();
    }

    /*
     * These functions load comprehensive timesheet details.
     */

    /*
     * The following is an optimized loader for the details list that will load all details in one shot rather than
     * per timesheet.
     */
    public Collection<TimesheetDetails> loadDetails(String timePeriodIds)
    	throws PhoenixException
    {
    	Collection<TimesheetDetails> timesheetDetails = new ArrayList<TimesheetDetails>();
    	// An empty filter loads every timesheet in the period; nothing else is loaded when there
    	// are none.
    	Timesheet[] timesheets = queryTimesheets(timePeriodIds, "", false, false);
    	if (timesheets != null && timesheets.length > 0){
    		// load timesheet periods
    		Map<String, TimesheetPeriod> timesheetPeriods = BOCollectionUtil.createBOMap(
    			loadTimesheetPeriods(),
    			TimesheetDef.FLD_TimeSheetId);
    		
	    	// Construct utility to load details
	    	TimeApprovalDetailDelegate detailsDelegate = createApprovalDelegate();
    	
	    	// Load all pending hours 
	    	ResourceHour[] pendingHours = detailsDelegate.loadAllResourceHours(isPmApproval());
	    	
	    	// Group hours by resource and timesheet
	    	Map<String,Map<String, Set<ResourceHour>>> hourMaps = groupHoursByResourceAndTimesheet(pendingHours);
	
	    	// load overhead activities
	    	Map<String, NonWorkType> overheadActivityMap = BOCollectionUtil.createBOMap(
	    		detailsDelegate.loadAllOverheadActitivies(),
	    		NonWorkTypeDef.FLD_NonWorkTypeId);
	    	
	    	// Load all assignments
	    	Map<String, Assignment> assignmentMap = BOCollectionUtil.createBOMap(
	    		detailsDelegate.loadAssignments(session, pendingHours,isPmApproval()),
	    		AssignmentDef.FLD_AssignmentId);
	    	
	    	// Create the details for each timesheet
	    	for (Timesheet timesheet : timesheets){
		    	String timesheetId = timesheet.getTimeSheetId();  
		    	// A timesheet with no pending hours gets an empty set rather than null.
		    	Set<ResourceHour> hours = getHoursForTimesheet(hourMaps,timesheet.getResourceId(),timesheetId);
		    		
		    	Set<Assignment> assignments = new HashSet<Assignment>();
		    	Set<NonWorkType> overheadActivities = new HashSet<NonWorkType>();
		    	for(ResourceHour pendingHour:hours){
		    		String assignmentId = pendingHour.getAssignmentId();
		    		// Hours with an assignment id count as assignment work; all others are treated
		    		// as overhead.
		    		if (assignmentId != null && assignmentId.length() > 0) {
		    			// An id missing from the map adds null to the set.
		    			assignments.add(assignmentMap.get(assignmentId));
		    		} else {
		    			String overheadActitvityId = pendingHour.getNonWorkTypeId();
		    			overheadActivities.add(overheadActivityMap.get(overheadActitvityId));
		    		}
		    	}
	    			
		    	// Create timesheet details
		    	TimesheetDetails details = createDetails(timesheetPeriods.get(timesheetId),hours,assignments,timesheet,overheadActivities);
		    	
		    	timesheetDetails.add(details);
	    	}
    	}
    	return timesheetDetails;
    }

    protected Set<ResourceHour> getHoursForTimesheet(Map<String, Map<String, Set<ResourceHour>>> hourMaps, String resourceId, String timesheetId)
    {
		Set<ResourceHour> hours = null;
		Map<String, Set<ResourceHour>> m = hourMaps.get(resourceId);
		if (m != null){
			hours = m.get(timesheetId);
		}
		if (hours != null){
			return hours;
		}
		// The empty set is immutable, so callers must not add to the returned set.
		return Collections.emptySet();
	}
	/*
     * Load all time sheet periods in the user's session
     */
    private TimesheetPeriod[] loadTimesheetPeriods()
    	throws PhoenixException
    {
    	
    	PRequestOptions opts = new PRequestOptions();
    	// The one bind param fills the session id placeholder below.
    	opts.addBindParam(Types.INTEGER, usessionId);
    	
        StringBuilder builder = new StringBuilder();
        builder.append("upklist.pk2_id = ")
               .append(TimesheetPeriodDef.FLD_TimeSheetId)
               .append(" and ");
        builder.append("upklist.session_id = ? ");
        builder.append("and upklist.context_id = 11697 ");
        
        return ClientDAOFactory.getInstance().getDAO(TimesheetPeriod.class).load(session,
        									   "DISTINCT TimeSheetId, StartDate, EndDate",
        									   builder.toString(),
        									   opts);
    }
    
    public User getUser()
    {
    	// A delegate user, when set, takes precedence over the session user.
    	if (delegateUser == null) 
    		return session.getUserObject();
    	else 
    		return delegateUser;
    }
    
    public void setDelegateUser(User user)
    {
    	delegateUser = user;
    }
    
    public final Integer getUsessionId()
    {
        return usessionId;
    }

    public final void setUsessionId(Integer sessId)
    {
        this.usessionId = sessId;
    }

    /**
     * Load roll up tasks for submitted timesheet.
     * 
     * @param timePeriodIds
     *            The timesheet period id
     * @return The loaded rollups
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadSubmittedTimesheetRollups(String timePeriodIds, String authorityLevel, String userId) throws PhoenixException
    {
        return loadRollups(timePeriodIds, getSubmittedFilter(), false);
    }
    /**
     * Load roll up tasks for not submitted timesheet.
     * 
     * @param timePeriodIds The timesheet period id
     *
     * @return The loaded rollups
     *
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadNotSubmittedRollups(String timePeriodIds) 
    	throws PhoenixException 
    {
    	return loadRollups(timePeriodIds, getNotSubmittedFilter(), false);
    }
    
    /**
     * Load roll up tasks for approved timesheet.
     * 
     * @param timePeriodIds The timesheet period id
     *
     * @return The loaded rollups
     *
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadApprovedTimesheetRollups(String timePeriodIds, String authorityLevel) 
    	throws PhoenixException 
    {
    	return loadRollups(timePeriodIds, getApprovedFilter(authorityLevel), false);
    }

    /**
     * Load roll up tasks for rejected timesheet.
     * 
     * @param timePeriodIds The timesheet period id
     *
     * @return The loaded rollups
     *
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadRejectedTimesheetRollups(String timePeriodIds) 
    	throws PhoenixException 
    {
    	return loadRollups(timePeriodIds, buildSingleStatusFilter(TimesheetStatus.REJECTED.toString()), false);
    }

    /**
     * Load roll up tasks for resubmitted timesheet.
     * 
     * @param timePeriodIds The timesheet period id
     *
     * @return The loaded rollups
     *
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadResubmittedTimesheetRollups(String timePeriodIds) 
    	throws PhoenixException 
    {
    	String filter = getResubmittedFilter();
    	return loadRollups(timePeriodIds, filter, true);
    }

    /**
     * Load roll up tasks for timesheet that require action.
     * 
     * @param timePeriodIds
     *            The timesheet period id
     * @param authorityLevel the approval level
     * @param userId the approval order
     * @return The loaded rollups
     * @throws PhoenixException
     *             if error occurs while loading timesheet rollup tasks.
     */
    public ResourceHour[] loadActionRequiredTimesheetRollups(String timePeriodIds, String authorityLevel, String userId) 
    	throws PhoenixException
    {    	
    	return loadRollups(timePeriodIds, getActionRequiredFilter(authorityLevel, userId), true);
    }
    
    /**
     * @return all roll ups in the given time period
     */
    public ResourceHour[] loadAllTimeSheetRollups(String timePeriodIds) 
    	throws PhoenixException
    {
    	return loadRollups(timePeriodIds, "", false);
    }
    
    private ResourceHour[] loadRollups(String timePeriodIds, String filter, boolean toLoadAllTimePeriods)
    	throws PhoenixException
    {
        // Security checks are bypassed on this load; the upklist join and getRollupFilter restrict
        // the rows.
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
        										   ResourceHourDef.RESOURCEHOUR_BO_NAME);
        final String selectClause = "ResourceId, TimeSheetId, " +
                                    "SumPendingHourCount, " +
                                    "SumPendingOverTimeHourCount";
        
        StringBuilder filterBuilder = new StringBuilder();
        filterBuilder.append("rsrchour.rsrc_id = upklist.pk_id and rsrchour.ts_id = upklist.pk2_id ");
        filterBuilder.append("and upklist.session_id = ")
                     .append(getUsessionId())
                     .append(" and upklist.context_id = 11697 ");
        
        // Action-required and resubmitted rollups pass true and so span all periods in the
        // session.
        if (toLoadAllTimePeriods == false) {
        	// the period id goes into the SQL text, so only a number is accepted
        	filterBuilder.append(" and ").append(ResourceHourDef.FLD_TimeSheetId) 
        															.append(" = ") 
        															.append(timePeriodIds == null ? null : Integer.valueOf(timePeriodIds.trim()))
        															.append(" ");
        }
        
        filterBuilder.append(filter);
        // The rollup filter follows the status filter, and "group by" is appended with no leading
        // space, so the text before it must end in whitespace.
        filterBuilder.append(getRollupFilter());
        
        // Rows are grouped by resource, period and project, so one resource can yield several
        // rollup rows in a period.
        filterBuilder.append("group by ")
                     .append(ResourceHourDef.FLD_ResourceId)
                     .append(",")
                     .append(ResourceHourDef.FLD_TimeSheetId)
                     .append(",")
                     .append(ResourceHourDef.FLD_ProjectId);

        return ClientDAOFactory.getInstance().getDAO(ResourceHour.class).load(session, selectClause, filterBuilder.toString(), opts);
    }


    /**
     * Load details for one time sheet
     * 
     * @param tsId
     *            the time sheet id
     * @param tsPeriodId
     *            the time sheet period id.
     * @return detailed information for a particular time sheet
     * @throws PhoenixException
     *             If an error occurs loading the details.
     */
    public TimesheetDetails loadDetails(String tsPeriodId, String tsId)
    	throws PhoenixException
    {
        // load timesheet
        final String selectClause = "ResourceId, TimeSheetId, ResourceName, ResourceShortName, " +
                                    "TimesheetStatus, StatusDate, LastRecvDate, " +
                                    "PreviousApproverUserId, PreviousApproverName," +
                                    "StartDate, EndDate, TimeSheetNotes, DailyFlag, LastUpdateDate";

		// The object id takes the period id first, then the timesheet id; parseInt throws on
		// non-numeric input.
		ObjectId timesheetObjectId = new ObjectId(Integer.parseInt(tsPeriodId), Integer.parseInt(tsId));
        Timesheet ts = ClientDAOFactory.getInstance().getDAO(Timesheet.class).load(session, selectClause, timesheetObjectId);

        // load timesheet period
        TimesheetPeriod period = loadTimesheetPeriod(tsPeriodId);
        TimeApprovalDetailDelegate detailsDelegate = createApprovalDelegate();
        
        // load pending hours for this timesheet period
        ResourceHour[] pendingHours = detailsDelegate.loadResourceHours(tsId, tsPeriodId, isPmApproval());
        
        Set pendingHourSet = new HashSet();
        Set overheadActivities = new HashSet();
        
        // With no pending hours, assignments and overhead activities stay as empty sets.
        if (pendingHours != null && pendingHours.length > 0) {
	        // load assignments 
	        Assignment assignments[] = detailsDelegate.loadAssignments(session, pendingHours, isPmApproval());
	
	        pendingHourSet = BOCollectionUtil.createBOSet(assignments);
	        
	        // load overhead activity
	        NonWorkType[] nonWorkTypes = detailsDelegate.loadOverheadActitivies(tsId, tsPeriodId);
	        overheadActivities = BOCollectionUtil.createBOSet(nonWorkTypes);
        }
        
        TimesheetDetails details = createDetails(period, 
        										 BOCollectionUtil.createBOSet(pendingHours),
        										 pendingHourSet, 
            									 ts,
            									 overheadActivities);

        return details;
    }
    
    private TimesheetDetails createDetails(TimesheetPeriod period,
										   Set<ResourceHour> pendingHours,
										   Set<Assignment> pendingHourSet,
										   Timesheet timesheet,
										   Set<NonWorkType> nonWorkTypes)
    throws PhoenixException
    {
        TimesheetDetails details = new TimesheetDetails(period, pendingHourSet, pendingHours);
        details.setTimesheet(timesheet);
        details.setNonWorkTypes(nonWorkTypes);
        
        return details;
    }

    /*
     * Create the helper that will load details.
     */
    protected TimeApprovalDetailDelegate createApprovalDelegate()
    {
    	// The delegate shares this helper's session and session id.
    	TimeApprovalDetailDelegate delegate = new TimeApprovalDetailDelegate(session, usessionId);
    	// If delegated and the delegate user is set then PMApproval is performed by the delegate
    	delegate.setIsPmDelegate(isPmApproval() && delegateUser != null);
    	return delegate;
    }
    
    /*
     * Groups resource hours by resource id and then by timesheet id.
     */
    protected Map<String,Map<String, Set<ResourceHour>>> groupHoursByResourceAndTimesheet(ResourceHour[] pendingHours) throws PhoenixException
    {
    	
        // Hours for resource 5 in periods 10 and 11 end up as {5: {10: {...}, 11: {...}}}. A null
        // input gives an empty map.
        Map<String,Map<String,Set<ResourceHour>>> hourMaps = new HashMap<String,Map<String,Set<ResourceHour>>>();
        if (pendingHours != null){
        	for(ResourceHour pendingHour:pendingHours){
        		String resourceId = pendingHour.getResourceId();
        		Map<String,Set<ResourceHour>> resourceHourMap = hourMaps.get(resourceId);
        		if (resourceHourMap == null){
        			resourceHourMap = new HashMap<String,Set<ResourceHour>> ();
        			hourMaps.put(resourceId,resourceHourMap);
        		}
        		String timesheetId = pendingHour.getTimeSheetId();
        		Set<ResourceHour> timeSheetResourceHours = resourceHourMap.get(timesheetId);
        		if(timeSheetResourceHours == null){
        			timeSheetResourceHours = new HashSet<ResourceHour>();
        			resourceHourMap.put(timesheetId,timeSheetResourceHours); 
        		}
        		timeSheetResourceHours.add(pendingHour);
        	}
        }
        return hourMaps;
    }

    protected   User                      delegateUser;
    protected   PSessionCommands          session;
    protected   Integer                   usessionId;
    
    protected abstract boolean isPmApproval();
 
    // filter configuration methods
    protected abstract void appendSecurityFilter(StringBuilder filter) throws PhoenixException;
    
    protected String buildStatusFilter(List<String> statuses)
    {
    	String result = "";
    	
    	// A null or empty list yields an empty string, which adds no restriction.
    	if (statuses != null && !statuses.isEmpty())
    	{
    		// special case if only one status
    		if (statuses.size() == 1)
    			result = buildSingleStatusFilter(statuses.get(0));
    		
    		else{
	    		StringBuilder filter = new StringBuilder(" and ");
	    		// For statuses A and B this yields " and <status field> in ('A','B')".
	    		filter.append(TimesheetDef.FLD_TimesheetStatus).append(" in ('").append(statuses.get(0)).append("'");
	    		for (int i = 1; i < statuses.size(); i++)
	    			filter.append(",'").append(statuses.get(i)).append("'");
	    		filter.append(")");
	    		
	    		result = filter.toString();
    		}
    	}
    	
    	return result;
    }
    
    protected String buildSingleStatusFilter(String status)
    {
    	// For status A this yields " and <status field> = 'A'", with the leading " and" that the
    	// callers expect.
    	StringBuilder filter = new StringBuilder(" and ");
    	filter.append(TimesheetDef.FLD_TimesheetStatus).append(" = '").append(status).append("'");
    	
    	return filter.toString();
    }
    
}
