/*
 * Gives a time-phased spread its typed period objects: the two findSpreadPeriod overrides turn a
 * date or a bucket index into an instance of the private inner period class. That class answers
 * every value request by passing a fixed field name to getUnits, getCost, getCumulativeUnits or
 * getCumulativeCost, inherited from SpreadPeriodImpl. Because the inner class is not static, each
 * period keeps a reference to the spread that created it and reads through that spread's data,
 * which is supplied to the constructor. Per-bucket accessors declare only
 * SpreadFieldNotFoundException; cumulative ones also declare
 * SpreadCumulativeDataNotLoadedException.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/**
 * A distribution of units or costs over time for WBS object.
 */
public class WBSSpread extends BaseSpread
{
        /**
         * This value is fixed for serialization compatibility. Changing it makes spreads
         * serialized earlier unreadable.
         */
        private static final long serialVersionUID = 4789436664180808368L;

        /**
         * Constructor.
         *
         * @param data spread data
         */
        public WBSSpread(SpreadData data)
        {
                // All bucket storage and lookup come from the supplied data through BaseSpread.
                // This class adds only typed period access.
                super(data);
        }
    
    
        /**
         * @see BaseSpread#findSpreadPeriod(Date,boolean)
         */
        protected SpreadPeriod findSpreadPeriod(Date d, boolean bIncludeEmptyBucket)
        {
                // Both branches create the WBS-specific period type, so callers can cast the
                // result to EPSSpreadPeriod whichever flag they pass.
                EPSSpreadPeriodImpl sp;
        
                // When empty buckets are wanted, the period is built straight from the date, so a
                // period is returned even for a date no bucket covers; callers passing true never
                // get null.
                if (bIncludeEmptyBucket)
            sp = new EPSSpreadPeriodImpl(d);
        else
        {
            // Without empty buckets, the date must fall in an existing bucket. A negative index
            // from findBucketIndex means no bucket holds the date.
            int i = super.findBucketIndex(d);
            // Zero is a valid bucket index, which is why the test is >= rather than >. A result of
            // 0 yields a period for the first bucket, while -1 yields null.
            if (i >= 0)
                sp = new EPSSpreadPeriodImpl(i);
            else
                sp = null;
        }
                // The only null result is the false-flag case where no bucket covers the date. A
                // caller passing false must check for null before casting the result or calling
                // any accessor on it.
                return(sp);
        }
    

        /**
         * @see BaseSpread#findSpreadPeriod(int)
         */
        protected SpreadPeriod findSpreadPeriod(int i)
        {
                // No range check is made here; the index is passed as given to the period
                // constructor, so any bounds rule is applied there or by the caller.
                EPSSpreadPeriodImpl sp = new EPSSpreadPeriodImpl(i);
        
                // Each call allocates a new period object, so two calls with the same index return
                // distinct objects, and callers comparing periods should not rely on identity.
                return(sp);
        }


    /**
     * Custom spread period class.
     */
    private class EPSSpreadPeriodImpl
        extends SpreadPeriodImpl
        implements EPSSpreadPeriod
    {
        /**
         * Constructor.
         */
        public EPSSpreadPeriodImpl(int i)
        {
            // This constructor builds a period for an existing bucket index.
            super(i);
        }
        
        
        /**
         * Constructor.
         */
        public EPSSpreadPeriodImpl(Date d)
        {
            // This constructor builds a period from a date. It is used when empty buckets are
            // allowed, so the date need not match a stored bucket.
            super(d);
        }
        
        
        /**
         * Values for a single bucket are read by field name. Renaming a field in the data without
         * changing the string here makes this call fail at run time, not at compile time.
         */
        public Unit getActualLaborUnits()
            throws SpreadFieldNotFoundException
        {
            // The value is fetched through the inherited getUnits at each call, using a literal
            // name. This class keeps no copy of any field value, so every accessor here is a name
            // lookup and nothing more.
            return(getUnits("ActualLaborUnits"));
        }
        
        
        /**
         * Cumulative accessors read the same field as the per-bucket accessor above them, but
         * through getCumulativeUnits. They also declare SpreadCumulativeDataNotLoadedException, so
         * callers must handle the case where only per-bucket data was loaded.
         */
        public Unit getCumulativeActualLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            // Passing the same literal as getActualLaborUnits is what ties this total to that
            // per-bucket value. A typo in either string would make the pair read different fields
            // or fail the lookup.
            return(getCumulativeUnits("ActualLaborUnits"));
        }
        
        
        /**
         * Nonlabor units for one bucket. The name uses a lower-case l, like the other non-Period
         * accessors, and unlike the NonLabor spelling used by the Period group further down.
         */
        public Unit getActualNonlaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("ActualNonlaborUnits"));
        }
        
        
        /**
         * The cumulative nonlabor units read the same field as getActualNonlaborUnits, so they
         * depend on cumulative data being loaded.
         */
        public Unit getCumulativeActualNonlaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException,
                   SpreadCumulativeDataNotLoadedException

        {
            // This uses the same literal as getActualNonlaborUnits but reads it through
            // getCumulativeUnits, so the result is the running total rather than the single
            // bucket's value.
            return(getCumulativeUnits("ActualNonlaborUnits"));
        }

        
        /**
         * At-completion labor units for one bucket. Like every per-bucket accessor, its only
         * declared checked exception is SpreadFieldNotFoundException, so it does not need
         * cumulative data to be loaded.
         */
        public Unit getAtCompletionLaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("AtCompletionLaborUnits"));
        }
        
        
        /**
         * Reads AtCompletionLaborUnits, the same name as the per-bucket accessor just above, but
         * as a running total.
         */
        public Unit getCumulativeAtCompletionLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("AtCompletionLaborUnits"));
        }


        /**
         * At-completion nonlabor units for one bucket, looked up by the exact string
         * AtCompletionNonlaborUnits.
         */
        public Unit getAtCompletionNonlaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("AtCompletionNonlaborUnits"));
        }
        
        
        /**
         * This is the cumulative partner of getAtCompletionNonlaborUnits. Both must keep the same
         * lower-case Nonlabor spelling to read one field.
         */
        public Unit getCumulativeAtCompletionNonlaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("AtCompletionNonlaborUnits"));
        }


        /**
         * Baseline planned labor units for one bucket. The Baseline fields have no Period form in
         * this class, so only this per-bucket value and its cumulative total are offered.
         */
        public Unit getBaselinePlannedLaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("BaselinePlannedLaborUnits"));
        }
        
        
        /**
         * Callers must handle SpreadCumulativeDataNotLoadedException here as well as the
         * missing-field case, because the value comes through getCumulativeUnits.
         */
        public Unit getCumulativeBaselinePlannedLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("BaselinePlannedLaborUnits"));
        }
        
        
        /**
         * Baseline planned nonlabor units, read with getUnits so that the value comes back as a
         * Unit rather than a Cost.
         */
        public Unit getBaselinePlannedNonlaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("BaselinePlannedNonlaborUnits"));
        }
        
        
        /**
         * This total follows the same rule as the other cumulative accessors: the field must exist
         * and cumulative data must be loaded.
         */
        public Unit getCumulativeBaselinePlannedNonlaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException  {
            return(getCumulativeUnits("BaselinePlannedNonlaborUnits"));
        }
        
        
        /**
         * No value is derived in this class. A remaining figure is not computed here from planned
         * minus actual; it is read by its own field name, so it is whatever the data holds under
         * RemainingLaborUnits.
         */
        public Unit getRemainingLaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("RemainingLaborUnits"));
        }
        
        
        /**
         * Running total of RemainingLaborUnits, which keeps the same string as the per-bucket
         * accessor above it.
         */
        public Unit getCumulativeRemainingLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("RemainingLaborUnits"));
        }
        
        
        /**
         * Remaining nonlabor units for one bucket, using the lower-case Nonlabor spelling.
         */
        public Unit getRemainingNonlaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("RemainingNonlaborUnits"));
        }
        
        
        /**
         * Cumulative remaining nonlabor units. It depends on cumulative data being loaded, as
         * every getCumulative accessor here does.
         */
        public Unit getCumulativeRemainingNonlaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("RemainingNonlaborUnits"));
        }
        
        
        /**
         * Planned labor units for one bucket. This is a separate field from
         * BaselinePlannedLaborUnits and PlannedValueLaborUnits, since each name is looked up
         * exactly as written.
         */
        public Unit getPlannedLaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("PlannedLaborUnits"));
        }
        
        
        /**
         * Running total of PlannedLaborUnits through getCumulativeUnits.
         */
        public Unit getCumulativePlannedLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PlannedLaborUnits"));
        }


        /**
         * Planned nonlabor units for one bucket, read as a Unit.
         */
        public Unit getPlannedNonlaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("PlannedNonlaborUnits"));
        }
        
        
        /**
         * This is the last of the unit pairs; the cost accessors that follow switch to getCost and
         * getCumulativeCost.
         */
        public Unit getCumulativePlannedNonlaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PlannedNonlaborUnits"));
        }

        
        /**
         * Cost fields go through getCost and unit fields through getUnits. A field name must be
         * paired with the matching getter so the stored value is returned as the expected Cost or
         * Unit type.
         */
        public Cost getActualExpenseCost()
            throws SpreadFieldNotFoundException
        {
            // Expense cost for one bucket. Expense has a cost form but no unit form in this class,
            // since only labor and nonlabor fields are read through getUnits.
            return(getCost("ActualExpenseCost"));
        }
        
        
        /**
         * Running totals for cost fields need cumulative data to be loaded, just as the unit
         * totals do.
         */
        public Cost getCumulativeActualExpenseCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            // Running total of ActualExpenseCost, keyed by the same literal as the per-bucket
            // accessor.
            return(getCumulativeCost("ActualExpenseCost"));
        }
        


        /**
         * Actual labor cost for one bucket. This is a different field from ActualLaborUnits even
         * though both describe labor, so each must be read through its own getter.
         */
        public Cost getActualLaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("ActualLaborCost"));
        }
        
        
        /**
         * Cumulative actual labor cost, read through getCumulativeCost.
         */
        public Cost getCumulativeActualLaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("ActualLaborCost"));
        }
        


        /**
         * Actual nonlabor cost for one bucket, using the lower-case Nonlabor spelling.
         */
        public Cost getActualNonlaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("ActualNonlaborCost"));
        }
        
        
        /**
         * Running total of ActualNonlaborCost.
         */
        public Cost getCumulativeActualNonlaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("ActualNonlaborCost"));
        }
        


        /**
         * Material cost for one bucket. Material appears only in cost form here.
         */
        public Cost getActualMaterialCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("ActualMaterialCost"));
        }
        
        
        /**
         * Running total of ActualMaterialCost.
         */
        public Cost getCumulativeActualMaterialCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("ActualMaterialCost"));
        }
        


        /**
         * The total is read by its own name and not summed here from the expense, labor, nonlabor
         * and material costs above, so the result is whatever the data holds under
         * ActualTotalCost.
         */
        public Cost getActualTotalCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("ActualTotalCost"));
        }
        
        
        /**
         * Running total of ActualTotalCost. It also needs cumulative data to be loaded.
         */
        public Cost getCumulativeActualTotalCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("ActualTotalCost"));
        }
        


        /**
         * At-completion costs follow the same five-way split as the actual costs: expense, labor,
         * nonlabor, material and total, each under its own name.
         */
        public Cost getAtCompletionExpenseCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("AtCompletionExpenseCost"));
        }
        
        
        /**
         * Running total of AtCompletionExpenseCost.
         */
        public Cost getCumulativeAtCompletionExpenseCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("AtCompletionExpenseCost"));
        }
        


        /**
         * At-completion labor cost for one bucket, separate from AtCompletionLaborUnits.
         */
        public Cost getAtCompletionLaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("AtCompletionLaborCost"));
        }
        
        
        public Cost getCumulativeAtCompletionLaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("AtCompletionLaborCost"));
        }
        


        /**
         * At-completion nonlabor cost, using the lower-case Nonlabor spelling.
         */
        public Cost getAtCompletionNonlaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("AtCompletionNonlaborCost"));
        }
        
        
        public Cost getCumulativeAtCompletionNonlaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("AtCompletionNonlaborCost"));
        }
        


        /**
         * At-completion material cost for one bucket.
         */
        public Cost getAtCompletionMaterialCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("AtCompletionMaterialCost"));
        }
        
        
        public Cost getCumulativeAtCompletionMaterialCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("AtCompletionMaterialCost"));
        }
        


        /**
         * Like ActualTotalCost, this total is read by name rather than computed from its parts in
         * this class.
         */
        public Cost getAtCompletionTotalCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("AtCompletionTotalCost"));
        }
        
        
        /**
         * Running total of AtCompletionTotalCost.
         */
        public Cost getCumulativeAtCompletionTotalCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("AtCompletionTotalCost"));
        }
        


        /**
         * Baseline planned costs repeat the five-way split; each name begins with BaselinePlanned
         * and must not be confused with the Planned names further down.
         */
        public Cost getBaselinePlannedExpenseCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("BaselinePlannedExpenseCost"));
        }
        
        
        public Cost getCumulativeBaselinePlannedExpenseCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("BaselinePlannedExpenseCost"));
        }
        


        /**
         * Baseline planned labor cost for one bucket.
         */
        public Cost getBaselinePlannedLaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("BaselinePlannedLaborCost"));
        }
        
        
        public Cost getCumulativeBaselinePlannedLaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("BaselinePlannedLaborCost"));
        }
        


        /**
         * Baseline planned nonlabor cost for one bucket.
         */
        public Cost getBaselinePlannedNonlaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("BaselinePlannedNonlaborCost"));
        }
        
        
        public Cost getCumulativeBaselinePlannedNonlaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("BaselinePlannedNonlaborCost"));
        }
        


        /**
         * Baseline planned material cost for one bucket.
         */
        public Cost getBaselinePlannedMaterialCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("BaselinePlannedMaterialCost"));
        }
        
        
        public Cost getCumulativeBaselinePlannedMaterialCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("BaselinePlannedMaterialCost"));
        }
        


        /**
         * Baseline planned total, read by name rather than summed here.
         */
        public Cost getBaselinePlannedTotalCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("BaselinePlannedTotalCost"));
        }
        
        
        /**
         * Running total of BaselinePlannedTotalCost.
         */
        public Cost getCumulativeBaselinePlannedTotalCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("BaselinePlannedTotalCost"));
        }
        


        /**
         * Remaining costs use the same five-way split, each read by its own Remaining name.
         */
        public Cost getRemainingExpenseCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("RemainingExpenseCost"));
        }
        
        
        public Cost getCumulativeRemainingExpenseCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("RemainingExpenseCost"));
        }
        


        /**
         * Remaining labor cost for one bucket.
         */
        public Cost getRemainingLaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("RemainingLaborCost"));
        }
        
        
        public Cost getCumulativeRemainingLaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("RemainingLaborCost"));
        }
        


        /**
         * Remaining nonlabor cost for one bucket.
         */
        public Cost getRemainingNonlaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("RemainingNonlaborCost"));
        }
        
        
        public Cost getCumulativeRemainingNonlaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("RemainingNonlaborCost"));
        }
        


        /**
         * Remaining material cost for one bucket.
         */
        public Cost getRemainingMaterialCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("RemainingMaterialCost"));
        }
        
        
        public Cost getCumulativeRemainingMaterialCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("RemainingMaterialCost"));
        }
        


        /**
         * Remaining total, read by name rather than derived from the other remaining costs.
         */
        public Cost getRemainingTotalCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("RemainingTotalCost"));
        }
        
        
        /**
         * Running total of RemainingTotalCost.
         */
        public Cost getCumulativeRemainingTotalCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("RemainingTotalCost"));
        }
        


        /**
         * Planned costs close the five-way groups. Planned and BaselinePlanned are separate names,
         * so each reads its own field.
         */
        public Cost getPlannedExpenseCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedExpenseCost"));
        }
        
        
        public Cost getCumulativePlannedExpenseCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedExpenseCost"));
        }
        


        /**
         * Planned labor cost for one bucket.
         */
        public Cost getPlannedLaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedLaborCost"));
        }
        
        
        public Cost getCumulativePlannedLaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedLaborCost"));
        }
        


        /**
         * Planned nonlabor cost for one bucket.
         */
        public Cost getPlannedNonlaborCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedNonlaborCost"));
        }
        
        
        public Cost getCumulativePlannedNonlaborCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedNonlaborCost"));
        }
        


        /**
         * Planned material cost for one bucket.
         */
        public Cost getPlannedMaterialCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedMaterialCost"));
        }
        
        
        public Cost getCumulativePlannedMaterialCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedMaterialCost"));
        }
        


        /**
         * Planned total, read by name rather than summed here.
         */
        public Cost getPlannedTotalCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedTotalCost"));
        }
        
        
        /**
         * Running total of PlannedTotalCost, the last of the five-way cost groups.
         */
        public Cost getCumulativePlannedTotalCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedTotalCost"));
        }
        


        /**
         * ActualCost is its own named field, separate from ActualTotalCost, and is read
         * independently.
         */
        public Cost getActualCost()
            throws SpreadFieldNotFoundException
        {
            // Reads the field named exactly ActualCost, one of the value-tracking fields that
            // follow.
            return(getCost("ActualCost"));
        }
        
        
        public Cost getCumulativeActualCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            // Running total of ActualCost, keyed by the same literal as getActualCost.
            return(getCumulativeCost("ActualCost"));
        }
        


        /**
         * The earned value, estimate and planned value fields each have a cost form and a
         * labor-units form, read through getCost and getUnits respectively.
         */
        public Cost getEarnedValueCost()
            throws SpreadFieldNotFoundException
        {
            // Earned value in cost form, read as a Cost.
            return(getCost("EarnedValueCost"));
        }
        
        
        public Cost getCumulativeEarnedValueCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("EarnedValueCost"));
        }
        


        /**
         * Earned value in labor-units form. It has no nonlabor counterpart in this class.
         */
        public Unit getEarnedValueLaborUnits()
            throws SpreadFieldNotFoundException
        {
            return(getUnits("EarnedValueLaborUnits"));
        }
        
        
        public Unit getCumulativeEarnedValueLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            // Running total of EarnedValueLaborUnits through getCumulativeUnits.
            return(getCumulativeUnits("EarnedValueLaborUnits"));
        }
        


        public Cost getEstimateAtCompletionCost()
            throws SpreadFieldNotFoundException
        {
            // Estimate at completion in cost form for one bucket.
            return(getCost("EstimateAtCompletionCost"));
        }
        
        
        public Cost getCumulativeEstimateAtCompletionCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("EstimateAtCompletionCost"));
        }
        


        public Unit getEstimateAtCompletionLaborUnits()
            throws SpreadFieldNotFoundException
        {
            // Estimate at completion in labor units for one bucket.
            return(getUnits("EstimateAtCompletionLaborUnits"));
        }
        
        
        public Unit getCumulativeEstimateAtCompletionLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("EstimateAtCompletionLaborUnits"));
        }
        


        /**
         * Estimate to complete in cost form. Among the estimate and value fields, this one and its
         * labor-units form have no Period version in this class.
         */
        public Cost getEstimateToCompleteCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("EstimateToCompleteCost"));
        }
        
        
        public Cost getCumulativeEstimateToCompleteCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("EstimateToCompleteCost"));
        }
        


        public Unit getEstimateToCompleteLaborUnits()
            throws SpreadFieldNotFoundException
        {
            // Estimate to complete in labor units for one bucket.
            return(getUnits("EstimateToCompleteLaborUnits"));
        }
        
        
        public Unit getCumulativeEstimateToCompleteLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("EstimateToCompleteLaborUnits"));
        }
        


        /**
         * Planned value in cost form, a separate field from PlannedTotalCost.
         */
        public Cost getPlannedValueCost()
            throws SpreadFieldNotFoundException
        {
            return(getCost("PlannedValueCost"));
        }
        
        
        public Cost getCumulativePlannedValueCost()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PlannedValueCost"));
        }
        


        public Unit getPlannedValueLaborUnits()
            throws SpreadFieldNotFoundException
        {
            // Planned value in labor units for one bucket.
            return(getUnits("PlannedValueLaborUnits"));
        }
        
        
        public Unit getCumulativePlannedValueLaborUnits()
            throws SpreadFieldNotFoundException,
                   SpreadCumulativeDataNotLoadedException
        {
            // This is the last non-Period accessor; the Period group that follows has its own
            // names and spelling.
            return(getCumulativeUnits("PlannedValueLaborUnits"));
        }
        

        /**
         * The Period* field names below use "NonLabor" with a capital L, unlike the "Nonlabor"
         * names above. The strings are looked up exactly as written, so the two spellings refer to
         * separate fields and must not be unified without also changing the data.
         */
        public Unit getPeriodActualLaborUnits()
                throws SpreadFieldNotFoundException
        {
                // Per-bucket value of the PeriodActualLaborUnits field, read like any other name
                // through getUnits.
                return(getUnits("PeriodActualLaborUnits"));
        }
        
        
        /**
         * Period actual labor cost, read as a Cost under its own Period name.
         */
        public Cost getPeriodActualLaborCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodActualLaborCost"));
        }
        
        
                /**
                 * The field name here must keep the "NonLabor" spelling to match the stored field.
                 */
                public Unit getPeriodActualNonLaborUnits()
                throws SpreadFieldNotFoundException
        {
                return(getUnits("PeriodActualNonLaborUnits"));
        }
        
        
        /**
         * Period nonlabor cost, with the capital-L NonLabor spelling like the units accessor above
         * it.
         */
        public Cost getPeriodActualNonLaborCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodActualNonLaborCost"));
        }
        
        
        /**
         * This accessor reads its field through getCost and returns a Cost, as its cumulative
         * partner further down reads the same name through getCumulativeCost.
         */
        public Cost getPeriodActualMaterialCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodActualMaterialCost"));
        }
        
        
        /**
         * Period actual expense cost for one bucket.
         */
        public Cost getPeriodActualExpenseCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodActualExpenseCost"));
        }
        
        
        /**
         * Period at-completion labor units for one bucket.
         */
        public Unit getPeriodAtCompletionLaborUnits()
                throws SpreadFieldNotFoundException
        {
            return(getUnits("PeriodAtCompletionLaborUnits"));
        }
        
        
        public Cost getPeriodAtCompletionLaborCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodAtCompletionLaborCost"));
        }
        
        
        /**
         * Period at-completion nonlabor units, again spelled NonLabor.
         */
        public Unit getPeriodAtCompletionNonLaborUnits()
                throws SpreadFieldNotFoundException
        {
            return(getUnits("PeriodAtCompletionNonLaborUnits"));
        }
        
        
        /**
         * Period at-completion nonlabor cost, spelled NonLabor.
         */
        public Cost getPeriodAtCompletionNonLaborCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodAtCompletionNonLaborCost"));
        }
        
        
        /**
         * Period at-completion material cost for one bucket.
         */
        public Cost getPeriodAtCompletionMaterialCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodAtCompletionMaterialCost"));
        }
        
        
        /**
         * Period at-completion expense cost for one bucket.
         */
        public Cost getPeriodAtCompletionExpenseCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodAtCompletionExpenseCost"));
        }
        
        
        /**
         * Period at-completion total, read by its own name rather than summed here.
         */
        public Cost getPeriodAtCompletionTotalCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodAtCompletionTotalCost"));
        }
        

        /**
         * The string passed here, PeriodActualCost, decides the field, not the method name. Its
         * name parallels ActualCost rather than ActualTotalCost, so renaming the method would not
         * change what is read, and changing the string would.
         */
        public Cost getPeriodActualTotalCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodActualCost"));
        }
        
        
        /**
         * Period earned value in cost form.
         */
        public Cost getPeriodEarnedValueCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodEarnedValueCost"));
        }
        
        
        /**
         * Period earned value in labor units.
         */
        public Unit getPeriodEarnedValueLaborUnits()
                throws SpreadFieldNotFoundException
        {
            return(getUnits("PeriodEarnedValueLaborUnits"));
        }
        
        
        /**
         * Period estimate at completion in cost form.
         */
        public Cost getPeriodEstimateAtCompletionCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodEstimateAtCompletionCost"));
        }
        
        
        /**
         * Period estimate at completion in labor units.
         */
        public Unit getPeriodEstimateAtCompletionLaborUnits()
                throws SpreadFieldNotFoundException
        {
            return(getUnits("PeriodEstimateAtCompletionLaborUnits"));
        }
        
        
        /**
         * Period planned value in cost form.
         */
        public Cost getPeriodPlannedValueCost()
                throws SpreadFieldNotFoundException
        {
            return(getCost("PeriodPlannedValueCost"));
        }
        
        
        /**
         * Period planned value in labor units, the last per-bucket Period accessor.
         */
        public Unit getPeriodPlannedValueLaborUnits()
                throws SpreadFieldNotFoundException
        {
            return(getUnits("PeriodPlannedValueLaborUnits"));
        }


        /**
         * The cumulative Period* accessors reuse the exact Period* field names used by the
         * per-bucket accessors above. Both depend on the same spelling of each name.
         */
        public Unit getCumulativePeriodActualLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
                // Running total of PeriodActualLaborUnits. It needs cumulative data to be loaded,
                // unlike its per-bucket partner.
                return(getCumulativeUnits("PeriodActualLaborUnits"));
        }
        
        
        /**
         * Running total of PeriodActualLaborCost.
         */
        public Cost getCumulativePeriodActualLaborCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodActualLaborCost"));
        }
        
        
                /**
                 * The "NonLabor" spelling must match its per-bucket partner for both calls to read
                 * the same field.
                 */
                public Unit getCumulativePeriodActualNonLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
                return(getCumulativeUnits("PeriodActualNonLaborUnits"));
        }
        
        
        /**
         * Cumulative Period nonlabor cost, keeping the NonLabor spelling of its partner.
         */
        public Cost getCumulativePeriodActualNonLaborCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodActualNonLaborCost"));
        }
        
        
        /**
         * This total is read through getCumulativeCost, so it comes back as a Cost.
         */
        public Cost getCumulativePeriodActualMaterialCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodActualMaterialCost"));
        }
        
        
        /**
         * Running total of PeriodActualExpenseCost.
         */
        public Cost getCumulativePeriodActualExpenseCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodActualExpenseCost"));
        }
        
        
        /**
         * Running total of PeriodAtCompletionLaborUnits through getCumulativeUnits.
         */
        public Unit getCumulativePeriodAtCompletionLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PeriodAtCompletionLaborUnits"));
        }
        
        
        public Cost getCumulativePeriodAtCompletionLaborCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodAtCompletionLaborCost"));
        }
        
        
        /**
         * Cumulative Period at-completion nonlabor units, spelled NonLabor to match the per-bucket
         * accessor.
         */
        public Unit getCumulativePeriodAtCompletionNonLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PeriodAtCompletionNonLaborUnits"));
        }
        
        
        public Cost getCumulativePeriodAtCompletionNonLaborCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodAtCompletionNonLaborCost"));
        }
        
        
        /**
         * Running total of PeriodAtCompletionMaterialCost.
         */
        public Cost getCumulativePeriodAtCompletionMaterialCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodAtCompletionMaterialCost"));
        }
        
        
        public Cost getCumulativePeriodAtCompletionExpenseCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodAtCompletionExpenseCost"));
        }
        
        
        /**
         * Running total of PeriodAtCompletionTotalCost.
         */
        public Cost getCumulativePeriodAtCompletionTotalCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodAtCompletionTotalCost"));
        }
        

        /**
         * This reads PeriodActualCost, the same string as getPeriodActualTotalCost. Both must
         * change together for the pair to stay on one field.
         */
        public Cost getCumulativePeriodActualTotalCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodActualCost"));
        }
        
        
        /**
         * Running total of PeriodEarnedValueCost.
         */
        public Cost getCumulativePeriodEarnedValueCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodEarnedValueCost"));
        }
        
        
        /**
         * Running total of PeriodEarnedValueLaborUnits.
         */
        public Unit getCumulativePeriodEarnedValueLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PeriodEarnedValueLaborUnits"));
        }
        
        
        /**
         * Running total of PeriodEstimateAtCompletionCost.
         */
        public Cost getCumulativePeriodEstimateAtCompletionCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodEstimateAtCompletionCost"));
        }
        
        
        /**
         * Running total of PeriodEstimateAtCompletionLaborUnits.
         */
        public Unit getCumulativePeriodEstimateAtCompletionLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PeriodEstimateAtCompletionLaborUnits"));
        }
        
        
        /**
         * Running total of PeriodPlannedValueCost.
         */
        public Cost getCumulativePeriodPlannedValueCost()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeCost("PeriodPlannedValueCost"));
        }
        
        
        /**
         * This is the last accessor. Like every cumulative one here, it declares
         * SpreadCumulativeDataNotLoadedException as well as SpreadFieldNotFoundException.
         */
        public Unit getCumulativePeriodPlannedValueLaborUnits()
                throws SpreadFieldNotFoundException,
                                                   SpreadCumulativeDataNotLoadedException
        {
            return(getCumulativeUnits("PeriodPlannedValueLaborUnits"));
        }
        
    }
}
