/*
 * Exports the limits of a role as an XML document on a PrintStream. The criteria entry point casts
 * its parent to Role and loads through it. The id entry point requires at least one ObjectId and
 * loads by id through the session. Both call one private routine that checks the session and
 * stream, selects fields, writes the header, exports the loaded limits and closes the root, with a
 * finally block that flushes the stream on every exit.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract with a protected constructor, so only a subclass can be instantiated.
 */
public abstract class RoleLimitExporter extends AbstractXMLExporter
{
    //--------------------------------------------------------------------------
    // Construction/Initialization
    //--------------------------------------------------------------------------

    protected RoleLimitExporter(
            Session session,
            SpacingCache sc)
    {
        // Session and spacing cache go to the base class; the export routine checks the inherited
        // session for null.
        super(session, sc);
    }

    /**
     * The parent is cast with no type test, so a parent of another type throws ClassCastException
     * here. A null parent passes the cast and only fails when the routine calls loadRoleLimits on
     * it.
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
        // Null ids make the routine load limits through the parent role.
        exportRoleLimits(
                ps, null, (Role)parent, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports only the limits whose ids are given.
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
        // Refusing null and empty arrays means non-null ids in the routine always pick the id
        // branch.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException(
                    "At least one ObjectId must be specified.");

        // Parent, where clause and order are null because the id branch ignores them.
        exportRoleLimits(
                ps, objIds, null, fields, null, null);
    }

    //--------------------------------------------------------------------------
    // MAIN PROCESSING
    //--------------------------------------------------------------------------

    private void exportRoleLimits(
            PrintStream ps,
            ObjectId[] objIds,
            Role parentRole,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
            throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Both checks run before the header, so a failure here writes nothing.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Make sure the returned Set contains all necessary fields for the
        // objects that were passed in.
        Set<String> hsFields = selectFields(
                fields, getSupportedFields(),
                RoleLimit.getDefaultXMLExportFields(),
                false, false);

        // Loading uses the selected array, so fetched limits carry the fields hsFields tells
        // exportAll to write.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally flushes partial output even when something throws, and lets the exception
        // through.
        try {
            // The header precedes loading; if loading fails, the output has no closing root.
            writeXmlHeader(ps);
    
            // Get an iterator containing the objects that were specified either via
            // object Ids or by criteria.
            BOIterator<RoleLimit> boi;
    
            // With ids, limits load through the session; without them, the parent role loads its
            // limits by the where clause and order.
            if (objIds != null)
                boi = RoleLimit.load(
                    session, fields, objIds);
            else
                boi = parentRole.loadRoleLimits(
                    fields, sWhereClause, sOrderBy);
    
            // Export all specified business objects and their child BOs.
            exportAll(ps, boi, 1, hsFields, null);
    
            // Runs only when exportAll returns without an exception.
            writeRootClose(ps);
        } finally {
            ps.flush();
        }
    }
}
