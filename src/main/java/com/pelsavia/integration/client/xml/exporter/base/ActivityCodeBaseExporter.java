package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter for ActivityCode objects. Codes are written as a hierarchy, so code values nest
 * under their parents in the output.
 */
public abstract class ActivityCodeBaseExporter extends BusinessObjectExporter {
    /**
     * Constructor
     * 
     * @param session
     *            the session used to load the activity code bos
     * @param sc
     *            the spacing cache
     */
    protected ActivityCodeBaseExporter(Session session, SpacingCache sc) {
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
        //
        // Ensure that the parent BusinessObject is valid.
        //

        if (!(parent instanceof ActivityCodeType)) {
            // Codes are loaded only through their ActivityCodeType, so no other parent is
            // accepted.
            throw new BusinessObjectException(
                    "Only ActivityCodeType objects may be specified as the parent.");
        }

        processExportActivityCodes(ps, null, (ActivityCodeType) parent, fields,
                sWhereClause, sOrderBy);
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
            // An empty array is rejected because a null objIds is what selects the code type load
            // path.
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        processExportActivityCodes(ps, objIds, null, fields, null, null);
    }

    /**
     * Exports the activity code BusinessObjects to the specified PrintStream.
     * 
     * @param ps
     *            the PrintStream.
     * @param objIds
     *            an array of ObjectIds to search for.
     * @param parentActivityCodeType
     *            the ActivityCodeType parent to search in.
     * @param fields
     *            the fields to export. May be null or empty.
     * @param sWhereClause
     *            the where clause. May be null or empty.
     * @param sOrderBy
     *            the order by clause. May be null or empty.
     * 
     * @throws NetworkException
     */
    private void processExportActivityCodes(PrintStream ps, ObjectId[] objIds,
            ActivityCodeType parentActivityCodeType, String[] fields,
            String sWhereClause, String sOrderBy) throws ServerException,
            NetworkException, BusinessObjectException {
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
                ActivityCode.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //
            // Export the ActivityCode BusinessObjects.
            //

            writeHeader(ps);

            BOIterator<ActivityCode> boi = null;

            if (objIds != null) {
                boi = ActivityCode.load(m_session, fields, objIds);
            } else {
                boi = parentActivityCodeType.loadAllActivityCodes(fields,
                        sWhereClause, sOrderBy);
            }

            // Unlike the other exporters here, this uses exportBusinessObjectHierarchy, so the
            // nesting comes from the code parent relationships rather than a flat list.
            exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        } finally {
            // Flushed even on failure; the root closing tag is written only when loading and
            // writing succeed.
            ps.flush();
        }
    }

}
