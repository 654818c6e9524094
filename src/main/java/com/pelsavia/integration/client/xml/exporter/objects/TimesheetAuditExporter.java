/*
 * Exports timesheet audits as XML to a PrintStream, selected by where clause and order or by
 * object ids via exportTimesheetAudits. Where-clause loads go through the session's enterprise
 * load manager rather than its global object manager, while id loads use TimesheetAudit.load.
 * Either iterator is written by exportAll at level 1 with the selected field set, and the stream
 * is flushed on success or failure.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class TimesheetAuditExporter
    extends AbstractXMLExporter
{
    protected TimesheetAuditExporter(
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
        // Passing null ids routes the call to the enterprise load manager with this clause and
        // order.
        exportTimesheetAudits(outStream,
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
        // Checked here because exportTimesheetAudits treats a null array as the where-clause
        // route.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportTimesheetAudits(outStream, objectIds, fieldNames, null, null);
    }


    private void exportTimesheetAudits(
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
        // Both checks throw before any output is written, and the session check comes first.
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
            /* essentials = */ TimesheetAudit.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        // The array goes to whichever loader is chosen, while hsFields itself goes to exportAll,
        // so both use one field set.
        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Kept inside the try so that a failure during loading still flushes the written
            // header; the root is then not closed.
            writeXmlHeader(outStream);

            BOIterator<TimesheetAudit> boi;

            // Ids reach here only from exportByObjectIds, which has already refused empty arrays.
            if (objectIds != null)
            {
                boi = TimesheetAudit.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getEnterpriseLoadManager().loadTimesheetAudits(fieldNames,
                    sWhereClause, sOrderBy);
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
            // The stream is flushed only, never closed.
            outStream.flush();
        }
    }
}
