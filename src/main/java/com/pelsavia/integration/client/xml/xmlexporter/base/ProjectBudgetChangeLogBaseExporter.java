/*
 * Produces an XML document of project budget change logs filtered by a WHERE clause and ordered by
 * an ORDER BY clause. The public method forwards to a private one that guards against a null
 * session or stream, reduces the requested fields to a validated set, and then writes the header,
 * each loaded log and the root closing tag. State is limited to the session and helpers inherited
 * from BusinessObjectExporter. The stream is flushed in a finally block, so output reaches it on
 * success or failure.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of ProjectBudgetChangeLogs for a given WHERE clause and ORDERBY clause.
 */
public abstract class ProjectBudgetChangeLogBaseExporter extends BusinessObjectExporter
{
    /**
     * The session is handed to the parent unchecked; the export method tests it instead.
     */
    protected ProjectBudgetChangeLogBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    public void exportByWhereClause(
        final PrintStream ps, final String[] fields, final String sWhereClause, 
        final String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        // The clause strings pass straight through to the load manager; no check of their text is
        // made here.
        processExportProjectBudgetChangeLogs(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void processExportProjectBudgetChangeLogs(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        // This check and the stream check both come before any write, so the stream stays empty
        // when either fails.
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
        
        // Filtered against both the exporter's field set and ProjectBudgetChangeLog's writable
        // fields, with both flags false; duplicates collapse because the result is a Set.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ProjectBudgetChangeLog.getWritableFields(), 
            false, false);
        // Reassigning the parameter leaves the caller's array unchanged.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {        
            writeHeader(ps);
        
            // Get ProjectBudgetChangeLogs from server.
            final BOIterator<ProjectBudgetChangeLog> boi = 
                m_session.getEnterpriseLoadManager().loadProjectBudgetChangeLogs(
                    fields, sWhereClause, sOrderBy);
            // Writes the logs from the server iterator using hsFields, the set form of the same
            // fields sent to the load.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // If the load or writing throws, this still flushes the partial document, which then
            // lacks its root closing tag.
            ps.flush();
        }
    }
}
