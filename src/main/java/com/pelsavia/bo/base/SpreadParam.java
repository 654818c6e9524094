package com.pelsavia.bo.base;

import com.pelsavia.common.value.SpreadBucketType;

import java.io.Serializable;
import java.util.Date;

/**
 * This simple container class is used to contain information that lets us
 * to get special kinds of spread data. For example, this container enables
 * you to calculate spread data for day time periods, such as for remaining
 * units, baseline months, baseline weeks, baseline days,  etc.
 */
public class SpreadParam implements Serializable
{
  /**
   * Bucket contains the bucket type.
   * <p>
   * When you want to break down numbers into multiple time periods, you can use spread
   * data.
   */
  public SpreadBucketType m_bucketType = SpreadBucketType.SBT_MONTH;

  /**
   * The date to start the first bucket on. By default, this is set to NULL.
   */
  public Date m_startDate = null;

  /**
   * The date to end the last bucket on. By default, this is set to NULL.
   */
  public Date m_endDate = null;


	/**
	 * Specifies whether or not to create buckets that have no spread data.
	 * The default is to have this set to true.
	 */
	public boolean m_createAllBuckets = true;

  /**
   * Specifies which fields you want to get the spread data for.
   */
  public String[] m_fields = null;


  /**
   *  Specifies how you want cumulative values shown in the resulting bucket.
   * Let's say there are 2 buckets: 1 & 2. If bCumulative is set to true, the values
   * in the second bucket (bucket #2) will be the sum of the first and the second bucket.
   * <p>
   * This won't affect the value for the first bucket (bucket #1).
   */
   public boolean m_cumulative = false;



  /**
	 * If m_isBaseline is set to true, the buckets will be based on the
	 * baseline data. The default setting is false.
	 */
	public boolean m_isBaseline = false;

	/**
	 * These id filters are public and null by default. They are not set by any constructor, only
	 * assigned directly.
	 */
	public  String[] m_projectIds = null;
	public  String[] m_resourceIds = null;
	public  String[] m_roleIds = null;

  //==========================================================
  // P U B L I C   M E T H O D S



  /**
   * Construct a default SpreadParam object.
   */
  public SpreadParam()
  {
  }

  /**
   * Construct a SpreadParam object with the given buckettype.
   * @param bucketType One of the valid bucket type settings that can be found in SpreadBucketType (e.g. SpreadBucketType.SBT_WEEK)
   */
  public SpreadParam(int bucketType)
  {
    // The int bucket type is converted through SpreadBucketType.fromInt. What it does with an
    // unknown value is decided there.
    this(SpreadBucketType.fromInt(bucketType));
  }

  public SpreadParam(SpreadBucketType bucketType) {
      m_bucketType = bucketType;
  }

  /**
   * Construct a SpreadParam object with the given bucketType, startDate and endDate.
   * <p>
   * @param bucketType One of the valid bucket type settings that can be found in SpreadBucketType (e.g. SpreadBucketType.SBT_WEEK)
   * @param startDate The date to begin the spreading at.
   * @param endDate   The date/time to end the spreading at.
   */
  public SpreadParam(int bucketType, Date startDate, Date endDate)
  {
    this(SpreadBucketType.fromInt(bucketType), startDate, endDate);
  }

  public SpreadParam(SpreadBucketType bucketType, Date startDate, Date endDate) {
      // The dates are kept as given, so later changes to these Date objects also change this
      // parameter object.
      m_bucketType = bucketType;
      m_startDate = startDate;
      m_endDate = endDate;
  }

  /**
   * Construct a SpreadParam object with the given fields, bucketType, startDate,
   * and endDate.
   * <p>
   * @param fields The fields to spread the data over. This makes it possible
   *               to spread remainingUnits, atCompleteUnits, and etc all at
   *               the same time.
   * @param bucketType     One of the valid bucket type settings that can be found in SpreadBucketType (e.g. SpreadBucketType.SBT_WEEK)
   * @param cumulative     Determines how the data is reported.
   * @param startDate      The date to begin the spreading at.
   * @param endDate        The date/time to end the spreading at.
   */
  public SpreadParam(String[] fields,
                     final int bucketType,
                     boolean cumulative,
                     Date startDate,
                     Date endDate)
  {
    this(fields, SpreadBucketType.fromInt(bucketType), cumulative,
            startDate, endDate);
  }

  /**
   * Construct a SpreadParam object with the given fields, bucketType, startDate,
   * and endDate.
   *
   * @param fields The fields to spread the data over. This makes it possible
   *               to spread remainingUnits, atCompleteUnits, and etc all at
   *               the same time.
   * @param bucketType One of the valid bucket type settings that can be found in SpreadBucketType (e.g. SpreadBucketType.SBT_WEEK)
   * @param cumulative     Determines how the data is reported.
   * @param startDate      The date to begin the spreading at.
   * @param endDate        The date/time to end the spreading at.
   */
  public SpreadParam(String[] fields,
                     SpreadBucketType bucketType,
                     boolean cumulative,
                     Date startDate,
                     Date endDate)
  {
      // The fields array is stored as is, not copied.
      m_fields = fields;
      m_bucketType = bucketType;
      m_cumulative = cumulative;
      m_startDate = startDate;
      m_endDate = endDate;
  }

	/**
	 * Specifies how to treat buckets with no spread data when you get spread data.
	 * <p>
	 * NOTE: This param is set to true by default. <br>
	 * @param newVal true to create all buckets, false to leave out buckets
	 *  that have no spread data.
	 */
	public void createAllBuckets(boolean newVal)
	{
		// This is the same as assigning m_createAllBuckets directly.
		m_createAllBuckets = newVal;
	}
}
