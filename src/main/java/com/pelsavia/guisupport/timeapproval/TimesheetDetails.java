package com.pelsavia.guisupport.timeapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.enm.TimesheetStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A TimesheetDetails is built as an aggregate of Timesheet, TimesheetPeriod, Assignments and related ResourceHours.
 * <p>It holds one {@link Timesheet} together with the resource hours reported for its period.</p>
 *
 */

public class TimesheetDetails 
{
    /**
     * Stored as passed in, not copied; callers share this set with the instance.
     */
    private Set<Assignment> assignments;
    private Set<NonWorkType> nonWorkTypes;
    private Map<String, Set<ResourceHour>> resourceHoursByAssignment;
    private Map<String, Set<ResourceHour>> resourceHoursByNonWorkType;
    private Map<Integer, Set<ResourceHour>> resourceHoursByBucket;
    private TimesheetPeriod period;
    private List<Date> periodDates;
    private Timesheet timesheet;
    private TimesheetStatus status;

    /**
     * Creates a timesheet details instance.
     * @param period The period
     * @param assignments Timesheet assignments
     * @param resourceHours Reported resource hours for the time period
     * @throws PhoenixException 
     */
    public TimesheetDetails(TimesheetPeriod period, Set<Assignment> assignments, Set<ResourceHour> resourceHours) throws PhoenixException 
    {
        // The constructor keeps the caller's assignment set, and the grouping below reads
        // resourceHours only once, so later changes to that set are not reflected in the maps.
        this.assignments = assignments;
        this.period = period;

        // Group the **reported in the timesheet** resource hours by Type (Assignment, Non-Work Type)
        groupResourceHours(resourceHours);
        
        // Group the **reported in the timesheet** resource hours by in bucket format, which will display them per day in the client
        bucketResourceHours(period, resourceHours); 
    }
    
    /**
     * Creates a new, empty TimesheetDetails instance
     */
    protected TimesheetDetails() 
    {
    }

    /**
     * Assignments of this timesheet details.
     * @return set of assignments
     */
    public Set<Assignment> getAssignments()
    {
        return assignments;
    }

    /**
     * Get ResourceHours for the given assignment id
     * @param assignmentId assignment id
     * @return set of resourceHours for given assignment id
     */
    public Set<ResourceHour> getResourceHoursForAssignment(String assignmentId) 
    {
        Set<ResourceHour> hours = null;
        // A miss returns a fresh empty set that is not stored in the map, so adding to it does not
        // register hours for that assignment.
        hours = resourceHoursByAssignment.get(assignmentId);
        // Always return a non-null value
        hours = (hours != null) ? hours : new HashSet<ResourceHour>();
        
        return hours;
    }
    
    /**
     * Get ResourceHours for the given NonWorkType id
     * @param nonWorkTypeId nonWorkTypeId
     * @return set of resourceHours for given nonWorkTypeId
     */
    public Set<ResourceHour> getResourceHoursForNonWorkType(String nonWorkTypeId)
    {
        Set<ResourceHour> hours = null;
        // As with assignments, an unknown id yields a detached empty set; the map is left
        // unchanged.
        hours = resourceHoursByNonWorkType.get(nonWorkTypeId);
        
        // Always return a non-null value
        hours = (hours != null) ? hours:new HashSet<ResourceHour>();
        
        return hours;
    }
    
    /**
     * number of unique non work type in this timesheet
     * a timesheet has an entry row for each unique nonWorkTypeId in this timesheet's ResourceHours.
     * @return count of unique non work type ids
     */
    public int getNumUniqueNonWorkTypes() {
        // Counts only non-work type ids that appeared on at least one hour; a null non-work type
        // id counts as one group.
        return resourceHoursByNonWorkType.size();
    }
    
    /**
     * number of unique assignment in this timesheet
     * a timesheet has an row for each unique assignment id in this timesheet's ResourceHours
     * @return count of unique assignment ids
     */
    public int getNumUniqueAssignments() {
        // Counts only assignment ids with at least one hour, not the size of the assignments set.
        return resourceHoursByAssignment.size();
    }

    /**
     * Groups the resourcehours by assignment id and nonWorktypeId
     * @param resourceHours All the resource hours reported in the timesheet
     * @throws PhoenixException if an error occurs on reading ResourceHour values
     */
    protected final void groupResourceHours(Set<ResourceHour> resourceHours) throws PhoenixException 
    {
        // Both maps are replaced on each call, so calling this again discards earlier grouping
        // instead of merging.
        resourceHoursByAssignment = new HashMap<String, Set<ResourceHour>>();
    	resourceHoursByNonWorkType = new HashMap<String, Set<ResourceHour>>();
    	
    	for ( ResourceHour hour : resourceHours ) 
    	{
            String assignmentId = hour.getAssignmentId();

            // Null and the empty string both send the hour to the non-work type map; an hour is
            // never placed in both maps.
            if ( assignmentId != null && assignmentId.length() > 0) 
            {
                // This is an assignment hour as empty assignmentObjectId implies not a assignment RH
            	addHourToGroup(hour, assignmentId, resourceHoursByAssignment);
            } 
            else 
            {
            	// A null non-work type id is kept as a HashMap key like any other.
            	addHourToGroup(hour, hour.getNonWorkTypeId(), resourceHoursByNonWorkType);
            }
        }
    }
    
    /**
     * Creates the set for an id on first use; duplicate hours collapse because the group is a
     * HashSet.
     */
    private void addHourToGroup(ResourceHour hour, String id, Map<String, Set<ResourceHour>> workHours)
    {
        Set<ResourceHour> hours = workHours.get(id);
        
        if ( hours == null ) 
        {
            hours = new HashSet<ResourceHour>();
            workHours.put(id, hours);
        }

        hours.add(hour);
    }

    /**
     * Creates buckets from the period, then sorts resource hours in them
     * @param period Period to use for bucketing
     * @param resourceHours Resource hours to bucket
     * @throws PhoenixException 
     */
    protected final void bucketResourceHours(TimesheetPeriod period, Set<ResourceHour> resourceHours) throws PhoenixException 
    {
        // Create the buckets first
        periodDates = buildPeriodDates(period);
        
        // Group each resource hour with the appropriate day, offset from startDate
        resourceHoursByBucket = new HashMap<Integer, Set<ResourceHour>>();
        
        // Hours whose work date is null get index -1 and are left out of every bucket.
        for ( ResourceHour hour : resourceHours ) 
        {
            // Hours dated before the period start also map to -1 and are dropped; hours after the
            // end go to the last bucket.
            int index = findBucketIndex(hour);
            
            if ( index >= 0 ) 
            {
                Set<ResourceHour> b = resourceHoursByBucket.get(index);
                if ( b == null ) 
                {
                    b = new HashSet<ResourceHour>();
                    resourceHoursByBucket.put(index, b);
                }
                
                b.add(hour);
            }
        }
    }

    /**
     * Builds buckets from period start/end date; each bucket represents one day.
     *
     * @param period Period to bucket
     * @return Timesheet period dates built
     * @throws PhoenixException if an error occurs on reading Timesheet Period Raw values 
     */
    private List<Date> buildPeriodDates(TimesheetPeriod period) throws PhoenixException
    {
        List<Date> buckets = new ArrayList<Date>();        
        // build buckets for each date
        Date date = new Date( ( (Date)period.getRawValue(TimesheetPeriodDef.FLD_StartDate) ).getTime() );
        // The end date is compared inclusively, so a one-day period with equal start and end
        // yields one bucket.
        Date endDate = (Date)period.getRawValue(TimesheetPeriodDef.FLD_EndDate); 
        // If the end is before the start the list is empty, and findBucketIndex then returns -1
        // for every dated hour.
        while ( !date.after(endDate) ) 
        {
            // Each date is a new object, so callers changing one bucket date do not shift the
            // others.
            buckets.add(date);
            // Move to next date
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            date = cal.getTime();
        }
        return buckets;
    }

    /**
     * Returns the index in periodDates array for the period period in which the resourcehours workdate belongs in the period start-end date for the timesheet
     * @param hour ResourceHour
     * @return index in periodDates arrays for the period
     * @throws PhoenixException if an error occurs on reading ResourceHourDef.FLD_WorkDate value
     */
    private int findBucketIndex(ResourceHour hour) throws PhoenixException
    {
        // The loop finds the first bucket starting after workDate and steps back one. With buckets
        // at Mon 00:00 and Tue 00:00, a Mon 15:00 hour stops at i=1 and returns 0.
        Date workDate = (Date)hour.getRawValue(ResourceHourDef.FLD_WorkDate); 
        if ( workDate != null ) 
        {
        	for ( int i = 0; i < periodDates.size(); i ++) 
        	{
        		if( workDate.before(periodDates.get(i))) 
        		{
        			// When i is 0 the work date is before the period start and this returns -1.
        			return (i-1);
        		}
        	}
        	// If we haven't returned by now, return the last element
    		return periodDates.size() - 1;
        }
        
        // Null work date: the hour belongs to no bucket.
        return -1;
    }
    
    /**
     * This returns the resource hours that belong to a bucket
     * @param bucket bucket index
     * @return set of resourceHours for the bucket
     */
    public Set<ResourceHour> getResourceHoursForBucket(int bucket) 
    {
        Set<ResourceHour> rh;
        // Out-of-range or empty buckets return a detached empty set, never null.
        rh = resourceHoursByBucket.get(bucket);
        rh = (rh != null)?rh: new HashSet<ResourceHour>(); 
        
        return rh;
    }
    
    /**
     * This returns the period dates
     * @return period dates
     */
    public List<Date> getPeriodDates() {
    	return periodDates;
    }
    
    /**
     * This returns the period
     * @return period
     */
    public TimesheetPeriod getPeriod() {
    	return period;
    }
    
    /**
     * Returns the index into a list of corresponding calendar buckets for the given hour's work date.
     * @param periodBuckets Buckets to search by work date
     * @param hour Resource hour to evaluate
     * @return Index of the bucket, or -1 if the ResourceHour has a NULL work date
     * @throws PhoenixException if error on getting Raw value of ResourceHour
     */
    public int getBucketIndex(List<Date> periodBuckets, ResourceHour hour) throws PhoenixException
    {
        // Same rule as findBucketIndex but against caller-supplied buckets, which must be in
        // ascending date order.
        Date workDate = (Date)hour.getRawValue(ResourceHourDef.FLD_WorkDate); 
        if ( workDate != null ) 
        {
        	for ( int i = 0; i < periodBuckets.size(); i ++) 
        	{
        		if( workDate.before(periodBuckets.get(i))) 
        		{
        			// Returns -1 for a work date before the first bucket, not only for a null
        			// date.
        			return (i-1);
        		}
        	}
        	// If we haven't returned by now, return the last element
    		return periodBuckets.size() - 1;
        }
        
        return -1;
    }
    
    /**
     * {@link Timesheet} for this timesheet details.
     * @return timesheet
     */
    public Timesheet getTimesheet()
    {
    	return timesheet;
    }
    
    /**
     * Set the {@link Timesheet} for this timesheet details.
     * @param t timesheet
     * @throws PhoenixException
     */
    public void setTimesheet(Timesheet t) throws PhoenixException
    {
    	this.timesheet = t;
    	// Status is derived once here; it is not kept in sync if the timesheet's status field
    	// changes afterward.
    	status = TimesheetStatus.getTimesheetStatus(t.getRawString(TimesheetDef.FLD_TimesheetStatus));
    }
    
    /**
     * {@link TimesheetStatus} for this timesheet details.
     */
    public TimesheetStatus getStatus()
    {
        return status;
    }
    /**
     * Set non work types for this timesheet details.
     * @param nonWorkTypes
     */
    public void setNonWorkTypes(Set<NonWorkType> nonWorkTypes) {
        this.nonWorkTypes = nonWorkTypes;
    }
    /**
     * non work types for this timesheet details.
     * @return non work types
     */
    public Set<NonWorkType> getNonWorkTypes() {
        return nonWorkTypes;
    }
}
