/*
 * Builds a fixed catalogue of assignment spread field definitions once, in a static initializer,
 * and hands it out through static accessors. The main map holds 22 unit and cost definitions keyed
 * by field name and backs both name lookup and the field-name array. Three smaller maps re-map the
 * PlannedUnits and PlannedCost keys to other definitions for budgeted, at-completion and
 * manual-curve spreading. The name array is captured after the main map is filled, so it lists
 * only that map's keys.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.common.bo.FieldType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AssignmentSpreadDef
{
    /**
     * A compile-time constant, so any class that reads it gets the value inlined when that class
     * is compiled.
     */
    public static final boolean s_bUseVaryingResourceRate = false;
    /**
     * Each key equals the first constructor argument of its definition, while the second argument
     * can repeat: six unit entries all pass "RemainingUnits" there.
     */
    private static Map<String, SpreadFieldDef> spreadFieldDefsByName = new HashMap<>();
    /**
     * Keyed only by PlannedUnits and PlannedCost; the next two maps use the same keys with
     * different definitions.
     */
    private static Map<String, SpreadFieldDef> budgetedValueFieldDefs = new HashMap<>();
    private static Map<String, SpreadFieldDef> atCompletionValueFieldDefs = new HashMap<>();
    private static Map<String, SpreadFieldDef> atCompletionManualCurveFieldDefs = new HashMap<>();


    /**
     * Stays null until the static block fills it; getSpreadFields returns this array itself.
     */
    private static String[] spreadFieldNames = null;


    //  Units
    static
    {
        // Unit definitions differ only in target and staff choice; the staffed and unstaffed
        // variants each exist for both REMAINING and REMAINING_LATE.
        spreadFieldDefsByName.put( "PlannedUnits",
            new SpreadFieldDef( "PlannedUnits", "PlannedUnits",
                FieldType.UNIT, SpreadTarget.PLANNED, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "ActualUnits",
            new SpreadFieldDef( "ActualUnits", "ActualUnits",
                FieldType.UNIT, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "ActualRegularUnits",
            new SpreadFieldDef( "ActualRegularUnits", "ActualRegularUnits",
                FieldType.UNIT, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "ActualOvertimeUnits",
            new SpreadFieldDef( "ActualOvertimeUnits", "ActualOvertimeUnits",
                FieldType.UNIT, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "RemainingUnits",
            new SpreadFieldDef( "RemainingUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "RemainingLateUnits",
            new SpreadFieldDef( "RemainingLateUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING_LATE, SpreadStaff.BOTH ) );

        spreadFieldDefsByName.put( "StaffedRemainingUnits",
            new SpreadFieldDef( "StaffedRemainingUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING, SpreadStaff.STAFFED_ONLY ) );
        spreadFieldDefsByName.put("StaffedRemainingLateUnits",
            new SpreadFieldDef( "StaffedRemainingLateUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING_LATE, SpreadStaff.STAFFED_ONLY ) );
        spreadFieldDefsByName.put( "UnstaffedRemainingUnits",
            new SpreadFieldDef( "UnstaffedRemainingUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING, SpreadStaff.UNSTAFFED_ONLY ) );
        spreadFieldDefsByName.put("UnstaffedRemainingLateUnits",
            new SpreadFieldDef( "UnstaffedRemainingLateUnits", "RemainingUnits",
                FieldType.UNIT, SpreadTarget.REMAINING_LATE, SpreadStaff.UNSTAFFED_ONLY ) );

        // A SUM definition carries its component names, here ActualUnits and RemainingUnits, both
        // keys of this same map.
        spreadFieldDefsByName.put( "AtCompletionUnits",
            new SpreadFieldDef(
                "AtCompletionUnits", "AtCompletionUnits",
                FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH,
                new String[] { "ActualUnits", "RemainingUnits" } ) );

        //  Costs
        spreadFieldDefsByName.put( "PlannedCost",
            new SpreadFieldDef( "PlannedCost", "PlannedCost",
                "PlannedUnits", FieldType.COST, SpreadTarget.PLANNED, SpreadStaff.BOTH ) );
        // Like PlannedCost above, each cost definition takes an extra third argument, here the
        // units entry it pairs with, e.g. ActualCost with ActualUnits.
        spreadFieldDefsByName.put("ActualCost",
            new SpreadFieldDef( "ActualCost", "ActualCost",
                "ActualUnits", FieldType.COST, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "ActualRegularCost",
            new SpreadFieldDef( "ActualRegularCost", "ActualRegularCost",
                "ActualRegularUnits", FieldType.COST, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put( "ActualOvertimeCost",
            new SpreadFieldDef( "ActualOvertimeCost", "ActualOvertimeCost",
                "ActualOvertimeUnits", FieldType.COST, SpreadTarget.ACTUAL, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put("RemainingCost",
            new SpreadFieldDef( "RemainingCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING, SpreadStaff.BOTH ) );
        spreadFieldDefsByName.put("RemainingLateCost",
            new SpreadFieldDef( "RemainingLateCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING_LATE, SpreadStaff.BOTH ) );

        spreadFieldDefsByName.put("StaffedRemainingCost",
            new SpreadFieldDef( "StaffedRemainingCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING, SpreadStaff.STAFFED_ONLY ) );
        spreadFieldDefsByName.put("StaffedRemainingLateCost",
            new SpreadFieldDef( "StaffedRemainingLateCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING_LATE, SpreadStaff.STAFFED_ONLY ) );
        spreadFieldDefsByName.put("UnstaffedRemainingCost",
            new SpreadFieldDef( "UnstaffedRemainingCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING, SpreadStaff.UNSTAFFED_ONLY ) );
        spreadFieldDefsByName.put("UnstaffedRemainingLateCost",
            new SpreadFieldDef( "UnstaffedRemainingLateCost", "RemainingCost",
                "RemainingUnits", FieldType.COST, SpreadTarget.REMAINING_LATE, SpreadStaff.UNSTAFFED_ONLY ) );

        // Mirrors AtCompletionUnits, summing ActualCost and RemainingCost.
        spreadFieldDefsByName.put( "AtCompletionCost",
            new SpreadFieldDef( "AtCompletionCost", "AtCompletionCost", "AtCompletionCost",
                FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH,
                new String[] { "ActualCost", "RemainingCost" } ) );


        // Sized from the map's 22 entries at this point, before the three smaller maps are filled,
        // so their keys are not added again.
        spreadFieldNames = new String[spreadFieldDefsByName.size()];
        Iterator<String> iter = spreadFieldDefsByName.keySet().iterator();
        String sFieldName;
        int index = 0;
        // Fills every slot, since index advances once per key; the order follows HashMap
        // iteration, not the order of the put calls above.
        while ( iter.hasNext() )
        {
            sFieldName = iter.next();
            spreadFieldNames[ index++ ] = sFieldName;
        }


        // Same names as the planned entries in the main map, but with the AT_COMPLETION target
        // instead of PLANNED.
        budgetedValueFieldDefs.put( "PlannedUnits",
            new SpreadFieldDef( "PlannedUnits", "PlannedUnits",
                FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH ) );
        budgetedValueFieldDefs.put("PlannedCost",
            new SpreadFieldDef( "PlannedCost", "PlannedCost",
                "PlannedUnits", FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH ) );


        // Keeps the PlannedUnits and PlannedCost keys but gives AtCompletionUnits and
        // AtCompletionCost as the second argument; the cost entry pairs with AtCompletionUnits.
        atCompletionValueFieldDefs.put( "PlannedUnits",
            new SpreadFieldDef( "PlannedUnits", "AtCompletionUnits",
                FieldType.UNIT, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH ) );
        atCompletionValueFieldDefs.put( "PlannedCost",
            new SpreadFieldDef( "PlannedCost", "AtCompletionCost", "AtCompletionUnits",
                FieldType.COST, SpreadTarget.AT_COMPLETION, SpreadStaff.BOTH ) );


        // The manual-curve variant uses SUM over actual plus remaining, where the previous map
        // uses the AT_COMPLETION target.
        atCompletionManualCurveFieldDefs.put( "PlannedUnits",
            new SpreadFieldDef( "PlannedUnits", "AtCompletionUnits",
                FieldType.UNIT, SpreadTarget.SUM, SpreadStaff.BOTH,
                new String[] { "ActualUnits", "RemainingUnits" } ) );
        atCompletionManualCurveFieldDefs.put( "PlannedCost",
            new SpreadFieldDef( "PlannedCost", "AtCompletionCost",
                FieldType.COST, SpreadTarget.SUM, SpreadStaff.BOTH,
                new String[] { "ActualCost", "RemainingCost" } ) );
    }


    public static SpreadFieldDef findSpreadFieldDef(
        String spreadFieldName )
    {
        // HashMap matches by equals, so intern() does not change which entry is found. A null name
        // throws NullPointerException, and an unknown name returns null. For example,
        // "StaffedRemainingLateUnits" returns the REMAINING_LATE, STAFFED_ONLY definition.
        return spreadFieldDefsByName.get( spreadFieldName.intern() );
    }


    /**
     * Spread budgeted value fields over current dates
     */
    public static Map<String, SpreadFieldDef> getBudgetedValueOverCurrentDatesFieldMap()
    {
        // Returns the shared map itself, so any put or remove by a caller changes it for every
        // later caller.
        return budgetedValueFieldDefs;
    }


    /**
     * Spread at completion value fields over current dates
     */
    public static Map<String, SpreadFieldDef> getAtCompletionValueOverCurrentDatesFieldMap()
    {
        // Returns the shared instance, as the budgeted accessor does.
        return atCompletionValueFieldDefs;
    }


    /**
     * Spread at completion value fields over current dates
     * only use for manual curves
     */
    public static Map<String, SpreadFieldDef> getAtCompletionValueOverCurrentDatesFieldManualCurveMap()
    {
        // Returns the shared instance, whose two definitions sum actual and remaining rather than
        // using the AT_COMPLETION target.
        return atCompletionManualCurveFieldDefs;
    }


    public static String[] getSpreadFields()
    {
        // Returns the array itself, not a copy, in HashMap key order; callers must not rely on any
        // particular ordering.
        return spreadFieldNames;
    }

}
