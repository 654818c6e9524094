/*
 * Writes one ProjectProfile object as a series of XML elements on a PrintStream, one element for
 * each name the caller includes in the field set. The inherited base exporter supplies the write
 * helpers, the date conversion and m_sLineSeparator, and it calls getBOName, getObjectId and
 * exportFields on this class. getFields and getFieldsSet expose the eight names in EXPORT_FIELDS,
 * which gives a caller the full set to pass back or to trim.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectProfileBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectProfileExporter
    extends ProjectProfileBaseExporter
{
    /**
     * Element name for this object type, returned by getBOName.
     */
    private static final String BONAME = "ProjectProfile";

    public ProjectProfileExporter(Session session,
                                    SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The cast is unchecked, so passing any object that is not a ProjectProfile throws
     * ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectProfile)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The order of these branches fixes the output order, whatever order the set has: with fields
     * {"Name", "CreateDate"}, CreateDate is written first and Name second. A name with no branch
     * here writes nothing, and a null fields set fails on the first contains call.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectProfile projectprofile = (ProjectProfile)bo;
        if(fields.contains("CreateDate"))
        {
            // The null test runs first, so an unset date is written through writeNilElement and
            // never reaches processXMLDate.
            if(projectprofile.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectprofile.getCreateDate()), m_sLineSeparator);
        }
        // Unlike the dates and IsSuperUser, this field and IsDefault, LastUpdateUser, Name and
        // ObjectId are written without an isNull test.
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", projectprofile.getCreateUser(), m_sLineSeparator);
        if(fields.contains("IsDefault"))
            writeElement(ps, strPadding, "IsDefault", projectprofile.getIsDefault(), m_sLineSeparator);
        if(fields.contains("IsSuperUser"))
        {
            if(projectprofile.isNull("IsSuperUser"))
                writeNilElement(ps, strPadding, "IsSuperUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsSuperUser", projectprofile.getIsSuperUser(), m_sLineSeparator);
        }
        if(fields.contains("LastUpdateDate"))
        {
            if(projectprofile.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectprofile.getLastUpdateDate()), m_sLineSeparator);
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", projectprofile.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", projectprofile.getName(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", projectprofile.getObjectId(), m_sLineSeparator);
    }

    /**
     * Holds the same names, in the same order, as the branches in exportFields, so a new field
     * needs an entry here and a branch there.
     */
    private static final String[] EXPORT_FIELDS = { "CreateDate", "CreateUser", "IsDefault", "IsSuperUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId"};

    /**
     * Returns a copy, so a caller that edits the result cannot change the shared static array.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Each call builds a new HashSet, so a caller can remove names from it without affecting later
     * calls.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * No fields are excluded for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]
               {
               };
    }
}
