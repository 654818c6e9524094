package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Role exporter base class. Note that this class should not be
 * instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting Role, including importing of objects
 * from XML. 
 */
public abstract class RoleBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * 
     * @param session Session object
     */
    protected RoleBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Export all roles that meet the where-clause criteria.
     * The xml is sent to an output stream.
     *
     * @param ps  the PrintStream object to which the xml is sent
     * @param fields  list of field names, such as 
     *                <code>{"Id", "Name", "ObjectId"}</code>
     * @param sWhereClause  field based criteria 
     * @param sOrderBy  field based sorting criteria
     *
     * @exception ServerException  if a server error occurred
     * @exception NetworkException  if a network error occurred
     * @exception BusinessObjectException  if a field could not be accessed
     */
    public void
    exportByWhereClause(PrintStream ps,
                        String[] fields,
                        String sWhereClause,
                        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        processExportRoles(ps, fields, sWhereClause, sOrderBy);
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
    processExportRoles(PrintStream ps,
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
        // role; the same set is used for loading and writing.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              Role.getWritableFields(),
                                              false,
                                              false);

        // The load request uses only the names that passed validation.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a failed load leaves a partial document.
            writeHeader(ps);

            BOIterator<Role> boi = 
                m_session.getEnterpriseLoadManager().loadRoles(fields,
                                                       sWhereClause,
                                                       sOrderBy);
            // Spacing level 1 nests each role one step inside the root; spreads are added through
            // exportSpecialFields.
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

   /**
     * Exports the "special" fields for this business object.
     * Called in addition to the writing of the attributes which is handled
     * in BusinessObjectExporter.
     * 
     * @param ps the PrintStream to which the xml is written
     * @param bo the business object to be exported
     * @param hsFields set of fields to export
     * @param iSpacingMultiple initial spacing
     *
     * @throws ServerException if a server error occurred
     * @throws NetworkException if there was a network error
     * @throws BusinessObjectException if there was a data access error
     */
    protected void 
    exportSpecialFields(PrintStream ps, 
                        BusinessObject bo, 
                        Set<String> hsFields,
                        int iSpacingMultiple)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The spreads are written regardless of the given field set, which is passed along but not
        // checked.
        exportProjectRoleSpreadField(ps, 
                                     (Role)bo, 
                                     hsFields, 
                                     iSpacingMultiple);
    }

    /**
     * Export the special "ProjectRoleSpread" spread field.
     * 
     * @param ps the PrintStream to which the xml is written
     * @param role the role object
     * @param hsFields set of fields to export
     * @param iSpacingMultiple initial spacing
     * 
     * @throws ServerException if a server error occurred
     * @throws NetworkException if there was a network error
     * @throws BusinessObjectException if there was a data access error
     */
    private void 
    exportProjectRoleSpreadField(PrintStream ps, 
                                 Role role, 
                                 Set<String> hsFields,
                                 int iSpacingMultiple)
        throws ServerException, 
               NetworkException, 
               BusinessObjectException
    {
        // Any BusinessObjectException from reading or writing the spreads is swallowed, so a role
        // without them still exports its other fields; spread elements already written before the
        // failure remain in the output.
        try
        {
            // The double cast through Object lets the returned array be treated as a BaseSpread
            // array for the shared spread writer; the result is checked only at run time.
            BaseSpread[] spreads = (BaseSpread[]) (Object) role.getProjectRoleSpreads();
            exportSpreads(ps, spreads, iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // ignore
        }
    }
}
