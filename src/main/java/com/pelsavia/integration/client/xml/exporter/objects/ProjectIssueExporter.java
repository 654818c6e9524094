/*
 * Exports the issues of a project as an XML document on a PrintStream, with user-defined field
 * values as each issue's child content. The criteria entry point requires a Project parent and the
 * id entry point requires at least one ObjectId. Both delegate to one private routine that checks
 * the session and stream, selects fields, writes the header, loads issues by id or through the
 * project, exports them and closes the root, flushing in a finally block. During exportAll the
 * base class is expected to call the writeChildFields override for each issue.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so it is only instantiated through a subclass.
 */
public abstract class ProjectIssueExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected ProjectIssueExporter(
            Session session,
            SpacingCache sc)
    {
        // Passes session and spacing cache to the base class; the routine checks the inherited
        // session field.
        super(session, sc);
    }

    /**
     * Criteria path through a Project parent. A null parent fails instanceof too, so it gets the
     * BusinessObjectException and not a NullPointerException at load time.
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

        // Null ids steer the routine to the project branch; the preceding check keeps the cast
        // from failing.
        exportProjectIssues(
                ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports exactly the issues whose ids are supplied.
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
        // Null and empty arrays are refused, so a non-null id array in the routine always means
        // the id branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // The parent and criteria are null because the id branch ignores them.
        exportProjectIssues(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportProjectIssues(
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
        // Checked before output begins, so bad input writes nothing.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                ProjectIssue.getDefaultXMLExportFields(),
                false, true);

        // The loaders receive this narrowed array, keeping the fetched fields in step with
        // hsFields. selectFields is called with true as its last flag.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes partial output on failure but lets the exception through.
        try {
            // Comes before loading, so a load failure leaves a header with no closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<ProjectIssue> boi;
    
            // With ids, issues load through the session; without, the project's
            // loadAllProjectIssues applies the caller's where clause and order.
            if (objIds != null)
                boi = ProjectIssue.load(
                    session, fields, objIds);
            else
                boi = parentProject.loadAllProjectIssues(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Only reached if every issue was exported without an exception.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
    
    /**
     * Child content of an issue consists only of its user-defined field values; hsFields is not
     * consulted, so the selected fields do not limit what is written here.
     */
    @Override
    protected void writeChildFields(
            PrintStream ps,
            BusinessObject bo,
            Set<String> hsFields,
            int iSpacingMultiple)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The spacing multiple is passed through unchanged, so the values nest at whatever depth
        // the caller chose.
        writeUdfValues(ps, bo, iSpacingMultiple);
    }
}
