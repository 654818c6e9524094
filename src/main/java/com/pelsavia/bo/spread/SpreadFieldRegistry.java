/*
 * Builds a fixed, class-wide table of spreadable fields and answers lookups against it. A static
 * initializer runs once, when the class loads. It puts one SpreadFieldInfo per field name into a
 * HashMap, each pairing the name with a database column and a value type of UNIT or COST, and then
 * copies the map's keys into an array. getFieldInfo reads the map by name and getFieldNames hands
 * back that array, and the class keeps no instance state.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.common.bo.FieldType;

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
     * Stays null until the static initializer fills it, then holds one entry per map key;
     * getFieldNames returns this same array object, so every caller works with one shared
     * instance.
     */
    private static String[] fieldNames = null;

    /**
     * Each key must equal the name passed to its SpreadFieldInfo. Value type UNIT is used for unit
     * quantities and COST for costs. Only COST makes getSpreadColumn return the cost column.
     * Entries made here have a null cost column, so getSpreadColumn returns null for them.
     */
    static
    {
        ((Map) fieldsByName).put("ActualLaborUnits",
                new SpreadFieldInfo("ActualLaborUnits", "act_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("ActualNonlaborUnits",
                new SpreadFieldInfo("ActualNonlaborUnits", "act_equip_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("AtCompletionLaborUnits",
                new SpreadFieldInfo("AtCompletionLaborUnits", "total_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("AtCompletionNonlaborUnits",
                new SpreadFieldInfo("AtCompletionNonlaborUnits", "total_equip_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("BaselinePlannedLaborUnits",
                new SpreadFieldInfo("BaselinePlannedLaborUnits", "base_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("BaselinePlannedNonlaborUnits",
                new SpreadFieldInfo("BaselinePlannedNonlaborUnits", "base_equip_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("RemainingLaborUnits",
                new SpreadFieldInfo("RemainingLaborUnits", "remain_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("RemainingNonlaborUnits",
                new SpreadFieldInfo("RemainingNonlaborUnits", "remain_equip_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("PlannedLaborUnits",
                new SpreadFieldInfo("PlannedLaborUnits", "target_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("PlannedNonlaborUnits",
                new SpreadFieldInfo("PlannedNonlaborUnits", "target_equip_qty", FieldType.UNIT));

        ((Map) fieldsByName).put("ActualExpenseCost",
                new SpreadFieldInfo("ActualExpenseCost", "act_expense_cost", FieldType.COST));
        ((Map) fieldsByName).put("ActualLaborCost",
                new SpreadFieldInfo("ActualLaborCost", "act_work_cost", FieldType.COST));
        ((Map) fieldsByName).put("ActualNonlaborCost",
                new SpreadFieldInfo("ActualNonlaborCost", "act_equip_cost", FieldType.COST));
        ((Map) fieldsByName).put("ActualMaterialCost",
                new SpreadFieldInfo("ActualMaterialCost", "act_mat_cost", FieldType.COST));
        ((Map) fieldsByName).put("ActualTotalCost",
                new SpreadFieldInfo("ActualTotalCost", "act_cost", FieldType.COST));
        ((Map) fieldsByName).put("AtCompletionExpenseCost",
                new SpreadFieldInfo("AtCompletionExpenseCost", "total_expense_cost", FieldType.COST));
        ((Map) fieldsByName).put("AtCompletionLaborCost",
                new SpreadFieldInfo("AtCompletionLaborCost", "total_work_cost", FieldType.COST));
        ((Map) fieldsByName).put("AtCompletionNonlaborCost",
                new SpreadFieldInfo("AtCompletionNonlaborCost", "total_equip_cost", FieldType.COST));
        ((Map) fieldsByName).put("AtCompletionMaterialCost",
                new SpreadFieldInfo("AtCompletionMaterialCost", "total_mat_cost", FieldType.COST));
        ((Map) fieldsByName).put("AtCompletionTotalCost",
                new SpreadFieldInfo("AtCompletionTotalCost", "total_cost", FieldType.COST));
        ((Map) fieldsByName).put("BaselinePlannedExpenseCost",
                new SpreadFieldInfo("BaselinePlannedExpenseCost", "base_expense_cost", FieldType.COST));
        ((Map) fieldsByName).put("BaselinePlannedLaborCost",
                new SpreadFieldInfo("BaselinePlannedLaborCost", "base_work_cost", FieldType.COST));
        ((Map) fieldsByName).put("BaselinePlannedNonlaborCost",
                new SpreadFieldInfo("BaselinePlannedNonlaborCost", "base_equip_cost", FieldType.COST));
        ((Map) fieldsByName).put("BaselinePlannedMaterialCost",
                new SpreadFieldInfo("BaselinePlannedMaterialCost", "base_mat_cost", FieldType.COST));
        ((Map) fieldsByName).put("BaselinePlannedTotalCost",
                new SpreadFieldInfo("BaselinePlannedTotalCost", "base_cost", FieldType.COST));
        ((Map) fieldsByName).put("RemainingExpenseCost",
                new SpreadFieldInfo("RemainingExpenseCost", "remain_expense_cost", FieldType.COST));
        ((Map) fieldsByName).put("RemainingLaborCost",
                new SpreadFieldInfo("RemainingLaborCost", "remain_work_cost", FieldType.COST));
        ((Map) fieldsByName).put("RemainingNonlaborCost",
                new SpreadFieldInfo("RemainingNonlaborCost", "remain_equip_cost", FieldType.COST));
        ((Map) fieldsByName).put("RemainingMaterialCost",
                new SpreadFieldInfo("RemainingMaterialCost", "remain_mat_cost", FieldType.COST));
        ((Map) fieldsByName).put("RemainingTotalCost",
                new SpreadFieldInfo("RemainingTotalCost", "remain_cost", FieldType.COST));
        ((Map) fieldsByName).put("PlannedExpenseCost",
                new SpreadFieldInfo("PlannedExpenseCost", "target_expense_cost", FieldType.COST));
        ((Map) fieldsByName).put("PlannedLaborCost",
                new SpreadFieldInfo("PlannedLaborCost", "target_work_cost", FieldType.COST));
        ((Map) fieldsByName).put("PlannedNonlaborCost",
                new SpreadFieldInfo("PlannedNonlaborCost", "target_equip_cost", FieldType.COST));
        ((Map) fieldsByName).put("PlannedMaterialCost",
                new SpreadFieldInfo("PlannedMaterialCost", "target_mat_cost", FieldType.COST));
        ((Map) fieldsByName).put("PlannedTotalCost",
                new SpreadFieldInfo("PlannedTotalCost", "target_cost", FieldType.COST));
        ((Map) fieldsByName).put("ActualCost",
                new SpreadFieldInfo("ActualCost", "ACWP", FieldType.COST));
        ((Map) fieldsByName).put("EarnedValueCost",
                new SpreadFieldInfo("EarnedValueCost", "BCWP", FieldType.COST));

        ((Map) fieldsByName).put("EarnedValueLaborUnits",
                new SpreadFieldInfo("EarnedValueLaborUnits", "perfm_work_qty", FieldType.UNIT));

        ((Map) fieldsByName).put("EstimateAtCompletionCost",
                new SpreadFieldInfo("EstimateAtCompletionCost", "EAC", FieldType.COST));
        ((Map) fieldsByName).put("EstimateAtCompletionLaborUnits",
                new SpreadFieldInfo("EstimateAtCompletionLaborUnits", "eac_work", FieldType.UNIT));
        ((Map) fieldsByName).put("EstimateToCompleteCost",
                new SpreadFieldInfo("EstimateToCompleteCost", "ETC", FieldType.COST));
        ((Map) fieldsByName).put("EstimateToCompleteLaborUnits",
                new SpreadFieldInfo("EstimateToCompleteLaborUnits", "etc_work_qty", FieldType.UNIT));
        ((Map) fieldsByName).put("PlannedValueCost",
                new SpreadFieldInfo("PlannedValueCost", "BCWS", FieldType.COST));
        ((Map) fieldsByName).put("PlannedValueLaborUnits",
                new SpreadFieldInfo("PlannedValueLaborUnits", "sched_work_qty", FieldType.UNIT));

        // Sized only after every put has run, so it matches the number of distinct keys, 44 here;
        // a repeated key would replace the earlier entry and shrink this count rather than add a
        // slot.
        fieldNames = new String[fieldsByName.size()];

        // Index into fieldNames; keySet holds exactly size() keys, so it finishes at
        // fieldNames.length and never runs past the end.
        int i = 0;
        // HashMap iteration order is unspecified, so the resulting names follow neither the put
        // order nor alphabetical order; a caller that needs a stable order has to sort a copy
        // itself.
        for (String key : fieldsByName.keySet())
        {
            // The post-increment stores at the current index before advancing, so the first key
            // visited lands in slot 0 and the last in slot 43.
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
        // Matching is exact and case-sensitive: "ActualTotalCost" yields the entry whose column is
        // act_cost with value type COST, while "actualTotalCost" or any unregistered name yields
        // null. The map compares keys with equals, so the interned string finds the same entry the
        // original would; a null fieldId throws NullPointerException at the intern call before the
        // map is reached.
        return fieldsByName.get(fieldId.intern());
    }

    /**
     * Returns a list of spreadable field names.
     */
    public static String[] getFieldNames()
    {
        // Returns the array built at class load without copying it, so an element that one caller
        // overwrites stays changed for every later caller.
        return fieldNames;
    }

}
