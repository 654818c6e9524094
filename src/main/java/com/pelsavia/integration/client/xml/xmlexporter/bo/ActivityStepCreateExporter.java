/*
 * Writes the body of an ActivityStepCreate export element by overriding the FieldListExporter
 * hooks. writeBody casts the object and emits the requested fields in alphabetical order. Only
 * ActivityStepName is gated by f alone; every id, date and number goes through isSet first.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepCreate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityStepCreate as XML: one element per requested field, in the order of ActivityStepCreate.getAllFields().
 */
public class ActivityStepCreateExporter extends FieldListExporter
{
    /**
     * Session and formatter are kept by the base class, which supplies the formatter field used
     * below.
     */
    public ActivityStepCreateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityStepCreate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any other business object type fails here with ClassCastException.
        ActivityStepCreate o = (ActivityStepCreate)bo;
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        // ActivityStepName is a text field, so membership in f is enough for it to be written.
        if (f.contains("ActivityStepName")) writeValue(out, p, "ActivityStepName", o.getActivityStepName(), formatter);
        if (isSet(out, p, f, o, "ActivityStepObjectId")) writeValue(out, p, "ActivityStepObjectId", o.getActivityStepObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        // Date is formatted by formatDate before it is written.
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
        // StepPercentComplete and StepWeight are passed as they are returned, without formatting.
        // They are the two fields the delete exporter does not write.
        if (isSet(out, p, f, o, "StepPercentComplete")) writeValue(out, p, "StepPercentComplete", o.getStepPercentComplete(), formatter);
        if (isSet(out, p, f, o, "StepWeight")) writeValue(out, p, "StepWeight", o.getStepWeight(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // The set comes from ActivityStepCreate.getAllFields.
        return fieldSet(ActivityStepCreate.getAllFields());
    }
}
