package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * <code>ResourceCode</code> exporter class
 */
public abstract class ResourceCodeExporter extends AbstractXMLExporter 
{
	
	/**
	* The constructor for this class.
	* @param	session		A reference to a Session object.
	* @param	sc	A reference to a SpacingCache object.
	*/
	protected ResourceCodeExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}


	/**
	 * Overridden method for exporting an array of <code>ResourceCode</code>
	 * objects by a where clause.
	 *
	 * @param   ps      the <code>PrintStream</code> to use for exporting
	 * @param   parent  the parent business object (must be a ResourceCodeType)
	 * @param   fields  the fields to retrieve
	 * @param   sWhereClause  the optional WHERE clause
	 * @param   sOrderBy the optional order by clause
	 * 
	 * @throws  ServerException
	 * @throws  NetworkException
	 * @throws  BusinessObjectException
	 * 
	 * @see Session
	 * @see ResourceCode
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
	    // The instanceof test also rejects null, so a missing parent gives a
	    // BusinessObjectException.
	    if (!(parent instanceof ResourceCodeType))
	    {
	        throw new BusinessObjectException(
				"Only ResourceCodeType objects may be specified as the parent.");
	    }
		
	    // Null ids make the shared method load from this parent code type.
	    this.exportResourceCodes(
	        ps, 
	        (ObjectId[]) null, 
	        (ResourceCodeType) parent, 
	        fields, 
	        sWhereClause, 
	        sOrderBy);
	}


	/**
	 * Overridden method for exporting an array of <code>ResourceCode</code>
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
	 * @see ResourceCode
	 * @see ObjectId
	 * @see PrintStream
	 */
	@Override
	public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
	    throws ServerException, NetworkException, BusinessObjectException
	{
	    // Rejecting an empty array keeps the parent, which is null in this path, from being used.
	    if ((null == objIds) || (0 == objIds.length))
	    {
	        throw new BusinessObjectException("At least one ObjectId must be specified.");
	    }
		
	    this.exportResourceCodes(ps, objIds, null, fields, null, null);
	}


	/**
	 * Exports an array of <code>ResourceCode</code>
	 * objects. User must specify the object IDs or <i>where</i> clause for the
	 * objects.
	 *
	 * @param   ps      the <code>PrintStream</code> to use for exporting
	 * @param   objIds  the optional object IDs
	 * @param   parentResourceCodeType  the parent used when no object IDs are given
	 * @param   fields  the fields to retrieve
	 * @param   sWhereClause  the optional <i>where</i> clause
	 * @param   sOrderBy the optional order by clause
	 * 
	 * @throws  ServerException
	 * @throws  NetworkException
	 * @throws  BusinessObjectException
	 * 
	 * @see Session
	 * @see ResourceCodeType
	 * @see ResourceCode
	 * @see ObjectId
	 * @see PrintStream
	 */
	private void exportResourceCodes(
		PrintStream ps, 
		ObjectId[] objIds,
	    ResourceCodeType parentResourceCodeType, 
		String[] fields,
	    String sWhereClause, 
		String sOrderBy
	)
	throws 
		ServerException, 
		NetworkException, 
		BusinessObjectException 
	{
	    // These checks come before any output is written.
	    if (this.session == null)
	    {
	        throw new IllegalArgumentException("Session may not be null.");
	    }
	
	    if (ps == null)
	    {
	        throw new IllegalArgumentException("PrintStream may not be null.");
	    }
	
	    // The last flag is false, matching the other code exporters.
	    java.util.Set<String> hsFields = selectFields(
			fields, 
			getSupportedFields(),
	        ResourceCode.getDefaultXMLExportFields(), 
			false, false);
			
	    fields = hsFields.toArray(new String[hsFields.size()]);
		
	    try
	    {			
	        // write XML header information
	        writeXmlHeader(ps);
	
	        BOIterator<ResourceCode> boi = null;
			
	        // When ids are given, the parent, the where clause and the order are unused.
	        if (objIds != null)
	        {
	            boi = ResourceCode.load(this.session, fields, objIds);
	        }
	        else
	        {
	            boi = parentResourceCodeType.loadAllResourceCodes(
	                fields,
	                sWhereClause, 
	                sOrderBy);
	        }
	        
			// export the ResourceCode objects
			this.exportHierarchy(ps, boi, 1, hsFields, null);
	        
			// close the root element
			writeRootClose(ps);
	    } 
		finally 
		{
	        // Flushing in finally delivers partial output even when loading fails.
	        ps.flush();
	    }
		
	}
		
	
}
