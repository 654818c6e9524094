/*
 * Writes ProjectResourceCategory objects to a PrintStream as an XML document, chosen either by
 * explicit object IDs or by a where clause and order-by over every category the session's global
 * object manager returns. Both public methods check their own arguments and then call one private
 * method. That method needs a session and a stream, normalises the requested fields, writes the
 * header, loads the objects, emits them through the inherited collection exporter and closes the
 * root tag. The stream is flushed on every exit from that method, including when loading or
 * writing throws.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This base class contains non-structural logic for exporting
 * ProjectResourceCategory objects to XML.
 *
 */
public abstract class ProjectResourceCategoryBaseExporter extends BusinessObjectExporter
{
    protected ProjectResourceCategoryBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * The parent argument is not passed on: categories are loaded from the global object manager,
     * so any parent, including null, gives the same output.
     */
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
        // The parent is not required
        processExportProjectResourceCategories(ps, null, fields, sWhereClause, sOrderBy);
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
        // A null array and a zero-length one are both rejected, so the shared method never
        // receives an empty ID list.
        if (objIds != null && objIds.length != 0)
        {
            processExportProjectResourceCategories(ps, objIds, fields, null, null);
        }
        else
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
    }


    private void processExportProjectResourceCategories(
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
        // Both checks run before the try block, so a missing session or stream throws before
        // anything is written or flushed.
        if(m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }           

        if(ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // The caller's field names are checked against this exporter's field set, with the class
        // defaults supplied; the resulting set is turned back into an array so the load requests
        // exactly the fields that are then exported.
        Set<String> hsFields = validateFields(fields, getFieldsSet(),    
			ProjectResourceCategory.getDefaultXMLExportFields(), false, false);    
    
        fields = hsFields.toArray(new String[hsFields.size()]);
        try
        {
            // The header goes out before the load, so if loading throws, the output holds a header
            // with no root closing tag; the finally block still flushes it.
            writeHeader(ps);

            BOIterator<ProjectResourceCategory> boi;

            // objIds is non-null only on the ID path, which passes null for the where clause and
            // order-by; the where-clause path always passes null IDs.
            if (objIds != null)
            {
                boi = ProjectResourceCategory.load(m_session, fields, objIds);
            }
            else
            {
                boi = m_session.getGlobalObjectManager().loadProjectResourceCategories(
                    fields, sWhereClause, sOrderBy);
            }

            // Pass in 1 for spacing multiplier
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }
}
