package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for EPSNote objects.
 */
public abstract class EPSNoteBaseExporter extends BusinessObjectExporter
{
    protected EPSNoteBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of EPSNote objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the EPSNote fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the EPSNote objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportEPSNotes(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the EPSNote objects matching the 
     * specified criteria.
     */
    private void processExportEPSNotes(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Checked at export time rather than in the constructor, and before the header is written.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), EPSNote.getWritableFields(), false, false);
            
        // Replaces the caller's array with the validated set so loading and exporting use the same
        // deduplicated fields.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<EPSNote> boi = 
                m_session.getEnterpriseLoadManager().loadEPSNotes(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the EPSNote objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes even when an exception escapes, which can leave an incomplete document in
            // the stream.
            ps.flush();
        }
    }
}
