package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;

/**
 * Base for shifts, whose periods are stored in field 2 as a bitmask of start hours; bit n set
 * means a period starts at hour n.
 */
public class ShiftBase extends BusinessObject
{
    /**
     * Hours 0 to 23 match bits 0 to 23 of the mask, so one int holds a whole day.
     */
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;

    protected ShiftBase(
            Session             session,
            BusinessObjectDef   boDef)
    {
        super(session,
              boDef);
    }

    protected ShiftBase(
            Session             session,
            BusinessObjectDef   boDef,
            ObjectId            objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }
    
    protected ShiftBase(
            Session            session,
            BusinessObjectDef  boDef,
            PrmRowSet          rowSet,
            int                iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    
    
    /**
     * Get an array of the start hours of the shift periods that have been 
     * set on this object.
     *
     * @return     An array of start hours.
     *
     * @throws BusinessObjectException
     */
    protected int[] getShiftPeriodStarts()
        throws BusinessObjectException 
    {
        // ShiftPeriods is a bitmask that contains 1 bit for each
        // hour of the day.  A 1 bit in a certain position indicates
        // that a shift period starts at that hour of the day, where
        // the rightmost bit represents midnight.
        int iPeriodMask = getShiftPeriodMask();
        
        // The array is sized for the worst case of 24 starts and trimmed to the real count below.
        int[]  startsArray = new int[MAX_HOUR - MIN_HOUR + 1];
        int    iIndex = 0;
        
        // iIndex is 0 here, so the loop covers hours 0 to 23, and starts are written in rising
        // order; getShiftPeriodDurations relies on that order.
        for (int i = iIndex; i < startsArray.length; i++)
        {
            if ((iPeriodMask & (1 << i)) != 0)
            {
                startsArray[iIndex] = i;
                iIndex++;
            }
        }

        // Copying only the first iIndex entries gives a zero-length array when no bits are set.
        int[]  returnStartsArray = new int[iIndex];
        
        System.arraycopy(
                startsArray,
                0,
                returnStartsArray,
                0,
                iIndex);

        return returnStartsArray;
    }
    
    
    
    
    /**
     * Get an array containing the durations of the shift periods that
     * have been set on this object.
     *
     * @return     An array of shift period durations.
     *
     * @throws     BusinessObjectException
     */
    protected int[] getShiftPeriodDurations()
        throws BusinessObjectException 
    {
        // The starts array is reused in place, and each start is replaced by the gap to the next
        // one.
        int[]    durationsArray = getShiftPeriodStarts();
        
        for (int i = 0; i < durationsArray.length - 1; i++)
        {
            // Each duration is read from the start that follows it, which this loop has not yet
            // overwritten, so working left to right is correct. For starts {0, 8, 16}, the first
            // two durations are 8 and 8.
            durationsArray[i] = durationsArray[i + 1] - durationsArray[i];
        }
        
        if (durationsArray.length > 0)
        {
            // The last period runs to the end of the day, at 24; for the example above it gets 24
            // - 16 = 8. A single start at 0 gives one duration of 24.
            durationsArray[durationsArray.length - 1] =
                24 - durationsArray[durationsArray.length - 1];
        }

        return durationsArray;
    }

    
    
    
    /**
     * Add a shift period starting at the given hour.
     *
     * @param      shiftPeriodStart    The hour of the day at which a shift 
     *                                 period starts.
     *
     * @throws     InvalidValueException if the hour is not in the range of
     *             0-23.
     * @throws     BusinessObjectException for any other reason.
     */
    protected void addShiftPeriod(
            int shiftPeriodStart)
        throws BusinessObjectException 
    {
        if (shiftPeriodStart < MIN_HOUR ||
            shiftPeriodStart > MAX_HOUR)
        {
            throw new InvalidValueException(
                    "The shift period start hour must be in the range " +
                    "from " + MIN_HOUR + " to " + MAX_HOUR + ".");
        }
        
        // For a new shift with no periods yet, this read also creates the ShiftPeriods column with
        // a value of 0.
        int    iPeriodMask = getShiftPeriodMask();

        // Setting a bit that is already set changes nothing, so adding the same hour twice does no
        // harm.
        iPeriodMask |= (1 << shiftPeriodStart);

        setShiftPeriodMask(iPeriodMask);

        return;
    }                          

    
    
    
    /**
     * Remove the shift period starting at the given hour.
     *
     * @param      shiftPeriodStart    The hour of the day at which a shift 
     *                                 period starts.
     *
     * @throws     InvalidValueException if the hour is not in the range of
     *             0-23.
     * @throws     BusinessObjectException for any other reason. 
     */
    protected void removeShiftPeriod(
            int    shiftPeriodStart)
        throws BusinessObjectException 
    {
        if (shiftPeriodStart < MIN_HOUR ||
            shiftPeriodStart > MAX_HOUR)
        {
            throw new InvalidValueException(
                    "The shift period start hour must be in the range " +
                    "from " + MIN_HOUR + " to " + MAX_HOUR + ".");
        }

        int    iPeriodMask = getShiftPeriodMask();

        // Clearing a bit that is not set changes nothing, so removing a missing hour does no harm.
        iPeriodMask &= ~(1 << shiftPeriodStart);

        setShiftPeriodMask(iPeriodMask);

        return;
    }                        

        
    
    
    /**
     * Remove all shift periods.
     *
     * @throws     BusinessObjectException
     */
    protected void removeAllShiftPeriods()
        throws BusinessObjectException 
    {
        // Sets the mask straight to 0, with no read first and no range check needed.
        setShiftPeriodMask(0);
    }

    
    /****************************************************************************
     * getInternalShiftPeriodMask()
     ****************************************************************************/
    private int getInternalShiftPeriodMask()
        throws BusinessObjectException 
    {
        // Field 2 holds the ShiftPeriods bitmask
        if (!isFieldProvided(2))
        {
            // Field 2 missing from the row is reported as not loaded; getShiftPeriodMask decides
            // whether that is an error.
            throw new FieldNotLoadedException("No ShiftPeriods have been " +
                                              "loaded or set in this " +
                                              "Shift object.");
        }

        return getInt(2);
    }


    /****************************************************************************
     * getShiftPeriodMask()
     ****************************************************************************/
    private int getShiftPeriodMask()
        throws BusinessObjectException 
    {
        // If this is being fetched
        // for a newly created shift, and the shift periods were not set,
        // return 0.
        int iPeriodMask = 0;

        try
        {
            // When the field is missing, the catch below checks whether the object already exists
            // by calling getObjectId.
            iPeriodMask = getInternalShiftPeriodMask();
        }
        catch (FieldNotLoadedException ex)
        {
            try
            {
                // Ok if this is an existing BO in the DB, and the field simply
                // was not loaded, then don't try to create one, and throw 
                // the original exception.
                getObjectId();

                // getObjectId returned normally, so this is a stored shift whose field was simply
                // not loaded, and the original exception is thrown again.
                throw ex;
            }
            // Ok if we are here, we know that this is a new object.
            catch (BusinessObjectException boEx)
            {
                if (boEx == ex)
                    throw ex;
                try
                {
                    // This is a bit of a hack since there should really be a way to do this
                    // through the API.
                    
                    // Add the column and initialize to 0. Regular API update mechanism won't work here, 
                    // because the internal data validation will complain when the PrmRowSet is modified 
                    // outside of a load()
                    m_prmRowSet.appendField("ShiftPeriods", 4);
                    // The column is set to 0 directly on the row set, and the mask returned is 0.
                    // If this fails the error is ignored, and a later write to the field is what
                    // reports it.
                    m_prmRowSet.updateInt(
                            m_prmRowSet.getColumnIndex(
                                    "ShiftPeriods"),
                            0);
                }
                // If there was a problem, just proceed, a subsequent attempt to update
                // the field will cause an exception to be thrown.
                catch (Exception ex1)
                {
                    
                }
            }
        }

        return iPeriodMask;
    }
    
    
    /****************************************************************************
     * setShiftPeriodMask()
     ****************************************************************************/
    private void setShiftPeriodMask(int iShiftPeriodMask)
        throws BusinessObjectException 
    {
        setInt(2, iShiftPeriodMask);
    }
}
