package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for DocumentCategory objects.
 */
public abstract class DocumentCategoryBaseExporter extends
    BusinessObjectExporter
{
    protected DocumentCategoryBaseExporter(final Session session, 
        SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of DocumentCategory objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the DocumentCategory fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the DocumentCategory objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportDocumentCategories(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the DocumentCategory objects matching 
     * the specified criteria.
     */
    private void processExportDocumentCategories(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The session is only checked at export time, so a missing session surfaces here before
        // any output is produced.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields,
            getFieldsSet(),
            DocumentCategory.getWritableFields(),
            false,
            false);
            
        // The validated set replaces the caller's array so the loader and the exporter work from
        // the same field list, with duplicates removed.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<DocumentCategory> boi = 
                m_session.getEnterpriseLoadManager().loadDocumentCategories(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the DocumentCategory objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs on both success and failure; after a failure the stream holds a partial
            // document without the root closing tag.
            ps.flush();
        }
    }
}
