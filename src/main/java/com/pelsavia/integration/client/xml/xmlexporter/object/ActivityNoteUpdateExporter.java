/*
 * Writes the requested fields of an ActivityNoteUpdate as one element each, in the order of the if
 * statements in writeBody. Every field except Note goes through isSet, which writes a null element
 * through writeNull when the field is requested but has no value. Date is formatted with
 * formatDate first, and getSupportedFields lists the names a caller may request.
 */
package com.pelsavia.integration.client.xml.xmlexporter.object;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNoteUpdate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ActivityNoteUpdate as XML: one element per requested field, in the order of ActivityNoteUpdate.getAllFields().
 */
public class ActivityNoteUpdateExporter extends FieldListExporter
{
    public ActivityNoteUpdateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ActivityNoteUpdate";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any BusinessObject other than an ActivityNoteUpdate makes this cast throw
        // ClassCastException.
        ActivityNoteUpdate o = (ActivityNoteUpdate)bo;
        if (isSet(out, p, f, o, "ActivityNoteObjectId")) writeValue(out, p, "ActivityNoteObjectId", o.getActivityNoteObjectId(), formatter);
        if (isSet(out, p, f, o, "ActivityObjectId")) writeValue(out, p, "ActivityObjectId", o.getActivityObjectId(), formatter);
        if (isSet(out, p, f, o, "ChangeSetObjectId")) writeValue(out, p, "ChangeSetObjectId", o.getChangeSetObjectId(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        // Note is the only field not tested through isSet, so no null element is written for it
        // and its value goes to writeValue as returned.
        if (f.contains("Note")) writeValue(out, p, "Note", o.getNote(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Builds a fresh HashSet from getAllFields on each call; duplicate names collapse to one.
        return fieldSet(ActivityNoteUpdate.getAllFields());
    }
}
