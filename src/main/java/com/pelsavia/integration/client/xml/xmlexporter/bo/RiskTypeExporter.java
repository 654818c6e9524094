/*
 * Writes a RiskType business object's fields as XML child elements, following the same hooks as
 * the other exporters in this package. exportFields emits the requested names from a seven-entry
 * list in a fixed order and writes nil elements for unset dates. getFields and getFieldsSet expose
 * that list as fresh copies.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RiskTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RiskTypeExporter extends RiskTypeBaseExporter
{

    private static final String BONAME = "RiskType";

    public RiskTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Casts to RiskType; passing any other BusinessObject type throws ClassCastException.
        return ((RiskType)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order is CreateDate, CreateUser, LastUpdateDate, LastUpdateUser, Name, ObjectId,
     * SequenceNumber for whichever of these are requested. For example, a set holding only
     * SequenceNumber and Name writes Name and then SequenceNumber.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskType risktype = (RiskType) bo;
        // Only the two dates get an isNull check. When set, they are converted by processXMLDate
        // before writing.
        if(fields.contains("CreateDate"))
            if(risktype.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(risktype.getCreateDate()), m_sLineSeparator);
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", risktype.getCreateUser(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
            if(risktype.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(risktype.getLastUpdateDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", risktype.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("Name"))
            writeElement(ps, strPadding, "Name", risktype.getName(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", risktype.getObjectId(), m_sLineSeparator);
        // SequenceNumber is written straight from its getter with no nil branch.
        if(fields.contains("SequenceNumber"))
            writeElement(ps, strPadding, "SequenceNumber", risktype.getSequenceNumber(), m_sLineSeparator);
    }

    /**
     * Kept in step with the checks in exportFields. getFieldsSet over this array makes
     * exportFields write all seven fields.
     */
    private static final String EXPORT_FIELDS[] = {
        "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", 
        "Name", "ObjectId", "SequenceNumber"
    };

    /**
     * Returns a copy, so changes to the result do not reach the static array.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * Empty array: no RiskType field is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
