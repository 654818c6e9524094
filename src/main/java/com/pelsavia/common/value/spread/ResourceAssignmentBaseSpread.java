package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/**
 * This class represents spread data for a resource assignment 
 * that may or may not be editable.
 * <p>
 * The planned and remaining spread fields are non-editable spread fields
 * in this base class but become editable spread fields in derived classes.
 */
public abstract class ResourceAssignmentBaseSpread extends BaseSpread
{
    //////////////////////////////////////////////////
    // CONSTRUCTORS
    //////////////////////////////////////////////////
    
    /**
     * Create a new instance of <code>ResourceAssignmentBaseSpread</code>.
     * 
     * @param spreadData		the spread data for this object
     */
    public ResourceAssignmentBaseSpread(SpreadData spreadData)
    {
        // Every period accessor below reads this spread data by field name, so the field names
        // used here must match the names the spread data was built with.
        super(spreadData);
    }

    
    //////////////////////////////////////////////////
    // SPREAD PERIOD INNER CLASS
    //////////////////////////////////////////////////

    /**
     * Reusable code for all resource assignment spread periods.
     */
    class ResourceAssignmentSpreadPeriodBaseImpl extends BaseSpread.SpreadPeriodImpl
            implements ResourceAssignmentSpreadPeriodBase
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
        public ResourceAssignmentSpreadPeriodBaseImpl(int bucketIndex)
        {
            // Range checks on the index are left to SpreadPeriodImpl; this constructor adds none.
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
        public ResourceAssignmentSpreadPeriodBaseImpl(Date bucketStart)
        {
            // Resolving a date inside a bucket, or outside every bucket, is done by
            // SpreadPeriodImpl as described above; nothing is added here.
            super(bucketStart);
        }
        
        
        ////////////////////////////////////////////////
        // PUBLIC METHODS
        ////////////////////////////////////////////////

        /**
         * Planned units in this spread period.
         */
        @Override
        public Unit getPlannedUnits() throws SpreadFieldNotFoundException
        {
            // The name must match a field in the spread data exactly; a field the data does not
            // carry is reported as SpreadFieldNotFoundException. The editable subclass writes this
            // same field name in setPlannedUnits.
            return getUnits("PlannedUnits");
        }

        /**
         * Cumulative planned units up to and including this spread period.
         */
        @Override
        public Unit getCumulativePlannedUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            // A cumulative value is a running total through this period, so it also needs
            // cumulative data to be loaded. The per-period getter for the same field does not
            // declare SpreadCumulativeDataNotLoadedException.
            return getCumulativeUnits("PlannedUnits");
        }

        /**
         * Actual units in this spread period.
         */
        @Override
        public Unit getActualUnits() throws SpreadFieldNotFoundException
        {
            // Actual, actual regular and actual overtime are read as three separate fields; these
            // getters never check that regular plus overtime equals actual.
            return getUnits("ActualUnits");
        }

        /**
         * Cumulative actual units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeActualUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("ActualUnits");
        }

        /**
         * Actual regular units in this spread period.
         */
        @Override
        public Unit getActualRegularUnits() throws SpreadFieldNotFoundException
        {
            return getUnits("ActualRegularUnits");
        }

        /**
         * Cumulative actual regular units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeActualRegularUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("ActualRegularUnits");
        }

        /**
         * Actual overtime units in this spread period.
         */
        @Override
        public Unit getActualOvertimeUnits() throws SpreadFieldNotFoundException
        {
            return getUnits("ActualOvertimeUnits");
        }

        /**
         * Cumulative actual overtime units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeActualOvertimeUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("ActualOvertimeUnits");
        }

        /**
         * Remaining units in this spread period.
         */
        @Override
        public Unit getRemainingUnits() throws SpreadFieldNotFoundException
        {
            // The editable subclass writes this same field name in setRemainingUnits.
            return getUnits("RemainingUnits");
        }

        /**
         * Cumulative remaining units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeRemainingUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("RemainingUnits");
        }

        /**
         * Remaining late units in this spread period.
         */
        @Override
        public Unit getRemainingLateUnits() throws SpreadFieldNotFoundException
        {
            // Late values are stored as their own fields; nothing here derives them from the early
            // values.
            return getUnits("RemainingLateUnits");
        }

        /**
         * Cumulative remaining late units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeRemainingLateUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("RemainingLateUnits");
        }

        /**
         * Staffed remaining units in this spread period.
         */
        @Override
        public Unit getStaffedRemainingUnits() throws SpreadFieldNotFoundException
        {
            // Staffed and unstaffed remaining are separate fields, and this class never combines
            // them into RemainingUnits.
            return getUnits("StaffedRemainingUnits");
        }

        /**
         * Cumulative staffed remaining units up to and including this spread
         * period.
         */
        @Override
        public Unit getCumulativeStaffedRemainingUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("StaffedRemainingUnits");
        }

        /**
         * Staffed remaining late units in this spread period.
         */
        @Override
        public Unit getStaffedRemainingLateUnits() throws SpreadFieldNotFoundException
        {
            return getUnits("StaffedRemainingLateUnits");
        }

        /**
         * Cumulative staffed remaining late units up to and including this
         * spread period.
         */
        @Override
        public Unit getCumulativeStaffedRemainingLateUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("StaffedRemainingLateUnits");
        }

        /**
         * Unstaffed remaining units in this spread period.
         */
        @Override
        public Unit getUnstaffedRemainingUnits() throws SpreadFieldNotFoundException
        {
            return getUnits("UnstaffedRemainingUnits");
        }

        /**
         * Cumulative unstaffed remaining units up to and including this spread
         * period.
         */
        @Override
        public Unit getCumulativeUnstaffedRemainingUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("UnstaffedRemainingUnits");
        }

        /**
         * Unstaffed remaining late units in this spread period.
         */
        @Override
        public Unit getUnstaffedRemainingLateUnits() throws SpreadFieldNotFoundException
        {
            return getUnits("UnstaffedRemainingLateUnits");
        }

        /**
         * Cumulative unstaffed remaining late units up to and including this
         * spread period.
         */
        @Override
        public Unit getCumulativeUnstaffedRemainingLateUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("UnstaffedRemainingLateUnits");
        }

        /**
         * At-completion units in this spread period.
         */
        @Override
        public Unit getAtCompletionUnits() throws SpreadFieldNotFoundException
        {
            // At-completion is read as a stored field; no sum of actual and remaining is computed
            // here.
            return getUnits("AtCompletionUnits");
        }

        /**
         * Cumulative at-completion units up to and including this spread period.
         */
        @Override
        public Unit getCumulativeAtCompletionUnits() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeUnits("AtCompletionUnits");
        }

        /**
         * Planned cost in this spread period.
         */
        @Override
        public Cost getPlannedCost() throws SpreadFieldNotFoundException
        {
            // The cost getters mirror the unit getters one for one, with "Cost" in place of
            // "Units" in the field name. They go through getCost instead of getUnits and return
            // Cost.
            return getCost("PlannedCost");
        }

        /**
         * Cumulative planned cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativePlannedCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            // Like the cumulative unit getters, this needs cumulative data to be loaded.
            return getCumulativeCost("PlannedCost");
        }

        /**
         * Actual cost in this spread period.
         */
        @Override
        public Cost getActualCost() throws SpreadFieldNotFoundException
        {
            return getCost("ActualCost");
        }

        /**
         * Cumulative actual cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativeActualCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("ActualCost");
        }

        /**
         * Actual regular cost in this spread period.
         */
        @Override
        public Cost getActualRegularCost() throws SpreadFieldNotFoundException
        {
            // Regular and overtime cost are separate fields; their sum is never checked against
            // ActualCost here.
            return getCost("ActualRegularCost");
        }

        /**
         * Cumulative actual regular cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativeActualRegularCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("ActualRegularCost");
        }

        /**
         * Actual overtime cost in this spread period.
         */
        @Override
        public Cost getActualOvertimeCost() throws SpreadFieldNotFoundException
        {
            return getCost("ActualOvertimeCost");
        }

        /**
         * Cumulative actual overtime cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativeActualOvertimeCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("ActualOvertimeCost");
        }

        /**
         * Remaining cost in this spread period.
         */
        @Override
        public Cost getRemainingCost() throws SpreadFieldNotFoundException
        {
            return getCost("RemainingCost");
        }

        /**
         * Cumulative remaining cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativeRemainingCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("RemainingCost");
        }

        /**
         * Remaining late cost in this spread period.
         */
        @Override
        public Cost getRemainingLateCost() throws SpreadFieldNotFoundException
        {
            // Late cost is its own field and is not derived from RemainingCost in this class.
            return getCost("RemainingLateCost");
        }

        /**
         * Cumulative remaining late cost up to and including this spread 
         * period.
         */
        @Override
        public Cost getCumulativeRemainingLateCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("RemainingLateCost");
        }

        /**
         * Staffed remaining cost in this spread period.
         */
        @Override
        public Cost getStaffedRemainingCost() throws SpreadFieldNotFoundException
        {
            // Staffed and unstaffed cost are separate fields, with no combined total built here.
            return getCost("StaffedRemainingCost");
        }

        /**
         * Cumulative staffed remaining cost up to and including this spread 
         * period.
         */
        @Override
        public Cost getCumulativeStaffedRemainingCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("StaffedRemainingCost");
        }

        /**
         * Staffed remaining late cost in this spread period.
         */
        @Override
        public Cost getStaffedRemainingLateCost() throws SpreadFieldNotFoundException
        {
            return getCost("StaffedRemainingLateCost");
        }

        /**
         * Cumulative staffed remaining late cost up to and including this spread 
         * period.
         */
        @Override
        public Cost getCumulativeStaffedRemainingLateCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("StaffedRemainingLateCost");
        }

        /**
         * Unstaffed remaining cost in this spread period.
         */
        @Override
        public Cost getUnstaffedRemainingCost() throws SpreadFieldNotFoundException
        {
            return getCost("UnstaffedRemainingCost");
        }

        /**
         * Cumulative unstaffed remaining cost up to and including this spread 
         * period.
         */
        @Override
        public Cost getCumulativeUnstaffedRemainingCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("UnstaffedRemainingCost");
        }

        /**
         * Unstaffed remaining late cost in this spread period.
         */
        @Override
        public Cost getUnstaffedRemainingLateCost() throws SpreadFieldNotFoundException
        {
            return getCost("UnstaffedRemainingLateCost");
        }

        /**
         * Cumulative unstaffed remaining late cost up to and including this spread 
         * period.
         */
        @Override
        public Cost getCumulativeUnstaffedRemainingLateCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("UnstaffedRemainingLateCost");
        }
        
        /**
         * At-completion cost in this spread period.
         */
        @Override
        public Cost getAtCompletionCost() throws SpreadFieldNotFoundException
        {
            // At-completion cost is a stored field, not a sum computed here.
            return getCost("AtCompletionCost");
        }

        /**
         * Cumulative at-completion cost up to and including this spread period.
         */
        @Override
        public Cost getCumulativeAtCompletionCost() throws SpreadFieldNotFoundException,
            SpreadCumulativeDataNotLoadedException
        {
            return getCumulativeCost("AtCompletionCost");
        }
    }
}
