/*
 * Exports resource teams as XML to a PrintStream, selected by where clause and order or by object
 * ids, through the shared routine exportResourceTeams. That routine validates its inputs, settles
 * the field set, writes the header, loads the teams and passes them to exportAll. When
 * writeExtraFields is called for a team, it adds one MemberResource element per member resource,
 * loaded separately for that team with only ObjectId, Id and Name.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceTeamExporter
    extends AbstractXMLExporter
{
    protected ResourceTeamExporter(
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
        // Null ids make exportResourceTeams use loadResourceTeams with this clause and order.
        exportResourceTeams(outStream,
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
        // Refused here because a null array passed on would switch the routine to the where-clause
        // load.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        exportResourceTeams(outStream, objectIds, fieldNames, null, null);
    }


    private void exportResourceTeams(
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

        // The resulting set is loaded as an array and also handed to exportAll, so the same fields
        // are fetched and written.
        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ ResourceTeam.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ false);

        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // Inside the try so that a failed load still flushes the header; the root close then
            // stays unwritten.
            writeXmlHeader(outStream);

            BOIterator<ResourceTeam> boi;

            if (objectIds != null)
            {
                boi = ResourceTeam.load(this.session, fieldNames, objectIds);
            }
            else
            {
                boi = this.session.getGlobalObjectManager().loadResourceTeams(fieldNames,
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
     * Each call issues one loadResources request for the given team, with no where clause or
     * order, so a 50-team export makes 50 extra loads. A team without members writes nothing here.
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
        ResourceTeam rt = (ResourceTeam)obj;
        // Child elements sit one level deeper than the MemberResource tags; at level 2 the tags
        // use level 2 and the Id, Name and ObjectId lines use padding(3).
        String pad = padding(level + 1);

        BOIterator<Resource> rbo =
            rt.loadResources(new String[] { "ObjectId", "Id", "Name" },
                                   null, null);

        while (rbo.hasNext())
        {
            Resource r = rbo.next();
            writeOpenTag(ps, level, "MemberResource");
            // Elements are written in the order Id, Name, ObjectId, not in the order the fields
            // were requested.
            writeStringElement(ps, pad, "Id", r.getId(), lineSeparator);
            writeStringElement(ps, pad, "Name", r.getName(), lineSeparator);
            writeObjectIdElement(ps, pad, "ObjectId", r.getObjectId(), lineSeparator);
            writeCloseTag(ps, level, "MemberResource");
        }
    }
}
