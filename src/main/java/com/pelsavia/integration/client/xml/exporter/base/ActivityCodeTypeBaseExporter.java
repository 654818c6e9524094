package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter for ActivityCodeType objects. They are global, so they are loaded through the
 * session's global object manager rather than from a parent.
 */
public abstract class ActivityCodeTypeBaseExporter extends
        BusinessObjectExporter {
    /**
     * Constructor
     * 
     * @param session
     *            the session used to load the activity code type bos
     * 
     * @param sc
     *            the spacing cache
     */
    protected ActivityCodeTypeBaseExporter(Session session, SpacingCache sc) {
        super(session, sc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByWhereClause(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[],
     * java.lang.String, java.lang.String)
     */
    @Override
    public void exportByWhereClause(PrintStream ps, BusinessObject parent,
            String[] fields, String sWhereClause, String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException {
        // The parent argument is ignored, since code types are loaded globally; any value,
        // including null, is accepted.
        processExportActivityCodeTypes(ps, null, fields, sWhereClause, sOrderBy);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByObjectId(java.io.PrintStream, java.lang.String[],
     * com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public void exportByObjectId(PrintStream ps, String[] fields,
            ObjectId[] objIds) throws ServerException, NetworkException,
            BusinessObjectException {
        //
        // Validate parameters.
        //

        if ((objIds == null) || objIds.length == 0) {
            // An empty array is rejected because a null objIds is what selects the global load
            // path.
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        processExportActivityCodeTypes(ps, objIds, fields, null, null);
    }

    /**
     * Exports the activity code type BusinessObjects to the specified
     * PrintStream.
     * 
     * @param ps
     *            the PrintStream.
     * @param objIds
     *            an array of ObjectIds to search for.
     * @param fields
     *            the fields to export. May be null or empty.
     * @param sWhereClause
     *            the where clause. May be null or empty.
     * @param sOrderBy
     *            the order by clause. May be null or empty.
     * 
     * @throws NetworkException
     */
    private void processExportActivityCodeTypes(PrintStream ps,
            ObjectId[] objIds, String[] fields, String sWhereClause,
            String sOrderBy) throws ServerException, NetworkException,
            BusinessObjectException {
        //
        // Validate parameters.
        //

        if (m_session == null) {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null) {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The validated set replaces the fields array, so the loaded and exported fields match.
        Set<String> hsFields = validateFields(fields, getFieldsSet(),
                ActivityCodeType.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //
            // Export the ActivityCodeType BusinessObjects.
            //

            writeHeader(ps);

            BOIterator<ActivityCodeType> boi = null;

            if (objIds != null) {
                boi = ActivityCodeType.load(m_session, fields, objIds);
            } else {
                // The where and order clauses are passed through unchanged to the global load.
                boi = m_session.getGlobalObjectManager().loadActivityCodeTypes(
                        fields, sWhereClause, sOrderBy);
            }

            // Code types are written flat at spacing level 1.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        } finally {
            // Flushed even on failure; the root closing tag is written only when loading and
            // writing succeed.
            ps.flush();
        }
    }

}
