package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.util.BitSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works out, for an assignment, the order in which four rules run and which variant of each runs.
 * The result depends only on which of the eight fields in actualFieldIds have changed. Every test
 * below uses isFieldChanged on those ids alone, so results can be cached by the changed-field
 * pattern.
 */
class AssignmentActualRuleUtil
{
   /**
    * Holds the tie-break order 4, 2, 1, 3 at indexes 1 to 4. Index 0 is never read, because every
    * lookup starts at 1. findThirdRule compares these entries with 4, so reordering them changes
    * which rule it favours.
    */
   private static final int[] ruleOrder = {0, 4, 2, 1, 3};
   // ids of the actual value fields whose changes select the rules
   private static final int[] actualFieldIds = {AssignmentDef.ID_ActualCost, AssignmentDef.ID_ActualOvertimeCost,
         AssignmentDef.ID_ActualOvertimeUnits, AssignmentDef.ID_ActualRegularCost, AssignmentDef.ID_ActualRegularUnits,
         AssignmentDef.ID_ActualUnits, AssignmentDef.ID_OvertimeFactor, AssignmentDef.ID_PricePerTime};
   
   // Rules caching
   static Map<String, int[]> performedRulesCache = new ConcurrentHashMap<String, int[]>();
   
   /**
    * Determines the four rules performed for the assignment's pattern of changed actual fields.
    *
    * @param assignment the assignment for which to determine the rules
    * @return an array containing the codes of the four performed rules, in order.
    * @throws PhoenixException - if something goes wrong computing the rules.
    */
   static int[] getPerformedRules(Assignment assignment) throws PhoenixException
   {
      // first build a string which identifies the changes made to the assignment
      // - this will be used as a key into the performedRulesCache.
      BitSet actualValueFieldsSet = new BitSet();
      // Only these eight ids form the key. If a rule test ever read another field, two assignments
      // with the same key could need different rules, and the cache would return the wrong ones.
      for (int i = 0; i < actualFieldIds.length; i++)
      {
         if (assignment.isFieldChanged(actualFieldIds[i]))
         {
            actualValueFieldsSet.set(actualFieldIds[i]);
         }
      }
      // BitSet.toString lists set bits in ascending order, so the key does not depend on the order
      // of the ids in actualFieldIds. If nothing changed, the key is "{}".
      String sKey = actualValueFieldsSet.toString().intern();
      
      // if we've already computed the rules for this particular set of changes,
      // then there's no point in computing them again.
      if (performedRulesCache.containsKey(sKey))
      {
         // The cached array is the same instance for every caller with this pattern, so callers
         // must not modify it.
         return performedRulesCache.get(sKey);
      }
      
      // since the rules have not yet been computed for the pattern of changes
      // from this assignment, we have to do our computations...
      int[] performedRules = new int[4];
      // Each perform method recomputes the rule order and the earlier performed rules from
      // scratch. Filling this array costs many repeated calls, which is why the result is cached.
      performedRules[0] = performFirstRule(assignment);
      performedRules[1] = performSecondRule(assignment);
      performedRules[2] = performThirdRule(assignment);
      performedRules[3] = performFourthRule(assignment);
      
      // and save the result so the calculations need not be repeated for the same pattern
      performedRulesCache.put(sKey, performedRules);
      
      return performedRules;
   }
   
   /**
    * Counts the number of fields whose actual values have changed.
    *
    * @param assignment the assignment which contains the values to test.
    * @param fieldIds contains the field identifiers for the fields to test.
    * @return the number of fields whose values have changed.
    * @throws PhoenixException
    */
   static int countChangedFields(Assignment assignment, int[] fieldIds) throws PhoenixException
   {
      int num = 0;
      // A null assignment or null id list counts as zero changes.
      if ((assignment != null) && (fieldIds != null))
      {
         for (int i = 0; i < fieldIds.length; i++)
         {
            if (assignment.isFieldChanged(fieldIds[i]) == true)
            {
               num++;
            }
         }
      }
      return num;
   }
   
   /**
    * Decides which of the four rules must be performed first.
    * The rule whose group of fields has the most changes is selected; ties are broken
    * by the order given in ruleOrder.
    *
    * @param assignment the assignment against which to perform the determination.
    * @return indicates which rule is primary.
    * @throws PhoenixException
    * @see #findThirdRule
    * @see #findFourthRule
    */
   static int findFirstRule(Assignment assignment) throws PhoenixException
   {
      // Index 0 is unused, so group[n] is the change count for rule n.
      int[] group = {0, 0, 0, 0, 0};
      // Rule 1 looks at ActualCost, ActualRegularCost and ActualOvertimeCost. Example: if
      // ActualCost and ActualOvertimeCost changed, group 1 = 2, group 2 = 0, group 3 = 1 and
      // group 4 = 0.
      group[1] = countChangedFields(assignment, new int[]
         {
            AssignmentDef.ID_ActualCost, AssignmentDef.ID_ActualRegularCost, AssignmentDef.ID_ActualOvertimeCost
         });
      group[2] = countChangedFields(assignment, new int[]
         {
            AssignmentDef.ID_ActualUnits, AssignmentDef.ID_ActualRegularUnits, AssignmentDef.ID_ActualOvertimeUnits
         });
      // ActualOvertimeCost and ActualOvertimeUnits appear here as well as in groups 1 and 2, so one
      // change can count toward several rules.
      group[3] = countChangedFields(assignment, new int[]
         {
            AssignmentDef.ID_ActualOvertimeCost, AssignmentDef.ID_ActualOvertimeUnits, AssignmentDef.ID_PricePerTime,
            AssignmentDef.ID_OvertimeFactor
         });
      group[4] = countChangedFields(assignment, new int[]
         {
            AssignmentDef.ID_ActualRegularCost, AssignmentDef.ID_ActualRegularUnits, AssignmentDef.ID_PricePerTime
         });
      
      // now decide which one had the most changes
      
      int maxChanges = Math.max(Math.max(group[1], group[2]), Math.max(group[3], group[4]));
      // Scans in ruleOrder order, so on a tie the earliest of 4, 2, 1, 3 wins. In the
      // ActualCost+ActualOvertimeCost example the maximum is 2: group 4 and group 2 are 0, group 1 is 2, so rule 1 is returned.
      // With no changes every group is 0 and rule 4 is returned.
      for (int i = 1; i < ruleOrder.length; i++)
      {
         if (maxChanges == group[ruleOrder[i]])
         {
            return ruleOrder[i];
         }
      }
      // not reached: the maximum always belongs to one of the groups
      throw new BusinessRuleException("Unexpected error");
   }
   
   /**
    * Decides which of the four rules must be performed second.
    * The fields changed by the first rule are counted as changed, and the rule
    * with the most changes among the remaining three is selected.
    *
    * @param assignment the assignment against which to perform the determination.
    * @return indicates which rule is secondary.
    * @throws PhoenixException
    * @see #findFirstRule
    * @see #findFourthRule
    */
   static int findSecondRule(Assignment assignment) throws PhoenixException
   {
      // Performed codes carry the rule in the tens digit and the variant in the units digit.
      // Certain codes mean that step also changes a field: 13 or 31 change ActualOvertimeCost, 23
      // or 32 change ActualOvertimeUnits, 12 or 41 change ActualRegularCost, 22 or 42 change
      // ActualRegularUnits, and 33 or 43 change PricePerTime. The flags below treat a field as
      // changed if it was edited or the first rule changes it.
      int firstRulePerformed = performFirstRule(assignment);
      
      boolean bAOCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31;
      boolean bAOUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32;
      boolean bARCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41;
      boolean bARUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42;
      boolean bRateChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43;
      
      int[] group = {0, 0, 0, 0, 0};
      // These are the same field groups as in findFirstRule, but counted after the first rule's
      // own changes. Each field adds at most 1.
      group[1] = (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ? 1 : 0) + (bARCChangedAfterFirstRule ? 1 : 0) + (
            bAOCChangedAfterFirstRule ? 1 : 0);
      group[2] = (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) ? 1 : 0) + (bARUChangedAfterFirstRule ? 1 : 0) + (
            bAOUChangedAfterFirstRule ? 1 : 0);
      group[3] = (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ? 1 : 0) + (bAOCChangedAfterFirstRule ? 1 : 0) + (
            bAOUChangedAfterFirstRule ? 1 : 0) + (bRateChangedAfterFirstRule ? 1 : 0);
      group[4] = (bARCChangedAfterFirstRule ? 1 : 0) + (bARUChangedAfterFirstRule ? 1 : 0) + (bRateChangedAfterFirstRule ? 1 : 0);
      
      // count1 to count4 follow ruleOrder, not rule numbers: count1 is group[4], count2 is
      // group[2], count3 is group[1] and count4 is group[3].
      int count1 = group[ruleOrder[1]];
      int count2 = group[ruleOrder[2]];
      int count3 = group[ruleOrder[3]];
      int count4 = group[ruleOrder[4]];
      
      // - now we know the value changes, so we can figure out the second rule
      int rule = 0;
      // Whichever rule came first is left out. Among the other three, the one with the highest
      // count wins, and ties go to the earlier position in ruleOrder. rule stays 0 only if
      // firstRule is outside 1 to 4, which findFirstRule never returns.
      int firstRule = findFirstRule(assignment);
      if (firstRule == ruleOrder[1])
      {
         if (count2 == maxOfThree(count2, count3, count4))
         {
            rule = ruleOrder[2];
         }
         else if (count3 == maxOfThree(count2, count3, count4))
         {
            rule = ruleOrder[3];
         }
         else
         {
            rule = ruleOrder[4];
         }
      }
      else if (firstRule == ruleOrder[2])
      {
         if (count1 == maxOfThree(count1, count3, count4))
         {
            rule = ruleOrder[1];
         }
         else if (count3 == maxOfThree(count1, count3, count4))
         {
            rule = ruleOrder[3];
         }
         else
         {
            rule = ruleOrder[4];
         }
      }
      else if (firstRule == ruleOrder[3])
      {
         if (count1 == maxOfThree(count1, count2, count4))
         {
            rule = ruleOrder[1];
         }
         else if (count2 == maxOfThree(count1, count2, count4))
         {
            rule = ruleOrder[2];
         }
         else
         {
            rule = ruleOrder[4];
         }
      }
      else if (firstRule == ruleOrder[4])
      {
         if (count1 == maxOfThree(count1, count2, count3))
         {
            rule = ruleOrder[1];
         }
         else if (count2 == maxOfThree(count1, count2, count3))
         {
            rule = ruleOrder[2];
         }
         else
         {
            rule = ruleOrder[3];
         }
      }
      return rule;
   }
   
   /**
    * Decides which of the four rules must be performed third.
    * The fields changed by the first two rules are counted as changed, and one of the
    * two rules not yet chosen is selected: rule 4 whenever it is one of them, otherwise
    * the one with more changes.
    * 
    * @param assignment the assignment against which to perform the determination.
    * @return indicates which rule is tertiary.
    * @throws PhoenixException
    * @see #findFirstRule
    * @see #findSecondRule
    */
   static int findThirdRule(Assignment assignment) throws PhoenixException
   {
      // Each branch below matches the pair of rules already chosen and picks between the two that
      // remain. With the current ruleOrder, rule 4 is taken whenever it remains, whatever the
      // counts. The counts decide only when rule 4 is already used, and then ">=" gives ties to
      // the earlier ruleOrder position.
      int firstRule = findFirstRule(assignment);
      int secondRule = findSecondRule(assignment);
      int rule = 0;

      int[] group = {0, 0, 0, 0, 0};
      int firstRulePerformed = performFirstRule(assignment);
      int secondRulePerformed = performSecondRule(assignment);
            
      // Like findSecondRule, except the changes made by both of the earlier performed variants
      // count as changed.
      boolean bAOCChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31
      || secondRulePerformed == 13 || secondRulePerformed == 31;
      boolean bAOUChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32
      || secondRulePerformed == 23 || secondRulePerformed == 32;
      boolean bARCChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41
      || secondRulePerformed == 12 || secondRulePerformed == 41;
      boolean bARUChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42
      || secondRulePerformed == 22 || secondRulePerformed == 42;
      boolean bRateChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43
      || secondRulePerformed == 33 || secondRulePerformed == 43;
      
      group[1] = (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ? 1 : 0) + (bARCChangedAfterSecondRule ? 1 : 0) + (
            bAOCChangedAfterSecondRule ? 1 : 0);
      group[2] = (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) ? 1 : 0) + (bARUChangedAfterSecondRule ? 1 : 0) + (
            bAOUChangedAfterSecondRule ? 1 : 0);
      group[3] = (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ? 1 : 0) + (bAOCChangedAfterSecondRule ? 1 : 0) + (
            bAOUChangedAfterSecondRule ? 1 : 0) + (bRateChangedAfterSecondRule ? 1 : 0);
      group[4] = (bARCChangedAfterSecondRule ? 1 : 0) + (bARUChangedAfterSecondRule ? 1 : 0) + (bRateChangedAfterSecondRule ? 1 : 0);
      int count1 = group[ruleOrder[1]];
      int count2 = group[ruleOrder[2]];
      int count3 = group[ruleOrder[3]];
      int count4 = group[ruleOrder[4]];

      // - now we know the value changes, so we can figure out the third rule
      if ((firstRule == ruleOrder[1] || secondRule == ruleOrder[1]) && (firstRule == ruleOrder[2] || secondRule == ruleOrder[2]))
      {
         if (count3 >= count4)
         {
            if (ruleOrder[4] == 4)
            {
               rule = ruleOrder[4];
            }
            else
            {
               rule = ruleOrder[3];
            }
         }
         else
         {
            if (ruleOrder[3] == 4)
            {
               rule = ruleOrder[3];
            }
            else
            {
               rule = ruleOrder[4];
            }
         }
      }
      else if ((firstRule == ruleOrder[1] || secondRule == ruleOrder[1]) && (firstRule == ruleOrder[3] || secondRule == ruleOrder[3]))
      {
         if (count2 >= count4)
         {
            if (ruleOrder[4] == 4)
            {
               rule = ruleOrder[4];
            }
            else
            {
               rule = ruleOrder[2];
            }
         }
         else
         {
            if (ruleOrder[2] == 4)
            {
               rule = ruleOrder[2];
            }
            else
            {
               rule = ruleOrder[4];
            }
         }
      }
      else if ((firstRule == ruleOrder[1] || secondRule == ruleOrder[1]) && (firstRule == ruleOrder[4] || secondRule == ruleOrder[4]))
      {
         if (count2 >= count3)
         {
            
            if (ruleOrder[3] == 4)
            {
               rule = ruleOrder[3];
            }
            else
            {
               rule = ruleOrder[2];
            }
         }
         else
         {
            
            if (ruleOrder[2] == 4)
            {
               rule = ruleOrder[2];
            }
            else
            {
               rule = ruleOrder[3];
            }
         }
      }
      else if ((firstRule == ruleOrder[2] || secondRule == ruleOrder[2]) && (firstRule == ruleOrder[3] || secondRule == ruleOrder[3]))
      {
         if (count1 >= count4)
         {
            
            if (ruleOrder[4] == 4)
            {
               rule = ruleOrder[4];
            }
            else
            {
               rule = ruleOrder[1];
            }
         }
         else
         {
            
            if (ruleOrder[1] == 4)
            {
               rule = ruleOrder[1];
            }
            else
            {
               rule = ruleOrder[4];
            }
         }
      }
      else if ((firstRule == ruleOrder[2] || secondRule == ruleOrder[2]) && (firstRule == ruleOrder[4] || secondRule == ruleOrder[4]))
      {
         if (count1 >= count3)
         {
            
            if (ruleOrder[3] == 4)
            {
               rule = ruleOrder[3];
            }
            else
            {
               rule = ruleOrder[1];
            }
         }
         else
         {
            
            if (ruleOrder[1] == 4)
            {
               rule = ruleOrder[1];
            }
            else
            {
               rule = ruleOrder[3];
            }
         }
      }
      else
      {
         if (count1 >= count2)
         {
            if (ruleOrder[2] == 4)
            {
               rule = ruleOrder[2];
            }
            else
            {
               rule = ruleOrder[1];
            }
         }
         else
         {
            if (ruleOrder[1] == 4)
            {
               rule = ruleOrder[1];
            }
            else
            {
               rule = ruleOrder[2];
            }
         }
      }
      return rule;
   }
   
   /**
    * Selects the rule to apply as the final rule: the one not chosen by the
    * three previous rules.
    *
    * @param assignment the assignment against which to perform the determination.
    * @return a value indicating which rule represents the appropriate rule to perform.
    * @throws PhoenixException
    */
   static int findFourthRule(Assignment assignment) throws PhoenixException
   {
      // The three earlier rules are distinct, so the fourth is the one rule number they do not
      // cover. The final else is the case where positions 1, 3 and 4 are taken.
      int firstRule = findFirstRule(assignment);
      int secondRule = findSecondRule(assignment);
      int thirdRule = findThirdRule(assignment);
      int rule = 0;
      
      if ((firstRule == ruleOrder[1] || secondRule == ruleOrder[1] || thirdRule == ruleOrder[1]) && (firstRule == ruleOrder[2] || secondRule == ruleOrder[2] || thirdRule == ruleOrder[2]) && (firstRule == ruleOrder[3] || secondRule == ruleOrder[3] || thirdRule == ruleOrder[3]))
      {
         rule = ruleOrder[4];
      }
      else if ((firstRule == ruleOrder[1] || secondRule == ruleOrder[1] || thirdRule == ruleOrder[1]) && (firstRule == ruleOrder[2] || secondRule == ruleOrder[2] || thirdRule == ruleOrder[2]) && (firstRule == ruleOrder[4] || secondRule == ruleOrder[4] || thirdRule == ruleOrder[4]))
      {
         rule = ruleOrder[3];
      }
      else if ((firstRule == ruleOrder[2] || secondRule == ruleOrder[2] || thirdRule == ruleOrder[2]) && (firstRule == ruleOrder[3] || secondRule == ruleOrder[3] || thirdRule == ruleOrder[3]) && (firstRule == ruleOrder[4] || secondRule == ruleOrder[4] || thirdRule == ruleOrder[4]))
      {
         rule = ruleOrder[1];
      }
      else
      {
         rule = ruleOrder[2];
      }
      return rule;
   }
   
   /**
    * Determines how the first rule is performed and returns a number indicating
    * which variant of the rule was performed.
    *
    * @param assignment the assignment to examine
    * @return indicates which rule was performed.
    * @throws PhoenixException 
    */
   static int performFirstRule(Assignment assignment) throws PhoenixException
   {
      // Returns 0 when none of the chosen rule's fields changed. Later steps then treat this step
      // as changing nothing.
      int firstRule = findFirstRule(assignment);
      int performedRule = 0;
      switch (firstRule)
      {
         case 1:
            if ((assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ||
                 assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) ||
                 assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)))
            {
               // When ActualCost changed but ActualRegularCost and ActualOvertimeCost did not both
               // change, the variant says which field this step derives. 12 means ActualRegularCost
               // was left unchanged and so is derived, which marks ActualRegularCost as changed for
               // later rules. 13 means ActualRegularCost was edited, which marks
               // ActualOvertimeCost. Variant 11 marks nothing.
               if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) &&
                   (!assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) ||
                    !assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)))
               {
                  if (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost))
                  {
                     performedRule = 12;
                  }
                  else
                  {
                     performedRule = 13;
                  }
               }
               else
               {
                  performedRule = 11;
               }
            } // else, no performedRule
            break;

         case 2:
            if ((assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) ||
                 assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
                 assignment.isFieldChanged(AssignmentDef.ID_ActualUnits)))
            {
               // Mirrors rule 1, using ActualUnits, ActualRegularUnits and ActualOvertimeUnits: 22
               // marks ActualRegularUnits as changed and 23 marks ActualOvertimeUnits.
               if ((assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) &&
                    (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
                     !assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits))))
               {
                  if (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits))
                  {
                     performedRule = 22;
                  }
                  else
                  {
                     performedRule = 23;
                  }
               }
               else
               {
                  performedRule = 21;
               }
            } // else, no performedRule
            break;

         case 3:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) ||
                assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) ||
                assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ||
                assignment.isFieldChanged(AssignmentDef.ID_PricePerTime))
            {
               // Variant 31 marks ActualOvertimeCost as changed and 32 marks ActualOvertimeUnits.
               // Variant 34 is chosen when ActualOvertimeUnits changed but OvertimeFactor did not,
               // and it marks no field.
               if ((assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost) &&
                    (!assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits) ||
                     !assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ||
                     !assignment.isFieldChanged(AssignmentDef.ID_PricePerTime))))
               {
                  if (!assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits))
                  {
                     performedRule = 32;
                  }
                  else if (!assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor))
                  {
                     performedRule = 34;
                  }
                  else
                  {
                     performedRule = 31;
                  }
               }
               else
               {
                  performedRule = 31;
               }
            } // else, no performedRule
            break;

         case 4:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) ||
                assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
                assignment.isFieldChanged(AssignmentDef.ID_PricePerTime))
            {
               // 42 is chosen when ActualRegularUnits is unchanged and marks ActualRegularUnits as
               // changed. 41 marks ActualRegularCost.
               if ((assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost) &&
                    (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits) ||
                     !assignment.isFieldChanged(AssignmentDef.ID_PricePerTime))))
               {
                  if (!assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits))
                  {
                     performedRule = 42;
                  }
                  else
                  {
                     performedRule = 41;
                  }
               }
               else
               {
                  performedRule = 41;
               }
            } // else, no performedRule
            break;
      }
      return performedRule;
   }
   
   /**
    * Determines how the second rule is performed, taking into account the fields
    * changed by the first rule.  Returns a number indicating which variant of the
    * rule was performed.
    *
    * @param assignment the assignment to examine
    * @return indicates which rule was performed.
    * @throws PhoenixException
    */
   static int performSecondRule(Assignment assignment) throws PhoenixException
   {
      int firstRule = findFirstRule(assignment);
      int secondRule = findSecondRule(assignment);
      int performedRule = 0;

      // Only the first rule's side effects count here, so the result depends on findFirstRule and
      // performFirstRule giving the same answer as in getPerformedRules.
      int firstRulePerformed = performFirstRule(assignment);

      boolean bAOCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31;
      boolean bAOUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32;
      boolean bARCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41;
      boolean bARUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42;
      boolean bRateChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43;
      
      switch (secondRule)
      {
         case 1:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ||
                bARCChangedAfterFirstRule ||
                bAOCChangedAfterFirstRule)
            {
               if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) &&
                   (!bARCChangedAfterFirstRule || !bAOCChangedAfterFirstRule))
               {
                  // The choice between 13 and 12 also depends on which rule ran first. A first
                  // rule of 3 always gives 12, and a first rule of 4 gives 13 even when
                  // ActualRegularCost was not changed.
                  if ((firstRule != 3) && ((bARCChangedAfterFirstRule || (firstRule == 4))))
                  {
                     performedRule = 13;
                  }
                  else
                  {
                     performedRule = 12;
                  }
               }
               else
               {
                  performedRule = 11;
               }
            } // else, no performedRule
            break;

         case 2:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) ||
                bARUChangedAfterFirstRule ||
                bAOUChangedAfterFirstRule)
            {
               if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) &&
                   (!bARUChangedAfterFirstRule || !bAOUChangedAfterFirstRule))
               {
                  if ((firstRule != 3) && (bARUChangedAfterFirstRule || (firstRule == 4)))
                  {
                     performedRule = 23;
                  }
                  else
                  {
                     performedRule = 22;
                  }
               }
               else
               {
                  performedRule = 21;
               }
            } // else, no performedRule
            break;

         case 3:
            if (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ||
                bAOCChangedAfterFirstRule ||
                bAOUChangedAfterFirstRule ||
                bRateChangedAfterFirstRule)
            {
               // A variant is skipped when the rule it would clash with already ran. firstRule 1
               // rules out the first 31 branch, firstRule 2 rules out 32, and firstRule 4 rules
               // out the second 31 branch. 34 is the fallback.
               if ((firstRule != 1) && ((!bAOCChangedAfterFirstRule) || (bAOUChangedAfterFirstRule &&
                     assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) && bRateChangedAfterFirstRule)))
               {
                  performedRule = 31;
               }
               else if ((firstRule != 2) && (!bAOUChangedAfterFirstRule))
               {
                  performedRule = 32;
               }
               else if ((firstRule != 4) && (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor)))
               {
                  performedRule = 31;
               }
               else
               {
                  performedRule = 34;
               }
            } // else, no performedRule
            break;
         case 4:
            if (bARCChangedAfterFirstRule ||
                bARUChangedAfterFirstRule ||
                bRateChangedAfterFirstRule)
            {
               // 41 is barred after rule 1 and 42 after rule 2. In those cases the final else
               // still gives 41.
               if ((firstRule != 1) && ((!bARCChangedAfterFirstRule) || ((bARUChangedAfterFirstRule) && (
                     bRateChangedAfterFirstRule))))
               {
                  performedRule = 41;
               }
               else if ((firstRule != 2) && (!bARUChangedAfterFirstRule))
               {
                  performedRule = 42;
               }
               else
               {
                  performedRule = 41;
               }
            } // else, no performedRule
            break;
      }
      return performedRule;
   }
   
   /**
    * Determines how the third rule is performed, taking into account the fields
    * changed by the first two rules.  Returns a number indicating which variant of
    * the rule was performed.
    *
    * @param assignment the assignment to examine
    * @return indicates which rule was performed.
    * @throws PhoenixException
    */
   static int performThirdRule(Assignment assignment) throws PhoenixException
   {
      int firstRule = findFirstRule(assignment);
      int secondRule = findSecondRule(assignment);
      int thirdRule = findThirdRule(assignment);
      int performedRule = 0;

      int firstRulePerformed = performFirstRule(assignment);
      int secondRulePerformed = performSecondRule(assignment);

      // Flags include changes made by the first and second performed variants as well as direct
      // edits.
      boolean bAOCChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31
      || secondRulePerformed == 13 || secondRulePerformed == 31;
      boolean bAOUChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32
      || secondRulePerformed == 23 || secondRulePerformed == 32;
      boolean bARCChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41
      || secondRulePerformed == 12 || secondRulePerformed == 41;
      boolean bARUChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42
      || secondRulePerformed == 22 || secondRulePerformed == 42;
      boolean bRateChangedAfterSecondRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43
      || secondRulePerformed == 33 || secondRulePerformed == 43;

      switch (thirdRule)
      {
         case 1:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ||
                bAOCChangedAfterSecondRule ||
                bARCChangedAfterSecondRule)
            {
               // When the first two rules were 3 and 4 in either order, the split into 12 or 13 is
               // skipped and 11 is used.
               if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) &&
                   (!bAOCChangedAfterSecondRule || !bARCChangedAfterSecondRule) &&
                   ((firstRule != 3) || (secondRule != 4)) && ((firstRule != 4) || (secondRule != 3)))
               {
                  if ((firstRule != 3) && (secondRule != 3) &&
                      (bARCChangedAfterSecondRule || (firstRule == 4) && (secondRule == 4)))
                  {
                     performedRule = 13;
                  }
                  else
                  {
                     performedRule = 12;
                  }
               }
               else
               {
                  performedRule = 11;
               }
            } // else, no performedRule
            break;

         case 2:
            if (bAOUChangedAfterSecondRule ||
                bARUChangedAfterSecondRule ||
                assignment.isFieldChanged(AssignmentDef.ID_ActualUnits))
            {
               if (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) &&
                   (!bAOUChangedAfterSecondRule || !bARUChangedAfterSecondRule) &&
                   ((firstRule != 3) || (secondRule != 4)) && ((firstRule != 4) || (secondRule != 3)))
               {
                  if ((firstRule != 3) && (secondRule != 3) &&
                      (bARUChangedAfterSecondRule || (firstRule == 4) && (secondRule == 4)))
                  {
                     performedRule = 23;
                  }
                  else
                  {
                     performedRule = 22;
                  }
               }
               else
               {
                  performedRule = 21;
               }
            } // else, no performedRule
            break;
         case 3:
            if (bAOCChangedAfterSecondRule ||
                bAOUChangedAfterSecondRule ||
                assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ||
                bRateChangedAfterSecondRule)
            {
               // The same exclusions as in performSecondRule, now tested against both earlier
               // rules.
               if ((firstRule != 1) && (secondRule != 1) && ((!bAOCChangedAfterSecondRule) || (bAOUChangedAfterSecondRule &&
                     assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) && bRateChangedAfterSecondRule)))
               {
                  performedRule = 31;
               }
               else if ((firstRule != 2) && (secondRule != 2) && (!bAOUChangedAfterSecondRule))
               {
                  performedRule = 32;
               }
               else if ((firstRule != 4) && (secondRule != 4) && (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor)))
               {
                  performedRule = 31;
               }
               else
               {
                  performedRule = 34;
               }
            } // else, no performedRule
            break;

         case 4:
            if (bARCChangedAfterSecondRule ||
                bARUChangedAfterSecondRule ||
                bRateChangedAfterSecondRule)
            {
               if ((firstRule != 1) && (secondRule != 1) && ((!bARCChangedAfterSecondRule) || ((bARUChangedAfterSecondRule) && (
                     bRateChangedAfterSecondRule))))
               {
                  performedRule = 41;
               }
               else if ((firstRule != 2) && (secondRule != 2) && ((!bARUChangedAfterSecondRule) || (bRateChangedAfterSecondRule)))
               {
                  performedRule = 42;
               }
               else
               {
                  performedRule = 41;
               }
            } // else, no performedRule
            break;
      }
      return performedRule;
   }
   
   /**
    * Determines how the fourth rule is performed, taking into account the fields
    * changed by the first three rules.  Returns a number indicating which rule was performed.
    * 
    * @param assignment the assignment to examine
    * @return indicates which of the 4 possible rules was performed.
    * @throws PhoenixException
    */
   static int performFourthRule(Assignment assignment) throws PhoenixException
   {
      // The last rule only has one variant per rule. Its code depends only on whether any of that
      // rule's fields count as changed after the first three steps.
      int forthRule = findFourthRule(assignment);
      int performedRule = 0;
      
      int firstRulePerformed = performFirstRule(assignment);
      int secondRulePerformed = performSecondRule(assignment);
      int thirdRulePerformed = performThirdRule(assignment);
      
      boolean bAOCChangedAfterThirdRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31
      || secondRulePerformed == 13 || secondRulePerformed == 31
      || thirdRulePerformed == 13 || thirdRulePerformed == 31;
      boolean bAOUChangedAfterThirdRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32
      || secondRulePerformed == 23 || secondRulePerformed == 32
      || thirdRulePerformed == 23 || thirdRulePerformed == 32;
      boolean bARCChangedAfterThirdRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41
      || secondRulePerformed == 12 || secondRulePerformed == 41
      || thirdRulePerformed == 12 || thirdRulePerformed == 41;
      boolean bARUChangedAfterThirdRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42
      || secondRulePerformed == 22 || secondRulePerformed == 42
      || thirdRulePerformed == 22 || thirdRulePerformed == 42;
      boolean bRateChangedAfterThirdRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43
      || secondRulePerformed == 33 || secondRulePerformed == 43
      || thirdRulePerformed == 33 || thirdRulePerformed == 43;

      switch (forthRule)
      {
         case 1:
            if (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ||
                bAOCChangedAfterThirdRule ||
                bARCChangedAfterThirdRule)
            {
               performedRule = 11;
            } // else, no performedRule
            break;

         case 2:
            if (bAOUChangedAfterThirdRule ||
                bARUChangedAfterThirdRule ||
                assignment.isFieldChanged(AssignmentDef.ID_ActualUnits))
            {
               performedRule = 21;
            } // else, no performedRule
            break;
         case 3:
            if (bAOCChangedAfterThirdRule ||
                bAOUChangedAfterThirdRule ||
                assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ||
                bRateChangedAfterThirdRule)
            {
               performedRule = 34;
            } // else, no performedRule
            break;

         case 4:
            if (bARCChangedAfterThirdRule ||
                bARUChangedAfterThirdRule ||
                bRateChangedAfterThirdRule)
            {
               performedRule = 41;
            } // else, no performedRule
            break;
      }
      return performedRule;
   }
   
   /**
    * Returns the maximum of the given three numbers.
    *
    * @param n1 the first number.
    * @param n2 the second number.
    * @param n3 the third number.
    * @return the largest of the three numbers given.
    */
   static int maxOfThree (int n1, int n2, int n3)
   {
      return Math.max(n1, Math.max(n2, n3));
   }
   
   // Test routine: builds the group counts and a pattern of the changed fields for an assignment
   private static boolean traceChangePattern(Assignment assignment) throws PhoenixException
   {
      // Must stay in the same order as actualFieldIds, because bit positions in main and pattern
      // positions here both index it.
      int[] actualFields = {AssignmentDef.ID_ActualCost, AssignmentDef.ID_ActualOvertimeCost,
            AssignmentDef.ID_ActualOvertimeUnits, AssignmentDef.ID_ActualRegularCost, AssignmentDef.ID_ActualRegularUnits,
            AssignmentDef.ID_ActualUnits, AssignmentDef.ID_OvertimeFactor, AssignmentDef.ID_PricePerTime};
      
      int firstRulePerformed = performFirstRule(assignment);
      
      boolean bAOCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeCost)
      || firstRulePerformed == 13 || firstRulePerformed == 31;
      boolean bAOUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualOvertimeUnits)
      || firstRulePerformed == 23 || firstRulePerformed == 32;
      boolean bARCChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularCost)
      || firstRulePerformed == 12 || firstRulePerformed == 41;
      boolean bARUChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_ActualRegularUnits)
      || firstRulePerformed == 22 || firstRulePerformed == 42;
      boolean bRateChangedAfterFirstRule = assignment.isFieldChanged(AssignmentDef.ID_PricePerTime)
      || firstRulePerformed == 33 || firstRulePerformed == 43;
      
      int[] group = {0, 0, 0, 0, 0};
      group[1] = (assignment.isFieldChanged(AssignmentDef.ID_ActualCost) ? 1 : 0) + (bARCChangedAfterFirstRule ? 1 : 0) + (
            bAOCChangedAfterFirstRule ? 1 : 0);
      group[2] = (assignment.isFieldChanged(AssignmentDef.ID_ActualUnits) ? 1 : 0) + (bARUChangedAfterFirstRule ? 1 : 0) + (
            bAOUChangedAfterFirstRule ? 1 : 0);
      group[3] = (assignment.isFieldChanged(AssignmentDef.ID_OvertimeFactor) ? 1 : 0) + (bAOCChangedAfterFirstRule ? 1 : 0) + (
            bAOUChangedAfterFirstRule ? 1 : 0) + (bRateChangedAfterFirstRule ? 1 : 0);
      group[4] = (bARCChangedAfterFirstRule ? 1 : 0) + (bARUChangedAfterFirstRule ? 1 : 0) + (bRateChangedAfterFirstRule ? 1 : 0);
      
      // Each field is prepended, so the first field in actualFields ends up rightmost. Each entry
      // is "X" if changed, a space if not, with a comma before it.
      String ss = "";
      for (byte field = 0; field < actualFields.length; field++)
      {
         if (assignment.isFieldChanged(actualFields[field]) == true)
         {
            ss = "X" + ss;
         }
         else
         {
            ss = " " + ss;
         }
         ss = "," + ss;
      }
      
      // Always returns true, whatever the pattern.
      return (true);
   }
   
   
   // M A I N H A R N E S S
   
   public static void main(String[] args)
   {
      try
      {
         // Values line up by index with actualFieldIds, so newValues[k] is written to field
         // actualFieldIds[k].
         Object[] newValues =
         {
            new Cost (800.00),
            new Cost (480.00),
            new Unit (16.0),
            new Cost (320.00),
            new Unit (16.0),
            new Unit (32.0),
            (double)2,
            (double)20,
         };

         // Each i from 1 to 255 is a bit mask choosing which of the eight fields to modify. Mask
         // 0, meaning no changes, is not tried.
         for (short i = 1; (i <= 255 && i > 0); i++)
         {
            // A fresh assignment for each mask, so no changed flags carry over from the previous
            // pattern.
            Assignment assignment = new Assignment(new ObjectId (5370));
            for (byte field = 0; field < actualFieldIds.length; field++)
            {
               // Bit k of i selects actualFieldIds[k].
               byte flag = (byte) (1 << field);
               if (((flag & i) > 0))
               {
                  // the field whose bit is set should be modified
                  assignment.setValue (actualFieldIds[field], newValues[field]);
               }
            }
            traceChangePattern(assignment);
         }
         System.exit (0);
      }
      catch (Exception e)
      {
      }
   }
}
