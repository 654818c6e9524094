/*
 * Serializes an UpdateBaselineOption into XML elements, one per requested name found in f. The
 * names are visited in a fixed statement order and each element is written with the inherited
 * writeValue, prefix p and formatter. UserObjectId is the only field gated by isSet; all others
 * are written on plain membership in f. No date conversion happens here: each getter result goes
 * to writeValue unchanged. getSupportedFields exposes the full list through fieldSet.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UpdateBaselineOption;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one UpdateBaselineOption as XML: one element per requested field, in the order of UpdateBaselineOption.getAllFields().
 */
public class UpdateBaselineOptionExporter extends FieldListExporter
{
    /**
     * Only forwards session and formatter to FieldListExporter; writeBody relies on that inherited
     * formatter field.
     */
    public UpdateBaselineOptionExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "UpdateBaselineOption";
    }

    /**
     * The cast throws ClassCastException unless bo is an UpdateBaselineOption. Apart from
     * UserObjectId, every branch needs the name in f, so an empty f writes no element for those
     * fields. Output order is statement order: for f = {"WbsUDFs", "ActivitiesFilter"},
     * ActivitiesFilter comes first.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        UpdateBaselineOption o = (UpdateBaselineOption)bo;
        // Each tested literal is reused as the element name, so renaming one occurrence without
        // the other changes the output tag or drops the field.
        if (f.contains("ActivitiesFilter")) writeValue(out, p, "ActivitiesFilter", o.getActivitiesFilter(), formatter);
        if (f.contains("ActivitiesFilterLogic")) writeValue(out, p, "ActivitiesFilterLogic", o.getActivitiesFilterLogic(), formatter);
        if (f.contains("ActivityCodeAssignments")) writeValue(out, p, "ActivityCodeAssignments", o.getActivityCodeAssignments(), formatter);
        if (f.contains("ActivityFilterId")) writeValue(out, p, "ActivityFilterId", o.getActivityFilterId(), formatter);
        if (f.contains("ActivityFilterName")) writeValue(out, p, "ActivityFilterName", o.getActivityFilterName(), formatter);
        if (f.contains("ActivityInformation")) writeValue(out, p, "ActivityInformation", o.getActivityInformation(), formatter);
        if (f.contains("ActivityNotebooks")) writeValue(out, p, "ActivityNotebooks", o.getActivityNotebooks(), formatter);
        if (f.contains("ActivityRsrcAssignmentUdfs")) writeValue(out, p, "ActivityRsrcAssignmentUdfs", o.getActivityRsrcAssignmentUdfs(), formatter);
        if (f.contains("ActivityUdfs")) writeValue(out, p, "ActivityUdfs", o.getActivityUdfs(), formatter);
        // The literal and getter ActualUnitsCostWoRsrcAssignmnt must keep exactly this spelling to
        // match names in f; the same holds for GeneralActivitiInfo further down.
        if (f.contains("ActualUnitsCostWoRsrcAssignmnt")) writeValue(out, p, "ActualUnitsCostWoRsrcAssignmnt", o.getActualUnitsCostWoRsrcAssignmnt(), formatter);
        if (f.contains("AddNewActivitiesData")) writeValue(out, p, "AddNewActivitiesData", o.getAddNewActivitiesData(), formatter);
        if (f.contains("AddNewRsrcRole")) writeValue(out, p, "AddNewRsrcRole", o.getAddNewRsrcRole(), formatter);
        if (f.contains("AllActivities")) writeValue(out, p, "AllActivities", o.getAllActivities(), formatter);
        if (f.contains("BatchModeEnabled")) writeValue(out, p, "BatchModeEnabled", o.getBatchModeEnabled(), formatter);
        if (f.contains("BudgetUnitsCost")) writeValue(out, p, "BudgetUnitsCost", o.getBudgetUnitsCost(), formatter);
        if (f.contains("BudgetUnitsCostWoRsrcAssignmnt")) writeValue(out, p, "BudgetUnitsCostWoRsrcAssignmnt", o.getBudgetUnitsCostWoRsrcAssignmnt(), formatter);
        if (f.contains("Constraints")) writeValue(out, p, "Constraints", o.getConstraints(), formatter);
        if (f.contains("DatesDurationDatadates")) writeValue(out, p, "DatesDurationDatadates", o.getDatesDurationDatadates(), formatter);
        // Every option is written only when its name is in f; none of these boolean-style getters
        // is checked with isSet.
        if (f.contains("DeleteNonExistingActivities")) writeValue(out, p, "DeleteNonExistingActivities", o.getDeleteNonExistingActivities(), formatter);
        if (f.contains("ExpenseUdfs")) writeValue(out, p, "ExpenseUdfs", o.getExpenseUdfs(), formatter);
        if (f.contains("Expenses")) writeValue(out, p, "Expenses", o.getExpenses(), formatter);
        if (f.contains("FilteredActivities")) writeValue(out, p, "FilteredActivities", o.getFilteredActivities(), formatter);
        if (f.contains("GeneralActivitiInfo")) writeValue(out, p, "GeneralActivitiInfo", o.getGeneralActivitiInfo(), formatter);
        if (f.contains("IgnoreLastUpdateDate")) writeValue(out, p, "IgnoreLastUpdateDate", o.getIgnoreLastUpdateDate(), formatter);
        if (f.contains("IssueUDFs")) writeValue(out, p, "IssueUDFs", o.getIssueUDFs(), formatter);
        if (f.contains("ProjectDetails")) writeValue(out, p, "ProjectDetails", o.getProjectDetails(), formatter);
        if (f.contains("ProjectRisksIssuesAndThresholds")) writeValue(out, p, "ProjectRisksIssuesAndThresholds", o.getProjectRisksIssuesAndThresholds(), formatter);
        if (f.contains("ProjectUDFs")) writeValue(out, p, "ProjectUDFs", o.getProjectUDFs(), formatter);
        if (f.contains("Relationships")) writeValue(out, p, "Relationships", o.getRelationships(), formatter);
        if (f.contains("RiskAssignments")) writeValue(out, p, "RiskAssignments", o.getRiskAssignments(), formatter);
        if (f.contains("RiskUDFs")) writeValue(out, p, "RiskUDFs", o.getRiskUDFs(), formatter);
        if (f.contains("Steps")) writeValue(out, p, "Steps", o.getSteps(), formatter);
        if (f.contains("StepsUdf")) writeValue(out, p, "StepsUdf", o.getStepsUdf(), formatter);
        if (f.contains("UpdateExistRsrcRoleAssignment")) writeValue(out, p, "UpdateExistRsrcRoleAssignment", o.getUpdateExistRsrcRoleAssignment(), formatter);
        if (f.contains("UpdateExistingActivities")) writeValue(out, p, "UpdateExistingActivities", o.getUpdateExistingActivities(), formatter);
        if (f.contains("UserName")) writeValue(out, p, "UserName", o.getUserName(), formatter);
        // The only isSet check in this method, paired with UserName on the line above, which uses
        // plain contains.
        if (isSet(out, p, f, o, "UserObjectId")) writeValue(out, p, "UserObjectId", o.getUserObjectId(), formatter);
        if (f.contains("WPDocumentUDFs")) writeValue(out, p, "WPDocumentUDFs", o.getWPDocumentUDFs(), formatter);
        if (f.contains("WbsAssignments")) writeValue(out, p, "WbsAssignments", o.getWbsAssignments(), formatter);
        if (f.contains("WbsUDFs")) writeValue(out, p, "WbsUDFs", o.getWbsUDFs(), formatter);
        // The last element written; fields added below this line appear at the end of the output.
        if (f.contains("WorkProductsAndDocuments")) writeValue(out, p, "WorkProductsAndDocuments", o.getWorkProductsAndDocuments(), formatter);
    }

    /**
     * Returns fieldSet over UpdateBaselineOption.getAllFields(); names in f that writeBody does
     * not test produce no element.
     */
    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(UpdateBaselineOption.getAllFields());
    }
}
