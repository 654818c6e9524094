package com.pelsavia.common.value;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.common.value.spread.SpreadData;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Date segmented data class (spread).
 * <p>
 * A spread holds a set of fields (name and type) and an ordered list of
 * periods.  Each period is identified by its date and stores one double value
 * per field.  Periods are kept sorted by date.
 * <p>
 * Period states:<br>
 *     0 = unchanged<br>
 *     1 = inserted<br>
 *     2 = deleted<br>
 *     3 = updated<br>
 *     4 = inserted and then deleted<br>
 */

public class Spread implements Serializable, SpreadData, Cloneable
{
    /**
     * Changing this value stops previously serialized spreads from being read.
     */
    static final long serialVersionUID = -859775790529685812L;

    /**
     * This is used as a prefix for error messages related to missing spread data.
     */
    private static final String SPREAD_FIELD_NOT_FOUND_LOADED = "Spread field not found (loaded): ";

    private SpreadBucketType m_bucketType = SpreadBucketType.SBT_NONE;

/**
 * Maps field names to field indexes.
 */
    private Map<String, Integer> m_fieldMap = new HashMap<String, Integer>();

/*
 * This is a field names store within the spread data.
 */
    private String[] m_fieldNames = null;

/*
 * Field types of the spread data (e.g. cost or unit fields).
 */
    private int[] m_fieldTypes = null;

/**
 * This is an internal datastore for the spread data.
 */
    private List<SpreadPeriod> m_data = new ArrayList<SpreadPeriod>();

/**
 * Number of periods within a spread data.
 */
    private int m_iPeriodNum = 0;

/**
 * Number of fields within a spread data.
 */
    private int m_iFieldNum = 0;

    /**
     * Set only by the full constructor. It changes getSpreadStart and size.
     */
    private boolean m_bCumulative = false;

    /**
     * Set only by restrictAllValues and clearFinancialValues, and never cleared in this class.
     */
    private boolean m_restrictCost = false;

    /**
     * When m_spreadDates is set, insertPeriodAt widens this range to cover every inserted bucket.
     */
    private Date m_spreadStart = null;

    private Date m_spreadEnd = null;

    private SpreadBucketDates m_spreadDates = null;

    public static final CalendarPool CALENDAR_POOL = CalendarPool.getCalendarPool();

/**
 * Public constructor without any field name.
 * @param iFieldNum an integer indicate how many field that this spread has.
 */
    public Spread(SpreadBucketType bucketType, int iFieldNum)
    {
        // Field names start as null and the map starts empty, so findField returns -1 until
        // setFieldName or setField names a field.
        m_bucketType = bucketType;
        m_iFieldNum = iFieldNum;
        m_fieldNames = new String[iFieldNum];
        m_fieldTypes = new int[iFieldNum];
        m_fieldMap = new HashMap<String, Integer>(m_iFieldNum);
    }


/**
 * Public constructor with an array of field names and field types.
 * @param bucketType is the bucket type of the spread.
 * @param sFieldNames is an array of string for the field names.
 * @param fieldTypes is an array of field types, one per field name.
 */
    public Spread(SpreadBucketType bucketType, String[] sFieldNames, int[] fieldTypes)
    {
        // fieldTypes must be at least as long as sFieldNames. If a name repeats, m_fieldMap keeps
        // its last index.
        m_bucketType = bucketType;
        m_iFieldNum = sFieldNames.length;
        m_fieldNames = new String[m_iFieldNum];
        m_fieldTypes = new int[m_iFieldNum];
        m_fieldMap = new HashMap<String, Integer>(m_iFieldNum);
        for (int i = 0; i < m_iFieldNum; i++)
        {
            m_fieldTypes[i] = fieldTypes[i];
            m_fieldNames[i] = sFieldNames[i];
            m_fieldMap.put(sFieldNames[i], i);
        }
    }

    /**
     * Public constructor with spread range, bucket dates helper and fields.
     * @param spreadStart is the start of the spread.
     * @param spreadEnd is the end of the spread.
     * @param spreadDates is the helper for bucket date calculations.
     * @param bucketType is the bucket type of the spread.
     * @param sFieldNames is an array of string for the field names.
     * @param fieldTypes is an array of field types, one per field name.
     * @param bCumulative indicates whether the spread holds cumulative data.
     */
    public Spread(Date spreadStart, Date spreadEnd, SpreadBucketDates spreadDates, SpreadBucketType bucketType, String[] sFieldNames, int[] fieldTypes, boolean bCumulative)
    {
        this(bucketType, sFieldNames, fieldTypes);
        m_spreadStart = spreadStart;
        m_spreadEnd = spreadEnd;
        m_spreadDates = spreadDates;
        m_bCumulative = bCumulative;

    }


/**
 * Copy constructor; copies the field definitions and bucket dates helper,
 * but not the period data.
 * @param sp is a spread object to copy from.
 */
    public Spread(Spread sp)
    {
        // The new spread has no periods, is not cumulative, is not restricted and has no stored
        // range. Unlike clone(), it shares the same m_spreadDates object.
        m_bucketType = sp.m_bucketType;
        m_iFieldNum = sp.m_iFieldNum;
        m_fieldNames = new String[m_iFieldNum];
        System.arraycopy(sp.m_fieldNames, 0, m_fieldNames, 0, m_iFieldNum);
        m_fieldTypes = new int[m_iFieldNum];
        System.arraycopy(sp.m_fieldTypes, 0, m_fieldTypes, 0, m_iFieldNum);
        m_fieldMap = new HashMap<String, Integer>(sp.m_fieldMap);
        m_spreadDates = sp.m_spreadDates;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Names, types, the field map, each period's value array and the bucket dates helper are
        // copied, so changing the clone leaves this spread untouched. m_spreadStart and
        // m_spreadEnd stay shared with the original.
        Spread clone = (Spread)super.clone();
        if (m_fieldMap != null)
            clone.m_fieldMap = new HashMap<String, Integer>(m_fieldMap);
        if (m_fieldNames != null)
        {
            clone.m_fieldNames = new String[m_fieldNames.length];
            System.arraycopy(m_fieldNames, 0, clone.m_fieldNames, 0, m_iFieldNum);
        }
        if (m_fieldTypes != null)
        {
            clone.m_fieldTypes = new int[m_fieldTypes.length];
            System.arraycopy(m_fieldTypes, 0, clone.m_fieldTypes, 0, m_iFieldNum);
        }
        if (m_data != null)
        {
            clone.m_data = new ArrayList<Spread.SpreadPeriod>(m_data.size());
            for(SpreadPeriod period : m_data)
                clone.m_data.add((SpreadPeriod)period.clone());
        }
        if (m_spreadDates != null)
            clone.m_spreadDates = (SpreadBucketDates) m_spreadDates.clone();
        return clone;
    }


/**
 * Gets the start day of the week used for bucket calculations.
 * @return the start day of the week.
 */
    public int getStartDayOfWeek()
    {

        // m_spreadDates is null after the first two constructors. This method and the bucket date
        // methods below then throw NullPointerException unless the third constructor or a copy
        // supplied a helper.
        return m_spreadDates.getStartDayOfWeek();
    }

    /**
     * Gets the helper class for spread bucket and date calculations.
     *
     * @return  a SpreadBucketDates.
     */
    public SpreadBucketDates getSpreadBucketDates()
    {
        return m_spreadDates;
    }

/**
 * This function returns the index to the spread data at the specified
 * field name. If a field is not found, -1 is returned.
 * @param sFieldName is the field name to find.
 * @return an integer >= 0 if field is found.  Otherwise, -1.
 */
    public int findField(String sFieldName)
    {
        Integer fieldIndex = m_fieldMap.get(sFieldName);
        if (fieldIndex == null)
            return -1;

        return fieldIndex.intValue();
    }


/**
 * This function returns a field name of the specified field index.
 * If there is no field name with the specified index, an exception is thrown.
 * @param iFieldIndex is the field index number within the range of 0 to m_iFieldNum-1.
 * @return a string value for the field name.
 */
    public String getFieldName(int iFieldIndex)
        throws SpreadInvalidFieldIndexException
    {
        if (iFieldIndex < 0 || iFieldIndex >= m_iFieldNum)
            throw new SpreadInvalidFieldIndexException("Spread.getFieldName: invalid field index.");
        return m_fieldNames[iFieldIndex];
    }


/**
 * This function sets a field name at the specified field index.
 * If there is no field name with the specified index, an exception is thrown.
 * @param iFieldIndex is the field index number within the range of 0 to m_iFieldNum-1.
 * @param sFieldName is the string field name.
 */
    public void setFieldName(int iFieldIndex, String sFieldName)
        throws SpreadInvalidFieldIndexException
    {
        if (iFieldIndex < 0 || iFieldIndex >= m_iFieldNum)
            throw new SpreadInvalidFieldIndexException("Spread.setFieldName: invalid field index.");
        m_fieldNames[iFieldIndex] = sFieldName;
        m_fieldMap.put(sFieldName, iFieldIndex);
    }


/**
 * This function returns a field type of the specified field index.
 * If there is no field type with the specified index, an exception is thrown.
 * @param iFieldIndex is the field index number within the range of 0 to m_iFieldNum-1.
 * @return a field type for the specified field index.
 */
    public int getFieldType(int iFieldIndex)
        throws SpreadInvalidFieldIndexException
    {
        if (iFieldIndex < 0 || iFieldIndex >= m_iFieldNum)
            throw new SpreadInvalidFieldIndexException("Spread.getFieldName: invalid field index.");
        return m_fieldTypes[iFieldIndex];
    }


/**
 * This function sets a field type at the specified field index.
 * If there is no field name with the specified index, an exception is thrown.
 * @param iFieldIndex is the field index number within the range of 0 to m_iFieldNum-1.
 * @param iFieldType is the field type.
 */
    public void setFieldType(int iFieldIndex, int iFieldType)
        throws SpreadInvalidFieldIndexException
    {
        if (iFieldIndex < 0 || iFieldIndex >= m_iFieldNum)
            throw new SpreadInvalidFieldIndexException("Spread.setFieldType: invalid field index.");
        m_fieldTypes[iFieldIndex] = iFieldType;
    }


/**
 * This function sets the field name and field type at a specified
 * field index.
 * If there is no field name with the specified index, an exception is thrown.
 * @param iFieldIndex is the field index number within the range of 0 to m_iFieldNum-1.
 * @param sFieldName is the string field name.
 * @param iFieldType is the field type.
 */
    public void setField(int iFieldIndex, String sFieldName, int iFieldType)
        throws SpreadInvalidFieldIndexException
    {
        if (iFieldIndex < 0 || iFieldIndex >= m_iFieldNum)
            throw new SpreadInvalidFieldIndexException("Spread.setFieldName: invalid field index.");
        m_fieldTypes[iFieldIndex] = iFieldType;
        m_fieldNames[iFieldIndex] = sFieldName;
        m_fieldMap.put(sFieldName, iFieldIndex);
    }


/**
 * This function returns the number of period stored in the specified
 * spread data.
 * @return an integer indicate the number of period data stored within
 * the spread data.
 */
    public int getPeriodNum()
    {
        return m_iPeriodNum;
    }


/**
 * This function returns the number of field included in the spread data.
 * The number of fields is specified while creating the spread data.
 * @return an integer indicate the number of field in the spread data.
 */
    public int getFieldNum()
    {
        return m_iFieldNum;
    }


/**
 * This function returns the state info at the specified period number.
 * @param iPeriodIndex is the period number to retrieve with range 0 to m_iPeriodNum-1.
 * @return the state of the period.
 */
    public int getState(int iPeriodIndex)
    {
        SpreadPeriod sp = m_data.get(iPeriodIndex);

        return sp.m_state;
    }


/**
 * This function returns the date for the specified period index.
 * @param iPeriodIndex is a period number.
 * @return the date of the period.
 */
    public java.sql.Date getDate(int iPeriodIndex)
    {
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        // A new java.sql.Date is built on each call, so changing it does not affect the stored
        // period.
        return new java.sql.Date(sp.m_date);
    }

    /**
     * This function returns a date value long for the specified
     * period index.
     * @param iPeriodIndex is a period number.
     * @return a date in long format.
     */
    public long getDateInLong(int iPeriodIndex)
    {
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        return sp.m_date;
    }

/**
 * This function returns a value of the period and field index
 * specified.
 * @param iPeriodIndex is a period number.
 * @param iFieldIndex is a field index of the spread data.
 * @return a double value of type <tt>double</tt>.
 */
    public double getValue(int iPeriodIndex, int iFieldIndex)
    {
        // There is no range check here. An out-of-range period index throws
        // IndexOutOfBoundsException, and an out-of-range field index throws
        // ArrayIndexOutOfBoundsException.
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        return sp.m_periodData[iFieldIndex];
    }

    public int appendPeriod(long lDate)
    {
        // Delegates to addPeriod, so the period goes to its date position rather than always the
        // end, and an existing date is reused.
        return this.addPeriod(lDate);

    }


    /**
     * Finds or inserts the period for lDate and returns its index, keeping m_data sorted by date.
     * An existing date is never duplicated: its index is returned and nothing is created. New
     * periods are not marked inserted. Example with dates 10, 20, 30, 40 and lDate 25: the probes
     * hit 20, 30, then 20 again. The midpoint then repeats, and since 25 is above 20 the period is
     * inserted at index 2.
     */
    public int addPeriod(long lDate)
    {
        if (m_iPeriodNum <= 0)
        {
            this.insertPeriodAt(0, lDate, false);
            return 0;
        }
        int iLow = 0;
        int iHigh = m_iPeriodNum - 1;
        int iNow;
        int iPrev;
        int iInsert;
        SpreadPeriod sp = m_data.get(iLow); // First.
        // Check for duplicate date at low-high.
        if (sp.m_date == lDate)
            return iLow;  // Found and already have it in the table.  Exit.  Did not created.
        if (lDate < sp.m_date) // need to insertat zero location.
        {
            this.insertPeriodAt(iLow, lDate, false);
            return iLow;
        }

        sp = m_data.get(iHigh); // Last.
        // Check for duplicate date at low-high.
        if (sp.m_date == lDate)
            return iHigh; // if (lDate = sp.m_date)
        if (lDate > sp.m_date) // need to insert at last.
        {
            this.insertPeriodAt(iHigh+1, lDate, false);
            return iHigh+1;
        }

        // Find the next middle location.  Right shift is similar to dividee by 2.
        iNow = iHigh >> 1;
        // iLow is still 0 here, so iHigh >> 1 is the midpoint of the whole range. The first and
        // last periods were checked above, so lDate lies strictly between them.
        sp = m_data.get(iNow);
        while (sp.m_date != lDate) // Search for the period and exist.
        {
            // When the midpoint stops moving, iLow and iHigh are adjacent and sp is the period at
            // iNow. lDate then belongs just before or just after sp.
            iPrev = iNow;  // Remember where we last start.

            /* Search in the lower part.  Set the iHigh so the middle point can
             * be calucated.  Also, newdate is higher than
             * middle so the lower point has all lower values.
             */
            if (lDate < sp.m_date)
            {
                iHigh = iNow; // set iHigh to current.
                iNow = (iLow + iHigh)>>1; // find a new middle point.
            }
            else
            {
                // Search in the higher part.  Set lower index to current point.
                iLow = iNow; // Set lower point to current one.
                iNow = (iLow + iHigh)>>1; // Find a new point.
            }
            // Check to see if ever do an actual search.  If not then add the new date.
            if (iNow == iPrev)
            {
                // Insert at the lower part if it same as the lower value or at iNow + 1.
                iInsert = lDate  < sp.m_date? iNow: iNow + 1;
                insertPeriodAt(iInsert, lDate, false);
                return iInsert;
            }
            sp = m_data.get(iNow);
        }

        return iNow;
    }

    /**
     * Adds a period for lDate that takes the values of the nearest earlier period with any
     * non-zero value. If lDate already exists, it returns -1 and changes nothing. A new first
     * period, or one with only all-zero periods before it, stays all zero. The copy also carries
     * over the earlier period's state.
     */
    public int addNewPeriodFromPrevPeriod(long lDate)
    {
        if (m_iPeriodNum <= 0)
            return this.addPeriod(lDate);
        SpreadPeriod sp = this.getPeriod(lDate);
        if (sp != null)
            return -1;
        int newIndex = this.addPeriod(lDate);
        if (newIndex == 0)
            return newIndex;
        for (int i = newIndex - 1; i >= 0; i--)
        {
            SpreadPeriod prevSP = m_data.get(i);
            if(prevSP == null || prevSP.isAllZero())
                continue;
            try
            {
                sp = (SpreadPeriod)prevSP.clone();
                sp.m_date = lDate;
                m_data.set(newIndex, sp);
                return newIndex;
            }
            catch (CloneNotSupportedException clonNSEx)
            {

            }
        }
        return newIndex;

    }


    /**
     * Inserts an all-zero period at iPeriodIndex, and the caller must choose the index that keeps
     * date order. Every insertion goes through here, so m_iPeriodNum stays equal to m_data.size().
     */
    private SpreadPeriod insertPeriodAt(int iPeriodIndex, long lDate, boolean bMarkState)
    {
        SpreadPeriod sp = new SpreadPeriod(lDate, m_iFieldNum);
        m_data.add(iPeriodIndex, sp);
        m_iPeriodNum++;
        if (bMarkState)
            sp.markInserted();

        if (m_spreadDates != null)
        {
            // The period is added before this call because getBucketStartDate reads it back from
            // m_data by index. The range only widens to cover the new bucket and never shrinks.
            Date spStart = getBucketStartDate(iPeriodIndex);
            Date spEnd = getBucketEndDate(iPeriodIndex);
            if (m_spreadStart == null || spStart.before(m_spreadStart))
                m_spreadStart = spStart;
            if (m_spreadEnd == null || spEnd.after(m_spreadEnd))
                m_spreadEnd = spEnd;
        }


        return sp;
    }


    private SpreadPeriod getPeriod(long lDate)
    {
        return getPeriod(lDate, false, false);
    }


    private SpreadPeriod getPeriod(long lDate, boolean bCreate)
    {
        return getPeriod(lDate, bCreate, false);
    }


    /**
     * Same search as addPeriod, but it returns the period itself. With bCreate false, a missing
     * date gives null and changes nothing. With bCreate true, the period is inserted in date order
     * and, if bMarkState is set, marked inserted. bMarkState has no effect on a period that
     * already exists.
     */
    private SpreadPeriod getPeriod(long lDate, boolean bCreate, boolean bMarkState)
    {
        if (m_iPeriodNum <= 0)
            return (bCreate==true? insertPeriodAt(0, lDate, bMarkState): null);
        int iLow = 0;
        int iHigh = m_iPeriodNum - 1;
        int iNow;
        int iPrev;
        int iInsert;
        SpreadPeriod sp = m_data.get(iLow); // First.
        // Check for duplicate date at low-high.
        if (sp.m_date == lDate)
            return sp;  // Found and already have it in the table.  Exit.  Did not created.
        if (lDate < sp.m_date) // need to insertat zero location.
            return (bCreate==true? insertPeriodAt(iLow, lDate, bMarkState): null);

        sp = m_data.get(iHigh); // Last.
        // Check for duplicate date at low-high.
        if (sp.m_date == lDate)
            return sp; // if (lDate = sp.m_date)
        if (lDate > sp.m_date) // need to insert at last.
            return (bCreate==true? insertPeriodAt(iHigh+1, lDate, bMarkState): null);

        // Find the next middle location.  Right shift is similar to dividee by 2.
        iNow = iHigh >> 1;
        sp = m_data.get(iNow);
        while (sp.m_date != lDate) // Search for the period and exist.
        {
            iPrev = iNow;  // Remember where we last start.
            /* Search in the lower part.  Set the iHigh so the middle point can
             * be calucated.  Also, newdate is higher than
             * middle so the lower point has all lower values.
             */
            if (lDate < sp.m_date)
            {
                iHigh = iNow; // set iHigh to current.
                iNow = (iLow + iHigh)>>1; // find a new middle point.
            }
            else
            {
                // Search in the higher part.  Set lower index to current point.
                iLow = iNow; // Set lower point to current one.
                iNow = (iLow + iHigh)>>1; // Find a new point.
            }
            // Check to see if ever do an actual search.  If not then add the new date.
            if (iNow == iPrev)
            {
                // Insert at the lower part if it same as the lower value or at iNow + 1.
                if (!bCreate)
                    return null;
                iInsert = (lDate  < sp.m_date? iNow: iNow + 1);
                return insertPeriodAt(iInsert, lDate, bMarkState);
            }
            sp = m_data.get(iNow);
        }

        return sp;
    }

    /*
     * This function returned the period specified.  If not, then it returned
     * the period of lesser date.
     * @param lDate is the date value to get the period.
     * @return SpreadPeriod
     */
    private SpreadPeriod getLatestPeriod(long lDate)
    {
        if (m_iPeriodNum <= 0)
            return null;
        int iLow = 0;
        int iHigh = m_iPeriodNum - 1;
        int iNow;
        int iPrev;
        SpreadPeriod sp = m_data.get(iLow); // First.
        // Check for duplicate date at low-high.
        if (sp.m_date == lDate)
            return sp;  // Found in the table.
        if (lDate < sp.m_date) // need to return null.
            return null;
        sp = m_data.get(iHigh); // Last.
        // Date is at or after the last period.
        if (sp.m_date <= lDate)
            return sp;
        // Find the next middle location.  Right shift is similar to dividee by 2.
        iNow = iHigh >> 1;
        sp = m_data.get(iNow);
        while (sp.m_date != lDate)// Search for the period and exist.
        {
            // When the midpoint repeats, iLow and iHigh are adjacent with lDate between their
            // dates, so the period at iLow is the closest earlier one. Example with dates 10, 20,
            // 30, 40 and lDate 25: the period dated 20 is returned.
            iPrev = iNow;  // Remember where we last start.
            /* Search in the lower part.  Set the iHigh so the middle point can
             * be calucated.  Also, newdate is higher than
             * middle so the lower point has all lower values.
             */
            if ( lDate < sp.m_date)
            {
                iHigh = iNow; // set iHigh to current.
                iNow = (iLow + iHigh)>>1; // find a new middle point.
            }
            else
            {
                // Search in the higher part.  Set lower index to current point.
                iLow = iNow; // Set lower point to current one.
                iNow = (iLow + iHigh)>>1; // Find a new point.
            }
            // Search has converged without an exact match.
            if (iNow == iPrev)
            {
                // Return the period with the closest lesser date.
                return m_data.get(iLow);
            }
            sp = m_data.get(iNow);
        }
        return sp;
    }

    /**
     * This function check if period item exist
     * @param date is a date param.
     * @return a date periodAvailable of type <tt>boolean</tt>.
     */
    public boolean periodAvailable(Date date)
    {
        SpreadPeriod sp = getPeriod(date.getTime());
        if (sp == null)
        {

            return false;
        }
        return true;
    }
/**
 * This function returns a value (double) by using a date param.  If there
 * is no such a period the 0.0 is returned, or NaN for a restricted cost field.
 * @param date is a date param.
 * @param iFieldIndex is a field index position in the spread data.
 * @return a date value of type <tt>double</tt>.
 */
    public double getValue(Date date, int iFieldIndex)
    {
        SpreadPeriod sp = getPeriod(date.getTime());
        if (sp == null)
            return m_fieldTypes[iFieldIndex] == FieldType.COST && m_restrictCost? Double.NaN: 0.0;
        return sp.m_periodData[iFieldIndex];

    }


/**
 * This function returns the double value of the period that matches the
 * date, otherwise the value of the previous period.  If there
 * is no such a period the 0.0 is returned, or NaN for a restricted cost field.
 * @param date is a date param.
 * @param iFieldIndex is a field index position in the spread data.
 * @return a date value of type <tt>double</tt>.
 */
    public double getLatestValue(Date date, int iFieldIndex)
    {
        SpreadPeriod sp = getLatestPeriod(date.getTime());
        if (sp == null)
            return m_fieldTypes[iFieldIndex] == FieldType.COST && m_restrictCost? Double.NaN: 0.0;
        return sp.m_periodData[iFieldIndex];
    }


/** This function sets the value at the period and field index.
 *  @param iPeriodIndex is an integer, range 0 to m_iPeriodNum-1.
 *  @param iFieldIndex is an integer, range 0 to m_iFieldNum-1.
 *  @param dVal is the value to change at [iPeriodIndex][iFieldIndex] location.
 */
    public void setValue(int iPeriodIndex, int iFieldIndex, double dVal)
    {
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        sp.m_periodData[iFieldIndex] = dVal;
    }


/** This function sets the value at the period and field index.  If it does
 * not exist, then the period is created first.
 *  @param date is a date param.
 *  @param iFieldIndex is an integer, range 0 to m_iFieldNum-1.
 *  @param dVal is the value to change at [date.getTime()][iFieldIndex] location.
 */
    public void setValue(Date date, int iFieldIndex, double dVal)
    {
        SpreadPeriod sp = getPeriod(date.getTime(), true);
        sp.m_periodData[iFieldIndex] = dVal;
    }

/** This function adds to the current value at the period and field index.
 *  @param iPeriodIndex is an integer, range 0 to m_iPeriodNum-1.
 *  @param iFieldIndex is an integer, range 0 to m_iFieldNum-1.
 *  @param dVal is the value to add at [iPeriodIndex][iFieldIndex] location.
 */
    public void addValue(int iPeriodIndex, int iFieldIndex, double dVal)
    {
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        sp.m_periodData[iFieldIndex] += dVal;
    }

/** This function sets the specified period as deleted.  If the period exists
 * then its state is marked deleted.
 *  @param date is a date param.
 */
    public void deletePeriod(Date date)
    {
        // The period is only marked. It stays in m_data, keeps its values and is still counted by
        // getPeriodNum. A date with no period does nothing.
        SpreadPeriod sp = getPeriod(date.getTime());
        if (sp != null)
            sp.setStateDelete();
    }

    /** This function update the value at the period and field index.  If it does
     * not exist, then the period is created first and marked inserted.
     *  @param date is a date param.
     *  @param iFieldIndex is an integer, range 0 to m_iFieldNum-1.
     *  @param dVal is the value to change at [date.getTime()][iFieldIndex] location.
     */
        public void updateValue(Date date, int iFieldIndex, double dVal)
        {
            // A missing period is created marked inserted, and setStateUpdate then leaves it
            // inserted. An existing unchanged or deleted period becomes updated.
            SpreadPeriod sp = getPeriod(date.getTime(), true, true);
            sp.m_periodData[iFieldIndex] = dVal;
            sp.setStateUpdate();
        }


    /**
     * Sets the state at the specifed period index.  The value is stored
     * without validation.
     * @param iPeriodIndex is a period index to change.
     * @param state is a Spread state of the period.
     */
     public void setPeriodState(int iPeriodIndex, int state)
     {
        SpreadPeriod sp = m_data.get(iPeriodIndex);
        sp.m_state = state;
     }


    @Override
    public int hashCode()
    {
        // << binds tighter than ^. Example with 3 periods, 2 fields and no start: (3 << 4) ^ 2 =
        // 48 ^ 2 = 50.
        return m_iPeriodNum<<4 ^ m_iFieldNum ^ (m_spreadStart != null? (int)m_spreadStart.getTime(): 0);
    }


    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        if (!(obj instanceof Spread))
            return false;
        Spread oldSpread = (Spread)obj;

        // Periods are matched by date and compared field by field. Field names, types, states and
        // the spread range are not compared. Because != is used, a NaN value in either spread
        // makes them unequal.
        if (oldSpread.getPeriodNum() != this.getPeriodNum())
            return false;

        for (int i = 0; i < this.getPeriodNum(); i++)
        {

            SpreadPeriod sp = oldSpread.getPeriod(this.getDateInLong(i));
            if (sp == null)
                return false;

            for (int j = 0; j < this.getFieldNum(); j++)
            {
                double newValue = this.getValue(i, j);
                double oldValue = sp.m_periodData[j];
                if (oldValue != newValue)
                    return false;
            }
        }

        return true;
    }

    /**
     * NaN != 0 is true, so a period holding NaN values never counts as all zero.
     */
    private boolean isPeriodAllZero(int periodIndex)
    {
        boolean bPeriodAllZero = true;
        for (int j = 0; j < this.getFieldNum(); j++)
        {
            double v = this.getValue(periodIndex, j);
            if (v != 0)
            {
                bPeriodAllZero = false;
                break;
            }
        }
        return bPeriodAllZero;
    }
/**
 * Sets the state of each period by comparing this spread with an old spread,
 * period by period, field by field.  A period missing from the old spread
 * with non-zero values is marked inserted, an all-zero period present in the
 * old spread is marked deleted, and a period whose values differ is marked
 * updated.
 *
 * @param oldSp is the old spread to compare with; may be null.
 */
    public void setSpreadPeriodState(Spread oldSp)
    {
        for (int i = 0; i < this.getPeriodNum(); i++)
        {
            // Every state is reset here, so marks set earlier by updateValue or deletePeriod are
            // overwritten. An all-zero period with no counterpart in oldSp stays unchanged.
            // Periods that exist only in oldSp are never visited.
            setPeriodState(i, 0); // Unchanged.
            boolean bPeriodAllZero = isPeriodAllZero(i);

            SpreadPeriod sp = null;
            if (oldSp != null)
                sp = oldSp.getPeriod(this.getDateInLong(i));
            if (sp == null)
            {

                if (!bPeriodAllZero)
                    setPeriodState(i, 1); // Inserted.
                continue;
            }

            if (bPeriodAllZero)
            {
                setPeriodState(i, 2); // Deleted.
                continue;
            }

            for (int j = 0; j < this.getFieldNum(); j++)
            {
                double newValue = this.getValue(i, j);
                double oldValue = sp.m_periodData[j];
                if (oldValue != newValue)
                {
                    setPeriodState(i, 3); // Updated.
                    break;
                }
            }
        }
    }


    /*
     * This function returns the string that contains the field names and
     * period list for debugging.
     * @return a string representing the spread.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(100);
        // getFieldName declares a checked exception. Any exception yields a fixed message instead
        // of a partial string.
        try
        {
            sb.append("(Spread: ");
            sb.append("(Fields: ");
            for(int j = 0; j < this.getFieldNum(); j++)
            {
                if (j > 0)
                    sb.append(", ");
                sb.append(this.getFieldName(j));
                
            }
            sb.append(')');
            for(int i = 0; i < this.getPeriodNum(); i++)
            {
                sb.append('(');
                sb.append(this.getDate(i).toString());
                sb.append(": ");
                for(int j = 0; j < this.getFieldNum(); j++)
                {
                    if (j > 0)
                        sb.append(", ");
                    sb.append(String.valueOf(this.getValue(i, j)));

                }
                sb.append(')');
            }
            sb.append(')');
        }
        catch(Exception ex)
        {
            return "Exception caught when converting Spread to string.";
        }
        return sb.toString();
    }


/**
 * This function returns the date of the first period having a non zero value in any field.
 * @return a earliest date in spread calculation.
 */
    public Date getSpreadFirstDate()
    {
        for (int i = 0; i < m_iPeriodNum; i++)
        {
            if (!isPeriodAllZero(i))
            {
                return this.getDate(i);
            }
        }
        return null;
    }

    /**
     * This function returns the date of the last period having a non zero value in any field.
     * @return a latest date in a spread calculation.
     */
    public Date getSpreadLastDate()
    {
        for (int i = m_iPeriodNum - 1; i >= 0; i--)
        {
            if (!isPeriodAllZero(i))
            {
                return this.getDate(i);
            }
        }
        return null;
    }

    public void restrictAllValues()
    {
        // Every field of the existing periods becomes NaN, not only cost fields. The flag,
        // however, only makes missing cost values read NaN. Periods created later start at zero.
        m_restrictCost = true;
        for (SpreadPeriod sp : m_data)
            sp.restrictAllValues();
    }


    /**
     * Gets the list of unit fields in this spread.
     *
     * @return  the array of fields.
     */
    @Override
    public String[] getUnitFields()
    {
        return getFields(FieldType.UNIT);
    }


    /**
     * Gets the list of cost fields in this spread.
     *
     * @return  the array of fields.
     */
    @Override
    public String[] getCostFields()
    {
        return getFields(FieldType.COST);
    }


    /**
     * Clears all financial values in the spread.  Spread fields that are not cost fields are not affected.
     */
    @Override
    public void clearFinancialValues()
    {
        // Only COST fields become NaN. The flag also makes missing periods read NaN for
        // those fields.
        m_restrictCost = true;

        for (int j = 0; j < this.getFieldNum(); j++)
            if (m_fieldTypes[j] == FieldType.COST)
                for (int i = 0; i < this.getPeriodNum(); i++)
                    this.setValue(i, j, Double.NaN);
    }


    private String[] getFields(int type)
    {
        List<String> al = new ArrayList<String>();
        // Names are returned in field index order. An empty array is returned when no field has
        // the type.
        for (int i = 0; i < m_fieldNames.length; i++)
        {
            if (m_fieldTypes[i] == type)
                al.add(m_fieldNames[i]);
        }

        return al.toArray(new String[al.size()]);

    }

    @Override
    public Date getSpreadStart()
    {
        // For cumulative data the start is the bucket after the stored start or after the first
        // non-zero period. With no stored start, a non-cumulative spread returns the first
        // non-zero period's date, or null when all periods are zero.
        if (m_spreadStart != null)
        {
            if (m_bCumulative)
                return getNextBucketStart(m_spreadStart, m_bucketType);
            else
                return (Date)m_spreadStart.clone();
        }
        if (m_bCumulative)
            return getNextBucketStart(getSpreadFirstDate(), m_bucketType);
        else
            return getSpreadFirstDate();

    }


    @Override
    public Date getSpreadEnd()
    {
        // A stored end is returned as a copy. Otherwise the end is the start of the bucket after
        // the last non-zero period, so it lies past that period. It is null when every period is
        // all zero.
        if (m_spreadEnd != null)
            return (Date)m_spreadEnd.clone();

        Date date = getSpreadLastDate();
        if (date != null)
            return getNextBucketStart(date, m_bucketType);

        return null;
    }


    @Override
    public SpreadBucketType getBucketType()
    {
        return m_bucketType;
    }


    @Override
    public int size()
    {
        // Cumulative data reports one bucket fewer than the stored periods. An empty cumulative
        // spread gives -1.
        return isCumulativeData()? getPeriodNum() - 1: getPeriodNum();
    }

    @Override
    public int addBucket(Date bucketStartDate)
    {
        // The date is moved to its bucket start first, so every date inside one bucket maps to the
        // same period.
        Date start = this.getBucketStart(bucketStartDate, m_bucketType);
        this.getPeriod(start.getTime(), true);
        return this.getBucketIndex(start);
    }


    @Override
    public Date getBucketStartDate(int bucketIndex)
    {
        return this.getDate(bucketIndex);
    }


    @Override
    public Date getBucketEndDate(int bucketIndex)
    {
        return this.getNextBucketStart(this.getDate(bucketIndex), m_bucketType);
    }


    /**
     * periodAvailable confirms the date exists first, so addPeriod here only finds the index and
     * never inserts. The date must equal a stored bucket start exactly, otherwise -1 is returned.
     */
    @Override
    public int getBucketIndex(Date date)
    {
        if(periodAvailable(date))
            return this.addPeriod(date.getTime());

        return -1;
    }


    @Override
    public double getDouble(String fieldName, int bucketIndex)
            throws SpreadFieldNotFoundException
    {
        int fieldIndex = findField(fieldName);
        if (fieldIndex < 0)
            throw new SpreadFieldNotFoundException(SPREAD_FIELD_NOT_FOUND_LOADED+fieldName);

        return getValue(bucketIndex, fieldIndex);
    }


    @Override
    public void setDouble(String fieldName, int bucketIndex, double value)
            throws SpreadFieldNotFoundException
    {
        int fieldIndex = findField(fieldName);
        if (fieldIndex < 0)
            throw new SpreadFieldNotFoundException(SPREAD_FIELD_NOT_FOUND_LOADED+fieldName);
        
        setValue(bucketIndex, fieldIndex, value);
    }

    @Override
    public boolean isCumulativeData()
    {
        return m_bCumulative;
    }

    @Override
    public Date getBucketStart(Date date, SpreadBucketType bucketType)
    {
        return m_spreadDates.getBucketStart(date, bucketType);
    }

    public Date getBucketEnd(Date date, SpreadBucketType bucketType)
    {
        return m_spreadDates.getBucketEnd(date, bucketType);
    }

    @Override
    public Date getNextBucketStart(Date date, SpreadBucketType bucketType)
    {
        return m_spreadDates.getNextBucketStart(date, bucketType);
    }

    @Override
    public Date getPreviousBucketStart(Date date, SpreadBucketType bucketType)
    {
        return m_spreadDates.getPreviousBucketStart(date, bucketType);
    }



    /* ========================================================================
       The SpreadPeriod class is a data period class for spread data.  It stores
       the period date, the values for each field within the spread and the
       period state.
    */

    static class SpreadPeriod implements Serializable, Cloneable
    {
        /**
         * Changing this value stops previously serialized periods from being read.
         */
        static final long serialVersionUID = -7882351541116077635L;

        long m_date;
        double[] m_periodData;
        int m_state;

        // Constructor
        public SpreadPeriod(long lDate, int iFieldNum)
        {
            // Values start at 0.0 and the state starts at 0, meaning unchanged.
            m_date = lDate;
            m_periodData = new double[iFieldNum];
            for (int i = 0; i < iFieldNum; i++) // Initialize to zero.
                m_periodData[i] = 0.0;
        }

        /*
         * This function returns the string that contains period date and
         * values for debugging.
         * @return a string representing the period data.
         */
        @Override
        public String toString()
        {
            // DateFormat.getInstance uses the default locale and time zone, so the text differs
            // between machines.
            StringBuilder sb = new StringBuilder(DateFormat.getInstance().format(new Date(m_date)));
            for (double d: m_periodData)
                sb.append(" ").append(d);
            return  sb.toString();
        }

        @Override
        public Object clone() throws CloneNotSupportedException
        {
            SpreadPeriod clone = (SpreadPeriod)super.clone();
            if (m_periodData != null)
            {
                clone.m_periodData = new double[m_periodData.length];
                System.arraycopy(m_periodData, 0, clone.m_periodData, 0, m_periodData.length);
            }
            return clone;
        }

        public int setStateUpdate()
        {
            // Unchanged or deleted become updated, and inserted-then-deleted becomes inserted
            // again. Inserted and updated stay as they are.
            switch(m_state)
            {
                case 0: // unchanged
                case 2: // deleted
                    m_state = 3; // updated
                    break;

                case 4: // inserted and then deleted
                    m_state = 1; // inserted
                    break;

                default:
                    break;
            }

            return m_state;
        }


        public int setStateDelete()
        {
            // Unchanged or updated become deleted, and inserted becomes inserted-then-deleted.
            // Deleted and inserted-then-deleted stay as they are.
            switch (m_state)
            {
                case 0: // unchanged
                case 3: // updated
                    m_state = 2; // deleted
                    break;

                case 1: // inserted
                    m_state = 4; // inserted and then deleted
                    break;

                default:
                    break;
            }

            return m_state;

        }
        public void markInserted()
        {
            m_state = 1;
        }

        public void restrictAllValues()
        {
            if (m_periodData != null)
            {
                for (int i = 0; i < m_periodData.length; i++)
                    m_periodData[i] = Double.NaN;
            }
        }

        /**
         * NaN != 0 is true, so a restricted period is never all zero and can be copied by
         * addNewPeriodFromPrevPeriod.
         */
        boolean isAllZero()
        {
            for (double value: m_periodData)
            {
                if (value != 0)
                    return false;
            }

            return true;
        }
    }
}
