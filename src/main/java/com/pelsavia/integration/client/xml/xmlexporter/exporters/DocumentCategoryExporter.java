/*
 * Writes one DocumentCategory business object as XML child elements under the tag named by
 * getTagName, using the write helpers inherited from the type-specific base exporter. writeBody
 * casts the object and emits one element for each requested field, in a fixed order.
 * getSupportedFields builds the set of names it accepts from fieldNames. The two lists must stay
 * in step: a name in fieldNames with no branch in writeBody is reported as supported but never
 * written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentCategoryExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.DocumentCategoryExporter
{
    public DocumentCategoryExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "DocumentCategory";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes the caller passes a DocumentCategory; any other BusinessObject type
        // fails with a ClassCastException before anything is written.
        DocumentCategory documentcategory = (DocumentCategory) businessObject;

        // Elements follow the order of these branches, not the order of the fields set: for fields
        // {"Name", "CreateDate"}, CreateDate is written first and Name second. A null date becomes
        // a nil element instead of being passed to formatDate.
        if (fields.contains("CreateDate"))
        {
            if (documentcategory.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(documentcategory.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", documentcategory.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (documentcategory.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(documentcategory.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", documentcategory.getLastUpdateUser(), lineSeparator);

        if (fields.contains("Name"))
            writeStringElement(printStream, strPadding, "Name", documentcategory.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(printStream, strPadding, "ObjectId", documentcategory.getObjectId(), lineSeparator);

        if (fields.contains("SequenceNumber"))
            writeIntElement(printStream, strPadding, "SequenceNumber", documentcategory.getSequenceNumber(), lineSeparator);

    }

    /**
     * Each entry must match the string tested in writeBody exactly, since fields.contains compares
     * by equals and case matters.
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
        // Builds a new HashSet on each call, so a caller may change the returned set without
        // affecting fieldNames; its iteration order need not match the array.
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
