package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the exporters that write only an object's own fields, each as an element named as the
 * field; no field is ignored.
 */
public abstract class FieldListExporter extends PlainExporter
{
    /**
     * Subclasses supply the formatter. The base receives it unchanged.
     */
    protected FieldListExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * The name several objects call writeObject by.
     */
    public void export(PrintWriter writer, BusinessObject bo, Set<String> fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Takes a PrintWriter and an already resolved field set, unlike the PrintStream exports
        // that load their own objects.
        writeObject(writer, bo, fields);
    }

    /**
     * True when the field is requested and has a value; a requested field without one gets a nil
     * element.
     */
    protected boolean isSet(PrintStream out, String padding, Set<String> fields, BusinessObject bo,
                            String field) throws BusinessObjectException
    {
        // A field that was not requested produces no output at all, not even a nil element.
        if (!fields.contains(field))
            return false;
        // A requested field with a value writes nothing here; the caller writes the element when
        // this returns true.
        if (!bo.isNull(field))
            return true;
        // The nil element is written at once, so calling isSet twice for the same null field
        // writes it twice.
        writeNull(out, padding, field, formatter);
        return false;
    }

    protected static Set<String> fieldSet(String[] fields)
    {
        // Duplicates collapse and the order is lost. A null array throws NullPointerException, and
        // an empty array gives an empty set.
        return new HashSet<String>(Arrays.asList(fields));
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array on each call, so nothing is shared between callers.
        return new String[0];
    }
}
