package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>RelationshipBaseExporter</code> is the XML exporter for the
 * Relationship object type.
 */
public abstract class RelationshipBaseExporter 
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
    protected RelationshipBaseExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }
        
    //
    // Override BusinessObjectExporter methods
    //

    /**
     * Export all Relationship objects that meet the specified criteria.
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
        processExportRelationships(ps, fields, sWhereClause, sOrderBy);
    }
    
    //
    // Private methods
    //

    /**
     * Export all Relationship objects that meet the specified criteria.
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
    private void processExportRelationships(
        PrintStream ps,
        String[] fields, //only Relationship fields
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

        // Both trailing flags are false here, while most sibling exporters pass true as the last
        // flag.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              Relationship.getWritableFields(),
                                              false, 
                                              false);

        // The loader receives only the validated field set as an array.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header precedes the load, so errors after it leave a document with no closing
            // root tag.
            writeHeader(ps);
            
            BOIterator<Relationship> boi =
                m_session.getEnterpriseLoadManager().
                    loadRelationships(fields, sWhereClause, sOrderBy);

            // Level 1 indents each relationship one step inside the root.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {   
            // The flush runs on success and on failure alike.
            ps.flush();
        }
    }
}
