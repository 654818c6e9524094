/*
 * Exports WBS milestones that match a where clause as XML to a print stream. The public entry
 * point hands off to a private routine. That routine checks the session and the stream and narrows
 * the requested fields with validateFields against getFieldsSet and the milestone's writable
 * fields. It then loads the matching milestones through the session's enterprise load manager and
 * writes the header, the objects and the root closing tag in that order. The stream is flushed in
 * a finally block, so output written before an exception still reaches the stream.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class WBSMilestoneBaseExporter extends BusinessObjectExporter
{
    protected WBSMilestoneBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    public void exportByWhereClause(PrintStream ps, String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        processExportWBSMilestones(ps, fields, sWhereClause, sOrderBy);
    }

    private void
    processExportWBSMilestones(PrintStream ps, String[] fields,
                               String sWhereClause,
                               String sOrderBy)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        // The session is checked before the stream, so when both are null the session error is the
        // one reported.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        else if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The validated set, not the caller's array, decides which fields are both loaded and
        // written.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), WBSMilestone.getWritableFields(), false, false);
        
        // The set is turned back into an array because the load call takes an array, so the server
        // is asked only for validated fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so if the load throws, the stream keeps a
            // header without a closing tag, and the finally block still flushes it.
            writeHeader(ps);
            
            BOIterator<WBSMilestone> boi =
                m_session.getEnterpriseLoadManager().loadWBSMilestones(fields,
                                                                       sWhereClause,
                                                                       sOrderBy);

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }
}
