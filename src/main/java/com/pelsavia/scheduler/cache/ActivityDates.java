package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.Project2;

import java.sql.Date;

/**
 * Cached activity values. The setters record whether a value was changed.
 *
 * @see Project2
 * @see SchedulerConstants
 */
public class ActivityDates implements Project2, SchedulerConstants {
    /** Value of {@link #getLastRecalcDate()}. */
    protected Date startDate;

    /** Value of {@link #getPlanFinish()}. */
    protected Date finishDate;

    /** Value of {@link #getPlanStart()}. */
    protected Date actualStart;

    /** Value of {@link #getScdEndDate()}. */
    protected Date actualFinish;

    /** Value of {@link #getCriticalDurationHours()}. */
    protected Double budget;

    /** Value of {@link #getDefCostPerQty()}. */
    protected Double cost;

    /** Value of {@link #getCalendarId()}. */
    protected Integer priority;

    /** Value of {@link #getOrigProjId()}. */
    protected Integer sequence;

    /** Value of {@link #getProjId()}. */
    protected Integer level;

    /** Value of {@link #getProjShortName()}. */
    protected String typeName;

    /** Value of {@link #getAllowCompleteFlag()}. */
    protected String nameText;

    /** Value of {@link #getCriticalPathType()}. */
    protected String codeText;

    /** Value of {@link #getStatusCode()}. */
    protected String notes;

    /** Value of {@link #getStepCompleteFlag()}. */
    protected String label;

    /** Value of {@link #getRemTargetLinkFlag()}. */
    protected String description;

    /** Has this object been modified by one of the setter functions? */
    protected boolean changed = false;

    /**
     * Has this object been modified?
     *
     * @return <code>true</code> Yes, it has been changed. <code>false</code> No, it has NOT been altered.
     */
    public boolean isActive () {
        // Only setScdEndDate and setLastRecalcDate can set this flag; no method here clears it.
        return changed;
    }

    /**
     * @return The allow complete flag.
     */
    public String getAllowCompleteFlag () {
        return nameText;
    }

    /**
     * @return The Calendar ID or <code>null</code> if none.
     */
    public Integer getCalendarId () {
        return priority;
    }

    /**
     * @return The critical duration in hours.
     */
    public Double getCriticalDurationHours () {
        return budget;
    }

    /**
     * @return The critical path type.
     */
    public String getCriticalPathType () {
        return codeText;
    }

    /**
     * @return The default cost per quantity.
     */
    public Double getDefCostPerQty () {
        return cost;
    }

    /**
     * @return The original project id.
     */
    public Integer getOrigProjId () {
        return sequence;
    }

    /**
     * @return The plan finish date.
     */
    public Date getPlanFinish () {
        return finishDate;
    }

    /**
     * @return The plan start date.
     */
    public Date getPlanStart () {
        return actualStart;
    }

    /**
     * @return The project id.
     */
    public Integer getProjId () {
        return level;
    }

    /**
     * @return The project short name.
     */
    public String getProjShortName () {
        return typeName;
    }

    /**
     * @return The remaining target link flag.
     */
    public String getRemTargetLinkFlag () {
        return description;
    }

    /** Get the scheduled end date. */
    public Date getScdEndDate () {
        return actualFinish;
    }

    /**
     * Set the scheduled end date and note whether it changed.
     * @param d New value, may be <code>null</code>.
     */
    public void setScdEndDate (Date d) {
        // Once set, the changed flag is never cleared here, so later setters skip the comparison
        // and the flag stays true.
        if (!this.changed) {
            if( d != null ) {
                // Equal dates leave the flag false, so setting the same value again does not count
                // as a change.
                this.changed = !d.equals(this.actualFinish);
            }
            else {
                // Null replacing null is no change; null replacing a date is one.
                this.changed = (this.actualFinish != null );
            }
        }
        // The value is stored whether or not it counts as a change.
        this.actualFinish = d;
    }

    /**
     * @return The last recalculation date.
     */
    public Date getLastRecalcDate () {
        return startDate;
    }

    /**
     * Set the last recalculation date and note whether it changed.
     * @param d New value, may be <code>null</code>.
     */
    public void setLastRecalcDate (Date d) {
        // The same change rule as setScdEndDate, applied to the last recalculation date.
        if (!this.changed) {
            if( d != null ) {
                this.changed = !d.equals(this.startDate);
            }
            else {
                this.changed = (this.startDate != null );
            }
        }
        this.startDate = d;
    }

    /**
     * @return The step complete flag.
     */
    public String getStepCompleteFlag () {
        return label;
    }

    /**
     * @return The status code.
     */
    public String getStatusCode () {
        return notes;
    }
}
