/*
 * Exports the budget change logs of an EPS node as one XML document on a PrintStream. Both public
 * entry points lead into one private routine. The criteria path needs an EPS parent and loads
 * through it; the id path needs a non-empty id array and loads by id through the session. The
 * routine settles the field set, writes the XML header, streams each loaded record through
 * exportAll, closes the root and flushes the stream even when a step throws. The inherited session
 * must be non-null by the time either path runs.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so only a subclass can be instantiated.
 */
public abstract class EPSBudgetChangeLogExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected EPSBudgetChangeLogExporter(
            Session session,
            SpacingCache sc)
    {
        // Both values go to the base class; the export routine later reads the inherited session
        // field and rejects a null one.
        super(session, sc);
    }

    /**
     * Criteria path: exports the change logs reached through the given EPS, with sWhereClause and
     * sOrderBy passed to the loader unchanged. A null parent also fails the instanceof test, so it
     * gets the same BusinessObjectException.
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
        if ( ! (parent instanceof EPS))
            throw new BusinessObjectException(
                    "Only EPS objects may be specified as the parent.");

        // Null ids make the routine below take the criteria branch; after the check above the cast
        // to EPS cannot fail.
        exportEPSBudgetChangeLogs(
                ps, null, (EPS)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Id path: exports only the change logs whose ids are given.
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
        // Rejecting null and empty arrays here means a non-null id array in the routine always
        // picks the id branch; a zero-length array never reaches loading.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // The where clause, order and parent are null because the id branch reads none of them.
        exportEPSBudgetChangeLogs(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportEPSBudgetChangeLogs(
            PrintStream ps,
            ObjectId[] objIds,
            EPS parentEPS,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Both checks run before anything is written, so a failure here leaves the stream
        // untouched.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                EPSBudgetChangeLog.getDefaultXMLExportFields(),
                false, false);

        // The loader gets the selected fields, not the caller's array, so the fetched records
        // carry the same fields that exportAll is told to write through hsFields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes whatever already reached the stream even when loading or writing
        // throws, and the exception still reaches the caller.
        try {
            // The header is written before loading, so a load failure leaves a header with no
            // closing root in the output.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<EPSBudgetChangeLog> boi;
    
            // Non-null ids load by id through the session; otherwise the EPS that the criteria
            // path checked supplies the records, filtered and ordered by the caller's strings.
            if (objIds != null)
                boi = EPSBudgetChangeLog.load(
                    session, fields, objIds);
            else
                boi = parentEPS.loadEPSBudgetChangeLogs(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Runs only when exportAll returns normally; any exception skips the closing tag.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
