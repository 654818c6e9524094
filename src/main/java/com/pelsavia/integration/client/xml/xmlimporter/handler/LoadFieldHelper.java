/*
 * Builds, once at class load, a fixed table from business object class name to the LoadFields that
 * must be read for that object type, and serves lookups from it. Each entry starts from the field
 * names that the object's InternalBOHelper reports as default load fields. It keeps only the ones
 * that the same helper accepts as fields, then adds a per-type list of extra names. Callers get
 * the prepared LoadFields by name through getLoadFields, and nothing is put into the table after
 * the static block finishes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to build Load fields for Business Objects.
 * Fields that are not applicable are not added.
 *
 */
public class LoadFieldHelper
{     
    /**
     * Keyed by the exact class name string passed to buildLoadFields, so lookups are
     * case-sensitive and an unregistered name maps to nothing.
     */
    private final static Map<String, LoadFields> s_loadFieldMap = new HashMap<String, LoadFields>();
    
    /**
     * Runs once when the class is initialised, so every helper named here must be obtainable from
     * BOHelperMap at that point. If any call to buildLoadFields throws, the class fails to
     * initialise and no lookup can succeed.
     */
    static
    {        
        // The extra array is added on top of the helper's filtered defaults, so Activity loads its
        // defaults plus ProjectObjectId, Id, Status and Type.
        s_loadFieldMap.put("Activity", buildLoadFields("Activity", 
                new String[] { "ProjectObjectId", "Id", "Status", "Type" }));
        // A null extra list means the entry holds only those of the helper's default fields that
        // pass the isField check.
        s_loadFieldMap.put("ActivityCode", buildLoadFields("ActivityCode", null));
        s_loadFieldMap.put("ActivityCodeType", buildLoadFields("ActivityCodeType",
                new String[] { "EPSObjectId", "ProjectObjectId", "Name", "IsSecureCode", "Scope", "Length"}));
        s_loadFieldMap.put("ActivityExpense", buildLoadFields("ActivityExpense", null));
        s_loadFieldMap.put("ActivityNote", buildLoadFields("ActivityNote", null));
        s_loadFieldMap.put("ActivityPeriodActual", buildLoadFields("ActivityPeriodActual", null));
        s_loadFieldMap.put("ActivityStep", buildLoadFields("ActivityStep", null));
        s_loadFieldMap.put("Calendar", buildLoadFields("Calendar", null));
        s_loadFieldMap.put("CostAccount", buildLoadFields("CostAccount", null));
        // Because the fields are kept in a set, an extra name that is also a default appears once.
        // For example, if the Currency defaults already contain Id, the set ends with a single Id
        // plus Name.
        s_loadFieldMap.put("Currency", buildLoadFields("Currency", new String[] { "Id", "Name" }));
        s_loadFieldMap.put("EPS", buildLoadFields("EPS", null));
        s_loadFieldMap.put("ExpenseCategory", buildLoadFields("ExpenseCategory", null));
        s_loadFieldMap.put("FinancialPeriod", buildLoadFields("FinancialPeriod", 
                new String[] { "StartDate", "EndDate", "Name"}));
        s_loadFieldMap.put("FundingSource", buildLoadFields("FundingSource", null));
        s_loadFieldMap.put("NotebookTopic", buildLoadFields("NotebookTopic", 
                new String[] { "Name", "AvailableForEPS", "AvailableForProject", "AvailableForWBS", 
                "AvailableForActivity"}));
        
        s_loadFieldMap.put("OBS", buildLoadFields("OBS", null));
        s_loadFieldMap.put("Project", buildLoadFields("Project", 
                new String[] { "Id", "Name", "ParentEPSObjectId", "WBSObjectId", "MSProjectManagedFlag",
                "ContainsSummaryDataOnly", "Status", "CheckOutStatus", "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", "LinkPercentCompleteWithActual", "CostQuantityRecalculateFlag",
                "ActivityDefaultPricePerUnit" }));
        s_loadFieldMap.put("ProjectBudgetChangeLog", buildLoadFields("ProjectBudgetChangeLog", null));
        s_loadFieldMap.put("ProjectCode", buildLoadFields("ProjectCode", null));      
        s_loadFieldMap.put("ProjectCodeType", buildLoadFields("ProjectCodeType",
                new String[] { "Name", "IsSecureCode", "Length" }));        
        s_loadFieldMap.put("ProjectEstimate", buildLoadFields("ProjectEstimate", null));
        s_loadFieldMap.put("ProjectFunding", buildLoadFields("ProjectFunding", 
                new String[] { "ProjectObjectId", "FundingSourceObjectId" }));
        s_loadFieldMap.put("ProjectIssue", buildLoadFields("ProjectIssue", 
                new String[] { "ProjectObjectId", "WBSObjectId", "ActivityObjectId", "Name", "ProjectThresholdObjectId" }));
        s_loadFieldMap.put("ProjectNote", buildLoadFields("ProjectNote", null));
        s_loadFieldMap.put("ProjectRisk", buildLoadFields("ProjectRisk", null));
        s_loadFieldMap.put("ProjectResource", buildLoadFields("ProjectResource", 
                new String[] { "ProjectObjectId", "WBSObjectId", "ResourceObjectId", "RoleObjectId" }));
        s_loadFieldMap.put("ProjectResourceQuantity", buildLoadFields("ProjectResourceQuantity",
                new String[] { "ProjectResourceObjectId", "WeekStartDate", "MonthStartDate"}));
        s_loadFieldMap.put("ProjectResourceCategory", buildLoadFields("ProjectResourceCategory", null));
        s_loadFieldMap.put("ProjectSpendingPlan", buildLoadFields("ProjectSpendingPlan", null));
        s_loadFieldMap.put("ProjectThreshold", buildLoadFields("ProjectThreshold", 
                new String[] { "WBSObjectId", "ProjectObjectId", "ThresholdParameterObjectId", "DetailToMonitor", 
                "LowerThreshold", "UpperThreshold" }));
        
        s_loadFieldMap.put("Relationship", buildLoadFields("Relationship", null));
        s_loadFieldMap.put("Resource", buildLoadFields("Resource", 
                new String[] { "Id", "ResourceType", "ShiftObjectId"}));
        s_loadFieldMap.put("ResourceAssignment", buildLoadFields("ResourceAssignment", new String[] { "ResourceType" }));
        s_loadFieldMap.put("ResourceAssignmentPeriodActual", buildLoadFields("ResourceAssignmentPeriodActual",
                        new String[] { "FinancialPeriodObjectId", "ResourceAssignmentObjectId"}));
        s_loadFieldMap.put("ResourceCode", buildLoadFields("ResourceCode", null));
        s_loadFieldMap.put("ResourceCodeType", buildLoadFields("ResourceCodeType", 
                new String[] { "Name", "IsSecureCode","Length" }));
        s_loadFieldMap.put("ResourceCurve", buildLoadFields("ResourceCurve", 
                new String[] { "Name", "IsDefault"}));        
        s_loadFieldMap.put("ResourceRate", buildLoadFields("ResourceRate", null));
        s_loadFieldMap.put("ResourceRole", buildLoadFields("ResourceRole", null));
        s_loadFieldMap.put("RiskType", buildLoadFields("RiskType", null));
        s_loadFieldMap.put("Role", buildLoadFields("Role", null));
        s_loadFieldMap.put("RoleLimit", buildLoadFields("RoleLimit", null));
        s_loadFieldMap.put("RoleRate", buildLoadFields("RoleRate", null));
        s_loadFieldMap.put("Shift", buildLoadFields("Shift", null));
        s_loadFieldMap.put("ShiftPeriod", buildLoadFields("ShiftPeriod", new String[] { "ShiftObjectId" }));
        s_loadFieldMap.put("ThresholdParameter", buildLoadFields("ThresholdParameter", new String[] { "Type" }));
        
        //UDFs
        s_loadFieldMap.put("UDFType", buildLoadFields("UDFType", 
                new String[] { "Title", "IsSecureCode", "DataType", "SubjectArea" }));
        s_loadFieldMap.put("UDFCode", buildLoadFields("UDFCode", null));
        
        s_loadFieldMap.put("UnitOfMeasure", buildLoadFields("UnitOfMeasure", null));
        // WBS lists ParentObjectId among its extras, and it is added without being checked against
        // the helper's fields.
        s_loadFieldMap.put("WBS", buildLoadFields("WBS", 
                new String[] { "ParentObjectId", "ProjectObjectId", "Code", "Name", "Status" }));
        s_loadFieldMap.put("WBSCategory", buildLoadFields("WBSCategory", null));
        s_loadFieldMap.put("WBSMilestone", buildLoadFields("WBSMilestone", null));     
    }
    
    /**
     * Get LoadFields for given BusinessObject name.
     */
    public static LoadFields getLoadFields(String objectName)
    {
        // Returns the same shared LoadFields instance on every call for a given name, so any field
        // added to it or UDF type set on it is seen by every later caller. Returns null for a name
        // with no entry.
        return s_loadFieldMap.get(objectName);
    }
    

    
    /**
     * Build Loadfields for given BusinessObject name.
     * 
     */
    private static LoadFields buildLoadFields(String objectName, String[] moreFields)
    {
        // The cast assumes BOHelperMap returns an InternalBOHelper for the name. Any other helper
        // type fails here with a ClassCastException during class initialisation.
        @SuppressWarnings("unchecked")
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(objectName);
        LoadFields loadFields = new LoadFields(objectName);
        // May be null, in which case only the extra fields end up in the result.
        String[] defaultLoadFields = boHelper.getInternalDefaultLoadFields();
        // Add default load fields
        if (defaultLoadFields != null)
        {
            for (String field : defaultLoadFields)
            {
                // Default names the helper does not recognise as fields are dropped here, while
                // the extra fields added below get no such check.
                if (boHelper.isField(field))
                {
                   loadFields.addField(field);
                }
            }
        }

        // Add more fields
        loadFields.addFields(moreFields);

        return loadFields;
    }
}
