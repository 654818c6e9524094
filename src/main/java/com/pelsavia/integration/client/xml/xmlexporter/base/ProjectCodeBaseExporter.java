/*
 * Loads project codes that match a WHERE clause, in the order an ORDER BY clause gives, and writes
 * them to a PrintStream as an XML document. The public method delegates to
 * processExportProjectCodes, which rejects a null session or stream. It then turns the requested
 * fields into a validated set and array and writes the header, the loaded codes and the root
 * closing tag in that order. Session and helpers come from BusinessObjectExporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of ProjectCodes for a given WHERE clause and ORDERBY clause.
 */
public abstract class ProjectCodeBaseExporter extends BusinessObjectExporter
{
    /**
     * Nothing is checked here; processExportProjectCodes rejects a null session when an export is
     * attempted.
     */
    protected ProjectCodeBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    public void exportByWhereClause(
        PrintStream ps, String[] fields, String sWhereClause, 
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        processExportProjectCodes(ps, fields, sWhereClause, sOrderBy);
    }
    
	private void processExportProjectCodes(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
	{
        // The guards run before writeHeader, so a failed precondition leaves the stream unwritten.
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
        
        // Field names are checked against the exporter's set and ProjectCode's writable fields
        // with both flags false; as a Set, the result keeps each name once.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), ProjectCode.getWritableFields(), 
            false, false);
        // Rebinds the local parameter only; the caller's array stays as passed.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {        
            writeHeader(ps);

            // Get ProjectCodes from server.
            final BOIterator<ProjectCode> boi = 
                m_session.getEnterpriseLoadManager().loadProjectCodes(
                    fields, sWhereClause, sOrderBy);
            // Uses hsFields, the set form of the fields sent to loadProjectCodes, so the writer
            // and the load agree.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushes even when the load throws, so output can end after the header with no
            // closing tag.
            ps.flush();
        }
	}
}
