package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.sql.Types;

/**
 * A shift made up of shift periods, stored as a bit mask of the
 * period-begin hours.
 */
public class Shift2
    extends BusinessObject
{
    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    protected Shift2(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected Shift2(Session session, BusinessObjectDef boDef,
                                 ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected Shift2(Session session, BusinessObjectDef boDef,
                                 PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    ///////////////////////////////
    // ShiftPeriod
    ///////////////////////////////

    /**
     * Gets the shift period-begin hours from 0 to 23.  The returned
     * values are sorted in ascending order.
     *
     * @throws BusinessObjectException If a problem occurred retrieving
     * the shift period-begin hours
     *
     * @return the shift period-begin hours for this object
     */
    protected int[] getShiftPeriodStarts()
        throws BusinessObjectException
    {
        // Bit i of the mask means a period starts at hour i; mask 0x101 gives starts {0, 8}.
        int iPeriodMask = loadPeriodMask();
        int[] startsArray = new int[24];
        int iIndex = 0;

        // Going up the hours keeps the output sorted without a separate sort.
        for (int i = iIndex; i < startsArray.length; i++)
        {
            if ((iPeriodMask & (1 << i)) != 0)
            {
                startsArray[iIndex] = i;
                iIndex++;
            }
        }

        int[] returnStartsArray = new int[iIndex];
        System.arraycopy(startsArray, 0, returnStartsArray, 0, iIndex);

        return returnStartsArray;
    }

    /**
     * Gets the shift period durations in hours, in the order of the
     * shift period-begin hours.
     *
     * @throws BusinessObjectException If a problem occurred retrieving
     * the shift period durations
     *
     * @return the shift period durations for this object
     *
     */
    protected int[] getShiftPeriodDurations()
        throws BusinessObjectException
    {
        // Each duration runs until the next start; the last one runs until hour 24. Starts {0, 8,
        // 16} give {8, 8, 8}.
        int[] durationsArray = getShiftPeriodStarts();

        for (int i=0; i<durationsArray.length-1; i++)
        {
            durationsArray[i] = durationsArray[i+1] - durationsArray[i];
        }

        // With no periods the result is an empty array.
        if (durationsArray.length > 0)
        {
            durationsArray[durationsArray.length-1] = 24 -
                    durationsArray[durationsArray.length-1];
        }

        return durationsArray;
    }

    /**
     * Adds a shift period-begin hour to the shift.
     *
     * @param iStartHour the hour the shift period begins (0-23)
     *
     * @throws BusinessObjectException If a problem occurred adding the shift
     * period-begin hour
     */
    protected void addShiftPeriod(int iStartHour)
        throws BusinessObjectException
    {
        // Hours outside 0-23 would set bits the 24-hour reading never checks.
        if ((iStartHour < 0) || (iStartHour > 23))
        {
            throw new InvalidValueException("The shift period start " +
                                            "hour must be in the range " +
                                            "from 0 to 23.");
        }

        int iPeriodMask = loadPeriodMask();
        // Adding an hour already set leaves the mask unchanged.
        iPeriodMask |= (1 << iStartHour);
        setPeriodMask(iPeriodMask);
    }

    /**
     * Removes a shift period-begin hour from the shift.
     *
     * @param iStartHour the hour the shift period begins (0-23)
     *
     * @throws BusinessObjectException If a problem occurred removing the shift
     * period-begin hour
     */
    protected void removeShiftPeriod(int iStartHour)
        throws BusinessObjectException
    {
        if ((iStartHour < 0) || (iStartHour > 23))
        {
            throw new InvalidValueException("The shift period start " +
                                            "hour must be in the range " +
                                            "from 0 to 23.");
        }

        int iPeriodMask = loadPeriodMask();
        // Removing an hour that is not set leaves the mask unchanged.
        iPeriodMask &= ~(1 << iStartHour);
        setPeriodMask(iPeriodMask);
    }

    protected void removeAllShiftPeriods()
        throws BusinessObjectException
    {
        setPeriodMask(0);
    }

    //////////////////
    // Internals
    //////////////////

    private int getPeriodMask()
        throws BusinessObjectException
    {
        if (!isFieldLoaded(ShiftDef.ID_ShiftPeriods))
        {
            throw new FieldNotLoadedException("No ShiftPeriods have been " +
                                        "loaded or set in this Shift object.");
        }
        return getFieldIdValue(ShiftDef.ID_ShiftPeriods);
    }

    /**
     * Returns 0 when the mask is not loaded; for a new object it also adds a zeroed ShiftPeriods
     * column so that later writes have a place to go.
     */
    private int loadPeriodMask()
        throws BusinessObjectException
    {
        int iPeriodMask = 0;

        try
        {
            iPeriodMask = getPeriodMask();
        }
        catch (FieldNotLoadedException ex)
        {
            // Fall back to an empty ShiftPeriods field in the row set
            try
            {
                // If there is an ObjectId the object is stored, so the not-loaded error is thrown
                // again and goes to the catch below.
                getObjectId();
                // This throw is caught by the catch just below, so the method still returns 0.
                throw ex;
            }
            catch (BusinessObjectException boEx)
            {
                // Any failure to add or write the column is ignored and the mask stays 0.
                try
                {
                    rowSet.appendField("ShiftPeriods", Types.INTEGER);
                    rowSet.updateInt(rowSet.
                        getColumnIndex("ShiftPeriods"), 0);
                }
                catch (Exception ex1)
                {
                    //Do nothing
                }
            }
        }

        return iPeriodMask;
    }

    private void setPeriodMask(int iShiftPeriodMask)
        throws BusinessObjectException
    {
        setIntField(ShiftDef.ID_ShiftPeriods, iShiftPeriodMask);
    }
}
