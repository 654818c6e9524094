/*
 * Exports baseline types as XML in a single pass. export hands off to exportRecords, which rejects
 * a null session or stream and resolves the requested fields against the supported and writable
 * sets. It then loads matching baseline types through the session's enterprise load manager, using
 * the given where and order-by strings, and writes them between an XML header and footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class BaselineTypeExporter extends BusinessObjectXmlExporter
{
    protected BaselineTypeExporter(Session session, XMLFormatter formatter)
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
        // All the work is done in exportRecords; this method adds nothing of its own.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks run before the header, so an invalid call writes nothing to the stream.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            BaselineType.getWritableFields(),
            false,
            false);

        // The load call needs an array, so the resolved set is copied out in its own iteration
        // order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<BaselineType> boi = session.getEnterpriseLoadManager().loadBaselineTypes(
                fields,
                sWhereClause,
                sOrderBy);

            // Write out BaselineType(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This runs even if loading or writing throws, so partial output is flushed; the
            // footer is written only on success.
            ps.flush();
        }
    }
}
