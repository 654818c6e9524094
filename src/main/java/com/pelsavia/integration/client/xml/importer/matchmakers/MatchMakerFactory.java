/*
 * Maps each business object type name to one MatchMaker instance, built once when the class is
 * initialized. The import looks up a type's MatchMaker through getMatchMaker and then calls
 * findMatch or isMatch on it. Each map entry is one object reused for every lookup of that type.
 * After the static block runs, the private map is only read, never changed. getStringMatchFields
 * goes through the same lookup, so an unsupported type fails the same way in both methods.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.integration.client.xml.importer.XMLImporterException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Provides the {@link MatchMaker MatchMaker} for a given business object type
 * during an XML import.
 */
public final class MatchMakerFactory
{
    /** MatchMaker map */
    private static final Map<String, MatchMaker> s_matchMakers;

    /**
     * Runs once, before any lookup can happen. Keys are compared exactly and case-sensitively
     * against the name callers pass in, so a new supported type needs an entry here whose key
     * matches its element name.
     */
    static
    {
        s_matchMakers = new HashMap<String, MatchMaker>();
        s_matchMakers.put("Activity", new SpecialMatchMaker("Activity",new String[]{
                "ProjectObjectId", "Id", "Status", "Type"}));
        // The first parent is the code type and the second is the parent code of the same type,
        // linked through ParentObjectId. findMatch returns null if either parent was created in
        // this import. A parent that was neither created nor matched becomes "is null" in the
        // filter. Example: CodeValue "ABC", code type matched as 5, no parent code gives
        // LOWER(CodeValue) = quoted "abc" and CodeTypeObjectId = 5 and ParentObjectId is null.
        // With null loadFields, the loaded fields default to CodeTypeObjectId, ParentObjectId and
        // CodeValue.
        s_matchMakers.put("ActivityCode", new Parent2FlatMatchMaker(
                "ActivityCode", "ActivityCodeType", "CodeTypeObjectId",
                "ActivityCode", "ParentObjectId", "CodeValue", null));
        s_matchMakers.put("ActivityCodeType", new SpecialMatchMaker(
                "ActivityCodeType", new String[]{"EPSObjectId",
                "ProjectObjectId", "Name", "IsSecureCode", "Scope", "Length"}));
        s_matchMakers.put("ActivityExpense", new ParentFlatMatchMaker(
                "ActivityExpense", "Activity", "ActivityObjectId",
                "ExpenseItem", null));
        s_matchMakers.put("ActivityNote", new Parent2MatchMaker("ActivityNote",
                "Activity", "ActivityObjectId", "NotebookTopic",
                "NotebookTopicObjectId", null));
        s_matchMakers.put("ActivityPeriodActual", new Parent2MatchMaker(
                "ActivityPeriodActual", "FinancialPeriod",
                "FinancialPeriodObjectId", "Activity", "ActivityObjectId",
                null));
        s_matchMakers.put("ActivityStep", new ParentFlatMatchMaker("ActivityStep",
                "Activity", "ActivityObjectId", "Name", null));
        s_matchMakers.put("Calendar", new ParentFlat2AndMatchMaker("Calendar",
                "Project", "ProjectObjectId", "Type", "Name", null));
        s_matchMakers.put("CostAccount", new ParentFlat2MatchMaker(
                "CostAccount", "CostAccount", "ParentObjectId", "Id", "Name",
                null));
        s_matchMakers.put("Currency", new SpecialMatchMaker("Currency",
                new String[]{"Id","Name"}));
        s_matchMakers.put("EPS", new FlatParentFlatMatchMaker("EPS", "Id",
                "EPS", "ParentObjectId", "Name", null));
        s_matchMakers.put("ExpenseCategory", new FlatMatchMaker(
                "ExpenseCategory", "Name", null));
        s_matchMakers.put("FinancialPeriod", new SpecialMatchMaker(
                "FinancialPeriod", new String[] {
                "StartDate", "EndDate", "Name"}));
        s_matchMakers.put("FundingSource", new FlatMatchMaker("FundingSource",
                "Name", null));
        s_matchMakers.put("NotebookTopic", new FlatMatchMaker("NotebookTopic",
                "Name", new String[] {"Name", "AvailableForEPS",
                "AvailableForProject", "AvailableForWBS",
                "AvailableForActivity"}));
        s_matchMakers.put("OBS", new FlatMatchMaker("OBS", "Name", null));
        s_matchMakers.put("Project", new FlatParentFlatMatchMaker("Project",
                "Id", "EPS", "ParentEPSObjectId", "Name", new String[] {
                "Id", "Name","ParentEPSObjectId", "WBSObjectId",
                "MSProjectManagedFlag", "ContainsSummaryDataOnly",
                "Status", "CheckOutStatus", "ActivityPercentCompleteBasedOnActivitySteps",
                "LinkPlannedAndAtCompletionFlag", "LinkPercentCompleteWithActual",
                "CostQuantityRecalculateFlag", "ActivityDefaultPricePerUnit"}));
        s_matchMakers.put("ProjectBudgetChangeLog",
                new WBSProjectFlatMatchMaker("ProjectBudgetChangeLog",
                "ChangeNumber", null));
        // Uses the same two-parent, case-insensitive CodeValue matching as ActivityCode, with
        // ProjectCodeType as the first parent.
        s_matchMakers.put("ProjectCode", new Parent2FlatMatchMaker("ProjectCode",
                "ProjectCodeType", "CodeTypeObjectId", "ProjectCode",
                "ParentObjectId", "CodeValue", null));
        s_matchMakers.put("ProjectCodeType", new FlatMatchMaker(
                "ProjectCodeType", "Name", new String[] {
                "Name", "IsSecureCode", "Length"}));
        s_matchMakers.put("ProjectEstimate",new ParentFlatMatchMaker(
                "ProjectEstimate", "Project", "ProjectObjectId", "Name", null));
        s_matchMakers.put("ProjectFunding", new SpecialMatchMaker(
                "ProjectFunding", new String[]{"ProjectObjectId",
                "FundingSourceObjectId"}));
        s_matchMakers.put("ProjectIssue", new SpecialMatchMaker(
                "ProjectIssue", new String[]{"ProjectObjectId", "WBSObjectId",
                "ActivityObjectId", "Name", "ProjectThresholdObjectId"}));
        s_matchMakers.put("ProjectNote", new WBSProjectParentMatchMaker(
                "ProjectNote", "NotebookTopic", "NotebookTopicObjectId", null));                
        s_matchMakers.put("ProjectRisk", new WBSProjectFlatMatchMaker(
                "ProjectRisk", "Name", null));
        s_matchMakers.put("ProjectResource", new SpecialMatchMaker(
                "ProjectResource", new String[]{"ProjectObjectId",
                        "WBSObjectId", "ResourceObjectId", "RoleObjectId"}));
        s_matchMakers.put("ProjectResourceQuantity",new SpecialMatchMaker(
                "ProjectResourceQuantity", new String[]{"ProjectResourceObjectId",
                        "WeekStartDate", "MonthStartDate"}));
        s_matchMakers.put("ProjectResourceCategory", new FlatMatchMaker(
                "ProjectResourceCategory", "Name", null));
        s_matchMakers.put("ProjectSpendingPlan", new WBSProjectFlatMatchMaker(
                "ProjectSpendingPlan", "Date", null));
        s_matchMakers.put("ProjectThreshold",new SpecialMatchMaker(
                "ProjectThreshold",new String[]{"WBSObjectId","ProjectObjectId",
                        "ThresholdParameterObjectId","DetailToMonitor",
                        "LowerThreshold","UpperThreshold"}));
        // Both parents are activities, the successor first and the predecessor second. The
        // Parent2FlatMatchMaker "Relationship" branch returns null unless both activities were
        // matched. It parses Type as an integer, throws XMLImporterException for a non-numeric
        // value, and compares the resulting RelationshipType value exactly rather than through
        // LOWER.
        s_matchMakers.put("Relationship", new Parent2FlatMatchMaker(
                "Relationship", "Activity", "SuccessorActivityObjectId",
                "Activity", "PredecessorActivityObjectId", "Type", null));
        s_matchMakers.put("Resource", new FlatMatchMaker("Resource","Id", new String[] {
                "Id", "ResourceType", "ShiftObjectId"}));
        // The parent type names and link field arrays pair up by position: Activity with
        // ActivityObjectId, Resource with ResourceObjectId, Role with RoleObjectId and CostAccount
        // with CostAccountObjectId. Keep the two arrays in the same order and length when editing.
        s_matchMakers.put("ResourceAssignment", new ParentMatchMakerWithConditions(
                "ResourceAssignment", new String[]{"Activity", "Resource", "Role", "CostAccount"},
                new String[]{"ActivityObjectId","ResourceObjectId", "RoleObjectId",
                "CostAccountObjectId"},
                new String[]{"",""},
                new String[]{"StartDate", "RateType"},
                new String[]{"ResourceType"}));
        s_matchMakers.put("ResourceAssignmentPeriodActual",
                new SpecialMatchMaker("ResourceAssignmentPeriodActual",
                new String[]{"FinancialPeriodObjectId","ResourceAssignmentObjectId"}));
        // Uses the same two-parent CodeValue matching as ActivityCode, with ResourceCodeType as
        // the first parent and ResourceCode as the self-parent.
        s_matchMakers.put("ResourceCode", new Parent2FlatMatchMaker(
                "ResourceCode", "ResourceCodeType", "CodeTypeObjectId",
                "ResourceCode", "ParentObjectId", "CodeValue", null));
        s_matchMakers.put("ResourceCodeType", new FlatMatchMaker(
                "ResourceCodeType", "Name", new String[] {
                "Name", "IsSecureCode", "Length"}));
        s_matchMakers.put("ResourceCurve", new FlatMatchMaker(
                "ResourceCurve", "Name",new String[] {
                "Name", "IsDefault"}));
        // Parent2DateMatchMaker checks sObjectName against "ResourceRate". For this entry only, a
        // parent created in this import does not end the match with null; the created id goes into
        // the filter instead. EffectiveDate is parsed with XSDHelper and written as a database
        // date string, so an equal date matches whatever its XML text form. The default load
        // fields are ResourceObjectId, ShiftPeriodObjectId and EffectiveDate.
        s_matchMakers.put("ResourceRate", new Parent2DateMatchMaker(
                "ResourceRate", "Resource", "ResourceObjectId",
                "ShiftPeriod", "ShiftPeriodObjectId",
                "EffectiveDate", null));
        s_matchMakers.put("ResourceRole", new Parent2MatchMaker("ResourceRole",
                "Resource", "ResourceObjectId",
                "Role", "RoleObjectId",null));
        s_matchMakers.put("RiskType",new FlatMatchMaker(
                "RiskType", "Name", null));
        s_matchMakers.put("Role", new ParentFlat2MatchMaker(
                "Role", "Role", "ParentObjectId", "Id", "Name", null));
        s_matchMakers.put("RoleLimit",new ParentDateMatchMaker(
                "RoleLimit", "Role", "RoleObjectId","EffectiveDate", null));
        s_matchMakers.put("RoleRate", new ParentMatchMaker(
                "RoleRate", "Role", "RoleObjectId", null));
        s_matchMakers.put("Shift",new FlatMatchMaker("Shift", "Name", null));
        s_matchMakers.put("ShiftPeriod", new SpecialMatchMaker("ShiftPeriod",
                new String[]{"ShiftObjectId"}));
        s_matchMakers.put("ThresholdParameter", new SpecialMatchMaker(
                "ThresholdParameter",new String[]{"Type"}));
        s_matchMakers.put("UDFType", new Flat2MatchMaker(
                "UDFType", "SubjectArea","Title",
                new String[]{"Title","IsSecureCode","DataType","SubjectArea"}));
        s_matchMakers.put("UDFCode", new ParentFlatMatchMaker(
                "UDFCode", "UDFType", "CodeTypeObjectId",
                "CodeValue", null));
        s_matchMakers.put("UnitOfMeasure", new FlatMatchMaker(
                "UnitOfMeasure", "Abbreviation", null));
        s_matchMakers.put("WBS", new SpecialMatchMaker("WBS",
                new String[] {"ParentObjectId", "ProjectObjectId", "Code", "Name", "Status"} ));
        s_matchMakers.put("WBSCategory",new FlatMatchMaker(
                "WBSCategory", "Name", null));
        s_matchMakers.put("WBSMilestone", new WBSProjectFlatMatchMaker(
                "WBSMilestone", "Name", null));
    }

    /**
     * Gets the {@link MatchMaker MatchMaker} for the specified business object 
     * type.
     * 
     * @param sObjectName Business object name.
     * @return {@link MatchMaker MatchMaker} for the specified business object 
     * type.
     * @throws XMLImporterException if no MatchMaker exists for the type.
     */
    public static MatchMaker getMatchMaker(String sObjectName)
        throws XMLImporterException
    {
        // HashMap.get returns null for any name without an entry, including a null name, because
        // no null key is ever added.
        MatchMaker mm = s_matchMakers.get(sObjectName);
        if (mm == null)
        {
            // An unsupported type stops the import for that element with an exception rather than
            // a null, so callers of getMatchMaker can use the result without a null check.
            throw new XMLImporterException(
                "XML import for " + sObjectName + " is not supported.");
        }
        
        return mm;
    }

    /**
     * Get the list of String match fields for the given business object type. 
     * 
     * @param sObjectName Business object name.
     * @return Set of string match fields.
     * @throws XMLImporterException
     */
    public static Set<String> getStringMatchFields(String sObjectName)
        throws XMLImporterException
    {
        // An unknown type name reaches the caller as the XMLImporterException thrown by
        // getMatchMaker.
        MatchMaker mm = getMatchMaker(sObjectName);
        if (mm == null)
        {
            return null;
        }
        
        // Returns the set the shared MatchMaker holds, so the same set object is handed to every
        // caller for that type. For a Parent2FlatMatchMaker the set holds only its match field,
        // for example CodeValue for ActivityCode.
        return mm.getStringMatchFields();
    }
}
