package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.inf.ScheduleData;
import com.pelsavia.scheduler.inf.ScheduleOptions2;

import java.sql.Date;

/**
 * Common fields and accessors for cached schedule data.
 */
abstract public class BaseRecord implements ScheduleData {
    /** Schedule id (<code>count</code>) and two further values that are not read here. */
    protected int count, size, index;

    /** Start date of the schedule. */
    protected Date date;

    /** Name of the schedule. */
    protected String code;

    /** Ids of the projects in the schedule. */
    protected int[] values;

    /** Scheduling options. */
    protected ScheduleOptions2 calendar;

    /** Has the data in this object been modified? */
    protected boolean dirty = false;

    /** Is all data for this structure present? */
    protected boolean enabled = false;


    /** 
     * Has the data in this object been modified? 
     * 
     * @return True if data was changed.
     */
    public boolean isDirty () {
        // Stays false unless a subclass sets it, since no method here writes it.
        return dirty;
    }

    /** 
     * Is all data for this structure present? 
     * 
     * @return True if all data present.
     */
    public boolean isLoaded () {
        // Stays false unless a subclass sets it, since no method here writes it.
        return enabled;
    }

    /** 
     * Get the scheduling options. 
     * 
     * @return The scheduling options.
     */
    public ScheduleOptions2 getOptions () {
        return calendar;
    }

    /**
     * The name cannot be changed here, so getScheduleName keeps returning the field set by a
     * subclass.
     */
    @Override
    public void setScheduleName (String name) {
        /* Intentionally does nothing. */
    }

    @Override
    public String getScheduleName () {
        return code;
    }

    @Override
    public Date getStartDate () {
        return date;
    }

    @Override
    public int getScheduleId () {
        return count;
    }

    @Override
    public int[] getProjectIds () {
        // The array itself is returned, so changes made by the caller show up in this record.
        return values;
    }

} // Class ends here.
