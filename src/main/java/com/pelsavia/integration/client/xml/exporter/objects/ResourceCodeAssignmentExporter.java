package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * <code>ResourceCodeAssignment</code> exporter class
 */
public abstract class ResourceCodeAssignmentExporter extends AbstractXMLExporter 
{
	
	protected ResourceCodeAssignmentExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}


    /**
     * Overridden method for exporting an array of <code>ResourceCodeAssignment</code>
     * objects by a where clause.
     *
     * @param   ps      the <code>PrintStream</code> to use for exporting
     * @param   parent  the parent business object (not used)
     * @param   fields  the fields to retrieve
     * @param   sWhereClause  the optional WHERE clause
     * @param   sOrderBy the optional order by clause
     * 
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * 
     * @see Session
     * @see ResourceCodeAssignment
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByWhereClause(
        PrintStream ps,
        BusinessObject parent,
        String[] fields,
        String sWhereClause,
        String sOrderBy
    ) 
    throws 
        ServerException, 
        NetworkException, 
        BusinessObjectException 
    {			
        // The parent is ignored; with no ids the assignments come from the enterprise load
        // manager.
        this.exportResourceCodeAssignments(
            ps, 
            (ObjectId[]) null, 
            fields, 
            sWhereClause, 
            sOrderBy
        );
    }


    /**
     * Overridden method for exporting an array of <code>ResourceCodeAssignment</code>
     * objects by ObjectIds.
     *
     * @param   ps      the <code>PrintStream</code> to use for exporting
     * @param   objIds  the object IDs
     * @param   fields  the fields to retrieve
     * 
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * 
     * @see Session
     * @see ResourceCodeAssignment
     * @see ObjectId
     * @see PrintStream
     */
    @Override
    public void exportByObjectIds(
		PrintStream ps, 
		String[] fields, 
		ObjectId[] objIds
	)
    throws 
        ServerException, 
        NetworkException, 
        BusinessObjectException
    {
        // A null or empty id array is refused so the null-ids branch only serves where-clause
        // exports.
        if ((null == objIds) || (0 == objIds.length))
        {
            throw new BusinessObjectException(
                "At least one ObjectId must be specified.");
        }
		
        this.exportResourceCodeAssignments(ps, objIds, fields, null, null);
    }


    /**
     * Exports an array of <code>ResourceCodeAssignment</code>
     * objects. User must specify the object IDs or <i>where</i> clause for the
     * objects.
     *
     * @param   ps      the <code>PrintStream</code> to use for exporting
     * @param   objIds  the optional object IDs
     * @param   fields  the fields to retrieve
     * @param   sWhereClause  the optional <i>where</i> clause
     * @param   sOrderBy the optional order by clause
     * 
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     * 
     * @see Session
     * @see ResourceCodeAssignment
     * @see ObjectId
     * @see PrintStream
     */
    private void exportResourceCodeAssignments(
        PrintStream ps, 
		ObjectId[] objIds,
        String[] fields,
        String sWhereClause, 
		String sOrderBy
    )
    throws 
        ServerException, 
        NetworkException, 
        BusinessObjectException 
    {
        // These checks run before any output is written.
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
	
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
	
        java.util.Set<String> hsFields = selectFields(
            fields, 
            getSupportedFields(),
            ResourceCodeAssignment.getDefaultXMLExportFields(), 
            false, false);
			
        fields = hsFields.toArray(new String[hsFields.size()]);
		
        try
        {			
            // write XML header information
            writeXmlHeader(ps);
	
            BOIterator<ResourceCodeAssignment> boi = null;
	
            // Ids take precedence; otherwise the where clause and order filter the enterprise-wide
            // load.
            if (objIds != null)
            {
                boi = ResourceCodeAssignment.load(
					this.session, 
					fields, 
					objIds);
            }
            else
            {
				// This load goes through the enterprise load manager, not the global object
				// manager used by the other exporters.
				boi = this.session.getEnterpriseLoadManager().loadResourceCodeAssignments(
					fields, 
					sWhereClause, 
					sOrderBy);
            }
	        
			// export the ResourceCodeAssignment objects
			this.exportAll(ps, boi, 1, hsFields, null);
	        
			// close the root element
			writeRootClose(ps);
        } 
		finally 
		{
            // The flush runs on both success and failure.
            ps.flush();
        }
		
    }
		
	
}
