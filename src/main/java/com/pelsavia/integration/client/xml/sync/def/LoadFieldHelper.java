/*
 * Builds, once at class load, a fixed table from business object name to the fields to load for
 * it, and serves lookups from that table. Each entry starts from the object's helper default load
 * fields, keeps only those the helper recognises as fields, then adds a per-object list of extra
 * names. The table is not changed after the static block, and each lookup for a name returns the
 * same LoadFields instance.
 */
package com.pelsavia.integration.client.xml.sync.def;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.HashMap;
import java.util.Map;

public class LoadFieldHelper
{
  /**
   * Keyed by exact object name and filled only in the static block below, so its contents are
   * fixed after class initialization.
   */
  private static final Map<String, LoadFields> loadFieldsByObject;
  
  static
  {
    // Each put pairs a name with fields built from that same name's helper; a null extra list
    // means the defaults alone are used.
    loadFieldsByObject = new HashMap<String, LoadFields>();
    
    // Activity example: the helper's valid defaults plus ProjectObjectId, Id, Status and Type; any
    // extra already among the defaults is kept once since the set drops duplicates.
    loadFieldsByObject.put("Activity", createLoadFields("Activity", new String[]{"ProjectObjectId","Id","Status","Type"}));
    loadFieldsByObject.put("ActivityCode", createLoadFields("ActivityCode", null));
    loadFieldsByObject.put("ActivityCodeType", createLoadFields("ActivityCodeType", new String[]{"EPSObjectId","ProjectObjectId","Name","IsSecureCode","Scope","Length"}));
    loadFieldsByObject.put("ActivityExpense", createLoadFields("ActivityExpense", null));
    loadFieldsByObject.put("ActivityNote", createLoadFields("ActivityNote", null));
    loadFieldsByObject.put("ActivityPeriodActual", createLoadFields("ActivityPeriodActual", null));
    loadFieldsByObject.put("ActivityStep", createLoadFields("ActivityStep", null));
    loadFieldsByObject.put("Calendar", createLoadFields("Calendar", null));
    loadFieldsByObject.put("CostAccount", createLoadFields("CostAccount", null));
    loadFieldsByObject.put("Currency", createLoadFields("Currency", new String[]{"Id","Name"}));
    loadFieldsByObject.put("EPS", createLoadFields("EPS", null));
    loadFieldsByObject.put("ExpenseCategory", createLoadFields("ExpenseCategory", null));
    loadFieldsByObject.put("FinancialPeriod", createLoadFields("FinancialPeriod", new String[]{"StartDate","EndDate","Name"}));
    loadFieldsByObject.put("FundingSource", createLoadFields("FundingSource", null));
    loadFieldsByObject.put("NotebookTopic", createLoadFields("NotebookTopic", new String[]{"Name","AvailableForEPS","AvailableForProject","AvailableForWBS","AvailableForActivity"}));
    loadFieldsByObject.put("OBS", createLoadFields("OBS", null));
    // Project has the longest extra list, adding ids, parent EPS and WBS links, budgets, status
    // and several flag fields to the defaults.
    loadFieldsByObject.put("Project", createLoadFields("Project", new String[]{"Id","Name","ParentEPSObjectId","WBSObjectId","OriginalBudget","CurrentBudget","MSProjectManagedFlag","ContainsSummaryDataOnly","Status","CheckOutStatus","ActivityPercentCompleteBasedOnActivitySteps","LinkPlannedAndAtCompletionFlag","LinkPercentCompleteWithActual","CostQuantityRecalculateFlag","ActivityDefaultPricePerUnit"}));
    loadFieldsByObject.put("ProjectBudgetChangeLog", createLoadFields("ProjectBudgetChangeLog", new String[]{"ChangeNumber"}));
    loadFieldsByObject.put("ProjectCode", createLoadFields("ProjectCode", null));
    loadFieldsByObject.put("ProjectCodeType", createLoadFields("ProjectCodeType", new String[]{"Name","IsSecureCode","Length"}));
    loadFieldsByObject.put("ProjectEstimate", createLoadFields("ProjectEstimate", null));
    loadFieldsByObject.put("ProjectFunding", createLoadFields("ProjectFunding", new String[]{"ProjectObjectId","FundingSourceObjectId"}));
    loadFieldsByObject.put("ProjectIssue", createLoadFields("ProjectIssue", new String[]{"ProjectObjectId","WBSObjectId","ActivityObjectId","Name", "ProjectThresholdObjectId"}));
    loadFieldsByObject.put("ProjectNote", createLoadFields("ProjectNote", null));
    loadFieldsByObject.put("ProjectRisk", createLoadFields("ProjectRisk", null));
    loadFieldsByObject.put("ProjectResource", createLoadFields("ProjectResource", new String[]{"ProjectObjectId","WBSObjectId","ResourceObjectId","RoleObjectId"}));
    // ProjectResourceQuantity adds both week and month start dates along with its parent project
    // resource id.
    loadFieldsByObject.put("ProjectResourceQuantity", createLoadFields("ProjectResourceQuantity", new String[]{"ProjectResourceObjectId","WeekStartDate","MonthStartDate"}));
    loadFieldsByObject.put("ProjectResourceCategory", createLoadFields("ProjectResourceCategory", null));
    loadFieldsByObject.put("ProjectSpendingPlan", createLoadFields("ProjectSpendingPlan", null));
    loadFieldsByObject.put("ProjectThreshold", createLoadFields("ProjectThreshold", new String[]{"WBSObjectId","ProjectObjectId","ThresholdParameterObjectId","DetailToMonitor","LowerThreshold","UpperThreshold"}));
    loadFieldsByObject.put("Relationship", createLoadFields("Relationship", null));
    loadFieldsByObject.put("Resource", createLoadFields("Resource", new String[]{"Id","ResourceType", "ShiftObjectId"}));
    loadFieldsByObject.put("ResourceAssignment", createLoadFields("ResourceAssignment", new String[]{"ResourceType"}));
    loadFieldsByObject.put("ResourceAssignmentPeriodActual", createLoadFields("ResourceAssignmentPeriodActual", new String[]{"FinancialPeriodObjectId","ResourceAssignmentObjectId"}));
    loadFieldsByObject.put("ResourceCode", createLoadFields("ResourceCode", null));
    loadFieldsByObject.put("ResourceCodeType", createLoadFields("ResourceCodeType", new String[]{"Name","IsSecureCode","Length"}));
    loadFieldsByObject.put("ResourceCurve", createLoadFields("ResourceCurve", new String[]{"Name","IsDefault"}));
    loadFieldsByObject.put("ResourceRate", createLoadFields("ResourceRate", null));
    loadFieldsByObject.put("ResourceRole", createLoadFields("ResourceRole", null));
    loadFieldsByObject.put("RiskType", createLoadFields("RiskType", null));
    loadFieldsByObject.put("Role", createLoadFields("Role", null));
    loadFieldsByObject.put("RoleLimit", createLoadFields("RoleLimit", null));
    loadFieldsByObject.put("RoleRate", createLoadFields("RoleRate", null));
    loadFieldsByObject.put("Shift", createLoadFields("Shift", null));
    loadFieldsByObject.put("ShiftPeriod", createLoadFields("ShiftPeriod", new String[]{"ShiftObjectId"}));
    loadFieldsByObject.put("ThresholdParameter", createLoadFields("ThresholdParameter", new String[]{"Type"}));
    loadFieldsByObject.put("UDFType", createLoadFields("UDFType", new String[]{"Title","IsSecureCode","DataType","SubjectArea"}));
    loadFieldsByObject.put("UDFCode", createLoadFields("UDFCode", null));
    loadFieldsByObject.put("UDFValue", createLoadFields("UDFValue", null));
    loadFieldsByObject.put("UnitOfMeasure", createLoadFields("UnitOfMeasure", null));
    // WBS adds its parent, project, code, name, status and budget fields to the defaults.
    loadFieldsByObject.put("WBS", createLoadFields("WBS", new String[]{"ParentObjectId","ProjectObjectId","Code","Name","Status","OriginalBudget","CurrentBudget"}));
    loadFieldsByObject.put("WBSCategory", createLoadFields("WBSCategory", null));
    loadFieldsByObject.put("WBSMilestone", createLoadFields("WBSMilestone", null));
  }
  
  public static LoadFields getLoadFields(String objectName)
  {
    // Names absent from the table yield null from the map, so callers must check before use; case
    // matters, so "activity" finds nothing.
    return loadFieldsByObject.get(objectName);
  }
  
  @SuppressWarnings("unchecked")
  private static LoadFields createLoadFields(String objectName, String[] moreFields)
  {
    // The helper comes from the global helper map by the same name used as the table key; its
    // default field list drives the base set.
    final InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(objectName);
    // The LoadFields is named after the object so its owner can be identified later through
    // getObjectName.
    final LoadFields loadFields = new LoadFields(objectName);
    
    // A helper may return null defaults, in which case only the extra fields end up in the set.
    String[] defaultLoadFields = boHelper.getInternalDefaultLoadFields();
    if (defaultLoadFields != null)
    {
      for (String field : defaultLoadFields)
      {
        // Defaults the helper does not report as fields are dropped here, while the extra names
        // below are added without this check.
        if (boHelper.isField(field))
        {
          loadFields.addField(field);
        }
      }
    }
    
    // A null array adds nothing; otherwise each name is added as given.
    loadFields.addFields(moreFields);
    
    return loadFields;
  }
}
