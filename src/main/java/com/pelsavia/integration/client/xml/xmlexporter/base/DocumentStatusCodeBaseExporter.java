package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for DocumentStatusCode objects.
 */
public abstract class DocumentStatusCodeBaseExporter extends
    BusinessObjectExporter
{
    protected DocumentStatusCodeBaseExporter(final Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of DocumentStatusCode objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the DocumentStatusCode fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the DocumentStatusCode objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields, 
        final String sWhereClause, final String sOrderBy)throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportDocumentStatusCodes(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the DocumentStatusCode objects matching 
     * the specified criteria.
     */
    private void processExportDocumentStatusCodes(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null session is rejected before the header is written, so nothing reaches the stream.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), DocumentStatusCode.getWritableFields(),
            false, false);
            
        // The loader is given the validated fields rather than the raw input, keeping it
        // consistent with the set handed to the exporter.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<DocumentStatusCode> boi = 
                m_session.getEnterpriseLoadManager().loadDocumentStatusCodes(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the DocumentStatusCode objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes whatever was written even when an exception escapes, which can leave an
            // unterminated root element.
            ps.flush();
        }
    }
}
