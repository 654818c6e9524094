/*
 * Writes ProjectResourceQuantity objects to a PrintStream as XML, selected either by explicit
 * object IDs or by a where clause and order-by applied to the quantities of one ProjectResource.
 * Each public method validates its arguments and calls the private export method. That method
 * needs a session and a stream, normalises the field list, writes the header, loads through the
 * chosen route and hands the iterator to the inherited collection exporter before writing the root
 * closing tag. The stream is flushed whether or not the export completes.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for exporting
 * ProjectResourceQuantity objects to XML.
 */
public abstract class ProjectResourceQuantityBaseExporter extends BusinessObjectExporter
{
    protected ProjectResourceQuantityBaseExporter(Session session, SpacingCache sc)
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
        // instanceof is false for null, so a missing parent fails here with the same
        // BusinessObjectException as a parent of the wrong type.
        if (parent instanceof ProjectResource)
        {
            processExportProjectResourceQuantities(ps, null, (ProjectResource) parent, fields, sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Only ProjectResource objects may be specified as the parent.");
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
        // Null and zero-length ID arrays are refused, so on the ID path objIds is always non-empty
        // in the private method.
        if (objIds != null && objIds.length != 0)
        {
            processExportProjectResourceQuantities(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportProjectResourceQuantities(
        PrintStream ps,
        ObjectId[] objIds,
        ProjectResource parentProjectResource,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // These checks precede the try block, so a null session or stream throws
        // IllegalArgumentException before any output and without a flush.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(),
			ProjectResourceQuantity.getDefaultXMLExportFields(), false, false);

        // fields is reassigned from the validated set so that the load and the export use the same
        // field list.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<ProjectResourceQuantity> boi;

            // Given the two public callers, exactly one of objIds and parentProjectResource is
            // non-null: the ID path passes a null parent, and the where-clause path passes null
            // IDs.
            if (objIds != null)
            {
                boi = ProjectResourceQuantity.load(m_session, fields, objIds);
            }
            else
            {
                // The where clause and order-by are applied only to this resource's quantities,
                // not to quantities across the session.
                boi = parentProjectResource.loadProjectResourceQuantities(
                    fields, sWhereClause, sOrderBy);
            }

            // Pass in 1 for spacing multiplier
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even when the load or export throws, so any header or records already written
            // reach the stream, though without the root closing tag.
            ps.flush();
        }
    }
}
