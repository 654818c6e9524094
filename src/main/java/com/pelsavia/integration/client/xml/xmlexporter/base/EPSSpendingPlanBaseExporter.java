package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter for EPSSpendingPlan objects.
 */
public abstract class EPSSpendingPlanBaseExporter extends
    BusinessObjectExporter
{
    protected EPSSpendingPlanBaseExporter(final Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports the set of EPSSpendingPlan objects matching the specified
     * WHERE clause.
     * 
     * @param ps the PrintStream to export the data to
     * @param fields the EPSSpendingPlan fields to export
     * @param sWhereClause an optional WHERE clause.
     * @param sOrderBy an optional ORDER BY clause.
     * 
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if there is an error accessing or
     * exporting the EPSSpendingPlan objects
     */  
    public void exportByWhereClause(final PrintStream ps, String[] fields,
        final String sWhereClause, final String sOrderBy) throws ServerException, 
        NetworkException, BusinessObjectException
    {    
        processExportEPSSpendingPlans(ps, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Implementation for exporting the EPSSpendingPlan objects matching the 
     * specified criteria.
     */
    private void processExportEPSSpendingPlans(final PrintStream ps, 
        String[] fields, String sWhereClause, String sOrderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A missing session is caught here before anything is written.
        if(m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
                
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Validate the input to ensure no invalid field objects were specified.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), EPSSpendingPlan.getWritableFields(), false,
            false);
            
        // The validated set drives both the load and the export, so duplicates are gone and both
        // stages agree.
        fields = hsFields.toArray(new String[hsFields.size()]);        
        
        try 
        {
            // Write the root element.
            writeHeader(ps);

            // Load the business objects.
            BOIterator<EPSSpendingPlan> boi = 
                m_session.getEnterpriseLoadManager().loadEPSSpendingPlans(
                    fields, sWhereClause, sOrderBy);
                    
            // Export the EPSSpendingPlan objects.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
                       
            // Write the end root element.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes on every path; a failure leaves the document without its root closing tag.
            ps.flush();
        }
    }
}
