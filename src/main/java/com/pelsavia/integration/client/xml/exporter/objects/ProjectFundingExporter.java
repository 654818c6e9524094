/*
 * Exports the funding records of a project as an XML document on a PrintStream. The criteria entry
 * point insists on a Project parent, and the id entry point insists on at least one ObjectId. Both
 * feed one private routine that validates the session and stream, chooses the fields, writes the
 * header, loads the fundings by id or through the project, exports them with exportAll and closes
 * the root. A finally block flushes the stream whether or not the work succeeds.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor; a subclass must be created to use it.
 */
public abstract class ProjectFundingExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected ProjectFundingExporter(
            Session session,
            SpacingCache sc)
    {
        // Session and spacing cache are handed to the base class, and the inherited session field
        // is checked later in the export routine.
        super(session, sc);
    }

    /**
     * Loads fundings through the given project, filtered by sWhereClause and ordered by sOrderBy.
     * A null parent fails instanceof and is rejected with the same message as a parent of the
     * wrong type.
     */
    @Override
    public void exportByWhereClause(
            PrintStream ps,
            BusinessObject parent,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Validate parent is appropriate to support criteria.
        if ( ! (parent instanceof Project))
            throw new BusinessObjectException(
                    "Only Project objects may be specified as the parent.");

        // Null ids route the routine to the project branch; the cast is guarded by the instanceof
        // check.
        exportProjectFundings(
                ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports only the fundings named by the given ids.
     */
    @Override
    public void exportByObjectIds(
            PrintStream ps,
            String[] fields,
            ObjectId[] objIds)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Rejecting a null or zero-length array guarantees that non-null ids in the routine mean
        // the id branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Parent, where clause and order are null since the id branch does not use them.
        exportProjectFundings(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportProjectFundings(
            PrintStream ps,
            ObjectId[] objIds,
            Project parentProject,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Validated before the header is written, so a null session or stream leaves no partial
        // document.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                ProjectFunding.getDefaultXMLExportFields(),
                false, true);

        // The selected set replaces the caller's array, so what is fetched matches what hsFields
        // asks exportAll to write. selectFields gets true as its last flag here.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Whatever happens inside, finally flushes the stream; exceptions still propagate.
        try {
            // Written first; a later failure leaves the header without its closing root.
            writeXmlHeader(ps);

            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<ProjectFunding> boi;

            // Non-null ids load directly through the session; otherwise the project returns its
            // fundings for the given criteria.
            if (objIds != null)
                boi = ProjectFunding.load(
                    session, fields, objIds);
            else
                boi = parentProject.loadProjectFundings(
                    fields, sWhereClause, sOrderBy);

            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);

            // Reached only when loading and exporting finish without throwing.
            writeRootClose(ps);
         } finally {
            ps.flush();
        }
    }
}
