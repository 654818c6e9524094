/*
 * Exports the period actuals of resource assignments in a project as an XML document on a
 * PrintStream. The criteria entry point requires a Project parent, and the id entry point requires
 * at least one ObjectId. Both hand off to one private routine that checks the session and stream,
 * selects fields, writes the header, loads the records by id or through the project, exports them
 * and closes the root. A finally block flushes the stream on every exit.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so only a subclass can be instantiated.
 */
public abstract class ResourceAssignmentPeriodActualExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected ResourceAssignmentPeriodActualExporter(
            Session session,
            SpacingCache sc)
    {
        // Session and spacing cache go to the base class; the routine later checks the inherited
        // session for null.
        super(session, sc);
    }

    /**
     * Criteria path: records come from the project's loadAllResourceAssignmentPeriodActuals. A
     * null parent fails instanceof and gets the same BusinessObjectException as a wrong type.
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

        // Null ids select the project branch in the routine; the cast cannot fail after the check.
        exportResourceAssignmentPeriodActuals(
                ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports just the period actuals named by the ids.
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
        // A null or empty array never reaches the routine, so non-null ids there always mean the
        // id branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Parent, where clause and order are null since the id branch reads none of them.
        exportResourceAssignmentPeriodActuals(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportResourceAssignmentPeriodActuals(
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
        // Both checks happen before any output, so a failure leaves the stream as it was.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                ResourceAssignmentPeriodActual.getDefaultXMLExportFields(),
                false, true);

        // The narrowed array goes to the loaders so the fetched fields match hsFields.
        // selectFields receives true as its last flag in this exporter.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes partial output when something throws; the exception still
        // propagates.
        try {
            // Written before loading, so a load failure leaves the header without a closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<ResourceAssignmentPeriodActual> boi;
    
            // Ids present: load through the session by id. Ids absent: the project loads every
            // matching record, filtered and ordered by the caller's strings.
            if (objIds != null)
                boi = ResourceAssignmentPeriodActual.load(
                    session, fields, objIds);
            else
                boi = parentProject.loadAllResourceAssignmentPeriodActuals(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Reached only when exportAll completes without throwing.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
