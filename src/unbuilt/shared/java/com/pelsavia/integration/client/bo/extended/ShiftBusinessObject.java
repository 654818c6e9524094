/*
 * Keeps a shift's periods as a bit mask in integer field 2, one bit per hour 0 to 23, where a set
 * bit i means a period starts at hour i. Start and duration arrays are derived from the mask,
 * while add, remove and clear edit it by reading the mask and writing it back to the same field.
 * Reading a field that is not loaded fails for an object that has an ObjectId; for one without,
 * the field is appended to the row set as 0 so that it can then be set.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.sql.Types;

/**
 * Internal base class for the Shift business object.
 */
public class ShiftBusinessObject extends BusinessObject
{
    // Construction
    protected ShiftBusinessObject(Session session, BusinessObjectDef bo)
    {
        super(session, bo);
    }
    
    protected ShiftBusinessObject(Session session, BusinessObjectDef bo,
        ObjectId id) throws BusinessObjectException
    {
        super(session, bo, id);
    }
    
    protected ShiftBusinessObject(Session session, BusinessObjectDef bo,
        PrmRowSet aRowSet, int aRowIndex) throws BusinessObjectException
    {
        super(session, bo, aRowSet, aRowIndex);
    }
    
    /**
     * Scans bits 0 to 23 in ascending order into a 24-slot scratch array, then copies out only the
     * count found. Example: mask 0x10101 has bits 0, 8 and 16 set and gives {0, 8, 16}; mask 0
     * gives an empty array.
     */
    protected int[] getShiftPeriodStarts() throws BusinessObjectException
    {
        // Each set bit of the mask marks the start hour of a shift period
        int mask = getShiftPeriodMask();
        int[] starts = new int[24];
        int count = 0;
        
        for (int i = count; i < starts.length; ++i)
        {
            if ((mask & (1 << i)) != 0)
            {
                starts[count] = i;
                ++count;
            }
        }
        
        int[] result = new int[count];
        System.arraycopy(starts, 0, result, 0, count);
        
        return result;
    }
    
    /**
     * Rewrites the starts array in place as the gaps between consecutive starts, with the last
     * period running to hour 24. Example: starts {0, 8, 16} become {8, 8, 8}, and {6} becomes
     * {18}; no periods gives an empty array.
     */
    protected int[] getShiftPeriodDurations() throws BusinessObjectException
    {
        int[] starts = getShiftPeriodStarts();
        for (int i = 0; i < starts.length - 1; ++i)
        {
            starts[i] = starts[i + 1] - starts[i];
        }
        
        if (starts.length > 0)
            starts[starts.length - 1] = 24 - starts[starts.length - 1];
        
        return starts;
    }
    
    protected void addShiftPeriod(int startHour) throws BusinessObjectException
    {   
        // Hours outside 0 to 23 are rejected, which keeps every set bit within the 24 hours that
        // getShiftPeriodStarts scans.
        if (startHour < MIN_START_HOUR || startHour > MAX_START_HOUR)
        {
            throw new InvalidValueException("The shift period start hour " +
                "must be in the range from " + MIN_START_HOUR + " to " +
                MAX_START_HOUR + ".");
        }
        
        int mask = getShiftPeriodMask();
        // Setting a bit that is already set leaves the mask unchanged; for example, hour 8 ORs in
        // 256.
        mask |=  1 << startHour;
        setShiftPeriodMask(mask);
    }
    
    protected void removeShiftPeriod(int startHour) 
        throws BusinessObjectException
    {
        if (startHour < MIN_START_HOUR || startHour > MAX_START_HOUR)
        {
            throw new InvalidValueException("The shift period start " +
                "hour must be in the range from " + MIN_START_HOUR + " to " +
                MAX_START_HOUR + ".");
        }
        
        int mask = getShiftPeriodMask();
        // Clearing a bit that is not set leaves the mask unchanged.
        mask &= ~(1 << startHour);
        setShiftPeriodMask(mask);
    }
    
    protected void removeAllShiftPeriods() throws BusinessObjectException
    {
        // Writes 0 directly, without reading the current mask first.
        setShiftPeriodMask(0);
    }
    
    private int getShiftPeriodField() throws BusinessObjectException
    {
        // Throws FieldNotLoadedException when field 2 is not loaded; getShiftPeriodMask relies on
        // that exception type to detect the case.
        if (!isFieldLoaded(2))
        {
            throw new FieldNotLoadedException("No ShiftPeriods have been " +
                "loaded or set in this Shift object.");
        }
        else
            return getFieldCode(2);
    }       
    
    private int getShiftPeriodMask() throws BusinessObjectException
    {
        int mask = 0; 
        try 
        {
            mask = getShiftPeriodField();
        } 
        catch (FieldNotLoadedException ex)
        {
            // The getObjectId call decides the outcome: if it succeeds, the object has an id and
            // the original exception is rethrown; if it throws another BusinessObjectException,
            // that one is dropped and the field is added below. The bo_e == ex test tells the
            // rethrown exception apart from one raised by getObjectId.
            try 
            { 
                getObjectId();
                throw ex;
                
            }
            catch (BusinessObjectException bo_e) { if (bo_e == ex) throw ex; }
            
            // The ShiftPeriods field has not been loaded; add it with a
            // value of 0 so that it can be set.
            try
            {
                // Any failure while appending or zeroing the column is ignored, and this path
                // returns a mask of 0.
                rowSet.appendField("ShiftPeriods", Types.INTEGER);
                rowSet.updateInt(rowSet.getColumnIndex("ShiftPeriods"), 0);
            }
            catch (Exception e) {}
        }
        return mask;
    }
    
    private void setShiftPeriodMask(int mask) throws BusinessObjectException
    {
        // Writes the whole mask to field 2; add and remove call getShiftPeriodMask first, which
        // adds the field for an object without an ObjectId.
        setInt(2, mask);
    }
    
    private static final int MIN_START_HOUR = 0;
    private static final int MAX_START_HOUR = 23;
}
