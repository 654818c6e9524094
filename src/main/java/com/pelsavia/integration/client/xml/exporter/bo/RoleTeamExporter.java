package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.RoleTeamBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
* Export a RoleTeam to XML
*
*/
public class RoleTeamExporter extends RoleTeamBaseExporter
{
    /**
     * The element name written for each RoleTeam. It must match the name used in the XML schema.
     */
    private static final String BONAME = "RoleTeam";
    
    /**
     * Session and spacing cache go straight to the base exporter. This class keeps no state of its
     * own.
     */
    public RoleTeamExporter( Session session, SpacingCache sc )
    {
        super( session, sc );
    }

    /**
     * Retrieve the ObjectId from the RoleTeam
     *
     * @param bo the RoleTeam
     * @return the ObjectId of the RoleTeam
     * @throws BusinessObjectException if an error occurs fetching the ObjectId value
     */
    protected ObjectId getObjectId( BusinessObject bo ) throws BusinessObjectException
    {
        // The cast fails with a ClassCastException if any BusinessObject other than a RoleTeam is
        // passed in.
        return ((RoleTeam)bo).getObjectId();
    }

    /**
     * Get the name of this BusinessObject (as it would appear in XML schema)
     */
    protected String getBOName()
    {
        // Every call returns the same constant, so the name never changes per object.
        return BONAME;
    }
    /**
     * Export the fields of the RoleTeam to the XML schema
     *
     * @param ps         the PrintStream
     * @param bo         the RoleTeam 
     * @param fields     the list of fields
     * @param strPadding the relative padding for the new XML indentation level
     *                   from which to generate the fields element tags.
     */
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast fails with a ClassCastException for anything other than a RoleTeam. The fields
        // set only decides which elements are written. Their order comes from the order of the if
        // blocks below, not from the set's iteration order, so a reordered or hashed set gives the
        // same output.
        RoleTeam roleteam = (RoleTeam)bo;
    
        // Each field name below must be spelled exactly as in EXPORT_FIELDS. A mismatch silently
        // drops that element, because contains() returns false.
        if( fields.contains( "CreateDate" ) )
        {
            // A null value becomes an explicit nil element rather than being left out, so a reader
            // can tell "null" apart from "not requested".
            if( roleteam.isNull( "CreateDate" ) )
            {
                writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator );
            } else
            {
                // Dates go through processXMLDate before writing. String and id fields are handed
                // to writeElement unchanged.
                writeElement( ps, strPadding, "CreateDate",
                              processXMLDate(
                                  roleteam.getCreateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "CreateUser" ) )
        {
            if( roleteam.isNull( "CreateUser" ) )
            {
                writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "CreateUser",
                              roleteam.getCreateUser(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "Description" ) )
        {
            if( roleteam.isNull( "Description" ) )
            {
                writeNilElement( ps, strPadding, "Description", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "Description",
                              roleteam.getDescription(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateDate" ) )
        {
            if( roleteam.isNull( "LastUpdateDate" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateDate",
                              processXMLDate(
                                  roleteam.getLastUpdateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateUser" ) )
        {
            if( roleteam.isNull( "LastUpdateUser" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateUser",
                              roleteam.getLastUpdateUser(),
                              m_sLineSeparator );
            }
        }
        // Name has no isNull branch, so it never produces a nil element. Whatever getName returns
        // is written directly.
        if( fields.contains( "Name" ) )
        {
            writeElement( ps, strPadding, "Name",
                          roleteam.getName(),
                          m_sLineSeparator );
        }
        // ObjectId has no isNull branch either. The getter's value is always written as a normal
        // element.
        if( fields.contains( "ObjectId" ) )
        {
            writeElement( ps, strPadding, "ObjectId",
                          roleteam.getObjectId(),
                          m_sLineSeparator );
        }
        if( fields.contains( "UserName" ) )
        {
            if( roleteam.isNull( "UserName" ) )
            {
                writeNilElement( ps, strPadding, "UserName", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "UserName",
                              roleteam.getUserName(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "UserObjectId" ) )
        {
            if( roleteam.isNull( "UserObjectId" ) )
            {
                writeNilElement( ps, strPadding, "UserObjectId", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "UserObjectId",
                              roleteam.getUserObjectId(),
                              m_sLineSeparator );
            }
        }
        
    }
    
    /**
     * List of fields which are used for exporting RoleTeam tags
     * Use the getFields() and getFieldsSet() methods to retrieve this list
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CreateDate",
        "CreateUser",
        "Description",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "UserName",
        "UserObjectId"
    };
    
    /**
     * Retrieve a copy of the array of fields to be exported by this exporter
     * @return a copy of the array of fields
     */
    public String[] getFields()
    {
        // Returns a fresh copy so callers cannot change the shared static array. For example, nine
        // names give a new nine-element array on every call.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Get a list of fields for this BusinessObject for which an XML tag should be created
     *
     * @return the Set of field names
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Builds a new mutable HashSet on each call. Changes a caller makes to it never reach
        // EXPORT_FIELDS or other callers.
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i< EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);        
        return hs;
    }
    
    /**
     * Get a list ignored fields for this BusinessObject
     *
     * @return the array of field names
     */
     protected String[] getIgnoredFields()
     {
         // No RoleTeam field is ignored. A new empty array is returned on every call.
         String[] ignoredFields = new String[0];

         return ignoredFields;
     }
}
