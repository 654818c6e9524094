package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.SpreadBucketType;

import java.util.Date;

/**
 * Interface which defines methods that must be provided in order
 * to represent an array of spread data.
 */
public interface SpreadData
{
    /**
     * Get list of fields for unit values
     */
    public String[] getUnitFields();

    /**
     * Get list of fields for cost values
     */
    public String[] getCostFields();

    /**
     * Clear all fields from spread
     */
    public void clearFinancialValues();

    /**
     * Returns start date for spread.  If spread is empty
     * return null (will mean different things to sublcasses).
     */
    public Date getSpreadStart();

    /**
     * Returns end date for spread (note that this
     * will be the start date for the current bucket).  If spread is empty
     * return null (will mean different things to sublcasses).
     */
    public Date getSpreadEnd();

    /**
     * Get the spread increment.  More than likely to be hours, week, month.
     */
    public SpreadBucketType getBucketType();

    /**
     * Size of the spread (number of buckets)
     */
    public int size();

    /**
     * Add a new bucket.  Do not allow adding of a bucket to the  middle.  Return value is the index of the bucket added.
     */
    public int addBucket(Date bucketDate);

    /**
     * Get the start date for a bucket
     */
    public Date getBucketStartDate(int bucketIndex);

    /**
     * Get the end date for a bucket
     */
    public Date getBucketEndDate(int bucketIndex);

    /**
     * Get the index for a bucket given its start date.
     * If the bucket does not exist in spread then return -1.
     */
    public int getBucketIndex(Date date);

    /**
     * Get a double value from the spread for a specified time
     *
     * @param field  The spread field to get from
     * @param index The bucket index.
     */
    public double getDouble(String field, int index) throws SpreadFieldNotFoundException;

    /**
     * Set a double value for the spread.  If the element index is beyond the
     * array size then array is expanded to fit.
     *
     * @param field  The spread field to set
     * @param index The bucket index.
     * @param dbl   The double value.
     */
    public void setDouble(String field, int index, double dbl)
            throws SpreadFieldNotFoundException;

    /**
     * Reports whether the values are running totals rather than per-bucket amounts; SpreadPeriod's
     * cumulative getters need cumulative data to be loaded.
     */
    public boolean isCumulativeData();

    /**
     * Gets the start of the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket containing the given date
     */
    public Date getBucketStart(Date date, SpreadBucketType bucketType);

    /**
     * Returns the start of the bucket previous to the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket previous to the bucket containing the given date
     */
    public Date getPreviousBucketStart(Date date, SpreadBucketType bucketType);

    /**
     * Returns the start of the bucket after the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket after the bucket containing the given date
     */
    public Date getNextBucketStart(Date date, SpreadBucketType bucketType);
}
