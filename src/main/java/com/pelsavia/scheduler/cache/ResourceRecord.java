package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.TaskPred;

/**
 * Cached predecessor relationship values. The lag setter records whether the value was changed.
 * @see TaskPred
 * @see SchedulerConstants
 */
public class ResourceRecord implements TaskPred, SchedulerConstants {
    /** Value of {@link #getTaskPredId()}. */
    protected Integer typeId;

    /** Value of {@link #getPredType()}. */
    protected String  nameText;

    /** Value of {@link #getLagHours()}. */
    protected Double value;

   /** Values of {@link #getPredProjId()}, {@link #getPredTaskId()}, {@link #getProjId()} and {@link #getTaskId()}. */
    protected Integer sortKeyA, sortKeyB, sortKeyC, sortKeyD;

   /** Has this object been modified by one of the setter functions? */
    protected boolean changed;


    /**
     * Has this object been modified?
     * @return <code>true</code> Yes, it has been changed. <code>false</code> No, it has NOT been altered.
     */
    public boolean isEnabled () {
        // Only setLagHours sets this flag. It starts false and is never cleared here.
        return changed;
    }

    /**
     * @return The predecessor relationship id.
     */
    public Integer getTaskPredId () {
        return typeId;
    }

    /**
     * @return The lag in hours.
     */
    public Double getLagHours () {
        return value;
    }

    /**
     * @return The predecessor project id.
     */
    public Integer getPredProjId () {
        return sortKeyA;
    }

    /**
     * @return The predecessor task id.
     */
    public Integer getPredTaskId () {
        return sortKeyB;
    }

    /**
     * @return The type of relation.
     */
    public String getPredType () {
        return nameText;
    }

    /**
     * @return The project id.
     */
    public Integer getProjId () {
        return sortKeyC;
    }

    /**
     * @return The task id.
     */
    public Integer getTaskId () {
        return sortKeyD;
    }

    /**
     * Set the lag in hours and note whether it changed.
     * @param i New value, may be <code>null</code>.
     */
    public void setLagHours (Double i) {
        // Once changed is true it stays true, so later calls only store the value.
        if (!this.changed) {
            if( i != null ) {
                // Double.equals compares values, so 2.0 over 2.0 is no change. It also treats 0.0
                // and -0.0 as different.
                this.changed = !i.equals( this.value );
            }
            else {
                // Null over null is no change; null over a lag is one.
                this.changed = ( this.value != null );
            }
        }
        this.value = i;
    }
} // Class ends here.
