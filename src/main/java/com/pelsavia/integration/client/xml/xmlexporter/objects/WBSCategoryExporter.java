/*
 * Exports WBS categories as XML in a single pass. export delegates to exportRecords, which rejects
 * a null session or stream and resolves the requested fields against the supported and writable
 * sets. It then loads WBS categories through the session's enterprise load manager, using the
 * given where and order-by clauses, and writes them between an XML header and footer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class WBSCategoryExporter extends BusinessObjectXmlExporter
{
    protected WBSCategoryExporter(Session session, XMLFormatter formatter)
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
        // All of the work is in exportRecords.
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before anything is written, so an invalid call leaves the stream empty.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            WBSCategory.getWritableFields(),
            false,
            false);

        // The load call takes an array, which follows the resolved set's iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<WBSCategory> boi =
                session.getEnterpriseLoadManager().loadWBSCategories(
                    fields,
                    sWhereClause,
                    sOrderBy);

            // Write out WBSCategory(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // The stream is flushed on success and on failure; when an exception escapes, the
            // footer is missing.
            ps.flush();
        }
    }
}
