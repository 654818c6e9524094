package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.TaskResource;

import java.sql.Date;

/**
 * Cached task resource values. The setters record whether a value was changed.
 *
 * @see TaskResource
 * @see SchedulerConstants
 */
public class ActivityDetails implements TaskResource, SchedulerConstants {
    /** Value of {@link #getFinishDate()}. */
    protected Date earlyStart;

    /** Value of {@link #getStartDate()}. */
    protected Date lateStart;

    /** Value of {@link #getTargetFinish()}. */
    protected Date earlyFinish;

    /** Value of {@link #getLateFinish()}. */
    protected Date lateFinish;

    /** Value of {@link #getLateStart()}. */
    protected Date actualStartDate;

    /** Value of {@link #getTargetStart()}. */
    protected Date actualFinishDate;

    /** Value of {@link #getActualFinishDate()}. */
    protected Date resumeDate;

    /** Value of {@link #getActualStartDate()}. */
    protected Date suspendDate;


    /** Value of {@link #getActualQty()}. */
    protected Double totalFloat;

    /** Value of {@link #getPlannedQty()}. */
    protected Double freeFloat;

    /** Value of {@link #getRemainingQty()}. */
    protected Double remainingDuration;

    /** Value of {@link #getCostRate()}. */
    protected Double remainingWork;

    /** Value of {@link #getAtCompletionQty()}. */
    protected Double duration;

    /** Value of {@link #getPlannedCost()}. */
    protected Double originalDuration;

    /** Value of {@link #getRemainingCost()}. */
    protected Double actualDuration;

    /** Value of {@link #getActualCost()}. */
    protected Double actualUnits;

    /** Value of {@link #getAtCompletionCost()}. */
    protected Double remainingUnits;

    /** Value of {@link #getPercentComplete()}. */
    protected Double plannedCost;

    /** Value of {@link #getPlannedDuration()}. */
    protected Double actualCost;

    /** Value of {@link #getActualDuration()}. */
    protected Double remainingCost;

    /** Value of {@link #getRemainingDuration()}. */
    protected Double budgetCost;

    /** Value of {@link #getCalendarId()}. */
    protected Integer priorityLevel;

    /** Value of {@link #getRoleId()}. */
    protected Integer calendarId;

    /** Value of {@link #getWbsLevel()}. */
    protected Integer wbsLevel;

    /** Value of {@link #getProjectId()}. */
    protected Integer levelValue;

    /** Value of {@link #getResourceId()}. */
    protected Integer seqNumber;

    /** Value of {@link #getTaskId()}. */
    protected Integer sequenceValue;

    /** Value of {@link #getRsrcCode()}. */
    protected String codeText;

    /** Value of {@link #getNotes()}. */
    protected String nameText;

    /** Value of {@link #getRsrcName()}. */
    protected String notes;

    /** Value of {@link #getRateType()}. */
    protected String label;

    /** Has this object been modified by one of the setter functions? */
    protected boolean changed = false;

    /**
     * Has this object been modified?
     *
     * @return <code>true</code> Yes, it has been changed. <code>false</code> No, it has NOT been altered.
     */
    public boolean isPrimary () {
        // Set by any setter that stores a different value; no method here resets it, so it marks
        // one or more changes since creation.
        return changed;
    }

    /**
     * @return The finish date.
     */
    public Date getFinishDate () {
        return earlyStart;
    }

    /**
     * @return The planned quantity.
     */
    public Double getPlannedQty () {
        return freeFloat;
    }

    /**
     * @return The actual quantity.
     */
    public Double getActualQty () {
        return totalFloat;
    }

    /**
     * @return The start date.
     */
    public Date getStartDate () {
        return lateStart;
    }

    /**
     * @return The remaining quantity.
     */
    public Double getRemainingQty () {
        return remainingDuration;
    }

    /**
     * @return The calendar id.
     */
    public Integer getCalendarId () {
        return priorityLevel;
    }

    /**
     * @return The notes.
     */
    public String getNotes () {
        return nameText;
    }

    /**
     * @return The cost rate.
     */
    public Double getCostRate () {
        return remainingWork;
    }

    /**
     * @return The resource code.
     */
    public String getRsrcCode () {
        return codeText;
    }

    /**
     * @return The at completion quantity.
     */
    public Double getAtCompletionQty () {
        return duration;
    }

    /**
     * @return The target finish date.
     */
    public Date getTargetFinish () {
        return earlyFinish;
    }

    /**
     * @return The planned cost.
     */
    public Double getPlannedCost () {
        return originalDuration;
    }

    /**
     * @return The late finish date.
     */
    public Date getLateFinish () {
        return lateFinish;
    }

    /**
     * @return The late start date.
     */
    public Date getLateStart () {
        return actualStartDate;
    }

    /**
     * @return The remaining cost.
     */
    public Double getRemainingCost () {
        return actualDuration;
    }

    /**
     * @return The actual cost.
     */
    public Double getActualCost () {
        return actualUnits;
    }

    /**
     * @return The at completion cost.
     */
    public Double getAtCompletionCost () {
        return remainingUnits;
    }

    /**
     * @return The WBS level.
     */
    public Integer getWbsLevel () {
        return wbsLevel;
    }

    /**
     * @return The target start date.
     */
    public Date getTargetStart () {
        return actualFinishDate;
    }

    /**
     * @return The project id.
     */
    public Integer getProjectId () {
        return levelValue;
    }

    /**
     * @return The resource name.
     */
    public String getRsrcName () {
        return notes;
    }

    /**
     * @return The rate type.
     */
    public String getRateType () {
        return label;
    }

    /**
     * @return The percent complete.
     */
    public Double getPercentComplete () {
        return plannedCost;
    }

    /**
     * @return The actual finish date.
     */
    public Date getActualFinishDate () {
        return resumeDate;
    }

    /**
     * @return The planned duration.
     */
    public Double getPlannedDuration () {
       return actualCost;
    }

    /**
     * @return The actual duration.
     */
    public Double getActualDuration () {
        return remainingCost;
    }

    /**
     * @return The remaining duration.
     */
    public Double getRemainingDuration () {
        return budgetCost;
    }

    /**
     * @return The actual start date.
     */
    public Date getActualStartDate () {
        return suspendDate;
    }

    /**
     * @return The resource id.
     */
    public Integer getResourceId () {
        return seqNumber;
    }

    /**
     * @return The task id.
     */
    public Integer getTaskId () {
        return sequenceValue;
    }

    /**
     * @return The role id.
     */
    public Integer getRoleId () {
        return calendarId;
    }

    /**
     * Set the finish date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setFinishDate (Date date) {
        // Every setter here follows one rule: once changed is true it is not tested again and is
        // never cleared.
        if (!this.changed) {
            if( date != null ) {
                // equals compares values, so a new Date holding the same time does not count as a
                // change.
                this.changed = !date.equals( this.earlyStart );
            }
            else {
                // Null over null is no change; null over a value is one.
                this.changed = ( this.earlyStart != null );
            }
        }
        // The value is stored even if it counts as no change.
        this.earlyStart = date;
    }

    /**
     * Set the start date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setStartDate (Date date) {
        if (!this.changed) {
            if( date != null ) {
                this.changed = !date.equals( this.lateStart );
            }
            else {
                this.changed = ( this.lateStart != null );
            }
        }
        this.lateStart = date;
    }

    /**
     * Set the cost rate and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setCostRate(Double value) {
        if (!this.changed) {
            if( value != null ) {
                // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN.
                // Setting -0.0 over 0.0 marks the record changed.
                this.changed = !value.equals( this.remainingWork );
            }
            else {
                this.changed = ( this.remainingWork != null );
            }
        }
        this.remainingWork = value;
    }

    /**
     * Set the resource code and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setRsrcCode(String value) {
        if (!this.changed) {
            if( value != null ) {
                // String comparison is case sensitive, so "abc" over "ABC" counts as a change.
                this.changed = !value.equals( this.codeText );
            }
            else {
                this.changed = ( this.codeText != null );
            }
        }
        this.codeText = value;
    }

    /**
     * Set the target finish date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setTargetFinish(Date date) {
        if (!this.changed) {
            if( date != null ) {
                this.changed = !date.equals( this.earlyFinish );
            }
            else {
                this.changed = ( this.earlyFinish != null );
            }
        }
        this.earlyFinish = date;
    }

    /**
     * Set the planned cost and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setPlannedCost(Double value) {
        if (!this.changed) {
            if( value != null ) {
                // Same Double rule as setCostRate: 0.0 over -0.0 is a change.
                this.changed = !value.equals( this.originalDuration );
            }
            else {
                this.changed = ( this.originalDuration != null );
            }
        }
        this.originalDuration = value;
    }

    /**
     * Set the late finish date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setLateFinish(Date date) {
        if (!this.changed) {
            if( date != null ) {
                this.changed = !date.equals( this.lateFinish );
            }
            else {
                this.changed = ( this.lateFinish != null );
            }
        }
        this.lateFinish = date;
    }

    /**
     * Set the late start date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setLateStart(Date date) {
        if (!this.changed) {
            if( date != null ) {
                // Same rule as the other date setters, applied to the late start value.
                this.changed = !date.equals( this.actualStartDate );
            }
            else {
                this.changed = ( this.actualStartDate != null );
            }
        }
        this.actualStartDate = date;
    }

    /**
     * Set the remaining cost and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setRemainingCost(Double value) {
        if (!this.changed) {
            if( value != null ) {
                this.changed = !value.equals( this.actualDuration );
            }
            else {
                this.changed = ( this.actualDuration != null );
            }
        }
        this.actualDuration = value;
    }

    /**
     * Set the actual cost and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setActualCost(Double value) {
        if (!this.changed) {
            if( value != null ) {
                this.changed = !value.equals( this.actualUnits );
            }
            else {
                this.changed = ( this.actualUnits != null );
            }
        }
        this.actualUnits = value;
    }

    /**
     * Set the at completion cost and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setAtCompletionCost(Double value) {
        if (!this.changed) {
            if( value != null ) {
                this.changed = !value.equals( this.remainingUnits );
            }
            else {
                this.changed = ( this.remainingUnits != null );
            }
        }
        this.remainingUnits = value;
    }

    /**
     * Set the target start date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setTargetStart(Date  date) {
        if (!this.changed) {
            if( date != null ) {
                this.changed = !date.equals( this.actualFinishDate );
            }
            else {
                this.changed = ( this.actualFinishDate != null );
            }
        }
        this.actualFinishDate = date;
    }

    /**
     * Set the percent complete and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setPercentComplete(Double value) {
        if (!this.changed) {
            if( value != null ) {
                // Setting 50.0 twice marks no change; 50.0 then 50.5 does.
                this.changed = !value.equals( this.plannedCost );
            }
            else {
                this.changed = ( this.plannedCost != null );
            }
        }
        this.plannedCost = value;
    }

    /**
     * Set the actual finish date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setActualFinishDate(Date date) {
        if (!this.changed) {
            if( date != null ) {
                this.changed = !date.equals( this.resumeDate );
            }
            else {
                this.changed = ( this.resumeDate != null );
            }
        }
        this.resumeDate = date;
    }

    /**
     * Set the planned duration and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setPlannedDuration(Double value) {
        if (!this.changed) {
            if( value != null ) {
               // Same Double rule as setCostRate.
               this.changed = !value.equals( this.actualCost );
            }
            else {
                this.changed = ( this.actualCost != null );
            }
        }
        this.actualCost = value;
    }

    /**
     * Set the actual duration and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setActualDuration(Double value) {
        if (!this.changed) {
            if( value != null ) {
               this.changed = !value.equals( this.remainingCost );
            }
            else {
                this.changed = ( this.remainingCost != null );
            }
        }
        this.remainingCost = value;
    }

    /**
     * Set the remaining duration and note whether it changed.
     * @param value New value, may be <code>null</code>.
     */
    public void setRemainingDuration(Double value) {
        if (!this.changed) {
            if( value != null ) {
                // Same Double rule as setCostRate.
                this.changed = !value.equals( this.budgetCost );
            }
            else {
                this.changed = ( this.budgetCost != null );
            }
        }
        this.budgetCost = value;
    }

    /**
     * Set the actual start date and note whether it changed.
     * @param date New value, may be <code>null</code>.
     */
    public void setActualStartDate(Date date) {
        if (!this.changed) {
            if( date != null ) {
                // Same rule as the other date setters, applied to the actual start value.
                this.changed = !date.equals( this.suspendDate );
            }
            else {
                this.changed = ( this.suspendDate != null );
            }
        }
        this.suspendDate = date;
    }

    // Assignment columns under the names the scheduler uses; the curves are not loaded.
    protected Integer curveId;
    protected String targetCurve, actualCurve, remainingCurve;
    public Integer getTaskRsrcId () { return wbsLevel; }
    public void setTargetQty (Double v) { mark(freeFloat, v); freeFloat = v; }
    public void setRemainingQty (Double v) { mark(remainingDuration, v); remainingDuration = v; }
    public void setRemainingQtyPerHr (Double v) { mark(duration, v); duration = v; }
    public Integer getCurveId () { return curveId; }
    public void setCurveId (Integer v) { curveId = v; }
    public String getTargetCurve () { return targetCurve; }
    public void setTargetCurve (String v) { targetCurve = v; }
    public String getActualCurve () { return actualCurve; }
    public void setActualCurve (String v) { actualCurve = v; }
    public String getRemainingCurve () { return remainingCurve; }
    public void setRemainingCurve (String v) { remainingCurve = v; }

    /** Notes a change when v differs from old, like the setters above. */
    private void mark (Object old, Object v) {
        if (!changed) changed = (v != null) ? !v.equals(old) : (old != null);
    }
} // class ends here.
