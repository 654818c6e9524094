/*
 * Exports TimesheetDelegate objects as an XML document to a PrintStream, chosen either by an
 * explicit ObjectId array or by a where and order-by clause. Both public entry points funnel into
 * exportTimesheetDelegates, which checks the session and stream, narrows the requested fields,
 * writes the XML header, loads the delegates through the session, streams them with exportAll and
 * closes the root element. The stream is flushed even when loading or writing throws.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports TimesheetDelegate objects from the Integration API to xml.
 */
public abstract class TimesheetExporter2 extends AbstractXMLExporter
{
    /**
     * No public constructor.
     * @param session the non-null Session object
     * @param spacingcache the SpacingCache object
     */
    protected TimesheetExporter2(Session session, SpacingCache spacingcache)
    {
        super(session, spacingcache);
    }

    @Override
    public void exportByWhereClause(PrintStream printstream, BusinessObject businessobject, String[] sFields, String sWhereClause, String sOrderByClause) throws ServerException, NetworkException, BusinessObjectException
    {
        // The parent object is not used; all matching delegates are exported.
        exportTimesheetDelegates(printstream, (ObjectId [])null, sFields, sWhereClause, sOrderByClause);
    }

    @Override
    public void exportByObjectIds(PrintStream printstream, String[] sFields, ObjectId[] idas)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Rejecting null or empty arrays here keeps a null idas meaning "query by clause", which
        // only exportByWhereClause uses.
        if (idas == null || idas.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        exportTimesheetDelegates(printstream, idas, sFields, null, null);
    }

    private void exportTimesheetDelegates(PrintStream printstream, ObjectId[] idas, String[] sFields, String sWhereClause, String sOrderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (printstream == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The selected set is both the list of fields loaded from the server and the filter
        // applied when writing, so a field left out here is neither fetched nor exported.
        Set<String> hsFields = selectFields(sFields, getSupportedFields(), TimesheetDelegate.getDefaultXMLExportFields(), false, false);
        // The load calls take an array, while hsFields itself is still passed to exportAll below.
        sFields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(printstream);

            BOIterator<TimesheetDelegate> bo_iter;

            // When ObjectIds are given, the where and order-by clauses play no part; on this path
            // they are null anyway.
            if (idas != null)
            {
                bo_iter = TimesheetDelegate.load(session, sFields, idas);
            }
            else
            {
                bo_iter = session.getEnterpriseLoadManager().loadTimesheetDelegates(sFields, sWhereClause, sOrderByClause);
            }

            // Each loaded delegate is written at spacing multiple 1, between the header and the
            // root close.
            exportAll(printstream, bo_iter, 1, hsFields, null);
            writeRootClose(printstream);
        }
        finally
        {
            // Flushing in finally pushes out whatever was already written, so a failure can leave
            // a document without its closing root element.
            printstream.flush();
        }
    }
}
