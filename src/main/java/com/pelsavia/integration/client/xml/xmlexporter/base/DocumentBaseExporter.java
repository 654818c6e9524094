package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for Document objects.
 */
public abstract class DocumentBaseExporter extends BusinessObjectExporter
{
    protected DocumentBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of Document objects matching the specified WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the Document fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the Document objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportDocuments(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the Document objects matching the specified
     * criteria.
     */
    private void processExportDocuments(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // m_session is checked here, not in the constructor, so an exporter built without a
        // session fails only when an export is attempted, before anything is written.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        // Checked before validation and the header write, so a null stream fails with no partial
        // output.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields,
            getFieldsSet(),
            Document.getWritableFields(),
            false,
            true);
        
        // The loader receives the validated set rather than the caller's array, so duplicates
        // collapse and the export sees exactly the fields that were checked; order follows the
        // set's iteration, not the caller's.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<Document> boi = 
                m_session.getEnterpriseLoadManager().loadDocuments(
                    fields, sWhereClause, sOrderBy);

            // Export the Document objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                   
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes even when loading or exporting throws, so whatever part of the document was
            // written reaches the stream; the root closing tag is then missing and the output is
            // not well-formed.
            ps.flush();
        }
    }
    
    /**
     * Document objects add their user-defined fields after the regular fields; nothing else is
     * written specially.
     */
    @Override
    protected void exportSpecialFields(final PrintStream ps, 
        final BusinessObject bo, final Set<String> hsFields, 
        final int iSpacingMultiple) throws ServerException, NetworkException, 
        BusinessObjectException
    {
        exportUDFFields(ps, bo, iSpacingMultiple);
    }
}
