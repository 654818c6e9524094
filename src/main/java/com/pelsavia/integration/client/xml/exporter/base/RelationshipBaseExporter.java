/*
 * Writes Relationship objects to a PrintStream as XML, selected either by explicit object IDs or
 * by a where clause and order-by over the relationships of one Project. Each public method
 * validates its inputs and calls a private method. That method checks the session and stream,
 * normalises the field list, writes the header, loads the relationships and exports them through
 * the inherited collection exporter before writing the root closing tag. The stream is flushed in
 * a finally block on every exit from that method.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Subclasses supply the structural parts of the export; this class holds only the selection,
 * loading and document framing.
 */
public abstract class RelationshipBaseExporter extends BusinessObjectExporter
{
    protected RelationshipBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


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
        // A null parent fails this instanceof test too, giving the same exception as a parent of
        // another type.
        if (parent instanceof Project)
        {
            processExportRelationships(ps, null, (Project) parent, fields, 
				sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Only Project objects may be specified as the parent.");
        }
    }


    public void exportByObjectId(
        PrintStream ps,
        String[] fields,
        ObjectId[] objIds)
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // Null and empty arrays are both rejected, so the private method sees IDs only when there
        // is at least one.
        if (objIds != null && objIds.length != 0)
        {
            processExportRelationships(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportRelationships(
        PrintStream ps,
        ObjectId[] objIds,
        Project parentProject,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // Validated before the try block, so a missing session or stream throws before any output
        // or flush.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(), 
			Relationship.getDefaultXMLExportFields(), false, false);

        // fields is rebuilt from the validated set so that the load and the export agree on which
        // fields appear.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<Relationship> boi;

            // Only one selection input is ever set: the ID path passes a null project and the
            // where-clause path passes null IDs.
            if (objIds != null)
            {
                boi = Relationship.load(m_session, fields, objIds);
            }
            else
            {
                boi = parentProject.loadRelationships(fields, sWhereClause, sOrderBy);
            }

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even when loading or exporting throws, so partial output reaches the stream
            // without its root closing tag.
            ps.flush();
        }
    }
}
