package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RoleTeamBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports RoleTeam objects as XML elements; the base exporter drives the walk, and this class
 * supplies the field list and per-field writing.
 */
public class RoleTeamExporter extends RoleTeamBaseExporter
{
    public RoleTeamExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((RoleTeam) bo).getObjectId();
    }
    protected String getBOName()
    {
        return BONAME;
    }
    /**
     * Writes one element per requested field in the fixed order below, not in the order of the
     * fields set. Names absent from the set are skipped silently, so an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
    {

        //WHY:       This method is used to export all the fields
        //            for the RoleTeam business object in xml format


        RoleTeam roleteam = (RoleTeam) bo;

        if (fields.contains("CreateDate"))
        {
            // Dates and the user id are checked with isNull so an unset value becomes a nil
            // element rather than being passed to processXMLDate or written as a value.
            if (roleteam.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(roleteam.getCreateDate()), m_sLineSeparator);
        }
        // Text fields skip the isNull check and always go through writeElement, so how a null
        // string is rendered is decided there.
        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", roleteam.getCreateUser(), m_sLineSeparator);
        if (fields.contains("Description"))
            writeElement(ps, strPadding, "Description", roleteam.getDescription(), m_sLineSeparator);
        if (fields.contains("LastUpdateDate"))
        {
            if (roleteam.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(roleteam.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", roleteam.getLastUpdateUser(), m_sLineSeparator);
        if (fields.contains("Name"))
            writeElement(ps, strPadding, "Name", roleteam.getName(), m_sLineSeparator);
        if (fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", roleteam.getObjectId(), m_sLineSeparator);
        if (fields.contains("UserName"))
            writeElement(ps, strPadding, "UserName", roleteam.getUserName(), m_sLineSeparator);
        if (fields.contains("UserObjectId"))
        {
            if (roleteam.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserObjectId", roleteam.getUserObjectId(), m_sLineSeparator);
        }
    }
    /**
     * Each name here must match a fields.contains check in exportFields exactly; a name listed
     * here but not checked there is offered yet never written.
     */
    private static final String[] EXPORT_FIELDS =
    {
            "CreateDate",
            "CreateUser",
            "Description",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "UserName",
            "UserObjectId"
    };

    /**
     * Returns a fresh copy on each call so callers cannot change the shared static array; with
     * nine fields the copy has length nine.
     */
    public String[] getFields()
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the RoleTeam
        //            business object in xml format

        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    /**
     * Builds a new set on each call, so callers may add or remove names without affecting other
     * exports.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the RoleTeam
        //            business object in xml format

            Set<String> hs = new HashSet<String>();

            for(int i=0; i< EXPORT_FIELDS.length; i++)
            {
                 hs.add(EXPORT_FIELDS[i]);
            }
            return hs;
    }
    /**
     * Returns an empty array, so no RoleTeam field is excluded.
     */
    protected String[] getIgnoredFields()
    {

        //WHY:       This method will give us the list of
        //            fields of the business object that we
        //            might ignore while exporting the data in
        //            xml format

        String[] ignoredFields = {};
        return ignoredFields;
    }
    private static final String BONAME = "RoleTeam";
}
