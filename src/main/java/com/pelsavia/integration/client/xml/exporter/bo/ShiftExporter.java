package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ShiftBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
* Export a Shift to XML
*
*/
public class ShiftExporter extends ShiftBaseExporter
{
    /**
     * The element name written for each Shift, as it appears in the XML schema.
     */
    private static final String BONAME = "Shift";
    
    /**
     * All setup is delegated to the base exporter.
     */
    public ShiftExporter( Session session, SpacingCache sc )
    {
        super( session, sc );
    }

    /**
     * Retrieve the ObjectId from the Shift
     *
     * @param bo the Shift
     * @return the ObjectId of the Shift
     * @throws BusinessObjectException if an error occurs fetching the ObjectId value
     */
    protected ObjectId getObjectId( BusinessObject bo ) throws BusinessObjectException
    {
        // The cast fails with a ClassCastException when the object is not a Shift.
        return ((Shift)bo).getObjectId();
    }

    /**
     * Get the name of this BusinessObject (as it would appear in XML schema)
     */
    protected String getBOName()
    {
        return BONAME;
    }
    /**
     * Export the fields of the Shift to the XML schema
     *
     * @param ps         the PrintStream
     * @param bo         the Shift 
     * @param fields     the list of fields
     * @param strPadding the relative padding for the new XML indentation level
     *                   from which to generate the fields element tags.
     */
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast fails for non-Shift objects. Elements come out in the fixed order of the blocks
        // below, not the fields set's order.
        Shift shift = (Shift)bo;
    
        // Each name checked must equal the EXPORT_FIELDS entry exactly, or that element is
        // silently omitted.
        if( fields.contains( "CreateDate" ) )
        {
            // Null values produce a nil element, so a requested field is never just left out.
            if( shift.isNull( "CreateDate" ) )
            {
                writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator );
            } else
            {
                // Dates pass through processXMLDate before being written.
                writeElement( ps, strPadding, "CreateDate",
                              processXMLDate(
                                  shift.getCreateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "CreateUser" ) )
        {
            if( shift.isNull( "CreateUser" ) )
            {
                writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "CreateUser",
                              shift.getCreateUser(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateDate" ) )
        {
            if( shift.isNull( "LastUpdateDate" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateDate",
                              processXMLDate(
                                  shift.getLastUpdateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateUser" ) )
        {
            if( shift.isNull( "LastUpdateUser" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateUser",
                              shift.getLastUpdateUser(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "Name" ) )
        {
            // Name is written without any isNull check, so no nil element is ever produced for it.
            writeElement( ps, strPadding, "Name",
                          shift.getName(),
                          m_sLineSeparator );
        }
        if( fields.contains( "ObjectId" ) )
        {
            // ObjectId is likewise written unconditionally once requested.
            writeElement( ps, strPadding, "ObjectId",
                          shift.getObjectId(),
                          m_sLineSeparator );
        }
        
    }
    
    /**
     * List of fields which are used for exporting Shift tags
     * Use the getFields() and getFieldsSet() methods to retrieve this list
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };
    
    /**
     * Retrieve a copy of the array of fields to be exported by this exporter
     * @return a copy of the array of fields
     */
    public String[] getFields()
    {
        // Returns a defensive copy of the six names, so callers cannot edit the static array.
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
        // A new mutable HashSet on every call, independent of EXPORT_FIELDS.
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
         // Shift has no ignored fields. A new empty array is returned on each call.
         String[] ignoredFields = new String[0];

         return ignoredFields;
     }
}
