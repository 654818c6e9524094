/*
 * Builds a fixed registry of spreadable fields for a WBS element. A static initializer runs once
 * at class load and puts each entry into a map keyed by a lookup name; each value records a name,
 * a column string and whether the field is UNIT or COST. After the last put, the initializer
 * copies the map's keys into an array. findSpreadFieldDef looks up the map by name.
 * getSpreadFields returns that array, whose order follows HashMap iteration rather than the order
 * of the puts below.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.common.bo.FieldType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * WBS-level definition for valid spreadable fields for a WBS element.
 */
public class WBSSpreadDef {
	/**
	 * Filled only in the static block. Lookups go by the map key, which in some entries differs
	 * from the first argument given to SpreadFieldDef.
	 */
	private static Map<String, SpreadFieldDef> fieldDefsByName =
		new HashMap<String, SpreadFieldDef>();
	
	/**
	 * Sized from the map after every put has run. An entry added to the map after the static block
	 * finishes would never appear in this array.
	 */
	private static String[] fieldNames = null;


	
	static {
		// actual units
		fieldDefsByName.put("ActualLaborUnits", 
				new SpreadFieldDef("ActualLaborUnits",
						"act_work_qty", FieldType.UNIT));

		// Every units field uses type UNIT and every cost field uses COST. Keep that pairing
		// when adding an entry, since it is the only thing marking a field as units or cost.
		fieldDefsByName.put("ActualNonlaborUnits", 
				new SpreadFieldDef("ActualNonlaborUnits",
						"act_equip_qty", FieldType.UNIT));

		// at-completion units
		fieldDefsByName.put("AtCompletionLaborUnits", 
				new SpreadFieldDef("AtCompletionLaborUnits",
						"total_work_qty", FieldType.UNIT));
				
		// Within each labor/nonlabor pair, the labor entry uses a work column and the nonlabor
		// entry the matching equip column, as total_work_qty and total_equip_qty show here.
		fieldDefsByName.put("AtCompletionNonlaborUnits", 
				new SpreadFieldDef("AtCompletionNonlaborUnits",
						"total_equip_qty", FieldType.UNIT));
				
		// baseline planned units
		fieldDefsByName.put("BaselinePlannedLaborUnits", 
				new SpreadFieldDef("BaselinePlannedLaborUnits",
						"base_work_qty", FieldType.UNIT));
		
		// In this entry the key and the SpreadFieldDef name are identical, so either string finds
		// it through findSpreadFieldDef.
		fieldDefsByName.put("BaselinePlannedNonlaborUnits", 
				new SpreadFieldDef("BaselinePlannedNonlaborUnits",
						"base_equip_qty", FieldType.UNIT));
		
		// late remaining units
		fieldDefsByName.put("RemainingLateLaborUnits", 
				new SpreadFieldDef("LateRemainingLaborUnits", 
						"late_remain_work_qty", FieldType.UNIT));
		
		// The key uses the RemainingLate order but the SpreadFieldDef gets
		// LateRemainingNonlaborUnits. Looking up the LateRemaining form returns null, because only
		// keys are searched.
		fieldDefsByName.put("RemainingLateNonlaborUnits", 
				new SpreadFieldDef("LateRemainingNonlaborUnits", 
						"late_remain_equip_qty", FieldType.UNIT));
		
		// remaining units
		fieldDefsByName.put("RemainingLaborUnits",
				new SpreadFieldDef("RemainingLaborUnits",
						"remain_work_qty", FieldType.UNIT));
		
		// The remain_ column prefix here and the late_remain_ prefix above are the only difference
		// between the two remaining families.
		fieldDefsByName.put("RemainingNonlaborUnits",
				new SpreadFieldDef("RemainingNonlaborUnits",
						"remain_equip_qty", FieldType.UNIT));
		
		// planned units
		fieldDefsByName.put("PlannedLaborUnits",
                new SpreadFieldDef("PlannedLaborUnits", 
                        "target_work_qty", FieldType.UNIT));
        
		// Planned fields map to target_ columns, so the Planned key wording and the column prefix
		// differ.
		fieldDefsByName.put("PlannedNonlaborUnits",
                new SpreadFieldDef("PlannedNonlaborUnits",
                        "target_equip_qty", FieldType.UNIT));
        

		
		// actual costs
		fieldDefsByName.put("ActualExpenseCost",
				new SpreadFieldDef("ActualExpenseCost",
						"act_expense_cost", FieldType.COST));
		
		// Each cost family has five entries: expense, labor, nonlabor, material and total. Labor
		// and nonlabor costs reuse the work and equip infixes from the units columns.
		fieldDefsByName.put("ActualLaborCost",
				new SpreadFieldDef("ActualLaborCost",
						"act_work_cost", FieldType.COST));
				
		fieldDefsByName.put("ActualNonlaborCost",
				new SpreadFieldDef("ActualNonlaborCost",
						"act_equip_cost", FieldType.COST));
		
		fieldDefsByName.put("ActualMaterialCost",
				new SpreadFieldDef("ActualMaterialCost",
						"act_mat_cost", FieldType.COST));
		
		// The total entry has no category infix in its column (act_cost rather than
		// act_total_cost), and the other cost families follow the same pattern.
		fieldDefsByName.put("ActualTotalCost",
				new SpreadFieldDef("ActualTotalCost",
						"act_cost", FieldType.COST));
		
		// at-completion costs
		fieldDefsByName.put("AtCompletionExpenseCost",
				new SpreadFieldDef("AtCompletionExpenseCost",
						"total_expense_cost", FieldType.COST));
		
		fieldDefsByName.put("AtCompletionLaborCost",
				new SpreadFieldDef("AtCompletionLaborCost",
						"total_work_cost", FieldType.COST));
				
		fieldDefsByName.put("AtCompletionNonlaborCost",
				new SpreadFieldDef("AtCompletionNonlaborCost",
						"total_equip_cost", FieldType.COST));
		
		fieldDefsByName.put("AtCompletionMaterialCost",
				new SpreadFieldDef("AtCompletionMaterialCost",
						"total_mat_cost", FieldType.COST));
		
		// Trailing whitespace in a key would make it a different key, and exact-string lookups
		// would then miss it.
		fieldDefsByName.put("AtCompletionTotalCost", 
				new SpreadFieldDef("AtCompletionTotalCost",
						"total_cost", FieldType.COST));
		
		// baseline planned costs
		fieldDefsByName.put("BaselinePlannedExpenseCost",
				new SpreadFieldDef("BaselinePlannedExpenseCost", 
						"base_expense_cost", FieldType.COST));
		
		fieldDefsByName.put("BaselinePlannedLaborCost",
				new SpreadFieldDef("BaselinePlannedLaborCost", 
						"base_work_cost", FieldType.COST));
		
		// Baseline columns use the base_ prefix with the same category infixes as the actual and
		// at-completion columns.
		fieldDefsByName.put("BaselinePlannedNonlaborCost",
				new SpreadFieldDef("BaselinePlannedNonlaborCost", 
						"base_equip_cost", FieldType.COST));
		
		fieldDefsByName.put("BaselinePlannedMaterialCost",
				new SpreadFieldDef("BaselinePlannedMaterialCost", 
						"base_mat_cost", FieldType.COST));
		
		fieldDefsByName.put("BaselinePlannedTotalCost",
				new SpreadFieldDef("BaselinePlannedTotalCost", 
						"base_cost", FieldType.COST));

		
		// remaining, late costs
		fieldDefsByName.put("RemainingLateExpenseCost",
				new SpreadFieldDef("LateRemainingExpenseCost",
						"late_remain_expense_cost", FieldType.COST));
		
		// As with the late remaining units, the key reads RemainingLate while the SpreadFieldDef
		// name reads LateRemaining, and this holds for every late remaining cost entry.
		fieldDefsByName.put("RemainingLateLaborCost",
				new SpreadFieldDef("LateRemainingLaborCost",
						"late_remain_work_cost", FieldType.COST));
		
		fieldDefsByName.put("RemainingLateNonlaborCost",
				new SpreadFieldDef("LateRemainingNonlaborCost",
						"late_remain_equip_cost", FieldType.COST));
		
		fieldDefsByName.put("RemainingLateMaterialCost",
				new SpreadFieldDef("LateRemainingMaterialCost",
						"late_remain_mat_cost", FieldType.COST));
		
		// Its column late_remain_cost follows the no-infix rule for totals.
		fieldDefsByName.put("RemainingLateTotalCost",
				new SpreadFieldDef("LateRemainingTotalCost",
						"late_remain_cost", FieldType.COST));
		
		
		// remaining costs
		fieldDefsByName.put("RemainingExpenseCost",
				new SpreadFieldDef("RemainingExpenseCost",
						"remain_expense_cost", FieldType.COST));
		
		fieldDefsByName.put("RemainingLaborCost",
				new SpreadFieldDef("RemainingLaborCost",
						"remain_work_cost", FieldType.COST));
		
		fieldDefsByName.put("RemainingNonlaborCost",
				new SpreadFieldDef("RemainingNonlaborCost",
						"remain_equip_cost", FieldType.COST));
		
		fieldDefsByName.put("RemainingMaterialCost",
				new SpreadFieldDef("RemainingMaterialCost",
						"remain_mat_cost", FieldType.COST));
		
		// The last put with a given key wins, so reusing any key already in this block silently
		// replaces its definition and shrinks the array by one.
		fieldDefsByName.put("RemainingTotalCost",
				new SpreadFieldDef("RemainingTotalCost",
						"remain_cost", FieldType.COST));
		
        // planned costs
		fieldDefsByName.put("PlannedExpenseCost",
                new SpreadFieldDef("PlannedExpenseCost", 
                        "target_expense_cost", FieldType.COST));
        
		fieldDefsByName.put("PlannedLaborCost",
                new SpreadFieldDef("PlannedLaborCost", 
                        "target_work_cost", FieldType.COST));
        
		fieldDefsByName.put("PlannedNonlaborCost",
                new SpreadFieldDef("PlannedNonlaborCost", 
                        "target_equip_cost", FieldType.COST));
        
		fieldDefsByName.put("PlannedMaterialCost",
                new SpreadFieldDef("PlannedMaterialCost", 
                        "target_mat_cost", FieldType.COST));
        
		// Ends the Planned family, whose five cost entries match the five Planned cost categories
		// used by the actual, baseline and remaining families.
		fieldDefsByName.put("PlannedTotalCost",
                new SpreadFieldDef("PlannedTotalCost", 
                        "target_cost", FieldType.COST));

        
        // earned value fields
		fieldDefsByName.put("ActualCost",
                new SpreadFieldDef("ActualCost", 
                        "ACWP", FieldType.COST));
        
        // The earned value column strings are upper-case (BCWP, ACWP, EAC, ETC, BCWS), unlike the
        // lower-case columns elsewhere, and are stored exactly as written.
        fieldDefsByName.put("EarnedValueCost",
                new SpreadFieldDef("EarnedValueCost", 
                        "BCWP", FieldType.COST));
		
		// Earned value units have labor entries only. Looking up a nonlabor earned value units
		// name returns null.
		fieldDefsByName.put("EarnedValueLaborUnits",
                new SpreadFieldDef("EarnedValueLaborUnits", 
                        "perfm_work_qty", FieldType.UNIT));
		
        // EAC and ETC come in cost and labor-units forms, with the units column spelled in lower
        // case, such as eac_work.
        fieldDefsByName.put("EstimateAtCompletionCost",
                new SpreadFieldDef("EstimateAtCompletionCost", 
                        "EAC", FieldType.COST));
        
        fieldDefsByName.put("EstimateAtCompletionLaborUnits",
                new SpreadFieldDef("EstimateAtCompletionLaborUnits", 
                        "eac_work", FieldType.UNIT));
		
		fieldDefsByName.put("EstimateToCompleteCost",
                new SpreadFieldDef("EstimateToCompleteCost", 
                        "ETC", FieldType.COST));
        
        fieldDefsByName.put("EstimateToCompleteLaborUnits",
                new SpreadFieldDef("EstimateToCompleteLaborUnits", 
                        "etc_work_qty", FieldType.UNIT));
		
		// PlannedValue maps to BCWS and EarnedValue to BCWP. The key wording does not follow the
		// column abbreviation, so each must be read from this table.
		fieldDefsByName.put("PlannedValueCost",
                new SpreadFieldDef("PlannedValueCost", 
                        "BCWS", FieldType.COST));
        
        fieldDefsByName.put("PlannedValueLaborUnits",
                new SpreadFieldDef("PlannedValueLaborUnits", 
                        "sched_work_qty", FieldType.UNIT));
        
        
        // period spread fields
        fieldDefsByName.put("PeriodActualLaborUnits",
                new SpreadFieldDef("PeriodActualLaborUnits", 
                        "fin_period_act_work_qty", FieldType.UNIT));
        
        fieldDefsByName.put("PeriodActualLaborCost",
                new SpreadFieldDef("PeriodActualLaborCost", 
                        "fin_period_act_work_cost", FieldType.COST));

        // The period keys spell NonLabor with a capital L, unlike Nonlabor in the non-period keys.
        // Lookups are case-sensitive, so PeriodActualNonlaborUnits returns null.
        fieldDefsByName.put("PeriodActualNonLaborUnits", 
                new SpreadFieldDef("PeriodActualNonLaborUnits", 
                        "fin_period_act_equip_qty", FieldType.UNIT));
        
        fieldDefsByName.put("PeriodActualNonLaborCost", 
                new SpreadFieldDef("PeriodActualNonLaborCost", 
                        "fin_period_act_equip_cost", FieldType.COST));
        
        fieldDefsByName.put("PeriodActualMaterialCost", 
                new SpreadFieldDef("PeriodActualMaterialCost", 
                        "fin_period_act_mat_cost", FieldType.COST));
        
        fieldDefsByName.put("PeriodActualExpenseCost", 
                new SpreadFieldDef("PeriodActualExpenseCost", 
                        "fin_period_act_expense_cost", FieldType.COST));


        // Period at-completion entries prefix the non-period column with fin_period_, as
        // fin_period_total_work_qty does for total_work_qty.
        fieldDefsByName.put("PeriodAtCompletionLaborUnits",
                new SpreadFieldDef("PeriodAtCompletionLaborUnits",
                            "fin_period_total_work_qty", FieldType.UNIT));
            
        fieldDefsByName.put("PeriodAtCompletionLaborCost",
                new SpreadFieldDef("PeriodAtCompletionLaborCost",
                            "fin_period_total_work_cost", FieldType.COST));
            
        fieldDefsByName.put("PeriodAtCompletionNonLaborUnits",
                new SpreadFieldDef("PeriodAtCompletionNonLaborUnits",
                        "fin_period_total_equip_qty", FieldType.UNIT));
            
        fieldDefsByName.put("PeriodAtCompletionNonLaborCost",
                new SpreadFieldDef("PeriodAtCompletionNonLaborCost",
                        "fin_period_total_equip_cost", FieldType.COST));
            
        fieldDefsByName.put("PeriodAtCompletionMaterialCost",
                new SpreadFieldDef("PeriodAtCompletionMaterialCost",
                        "fin_period_total_mat_cost", FieldType.COST));
            
        fieldDefsByName.put("PeriodAtCompletionExpenseCost",
                new SpreadFieldDef("PeriodAtCompletionExpenseCost",
                        "fin_period_total_expense_cost", FieldType.COST));
            
        // This period family has a total cost entry, while the actual period family above has
        // none. A lookup of PeriodActualTotalCost therefore returns null.
        fieldDefsByName.put("PeriodAtCompletionTotalCost",
                new SpreadFieldDef("PeriodAtCompletionTotalCost",
                        "fin_period_total_cost", FieldType.COST));
        

        // period earned value spread fields
        fieldDefsByName.put("PeriodActualCost",
                new SpreadFieldDef("PeriodActualCost",
                        "fin_period_act_cost", FieldType.COST));
        
        // The period earned value columns lower-case the abbreviation after the prefix, so BCWP
        // becomes fin_period_bcwp.
        fieldDefsByName.put("PeriodEarnedValueCost",
                new SpreadFieldDef("PeriodEarnedValueCost", 
                        "fin_period_bcwp", FieldType.COST));
		
		fieldDefsByName.put("PeriodEarnedValueLaborUnits",
                new SpreadFieldDef("PeriodEarnedValueLaborUnits", 
                        "fin_period_perfm_work_qty", FieldType.UNIT));
		
        fieldDefsByName.put("PeriodEstimateAtCompletionCost",
                new SpreadFieldDef("PeriodEstimateAtCompletionCost",
                        "fin_period_eac", FieldType.COST));
        
        fieldDefsByName.put("PeriodEstimateAtCompletionLaborUnits",
                new SpreadFieldDef("PeriodEstimateAtCompletionLaborUnits",
                        "fin_period_eac_work", FieldType.UNIT));
		
		fieldDefsByName.put("PeriodPlannedValueCost",
                new SpreadFieldDef("PeriodPlannedValueCost", 
                        "fin_period_bcws", FieldType.COST));
        
        // This is the last put. Everything below only reads the map.
        fieldDefsByName.put("PeriodPlannedValueLaborUnits",
                new SpreadFieldDef("PeriodPlannedValueLaborUnits", 
                        "fin_period_sched_work_qty", FieldType.UNIT));

        
		// create array of names
		fieldNames = new String[fieldDefsByName.size()];
        
		// keySet iteration order in a HashMap depends on hashing, not on the order of the puts, so
		// the array order can differ from the order above.
		Iterator<String> it = fieldDefsByName.keySet().iterator();
		// Ends equal to fieldNames.length, since the map holds exactly that many keys when the
		// array is sized.
		int index = 0;
		while (it.hasNext()) {
			String sFieldName = it.next();
			fieldNames[index++] = sFieldName;
		}
	}
	
    /**
     * Returns null for any name that is not a key, including the SpreadFieldDef-only spellings
     * such as LateRemainingLaborUnits.
     */
    public static SpreadFieldDef findSpreadFieldDef(String spreadFieldName) {
        // A null name throws NullPointerException at intern(). Interning does not affect the
        // result, because HashMap compares keys with equals.
        return fieldDefsByName.get(spreadFieldName.intern());
    }
    
	public static String[] getSpreadFields() {
		// Returns the class's own array, so a caller that writes into it changes what every later
		// caller sees.
		return fieldNames;
	}
}
