package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry which lets the importer lookup a validation rule handler for the different handled types.
 * If there is no explicit rule for the type, then a default rule will be used.
 */
public class RuleRegistry
{
   /**
    * Keyed by the helper's class name; filled once in the static block and only read afterwards.
    */
   private static final Map<String, ImportRule> RULES_BY_CLASS = new HashMap<String, ImportRule>();
   /**
    * One shared BaseImportHandler serves every type with no entry here.
    */
   private static final ImportRule DEFAULT_RULE = new BaseImportHandler();

   static
   {
      // Each rule is a single shared instance used for every node of its type, so rules should not
      // keep per-node state.
      RULES_BY_CLASS.put("Activity", new ActivityRule());                   //NOSONAR
      RULES_BY_CLASS.put("ActivityCode", new ActivityCodeRule());           //NOSONAR
      RULES_BY_CLASS.put("ActivityCodeType", new ActivityCodeTypeRule());   //NOSONAR
      RULES_BY_CLASS.put("ActivityExpense", new ActivityExpenseRule());     //NOSONAR
      RULES_BY_CLASS.put("ActivityNote", new NotebookTopicRule());          //NOSONAR
      RULES_BY_CLASS.put("ActivityPeriodActual", new ActivityPeriodActualRule()); //NOSONAR
      RULES_BY_CLASS.put("Calendar", new CalendarValidator());              //NOSONAR
      RULES_BY_CLASS.put("NotebookTopic", new NotebookTopicRule2());        //NOSONAR
      RULES_BY_CLASS.put("ProjectIssue", new ProjectIssueRule());           //NOSONAR
      RULES_BY_CLASS.put("ProjectNote", new NotebookTopicValidator());      //NOSONAR
      RULES_BY_CLASS.put("ProjectResource", new ProjectResourceImporter()); //NOSONAR
      RULES_BY_CLASS.put("ProjectRisk", new ObsRule());                     //NOSONAR
      RULES_BY_CLASS.put("Relationship", new RelationshipTypeRule());       //NOSONAR
      RULES_BY_CLASS.put("ResourceAssignmentPeriodActual", new ResourceAssignmentPeriodActualRule());
      RULES_BY_CLASS.put("Resource", new ActivityCodeRule());          //NOSONAR
      RULES_BY_CLASS.put("ResourceAssignment", new ResourceAssignmentRule()); //NOSONAR
      RULES_BY_CLASS.put("ResourceRole", new ProficiencyRule());            //NOSONAR
      RULES_BY_CLASS.put("ResourceRate", new ResourceImportValidator());    //NOSONAR
      RULES_BY_CLASS.put("Role", new ActivityCodeRule());                 //NOSONAR
      RULES_BY_CLASS.put("RoleRate", new RoleRule());                       //NOSONAR
   }

   public static <T extends BusinessObject> ImportRule forHelper(InternalBOHelper<T> helper)
   {
      // Keys must match getClassName exactly, including case.
      if (RULES_BY_CLASS.containsKey(helper.getClassName()))
      {
         return RULES_BY_CLASS.get(helper.getClassName());
      }

      return DEFAULT_RULE;
   }
}
