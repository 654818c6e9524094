/*
 * Writes selected fields of a role as XML elements to a print stream. It also reports the role's
 * own id and its parent's id through getObjectId and getParentObjectId. exportFields writes only
 * the names found in the given set, in the fixed order of its checks. EXPORT_FIELDS holds the same
 * eleven names, and getFields and getFieldsSet both derive from it.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RoleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleExporter extends RoleBaseExporter
{
    private static final String  BONAME = "Role";
    
    public RoleExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Casting to Role means a non-role object raises a ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Role)bo).getObjectId();
    }
    
    /**
     * Reads the parent id from the role after the same cast as getObjectId. Unlike exportFields,
     * this method does not check isNull first.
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
     * Output order follows the checks below, not the iteration order of fields. For example,
     * {"SequenceNumber", "Id", "ParentObjectId"} yields Id, then ParentObjectId, then
     * SequenceNumber. Names outside the eleven known ones are skipped.
     */
    protected void exportFields(PrintStream     ps,
                                BusinessObject  bo,
                                Set<String>     fields,
                                String          strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        Role role = (Role)bo;
        
        // CalculateCostFromUnits is passed straight from its getter with no isNull check.
        if (fields.contains("CalculateCostFromUnits"))
        {
            writeElement( ps, strPadding
                        , "CalculateCostFromUnits", role.getCalculateCostFromUnits(), m_sLineSeparator
                        );
        }
        // CreateDate and CreateUser are written as nil elements when the role reports them null.
        // Otherwise the date goes through processXMLDate and the user is written as returned.
        if (fields.contains("CreateDate"))
        {
            if (role.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateDate", processXMLDate(role.getCreateDate()), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (role.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "CreateUser", role.getCreateUser(), m_sLineSeparator
                            );
            }
        }
        // Id, Name, ObjectId and SequenceNumber are written without a null check whenever
        // requested.
        if (fields.contains("Id"))
        {
            writeElement( ps, strPadding
                        , "Id", role.getId(), m_sLineSeparator
                        );
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (role.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "LastUpdateDate", processXMLDate(role.getLastUpdateDate()), m_sLineSeparator
                            );
            }
        }
        // LastUpdateUser has no isNull check here, unlike CreateUser and LastUpdateDate, so its
        // getter result is always passed to writeElement.
        if (fields.contains("LastUpdateUser"))
        {
            writeElement( ps, strPadding
                        , "LastUpdateUser", role.getLastUpdateUser(), m_sLineSeparator
                        );
        }
        if (fields.contains("Name"))
        {
            writeElement( ps, strPadding
                        , "Name", role.getName(), m_sLineSeparator
                        );
        }
        if (fields.contains("ObjectId"))
        {
            writeElement( ps, strPadding
                        , "ObjectId", role.getObjectId(), m_sLineSeparator
                        );
        }
        // A role with no parent reports ParentObjectId as null, and a nil element is written
        // instead of calling the getter.
        if (fields.contains("ParentObjectId"))
        {
            if (role.isNull("ParentObjectId"))
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "ParentObjectId", role.getParentObjectId(), m_sLineSeparator
                            );
            }
        }
        // Responsibilities is also nullable and gets a nil element when empty.
        if (fields.contains("Responsibilities"))
        {
            if (role.isNull("Responsibilities"))
                writeNilElement(ps, strPadding, "Responsibilities", m_sLineSeparator);
            else
            {
                writeElement( ps, strPadding
                            , "Responsibilities", role.getResponsibilities(), m_sLineSeparator
                            );
            }
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement( ps, strPadding
                        , "SequenceNumber", role.getSequenceNumber(), m_sLineSeparator
                        );
        }
    }
    
    /**
     * These are the eleven names the checks above test, in matching order. Keep both in step so
     * getFieldsSet covers every field exportFields can write.
     */
    private static final String[] EXPORT_FIELDS =
    { "CalculateCostFromUnits"
    , "CreateDate"           
    , "CreateUser"           
    , "Id"                   
    , "LastUpdateDate"       
    , "LastUpdateUser"       
    , "Name"                 
    , "ObjectId"             
    , "ParentObjectId"       
    , "Responsibilities"     
    , "SequenceNumber"       
    };
    
    /**
     * Hands back a copy so the static array stays unchanged by callers.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Each call builds a separate HashSet of the eleven names.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * Nothing is ignored for roles; the array is empty.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
