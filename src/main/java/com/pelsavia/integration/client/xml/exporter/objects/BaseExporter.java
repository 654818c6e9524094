/*
 * Writes resource assignments as an XML document, selected either by ObjectIds or as children of a
 * Project or a Resource, and optionally loaded with live spread data over a timescale. The four
 * public entry points check the ids, the spread fields and the parent type, then call
 * exportResourceAssignments. That method picks one of six loaders from two facts: which of ids,
 * project or resource is set, and whether spreadFields is null. The loaded iterator goes to the
 * inherited exportAll. The writeChildFields override writes each assignment's writeUdfValues
 * output, then its spread, then its resource request, and carries on when the spread is
 * unavailable or the request is not loaded.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * Class used to export ResourceAssignment objects in XML format.
 * 
 */
public abstract class BaseExporter extends AbstractXMLExporter {

    /**
     * Creates a new instance.
     *
     * @param session the Session object to use
     */
    protected BaseExporter(Session session, SpacingCache sc) {

        super(session,sc);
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

        // A null parent fails both instanceof tests and reaches the exception. The spread
        // arguments are passed as null and false, so only the plain loaders can be chosen.
        if (parent instanceof Project) {

            exportResourceAssignments(ps, null, (Project) parent, null, fields,
                sWhereClause, sOrderBy, null, null, null, null, false);
        } else if (parent instanceof Resource) {

            exportResourceAssignments(ps, null, null, (Resource) parent, fields,
                sWhereClause, sOrderBy, null, null, null, null, false);
        } else {

          throw new BusinessObjectException(
              "Only Project or Resource objects may be specified as the parent.");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
     * #exportByWhereClauseWithSpreads(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[],
     * java.lang.String, java.lang.String, java.lang.String[],
     * com.pelsavia.integration.client.bo.enm.SpreadPeriodType, java.util.Date,
     * java.util.Date, boolean)
     */
    @Override
    public void exportByWhereClauseWithSpreads(PrintStream ps,
        BusinessObject parent, String[] fields, String sWhereClause,
        String sOrderBy, String[] spreadFields,
        SpreadPeriodType spreadPeriodType, Date dtSpreadTimescaleStart,
        Date dtSpreadTimescaleFinish, boolean bAddRemainingSpreads)
        throws ServerException, NetworkException, BusinessObjectException {

        // Spread fields are checked before the parent type, so a bad parent combined with empty
        // spread fields reports the spread-field error.
        if ((spreadFields == null) || (spreadFields.length == 0)) {
            throw new BusinessObjectException(
                "At least one spread field must be specified.");
        }

        if (parent instanceof Project) {

            // spreadFields is non-null here, which makes exportResourceAssignments choose the
            // WithLiveSpread loaders; bAddRemainingSpreads is passed on as the bIncludeCumulative
            // parameter.
            exportResourceAssignments(ps, null, (Project) parent, null, fields,
                sWhereClause, sOrderBy, spreadFields, spreadPeriodType,
                dtSpreadTimescaleStart, dtSpreadTimescaleFinish,
                bAddRemainingSpreads);
        } else if (parent instanceof Resource) {

            exportResourceAssignments(ps, null, null, (Resource) parent, fields,
                sWhereClause, sOrderBy, spreadFields, spreadPeriodType,
                dtSpreadTimescaleStart, dtSpreadTimescaleFinish,
                bAddRemainingSpreads);
        } else {

          throw new BusinessObjectException(
              "Only Project or Resource objects may be specified as the parent.");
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

        // Only the ids are checked; spreadFields is then passed as null, so loading goes through
        // ResourceAssignment.load.
        if ((objIds == null) || (objIds.length == 0)) {

            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        exportResourceAssignments(ps, objIds, null, null, fields, null, null,
            null, null, null, null, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
     * #exportByObjectIdsWithSpreads(java.io.PrintStream, java.lang.String[],
     * com.pelsavia.common.value.ObjectId[], java.lang.String[],
     * com.pelsavia.integration.client.bo.enm.SpreadPeriodType, java.util.Date,
     * java.util.Date, boolean)
     */
    @Override
    public void exportByObjectIdsWithSpreads(PrintStream ps, String[] fields,
        ObjectId[] objIds, String[] spreadFields,
        SpreadPeriodType spreadPeriodType, Date dtSpreadTimescaleStart,
        Date dtSpreadTimescaleFinish, boolean bAddRemainingSpreads)
        throws ServerException, NetworkException, BusinessObjectException {

        // Ids are checked before spread fields, so when both are empty the ObjectId error is the
        // one reported.
        if ((objIds == null) || (objIds.length == 0)) {

            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");
        }

        if ((spreadFields == null) || (spreadFields.length == 0)) {

            throw new BusinessObjectException(
                    "At least one spread field must be specified.");
        }

        // For example, two ids and one spread field lead to ResourceAssignment.loadWithLiveSpread
        // over those two ids, with the period type, both dates and the flag passed through
        // unchanged.
        exportResourceAssignments(ps, objIds, null, null, fields, null, null,
            spreadFields, spreadPeriodType, dtSpreadTimescaleStart,
            dtSpreadTimescaleFinish, bAddRemainingSpreads);
    }

    /**
     * Exports the resource assignments.
     * <p/>
     * One of <code>objIds</code>, <code>parentProject</code>, and
     * <code>parentResource</code> must be non-<code>null</code>.
     *
     * @param objIds the <code>ObjectId</code>s to load
     * @param parentProject the <code>Project</code> parent
     * @param parentResource the <code>Resource</code> parent
     * @param fields field name strings
     * @param sWhereClause where clause
     * @param sOrderBy order by clause
     * @param spreadFields spread fields
     * @param spreadPeriodType the period type used to spread
     * @param dtSpreadTimescaleStart the first date in the spread timescale
     * @param dtSpreadTimescaleFinish the last date in the spread timescale
     * @param bIncludeCumulative {@code true} to include cumulative spreads
     * @throws IllegalArgumentException if the session or printstream are
     * {@code null}
     * @throws ServerException if a server-side error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if any other error occurs
     */
    private void exportResourceAssignments(PrintStream ps, ObjectId[] objIds,
        Project parentProject, Resource parentResource, String[] fields,
        String sWhereClause, String sOrderBy, String[] spreadFields,
        SpreadPeriodType spreadPeriodType, Date dtSpreadTimescaleStart,
        Date dtSpreadTimescaleFinish, boolean bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException {

        // Session and stream are checked before any field work or output, so these failures leave
        // the stream untouched.
        if (session == null) {
            throw new IllegalArgumentException("Session may not be null.");

        }
        if (ps == null) {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Resolves the requested fields using ResourceAssignment's default export fields; the Set
        // goes to exportAll and the array copy below goes to the loaders.
        Set<String> hsFields = selectFields(fields, getSupportedFields(),
            ResourceAssignment.getDefaultXMLExportFields(), false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        try {

            // The header is written before loading, so a load failure leaves a header with no
            // closing root, which the finally still flushes.
            writeXmlHeader(ps);

            BOIterator<ResourceAssignment> boi;
            // Branch order sets precedence: ids first, then project, then resource. Within each
            // branch, a null spreadFields picks the plain loader, and the period type, dates and
            // flag are then not used.
            if (objIds != null) {

                if (spreadFields == null) {

                    boi = ResourceAssignment.load( session, fields, objIds);
                } else {

                    boi = ResourceAssignment.loadWithLiveSpread(session, fields, objIds,
                        spreadFields, spreadPeriodType, dtSpreadTimescaleStart,
                        dtSpreadTimescaleFinish, bIncludeCumulative);
                }
            } else if (parentProject != null) {

                if (spreadFields == null) {

                    boi = parentProject.loadAllResourceAssignments(fields,
                        sWhereClause, sOrderBy);
                } else {

                    boi = parentProject.loadAllResourceAssignmentsWithLiveSpread(
                        fields, sWhereClause, sOrderBy, spreadFields,
                        spreadPeriodType, dtSpreadTimescaleStart,
                        dtSpreadTimescaleFinish, bIncludeCumulative);
                }
            } else {

                // Reached only when ids and project are both null, so callers must supply a
                // Resource for this branch.
                if (spreadFields == null) {

                    boi = parentResource.loadResourceAssignments(fields,
                        sWhereClause, sOrderBy);
                } else {

                    boi = parentResource.loadResourceAssignmentsWithLiveSpread(
                        fields, sWhereClause, sOrderBy, spreadFields,
                        spreadPeriodType, dtSpreadTimescaleStart,
                        dtSpreadTimescaleFinish, bIncludeCumulative);
                }
            }

            // Receives the same field set that was resolved for loading; the root is closed only
            // if every assignment exported without an exception.
            exportAll(ps, boi, 1, hsFields, null);
            writeRootClose(ps);
        }


        finally {

            // Flushes on both success and failure so that partial output reaches the stream; the
            // stream is not closed here.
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
        Set<String> hsFields, int iSpacingMultiple) throws ServerException, NetworkException,
        BusinessObjectException {

        // Every object handed here must be a ResourceAssignment; any other type raises
        // ClassCastException before anything is written.
        final ResourceAssignment resourceAssignment = (ResourceAssignment) bo;

        // Output order for each assignment: the writeUdfValues output, then the spread, then the
        // ResourceRequest element.
        writeUdfValues(ps, bo, iSpacingMultiple);
        exportSpread(ps, resourceAssignment, hsFields, iSpacingMultiple);

        try {

            // There are three outcomes: a loaded null request writes a nil ResourceRequest
            // element, a loaded request writes its content, and FieldNotLoadedException writes
            // nothing. This keeps "absent" and "not loaded" distinct in the output.
            final ResourceRequest resourceRequest = resourceAssignment.getResourceRequest();
            if (resourceRequest == null) {

                // The nil element uses the same spacing multiple as the other child content of the
                // assignment.
                final String sPadding = padding(iSpacingMultiple);
                writeNilElement(ps, sPadding, "ResourceRequest", lineSeparator);
            } else {

                writeResourceRequest(ps, resourceRequest, iSpacingMultiple);
            }
        } catch (FieldNotLoadedException e) {

            // resource request not loaded: no tag is written
        }
    }

    /**
     * Writes the resource assignment spread.
     * @param ps the PrintStream to write to
     * @param resourceAssignment the ResourceAssignment to export
     * @param hsFields the field name strings
     * @param iSpacingMultiple spacing multiple
     */
    private void exportSpread(PrintStream ps, ResourceAssignment resourceAssignment,
        Set<String> hsFields, int iSpacingMultiple) throws ServerException, NetworkException,
                BusinessObjectException {

        try {

            // Calls the inherited three-argument exportSpread. Any BusinessObjectException from
            // reading or writing the spread is swallowed, so the resource request is still written
            // afterwards.
            exportSpread(ps,resourceAssignment.getResourceAssignmentSpread(), iSpacingMultiple);
        } catch (BusinessObjectException e) {

            // spread not available: skipped
        }
    }

    /**
     * Returns the BOHelper for ResourceAssignment.
     */
    protected ResourceAssignmentHelper getResourceAssignmentHelper() {
        // Looks up the helper registered for ResourceAssignment in BOHelperMap; the cast fails if
        // a helper of another type is registered there.
        return (ResourceAssignmentHelper) BOHelperMap.getBOHelper(ResourceAssignment.class);
    }
}
