/*
 * Writes a UserLicense business object as XML child elements under the UserLicense tag. writeBody
 * casts the object and writes each requested field in a fixed order. Audit dates that are null
 * become nil elements, and the license type is written as its description text. getSupportedFields
 * exposes the eight names in fieldNames, which must match the strings that writeBody tests.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserLicenseExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UserLicenseExporter
{
    public UserLicenseExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "UserLicense";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast expects a UserLicense; any other BusinessObject throws ClassCastException here.
        UserLicense userlicense = (UserLicense) businessObject;

        // A null date produces a nil element; otherwise the date goes through formatDate and is
        // written as a string.
        if (fields.contains("CreateDate"))
        {
            if (userlicense.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(userlicense.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", userlicense.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (userlicense.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(userlicense.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", userlicense.getLastUpdateUser(), lineSeparator);

        // LicenseType is written through writeOptionalElement using the description of the license
        // type value, not the value object itself.
        if (fields.contains("LicenseType"))
            writeOptionalElement(printStream, strPadding, "LicenseType", userlicense.getLicenseType().getDescription(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(printStream, strPadding, "ObjectId", userlicense.getObjectId(), lineSeparator);

        if (fields.contains("UserName"))
            writeStringElement(printStream, strPadding, "UserName", userlicense.getUserName(), lineSeparator);

        if (fields.contains("UserObjectId"))
            writeObjectIdElement(printStream, strPadding, "UserObjectId", userlicense.getUserObjectId(), lineSeparator);

    }

    /**
     * Eight names, each spelled exactly as the string that writeBody checks with fields.contains.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "LicenseType",
        "ObjectId",
        "UserName",
        "UserObjectId",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // Builds a new set per call, so a caller may change it freely; HashSet does not keep the
        // array order.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        return new String[]{};
    }

}
