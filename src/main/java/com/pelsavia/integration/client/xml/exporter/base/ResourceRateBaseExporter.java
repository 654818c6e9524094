/*
 * Writes resource rates as XML, selected either by ObjectIds or by a where clause and order
 * applied to the rates of one parent Resource. Both entry points call a private routine that
 * checks the session and stream, validates the fields and writes the header. It then loads rates
 * from the chosen source, exports them at spacing level 1 and closes the root element. The stream
 * is flushed in a finally block even when loading or writing fails.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceRateBaseExporter extends BusinessObjectExporter
{
	protected ResourceRateBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	public void exportByWhereClause(PrintStream ps,
									BusinessObject parent,
									String[] fields,
									String sWhereClause,
									String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		// A null parent also fails instanceof, so the where-clause path never reaches the routine
		// without a Resource.
		if (!(parent instanceof Resource))
		{
			throw new BusinessObjectException("Only Resource objects may be specified as the parent.");
		}

		processExportResourceRates(ps, null, (Resource) parent, fields, sWhereClause, sOrderBy);
	}

	public void exportByObjectId(PrintStream ps,
								 String[] fields,
								 ObjectId[] objIds)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		if (objIds == null || objIds.length == 0)
		{
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		}

		// The parent slot can be null here because a non-null objIds makes the routine load by id
		// and never touch parentResource.
		processExportResourceRates(ps, objIds, null, fields, null, null);
	}

	private void processExportResourceRates(PrintStream ps,
											ObjectId[] objIds,
											Resource parentResource,
											String[] fields,
											String sWhereClause,
											String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		if (m_session == null)
		{
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (ps == null)
		{
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

	    Set<String> hsFields = validateFields(fields,
											  getFieldsSet(),
											  ResourceRate.getDefaultXMLExportFields(),
											  false,
											  false);
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<ResourceRate> boi;

		try
		{
			writeHeader(ps);
		
			// The non-null objIds comes only from exportByObjectId; otherwise parentResource was
			// set by exportByWhereClause after its type check.
			if (objIds != null)
			{
				boi = ResourceRate.load(m_session, fields, objIds);
			}
			else
			{
				boi = parentResource.loadResourceRates(fields, sWhereClause, sOrderBy);
			}
			
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		}
		finally
		{
			ps.flush();
		}
	}
}
