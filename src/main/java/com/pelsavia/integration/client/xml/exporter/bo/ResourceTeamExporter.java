/*
 * Writes selected fields of a resource team as XML elements to a print stream. exportFields
 * receives the object, a set of field names and an indentation string. It writes a field only when
 * its name is in that set, and the order of its checks fixes the output order. getFields and
 * getFieldsSet expose the same nine names that the checks test, so getFieldsSet() can be passed
 * back in to write every field.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceTeamBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceTeamExporter extends ResourceTeamBaseExporter
{
    private static final String  BONAME = "ResourceTeam";
    
    public ResourceTeamExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Casts to ResourceTeam, so any other business object type fails with a ClassCastException
     * before the id is read.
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
     * Passes strPadding and m_sLineSeparator unchanged to every write helper. A name in fields
     * that matches no check below is skipped, and an empty set writes nothing. For example, with
     * fields {"Name", "CreateDate"}, CreateDate is written before Name whatever order the HashSet
     * iterates in.
     */
    protected void exportFields(PrintStream     ps,
                                BusinessObject  bo,
                                Set<String>     fields,
                                String          strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ResourceTeam resourceteam = (ResourceTeam)bo;
        
        // Nullable fields follow one pattern: check membership, then ask the object whether the
        // value is null. If it is, write a nil element and skip the getter.
        if (fields.contains("CreateDate"))
        {
            if (resourceteam.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
            {
                // Date values go through processXMLDate before writing; the text and id fields
                // pass the getter's result straight to writeElement.
                writeElement( ps, strPadding
                            , "CreateDate", processXMLDate(resourceteam.getCreateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (resourceteam.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateUser", resourceteam.getCreateUser(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("Description"))
        {
            if (resourceteam.isNull("Description"))
                writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "Description", resourceteam.getDescription(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (resourceteam.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateDate", processXMLDate(resourceteam.getLastUpdateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (resourceteam.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateUser", resourceteam.getLastUpdateUser(), m_sLineSeparator
                            );
            }
        }
        // Name and ObjectId have no isNull check, so when requested their getter results are
        // always written as ordinary elements.
        if (fields.contains("Name"))
        {
            writeElement( ps, strPadding
                        , "Name", resourceteam.getName(), m_sLineSeparator
                        );
        }
        if (fields.contains("ObjectId"))
        {
            writeElement( ps, strPadding
                        , "ObjectId", resourceteam.getObjectId(), m_sLineSeparator
                        );
        }
        if (fields.contains("UserName"))
        {
            if (resourceteam.isNull("UserName"))
                writeNilElement(ps, strPadding, "UserName", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "UserName", resourceteam.getUserName(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("UserObjectId"))
        {
            if (resourceteam.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "UserObjectId", resourceteam.getUserObjectId(), m_sLineSeparator
                            );
            }
        }
    }
    
    /**
     * These are the field names this exporter can write, in the same order as the checks in
     * exportFields. A check added there must also be listed here to appear in getFields and
     * getFieldsSet.
     */
    private static final String[] EXPORT_FIELDS =
    { "CreateDate"  
    , "CreateUser"  
    , "Description" 
    , "LastUpdateDate"
    , "LastUpdateUser"
    , "Name"        
    , "ObjectId"    
    , "UserName"    
    , "UserObjectId"
    };
    
    /**
     * Returns a fresh copy, so a caller that edits the returned array cannot change the shared
     * static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call. The set's lack of order does not affect output order,
     * which exportFields fixes.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * No fields are ignored for this type; the result is an empty array, not null.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
