/*
 * Writes one ResourceAccess business object as XML child elements, one for each requested field
 * name, with the shared exporter base class making the calls. exportFields casts the object and
 * checks nine names in fixed order, so output follows that order whatever order the set iterates
 * in. EXPORT_FIELDS holds the same nine names and feeds getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceAccessBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceAccessExporter
    extends ResourceAccessBaseExporter
{
    private static final String BONAME = "ResourceAccess";

    public ResourceAccessExporter(Session session, SpacingCache sc)
    {
        // Only forwards the session and spacing cache to the base exporter.
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // bo must be a ResourceAccess; any other type throws ClassCastException here.
        return ((ResourceAccess)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Example: fields {"UserName", "ResourceId"} writes ResourceId before UserName. Names not
        // matched by a block are ignored, and an empty set writes nothing.
        ResourceAccess resourceAccess = (ResourceAccess)bo;





        if (fields.contains("CreateDate"))
        {
            // Only the two date fields are checked with isNull; a null date takes the
            // writeNilElement path and skips processXMLDate.
            if (resourceAccess.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(resourceAccess.getCreateDate()), m_sLineSeparator);
            }
        } // CreateDate


        if (fields.contains("CreateUser") )
        {
            writeElement(ps, strPadding, "CreateUser", resourceAccess.getCreateUser(), m_sLineSeparator);
        } // CreateUser


        if (fields.contains("LastUpdateDate"))
        {
            if (resourceAccess.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(resourceAccess.getLastUpdateDate()), m_sLineSeparator);
            }
        } // LastUpdateDate


        if (fields.contains("LastUpdateUser") )
        {
            writeElement(ps, strPadding, "LastUpdateUser", resourceAccess.getLastUpdateUser(), m_sLineSeparator);
        } // LastUpdateUser


        if (fields.contains("ResourceId") )
        {
            // The resource and user fields have no isNull branch; each getter's result goes
            // straight to writeElement.
            writeElement(ps, strPadding, "ResourceId", resourceAccess.getResourceId(), m_sLineSeparator);
        } // ResourceId


        if (fields.contains("ResourceName") )
        {
            writeElement(ps, strPadding, "ResourceName", resourceAccess.getResourceName(), m_sLineSeparator);
        } // ResourceName


        if (fields.contains("ResourceObjectId") )
        {
            writeElement(ps, strPadding, "ResourceObjectId", resourceAccess.getResourceObjectId(), m_sLineSeparator);
        } // ResourceObjectId


        if (fields.contains("UserName") )
        {
            writeElement(ps, strPadding, "UserName", resourceAccess.getUserName(), m_sLineSeparator);
        } // UserName


        if (fields.contains("UserObjectId") )
        {
            writeElement(ps, strPadding, "UserObjectId", resourceAccess.getUserObjectId(), m_sLineSeparator);
        } // UserObjectId

    }


    /**
     * Must list the same names, in the same order, as the blocks in exportFields, or getFields
     * would advertise fields that are never written.
     */
    private static final String[] EXPORT_FIELDS =
        {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "UserName",
        "UserObjectId"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        // The copy keeps callers from changing the static EXPORT_FIELDS shared by every instance.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // Built fresh on each call, holding nine entries, in an order unrelated to EXPORT_FIELDS.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * No fields are ignored by this exporter.
     */
    protected String[] getIgnoredFields() {
        return new String[0];
    }
}
