package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter for ActivityCodeAssignment objects. They are loaded by ObjectId or from a parent
 * Project, and written as a flat collection between the header and the root closing tag.
 */
public abstract class ActivityCodeAssignmentBaseExporter extends
        BusinessObjectExporter {
    /**
     * Constructor
     * 
     * @param session
     *            the session used to load the activity code assignment bos
     * 
     * @param sc
     *            the spacing cache
     */
    protected ActivityCodeAssignmentBaseExporter(Session session, SpacingCache sc) {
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

        if (!(parent instanceof Project)) {
            // Assignments can be queried only through a Project, so any other parent is rejected
            // before anything is written.
            throw new BusinessObjectException(
                    "Only Project objects may be specified as the parent.");
        }

        processExportActivityCodeAssignments(ps, null, (Project) parent,
                fields, sWhereClause, sOrderBy);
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
            // An empty array is rejected here because a null objIds is what selects the project
            // load path.
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        processExportActivityCodeAssignments(ps, objIds, null, fields, null,
                null);
    }

    /**
     * Exports the activity code assignment BusinessObjects to the specified
     * PrintStream.
     * 
     * @param ps
     *            the PrintStream.
     * @param objIds
     *            an array of ObjectIds to search for.
     * @param parentProject
     *            the Project parent to search in.
     * @param fields
     *            the fields to export. May be null or empty.
     * @param sWhereClause
     *            the where clause. May be null or empty.
     * @param sOrderBy
     *            the order by clause. May be null or empty.
     * 
     * @throws NetworkException
     */
    private void processExportActivityCodeAssignments(PrintStream ps,
            ObjectId[] objIds, Project parentProject, String[] fields,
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

        // Both flags are false here, unlike the activity exporter. The validated set also replaces
        // the fields array so the load requests exactly the exported fields.
        Set<String> hsFields = validateFields(fields, getFieldsSet(),
                ActivityCodeAssignment.getDefaultXMLExportFields(), false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {
            //
            // Export the ActivityCodeAssignment BusinessObjects.
            //

            writeHeader(ps);

            BOIterator<ActivityCodeAssignment> boi = null;

            if (objIds != null) {
                boi = ActivityCodeAssignment.load(m_session, fields, objIds);
            } else {
                boi = parentProject.loadAllActivityCodeAssignments(fields,
                        sWhereClause, sOrderBy);
            }

            // Assignments are written flat at spacing level 1, with no child exporter.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        } finally {
            // Flushed even on failure; the root closing tag is written only when loading and
            // writing succeed.
            ps.flush();
        }
    }

}
