package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.TaskData;

import java.sql.Date;

/**
 * Cache of one activity's values. Each getter reads one backing field, and the matching setter
 * writes the same field. Field names do not always match accessor names, so always go through the
 * accessor pairs. One shared flag, modified, records whether any setter changed a stored value.
 */
public class ActivityValues implements TaskData, SchedulerConstants
{
	protected Date			startDate;
	protected Date			finishDate;
	protected Date			earlyStart;
	protected Date			earlyFinish;
	protected Date			lateStart;
	protected Date			lateFinish;
	protected Date			actualStart;
	protected Date			actualFinish;
	protected Date			resumeDate;
	protected Date			suspendDate;
	protected Date			targetStart;
	protected Date			targetFinish;
	protected Date			baselineStart;
	protected Date			baselineFinish;
	protected Date			calendarDate;
	protected Date			lastUpdate;
	protected Date			createDate;
	protected Date			updateDate;
	protected Date			constraintDate;
	protected Date			secondaryDate;
	
	
	
	protected Double 	budgetedCost;
	protected Double	actualCost;
	protected Double	atCompletionCost;				
	protected Double	estimateCost;				
	protected Double 	remainingCost;				
	protected Double	percentComplete;				
	protected Double 	durationValue;				
	protected Double  	floatValue;				
	protected Double	freeFloat;
	protected Double	totalFloat;
	protected Double	weight;
	protected Double	cost;
	protected Double	rate;
	protected Double	ratio;
	protected Double	quantity;
	
	
	protected Integer	priority;
	protected Integer	status;
	protected Integer	type;
	protected Integer	level;
	/**
	 * Read by getOutlineLevel and written by setOutlineLevel.
	 */
	protected Integer	count;						// outlineLevel cache location
	/**
	 * Read by getSortKey and written by setSortKey.
	 */
	protected Integer	index;						// sortKey cache location
	
	protected String	name;
	protected String	code;
	protected String	description;
	protected String	notes;
	protected String	owner;
	protected String	unit;
	protected String	category;
	protected String	label;
	protected String	reference;
	protected String	tag;
	/**
	 * Sticky change flag. Setters only ever raise it; nothing in this class clears it. Its initial
	 * state is false.
	 */
	protected boolean	modified;
	
	
	/**
	 * Returns the shared modified flag, so it is true once any setter has stored a differing
	 * value.
	 */
	public boolean isCritical()
	{
		return modified;			// Critical cache location
	}
	
	
	// Constructors
	
	public ActivityValues () {}
		
	
	// Getters
	
	public Date getTargetFinish()
	{
		// Backed by startDate, which setTargetFinish also writes.
		return startDate;
	}

	public Double getActualNonLaborUnits()
	{
		return budgetedCost;
	}

	public Double getRemainingCost()
	{
		return actualCost;
	}
	
	public Double getAtCompletionCost()
	{
		return remainingCost;
	}
	
	public Double getCostPerUnit()
	{
		return atCompletionCost;
	}
	
	public Double getDurationPercent()
	{
		return estimateCost;
	}
	
	public Date getTargetStart()
	{
		return secondaryDate;
	}
	
	public Double getPlannedNonLaborUnits()
	{
		return percentComplete;
	}
	
	public String getStatusCode()
	{
		return category;
	}
	
	public String getConstraintType()
	{
		return name;
	}
	
	public Date getActualFinish()
	{
		// Backed by earlyStart, which setConstraintDate writes. A constraint date set here is read
		// back through this getter.
		return earlyStart;
	}
	
	public Date getEarlyStart()
	{
		return calendarDate;
	}
	
	public Date getLateFinish()
	{
		return suspendDate;
	}
	
	public Date getActualStart()
	{
		return finishDate;
	}
	
	public String getDurationType()
	{
		return owner;
	}
	
	public String getTaskType()
	{
		return tag;
	}
	
	public String getActivityType()
	{
		return notes;
	}
	
	public String getPriorityType()
	{
		return owner;
	}
	
	public Date getActualPlanStart()
	{
		return actualStart;
	}
	
	public Date getPlanFinish()
	{
		return actualFinish;
	}
	
	public Date getResumeDate()
	{
		return lastUpdate;
	}
	
	public Double getActualCost()
	{
		return durationValue;
	}
	
	public Date getEstimatedStart()
	{
		return suspendDate;
	}
	
	public Date getDeadline()
	{
		return targetStart;
	}
	
	public Double getFloat()
	{
		return floatValue;
	}
	
	public Integer getWbsId()
	{
		return level;
	}
	
	public Date getBaselineFinish()
	{
		return targetFinish;
	}
	
	public Date getPlanStart()
	{
		return baselineStart;
	}
	
	public Date getReadyDate()
	{
		return baselineFinish;
	}
	
	public Double getRemainingUnits()
	{
		return freeFloat;
	}
	
	public Double getActualUnits()
	{
		return totalFloat;
	}
	
	public Double getPlannedUnits()
	{
		return weight;
	}
	
	public Date getBaselineStart()
	{
		return calendarDate;
	}
	
	public Date getEarlyFinish()
	{
		return targetFinish;
	}
	
	public Date getRestartDate()
	{
		return calendarDate;
	}
	
	public String getCalendarName()
	{ 
		return unit;
	}
	
	public String getTaskNote()
	{	
		// Backed by category, which setStatusCode writes.
		return category;
	}
	
	public Date getLateStart()
	{	
		return targetStart;
	}
	
	public Double getPlannedLaborUnits()
	{
		return cost;
	}
	
	public Date getExpectedFinish()
	{
		return resumeDate;
	}
	
	public Double getRemainingLaborUnits()
	{
		return rate;
	}
	
	public Date getSuspendDate()
	{
		return updateDate;
	}
	
	public Double getActualLaborUnits()
	{
		return ratio;
	}
		
	public String getTaskCode()
	{
		// Backed by label, which setTaskCode writes.
		return label;
	}
	
	public Integer getCalendarId()
	{
		return priority;
	}
		
	public String getNotes()
	{
		return reference;
	}

	public String getTaskName()
	{
		return reference;
	}
		
	public Double getPlannedCost()
	{
		return quantity;
	}
	
	public Integer getProjectId()
	{
		return status;
	}
	
	public Integer getOutlineLevel()
	{
		return count;
	}

	public Integer getSortKey()
	{
		return index;
	}
	
			
	// Setters (each one raises the modified flag once a value actually changes)

	public void setTargetFinish(Date val)
	{
		// Once the flag is true the comparison is skipped, so later calls cannot lower it. All
		// setters below follow this pattern: null to null is no change, null versus non-null is a
		// change, and otherwise equals decides.
		if (!modified) {
			if (val != null) {
				// java.sql.Date equality compares the full millisecond value. The same calendar
				// day with a different time of day therefore counts as a change.
				modified = !val.equals(startDate);
			} else {
				modified = (startDate != null);
			}
		}
		
		// The value is stored whether or not it differs. Only the flag depends on the comparison.
		startDate = val;
	}

	public void setActualNonLaborUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				// Double.equals compares bit patterns. NaN equals NaN, so repeating NaN is no
				// change, while 0.0 and -0.0 are unequal and raise the flag.
				modified = !val.equals(budgetedCost);
			} else {
				modified = (budgetedCost != null);
			}
		}
		
		budgetedCost = val;
	}

	public void setRemainingCost(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(actualCost);
			} else {
				modified = (actualCost != null);
			}
		}
		
		actualCost = val;
	}

	public void setAtCompletionCost(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(remainingCost);
			} else {
				modified = (remainingCost != null);
			}
		}
		
		remainingCost = val;
	}

	public void setCostPerUnit(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(atCompletionCost);
			} else {
				modified = (atCompletionCost != null);
			}
		}
		
		atCompletionCost = val;
	}	
	
	public void setDurationPercent(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(estimateCost);
			} else {
				modified = (estimateCost != null);
			}
		}
		
		estimateCost = val;
	}	

	public void setTargetStart(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(secondaryDate);
			} else {
				modified = (secondaryDate != null);
			}
		}
		
		secondaryDate = val;
	}		

	public void setPlannedNonLaborUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(percentComplete);
			} else {
				modified = (percentComplete != null);
			}
		}
		
		percentComplete = val;
	}		
	
	public void setConstraintDate(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(earlyStart);
			} else {
				modified = (earlyStart != null);
			}
		}
		
		// Writes earlyStart, the same field getActualFinish returns.
		earlyStart = val;
	}		

	public void setTaskName(String val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(reference);
			} else {
				modified = (reference != null);
			}
		}
		
		// Writes reference, which getTaskName returns.
		reference = val;
	}		

	public void setActivityType(String val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(notes);
			} else {
				modified = (notes != null);
			}
		}
		
		notes = val;
	}		

	public void setActualPlanStart(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(actualStart);
			} else {
				modified = (actualStart != null);
			}
		}
		
		actualStart = val;
	}		

	public void setPlanFinish(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(actualFinish);
			} else {
				modified = (actualFinish != null);
			}
		}
		
		actualFinish = val;
	}		

	public void setResumeDate(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(lastUpdate);
			} else {
				modified = (lastUpdate != null);
			}
		}
		
		lastUpdate = val;
	}		

	public void setActualCost(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(durationValue);
			} else {
				modified = (durationValue != null);
			}
		}
		
		durationValue = val;
	}		

	public void setEstimatedStart(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(suspendDate);
			} else {
				modified = (suspendDate != null);
			}
		}
		
		suspendDate = val;
	}		

	public void setDeadline(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(targetStart);
			} else {
				modified = (targetStart != null);
			}
		}
		
		targetStart = val;
	}		

	public void setFloat(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(floatValue);
			} else {
				modified = (floatValue != null);
			}
		}
		
		floatValue = val;
	}		

	public void setBaselineFinish(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(targetFinish);
			} else {
				modified = (targetFinish != null);
			}
		}
		
		targetFinish = val;
	}		

	public void setPlanStart(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(baselineStart);
			} else {
				modified = (baselineStart != null);
			}
		}
		
		baselineStart = val;
	}		

	public void setReadyDate(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(baselineFinish);
			} else {
				modified = (baselineFinish != null);
			}
		}
		
		baselineFinish = val;
	}		

	public void setRemainingUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(freeFloat);
			} else {
				modified = (freeFloat != null);
			}
		}
		
		freeFloat = val;
	}		

	public void setActualUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(totalFloat);
			} else {
				modified = (totalFloat != null);
			}
		}
		
		totalFloat = val;
	}		
	
	public void setPlannedUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(weight);
			} else {
				modified = (weight != null);
			}
		}
		
		weight = val;
	}		

	public void setBaselineStart(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(calendarDate);
			} else {
				modified = (calendarDate != null);
			}
		}
		
		calendarDate = val;
	}		

	public void setRestartDate(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(calendarDate);
			} else {
				modified = (calendarDate != null);
			}
		}
		
		calendarDate = val;
	}		

	public void setCalendarName(String val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(unit);
			} else {
				modified = (unit != null);
			}
		}
		
		unit = val;
	}			

	public void setTaskCode(String val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(label);
			} else {
				modified = (label != null);
			}
		}
		
		// Writes label, which getTaskCode returns.
		label = val;
	}		

	public void setPlannedLaborUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(cost);
			} else {
				modified = (cost != null);
			}
		}
		
		cost = val;
	}		

	public void setExpectedFinish(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(resumeDate);
			} else {
				modified = (resumeDate != null);
			}
		}
		
		resumeDate = val;
	}		

	public void setRemainingLaborUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(rate);
			} else {
				modified = (rate != null);
			}
		}
		
		rate = val;
	}		

	public void setSuspendDate(Date val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(updateDate);
			} else {
				modified = (updateDate != null);
			}
		}
		
		updateDate = val;
	}		

	public void setActualLaborUnits(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(ratio);
			} else {
				modified = (ratio != null);
			}
		}
		
		ratio = val;
	}
		
	public void setPlannedCost(Double val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(quantity);
			} else {
				modified = (quantity != null);
			}
		}
		
		quantity = val;
	}

	public void setOutlineLevel(Integer val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(count);
			} else {
				modified = (count != null);
			}
		}
		
		count = val;
	}	

	public void setSortKey(Integer val)
	{
		if (!modified) {
			if (val != null) {
				modified = !val.equals(index);
			} else {
				modified = (index != null);
			}
		}
		
		index = val;
	}

	// Task columns under the names the scheduler reads and writes

	public Integer getTaskId() { return type; }
	public String getConstraintType1() { return code; }
	public String getConstraintType2() { return description; }
	public String getReviewStatus() { return unit; }
	public String getDrivingPathFlag() { return notes; }
	public Integer getFloatPathId() { return count; }
	public Integer getFloatPathOrder() { return index; }
	public Date getConstraintDate1() { return earlyStart; }
	public Date getConstraintDate2() { return earlyFinish; }
	public Date getExternalEarlyStart() { return lateStart; }
	public Date getExternalLateFinish() { return lateFinish; }
	public Date getActualEnd() { return startDate; }
	public Date getReendDate() { return targetFinish; }
	public Date getTargetEnd() { return constraintDate; }
	public Date getReviewEndDate() { return createDate; }
	public Date getRemLateStartDate() { return baselineFinish; }
	public Date getRemLateEndDate() { return baselineStart; }
	public Double getRemainingDuration() { return freeFloat; }
	public Double getRemainingWorkQty() { return weight; }
	public Double getRemainingEquipQty() { return totalFloat; }
	public Double getTotalFloat() { return quantity; }
	public Double getFreeFloat() { return durationValue; }
	public Double getTargetDuration() { return cost; }
	public Double getActualWorkQty() { return percentComplete; }
	public Double getActualEquipQty() { return budgetedCost; }

	public void setStatusCode(String val) { mark(category, val); category = val; }
	// The engine writes its late pass under these names (the constraint dates are not stored back)
	public void setConstraintDate1(Date val) { mark(suspendDate, val); suspendDate = val; }
	public void setConstraintDate2(Date val) { mark(targetStart, val); targetStart = val; }
	public void setExternalLateFinish(Date val) { mark(lateFinish, val); lateFinish = val; }
	public void setRemainingDuration(Double val) { mark(freeFloat, val); freeFloat = val; }
	public void setActualStart(Date val) { mark(finishDate, val); finishDate = val; }
	public void setActualEnd(Date val) { mark(startDate, val); startDate = val; }
	public void setRemainingWorkQty(Double val) { mark(weight, val); weight = val; }
	public void setRemainingEquipQty(Double val) { mark(totalFloat, val); totalFloat = val; }
	public void setTotalFloat(Double val) { mark(quantity, val); quantity = val; }
	public void setFreeFloat(Double val) { mark(durationValue, val); durationValue = val; }
	public void setTargetEnd(Date val) { mark(constraintDate, val); constraintDate = val; }
	public void setTargetDuration(Double val) { mark(cost, val); cost = val; }
	public void setTargetWorkQty(Double val) { mark(ratio, val); ratio = val; }
	public void setTargetEquipQty(Double val) { mark(rate, val); rate = val; }
	public void setActualWorkQty(Double val) { mark(percentComplete, val); percentComplete = val; }
	public void setActualEquipQty(Double val) { mark(budgetedCost, val); budgetedCost = val; }
	public void setActualThisPerWorkQty(Double val) { mark(remainingCost, val); remainingCost = val; }
	public void setActualThisPerEquipQty(Double val) { mark(atCompletionCost, val); atCompletionCost = val; }
	public void setReviewStatus(String val) { mark(unit, val); unit = val; }
	public void setPercentComplete(Double val) { mark(floatValue, val); floatValue = val; }
	// The engine's working start and finish are the remaining (restart, reend) dates
	public void setEarlyStart(Date val) { mark(calendarDate, val); calendarDate = val; }
	public void setEarlyFinish(Date val) { mark(targetFinish, val); targetFinish = val; }
	public Date getEarlyStartDate() { return actualFinish; }
	public Date getEarlyEndDate() { return actualStart; }
	public void setEarlyStartDate(Date val) { mark(actualFinish, val); actualFinish = val; }
	public void setEarlyEndDate(Date val) { mark(actualStart, val); actualStart = val; }
	public void setLateStart(Date val) { mark(targetStart, val); targetStart = val; }
	public void setLateFinish(Date val) { mark(suspendDate, val); suspendDate = val; }
	public void setDrivingPathFlag(String val) { mark(notes, val); notes = val; }
	public void setFloatPathId(Integer val) { mark(count, val); count = val; }
	public void setFloatPathOrder(Integer val) { mark(index, val); index = val; }

	public void setReviewDate(Date val) { mark(createDate, val); createDate = val; }

	// Not stored in the task table
	protected Double actualMatQty, actualThisPerMatQty;
	protected Date reviewStart;
	public Double getActualMatQty() { return actualMatQty; }
	public void setActualMatQty(Double val) { actualMatQty = val; }
	public void setActualThisPerMatQty(Double val) { actualThisPerMatQty = val; }
	public void setReviewStart(Date val) { reviewStart = val; }

	/** Raises the modified flag when val differs from old, like the setters above. */
	private void mark(Object old, Object val)
	{
		if (!modified) modified = (val != null) ? !val.equals(old) : (old != null);
	}
}
