/*
 * Writes a UserOBS business object as XML child elements under the UserOBS tag. The tag and the
 * cast type use the capitalised UserOBS spelling, while the class name is UserObs. writeBody
 * writes the audit dates and users, then the OBS, profile and user name/id pairs, each only when
 * the caller requested it. getSupportedFields turns fieldNames into the set of names this exporter
 * accepts.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserObsExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UserObsExporter
{
    public UserObsExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "UserOBS";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Any object that is not a UserOBS makes this cast throw ClassCastException, so nothing is
        // written for it.
        UserOBS userobs = (UserOBS) businessObject;

        // Null dates become nil elements; present dates are formatted by formatDate. Output
        // follows this branch order whatever the order of the fields set.
        if (fields.contains("CreateDate"))
        {
            if (userobs.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(userobs.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", userobs.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (userobs.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(userobs.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", userobs.getLastUpdateUser(), lineSeparator);

        if (fields.contains("OBSName"))
            writeStringElement(printStream, strPadding, "OBSName", userobs.getOBSName(), lineSeparator);

        // Each name/object-id pair is written as a string element followed by an object-id
        // element, with the id going through writeObjectIdElement.
        if (fields.contains("OBSObjectId"))
            writeObjectIdElement(printStream, strPadding, "OBSObjectId", userobs.getOBSObjectId(), lineSeparator);

        if (fields.contains("ProfileName"))
            writeStringElement(printStream, strPadding, "ProfileName", userobs.getProfileName(), lineSeparator);

        if (fields.contains("ProjectProfileObjectId"))
            writeObjectIdElement(printStream, strPadding, "ProjectProfileObjectId", userobs.getProjectProfileObjectId(), lineSeparator);

        if (fields.contains("UserName"))
            writeStringElement(printStream, strPadding, "UserName", userobs.getUserName(), lineSeparator);

        if (fields.contains("UserObjectId"))
            writeObjectIdElement(printStream, strPadding, "UserObjectId", userobs.getUserObjectId(), lineSeparator);

    }

    /**
     * Ten names, one for each branch in writeBody; adding a field means editing both places.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "OBSName",
        "OBSObjectId",
        "ProfileName",
        "ProjectProfileObjectId",
        "UserName",
        "UserObjectId",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // Returns a new HashSet of the ten names on each call, independent of fieldNames.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        // A new empty array on every call: this exporter names no ignored fields.
        return new String[]{};
    }

}
