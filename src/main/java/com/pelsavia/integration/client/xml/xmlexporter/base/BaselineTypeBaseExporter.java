/*
 * Exports BaselineType records that match a where clause and sort order to a PrintStream as an XML
 * document. The public method calls a private routine. That routine rejects a null session or
 * stream, filters the requested fields through validateFields against the exporter's own field set
 * and BaselineType's writable fields, and then writes the header. It loads the records through the
 * session's load manager, exports them as one collection at spacing level 1, and writes the root
 * closing tag. The flush sits in finally, so it happens even when loading or writing throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 Abstract base class for exporting BaselineType objects.
*/
public abstract class BaselineTypeBaseExporter
    extends BusinessObjectExporter
{
    /**
     Constructs a new BaselineTypeBaseExporter onto a given Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected BaselineTypeBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    public void exportByWhereClause(    
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        processExportBaselineTypes(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportBaselineTypes(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        // A null session is detected here rather than at construction, so the failure surfaces on
        // the first export.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        Set<String> hsFields = validateFields(
            fields,
            this.getFieldsSet(),
            BaselineType.getWritableFields(),
            false,
            false
            );

        // From here on, only the validated field names are sent to the load call.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Because the header precedes the query, a failing load still leaves the header in the
            // stream.
            writeHeader(ps);

            BOIterator<BaselineType> boi
                = m_session.getEnterpriseLoadManager().loadBaselineTypes(
                    fields,
                    sWhereClause,
                    sOrderBy
                    );

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Ensures buffered output reaches the stream even if an exception is propagating.
            ps.flush();
        }
    }
}
