package com.pelsavia.bo.spread;

import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.common.bo.FieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of spread field definitions keyed by field name, filled once when the class loads and
 * read-only afterwards through the static getters.
 */
public class SpreadFieldDefs
{
  
  public final static boolean DEBUG=false;
  
  /**
   * HashMap keys are string literals, so lookups match any equal string; iteration order, and so
   * the order of fieldNames, is not the insertion order.
   */
  private static Map<String, SpreadFieldInfo> definitions=new HashMap<String, SpreadFieldInfo>();
  
  private static String[] fieldNames=null;
  
  static
  {
    //  Units fields use type UNIT and Cost fields type COST; the last numeric argument is 0 for all,
    //  1 for staffed and 2 for unstaffed remaining values.
    definitions.put("PlannedUnits", new SpreadFieldInfo("PlannedUnits","PlannedUnits",FieldType.UNIT,1,0)); 
    definitions.put("ActualUnits", new SpreadFieldInfo("ActualUnits","ActualUnits",FieldType.UNIT,2,0));
    definitions.put("ActualRegularUnits",new SpreadFieldInfo("ActualRegularUnits","ActualRegularUnits",FieldType.UNIT,2,0)); 
    definitions.put("ActualOvertimeUnits",new SpreadFieldInfo("ActualOvertimeUnits","ActualOvertimeUnits",FieldType.UNIT,2,0));
    
    definitions.put("RemainingUnits", new SpreadFieldInfo("RemainingUnits","RemainingUnits",FieldType.UNIT,3,0)); 
    definitions.put("RemainingLateUnits", new SpreadFieldInfo("RemainingLateUnits","RemainingUnits",FieldType.UNIT,4,0)); 
    definitions.put("StaffedRemainingUnits", new SpreadFieldInfo("StaffedRemainingUnits","RemainingUnits",FieldType.UNIT,3,1));
    definitions.put("StaffedRemainingLateUnits", new SpreadFieldInfo("StaffedRemainingLateUnits","RemainingUnits",FieldType.UNIT,4,1));
    definitions.put("UnstaffedRemainingUnits", new SpreadFieldInfo("UnstaffedRemainingUnits","RemainingUnits",FieldType.UNIT,3,2));
    definitions.put("UnstaffedRemainingLateUnits", new SpreadFieldInfo("UnstaffedRemainingLateUnits","RemainingUnits",FieldType.UNIT,4,2));
    definitions.put("AtCompletionUnits", new SpreadFieldInfo("AtCompletionUnits","AtCompletionUnits",FieldType.UNIT,5,0,new String[]{"ActualUnits","RemainingUnits"}));
    definitions.put("PlannedCost",new SpreadFieldInfo("PlannedCost", "PlannedCost", "PlannedUnits", FieldType.COST, 1, 0));
    definitions.put("ActualCost",new SpreadFieldInfo("ActualCost", "ActualCost", "ActualUnits", FieldType.COST, 2,0));
    definitions.put("ActualRegularCost",new SpreadFieldInfo("ActualRegularCost","ActualRegularCost","ActualRegularUnits",FieldType.COST,2,0)); 
    definitions.put("ActualOvertimeCost",new SpreadFieldInfo("ActualOvertimeCost","ActualOvertimeCost","ActualOvertimeUnits",FieldType.COST,2,0));
    definitions.put("RemainingCost",new SpreadFieldInfo("RemainingCost","RemainingCost","RemainingUnits",FieldType.COST,3,0));
    definitions.put("RemainingLateCost",new SpreadFieldInfo("RemainingLateCost","RemainingCost","RemainingUnits",FieldType.COST,4,0));
    definitions.put("StaffedRemainingCost",new SpreadFieldInfo("StaffedRemainingCost","RemainingCost","RemainingUnits",FieldType.COST,3,1));
    definitions.put("StaffedRemainingLateCost",new SpreadFieldInfo("StaffedRemainingLateCost","RemainingCost","RemainingUnits",FieldType.COST,4,1));
    definitions.put("UnstaffedRemainingCost",new SpreadFieldInfo("UnstaffedRemainingCost","RemainingCost","RemainingUnits",FieldType.COST,3,2));
    definitions.put("UnstaffedRemainingLateCost",new SpreadFieldInfo("UnstaffedRemainingLateCost","RemainingCost","RemainingUnits",FieldType.COST,4,2));
    definitions.put("AtCompletionCost",new SpreadFieldInfo("AtCompletionCost","AtCompletionCost","AtCompletionUnits",FieldType.COST,5,0,new String[]{"ActualCost","RemainingCost"}));

    // Built after every put so the array length equals the number of distinct keys; a repeated key
    // would overwrite its entry and not grow the array.
    fieldNames=new String[definitions.size()];
    
    int i=0;
    for(String key:definitions.keySet())
      fieldNames[i++]=key;
  }
  
  /**
   * Returns null for an unknown name; a null fieldName throws NullPointerException at intern()
   * before the lookup.
   */
  public static SpreadFieldInfo getDefinition(String fieldName)
  {
    return definitions.get(fieldName.intern());
  }
  
  /**
   * Returns the shared array itself, so a caller that writes into it changes the names every later
   * caller sees.
   */
  public static String[] getFieldNames()
  {
    return fieldNames;
  }
  
}
