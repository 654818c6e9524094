/*
 * Writes ActivityStepTemplate records that match a caller's where clause and sort order to a
 * PrintStream as an XML document. The public method hands off to a private routine. That routine
 * checks its inputs and narrows the requested fields through validateFields, using the exporter's
 * field set and the type's writable fields. It then writes the header, streams each loaded object
 * through exportBusinessObjectCollection, and closes the root element. The stream is flushed
 * whether or not a step throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 Abstract base class for exporting ActivityStepTemplate objects.
*/
public abstract class ActivityStepTemplateBaseExporter 
    extends BusinessObjectExporter
{
    /**
     Constructs a new ActivityStepTemplateBaseExporter onto a given Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected ActivityStepTemplateBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    public void exportByWhereClause(    
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        processExportActivityStepTemplates(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportActivityStepTemplates(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        // The session is checked at export time, not in the constructor, so an exporter built on a
        // null session fails only when first used.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        Set<String> hsFields = validateFields(
            fields,
            this.getFieldsSet(),
            ActivityStepTemplate.getWritableFields(),
            false,
            false
            );

        // The load request takes its names from the set returned by validateFields, not from the
        // caller's array, and in that set's iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading starts, so if the load or export throws, the
            // output keeps the header but has no root closing tag.
            writeHeader(ps);

            BOIterator<ActivityStepTemplate> boi
                = m_session.getEnterpriseLoadManager().loadActivityStepTemplates(
                    fields,
                    sWhereClause,
                    sOrderBy
                    );

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushing in finally pushes whatever was written to the stream even when an exception
            // escapes.
            ps.flush();
        }
    }
}
