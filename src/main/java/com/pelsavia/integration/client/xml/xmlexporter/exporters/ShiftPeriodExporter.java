package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.BaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports an ShiftPeriod.
 */
public class ShiftPeriodExporter extends BaseExporter
{
    /**
     * Basic constructor.
     * 
     * @param session
     *            The current {@link Session}
     * @param formatter
     *            The calling {@link XMLFormatter}
     */
    public ShiftPeriodExporter(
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
        return "ShiftPeriod";
    }

    /**
     * Writes the XML "body" of the ShiftPeriod object.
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
        // The cast assumes the caller only passes ShiftPeriod objects; any other type fails with a
        // ClassCastException before output starts.
        ShiftPeriod shiftPeriod = (ShiftPeriod)bo;
        if (fields.contains("CreateDate"))
        {
            if (shiftPeriod.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate", formatDate(shiftPeriod.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeStringElement(out, strPadding, "CreateUser", shiftPeriod.getCreateUser(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (shiftPeriod.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate", formatDate(shiftPeriod.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeStringElement(out, strPadding, "LastUpdateUser", shiftPeriod.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            // Unlike the other exporters here, ObjectId is checked with isNull and written as a
            // nil element when empty.
            if (shiftPeriod.isNull("ObjectId"))
                writeNilElement(out, strPadding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "ObjectId", shiftPeriod.getObjectId(), lineSeparator);
        }
        if (fields.contains("StartHour"))
        {
            // StartHour is written as a double, so fractional hours are kept; a null value becomes
            // a nil element.
            if (shiftPeriod.isNull("StartHour"))
                writeNilElement(out, strPadding, "StartHour", lineSeparator);
            else
                writeDoubleElement(out, strPadding, "StartHour", shiftPeriod.getStartHour(), lineSeparator);
        }
    }

    /**
     * This list must match the names tested in writeBody; it also feeds getFieldNames and
     * getSupportedFields.
     */
    private static final String[] FIELD_NAMES =
        {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "ObjectId",
            "StartHour",
        };

    /**
     * @return a copy of the supported field names
     */
    public String[] getFieldNames()
    {
        // The array is copied so callers cannot change the shared static list; changing the
        // returned array has no effect here.
        int numFields = FIELD_NAMES.length;
        String[] fields = new String[numFields];
        System.arraycopy(FIELD_NAMES, 0, fields, 0, numFields);
        return fields;
    }

    /**
     * @return the list of supported field names
     * @throws BusinessObjectException
     *             Declared by the overridden method
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh set is built per call, so callers may modify it without affecting this exporter.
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
