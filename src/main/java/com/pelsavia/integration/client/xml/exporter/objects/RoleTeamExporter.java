/*
 * Exports role teams as XML to a PrintStream, picked either by where clause and order or by object
 * ids, with both routes ending in exportRoleTeams. That routine validates the session and stream,
 * settles the field set, writes the header, loads the teams and hands them to exportAll before
 * closing the root. The writeExtraFields override adds a MemberRole element for each role of the
 * team it is given, fetching those roles with a separate load that holds only ObjectId, Id and
 * Name.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RoleTeamExporter
    extends AbstractXMLExporter
{
    protected RoleTeamExporter(
        Session sess,
        SpacingCache cache)
    {
        super(sess, cache);
    }


    @Override
    public void exportByWhereClause(
        PrintStream outStream,
        BusinessObject parent,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A null id array is what sends exportRoleTeams to loadRoleTeams with this clause and
        // order.
        exportRoleTeams(outStream,
                        (ObjectId[])null,
                        fieldNames,
                        sWhereClause,
                        sOrderBy);
    }


    @Override
    public void exportByObjectIds(
        PrintStream outStream,
        String[] fieldNames,
        ObjectId[] objectIds)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Guards the id route: a null array forwarded would be taken as the where-clause route,
        // and an empty array is refused as well.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportRoleTeams(outStream, objectIds, fieldNames, null, null);
    }


    private void exportRoleTeams(
        PrintStream outStream,
        ObjectId[] objectIds,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (outStream == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The returned set feeds both the loaders, as an array, and exportAll, keeping fetched and
        // written fields aligned.
        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ RoleTeam.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header goes out inside the try, so a failing load still has its partial output
            // flushed, though without the root close.
            writeXmlHeader(outStream);

            BOIterator<RoleTeam> boi;

            if (objectIds != null)
            {
                boi = RoleTeam.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadRoleTeams(fieldNames,
                                                             sWhereClause,
                                                             sOrderBy);
            }

            exportAll(outStream,
                      boi,
                      /* level = */ 1,
                      hsFields,
                      /* parent = */ null);
            writeRootClose(outStream);
        }
        finally
        {
            outStream.flush();
        }
    }


    /**
     * Runs one loadRoles query per team passed in, with null clause and order; for 20 teams that
     * is 20 queries. A team with no roles produces no MemberRole output.
     */
    @Override
    protected void
        writeExtraFields(
            PrintStream ps,
            BusinessObject obj,
            Set<String> allFields,
            int level)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        RoleTeam rt = (RoleTeam)obj;
        // Members are padded one level deeper than their tag: at level 1 the MemberRole tags use
        // level 1 and their children use padding(2).
        String pad = padding(level + 1);

        BOIterator<Role> rbo =
            rt.loadRoles(new String[] { "ObjectId", "Id", "Name" },
                                   null, null);

        while (rbo.hasNext())
        {
            Role r = rbo.next();
            writeOpenTag(ps, level, "MemberRole");
            // The written order is Id, Name, ObjectId, independent of the order of fields in the
            // load.
            writeStringElement(ps, pad, "Id", r.getId(), lineSeparator);
            writeStringElement(ps, pad, "Name", r.getName(), lineSeparator);
            writeObjectIdElement(ps, pad, "ObjectId", r.getObjectId(), lineSeparator);
            writeCloseTag(ps, level, "MemberRole");
        }
    }
}
