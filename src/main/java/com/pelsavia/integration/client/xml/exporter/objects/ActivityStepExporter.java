/*
 * Writes activity steps as an XML document to a PrintStream, chosen either by their ObjectIds or
 * as the steps of a parent Project filtered by a where clause and order. Both public entry points
 * check their input and then call one private routine. That routine resolves the field set, writes
 * the header, loads the steps through a BOIterator, passes them to the inherited exportAll and
 * closes the root. The writeChildFields override adds only the writeUdfValues output for each
 * step.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Class used to export activity step objects in XML format.
 */
public abstract class ActivityStepExporter extends AbstractXMLExporter {

    /**
     * Creates a new instance.
     * 
     * @param session
     *          the Session object to use
     */
    protected ActivityStepExporter(Session session, SpacingCache sc) {

        super(session, sc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
     * #exportByWhereClause(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[],
     * java.lang.String, java.lang.String)
     */
    @Override
    public void exportByWhereClause(PrintStream ps, BusinessObject parent,
            String[] fields, String sWhereClause, String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException {

        // A null parent fails instanceof, so it is rejected here along with any non-Project
        // parent, before anything is written to the stream.
        if (parent instanceof Project) {

            exportActivitySteps(ps, null, (Project) parent, fields,
                    sWhereClause, sOrderBy);
        } else {

            throw new BusinessObjectException(
                    "Only Project objects may be specified as the parent.");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
     * #exportByObjectIds(java.io.PrintStream, java.lang.String[],
     * com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public void exportByObjectIds(PrintStream ps, String[] fields,
            ObjectId[] objIds) throws ServerException, NetworkException,
            BusinessObjectException {

        // An empty or null array is rejected before any output, so the private routine always
        // receives either ids or a Project.
        if ((objIds == null) || (objIds.length == 0)) {

            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        // The non-null objIds selects the load-by-id branch; the project, where clause and order
        // are all null.
        exportActivitySteps(ps, objIds, null, fields, null, null);
    }

    private void exportActivitySteps(PrintStream ps, ObjectId[] objIds,
            Project parentProject, String[] fields, String sWhereClause,
            String sOrderBy) throws ServerException, NetworkException,
            BusinessObjectException {

        // Session and stream are checked before field selection, so an IllegalArgumentException
        // leaves the stream untouched.
        if (session == null) {
            throw new IllegalArgumentException("Session may not be null.");

        }

        if (ps == null) {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Resolves the requested fields against the supported ones, using ActivityStep's default
        // export fields; the same Set is later passed to exportAll.
        Set<String> hsFields = selectFields(fields, getSupportedFields(),
                ActivityStep.getDefaultXMLExportFields(), false, true);

        // The loaders take a String array, so the resolved Set is copied into one.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {

            // The header is written before loading, so a load failure leaves a header without a
            // closing root; the finally still flushes what was written.
            writeXmlHeader(ps);

            BOIterator<ActivityStep> boi;
            // ObjectIds take precedence; the where clause and order apply only on the Project
            // branch.
            if (objIds != null) {

                boi = ActivityStep.load(session, fields, objIds);
            } else {

                boi = parentProject.loadAllActivitySteps(fields, sWhereClause,
                        sOrderBy);
            }

            exportAll(ps, boi, 1, hsFields, null);

            writeRootClose(ps);
        } finally {

            // Runs on success and on failure, so partial output reaches the stream; the stream is
            // flushed but not closed here.
            ps.flush();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
     * #writeChildFields(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, int)
     */
    @Override
    protected void writeChildFields(PrintStream ps, BusinessObject bo,
            Set<String> hsFields, int iSpacingMultiple) throws ServerException,
                    NetworkException, BusinessObjectException {

        // Only the writeUdfValues output is added below each step, at the given spacing multiple.
        writeUdfValues(ps, bo, iSpacingMultiple);
    }
}
