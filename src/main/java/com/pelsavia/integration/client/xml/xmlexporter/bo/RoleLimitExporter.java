/*
 * Writes a RoleLimit business object's fields as XML child elements, using the same exporter hooks
 * as its neighbours. exportFields writes the requested names from an eight-entry list in a fixed
 * order. The create and update dates and MaxUnitsPerTime get nil elements when unset. getFields
 * and getFieldsSet return fresh copies of the list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RoleLimitBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleLimitExporter extends RoleLimitBaseExporter
{

    private static final String BONAME = "RoleLimit";

    public RoleLimitExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Casts to RoleLimit; any other BusinessObject type throws ClassCastException.
        return ((RoleLimit)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The checks below run in a fixed order. For fields {"RoleObjectId", "EffectiveDate"}, the
     * output is EffectiveDate and then RoleObjectId. Names the chain does not test are ignored.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RoleLimit rolelimit = (RoleLimit) bo;
        if(fields.contains("CreateDate"))
            if(rolelimit.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(rolelimit.getCreateDate()), m_sLineSeparator);
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", rolelimit.getCreateUser(), m_sLineSeparator);
        // EffectiveDate has no isNull branch. When requested, it is always passed through
        // processXMLDate and written as an element.
        if(fields.contains("EffectiveDate"))
            writeElement(ps, strPadding, "EffectiveDate", processXMLDate(rolelimit.getEffectiveDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
            if(rolelimit.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(rolelimit.getLastUpdateDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", rolelimit.getLastUpdateUser(), m_sLineSeparator);
        // MaxUnitsPerTime is written as a nil element when unset, otherwise from its getter.
        if(fields.contains("MaxUnitsPerTime"))
            if(rolelimit.isNull("MaxUnitsPerTime"))
                writeNilElement(ps, strPadding, "MaxUnitsPerTime", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MaxUnitsPerTime", rolelimit.getMaxUnitsPerTime(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", rolelimit.getObjectId(), m_sLineSeparator);
        // RoleObjectId is written from its getter without a nil check.
        if(fields.contains("RoleObjectId"))
        {
            writeElement(ps, strPadding, "RoleObjectId", rolelimit.getRoleObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Must list the same names the exportFields chain tests. A name present here alone would
     * appear in getFields output but never be written.
     */
    private static final String EXPORT_FIELDS[] = {
        "CreateDate", "CreateUser", "EffectiveDate", "LastUpdateDate", 
        "LastUpdateUser", "MaxUnitsPerTime", "ObjectId", "RoleObjectId"
    };

    /**
     * Returns a copy, so changing the result does not touch the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet each call. Passing it to exportFields writes all eight fields.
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
     * Empty array: no RoleLimit field is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
