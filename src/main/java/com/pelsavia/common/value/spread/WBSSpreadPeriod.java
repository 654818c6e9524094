package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

/**
 * Interface for WBS spread period objects. @see SpreadPeriod Provides support
 * for WBS-only fields.
 */
public interface WBSSpreadPeriod extends SpreadPeriod
{
    /**
     * Get the actual labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getActualLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeActualLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getActualNonlaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeActualNonlaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getAtCompletionLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeAtCompletionLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getAtCompletionNonlaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeAtCompletionNonlaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getBaselinePlannedLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeBaselinePlannedLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getBaselinePlannedNonlaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeBaselinePlannedNonlaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getRemainingLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeRemainingLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getRemainingNonlaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeRemainingNonlaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getPlannedLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativePlannedLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getPlannedNonlaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned nonlabor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativePlannedNonlaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualExpenseCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualExpenseCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualLaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualLaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualNonlaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualNonlaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualMaterialCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualMaterialCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualTotalCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualTotalCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getAtCompletionExpenseCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeAtCompletionExpenseCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getAtCompletionLaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeAtCompletionLaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getAtCompletionNonlaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeAtCompletionNonlaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getAtCompletionMaterialCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeAtCompletionMaterialCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the at completion total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getAtCompletionTotalCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative at completion total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeAtCompletionTotalCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getBaselinePlannedExpenseCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeBaselinePlannedExpenseCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getBaselinePlannedLaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeBaselinePlannedLaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getBaselinePlannedNonlaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeBaselinePlannedNonlaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getBaselinePlannedMaterialCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeBaselinePlannedMaterialCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the baseline planned total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getBaselinePlannedTotalCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative baseline planned total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeBaselinePlannedTotalCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getRemainingExpenseCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeRemainingExpenseCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getRemainingLaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeRemainingLaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getRemainingNonlaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeRemainingNonlaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getRemainingMaterialCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeRemainingMaterialCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the remaining total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getRemainingTotalCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative remaining total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeRemainingTotalCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedExpenseCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned expense cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedExpenseCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedLaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned labor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedLaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedNonlaborCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned nonlabor cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedNonlaborCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedMaterialCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned material cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedMaterialCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedTotalCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned total cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedTotalCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the actual cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getActualCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative actual cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeActualCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the earned value cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getEarnedValueCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative earned value cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeEarnedValueCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the earned value labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getEarnedValueLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative earned value labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeEarnedValueLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the estimate at completion cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getEstimateAtCompletionCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative estimate at completion cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeEstimateAtCompletionCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the estimate at completion labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getEstimateAtCompletionLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative estimate at completion labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeEstimateAtCompletionLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the estimate to complete cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getEstimateToCompleteCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative estimate to complete cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativeEstimateToCompleteCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the estimate to complete labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getEstimateToCompleteLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative estimate to complete labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativeEstimateToCompleteLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned value cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getPlannedValueCost()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned value cost for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Cost getCumulativePlannedValueCost()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

    /**
     * Get the planned value labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getPlannedValueLaborUnits()
        throws SpreadFieldNotFoundException;

    /**
     * Get the cumulative planned value labor units for the period.
     *
     * @return The field value for the period.
     * @exception SpreadCumulativeDataNotLoadedException if the cumulative data
     *  is not loaded.
     * @exception SpreadFieldNotFoundException if the field has not been defined.
     */
    public Unit getCumulativePlannedValueLaborUnits()
        throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
}
