/*
 * Writes the XML body of a global profile. writeBody casts the business object to GlobalProfile
 * and writes an element for each requested name, in the fixed order of its checks.
 * getSupportedFields turns the static fieldNames array into a set and getIgnoredFields reports no
 * names, so the array has to stay in step with the blocks in writeBody. The two dates and the
 * IsSuperUser flag are tested with isNull and passed to writeNilElement when empty. Every other
 * field goes straight to its typed writer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass is named in full because it shares this class's simple name, and an import of it
 * would conflict with this declaration.
 */
public class GlobalProfileExporter
    extends com.pelsavia.integration.client.xml.xmlexporter.objects.GlobalProfileExporter 
{
    public GlobalProfileExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "GlobalProfile";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any BusinessObject that is not a GlobalProfile throws a ClassCastException here, before
        // anything reaches the stream.
        GlobalProfile globalprofile = (GlobalProfile)bo;

        if (fields.contains("CreateDate"))
        {
            if (globalprofile.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate",
                                    formatDate(globalprofile.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(out, strPadding, "CreateUser",
                                globalprofile.getCreateUser(), lineSeparator);

        // IsDefault has no isNull check, unlike IsSuperUser below, so whatever getIsDefault
        // returns is written whenever the name is requested.
        if (fields.contains("IsDefault"))
            writeBooleanElement(out, strPadding, "IsDefault",
                                globalprofile.getIsDefault(), lineSeparator);

        // For example, for a profile whose IsSuperUser isNull and a fields set of {IsSuperUser},
        // only the nil element is written and getIsSuperUser is never called.
        if (fields.contains("IsSuperUser"))
        {
            if (globalprofile.isNull("IsSuperUser"))
                writeNilElement(out, strPadding, "IsSuperUser", lineSeparator);
            else
                writeBooleanElement(out, strPadding, "IsSuperUser",
                                    globalprofile.getIsSuperUser(), lineSeparator);
        }

        // As with CreateDate, a present date is passed through formatDate and then written as
        // text.
        if (fields.contains("LastUpdateDate"))
        {
            if (globalprofile.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate",
                                    formatDate(globalprofile.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, strPadding, "LastUpdateUser",
                                globalprofile.getLastUpdateUser(), lineSeparator);

        if (fields.contains("Name"))
            writeStringElement(out, strPadding, "Name",
                                globalprofile.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, strPadding, "ObjectId",
                                globalprofile.getObjectId(), lineSeparator);
    }
    /**
     * Holds eight names, one for each block in writeBody. If a name is added here without a block,
     * it is reported as supported but nothing is written for it.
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
        // The set is rebuilt from fieldNames on each call, so changes a caller makes to the
        // returned set never reach the static array.
        hs = new HashSet<String>();

        for (int i=0; i<fieldNames.length ; i++)
            hs.add(fieldNames[i]);

        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array means no field names are ignored for global profiles.
        return new String[] { };
    }
}
