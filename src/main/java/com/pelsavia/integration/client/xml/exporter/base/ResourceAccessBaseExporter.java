/*
 * Writes ResourceAccess objects to a PrintStream as XML, selected either by explicit object IDs or
 * by a where clause and order-by over the access entries of one Resource. The public methods check
 * their own arguments and delegate to one private method. That method requires a session and
 * stream, validates the requested fields, writes the header, loads the entries through the
 * matching route and exports them with the inherited collection exporter before closing the root
 * tag. Flushing happens in a finally block, so it runs whether or not the export succeeds.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for 
 * exporting ResourceAccess objects to XML.
 */
public abstract class ResourceAccessBaseExporter extends BusinessObjectExporter
{
    protected ResourceAccessBaseExporter(Session session, SpacingCache sc)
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
        // instanceof is false for null, so a missing parent is rejected with the same
        // BusinessObjectException as a non-Resource parent.
        if (parent instanceof Resource)
        {
            processExportResourceAccess(ps, null, (Resource) parent, fields, sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Only Resource objects may be specified as the parent.");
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
        // Both a null array and a zero-length one are refused, so the ID path always carries at
        // least one ID.
        if (objIds != null && objIds.length != 0)
        {
            processExportResourceAccess(ps, objIds, null, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportResourceAccess(
        PrintStream ps,
        ObjectId[] objIds,
        Resource parentResource,
        String[] fields,
        String sWhereClause,
        String sOrderBy) 
    throws
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // These guards run outside the try block, so they throw with nothing written and no flush.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        Set<String> hsFields = validateFields(fields, getFieldsSet(),
					ResourceAccess.getDefaultXMLExportFields(), false, false);
    
        // fields is replaced by the validated set so the load fetches the same fields the exporter
        // then writes.
        fields = hsFields.toArray(new String[hsFields.size()]);
    
        try
        {
            writeHeader(ps);

            BOIterator<ResourceAccess> boi;

            // The ID path passes a null resource and the where-clause path passes null IDs, so
            // checking objIds alone selects the right loader.
            if (objIds != null)
            {
                boi = ResourceAccess.load(m_session, fields, objIds);
            }
            else
            {
                // The where clause and order-by filter and sort only this resource's access
                // entries.
                boi = parentResource.loadResourceAccess(fields, sWhereClause, sOrderBy);
            }

            // Pass in 1 for spacing multiplier
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs after success or any thrown exception; after a failure the flushed output may
            // contain the header without the root closing tag.
            ps.flush();
        }
    }
}
