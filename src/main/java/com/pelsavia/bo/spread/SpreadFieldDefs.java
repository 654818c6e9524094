package com.pelsavia.bo.spread;

import com.pelsavia.bo.spread.SpreadFieldDef;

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
    //  Units fields use type 4003 and Cost fields type 4002; the last numeric argument is 0 for all,
    //  1 for staffed and 2 for unstaffed remaining values.
    definitions.put("PlannedUnits", new SpreadFieldInfo("PlannedUnits","PlannedUnits",4003,1,0)); 
    definitions.put("ActualUnits", new SpreadFieldInfo("ActualUnits","ActualUnits",4003,2,0));
    definitions.put("ActualRegularUnits",new SpreadFieldInfo("ActualRegularUnits","ActualRegularUnits",4003,2,0)); 
    definitions.put("ActualOvertimeUnits",new SpreadFieldInfo("ActualOvertimeUnits","ActualOvertimeUnits",4003,2,0));
    
    definitions.put("RemainingUnits", new SpreadFieldInfo("RemainingUnits","RemainingUnits",4003,3,0)); 
    definitions.put("RemainingLateUnits", new SpreadFieldInfo("RemainingLateUnits","RemainingUnits",4003,4,0)); 
    definitions.put("StaffedRemainingUnits", new SpreadFieldInfo("StaffedRemainingUnits","RemainingUnits",4003,3,1));
    definitions.put("StaffedRemainingLateUnits", new SpreadFieldInfo("StaffedRemainingLateUnits","RemainingUnits",4003,4,1));
    definitions.put("UnstaffedRemainingUnits", new SpreadFieldInfo("UnstaffedRemainingUnits","RemainingUnits",4003,3,2));
    definitions.put("UnstaffedRemainingLateUnits", new SpreadFieldInfo("UnstaffedRemainingLateUnits","RemainingUnits",4003,4,2));
    definitions.put("AtCompletionUnits", new SpreadFieldInfo("AtCompletionUnits","AtCompletionUnits",4003,5,0,new String[]{"ActualUnits","RemainingUnits"}));
    definitions.put("PlannedCost",new SpreadFieldInfo("PlannedCost", "PlannedCost", "PlannedUnits", 4002, 1, 0));
    definitions.put("ActualCost",new SpreadFieldInfo("ActualCost", "ActualCost", "ActualUnits", 4002, 2,0));
    definitions.put("ActualRegularCost",new SpreadFieldInfo("ActualRegularCost","ActualRegularCost","ActualRegularUnits",4002,2,0)); 
    definitions.put("ActualOvertimeCost",new SpreadFieldInfo("ActualOvertimeCost","ActualOvertimeCost","ActualOvertimeUnits",4002,2,0));
    definitions.put("RemainingCost",new SpreadFieldInfo("RemainingCost","RemainingCost","RemainingUnits",4002,3,0));
    definitions.put("RemainingLateCost",new SpreadFieldInfo("RemainingLateCost","RemainingCost","RemainingUnits",4002,4,0));
    definitions.put("StaffedRemainingCost",new SpreadFieldInfo("StaffedRemainingCost","RemainingCost","RemainingUnits",4002,3,1));
    definitions.put("StaffedRemainingLateCost",new SpreadFieldInfo("StaffedRemainingLateCost","RemainingCost","RemainingUnits",4002,4,1));
    definitions.put("UnstaffedRemainingCost",new SpreadFieldInfo("UnstaffedRemainingCost","RemainingCost","RemainingUnits",4002,3,2));
    definitions.put("UnstaffedRemainingLateCost",new SpreadFieldInfo("UnstaffedRemainingLateCost","RemainingCost","RemainingUnits",4002,4,2));
    definitions.put("AtCompletionCost",new SpreadFieldInfo("AtCompletionCost","AtCompletionCost","AtCompletionUnits",4002,5,0,new String[]{"ActualCost","RemainingCost"}));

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
