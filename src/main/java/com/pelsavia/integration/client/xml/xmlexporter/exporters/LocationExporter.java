/*
 * Writes the requested fields of a Location as XML elements through FieldListExporter. writeBody
 * casts the object and walks seventeen field names in a fixed order. For f = {"Name","City"}, City
 * is written before Name however f iterates. getSupportedFields exposes the names from
 * Location.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Location;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one Location as XML: one element per requested field, in the order of Location.getAllFields().
 */
public class LocationExporter extends FieldListExporter
{
    public LocationExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "Location";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast fails with ClassCastException for any object that is not a Location.
        Location o = (Location)bo;
        // Address, place and name fields are written whenever their name is in f, with no isSet
        // check.
        if (f.contains("AddressLine1")) writeValue(out, p, "AddressLine1", o.getAddressLine1(), formatter);
        if (f.contains("AddressLine2")) writeValue(out, p, "AddressLine2", o.getAddressLine2(), formatter);
        if (f.contains("City")) writeValue(out, p, "City", o.getCity(), formatter);
        if (f.contains("Country")) writeValue(out, p, "Country", o.getCountry(), formatter);
        if (f.contains("CountryCode")) writeValue(out, p, "CountryCode", o.getCountryCode(), formatter);
        // Dates go through formatDate before writing, so CreateDate and LastUpdateDate share one
        // format.
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        // Latitude and Longitude go through isSet like the ids and dates. Whether they appear is
        // decided by the base class as well as by f.
        if (isSet(out, p, f, o, "Latitude")) writeValue(out, p, "Latitude", o.getLatitude(), formatter);
        if (isSet(out, p, f, o, "Longitude")) writeValue(out, p, "Longitude", o.getLongitude(), formatter);
        if (f.contains("Municipality")) writeValue(out, p, "Municipality", o.getMunicipality(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (f.contains("PostalCode")) writeValue(out, p, "PostalCode", o.getPostalCode(), formatter);
        if (f.contains("State")) writeValue(out, p, "State", o.getState(), formatter);
        if (f.contains("StateCode")) writeValue(out, p, "StateCode", o.getStateCode(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // fieldSet is called on every invocation. A name in f that writeBody never tests is
        // ignored.
        return fieldSet(Location.getAllFields());
    }
}
