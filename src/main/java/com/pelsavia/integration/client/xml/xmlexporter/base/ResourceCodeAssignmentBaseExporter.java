package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * ResourceCodeAssignment exporter base class. Note that this class should not
 * be instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting resource code assignments, including importing 
 * objects from XML. 
 */
public abstract class ResourceCodeAssignmentBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * @param session the Session object
     */
    protected ResourceCodeAssignmentBaseExporter(Session session, 
                                                 SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Export all resource code assignments that meets the where-clause criteria.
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
        processExportResourceCodeAssignments(ps, fields, sWhereClause, sOrderBy);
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
    processExportResourceCodeAssignments(PrintStream ps,
                                         String[] fields,
                                         String sWhereClause,
                                         String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // validate the session, print stream and fields
        if (m_session == null)
        {
            // A null session is rejected before any output is written, so no header appears for a
            // call that cannot load anything.
            throw new IllegalArgumentException(
                        "Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException(
                        "PrintStream may not be null.");
        }

        // The field names are checked against the exporter's known fields and the writable fields
        // of the object; the resulting set is reused below both for loading and for deciding what
        // gets written.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceCodeAssignment.getWritableFields(),
                                              false,
                                              false);
        // The array handed to the load manager is rebuilt from the validated set, so only fields
        // that passed validation are requested from the server.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header goes out before the load call, so a failure while loading leaves a
            // partial document on the stream.
            writeHeader(ps);

            BOIterator<ResourceCodeAssignment> boi = 
                m_session.getEnterpriseLoadManager().loadResourceCodeAssignments(fields,
                                                   sWhereClause,
                                                   sOrderBy);
            // Nesting starts at spacing level 1, one step inside the root element written by the
            // header.
            exportBusinessObjectCollection(ps,
                                           boi,
                                           1,
                                           hsFields,
                                           null);
            // The root closing tag is written only when the whole collection was exported without
            // an exception.
            writeRootClosingTag(ps);
        }
        finally
        {
            // The stream is flushed even when an exception escapes, so whatever was written so far
            // reaches the output; the stream is never closed here because the caller owns it.
            ps.flush();
        }
    }
}
