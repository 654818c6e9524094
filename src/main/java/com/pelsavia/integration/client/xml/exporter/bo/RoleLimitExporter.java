/*
 * Writes selected fields of a role limit as XML elements to a print stream, filtered by a set of
 * names. exportFields writes fields in the fixed order of its checks. The eight names in
 * EXPORT_FIELDS match those checks, and getFields and getFieldsSet both derive from that list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RoleLimitBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleLimitExporter extends RoleLimitBaseExporter
{
    private static final String  BONAME = "RoleLimit";
    
    public RoleLimitExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Requires a RoleLimit; another type fails at the cast with a ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((RoleLimit)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Writes one element per requested known field. For fields {"RoleObjectId", "EffectiveDate"},
     * EffectiveDate is written before RoleObjectId. An empty set produces no output.
     */
    protected void exportFields(PrintStream     ps,
                                BusinessObject  bo,
                                Set<String>     fields,
                                String          strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RoleLimit rolelimit = (RoleLimit)bo;
        
        // The audit fields are nullable. Each one is written as a nil element when isNull reports
        // true, and the two dates go through processXMLDate otherwise.
        if (fields.contains("CreateDate"))
        {
            if (rolelimit.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateDate", processXMLDate(rolelimit.getCreateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (rolelimit.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateUser", rolelimit.getCreateUser(), m_sLineSeparator
                            );
            }
        }
        // EffectiveDate has no isNull check; its getter result always goes through processXMLDate
        // and is written as an ordinary element.
        if (fields.contains("EffectiveDate"))
        {
            writeElement( ps, strPadding
                        , "EffectiveDate", processXMLDate(rolelimit.getEffectiveDate()), m_sLineSeparator
                        );
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (rolelimit.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateDate", processXMLDate(rolelimit.getLastUpdateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (rolelimit.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateUser", rolelimit.getLastUpdateUser(), m_sLineSeparator
                            );
            }
        }
        // MaxUnitsPerTime is nullable. A limit without a value produces a nil element, and the
        // getter is not called.
        if (fields.contains("MaxUnitsPerTime"))
        {
            if (rolelimit.isNull("MaxUnitsPerTime"))
                writeNilElement(ps, strPadding, "MaxUnitsPerTime", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "MaxUnitsPerTime", rolelimit.getMaxUnitsPerTime(), m_sLineSeparator
                            );
            }
        }
        // ObjectId and RoleObjectId are written directly from their getters with no null check.
        if (fields.contains("ObjectId"))
        {
            writeElement( ps, strPadding
                        , "ObjectId", rolelimit.getObjectId(), m_sLineSeparator
                        );
        }
        if (fields.contains("RoleObjectId"))
        {
            writeElement( ps, strPadding
                    , "RoleObjectId", rolelimit.getRoleObjectId(), m_sLineSeparator
                    );
        }
    }
    
    /**
     * These are the eight names the checks above test, in the same order. getFields and
     * getFieldsSet report exactly this list.
     */
    private static final String[] EXPORT_FIELDS =
    { "CreateDate"    
    , "CreateUser"    
    , "EffectiveDate" 
    , "LastUpdateDate"
    , "LastUpdateUser"
    , "MaxUnitsPerTime"
    , "ObjectId"      
    , "RoleObjectId"  
    };
    
    /**
     * Returns a copy of the static list so callers cannot change it.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a fresh HashSet from EXPORT_FIELDS on each call; passing it to exportFields writes
     * all eight fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * The empty array means no role limit field is excluded.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
