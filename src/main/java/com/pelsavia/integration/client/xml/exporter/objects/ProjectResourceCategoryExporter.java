/*
 * Exports project resource categories as an XML document on a PrintStream. Categories are global,
 * so the criteria entry point ignores its parent and loads through the session's global object
 * manager. The id entry point requires at least one ObjectId and loads by id. Both call one
 * private routine that checks the session and stream, selects fields, writes the header, exports
 * the loaded categories and closes the root, with a finally block that always flushes.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor; only a subclass can be created.
 */
public abstract class ProjectResourceCategoryExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected ProjectResourceCategoryExporter(
            Session session,
            SpacingCache sc)
    {
        // Session and spacing cache go to the base class; the inherited session is later checked
        // for null and used for loading.
        super(session, sc);
    }

    /**
     * The parent argument is never read, so any value, including null, is accepted; only
     * sWhereClause and sOrderBy shape the result.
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
        // Null ids make the routine load through the global object manager.
        exportProjectResourceCategories(
                ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports only the categories with the listed ids.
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
        // A null or empty array is rejected, so non-null ids in the routine always mean the id
        // branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Where clause and order are null because the id branch does not read them.
        exportProjectResourceCategories(ps, objIds, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportProjectResourceCategories(
            PrintStream ps,
            ObjectId[] objIds,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Both checks happen before the header, so a failure leaves the stream unwritten.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                ProjectResourceCategory.getDefaultXMLExportFields(),
                false, false);

        // The selected fields replace the caller's array before loading, so fetched categories
        // carry the same fields hsFields tells exportAll to write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Flushing in finally pushes out partial output even when an exception escapes.
        try {
            // Written before loading; if loading throws, the document has a header and no closing
            // root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<ProjectResourceCategory> boi;
    
            // Ids present: load by id. Ids absent: the session's global object manager loads every
            // category matching the where clause, in the given order.
            if (objIds != null)
                boi = ProjectResourceCategory.load(
                    session, fields, objIds);
            else
                boi = session.getGlobalObjectManager().loadProjectResourceCategories(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Skipped whenever exportAll or loading throws.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
