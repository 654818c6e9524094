/*
 * Writes overhead codes selected by a WHERE clause and sorted by an ORDER BY clause to a
 * PrintStream as XML. exportByWhereClause only forwards to processExportOverheadCodes. That method
 * validates the session and stream, narrows the requested fields against the exporter's field set
 * and OverheadCode's writable fields, then writes the header, the loaded collection and the root
 * closing tag. It relies on the parent's m_session and writing helpers, and it flushes the stream
 * on every exit path.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class that exports a list of OverheadCodes for a given WHERE clause and ORDERBY clause.
 */
public abstract class OverheadCodeBaseExporter extends BusinessObjectExporter
{
    /**
     * No null check here; processExportOverheadCodes rejects a missing session later.
     */
    protected OverheadCodeBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    public void exportByWhereClause(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException, 
            BusinessObjectException
    {
        processExportOverheadCodes(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportOverheadCodes(
        PrintStream ps, String[] fields, String sWhereClause,
        String sOrderBy)
        throws ServerException, NetworkException,
            BusinessObjectException
    {
        // IllegalArgumentException is thrown before the header, so invalid calls produce no
        // output.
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

        // The array form goes to the server load and the set form to the XML writer, so both see
        // the same filtered fields.
        Set<String> hsFields = validateFields(
            fields, getFieldsSet(), OverheadCode.getWritableFields(),
            false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);

            final BOIterator<OverheadCode> boi =
                m_session.getEnterpriseLoadManager().loadOverheadCodes(
                    fields, sWhereClause, sOrderBy);
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Also runs when loading throws after writeHeader, leaving flushed output that has no
            // root closing tag.
            ps.flush();
        }
    }
}
