/*
 * Writes the XML body of a resource code. Its fields include the code type name and id, the code
 * value and description, a parent link and a sequence number. writeBody casts the object to
 * ResourceCode and writes elements in a fixed order for whichever names are in the fields set. It
 * checks isNull only for the two dates and ParentObjectId. getSupportedFields builds a set from
 * the static fieldNames array and getIgnoredFields returns an empty array, so adding a field means
 * adding both a block in writeBody and its name in fieldNames.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The full package name is needed because the superclass has the same simple name as this class,
 * and an import would clash with it.
 */
public class ResourceCodeExporter
    extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceCodeExporter 
{
    public ResourceCodeExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ResourceCode";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passing any BusinessObject that is not a ResourceCode makes this cast throw a
        // ClassCastException before any element is written.
        ResourceCode resourcecode = (ResourceCode)bo;

        // The blocks run in the same alphabetical sequence as fieldNames, and this sequence is the
        // element order in the output, whatever order the fields set iterates in.
        if (fields.contains("CodeTypeName"))
            writeStringElement(out, strPadding, "CodeTypeName",
                                resourcecode.getCodeTypeName(), lineSeparator);

        // CodeTypeObjectId is passed to writeObjectIdElement without an isNull check, unlike
        // ParentObjectId further down.
        if (fields.contains("CodeTypeObjectId"))
            writeObjectIdElement(out, strPadding, "CodeTypeObjectId",
                                resourcecode.getCodeTypeObjectId(), lineSeparator);

        if (fields.contains("CodeValue"))
            writeStringElement(out, strPadding, "CodeValue",
                                resourcecode.getCodeValue(), lineSeparator);

        if (fields.contains("CreateDate"))
        {
            // A date is formatted only when isNull is false, and an empty CreateDate becomes a nil
            // element instead.
            if (resourcecode.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate",
                                    formatDate(resourcecode.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(out, strPadding, "CreateUser",
                                resourcecode.getCreateUser(), lineSeparator);

        if (fields.contains("Description"))
            writeStringElement(out, strPadding, "Description",
                                resourcecode.getDescription(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (resourcecode.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate",
                                    formatDate(resourcecode.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, strPadding, "LastUpdateUser",
                                resourcecode.getLastUpdateUser(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, strPadding, "ObjectId",
                                resourcecode.getObjectId(), lineSeparator);

        // For example, for a code whose ParentObjectId isNull and the fields {ObjectId,
        // ParentObjectId}, the ObjectId element is written first and then a nil ParentObjectId
        // element, and getParentObjectId is never called.
        if (fields.contains("ParentObjectId"))
        {
            if (resourcecode.isNull("ParentObjectId"))
                writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "ParentObjectId",
                                    resourcecode.getParentObjectId(), lineSeparator);
        }

        // SequenceNumber has no null check and is written through writeIntElement.
        if (fields.contains("SequenceNumber"))
            writeIntElement(out, strPadding, "SequenceNumber",
                                resourcecode.getSequenceNumber(), lineSeparator);
    }
    /**
     * Holds eleven names, and each one matches one of the eleven blocks in writeBody. The two
     * lists must change together.
     */
    private static final String[] fieldNames =
    {
                                    "CodeTypeName",
                                    "CodeTypeObjectId",
                                    "CodeValue",
                                    "CreateDate",
                                    "CreateUser",
                                    "Description",
                                    "LastUpdateDate",
                                    "LastUpdateUser",
                                    "ObjectId",
                                    "ParentObjectId",
                                    "SequenceNumber" 
    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs;
        // A new set on each call, holding the eleven names, so a caller that changes it leaves
        // fieldNames untouched.
        hs = new HashSet<String>();

        for (int i=0; i<fieldNames.length ; i++)
            hs.add(fieldNames[i]);

        return hs;
    }
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new empty array, so no resource code field is treated as ignored.
        return new String[] { };
    }
}
