/*
 * Writes the requested fields of a CBSDurationSummary as XML elements by overriding the hooks of
 * FieldListExporter. writeBody casts the business object, then walks a fixed sequence of fifteen
 * field names and writes each name found in f through writeValue with the inherited formatter.
 * Element order follows these statements, not the iteration order of f. getSupportedFields offers
 * the names from CBSDurationSummary.getAllFields(), and getTagName supplies a fixed literal.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CBSDurationSummary;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one CBSDurationSummary as XML: one element per requested field, in the order of CBSDurationSummary.getAllFields().
 */
public class CBSDurationSummaryExporter extends FieldListExporter
{
    /**
     * Both arguments go straight to the base constructor. The formatter used in writeBody is not
     * declared in this class, so it is the one held by the base class.
     */
    public CBSDurationSummaryExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "CBSDurationSummary";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException if bo is any other business object type, so this
        // exporter must only be handed CBSDurationSummary objects.
        CBSDurationSummary o = (CBSDurationSummary)bo;
        if (isSet(out, p, f, o, "CBSObjectId")) writeValue(out, p, "CBSObjectId", o.getCBSObjectId(), formatter);
        if (isSet(out, p, f, o, "OriginalProjectObjectId")) writeValue(out, p, "OriginalProjectObjectId", o.getOriginalProjectObjectId(), formatter);
        // ProjectId and ProjectName are written whenever their name is in f. The ids, durations,
        // percentages and dates around them must also pass isSet, which receives out, p and the
        // object as well, so the base class decides whether they appear.
        if (f.contains("ProjectId")) writeValue(out, p, "ProjectId", o.getProjectId(), formatter);
        if (f.contains("ProjectName")) writeValue(out, p, "ProjectName", o.getProjectName(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "SummaryActualDuration")) writeValue(out, p, "SummaryActualDuration", o.getSummaryActualDuration(), formatter);
        // Each date value passes through formatDate before writeValue, so every date element here
        // gets the same base-class formatting.
        if (isSet(out, p, f, o, "SummaryActualFinishDate")) writeValue(out, p, "SummaryActualFinishDate", formatDate(o.getSummaryActualFinishDate()), formatter);
        if (isSet(out, p, f, o, "SummaryActualStartDate")) writeValue(out, p, "SummaryActualStartDate", formatDate(o.getSummaryActualStartDate()), formatter);
        if (isSet(out, p, f, o, "SummaryPercentComplete")) writeValue(out, p, "SummaryPercentComplete", o.getSummaryPercentComplete(), formatter);
        if (isSet(out, p, f, o, "SummaryPlannedDuration")) writeValue(out, p, "SummaryPlannedDuration", o.getSummaryPlannedDuration(), formatter);
        if (isSet(out, p, f, o, "SummaryPlannedFinishDate")) writeValue(out, p, "SummaryPlannedFinishDate", formatDate(o.getSummaryPlannedFinishDate()), formatter);
        if (isSet(out, p, f, o, "SummaryPlannedStartDate")) writeValue(out, p, "SummaryPlannedStartDate", formatDate(o.getSummaryPlannedStartDate()), formatter);
        if (isSet(out, p, f, o, "SummaryRemainingDuration")) writeValue(out, p, "SummaryRemainingDuration", o.getSummaryRemainingDuration(), formatter);
        if (isSet(out, p, f, o, "SummaryRemainingFinishDate")) writeValue(out, p, "SummaryRemainingFinishDate", formatDate(o.getSummaryRemainingFinishDate()), formatter);
        if (isSet(out, p, f, o, "SummaryRemainingStartDate")) writeValue(out, p, "SummaryRemainingStartDate", formatDate(o.getSummaryRemainingStartDate()), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // fieldSet is called on every invocation. Any name in f that no statement in writeBody
        // tests produces no output and raises no error.
        return fieldSet(CBSDurationSummary.getAllFields());
    }
}
