package com.pelsavia.guisupport.allocation;

import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.allocation.AllocationProject;
import com.pelsavia.to.allocation.AllocationRole;
import com.pelsavia.to.allocation.AllocationRoleData;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Utility for respreading allocation after changes in the plan dates for the project.
 * 
 *
 */
public class ProjectAllocationRespreader implements Serializable {
    private static final long serialVersionUID = 5558263912738280167L;

	/**
	 * Respread project allocation based on changes in the plan dates
	 * 
	 * @param oldForecast old forecast plan start for the project
	 * @param newForecast new forecast plan start for the project
	 * @param project Allocation Project to respread
	 * @param helper FinancialPeriodHelper to use
	 * @param timescale Timescale being displayed (year-period is a special case)
	 * @return shift of the allocation in milliseconds
	 */
	public long respreadProjectAllocation(Date oldForecast,	Date newForecast, 
			AllocationProject project, FinancialPeriodHelper helper, String timescale) {
	    // After an actual start, any data dated before the remaining start is held in place as
	    // actuals.
	    boolean hasProjectStarted = hasActualStart(project);

        // Respreading for a project with an actual start date, never affect the actuals.
        if (hasProjectStarted && newForecast.before(project.getRemainingStart())) {
            // Clamps the new forecast so the shift never moves data before the remaining start.
            newForecast = new Date(project.getRemainingStart().getTime());
        }

        long delta = 0;
		// special case for year-period timescale
		if (Timescale.YEAR_PERIOD.toString().equals(timescale)) {
			// For the year-period timescale, the delta is measured between the starts of the
			// financial periods, so data moves by whole periods; a date with no period falls back
			// to itself.
			Date oldForecastPeriodStart = (helper.getFinancialPeriodStartDate(oldForecast) == null) 
					? oldForecast : helper.getFinancialPeriodStartDate(oldForecast);
			Date newForecastPeriodStart = (helper.getFinancialPeriodStartDate(newForecast) == null) 
					? newForecast : helper.getFinancialPeriodStartDate(newForecast);
			delta = getDayDelta(oldForecastPeriodStart, newForecastPeriodStart);
		} else {
			delta = getDayDelta(oldForecast, newForecast);
		}
        
        // A zero delta leaves the roles and the forecast start unchanged.
        if (delta != 0L) {
            List<AllocationRole> roles = project.getRoles();

            for (AllocationRole role : roles) {
				shiftAllocations(role, delta, hasProjectStarted, project.getRemainingStart());
			}
            project.setForecastStart(new Date(newForecast.getTime()));
        }

        return delta;
	}
	/**
	 * computes the difference in dates but first clears the date fields to midnight on that day.
	 * @param oldForecast old date
	 * @param newForecast new date
	 * @return difference between the two days in milliseconds
	 */
    protected long getDayDelta(Date oldForecast, Date newForecast) {
    	Calendar cal1 = CalendarPool.getCalendarPool().pop();
    	cal1.setTime(newForecast);
    	// Both dates are cleared to midnight before subtracting. Example: a date at 09:00 and the
    	// next day at 17:00 differ by exactly 86400000 ms. A daylight-saving change can make the
    	// result differ from a whole number of 24-hour days.
    	newForecast = CalendarUtil.clearTime(cal1).getTime();
    	cal1.setTime(oldForecast);
    	oldForecast = CalendarUtil.clearTime(cal1).getTime();
    	// The pooled Calendar is returned to the pool before use of the dates ends; the dates are
    	// already copied out.
    	CalendarPool.getCalendarPool().push(cal1);
    	return newForecast.getTime() - oldForecast.getTime();
    }

	/**
	 * Shift the allocations for the specified role
	 * @param role Role to adjust
	 * @param delta milliseconds by which to move
	 * @param hasProjectStarted whether the project has an actual start
	 * @param dataDate allocations before this date stay in place if the project has started
	 */
	private void shiftAllocations(AllocationRole role, long delta, boolean hasProjectStarted, Date dataDate) {

        // Create a copy of the map from the role data. We move the data by clearing the
        // role's map and inserting the data into it with the adjusted keys. 
		SortedMap<Date, AllocationRoleData> copyMap = new TreeMap<Date, AllocationRoleData>(role.getAllocationData());
		// Clearing before reinserting stops shifted keys from colliding with entries that have not
		// been moved yet.
		role.getAllocationData().clear();

		Set<Map.Entry<Date, AllocationRoleData>> entries = copyMap.entrySet();
		for (Map.Entry<Date, AllocationRoleData> entry : entries) {
			Date newDate = new Date(entry.getKey().getTime());

			// Entries on or after dataDate move; earlier ones keep their date. When a shifted key
			// lands on an unshifted one, the later write wins.
			if (!hasProjectStarted || (hasProjectStarted && !newDate.before(dataDate))) {
				newDate.setTime(newDate.getTime() + delta);
			}

			AllocationRoleData data = entry.getValue();
			role.setAllocation(newDate, data.getAllocation());
			role.setStaffedAllocation(newDate, data.getStaffedAllocation());
			role.setUnstaffedAllocation(newDate, data.getUnstaffedAllocation());
		}
	}

    protected boolean hasActualStart(AllocationProject project) {
        return project.getActualStart() != null;
	}
}
