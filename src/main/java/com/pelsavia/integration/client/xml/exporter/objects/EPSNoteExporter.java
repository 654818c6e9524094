/*
 * Writes the notes attached to an EPS node as an XML document on a PrintStream. A criteria entry
 * point takes an EPS parent plus where and order strings, and an id entry point takes a non-empty
 * ObjectId array. Both call one private routine that checks the session and stream, picks the
 * fields, writes the header, loads and exports the notes, then closes the root. The stream is
 * flushed in a finally block, so partial output is pushed out even when an exception propagates.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so only subclasses are created.
 */
public abstract class EPSNoteExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected EPSNoteExporter(
            Session session,
            SpacingCache sc)
    {
        // Session and spacing cache go to the base class; the export routine reads the inherited
        // session field.
        super(session, sc);
    }

    /**
     * Loads the notes through the EPS parent. The instanceof test also rejects null, so a missing
     * parent gets this BusinessObjectException and not a NullPointerException later.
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

        // Passing null ids is what sends the routine down the parent branch; the cast is guarded
        // by the check above.
        exportEPSNotes(
                ps, null, (EPS)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports just the notes whose ids are listed.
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
        // An empty or null array is refused here, so the routine can treat any non-null id array
        // as the id branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Null parent, where clause and order are not read on the id branch.
        exportEPSNotes(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportEPSNotes(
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
        // Checked before the header is written, so invalid input produces no output at all.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                EPSNote.getDefaultXMLExportFields(),
                false, false);

        // The loaders take this array, so the notes come back with exactly the selected fields,
        // which hsFields then tells exportAll to write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The flush in finally runs on success and on any thrown exception, and does not catch it.
        try {
            // The header goes out before any note is loaded; if loading throws, the output keeps
            // the header but lacks the closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<EPSNote> boi;
    
            // Ids present: load by id through the session. Ids absent: the EPS parent loads its
            // notes with the caller's where clause and order.
            if (objIds != null)
                boi = EPSNote.load(
                    session, fields, objIds);
            else
                boi = parentEPS.loadEPSNotes(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Skipped when exportAll throws, since it sits after it in the same try block.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
