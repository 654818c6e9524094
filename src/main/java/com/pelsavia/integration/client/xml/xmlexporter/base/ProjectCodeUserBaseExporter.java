/*
 * Writes project code users selected by a WHERE clause and sorted by an ORDER BY clause to a
 * PrintStream as one XML document. The public entry point calls processExportProjectCodeUsers.
 * That method rejects a null session or stream, validates the requested fields against this
 * exporter's field set and ProjectCodeUser's writable fields, then writes the header, streams the
 * users loaded through the enterprise load manager and closes the root element. Session and
 * writing helpers belong to BusinessObjectExporter, and the stream is flushed on every exit.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of ProjectCodeUsers for a given WHERE clause and ORDERBY clause.
 */
public abstract class ProjectCodeUserBaseExporter extends BusinessObjectExporter
{
    /**
     * A null session is not refused here; processExportProjectCodeUsers throws when an export
     * begins.
     */
    protected ProjectCodeUserBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    public void exportByWhereClause(
        final PrintStream ps, final String[] fields, final String sWhereClause, 
        final String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        processExportProjectCodeUsers(ps, fields, sWhereClause, sOrderBy);
    }
    
	private void processExportProjectCodeUsers(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
	{
        // Rejecting a null session or stream before writeHeader means a bad call writes nothing.
        if (m_session == null)
        {
            throw new IllegalArgumentException(
                "Session may not be null.");
        }
		
		if (ps == null)
        {
            throw new IllegalArgumentException(
                "PrintStream may not be null.");
		}
		        
        // With both flags false, the names are checked against two field lists; duplicates
        // disappear since the result is a Set.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ProjectCodeUser.getWritableFields(), 
            false, false);
        // This changes the local reference only, never the caller's array.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {            
            writeHeader(ps);

            // Get ProjectCodeUsers from server.
            final BOIterator<ProjectCodeUser> boi =
                m_session.getEnterpriseLoadManager().loadProjectCodeUsers(
                    fields, sWhereClause, sOrderBy);
            // Writes each user from the server iterator, using the field set that matches the
            // array passed to the load.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Executes on success and on exceptions alike, so a thrown load leaves flushed output
            // that ends after the header.
            ps.flush();
        }
	}
}
