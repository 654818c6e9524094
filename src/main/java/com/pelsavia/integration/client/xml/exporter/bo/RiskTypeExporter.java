/*
 * Writes selected fields of a risk type as XML elements to a print stream, filtered by a set of
 * field names. The order of the checks in exportFields fixes the output order, whatever order the
 * set holds its names in. The seven names in EXPORT_FIELDS match those checks, and getFields and
 * getFieldsSet both derive from that list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RiskTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RiskTypeExporter extends RiskTypeBaseExporter
{
    private static final String  BONAME = "RiskType";
    
    public RiskTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * The cast requires a RiskType; any other business object raises a ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((RiskType)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Each requested field produces one element, built from strPadding and m_sLineSeparator as
     * passed to the write helpers. With fields {"SequenceNumber", "CreateUser"}, CreateUser comes
     * out first and SequenceNumber second.
     */
    protected void exportFields(PrintStream     ps,
                                BusinessObject  bo,
                                Set<String>     fields,
                                String          strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskType risktype = (RiskType)bo;
        
        // The four audit fields (create and last-update date and user) are checked with isNull and
        // written as nil elements when empty. The dates are converted by processXMLDate otherwise.
        if (fields.contains("CreateDate"))
        {
            if (risktype.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateDate", processXMLDate(risktype.getCreateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (risktype.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateUser", risktype.getCreateUser(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (risktype.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateDate", processXMLDate(risktype.getLastUpdateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (risktype.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateUser", risktype.getLastUpdateUser(), m_sLineSeparator
                            );
            }
        }
        // Name, ObjectId and SequenceNumber are written from their getters with no null check.
        if (fields.contains("Name"))
        {
            writeElement( ps, strPadding
                        , "Name", risktype.getName(), m_sLineSeparator
                        );
        }
        if (fields.contains("ObjectId"))
        {
            writeElement( ps, strPadding
                        , "ObjectId", risktype.getObjectId(), m_sLineSeparator
                        );
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement( ps, strPadding
                        , "SequenceNumber", risktype.getSequenceNumber(), m_sLineSeparator
                        );
        }
    }
    
    /**
     * Lists the same seven names as the checks above, in the same order. A name missing here is
     * still written when a caller puts it in the set, but getFields and getFieldsSet will not
     * report it.
     */
    private static final String[] EXPORT_FIELDS =
    { "CreateDate"    
    , "CreateUser"    
    , "LastUpdateDate"
    , "LastUpdateUser"
    , "Name"          
    , "ObjectId"      
    , "SequenceNumber"
    };
    
    /**
     * Copies the static array so callers cannot modify it through the returned reference.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a new mutable set on each call; changing it leaves EXPORT_FIELDS untouched.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * Always an empty array, so no risk type field is excluded.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
