/*
 * Exports project code types chosen by a WHERE clause and ordered by an ORDER BY clause as XML on
 * a PrintStream. exportByWhereClause forwards to processExportProjectCodeTypes, which validates
 * the inherited session and the stream. It then filters the requested fields against this
 * exporter's set and ProjectCodeType's writable fields and writes the header, the loaded types and
 * the root closing tag. Flushing happens in a finally block, so it runs whether the export
 * completes or throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of ProjectCodeTypes for a given WHERE clause and ORDERBY clause.
 */
public abstract class ProjectCodeTypeBaseExporter extends BusinessObjectExporter
{
    /**
     * The session is stored by the parent without a null check; the export method does that check.
     */
    protected ProjectCodeTypeBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
	}
    
	/**
	 * Both clause strings are forwarded unchanged to loadProjectCodeTypes.
	 */
	public void exportByWhereClause(
        final PrintStream ps, final String[] fields, final String sWhereClause, 
        final String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
	{
        processExportProjectCodeTypes(ps, fields, sWhereClause, sOrderBy);
	}
    
	private void processExportProjectCodeTypes(
        PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
	{
        // Checked before any output, so a missing session or stream throws
        // IllegalArgumentException with the stream still empty.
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
        
        // Both flags are false; because a Set comes back, a field named twice in the input is
        // exported once.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ProjectCodeType.getWritableFields(), 
            false, false);
        // The caller's array is not modified; only the local variable now points at the filtered
        // copy.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {            
            writeHeader(ps);

            // Get ProjectCodeTypes from server.
            final BOIterator<ProjectCodeType> boi = 
                m_session.getEnterpriseLoadManager().loadProjectCodeTypes(
                    fields, sWhereClause, sOrderBy);
            // The filtered set drives which fields are written for each type, matching the array
            // sent to the server.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Pushes out partial output as well, so a failed load can leave a header with no root
            // closing tag.
            ps.flush();
        }
    }
}
