package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * ResourceCode exporter base class. Note that this class should not be
 * instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting resource code, including importing of objects 
 * from XML. 
 */
public abstract class ResourceCodeBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * @param session the Session object
     */
    protected ResourceCodeBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Export all resource codes that meet the where-clause criteria.
     * The xml is sent to an output stream.
     *
     * @param ps  the PrintStream object to which the xml is sent
     * @param fields  list of field names, such as 
     *                <code>{"Id", "Name", "ObjectId"}</code>
     * @param sWhereClause  field based criteria 
     * @param sOrderBy  field based sorting criteria
     *
     * @exception ServerException  if a server error was thrown
     * @exception NetworkException  if a network error was thrown
     * @exception BusinessObjectException  if a field could not be accessed
     */
    public void
    exportByWhereClause(PrintStream ps,
                        String[] fields,
                        String sWhereClause,
                        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        processExportResourceCodes(ps, fields, sWhereClause, sOrderBy);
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
    processExportResourceCodes(PrintStream ps,
                               String[] fields,
                               String sWhereClause,
                               String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // validate the session, print stream and fields
        if (m_session == null)
        {
            // The session and stream are checked before anything is written, so invalid calls
            // produce no output.
            throw new IllegalArgumentException(
                        "Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException(
                        "PrintStream may not be null.");
        }

        // The field names are checked against the exporter's known fields and the writable fields
        // of the resource code; the validated set decides both what is loaded and what is written.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceCode.getWritableFields(),
                                              false,
                                              false);
        // The array passed to the load manager is rebuilt from the validated set, so only accepted
        // fields are requested.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a load failure leaves a partial document
            // behind.
            writeHeader(ps);

            BOIterator<ResourceCode> boi = 
                m_session.getEnterpriseLoadManager().loadResourceCodes(fields,
                                                   sWhereClause,
                                                   sOrderBy);
            // Spacing level 1 places each object one step inside the root element.
            exportBusinessObjectCollection(ps,
                                           boi,
                                           1,
                                           hsFields,
                                           null);
            // The root closing tag is reached only when every object was exported without an
            // exception.
            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushing in finally pushes out partial output on failure as well; the caller keeps
            // ownership of the stream and it is not closed here.
            ps.flush();
        }
    }
}
