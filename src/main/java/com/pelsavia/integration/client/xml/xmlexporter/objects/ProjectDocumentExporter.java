/*
 * Exports project documents as XML in a single pass. export delegates to exportRecords, which
 * rejects a null session or stream and resolves the requested fields against the supported and
 * writable sets. It then loads project documents through the session's enterprise load manager,
 * using the given where and order-by clauses, and writes them between an XML header and footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectDocumentExporter extends BusinessObjectXmlExporter
{
    protected ProjectDocumentExporter(Session session, XMLFormatter formatter)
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
        // All of the behaviour is in exportRecords.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks throw before the header, so an invalid call produces no output.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        // Unlike most exporters in this package, the last flag passed here is true; what it
        // changes is decided inside resolveFields.
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            ProjectDocument.getWritableFields(),
            false,
            true);

        // The set is copied to an array for the loader, in its iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<ProjectDocument> boi =
                session.getEnterpriseLoadManager().loadProjectDocuments(
                    fields,
                    sWhereClause,
                    sOrderBy);

            // Write out ProjectDocument(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This flushes on both success and failure; after a failure the footer is missing.
            ps.flush();
        }
    }
}
