package com.pelsavia.common.value.spread;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;

import java.util.Arrays;
import java.util.Date;

/**
 * This class represents spread data for a resource assignment that is editable.
 * <p>
 * The planned and remaining spread fields are editable spread fields.
 */
public class ResourceAssignmentSpread extends ResourceAssignmentBaseSpread
{
    private static final long serialVersionUID = -6786867382061476950L;
    
    // Cleared by the bucket-type constructor; weekly periods cannot be added until the start day of week is set
    private boolean weekStartSet =  true;
    
    // Cleared by the bucket-type constructor; financial periods cannot be added until their dates are set
    private boolean finPeriodsSet = true;
    
    /**
     * These flags are set by the period setters and are never reset in this class. They record
     * that a write happened, even if the value written equals the old one.
     */
    private boolean plannedUnitsEdited = false;
    private boolean remainingUnitsEdited = false;
    
    //////////////////////////////////////////////////
    // CONSTRUCTORS
    //////////////////////////////////////////////////

    public ResourceAssignmentSpread(SpreadBucketType bucketType) {
        // A spread built this way carries only the PlannedUnits and RemainingUnits fields. Any
        // other getter asks for a field this data does not hold.
        this(new Spread(null, null, new SpreadBucketDates(1), bucketType, new String[]{"PlannedUnits", "RemainingUnits"}, new int[]{FieldType.UNIT,FieldType.UNIT}, false));
        // Both flags are cleared only after this(...) returns, so addSpreadPeriod rejects weekly
        // and financial-period buckets until setStartDayOfWeek or setFinancialPeriods is called.
        // The SpreadData constructor leaves both flags true.
        weekStartSet = false;
        finPeriodsSet = false;
    }
    
    /**
     * Create a new instance of <code>ResourceAssignmentSpread</code>.
     * 
     * @param spreadData		the spread data for this object
     */
    public ResourceAssignmentSpread(SpreadData spreadData)
    {
        super(spreadData);
    }
    
    
    //////////////////////////////////////////////////
    // SPREAD PERIOD INNER CLASS
    //////////////////////////////////////////////////

    /**
     * An object representing a single period in a resource assignment 
     * spread: editable version.  The planned and remaining spread fields 
     * are editable spread fields.  
     * <p>
     * Each spread period represents a bucket with pre-defined start 
     * and end date.  It is not necessary, however, for the spread period 
     * to actually hold data in a bucket.
     */
    private class ResourceAssignmentSpreadPeriodImpl extends 
        ResourceAssignmentBaseSpread.ResourceAssignmentSpreadPeriodBaseImpl 
        implements ResourceAssignmentSpreadPeriod
    {
        ////////////////////////////////////////////////
        // CONSTRUCTORS
        ////////////////////////////////////////////////

        /**
         * Create a spread period occurring at the given bucket index.
         *
         * @param   bucketIndex the index of the bucket holding the data for this
         *                      spread period.
         */
        public ResourceAssignmentSpreadPeriodImpl(int bucketIndex)
        {
            super(bucketIndex);
        }
        
        /**
         * Create a spread period occurring at the given bucket start date.  If the
         * specified date does not match the start date of a bucket, then the
         * bucket containing the date will be used.  If the date does not lie
         * within any bucket, then the a default spread period containing no
         * data will be used.  Such a spread period can be added to the 
         * spread, causing a bucket to be allocated.
         *
         * @param   bucketStart the date at the start of the bucket holding the 
         *                      data for this spread period.
         */
        public ResourceAssignmentSpreadPeriodImpl(Date bucketStart)
        {
            super(bucketStart);
        }
        
        
        ////////////////////////////////////////////////
        // PUBLIC METHODS
        ////////////////////////////////////////////////

        /**
         * Set the planned units in this spread period and mark the planned
         * units of the spread as edited.
         * 
         * @param planned			The planned units in this period
         * @throws SpreadFieldNotFoundException  if the spread period field is not found
         * @throws SpreadNonEditableException	if the spread period field is non-editable
         */
        @Override
        public void setPlannedUnits(Unit planned) throws
        	SpreadFieldNotFoundException, SpreadNonEditableException
        {
            // Set the planned units
            setUnits("PlannedUnits", planned);
            // The flag is set only after setUnits returns, so an edit rejected with
            // SpreadFieldNotFoundException or SpreadNonEditableException leaves it unchanged.
            plannedUnitsEdited = true;
        }

        /**
         * Set the remaining units in this spread period and mark the remaining
         * units of the spread as edited.
         * 
         * @param remaining			The remaining units in this period
         * @throws SpreadFieldNotFoundException  if the spread period field is not found
         * @throws SpreadNonEditableException	if the spread period field is non-editable
         */
        @Override
        public void setRemainingUnits(Unit remaining) throws
            SpreadFieldNotFoundException, SpreadNonEditableException
        {
            // Set the remaining units
            setUnits("RemainingUnits", remaining);
            remainingUnitsEdited = true;
        }
    }
    
    @Override
    protected SpreadPeriod findSpreadPeriod(Date date, boolean bIncludeEmptyBucket) {
        ResourceAssignmentSpreadPeriodImpl aspi = null;
        // When empty buckets are included, a period is returned even for a date outside every
        // bucket. Otherwise the result is null when no bucket holds the date.
        if (bIncludeEmptyBucket) {
            // Always create a default SpreadPeriod
            aspi = new ResourceAssignmentSpreadPeriodImpl(date);
        }
        else { // !bIncludeEmptyBucket
            int bucketIndex = super.findBucketIndex(date);
            if (bucketIndex >= 0) {
                aspi = new ResourceAssignmentSpreadPeriodImpl(bucketIndex);
            }
        }
        
        return aspi;
    }
    
    @Override
    protected SpreadPeriod findSpreadPeriod(int index) {
        // No bounds check is made here; the index is passed straight to the period constructor.
        return new ResourceAssignmentSpreadPeriodImpl(index);
    }
    
    
    public ResourceAssignmentSpreadPeriod addSpreadPeriod(Date date) throws SpreadNonEditableException {
        // These checks run before any bucket is touched, so a rejected add leaves the spread
        // unchanged.
        if (m_spreadData.getBucketType() == SpreadBucketType.SBT_WEEK && !weekStartSet) {
            throw new SpreadNonEditableException("Start day of week is not set for weekly spread.");
        }
        if (m_spreadData.getBucketType() == SpreadBucketType.SBT_FINANCIAL_PERIOD && !finPeriodsSet) {
            throw new SpreadNonEditableException("Financial period dates are not set for financial period spread.");
        }

        // The date is moved to its bucket start before the lookup, so every date within one bucket
        // maps to the same index and never adds a second bucket.
        date = m_spreadData.getBucketStart(date, m_spreadData.getBucketType());

        int bucketIndex = m_spreadData.getBucketIndex(date);
    
        // Create new bucket if necessary
        if (bucketIndex < 0) {
            bucketIndex = m_spreadData.addBucket(date);
            try {
                // Set both the planned and remaining units to NaN, just to show
                // that the bucket has been 'cleared'
                m_spreadData.setDouble("PlannedUnits", bucketIndex, Double.NaN);
                m_spreadData.setDouble("RemainingUnits", bucketIndex, Double.NaN);
            }
            catch (SpreadFieldNotFoundException e) {
            }
        }

        Date bucketStart = m_spreadData.getBucketStart(date, m_spreadData.getBucketType());
        // Spread start and end only ever widen. For example, adding a bucket before the current
        // start moves m_spreadStart back to that bucket's start, while a bucket inside the range
        // changes neither bound.
        if (m_spreadStart == null || bucketStart.before(m_spreadStart)) {
            m_spreadStart = bucketStart;
        }
        // The end is the start of the next bucket, so m_spreadEnd is an exclusive bound.
        Date bucketEnd = m_spreadData.getNextBucketStart(date, m_spreadData.getBucketType());
        if (m_spreadEnd == null || bucketEnd.after(m_spreadEnd)) {
            m_spreadEnd = bucketEnd;
        }
        
        // findSpreadPeriod(int) always builds a ResourceAssignmentSpreadPeriodImpl, which
        // implements ResourceAssignmentSpreadPeriod.
        return (ResourceAssignmentSpreadPeriod) findSpreadPeriod(bucketIndex);
    }
    
    public void setStartDayOfWeek(int weekStart) {
        // This cast assumes m_spreadData is a Spread, as it is when the bucket-type constructor
        // built it.
        weekStartSet = true;
        ((Spread)m_spreadData).getSpreadBucketDates().setStartDayOfWeek(weekStart);
    }
    
    public void setFinancialPeriods(FinancialPeriodDates[] finPeriodDates) {
        // This cast assumes m_spreadData is a Spread. Arrays.asList wraps the given array in a
        // fixed-size list.
        finPeriodsSet = true;
        ((Spread)m_spreadData).getSpreadBucketDates().setFinancialPeriodDates(Arrays.asList(finPeriodDates));
    }

    /**
     * This is true once any period's setPlannedUnits has succeeded on this spread.
     */
    public boolean isPlannedUnitsEdited()
    {
        return this.plannedUnitsEdited;
    }
    
    /**
     * This is true once any period's setRemainingUnits has succeeded on this spread.
     */
    public boolean isRemainingUnitsEdited()
    {
        return this.remainingUnitsEdited;
    }
}
