package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ResourceAssignmentPeriodActualBaseExporter</code> is the XML exporter for the
 * ResourceAssignmentPeriodActual object type.
 */
public abstract class ResourceAssignmentPeriodActualBaseExporter 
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
    protected ResourceAssignmentPeriodActualBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all ResourceAssignmentPeriodActual objects that meet the specified criteria.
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
        processExportResourceAssignmentPeriodActuals(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all ResourceAssignmentPeriodActual objects that meet the specified criteria.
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
    private void processExportResourceAssignmentPeriodActuals(
        PrintStream ps,
        String[] fields, //only ResourceAssignmentPeriodActual fields
        String sWhereClause,
        String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        else if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceAssignmentPeriodActual.getWritableFields(),
                                              false, 
                                              true);

        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);
            
            BOIterator<ResourceAssignmentPeriodActual> boi =
                m_session.getEnterpriseLoadManager().
                    loadResourceAssignmentPeriodActuals(fields, sWhereClause, sOrderBy);

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {   
            ps.flush();
        }
    }
}
