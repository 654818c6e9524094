/*
 * Exports roles as an XML document on a PrintStream, adding each role's project spreads as child
 * content. Roles load either by a non-empty id array through the session or, on the criteria path,
 * through the session's global object manager, and that path ignores the parent argument. Both
 * paths share one private routine that checks the session and stream, selects fields, writes the
 * header, exports through exportHierarchy and closes the root, flushing in a finally block. During
 * that export, the writeChildFields override handles each role's spreads, and a
 * BusinessObjectException from them is swallowed.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exporter for Role BO.
 */
public abstract class RoleExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected RoleExporter(
            Session session,
            SpacingCache sc)
    {
        // Passes session and spacing cache to the base class; the routine reads the inherited
        // session field.
        super(session, sc);
    }

    /**
     * Roles are global here: the parent is never read, so null or any object is accepted, and only
     * sWhereClause and sOrderBy affect the result.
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
        // Null ids route the routine to the global object manager.
        exportRoles(ps, (ObjectId[])null, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports only the roles with the given ids.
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
        // Null and empty arrays are rejected, so non-null ids in the routine always mean loading
        // by id.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Where clause and order are unused on the id branch and are passed as null.
        exportRoles(ps, objIds, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportRoles(
            PrintStream ps,
            ObjectId[] objIds,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Validated before the header is written, so bad input leaves no output.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                Role.getDefaultXMLExportFields(),
                false, false);

        // The loaders get the selected fields in place of the caller's array, matching what
        // hsFields asks the export to write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes whatever was written, including after an exception, which still
        // propagates.
        try {
            // Written before loading; a load failure leaves the header with no closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<Role> boi;
    
            // Non-null ids load roles by id; otherwise the global object manager returns all roles
            // matching the where clause, in the given order.
            if (objIds != null)
                boi = Role.load(session, fields, objIds);
            else
                boi = session.getGlobalObjectManager().loadRoles(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportHierarchy(ps, boi, 1, hsFields, null);
    
            // Skipped when loading or exportHierarchy throws.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }

    /**
     * The cast assumes every object the base class passes here is a Role, which holds as long as
     * only Role iterators are exported; hsFields is forwarded, but writeRole does not read it.
     */
    @Override
    protected void writeChildFields(
            PrintStream ps,
            BusinessObject bo,
            Set<String> hsFields,
            int iSpacingMultiple)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        writeRole(ps, (Role)bo, hsFields, iSpacingMultiple);
    }

    /**
     * Writes the role's project spreads at the given spacing multiple.
     */
    private void writeRole(
            PrintStream ps,
            Role role,
            Set<String> hsFields,
            int iSpacingMultiple)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        try {
            // The catch covers a BusinessObjectException from either fetching or writing the
            // spreads, so spread output already written before the exception stays in the stream.
            // ServerException and NetworkException are not caught and still end the export.
            writeSpreads(ps, role.getProjectRoleSpreads(), iSpacingMultiple);
        } catch(BusinessObjectException bovve) {
            // Spreads are skipped when they cannot be loaded.
        }
    }
}
