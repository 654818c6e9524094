/*
 * Writes the XML body of a project profile. It has the same eight fields and null handling as the
 * global profile writer, but its base is ProjectProfileBaseExporter. writeBody casts the object to
 * ProjectProfile and writes only the names present in the fields set, in the fixed order of its
 * blocks. getSupportedFields builds a set from fieldNames, getIgnoredFields reports none, and both
 * must agree with writeBody. CreateDate, IsSuperUser and LastUpdateDate are checked with isNull,
 * and an empty value becomes a nil element.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends the base exporter from the objects package, and the tag name, body writer and field
 * lists below override its methods.
 */
public class ProjectProfileExporter
    extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectProfileBaseExporter 
{
    public ProjectProfileExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ProjectProfile";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast expects a ProjectProfile, and any other BusinessObject throws a
        // ClassCastException before output begins.
        ProjectProfile projectprofile = (ProjectProfile)bo;

        if (fields.contains("CreateDate"))
        {
            // The date getter and formatDate are reached only when isNull is false, so an empty
            // CreateDate never needs to be formatted.
            if (projectprofile.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate",
                                    formatDate(projectprofile.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(out, strPadding, "CreateUser",
                                projectprofile.getCreateUser(), lineSeparator);

        // IsDefault is written with no isNull check, so the value the getter returns is written
        // whenever the name is requested.
        if (fields.contains("IsDefault"))
            writeBooleanElement(out, strPadding, "IsDefault",
                                projectprofile.getIsDefault(), lineSeparator);

        if (fields.contains("IsSuperUser"))
        {
            // For example, with fields {IsDefault, IsSuperUser} and IsSuperUser empty, the
            // IsDefault boolean is written first, followed by a nil IsSuperUser element.
            if (projectprofile.isNull("IsSuperUser"))
                writeNilElement(out, strPadding, "IsSuperUser", lineSeparator);
            else
                writeBooleanElement(out, strPadding, "IsSuperUser",
                                    projectprofile.getIsSuperUser(), lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (projectprofile.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate",
                                    formatDate(projectprofile.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, strPadding, "LastUpdateUser",
                                projectprofile.getLastUpdateUser(), lineSeparator);

        if (fields.contains("Name"))
            writeStringElement(out, strPadding, "Name",
                                projectprofile.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, strPadding, "ObjectId",
                                projectprofile.getObjectId(), lineSeparator);
    }
    /**
     * The eight names returned by getSupportedFields. Each name needs a matching block in
     * writeBody, or it is reported as supported and then silently skipped.
     */
    private static final String[] fieldNames =
    {
                                    "CreateDate",
                                    "CreateUser",
                                    "IsDefault",
                                    "IsSuperUser",
                                    "LastUpdateDate",
                                    "LastUpdateUser",
                                    "Name",
                                    "ObjectId" 
    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs;
        // A new set on each call keeps the static array out of reach of callers that change the
        // result.
        hs = new HashSet<String>();

        for (int i=0; i<fieldNames.length ; i++)
            hs.add(fieldNames[i]);

        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // An empty array because project profiles have no ignored fields.
        return new String[] { };
    }
}
