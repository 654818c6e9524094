/*
 * Exports UDFType records that match a where clause and sort order as one XML document written to
 * a PrintStream. The public export method passes straight to a private worker. The worker checks
 * the session and the stream, validates the requested fields, writes the header, streams the
 * loaded objects and closes the root element. It flushes the stream even when a step fails.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UDFTypeBaseExporter extends BusinessObjectExporter
{
    protected UDFTypeBaseExporter(
        Session      session,
        SpacingCache sc)
    {
        super(session, sc) ;
    }

    public void exportByWhereClause(
        PrintStream ps,
        String[]    fields,
        String      sWhereClause,
        String      sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        processExportUDFTypes(ps, fields, sWhereClause, sOrderBy) ;
    }

    private void processExportUDFTypes(
        PrintStream ps,
        String[]    fields,
        String      sWhereClause,
        String      sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both guards run before anything is written, so a missing session or stream leaves the
        // output untouched.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The requested fields are checked against this exporter's field set and the UDFType
        // writable fields. The resulting set, not the caller's array, drives both the load and the
        // export.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), UDFType.getWritableFields(), false, false);

        fields = hsFields.toArray(new String[hsFields.size()]) ;

        try
        {
            // The header is written before the load, so a load that throws leaves a header with no
            // root closing tag; the finally block still flushes it.
            writeHeader(ps) ;

            BOIterator<UDFType> boi =
                        m_session.getEnterpriseLoadManager().
                                       loadUDFTypes(
                                           fields,
                                           sWhereClause,
                                           sOrderBy) ;

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null) ;

            writeRootClosingTag(ps) ;
        }
        finally
        {
            ps.flush() ;
        }

    }

}
