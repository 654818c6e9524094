package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export a list of
 * Resource Access objects.
 */
public abstract class ResourceAccessExporter extends BusinessObjectXmlExporter
{
    /**
     * Adds the specified formatter to this BusinessObjectXmlExporter.
     *
     * @param   session     The active <code>Session</code> object
     * @param   formatter   The <code>XMLFormatter</code> to use when
     *                      exporting data
     */
    protected ResourceAccessExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the ResourceAccess business objects to the specified stream according
     * to the parameters provided.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceAccess.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    @Override
    public void export(PrintStream ps, String[] fields, String sWhereClause,
                        String sOrderBy) throws ServerException,
                                                            NetworkException,
                                                            BusinessObjectException
    {
        exportResourceAccess(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports the ResourceAccess business objects to the specified stream according
     * to the parameters provided.
     * <p>
     * Each ResourceAccess in the list returned from loading the database is exported.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceAccess.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    private void exportResourceAccess(PrintStream ps, String[] fields,
                        String sWhereClause, String sOrderBy)
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // A missing session is rejected before anything is written to the stream.
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // Checked before the try block, because the finally clause flushes this stream and would
        // fail on null.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Null fields fall back to ResourceAccess.getWritableFields(). The false, false flags
        // match UserLicenseExporter and differ from the project and document exporters.
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                ResourceAccess.getWritableFields(),
                false, false);
                
        // The array form goes to the loader and the set form to writeObjects; both come from the
        // same resolved fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Once the root start is written, a failing load or write leaves the root unclosed,
        // although the stream is still flushed.
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            // Only the resolved fields are loaded, so writeObjects never asks for a field the
            // loader skipped.
            BOIterator<ResourceAccess> boi = session.getEnterpriseLoadManager().loadResourceAccess(fields,
                                                            sWhereClause, sOrderBy);

            // Process the ResourceAccess.
            writeObjects(ps, boi, 1, hsFields, null);

            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes the partial output even when an exception propagates.
            ps.flush();
        }
    }
}
