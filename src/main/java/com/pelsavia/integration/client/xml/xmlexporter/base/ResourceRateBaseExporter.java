package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * ResourceRate exporter base class. Note that this class should not be
 * instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting ResourceRate, including importing of objects 
 * from XML. 
 */
public abstract class ResourceRateBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * 
     * @param session the Session object
     */
    protected ResourceRateBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Export all resourceRate that meets the where-clause criteria.
     * The xml is sent to an output stream.
     *
     * @param ps  the PrintStream object to which the xml is sent
     * @param fields  list of field names, such as 
     *                <code>{"Id", "Name", "ObjectId"}</code>
     * @param sWhereClause  field based criteria 
     * @param sOrderBy  field based sorting criteria
     *
     * @exception ServerException  if a server error is thrown
     * @exception NetworkException  if a network error is thrown
     * @exception BusinessObjectException  if a field could not be accessed
     */
    public void
    exportByWhereClause(PrintStream ps,
                        String[] fields,
                        String sWhereClause,
                        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        processExportResourceRates(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Common method to perform the task of exporting business objects based
     * on a where clause, by invoking the EnterpriseLoadManager, and passing
     * the results to the process method to create the XML.
     * 
     * @param ps the PrintStream to which the XML is written
     * @param fields the list of fields to include, or <code>null</code>
     *        to use all top level business object fields
     * @param sWhereClause the where clause or <code>null</code> to include
     *        all business objects.
     * @param sOrderBy order by clause or <code>null</code> to order
     *        by Id & ObjectId
     * 
     * @throws ServerException if a server error occurred
     * @throws NetworkException if there was a network error
     * @throws BusinessObjectException if there was a business object error
     */
    private void
    processExportResourceRates(PrintStream ps,
                               String[] fields,
                               String sWhereClause,
                               String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // validate the session, print stream and fields
        if (m_session == null)
        {
            // The session and stream are checked before any output is written.
            throw new IllegalArgumentException(
                        "Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException(
                        "PrintStream may not be null.");
        }

        // The field names are validated against the known fields and the writable fields of the
        // resource rate; the same set is used for loading and writing.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceRate.getWritableFields(),
                                              false,
                                              false);

        // The load request uses only the names that passed validation.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a failed load leaves a partial document.
            writeHeader(ps);

            BOIterator<ResourceRate> boi = 
                m_session.getEnterpriseLoadManager().loadResourceRates(fields,
                                                   sWhereClause,
                                                   sOrderBy);
            // Spacing level 1 nests each rate one step inside the root element.
            exportBusinessObjectCollection(ps,
                                           boi,
                                           1,
                                           hsFields,
                                           null);
            // The root element is closed only after a successful export.
            writeRootClosingTag(ps);
        }
        finally
        {
            // The flush happens on every exit path; the stream stays open for the caller.
            ps.flush();
        }
    }
}
