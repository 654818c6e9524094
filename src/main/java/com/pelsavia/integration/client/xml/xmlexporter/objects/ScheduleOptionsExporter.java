/*
 * Exports schedule options as XML. Unlike the other exporters here, export does the work itself:
 * it rejects a null stream, resolves the requested fields against the supported and writable sets,
 * loads schedule options through the session's enterprise load manager with the given clauses, and
 * writes them between an XML header and footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ScheduleOptionsExporter extends BusinessObjectXmlExporter
{
    protected ScheduleOptionsExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    public void export(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // A null stream is reported with the checked BusinessObjectException that export declares,
        // rather than an IllegalArgumentException.
        if (ps ==null)
        {
            throw new BusinessObjectException("PrintStream may not be null.");
        }

        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            ScheduleOptions.getWritableFields(),
            false,
            false);

        // The set is copied to an array for the loader, in its iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<ScheduleOptions> boi = session.getEnterpriseLoadManager().
                loadScheduleOptions(fields, sWhereClause, sOrderBy);
            
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This flushes even if loading or writing throws; the footer is written only when
            // every earlier step succeeds.
            ps.flush();
        }
    }
}
