/*
 * Exports activity code types as XML to a PrintStream, chosen either by a where clause and order
 * or by object ids. Both public methods hand off to exportActivityCodeTypes. That routine
 * validates its inputs and settles the field set, then writes the header, loads through the
 * session and passes the iterator to exportAll before closing the root. A null id array tells the
 * routine to take the where-clause path.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ActivityCodeTypeExporter
    extends AbstractXMLExporter
{
    protected ActivityCodeTypeExporter(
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
        // Null ids select the where-clause load; the clause and order are forwarded as given, null
        // included.
        exportActivityCodeTypes(outStream,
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
        // Refused here because a null array passed on would switch exportActivityCodeTypes to the
        // where-clause load instead; empty arrays are rejected as well.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportActivityCodeTypes(outStream, objectIds, fieldNames, null, null);
    }


    private void exportActivityCodeTypes(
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
        // The session is checked before the stream, so with both missing the session message is
        // the one thrown; neither check writes any output.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (outStream == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The returned set is used twice, as the array of fields to load and as the set exportAll
        // writes from, so loaded and written fields match.
        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ ActivityCodeType.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Written inside the try so that a failed load or write still flushes what was already
            // written; in that case the root close is skipped.
            writeXmlHeader(outStream);

            BOIterator<ActivityCodeType> boi;

            if (objectIds != null)
            {
                boi = ActivityCodeType.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadActivityCodeTypes(fieldNames,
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
            // The stream is flushed here but never closed; closing it is left to the caller.
            outStream.flush();
        }
    }
}
