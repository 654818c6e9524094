/*
 * Writes the fields of a ProjectPortfolio business object as XML elements under the
 * ProjectPortfolio tag, filling in the hooks of the inherited objects-package exporter of the same
 * name. writeBody writes only the requested fields, in its own fixed order, using the inherited
 * writeText, writeValue and writeNull helpers. getSupportedFields lists the twelve names that this
 * body handles, and getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectPortfolioExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectPortfolioExporter
{
    public ProjectPortfolioExporter(Session session, XMLFormatter sc)
    {
        super(session, sc);
    }
    
    @Override
    protected String getTagName()
    {
        return "ProjectPortfolio";
    }

    @Override
    protected void writeBody(PrintStream psWriter, BusinessObject bo, Set<String> exportFields, String strPadding) throws
            ServerException, NetworkException, BusinessObjectException
    {
        // The cast requires a ProjectPortfolio; any other type fails with ClassCastException
        // before output starts.
        ProjectPortfolio projectportfolio = (ProjectPortfolio)bo;

        // The order of these checks, not the iteration order of exportFields, fixes the order of
        // the elements in the output.
        if (exportFields.contains("CreateDate"))
        {
            // The null check comes first, so an unset date is written through writeNull and
            // formatDate only sees a set value.
            if (projectportfolio.isNull("CreateDate"))
            {
                writeNull(psWriter, strPadding, "CreateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "CreateDate", formatDate(projectportfolio.getCreateDate()), formatter);
            }

        }
        if (exportFields.contains("CreateUser"))
        {

            writeText(psWriter, strPadding, "CreateUser", projectportfolio.getCreateUser(), formatter);

        }
        if (exportFields.contains("Description"))
        {

            writeText(psWriter, strPadding, "Description", projectportfolio.getDescription(), formatter);

        }
        if (exportFields.contains("IncludeClosedProjects"))
        {

            // The two include flags go through writeValue with no null branch, as ObjectId does.
            writeValue(psWriter, strPadding, "IncludeClosedProjects", projectportfolio.getIncludeClosedProjects(), formatter);

        }
        if (exportFields.contains("IncludeWhatIfProjects"))
        {

            writeValue(psWriter, strPadding, "IncludeWhatIfProjects", projectportfolio.getIncludeWhatIfProjects(), formatter);

        }
        if (exportFields.contains("LastUpdateDate"))
        {
            if (projectportfolio.isNull("LastUpdateDate"))
            {
                writeNull(psWriter, strPadding, "LastUpdateDate", formatter);
            }
            else
            {
                writeText(psWriter, strPadding, "LastUpdateDate", formatDate(projectportfolio.getLastUpdateDate()), formatter);
            }

        }
        if (exportFields.contains("LastUpdateUser"))
        {

            writeText(psWriter, strPadding, "LastUpdateUser", projectportfolio.getLastUpdateUser(), formatter);

        }
        if (exportFields.contains("Name"))
        {

            writeText(psWriter, strPadding, "Name", projectportfolio.getName(), formatter);

        }
        if (exportFields.contains("ObjectId"))
        {

            writeValue(psWriter, strPadding, "ObjectId", projectportfolio.getObjectId(), formatter);

        }

        if (exportFields.contains("Type"))
        {
            // Type is written as its description string rather than as the type value itself.
            writeValue(psWriter, strPadding, "Type", projectportfolio.getType().getDescription(), formatter);
        }

        if (exportFields.contains("UserName"))
        {
            writeText(psWriter, strPadding, "UserName", projectportfolio.getUserName(), formatter);
        }

        if (exportFields.contains("UserObjectId"))
        {
            // UserObjectId can be unset, so it takes the writeNull branch; UserName, just above,
            // is written as text without that check.
            if (projectportfolio.isNull("UserObjectId"))
            {
                writeNull(psWriter, strPadding, "UserObjectId", formatter);
            }
            else
            {
                writeValue(psWriter, strPadding, "UserObjectId", projectportfolio.getUserObjectId(), formatter);
            }
        }

    }

    /**
     * Keep this list in step with writeBody: each name here needs a matching branch there, or it
     * is reported as supported but never written.
     */
    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId",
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
