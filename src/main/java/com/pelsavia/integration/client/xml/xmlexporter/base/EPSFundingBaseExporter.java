package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for EPSFunding objects.
 */
public abstract class EPSFundingBaseExporter extends BusinessObjectExporter
{
    protected EPSFundingBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of EPSFunding objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the EPSFunding fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the EPSFunding objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportEPSFundings(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the EPSFunding objects matching the 
     * specified criteria.
     */
    private void processExportEPSFundings(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Rejected before any writing, so a missing session leaves the stream untouched.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), EPSFunding.getWritableFields(), false, 
            false);
            
        // The loader gets the validated field list, not the caller's raw array, so both stages
        // agree.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<EPSFunding> boi = 
                m_session.getEnterpriseLoadManager().loadEPSFundings(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the EPSFunding objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes in all cases; after an exception the output lacks the root closing tag.
            ps.flush();
        }
    }
}
