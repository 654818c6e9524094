package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

/*******************************************************************************
 * The BaseSpread is the root class for spread classes. It contains and
 * implements operations that should be shared by those spread classes.
 *
 ******************************************************************************/
public abstract class BaseSpread implements Serializable, Cloneable
{
	// Protected error message
	protected static final String CANNOT_SET_VALUE_TO_CUMULATIVE_SPREAD =
		"Cannot set value to a cumulative spread. Please use" +
			"(load) a non-cumulative spread to update.";

	// Protected members
	protected SpreadData m_spreadData;
	/**
	 * Snapshot of the bounds taken once in the constructor. The iterator, getSpreadStart() and
	 * getSpreadEnd() read m_spreadData live, so buckets added later through
	 * ensureSpreadSpansDate are seen by an iterator that includes empty buckets.
	 */
	protected Date m_spreadStart = null;
	protected Date m_spreadEnd   = null;

	// Protected constructor
	protected BaseSpread(SpreadData spreadData)
	{
		m_spreadData = spreadData;

		// Both bounds are copied from spreadData before any bucket can be added; later changes to
		// the range do not update these fields.
		m_spreadStart = spreadData.getSpreadStart();
		m_spreadEnd   = spreadData.getSpreadEnd();
	}

	// Public functions
	/***************************************************************************
	 * Checks if the spread has cumulative data.
	 **************************************************************************/
	public boolean hasCumulativeData()
	{
		return m_spreadData.isCumulativeData();
	}
	
	/***************************************************************************
	 * Clears all the financial values in the spread.
	 **************************************************************************/
	public void clearFinancialValues()
	{
		m_spreadData.clearFinancialValues();
	}

	/***************************************************************************
	 * Returns all the Unit field names which can contain spread data.
	 **************************************************************************/
	public String[] getUnitFields()
	{
		String [] unitFields = m_spreadData.getUnitFields();
		// A null field list is returned as an empty array, so callers can loop over it without a
		// null check.
		if (null == unitFields)
			return new String[0];
		return unitFields;
	}

	/***************************************************************************
	 * Returns all the Cost field names which can contain spread data.
	 **************************************************************************/
	public String[] getCostFields()
	{
		String [] costFields = m_spreadData.getCostFields();
		// Same as for unit fields: null becomes an empty array.
		if (null == costFields)
			return new String[0];
		return costFields;
	}

	/***************************************************************************
	 * Size of the spread are counted in buckets.
	 **************************************************************************/
	public int size()
	{
		return m_spreadData.size();
	}
	
	/***************************************************************************
	 * Returns an iterator over the list of spread period represented by this
	 * spread. If the spread has cumulative data, the 'cumulative end' is not
	 * considered as a period by the iterator.
	 * 
	 * @param bIncludeEmptyBuckets  include empty buckets in iteration  
	 **************************************************************************/
	public Iterator<SpreadPeriod> getSpreadIterator(boolean bIncludeEmptyBuckets)
	{
		return new SpreadIterator(bIncludeEmptyBuckets);
	}

	/***************************************************************************
	 * Returns the bucket type enum for this spread.
	 **************************************************************************/
	public SpreadBucketType getSpreadBucketTypeEnum()
	{
		return m_spreadData.getBucketType();
	}

	/***************************************************************************
	 * Returns an integer indicate which kind of bucket is used to hold the data
	 * in this spread.
	 **************************************************************************/
	public int getSpreadBucketType()
	{
		// The integer code is one less than the enum position. For example, ordinal 3 gives 2, and
		// the first constant gives -1.
		return m_spreadData.getBucketType().ordinal() - 1;
	}

	/***************************************************************************
	 * Returns the spread start. It is the date-time that marks the beginning of
	 * the spread period.
	 **************************************************************************/
	public Date getSpreadStart()
	{
		return m_spreadData.getSpreadStart();
	}

	/***************************************************************************
	 * Returns the spread end. It is exclusive.
	 **************************************************************************/
	public Date getSpreadEnd()
	{
		return m_spreadData.getSpreadEnd();
	}

	/***************************************************************************
	 * Ensures that the period that includes the input Date will be in the spread.
	 **************************************************************************/
	public void ensureSpreadSpansDate(Date date)
	{
		Date SpreadStart = getSpreadStart();
		Date SpreadEnd = getSpreadEnd();

		// Each pass adds one bucket and re-reads both bounds. The loop ends only once start <=
		// date < end holds, so it relies on addBucket moving a bound towards date on every call.
		while ((null == date) || (null == SpreadStart)
			|| (null == SpreadEnd)
			|| (date.compareTo(getSpreadStart()) < 0)
			|| (date.compareTo(getSpreadEnd()) >= 0))
		{
			m_spreadData.addBucket(date);
			SpreadStart = getSpreadStart();
			SpreadEnd = getSpreadEnd();
		}
	}

	/***************************************************************************
	 * Returns the spread period that contains the input date. The input date
	 * should be in the spreads range between the start and end exclusively.The
	 * boolean parameter bIncludEmptyBucket indicates that 
	 * if the spread period won't find the bucket it will treat that bucket as empty
	 * bucket and creates a new spread instance that contain empty spread
	 * bucket for that period range.
	 * 
	 * @throws SpreadOutOfRangeException
	 *             the input date is Out of range.
	 **************************************************************************/
	public SpreadPeriod getSpreadPeriod(Date date, boolean bIncludeEmptyBucket)
		throws SpreadOutOfRangeException
	{
		Date SpreadStart = getSpreadStart();
		Date SpreadEnd = getSpreadEnd();

		// The end is exclusive, so a date equal to the spread end is out of range, as is a missing
		// start or end.
		if ((null == date)
			|| (null == SpreadStart)
			|| (null == SpreadEnd)
			|| (date.compareTo(getSpreadStart()) < 0)
			|| (date.compareTo(getSpreadEnd()) >= 0))
			throw new SpreadOutOfRangeException("Out of the range of the spread start and spread end.");
		
		return findSpreadPeriod(date, bIncludeEmptyBucket);
	}

	/***************************************************************************
	 * Returns the spread period that contains the input date. 
	 * the input date should be in the  spreads range between the start and end exclusively.
	 * The boolean parameter bIncludEmptyBucket indicates that 
	 * if the spread period won't find the bucket it will treat that bucket as empty bucket and creates a new spread instance that contain
	 * empty spread bucket for that period range.
	 **************************************************************************/
	protected abstract SpreadPeriod findSpreadPeriod(Date date, boolean bIncludeEmptyBucket);

	/***************************************************************************
	 * Returns the spread period for the input bucket index.
	 **************************************************************************/
	protected abstract SpreadPeriod findSpreadPeriod(int bucketIndex);
	
	/***************************************************************************
	 * It returns the bucket index for the given date.
	 **************************************************************************/
	protected int findBucketIndex(Date date)
	{
		return m_spreadData.getBucketIndex(date);
	}

	/***************************************************************************
	 * Returns the previous bucket index to the bucket that includes the input
	 * date. If it does not find one, it returns -1.
	 * @param date - date included in the bucket to search backward
	 * @return index of previous bucket, or -1 if none is found
	 **************************************************************************/
	int findPrevBucketIndex(Date date)
	{
		// With no start there are no buckets, so there is nothing earlier to find.
		Date spreadStart = getSpreadStart();
		if (null == spreadStart)
			return -1;
		
		SpreadBucketType iBucketType = getSpreadBucketTypeEnum();

		// Stepping back once before the loop means the bucket that holds date itself is never
		// returned.
		date = m_spreadData.getPreviousBucketStart(date, iBucketType);
		
		// Walks back one bucket width at a time and skips over starts that have no stored bucket.
		// It stops at the first stored bucket, or returns -1 once the walk passes the spread
		// start.
		while (date.compareTo(spreadStart) >= 0)
		{
			int iIndex = findBucketIndex(date);
			if (iIndex >= 0)
				return iIndex;
			date = m_spreadData.getPreviousBucketStart(date, iBucketType);
		}

		return -1;
	}

	/***************************************************************************
	 * This function is called by the getUnits() method of the inner derived
	 * class SpreadPeriod. prevBucketIndex is -1 in all cases except a
	 * cumulative data point which lies between spread buckets. In this case,
	 * the prevBucketIndex is the previous valid bucket. bucketIndex contains
	 * the index of the bucket containing the start add endDate that was passed
	 * to the derived class' constructor. For cumulative spreads, this function
	 * effectively "renders" the cumulative value into a non-cumulative value.
	 * 
	 * @param sFieldName  field name in spread 
	 * @param bucketIndex  select the row specified by bucketIndex
	 * @return a Unit object representing the Unit for the specified row given by
	 *         bucketIndex.
	 **************************************************************************/
	protected Unit getUnits(String sFieldName, int prevBucketIndex, int bucketIndex)
	    throws SpreadFieldNotFoundException
	{
		Unit units = Unit.ZERO_UNIT;

		int iSize = size();

		// Cumulative data holds one extra row for the end point, so valid rows run from 0 to
		// size() inclusive.
		if (m_spreadData.isCumulativeData())
			iSize += 1;

		if ((bucketIndex >= 0)
		    && (bucketIndex < iSize))
		{
			double dValue = getDouble(sFieldName, bucketIndex);

			// Cumulative rows hold running totals, so the value for one period is its row minus
			// the row before it. With rows 10, 25 and 40, bucket 2 gives 15. Row 0 is returned as
			// stored. An index outside the rows gives zero.
			if ((m_spreadData.isCumulativeData()) && (bucketIndex > 0))
				dValue -= getDouble(sFieldName, bucketIndex - 1);

			units = new Unit(dValue);
		}
			
		return units;
	}

	/***************************************************************************
	 * This function is called by the setUnits() method of the inner derived
	 * class SpreadPeriod. This function does nothing of the bucket is before
	 * the start of the spread (-1) or after the end of the spread (>=
	 * spreadSize) If the spread is a cumulative type, this method throws
	 * SpreadNonEditableException. Otherwise this method sets the units value in
	 * the spread cell specified by the input (row, col).
	 **************************************************************************/
	protected void setUnits(String sFieldName, int prevBucketIndex, int bucketIndex, Unit units)
	    throws SpreadFieldNotFoundException, SpreadNonEditableException
	{
		int iSize = size();

		// The cumulative check comes before the range check, so even an out-of-range index throws
		// for a cumulative spread.
		if (m_spreadData.isCumulativeData())
			throw new SpreadNonEditableException(
				"Editing a bucket value in cumulative spread is not allowed."
					+ " Please use(load) a non-cumulative spread to edit.");

		// Hour buckets are always read-only, whatever the index.
		if (m_spreadData.getBucketType() == SpreadBucketType.SBT_HOUR)
			throw new SpreadNonEditableException(
				"You can not enter future period bucket values in hourly or shift intervals.");

		// An index outside 0..size()-1, including -1 for a period with no stored bucket, is
		// ignored without an error.
		if ((bucketIndex >= 0)
			&& (bucketIndex < iSize))
		{
			double dValue = 0.0;
			// A null Unit is written as 0.
			if (units != null)
			    dValue = units.doubleValue();
			setDouble(sFieldName, bucketIndex, dValue);
		}
	}

	/***************************************************************************
	 * This function is called by the getUnits() method of the inner derived
	 * class SpreadPeriod if the specified spread period is Cumulative. The row
	 * value specified tells the specific row in the spread on which to call.
	 * @param sFieldName  field name in spread
	 * @param prevBucketIndex  bucket index if no bucket is found for the time
	 * @param bucketIndex  bucket index if bucket is found for the time
	 * @return Cumulative Unit value of the field.
	 * @throws SpreadFieldNotFoundException  Passed field name is not valid
	 * @throws SpreadCumulativeDataNotLoadedException  If you are trying to get the 
     *                  cumulative data and if it is not loaded.
	 **************************************************************************/
	protected Unit getCumulativeUnits(String sFieldName,
	    int prevBucketIndex, int bucketIndex)
	    throws SpreadCumulativeDataNotLoadedException, SpreadFieldNotFoundException
	{
		Unit units = Unit.ZERO_UNIT;

		// Only cumulative data can answer this call; a non-cumulative spread throws instead of
		// returning zero.
		if (m_spreadData.isCumulativeData())
		{
			// Cumulative spreads include the 'end' point
			int iSize = size() + 1;

			// A previous cumulative value is used if there is no
			// bucket with the given date
			if (bucketIndex < 0)
				bucketIndex = prevBucketIndex;
			
			// The range includes the extra end row. If both indexes are -1, zero is returned.
			if ((bucketIndex >= 0)
			    && (bucketIndex < iSize))
			{
				double dValue = getDouble(sFieldName, bucketIndex);
				units = new Unit(dValue);
			}
		}
		else
			throw new SpreadCumulativeDataNotLoadedException(
				"Spread cumulative data are not loaded.");

		return units;
	}

	/***************************************************************************
	 * This function is called by the getCost() method of the inner derived
	 * class SpreadPeriod. prevBucketIndex is -1 in all cases except a
	 * cumulative data point which lies between spread buckets. In this case,
	 * the prevBucketIndex is the previous valid bucket. bucketIndex contains
	 * the index of the bucket containing the start add endDate that was passed
	 * to the derived class' constructor. For cumulative spreads, this function
	 * effectively "renders" the cumulative value into a non-cumulative value.
	 * 
	 * @param sFieldName  field name in spread 
	 * @param bucketIndex  select the row specified by bucketIndex
	 * @return a Cost object representing the cost for the specified row given
	 *         by bucketIndex.
	 **************************************************************************/
	protected Cost getCost(String sFieldName, int prevBucketIndex, int bucketIndex)
		throws SpreadFieldNotFoundException
	{
		Cost cost = Cost.ZERO_COST;
		
		int iSize = size();

		// Same row layout and differencing as getUnits: a cumulative spread has size()+1 rows, and
		// each value is the current row minus the previous one.
		if (m_spreadData.isCumulativeData())
			iSize += 1;

		if ((bucketIndex >= 0)
		    && (bucketIndex < iSize))
		{
			double dValue = getDouble(sFieldName, bucketIndex);

			if ((m_spreadData.isCumulativeData()) && (bucketIndex > 0))
				dValue -= getDouble(sFieldName, bucketIndex - 1);
			
			cost = new Cost(dValue);
		}
			
		return cost;
	}

	/***************************************************************************
	 * This function is called by the setCost() method of the inner derived
	 * class SpreadPeriod. This function does nothing of the bucket is before
	 * the start of the spread (-1) or after the end of the spread (>=
	 * spreadSize) If the spread is a cumulative type, this method throws
	 * SpreadNonEditableException. Otherwise this method sets the cost value in
	 * the spread cell specified by the input (row, col).
	 **************************************************************************/
	protected void setCost(String sFieldName, int prevBucketIndex, int bucketIndex, Cost cost)
		throws SpreadFieldNotFoundException, SpreadNonEditableException
	{
		int iSize = size();

		// Checked before the index, so a cumulative spread throws even for an index outside the
		// range.
		if (m_spreadData.isCumulativeData())
			throw new SpreadNonEditableException(
				"Editing a bucket value in cumulative spread is not allowed."
					+ " Please use(load) a non-cumulative spread to edit.");

		if (m_spreadData.getBucketType() == SpreadBucketType.SBT_HOUR)
			throw new SpreadNonEditableException(
				"You can not enter future period bucket values in hourly or shift intervals.");

		// An index outside the stored buckets is ignored, and a null Cost is written as 0.
		if ((bucketIndex >= 0)
			&& (bucketIndex < iSize))
		{
			double dValue = 0.0;

			if (cost != null)
				dValue = cost.doubleValue();
			
			setDouble(sFieldName, bucketIndex, dValue);
		}
	}

	/***************************************************************************
	 * This function is called by the getCost() method of the inner derived
	 * class SpreadPeriod if the specified spread period is Cumulative. The row
	 * value specified tells the specific row in the spread on which to call.
	 * @param sFieldName  field name in spread
	 * @param prevBucketIndex  bucket index if no bucket is found for the time
	 * @param bucketIndex  bucket index if bucket is found for the time
	 * @return Cumulative Cost value of the field.
	 * @throws SpreadFieldNotFoundException  Passed field name is not valid
	 * @throws SpreadCumulativeDataNotLoadedException  If you are trying to get the 
     *                    cumulative data and if it is not loaded.
	 **************************************************************************/
	protected Cost getCumulativeCost(String sFieldName,
	    int prevBucketIndex, int bucketIndex)
		throws SpreadCumulativeDataNotLoadedException, SpreadFieldNotFoundException
	{
		Cost cost = Cost.ZERO_COST;
		
		// Without cumulative data this throws; it does not fall back to zero.
		if (m_spreadData.isCumulativeData())
		{
			// Cumulative spreads include the 'end' point
			int iSize = size() + 1;

			// A previous cumulative value is used if there is no
			// bucket with the given date
			if (bucketIndex < 0)
				bucketIndex = prevBucketIndex;
			
			// The range includes the end row; with no bucket and no earlier bucket, zero is
			// returned.
			if ((bucketIndex >= 0)
			    && (bucketIndex < iSize))
			{
				double dValue = getDouble(sFieldName, bucketIndex);
				cost = new Cost(dValue);
			}
		}
		else
			throw new SpreadCumulativeDataNotLoadedException(
				"Spread cumulative data are not loaded.");

		return cost;
	}

	// Methods to directly access the floats
	/***************************************************************************
	 * This method will throw SpreadFieldNotFoundException if the field name
	 * passed is not found. It returns the value of the spread for the given
	 * row.
	 **************************************************************************/
    private double getDouble(String sFieldName, int row)
        throws SpreadFieldNotFoundException
    {
		return m_spreadData.getDouble(sFieldName, row);
	}

	/***************************************************************************
	 * This method will throw SpreadFieldNotFoundException if the field name
	 * passed is not found. It sets the value of the spread for the given row.
	 **************************************************************************/
	private void setDouble(String sFieldName, int row, double value)
	    throws SpreadFieldNotFoundException
	{
		m_spreadData.setDouble(sFieldName, row, value);
	}

	/***************************************************************************
	 * This method implements the Object.toString()
	 **************************************************************************/
	public String toString()
	{
		// m_spreadData must also implement Spread, or this cast throws. Casting null gives null,
		// so the null check still applies after the cast.
		Spread sprd = (Spread)m_spreadData;
		return (sprd == null) ? "" : sprd.toString();
	}

	/***************************************************************************
	 * The SpreadPeriodImpl is the interface to the spread data for access by the  
	 * user of the spread object.
	 **************************************************************************/
	protected class SpreadPeriodImpl implements SpreadPeriod
	{
		// Protected members
		protected Date m_bucketStart = null;
		/**
		 * This stays -1 except for a cumulative spread whose date has no stored bucket.
		 */
		protected int m_prevBucketIndex = -1;
		protected int m_bucketIndex = -1;

		// Constructors
		/***********************************************************************
		 * The constructor for the SpreadPeriod.
		 **********************************************************************/
		public SpreadPeriodImpl(int bucketIndex)
		{
			// m_bucketStart stays null here, so the period dates come from the stored bucket at
			// this index.
			m_bucketIndex = bucketIndex;
		}

		/***********************************************************************
		 * The constructor for the SpreadPeriod.
		 **********************************************************************/
		public SpreadPeriodImpl(Date date)
		{
			// The date is moved back to the start of its bucket, so every date inside one bucket
			// maps to the same period.
			m_bucketStart =
				m_spreadData.getBucketStart(date, getSpreadBucketTypeEnum());

			m_bucketIndex = findBucketIndex(m_bucketStart);

			// Only cumulative spreads look back. A non-cumulative period with no stored bucket
			// reads as zero, and writes to it are ignored.
			if ((m_bucketIndex < 0)
			    && (m_spreadData.isCumulativeData()))
				m_prevBucketIndex = findPrevBucketIndex(m_bucketStart);
		}

		/***********************************************************************
		 * Returns the start date for this spread period.
		 **********************************************************************/
		public Date getSpreadPeriodStart()
		{
			// Date is mutable, so a copy is returned to keep callers from changing m_bucketStart.
			if (m_bucketStart != null)
				return (Date) m_bucketStart.clone();
			return m_spreadData.getBucketStartDate(m_bucketIndex);
		}

		/***********************************************************************
		 * Returns the end date for this spread period.
		 **********************************************************************/
		public Date getSpreadPeriodEnd()
		{
			// The end is the start of the next bucket and is exclusive, matching the spread end.
			if (m_bucketStart != null)
				return m_spreadData.getNextBucketStart(
					m_bucketStart, getSpreadBucketTypeEnum());

			return m_spreadData.getBucketEndDate(m_bucketIndex);
		}

		/***********************************************************************
		 * Returns the bucket type affiliate with this spread period.
		 **********************************************************************/
		public SpreadBucketType getSpreadBucketTypeEnum()
		{
			return BaseSpread.this.getSpreadBucketTypeEnum();
		}

		/***********************************************************************
		 * Returns an integer indicate which kind of bucket is used to hold the
		 * data in this spread.
		 **********************************************************************/
		public int getSpreadBucketType()
		{
			return BaseSpread.this.getSpreadBucketType();
		}

		/***********************************************************************
		 * Returns the Unit of the specified spreadData field for this spread period.
		 **********************************************************************/
		public Unit getUnits(String fieldName) throws SpreadFieldNotFoundException
		{
			return BaseSpread.this.getUnits(
				fieldName, m_prevBucketIndex, m_bucketIndex);
		}

		/***********************************************************************
		 * Sets the Unit for the specified spreadData field for this spread period.
		 **********************************************************************/
		public void setUnits(String fieldName, Unit units)
		    throws SpreadFieldNotFoundException, SpreadNonEditableException
		{
			BaseSpread.this.setUnits(fieldName, m_prevBucketIndex, m_bucketIndex, units);
		}

		/***********************************************************************
		 * Returns the Cost of the specified spreadData field for this spread period.
		 **********************************************************************/
		public Cost getCost(String fieldName) throws SpreadFieldNotFoundException
		{
			return BaseSpread.this.getCost(fieldName, m_prevBucketIndex, m_bucketIndex);
		}

		/***********************************************************************
		 * Sets the Cost for the specified spreadData field for this spread period.
		 **********************************************************************/
		public void setCost(String fieldName, Cost cost)
		    throws SpreadFieldNotFoundException, SpreadNonEditableException
		{
			BaseSpread.this.setCost(fieldName, m_prevBucketIndex, m_bucketIndex, cost);
		}

		/***********************************************************************
		 * Returns the cumulative Unit of the specified spreadData field for this 
		 * spread period.
		 **********************************************************************/
		public Unit getCumulativeUnits(String fieldName)
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return BaseSpread.this.getCumulativeUnits(
				fieldName, m_prevBucketIndex, m_bucketIndex);
		}

		/***********************************************************************
		 * Returns the cumulative Cost of the specified spreadData field for this 
		 * spread period.
		 **********************************************************************/
		public Cost getCumulativeCost(String fieldName)
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return BaseSpread.this.getCumulativeCost(
				fieldName, m_prevBucketIndex, m_bucketIndex);
		}
	}
	
	/***************************************************************************
	 * Private class Iterator over the list of spread buckets
	 **************************************************************************/
	private class SpreadIterator implements Iterator<SpreadPeriod>
	{
		// Members
		private boolean m_bIncludeEmptyBuckets = false;
		private Date    m_bucketStart = null;
		private Date    m_lastBucketStart = null;
		private int     m_bucketIndex = -1;
		
		// Constructor
		public SpreadIterator(boolean bIncludeEmptyBuckets)
		{
			m_bIncludeEmptyBuckets = bIncludeEmptyBuckets;
			
			// Rows are returned by pre-increment. For a spread of size 3, non-cumulative data
			// yields rows 0, 1 and 2, and cumulative data yields rows 1, 2 and 3.
			if (m_spreadData.isCumulativeData())
				m_bucketIndex = 0;
			else
				m_bucketIndex = -1;
			
			// The last bucket start is one bucket before the spread end; without an end, hasNext
			// is false when empty buckets are included.
			if (getSpreadEnd() != null)
				m_lastBucketStart = m_spreadData.getPreviousBucketStart(
						getSpreadEnd(), getSpreadBucketTypeEnum());
		}
		
		// Functions
		/***********************************************************************
		 * Returns true if the iteration has more elements.
		 * @return true if the iteration has more elements.
		 **********************************************************************/
		public boolean hasNext()
		{
			if (m_bIncludeEmptyBuckets)
			{
				// A null m_bucketStart means no period has been returned yet. After that, more
				// remain while the current start is before the last bucket start.
				return ((getSpreadStart() != null) &&
						(getSpreadEnd() != null) &&
						(m_lastBucketStart != null) &&
    					((m_bucketStart == null) ||
	   	   					(m_bucketStart.compareTo(m_lastBucketStart) < 0)));
			}
			
			int iSize = size();
			if (m_spreadData.isCumulativeData())
				iSize += 1;
			
			// An empty spread never has a next element, even when it is cumulative.
			return ((size() > 0) && (m_bucketIndex < (iSize - 1)));
		}
		
		/***********************************************************************
		 * Returns the next element in the iteration. 
		 * @return the next element in the iteration.
		 **********************************************************************/
		public SpreadPeriod next()
		{
			
			if (m_bIncludeEmptyBuckets)
			{
				// The first call starts at the spread start; each later call steps one bucket
				// forward.
				if (m_bucketStart == null)
					m_bucketStart = getSpreadStart();
				else
					m_bucketStart = m_spreadData.getNextBucketStart(
							m_bucketStart, getSpreadBucketTypeEnum());
				
				if ((getSpreadStart() != null) &&
					(getSpreadEnd() != null) &&
					(m_bucketStart.compareTo(getSpreadEnd()) < 0))
					return findSpreadPeriod(m_bucketStart, true);
				
				return null;
			}
			
			// Pre-increment, so the first call returns the row after the starting index.
			return findSpreadPeriod(++m_bucketIndex);
		}
		
		/***********************************************************************
		 * Not supported.
		 **********************************************************************/
		public void remove()
		{
			throw new UnsupportedOperationException("Method remove() not supported.");
		}
	}
}
