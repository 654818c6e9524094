/*
 * Writes the fields of a ResourceTeam business object as XML child elements, as the
 * ResourceTeamBaseExporter subclass built from a Session and a SpacingCache. EXPORT_FIELDS lists
 * the nine field names this exporter knows. getFields and getFieldsSet hand that list out as a
 * fresh array or set. exportFields writes only the names the caller passes in, using the caller's
 * padding string and the inherited m_sLineSeparator. Date fields go through processXMLDate before
 * they are written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceTeamBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceTeamExporter extends ResourceTeamBaseExporter
{

    /**
     * Name returned by getBOName; it is the same text as the business object class name.
     */
    private static final String BONAME = "ResourceTeam";

    public ResourceTeamExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casts to ResourceTeam, so any other BusinessObject type passed in throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ResourceTeam)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Runs a fixed chain of checks, so elements appear in this code's order rather than the set's
     * iteration order. For fields {"Name", "CreateDate"}, CreateDate is written first and Name
     * second. Names in the set that the chain does not test are ignored, and an empty set writes
     * nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ResourceTeam resourceteam = (ResourceTeam) bo;
        // CreateDate, LastUpdateDate and UserObjectId are tested with isNull first and written as
        // nil elements when unset. The other fields go straight from their getters with no nil
        // branch.
        if(fields.contains("CreateDate"))
            if(resourceteam.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(resourceteam.getCreateDate()), m_sLineSeparator);
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", resourceteam.getCreateUser(), m_sLineSeparator);
        if(fields.contains("Description"))
            writeElement(ps, strPadding, "Description", resourceteam.getDescription(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
            if(resourceteam.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourceteam.getLastUpdateDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", resourceteam.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", resourceteam.getName(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", resourceteam.getObjectId(), m_sLineSeparator);
        if(fields.contains("UserName"))
            writeElement(ps, strPadding, "UserName", resourceteam.getUserName(), m_sLineSeparator);
        if(fields.contains("UserObjectId"))
            if(resourceteam.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserObjectId", resourceteam.getUserObjectId(), m_sLineSeparator);
    }

    /**
     * Must name the same strings the exportFields chain tests. A name added here alone would be
     * listed by getFields but never written.
     */
    private static final String EXPORT_FIELDS[] = {
        "CreateDate", "CreateUser", "Description", "LastUpdateDate", 
        "LastUpdateUser", "Name", "ObjectId", "UserName", 
        "UserObjectId"
    };

    /**
     * Returns a copy made with System.arraycopy, so a caller that changes the result cannot alter
     * the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call. Passing it to exportFields writes all nine fields.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * Empty array: no field is marked as ignored for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
