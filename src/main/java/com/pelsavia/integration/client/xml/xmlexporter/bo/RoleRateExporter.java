/*
 * Writes a RoleRate business object's fields as XML child elements, using the same exporter hooks
 * as the other classes in this package. exportFields walks thirteen known names in a fixed order
 * and writes only those the caller requests. The dates and the five per-unit prices get nil
 * elements when unset. getFields and getFieldsSet return fresh copies of the name list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.RoleRateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleRateExporter extends RoleRateBaseExporter
{

    private static final String BONAME = "RoleRate";

    public RoleRateExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Casts to RoleRate; any other BusinessObject type throws ClassCastException.
        return ((RoleRate)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output follows the order of these checks, not the set's iteration order. A set of
     * {"RoleName", "PricePerUnit"} writes PricePerUnit and then RoleName. Unknown names are
     * ignored, and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RoleRate rolerate = (RoleRate) bo;
        // Each date is checked with isNull and becomes a nil element when unset. Only set dates
        // reach processXMLDate.
        if(fields.contains("CreateDate"))
            if(rolerate.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(rolerate.getCreateDate()), m_sLineSeparator);
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", rolerate.getCreateUser(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
            if(rolerate.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(rolerate.getLastUpdateDate()), m_sLineSeparator);
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", rolerate.getLastUpdateUser(), m_sLineSeparator);
        if(fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", rolerate.getObjectId(), m_sLineSeparator);
        // Each of the five PricePerUnit fields is checked on its own. If only PricePerUnit3 is
        // unset and all five are requested, the output holds values for PricePerUnit,
        // PricePerUnit2, PricePerUnit4 and PricePerUnit5, plus a nil element for PricePerUnit3.
        if(fields.contains("PricePerUnit"))
            if(rolerate.isNull("PricePerUnit"))
                writeNilElement(ps, strPadding, "PricePerUnit", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit", rolerate.getPricePerUnit(), m_sLineSeparator);
        if(fields.contains("PricePerUnit2"))
            if(rolerate.isNull("PricePerUnit2"))
                writeNilElement(ps, strPadding, "PricePerUnit2", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit2", rolerate.getPricePerUnit2(), m_sLineSeparator);
        if(fields.contains("PricePerUnit3"))
            if(rolerate.isNull("PricePerUnit3"))
                writeNilElement(ps, strPadding, "PricePerUnit3", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit3", rolerate.getPricePerUnit3(), m_sLineSeparator);
        if(fields.contains("PricePerUnit4"))
            if(rolerate.isNull("PricePerUnit4"))
                writeNilElement(ps, strPadding, "PricePerUnit4", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit4", rolerate.getPricePerUnit4(), m_sLineSeparator);
        if(fields.contains("PricePerUnit5"))
            if(rolerate.isNull("PricePerUnit5"))
                writeNilElement(ps, strPadding, "PricePerUnit5", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "PricePerUnit5", rolerate.getPricePerUnit5(), m_sLineSeparator);
        // RoleId and RoleName are written from their getters with no nil check.
        if(fields.contains("RoleId"))
            writeElement(ps, strPadding, "RoleId", rolerate.getRoleId(), m_sLineSeparator);
        if(fields.contains("RoleName"))
            writeElement(ps, strPadding, "RoleName", rolerate.getRoleName(), m_sLineSeparator);
        // RoleObjectId is written without an isNull branch, unlike the prices.
        if(fields.contains("RoleObjectId"))
        {
            writeElement(ps, strPadding, "RoleObjectId", rolerate.getRoleObjectId(), m_sLineSeparator);
        }
    }

    /**
     * Thirteen names in the same order as the checks in exportFields. Adding a field means
     * updating both this array and that chain.
     */
    private static final String EXPORT_FIELDS[] = {
        "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", 
        "ObjectId", "PricePerUnit", "PricePerUnit2", "PricePerUnit3", 
        "PricePerUnit4", "PricePerUnit5", "RoleId", "RoleName", 
        "RoleObjectId"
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
     * Builds a new HashSet each call. Passing it to exportFields writes all thirteen fields.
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
     * Empty array: no RoleRate field is marked as ignored.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
