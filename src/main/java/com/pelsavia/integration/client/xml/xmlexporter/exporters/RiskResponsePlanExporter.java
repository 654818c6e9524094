/*
 * Serializes a RiskResponsePlan into XML elements chosen from the requested set f. The fields are
 * walked in a fixed sequence and written through the inherited writeValue with prefix p and
 * formatter. Costs, scores, object ids and dates are gated by isSet, with dates converted by
 * formatDate. Names, ids and the IsActive, IsBaseline and IsTemplate flags use plain contains. The
 * ResponseType enum is written as its getDescription() text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskResponsePlan as XML: one element per requested field, in the order of RiskResponsePlan.getAllFields().
 */
public class RiskResponsePlanExporter extends FieldListExporter
{
    public RiskResponsePlanExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RiskResponsePlan";
    }

    /**
     * The cast throws ClassCastException for any other subtype. Output follows statement order:
     * for f = {"StartDate", "ActualCost"}, ActualCost is first and StartDate is last.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskResponsePlan o = (RiskResponsePlan)bo;
        if (isSet(out, p, f, o, "ActualCost")) writeValue(out, p, "ActualCost", o.getActualCost(), formatter);
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "FinishDate")) writeValue(out, p, "FinishDate", formatDate(o.getFinishDate()), formatter);
        if (f.contains("Id")) writeValue(out, p, "Id", o.getId(), formatter);
        // The three flags are written on membership alone, with no isSet check, in the order
        // IsActive, IsBaseline, IsTemplate.
        if (f.contains("IsActive")) writeValue(out, p, "IsActive", o.getIsActive(), formatter);
        if (f.contains("IsBaseline")) writeValue(out, p, "IsBaseline", o.getIsBaseline(), formatter);
        if (f.contains("IsTemplate")) writeValue(out, p, "IsTemplate", o.getIsTemplate(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "PlannedCost")) writeValue(out, p, "PlannedCost", o.getPlannedCost(), formatter);
        if (isSet(out, p, f, o, "PlannedFinishDate")) writeValue(out, p, "PlannedFinishDate", formatDate(o.getPlannedFinishDate()), formatter);
        if (isSet(out, p, f, o, "PlannedStartDate")) writeValue(out, p, "PlannedStartDate", formatDate(o.getPlannedStartDate()), formatter);
        if (f.contains("ProjectId")) writeValue(out, p, "ProjectId", o.getProjectId(), formatter);
        if (f.contains("ProjectName")) writeValue(out, p, "ProjectName", o.getProjectName(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RemainingCost")) writeValue(out, p, "RemainingCost", o.getRemainingCost(), formatter);
        // The enum getter is dereferenced for its description only when isSet returns true; the
        // XML holds that text, not the enum constant.
        if (isSet(out, p, f, o, "ResponseType")) writeValue(out, p, "ResponseType", o.getResponseType().getDescription(), formatter);
        if (f.contains("RiskId")) writeValue(out, p, "RiskId", o.getRiskId(), formatter);
        if (f.contains("RiskName")) writeValue(out, p, "RiskName", o.getRiskName(), formatter);
        if (isSet(out, p, f, o, "RiskObjectId")) writeValue(out, p, "RiskObjectId", o.getRiskObjectId(), formatter);
        // Score and ScoreColor use isSet and ScoreText uses contains, so requesting all three may
        // still write fewer than three elements.
        if (isSet(out, p, f, o, "Score")) writeValue(out, p, "Score", o.getScore(), formatter);
        if (isSet(out, p, f, o, "ScoreColor")) writeValue(out, p, "ScoreColor", o.getScoreColor(), formatter);
        if (f.contains("ScoreText")) writeValue(out, p, "ScoreText", o.getScoreText(), formatter);
        // StartDate is the last element written, after the score fields, even though the other
        // date fields appear earlier.
        if (isSet(out, p, f, o, "StartDate")) writeValue(out, p, "StartDate", formatDate(o.getStartDate()), formatter);
    }

    /**
     * Advertises the RiskResponsePlan field list via fieldSet; a requested name without a matching
     * literal in writeBody produces no element.
     */
    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(RiskResponsePlan.getAllFields());
    }
}
