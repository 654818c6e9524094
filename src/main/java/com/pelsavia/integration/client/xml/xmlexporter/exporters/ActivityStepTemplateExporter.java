/*
 * Writes the fields of an ActivityStepTemplate business object as XML elements under the
 * ActivityStepTemplate tag, filling in the hooks of the inherited objects-package exporter of the
 * same name. writeBody writes only the requested fields, in its own fixed order, through the
 * inherited write helpers. getSupportedFields lists the eight names that this body handles, and
 * getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityStepTemplateExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityStepTemplateExporter
{
    public ActivityStepTemplateExporter(Session session, XMLFormatter sc)
    {
        super(session, sc);
    }
    
    @Override
    protected String getTagName()
    {
        return "ActivityStepTemplate";
    }

    @Override
    protected void writeBody(PrintStream psWriter, BusinessObject bo, Set<String> exportFields, String strPadding) throws
            ServerException, NetworkException, BusinessObjectException
    {
    
        // The cast requires an ActivityStepTemplate; any other type fails with ClassCastException
        // before output starts.
        ActivityStepTemplate activitysteptemplate = (ActivityStepTemplate)bo;    

        if (exportFields.contains("CreateDate"))
        {
            // The null check comes before formatting, so an unset CreateDate becomes a null
            // element rather than a formatted date.
            if (activitysteptemplate.isNull("CreateDate"))
            {
                writeNull(psWriter, strPadding, "CreateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "CreateDate", formatDate(activitysteptemplate.getCreateDate()), formatter);
            }

        }
        if (exportFields.contains("CreateUser"))
        {

            writeText(psWriter, strPadding, "CreateUser", activitysteptemplate.getCreateUser(), formatter);

        }
        if (exportFields.contains("LastUpdateDate"))
        {
            if (activitysteptemplate.isNull("LastUpdateDate"))
            {
                writeNull(psWriter, strPadding, "LastUpdateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "LastUpdateDate", formatDate(activitysteptemplate.getLastUpdateDate()), formatter);
            }

        }
        if (exportFields.contains("LastUpdateUser"))
        {

            writeText(psWriter, strPadding, "LastUpdateUser", activitysteptemplate.getLastUpdateUser(), formatter);

        }
        if (exportFields.contains("Name"))
        {

            writeText(psWriter, strPadding, "Name", activitysteptemplate.getName(), formatter);

        }
        if (exportFields.contains("ObjectId"))
        {

            // ObjectId goes through writeValue, the helper used here for identifiers and numbers,
            // while names, users and formatted dates go through writeText.
            writeValue(psWriter, strPadding, "ObjectId", activitysteptemplate.getObjectId(), formatter);

        }
        if (exportFields.contains("SequenceNumber"))
        {

            writeValue(psWriter, strPadding, "SequenceNumber", activitysteptemplate.getSequenceNumber(), formatter);

        }
        if (exportFields.contains("StepCount"))
        {
            // StepCount is nullable, so an unset count is written through writeNull;
            // SequenceNumber, above, has no such check and goes straight to writeValue whenever it
            // is requested.
            if (activitysteptemplate.isNull("StepCount"))
            {
                writeNull(psWriter, strPadding, "StepCount", formatter);
            }
            else
            {
                writeValue(psWriter, strPadding, "StepCount", activitysteptemplate.getStepCount(), formatter);
            }

        }

    }

    /**
     * This list must stay in step with the names tested in writeBody, because it is what
     * getSupportedFields reports.
     */
    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
        "StepCount",
    };

    // All the fields of this object.
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // The set is built anew on each call, so changing the returned set leaves allFields
        // intact.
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
        // No field is excluded for this object, so the result is an empty array.
        String[] ignoredFields = new String[0];
        return ignoredFields;
    }
}
