/*
 * Turns a DocumentStatusCode business object into XML child elements under the DocumentStatusCode
 * tag, with the inherited helpers doing the actual writing. writeBody checks each known field
 * against the caller's requested set and writes only those, always in the same order.
 * getSupportedFields exposes the names in fieldNames as a set. A new field needs an entry there
 * and a matching branch in writeBody, or it is either never offered or never written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentStatusCodeExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.DocumentStatusCodeExporter
{
    public DocumentStatusCodeExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "DocumentStatusCode";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Any object that is not a DocumentStatusCode makes this cast throw ClassCastException, so
        // nothing is written for it.
        DocumentStatusCode documentstatuscode = (DocumentStatusCode) businessObject;

        // CreateDate and LastUpdateDate are checked with isNull first. A missing date is written
        // as a nil element, and only a present one is passed through formatDate.
        if (fields.contains("CreateDate"))
        {
            if (documentstatuscode.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(documentstatuscode.getCreateDate()), lineSeparator);
        }

        // The user and name fields go straight to writeStringElement without an isNull check, so
        // the helper receives whatever the getter returns.
        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", documentstatuscode.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (documentstatuscode.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(documentstatuscode.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", documentstatuscode.getLastUpdateUser(), lineSeparator);

        if (fields.contains("Name"))
            writeStringElement(printStream, strPadding, "Name", documentstatuscode.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(printStream, strPadding, "ObjectId", documentstatuscode.getObjectId(), lineSeparator);

        if (fields.contains("SequenceNumber"))
            writeIntElement(printStream, strPadding, "SequenceNumber", documentstatuscode.getSequenceNumber(), lineSeparator);

    }

    /**
     * Seven names, one for each branch in writeBody, spelled exactly as the strings that writeBody
     * tests.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // A fresh set is built on every call from the seven names; HashSet does not keep the array
        // order.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        // Returns a new empty array on every call, so this exporter names no fields to ignore.
        return new String[]{};
    }

}
