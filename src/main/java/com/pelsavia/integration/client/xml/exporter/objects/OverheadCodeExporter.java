package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Extends {@link AbstractXMLExporter} to add functionality for exporting
 * {@link com.pelsavia.integration.client.bo.object.OverheadCode} objects to
 * XML.
 *
 */
public abstract class OverheadCodeExporter extends AbstractXMLExporter
{
    /**
     * Abstract base for OverheadCode export; subclasses provide the supported fields and
     * per-object output.
     */
    protected OverheadCodeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.OverheadCode} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByWhereClause(PrintStream, BusinessObject, String[], String, String)}
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param parent
     *            Ignored.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param sWhereClause
     *            A WHERE clause to filter the
     *            {@link com.pelsavia.integration.client.bo.object.OverheadCode}
     *            objects being exported.
     * @param sOrderBy
     *            The order in which to load the results.
     * @throws com.pelsavia.ServerException
     *             If there is a server-side exception.
     * @throws com.pelsavia.integration.network.NetworkException
     *             If there is a network-related exception.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             If erroneous values are specified.
     */
    @Override
    public void exportByWhereClause(PrintStream ps,
                                    BusinessObject parent,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
                      throws  ServerException,
                              NetworkException,
                              BusinessObjectException
    {
        // The parent is ignored. A null ObjectId array selects the where-clause load in
        // exportOverheadCodes.
        exportOverheadCodes(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.OverheadCode} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(PrintStream, String[], com.pelsavia.common.value.ObjectId[])}
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param objIds
     *            The {@link com.pelsavia.common.value.ObjectId}s of the
     *            {@link com.pelsavia.integration.client.bo.object.OverheadCode}
     *            objects to be exported.
     * @throws com.pelsavia.ServerException
     *             If there is a server-side exception.
     * @throws com.pelsavia.integration.network.NetworkException
     *             If there is a network-related exception.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             If no ObjectId or other erroneous values are specified.
     */
    @Override
    public void exportByObjectIds(PrintStream ps,
                                  String[] fields,
                                  ObjectId[] objIds)
                      throws  ServerException,
                              NetworkException,
                              BusinessObjectException
    {
        // An empty or missing array is rejected, since null would otherwise fall through to an
        // unfiltered where-clause load.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        exportOverheadCodes(ps, objIds, fields, null, null);
    }

    // Exports OverheadCodes.
    private void exportOverheadCodes(PrintStream ps,
                                     ObjectId[] objIds,
                                     String[] fields,
                                     String sWhereClause,
                                     String sOrderBy)
                  throws  ServerException,
                          NetworkException,
                          BusinessObjectException
    {
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The final field set is computed once and reused both to load and to export. The array is
        // reassigned so the load asks only for the selected fields.
        Set<String> hsFields =
            selectFields(fields, getSupportedFields(),
                         OverheadCode.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header goes out before the query runs; on an exception the partial output is
            // still flushed by the finally block.
            writeXmlHeader(ps);

            BOIterator<OverheadCode> boi;
            if (objIds != null)
                boi = OverheadCode.load(session, fields, objIds);
            else
                boi = session.getGlobalObjectManager().loadOverheadCodes(fields,
                                                                         sWhereClause,
                                                                         sOrderBy);

            exportAll(ps, boi, 1, hsFields, null);
            writeRootClose(ps);
        }
        finally
        {
            ps.flush();
        }
    }
}
