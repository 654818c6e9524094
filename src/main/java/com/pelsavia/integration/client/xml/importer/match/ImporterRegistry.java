/*
 * Maps each supported object type name to the one importer instance that matches it, built once in
 * a static initializer and only read afterwards. getImporter looks a name up and throws for
 * anything not registered, and getUniqueFields delegates to the importer it finds. Because one
 * instance serves every lookup for its type, any state an importer keeps is shared by all imports
 * that use it.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.integration.client.xml.importer.XMLImporterException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of importers, keyed by object type name.
 */
public final class ImporterRegistry
{
  /**
   * Private and filled only during class initialization, so after loading every access is a read.
   */
  private final static Map<String, ObjectImporter> importers = new HashMap<String, ObjectImporter>();

  /**
   * Each type name is put once, and each key equals the object name given as the first constructor
   * argument; a second put with an existing name would silently replace the earlier importer in
   * the HashMap.
   */
  static
  {
    importers.put("Activity", new XmlObjectMatcher("Activity",
      new String[]
      {"ProjectObjectId", "Id", "Status", "Type"}));
    importers.put("ActivityCode", new RelationshipMatcher("ActivityCode",
      "ActivityCodeType", "CodeTypeObjectId", "ActivityCode",
      "ParentObjectId", "CodeValue", null));
    importers.put("ActivityCodeType", new XmlObjectMatcher("ActivityCodeType",
      new String[]
      {"EPSObjectId", "ProjectObjectId", "Name", "IsSecureCode", "Scope",
          "Length"}));
    importers.put("ActivityExpense", new ChildImporter("ActivityExpense",
      "Activity", "ActivityObjectId", "ExpenseItem", null));
    importers.put("ActivityNote", new DualParentMatcher("ActivityNote",
      "Activity", "ActivityObjectId", "NotebookTopic", "NotebookTopicObjectId",
      null));
    importers
      .put("ActivityPeriodActual", new DualParentMatcher(
        "ActivityPeriodActual", "FinancialPeriod", "FinancialPeriodObjectId",
        "Activity", "ActivityObjectId", null));
    importers.put("ActivityStep", new ChildImporter("ActivityStep", "Activity",
      "ActivityObjectId", "Name", null));
    importers.put("Calendar", new CalendarMatcher("Calendar", "Project",
      "ProjectObjectId", "Type", "Name", null));
    // The final null leaves loadFields unset, so DualFieldImporter.getFields returns
    // ParentObjectId, Id and Name; parent and child type are both CostAccount, so matching runs
    // inside a hierarchy of cost accounts.
    importers.put("CostAccount", new DualFieldImporter("CostAccount",
      "CostAccount", "ParentObjectId", "Id", "Name", null));
    importers.put("Currency", new XmlObjectMatcher("Currency", new String[]
    {"Id", "Name"}));
    importers.put("EPS", new IdentifierMatcher("EPS", "Id", "EPS",
      "ParentObjectId", "Name", null));
    importers.put("ExpenseCategory", new NamedImporter("ExpenseCategory",
      "Name", null));
    importers.put("FinancialPeriod", new XmlObjectMatcher("FinancialPeriod",
      new String[]
      {"StartDate", "EndDate", "Name"}));
    importers.put("FundingSource", new NamedImporter("FundingSource", "Name",
      null));
    importers.put("NotebookTopic", new NamedImporter("NotebookTopic", "Name",
      new String[]
      {"Name", "AvailableForEPS", "AvailableForProject", "AvailableForWBS",
          "AvailableForActivity"}));
    importers.put("OBS", new NamedImporter("OBS", "Name", null));
    importers.put("Project", new IdentifierMatcher("Project", "Id", "EPS",
      "ParentEPSObjectId", "Name", new String[]
      {"Id", "Name", "ParentEPSObjectId", "WBSObjectId",
          "MSProjectManagedFlag", "ContainsSummaryDataOnly", "Status",
          "CheckOutStatus", "ActivityPercentCompleteBasedOnActivitySteps",
          "LinkPlannedAndAtCompletionFlag", "LinkPercentCompleteWithActual",
          "CostQuantityRecalculateFlag", "ActivityDefaultPricePerUnit"}));
    importers.put("ProjectBudgetChangeLog", new KeyedImporter(
      "ProjectBudgetChangeLog", "ChangeNumber", null));
    importers.put("ProjectCode", new RelationshipMatcher("ProjectCode",
      "ProjectCodeType", "CodeTypeObjectId", "ProjectCode", "ParentObjectId",
      "CodeValue", null));
    importers.put("ProjectCodeType", new NamedImporter("ProjectCodeType",
      "Name", new String[]
      {"Name", "IsSecureCode", "Length"}));
    importers.put("ProjectEstimate", new ChildImporter("ProjectEstimate",
      "Project", "ProjectObjectId", "Name", null));
    importers.put("ProjectFunding", new XmlObjectMatcher("ProjectFunding",
      new String[]
      {"ProjectObjectId", "FundingSourceObjectId"}));
    importers.put("ProjectIssue", new XmlObjectMatcher("ProjectIssue",
      new String[]
      {"ProjectObjectId", "WBSObjectId", "ActivityObjectId", "Name",
          "ProjectThresholdObjectId"}));
    importers.put("ProjectNote", new NoteImporter("ProjectNote",
      "NotebookTopic", "NotebookTopicObjectId", null));
    importers.put("ProjectRisk", new KeyedImporter("ProjectRisk", "Name",
      null));
    importers.put("ProjectResource", new XmlObjectMatcher("ProjectResource",
      new String[]
      {"ProjectObjectId", "WBSObjectId", "ResourceObjectId", "RoleObjectId"}));
    importers.put("ProjectResourceQuantity", new XmlObjectMatcher(
      "ProjectResourceQuantity", new String[]
      {"ProjectResourceObjectId", "WeekStartDate", "MonthStartDate"}));
    importers.put("ProjectResourceCategory", new NamedImporter(
      "ProjectResourceCategory", "Name", null));
    importers.put("ProjectSpendingPlan", new KeyedImporter(
      "ProjectSpendingPlan", "Date", null));
    importers.put("ProjectThreshold", new XmlObjectMatcher("ProjectThreshold",
      new String[]
      {"WBSObjectId", "ProjectObjectId", "ThresholdParameterObjectId",
          "DetailToMonitor", "LowerThreshold", "UpperThreshold"}));
    importers.put("Relationship", new RelationshipMatcher("Relationship",
      "Activity", "SuccessorActivityObjectId", "Activity",
      "PredecessorActivityObjectId", "Type", null));
    importers.put("Resource", new NamedImporter("Resource", "Id", new String[]
    {"Id", "ResourceType", "ShiftObjectId"}));
    importers.put("ResourceAssignment", new AssignmentImporter(
      "ResourceAssignment", new String[]
      {"Activity", "Resource", "Role", "CostAccount"}, new String[]
      {"ActivityObjectId", "ResourceObjectId", "RoleObjectId",
          "CostAccountObjectId"}, new String[]
      {"", ""}, new String[]
      {"StartDate", "RateType"}, new String[]
      {"ResourceType"}));
    importers.put("ResourceAssignmentPeriodActual", new XmlObjectMatcher(
      "ResourceAssignmentPeriodActual", new String[]
      {"FinancialPeriodObjectId", "ResourceAssignmentObjectId"}));
    importers.put("ResourceCode", new RelationshipMatcher("ResourceCode",
      "ResourceCodeType", "CodeTypeObjectId", "ResourceCode", "ParentObjectId",
      "CodeValue", null));
    importers.put("ResourceCodeType", new NamedImporter("ResourceCodeType",
      "Name", new String[]
      {"Name", "IsSecureCode", "Length"}));
    importers.put("ResourceCurve", new NamedImporter("ResourceCurve", "Name",
      new String[]
      {"Name", "IsDefault"}));
    importers.put("ResourceRate", new RateImporter("ResourceRate", "Resource",
      "ResourceObjectId", "ShiftPeriod", "ShiftPeriodObjectId",
      "EffectiveDate", null));
    importers.put("ResourceRole", new DualParentMatcher("ResourceRole",
      "Resource", "ResourceObjectId", "Role", "RoleObjectId", null));
    importers.put("RiskType", new NamedImporter("RiskType", "Name", null));
    // Role uses the same DualFieldImporter setup as CostAccount: an existing role under the
    // matching parent role is found when either its Id or its Name equals the imported one,
    // ignoring case.
    importers.put("Role", new DualFieldImporter("Role", "Role", "ParentObjectId",
      "Id", "Name", null));
    importers.put("RoleLimit", new DateMatcher("RoleLimit", "Role",
      "RoleObjectId", "EffectiveDate", null));
    // RoleRate is matched by RoleObjectId alone, and ParentRefImporter keeps querying for it even
    // when the parent role was just created, instead of returning null as it does for other types.
    importers.put("RoleRate", new ParentRefImporter("RoleRate", "Role",
      "RoleObjectId", null));
    importers.put("Shift", new NamedImporter("Shift", "Name", null));
    importers.put("ShiftPeriod", new XmlObjectMatcher("ShiftPeriod",
      new String[]
      {"ShiftObjectId"}));
    importers.put("ThresholdParameter", new XmlObjectMatcher(
      "ThresholdParameter", new String[]
      {"Type"}));
    importers.put("UDFType", new UdfTypeImporter("UDFType", "SubjectArea",
      "Title", new String[]
      {"Title", "IsSecureCode", "DataType", "SubjectArea"}));
    importers.put("UDFCode", new ChildImporter("UDFCode", "UDFType",
      "CodeTypeObjectId", "CodeValue", null));
    importers.put("UnitOfMeasure", new NamedImporter("UnitOfMeasure",
      "Abbreviation", null));
    importers.put("WBS", new XmlObjectMatcher("WBS", new String[]
    {"ParentObjectId", "ProjectObjectId", "Code", "Name", "Status"}));
    importers.put("WBSCategory", new NamedImporter("WBSCategory", "Name", null));
    importers.put("WBSMilestone", new KeyedImporter("WBSMilestone", "Name", null));
  }

  /**
   * The lookup uses the exact, case-sensitive type name as a HashMap key, so "activity" would not
   * find the Activity importer.
   */
  public static ObjectImporter getImporter(String sObjectName)
    throws XMLImporterException
  {
    ObjectImporter importer = importers.get(sObjectName);
    // Unknown types fail here with an XMLImporterException naming the type, so this method never
    // returns null.
    if (importer == null)
      throw new XMLImporterException("XML import for " + sObjectName
        + " is not supported.");
    return importer;
  }

  /**
   * Delegates to the registered importer, so an unknown type raises the same XMLImporterException
   * as getImporter.
   */
  public static Set<String> getUniqueFields(String sObjectName)
    throws XMLImporterException
  {
    ObjectImporter importer = getImporter(sObjectName);
    if (importer == null)
      return null;

    return importer.getUniqueFields();
  }
}
