package com.pelsavia.bo.spread;

import com.pelsavia.bo.spread.SpreadFieldDef;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains the spreadable field definitions, allowing lookup
 * by field name.
 */
public class SpreadFieldRegistry
{
    /**
     * The map holds SpreadFieldInfo objects, filled through raw casts.
     */
    private static Map<String, SpreadFieldInfo> fieldsByName = new HashMap<String, SpreadFieldInfo>();
    /**
     * This array is built once, at the end of the static block. Later changes to the map are not
     * reflected in it.
     */
    private static String[] fieldNames = null;

    /**
     * Each key must equal the name passed to its SpreadFieldInfo. Value type 4003 is used for unit
     * quantities and 4002 for costs. Only 4002 makes getSpreadColumn return the cost column.
     * Entries made here have a null cost column, so getSpreadColumn returns null for them.
     */
    static
    {
        ((Map) fieldsByName).put("ActualLaborUnits",
                new SpreadFieldInfo("ActualLaborUnits", "act_work_qty", 4003));
        ((Map) fieldsByName).put("ActualNonlaborUnits",
                new SpreadFieldInfo("ActualNonlaborUnits", "act_equip_qty", 4003));
        ((Map) fieldsByName).put("AtCompletionLaborUnits",
                new SpreadFieldInfo("AtCompletionLaborUnits", "total_work_qty", 4003));
        ((Map) fieldsByName).put("AtCompletionNonlaborUnits",
                new SpreadFieldInfo("AtCompletionNonlaborUnits", "total_equip_qty", 4003));
        ((Map) fieldsByName).put("BaselinePlannedLaborUnits",
                new SpreadFieldInfo("BaselinePlannedLaborUnits", "base_work_qty", 4003));
        ((Map) fieldsByName).put("BaselinePlannedNonlaborUnits",
                new SpreadFieldInfo("BaselinePlannedNonlaborUnits", "base_equip_qty", 4003));
        ((Map) fieldsByName).put("RemainingLaborUnits",
                new SpreadFieldInfo("RemainingLaborUnits", "remain_work_qty", 4003));
        ((Map) fieldsByName).put("RemainingNonlaborUnits",
                new SpreadFieldInfo("RemainingNonlaborUnits", "remain_equip_qty", 4003));
        ((Map) fieldsByName).put("PlannedLaborUnits",
                new SpreadFieldInfo("PlannedLaborUnits", "target_work_qty", 4003));
        ((Map) fieldsByName).put("PlannedNonlaborUnits",
                new SpreadFieldInfo("PlannedNonlaborUnits", "target_equip_qty", 4003));

        ((Map) fieldsByName).put("ActualExpenseCost",
                new SpreadFieldInfo("ActualExpenseCost", "act_expense_cost", 4002));
        ((Map) fieldsByName).put("ActualLaborCost",
                new SpreadFieldInfo("ActualLaborCost", "act_work_cost", 4002));
        ((Map) fieldsByName).put("ActualNonlaborCost",
                new SpreadFieldInfo("ActualNonlaborCost", "act_equip_cost", 4002));
        ((Map) fieldsByName).put("ActualMaterialCost",
                new SpreadFieldInfo("ActualMaterialCost", "act_mat_cost", 4002));
        ((Map) fieldsByName).put("ActualTotalCost",
                new SpreadFieldInfo("ActualTotalCost", "act_cost", 4002));
        ((Map) fieldsByName).put("AtCompletionExpenseCost",
                new SpreadFieldInfo("AtCompletionExpenseCost", "total_expense_cost", 4002));
        ((Map) fieldsByName).put("AtCompletionLaborCost",
                new SpreadFieldInfo("AtCompletionLaborCost", "total_work_cost", 4002));
        ((Map) fieldsByName).put("AtCompletionNonlaborCost",
                new SpreadFieldInfo("AtCompletionNonlaborCost", "total_equip_cost", 4002));
        ((Map) fieldsByName).put("AtCompletionMaterialCost",
                new SpreadFieldInfo("AtCompletionMaterialCost", "total_mat_cost", 4002));
        ((Map) fieldsByName).put("AtCompletionTotalCost",
                new SpreadFieldInfo("AtCompletionTotalCost", "total_cost", 4002));
        ((Map) fieldsByName).put("BaselinePlannedExpenseCost",
                new SpreadFieldInfo("BaselinePlannedExpenseCost", "base_expense_cost", 4002));
        ((Map) fieldsByName).put("BaselinePlannedLaborCost",
                new SpreadFieldInfo("BaselinePlannedLaborCost", "base_work_cost", 4002));
        ((Map) fieldsByName).put("BaselinePlannedNonlaborCost",
                new SpreadFieldInfo("BaselinePlannedNonlaborCost", "base_equip_cost", 4002));
        ((Map) fieldsByName).put("BaselinePlannedMaterialCost",
                new SpreadFieldInfo("BaselinePlannedMaterialCost", "base_mat_cost", 4002));
        ((Map) fieldsByName).put("BaselinePlannedTotalCost",
                new SpreadFieldInfo("BaselinePlannedTotalCost", "base_cost", 4002));
        ((Map) fieldsByName).put("RemainingExpenseCost",
                new SpreadFieldInfo("RemainingExpenseCost", "remain_expense_cost", 4002));
        ((Map) fieldsByName).put("RemainingLaborCost",
                new SpreadFieldInfo("RemainingLaborCost", "remain_work_cost", 4002));
        ((Map) fieldsByName).put("RemainingNonlaborCost",
                new SpreadFieldInfo("RemainingNonlaborCost", "remain_equip_cost", 4002));
        ((Map) fieldsByName).put("RemainingMaterialCost",
                new SpreadFieldInfo("RemainingMaterialCost", "remain_mat_cost", 4002));
        ((Map) fieldsByName).put("RemainingTotalCost",
                new SpreadFieldInfo("RemainingTotalCost", "remain_cost", 4002));
        ((Map) fieldsByName).put("PlannedExpenseCost",
                new SpreadFieldInfo("PlannedExpenseCost", "target_expense_cost", 4002));
        ((Map) fieldsByName).put("PlannedLaborCost",
                new SpreadFieldInfo("PlannedLaborCost", "target_work_cost", 4002));
        ((Map) fieldsByName).put("PlannedNonlaborCost",
                new SpreadFieldInfo("PlannedNonlaborCost", "target_equip_cost", 4002));
        ((Map) fieldsByName).put("PlannedMaterialCost",
                new SpreadFieldInfo("PlannedMaterialCost", "target_mat_cost", 4002));
        ((Map) fieldsByName).put("PlannedTotalCost",
                new SpreadFieldInfo("PlannedTotalCost", "target_cost", 4002));
        ((Map) fieldsByName).put("ActualCost",
                new SpreadFieldInfo("ActualCost", "ACWP", 4002));
        ((Map) fieldsByName).put("EarnedValueCost",
                new SpreadFieldInfo("EarnedValueCost", "BCWP", 4002));

        ((Map) fieldsByName).put("EarnedValueLaborUnits",
                new SpreadFieldInfo("EarnedValueLaborUnits", "perfm_work_qty", 4003));

        ((Map) fieldsByName).put("EstimateAtCompletionCost",
                new SpreadFieldInfo("EstimateAtCompletionCost", "EAC", 4002));
        ((Map) fieldsByName).put("EstimateAtCompletionLaborUnits",
                new SpreadFieldInfo("EstimateAtCompletionLaborUnits", "eac_work", 4003));
        ((Map) fieldsByName).put("EstimateToCompleteCost",
                new SpreadFieldInfo("EstimateToCompleteCost", "ETC", 4002));
        ((Map) fieldsByName).put("EstimateToCompleteLaborUnits",
                new SpreadFieldInfo("EstimateToCompleteLaborUnits", "etc_work_qty", 4003));
        ((Map) fieldsByName).put("PlannedValueCost",
                new SpreadFieldInfo("PlannedValueCost", "BCWS", 4002));
        ((Map) fieldsByName).put("PlannedValueLaborUnits",
                new SpreadFieldInfo("PlannedValueLaborUnits", "sched_work_qty", 4003));

        // The array is sized after all entries are in, so it holds exactly one slot per key.
        fieldNames = new String[fieldsByName.size()];

        // HashMap iteration order is unspecified. The order of the names is therefore arbitrary
        // and must not be relied on.
        int i = 0;
        for (String key : fieldsByName.keySet())
        {
            fieldNames[i++] = key;
        }
    }

    /**
     * Looks up a field name.
     * @param fieldId The field identifier.
     * @return The field information, or null if not found.
     */
    public static SpreadFieldInfo getFieldInfo(String fieldId)
    {
        // A null fieldId throws a NullPointerException from intern(). An unknown name returns
        // null.
        return fieldsByName.get(fieldId.intern());
    }

    /**
     * Returns a list of spreadable field names.
     */
    public static String[] getFieldNames()
    {
        // This is the shared array itself, so a caller that writes into it changes the result for
        // every other caller.
        return fieldNames;
    }

}
