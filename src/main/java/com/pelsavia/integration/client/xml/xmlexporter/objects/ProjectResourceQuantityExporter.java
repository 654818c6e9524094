/*
 * Exports project resource quantities as XML in a single pass. export delegates to exportRecords,
 * which rejects a null session or stream and resolves the requested fields against the supported
 * and writable sets. It then loads the matching quantities through the session's enterprise load
 * manager, using the given where and order-by strings, and writes them between an XML header and
 * footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectResourceQuantityExporter extends BusinessObjectXmlExporter
{
    protected ProjectResourceQuantityExporter(Session session, XMLFormatter formatter)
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
        // exportRecords does everything; this method only forwards its arguments.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks throw before the header is written, leaving the stream empty.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            ProjectResourceQuantity.getWritableFields(),
            false,
            false);

        // The loader takes an array, copied from the resolved set in its iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<ProjectResourceQuantity> boi =
                session.getEnterpriseLoadManager().loadProjectResourceQuantities(
                    fields,
                    sWhereClause,
                    sOrderBy);

            // Write out ProjectResourceQuantity(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This runs even if loading or writing throws, so partial output is flushed without a
            // footer.
            ps.flush();
        }
    }
}
