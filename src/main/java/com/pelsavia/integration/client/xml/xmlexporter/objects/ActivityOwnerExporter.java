package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting ActivityOwner rows as XML. Like ProjectThreshold, it passes true as
 * the last resolveFields flag.
 */
public abstract class ActivityOwnerExporter extends BusinessObjectXmlExporter
{
    //
    // Constructor(s)
    //

    /**
     * Create a ActivityOwnerExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ActivityOwnerExporter(Session       session, 
                                   XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all ActivityOwners matching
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
        // The session may be set after construction, so it is checked at export time.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // A null stream is rejected before any header is written.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          ActivityOwner.getWritableFields(),
                          false,
                          true);
        
        // The load request and the written fields come from the same resolved set.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // Failures after the header still reach the flush, and the output they leave has no
        // footer.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the ActivityOwner iterator
            BOIterator<ActivityOwner> boi = session.getEnterpriseLoadManager().loadActivityOwners(
                                                                 fields, 
                                                                 sWhereClause, 
                                                                 sOrderBy);
           
            // write each ActivityOwner record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This only flushes, and the caller closes the stream.
            ps.flush();
        }         
    }
}
