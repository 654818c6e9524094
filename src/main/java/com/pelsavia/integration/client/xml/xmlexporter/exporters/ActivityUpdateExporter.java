/*
 * Writes the body of an ActivityUpdate export element by overriding the FieldListExporter hooks.
 * writeBody casts the object and emits each requested field in alphabetical order.
 * ApprovalUserName is the only field gated by f alone. Every other field, whether an id, date,
 * unit, percent, duration or the status, first passes isSet. Dates go through formatDate, and
 * Status is written as its description text. The override and pending groups cover the same set of
 * values.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityUpdate as XML: one element per requested field, in the order of ActivityUpdate.getAllFields().
 */
public class ActivityUpdateExporter extends FieldListExporter
{
    /**
     * Session and formatter pass to the base class. The inherited formatter is the one handed to
     * each writeValue call below.
     */
    public ActivityUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        // The element name matches the business object type.
        return "ActivityUpdate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any other type, before anything is written.
        ActivityUpdate o = (ActivityUpdate)bo;
        // isSet gets the stream, p, f, the object and the name, and it decides on its own whether
        // the value is written.
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        // Every date field is converted by formatDate only after isSet accepts it, so a rejected
        // date is never formatted.
        if (isSet(out, p, f, o, "ApprovalDate")) writeValue(out, p, "ApprovalDate", formatDate(o.getApprovalDate()), formatter);
        // ApprovalUserName is the one text field here, written whenever f names it, with no isSet
        // check.
        if (f.contains("ApprovalUserName")) writeValue(out, p, "ApprovalUserName", o.getApprovalUserName(), formatter);
        if (isSet(out, p, f, o, "ApprovalUserObjectId")) writeValue(out, p, "ApprovalUserObjectId", o.getApprovalUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "HeldDate")) writeValue(out, p, "HeldDate", formatDate(o.getHeldDate()), formatter);
        // The override dates and numbers follow alphabetically: the dates are formatted, and the
        // labor and non-labor units are passed unformatted.
        if (isSet(out, p, f, o, "OverrideActualFinishDate")) writeValue(out, p, "OverrideActualFinishDate", formatDate(o.getOverrideActualFinishDate()), formatter);
        if (isSet(out, p, f, o, "OverrideActualLaborUnits")) writeValue(out, p, "OverrideActualLaborUnits", o.getOverrideActualLaborUnits(), formatter);
        if (isSet(out, p, f, o, "OverrideActualNonLaborUnits")) writeValue(out, p, "OverrideActualNonLaborUnits", o.getOverrideActualNonLaborUnits(), formatter);
        if (isSet(out, p, f, o, "OverrideActualStartDate")) writeValue(out, p, "OverrideActualStartDate", formatDate(o.getOverrideActualStartDate()), formatter);
        if (isSet(out, p, f, o, "OverrideExpectedFinishDate")) writeValue(out, p, "OverrideExpectedFinishDate", formatDate(o.getOverrideExpectedFinishDate()), formatter);
        // OverridePercentComplete and OverrideRemainingDuration are written exactly as their
        // getters return them.
        if (isSet(out, p, f, o, "OverridePercentComplete")) writeValue(out, p, "OverridePercentComplete", o.getOverridePercentComplete(), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingDuration")) writeValue(out, p, "OverrideRemainingDuration", o.getOverrideRemainingDuration(), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingLaborUnits")) writeValue(out, p, "OverrideRemainingLaborUnits", o.getOverrideRemainingLaborUnits(), formatter);
        if (isSet(out, p, f, o, "OverrideRemainingNonLaborUnits")) writeValue(out, p, "OverrideRemainingNonLaborUnits", o.getOverrideRemainingNonLaborUnits(), formatter);
        // The pending group repeats the override group field for field, in the same order and with
        // the same formatting.
        if (isSet(out, p, f, o, "PendingActualFinishDate")) writeValue(out, p, "PendingActualFinishDate", formatDate(o.getPendingActualFinishDate()), formatter);
        if (isSet(out, p, f, o, "PendingActualLaborUnits")) writeValue(out, p, "PendingActualLaborUnits", o.getPendingActualLaborUnits(), formatter);
        if (isSet(out, p, f, o, "PendingActualNonLaborUnits")) writeValue(out, p, "PendingActualNonLaborUnits", o.getPendingActualNonLaborUnits(), formatter);
        if (isSet(out, p, f, o, "PendingActualStartDate")) writeValue(out, p, "PendingActualStartDate", formatDate(o.getPendingActualStartDate()), formatter);
        if (isSet(out, p, f, o, "PendingExpectedFinishDate")) writeValue(out, p, "PendingExpectedFinishDate", formatDate(o.getPendingExpectedFinishDate()), formatter);
        // PendingPercentComplete and PendingRemainingDuration are passed unformatted, like their
        // override counterparts.
        if (isSet(out, p, f, o, "PendingPercentComplete")) writeValue(out, p, "PendingPercentComplete", o.getPendingPercentComplete(), formatter);
        if (isSet(out, p, f, o, "PendingRemainingDuration")) writeValue(out, p, "PendingRemainingDuration", o.getPendingRemainingDuration(), formatter);
        if (isSet(out, p, f, o, "PendingRemainingLaborUnits")) writeValue(out, p, "PendingRemainingLaborUnits", o.getPendingRemainingLaborUnits(), formatter);
        if (isSet(out, p, f, o, "PendingRemainingNonLaborUnits")) writeValue(out, p, "PendingRemainingNonLaborUnits", o.getPendingRemainingNonLaborUnits(), formatter);
        // ProjectObjectId and RequestUserObjectId are ids gated by isSet, like the other object
        // ids.
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        // getStatus is called only after isSet has passed, and its description text is written
        // rather than a code.
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // The set is built from ActivityUpdate.getAllFields. A requested name with no statement in
        // writeBody produces no element.
        return fieldSet(ActivityUpdate.getAllFields());
    }
}
