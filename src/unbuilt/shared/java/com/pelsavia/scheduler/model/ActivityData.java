/*
 * Holds one activity's dates, cost and unit amounts, durations, floats, codes and path position as
 * nullable wrapper values behind the TaskData interface, with no behaviour beyond reading and
 * writing them. Getters return fields exactly as stored. Each setter first updates the shared
 * changed flag and then assigns, so the flag records whether any setter here ever received a value
 * different from the one held. Setters compare only while changed is false, so the first real
 * difference latches it and no later call clears it. No constructor is declared, so every field
 * starts null and changed starts false.
 */
package com.pelsavia.scheduler.model;

import com.pelsavia.scheduler.SchedulerConstants;

import java.sql.Date;

/**
 * Contains activity information for scheduling
 * 
 */

public class ActivityData implements SchedulerConstants , com.pelsavia.scheduler.inf.TaskData
{
    /**
     * Dates are java.sql.Date. The setters compare them with Date.equals, which matches on the
     * millisecond instant, so two Dates for the same day but different times of day count as a
     * change.
     */
    protected Date baseStart;
    protected Date baseFinish;
    protected Date actualStart;
    protected Date actualFinish;
    protected Date earlyStart;
    protected Date earlyFinish;
    protected Date lateStart;
    protected Date lateFinish;
    protected Date remainingStart;
    protected Date remainingFinish;
    protected Date scheduledStart;
    protected Date scheduledFinish;
    protected Date startAfter;
    protected Date finishBefore;
    protected Date suspendStart;
    protected Date suspendFinish;
    protected Date resumeFinish;
    protected Date deadline;
    protected Date constraintDate;
    protected Date secondaryConstraint;

    /**
     * Amounts are boxed Double, so null means not set rather than zero. Double.equals compares bit
     * patterns, so setting -0.0 over 0.0 counts as a change, while NaN over NaN does not.
     */
    protected Double budgetedCost;
    protected Double budgetedUnits;
    protected Double actualCost;
    protected Double actualUnits;
    protected Double remainingCost;
    protected Double remainingUnits;
    protected Double atCompletionCost;

    protected Double percentComplete;
    protected Double durationHours;
    protected Double lagDays;
    protected Double weightValue;
    protected Double totalFloat;
    protected Double freeFloat;
    protected Double costRate;
    protected Double unitRate;

    /**
     * Held as Integer so a missing value stays null instead of defaulting to 0.
     */
    protected Integer priority;
    protected Integer calendarIndex;
    protected Integer stageCount;
    protected Integer sequenceNo;

    /**
     * Text values compare with String.equals in their setters, which is case-sensitive, so
     * replacing "a" with "A" marks the object changed.
     */
    protected String code;
    protected String nameText;
    protected String typeText;
    protected String flagText;
    protected String flagCode;
    protected String relType;
    protected String sourceCode;

    protected String status;
    protected String region;
    protected String label;

    /**
     * Unlike the Integer fields above, these two have tracked setters, compared by Integer.equals
     * on numeric value.
     */
    protected Integer pathIndex;
    protected Integer pathOrder;

	/**
	 * Dirty flag shared by every setter below. It can be recomputed only while it is false, so
	 * once true no step in this class turns it back.
	 */
	protected boolean changed;

    @Override
    public boolean isChanged()
    {
        return changed;
    }

    @Override
    public Date getBaseStart()
    {
        return baseStart;
    }

    @Override
    public Double getBudgetedCost()
    {
        return budgetedCost;
    }

    @Override
    public Double getBudgetedUnits()
    {
        return budgetedUnits;
    }

    @Override
    public Date getBaseFinish()
    {
        return baseFinish;
    }

    @Override
    public Double getRemainingUnits()
    {
        return remainingUnits;
    }

    @Override
    public Integer getPriority()
    {
        return priority;
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public Date getActualStart()
    {
        return actualStart;
    }

    @Override
    public Date getActualFinish()
    {
        return actualFinish;
    }

    @Override
    public Date getEarlyStart()
    {
        return earlyStart;
    }

    @Override
    public Date getEarlyFinish()
    {
        return earlyFinish;
    }

    @Override
    public String getNameText()
    {
        return nameText;
    }

    @Override
    public String getTypeText()
    {
        return typeText;
    }

    @Override
    public String getFlagText()
    {
        return flagText;
    }

    @Override
    public String getFlagCode()
    {
        return flagCode;
    }

    @Override
    public Date getLateStart()
    {
        return lateStart;
    }

    @Override
    public Date getLateFinish()
    {
        return lateFinish;
    }

    @Override
    public Date getRemainingStart()
    {
        return remainingStart;
    }

    @Override
    public Double getAtCompletionCost()
    {
        return atCompletionCost;
    }

    @Override
    public Date getRemainingFinish()
    {
        return remainingFinish;
    }

    @Override
    public Date getScheduledStart()
    {
        return scheduledStart;
    }

    @Override
    public Double getPercentComplete()
    {
        return percentComplete;
    }

    @Override
    public Integer getCalendarIndex()
    {
        return calendarIndex;
    }

    @Override
    public Date getScheduledFinish()
    {
        return scheduledFinish;
    }

    @Override
    public Date getStartAfter()
    {
        return startAfter;
    }

    @Override
    public Date getFinishBefore()
    {
        return finishBefore;
    }

    @Override
    public Double getDurationHours()
    {
        return durationHours;
    }

    @Override
    public Double getLagDays()
    {
        return lagDays;
    }

    @Override
    public Double getWeightValue()
    {
        return weightValue;
    }

    @Override
    public Date getSuspendStart()
    {
        return suspendStart;
    }

    @Override
    public Date getSuspendFinish()
    {
        return suspendFinish;
    }

    @Override
    public Date getResumeFinish()
    {
        return resumeFinish;
    }

    @Override
    public String getRelType()
    {
        return relType;
    }

    @Override
    public String getSourceCode()
    {
        return sourceCode;
    }

    @Override
    public Date getDeadline()
    {
        return deadline;
    }

    @Override
    public Double getTotalFloat()
    {
        return totalFloat;
    }

    @Override
    public Date getConstraintDate()
    {
        return constraintDate;
    }

    @Override
    public Date getSecondaryConstraint()
    {
        return secondaryConstraint;
    }

    @Override
    public String getStatus()
    {
        return status;
    }

    @Override
    public Integer getStageCount()
    {
        return stageCount;
    }

    @Override
    public String getRegion()
    {
        return region;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public Double getUnitRate()
    {
        return unitRate;
    }

    @Override
    public Integer getSequenceNo()
    {
        return sequenceNo;
    }

    @Override
    public Integer getPathIndex()
    {
        return pathIndex;
    }

    @Override
    public Integer getPathOrder()
    {
        return pathOrder;
    }

    @Override
    public void setBaseStart(Date value)
    {
		// Once the flag is latched, the comparison is skipped entirely.
		if (!changed)
		{
			// value.equals is only called on a non-null value; a null argument counts as a change
			// only if the field currently holds something.
			if (value != null)
				changed = !value.equals(baseStart);
			else
				changed = baseStart != null;
		}

        // Assigned only after the comparison. Reversing the order would compare the value with
        // itself and never set changed.
        baseStart = value;
    }

    @Override
    public void setBudgetedCost(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(budgetedCost);
			else
				changed = budgetedCost != null;
		}

        budgetedCost = value;
    }

    @Override
    public void setBudgetedUnits(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(budgetedUnits);
			else
				changed = budgetedUnits != null;
		}

        budgetedUnits = value;
    }

    @Override
    public void setRemainingCost(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(remainingCost);
			else
				changed = remainingCost != null;
		}

        remainingCost = value;
    }

    @Override
    public void setActualCost(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(actualCost);
			else
				changed = actualCost != null;
		}

        actualCost = value;
    }

    @Override
    public void setActualUnits(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(actualUnits);
			else
				changed = actualUnits != null;
		}

        actualUnits = value;
    }

    @Override
    public void setBaseFinish(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(baseFinish);
			else
				changed = baseFinish != null;
		}

        baseFinish = value;
    }

    @Override
    public void setRemainingUnits(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(remainingUnits);
			else
				changed = remainingUnits != null;
		}

        remainingUnits = value;
    }

    @Override
    public void setFlagText(String value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(flagText);
			else
				changed = flagText != null;
		}

        flagText = value;
    }

    @Override
    public void setLateStart(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(lateStart);
			else
				changed = lateStart != null;
		}

        lateStart = value;
    }

    @Override
    public void setLateFinish(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(lateFinish);
			else
				changed = lateFinish != null;
		}

        lateFinish = value;
    }

    @Override
    public void setRemainingStart(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(remainingStart);
			else
				changed = remainingStart != null;
		}

        remainingStart = value;
    }

    @Override
    public void setAtCompletionCost(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(atCompletionCost);
			else
				changed = atCompletionCost != null;
		}

        atCompletionCost = value;
    }

    @Override
    public void setRemainingFinish(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(remainingFinish);
			else
				changed = remainingFinish != null;
		}

        remainingFinish = value;
    }

    @Override
    public void setScheduledStart(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(scheduledStart);
			else
				changed = scheduledStart != null;
		}

        scheduledStart = value;
    }

    @Override
    public void setPercentComplete(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(percentComplete);
			else
				changed = percentComplete != null;
		}

        percentComplete = value;
    }

    @Override
    public void setScheduledFinish(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(scheduledFinish);
			else
				changed = scheduledFinish != null;
		}

        scheduledFinish = value;
    }

    @Override
    public void setStartAfter(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(startAfter);
			else
				changed = startAfter != null;
		}

        startAfter = value;
    }

    @Override
    public void setFinishBefore(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(finishBefore);
			else
				changed = finishBefore != null;
		}

        finishBefore = value;
    }

    @Override
    public void setDurationHours(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(durationHours);
			else
				changed = durationHours != null;
		}

        durationHours = value;
    }

    @Override
    public void setLagDays(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(lagDays);
			else
				changed = lagDays != null;
		}

        lagDays = value;
    }

    @Override
    public void setWeightValue(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(weightValue);
			else
				changed = weightValue != null;
		}

        weightValue = value;
    }

    @Override
    public void setSuspendStart(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(suspendStart);
			else
				changed = suspendStart != null;
		}

        suspendStart = value;
    }

    @Override
    public void setResumeFinish(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(resumeFinish);
			else
				changed = resumeFinish != null;
		}

        resumeFinish = value;
    }

    @Override
    public void setRelType(String value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(relType);
			else
				changed = relType != null;
		}

        relType = value;
    }

    @Override
    public void setSourceCode(String value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(sourceCode);
			else
				changed = sourceCode != null;
		}

        sourceCode = value;
    }

    @Override
    public void setTotalFloat(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(totalFloat);
			else
				changed = totalFloat != null;
		}

        totalFloat = value;
    }

    @Override
    public void setConstraintDate(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(constraintDate);
			else
				changed = constraintDate != null;
		}

        constraintDate = value;
    }

    @Override
    public void setFreeFloat(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(freeFloat);
			else
				changed = freeFloat != null;
		}

        freeFloat = value;
    }

    @Override
    public void setSecondaryConstraint(Date value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(secondaryConstraint);
			else
				changed = secondaryConstraint != null;
		}

        secondaryConstraint = value;
    }

    @Override
    public void setCostRate(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(costRate);
			else
				changed = costRate != null;
		}

        costRate = value;
    }

    @Override
    public void setUnitRate(Double value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(unitRate);
			else
				changed = unitRate != null;
		}

        unitRate = value;
    }

    @Override
    public void setPathIndex(Integer value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(pathIndex);
			else
				changed = pathIndex != null;
		}

        pathIndex = value;
    }

    @Override
    public void setPathOrder(Integer value)
    {
		if (!changed)
		{
			if (value != null)
				changed = !value.equals(pathOrder);
			else
				changed = pathOrder != null;
		}

        pathOrder = value;
    }

}
