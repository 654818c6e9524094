/*
 * Writes a methodology's Name, ObjectId and Type as XML elements onto a PrintStream, each only
 * when the caller's field set contains that exact name. getSupportedFields returns these same
 * three names, and getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class used to serialize objects of the type 
 * <code>com.pelsavia.integration.client.bo.object.Methodology</code>
 * to the output stream of a <code>PrintStream</code> object.
 */
public class MethodologyExporter extends com.pelsavia.integration.client.xml.exporter.objects.MethodologyExporter 
{
    // See base class.
    public MethodologyExporter
        (Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    // See base class.
    @Override
    protected ObjectId getObjectId
        (BusinessObject obj)
            throws BusinessObjectException
    {
        // The cast throws ClassCastException for any object that is not a Methodology.
        return ((Methodology) obj).getObjectId();
    }

    // See base class.
    @Override
    protected String getElementName()
    {
        return "Methodology";
    }

    // See base class.
    @Override
    protected void writeBusinessObject
        (PrintStream ps, BusinessObject obj, Set<String> fields,
         String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // None of the three fields has an isNull branch, so each requested field is written from
        // its getter. Output order is Name, ObjectId, Type, whatever the order of the fields set.
        Methodology bo = (Methodology) obj;

        if (fields.contains("Name"))
            writeStringElement(ps, strPadding, "Name", bo.getName(),
                               lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(ps, strPadding, "ObjectId", bo.getObjectId(),
                                 lineSeparator);

        // Type is written as the int obtained from getType().intValue().
        if (fields.contains("Type"))
            writeIntElement(ps, strPadding, "Type", bo.getType().intValue(),
                            lineSeparator);
    }

    /**
     * An array containing the names of the fields currently supported by this
     * XML exporter class.
     */
    private static final String[] fieldNames =
    {
        "Name",
        "ObjectId",
        "Type"
    };

    // See base class.
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // Built fresh on each call from fieldNames, so it holds 3 entries and callers may change
        // it without affecting later calls.
        Set<String> hs = new HashSet<String>();

        for (int iter = 0; iter < fieldNames.length; iter++)
            hs.add(fieldNames[iter]);

        return hs;
    }

    // See base class.
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array is returned on each call, so no methodology field is reported as
        // ignored.
        return new String[0];
    }
}
