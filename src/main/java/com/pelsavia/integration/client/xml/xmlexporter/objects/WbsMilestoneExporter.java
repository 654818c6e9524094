package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract base for exporting WBSMilestone rows as XML. The output is one header, one element per
 * loaded milestone at indentation level 1, then one footer.
 */
public abstract class WbsMilestoneExporter extends BusinessObjectXmlExporter
{
    //
    // Constructor(s)
    //

    /**
     * Create a WbsMilestoneExporter object which uses the supplied XMLFormatter 
     * and Session objects.
     */
    protected WbsMilestoneExporter(Session       session, 
                                   XMLFormatter  sc)
    {
        super(session, sc);
    }
    
    
    //
    // Public methods
    //

    /**
     * Export the specified fields for all WbsMilestones matching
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
        // The session is checked here rather than in the constructor, so an exporter can be built
        // before a session exists. It must be set by the time export runs.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        
        // Both null checks run before anything is written, so a rejected call leaves the stream
        // untouched.
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        
        // Collate the list of fields to write out.
        Set<String> hsFields = 
            resolveFields(fields,
                          getSupportedFields(), 
                          WBSMilestone.getWritableFields(),
                          false,
                          false);
        
        // The resolved set becomes the load list, so the server fetches exactly the fields that
        // will be written. The caller's array is replaced and never modified.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // The header is written inside the try, so a failure while loading or writing still
        // reaches the flush. In that case the output can be a header with no footer.
        try
        {        
            // create the xml header
            writeXmlHeader(ps);

            // get the WBSMilestone iterator
            BOIterator<WBSMilestone> boi = session.getEnterpriseLoadManager().loadWBSMilestones(
                                                                                  fields, 
                                                                                  sWhereClause, 
                                                                                  sOrderBy);
           
            // write each WbsMilestone record
            writeObjects(ps, boi, 1, hsFields, null);
            
            // write the xml footer
            writeXmlFooter(ps);
        
        }
        // flush the stream
        finally
        {
            // This only flushes and never closes. The caller owns the stream and may keep writing
            // to it after this returns.
            ps.flush();
        }         
    }
}
