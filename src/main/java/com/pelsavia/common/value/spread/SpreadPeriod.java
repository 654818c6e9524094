package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/**
 * Interface which defines the methods that must be provided when
 * accessing a period of a spread data array.  A new instance per
 * used will be retrieved while enumerating the spread data.
 */
public interface SpreadPeriod
{
    /**
     * Get the start date of the period.  This will just be the internal date
     * associated with the index.  It simply the date given when it was added
     * to the spread.
     */
    public Date getSpreadPeriodStart();
    
    /**
     * Get the end date of the period.  This will the the internal date
     * associated with the next index or the end of the spread for the
     * last element.
     */
    public Date getSpreadPeriodEnd();
    
    /**
     * Get the spread period type (hours, day, week, month, etc) for this period.
     */
    public int getSpreadBucketType();
    
    /**
     * Get the spread period type (hours, day, week, month, etc) for this period.
     */
    public SpreadBucketType getSpreadBucketTypeEnum();

    /**
     * Get units for the current period for the given field.
     */
    public Unit getUnits(String fieldname) throws SpreadFieldNotFoundException;
    
    /**
     * Get cost for the current period for the given field.
     */
    public Cost getCost(String fieldname) throws SpreadFieldNotFoundException;
    
    /**
     * Get cumulative units for the current period.  Requires cumulative data
     * to have been loaded for the spread.
     */
    public Unit getCumulativeUnits(String fieldname) throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
    
    /**
     * Get cumulative cost for the current period.  Requires cumulative data
     * to have been loaded for the spread.
     */
    public Cost getCumulativeCost(String fieldname) throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
    
    /**
     * Set units for the current period.
     */
    public void setUnits(String fieldname, Unit units) throws SpreadFieldNotFoundException, SpreadNonEditableException;
    
    /**
     * Set cost for the current period.
     */
    public void setCost(String fieldname, Cost cost) throws SpreadFieldNotFoundException, SpreadNonEditableException;
    
}
