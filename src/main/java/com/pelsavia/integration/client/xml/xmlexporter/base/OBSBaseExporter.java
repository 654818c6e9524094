/*
 * Exports OBS records picked by a caller's WHERE and ORDER BY clauses as one XML document on a
 * PrintStream. exportByWhereClause hands off to processExportOBS, which checks the session and
 * stream, narrows the requested fields, writes the header, streams the loaded objects and writes
 * the root closing tag. The session, spacing cache and writing helpers come from
 * BusinessObjectExporter. The steps must run in this order so the objects land between the header
 * and the closing tag.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of OBS objects for a given WHERE clause and ORDERBY clause.
 */
public abstract class OBSBaseExporter extends BusinessObjectExporter
{        
    /**
     * The session is passed to the parent unchecked; a null session is only rejected when an
     * export starts.
     */
    protected OBSBaseExporter(Session session, SpacingCache sc)
    {       
        super(session, sc);
    }
    
    public void exportByWhereClause(
        PrintStream ps, String[] fields, String sWhereClause, 
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        processExportOBS(ps, fields, sWhereClause, sOrderBy);
    }
    
	private void processExportOBS(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Both checks run before anything is written, so a rejected call leaves the stream
        // untouched.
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
		        
        // The filtered result is a Set, so a field name repeated in the input appears once in both
        // the set and the array built from it.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), OBS.getWritableFields(), false, false);
        // Only the local reference changes; the caller's array is not altered.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(ps);
        
            // Get OBS from server.
            final BOIterator<OBS> boi = 
                m_session.getEnterpriseLoadManager().loadOBS(
                    fields, sWhereClause, sOrderBy);
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);        
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs whether the export succeeds or throws, so a failed load still pushes out the
            // header already written, without its closing tag.
            ps.flush();
        }
	}
}
