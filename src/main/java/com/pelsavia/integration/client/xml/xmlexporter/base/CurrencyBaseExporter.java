/*
 * Exports Currency records matching a where clause and order to a PrintStream as XML. The public
 * method calls a private routine. That routine checks the session and stream, filters the
 * requested fields through validateFields using the exporter's field set and Currency's writable
 * fields, and then writes the header. It loads the currencies through the session's load manager,
 * exports the collection at spacing level 1, and writes the root closing tag. The flush in finally
 * runs whether the export completes or throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 Abstract base class for exporting Currency objects.
*/
public abstract class CurrencyBaseExporter
    extends BusinessObjectExporter
{
    /**
     Constructs a new CurrencyBaseExporter onto a given Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected CurrencyBaseExporter(Session session, SpacingCache sc)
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
        processExportCurrencies(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportCurrencies(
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
        // The session is validated at export time, so constructing with null does not fail right
        // away.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        Set<String> hsFields = validateFields(
            fields,
            this.getFieldsSet(),
            Currency.getWritableFields(),
            false,
            false
            );

        // Only the validated set's names, in its iteration order, are passed on to the load call.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header precedes loading, so a load exception leaves the header without a root
            // closing tag.
            writeHeader(ps);

            BOIterator<Currency> boi
                = m_session.getEnterpriseLoadManager().loadCurrencies(
                    fields,
                    sWhereClause,
                    sOrderBy
                    );

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs on every exit, so anything already written reaches the stream.
            ps.flush();
        }
    }
}
