package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting ThresholdParameter rows as XML. Unlike most of the exporters here,
 * it has a fixed default field list, Name, ObjectId and Type, instead of a writable-field list
 * from the business object.
 */
public abstract class ThresholdParameterExporter extends BusinessObjectXmlExporter
{
    //
    // Class fields
    //
    
    /**
     * The default fields
     */
    private static final String[] defaultFields = 
    { 
        "Name",
        "ObjectId",
        "Type"
    };
    
    
    //
    // Constructor(s)
    //

    /**
     * Create a ThresholdParameterExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ThresholdParameterExporter(Session       session, 
                                         XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all ThresholdParameters matching
     * the specified filter criteria to the supplied PrintStream in 
     * <code>XML</code> format.  
     * 
     * @param ps            the PrintStream to write contents to 
     * 
     * @param fields        the fields to export
     * 
     * @param sWhereClause  the filter criteria
     * 
     * @param sOrderBy      the order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    @Override
    public void export(PrintStream       ps,
                       final String[]    fields,
                       final String      sWhereClause,
                       final String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        exportRows(ps, fields, sWhereClause, sOrderBy);
    }
    
 
    //
    // Private methods
    //
    
    /**
     * Perform export of the rows.
     * 
     * @param ps            the PrintStream to write contents to
     * 
     * @param fields        required fields
     * 
     * @param sWhereClause  filter criteria
     * 
     * @param sOrderBy      order by clause
     * 
     * @throws ServerException           if an error occurs on the server
     * 
     * @throws NetworkException          if a network failure occurs 
     * 
     * @throws BusinessObjectException   if a business object error occurs
     * 
     * @throws IllegalArgumentException  if the session or PrintStream is null
     */
    private void exportRows(PrintStream ps,
                            String[]    fields,
                            String      sWhereClause,
                            String      sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The session may be assigned after construction, so the check is made at export time.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // The stream is checked before any output is written, so an argument error produces no
        // partial document.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          com.pelsavia.integration.client.xml.xmlexporter.exporters.ThresholdParameterExporter.getDefaultFields(),
                          false,
                          false);
        
        // The load request uses the same resolved fields that writeObjects emits, so every field
        // written has been loaded.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // The header goes out before the load call. A server or network failure after that leaves
        // a truncated document, but the finally block still flushes it.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the ThresholdParameter iterator
            BOIterator<ThresholdParameter> boi = session.getEnterpriseLoadManager().loadThresholdParameters(
                                                                  fields, 
                                                                  sWhereClause, 
                                                                  sOrderBy);
           
            // write each ThresholdParameter record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // The stream is flushed and not closed, because closing it is the caller's job.
            ps.flush();
        }         
    }


    //
    // Public static methods
    //
    
    /**
     * Get a copy of the default fields list.
     * Includes 'Name', 'ObjectId', 'Type' fields.
     */
    public static String[] getDefaultFields()
    {
        // A fresh copy is returned on every call, so callers can change the array without altering
        // the shared static defaults.
        int iNumFields = defaultFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultFields,0,fields,0,iNumFields);
        
        return fields;
    }
}
