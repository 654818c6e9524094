/*
 * Exposes per-period Activity cost and unit figures over the bucket data held by BaseSpread,
 * adding no state of its own. Callers obtain an ActivitySpreadPeriod through one of the two
 * findSpreadPeriod overrides, which either look up a bucket index for a date, build a period
 * straight from a date, or wrap a given index. Each returned period is an instance of the inner
 * ActivitySpreadPeriodImpl class, whose getters pass a fixed field key to the inherited getCost,
 * getUnits, getCumulativeCost or getCumulativeUnits helpers. Every field has a plain getter and a
 * Cumulative getter sharing the same key, so the two must be renamed together.
 */
package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/**
 * A class which extends BaseSpread in order to provide spread support to
 * Activity.
 * 
 * @see ActivitySpreadPeriod
 */

public class ActivitySpread extends BaseSpread {

    /**
     * Fixed value for Java serialization; changing it makes instances serialized under the current
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6786867382061476950L;

    /**
     * Construct an ActivitySpread from the specified SpreadData.
     * 
     * @param data
     *            The SpreadData to be used for constructing ActivitySpread
     */
    public ActivitySpread(SpreadData data) {
        // All spread data is handled by BaseSpread; this subclass declares no instance fields, so
        // construction is only this super call.
        super(data);
    }

    /**
     * Date lookup. With bIncludeEmptyBucket true a period is always returned; with it false the
     * result may be null, so callers using false must check before calling any getter.
     */
    @Override
    protected SpreadPeriod findSpreadPeriod(Date date, boolean bIncludeEmptyBucket) {
        // Starts as null and stays null on the one path where the date maps to no bucket, which
        // makes null the "not found" signal of this method.
        ActivitySpreadPeriodImpl aspi = null;

        // When empty buckets are wanted the bucket lookup is skipped entirely and the period is
        // keyed by the date itself, so a period comes back even for a date that findBucketIndex
        // would reject.
        if (bIncludeEmptyBucket) {
            aspi = new ActivitySpreadPeriodImpl(date);
        }
        else {
            // A negative index means no bucket holds this date. Example: if findBucketIndex
            // returns 3, the period below is built for bucket 3; if it returns -1, nothing is
            // built and null is returned.
            int bucketIndex = super.findBucketIndex(date);
            // The test is >= 0 rather than > 0 because index 0 is a valid first bucket; tightening
            // it would drop that bucket and return null for its dates.
            if (bucketIndex >= 0) {
                aspi = new ActivitySpreadPeriodImpl(bucketIndex);
            }
        }

        // Null here only when bIncludeEmptyBucket was false and no bucket matched.
        return aspi;
    }

    /**
     * Index lookup. No range check is made at this level; the index is handed straight to the
     * period, so any validation rests with the inherited period code.
     */
    @Override
    protected SpreadPeriod findSpreadPeriod(int index) {
        // A new period object is created on every call rather than cached, so two calls with the
        // same index yield distinct instances over the same spread.
        return new ActivitySpreadPeriodImpl(index);
    }

    /*
     * ActivitySpreadPeriod implementation
     */
    private class ActivitySpreadPeriodImpl extends BaseSpread.SpreadPeriodImpl implements ActivitySpreadPeriod {

        /**
         * Index form, used by both findSpreadPeriod overloads once a bucket index is known.
         * Because the class is a non-static inner class, each period is bound to the
         * ActivitySpread that created it.
         */
        public ActivitySpreadPeriodImpl(int bucketIndex) {
            super(bucketIndex);
        }

        /**
         * Date form, used only on the bIncludeEmptyBucket path, where the period is identified by
         * its start date instead of a found bucket index.
         */
        public ActivitySpreadPeriodImpl(Date bucketStart) {
            super(bucketStart);
        }

        /**
         * Each getter gets its result by passing a fixed key string to the inherited getCost; the
         * period read is whichever bucket index or start date this instance was built with. The
         * compiler cannot check these keys, so each literal must match the field name exactly as
         * the spread data carries it.
         */
        public Cost getBaseline1PlannedLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1PlannedLaborCost");
        }

        /**
         * Same key as the plain getter above but routed through getCumulativeCost. The signature
         * adds SpreadCumulativeDataNotLoadedException, so callers of any Cumulative getter must
         * catch or declare a second checked exception.
         */
        public Cost getCumulativeBaseline1PlannedLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1PlannedLaborCost");
        }

        public Cost getBaselineActualTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselineActualTotalCost");
        }

        public Cost getCumulativeBaselineActualTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselineActualTotalCost");
        }

        public Cost getPlannedNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedNonLaborCost");
        }

        public Cost getCumulativePlannedNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedNonLaborCost");
        }

        /**
         * Unit getters use getUnits and getCumulativeUnits and return Unit rather than Cost;
         * throughout the class, keys ending in "Units" go to the unit helpers and the rest to the
         * cost helpers, and a new getter should keep that pairing.
         */
        public Unit getEstimateToCompleteLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("EstimateToCompleteLaborUnits");
        }

        public Unit getCumulativeEstimateToCompleteLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("EstimateToCompleteLaborUnits");
        }

        /**
         * AtCompletionLaborUnits and EstimateAtCompletionLaborUnits further down are separate
         * keys, so the two getters can return different values for the same period.
         */
        public Unit getAtCompletionLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("AtCompletionLaborUnits");
        }

        public Unit getCumulativeAtCompletionLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("AtCompletionLaborUnits");
        }

        public Cost getActualMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualMaterialCost");
        }

        public Cost getCumulativeActualMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualMaterialCost");
        }

        public Cost getRemainingNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingNonLaborCost");
        }

        public Cost getCumulativeRemainingNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingNonLaborCost");
        }

        /**
         * BaselinePlannedLaborCost and Baseline1PlannedLaborCost at the top of the class are
         * distinct keys; swapping the prefixes silently returns the other baseline's figures
         * rather than failing.
         */
        public Cost getBaselinePlannedLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselinePlannedLaborCost");
        }

        public Cost getCumulativeBaselinePlannedLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselinePlannedLaborCost");
        }

        public Unit getBaseline1PlannedLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("Baseline1PlannedLaborUnits");
        }

        public Unit getCumulativeBaseline1PlannedLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("Baseline1PlannedLaborUnits");
        }

        /**
         * Expense figures have their own keys here and below, and none of the getters folds one
         * cost category into another.
         */
        public Cost getPlannedExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedExpenseCost");
        }

        public Cost getCumulativePlannedExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedExpenseCost");
        }

        public Unit getPlannedNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("PlannedNonLaborUnits");
        }

        public Unit getCumulativePlannedNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("PlannedNonLaborUnits");
        }

        public Unit getBaseline1PlannedNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("Baseline1PlannedNonLaborUnits");
        }

        public Unit getCumulativeBaseline1PlannedNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("Baseline1PlannedNonLaborUnits");
        }

        /**
         * PlannedTotalCost is read as its own field, not summed from PlannedLaborCost,
         * PlannedNonLaborCost, PlannedMaterialCost and PlannedExpenseCost, so a total and its
         * parts agree only if the spread data supplies them consistently.
         */
        public Cost getPlannedTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedTotalCost");
        }

        public Cost getCumulativePlannedTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedTotalCost");
        }

        public Cost getAtCompletionTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("AtCompletionTotalCost");
        }

        public Cost getCumulativeAtCompletionTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("AtCompletionTotalCost");
        }

        /**
         * ActualTotalCost and ActualCost further down use two different keys; neither getter
         * derives one from the other.
         */
        public Cost getActualTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualTotalCost");
        }

        public Cost getCumulativeActualTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualTotalCost");
        }

        public Cost getEstimateAtCompletionCost() throws SpreadFieldNotFoundException {
            return this.getCost("EstimateAtCompletionCost");
        }

        public Cost getCumulativeEstimateAtCompletionCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("EstimateAtCompletionCost");
        }

        /**
         * PlannedValueCost is fetched like any other field; no earned-value arithmetic is
         * performed in this class.
         */
        public Cost getPlannedValueCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedValueCost");
        }

        public Cost getCumulativePlannedValueCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedValueCost");
        }

        public Unit getBaselineActualNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("BaselineActualNonLaborUnits");
        }

        public Unit getCumulativeBaselineActualNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("BaselineActualNonLaborUnits");
        }

        public Cost getBaselineActualNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselineActualNonLaborCost");
        }

        public Cost getCumulativeBaselineActualNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselineActualNonLaborCost");
        }

        /**
         * RemainingTotalCost and RemainingLateTotalCost are separate keys, so changing one
         * getter's literal never affects the other.
         */
        public Cost getRemainingTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingTotalCost");
        }

        public Cost getCumulativeRemainingTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingTotalCost");
        }

        public Cost getBaseline1PlannedNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1PlannedNonLaborCost");
        }

        public Cost getCumulativeBaseline1PlannedNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1PlannedNonLaborCost");
        }

        /**
         * Uses the bare key "ActualCost", distinct from every key carrying a Labor, NonLabor,
         * Material, Expense or Total part.
         */
        public Cost getActualCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualCost");
        }

        public Cost getCumulativeActualCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualCost");
        }

        public Cost getBaselinePlannedMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselinePlannedMaterialCost");
        }

        public Cost getCumulativeBaselinePlannedMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselinePlannedMaterialCost");
        }

        public Cost getBaseline1PlannedTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1PlannedTotalCost");
        }

        public Cost getCumulativeBaseline1PlannedTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1PlannedTotalCost");
        }

        /**
         * Units and cost for the same category are read under separate keys; no conversion between
         * PlannedLaborUnits and PlannedLaborCost takes place here.
         */
        public Unit getPlannedLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("PlannedLaborUnits");
        }

        public Unit getCumulativePlannedLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("PlannedLaborUnits");
        }

        public Cost getAtCompletionLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("AtCompletionLaborCost");
        }

        public Cost getCumulativeAtCompletionLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("AtCompletionLaborCost");
        }

        public Unit getActualLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("ActualLaborUnits");
        }

        public Unit getCumulativeActualLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("ActualLaborUnits");
        }

        /**
         * EarnedValueLaborUnits is the unit counterpart of EarnedValueCost further down; each
         * reads its own key with its own helper.
         */
        public Unit getEarnedValueLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("EarnedValueLaborUnits");
        }

        public Unit getCumulativeEarnedValueLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("EarnedValueLaborUnits");
        }

        public Cost getActualNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualNonLaborCost");
        }

        public Cost getCumulativeActualNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualNonLaborCost");
        }

        /**
         * The Baseline1 material key differs from BaselinePlannedMaterialCost only by the digit,
         * which is the easiest place for a mistyped literal to go unnoticed.
         */
        public Cost getBaseline1PlannedMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1PlannedMaterialCost");
        }

        public Cost getCumulativeBaseline1PlannedMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1PlannedMaterialCost");
        }

        public Unit getRemainingNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("RemainingNonLaborUnits");
        }

        public Unit getCumulativeRemainingNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("RemainingNonLaborUnits");
        }

        public Unit getAtCompletionNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("AtCompletionNonLaborUnits");
        }

        public Unit getCumulativeAtCompletionNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("AtCompletionNonLaborUnits");
        }

        public Unit getBaselinePlannedLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("BaselinePlannedLaborUnits");
        }

        public Unit getCumulativeBaselinePlannedLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("BaselinePlannedLaborUnits");
        }

        /**
         * Like every cost getter, this returns the Cost object from the helper directly, with no
         * copying or rounding in this class.
         */
        public Cost getAtCompletionNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("AtCompletionNonLaborCost");
        }

        public Cost getCumulativeAtCompletionNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("AtCompletionNonLaborCost");
        }

        public Cost getPlannedLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedLaborCost");
        }

        public Cost getCumulativePlannedLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedLaborCost");
        }

        public Cost getBaselinePlannedExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselinePlannedExpenseCost");
        }

        public Cost getCumulativeBaselinePlannedExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselinePlannedExpenseCost");
        }

        public Cost getPlannedMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("PlannedMaterialCost");
        }

        public Cost getCumulativePlannedMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("PlannedMaterialCost");
        }

        public Cost getBaselineActualMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselineActualMaterialCost");
        }

        public Cost getCumulativeBaselineActualMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselineActualMaterialCost");
        }

        /**
         * Distinct from EstimateToCompleteLaborUnits near the top of the class; both are read
         * fields, not computed from each other.
         */
        public Unit getEstimateAtCompletionLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("EstimateAtCompletionLaborUnits");
        }

        public Unit getCumulativeEstimateAtCompletionLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("EstimateAtCompletionLaborUnits");
        }

        /**
         * The Remaining getters each fetch a single stored key; a Remaining total is not built
         * here from the labor, nonlabor, material and expense pieces.
         */
        public Cost getRemainingLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLaborCost");
        }

        public Cost getCumulativeRemainingLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLaborCost");
        }

        public Cost getActualLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualLaborCost");
        }

        public Cost getCumulativeActualLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualLaborCost");
        }

        public Cost getBaselinePlannedNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselinePlannedNonLaborCost");
        }

        public Cost getCumulativeBaselinePlannedNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselinePlannedNonLaborCost");
        }

        public Cost getRemainingMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingMaterialCost");
        }

        public Cost getCumulativeRemainingMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingMaterialCost");
        }

        /**
         * Baseline actual figures are fetched the same way as current actuals but under their own
         * Baseline-prefixed keys, so the current and baseline values never mix.
         */
        public Unit getBaselineActualLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("BaselineActualLaborUnits");
        }

        public Unit getCumulativeBaselineActualLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("BaselineActualLaborUnits");
        }

        public Cost getBaselineActualLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselineActualLaborCost");
        }

        public Cost getCumulativeBaselineActualLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselineActualLaborCost");
        }

        public Unit getPlannedValueLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("PlannedValueLaborUnits");
        }

        public Unit getCumulativePlannedValueLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("PlannedValueLaborUnits");
        }

        public Unit getBaselinePlannedNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("BaselinePlannedNonLaborUnits");
        }

        public Unit getCumulativeBaselinePlannedNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("BaselinePlannedNonLaborUnits");
        }

        /**
         * Cost counterpart of EstimateToCompleteLaborUnits; note the key has no "Labor" part,
         * unlike the unit form.
         */
        public Cost getEstimateToCompleteCost() throws SpreadFieldNotFoundException {
            return this.getCost("EstimateToCompleteCost");
        }

        public Cost getCumulativeEstimateToCompleteCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("EstimateToCompleteCost");
        }

        /**
         * Baseline1 expense key, kept apart from BaselinePlannedExpenseCost; each getter keeps its
         * own literal.
         */
        public Cost getBaseline1PlannedExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1PlannedExpenseCost");
        }

        public Cost getCumulativeBaseline1PlannedExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1PlannedExpenseCost");
        }

        public Cost getBaselinePlannedTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselinePlannedTotalCost");
        }

        public Cost getCumulativeBaselinePlannedTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselinePlannedTotalCost");
        }

        /**
         * RemainingExpenseCost and RemainingLateExpenseCost further down are separate keys, so
         * each getter reads only its own field.
         */
        public Cost getRemainingExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingExpenseCost");
        }

        public Cost getCumulativeRemainingExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingExpenseCost");
        }

        public Cost getActualExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("ActualExpenseCost");
        }

        public Cost getCumulativeActualExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("ActualExpenseCost");
        }

        public Unit getRemainingLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("RemainingLaborUnits");
        }

        public Unit getCumulativeRemainingLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("RemainingLaborUnits");
        }

        /**
         * The RemainingLate keys that follow each sit beside a plain Remaining key of the same
         * category; each getter reads only its own key, so the two sets stay independent.
         */
        public Cost getRemainingLateNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLateNonLaborCost");
        }

        public Cost getCumulativeRemainingLateNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLateNonLaborCost");
        }

        public Cost getRemainingLateTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLateTotalCost");
        }

        public Cost getCumulativeRemainingLateTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLateTotalCost");
        }

        /**
         * Unit form of the RemainingLate nonlabor figure, read with getUnits like the other
         * "Units" keys.
         */
        public Unit getRemainingLateNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("RemainingLateNonLaborUnits");
        }

        public Unit getCumulativeRemainingLateNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("RemainingLateNonLaborUnits");
        }

        public Cost getRemainingLateLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLateLaborCost");
        }

        public Cost getCumulativeRemainingLateLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLateLaborCost");
        }

        public Cost getRemainingLateMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLateMaterialCost");
        }

        public Cost getCumulativeRemainingLateMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLateMaterialCost");
        }

        /**
         * The cumulative form below declares the same two exceptions as every other Cumulative
         * getter, so adding a field means adding both methods with matching throws clauses.
         */
        public Cost getRemainingLateExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("RemainingLateExpenseCost");
        }

        public Cost getCumulativeRemainingLateExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("RemainingLateExpenseCost");
        }

        public Unit getRemainingLateLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("RemainingLateLaborUnits");
        }

        public Unit getCumulativeRemainingLateLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("RemainingLateLaborUnits");
        }

        /**
         * BaselineActualExpenseCost completes the Baseline actual cost keys alongside the labor,
         * nonlabor, material and total ones above.
         */
        public Cost getBaselineActualExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("BaselineActualExpenseCost");
        }

        public Cost getCumulativeBaselineActualExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("BaselineActualExpenseCost");
        }

        /**
         * At-completion material and expense costs are separate keys from AtCompletionTotalCost,
         * which is read on its own rather than summed from them.
         */
        public Cost getAtCompletionMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("AtCompletionMaterialCost");
        }

        public Cost getCumulativeAtCompletionMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("AtCompletionMaterialCost");
        }

        public Cost getAtCompletionExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("AtCompletionExpenseCost");
        }

        public Cost getCumulativeAtCompletionExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("AtCompletionExpenseCost");
        }

        /**
         * Read from the spread like PlannedValueCost; any comparison between the two is left to
         * callers.
         */
        public Cost getEarnedValueCost() throws SpreadFieldNotFoundException {
            return this.getCost("EarnedValueCost");
        }

        public Cost getCumulativeEarnedValueCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("EarnedValueCost");
        }

        public Unit getActualNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("ActualNonLaborUnits");
        }

        public Unit getCumulativeActualNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("ActualNonLaborUnits");
        }

        /**
         * From here to the end the getters read Baseline1 actual figures, each under a
         * Baseline1Actual key that differs from its BaselineActual counterpart only by the digit.
         */
        public Unit getBaseline1ActualLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("Baseline1ActualLaborUnits");
        }

        public Unit getCumulativeBaseline1ActualLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("Baseline1ActualLaborUnits");
        }

        public Unit getBaseline1ActualNonLaborUnits() throws SpreadFieldNotFoundException {
            return this.getUnits("Baseline1ActualNonLaborUnits");
        }

        public Unit getCumulativeBaseline1ActualNonLaborUnits() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeUnits("Baseline1ActualNonLaborUnits");
        }

        /**
         * Cost form of the Baseline1 actual labor figure, read with getCost under its own key,
         * separate from Baseline1ActualLaborUnits above.
         */
        public Cost getBaseline1ActualLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1ActualLaborCost");
        }

        public Cost getCumulativeBaseline1ActualLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1ActualLaborCost");
        }

        public Cost getBaseline1ActualNonLaborCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1ActualNonLaborCost");
        }

        public Cost getCumulativeBaseline1ActualNonLaborCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1ActualNonLaborCost");
        }

        public Cost getBaseline1ActualMaterialCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1ActualMaterialCost");
        }

        public Cost getCumulativeBaseline1ActualMaterialCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1ActualMaterialCost");
        }

        public Cost getBaseline1ActualExpenseCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1ActualExpenseCost");
        }

        public Cost getCumulativeBaseline1ActualExpenseCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1ActualExpenseCost");
        }

        /**
         * Baseline1ActualTotalCost is stored as its own field, like the other totals, and is not
         * summed here from the Baseline1 actual labor, nonlabor, material and expense costs.
         */
        public Cost getBaseline1ActualTotalCost() throws SpreadFieldNotFoundException {
            return this.getCost("Baseline1ActualTotalCost");
        }

        /**
         * Last Cumulative getter; as with the others it shares its key literal with the plain
         * getter above, so both must change together if the field name changes.
         */
        public Cost getCumulativeBaseline1ActualTotalCost() throws SpreadFieldNotFoundException,
                SpreadCumulativeDataNotLoadedException {
            return this.getCumulativeCost("Baseline1ActualTotalCost");
        }
    }
}
