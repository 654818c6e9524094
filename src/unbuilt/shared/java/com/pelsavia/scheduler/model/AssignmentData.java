/*
 * Holds one resource assignment's dates, cost and quantity figures, lookup ids, curve names and
 * codes as nullable values behind the TaskResourceData interface. Getters return fields as stored.
 * Most setters compare then assign, latching changed to true the first time a differing value
 * arrives and never clearing it. The curve key setter and the three curve-name setters assign
 * directly and leave changed alone, so edits to those never show in isChanged. No constructor is
 * declared, so every field starts null and changed starts false.
 */
package com.pelsavia.scheduler.model;

import com.pelsavia.scheduler.SchedulerConstants;

import java.sql.Date;

/**
 * Contains TaskResource information for scheduling
 * 
 */

public class AssignmentData implements  SchedulerConstants , com.pelsavia.scheduler.inf.TaskResourceData
{

	/**
	 * Dates are compared by millisecond instant in the tracked setters, so only an identical
	 * instant counts as unchanged.
	 */
	protected Date startDate;
	protected Date finishDate;
	protected Date dueDate;
	protected Date actualStartDate;
	protected Date actualFinishDate;
	protected Date lateStartDate;
	protected Date lateFinishDate;
	protected Date resumeDate;

	/**
	 * Boxed Doubles: null means unset. Double.equals treats 0.0 and -0.0 as different and NaN as
	 * equal to itself.
	 */
	protected Double cost;
	protected Double budgetedCost;
	protected Double actualCost;
    protected Double remainingCost;
    protected Double atCompletionCost;
	protected Double plannedUnits;
	protected Double rawCost;
	protected Double rawQty;
	protected Double qtyPerHour;
	protected Double totalCost;
	protected Double totalQty;
	protected Double totalWork;
	protected Double qtyRate;

	/**
	 * Ids are kept boxed so an absent id stays null rather than 0.
	 */
	protected Integer rateId;
	protected Integer unitId;
	protected Integer roleId;
	protected Integer shiftId;
	protected Integer seqId;

	/**
	 * Curve names, replaced by their setters without any comparison.
	 */
	protected String targetCurve;
	protected String actualCurve;
	protected String remainCurve; 
	protected Integer pathCurve;
           
	protected String unitCode;
	protected String roleCode;
	protected String shiftCode;
	protected String seqCode;
	
		
	
    /**
     * Set to true if one or more tracked attributes were changed.
     * An attribute value is not considered to have been changed 
     * if the modified value equals original value. 
     */
	
	protected boolean changed;

	
    /**
     * Reports the latched flag; only the date and quantity setters below feed it.
     */
    public boolean isChanged()
    {
        return changed;
    }

    @Override
    public Date getStartDate()
    {
        return startDate;
    }
    
    @Override
    public Double getBudgetedCost()
    {
        return budgetedCost;
    }
    
    @Override
    public Double getCost()
    {
        return cost;
    }
    
    @Override
    public Date getFinishDate()
    {
        return finishDate;
    }
    
    @Override
    public  Double getActualCost()
    {
        return actualCost;
    }
    
    @Override
    public  Integer getRateId()
    {
        return rateId;
    }
    
    
    @Override
    public  String getRoleCode()
    {
        return roleCode;
    }
    
    @Override
    public  Double getRemainingCost()
    {
        return remainingCost;
    }
    
    @Override
    public  String getUnitCode()
    {
        return unitCode;
    }
    
    @Override
    public  Double getAtCompletionCost()
    {
        return atCompletionCost;
    }
    
    @Override
    public  Integer getUnitId()
    {
        return unitId;
    }
    
    @Override
    public  Date getDueDate()
    {
        return dueDate;
    }
    
    @Override
    public  Double getPlannedUnits()
    {
        return plannedUnits;
    }

    @Override
    public  Date getActualStartDate()
    {
        return actualStartDate;
    }
    
    @Override
    public  Date getActualFinishDate()
    {
        return actualFinishDate;
    }
    
    @Override
    public  Double getRawCost()
    {
        return rawCost;
    }
    
    @Override
    public  Double getRawQty()
    {
        return rawQty;
    }
    
    @Override
    public  Double getQtyPerHour()
    {
        return qtyPerHour;
    }
    
    @Override
    public  Date getLateStartDate()
    {
        return lateStartDate;
    }
    
    @Override
    public  Integer getShiftId()
    {
        return shiftId;
    }
    
    @Override
    public  String getShiftCode()
    {
        return shiftCode;
    }
    
    @Override
    public  String getSeqCode()
    {
        return seqCode;
    }
    
    
    @Override
    public  Date getLateFinishDate()
    {
        return lateFinishDate;
    }
    
    @Override
    public  Double getTotalQty()
    {
        return totalQty;
    }
    
    @Override
    public  Double getTotalWork()
    {
        return totalWork;
    }
    
    @Override
    public  Double getQtyRate()
    {
        return qtyRate;
    }
    
    @Override
    public  Date getResumeDate()
    {
        return resumeDate;
    }
    
    
    @Override
    public  Integer getSeqId()
    {
        return seqId;
    }
    
    @Override
    public  Integer getPathCurve()
    {
        return pathCurve;
    }
    
    
	/**
	 * Declared among the getters; like the curve names, it is written by a setter that bypasses
	 * change tracking.
	 */
	protected Integer curveKey;
	
    @Override
    public Integer getCurveKey()
    {
        return curveKey;
    }

    
    @Override
    public String getTargetCurve()
    {
        return targetCurve;
    }
    
    @Override
    public String getActualCurve()
    {
        return actualCurve;
    }
    
    @Override
    public String getRemainCurve()
    {
        return remainCurve;
    }




    @Override
    public void setStartDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(startDate);
			else
				changed = startDate != null;
		}

        // Assigned after the comparison, which needs the old value.
        startDate = value;
    }
    


    @Override
    public  void setFinishDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(finishDate);
			else
				changed = finishDate != null;
		}

        finishDate = value;
    }
    
    
    
    @Override
    public  void setDueDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(dueDate);
			else
				changed = dueDate != null;
		}

        dueDate = value;
    }
    
    
    @Override
    public  void setPlannedUnits(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(plannedUnits);
			else
				changed = plannedUnits != null;
		}

        plannedUnits = value;
    }
    
    
    @Override
    public  void setActualStartDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(actualStartDate);
			else
				changed = actualStartDate != null;
		}

        actualStartDate = value;
    }
    
    
    @Override
    public  void setActualFinishDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(actualFinishDate);
			else
				changed = actualFinishDate != null;
		}

        actualFinishDate = value;
    }
    
    
    @Override
    public  void setRawCost(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(rawCost);
			else
				changed = rawCost != null;
		}

        rawCost = value;
    }
    
    
    @Override
    public  void setRawQty(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(rawQty);
			else
				changed = rawQty != null;
		}

        rawQty = value;
    }
    
    
    @Override
    public  void setQtyPerHour(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(qtyPerHour);
			else
				changed = qtyPerHour != null;
		}

        qtyPerHour = value;
    }
    
    
    @Override
    public  void setLateStartDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(lateStartDate);
			else
				changed = lateStartDate != null;
		}

        lateStartDate = value;
    }
    
    
    @Override
    public  void setTotalCost(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(totalCost);
			else
				changed = totalCost != null;
		}

        totalCost = value;
    }
    
    
    @Override
    public  void setLateFinishDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(lateFinishDate);
			else
				changed = lateFinishDate != null;
		}

        lateFinishDate = value;
    }
    
    
    @Override
    public  void setTotalQty(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(totalQty);
			else
				changed = totalQty != null;
		}

        totalQty = value;
    }
    
    
    @Override
    public  void setTotalWork(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(totalWork);
			else
				changed = totalWork != null;
		}

        totalWork = value;
    }
    
    
    @Override
    public  void setQtyRate(Double value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(qtyRate);
			else
				changed = qtyRate != null;
		}

        qtyRate = value;
    }
    
    
    @Override
    public  void setResumeDate(Date value)
    {
        if (!changed)
		{
			if (value != null)
				changed = !value.equals(resumeDate);
			else
				changed = resumeDate != null;
		}

        resumeDate = value;
    }
    
    
    
    

    @Override
    public void setCurveKey(Integer value)
    {
        curveKey = value;
    }
    

	
    @Override
    public void setTargetCurve(String value)
    {
        targetCurve = value;
    }
    
    @Override
    public void setActualCurve(String value)
    {
        actualCurve = value;
    }
    
    @Override
    public void setRemainCurve(String value)
    {
        remainCurve = value;
    }


}
