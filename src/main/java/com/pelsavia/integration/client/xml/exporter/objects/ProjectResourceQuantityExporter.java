/*
 * Exports the quantity records of a project resource as an XML document on a PrintStream. The
 * criteria entry point demands a ProjectResource parent, and the id entry point demands at least
 * one ObjectId. Both lead to one private routine that validates the session and stream, selects
 * the fields, writes the header, loads the quantities by id or through the parent, exports them
 * and closes the root. The stream is flushed in a finally block, so it is flushed on failure as
 * well as on success.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so it is used only through subclasses.
 */
public abstract class ProjectResourceQuantityExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected ProjectResourceQuantityExporter(
            Session session,
            SpacingCache sc)
    {
        // Both values go to the base class; the export routine reads the inherited session field
        // and rejects null.
        super(session, sc);
    }

    /**
     * Criteria path: the quantities come from the given ProjectResource. A null parent fails
     * instanceof, so it raises this BusinessObjectException instead of failing during loading.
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
        if ( ! (parent instanceof ProjectResource))
            throw new BusinessObjectException(
                    "Only ProjectResource objects may be specified as the parent.");

        // Null ids send the routine to the parent branch; the cast is guarded by the check above.
        exportProjectResourceQuantities(
                ps, null, (ProjectResource)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports only the quantities whose ids are given.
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
        // Because null and empty arrays stop here, the routine can treat any non-null id array as
        // the id branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Parent, where clause and order are unused on the id branch and are passed as null.
        exportProjectResourceQuantities(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportProjectResourceQuantities(
            PrintStream ps,
            ObjectId[] objIds,
            ProjectResource parentProjectResource,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Checked before writing starts, so invalid input produces no output.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                ProjectResourceQuantity.getDefaultXMLExportFields(),
                false, false);

        // Loading uses this selected array, not the caller's, so fetched fields match the ones
        // hsFields tells exportAll to write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes whatever was written even if an exception is thrown, and does not
        // swallow it.
        try {
            // The header precedes loading; a load failure leaves it without a closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<ProjectResourceQuantity> boi;
    
            // Non-null ids load through the session; otherwise the ProjectResource parent loads
            // its quantities by the where clause and order.
            if (objIds != null)
                boi = ProjectResourceQuantity.load(
                    session, fields, objIds);
            else
                boi = parentProjectResource.loadProjectResourceQuantities(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Runs only after exportAll returns normally.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
