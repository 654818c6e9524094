package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/*******************************************************************************
 * The ProjectResourceRoleSpread contains project resource role spread data.
 ******************************************************************************/
public class ProjectResourceRoleSpread extends ResourceAssignmentBaseSpread
{
	// Private constants
	private static final long serialVersionUID = -67868673812323950L;
	
	// Protected members
	protected ObjectId m_projectObjectId = null;	

	// Public functions
	/***************************************************************************
	 * The constructor for the Project Resource Role Spread data.
	 **************************************************************************/
	public ProjectResourceRoleSpread(SpreadData spreadData)
	{
		super(spreadData);
	} 

	/***************************************************************************
	 * Returns the spread period that contains the input date. 
	 * the input date should be in the  spreads range between the start and end exclusively.
	 * The boolean parameter bIncludEmptyBucket indicates that 
	 * if the spread period won't find the bucket it will treat that bucket as empty bucket and creates a new spread instance that contain
	 * empty spread bucket for that period range.
	 **************************************************************************/
	protected SpreadPeriod findSpreadPeriod(Date date, boolean bIncludeEmptyBucket)
	{
 		// With empty buckets included, a period is built for any date. Otherwise null is returned
 		// when no bucket is stored for the date.
 		ProjectResourceRoleSpreadPeriodImpl aspi = null;
    	if (bIncludeEmptyBucket)
         	aspi = new ProjectResourceRoleSpreadPeriodImpl(date);
    	else
 		{
   		    // This is an exact lookup; it does not move the date to its bucket start or search
   		    // earlier buckets.
   		    int bucketIndex = super.findBucketIndex(date); 	
 		    if (bucketIndex >= 0)
             	aspi = new ProjectResourceRoleSpreadPeriodImpl(bucketIndex);
 		}
 		return aspi;		 
	}
	
	protected SpreadPeriod findSpreadPeriod(int bucketIndex)
	{
		// The index is not checked here; an out-of-range index gives a period that reads as zero
		// and ignores writes.
		return new ProjectResourceRoleSpreadPeriodImpl(bucketIndex);
	} 
	
	/***************************************************************************
	 * Returns the value for the projectObjectId 
	 **************************************************************************/
	public ObjectId getProjectObjectId()
	{
		return m_projectObjectId;
	}

	/***************************************************************************	
	 * This method will set the projectObjectId 
	 **************************************************************************/
	public void setProjectObjectId(ObjectId projectObjectId)
	{
		m_projectObjectId = projectObjectId;
	}
	
	// Inner class - the interface to the actual spread data
	class ProjectResourceRoleSpreadPeriodImpl extends ResourceAssignmentSpreadPeriodBaseImpl
	    implements ProjectResourceRoleSpreadPeriod
	{
		// Public methods
		public ProjectResourceRoleSpreadPeriodImpl(int bucketIndex)
		{
			super(bucketIndex);
		}
		
		public ProjectResourceRoleSpreadPeriodImpl(Date bucketStart)
		{
			super(bucketStart);
		}

		public Cost getPeriodAtCompletionCost()
		    throws SpreadFieldNotFoundException
		{
			// Field names must match the names held in the spread data, or
			// SpreadFieldNotFoundException is thrown. In a cumulative spread this returns the
			// per-period difference.
			return getCost("PeriodAtCompletionCost");
		}

		public Cost getCumulativePeriodAtCompletionCost()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			// Throws unless the spread was loaded with cumulative data.
			return getCumulativeCost("PeriodAtCompletionCost");
		}

		public Unit getPeriodAtCompletionUnits()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			// Differenced per period like other unit fields when the data is cumulative.
			return getUnits("PeriodAtCompletionUnits");
		}

		public Unit getCumulativePeriodAtCompletionUnits()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return getCumulativeUnits("PeriodAtCompletionUnits");
		}

		public Cost getPeriodActualCost()
		    throws SpreadFieldNotFoundException
		{
			return getCost("PeriodActualCost");			
		}

		public Cost getCumulativePeriodActualCost()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return getCumulativeCost("PeriodActualCost");
		}

		public Unit getPeriodActualUnits()
		    throws SpreadFieldNotFoundException
		{
			return getUnits("PeriodActualUnits");

		}

		public Unit getCumulativePeriodActualUnits()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return getCumulativeUnits("PeriodActualUnits");
		}

		public Unit getLimit()
		    throws SpreadFieldNotFoundException
		{
			// Limit is read through getUnits, so in cumulative data it is also the difference from
			// the previous row.
			return getUnits("Limit");
		}

		public Unit getCumulativeLimit()
		    throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException
		{
			return getCumulativeUnits("Limit");
		}
	}	
}
