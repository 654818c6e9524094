/*
 * Works out, from which planned or remaining fields of an assignment were changed and from its
 * duration type, three recalculation codes in the order they are to be applied. getPlannedRules
 * and getRemainingRules build a cache key from the changed fields and the duration type, and on a
 * miss fill a three-slot array through firstPerformedRule, secondPerformedRule and
 * thirdPerformedRule. Each of these picks a group (1 cost, 2 duration type, 3 duration) and turns
 * it into a code from costRule (11, 12), durationTypeRule (21 to 23) or durationRule (31 to 37),
 * or 0 when nothing applies. The later steps rerun the earlier ones to learn what those change,
 * and the static caches keep each finished array per key.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.enm.DurationType;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

class AssignmentPlannedRuleUtil
{
    /**
     * Maps each group number to itself and is used both to index the group arrays and as the
     * returned group number; index 0 is not a group, so slot 0 of a group array stays 0.
     */
    static final int[] ruleIndex = new int[]{ 0, 1, 2, 3 };    

    /**
     * The planned IDs scanned for the cache key, the same eight that getPlannedRules passes to the
     * rule methods, so the key covers every field the rules test; ID_CostPerQuantity is the rate
     * field and appears in both lists.
     */
    static final int[] plannedFields = new int[] { 
      AssignmentDef.ID_PlannedLag,
      AssignmentDef.ID_PlannedStart,
      AssignmentDef.ID_PlannedFinish,
      AssignmentDef.ID_PlannedDuration,
      AssignmentDef.ID_PlannedUnits,
      AssignmentDef.ID_PlannedUnitsPerTime,
      AssignmentDef.ID_PlannedCost,
      AssignmentDef.ID_CostPerQuantity
    };

    /**
     * Remaining counterparts in the same order as plannedFields, scanned by getRemainingRules for
     * its key.
     */
    static final int[] remainingFields = new int[] { 
      AssignmentDef.ID_RemainingLag,
      AssignmentDef.ID_RemainingStart,
      AssignmentDef.ID_RemainingFinish,
      AssignmentDef.ID_RemainingDuration,
      AssignmentDef.ID_RemainingUnits,
      AssignmentDef.ID_RemainingUnitsPerTime,
      AssignmentDef.ID_RemainingCost,
      AssignmentDef.ID_CostPerQuantity
    };    

    // Performed rules cached by duration type and the set of changed fields
    static Map<String, int[]> plannedRuleCache = new HashMap<String, int[]>();
    /**
     * Arrays in both caches are handed back to callers as they are, so a caller that writes into
     * one changes the result of every later lookup with the same key.
     */
    static Map<String, int[]> remainingRuleCache = new HashMap<String, int[]>();    


    /**
     * Returns {first, second, third} codes for the planned fields. The rule methods read only the
     * duration type and isFieldChanged on the passed IDs, so equal keys always yield equal arrays,
     * which is what lets the cache answer for any assignment. Example: FIXED_UNITS with only
     * planned start and planned finish changed gives first 35, then second 23, then third 0.
     */
    static int[] getPlannedRules(Assignment assignment,DurationType durationType) throws PhoenixException
    {               
        BitSet plannedValueFieldsSet = new BitSet();                       
        
        // Only the eight listed IDs are tested, so changes to any other field neither alter the
        // key nor the rules.
        for(int i = 0; i < plannedFields.length; i++)
        {
            if(assignment.isFieldChanged(plannedFields[i]))
            {
                plannedValueFieldsSet.set(plannedFields[i]);          
            }
        } 

        // The key is the duration type's text followed by the changed-field set. For example,
        // FIXED_UNITS with the planned start (34) and planned lag (39) changed gives the text of
        // FIXED_UNITS followed by "{34, 39}". BitSet prints its bits in ascending order, so the key does not depend on the
        // order the fields were set in.
        String sKey = (durationType.toString() + plannedValueFieldsSet.toString()).intern();        
        
        // A hit returns the shared cached array and skips all the nested rule evaluation below.
        if(plannedRuleCache.containsKey(sKey))
        {
            return plannedRuleCache.get(sKey);
        }
        
        // Slot 0 is the step applied first; the later slots are computed knowing which units or
        // duration changes the earlier steps imply.
        int[] performedRules = new int[3];                       

        performedRules[0] = firstPerformedRule(assignment,durationType, 
          AssignmentDef.ID_PlannedLag, 
          AssignmentDef.ID_PlannedStart, 
          AssignmentDef.ID_PlannedFinish, 
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedUnits,        
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCost, 
          AssignmentDef.ID_CostPerQuantity);
               
        performedRules[1] = secondPerformedRule(assignment,durationType, 
          AssignmentDef.ID_PlannedLag, 
          AssignmentDef.ID_PlannedStart, 
          AssignmentDef.ID_PlannedFinish, 
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedUnits,        
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCost, 
          AssignmentDef.ID_CostPerQuantity);
                
        performedRules[2] = thirdPerformedRule(assignment,durationType, 
          AssignmentDef.ID_PlannedLag, 
          AssignmentDef.ID_PlannedStart, 
          AssignmentDef.ID_PlannedFinish, 
          AssignmentDef.ID_PlannedDuration,
          AssignmentDef.ID_PlannedUnits,        
          AssignmentDef.ID_PlannedUnitsPerTime,
          AssignmentDef.ID_PlannedCost, 
          AssignmentDef.ID_CostPerQuantity);
                
        // Stored after all three slots are filled, so a rule method that throws leaves nothing
        // cached for this key.
        plannedRuleCache.put(sKey, performedRules);               
        
        return performedRules;
    }
    
    /**
     * Same as getPlannedRules over the remaining IDs, with its own cache; the rate field
     * ID_CostPerQuantity is shared by both.
     */
    static int[] getRemainingRules
      (Assignment assignment,DurationType durationType) throws PhoenixException
    {               
        BitSet remainingValueFieldsSet = new BitSet();                       
        
        for(int i = 0; i < remainingFields.length; i++)
        {
            if(assignment.isFieldChanged(remainingFields[i]))
            {
                remainingValueFieldsSet.set(remainingFields[i]);          
            }
        }
        
        String sKey =(durationType.toString() + remainingValueFieldsSet.toString()).intern();        

        if(remainingRuleCache.containsKey(sKey))
        {
            return remainingRuleCache.get(sKey);
        }

        int[] performedRules = new int[3];                       

        performedRules[0] = firstPerformedRule(assignment,durationType, 
          AssignmentDef.ID_RemainingLag, 
          AssignmentDef.ID_RemainingStart, 
          AssignmentDef.ID_RemainingFinish, 
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingUnits,        
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCost, 
          AssignmentDef.ID_CostPerQuantity);

        performedRules[1] = secondPerformedRule(assignment,durationType, 
          AssignmentDef.ID_RemainingLag, 
          AssignmentDef.ID_RemainingStart, 
          AssignmentDef.ID_RemainingFinish, 
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingUnits,        
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCost, 
          AssignmentDef.ID_CostPerQuantity);

        performedRules[2] = thirdPerformedRule(assignment,durationType, 
          AssignmentDef.ID_RemainingLag, 
          AssignmentDef.ID_RemainingStart, 
          AssignmentDef.ID_RemainingFinish, 
          AssignmentDef.ID_RemainingDuration,
          AssignmentDef.ID_RemainingUnits,        
          AssignmentDef.ID_RemainingUnitsPerTime,
          AssignmentDef.ID_RemainingCost, 
          AssignmentDef.ID_CostPerQuantity);

        remainingRuleCache.put(sKey, performedRules);               

        return performedRules;                                                        
    }
    
    /**
     * Returns 0 to 3. The groups overlap (units are in the cost and duration-type groups, duration
     * in the duration-type and duration groups), so one change can raise two counts.
     */
    protected static int countChangedFields(final Assignment assignment,final int fieldId1,final int fieldId2, final int fieldId3)
    {
        int num = 0;

        if(assignment.isFieldChanged(fieldId1))
        {
             num++;
        }
        
         if(assignment.isFieldChanged(fieldId2))
         {
             num++;
         }     

        if(assignment.isFieldChanged(fieldId3))
        {
            num++;
        }
        
        return num;
    }    

    /**
     * Chooses the group to run first: the one with the most changed fields among cost (cost,
     * units, rate), duration type (duration, units per time, units) and duration (start, finish,
     * duration); lag is not counted. Ties go to cost when all counts are equal or cost shares the
     * top count, and to duration type when it ties with duration above cost. Example: only units
     * changed counts 1, 1, 0 and picks cost; nothing changed picks cost, whose costRule then
     * returns 0.
     */
    protected static int firstRule(Assignment assignment,
      DurationType durationType, 
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {
      int rule = 0;
        int cost_rule = 1;
        int duration_type_rule = 2;
        int duration_rule = 3;

        int[] group = new int[4];

        group[cost_rule] = countChangedFields(assignment, cost, unit, rate);
        group[duration_type_rule] = countChangedFields(assignment, duration, upt, unit);
        group[duration_rule] = countChangedFields(assignment, start, finish, duration);

        // A rate change on its own does not count: when the single changed cost-group field is the
        // rate, the count drops from 1 to 0.
        if(group[cost_rule] == 1 && assignment.isFieldChanged(rate))
        {
            group[cost_rule] = 0;
        }

        int groupOne = group[ruleIndex[cost_rule]];
        int groupTwo = group[ruleIndex[duration_type_rule]];
        int groupThree = group[ruleIndex[duration_rule]];

        if (groupOne > groupTwo && groupOne > groupThree)
        {
            rule = ruleIndex[cost_rule];
        }
        else if (groupTwo > groupOne && groupTwo > groupThree)
        {
            rule = ruleIndex[duration_type_rule];
        }
        else if (groupThree > groupOne && groupThree > groupTwo)
        {
            rule = ruleIndex[duration_rule];
        } 
        else if (groupOne <= groupTwo && groupOne <= groupThree)
        {
            if ((groupTwo <= groupOne) && (groupTwo <= groupThree))
            {
                if((groupThree <= groupOne) && (groupThree<= groupTwo))
                {
                  rule = ruleIndex[cost_rule]; 
                }
                else
                { 
                  rule = ruleIndex[duration_rule];

                }
            }
            else
            {
               rule = ruleIndex[duration_type_rule];
            }
        }
        else
        {
           rule = ruleIndex[cost_rule];
        }
        
        return rule;
    }

    /**
     * Turns the first group into a code. No step has run before it, so every fixed flag passed is
     * false; the code is 0 when the chosen group has no changed field.
     */
    protected static int firstPerformedRule(Assignment assignment, 
      DurationType durationType, 
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {
        int firstRuleNo = firstRule(assignment, durationType, lag, start, finish, duration, unit, upt, cost, rate);
        int performedRule = 0;

        switch(firstRuleNo)
        {
            case 1:
                performedRule = costRule(assignment.isFieldChanged(cost), assignment.isFieldChanged(unit), assignment.isFieldChanged(rate), false); 
                break;

            case 2:
                performedRule = durationTypeRule(durationType, assignment.isFieldChanged(duration), assignment.isFieldChanged(unit), assignment.isFieldChanged(upt), false, false);
                break;

            case 3:
                performedRule = durationRule(assignment.isFieldChanged(start), assignment.isFieldChanged(lag), assignment.isFieldChanged(finish), assignment.isFieldChanged(duration), false);
                break;

            default: break;
        }        
       
        return performedRule; 
    }

    /**
     * Picks the group that is neither first nor third: first and third being 1 and 3 in either
     * order gives 2, being 2 and 3 in either order gives 1, and any other pair gives 3.
     */
    protected static int secondRule(Assignment assignment, 
      DurationType durationType, 
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {
        int rule = 0;

        int cost_rule = ruleIndex[1];
        int duration_type_rule = ruleIndex[2];
        int duration_rule = ruleIndex[3];    
        int firstRuleNo = firstRule(assignment, durationType, lag, start, finish, duration, unit, upt, cost, rate);              
        int thirdRuleNo = thirdRule(assignment, durationType, lag, start, finish, duration, unit, upt, cost, rate);

        if(((firstRuleNo == cost_rule) && (thirdRuleNo == duration_rule)) ||  ((firstRuleNo ==duration_rule) && (thirdRuleNo== cost_rule)))
        {
            rule = ruleIndex[2]; 
        }
        else if(((firstRuleNo== duration_type_rule) && (thirdRuleNo == duration_rule)) ||  ((firstRuleNo == duration_rule) && (thirdRuleNo== duration_type_rule)))
        {
            rule = ruleIndex[1]; 
        }
        else
        {
          rule = ruleIndex[3]; 
        }

        return rule;
    }

    /**
     * Builds the second code, treating a field as changed when the client changed it or the first
     * code implies a change to it. The fixed flags say which quantity the first group already
     * settled: costRule gets unitsFixed when duration type ran first, durationTypeRule gets
     * durationFixed after duration and unitsFixed after cost, durationRule gets durationFixed
     * after duration type.
     */
    protected static int secondPerformedRule(Assignment assignment, 
      DurationType durationType, 
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {        
        int firstRuleNo = firstRule(assignment, durationType, lag, start, finish, duration, unit, upt, cost, rate);
        int secondRuleNo = secondRule(assignment, durationType, lag, start, finish, duration, unit, upt, cost, rate);
        int firstPerformedRule = firstPerformedRule(assignment,durationType, lag, start, finish,duration, unit, upt, cost, rate);
        // Codes 12 and 21 count as changing units and 22, 33, 35 and 37 as changing duration; the
        // same sets appear in thirdRule and thirdPerformedRule, so a new code with such an effect
        // must be added in all three places.
        boolean plannedUnitsChangedByFirstRule = (firstPerformedRule == 12 || firstPerformedRule == 21);
        boolean plannedDurationChangedByFirstRule = (firstPerformedRule == 22 || firstPerformedRule == 35 || firstPerformedRule == 37|| firstPerformedRule == 33);
        
        int performedRule = 0;

        switch(secondRuleNo)
        {
            case 1:
                performedRule = costRule( assignment.isFieldChanged(cost), (assignment.isFieldChanged(unit) || plannedUnitsChangedByFirstRule) , assignment.isFieldChanged(rate), firstRuleNo == 2);
                break;

            case 2:
                performedRule = durationTypeRule(durationType, (assignment.isFieldChanged(duration) || plannedDurationChangedByFirstRule), (assignment.isFieldChanged(unit) || plannedUnitsChangedByFirstRule), assignment.isFieldChanged(upt), firstRuleNo == 3, firstRuleNo == 1);
                break;

            case 3:
                performedRule = durationRule(assignment.isFieldChanged(start), assignment.isFieldChanged(lag), assignment.isFieldChanged(finish), (assignment.isFieldChanged(duration) || plannedDurationChangedByFirstRule), firstRuleNo == 2);
                break;

            default: break;
        }

        return performedRule;  
    }

    /**
     * Chooses the group to run last: the one with the fewest changes, counting the first code's
     * implied changes (implied units add 1 to cost and duration type, implied duration add 1 to
     * duration type and duration). Ties for fewest pick duration when it is among them, else
     * duration type; all equal picks duration. Example: start and finish changed gives first code
     * 35, counts 0, 1, 3, so cost runs last.
     */
    protected static int thirdRule(Assignment assignment, 
     DurationType durationType,
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {
              
        int rule = 0;
        int cost_rule = 1;
        int duration_type_rule = 2;
        int duration_rule = 3;
        
        int[] group = new int[4];    
        
        int firstRulePerformed = firstPerformedRule(assignment,durationType, lag, start, finish, duration, unit, upt, cost, rate);
        
        boolean plannedUnitsChangedByFirstRule = (firstRulePerformed == 12 || firstRulePerformed == 21);     
        boolean plannedDurationChangedByFirstRule = (firstRulePerformed == 22 || firstRulePerformed == 35 || firstRulePerformed == 37|| firstRulePerformed == 33);

        group[cost_rule] = countChangedFields(assignment, cost, unit, rate);               
        
        group[duration_type_rule] = countChangedFields(assignment, duration, upt, unit) +
                                    ((plannedUnitsChangedByFirstRule)? 1 : 0) +       
          ((plannedDurationChangedByFirstRule)? 1 : 0);        
        
        group[duration_rule] = countChangedFields(assignment, start, finish, duration) + (plannedDurationChangedByFirstRule ? 1:0);                
        
        // The rate-only reduction comes before adding the implied units change, so that added 1 is
        // never taken away.
        if(group[cost_rule] == 1 && assignment.isFieldChanged(rate))
        {
            group[cost_rule] = 0;
        }
        
        group[cost_rule] += plannedUnitsChangedByFirstRule ? 1:0;

        int groupOne = group[ruleIndex[cost_rule]];
        int groupTwo = group[ruleIndex[duration_type_rule]];
        int groupThree = group[ruleIndex[duration_rule]];

        if (groupOne < groupTwo && groupOne < groupThree)
        {
            rule = ruleIndex[cost_rule];
        }
        else if (groupTwo < groupOne && groupTwo < groupThree)
        {
            rule = ruleIndex[duration_type_rule];
        }
        else if (groupThree < groupOne && groupThree < groupTwo)
        {
            rule = ruleIndex[duration_rule];
        }
        else if (groupThree < groupOne || groupThree < groupTwo)
        {
            rule = ruleIndex[duration_rule];
        }
        else if (groupTwo < groupOne || groupTwo < groupThree)
        {
            rule = ruleIndex[duration_type_rule];
        }
        else if (groupOne < groupTwo || groupOne < groupThree)
        {
            rule = ruleIndex[cost_rule];
        }
        else
        {
            rule = ruleIndex[duration_rule];
        }

        return rule;
    }

    /**
     * Builds the last code from the third group, counting units or duration as changed if either
     * earlier code implies it. Two groups have already run by now, so every fixed flag is true.
     */
    protected static int thirdPerformedRule(Assignment assignment,
      DurationType durationType, 
      int lag, 
      int start, 
      int finish, 
      int duration, 
      int unit, 
      int upt, 
      int cost, 
      int rate)throws PhoenixException
    {        
        int thirdRuleNo = thirdRule(assignment,durationType, lag, start, finish, duration, unit, upt, cost, rate); 
        int firstPerformedRule = firstPerformedRule(assignment,durationType, lag, start, finish, duration, unit, upt, cost, rate); 
        int secondPerformedRule = secondPerformedRule(assignment,durationType, lag, start, finish, duration, unit, upt, cost, rate); 
        boolean plannedUnitsChangedBySecondRule = (firstPerformedRule == 12 || firstPerformedRule == 21 || secondPerformedRule == 12 || secondPerformedRule == 21);         
        boolean plannedDurationChangedBySecondRule = (firstPerformedRule == 22 || firstPerformedRule == 35 || firstPerformedRule == 37|| firstPerformedRule == 33 || secondPerformedRule == 22 || secondPerformedRule == 35 || secondPerformedRule == 37|| secondPerformedRule == 33);
        int performedRule = 0;

        switch(thirdRuleNo)
        {
            case 1:
                performedRule = costRule( assignment.isFieldChanged(cost), (assignment.isFieldChanged(unit) || plannedUnitsChangedBySecondRule) , assignment.isFieldChanged(rate), true);
                break;

            case 2:
                performedRule = durationTypeRule(durationType, (assignment.isFieldChanged(duration) || plannedDurationChangedBySecondRule), (assignment.isFieldChanged(unit) || plannedUnitsChangedBySecondRule), assignment.isFieldChanged(upt), true, true);
                break;

            case 3:
                performedRule = durationRule(assignment.isFieldChanged(start), assignment.isFieldChanged(lag), assignment.isFieldChanged(finish), (assignment.isFieldChanged(duration) || plannedDurationChangedBySecondRule), true);
                break;

            default: break;
        }        
       
        return performedRule;  
    }

   /**
    * Returns 0 when duration, units and units per time are all unchanged, or when the type matches
    * none of the four branches; otherwise 21, 22 or 23, where callers read 21 as changing units
    * and 22 as changing duration.
    */
   protected static int durationTypeRule(DurationType durationType, 
     boolean durationChanged, 
     boolean unitsChanged, 
     boolean uptChanged, 
     boolean durationFixed, 
     boolean unitsFixed)
   {
        if(durationChanged || unitsChanged || uptChanged)
        {
            // FIXED_UNITS gives 22 unless duration is fixed or changed without both units and
            // units per time changing; then it gives 21 only when units are neither fixed nor
            // changed while duration and units per time both changed, else 23. Example: only units
            // changed gives 22.
            if (durationType == DurationType.FIXED_UNITS)
            {
                if (durationFixed || (durationChanged && (!unitsChanged || !uptChanged)))
                {
                    if (unitsFixed || unitsChanged || (!durationChanged || !uptChanged))
                    {
                        return 23;
                    }
                    else
                    {
                        return 21;
                    } 
                }
                else
                {
                    return 22;
                }
            }
            else if (durationType == DurationType.FIXED_DURATION)
            {
                // Mirror of FIXED_UNITS with units and duration swapped: 21 unless units are fixed
                // or changed without both others; then 22 only when duration is neither fixed nor
                // changed while units and units per time changed, else 23. Example: only duration
                // changed gives 21.
                if (unitsFixed || (unitsChanged && (!durationChanged || !uptChanged)))
                {
                    if (durationFixed || durationChanged || (!unitsChanged || !uptChanged))
                    {
                        return 23;
                    }
                    else
                    {
                        return 22;
                    }
                }
                else
                {
                    return 21;
                }               
            }
            else if (durationType == DurationType.FIXED_UNITS_PER_TIME)
            {
                // Same outer test as FIXED_UNITS, else 22; inside it, 23 only when units are fixed
                // or units and duration changed with units per time unchanged, otherwise 21.
                // Example: only duration changed gives 21.
                if (durationFixed || (durationChanged && (!unitsChanged || !uptChanged)))
                {
                    if (unitsFixed || (!uptChanged && unitsChanged && durationChanged))
                    {
                        return 23;
                    }
                    else
                    {
                        return 21;
                    }
                }
                else
                {
                    return 22;
                }                
            }
            else if (durationType == DurationType.FIXED_DURATION_AND_UNITS)
            {
                // 23 when both are fixed, units per time is unchanged, or all three changed; 22
                // when duration is neither fixed nor changed but units and units per time are;
                // otherwise 21. Example: only units per time changed, nothing fixed, gives 21.
                if ((durationFixed && unitsFixed) || !uptChanged || (durationChanged && unitsChanged && uptChanged))
                {
                    return 23;
                }
                else if (!durationFixed && !durationChanged && unitsChanged && uptChanged)
                {
                    return 22;
                }
                else 
                {
                    return 21;
                }
            }
        }

        return 0;    
   }

   /**
    * Returns 0 when cost, units and rate are all unchanged; 12 only when cost changed while units
    * are neither changed nor fixed, which callers then count as a units change; otherwise 11.
    * Example: only cost changed on the first step gives 12.
    */
   protected static int costRule(boolean costChanged,
     boolean unitsChanged, 
     boolean rateChanged, 
     boolean unitsFixed)
   {
        if(costChanged || unitsChanged || rateChanged)
        {
            if (!costChanged || (unitsChanged && rateChanged))
            {
                return 11;
            }
            else if (unitsFixed || unitsChanged)
            {
                return 11;
            }
            else
            {
                return 12;
            }
        }

        return 0;
   }

   /**
    * Any change to start, lag, finish or duration yields a code, so 0 means none of them changed.
    * With neither start nor lag changed: finish alone 33, duration alone 32, both 31.
    */
   protected static int durationRule(boolean startChanged, 
     boolean lagChanged, 
     boolean finishChanged, 
     boolean durationChanged, 
     boolean durationFixed)
   {
        if(lagChanged || startChanged || finishChanged || durationChanged)
        {
            if (!lagChanged && !startChanged && finishChanged && !durationChanged)
            {
                return 33;
            }
            else if (!lagChanged && !startChanged && !finishChanged && durationChanged)
            {
                return 32;
            }
            else if (!lagChanged && !startChanged && finishChanged && durationChanged)
            {
                return 31;
            }
            else if (startChanged && !(finishChanged && !durationChanged) )
            {
                return 34;
            }
            else if (startChanged && finishChanged && !durationChanged)
            {
                return 35;
            }
            else if (lagChanged && !startChanged && !(finishChanged && !durationChanged))
            {
                return 36;
            }
            else if (lagChanged && !startChanged && finishChanged && !durationChanged)
            {
                return 37;
            }
        }         
       
        return 0;
   }
}
