/*
 * Exports project code assignments matching a WHERE clause, sorted by an ORDER BY clause, as XML
 * written to a PrintStream. exportByWhereClause simply calls processExportProjectCodeAssignments.
 * That method first checks the inherited session and the stream, then validates the requested
 * fields into a set and an array. Next it writes the header, loads the assignments through the
 * session's enterprise load manager, exports them and closes the root element. The final flush is
 * unconditional, so callers see whatever was produced even when an exception escapes.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of ProjectCodeAssignments for a given WHERE clause and ORDERBY clause.
 */
public abstract class ProjectCodeAssignmentBaseExporter extends BusinessObjectExporter
{
    /**
     * Session and spacing cache are stored by BusinessObjectExporter; a null session is caught
     * only at export time.
     */
    protected ProjectCodeAssignmentBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    public void exportByWhereClause(
        final PrintStream ps, final String[] fields, final String sWhereClause, 
        final String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        processExportProjectCodeAssignments(ps, fields, sWhereClause, sOrderBy);
    }
            
    private void processExportProjectCodeAssignments(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        // Failing here throws IllegalArgumentException before the header is written, so no partial
        // XML appears.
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
        
        // Both boolean flags are false for this type; the returned Set drops repeated field names.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ProjectCodeAssignment.getWritableFields(), 
            false, false);
        // The array copy is what loadProjectCodeAssignments receives; the caller's array is not
        // touched.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {        
            writeHeader(ps);
        
            // Get ProjectCodeAssignments from server.
            final BOIterator<ProjectCodeAssignment> boi = 
                m_session.getEnterpriseLoadManager().loadProjectCodeAssignments(
                    fields, sWhereClause, sOrderBy);
            // The set, not the array, is what the writer uses to decide which fields appear for
            // each assignment.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs after success or failure, so an exception from the load leaves a flushed header
            // with no matching root closing tag.
            ps.flush();
        }
    }  
}
