/*
 * Writes a Role business object's fields as XML child elements. Besides the identity, name and
 * field hooks shared by the other exporters here, it also supplies the role's parent object id
 * through getParentObjectId. exportFields writes whichever of the eleven known field names the
 * caller requests, in a fixed order. Unset dates and an unset ParentObjectId are written as nil
 * elements.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RoleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleExporter extends RoleBaseExporter
{

    private static final String BONAME = "Role";

    public RoleExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Casts to Role; a non-Role argument throws ClassCastException.
        return ((Role)bo).getObjectId();
    }

    /**
     * Supplies the Role's parent link through the same cast used by getObjectId, so a non-Role
     * argument throws ClassCastException here too.
     */
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Role)bo).getParentObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Elements come out in the order of these checks, from CalculateCostFromUnits through
     * SequenceNumber, however the set iterates. Names outside that chain are skipped, and an empty
     * set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        Role role = (Role) bo;
        if(fields.contains("CalculateCostFromUnits"))
            writeElement(ps, strPadding, "CalculateCostFromUnits", role.getCalculateCostFromUnits(), m_sLineSeparator);
        // Date fields check isNull before calling processXMLDate, so an unset date becomes a nil
        // element and never reaches the converter.
        if(fields.contains("CreateDate"))
            if(role.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(role.getCreateDate()), m_sLineSeparator);
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", role.getCreateUser(), m_sLineSeparator);
        if(fields.contains("Id"))
            writeElement(ps, strPadding, "Id", role.getId(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
            if(role.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(role.getLastUpdateDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", role.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", role.getName(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", role.getObjectId(), m_sLineSeparator);
        // ParentObjectId is written as a nil element when isNull reports it unset; otherwise the
        // id from the getter is written.
        if(fields.contains("ParentObjectId"))
            if(role.isNull("ParentObjectId"))
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ParentObjectId", role.getParentObjectId(), m_sLineSeparator);
        // Responsibilities, like Id, Name and SequenceNumber, is written from its getter with no
        // nil check.
        if(fields.contains("Responsibilities"))
            writeElement(ps, strPadding, "Responsibilities", role.getResponsibilities(), m_sLineSeparator);
        if(fields.contains("SequenceNumber"))
            writeElement(ps, strPadding, "SequenceNumber", role.getSequenceNumber(), m_sLineSeparator);
    }

    /**
     * Eleven names matching the checks in exportFields, in the same order. getFields and
     * getFieldsSet both read from this array.
     */
    private static final String EXPORT_FIELDS[] = {
        "CalculateCostFromUnits", "CreateDate", "CreateUser", "Id", 
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", 
        "ParentObjectId", "Responsibilities", "SequenceNumber"
    };

    /**
     * Copies the static array with System.arraycopy, so callers cannot change the shared list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a new HashSet on each call, so a caller may add or remove names without affecting
     * later calls.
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
     * Empty array: no Role field is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
