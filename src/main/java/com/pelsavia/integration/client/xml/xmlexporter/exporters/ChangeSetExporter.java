/*
 * Writes the requested fields of a ChangeSet as XML elements through the FieldListExporter hooks.
 * writeBody casts the object and tests eight field names in a fixed order, so output follows these
 * statements rather than the iteration order of f. getSupportedFields draws its names from
 * ChangeSet.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ChangeSet;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ChangeSet as XML: one element per requested field, in the order of ChangeSet.getAllFields().
 */
public class ChangeSetExporter extends FieldListExporter
{
    public ChangeSetExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ChangeSet";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A non-ChangeSet business object makes this cast throw ClassCastException before anything
        // is written.
        ChangeSet o = (ChangeSet)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        // The user-name fields are tested only by membership in f. The dates and object ids around
        // them must also pass isSet.
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "Date")) writeValue(out, p, "Date", formatDate(o.getDate()), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (f.contains("RequestUserName")) writeValue(out, p, "RequestUserName", o.getRequestUserName(), formatter);
        if (isSet(out, p, f, o, "RequestUserObjectId")) writeValue(out, p, "RequestUserObjectId", o.getRequestUserObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Names in f that no statement in writeBody tests produce no output and are skipped
        // without error.
        return fieldSet(ChangeSet.getAllFields());
    }
}
