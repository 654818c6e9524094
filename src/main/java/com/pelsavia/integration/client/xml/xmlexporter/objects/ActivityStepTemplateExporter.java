/*
 * Exports activity step templates as XML to a caller-supplied PrintStream. The public export call
 * hands off to one private method. That method checks the session and stream, narrows the
 * requested fields, then writes a header, the loaded objects and a footer in that order. Field
 * resolution and all XML writing come from the inherited base exporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes out a list of ActivityStepTemplates in an XML format.
 */
public abstract class ActivityStepTemplateExporter extends BusinessObjectXmlExporter
{
    /**
     * Constructs an exporter for the given session.
     *
     * @param session the session
     * @param sc the formatter used to write the data
     */
    protected ActivityStepTemplateExporter(Session session,
                                           XMLFormatter sc)
    {
        super(session, sc);
    }

    @Override
	public void export(PrintStream ps,
            String[] saFields,
            String sWhereClause,
            String sOrderBy)
        throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Passes the arguments through unchanged; every check and write happens in the private
        // method.
        exportActivityStepTemplates(ps, saFields, sWhereClause, sOrderBy);
    }

    private void exportActivityStepTemplates(PrintStream ps,
                                             String[] saFields,
                                             String sWhereClause,
                                             String sOrderBy)
        throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Both null checks run before anything is written, so a missing session or stream leaves
        // the output untouched.
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = resolveFields(saFields, getSupportedFields(), ActivityStepTemplate.getWritableFields(), false, false);
        // The loader receives the resolved names instead of the caller's array, so loading and
        // writing share one field set; for example, a set of three names becomes a three-element
        // array.
        saFields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header goes out before the load call, so a failing load leaves a header with no
            // footer.
            writeXmlHeader(ps);
            BOIterator<ActivityStepTemplate> boi =
                session.getEnterpriseLoadManager().loadActivityStepTemplates(saFields, sWhereClause, sOrderBy);
            writeObjects(ps, boi, 1, hsFields, null);
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes on success and on failure alike; the stream is not closed and stays with the
            // caller.
            ps.flush();
        }
    }

}
