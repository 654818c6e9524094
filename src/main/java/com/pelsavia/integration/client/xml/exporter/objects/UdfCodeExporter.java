/*
 * Exports UDF codes as XML to a PrintStream, chosen by where clause and order or by object ids.
 * Both public methods delegate to exportUdfCodes, which validates its inputs, settles the fields
 * and writes the header. It then loads the codes through UDFCode.load or the global object
 * manager, depending on whether ids were given, and writes them with exportAll at level 1.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UdfCodeExporter
    extends AbstractXMLExporter
{
    protected UdfCodeExporter(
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
        // Null ids steer exportUdfCodes to loadUDFCodes.
        exportUdfCodes(outStream, (ObjectId[])null, fieldNames, sWhereClause, sOrderBy);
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
        // Needed because exportUdfCodes would read a null array as a where-clause request; empty
        // arrays are rejected as well.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportUdfCodes(outStream, objectIds, fieldNames, null, null);
    }


    private void exportUdfCodes(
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
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (outStream == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The set both becomes the loaders' field array and is passed to exportAll, so fetched and
        // written fields match.
        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ UDFCode.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);
        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is inside the try, so a failed load still flushes it; the root close
            // below is then skipped.
            writeXmlHeader(outStream);

            BOIterator<UDFCode> boi;
            // A non-null array here always holds at least one id, because exportByObjectIds checks
            // this.
            if (objectIds != null)
            {
                boi = UDFCode.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadUDFCodes(fieldNames, sWhereClause, sOrderBy);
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
            // Flushes, without closing, on every exit.
            outStream.flush();
        }
    }
}
