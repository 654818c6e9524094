package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for EPSBudgetChangeLog objects.
 */
public abstract class EPSBudgetChangeLogBaseExporter extends
    BusinessObjectExporter
{
    protected EPSBudgetChangeLogBaseExporter(final Session session, 
        SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of EPSBudgetChangeLog objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the EPSBudgetChangeLog fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the EPSBudgetChangeLog objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportEPSBudgetChangeLogs(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the EPSBudgetChangeLog objects matching 
     * the specified criteria.
     */
    private void processExportEPSBudgetChangeLogs(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Session absence is detected only at export time and before any output.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), EPSBudgetChangeLog.getWritableFields(), 
            false, false);
            
        // Duplicates collapse in the validated set, and that same list drives both the load and
        // the export.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<EPSBudgetChangeLog> boi = 
                m_session.getEnterpriseLoadManager().loadEPSBudgetChangeLogs(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the EPSBudgetChangeLog objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes even on failure, so a partial document without its root closing tag may
            // remain.
            ps.flush();
        }
    }
}
