/*
 * Writes selected fields of a role rate as XML elements to a print stream. These are the audit
 * fields, five price fields and the role's id, name and object id. exportFields writes only the
 * names found in the given set, in the fixed order of its checks. EXPORT_FIELDS lists the same
 * thirteen names, and getFields and getFieldsSet both derive from it.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RoleRateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleRateExporter extends RoleRateBaseExporter
{
    private static final String  BONAME = "RoleRate";

    public RoleRateExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * A cast to RoleRate, so other business object types raise a ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((RoleRate)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Each requested known field yields one element, with strPadding and m_sLineSeparator handed
     * to the write helpers. Unknown names are skipped and an empty set writes nothing. For
     * example, {"RoleName", "PricePerUnit"} writes PricePerUnit first, then RoleName.
     */
    protected void exportFields(PrintStream     ps,
                                BusinessObject  bo,
                                Set<String>     fields,
                                String          strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RoleRate rolerate = (RoleRate)bo;
        
        // The create and last-update fields use isNull to choose between a nil element and the
        // value, with dates converted by processXMLDate.
        if (fields.contains("CreateDate"))
        {
            if (rolerate.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateDate", processXMLDate(rolerate.getCreateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (rolerate.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateUser", rolerate.getCreateUser(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (rolerate.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateDate", processXMLDate(rolerate.getLastUpdateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (rolerate.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateUser", rolerate.getLastUpdateUser(), m_sLineSeparator
                            );
            }
        }
        // ObjectId is written from its getter without a null check.
        if (fields.contains("ObjectId"))
        {
            writeElement( ps, strPadding
                        , "ObjectId", rolerate.getObjectId(), m_sLineSeparator
                        );
        }
        // The five price fields are checked independently, so one can be nil while another holds a
        // value. For example, with fields {"PricePerUnit3"} and that price unset, the output is a
        // single nil PricePerUnit3 element.
        if (fields.contains("PricePerUnit"))
        {
            if (rolerate.isNull("PricePerUnit"))
                writeNilElement(ps, strPadding, "PricePerUnit", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "PricePerUnit", rolerate.getPricePerUnit(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("PricePerUnit2"))
        {
            if (rolerate.isNull("PricePerUnit2"))
                writeNilElement(ps, strPadding, "PricePerUnit2", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "PricePerUnit2", rolerate.getPricePerUnit2(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("PricePerUnit3"))
        {
            if (rolerate.isNull("PricePerUnit3"))
                writeNilElement(ps, strPadding, "PricePerUnit3", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "PricePerUnit3", rolerate.getPricePerUnit3(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("PricePerUnit4"))
        {
            if (rolerate.isNull("PricePerUnit4"))
                writeNilElement(ps, strPadding, "PricePerUnit4", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "PricePerUnit4", rolerate.getPricePerUnit4(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("PricePerUnit5"))
        {
            if (rolerate.isNull("PricePerUnit5"))
                writeNilElement(ps, strPadding, "PricePerUnit5", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "PricePerUnit5", rolerate.getPricePerUnit5(), m_sLineSeparator
                            );
            }
        }
        // RoleId, RoleName and RoleObjectId are written straight from their getters with no null
        // check.
        if (fields.contains("RoleId"))
        {
            writeElement( ps, strPadding
                        , "RoleId", rolerate.getRoleId(), m_sLineSeparator
                        );
        }
        if (fields.contains("RoleName"))
        {
            writeElement( ps, strPadding
                        , "RoleName", rolerate.getRoleName(), m_sLineSeparator
                        );
        }
        if (fields.contains("RoleObjectId"))
        {
            writeElement( ps, strPadding
                        , "RoleObjectId", rolerate.getRoleObjectId(), m_sLineSeparator
                        );
        }
    }

    /**
     * These are the thirteen names the checks in exportFields test, in the same order. Adding a
     * price level means adding both a check there and a name here.
     */
    private static final String[] EXPORT_FIELDS =
    { "CreateDate"     
    , "CreateUser"     
    , "LastUpdateDate" 
    , "LastUpdateUser" 
    , "ObjectId"       
    , "PricePerUnit"   
    , "PricePerUnit2"  
    , "PricePerUnit3"  
    , "PricePerUnit4"  
    , "PricePerUnit5"  
    , "RoleId"         
    , "RoleName"       
    , "RoleObjectId"   
    };
    
    /**
     * Returns a new array copied from the static list, so edits by the caller do not leak back.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a separate HashSet on each call. Its iteration order does not affect output, because
     * exportFields writes in its own fixed order.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * Always empty, so every role rate field remains exportable.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
