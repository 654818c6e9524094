package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ProjectThresholdBaseExporter</code> is the XML exporter for the
 * ProjectThreshold object type.
 */
public abstract class ProjectThresholdBaseExporter 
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
    protected ProjectThresholdBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all ProjectThreshold objects that meet the specified criteria.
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
        processExportProjectThresholds(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all ProjectThreshold objects that meet the specified criteria.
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
    private void processExportProjectThresholds(
        PrintStream ps,
        String[] fields, //only ProjectThreshold fields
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

        // The last flag is true here, unlike the Relationship and ResourceAccess exporters, which
        // pass false.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ProjectThreshold.getWritableFields(),
                                              false, 
                                              true);

        // The loader receives only the validated field names, not the caller's original array.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header goes out before loading, so a failed load still leaves a partial document
            // behind.
            writeHeader(ps);
            
            BOIterator<ProjectThreshold> boi =
                m_session.getEnterpriseLoadManager().
                    loadProjectThresholds(fields, sWhereClause, sOrderBy);

            // Level 1 places each exported object directly under the root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {   
            // Flushing in finally makes partial output visible even on failure; the root tag is
            // then left unclosed.
            ps.flush();
        }
    }
}
