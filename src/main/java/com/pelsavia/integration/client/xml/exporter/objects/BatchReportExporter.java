package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Extends {@link AbstractXMLExporter} to add functionality for exporting
 * {@link com.pelsavia.integration.client.bo.object.BatchReport} objects to
 * XML.
 *
 */
public abstract class BatchReportExporter extends AbstractXMLExporter
{
    /**
     * Abstract base for BatchReport export; subclasses define the supported fields and how each
     * report is written.
     */
    protected BatchReportExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.BatchReport} objects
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
     *            {@link com.pelsavia.integration.client.bo.object.BatchReport}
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
        // The parent plays no part here; passing null ids routes the call to loadBatchReports with
        // the where clause.
        exportBatchReports(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.BatchReport} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(PrintStream, String[], com.pelsavia.common.value.ObjectId[])}.
     *
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param objIds
     *            The {@link com.pelsavia.common.value.ObjectId}s of the
     *            {@link com.pelsavia.integration.client.bo.object.BatchReport}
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
        // Requires at least one id, because null ids are how exportBatchReports recognises the
        // where-clause path.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        exportBatchReports(ps, objIds, fields, null, null);
    }

    // Exports BatchReports.
    private void exportBatchReports(PrintStream ps,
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

        // The selected fields replace the caller's array, so the loaded fields always match the
        // exported ones.
        Set<String> hsFields =
            selectFields(fields, getSupportedFields(),
                         BatchReport.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Written before loading; if the load throws, whatever was written is still flushed.
            writeXmlHeader(ps);

            BOIterator<BatchReport> boi;
            if (objIds != null)
                boi = BatchReport.load(session, fields, objIds);
            else
                boi = session.getGlobalObjectManager().loadBatchReports(fields,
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
