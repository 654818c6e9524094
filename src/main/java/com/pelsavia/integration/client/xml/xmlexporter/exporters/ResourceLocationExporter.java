/*
 * Writes the requested fields of a ResourceLocation as XML elements through FieldListExporter.
 * writeBody tests eight field names in a fixed order, and getSupportedFields draws names from
 * ResourceLocation.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceLocation;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one ResourceLocation as XML: one element per requested field, in the order of ResourceLocation.getAllFields().
 */
public class ResourceLocationExporter extends FieldListExporter
{
    public ResourceLocationExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        // Returns the same literal on every call, independent of the session and formatter.
        return "ResourceLocation";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException if bo is not a ResourceLocation.
        ResourceLocation o = (ResourceLocation)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        // The user-name fields are written whenever requested. The dates, coordinates and ids must
        // also pass isSet, which receives out, p and the object as well.
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // For f = {"Longitude","Latitude"}, Latitude is still written first, since order comes
        // from these statements, not from f.
        if (isSet(out, p, f, o, "Latitude")) writeValue(out, p, "Latitude", o.getLatitude(), formatter);
        if (isSet(out, p, f, o, "Longitude")) writeValue(out, p, "Longitude", o.getLongitude(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "ResourceObjectId")) writeValue(out, p, "ResourceObjectId", o.getResourceObjectId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // Names in f outside those tested in writeBody are ignored without error.
        return fieldSet(ResourceLocation.getAllFields());
    }
}
