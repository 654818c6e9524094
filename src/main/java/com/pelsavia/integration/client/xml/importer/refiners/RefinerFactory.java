/*
 * Maps business object class names to refiners through a static table filled once when the class
 * loads. getRefiner returns the entry for a helper's class name, or a shared DefaultRefiner when
 * the name is not registered. Each registered refiner is a single instance shared by every caller,
 * so per-instance state such as ProjectResourceRefiner's matching lists persists across lookups.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;

import java.util.HashMap;
import java.util.Map;

public class RefinerFactory
{
  static private final Map<String, Refiner> s_Refiners = new HashMap<String, Refiner>();
  /**
   * Shared fallback returned for every unregistered class name.
   */
  static private final Refiner s_default = new DefaultRefiner();

  static {
    s_Refiners.put("Activity", new ActivityRefiner());
    s_Refiners.put("ActivityCode", new ActivityCodeRefiner());
    s_Refiners.put("ActivityCodeType", new ActivityCodeTypeRefiner());
    s_Refiners.put("ActivityExpense", new ActivityExpenseRefiner());
    s_Refiners.put("ActivityNote", new ActivityNoteRefiner());
    s_Refiners.put("ActivityPeriodActual", new ActivityPeriodActualRefiner());
    s_Refiners.put("Calendar", new CalendarRefiner());
    s_Refiners.put("NotebookTopic", new NotebookTopicRefiner());
    s_Refiners.put("ProjectIssue", new ProjectIssueRefiner());
    s_Refiners.put("ProjectNote", new ProjectNoteRefiner());
    s_Refiners.put("ProjectResource", new ProjectResourceRefiner());
    s_Refiners.put("ProjectRisk", new ProjectRiskRefiner());
    s_Refiners.put("Relationship", new RelationshipRefiner());
    s_Refiners.put("ResourceAssignmentPeriodActual", new ResourceAssignmentPeriodActualRefiner());
    s_Refiners.put("Resource", new ResourceRefiner());
    s_Refiners.put("ResourceAssignment", new ResourceAssignmentRefiner());
    s_Refiners.put("ResourceRole", new ResourceRoleRefiner());
    s_Refiners.put("ResourceRate", new ResourceRateRefiner());
    s_Refiners.put("Role", new RoleRefiner());
    s_Refiners.put("RoleRate", new RoleRateRefiner());
  }

  public static <T extends BusinessObject> Refiner getRefiner(InternalBOHelper<T> helper)
  {
    // Lookup uses the helper's exact class name string; a name absent from the table, including a
    // differently cased one, gets the default.
    if (s_Refiners.containsKey(helper.getClassName())) return s_Refiners.get(helper.getClassName());
    
    return s_default;
  }
}
