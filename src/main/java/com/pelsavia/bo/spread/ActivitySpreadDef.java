/*
 * Builds, once at class initialization, a static registry of spread field definitions keyed by
 * field name, plus three smaller alternative maps and two standalone definitions. The constructor
 * form used for each SpreadFieldDef sets its kind: a resource-typed field for one target and
 * resource type, a staff-wide field that reads a named field under a given target, or a SUM field
 * that lists the keys of other definitions it combines. The static block fills spreadFieldDefs
 * first, then copies its keys into spreadFields, then fills the other maps. Entries added after
 * that copy never reach the array. Callers read through findSpreadFieldDef and the getters, which
 * return the stored objects themselves.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.ResourceType;

import java.util.Iterator;

public class ActivitySpreadDef {
    /**
     * Main registry, keyed by the first constructor argument; findSpreadFieldDef and spreadFields
     * both read from it. A second put with an existing key would silently replace the earlier
     * definition, since HashMap keeps one value per key.
     */
    private static java.util.Map<String, SpreadFieldDef> spreadFieldDefs = new java.util.HashMap<>();
    /**
     * Holds alternative definitions for four planned labor and nonlabor fields, each reading the
     * same-named field with the AT_COMPLETION target. Its keys are the same as in
     * atCompletionValueOverCurrentDatesFieldMap, so a caller can pick either map without changing
     * names.
     */
    private static java.util.Map<String, SpreadFieldDef> budgetedValueOverCurrentDatesFieldMap = new java.util.HashMap<>();
    /**
     * Has the same four keys as the budgeted map, but each definition reads the matching
     * AtCompletion field instead; for example, key PlannedLaborCost reads AtCompletionLaborCost.
     */
    private static java.util.Map<String, SpreadFieldDef> atCompletionValueOverCurrentDatesFieldMap = new java.util.HashMap<>();
    /**
     * Holds REMAINING-target versions of the two estimate-to-complete fields, which are SUM fields
     * in spreadFieldDefs under the same keys.
     */
    private static java.util.Map<String, SpreadFieldDef> etcRecalcFieldMap = new java.util.HashMap<>();
    /**
     * Stays null until the static block runs; after that it holds one entry per key that
     * spreadFieldDefs had when the array was built.
     */
    private static String[] spreadFields = null;
    /**
     * Baseline1 counterpart of the PlannedValueLaborUnits entry. It is kept outside every map
     * because its name equals that entry's key and a put would replace the entry.
     */
    public static SpreadFieldDef BL1PlannedValueLaborUnits;
    /**
     * Baseline1 counterpart of the PlannedValueCost entry. It has the same name but sums the four
     * Baseline1 planned cost keys instead of the Baseline ones, and is kept outside the maps for
     * the same reason.
     */
    public static SpreadFieldDef BL1PlannedValueCost;

    /**
     * Returns the main-registry definition for a field name, or null when the name is not a key. A
     * null argument throws NullPointerException at the intern call, before any lookup.
     */
    public static SpreadFieldDef findSpreadFieldDef(String sSpreadFieldName)
    {
        // Interning does not change which entry is found, because HashMap compares keys with
        // hashCode and equals.
        return spreadFieldDefs.get(sSpreadFieldName.intern());
    }

    /**
     * Returns the stored map itself, not a copy, so any change a caller makes is seen by every
     * later caller.
     */
    public static java.util.Map<String, SpreadFieldDef> getBudgetedValueOverCurrentDatesFieldMap()
    {
        return budgetedValueOverCurrentDatesFieldMap;
    }

    /**
     * Like the budgeted getter, this returns the live map; the keys are the same but each
     * definition points at an AtCompletion field.
     */
    public static java.util.Map<String, SpreadFieldDef> getAtCompletionValueOverCurrentDatesFieldMap()
    {
        return atCompletionValueOverCurrentDatesFieldMap;
    }

    /**
     * Returns the live map of REMAINING-target estimate-to-complete definitions. These are
     * separate objects from the SUM definitions under the same keys in spreadFieldDefs.
     */
    public static java.util.Map<String, SpreadFieldDef> getETCRecalcFieldMap()
    {
        return etcRecalcFieldMap;
    }

    /**
     * Returns the stored array, not a copy. Its order follows HashMap iteration, so it is neither
     * alphabetical nor the order of the puts in the static block.
     */
    public static String[] getSpreadFields()
    {
        return spreadFields;
    }

    static {
        // Resource-typed form: key, source field, a name shared by the Labor and NonLabor variants
        // of one target (here PlannedUnits), field type, target and resource type. For these
        // entries the key and the source field are equal.
        spreadFieldDefs.put("PlannedLaborUnits", new SpreadFieldDef("PlannedLaborUnits", "PlannedLaborUnits", "PlannedUnits", FieldType.UNIT, SpreadTarget.PLANNED, ResourceType.LABOR));
        spreadFieldDefs.put("PlannedNonLaborUnits", new SpreadFieldDef("PlannedNonLaborUnits", "PlannedNonLaborUnits", "PlannedUnits", FieldType.UNIT, SpreadTarget.PLANNED, ResourceType.NONLABOR));
        spreadFieldDefs.put("ActualLaborUnits", new SpreadFieldDef("ActualLaborUnits", "ActualLaborUnits", "ActualUnits", FieldType.UNIT, SpreadTarget.ACTUAL, ResourceType.LABOR));
        spreadFieldDefs.put("ActualNonLaborUnits", new SpreadFieldDef("ActualNonLaborUnits", "ActualNonLaborUnits", "ActualUnits", FieldType.UNIT, SpreadTarget.ACTUAL, ResourceType.NONLABOR));
        spreadFieldDefs.put("RemainingLaborUnits", new SpreadFieldDef("RemainingLaborUnits", "RemainingLaborUnits", "RemainingUnits", FieldType.UNIT, SpreadTarget.REMAINING, ResourceType.LABOR));
        spreadFieldDefs.put("RemainingNonLaborUnits", new SpreadFieldDef("RemainingNonLaborUnits", "RemainingNonLaborUnits", "RemainingUnits", FieldType.UNIT, SpreadTarget.REMAINING, ResourceType.NONLABOR));
        spreadFieldDefs.put("RemainingLateLaborUnits", new SpreadFieldDef("RemainingLateLaborUnits", "RemainingLateLaborUnits", "RemainingLateUnits", FieldType.UNIT, SpreadTarget.REMAINING_LATE, ResourceType.LABOR));
        spreadFieldDefs.put("RemainingLateNonLaborUnits", new SpreadFieldDef("RemainingLateNonLaborUnits", "RemainingLateNonLaborUnits", "RemainingLateUnits", FieldType.UNIT, SpreadTarget.REMAINING_LATE, ResourceType.NONLABOR));
        // SUM form: the trailing array lists keys of other entries in this map.
        // AtCompletionLaborUnits, for example, combines ActualLaborUnits and RemainingLaborUnits,
        // which are defined above with targets ACTUAL and REMAINING.
        spreadFieldDefs.put("AtCompletionLaborUnits", new SpreadFieldDef("AtCompletionLaborUnits", "AtCompletionLaborUnits", FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualLaborUnits", "RemainingLaborUnits"}));
        spreadFieldDefs.put("AtCompletionNonLaborUnits", new SpreadFieldDef("AtCompletionNonLaborUnits", "AtCompletionNonLaborUnits", FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualNonLaborUnits", "RemainingNonLaborUnits"}));
        // Staff-wide form, which takes SpreadStaff.BOTH instead of a resource type. The second
        // argument names the field read, so BaselinePlannedLaborUnits and
        // Baseline1PlannedLaborUnits both read PlannedLaborUnits and differ only in target,
        // BASELINE versus BASELINE1.
        spreadFieldDefs.put("BaselinePlannedLaborUnits", new SpreadFieldDef("BaselinePlannedLaborUnits", "PlannedLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselinePlannedNonLaborUnits", new SpreadFieldDef("BaselinePlannedNonLaborUnits", "PlannedNonLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselineActualLaborUnits", new SpreadFieldDef("BaselineActualLaborUnits", "ActualLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselineActualNonLaborUnits", new SpreadFieldDef("BaselineActualNonLaborUnits", "ActualNonLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1PlannedLaborUnits", new SpreadFieldDef("Baseline1PlannedLaborUnits", "PlannedLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1PlannedNonLaborUnits", new SpreadFieldDef("Baseline1PlannedNonLaborUnits", "PlannedNonLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1ActualLaborUnits", new SpreadFieldDef("Baseline1ActualLaborUnits", "ActualLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1ActualNonLaborUnits", new SpreadFieldDef("Baseline1ActualNonLaborUnits", "ActualNonLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        // Earned value entries read their own named field with target ACTUAL rather than summing
        // parts.
        spreadFieldDefs.put("EarnedValueCost", new SpreadFieldDef("EarnedValueCost", "EarnedValueCost", FieldType.COST, SpreadTarget.ACTUAL, SpreadStaff.BOTH));
        spreadFieldDefs.put("EarnedValueLaborUnits", new SpreadFieldDef("EarnedValueLaborUnits", "EarnedValueLaborUnits", FieldType.UNIT, SpreadTarget.ACTUAL, SpreadStaff.BOTH));
        // The second argument, EstimateToComplete, differs from the key, and findSpreadFieldDef
        // matches only the key, so callers must ask for EstimateToCompleteCost. The four parts are
        // the remaining cost entries registered further down.
        spreadFieldDefs.put("EstimateToCompleteCost", new SpreadFieldDef("EstimateToCompleteCost", "EstimateToComplete", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"RemainingLaborCost", "RemainingNonLaborCost", "RemainingMaterialCost", "RemainingExpenseCost"}));
        // This SUM has a single part, so it covers only RemainingLaborUnits, but under a SUM
        // target.
        spreadFieldDefs.put("EstimateToCompleteLaborUnits", new SpreadFieldDef("EstimateToCompleteLaborUnits", "EstimateToCompletionLaborUnits", FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"RemainingLaborUnits"}));

        // Sums the four BaselinePlanned cost entries, each of which reads a planned cost field
        // under the BASELINE target.
        spreadFieldDefs.put("PlannedValueCost", new SpreadFieldDef("PlannedValueCost", "PlannedValueCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"BaselinePlannedLaborCost", "BaselinePlannedNonLaborCost", "BaselinePlannedMaterialCost", "BaselinePlannedExpenseCost"}));
        // Has the same source and target as BaselinePlannedLaborUnits, registered under another
        // key.
        spreadFieldDefs.put("PlannedValueLaborUnits", new SpreadFieldDef("PlannedValueLaborUnits", "PlannedLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE, SpreadStaff.BOTH));

        // Sums the same four actual cost keys as ActualTotalCost, under a different key.
        spreadFieldDefs.put("ActualCost", new SpreadFieldDef("ActualCost", "ActualCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualLaborCost", "ActualNonLaborCost", "ActualMaterialCost", "ActualExpenseCost"}));
        // Nested SUM: both parts are SUM entries themselves. Expanded, it covers the four actual
        // costs plus the four remaining costs, eight resource entries in all.
        spreadFieldDefs.put("EstimateAtCompletionCost", new SpreadFieldDef("EstimateAtCompletionCost", "EstimateAtCompletionCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualCost", "EstimateToCompleteCost"}));
        // Also nested: EstimateToCompleteLaborUnits holds only RemainingLaborUnits, so this
        // expands to the same two parts as AtCompletionLaborUnits.
        spreadFieldDefs.put("EstimateAtCompletionLaborUnits", new SpreadFieldDef("EstimateAtCompletionLaborUnits", "EstimateAtCompletionLaborUnits", FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualLaborUnits", "EstimateToCompleteLaborUnits"}));

        // RESOURCES
        spreadFieldDefs.put("PlannedLaborCost", new SpreadFieldDef("PlannedLaborCost", "PlannedLaborCost", "PlannedCost", FieldType.COST, SpreadTarget.PLANNED, ResourceType.LABOR));
        // Cost entries repeat the unit pattern across four resource kinds; every planned cost
        // entry shares the third argument PlannedCost.
        spreadFieldDefs.put("PlannedNonLaborCost", new SpreadFieldDef("PlannedNonLaborCost", "PlannedNonLaborCost", "PlannedCost", FieldType.COST, SpreadTarget.PLANNED, ResourceType.NONLABOR));
        spreadFieldDefs.put("PlannedMaterialCost", new SpreadFieldDef("PlannedMaterialCost", "PlannedMaterialCost", "PlannedCost", FieldType.COST, SpreadTarget.PLANNED, ResourceType.MATERIAL));
        // Expense entries pass ResourceType.NULL where the other three kinds pass LABOR, NONLABOR
        // or MATERIAL.
        spreadFieldDefs.put("PlannedExpenseCost", new SpreadFieldDef("PlannedExpenseCost", "PlannedExpenseCost", "PlannedCost", FieldType.COST, SpreadTarget.PLANNED, ResourceType.NULL));
        spreadFieldDefs.put("ActualLaborCost", new SpreadFieldDef("ActualLaborCost", "ActualLaborCost", "ActualCost", FieldType.COST, SpreadTarget.ACTUAL, ResourceType.LABOR));
        spreadFieldDefs.put("ActualNonLaborCost", new SpreadFieldDef("ActualNonLaborCost", "ActualNonLaborCost", "ActualCost", FieldType.COST, SpreadTarget.ACTUAL, ResourceType.NONLABOR));
        spreadFieldDefs.put("ActualMaterialCost", new SpreadFieldDef("ActualMaterialCost", "ActualMaterialCost", "ActualCost", FieldType.COST, SpreadTarget.ACTUAL, ResourceType.MATERIAL));
        spreadFieldDefs.put("ActualExpenseCost", new SpreadFieldDef("ActualExpenseCost", "ActualExpenseCost", "ActualCost", FieldType.COST, SpreadTarget.ACTUAL, ResourceType.NULL));
        spreadFieldDefs.put("RemainingLaborCost", new SpreadFieldDef("RemainingLaborCost", "RemainingLaborCost", "RemainingCost", FieldType.COST, SpreadTarget.REMAINING, ResourceType.LABOR));
        spreadFieldDefs.put("RemainingNonLaborCost", new SpreadFieldDef("RemainingNonLaborCost", "RemainingNonLaborCost", "RemainingCost", FieldType.COST, SpreadTarget.REMAINING, ResourceType.NONLABOR));
        spreadFieldDefs.put("RemainingMaterialCost", new SpreadFieldDef("RemainingMaterialCost", "RemainingMaterialCost", "RemainingCost", FieldType.COST, SpreadTarget.REMAINING, ResourceType.MATERIAL));
        spreadFieldDefs.put("RemainingExpenseCost", new SpreadFieldDef("RemainingExpenseCost", "RemainingExpenseCost", "RemainingCost", FieldType.COST, SpreadTarget.REMAINING, ResourceType.NULL));
        spreadFieldDefs.put("RemainingLateLaborCost", new SpreadFieldDef("RemainingLateLaborCost", "RemainingLateLaborCost", "RemainingLateCost", FieldType.COST, SpreadTarget.REMAINING_LATE, ResourceType.LABOR));
        spreadFieldDefs.put("RemainingLateNonLaborCost", new SpreadFieldDef("RemainingLateNonLaborCost", "RemainingLateNonLaborCost", "RemainingLateCost", FieldType.COST, SpreadTarget.REMAINING_LATE, ResourceType.NONLABOR));
        spreadFieldDefs.put("RemainingLateMaterialCost", new SpreadFieldDef("RemainingLateMaterialCost", "RemainingLateMaterialCost", "RemainingLateCost", FieldType.COST, SpreadTarget.REMAINING_LATE, ResourceType.MATERIAL));
        spreadFieldDefs.put("RemainingLateExpenseCost", new SpreadFieldDef("RemainingLateExpenseCost", "RemainingLateExpenseCost", "RemainingCost", FieldType.COST, SpreadTarget.REMAINING_LATE, ResourceType.NULL));
        spreadFieldDefs.put("BaselinePlannedLaborCost", new SpreadFieldDef("BaselinePlannedLaborCost", "PlannedLaborCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselinePlannedNonLaborCost", new SpreadFieldDef("BaselinePlannedNonLaborCost", "PlannedNonLaborCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselinePlannedMaterialCost", new SpreadFieldDef("BaselinePlannedMaterialCost", "PlannedMaterialCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        // Baseline expense entries use the resource-typed form, with ResourceType.NULL and a third
        // argument, while the other Baseline cost entries use SpreadStaff.BOTH. The Baseline1
        // expense entries below are split the same way.
        spreadFieldDefs.put("BaselinePlannedExpenseCost", new SpreadFieldDef("BaselinePlannedExpenseCost", "PlannedExpenseCost", "PlannedCost", FieldType.COST, SpreadTarget.BASELINE, ResourceType.NULL));
        spreadFieldDefs.put("BaselineActualLaborCost", new SpreadFieldDef("BaselineActualLaborCost", "ActualLaborCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselineActualNonLaborCost", new SpreadFieldDef("BaselineActualNonLaborCost", "ActualNonLaborCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselineActualMaterialCost", new SpreadFieldDef("BaselineActualMaterialCost", "ActualMaterialCost", FieldType.COST, SpreadTarget.BASELINE, SpreadStaff.BOTH));
        spreadFieldDefs.put("BaselineActualExpenseCost", new SpreadFieldDef("BaselineActualExpenseCost", "ActualExpenseCost", "ActualCost", FieldType.COST, SpreadTarget.BASELINE, ResourceType.NULL));
        spreadFieldDefs.put("Baseline1PlannedLaborCost", new SpreadFieldDef("Baseline1PlannedLaborCost", "PlannedLaborCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1PlannedNonLaborCost", new SpreadFieldDef("Baseline1PlannedNonLaborCost", "PlannedNonLaborCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1PlannedMaterialCost", new SpreadFieldDef("Baseline1PlannedMaterialCost", "PlannedMaterialCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1PlannedExpenseCost", new SpreadFieldDef("Baseline1PlannedExpenseCost", "PlannedExpenseCost", "PlannedCost", FieldType.COST, SpreadTarget.BASELINE1, ResourceType.NULL));
        spreadFieldDefs.put("Baseline1ActualLaborCost", new SpreadFieldDef("Baseline1ActualLaborCost", "ActualLaborCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1ActualNonLaborCost", new SpreadFieldDef("Baseline1ActualNonLaborCost", "ActualNonLaborCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1ActualMaterialCost", new SpreadFieldDef("Baseline1ActualMaterialCost", "ActualMaterialCost", FieldType.COST, SpreadTarget.BASELINE1, SpreadStaff.BOTH));
        spreadFieldDefs.put("Baseline1ActualExpenseCost", new SpreadFieldDef("Baseline1ActualExpenseCost", "ActualExpenseCost", "ActualCost", FieldType.COST, SpreadTarget.BASELINE1, ResourceType.NULL));
        // Each AtCompletion cost entry pairs the Actual and Remaining entries of one resource
        // kind, giving four two-part sums.
        spreadFieldDefs.put("AtCompletionLaborCost", new SpreadFieldDef("AtCompletionLaborCost", "AtCompletionLaborCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualLaborCost", "RemainingLaborCost"}));
        spreadFieldDefs.put("AtCompletionNonLaborCost", new SpreadFieldDef("AtCompletionNonLaborCost", "AtCompletionNonLaborCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualNonLaborCost", "RemainingNonLaborCost"}));
        spreadFieldDefs.put("AtCompletionMaterialCost", new SpreadFieldDef("AtCompletionMaterialCost", "AtCompletionMaterialCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualMaterialCost", "RemainingMaterialCost"}));
        spreadFieldDefs.put("AtCompletionExpenseCost", new SpreadFieldDef("AtCompletionExpenseCost", "AtCompletionExpenseCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualExpenseCost", "RemainingExpenseCost"}));
        // Each total cost entry sums the four resource-kind entries of one target; for example,
        // PlannedTotalCost covers planned labor, nonlabor, material and expense.
        spreadFieldDefs.put("PlannedTotalCost", new SpreadFieldDef("PlannedTotalCost", "PlannedTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"PlannedLaborCost", "PlannedNonLaborCost", "PlannedMaterialCost", "PlannedExpenseCost"}));
        spreadFieldDefs.put("ActualTotalCost", new SpreadFieldDef("ActualTotalCost", "ActualTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"ActualLaborCost", "ActualNonLaborCost", "ActualMaterialCost", "ActualExpenseCost"}));
        spreadFieldDefs.put("RemainingTotalCost", new SpreadFieldDef("RemainingTotalCost", "RemainingTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"RemainingLaborCost", "RemainingNonLaborCost", "RemainingMaterialCost", "RemainingExpenseCost"}));
        spreadFieldDefs.put("RemainingLateTotalCost", new SpreadFieldDef("RemainingLateTotalCost", "RemainingLateTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"RemainingLateLaborCost", "RemainingLateNonLaborCost", "RemainingLateMaterialCost", "RemainingLateExpenseCost"}));
        // Two levels deep: each part is a two-part AtCompletion sum, so the total expands to eight
        // Actual and Remaining cost entries.
        spreadFieldDefs.put("AtCompletionTotalCost", new SpreadFieldDef("AtCompletionTotalCost", "AtCompletionTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"AtCompletionLaborCost", "AtCompletionMaterialCost", "AtCompletionNonLaborCost", "AtCompletionExpenseCost"}));
        // Has the same parts as PlannedValueCost, under another key.
        spreadFieldDefs.put("BaselinePlannedTotalCost", new SpreadFieldDef("BaselinePlannedTotalCost", "BaselinePlannedTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"BaselinePlannedLaborCost", "BaselinePlannedNonLaborCost", "BaselinePlannedMaterialCost", "BaselinePlannedExpenseCost"}));
        spreadFieldDefs.put("BaselineActualTotalCost", new SpreadFieldDef("BaselineActualTotalCost", "BaselineActualTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"BaselineActualLaborCost", "BaselineActualNonLaborCost", "BaselineActualMaterialCost", "BaselineActualExpenseCost"}));
        spreadFieldDefs.put("Baseline1PlannedTotalCost", new SpreadFieldDef("Baseline1PlannedTotalCost", "Baseline1PlannedTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"Baseline1PlannedLaborCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedMaterialCost", "Baseline1PlannedExpenseCost"}));
        spreadFieldDefs.put("Baseline1ActualTotalCost", new SpreadFieldDef("Baseline1ActualTotalCost", "Baseline1ActualTotalCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"Baseline1ActualLaborCost", "Baseline1ActualNonLaborCost", "Baseline1ActualMaterialCost", "Baseline1ActualExpenseCost"}));

        // Sized after the last put into spreadFieldDefs so it has one slot per key. An entry added
        // to that map after this point would be missing from the array but still reachable through
        // findSpreadFieldDef.
        spreadFields = new String[spreadFieldDefs.size()];
        // Copies the keys in HashMap iteration order. Because the map does not change during the
        // loop, index ends equal to the array length.
        Iterator<String> it = spreadFieldDefs.keySet().iterator();
        int index = 0;
        while(it.hasNext())
        {
            String sFieldName = it.next();
            spreadFields[index++] = sFieldName;
        }

        // These definitions share keys with main entries, so they live in their own map; putting
        // them into spreadFieldDefs would replace the PLANNED resource-typed versions.
        budgetedValueOverCurrentDatesFieldMap.put("PlannedLaborUnits", new SpreadFieldDef("PlannedLaborUnits", "PlannedLaborUnits", FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        budgetedValueOverCurrentDatesFieldMap.put("PlannedNonLaborUnits", new SpreadFieldDef("PlannedNonLaborUnits", "PlannedNonLaborUnits", FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        budgetedValueOverCurrentDatesFieldMap.put("PlannedLaborCost", new SpreadFieldDef("PlannedLaborCost", "PlannedLaborCost", FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        budgetedValueOverCurrentDatesFieldMap.put("PlannedNonLaborCost", new SpreadFieldDef("PlannedNonLaborCost", "PlannedNonLaborCost", FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));

        // Uses the same keys as the map above; only the field read changes, from the planned field
        // to the matching AtCompletion sum field.
        atCompletionValueOverCurrentDatesFieldMap.put("PlannedLaborUnits", new SpreadFieldDef("PlannedLaborUnits", "AtCompletionLaborUnits", FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        atCompletionValueOverCurrentDatesFieldMap.put("PlannedNonLaborUnits", new SpreadFieldDef("PlannedNonLaborUnits", "AtCompletionNonLaborUnits", FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        atCompletionValueOverCurrentDatesFieldMap.put("PlannedLaborCost", new SpreadFieldDef("PlannedLaborCost", "AtCompletionLaborCost", FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));
        atCompletionValueOverCurrentDatesFieldMap.put("PlannedNonLaborCost", new SpreadFieldDef("PlannedNonLaborCost", "AtCompletionNonLaborCost", FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH));

        // Keys and second arguments match the SUM entries in the main map, but here the target is
        // REMAINING and no parts are listed.
        etcRecalcFieldMap.put("EstimateToCompleteCost", new SpreadFieldDef("EstimateToCompleteCost", "EstimateToComplete", FieldType.COST, SpreadTarget.REMAINING, SpreadStaff.BOTH));
        etcRecalcFieldMap.put("EstimateToCompleteLaborUnits", new SpreadFieldDef("EstimateToCompleteLaborUnits", "EstimateToCompletionLaborUnits", FieldType.UNIT, SpreadTarget.REMAINING, SpreadStaff.BOTH));

        // Built last, after spreadFields, so neither Baseline1 planned value definition appears in
        // the array or in any map.
        BL1PlannedValueLaborUnits = new SpreadFieldDef("PlannedValueLaborUnits", "PlannedLaborUnits", FieldType.UNIT, SpreadTarget.BASELINE1, SpreadStaff.BOTH);
        // Its parts are the four Baseline1 planned cost keys in spreadFieldDefs, the same ones
        // Baseline1PlannedTotalCost sums.
        BL1PlannedValueCost = new SpreadFieldDef("PlannedValueCost", "PlannedValueCost", FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH, new String[]{"Baseline1PlannedLaborCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedMaterialCost", "Baseline1PlannedExpenseCost"});
    }
}
