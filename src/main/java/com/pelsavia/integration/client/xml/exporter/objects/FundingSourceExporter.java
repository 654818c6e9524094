/*
 * Exports funding sources as XML to a PrintStream, chosen by where clause and order or by object
 * ids. Both public methods call exportFundingSources, where a null id array selects the global
 * object manager's where-clause load and a non-null one selects FundingSource.load. The selected
 * field set drives both the load and the elements exportAll writes at level 1, and the stream is
 * flushed whether or not the export succeeds.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class FundingSourceExporter
    extends AbstractXMLExporter
{
    protected FundingSourceExporter(
        Session sess,
        SpacingCache cache)
    {
        super(sess, cache);
    }


    @Override
    public void exportByWhereClause(
        PrintStream outStream,
        BusinessObject parent,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Forwarding null ids is what routes this call to loadFundingSources.
        exportFundingSources(outStream,
                             (ObjectId[])null,
                             fieldNames,
                             sWhereClause,
                             sOrderBy);
    }


    @Override
    public void exportByObjectIds(
        PrintStream outStream,
        String[] fieldNames,
        ObjectId[] objectIds)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Null and empty arrays stop here; a null reaching exportFundingSources would be read as a
        // request for the where-clause load.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportFundingSources(outStream, objectIds, fieldNames, null, null);
    }


    private void exportFundingSources(
        PrintStream outStream,
        ObjectId[] objectIds,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The session is checked first, so with both session and stream missing the session
        // message wins; both checks run before any output.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (outStream == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ FundingSource.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        // Converted to an array only for the loaders; the set itself is kept for exportAll.
        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Inside the try so that a failing load still flushes the header already written; the
            // root close is then skipped.
            writeXmlHeader(outStream);

            BOIterator<FundingSource> boi  ;

            if (objectIds != null)
            {
                boi = FundingSource.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadFundingSources(fieldNames,
                                                                  sWhereClause,
                                                                  sOrderBy);
            }

            exportAll(outStream,
                      boi,
                      /* level = */ 1,
                      hsFields,
                      /* parent = */ null);
            writeRootClose(outStream);
        }
        finally
        {
            // Only flushes; closing the stream is left to the caller.
            outStream.flush();
        }
    }
}
