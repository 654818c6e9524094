package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.OBSExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports an OBS.
 * 
 * @see OBSExporter
 */
public class ObsExporter extends OBSExporter
{
    /**
     * Basic constructor.
     * 
     * @param session
     *            The current {@link Session}
     * @param formatter
     *            The calling {@link XMLFormatter}
     */
    public ObsExporter(
        Session session,
        XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * 
     * @return The XML tag name generated for the object
     */
    @Override
    protected String getTagName()
    {
        return "OBS";
    }

    /**
     * Writes the XML "body" of the OBS object.
     *         
     * @param out
     *            The output stream for the XML data.
     * @param bo
     *            The BusinessObject to be exported.
     * @param fields
     *            The set of fields to be exported.
     * @param strPadding
     *            The amount of padding desired for the generated XML.
     * @throws ServerException
     *             When the server reports an error
     * @throws NetworkException
     *             When something goes wrong with the connection
     * @throws BusinessObjectException
     *             When a field value cannot be read
     */
    @Override
    protected void writeBody(
        PrintStream out,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
            throws
                ServerException,
                NetworkException,
                BusinessObjectException
    {
        // The cast assumes the caller only passes OBS objects here; any other BusinessObject fails
        // with a ClassCastException before anything is written.
        OBS obs = (OBS)bo;
        if (fields.contains("CreateDate"))
        {
            // A null date is written as a nil element rather than passed to formatDate, so the
            // element is still present in the output when requested.
            if (obs.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate", formatDate(obs.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            // String fields are written without a null check, so a null value goes straight to
            // writeStringElement and its handling is left to that method.
            writeStringElement(out, strPadding, "CreateUser", obs.getCreateUser(), lineSeparator);
        }
        if (fields.contains("Description"))
        {
            writeStringElement(out, strPadding, "Description", obs.getDescription(), lineSeparator);
        }
        if (fields.contains("GUID"))
        {
            writeStringElement(out, strPadding, "GUID", obs.getGUID(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (obs.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate", formatDate(obs.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeStringElement(out, strPadding, "LastUpdateUser", obs.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeStringElement(out, strPadding, "Name", obs.getName(), lineSeparator);
        }
        // ObjectId is written without an isNull check, unlike ParentObjectId below.
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(out, strPadding, "ObjectId", obs.getObjectId(), lineSeparator);
        }
        if (fields.contains("ParentObjectId"))
        {
            // A root OBS node can have no parent, so a null ParentObjectId becomes a nil element
            // instead of an id.
            if (obs.isNull("ParentObjectId"))
                writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "ParentObjectId", obs.getParentObjectId(), lineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeIntElement(out, strPadding, "SequenceNumber", obs.getSequenceNumber(), lineSeparator);
        }
    }

    /**
     * Every name written by writeBody must appear here, and the spelling must match the
     * fields.contains checks exactly, or the field can never be requested.
     */
    private static final String[] FIELD_NAMES =
        {
            "CreateDate",
            "CreateUser",
            "Description",
            "GUID",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "ParentObjectId",
            "SequenceNumber",
        };

    /**
     * @return the list of supported field names
     * @throws BusinessObjectException
     *             Declared by the overridden method
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new set is built on every call, so callers may modify the result without affecting
        // other callers.
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < FIELD_NAMES.length; i++)
        {
            set.add(FIELD_NAMES[i]);
        }
        return set;
    }

    /**
     * @return an empty array
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // No fields are ignored for this type; a new empty array is returned each time.
        return new String[0];
    }
}
