/*
 * Writes the requested fields of a ResourceAssignmentUpdate as XML elements through
 * FieldListExporter. writeBody casts the object and tests twenty-three field names in a fixed
 * order: approval details, the change-set link, override values, pending values, then ids and
 * status. Each is written through writeValue with the inherited formatter. ApprovalUserName is the
 * only one gated by plain membership in f; every other field must also pass isSet.
 * getSupportedFields draws its names from ResourceAssignmentUpdate.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ResourceAssignmentUpdate as XML: one element per requested field, in the order of ResourceAssignmentUpdate.getAllFields().
 */
public class ResourceAssignmentUpdateExporter extends FieldListExporter
{
    /**
     * Passes both arguments to the base class. The formatter used in writeBody belongs to the base
     * class, not to this one.
     */
    public ResourceAssignmentUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ResourceAssignmentUpdate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any other business object type makes this cast throw ClassCastException before any
        // element is written.
        ResourceAssignmentUpdate o = (ResourceAssignmentUpdate)bo;
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        // Each date field, here and below, passes through formatDate, so all date elements share
        // the base class's formatting.
        if (isSet(out, p, f, o, "ApprovalDate")) writeValue(out, p, "ApprovalDate", formatDate(o.getApprovalDate()), formatter);
        // The approving user's name is written on membership in f alone, without the isSet check
        // every neighbouring field gets.
        if (f.contains("ApprovalUserName")) writeValue(out, p, "ApprovalUserName", o.getApprovalUserName(), formatter);
        if (isSet(out, p, f, o, "ApprovalUserObjectId")) writeValue(out, p, "ApprovalUserObjectId", o.getApprovalUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "HeldDate")) writeValue(out, p, "HeldDate", formatDate(o.getHeldDate()), formatter);
        // Override and Pending values are separate elements. An update with both kinds requested
        // yields both groups side by side, overrides first.
        if (isSet(out, p, f, o, "OverrideActualFinishDate")) writeValue(out, p, "OverrideActualFinishDate", formatDate(o.getOverrideActualFinishDate()), formatter);
        if (isSet(out, p, f, o, "OverrideActualStartDate")) writeValue(out, p, "OverrideActualStartDate", formatDate(o.getOverrideActualStartDate()), formatter);
        if (isSet(out, p, f, o, "OverrideActualUnits")) writeValue(out, p, "OverrideActualUnits", o.getOverrideActualUnits(), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingDuration")) writeValue(out, p, "OverrideRemainingDuration", o.getOverrideRemainingDuration(), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingFinishDate")) writeValue(out, p, "OverrideRemainingFinishDate", formatDate(o.getOverrideRemainingFinishDate()), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingUnits")) writeValue(out, p, "OverrideRemainingUnits", o.getOverrideRemainingUnits(), formatter);
        if (isSet(out, p, f, o, "PendingActualFinishDate")) writeValue(out, p, "PendingActualFinishDate", formatDate(o.getPendingActualFinishDate()), formatter);
        if (isSet(out, p, f, o, "PendingActualStartDate")) writeValue(out, p, "PendingActualStartDate", formatDate(o.getPendingActualStartDate()), formatter);
        if (isSet(out, p, f, o, "PendingActualUnits")) writeValue(out, p, "PendingActualUnits", o.getPendingActualUnits(), formatter);
        if (isSet(out, p, f, o, "PendingRemainingDuration")) writeValue(out, p, "PendingRemainingDuration", o.getPendingRemainingDuration(), formatter);
        if (isSet(out, p, f, o, "PendingRemainingFinishDate")) writeValue(out, p, "PendingRemainingFinishDate", formatDate(o.getPendingRemainingFinishDate()), formatter);
        if (isSet(out, p, f, o, "PendingRemainingUnits")) writeValue(out, p, "PendingRemainingUnits", o.getPendingRemainingUnits(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ResourceAssignmentObjectId")) writeValue(out, p, "ResourceAssignmentObjectId", o.getResourceAssignmentObjectId(), formatter);
        // Status is written as its description text, and getStatus() is called only once isSet
        // returns true for it.
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Field names in f that writeBody never tests produce no output.
        return fieldSet(ResourceAssignmentUpdate.getAllFields());
    }
}
