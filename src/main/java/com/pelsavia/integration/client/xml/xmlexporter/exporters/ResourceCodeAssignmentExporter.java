/*
 * Writes a ResourceCodeAssignment as XML child elements under the ResourceCodeAssignment tag. The
 * elements describe the assignment's audit dates and users, the resource code with its type and
 * value, and the resource it belongs to. writeBody writes only the fields in the caller's
 * requested set, in the fixed order of its branches, choosing a date, object-id or string helper
 * for each field. getSupportedFields derives the accepted names from fieldNames, so both lists
 * must change together.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeAssignmentExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceCodeAssignmentExporter
{
    public ResourceCodeAssignmentExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ResourceCodeAssignment";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes a ResourceCodeAssignment; another BusinessObject type throws
        // ClassCastException here, before any output.
        ResourceCodeAssignment resourcecodeassignment = (ResourceCodeAssignment) businessObject;

        // A null date is written as a nil element; only a present date is formatted by formatDate
        // and written as a string.
        if (fields.contains("CreateDate"))
        {
            if (resourcecodeassignment.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(resourcecodeassignment.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", resourcecodeassignment.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (resourcecodeassignment.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(resourcecodeassignment.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", resourcecodeassignment.getLastUpdateUser(), lineSeparator);

        if (fields.contains("ResourceCodeDescription"))
            writeStringElement(printStream, strPadding, "ResourceCodeDescription", resourcecodeassignment.getResourceCodeDescription(), lineSeparator);

        // The three object-id fields (ResourceCodeObjectId, ResourceCodeTypeObjectId and
        // ResourceObjectId) go through writeObjectIdElement. The other non-date fields go through
        // writeStringElement, passing the getter value with no isNull check.
        if (fields.contains("ResourceCodeObjectId"))
            writeObjectIdElement(printStream, strPadding, "ResourceCodeObjectId", resourcecodeassignment.getResourceCodeObjectId(), lineSeparator);

        if (fields.contains("ResourceCodeTypeName"))
            writeStringElement(printStream, strPadding, "ResourceCodeTypeName", resourcecodeassignment.getResourceCodeTypeName(), lineSeparator);

        if (fields.contains("ResourceCodeTypeObjectId"))
            writeObjectIdElement(printStream, strPadding, "ResourceCodeTypeObjectId", resourcecodeassignment.getResourceCodeTypeObjectId(), lineSeparator);

        if (fields.contains("ResourceCodeValue"))
            writeStringElement(printStream, strPadding, "ResourceCodeValue", resourcecodeassignment.getResourceCodeValue(), lineSeparator);

        if (fields.contains("ResourceId"))
            writeStringElement(printStream, strPadding, "ResourceId", resourcecodeassignment.getResourceId(), lineSeparator);

        if (fields.contains("ResourceName"))
            writeStringElement(printStream, strPadding, "ResourceName", resourcecodeassignment.getResourceName(), lineSeparator);

        if (fields.contains("ResourceObjectId"))
            writeObjectIdElement(printStream, strPadding, "ResourceObjectId", resourcecodeassignment.getResourceObjectId(), lineSeparator);

    }

    /**
     * Twelve names listed in the same order as the branches in writeBody. That order matters only
     * for reading, since getSupportedFields loses it when it puts the names in a HashSet.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ResourceCodeDescription",
        "ResourceCodeObjectId",
        "ResourceCodeTypeName",
        "ResourceCodeTypeObjectId",
        "ResourceCodeValue",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // Each call returns a new set of the twelve names, so changes a caller makes to it never
        // reach fieldNames.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        // A new empty array on every call: this exporter declares no fields to ignore.
        return new String[]{};
    }

}
