package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Extends {@link AbstractXMLExporter} to add functionality for exporting
 * {@link com.pelsavia.integration.client.bo.object.BaselineType} objects to
 * XML.
 */
public abstract class BaselineTypeExporter extends AbstractXMLExporter
{
    /**
     * Abstract base for BaselineType export; subclasses supply the supported fields and the
     * writing of each object.
     */
    protected BaselineTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.BaselineType} objects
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
     *            {@link com.pelsavia.integration.client.bo.object.BaselineType}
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
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The parent is not used, and the null ObjectId array makes exportBaselineTypes load
        // through the where clause.
        exportBaselineTypes(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Used to export multiple
     * {@link com.pelsavia.integration.client.bo.object.BaselineType} objects
     * to an XML file. For more information, see
     * {@link com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter#exportByObjectIds(PrintStream, String[], com.pelsavia.common.value.ObjectId[])}.
     * 
     * @param ps
     *            The PrintStream to which to write the exported data.
     * @param fields
     *            One or more names of fields/properties to export.
     * @param objIds
     *            The {@link com.pelsavia.common.value.ObjectId}s of the
     *            {@link com.pelsavia.integration.client.bo.object.BaselineType}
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
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Rejects an empty array here, because a null array further down would mean "load by where
        // clause" rather than "load nothing".
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");

        exportBaselineTypes(ps, objIds, fields, null, null);
    }

    // Exports Baseline Types.
    private void exportBaselineTypes(PrintStream ps,
            ObjectId[] objIds,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");
        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Caller fields are checked against the supported set, and the defaults are used as the
        // fallback; the array is then rebuilt from the result, so the load and the export use the
        // same fields.
        Set<String> hsFields = selectFields(fields,
                getSupportedFields(),
                BaselineType.getDefaultXMLExportFields(),
                false,
                false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a failed load leaves a partial document;
            // the finally block still flushes it.
            writeXmlHeader(ps);

            BOIterator<BaselineType> boi;
            if (objIds != null)
                boi = BaselineType.load(session, fields, objIds);
            else
                boi = session.getGlobalObjectManager().loadBaselineTypes(
                        fields, sWhereClause, sOrderBy);

            // Objects start at spacing level 1, inside the root element.
            exportAll(ps, boi, 1, hsFields, null);
            writeRootClose(ps);
        }
        finally
        {
            ps.flush();
        }
    }
}
