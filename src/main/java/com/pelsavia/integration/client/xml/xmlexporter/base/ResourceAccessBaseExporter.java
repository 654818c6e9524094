package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ResourceAccessBaseExporter</code> is the XML exporter for the
 * ResourceAccess object type.
 */
public abstract class ResourceAccessBaseExporter 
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
    protected ResourceAccessBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all ResourceAccess objects that meet the specified criteria.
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
        processExportResourceAccess(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all ResourceAccess objects that meet the specified criteria.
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
    private void processExportResourceAccess(
        PrintStream ps,
        String[] fields, //only ResourceAccess fields
        String sWhereClause,
        String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The session is checked first, so with both arguments null the session error is the one
        // thrown.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        else if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Both trailing flags are false, matching the Relationship exporter and not the others.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceAccess.getWritableFields(),
                                              false, 
                                              false);

        // The loader receives only the validated field names.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a load failure leaves an open root element.
            writeHeader(ps);
            
            BOIterator<ResourceAccess> boi =
                m_session.getEnterpriseLoadManager().
                    loadResourceAccess(fields, sWhereClause, sOrderBy);

            // Level 1 places each record directly under the root.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {   
            // The flush runs even when the load or export throws.
            ps.flush();
        }
    }
}
