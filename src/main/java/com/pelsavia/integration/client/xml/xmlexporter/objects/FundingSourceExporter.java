/*
 * Exports funding sources as XML in a single pass. export forwards to exportRecords, which rejects
 * a null session or stream and resolves the requested fields against the supported and writable
 * sets. It then loads funding sources through the session's enterprise load manager, filtered and
 * ordered by the given clauses, and writes them between an XML header and footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class FundingSourceExporter extends BusinessObjectXmlExporter
{
    protected FundingSourceExporter(Session session, XMLFormatter formatter)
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
        // exportRecords does all of the work.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before any output, so a failed check leaves the stream untouched.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            FundingSource.getWritableFields(),
            false,
            false);

        // The load call needs an array, so the set is copied into one of exactly its size.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<FundingSource> boi =
                session.getEnterpriseLoadManager().loadFundingSources(
                    fields,
                    sWhereClause,
                    sOrderBy);

            // Write out FundingSource(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // The stream is flushed whether or not an exception escapes; the footer is written
            // only if loading and writing succeed.
            ps.flush();
        }
    }
}
