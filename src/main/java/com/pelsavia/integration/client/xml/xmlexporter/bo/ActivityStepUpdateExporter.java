/*
 * Writes the body of an ActivityStepUpdate export element by overriding the FieldListExporter
 * hooks. writeBody casts the object and emits the requested fields in alphabetical order. The
 * three user and step name texts are gated by f alone. Ids, dates, percent values and Status go
 * through isSet, dates are formatted, and Status is written as its description text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityStepUpdate as XML: one element per requested field, in the order of ActivityStepUpdate.getAllFields().
 */
public class ActivityStepUpdateExporter extends FieldListExporter
{
    /**
     * Session and formatter pass to the base class, and the inherited formatter is used by every
     * writeValue call.
     */
    public ActivityStepUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityStepUpdate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for other types before anything is written.
        ActivityStepUpdate o = (ActivityStepUpdate)bo;
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        if (isSet(out, p, f, o, "ActivityStepObjectId")) writeValue(out, p, "ActivityStepObjectId", o.getActivityStepObjectId(), formatter);
        // ApprovalDate, Date and HeldDate below are all converted by formatDate before writing.
        if (isSet(out, p, f, o, "ApprovalDate")) writeValue(out, p, "ApprovalDate", formatDate(o.getApprovalDate()), formatter);
        // ApprovalUserName is text and is gated by f alone, while ApprovalUserObjectId next to it
        // uses isSet.
        if (f.contains("ApprovalUserName")) writeValue(out, p, "ApprovalUserName", o.getApprovalUserName(), formatter);
        if (isSet(out, p, f, o, "ApprovalUserObjectId")) writeValue(out, p, "ApprovalUserObjectId", o.getApprovalUserObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "HeldDate")) writeValue(out, p, "HeldDate", formatDate(o.getHeldDate()), formatter);
        // Override and pending percent values are passed unformatted, and each only after isSet.
        if (isSet(out, p, f, o, "OverridePercentComplete")) writeValue(out, p, "OverridePercentComplete", o.getOverridePercentComplete(), formatter);
        // OverrideStepName and PendingStepName are text fields written whenever f names them.
        if (f.contains("OverrideStepName")) writeValue(out, p, "OverrideStepName", o.getOverrideStepName(), formatter);
        if (isSet(out, p, f, o, "PendingPercentComplete")) writeValue(out, p, "PendingPercentComplete", o.getPendingPercentComplete(), formatter);
        if (f.contains("PendingStepName")) writeValue(out, p, "PendingStepName", o.getPendingStepName(), formatter);
        // ProjectObjectId is written here, a field the step create and delete exporters do not
        // write.
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        // getStatus is only called once isSet has passed, and its description text, not a code,
        // becomes the element value.
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // The set comes from ActivityStepUpdate.getAllFields.
        return fieldSet(ActivityStepUpdate.getAllFields());
    }
}
