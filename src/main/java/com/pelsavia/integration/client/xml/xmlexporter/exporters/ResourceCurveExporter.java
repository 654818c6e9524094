/*
 * Writes the fields of a ResourceCurve business object as XML elements under the ResourceCurve
 * tag, filling in the hooks of the inherited objects-package exporter of the same name. Only the
 * requested fields are written, in this body's own fixed order. getSupportedFields lists the seven
 * names that this body handles, and getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCurveExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceCurveExporter
{
    public ResourceCurveExporter(Session session, XMLFormatter sc)
    {
        super(session, sc);
    }
    
    @Override
    protected String getTagName()
    {
        return "ResourceCurve";
    }

    @Override
    protected void writeBody(PrintStream psWriter, BusinessObject bo, Set<String> exportFields, String strPadding) throws
            ServerException, NetworkException, BusinessObjectException
    {
    
        // The cast requires a ResourceCurve; any other type fails with ClassCastException before
        // output starts.
        ResourceCurve resourcecurve = (ResourceCurve)bo;    

        // An exportFields set that contains none of these names produces an empty body.
        if (exportFields.contains("CreateDate"))
        {
            // The null check comes first, so an unset CreateDate becomes a null element and
            // formatDate only sees a set value.
            if (resourcecurve.isNull("CreateDate"))
            {
                writeNull(psWriter, strPadding, "CreateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "CreateDate", formatDate(resourcecurve.getCreateDate()), formatter);
            }

        }
        if (exportFields.contains("CreateUser"))
        {

            writeText(psWriter, strPadding, "CreateUser", resourcecurve.getCreateUser(), formatter);

        }
        if (exportFields.contains("IsDefault"))
        {

            // IsDefault is passed to writeValue with no null branch.
            writeValue(psWriter, strPadding, "IsDefault", resourcecurve.getIsDefault(), formatter);

        }
        if (exportFields.contains("LastUpdateDate"))
        {
            if (resourcecurve.isNull("LastUpdateDate"))
            {
                writeNull(psWriter, strPadding, "LastUpdateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "LastUpdateDate", formatDate(resourcecurve.getLastUpdateDate()), formatter);
            }

        }
        if (exportFields.contains("LastUpdateUser"))
        {

            writeText(psWriter, strPadding, "LastUpdateUser", resourcecurve.getLastUpdateUser(), formatter);

        }
        if (exportFields.contains("Name"))
        {

            writeText(psWriter, strPadding, "Name", resourcecurve.getName(), formatter);

        }
        if (exportFields.contains("ObjectId"))
        {

            writeValue(psWriter, strPadding, "ObjectId", resourcecurve.getObjectId(), formatter);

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
        "IsDefault",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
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
