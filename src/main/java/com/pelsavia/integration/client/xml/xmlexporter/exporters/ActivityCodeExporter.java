/*
 * Writes the fields of an ActivityCode business object as XML elements under the ActivityCode tag,
 * filling in the hooks of the inherited objects-package ActivityCodeExporter. writeBody emits only
 * the fields named in the requested set. It writes them in its own fixed order rather than the
 * set's iteration order, using the inherited writeText, writeValue, writeNull and formatDate
 * helpers with the shared formatter. getSupportedFields reports the thirteen names that this body
 * handles, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityCodeExporter
{
    public ActivityCodeExporter(Session session, XMLFormatter sc)
    {
        super(session, sc);
    }
    
    @Override
    protected String getTagName()
    {
        return "ActivityCode";
    }

    @Override
    protected void writeBody(PrintStream psWriter, BusinessObject bo, Set<String> exportFields, String strPadding) throws
            ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes the caller passes an ActivityCode; any other BusinessObject type throws
        // ClassCastException before anything is written.
        ActivityCode activitycode = (ActivityCode)bo;

        // A name absent from exportFields is skipped without notice, so an empty set writes no
        // child elements at all.
        if (exportFields.contains("CodeTypeName"))
        {

            writeText(psWriter, strPadding, "CodeTypeName", activitycode.getCodeTypeName(), formatter);

        }
        if (exportFields.contains("CodeTypeObjectId"))
        {

            writeValue(psWriter, strPadding, "CodeTypeObjectId", activitycode.getCodeTypeObjectId(), formatter);

        }
        if (exportFields.contains("CodeTypeScope"))
        {

            // The scope is written as its description text, not as the scope value itself.
            writeValue(psWriter, strPadding, "CodeTypeScope", activitycode.getCodeTypeScope().getDescription(), formatter);

        }
        if (exportFields.contains("CodeValue"))
        {

            writeText(psWriter, strPadding, "CodeValue", activitycode.getCodeValue(), formatter);

        }
        if (exportFields.contains("CreateDate"))
        {
            // Nullable fields are checked by name before the getter is read, so a missing date is
            // written as a null element and formatDate only receives a set value.
            if (activitycode.isNull("CreateDate"))
            {
                writeNull(psWriter, strPadding, "CreateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "CreateDate", formatDate(activitycode.getCreateDate()), formatter);
            }

        }
        if (exportFields.contains("CreateUser"))
        {

            writeText(psWriter, strPadding, "CreateUser", activitycode.getCreateUser(), formatter);

        }
        if (exportFields.contains("Description"))
        {

            writeText(psWriter, strPadding, "Description", activitycode.getDescription(), formatter);

        }
        if (exportFields.contains("LastUpdateDate"))
        {
            if (activitycode.isNull("LastUpdateDate"))
            {
                writeNull(psWriter, strPadding, "LastUpdateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "LastUpdateDate", formatDate(activitycode.getLastUpdateDate()), formatter);
            }

        }
        if (exportFields.contains("LastUpdateUser"))
        {

            writeText(psWriter, strPadding, "LastUpdateUser", activitycode.getLastUpdateUser(), formatter);

        }
        if (exportFields.contains("ObjectId"))
        {

            writeValue(psWriter, strPadding, "ObjectId", activitycode.getObjectId(), formatter);

        }
        if (exportFields.contains("ParentObjectId"))
        {
            // Parent and project IDs can be unset, so they get the same null branch as the dates;
            // ObjectId and CodeTypeObjectId are written without one.
            if (activitycode.isNull("ParentObjectId"))
            {
                writeNull(psWriter, strPadding, "ParentObjectId", formatter);
            }
            else
            {
                writeValue(psWriter, strPadding, "ParentObjectId", activitycode.getParentObjectId(), formatter);
            }

        }
        if (exportFields.contains("ProjectObjectId"))
        {
            if (activitycode.isNull("ProjectObjectId"))
            {
                writeNull(psWriter, strPadding, "ProjectObjectId", formatter);
            }
            else
            {
                writeValue(psWriter, strPadding, "ProjectObjectId", activitycode.getProjectObjectId(), formatter);
            }

        }
        if (exportFields.contains("SequenceNumber"))
        {

            writeValue(psWriter, strPadding, "SequenceNumber", activitycode.getSequenceNumber(), formatter);

        }

    }

    /**
     * These names must match the strings tested in writeBody; a name listed here but not handled
     * there would be reported as supported yet never written.
     */
    private static final String[] allFields =
    {
        "CodeTypeName",
        "CodeTypeObjectId",
        "CodeTypeScope",
        "CodeValue",
        "CreateDate",
        "CreateUser",
        "Description",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "ProjectObjectId",
        "SequenceNumber",
    };

    // All the fields of this object.
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh set is built on each call, so callers can add or remove names without altering
        // allFields.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < allFields.length; i++)
        {
            hs.add(allFields[i]);
        }

        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // No ActivityCode field is excluded, so the result is an empty array.
        String[] ignoredFields = new String[0];
        return ignoredFields;
    }
}
