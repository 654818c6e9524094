package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ProjectSpendingPlanBaseExporter</code> is the XML exporter for the
 * ProjectSpendingPlan object type.
 */
public abstract class ProjectSpendingPlanBaseExporter 
    extends BusinessObjectExporter
{
    //
    // Protected constructors.
    //
    
    /**
     * Create an exporter with the specifed session.
     * 
     * @param session the session.
     * @param sc the SpacingCache.
     */
    protected ProjectSpendingPlanBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all ProjectSpendingPlan objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    public void exportByWhereClause(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        processExportProjectSpendingPlans(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all ProjectSpendingPlan objects that meet the specified criteria.
     * 
     * @param ps The PrintStream to write to.
     * @param fields The fields to load.
     * @param sWhereClause The selection criteria.
     * @param sOrderBy The ordering.
     * 
     * @throws ServerException An error was encountered on the server.
     * @throws NetworkException A network error occurred.
     * @throws BusinessObjectException A data related error has occurred.
     */
    private void processExportProjectSpendingPlans(
        PrintStream ps,
        String[] fields, //only ProjectSpendingPlan fields
        String sWhereClause,
        String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The session is checked before the stream, so a call with both null reports the session.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        else if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The final two flags differ between exporters; here the last one is true, while the
        // Relationship and ResourceAccess exporters pass false.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ProjectSpendingPlan.getWritableFields(),
                                              false, 
                                              true);

        // The array is rebuilt from the validated set so the loader asks only for the fields that
        // will be exported.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before the load, so a server or network failure still leaves a
            // started document in the stream.
            writeHeader(ps);
            
            BOIterator<ProjectSpendingPlan> boi =
                m_session.getEnterpriseLoadManager().
                    loadProjectSpendingPlans(fields, sWhereClause, sOrderBy);

            // Level 1 indents each object one step inside the root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            // The root closing tag is skipped when an exception escapes, so a failed export leaves
            // an unterminated document.
            writeRootClosingTag(ps);
        }
        finally
        {   
            // Flushing in finally pushes out whatever was written even when the load or export
            // throws.
            ps.flush();
        }
    }
}
