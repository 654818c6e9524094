/*
 * Emits the Name, ObjectId and Type of a Methodology as XML elements under the Methodology tag.
 * writeBody writes a field only if the caller requested it, always in the order Name, ObjectId,
 * Type. getSupportedFields turns fieldNames into the set of accepted names.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class MethodologyExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.MethodologyExporter
{
    public MethodologyExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "Methodology";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        Methodology methodology = (Methodology) businessObject;

        if (fields.contains("Name"))
            writeStringElement(printStream, strPadding, "Name", methodology.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(printStream, strPadding, "ObjectId", methodology.getObjectId(), lineSeparator);

        // Type is written through writeOptionalElement using the description text taken from the
        // type value, not the value object itself.
        if (fields.contains("Type"))
            writeOptionalElement(printStream, strPadding, "Type", methodology.getType().getDescription(), lineSeparator);

    }

    /**
     * Three names, each matched by exactly one branch in writeBody.
     */
    private static final String[] fieldNames = {
        "Name",
        "ObjectId",
        "Type",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // Builds a fresh HashSet of the three names on each call, so a caller can change it
        // without affecting fieldNames.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        return new String[]{};
    }

}
