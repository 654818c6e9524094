/*
 * Writes a user interface view's requested fields as XML elements onto a PrintStream.
 * writeBusinessObject tests seven names in alphabetical order and writes an element only when the
 * caller's set contains that exact name. It writes a nil element where isNull reports the audit
 * fields or UserObjectId as null. getSupportedFields returns those seven names from fieldNames,
 * and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class used to serialize objects of the type 
 * <code>com.pelsavia.integration.client.bo.object.UserInterfaceView</code>
 * to the output stream of a <code>PrintStream</code> object.
 */
public class UserInterfaceViewExporter extends com.pelsavia.integration.client.xml.exporter.objects.UserInterfaceViewExporter 
{
    // See base class.
    public UserInterfaceViewExporter
        (Session session, SpacingCache spacingCache)
    {
        // Passes the session and spacing cache to the superclass; this subclass keeps no instance
        // state.
        super(session, spacingCache);
    }

    // See base class.
    @Override
    protected ObjectId getObjectId
        (BusinessObject obj)
            throws BusinessObjectException
    {
        // The cast throws ClassCastException if the object is not a UserInterfaceView.
        return ((UserInterfaceView) obj).getObjectId();
    }

    // See base class.
    @Override
    protected String getElementName()
    {
        return "UserInterfaceView";
    }

    // See base class.
    @Override
    protected void writeBusinessObject
        (PrintStream ps, BusinessObject obj, Set<String> fields,
         String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Elements follow the order of these tests, not the fields set. For example,
        // {"UserObjectId", "Name"} writes Name and then UserObjectId (or nil), and unknown names
        // are skipped.
        UserInterfaceView bo = (UserInterfaceView) obj;

        if (fields.contains("CreateDate"))
        {
            // formatDateTime runs only when a create date is present; a null date becomes a nil
            // element.
            if (bo.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateDate",
                                   formatDateTime(bo.getCreateDate()),
                                   lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (bo.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateUser",
                                   bo.getCreateUser(), lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (bo.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateDate",
                                   formatDateTime(bo.getLastUpdateDate()),
                                   lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (bo.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateUser",
                                   bo.getLastUpdateUser(), lineSeparator);
        }

        // Name and ObjectId have no nil branch and are written from their getters whenever
        // requested.
        if (fields.contains("Name"))
            writeStringElement(ps, strPadding, "Name", bo.getName(),
                               lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(ps, strPadding, "ObjectId", bo.getObjectId(),
                                 lineSeparator);

        if (fields.contains("UserObjectId"))
        {
            // A null UserObjectId is written as a nil element, so getUserObjectId is read only
            // when a value exists.
            if (bo.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "UserObjectId",
                                     bo.getUserObjectId(), lineSeparator);
        }
    }

    /**
     * An array containing the names of the fields currently supported by this
     * XML exporter class.
     */
    private static final String[] fieldNames =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "UserObjectId"
    };

    // See base class.
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet is built per call from fieldNames, holding 7 names that callers may modify
        // without affecting later calls.
        Set<String> hs = new HashSet<String>();

        for (int iter = 0; iter < fieldNames.length; iter++)
            hs.add(fieldNames[iter]);

        return hs;
    }

    // See base class.
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array is returned on each call, so no field is listed as ignored.
        return new String[0];
    }
}
