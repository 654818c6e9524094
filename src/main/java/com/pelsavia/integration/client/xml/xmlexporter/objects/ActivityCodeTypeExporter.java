package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting ActivityCodeType rows as XML. It uses one flat element per row at
 * level 1, with no nested details.
 */
public abstract class ActivityCodeTypeExporter extends BusinessObjectXmlExporter
{
    //
    // Constructor(s)
    //

    /**
     * Create a ActivityCodeTypeExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected ActivityCodeTypeExporter(Session       session, 
                                   XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all ActivityCodeTypes matching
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
    public void export(PrintStream    ps,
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
        // The session may be assigned after construction, so it is checked when export runs.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // The stream is checked before the header, so an argument error writes nothing.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          ActivityCodeType.getWritableFields(),
                          false,
                          false);
        
        // The server loads exactly the resolved fields, and writeObjects writes that same set.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // The header is inside the try, so a failure in the load or write still triggers the
        // flush. The output then lacks its footer.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the ActivityCodeType iterator
            BOIterator<ActivityCodeType> boi = session.getEnterpriseLoadManager().loadActivityCodeTypes(
                                                            fields, 
                                                            sWhereClause, 
                                                            sOrderBy);
           
            // write each ActivityCodeType record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This flushes but does not close, because the caller owns the stream.
            ps.flush();
        }         
    }
}
